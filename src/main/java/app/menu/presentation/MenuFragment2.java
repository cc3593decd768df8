/*
 * Shows a store's menu as a scrolling list driven by a view model. onCreateView inflates the
 * layout once and keeps the binding, so a fragment coming back from the back stack reuses the same
 * view. onViewCreated reads the store, brand id and source from the arguments, and setupView then
 * builds the list and asks the view model for store data. Results arrive on two observed streams:
 * data events fill the adapter, tabs and header, and UI events switch visibility flags held by the
 * view model. The isMenuFragmentUi flag picks between two variants of the screen, one with tabs
 * and a cart icon and one with a cart snackbar. Cart and filter callbacks, and a reload deferred
 * to the next scroll, all re-request the menu through updateStoreSelection, using the veg and egg
 * filters saved in preferences.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import logging.Logger2;

import com.google.android.material.tabs.TabLayout;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.common.CartFragmentCallBack;
import com.tt.reciproci.core.common.OnUpdateCallBack;
import com.tt.reciproci.core.util.others.HideBottomNavigation;
import com.tt.reciproci.core.util.others.LinearLayoutManagerWithSmoothScroller;
import com.tt.reciproci.core.util.others.ViewCallbackDelegate;
import com.tt.reciproci.home.presentation.view.HomeActivity;
import com.tt.reciproci.order.core.CartSnackBar;
import com.tt.reciproci.order.menu.data.model.MenuDisplayModel;
import com.tt.reciproci.order.menu.presentation.view.callbacks.FilterCallBack;
import com.tt.reciproci.order.stores.data.model.Store;

import app.util.AppEvent;
import app.util.AppUtils;
import app.util.Constants;
import app.util.EventWrapper;
import app.util.PrefsManager;

import app.databinding2.HomeBinding;

import app.adapter2.MenuAdapter2;

import app.cart.CartFragment;

import app.viewmodel.MenuResult;
import app.viewmodel.StoreMenuViewModel2;

import app.di.ApiResult;


import app.util3.ViewModelFactory;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Named;

public class MenuFragment2 extends Fragment implements View.OnClickListener,
        TabLayout.BaseOnTabSelectedListener, ViewCallbackDelegate, FilterCallBack, CartFragmentCallBack, OnUpdateCallBack {
    MenuAdapter2 adapter;
    /**
     * Maps an upper-case tab label to a one-based list position held as a string. Tabs are added
     * in the map's insertion order, and onTabSelected upper-cases the tab text to look up the
     * position.
     */
    LinkedHashMap<String, String> tabs;
    LinearLayoutManagerWithSmoothScroller layoutManager;
    List<MenuDisplayModel> menuItems;

    boolean isInitialized = false;
    /**
     * Set by a reload update and cleared by a cart change or a new view. While it is set, a
     * successful load does not reshow the cart snackbar.
     */
    boolean skipScrollUpdate = false;
    /**
     * Pending reload. onUpdate sets it, and the first scroll state change consumes it,
     * re-requesting the menu once.
     */
    boolean shouldReloadOnScroll = false;


    @Inject
    @Named("MenuFragment")
    ViewModelFactory viewModelFactory;

    private StoreMenuViewModel2 viewModel;
    private HomeBinding binding;
    private String storeId;
    private String source;
    private Store store;
    /**
     * True once onCreateView has returned a kept binding. It stops onViewCreated from reading the
     * arguments again and stops handleSuccess from adding tabs again.
     */
    private boolean viewRecreated;
    /**
     * Read from the MENU_FRAGMENT_UI argument. It selects the screen variant and which view model
     * menu source feeds the list.
     */
    private boolean isMenuFragmentUi;
    /**
     * Brand id from the arguments, and 0 when the argument is absent. It is used only on the
     * banner path when there is no store.
     */
    private long brandOid = 0;

    /**
     * The hosting activity, cast in onViewCreated. The host must implement HideBottomNavigation or
     * the cast throws.
     */
    HideBottomNavigation bottomNavigation;

    /**
     * Passes false as the show flag, where showCartSnackBar passes true. Called on back navigation
     * and on destroy.
     */
    private void hideCartSnackBar() {
        CartSnackBar.INSTANCE.showWithSource(binding.contentContainer, false, 1, null, null, null, this);
    }


    private static void ensureListLoaded(List list) {
        if (list != null) {
            list.size();
        }
    }

    /* ---------------- State Handling ---------------- */

    private void handleMenuState(ApiResult response) {
        // onPause posts null to both streams, so a cleared stream reaches here as null and is
        // ignored.
        if (response == null) return;
        // Every non-null data event hides the shimmer 500 ms later, whatever its status.
        scheduleShimmerHide();

        switch (response.status) {
            case SUCCESS:
                handleSuccess(response);
                break;

            case SNACK_BAR:
                AppUtils.showSnackbarMessage(
                        binding.contentContainer,
                        (String) response.data
                );
                break;

            case STORE_UPDATE:
                // The store may become null here. When the new store or its id is null, storeId
                // keeps its previous value.
                store = (Store) response.data;
                if (store != null && store.getStoreId() != null) {
                    storeId = store.getStoreId() + "";
                }
                break;
        }
    }

    private void handleSuccess(ApiResult response) {

        viewModel.toolbarTitleRes.setValue(View.GONE);

        MenuResult menuResult = (MenuResult) response.data;
        tabs = menuResult.getAttributes();
        menuItems = menuResult.getMenuDisplays();

        // The adapter is never null here, because setupView creates it before observeViewModel
        // registers this handler.
        adapter.setMenu(menuResult, store);

        PrefsManager prefs = PrefsManager.getInstance(ReciprociApp.getAppContext());

        Boolean globalDelivery = prefs.getNullableBoolean("GLOBAL_DELIVERY");

        // A missing GLOBAL_DELIVERY preference counts as true and hides the header. Only an
        // explicit false shows the message.
        if (globalDelivery == null || globalDelivery) {

            binding.headerLayout.setVisibility(View.GONE);

        } else {

            // Only the menu-fragment variant shows the header, but both variants set the message
            // text.
            if (isMenuFragmentUi) {
                binding.headerLayout.setVisibility(View.VISIBLE);
            }

            String msg = prefs.getString("GLOBAL_DELIVERY_MSG");
            binding.moreText.setText(msg);
        }

        if (isMenuFragmentUi && !skipScrollUpdate) {
            // Posted 100 ms later, after setMenu has given the adapter the new items. It is
            // skipped while skipScrollUpdate is set after a reload update.
            new Handler().postDelayed(this::showCartSnackBar, 100);
        }

        // Only the tabbed variant adds tabs, and only on a first view; a recreated view keeps the
        // tabs it already has.
        if (!isMenuFragmentUi && tabs != null && !tabs.isEmpty() && !viewRecreated) {
            addTabs();
        }
    }

    private void handleUiState(ApiResult response) {
        if (response == null) return;

        switch (response.status) {
            // There is no break after the log, so SUCCESS_COUPONS falls through into the
            // NO_STORE_FOUND branch and shows the state for the event's code.
            case SUCCESS_COUPONS:
                Logger2.log("MenuFragment--", "SUCCESS_COUPONS");
            case NO_STORE_FOUND:
                showViewState(response.code, (String) response.data);
                break;
            case HANDLE_COMMON_UI:
                showViewState(response.code, (String) response.data);
                break;
            case UI_HANDLING:
                // UI_HANDLING carries an EventWrapper whose type selects the message shown by
                // handleErrorState.
                EventWrapper event = (EventWrapper) response.data;
                handleErrorState(event.getType());
                break;
        }
    }

    private void observeViewModel() {
        viewModel.getCouponTabs().observe(this, MenuFragment2::ensureListLoaded);
        // Both streams are bound to the view lifecycle, so each new view registers its own
        // observers and they end with that view.
        viewModel.getDataEvents().observe(getViewLifecycleOwner(), this::handleMenuState);
        viewModel.getUiEvents().observe(getViewLifecycleOwner(), this::handleUiState);
    }


    /**
     * The tabbed variant lists items from the menu details, and the menu-fragment variant lists
     * items from the menu data.
     */
    private void loadMenuItems() {
        if (!isMenuFragmentUi) {
            setupRecyclerView(viewModel.getMenuDetails().getMenuDisplays());
        } else {
            setupRecyclerView(viewModel.getMenuData().getMenuDisplays());
        }
    }

    /**
     * Only the tabbed variant shows the loading spinner.
     */
    void showContent() {
        if (!isMenuFragmentUi) {
            viewModel.spinnerRes.setValue(View.VISIBLE);
        }
    }


    @Override
    public void onViewEvent(EventWrapper event) {
        // Only a START event is handled; it resumes the postponed enter transition.
        if (event.getType().equals(AppEvent.START)) {
            startPostponedEnterTransition();
        }


    }

    @Override
    public void onUpdate(String type) {
        // Matching is case-insensitive, and type must be non-null. ACTION_RELOAD does nothing
        // until the adapter exists; after that it defers the reload to the next scroll and keeps
        // the next success from reshowing the snackbar. ACTION_ADD_REMOVE only defers the reload.
        if (type.equalsIgnoreCase(Constants.ACTION_RELOAD)) {
            if (adapter != null) {
                skipScrollUpdate = true;
                shouldReloadOnScroll = true;
            }
        } else if (type.equalsIgnoreCase(Constants.ACTION_ADD_REMOVE)) {
            shouldReloadOnScroll = true;
        }
    }

    @Override
    public void onFilterChanged(boolean isVegSelected, boolean isEggSelected) {

        // The filters are saved before the request because later reloads read them back from
        // preferences. These key spellings must match the ones read in setupView, onCartChanged
        // and the scroll listener.
        PrefsManager filter = PrefsManager.getInstance(ReciprociApp.getAppContext());

        filter.putBoolean("IS_VEG_SELECED", isVegSelected);
        filter.putBoolean("IS_EGG_SELECTED", isEggSelected);

        viewModel.updateStoreSelection(
                storeId,
                isMenuFragmentUi,
                store,
                isVegSelected,
                isEggSelected,
                true
        );
    }

    // Switches the visible parts of the screen for the given state code.
    public void showViewState(int code, String arg) {

        // Code 1 shows the banner and wishlist flag and hides the menu and error parts. Code 0
        // shows the error title only when arg is non-empty. Code 2 shows the empty-menu message.
        // Code 3 is the reset used before loading: it sets every flag to GONE except
        // wishlistCount, which it sets VISIBLE. Any other code changes nothing.
        try {
            if (code == 1) {
                if (!isMenuFragmentUi) {
                    viewModel.errorRes.setValue(View.GONE);
                    viewModel.wishlistCount.setValue(View.GONE);
                    viewModel.menuRes.setValue(View.GONE);

                    viewModel.wishlistCount.setValue(View.VISIBLE);
                    viewModel.cartCount.setValue(View.GONE);

                    viewModel.bannerRes.setValue(View.VISIBLE);
                } else {

                    viewModel.cartCount.setValue(View.GONE);
                    viewModel.bannerRes.setValue(View.VISIBLE);

                    viewModel.errorRes.setValue(View.GONE);
                    viewModel.wishlistCount.setValue(View.VISIBLE);

                    viewModel.emptyRes.setValue(View.GONE);
                    viewModel.menuRes.setValue(View.GONE);
                }
            } else if (code == 0) {


                viewModel.cartCount.setValue(View.GONE);

                // Only whether arg is present matters; the title always uses the generic error
                // string.
                if (arg != null && !TextUtils.isEmpty(arg)) {

                    viewModel.wishlistCount.setValue(View.GONE);
                    viewModel.emptyRes.setValue(View.VISIBLE);

                    viewModel.titleText.setValue(ReciprociApp.getAppContext().getResources().getString(R.string.errorMessage));
                } else {
                    viewModel.wishlistCount.setValue(View.VISIBLE);
                    viewModel.emptyRes.setValue(View.GONE);
                }

            } else if (code == 2) {
                viewModel.cartCount.setValue(View.GONE);
                viewModel.wishlistCount.setValue(View.GONE);
                viewModel.errorRes.setValue(View.GONE);
                viewModel.menuRes.setValue(View.GONE);
                viewModel.emptyRes.setValue(View.VISIBLE);
                viewModel.titleText.setValue(ReciprociApp.getAppContext().getResources().getString(R.string.emptyMenuTitle));
                viewModel.iconRes.setValue(View.GONE);
                // getString here goes through the fragment, so the fragment must be attached. The
                // other strings come from the application context.
                viewModel.messageText.setValue(getString(R.string.emptyMenuDescription));
            } else if (code == 3) {
                viewModel.wishlistCount.setValue(View.VISIBLE);
                viewModel.bannerRes.setValue(View.GONE);
                viewModel.errorRes.setValue(View.GONE);
                viewModel.emptyRes.setValue(View.GONE);
                viewModel.spinnerRes.setValue(View.GONE);
                viewModel.menuRes.setValue(View.GONE);
                viewModel.iconRes.setValue(View.GONE);
                viewModel.cartCount.setValue(View.GONE);
            }
        } catch (Exception e) {

        }
    }


    /**
     * Adds one tab per map entry, labelled in title case. The selection listener is attached only
     * after all the tabs exist.
     */
    public void addTabs() {

        binding.tabLayout.setSmoothScrollingEnabled(true);

        for (Map.Entry<String, String> entry : tabs.entrySet()) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(AppUtils.toTitleCase(entry.getKey())));
        }

        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        binding.tabLayout.setOnTabSelectedListener(this);

    }

    public void showCartSnackBar() {

        // Shows only when the last load returned items. Before any load menuItems is null, so the
        // call from setupView on a first view shows nothing.
        if (menuItems != null && !menuItems.isEmpty()) {
            CartSnackBar.INSTANCE.showWithSource(binding.contentContainer, true, 1, null, null, null, this);
        }
    }

    void setupView() {

        // DELIVERY_TYPE is reset to DELIVERY each time the view is set up.
        PrefsManager.getInstance(ReciprociApp.getAppContext()).putString("DELIVERY_TYPE", "DELIVERY");
        showViewState(3, null);

        loadMenuItems();

        if (!isMenuFragmentUi) {
            binding.avatar.setOnClickListener(this);
            binding.cartIcon.setOnClickListener(this);

            HomeActivity.setNavAction(6);
        } else {
            showCartSnackBar();
            binding.cartCard.setVisibility(View.GONE);
        }

        // A non-empty storeId without a store (a null store update, or updateStoreId) takes the
        // no-store path below.
        if (storeId != null && !TextUtils.isEmpty(storeId) && store != null
                && !TextUtils.isEmpty(String.valueOf(store.getBrandOid()))) {
            // With a store, the menu-fragment variant refetches by the store's brand id, while the
            // tabbed variant hands over the store directly with the saved filters.
            if (isMenuFragmentUi) {
                viewModel.fetchStoreByLocation(store.getBrandOid(), isMenuFragmentUi);
            } else {
                viewModel.setStore(store, isMenuFragmentUi,
                        PrefsManager.getInstance(ReciprociApp.getAppContext()).getBoolean("IS_VEG_SELECED"),
                        PrefsManager.getInstance(ReciprociApp.getAppContext()).getBoolean("IS_EGG_SELECTED"));
            }

            showContent();

        } else {

            // source must be non-null when there is no storeId or store. brandOid is a long
            // narrowed to int, so values outside the int range wrap.
            if (source.equalsIgnoreCase(Constants.BANNER_FOODIE)) {
                viewModel.fetchStoreByLocation((int) brandOid, isMenuFragmentUi);
            } else {
                // With no store and a source other than the banner, the empty-menu state is shown.
                showViewState(2, null);
            }

        }

        // Observers are registered only after the adapter exists and the first request has been
        // made, so handleSuccess can rely on adapter.setMenu.
        observeViewModel();
    }


    @Override
    public void onCartChanged() {
        // Clears skipScrollUpdate so the reloaded menu reshows the snackbar, then reloads at once
        // rather than waiting for a scroll.
        skipScrollUpdate = false;
        viewModel.updateStoreSelection(
                storeId, isMenuFragmentUi, store, PrefsManager.getInstance(ReciprociApp.getAppContext()).getBoolean("IS_VEG_SELECED"),
                PrefsManager.getInstance(ReciprociApp.getAppContext()).getBoolean("IS_EGG_SELECTED"), true);
    }

    public void setupRecyclerView(List<MenuDisplayModel> attributes) {

        // Each call builds a new layout manager and adapter that replace the previous ones on the
        // list.
        layoutManager = new LinearLayoutManagerWithSmoothScroller(getActivity());
        binding.menuList.setLayoutManager(layoutManager);
        binding.menuList.setHasFixedSize(true);
        binding.menuList.setDrawingCacheEnabled(true);
        binding.menuList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Keeps up to 20 off-screen item views before they are recycled.
        binding.menuList.setItemViewCacheSize(20);
        ViewCompat.setNestedScrollingEnabled(binding.menuList, false);

        adapter = new MenuAdapter2(attributes, store, this, binding.contentContainer, getActivity());

        binding.menuList.setAdapter(adapter);

        addScrollListener();


    }


    public void addScrollListener() {
        // The listener reads the fragment's fields when it runs, so it sees flags set after it was
        // attached.
        binding.menuList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Any scroll state change consumes the flag, whether scrolling starts, settles or
                // stops. The flag is cleared before the request, so each pending update triggers
                // one reload.
                if (shouldReloadOnScroll) {
                    {
                        shouldReloadOnScroll = false;
                        viewModel.updateStoreSelection(storeId, isMenuFragmentUi, store,
                                PrefsManager.getInstance(ReciprociApp.getAppContext()).getBoolean("IS_VEG_SELECED"),
                                PrefsManager.getInstance(ReciprociApp.getAppContext()).getBoolean("IS_EGG_SELECTED"),
                                true);
                    }
                }
            }

        });
    }


    /**
     * Public entry for a new store id. store is left as it is, so the request pairs the new id
     * with the current store, which may be null. A null or empty id shows the empty-menu state.
     */
    public void updateStoreId(String storeId) {
        this.storeId = storeId;

        if (storeId != null && !TextUtils.isEmpty(storeId)) {

            viewModel.updateStoreSelection(storeId, isMenuFragmentUi, store, PrefsManager.getInstance(ReciprociApp.getAppContext()).getBoolean("IS_VEG_SELECED"),
                    PrefsManager.getInstance(ReciprociApp.getAppContext()).getBoolean("IS_EGG_SELECTED"), false);

            showContent();

        } else {
            showViewState(2, null);
        }

    }

    void hideShimmer() {
        // Stops only a running shimmer, so a second delayed hide does nothing after the first.
        if (binding.shimmer.isShimmerStarted())
            binding.shimmer.stopShimmer();
    }

    public void navigateToBack() {
        hideCartSnackBar();
        // The snackbar is hidden before this fragment is popped off the back stack.
        getFragmentManager().popBackStack();
    }

    public void scheduleShimmerHide() {
        // new Handler() binds to the calling thread's looper. That is the main thread when it is
        // called from a LiveData observer.
        new Handler().postDelayed(this::hideShimmer, 500);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backButton) {
            navigateToBack();
        } else if (v.getId() == R.id.backIcon) {
            navigateToBack();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // The binding outlives the view. When the fragment returns from the back stack, the old
        // root is returned, the adapter is refreshed, and viewRecreated tells onViewCreated to
        // keep the current state. adapter is non-null here because setupView ran on the first
        // view.
        if (binding != null) {
            viewRecreated = true;
            adapter.notifyDataSetChanged();
            return binding.getRoot();
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.menu_fragment, container, false);
        // Injection must come before the view model lookup, which uses viewModelFactory.
        ReciprociApp.getInstance().getApiComponent().inject(this);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(StoreMenuViewModel2.class);
        binding.setLifecycleOwner(this);
        binding.setHomeState(viewModel);
        binding.shimmer.startShimmer();

        HomeActivity.setBackAction(1);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // viewModel is null only when no view was ever created.
        if (viewModel != null) {
            viewModel.clearDisposables();
            hideCartSnackBar();

        }
        CartFragment.releaseMenu(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            // The root is kept for reuse, so it is detached from its parent here so that a later
            // onCreateView can add it to a container again.
            ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both streams are cleared with null, which the handlers ignore, so the last result is not
        // replayed to the observers of the next view.
        viewModel.uiEvents.postValue(null);
        viewModel.dataEvents.postValue(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only for request code 363 with the first permission granted, and then dials the
        // adapter's query as a tel: URI. CALL_PHONE is checked again before starting ACTION_CALL,
        // because that action needs the permission.
        if (requestCode == 363
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            String query = adapter.getQuery();
            if (query != null && !TextUtils.isEmpty(query)) {

                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + query));
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                        == PackageManager.PERMISSION_GRANTED) {
                    startActivity(intent);
                }

            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        bottomNavigation.onClose();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getActivity must be attached here, and the host must implement HideBottomNavigation.
        bottomNavigation = (HideBottomNavigation) getActivity();

        // Resets the visibility flags before the arguments are read.
        showViewState(3, null);
        // Arguments are read only on a first view. A recreated view keeps the current fields,
        // including any store set by STORE_UPDATE.
        if (!viewRecreated && getArguments() != null) {
            store = getArguments().getParcelable("store_data");
            isMenuFragmentUi = getArguments().getBoolean("MENU_FRAGMENT_UI");
            if (store != null && store.getStoreId() != null) {
                storeId = store.getStoreId() + "";

            }
            // getLong returns 0 when brandOid is missing.
            brandOid = getArguments().getLong("brandOid");
            source = getArguments().getString("from");
        }

        bottomNavigation.onClose();

        binding.headerLayout.setVisibility(View.GONE);

        // For Arabic, the avatar and cart icons are turned 180 degrees.
        if (AppUtils.getDeviceLanguage().equalsIgnoreCase("ar")) {
            binding.avatar.setRotation(180.0f);
            binding.cartIcon.setRotation(180.0f);
        }

        // Cleared before setupView, so the first success on a new view may show the snackbar.
        skipScrollUpdate = false;
        setupView();

        if (isMenuFragmentUi) {
            // A shared bar state of 1 makes the snackbar show once on arrival. Setting it back to
            // 0 stops later views from showing it again.
            if (CartSnackBar.getBarState() == 1) {

                showCartSnackBar();
                CartSnackBar.setBarState(0);

            }

        }
    }

    /**
     * Each branch acts only in the menu-fragment variant. SUCCESS shows the empty-menu title, the
     * other three pass a message to the view model, and any other event is ignored.
     */
    void handleErrorState(AppEvent appEvent) {
        switch (appEvent) {
            case SUCCESS:
                if (isMenuFragmentUi) {
                    viewModel.wishlistCount.setValue(View.GONE);
                    viewModel.emptyRes.setValue(View.VISIBLE);
                    viewModel.titleText.setValue(ReciprociApp.getAppContext().getResources().getString(R.string.emptyMenuTitle));
                }
                break;
            case FAILED:
                if (isMenuFragmentUi) {
                    viewModel.showMenuResult(ReciprociApp.getAppContext().getResources().getString(R.string.errorMessage));
                }
                break;

            case NO_INTERNET_CONNECTION:
                if (isMenuFragmentUi) {
                    viewModel.showMenuResult(ReciprociApp.getAppContext().getResources().getString(R.string.noInternetMessage));
                }
                break;

            case NO_STORE_FOUND:
                if (isMenuFragmentUi) {
                    viewModel.showMenuResult(ReciprociApp.getAppContext().getResources().getString(R.string.noStoreFoundMessage));
                }

                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // Example: if tabs maps BURGERS to "3", selecting the tab labelled Burgers scrolls to
        // position 2. An upper-cased label that is not a key makes requireNonNull throw, and a
        // non-numeric value makes parseInt throw.
        binding.menuList.smoothScrollToPosition(Integer.parseInt(Objects.requireNonNull(tabs.get(tab.getText().toString().toUpperCase()))) - 1);


    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
