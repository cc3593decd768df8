/*
 * Shows a store's menu under a two-tab header (delivery and pickup), with a child menu fragment
 * and a footer for changing the user's location. The data-binding root is inflated once and
 * returned again on later onCreateView calls, which sets viewReused; onViewCreated then runs
 * initView, resets visibility state and subscribes to StoreLocationViewModel's main and UI event
 * streams. Location arrives through the LocationHandler callbacks and is passed to the view model,
 * which may load stores; its events come back here to switch visibility flags, show tooltips and
 * replace or pop the child fragment. A one-time change-location tooltip is shown only while the
 * "change_location_tip" preference is unset and the static tooltipEnabled flag is true.
 */
package app.menu.presentation;

import com.lanvilor.clubapparel.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.tabs.TabLayout;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.locationhandlers.LocationHandler;
import com.tt.reciproci.core.util.others.HideBottomNavigation;
import com.tt.reciproci.core.util.others.ViewCallbackDelegate;
import com.tt.reciproci.home.presentation.view.HomeActivity;
import com.tt.reciproci.order.core.CartSnackBar;
import com.tt.reciproci.order.core.OrderUseCase;
import com.tt.reciproci.order.menu.data.model.LocationModel;
import com.tt.reciproci.order.menu.presentation.view.activity.FindLocationActivity;
import com.tt.reciproci.order.stores.data.datasource.remote.StoreRemoteApi;
import com.tt.reciproci.order.stores.data.model.Store;
import com.tt.util.tooltip.SimpleTooltip;

import app.analytics.AnalyticsLogger;

import app.databinding2.TabbedLayoutBinding;
import app.di.ApiResult;
import logging.Logger2;
import app.util.AppEvent;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.EventWrapper;
import app.util.PrefsManager;
import app.util3.ViewModelFactory;
import app.viewmodel.StoreLocationViewModel;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;
import javax.inject.Named;

public class AllStoreFragment extends Fragment implements LocationHandler.LocationAddress, Observer, HomeActivity.permissionResults, OrderUseCase.userLocationChangedListner, ViewCallbackDelegate {
    /**
     * Static, so every instance shares one value; onViewCreated sets it to true, the observer in
     * observeViewModel dismisses the tooltip when it turns false, and showTooltip shows the
     * tooltip only while it is true.
     */
    public static MutableLiveData<Boolean> tooltipEnabled = new MutableLiveData<>();
    public static MutableLiveData<Boolean> cartBarVisible = new MutableLiveData<>();
    HideBottomNavigation hideBottomNavigation;
    /**
     * Holds 0 or 1. The tab listener changes it only while bottomLayout and headerLayout are both
     * GONE, and refreshTabs and initView read it to decide whether to rebuild the menu fragment.
     */
    private int tabPosition = 0;
    private String tag = getClass().getSimpleName();
    /**
     * Created in initView on the first view creation and created again on every onActivityResult,
     * with this fragment as its callback.
     */
    private LocationHandler locationHandler;
    private MenuFragment2 menuFragment;
    private SimpleTooltip tooltip;
    private Store store;
    @Inject
    StoreRemoteApi storeRemoteApi;
    private StoreLocationViewModel viewModel;
    @Inject
    @Named("AllStoreFragment")
    ViewModelFactory viewModelFactory;
    /**
     * Set when location permission is missing and updates are started. Once a location arrives,
     * showLocationTip clicks the footer so the location selection continues.
     */
    private boolean waitingForLocation;
    private TabbedLayoutBinding binding;
    List<String> tabTitles = new ArrayList<>();
    BehaviorSubject<List<String>> tabTitlesSubject = BehaviorSubject.create();
    /**
     * Limits the preference check in showLocationTip to one time for each fragment instance.
     */
    private boolean tipShown;
    /**
     * True after onCreateView has returned an existing binding. It skips tab setup and store
     * loading so they do not run twice on the same views.
     */
    private boolean viewReused;
    /**
     * Last non-null fix from onLocationReceived, sent as latitude and longitude extras when
     * FindLocationActivity is opened.
     */
    private Location location;

    /**
     * Shows the empty state with the message put into addressText, and hides the pending
     * indicator.
     */
    private void showMessage(String message) {
        viewModel.addressText.setValue(message);
        viewModel.setPendingCount(View.GONE);
        viewModel.setEmptyVisibility(View.VISIBLE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.cleanup();

        // The binding outlives the view, and onCreateView returns this same root again. The root
        // must therefore leave its old parent here, because Android refuses to add a view that
        // already has a parent.
        if (binding != null) {
            // Detach the root view from its parent
            ViewGroup parentView = (ViewGroup) binding.getRoot().getParent();
            if (parentView != null) {
                parentView.removeView(binding.getRoot());
            }
        }
        if (tooltip != null) {
            tooltip.dismiss();
        }
    }

    @Override
    public void onError() {

    }

    /**
     * Hides all seven visibility flags and marks stores as loaded. openLocationSelection does
     * nothing until storesLoaded is true.
     */
    private void resetLoadingState() {
        viewModel.shimmerVisibility.setValue(View.GONE);
        viewModel.contentVisibility.setValue(View.GONE);
        viewModel.emptyVisibility.setValue(View.GONE);
        viewModel.errorVisibility.setValue(View.GONE);
        viewModel.retryCount.setValue(View.GONE);
        viewModel.pageCount.setValue(View.GONE);
        viewModel.pendingCount.setValue(View.GONE);
        viewModel.storesLoaded.setValue(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (tooltip != null) {
            tooltip.dismiss();
        }
    }

    @Override
    public void onCancel() {
        // The location request was cancelled, so the pending indicator and a snackbar tell the
        // user that no location service was found.
        viewModel.setPendingCount(View.VISIBLE);
        AppUtils.showSnackbarMessage(binding.toolbarLayout, getString(R.string.location_services_not_found));
    }

    public void hideBottomSheetDelayed() {
        // Posting to the main looper means the shimmer is touched on the UI thread, whichever
        // thread calls update.
        new Handler(Looper.getMainLooper()).post(this::hideBottomSheet);
    }

    private void setupTooltipDismiss() {
        // Tapping the tooltip's dismiss view runs the same path as the find-location action. That
        // path also closes the tooltip.
        tooltip.findViewById(R.id.dismissToolTip).setOnClickListener(v ->
                onFindLocationClicked(v)
        );
    }

    @Override
    public void onLocationResult(boolean result) {
        // When permission is refused, a cached location with a non-empty latitude still counts as
        // ready. Without one, the location is cleared and the permission note is shown instead.
        if (result) {
            handleLocationReady();
        } else {
            LocationModel currentLocation = AppUtils2.getCachedLocation();
            if (currentLocation != null &&
                    currentLocation.getLatitude() != null &&
                    !currentLocation.getLatitude().isEmpty()) {

                handleLocationReady();
            } else {
                viewModel.updateLocation(null);
                viewModel.setPendingCount(View.VISIBLE);
                viewModel.setLocationName(ReciprociApp.getAppContext().getString(R.string.location_permission_note2));
            }
        }
    }

    private void handleLocationReady() {
        viewModel.setPendingCount(View.GONE);
        // Stores are loaded only for a fresh view with no arguments. With arguments, the store
        // comes from "store_data" in initView.
        if (!viewReused && getArguments() == null) {
            viewModel.loadStores();
        }
    }

    private void updateTabColors(int selectedPosition) {
        // Expects each tab to carry the custom view from createTabView. For example,
        // selectedPosition 1 gives tab 0 the inactive color and delivery_gray, and gives tab 1 the
        // accent color and pickup_white.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            View tabView = tab.getCustomView();
            TextView titleTextView = tabView.findViewById(R.id.tabtext);
            ImageView iconImageView = tabView.findViewById(R.id.tabicon);

            switch (i) {
                case 0:
                    if (i == selectedPosition) {
                        titleTextView.setTextColor(getResources().getColor(R.color.colorWhiteAccent));
                        iconImageView.setImageResource(R.drawable.delivery_white);
                    } else {
                        titleTextView.setTextColor(getResources().getColor(R.color.colorInactive));
                        iconImageView.setImageResource(R.drawable.delivery_gray);
                    }
                    break;
                case 1:
                    if (i == selectedPosition) {
                        titleTextView.setTextColor(getResources().getColor(R.color.colorWhiteAccent));
                        iconImageView.setImageResource(R.drawable.pickup_white);
                    } else {
                        titleTextView.setTextColor(getResources().getColor(R.color.colorInactive));
                        iconImageView.setImageResource(R.drawable.pickup_gray);
                    }
                    break;
            }
        }
    }

    private void handleErrorState(AppEvent errorType) {
        // With no internet connection, the retry view replaces the empty view. On failure, the
        // empty view is shown and retry is hidden. Other events change nothing.
        switch (errorType) {
            case NO_INTERNET_CONNECTION:
                viewModel.setPendingCount(View.GONE);
                viewModel.setEmptyVisibility(View.GONE);
                viewModel.setRetryCount(View.VISIBLE);
                break;
            case FAILED:
                viewModel.setEmptyVisibility(View.VISIBLE);
                viewModel.setPendingCount(View.GONE);
                viewModel.setRetryCount(View.GONE);
                break;
            default:
                break;
        }
    }

    private void refreshTabs() {
        // Only tab 0 rebuilds the menu fragment; tab 1 only updates the colors.
        if (tabPosition == 1) {
            updateTabColors(1);
        } else if (tabPosition == 0) {
            updateTabColors(0);
            showMenuFragment();
        }
    }

    private void showLocationTip() {
        // Continues only while this fragment is visible and is the last fragment in its parent
        // manager, that is, the one on top.
        if (!isVisible() ||
                !(getFragmentManager().getFragments().get(getFragmentManager().getFragments().size() - 1) instanceof AllStoreFragment)) {
            return;
        }

        if (!tipShown) {
            tipShown = true;
            // A missing or empty preference means the tip was never shown. Storing "true" stops
            // later instances from showing it again.
            String status = PrefsManager.getInstance(getActivity()).getString("change_location_tip");
            if (status == null || TextUtils.isEmpty(status)) {
                PrefsManager.getInstance(getActivity()).putString("change_location_tip", "true");
                showTooltip();
            }
        }

        // Clicking the footer goes through openLocationSelection. Now that a location has arrived,
        // it can open FindLocationActivity and clear this flag.
        if (waitingForLocation) {
            binding.footerContainer.performClick();
            if (tooltip != null && tooltip.isShowing()) {
                tooltip.dismiss();
            }
        }
    }

    @Override
    public void onUserLocationChanged(boolean needUpdate) {
        if (needUpdate) {
            // The subscription goes into the view model's composite disposable, so it shares that
            // disposable's lifetime. Every true emission tries to show the tooltip.
            viewModel.getCompositeDisposable().add(
                    AppUtils.observeNetworkAvailable()
                            .subscribe(available -> onLocationEnabled(available))
            );
        }
    }



    private void showTooltip() {
        try {
            // The tooltip is built once for each fragment, anchored to topDivider, and then reused
            // by later calls.
            if (tooltip == null) {
                tooltip = new SimpleTooltip
                        .Builder(getActivity())
                        .anchorView(binding.topDivider)
                        .dismissOnOutsideTouch(true)
                        .dismissOnInsideTouch(false)
                        .showArrow(false)
                        .gravity(80)
                        .animated(true)
                        .margin(AppUtils2.dpToPx(10, getActivity()))
                        .transparentOverlay(false)
                        .backgroundColor(Color.parseColor("#5087C9"))
                        .animated(true)
                        .margin(AppUtils2.dpToPx(10, getActivity()))
                        .contentView(R.layout.change_location_tooltip)
                        .modal(false)
                        .build();

                tooltip.findViewById(R.id.tapHere).setOnClickListener(v -> onTooltipClicked(v));

                setupTooltipDismiss();
            }

            // The flag's value can be null before anything sets it, so null is treated as
            // disabled.
            if (tooltipEnabled.getValue() != null && tooltipEnabled.getValue() && !tooltip.isShowing()) {
                tooltip.show();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HomeActivity.setNavAction(1);
        HomeActivity.setBackAction(34);
        OrderUseCase orderUseCase = new OrderUseCase();
        // Registers this fragment to receive onUserLocationChanged from a new OrderUseCase.
        orderUseCase.setUserLocationListener(this);


        // On a reused binding, nothing is inflated, injected or bound again. initView then only
        // re-creates the disposable.
        if (binding != null) {
            viewReused = true;
            return binding.getRoot();
        } else {
            hideBottomNavigation =  (HideBottomNavigation) getActivity();
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_all_store, container, false);
            // Injection must come before ViewModelProviders, because viewModelFactory is an
            // injected field.
            ReciprociApp.getInstance().getApiComponent().inject(this);
            viewModel = ViewModelProviders.of(this, viewModelFactory).get(StoreLocationViewModel.class);
            binding.setLifecycleOwner(this);
            binding.setTabModel(viewModel);
            binding.closeIcon.setOnClickListener(this::onBackClicked);
            return binding.getRoot();
        }
    }

    private View createTabView(int position) {
        // Inflated with no parent because TabLayout attaches it. Both tabs start with white icons,
        // and updateTabColors sets the real colors afterwards.
        View tabView = getLayoutInflater().inflate(R.layout.custom_tab_item, null);
        TextView titleTextView = tabView.findViewById(R.id.tabtext);
        ImageView iconImageView = tabView.findViewById(R.id.tabicon);

        switch (position) {
            case 0:
                titleTextView.setText(R.string.delivery);
                iconImageView.setImageResource(R.drawable.delivery_white);
                break;
            case 1:
                titleTextView.setText(R.string.pickup);
                iconImageView.setImageResource(R.drawable.pickup_white);
                break;
        }

        return tabView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((HomeActivity) getActivity()).setPermissionCallback(this);
        ((HomeActivity) getActivity()).handleGpsRequest(783);
        binding.shimmerLayout.startShimmer();
        // initView needs the binding and viewModel from onCreateView. resetLoadingState runs after
        // it and sets storesLoaded to true.
        initView();
        tabTitles.add("1");
        tabTitles.add("2");
        tabTitles.add("3");
        tabTitles.add("4");

        // Reset all loading states
        resetLoadingState();
        // Set before observing, so the first value the observer receives is true and the tooltip
        // is not dismissed.
        tooltipEnabled.setValue(true);
        observeViewModel();

        try {
            // store is only assigned in initView when arguments are present, so without them
            // nothing is logged.
            if (store != null) {
                AnalyticsLogger.logEvent(getActivity(), "Menu_Page", String.valueOf(store.getStoreId()));
            }
        } catch (Exception ignored) {

        }


    }

    private void setupTabs() {
        // Exactly two tabs are created: position 0 is delivery and position 1 is pickup.
        for (int i = 0; i < 2; i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(createTabView(i)));
        }

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position and the menu change only while bottomLayout and headerLayout are
                // both GONE, but the colors always follow the tapped tab.
                if (tab.getPosition() == 0) {
                    if (binding.bottomLayout.getVisibility() == View.GONE &&
                            binding.headerLayout.getVisibility() == View.GONE) {
                        showMenuFragment();
                        tabPosition = 0;
                    }
                } else if (tab.getPosition() == 1) {
                    if (binding.bottomLayout.getVisibility() == View.GONE &&
                            binding.headerLayout.getVisibility() == View.GONE) {
                        tabPosition = 1;
                    }
                }
                updateTabColors(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onStorageResult(boolean result) {

    }

    private void onLocationEnabled(Boolean locationEnabled) throws Exception {
        // The Boolean is unboxed here. Only true shows the tooltip.
        if (locationEnabled) {
            showTooltip();
        }
    }

    private void onTooltipClicked(View v) {
        // The tooltip's tapHere view closes it.
        if (tooltip.isShowing()) {
            tooltip.dismiss();
        }
    }

    private void onChangeLocationClicked(View v) {
        openLocationSelection();
    }

    private void handleStoreResponse(ApiResult response) {
        Logger2.debug("AllStoreFragment", "observeResponse");
        if (response == null) return;

        // Cases are ordinals of the response status enum
        switch (response.status.ordinal()) {
            // Each case handles one status ordinal, and any ordinal not listed is ignored.
            case 36:
                handleStoreError(AppEvent.NO_STORE_FOUND);
                break;
            case 69:
                handleStoreError(AppEvent.NO_INTERNET_CONNECTION);
                break;
            case 50:
                handleStoreError(AppEvent.FAILED);
                break;
            case 196:
                // For this status, data must be an EventWrapper whose type picks the error state.
                handleErrorState(((EventWrapper) response.data).getType());
                break;
            case 30:
                locationHandler.startLocationUpdates(false);
                break;
            case 31:
                showTooltip();
                break;
            case 35:
                // Tabs are refreshed only while bottomLayout and priceContainer are both hidden.
                if (binding.bottomLayout.getVisibility() == View.GONE &&
                        binding.priceContainer.getVisibility() == View.GONE) {
                    refreshTabs();
                }
                break;
            case 91:
                viewModel.errorVisibility.setValue(View.VISIBLE);
                break;
            case 128:
                viewModel.shimmerVisibility.setValue(View.GONE);
                break;
            default:
                break;
        }
    }

    private void handleUiEvent(ApiResult event) {
        if (event == null) return;

        // The type of data depends on the status: Boolean for UI_HANDLING, and String for
        // SNACK_BAR and HANDLE_COMMON_UI.
        switch (event.status) {
            case UI_HANDLING:
                updateLoaderVisibility((Boolean) event.data);
                break;
            case SHIMMER_DISABLE:
                viewModel.errorVisibility.setValue(View.GONE);
                break;
            case SNACK_BAR:
                AppUtils.showSnackbarMessage(binding.toolbarLayout, (String) event.data);
                break;
            case ERROR:
                viewModel.setEmptyVisibility(View.GONE);
                break;
            case HANDLE_COMMON_UI:
                showMessage((String) event.data);
                break;
            default:
                break;
        }
    }

    private void onBackClicked(View view) {
        if (getActivity() != null) getActivity().onBackPressed();
    }

    private void onFindLocationClicked(View v) {
        // With permission, FindLocationActivity opens with request code 666, and onActivityResult
        // handles its result. Without permission, updates start and waitingForLocation lets
        // showLocationTip resume the flow. Unlike openLocationSelection, this path does not check
        // storesLoaded.
        if (locationHandler.hasLocationPermission(getActivity())) {
            Intent intent = new Intent(getActivity(), FindLocationActivity.class);
            if (location != null) {
                intent.putExtra("latitude", location.getLatitude());
                intent.putExtra("longitude", location.getLongitude());
            }
            startActivityForResult(intent, 666);
        } else {
            waitingForLocation = true;
            locationHandler.startLocationUpdates(true);
        }
        // Only the tooltip's own views reach this method, so the tooltip has already been built.
        if (tooltip.isShowing()) {
            tooltip.dismiss();
        }
    }

    private void hideBottomSheet() {
        // The shimmer is stopped and hidden only if it was started.
        if (binding.shimmerLayout.isShimmerStarted()) {
            binding.shimmerLayout.stopShimmer();
            binding.shimmerLayout.setVisibility(View.GONE);
        }
    }

    private void initView() {
        if (!viewReused) {
            setupTabs();
            if (getArguments() != null) {
                // The store comes from the "store_data" parcelable. If a menu fragment already
                // exists, it only receives the new store id and is not rebuilt.
                store = getArguments().getParcelable("store_data");
                viewModel.setStore(store);
                if (tabPosition == 0) {
                    if (menuFragment == null) {
                        showMenuFragment();
                        viewModel.setPendingCount(View.GONE);
                        viewModel.setEmptyVisibility(View.GONE);
                        updateTabColors(0);
                        replaceChildFragment(this.menuFragment);
                    } else {
                        menuFragment.updateStoreId(store.getStoreId() + "");
                    }
                }
            }

            locationHandler = new LocationHandler(getActivity(), this);
            // The footer is the entry point for changing location, through openLocationSelection.
            binding.footerContainer.setOnClickListener(this::onChangeLocationClicked);
        } else {
            // On a reused view, the view model's composite disposable is re-created after the
            // cleanup call in onDestroyView.
            viewModel.initCompositeDisposable();
        }
    }

    private void showMenuFragment() {
        // Defaults are used when there are no arguments. When the keys are absent, Bundle.getLong
        // returns 0 and getString returns null.
        long brandOId = 0;
        String from = "";

        if (getArguments() != null) {
            brandOId = getArguments().getLong("brandOid");
            from = getArguments().getString("from");
        }

        Store storeParcel = viewModel.getStore();

        // With a store, it is marked "DELIVERY" and passed to the menu along with its id. Without
        // a store, only brandOid and from are passed.
        if (storeParcel != null) {
            storeParcel.setDeliveryPickupStatus("DELIVERY");
            menuFragment = new MenuFragment2();
            Bundle args = new Bundle();
            args.putBoolean("MENU_FRAGMENT_UI", true);
            args.putLong("brandOid", brandOId);
            args.putString("from", from);
            args.putParcelable("store_data", storeParcel);
            args.putString("store_id", viewModel.getStore() != null ? viewModel.getStore().getStoreId() + "" : "");
            menuFragment.setArguments(args);
            replaceChildFragment(menuFragment);
        } else {
            menuFragment = new MenuFragment2();
            Bundle args = new Bundle();
            args.putBoolean("MENU_FRAGMENT_UI", true);
            args.putLong("brandOid", brandOId);
            args.putString("from", from);
            menuFragment.setArguments(args);
            replaceChildFragment(menuFragment);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // hideBottomNavigation is the host activity, cast in onCreateView on the first inflation.
        hideBottomNavigation.hide();

        if (tooltip != null) {
            tooltip.dismiss();
        }

        // For Arabic, the close icon is rotated 180 degrees to match right-to-left layout.
        if (AppUtils.getDeviceLanguage().equalsIgnoreCase("ar")){
            binding.closeIcon.setRotation(180f);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing mainEvents stops LiveData from sending the last event to a new observer again.
        // handleStoreResponse ignores the null.
        viewModel.mainEvents.postValue(null);
        if (tooltip != null) {
            tooltip.dismiss();
        }
    }

    @Override
    public void onCameraResult(boolean result) {

    }

    @Override
    public void onViewEvent(EventWrapper event) {

    }

    private void observeViewModel() {
        tooltipEnabled.observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isEnabled) {
                // The Boolean is unboxed; only false dismisses an existing tooltip.
                if (!isEnabled) {
                    if (tooltip != null) {
                        tooltip.dismiss();
                    }
                }
            }
        });

        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed.
        viewModel.getMainEvents().observe(getViewLifecycleOwner(), this::handleStoreResponse);

        viewModel.getUiEvents().observe(getViewLifecycleOwner(), this::handleUiEvent);

    }

    private void updateLoaderVisibility(boolean showLoader) {
        // Showing the loader hides content and empty views. Hiding it shows the page count, but
        // only while bottomLayout and priceContainer are both hidden.
        if (showLoader) {
            viewModel.contentVisibility.setValue(View.GONE);
            viewModel.emptyVisibility.setValue(View.GONE);
        } else {
            if (binding.bottomLayout.getVisibility() == View.GONE &&
                    binding.priceContainer.getVisibility() == View.GONE) {
                viewModel.setPageCount(View.VISIBLE);
            }
        }
    }

    private void handleStoreError(AppEvent error) {
        switch (error) {
            case NO_STORE_FOUND:
                // When no store is found, child fragments are popped and tabs refreshed, but only
                // while bottomLayout and priceContainer are both hidden. Network and other
                // failures always pop the children.
                if (binding.bottomLayout.getVisibility() == View.GONE &&
                        binding.priceContainer.getVisibility() == View.GONE) {
                    popChildFragments();
                    refreshTabs();
                }
                break;
            case NO_INTERNET_CONNECTION:
                popChildFragments();
                break;
            case FAILED:
                popChildFragments();
                break;
            default:
                break;
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // This is the java.util.Observer callback; it ends the shimmer on the main thread.
        hideBottomSheetDelayed();
    }

    private void openLocationSelection() {
        CartSnackBar.INSTANCE.show(binding.getRoot(), false, 1, null, null, null);
        // Nothing happens until stores are marked loaded. resetLoadingState sets that flag to true
        // in onViewCreated.
        if (viewModel.storesLoaded.getValue()) {
            if (locationHandler.hasLocationPermission(getActivity())) {
                waitingForLocation = false;
                Intent intent = new Intent(getActivity(), FindLocationActivity.class);
                if (location != null) {
                    intent.putExtra("latitude", location.getLatitude());
                    intent.putExtra("longitude", location.getLongitude());
                }
                startActivityForResult(intent, 666);
            } else {
                waitingForLocation = true;
                locationHandler.startLocationUpdates(true);
            }
        }
    }

    @Override
    public void onLocationReceived(Location loc) {
        // A null fix starts the view model's location timer instead of updating the location.
        if (loc != null) {
            if (viewModel.contentVisibility.getValue() == View.VISIBLE) {
                viewModel.setPendingCount(View.GONE);
            }
            this.location = loc;
            viewModel.onLocationChanged(loc);
            showLocationTip();
        } else {
            viewModel.startLocationTimer();
        }
    }

    private void popChildFragments() {
        // Pops entries from the child back stack that replaceChildFragment added.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            FragmentManager fm = getChildFragmentManager();
            for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
                fm.popBackStack();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        locationHandler = new LocationHandler(getActivity(), this);
        // Only a RESULT_OK reply with extras for request 666 is handled. The selected place goes
        // to the view model, and then the menu fragment is rebuilt.
        if (requestCode == 666 && resultCode == Activity.RESULT_OK
                && data != null && data.getExtras() != null) {
            Bundle args = data.getExtras();
            viewModel.onPlaceSelected(args);
            showMenuFragment();
        }
    }

    /**
     * Replaces whatever child sits in R.id.frameContainer.
     */
    private void replaceChildFragment(Fragment fragment) {
        // Adding to the back stack lets popChildFragments undo the replacement.
        // commitAllowingStateLoss lets the commit run even after the state has been saved, for
        // example when called from onActivityResult.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.frameContainer, fragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }
}
