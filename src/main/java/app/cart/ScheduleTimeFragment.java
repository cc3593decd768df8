/*
 * Screen that loads and lists a store's available time slots. onCreateView injects dependencies,
 * obtains the view model and attaches a permanent observer. onViewCreated then reads the store id,
 * builds the adapter and requests the schedule, and results come back through updateTimeSlots.
 * Picking a slot and pressing back both open CartFragment as a dialog and pop this fragment off
 * the back stack. The binding is cached across view re-creation, so injection and observer setup
 * run only once per fragment instance.
 */
package app.cart;

import com.lanvilor.clubapparel.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.cart2.ScheduleViewModel;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.home.presentation.view.HomeActivity;
import com.tt.reciproci.order.cart.presentation.view.adapter.ScheduleTimeAdapter;

import app.util.AppUtils;

import app.databinding2.ItemCardBinding;

import app.menu.presentation.AllStoreFragment;

import app.di.ApiResult;


import app.util3.ViewModelFactory;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class ScheduleTimeFragment extends Fragment implements ScheduleTimeAdapter.TimeSlotSelectedCallBack {

    @Inject
    @Named("ScheduleTimeFragment")
    ViewModelFactory viewModelFactory;

    ScheduleTimeAdapter adapter;
    ScheduleViewModel viewModel;
    ItemCardBinding binding;
    int storeId;
    /**
     * Holding the lambda in a field gives onDestroy the same instance to remove.
     */
    private final Observer<ApiResult> scheduleObserver = event -> updateTimeSlots(event);


    /**
     * A null result is ignored. SUCCESS fills the list and shows titleText only when there are 0
     * slots. NO_INTERNET_CONNECTION shows the divider and hides the list. Any other status leaves
     * the screen unchanged.
     */
    private void updateTimeSlots(ApiResult apiResult) {
        if (apiResult == null)
            return;

        switch (apiResult.status) {
            case SUCCESS:
                // The data is assumed to be a List; null data would fail at size().
                List list = (List) apiResult.data;
                adapter.setTimeSlots(list);
                if (list.size() == 0)
                    binding.titleText.setVisibility(View.VISIBLE);
                else
                    binding.titleText.setVisibility(View.GONE);
                break;

            case NO_INTERNET_CONNECTION:
                binding.divider.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
                break;
        }

    }

    private void onBackClicked(View view) {
        navigateToBack();
    }

    private void observeSchedule() {
        // observeForever is not tied to the fragment's lifecycle, so the observer stays attached
        // until onDestroy removes it.
        viewModel.getResultLiveData().observeForever(scheduleObserver);
    }

    private void setupRecycler() {
        adapter = new ScheduleTimeAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onTimeSlotSelected(String s) {
        // The selected slot string is not used here; the outcome is the same as navigateToBack.
        CartFragment cartFragment = new CartFragment();
        Bundle bundle = new Bundle();
        bundle.putString("source", "CART_SNACKBAR");
        bundle.putString("parentsource", "CART_SNACKBAR");
        cartFragment.setArguments(bundle);
        cartFragment.show(getActivity().getSupportFragmentManager(), "add_photo_dialog_fragment");

        // The dialog is shown first, then this fragment is popped off the back stack.
        getActivity().getSupportFragmentManager().popBackStack();

    }

    public void navigateToBack() {

        CartFragment cartFragment = new CartFragment();
        Bundle bundle = new Bundle();
        bundle.putString("source", "CART_SNACKBAR");
        bundle.putString("parentsource", "CART_SNACKBAR");
        cartFragment.setArguments(bundle);
        cartFragment.show(getActivity().getSupportFragmentManager(), "add_photo_dialog_fragment");

        getActivity().getSupportFragmentManager().popBackStack();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        HomeActivity.setNavAction(43);

        // When the view is recreated from the cached binding, the method returns early, so
        // injection and observeSchedule are not repeated.
        if (binding != null)
            return binding.getRoot();

        binding = DataBindingUtil.inflate(inflater, R.layout.schedule_time_fragment_layout, container, false);
        // Injection has to come before the next line, which uses viewModelFactory.
        ReciprociApp.getInstance().getApiComponent().inject(this);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ScheduleViewModel.class);
        binding.setViewModel(viewModel);

        observeSchedule();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        if (viewModel != null) {
            viewModel.getResultLiveData().removeObserver(scheduleObserver);
        }
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            // Detaching the cached root from its old container lets onCreateView return it again
            // without it already having a parent.
            ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
            if (parent != null) {
                parent.removeAllViews();
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppUtils.getDeviceLanguage().equalsIgnoreCase("ar")) {
            // The rotation is applied only for Arabic and is never reset here.
            binding.image.setRotation(180);
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // A missing "store_id" key yields 0, and with no arguments at all storeId keeps its
            // default of 0.
            storeId = getArguments().getInt("store_id");
        }

        // The adapter must exist before loadSchedule, because a result delivered to
        // updateTimeSlots calls adapter.setTimeSlots.
        setupRecycler();
        viewModel.loadSchedule(storeId);

        AllStoreFragment.tooltipEnabled.setValue(Boolean.FALSE);

        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        binding.image.setOnClickListener(view1 -> onBackClicked(view1));


    }
}
