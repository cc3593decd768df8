/*
 * Shows the user's saved payment cards in a list and lets them delete one. On view creation it
 * injects the factory, gets the view model, attaches observers to its service and message
 * LiveData, and then asks for the card list. Every service result comes back through
 * handleServiceResponse, which uses requestCode to tell a list load from a delete. A successful
 * delete removes the row at the stored position from savedCards, the list the adapter was built
 * from, and then notifies the adapter. Auth failures re-send the last request, and the back action
 * depends on whether a customer id argument was passed.
 */
package com.tt.reciproci.payment_gateway.presentation.view.fragment;

import com.tt.reciproci.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.home.presentation.view.HomeActivity;
import com.tt.reciproci.payment_gateway.data.model.response.SavedCardsList;
import com.tt.reciproci.payment_gateway.presentation.view.adapter.SavedCardAdapter;
import com.tt.reciproci.payment_gateway.presentation.view_model.SavedCardsViewModel;

import app.util.AppUtils;

import app.databinding2.HomeBinding2;

import javax.inject.Inject;
import javax.inject.Named;

import logging.Logger2;


import app.di.ApiResult;

import result.Outcome;

import app.util3.ViewModelFactory;

/**
 * The adapter calls deleteClicked on this fragment when a card's delete control is used.
 */
public class SavedCardsFragment extends Fragment implements SavedCardAdapter.SavedCardAdapterClickListener {
    private HomeBinding2 binding;
    private SavedCardAdapter adapter;
    // 451: loading the saved cards, 452: deleting a card
    private int requestCode = 451;
    /**
     * Set only by a successful 451 load; the 452 branch reads and edits its pay-option list in
     * place.
     */
    private SavedCardsList savedCards;
    /**
     * Row index of the card being deleted, used on success to remove it from both the list and the
     * adapter.
     */
    private int position;
    /**
     * cardId is kept so that a delete can be re-sent on AUTH_FAIL; customerId is non-null only
     * when the argument was supplied, and it picks the navigateToBack path.
     */
    private String cardId, customerId;
    /**
     * Filled by initView through the application's API component, using this qualifier name.
     */
    @Named("SavedCardsFragment")
    @Inject
    ViewModelFactory viewModelFactory;
    private SavedCardsViewModel viewModel;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.saved_cards_layout, container, false);
        initView();

        return binding.getRoot();
    }

    /**
     * true shows only the shimmer placeholder; false hides the shimmer and shows the list and
     * emptyText. The header and label1 end up hidden in both cases.
     */
    private void showLoading(boolean isVisible) {
        binding.label1.setVisibility(View.GONE);
        if (isVisible) {
            binding.headerLayout.setVisibility(View.GONE);
            binding.shimmerLayout.setVisibility(View.VISIBLE);
            binding.label1.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.GONE);
            binding.itemList.setVisibility(View.GONE);
        } else {
            binding.headerLayout.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.VISIBLE);
            binding.shimmerLayout.setVisibility(View.GONE);
            binding.label1.setVisibility(View.GONE);
            binding.itemList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A vertical list with divider lines; its adapter is set later, once a load succeeds.
     */
    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.itemList.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        binding.itemList.addItemDecoration(dividerItemDecoration);
    }

    private void initView() {
        // Injection must run before ViewModelProviders reads viewModelFactory, or the factory
        // passed in would be null.
        ReciprociApp.getInstance().getApiComponent().inject(this);
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(SavedCardsViewModel.class);
        // The customer id is taken only when the argument exists and is non-null.
        if (getArguments() != null && getArguments().getString("customer_id") != null) {
            customerId = getArguments().getString("customer_id");
            HomeActivity.setNavAction(41);
        }
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateToBack();
            }
        });
        binding.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToBack();
            }
        });
        // The observers are attached before getSavedCards runs, and requestCode is set to 451 so
        // the result goes to the load branch.
        setupRecyclerView();
        observeServiceData();
        observeMessages();
        requestCode = 451;
        viewModel.getSavedCards();
    }

    /**
     * Only NO_INTERNET changes the UI: the header layout is shown and all the other content is
     * hidden.
     */
    private void handleNetworkMessage(Outcome outcome) {
        switch (outcome.getStatus()) {
            case NO_INTERNET:
                binding.headerLayout.setVisibility(View.VISIBLE);
                binding.shimmerLayout.setVisibility(View.GONE);
                binding.label1.setVisibility(View.GONE);
                binding.emptyText.setVisibility(View.GONE);
                binding.itemList.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void handleServiceResponse(ApiResult apiResult) {

        switch (apiResult.status) {
            case LOADING:
                // Only list loads show the shimmer; a delete shows no loading state.
                if (requestCode == 451) {
                    showLoading(true);
                }
                break;
            case SUCCESS:
                showLoading(false);
                if (requestCode == 451) {
                    // Example: a load that returns a non-null pay-option list builds a new adapter
                    // over it, while a null list hides the list and shows the no-saved-cards text
                    // in label1.
                    savedCards = (SavedCardsList) apiResult.data;
                    if (savedCards.getPayOptList() != null) {
                        adapter = new SavedCardAdapter(getActivity(), savedCards, this);
                        binding.itemList.setAdapter(adapter);
                    } else {
                        binding.label1.setVisibility(View.VISIBLE);
                        binding.itemList.setVisibility(View.GONE);
                        binding.emptyText.setVisibility(View.GONE);
                        binding.label1.setText(savedCards.getErrorDesc());
                        binding.label1.setText(R.string.noSavedCards);
                    }
                } else if (requestCode == 452) {
                    // The list must shrink before notifyItemRemoved, so that the adapter's count
                    // matches. Example: deleting row 2 of 5 leaves 4 items and animates the
                    // removal of row 2.
                    if (savedCards.getPayOptList() != null) {
                        savedCards.getPayOptList().remove(position);
                        adapter.notifyItemRemoved(position);
                    } else {
                        binding.label1.setVisibility(View.VISIBLE);
                        binding.itemList.setVisibility(View.GONE);
                        binding.emptyText.setVisibility(View.GONE);
                        binding.label1.setText("No saved cards available");
                    }
                }
                break;
            case FAIL:
                binding.headerLayout.setVisibility(View.GONE);
                binding.emptyText.setVisibility(View.GONE);
                binding.shimmerLayout.setVisibility(View.GONE);
                binding.itemList.setVisibility(View.GONE);
                binding.emptyText.setVisibility(View.GONE);
                binding.label1.setVisibility(View.VISIBLE);
                // For FAIL the data is cast to String, and an empty message is replaced by the
                // genericError resource.
                binding.label1.setText(((String) apiResult.data).isEmpty() ? ReciprociApp.getAppContext().getResources().getString(R.string.genericError) : (String) apiResult.data);
                break;
            case AUTH_FAIL:
                // Re-sends the same request: a list load, or a delete with the stored cardId. This
                // repeats each time AUTH_FAIL arrives.
                if (requestCode == 451) {
                    viewModel.getSavedCards();
                } else if (requestCode == 452) {
                    viewModel.deleteClicked(cardId);
                }
                break;
            default:
                // Any other status hides the content and shows the data, cast to String, in
                // label1.
                binding.headerLayout.setVisibility(View.GONE);
                binding.emptyText.setVisibility(View.GONE);
                binding.shimmerLayout.setVisibility(View.GONE);
                binding.itemList.setVisibility(View.GONE);
                binding.label1.setVisibility(View.VISIBLE);
                binding.label1.setText((String) apiResult.data);
                break;
        }
    }

    private void observeMessages() {
        // Both observers are tied to the view's lifecycle, so updates stop once the view is
        // destroyed.
        viewModel.messageNotifyMutableLiveData().observe(getViewLifecycleOwner(), outcome -> handleNetworkMessage(outcome));
    }

    private void observeServiceData() {
        viewModel.serviceLiveData().observe(getViewLifecycleOwner(), apiResult -> handleServiceResponse(apiResult));
    }

    @Override
    public void deleteClicked(String customerCardId, int position) {
        this.position = position;
        // Set before the call so the response is handled by the delete branch. Loading the list
        // sets it back to 451.
        requestCode = 452;
        this.cardId = customerCardId;
        viewModel.deleteClicked(customerCardId);
    }

    /**
     * With a customer id, this starts an activity looked up by class name. If that class is
     * absent, the error is logged and recorded, and the user stays on this screen. Without a
     * customer id, it defers to the activity's back handling.
     */
    public void navigateToBack() {
        if (this.customerId != null) {
            try {
                Intent intent = new Intent(getActivity(), Class
                        .forName("com.lanvilor.clubapparel.profile.presentation.view.activity.ProfileActivity"));
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                // The message is logged only when it is non-null, but the exception is recorded in
                // every case.
                if (e.getMessage() != null) {
                    Logger2.log(SavedCardsFragment.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On Arabic device language the avatar, which acts as a back control, is turned 180
        // degrees.
        if(AppUtils.getDeviceLanguage().equalsIgnoreCase("ar")) {
            binding.avatar.setRotation(180);
        }
    }
}
