/*
 * Shows a store's menu as a scrolling list with one tab per category, and keeps the list position
 * and the selected tab in step. The view model feeds two LiveData streams. handleMenuState takes
 * menu results and fills categoryTabs and menuItems, then builds the tabs. handleCouponState takes
 * messages, visibility states, reload events and coupon lists. onViewCreated reads the store
 * arguments, onResume rebuilds the list through initView, and the binding is kept after the view
 * is destroyed so onCreateView can return the same root. The MENU_FRAGMENT_UI argument selects a
 * menu-only mode with no tabs, header or scroll tracking, which reloads by store id instead of
 * location id.
 */
package app.menu.presentation;

import com.lanvilor.clubapparel.R;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import logging.Logger2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.others.HideBottomNavigation;
import com.tt.reciproci.core.util.others.LinearLayoutManagerWithSmoothScroller;
import com.tt.reciproci.core.util.others.ViewCallbackDelegate;
import com.tt.reciproci.home.presentation.view.HomeActivity;
import com.tt.reciproci.loyalty.data.datamodel.CouponTab;
import com.tt.reciproci.loyalty.presentation.view.adapter.ListCouponAdapter;
import com.tt.reciproci.order.core.CartSnackBar;
import com.tt.reciproci.order.menu.data.model.Category;
import com.tt.reciproci.order.menu.data.model.MenuDisplayModel;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.menu.data.model.SubCategory;
import com.tt.reciproci.order.stores.data.model.Store;

import app.util.AppEvent;
import app.util.AppUtils;
import app.util.EventWrapper;

import app.databinding2.ConstraintListBinding;

import app.adapter2.MenuAdapter;

import app.di.ApiResult;


import app.util3.ViewModelFactory;

import app.viewmodel.MenuResult;
import app.viewmodel.StoreMenuViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Fragment that shows in Menu and Ordering screen.
 */
public class MenuFragment extends Fragment implements View.OnClickListener,
        TabLayout.BaseOnTabSelectedListener, ViewCallbackDelegate {
    /**
     * Qualified as "DineFragment" and set by the inject call in onCreateView, just before it is
     * used to obtain the StoreMenuViewModel.
     */
    @Inject
    @Named("DineFragment")
    ViewModelFactory dineBinding;
    /**
     * Replaced by setupRecyclerView on every onResume; handleMenuState and
     * onRequestPermissionsResult use whichever instance is current.
     */
    MenuAdapter adapter;
    private ConstraintListBinding binding;
    private StoreMenuViewModel viewModel;
    /**
     * Comes from the store_data argument. It is passed to each new MenuAdapter and to setData, and
     * its name fills the sliding header card.
     */
    private Store store;
    private List<Store> storeList;
    /**
     * Comes from the MENU_FRAGMENT_UI argument. When true there are no tabs, no scroll listener
     * and no header card, the list starts from the empty menu, and reloads go by store id.
     */
    private boolean isMenuUi;
    /**
     * Set from the store's id in onViewCreated or by updateStoreId; a non-empty value makes
     * initView show the store area.
     */
    private String storeId;
    /**
     * Set when onCreateView reuses the kept binding and never cleared. Later views therefore skip
     * re-reading the arguments and never append the category tabs a second time.
     */
    private boolean recreated;
    /**
     * Keys are category names in tab order. Values are numeric strings, and onTabSelected subtracts
     * one from a value before passing it to smoothScrollToPosition.
     */
    LinkedHashMap<String, String> categoryTabs;
    LinearLayoutManagerWithSmoothScroller layoutManager;
    /**
     * Flat rows of the latest SUCCESS result, indexed like adapter positions. It is null until the
     * first SUCCESS, which the scroll code checks for.
     */
    List<MenuDisplayModel> menuItems;
    HideBottomNavigation bottomNavigation;
    ListCouponAdapter couponAdapter;
    /**
     * True while the top row is not fully visible, so the first tab is selected once on leaving
     * the top rather than on every scroll step.
     */
    boolean tabScrolled = false;

    private void dismissCartSnackBar() {
        // Passes false as the show flag for the footer bar; called from navigateToBack and from
        // onDestroy.
        CartSnackBar.INSTANCE.show(binding.footerLayout, false, 1, null,
                null, null);
    }

    private void hideHeaderAnimated() {
        // Slides the header card up by its own height with an accelerating curve. The animation
        // starts by itself, and showStoreName brings the card back to translation zero.
        binding.cardView.animate().
                translationY(-binding.cardView.getHeight())
                .setInterpolator(new AccelerateInterpolator(2));
    }

    // Handles the menu state emitted by the view model
    private void handleMenuState(ApiResult result) {
        // Null is what onPause posts into both streams, so it is ignored here.
        if (result == null) return;
        // The shimmer stops 500 ms after any non-null menu result, whatever its status.
        hideProgressDelayed();
        switch (result.status) {
            case SNACK_BAR: // Display a snack bar message
                AppUtils.showSnackbarMessage(binding.footerLayout, (String) result.data);
                break;

            case SUCCESS: // Successfully fetched menu result
                MenuResult menuResult = (MenuResult) result.data;
                // categoryTabs and menuItems must be set before setupTabs and the scroll listener
                // read them.
                categoryTabs = menuResult.getAttributes();
                menuItems = menuResult.getMenuDisplays();
                adapter.setData(menuResult, store);
                // Tabs are built only outside menu-only mode, only when there is at least one
                // category, and only on the first view, because setupTabs appends tabs without
                // clearing the old ones.
                if (!isMenuUi && categoryTabs != null && !categoryTabs.isEmpty() && !recreated)
                    setupTabs();
                break;

            default:
                // Handle other cases or do nothing
                break;
        }
    }

    // Handles UI events and coupon results emitted by the view model
    private void handleCouponState(ApiResult result) {
        if (result == null) return;
        switch (result.status) {
            case NO_INTERNET_CONNECTION: // Display a snack bar for no internet connection
                AppUtils.showSnackbarMessage(binding.footerLayout, (String) result.data);
                break;

            case HANDLE_COMMON_UI: // Handle common UI updates
                // result.code selects one of the visibility states 0 to 3 handled by
                // updateViewState, and result.data carries the optional error text.
                updateViewState(result.code, (String) result.data);
                break;

            case UI_HANDLING: // Handle specific UI handling for an event
                EventWrapper event = (EventWrapper) result.data;
                // The event type becomes a menu reload with a matching message; see handleUiState.
                handleUiState(event.getType());
                break;

            case SUCCESS_COUPONS: // Successfully fetched coupons
                // This is an unchecked cast, so for this status the payload must be a LiveData
                // holding coupon lists.
                observeCoupons((LiveData<List<CouponTab>>) result.data);
                Logger2.info("MenuFragment--", "SUCCESS_COUPONS");
                break;

            default:
                // Handle other cases or do nothing
                break;
        }
    }

    /**
     * Observes ViewModels
     */
    private void observeViewModel() {
        // Both subscriptions are made once, from onCreateView, and end with the fragment.
        viewModel.getResultEvents().observe(this, result -> handleMenuState(result));

        viewModel.getUiEvents().observe(this, result -> handleCouponState(result));
    }

    private void loadMenuItems() {
        // Outside menu-only mode the list starts from the cached menu until a SUCCESS result
        // replaces its data; menu-only mode starts from the empty menu.
        if (!isMenuUi)
            setupRecyclerView(viewModel.getCachedMenu().getMenuDisplays());
        else
            setupRecyclerView(viewModel.getEmptyMenu().getMenuDisplays());
    }

    private void showProgress() {
        if (!isMenuUi)
            viewModel.storeVisibility.setValue(View.VISIBLE);
    }

    private void scrollToCategory(String item) {
        // Tab indexes follow the LinkedHashMap's key order, which is the order setupTabs adds the
        // tabs in. A name that is not a key gives index -1.
        List<String> keys = new ArrayList<String>(categoryTabs.keySet());
        int postition = keys.indexOf(item);
        binding.tabLayout.setScrollPosition(postition, 0, true);
    }

    private void showStoreName() {
        // Called on every scroll step while the top row is not fully visible, so the name and the
        // slide-in are set again each time.
        viewModel.storeName.setValue(store.getStoreName());
        binding.cardView.setVisibility(View.VISIBLE);
        binding.cardView.animate().
                translationY(0).
                setInterpolator(new DecelerateInterpolator(2));
    }

    /**
     * Selects the tab of the category the item at the given position belongs to.
     */
    public void scrollToItemCategory(int postion) {
        // A postion past the end of menuItems (the scroll listener passes the item after the
        // first visible one, which is past the end when that one is the last) changes nothing.
        // Model types other than 101, 102 and 103 leave the tabs unchanged.
        if (menuItems == null || postion >= menuItems.size()) return;
        // modelType: 101 for category, 102 for subcategory, 103 for product
        if (101 == menuItems.get(postion).getModelType())
            scrollToCategory(new Gson().fromJson(menuItems.get(postion).getJsondata(),
                    Category.class).getCategoryName());
        else if (102 == menuItems.get(postion).getModelType())
            scrollToCategory(new Gson().fromJson(menuItems.get(postion).getJsondata(),
                    SubCategory.class).getCategoryName());
        else if (103 == menuItems.get(postion).getModelType())
            scrollToCategory(new Gson().fromJson(menuItems.get(postion).getJsondata(),
                    Product.class).getProductCategory());

    }

    /**
     * Updates the visibility flags of the view model for the given UI state.
     */
    public void updateViewState(int state, String message) {
        // HIDE is GONE rather than INVISIBLE, so hidden sections take no layout space.
        int HIDE = View.GONE;
        int SHOW = View.VISIBLE;
        // Example: onViewCreated passes 3, which leaves only the content area shown; a
        // HANDLE_COMMON_UI result with code 1 then also shows the list.
        if (state == 1) {
            // contentVisibility ends as SHOW in both branches of state 1, because the later call
            // wins. Only the menu-only branch also hides the error view.
            if (!isMenuUi) {
                viewModel.emptyVisibility.setValue(HIDE);
                viewModel.contentVisibility.setValue(HIDE);
                viewModel.closedVisibility.setValue(HIDE);
                viewModel.contentVisibility.setValue(SHOW);
                viewModel.noDataVisibility.setValue(HIDE);
                viewModel.listVisibility.setValue(SHOW);
            } else {
                viewModel.noDataVisibility.setValue(HIDE);
                viewModel.listVisibility.setValue(SHOW);
                viewModel.emptyVisibility.setValue(HIDE);
                viewModel.contentVisibility.setValue(SHOW);
                viewModel.errorVisibility.setValue(HIDE);
                viewModel.closedVisibility.setValue(HIDE);
            }
        }
        else if (state == 0) {
            viewModel.noDataVisibility.setValue(HIDE);
            // The message only decides between the error view and the content view. The text shown
            // is the failureMessage string, not the message itself.
            if (message != null && !TextUtils.isEmpty(message)) {
                viewModel.contentVisibility.setValue(HIDE);
                viewModel.errorVisibility.setValue(SHOW);
                viewModel.errorMessage.setValue(ReciprociApp.getAppContext().getResources().getString(R.string.failureMessage));
            } else {
                viewModel.contentVisibility.setValue(SHOW);
                viewModel.errorVisibility.setValue(HIDE);
            }
        }
        else if (state == 2) {
            viewModel.noDataVisibility.setValue(HIDE);
            viewModel.contentVisibility.setValue(HIDE);
            viewModel.emptyVisibility.setValue(HIDE);
            viewModel.closedVisibility.setValue(HIDE);
            viewModel.errorVisibility.setValue(HIDE);
            // State 2 hides every other status section and shows the disabled notice with the
            // menuDisabledMessage string.
            viewModel.disabledVisibility.setValue(SHOW);
            viewModel.disabledMessage.setValue(getString(R.string.menuDisabledMessage));
        }
        else if (state == 3) {
            // State 3 is the starting state set in onViewCreated. It shows the content container
            // and hides the list, the store area and every status view.
            viewModel.contentVisibility.setValue(SHOW);
            viewModel.listVisibility.setValue(HIDE);
            viewModel.emptyVisibility.setValue(HIDE);
            viewModel.errorVisibility.setValue(HIDE);
            viewModel.storeVisibility.setValue(HIDE);
            viewModel.closedVisibility.setValue(HIDE);
            viewModel.disabledVisibility.setValue(HIDE);
            viewModel.noDataVisibility.setValue(HIDE);
        }
    }

    public void setupTabs() {
        // Appends one tab per category in map order and removes no existing tab.
        binding.tabLayout.setSmoothScrollingEnabled(true);
        for (Map.Entry<String, String> entry : categoryTabs.entrySet()) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            // The tab text is the title-cased key, and onTabSelected uppercases it again to find the
            // key, so keys are expected in upper case. Example: key "DRINKS" with value "3" gives
            // tab "Drinks", and selecting that tab passes 2 to smoothScrollToPosition.
            tab.setText(AppUtils.toTitleCase(entry.getKey()));
            binding.tabLayout.addTab(tab);
        }
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The listener is set after the tabs are added, so selecting the first tab while they are
        // being added does not scroll the list.
        binding.tabLayout.setOnTabSelectedListener(this);
    }

    public void observeCoupons(LiveData<List<CouponTab>> data) {
        // Observation is tied to the fragment's lifecycle, and each new list replaces the
        // adapter's coupons.
        data.observe(this, new Observer<List<CouponTab>>() {
            @Override
            public void onChanged(@Nullable List<CouponTab> coupons) {
                Logger2.info("MenuFragment--", "List size == " + coupons.size());
                couponAdapter.setCoupons(coupons);
            }
        });
    }

    /**
     * Initialise views and other UI components
     */
    void initView() {
        // Creates a new adapter and layout manager on every call, and onResume calls this each
        // time.
        loadMenuItems();
        // Hands the store_list argument to the view model before any reload is triggered.
        viewModel.setStores(storeList);
        if (!isMenuUi) {
            binding.bannerIcon.setOnClickListener(this);
            binding.closeIcon.setOnClickListener(this);
            HomeActivity.setNavAction(6);
        } else binding.cardView.setVisibility(View.GONE);
        if (storeId != null && !TextUtils.isEmpty(storeId)) {
            showProgress();
        }
    }

    public void setupRecyclerView(List<MenuDisplayModel> items) {
        // The scroll listener reads this field rather than a captured copy, so it always queries
        // the newest layout manager.
        layoutManager = new LinearLayoutManagerWithSmoothScroller(getActivity());
        adapter = new MenuAdapter(items, store, this, binding.footerLayout, getActivity());
        binding.itemList.setLayoutManager(layoutManager);
        binding.itemList.setAdapter(adapter);
        // Scroll tracking exists only in the tabbed mode.
        if (!isMenuUi)
            addScrollListener();
    }

    public void addScrollListener() {
        binding.itemList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Returns -1 when no row is fully visible, so the > 0 test skips both that
                    // case and the top row.
                    int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    Logger2.debug("SCROLL_STATE_IDLE", "firstVisibleItemPosition--" + firstVisibleItemPosition);
                    if (firstVisibleItemPosition > 0)
                        scrollToItemCategory(firstVisibleItemPosition + 1);
                    int position = layoutManager.findLastCompletelyVisibleItemPosition();
                    // When the final row is fully visible the last tab is selected, overriding the
                    // choice made just above.
                    if (menuItems != null && !menuItems.isEmpty() &&
                            menuItems.size() - 1 == position && categoryTabs != null)
                        binding.tabLayout.setScrollPosition(categoryTabs.size() - 1, 0, true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The header appears and the first tab is selected once when the top row stops
                // being fully visible. Scrolling back to the top resets the flag and slides the
                // header away.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() > 0) {
                    showStoreName();
                    if (!tabScrolled) {
                        tabScrolled = true;
                        binding.tabLayout.setScrollPosition(0, 0, true);
                    }
                } else {
                    tabScrolled = false;
                    hideHeaderAnimated();
                }
            }
        });
    }

    void hideProgress() {
        // The check makes a second call do nothing once the shimmer has stopped.
        if (binding.shimmerLayout.isShimmerStarted())
            binding.shimmerLayout.stopShimmer();
    }

    public void navigateToBack() {
        dismissCartSnackBar();
        // Pops the back stack of the fragment manager this fragment was added through.
        getFragmentManager().popBackStack();
    }

    public void hideProgressDelayed() {
        // A Handler created without arguments uses the calling thread's looper, which is the main
        // thread here because results arrive through LiveData observers.
        new Handler().postDelayed(this::hideProgress, 500L);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The banner icon and the close icon both leave the screen the same way.
        if (id == R.id.bannerIcon) {
            navigateToBack();
        } else if (id == R.id.closeIcon) {
            navigateToBack();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // When the view is recreated from the back stack, the old binding and adapter are still
        // held. The same root is then returned without re-inflating, re-injecting or observing a
        // second time.
        if (binding != null && adapter != null) {
            recreated = true;
            adapter.notifyDataSetChanged();
            return binding.getRoot();
        }
        // attachToRoot is false because the container adds the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dine_fragment, container, false);
        // Fields must be injected here, before dineBinding is used on the next line.
        ReciprociApp.getInstance().getApiComponent().inject(this);
        viewModel = ViewModelProviders.of(this, dineBinding).get(StoreMenuViewModel.class);
        // Lets the layout's bindings follow the view model's LiveData values.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        // Runs once per fragment, since the reuse branch above returns before reaching it.
        observeViewModel();
        // The shimmer runs until hideProgressDelayed stops it after the first non-null menu
        // result.
        binding.shimmerLayout.startShimmer();
        HomeActivity.setNavAction(39);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // viewModel is null if no view was ever created, and both calls are skipped in that case.
        if (viewModel != null) {
            viewModel.disposeAll();
            dismissCartSnackBar();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            // Detaches the kept root from its old container so onCreateView can return it again; a
            // view that still has a parent cannot be added to another one.
            ViewGroup viewGroup = (ViewGroup) binding.getRoot().getParent();
            if (viewGroup != null)
                viewGroup.removeAllViews();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // postValue replaces both values with null on the main thread. Both handlers return on
        // null, so the last menu or coupon result is not handled again.
        viewModel.resultEvents.postValue(null);
        viewModel.uiEvents.postValue(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked.
        if (requestCode == 363 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The number to dial is read back from the adapter's stored query.
            String phoneNo = adapter.getQuery();
            if (phoneNo != null && !TextUtils.isEmpty(phoneNo)) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNo));
                // ACTION_CALL needs CALL_PHONE to be granted, so the permission is checked again
                // before the call is started.
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)
                    startActivity(intent);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // In tabbed mode the host's onClose is called on every resume.
        if (!isMenuUi)
            bottomNavigation.onClose();
        // Rotates the banner icon, which navigates back, by 180 degrees when the device language
        // is Arabic.
        if (AppUtils.getDeviceLanguage().equalsIgnoreCase("ar"))
            binding.bannerIcon.setRotation(180f);
        // Runs on every resume, so the list is rebuilt each time the fragment comes back to the
        // foreground.
        initView();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity must implement HideBottomNavigation, or this cast throws.
        bottomNavigation = (HideBottomNavigation) getActivity();
        // Starts from state 3 before any data arrives.
        updateViewState(3, null);
        // Arguments are read only for the first view; a reused view keeps the values already held.
        if (!recreated && getArguments() != null) {
            store = (Store) getArguments().getParcelable("store_data");
            storeList = getArguments().getParcelableArrayList("store_list");
            isMenuUi = getArguments().getBoolean("MENU_FRAGMENT_UI");
            // storeId stays null when the store or its id is missing, and initView then skips
            // showProgress.
            if (store != null && store.getStoreId() != null)
                storeId = "" + store.getStoreId();
        }
    }

    /**
     * The host switched stores while this fragment stayed attached: keep the new id for initView.
     */
    public void updateStoreId(String storeId) {
        this.storeId = storeId;
    }

    void handleUiState(AppEvent event) {
        // Each of the three events reloads the menu with its matching message string. Menu-only
        // mode loads by store id and the tabbed mode by location id, and any other event does
        // nothing.
        switch (event) {
            case SUCCESS:
                if (isMenuUi)
                    viewModel.loadMenuByStoreId(ReciprociApp.getAppContext().getResources().getString(R.string.successMessage));
                else viewModel.loadMenuByLocationId(ReciprociApp.getAppContext().getResources().getString(R.string.successMessage));
                break;

            case FAILED:
                if (isMenuUi)
                    viewModel.loadMenuByStoreId(ReciprociApp.getAppContext().getResources().getString(R.string.failureMessage));
                else viewModel.loadMenuByLocationId(ReciprociApp.getAppContext().getResources().getString(R.string.failureMessage));
                break;

            case NO_INTERNET_CONNECTION:
                if (isMenuUi)
                    viewModel.loadMenuByStoreId(ReciprociApp.getAppContext().getResources().getString(R.string.noInternetMessage));
                else viewModel.loadMenuByLocationId(ReciprociApp.getAppContext().getResources().getString(R.string.noInternetMessage));
                break;
        }
    }

    @Override
    public void onViewEvent(EventWrapper event) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A tab text that does not uppercase back to a key gives null, and requireNonNull then
        // throws NullPointerException. A non-numeric value makes parseInt throw
        // NumberFormatException.
        String position = categoryTabs.get(tab.getText().toString().toUpperCase());
        Objects.requireNonNull(position);
        binding.itemList.smoothScrollToPosition(Integer.parseInt(position) - 1);
    }
}
