/*
 * Shows the support FAQ list, opened from OrderConfirmFragment's HELP event. onCreateView injects
 * the view-model factory, inflates the layout and wires toolbar navigation to pop the back stack.
 * onViewCreated then builds a DataLoadViewModel with that factory, sets the SHIMMER_ENABLE state,
 * calls checkInternet with "0" and observes the result. Only a FAQ_TRANSACTION event changes the
 * screen: its FaqResponseModel is bound and its entries fill the list.
 */
package app.orderconfirm;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.lanvilor.clubapparel.R;
import logging.Logger2;

import app.order.detail.DataLoadViewModel;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.home.presentation.view.HomeActivity;
import com.tt.reciproci.order_confirmation.data.model.FaqResponseModel;
import com.tt.reciproci.order_confirmation.data.model.TrackFaq;
import com.tt.reciproci.order_confirmation.presentation.view.adapter.SupportListAdapter;

import app.util.AppUtils;
import app.util.AppEvent;

import app.databinding2.FaqBinding;

import app.di.ApiResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Named;

import app.util3.ViewModelFactory;

public class SupportFragment extends Fragment implements SupportListAdapter.ClickCallback {
    /**
     * Set by injectSupportFragment in onCreateView, which runs before onViewCreated uses the
     * field.
     */
    @Inject
    @Named("SupportFragment")
    ViewModelFactory viewModelFactory;
    private FaqBinding binding;
    private DataLoadViewModel viewModel;

    /**
     * Runs from onResume, once getView() is non-null. Back key-up pops one back stack entry and is
     * consumed.
     */
    private void setupKeyListener() {
        Objects.requireNonNull(getView()).setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    getFragmentManager().popBackStack();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * faq must be non-null, and its getFaq() must return an ArrayList, or the cast below throws.
     */
    private void showFaqs(FaqResponseModel faq) {
        binding.setFaq(faq);
        List<TrackFaq> faqList = faq.getFaq();
        SupportListAdapter adapter = new SupportListAdapter((ArrayList<TrackFaq>) faqList, this);
        binding.faqList.setAdapter(adapter);
        binding.faqList.addItemDecoration(new DividerItemDecoration(Objects.requireNonNull(getContext()), DividerItemDecoration.VERTICAL));
    }

    /**
     * Null events are ignored, and every status other than FAQ_TRANSACTION is dropped.
     */
    private void handleEvent(ApiResult event) {
        Logger2.debug("SupportFragment", "observeResponse");
        if (event == null) return;
        switch (event.status) {
            case FAQ_TRANSACTION:
                showFaqs((FaqResponseModel) event.data);
                break;

            default:
                break;
        }
    }

    private void onBackClick(View view) {
        goBack();
    }

    public static SupportFragment newInstance() {
        return new SupportFragment();
    }

    private void observeViewModel() {
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed.
        viewModel.getResult().observe(getViewLifecycleOwner(), this::handleEvent);
    }

    private void goBack() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection comes first because onViewCreated needs viewModelFactory.
        ReciprociApp.getInstance().getApiComponent().injectSupportFragment(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.support_fragment, container, false);
        binding.toolbar.setNavigationOnClickListener(v -> onBackClick(v));
        // The toolbar must already have a navigation icon, or this throws. It is tinted with
        // black_dd over its own shape.
        binding.toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.black_dd), PorterDuff.Mode.SRC_ATOP);
        HomeActivity.setBackAction(37);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        setupKeyListener();
        if (AppUtils.getDeviceLanguage().equalsIgnoreCase("ar")) {
            // For Arabic, the navigation icon is allowed to mirror for right-to-left layouts.
            binding.toolbar.getNavigationIcon().setAutoMirrored(true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DataLoadViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        // The shimmer state is set before the load starts, so loading shows until a result
        // arrives.
        viewModel.updateUiState(AppEvent.SHIMMER_ENABLE, "");
        viewModel.checkInternet("0");
        observeViewModel();
    }

    @Override
    public void onItemClicked(int position, TrackFaq dataModel) {

    }
}
