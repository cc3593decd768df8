/*
 * Hosts the store screen: a tab strip, a shimmer loader, a change-location tooltip and a child
 * container that shows a MenuFragment for the chosen store. The view model pushes two LiveData
 * streams that drive the UI: store results, matched by status ordinal, and UI events. The
 * LocationHandler, the HomeActivity permission callbacks and the user-location listener feed
 * location into the view model. Picking a place runs through FindLocationActivity with request
 * code 666, and its result goes back into the view model. The binding outlives the view, so a
 * recreated view reuses the same root, and the viewRecreated flag then skips the first-time setup.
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
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.tabs.TabLayout;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.locationhandlers.LocationHandler;
import com.tt.reciproci.core.util.others.HideBottomNavigation;
import com.tt.reciproci.home.presentation.view.HomeActivity;
import com.tt.reciproci.order.core.CartSnackBar;
import com.tt.reciproci.order.core.OrderUseCase;
import com.tt.reciproci.order.menu.data.model.LocationModel;
import com.tt.reciproci.order.menu.presentation.view.activity.FindLocationActivity;
import com.tt.reciproci.order.stores.data.datasource.remote.StoreRemoteApi;
import com.tt.reciproci.order.stores.data.model.Store;
import com.tt.util.tooltip.SimpleTooltip;

import app.util.AppEvent;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.EventWrapper;
import app.util.PrefsManager;

import app.databinding2.TabbedLayoutBinding;


import app.di.ApiResult;
import app.viewmodel.StoreLocationViewModel;
import app.util3.ViewModelFactory;

import logging.Logger2;


import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;
import javax.inject.Named;

public class AllStoreFragment2 extends Fragment implements LocationHandler.LocationAddress, Observer, HomeActivity.permissionResults, OrderUseCase.userLocationChangedListner
{
    private TabbedLayoutBinding binding;
    private LocationHandler locationHandler;
    private SimpleTooltip tooltip;
    /**
     * Limits the change-location tooltip to one automatic showing per fragment instance.
     */
    private boolean tooltipShown;

    Store selectedStore;
    private StoreLocationViewModel viewModel;
    private Location userLocation;
    private boolean viewRecreated;
    HideBottomNavigation bottomNavigation;
    /**
     * locationChecked is set on the first user-location callback; awaitingLocationPermission marks
     * that a location request began because permission was missing, so the next received location
     * reopens the picker.
     */
    private boolean locationChecked, awaitingLocationPermission;
    private MenuFragment menuFragment;

    /**
     * Stays 3 unless the tab listener assigns it; showMenuTab and initView only open the menu
     * while it is 3.
     */
    private int selectedTab = 3;

    String TAG = getClass().getSimpleName();

    /**
     * Filled by AllStoreFragmentMembersInjector, which assigns these fields directly, so they must
     * not be private.
     */
    @Inject
    @Named("AllStoreFragment")
    ViewModelFactory viewModelFactory;
    @Inject
    StoreRemoteApi storeRemoteApi;
    List<String> tabTitles = new ArrayList<>();

    BehaviorSubject<List<String>> responseSubject = BehaviorSubject.create();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The two numbers are handed to HomeActivity as they stand; their meaning is defined
        // there.
        HomeActivity.setNavAction(38);
        HomeActivity.setBackAction(34);
        new OrderUseCase().setUserLocationListener(this);
        // A binding that survives from an earlier view means the view is being recreated: the old
        // root is returned and injection, the view model lookup and the bottomNavigation cast are
        // all skipped.
        if (binding != null)
        {
            viewRecreated = true;
            return binding.getRoot();
        } else
            bottomNavigation = (HideBottomNavigation) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_all_store, container, false);
        // Injection has to come before the next line, which needs the injected viewModelFactory.
        ReciprociApp.getInstance().getApiComponent().inject(this);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(StoreLocationViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setTabModel(viewModel);
        return binding.getRoot();
    }


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Paired with initView, which calls initCompositeDisposable on a recreated view.
        viewModel.cleanup();
        if (tooltip != null)
            tooltip.dismiss();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Clears the last store event, so a value already held in mainEvents is not replayed as
        // null-checked work when observers reattach.
        viewModel.mainEvents.postValue(null);
        if (tooltip != null)
            tooltip.dismiss();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        bottomNavigation.hide();
        if (tooltip != null)
            tooltip.dismiss();
        // Refreshes location on every resume, with no location supplied.
        viewModel.updateLocation(null);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        if (tooltip != null)
            tooltip.dismiss();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        ((HomeActivity) getActivity()).setPermissionCallback(this);
        ((HomeActivity) getActivity()).handleGpsRequest(783);
        binding.shimmerLayout.startShimmer();
        // initView must run first: it creates locationHandler, and the observers set up below may
        // use it (status ordinal 30).
        initView();
        tabTitles.add("1");
        tabTitles.add("2");
        tabTitles.add("3");
        tabTitles.add("4");
        // Sets starting values before observers attach; storesLoaded true is what lets
        // openLocationPicker proceed.
        resetLiveData();
        observeViewModel();
    }

    @Override
    public void onCameraResult(boolean isAllow)
    {

    }

    @Override
    public void onLocationResult(boolean success)
    {
        if (success)
            showStores();
        else
        {
            LocationModel cachedLocation = AppUtils2.getCachedLocation();
            if (cachedLocation != null && cachedLocation.getLatitude() != null && !cachedLocation.getLatitude().isEmpty())
            {
                showStores();
            } else
            {
                viewModel.updateLocation(null);
                viewModel.setPendingCount(0);
                viewModel.setLocationName(ReciprociApp.getAppContext().getString(R.string.location_not_set));
                showSnackBar(getString(R.string.location_unavailable));
            }
        }
    }

    @Override
    public void onStorageResult(boolean isAllow)
    {

    }


    @Override
    public void onLocationReceived(Location location)
    {
        if (location != null)
        {
            if (viewModel.contentVisibility.getValue() == View.VISIBLE)
            {
                viewModel.setPendingCount(8);
            }
            userLocation = location;
            viewModel.onLocationChanged(location);
            showChangeLocationTip();
        } else
        {
            viewModel.startLocationTimer();
        }
    }

    @Override
    public void onUserLocationChanged(boolean isLocationChanged)
    {
        if (!locationChecked)
        {
            locationChecked = true;
        }
        if (isLocationChanged)
        {
            // Subscribes only when the location changed; the subscription is kept in the view
            // model's composite disposable, and the tooltip shows only if the network is reported
            // available.
            viewModel.getCompositeDisposable().add(AppUtils.observeNetworkAvailable().subscribe(networkAvailable -> showTooltipIfNeeded(networkAvailable)));
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The handler is rebuilt on every activity result, whatever the request code.
        locationHandler = new LocationHandler(getActivity(), this);
        // 666 is the request code used by openLocationPicker and onFindLocationClick; only an OK
        // result with extras reaches the view model.
        if (requestCode == 666 && resultCode == Activity.RESULT_OK)
        {
            if (data != null && data.getExtras() != null)
            {
                Bundle bundle = data.getExtras();
                viewModel.onPlaceSelected(bundle);
            }
        }
    }

    @Override
    public void onError()
    {

    }

    @Override
    public void onCancel()
    {
        viewModel.setPendingCount(0);
        showSnackBar(getString(R.string.location_request_cancelled));
    }


    @Override
    public void update(Observable o, Object arg)
    {
        refreshOnMainThread();
    }

    public void refreshOnMainThread()
    {
        new android.os.Handler(Looper.getMainLooper()).post(() -> hideLoader());
    }

    private void showError(String errorResponse)
    {
        // Puts the error text in the address field and turns on the empty state.
        viewModel.addressText.setValue(errorResponse);
        viewModel.setPendingCount(8);
        viewModel.setEmptyVisibility(View.VISIBLE);
    }

    private void showSnackBar(String errorResponse)
    {
        app.util.AppUtils.showSnackbarMessage(binding.toolbarLayout, errorResponse);
    }


    private void openLocationPicker()
    {
        CartSnackBar.INSTANCE.show(binding.getRoot(), false, 1, null, null, null);
        // getValue() is unboxed, so storesLoaded must hold a non-null value here; resetLiveData
        // sets it to true.
        if (viewModel.storesLoaded.getValue())
        {
            if (locationHandler.hasLocationPermission(getActivity()))
            {
                awaitingLocationPermission = false;
                Intent intent = new Intent(getActivity(), FindLocationActivity.class);
                if (userLocation != null)
                {
                    intent.putExtra("latitude", userLocation.getLatitude());
                    intent.putExtra("longitude", userLocation.getLongitude());
                }

                startActivityForResult(intent, 666);
            } else
            {
                awaitingLocationPermission = true;
                locationHandler.startLocationUpdates(true);
            }
        }
    }

    private void openStoreMenu()
    {
        Store selectedStore = viewModel.getStore();

        List<Store> storeList = viewModel.getStores();

        // Nothing happens if the view model has no store.
        if (selectedStore != null)
        {
            selectedStore.setDeliveryPickupStatus("DELIVERY");
            menuFragment = new MenuFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("MENU_FRAGMENT_UI", true);
            bundle.putParcelable("store_data", selectedStore);
            // The cast requires getStores() to return an ArrayList (or null).
            bundle.putParcelableArrayList("store_list", (ArrayList<? extends Parcelable>) storeList);
            // The store id is sent as a string and is empty when there is no store.
            bundle.putString("store_id", viewModel.getStore() != null ? "" + viewModel.getStore().getStoreId() : "");

            menuFragment.setArguments(bundle);
            showChildFragment(menuFragment);
        }
    }


    private void showChildFragment(Fragment fragment)
    {
        // Skipped when the fragment is detached; commitAllowingStateLoss lets the replace run even
        // after state has been saved, and addToBackStack lets clearChildFragments pop it.
        if (getActivity() != null)
        {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.replace(R.id.frameContainer, fragment);
            ft.addToBackStack(null);
            ft.commitAllowingStateLoss();
        }
    }

    private void clearChildFragments()
    {
        try
        {
            // popBackStack is asynchronous, so the entry count does not change during the loop and
            // each pass queues one pop; with 2 entries, 2 pops are queued. Any exception is
            // swallowed.
            if (getActivity() != null && getChildFragmentManager().getBackStackEntryCount() > 0)
            {
                FragmentManager fm = getChildFragmentManager();
                for (int i = 0; i < fm.getBackStackEntryCount(); i++)
                    fm.popBackStack();
            }
        } catch (Exception e)
        {

        }
    }

    private void setLoading(boolean fromUI)
    {
        // A UI-triggered load hides the content and empty views; otherwise the page count is
        // cleared only when both the bottom and header layouts are gone.
        if (fromUI)
        {
            viewModel.contentVisibility.setValue(View.GONE);
            viewModel.emptyVisibility.setValue(View.GONE);
            viewModel.setPageCount(8);
        } else if (binding.bottomLayout.getVisibility() == View.GONE && binding.headerLayout.getVisibility() == View.GONE)
            viewModel.setPageCount(0);
    }

    private void showStores()
    {
        viewModel.setPendingCount(8);
        // Loads the last location only on a first view with no arguments; a fragment opened with a
        // store argument takes the initView path.
        if (!viewRecreated && getArguments() == null)
        {
            viewModel.loadLastLocation();
        }

    }

    private void showTooltipIfNeeded(Boolean networkAvailable) throws Exception
    {
        if (networkAvailable)
        {
            showTooltip();
        }
    }

    private void showChangeLocationTip()
    {
        if (isVisible() && getFragmentManager().getFragments().get(getFragmentManager().getFragments().size() - 1) instanceof AllStoreFragment2)
        {
            if (!tooltipShown)
            {
                tooltipShown = true;
                // The preference also makes the automatic tip once per install: it shows only
                // while the "change_location_tip" value is null or empty, and that value is
                // written before showing.
                String tip = PrefsManager.getInstance(getActivity()).getString("change_location_tip");

                if (tip == null || TextUtils.isEmpty(tip))
                {
                    PrefsManager.getInstance(getActivity()).putString("change_location_tip", "true");
                    showTooltip();
                }
            }

            // Clicking the footer reruns openLocationPicker now that a location has arrived, and
            // any open tooltip is closed so it does not cover the picker.
            if (awaitingLocationPermission)
            {
                binding.footerContainer.performClick();
                if (tooltip != null && tooltip.isShowing())
                    tooltip.dismiss();
            }
        }
    }

    private void showTooltip()
    {
        try
        {
            // The tooltip is built once and reused; the close button and the customerCare button
            // are wired at build time only. Any build or show exception is swallowed.
            if (tooltip == null)
            {
                tooltip = new SimpleTooltip.Builder(getActivity()).anchorView(binding.topDivider).dismissOnOutsideTouch(true).dismissOnInsideTouch(false).showArrow(false).gravity(Gravity.BOTTOM).animated(true).margin(AppUtils2.dpToPx(10.0F, getActivity())).transparentOverlay(false).backgroundColor(Color.parseColor("#5087C9")).animated(true).margin(AppUtils2.dpToPx(10.0F, getActivity())).contentView(R.layout.tooltip_change_location).modal(false).build();
                tooltip.findViewById(R.id.tooltipClose).setOnClickListener(this::dismissTooltip);
                setTooltipListener();
            }
            if (!tooltip.isShowing())
            {
                tooltip.show();
            }
        } catch (Exception e)
        {

        }

    }

    private void onFindLocationClick(View view)
    {
        // Only reachable from the tooltip's button, so tooltip is non-null at the dismiss below;
        // behaves like openLocationPicker but without the storesLoaded check or the cart snackbar.
        if (locationHandler.hasLocationPermission(getActivity()))
        {
            Intent intent = new Intent(getActivity(), FindLocationActivity.class);
            if (userLocation != null)
            {
                intent.putExtra("latitude", userLocation.getLatitude());
                intent.putExtra("longitude", userLocation.getLongitude());
            }
            startActivityForResult(intent, 666);
        } else
        {
            awaitingLocationPermission = true;
            locationHandler.startLocationUpdates(true);
        }
        if (tooltip.isShowing())
            tooltip.dismiss();
    }

    private void initView()
    {
        // A recreated view only re-creates the composite disposable that onDestroyView cleaned up;
        // tabs, arguments and listeners come from the first creation.
        if (!viewRecreated)
        {
            setupTabs();
            if (getArguments() != null)
            {
                // A store passed in the arguments goes straight to the menu: it opens once, while
                // selectedTab is 3 and no MenuFragment exists yet, and the first tab is colored as
                // selected.
                selectedStore = getArguments().getParcelable("store_data");
                viewModel.setStore(selectedStore);
                if (selectedTab == 3 && menuFragment == null)
                {
                    openStoreMenu();
                    viewModel.setPendingCount(8);
                    viewModel.setEmptyVisibility(View.GONE);
                    updateTabColors(0);

                }
            }
            // This has to exist before any location callback, picker click or status-30 event uses
            // it.
            locationHandler = new LocationHandler(getActivity(), this);
            binding.footerContainer.setOnClickListener(this::onChooseLocationClick);
        } else
        {
            viewModel.initCompositeDisposable();
        }
    }

    private void dismissTooltip(View view)
    {
        if (tooltip.isShowing())
            tooltip.dismiss();
    }

    private void onChooseLocationClick(View view)
    {
        openLocationPicker();
    }

    private void resetLiveData()
    {
        viewModel.shimmerVisibility.setValue(View.GONE);
        viewModel.contentVisibility.setValue(View.GONE);
        viewModel.emptyVisibility.setValue(View.GONE);
        viewModel.errorVisibility.setValue(View.GONE);
        viewModel.retryCount.setValue(8);
        viewModel.pageCount.setValue(8);
        viewModel.pendingCount.setValue(8);
        viewModel.storesLoaded.setValue(true);
    }

    private void observeViewModel()
    {
        // Uses the view lifecycle owner, so the observers are dropped with the view and re-added
        // on each onViewCreated.
        viewModel.getMainEvents().observe(getViewLifecycleOwner(), this::handleStoreResponse);
        viewModel.getUiEvents().observe(getViewLifecycleOwner(), this::handleUiEvent);

    }

    private void showMenuTab()
    {
        if (this.selectedTab == 3)
        {
            updateTabColors(0);
            openStoreMenu();
        }
    }

    private void handleStoreResponse(ApiResult response)
    {
        Logger2.log("AllStoreFragment", "observeResponse");
        // Null is what onPause posts, and it is ignored here.
        if (response == null) return;
        // events are matched by their ordinal position
        switch (response.status.ordinal())
        {
            case 196:
                // For this status, data must be an EventWrapper; its type chooses the error state.
                EventWrapper wrapper = (EventWrapper) response.data;
                showErrorState(wrapper.getType());
                break;

            case 69:

                handleStoreError(AppEvent.NO_INTERNET_CONNECTION);
                break;
            case 50:

                handleStoreError(AppEvent.FAILED);
                break;
            case 36:

                handleStoreError(AppEvent.NO_STORE_FOUND);
                break;
            case 35:

                // Opens the menu only while both the bottom and header layouts are gone.
                if (binding.bottomLayout.getVisibility() == View.GONE && binding.headerLayout.getVisibility() == View.GONE)
                    showMenuTab();
                break;
            case 30:
                // Starts location updates with false, unlike the picker paths, which pass true.
                locationHandler.startLocationUpdates(false);
                break;
            case 128:
                viewModel.shimmerVisibility.setValue(View.GONE);
                break;
            case 91:
                viewModel.errorVisibility.setValue(View.VISIBLE);
                break;
            case 31:
                showTooltip();
                break;
        }
    }

    private void handleUiEvent(ApiResult result)
    {
        if (result == null) return;
        // The data cast depends on the status: a String for SNACK_BAR and HANDLE_COMMON_UI, a
        // boolean for UI_HANDLING. Other statuses are ignored.
        switch (result.status)
        {
            case SNACK_BAR:
                showSnackBar((String) result.data);
                break;
            case ERROR:

                viewModel.setEmptyVisibility(View.GONE);
                break;
            case HANDLE_COMMON_UI:
                showError((String) result.data);
                break;
            case UI_HANDLING:
                setLoading((boolean) result.data);
                break;
            case SHIMMER_DISABLE:
                viewModel.errorVisibility.setValue(View.GONE);
                break;
        }
    }


    private void handleStoreError(AppEvent event)
    {

        // All three handled events empty the child back stack; only NO_STORE_FOUND also reopens
        // the menu, and only when both layouts are gone. Other events are ignored.
        switch (event)
        {
            case NO_STORE_FOUND:
                if (binding.bottomLayout.getVisibility() == View.GONE && binding.headerLayout.getVisibility() == View.GONE)
                {
                    clearChildFragments();
                    showMenuTab();
                }
                break;
            case NO_INTERNET_CONNECTION:
                clearChildFragments();
                break;
            case FAILED:
                clearChildFragments();
                break;
        }
    }

    private void showErrorState(AppEvent event)
    {
        // No internet sets retry count to 0 and hides the empty view; FAILED shows the empty view
        // and sets retry count to 8. Other events change nothing.
        switch (event)
        {
            case NO_INTERNET_CONNECTION:
                viewModel.setPendingCount(8);
                viewModel.setEmptyVisibility(View.GONE);
                viewModel.setRetryCount(0);
                break;
            case FAILED:

                viewModel.setEmptyVisibility(View.VISIBLE);
                viewModel.setPendingCount(8);
                viewModel.setRetryCount(8);
                break;
        }
    }

    private void setupTabs()
    {
        // The bound of 1 adds only the tab at position 0.
        for (int i = 0; i < 1; i++)
        {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(createTabView(i)));
        }
        try
        {
            // Any failure while reaching the tab strip's second child is swallowed.
            LinearLayout tabLayout = ((LinearLayout) binding.tabLayout.getChildAt(0));
            tabLayout.getChildAt(1).setClickable(false);
        } catch (Exception ex)
        {

        }

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                // Position 0 sets selectedTab to 3 only when the bottom layout and price container
                // are both gone; colors are updated for every selection.
                if (tab.getPosition() == 0)
                {
                    if (binding.bottomLayout.getVisibility() == View.GONE && binding.priceContainer.getVisibility() == View.GONE)
                    {
                        selectedTab = 3;
                    }
                } else if (tab.getPosition() == 1 && binding.bottomLayout.getVisibility() == View.GONE)
                {
                    binding.priceContainer.getVisibility();
                }
                updateTabColors(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }
        });


    }

    private View createTabView(int position)
    {
        View v = getLayoutInflater().inflate(R.layout.item_store_tab, null);
        TextView text = v.findViewById(R.id.tabTitle);
        ImageView image = v.findViewById(R.id.tabIcon);
        // Only positions 0 and 1 get a title and icon; any other position returns the blank
        // inflated layout.
        switch (position)
        {
            case 0:
                text.setText(R.string.menu_tab_title);
                image.setImageResource(R.drawable.ic_menu_tab_selected);
                break;
            case 1:
                text.setText(R.string.stores_tab_title);
                image.setImageResource(R.drawable.ic_stores_tab);
                break;
        }

        return v;
    }


    private void updateTabColors(int position)
    {
        try
        {
            // The selected tab gets the selected text color; tab 0 also swaps between its selected
            // and plain icons, while tab 1 keeps one icon and changes only color. Errors, such as
            // a tab with no custom view, are swallowed.
            for (int i = 0; i < binding.tabLayout.getTabCount(); i++)
            {
                View tabView = binding.tabLayout.getTabAt(i).getCustomView();
                TextView text = tabView.findViewById(R.id.tabTitle);
                ImageView image = tabView.findViewById(R.id.tabIcon);
                switch (i)
                {
                    case 0:
                        if (i == position)
                        {
                            text.setTextColor(getResources().getColor(R.color.tab_text_selected));
                            image.setImageResource(R.drawable.ic_menu_tab_selected);
                        } else
                        {
                            text.setTextColor(getResources().getColor(R.color.tab_text_unselected));
                            image.setImageResource(R.drawable.ic_menu_tab);
                        }
                        break;
                    case 1:
                        if (i == position)
                        {
                            text.setTextColor(getResources().getColor(R.color.tab_text_selected));
                            image.setImageResource(R.drawable.ic_stores_tab);
                        } else
                        {
                            text.setTextColor(getResources().getColor(R.color.tab_text_unselected));
                            image.setImageResource(R.drawable.ic_stores_tab);
                        }
                        break;
                }
            }
        } catch (Exception ex)
        {
        }
    }

    private void setTooltipListener()
    {
        // The customerCare view in the tooltip layout opens the location finder.
        tooltip.findViewById(R.id.customerCare).setOnClickListener(this::onFindLocationClick);
    }

    private void hideLoader()
    {
        // Stops and hides the shimmer only if it is running, so repeated calls are harmless.
        if (binding.shimmerLayout.isShimmerStarted())
        {
            binding.shimmerLayout.stopShimmer();
            binding.shimmerLayout.setVisibility(View.GONE);
        }
    }

}
