/*
 * Shows a paged, searchable list of past orders and lets the user rate one, which then opens a
 * feedback screen. The view model drives the screen through two LiveData streams: order results
 * reach observeViewModel, which fills or extends the adapter and calls renderState to switch the
 * loading, empty and error views, while rating results either open FeedBackFragment or show a
 * snackbar. Several view-model LiveData values double as paging state: pageLoading marks that the
 * next result replaces the list, footerVisibility counts the pages requested, swipeRefreshing
 * marks a page in flight and internetAvailable marks that the last page was reached. Each onResume
 * reloads from the first page with an empty query, and typed text reaches the view model through
 * SearchTextWatcher and its timer tasks, which read and write this fragment's package-visible
 * fields.
 */
package pastorder.detail;

import com.lanvilor.clubapparel.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import logging.Logger2;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.others.HideBottomNavigation;
import com.tt.reciproci.home.presentation.view.HomeActivity;
import com.tt.reciproci.order.past_order.data.datasource.remote.TransactionRemoteApi;
import com.tt.reciproci.order.past_order.data.model.PastOrderModel;
import com.tt.reciproci.order.past_order.data.model.SaveRatingResponse;
import com.tt.reciproci.order.past_order.presentation.view.adapter.PastOrderAdapter;
import com.tt.reciproci.order.past_order.presentation.view.fragment.FeedBackFragment;

import app.util.AppEvent;
import app.util.AppUtils;
import app.util.Constants;
import app.util.FragmentTransactions;

import app.databinding2.CollapsingToolbarListBinding;

import app.adapter3.EndlessScrollListener;

import app.pastorder.PastOrderViewModel;

import app.di.ApiResult;

import app.util3.ViewModelFactory;


import java.util.List;
import java.util.Objects;
import java.util.Timer;

import javax.inject.Inject;
import javax.inject.Named;

public class PastOrderFragment extends Fragment implements PastOrderAdapter.BottomReachedInterface, PastOrderAdapter.RatingListener {

    /**
     * Value of the "source" argument, read in onViewCreated; "notificationList", in any case,
     * makes back navigation finish the activity instead of running normal back handling.
     */
    private String sourceTag;
    /**
     * Read from the Constants.FRAGMENT_MORE argument; when it equals Constants.TAB_INDEX_MORE,
     * onResume hides the bottom navigation, otherwise it calls onClose.
     */
    private Integer sourceType;
    @Inject
    @Named("PastOrderFragment")
    ViewModelFactory viewModelFactory;
    CollapsingToolbarListBinding binding;
    PastOrderViewModel viewModel;
    PastOrderAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Set when onCreateView finds an existing binding and returns it, so onViewCreated skips its
     * one-time setup and SearchRunnable ignores searches; a tap on the title sets it back to
     * false.
     */
    boolean viewRecreated;
    /**
     * Latest page delivered by the view model; SearchRunnable clears it before a new search.
     */
    List<PastOrderModel> orders;
    private boolean searchCleared = false;
    /**
     * Replaced, not reused, by SearchTextWatcher on each qualifying edit, since a cancelled Timer
     * cannot schedule again.
     */
    Timer searchTimer = new Timer();
    /**
     * Text of the last search that ran; renderState checks whether it is empty to choose how a
     * failure is shown, and onResume resets it.
     */
    String searchQuery = "";
    /**
     * These feedback and brand fields are saved by onRatingSubmitted and read by the rating
     * observer once the server accepts the rating.
     */
    String feedbackUrl = "";
    private String brandImage = "";
    private String brandName = "";
    private Integer brandId = 0;
    HideBottomNavigation bottomNav;
    /**
     * Static, so the value computed from the last first-page response is shared by every instance
     * of this fragment until another first page replaces it.
     */
    private static int totalPages = 0;

    @Inject
    TransactionRemoteApi transactionApi;

    /**
     * The root view must be focusable and focused to receive key events, so focus is requested
     * before the listener is set; getView has to be non-null, which is why this runs at the end of
     * onViewCreated.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindKeyListener() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> handleBackKey(v, keyCode, event));
    }

    private void hideKeyboard(View view) {
        // A null view skips the call, so no window token is read from it.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Acts only on ACTION_UP of the back key, so one press navigates once; returning true consumes
     * the event, while any other key or action returns false and passes on.
     */
    private boolean handleBackKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            // Same rule as navigateToBack: from a notification list the whole activity finishes,
            // otherwise the activity's normal back handling runs.
            if (sourceTag != null && !sourceTag.isEmpty() && sourceTag.equalsIgnoreCase("notificationList")) {
                getActivity().finish();
            } else {
                getActivity().onBackPressed();
            }

            return true;
        }

        return false;
    }

    private void onNavigationIconClick(View view) {
        navigateToBack();
    }

    private void onBackButtonClick(View view) {
        navigateToBack();

    }

    private void openFeedback(String feedbackUrl, String brandImage, Integer brandId, String brandName) {

        Fragment fragment = new FeedBackFragment();
        // putInt unboxes brandId, so it has to be non-null when feedback opens.
        Bundle bundle = new Bundle();
        bundle.putString("Feedback_Url", feedbackUrl);
        bundle.putString("brand_icon_url", brandImage);
        bundle.putInt("brand_id", brandId);
        bundle.putString("brand_name", brandName);
        fragment.setArguments(bundle);
        FragmentTransactions.replaceFragment(getActivity(), fragment, R.id.fragment_container, 3);
    }

    private void observeViewModel() {

        // Registered once per fragment instance, because onCreateView returns early on a reused
        // binding; the fragment itself is the lifecycle owner.
        viewModel.getOrderState().observe(this, new Observer<ApiResult>() {

            @Override
            public void onChanged(ApiResult apiResult) {

                Logger2.log("AllStoreFragment", "observeResponse");
                switch (apiResult.status) {

                    case PAST_ORDER_LIST:

                        // Unchecked cast; PAST_ORDER_LIST results carry the list of orders for one
                        // page.
                        orders = (List<PastOrderModel>) apiResult.data;
                        // pageLoading true means a first page is expected: a non-empty result
                        // replaces the adapter contents and ends that mode, while an empty one
                        // changes nothing and leaves pageLoading true.
                        if (viewModel.pageLoading.getValue() != null && viewModel.pageLoading.getValue().booleanValue()) {
                            if (orders.size() > 0) {
                                viewModel.pageLoading.setValue(false);
                                // footerVisibility is the page counter here and restarts at
                                // View.VISIBLE, which is 0; loadMore adds one before each further
                                // request.
                                viewModel.footerVisibility.setValue(View.VISIBLE);

                                // Ten orders per page, rounded up
                                if (orders.get(0).getTotalCount() % 10 == 0) {

                                    // Example: a total count of 30 gives 30 / 10 = 3 pages, while
                                    // 25 takes the else branch and gives 25 / 10 + 1 = 3; the
                                    // count is read from the first order only.
                                    totalPages = orders.get(0).getTotalCount() / 10;
                                } else {
                                    totalPages = orders.get(0).getTotalCount() / 10 + 1;
                                }
                                adapter.setAppOrders(orders);
                            }

                        } else {
                            // Later pages are appended, and clearing swipeRefreshing ends the
                            // in-flight mark that the scroll listener reports as isLastPage.
                            if (adapter != null) {
                                adapter.addAppOrders(orders);
                                viewModel.contentVisibility.setValue(View.GONE);
                                viewModel.swipeRefreshing.setValue(false);
                                if (viewModel.footerVisibility.getValue() != null) {
                                    // Example: with totalPages 3, the reply to the page-3 request
                                    // sets internetAvailable, which the scroll listener reports as
                                    // isLoading.
                                    if (viewModel.footerVisibility.getValue() >= totalPages) {

                                        viewModel.internetAvailable.setValue(true);
                                    }
                                }
                            }
                        }
                        break;

                    // Each remaining event goes to renderState with its payload cast to a message
                    // String.
                    case LOADING:
                        renderState(apiResult.status, (String) apiResult.data);
                        break;
                    case SNACK_BAR: {
                        renderState(apiResult.status, (String) apiResult.data);
                        break;
                    }

                    case FAILED: {
                        renderState(apiResult.status, (String) apiResult.data);
                        break;
                    }

                    case NO_INTERNET_CONNECTION: {
                        renderState(apiResult.status, (String) apiResult.data);
                        break;
                    }
                    case HIDE_PROGRESS: {
                        renderState(apiResult.status, (String) apiResult.data);
                        break;
                    }
                }

            }
        });

        // Rating replies arrive here after onRatingSubmitted has stored the brand and feedback
        // fields that openFeedback uses.
        viewModel.ratingState.observe(this, new Observer<ApiResult>() {

            @Override
            public void onChanged(ApiResult apiResult) {

                switch (apiResult.status) {

                    case SUCCESS:
                        SaveRatingResponse saveRatingResponse = (SaveRatingResponse) apiResult.data;

                        // Only a message equal to "Success", ignoring case, opens feedback; any
                        // other server message is shown as a snackbar.
                        if (saveRatingResponse.getMessage().equalsIgnoreCase("Success")) {

                            openFeedback(feedbackUrl, brandImage, brandId, brandName);

                        } else {

                            AppUtils.showSnackbarMessage(binding.getRoot(), saveRatingResponse.getMessage());
                        }

                        break;

                    case FAIL: {
                        AppUtils.showSnackbarMessage(binding.getRoot(), (String) apiResult.data);
                        break;
                    }

                    case NO_INTERNET_CONNECTION: {
                        AppUtils.showSnackbarMessage(binding.getRoot(), (String) apiResult.data);
                        break;
                    }
                    // HIDE_PROGRESS reuses renderState, which shows the error and retry views.
                    case HIDE_PROGRESS: {

                        renderState(apiResult.status, (String) apiResult.data);
                        break;
                    }
                }

            }
        });
    }

    /**
     * The adapter gets this fragment as both its bottom-reached and rating listener; layoutManager
     * is kept in a field because onViewCreated builds the endless scroll listener from it after
     * this runs.
     */
    private void setupRecyclerView() {

        layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        adapter = new PastOrderAdapter(getActivity(),this, this);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Shows the no-data view and hides error, shimmer, progress and content; called before each
     * fresh first-page load from onResume and the title label.
     */
    private void resetViewStates() {

        viewModel.noDataVisibility.setValue(View.VISIBLE);
        viewModel.errorVisibility.setValue(View.GONE);
        viewModel.shimmerVisibility.setValue(View.GONE);
        viewModel.progressVisibility.setValue(View.GONE);
        viewModel.retryVisibility.setValue(View.GONE);
        viewModel.contentVisibility.setValue(View.GONE);
    }

    private void renderState(AppEvent appEvent, String message) {

        // Content is hidden first, so SNACK_BAR and any event without a case leave it hidden
        // unless LOADING turns it back on.
        viewModel.setContentVisibility(View.GONE);

        switch (appEvent) {
            case LOADING: {
                viewModel.setContentVisibility(View.VISIBLE);
                break;
            }

            // Without a connection only the shimmer view stays visible.
            case NO_INTERNET_CONNECTION: {
                viewModel.setNoDataVisibility(View.GONE);
                viewModel.setErrorVisibility(View.GONE);
                viewModel.retryVisibility.setValue(View.GONE);
                viewModel.setProgressVisibility(View.GONE);
                viewModel.setShimmerVisibility(View.VISIBLE);
                viewModel.setContentVisibility(View.GONE);
                break;
            }
            case FAILED: {
                viewModel.setNoDataVisibility(View.GONE);
                viewModel.setShimmerVisibility(View.GONE);

                // With no query the message shows only if present; after a failed search the error
                // view also shows and the message always does; both keep progress visible.
                if (searchQuery.isEmpty()) {
                    viewModel.setErrorVisibility(View.GONE);
                    viewModel.setProgressVisibility(View.VISIBLE);
                    viewModel.showMessageIfPresent(message);
                } else {
                    viewModel.setErrorVisibility(View.VISIBLE);
                    viewModel.retryVisibility.setValue(View.GONE);
                    viewModel.setProgressVisibility(View.VISIBLE);
                    viewModel.showMessageOnly(message);
                }

                viewModel.setContentVisibility(View.GONE);
                break;

            }

            // Error and retry are shown together, with every other state view hidden.
            case HIDE_PROGRESS: {

                viewModel.setNoDataVisibility(View.GONE);
                viewModel.setShimmerVisibility(View.GONE);
                viewModel.setProgressVisibility(View.GONE);
                viewModel.setErrorVisibility(View.VISIBLE);
                viewModel.retryVisibility.setValue(View.VISIBLE);
                viewModel.setContentVisibility(View.GONE);
                break;
            }

            // Same visibilities as resetViewStates, plus retry hidden.
            case SHIMMER_ENABLE: {

                viewModel.noDataVisibility.setValue(View.VISIBLE);
                viewModel.errorVisibility.setValue(View.GONE);
                viewModel.retryVisibility.setValue(View.GONE);
                viewModel.shimmerVisibility.setValue(View.GONE);
                viewModel.progressVisibility.setValue(View.GONE);
                viewModel.contentVisibility.setValue(View.GONE);
                break;
            }

            case SNACK_BAR: {

                AppUtils.showSnackbarMessage(binding.getRoot(), message);
                break;
            }
        }
    }

    @Override
    public void onRatingSubmitted(int pos, PastOrderModel orderModel, Integer ratingValue) {
        // A null model or a rating of 0 or less sends nothing; the comparison unboxes ratingValue,
        // so it must not be null.
        if (orderModel != null) {

            if (ratingValue > 0) {
                feedbackUrl = "";
                // Stored for the rating observer, which opens feedback with these values once the
                // submission succeeds.
                feedbackUrl = orderModel.getFeedbackUrl();
                brandImage = orderModel.getBrandImage();
                brandId = orderModel.getBrandOid();
                // A null brand name falls back to the fixed label.
                brandName = (orderModel.getBrandName() != null)? orderModel.getBrandName() :"Example Brand";
                viewModel.submitRating(orderModel.getTxnOid(), ratingValue);
            }
        }
    }

    /**
     * Reached from the toolbar navigation icon and the close icon; applies the same
     * notificationList rule as the back key.
     */
    public void navigateToBack() {
        if (sourceTag != null && !sourceTag.isEmpty() && sourceTag.equalsIgnoreCase("notificationList")) {
            getActivity().finish();
        } else {
            getActivity().onBackPressed();

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // When the fragment comes back from the back stack the binding survives, so the old root
        // is returned and injection, view-model creation and observer registration are not
        // repeated.
        if (binding != null) {
            viewRecreated = true;
            return binding.getRoot();
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_past_order, container, false);
        // Injection must run before the next line, which needs viewModelFactory.
        ReciprociApp.getInstance().getApiComponent().inject(this);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PastOrderViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setModel(viewModel);
        viewModel.actionVisibility.setValue(View.GONE);
        // The host activity must implement HideBottomNavigation, or this cast throws.
        bottomNav = (HideBottomNavigation) getActivity();
        observeViewModel();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // Cancels the view model's pending work only when the fragment itself is destroyed,
            // not on each view teardown.
            viewModel.cancelSubscription();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume restarts from the first page: paging flags return to their first-page
        // values and the list is requested again with an empty query.
        resetViewStates();

        viewModel.footerVisibility.setValue(View.VISIBLE);
        viewModel.pageLoading.setValue(true);
        viewModel.internetAvailable.setValue(false);
        viewModel.swipeRefreshing.setValue(false);
        binding.titleText.setVisibility(View.VISIBLE);
        binding.errorLayout.setVisibility(View.GONE);
        searchQuery = "";
        viewModel.searchOrdersByQuery("");


        // Without arguments sourceType stays null and onClose is called.
        if (sourceType != null && sourceType.equals(Constants.TAB_INDEX_MORE)) {
            bottomNav.hide();
        } else {
            bottomNav.onClose();
        }

        // In Arabic the close icon is turned 180 degrees to face the other way.
        if (AppUtils.getDeviceLanguage().equalsIgnoreCase("ar")) {
            binding.closeIcon.setRotation(180);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        HomeActivity.setNavAction(26);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(binding.toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        // Throws if the activity has no action bar after setSupportActionBar.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

        // The tint, shimmer, empty-view click and recycler setup happen only on a fresh binding; a
        // reused view keeps its adapter and data.
        if (!viewRecreated) {
            binding.toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.navigationIcon), PorterDuff.Mode.SRC_ATOP);
            binding.shimmerLayout.startShimmer();
            binding.emptyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((HomeActivity) getActivity()).openHomeFragment();
                }
            });

            setupRecyclerView();
        }

        binding.toolbar.setNavigationOnClickListener(this::onNavigationIconClick);
        binding.closeIcon.setOnClickListener(this::onBackButtonClick);

        // Hides title and header and clears the input; clearing fires the text watcher with length
        // 0, below three, so no search starts. errorLayout is then hidden if visible, or slid to
        // translation 0 and shown.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                binding.titleText.setVisibility(View.GONE);

                binding.headerLayout.setVisibility(View.GONE);
                binding.searchInput.getText().clear();
                if (binding.errorLayout.getVisibility() == View.VISIBLE) {
                    binding.errorLayout.setVisibility(View.GONE);
                    binding.headerLayout.setVisibility(View.GONE);

                } else {

                    // Resetting viewRecreated lets SearchRunnable run searches again after a
                    // reused view.
                    viewRecreated = false;
                    binding.errorLayout.animate().translationX(0).setDuration(1000).setStartDelay(100).withLayer().start();
                    binding.errorLayout.setVisibility(View.VISIBLE);
                }
            }
        });


        // Clearing the input starts no search; the adapter is emptied unless a first page is still
        // pending, and the list reloads from the first page with an empty query.
        binding.titleLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                binding.titleText.setVisibility(View.VISIBLE);
                binding.errorLayout.setVisibility(View.GONE);
                searchCleared = true;
                if (!binding.searchInput.getText().toString().isEmpty())
                {
                    int searchLength = binding.searchInput.getText().toString().length();

                }
                binding.searchInput.setText("");

                if (viewModel.pageLoading.getValue() != null) {

                    if (!viewModel.pageLoading.getValue().booleanValue()) {
                        adapter.clearAndRefresh();
                    }
                }

                viewModel.pageLoading.setValue(true);
                viewModel.swipeRefreshing.setValue(false);
                viewModel.internetAvailable.setValue(false);
                viewModel.footerVisibility.setValue(View.VISIBLE);
                resetViewStates();
                viewModel.searchOrdersByQuery("");
                hideKeyboard(binding.searchInput);

            }
        });


        // Enter and search keys only hide the keyboard; returning false lets the field handle the
        // key as usual.
        binding.searchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {


                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) {
                    hideKeyboard(binding.searchInput);
                }

                return false;
            }
        });


        // Each edit goes through SearchTextWatcher, which waits before SearchRunnable runs the
        // search on the main thread.
        binding.searchInput.addTextChangedListener(new SearchTextWatcher(this));


        if (getArguments() != null) {
            // Bundle.getInt returns 0 when the key is absent, so sourceType is then 0 rather than
            // null.
            sourceType = getArguments().getInt(Constants.FRAGMENT_MORE);
            ((HomeActivity) getActivity()).setPendingSource(getArguments().getInt(Constants.FRAGMENT_MORE));
        }

        // isLoading and isLastPage read internetAvailable and swipeRefreshing, which
        // observeViewModel sets; a null value counts as false.
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public boolean isLoading() {
                return viewModel.internetAvailable.getValue() != null ? viewModel.internetAvailable.getValue() : false;
            }

            @Override
            public boolean isLastPage() {
                return viewModel.swipeRefreshing.getValue() != null ? viewModel.swipeRefreshing.getValue() : false;
            }

            @Override
            protected void loadMore() {

                viewModel.swipeRefreshing.setValue(true);
                // Example: starting from View.VISIBLE (0) after onResume, the first call requests
                // page 1, the next page 2, and so on; a null counter gives 1.
                viewModel.footerVisibility.setValue(viewModel.footerVisibility.getValue() != null ? viewModel.footerVisibility.getValue() + 1 : 1);
                PastOrderModel page = new PastOrderModel();
                page.setPage(viewModel.footerVisibility.getValue());
                viewModel.loadPage(page);

            }
        });

        Bundle bundle = getArguments();
        // sourceTag keeps its previous value when the argument is missing.
        if (bundle != null && bundle.getString("source") != null) {
            sourceTag = bundle.getString("source");
        }
        // Runs last, once getView returns the created view.
        bindKeyListener();
    }
}
