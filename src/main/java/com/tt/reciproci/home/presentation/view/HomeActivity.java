/*
 * Hosts the main screen: a single fragment container under a bottom navigation bar, plus a header
 * panel that can slide in and out. onCreate reads the launch extras and a stored shortcut tag,
 * injects dependencies and binds the layout, then navigateToFragment picks the first screen and
 * onNewIntent may replace it with a notification screen. Back presses are driven by two static
 * integers, backAction and navAction, which other screens set through the static setters;
 * backAction is checked first and everything else falls through to the navAction switch.
 * Bottom-nav taps arrive through Observer.update, and permission and activity results are
 * forwarded to the one registered permissionResults callback.
 */
package com.tt.reciproci.home.presentation.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.network.ConnectivityReceiverListener;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;
import com.tt.reciproci.core.util.others.HideBottomNavigation;
import com.tt.reciproci.core.util.permission.PermissionNotNowListener;
import com.tt.reciproci.home.data.remote.PaymentDetailsRemoteApi;
import com.tt.reciproci.more.view.BottomSheetPopUpFragment;
import com.tt.reciproci.order.past_order.presentation.view.fragment.FeedBackFragment;
import com.tt.reciproci.payment_gateway.presentation.view.fragment.SavedCardsFragment;

import address.view.AddressListFragment;
import address.view.AddressMapFragment;
import app.analytics.AnalyticsLogger;

import com.tt.reciproci.R;
import app.cart.CartFragment;
import app.coupon.view.CouponFragment;
import app.database2.DatabaseHolder;
import homeui.BottomNavObservable;
import homeui.HomeViewModel;

import app.location.LocationTracker;
import logging.Logger2;
import moremenu.MoreItemClickListener;
import navigation.NavigationTab;
import app.orderconfirm.OrderConfirmFragment;
import pastorder.detail.PastOrderDetailFragment;
import pastorder.detail.PastOrderFragment;
import permission.PermissionCallback;
import permission.PermissionHelper;
import app.storemap.AllStoreMapFragment;
import app.menu.presentation.AllStoreFragment;
import app.menu.presentation.AllStoreFragment2;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.Constants;
import app.util.FragmentTransactions;
import app.util.PrefsManager;
import app.util.SnackbarUtils;
import app.databinding2.ActivityHomeBinding;
import app.util3.ViewModelFactory;

import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Acts as an Observer of BottomNavObservable for tab taps, as the PermissionNotNowListener passed
 * to PermissionHelper, and as the HideBottomNavigation target whose hide and onClose show or hide
 * the header panel.
 */
public class HomeActivity extends AppCompatActivity implements Observer, PermissionNotNowListener, HideBottomNavigation {
    /**
     * Set in onCreate, so it always refers to the most recently created instance, not necessarily
     * the one on screen.
     */
    public static HomeActivity instance;
    /**
     * Static and not written in this class; showAddressDialog passes its current value to
     * CartFragment as "store_id".
     */
    public static int storeId;
    /**
     * Static listener that handleBackAction tells the feedback screen closed, but only for
     * navAction 45 with backAction 47; when null, no one is told.
     */
    public static FeedBackFragment.FeedbackListener feedbackListener;
    @Inject
    PaymentDetailsRemoteApi paymentDetailsApi;
    HomeViewModel homeViewModel;
    /**
     * Reset to 0 by popBackStack, openHomeFragment, onResume and the default back branch.
     */
    int navSelection = 0;
    public BottomNavObservable bottomNavObservable;
    @Inject
    @Named("HomeActivity")
    ViewModelFactory viewModelFactory;
    ConstraintLayout bottomSheetLayout;
    /**
     * The single receiver for location, camera and storage results; setPermissionCallback replaces
     * it, and while it is null every result is dropped.
     */
    permissionResults permissionCallback;
    private ActivityHomeBinding binding;
    /**
     * Static, so its value outlives this activity and is shared with every instance; it picks the
     * back behaviour in handleBackAction and the checked tab in onResume.
     */
    private static int navAction;
    /**
     * Static and checked before navAction in onBackPressed; several branches reset it to 0 after
     * one use so the next press goes by navAction.
     */
    private static int backAction;
    /**
     * Taken from the "source" int extra only when that key is present; otherwise it stays 0.
     */
    private int sourceId;
    /**
     * Read from preferences in onCreate, before setupKeyboardListener runs navigateToFragment,
     * which calls equalsIgnoreCase on it with no null check.
     */
    private String shortcutTag;
    /**
     * Starts as an empty string so navigateToFragment can compare it without a null check when the
     * "fragment_name" extra is absent; an empty name matches none of the named branches.
     */
    private String fragmentName = "";
    private String tag = getClass().getSimpleName();
    private PermissionHelper locationHelper = new PermissionHelper();
    /**
     * Null until setPendingSource or the coupon branch of navigateToFragment sets it; back
     * handling compares it with TAB_INDEX_MORE and TAB_INDEX_ORDERS, and null matches neither.
     */
    private Integer pendingSource;

    /**
     * Checks bottom-nav item 3 and then pops the top fragment; if checking the item throws, the
     * pop is skipped and the exception is only logged.
     */
    private void selectDefaultTab() {
        try {
            binding.bottomNav.getMenu().getItem(3).setChecked(true);
            popBackStack();
        } catch (ArrayIndexOutOfBoundsException e) {
            // The message is logged only when it is not null, but recordException always runs; the
            // same logging pattern appears in every catch block below.
            if (e.getMessage() != null) {
                Logger2.logError(HomeActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    // Back navigation depending on the current navigation action
    private synchronized void handleBackAction() {
        // Each navAction value maps to one action: pop the back stack, go to the store list,
        // toggle the More sheet, reopen the cart dialog, start another activity, or finish. For
        // example, navAction 9 reaches openHomeFragment, which shows AllStoreFragment2 and checks
        // item 1; any value not listed resets navSelection and also goes home.
        switch (navAction) {
            case 1:
                // The banner "from" extra is consumed here, so only the first back press after
                // arriving from that banner goes home; later presses pop instead.
                if (getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equalsIgnoreCase(Constants.BANNER_FOODIE)) {
                    getIntent().removeExtra("from");
                    openHomeFragment();
                } else {
                    popBackStack();
                }
                break;

            case 3:
                selectDefaultTab();
                break;

            case 4:
                // With pendingSource equal to TAB_INDEX_MORE, back reopens or closes the More
                // sheet instead of going home.
                if (pendingSource != null && pendingSource.equals(Constants.TAB_INDEX_MORE)) {
                    toggleMoreSheet();
                } else {
                    openHomeFragment();
                }
                break;

            case 5:
            case 6:
            case 8:
            case 11:
            case 12:
            case 13:
            case 15:
            case 17:
            case 22:
            case 23:
            case 27:
            case 31:
            case 32:
            case 44:
                popBackStack();
                break;

            case 7:
            case 9:
            case 10:
            case 16:
            case 18:
            case 20:
            case 24:
            case 29:
            case 33:
                openHomeFragment();
                break;

            case 14:
                // Screens reached from the Orders tab go back to the activity opened by
                // openLegacyHome; any other source just pops.
                if (pendingSource != null && pendingSource.equals(Constants.TAB_INDEX_ORDERS)) {
                    openLegacyHome();
                } else {
                    popBackStack();
                }
                break;

            case 19:
            case 26:
                if (pendingSource != null && pendingSource.equals(Constants.TAB_INDEX_MORE)) {
                    toggleMoreSheet();
                } else {
                    openHomeFragment();
                }
                break;

            case 21:
                // With navAction 21 a back press does nothing.
                break;

            case 25:
                // Reopens the cart dialog in address mode and pops the top entry.
                showAddressDialog();
                break;

            case 28:
                // Pops one entry while the back stack has any; with an empty stack the superclass
                // back handling runs.
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getSupportFragmentManager().popBackStack();
                } else {
                    super.onBackPressed();
                }
                break;

            case 38:
            case 39:
                openLegacyHome();
                break;

            case 40:
            case 41:
                openLegacyProfile();
                break;

            case 42:
                finish();
                break;

            case 45:
                // Both branches pop; the only difference is that feedbackListener hears
                // onFeedbackClosed(true) when backAction is 47.
                if (getBackAction() == 47) {
                    if (HomeActivity.feedbackListener != null) {
                        HomeActivity.feedbackListener.onFeedbackClosed(true);
                    }
                    popBackStack();
                } else {
                    popBackStack();
                }
                break;

            default:
                navSelection = 0;
                openHomeFragment();
                break;
        }

    }

    /**
     * Uses the fragment tagged with the "more" string as the sheet's state: if it is found and
     * visible it is removed, otherwise a new sheet is added under that tag. One call opens the
     * sheet and the next call closes it.
     */
    private void toggleMoreSheet() {
        BottomSheetPopUpFragment fragment = new BottomSheetPopUpFragment();
        BottomSheetPopUpFragment moreSheet = (BottomSheetPopUpFragment) getSupportFragmentManager().findFragmentByTag(getString(R.string.more));
        if (moreSheet != null && moreSheet.isVisible()) {
            if (getSupportFragmentManager().findFragmentByTag(getString(R.string.more)) != null)
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.sheet_enter, R.anim.sheet_exit).remove(getSupportFragmentManager().findFragmentByTag(getString(R.string.more))).commit();
        } else {
            fragment.setStyle(0, R.style.BottomSheetDialogTheme);
            // The sheet is added into fragment_container with a transaction rather than shown as a
            // dialog, so it sits on top of the current fragment in the same container.
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.sheet_enter, R.anim.sheet_exit).add(R.id.fragment_container, fragment, getString(R.string.more)).commit();
        }
    }

    /**
     * Called on every onResume, so each resume replaces the static connectivity listener with one
     * bound to this activity.
     */
    private void registerNetworkListener() {
        NetworkInfoBroadCast.setConnectivityListener(new ConnectivityReceiverListener() {
            @Override
            public void onConnectivityChanged(boolean connected) {
                // The reaction is delayed by Constants.PAGE_LIMIT milliseconds; the Handler uses
                // the looper of the thread that delivers the connectivity callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Snackbar snackbar = SnackbarUtils.snackbar;
                        // On reconnect an existing snackbar is dismissed, and the store list is
                        // reloaded only while navAction is 38. In every other case the no-internet
                        // snackbar is shown again only if there is still no active network, so
                        // being connected with no snackbar shows nothing.
                        if (snackbar != null && connected) {
                            snackbar.dismiss();
                            if (navAction == 38) {
                                FragmentTransactions.replaceFragment(HomeActivity.this, new AllStoreFragment2(), R.id.fragment_container, 3);
                            }
                        } else {
                            if (!AppUtils.hasActiveNetwork(ReciprociApp.getAppContext())) {
                                SnackbarUtils.showSnackbarAt(getResources().getString(R.string.no_internet), binding.coordinator);
                            }
                        }
                    }
                }, Constants.PAGE_LIMIT);
            }
        });
    }

    /**
     * Static so it can be called without an activity; it does nothing when DatabaseHolder has no
     * database.
     */
    public static void refreshData() {
        if (DatabaseHolder.getDatabase() != null) {
            DatabaseHolder.getDatabase().clearAllTables();
        }
    }

    /**
     * Makes the header container and the content container visible again; onClose does the
     * reverse.
     */
    @Override
    public void hide() {
        showLayout(bottomSheetLayout);
    }

    /**
     * Looks up the target activity class by name at runtime; if the class cannot be found, the
     * error is logged and this screen stays open. Unlike openLegacyProfile, this activity is not
     * finished.
     */
    private void openLegacyHome() {
        try {
            startActivity(new Intent(this, Class.forName("com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity")));
        } catch (ClassNotFoundException e) {
            if (e.getMessage() != null) {
                Logger2.logError(HomeActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Finishes this activity only after startActivity succeeds; a missing class leaves it open.
     */
    private void openLegacyProfile() {
        try {
            Intent intent = new Intent(this, Class.forName("com.lanvilor.clubapparel.profile.presentation.view.activity.ProfileActivity"));
            startActivity(intent);
            finish();
        } catch (ClassNotFoundException e) {
            if (e.getMessage() != null) {
                Logger2.logError(HomeActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static int getNavAction() {
        return navAction;
    }

    public static int getBackAction() {
        return backAction;
    }

    /**
     * Replaces the container with AllStoreFragment2 through FragmentTransactions (mode 3) and
     * checks bottom-nav item 1.
     */
    public void openHomeFragment() {
        navSelection = 0;
        FragmentTransactions.replaceFragment(this, new AllStoreFragment2(), R.id.fragment_container, 3);
        binding.bottomNav.getMenu().getItem(1).setChecked(true);
    }

    /**
     * Shows CartFragment as a dialog with source "address" and the static storeId, then pops the
     * top back-stack entry under it.
     */
    private void showAddressDialog() {
        CartFragment cartFragment = new CartFragment();
        Bundle bundle = new Bundle();
        bundle.putString("source", "address");
        bundle.putInt("store_id", storeId);
        cartFragment.setArguments(bundle);
        cartFragment.show(getSupportFragmentManager(), "add_photo_dialog_fragment");
        getSupportFragmentManager().popBackStack();
    }

    /**
     * Only one callback is kept; a later call replaces the earlier one.
     */
    public void setPermissionCallback(permissionResults permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    /**
     * Starts a 300 ms slide down by the layout's own height, but the layout and contentContainer
     * are set to GONE right away.
     */
    private void hideLayout(ConstraintLayout constraintLayout) {
        constraintLayout.clearAnimation();
        constraintLayout.animate().translationY(constraintLayout.getHeight()).setDuration(300);
        constraintLayout.setVisibility(View.GONE);
        binding.contentContainer.setVisibility(View.GONE);
    }

    /**
     * Slides back to translation 0 over 150 ms and makes both the layout and contentContainer
     * visible.
     */
    public void showLayout(ConstraintLayout constraintLayout) {
        constraintLayout.clearAnimation();
        constraintLayout.animate().translationY(0).setDuration(150);
        constraintLayout.setVisibility(View.VISIBLE);
        binding.contentContainer.setVisibility(View.VISIBLE);
    }

    private void setupKeyboardListener() {
        // Must assign bottomSheetLayout before onCreate calls hideLayout(bottomSheetLayout), or
        // that call gets null.
        bottomSheetLayout = binding.headerContainer;
        // The first screen is chosen here, before onCreate calls onNewIntent, so a notification
        // screen from onNewIntent replaces whatever this picks.
        navigateToFragment();
        binding.drawerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on every layout pass, measuring the visible window frame and the root view
                // height.
                Rect visibleFrame = new Rect();
                binding.drawerContainer.getWindowVisibleDisplayFrame(visibleFrame);
                int screenHeight = binding.drawerContainer.getRootView().getHeight();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 783 starts the location permission request through handleGpsRequest.
        if (requestCode == 783) {
            Logger2.log(tag, "RESULT_CODE_GPS_SETTING");
            handleGpsRequest(783);
        } else if (requestCode == 1) {
            // Code 1 with RESULT_OK starts location tracking and then asks for the contacts
            // permission (handleGpsRequest(4)); a cancel clears the saved location and reports
            // location as false.
            if (resultCode == Activity.RESULT_OK) {
                onLocationReady();
                handleGpsRequest(4);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                AppUtils2.saveLocation(null);
                if (permissionCallback != null) {
                    permissionCallback.onLocationResult(false);
                }
            }
        } else if (requestCode == Constants.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                notifyCameraResult(true);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancelled payment request still counts as success when the storage permission
                // is already held.
                if (PermissionHelper.hasStoragePermission(this)) {
                    notifyCameraResult(true);
                } else {
                    notifyCameraResult(false);
                }
            }
        } else if (requestCode == Constants.REQUEST_CODE_CART) {
            if (resultCode == Activity.RESULT_OK) {
                notifyStorageResult(true);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancelled cart request still counts as success when the contacts permission is
                // already held; the result is delivered as onStorageResult.
                if (PermissionHelper.hasContactsPermission(this)) {
                    notifyStorageResult(true);
                } else {
                    notifyStorageResult(false);
                }
            }
        }
    }

    /**
     * Null-guarded so results that arrive before any callback is registered are dropped without
     * error.
     */
    private void notifyStorageResult(boolean result) {
        if (permissionCallback != null) {
            permissionCallback.onStorageResult(result);
        }
    }

    private void notifyCameraResult(boolean result) {
        if (permissionCallback != null) {
            permissionCallback.onCameraResult(result);
        }
    }

    @Override
    public void onBackPressed() {
        // The checks are in order: backAction 4, 35, 29, 1 and 37, then the navAction switch. For
        // example, backAction 29 pops once and resets to 0, so the next press is decided by
        // navAction. backAction 35 is never reset here, so every press goes home while it stays
        // 35.
        if (getBackAction() == 4) {
            // Toggling the More sheet resets backAction, but the plain pop in the else branch
            // leaves backAction at 4.
            if (pendingSource != null && pendingSource.equals(Constants.TAB_INDEX_MORE)) {
                toggleMoreSheet();
                setBackAction(0);
            } else {
                popBackStack();
            }
        } else if (getBackAction() == 35) {
            openHomeFragment();
        } else if (getBackAction() == 29) {
            popBackStack();
            setBackAction(0);
        } else if (getBackAction() == 1) {
            // With backAction 1 and navAction 43, back reopens the cart as a dialog with
            // "CART_SNACKBAR" as both source and parent source, pops the top entry, and leaves
            // backAction at 1.
            if (getNavAction() == 43) {
                CartFragment cartFragment = new CartFragment();
                Bundle bundle = new Bundle();
                bundle.putString("source", "CART_SNACKBAR");
                bundle.putString("parentsource", "CART_SNACKBAR");
                cartFragment.setArguments(bundle);
                cartFragment.show(getSupportFragmentManager(), "add_photo_dialog_fragment");
                getSupportFragmentManager().popBackStack();
            } else {
                if (getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equalsIgnoreCase(Constants.BANNER_FOODIE)) {
                    getIntent().removeExtra("from");
                    openHomeFragment();
                    setBackAction(0);
                } else {
                    popBackStack();
                    setBackAction(0);
                }
            }
        } else if (getBackAction() == 37) {
            // Runs the navAction switch once and then resets backAction to 0.
            handleBackAction();
            setBackAction(0);
        } else if (getBackAction() == 37) {
            FragmentTransactions.replaceFragment(this, new PastOrderFragment(), R.id.fragment_container, 2);
            setBackAction(0);
        } else {
            // Any other backAction, including 0, goes to the navAction switch and is not reset.
            handleBackAction();
        }

    }

    /**
     * Static, so screens can set it with no reference to the activity; the value stays until the
     * next call.
     */
    public static void setNavAction(int navAction) {
        HomeActivity.navAction = navAction;
    }

    /**
     * The menu screens' names for setNavAction.
     */
    public static void setToolbarType(int navAction) {
        // Only forwards to setNavAction; there is no separate toolbar state.
        setNavAction(navAction);
    }

    /**
     * Same as setToolbarType: only writes navAction.
     */
    public static void setSelectedScreen(int navAction) {
        setNavAction(navAction);
    }

    /**
     * Static; onBackPressed reads it first, and several branches reset it to 0 after one use.
     */
    public static void setBackAction(int backAction) {
        HomeActivity.backAction = backAction;
    }

    /**
     * FragmentManager.popBackStack is asynchronous and does nothing when the back stack is empty;
     * navSelection is reset either way.
     */
    private void popBackStack() {
        navSelection = 0;
        getSupportFragmentManager().popBackStack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launch extras and the stored shortcut tag are read before setupKeyboardListener,
        // because navigateToFragment relies on them.
        if (getIntent().hasExtra("source")) {
            sourceId = getIntent().getIntExtra("source", 0);
        }
        shortcutTag = PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("SHORTCUT_TAG");
        if (getIntent().getStringExtra("fragment_name") != null) {
            fragmentName = getIntent().getStringExtra("fragment_name");
        }
        // Published as soon as the activity is created, before the layout is bound.
        instance = this;
        // Fills the @Inject fields; this must run before ViewModelProviders uses viewModelFactory
        // below.
        ReciprociApp.getInstance().getApiComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        bottomNavObservable = new BottomNavObservable(this);
        binding.setNavState(bottomNavObservable);
        // From here on, tab changes in BottomNavObservable reach update().
        bottomNavObservable.addObserver(this);
        setupKeyboardListener();
        setLightStatusBar(this);
        homeViewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);
        // The launch intent goes through the same notification handling as later intents, after
        // navigateToFragment has already placed a fragment.
        onNewIntent(getIntent());
        // The header panel starts hidden until hide() is called.
        hideLayout(bottomSheetLayout);

        try {
            // Tracks the tap only when "Notification" is true and "from_notification" equals
            // "PUSH". If "from_notification" is absent, the equals call throws a
            // NullPointerException, which is caught and logged below.
            if (getIntent().getExtras() != null && getIntent().getBooleanExtra("Notification", false) && getIntent().getExtras().getString("from_notification").equals("PUSH")) {
                AppUtils.trackNotificationClick(this, getIntent().getExtras().getString("feedbackUrl"),
                        getIntent().getExtras().getString("source"), getIntent().getIntExtra("CampaignId", 0));
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {

                Logger2.logError(HomeActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onClose() {
        // Hides the header container and the content container.
        hideLayout(bottomSheetLayout);
    }

    private void checkMenuItem(int position) {
        // Checks the menu item at the given index.
        binding.bottomNav.getMenu().getItem(position).setChecked(true);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Hides the keyboard on every notification, even one whose arg is not a NavigationTab.
        AppUtils.hideKeyboard(this);
        if (arg instanceof NavigationTab) {
            NavigationTab currentTab = (NavigationTab) arg;
            if (o instanceof BottomNavObservable) {
                if (arg != null) {
                    // HOME leaves for the activity opened by openLegacyHome and checks item 0,
                    // DINE shows the store list and checks item 1, and MORE toggles the sheet;
                    // PROFILE, DASHBOARD, STORE and MENU change nothing.
                    if (currentTab.equals(NavigationTab.HOME)) {
                        trackBottomNavClick(getString(R.string.home));
                        openLegacyHome();
                        checkMenuItem(0);
                    } else if (currentTab.equals(NavigationTab.DINE)) {
                        trackBottomNavClick(getString(R.string.dine));
                        FragmentTransactions.replaceFragment(HomeActivity.this, new AllStoreFragment2(), R.id.fragment_container, 3);
                        checkMenuItem(1);
                    } else if (currentTab.equals(NavigationTab.PROFILE) ||
                            currentTab.equals(NavigationTab.DASHBOARD) ||
                            currentTab.equals(NavigationTab.STORE) ||
                            currentTab.equals(NavigationTab.MENU)) {
                        // these tabs need no handling here
                    } else if (currentTab.equals(NavigationTab.MORE)) {
                        trackBottomNavClick(getString(R.string.more));
                        BottomSheetPopUpFragment moreBottomSheet = new BottomSheetPopUpFragment();
                        toggleMoreSheet();
                        moreBottomSheet.setItemClickCallback(MoreItemClickListener.INSTANCE);
                    }
                }
            }
        }
    }

    /**
     * Analytics errors are caught and logged so a failed event never breaks tab navigation.
     */
    private void trackBottomNavClick(String screenName) {
        try {
            AnalyticsLogger.logEvent(HomeActivity.this, "Bottom_Nav_Click", screenName);
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(HomeActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Logs the order event with the given source, order id and status, plus a fixed "YES" flag;
     * failures are only logged.
     */
    private void trackPushOrderClick(String source, String orderId, String status) {
        try {
            AnalyticsLogger.logOrderEvent(HomeActivity.this, "Push_Order_Click", orderId, status, source, "YES");
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(HomeActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers the connectivity listener against this activity, then dismisses a leftover
        // snackbar if the network is back.
        registerNetworkListener();
        if (AppUtils.hasActiveNetwork(ReciprociApp.getAppContext())) {
            Snackbar snackbar = SnackbarUtils.snackbar;
            if (snackbar != null) {
                snackbar.dismiss();
            }
        }
        navSelection = 0;
        Log.d(tag, "onResume called");

        // Picks the checked tab from navAction: 2 checks item 3, 4 checks item 2, and every other
        // value, including 0, checks item 1.
        if (navAction == 1) {
            checkMenuItem(1);
        } else if (navAction == 2) {
            checkMenuItem(3);
        } else if (navAction == 4) {
            checkMenuItem(2);
        } else if (navAction == 6) {
            checkMenuItem(1);
        } else if (navAction == 39) {
            checkMenuItem(1);
        } else if (navAction == 38) {
            checkMenuItem(1);
        }
        else {
            checkMenuItem(1);
        }

    }

    private void navigateToFragment() {

        // The store shortcut is applied first; the fragmentName chain below still runs after it,
        // but its fallback store list does not replace the shortcut's map.
        if (shortcutTag.equalsIgnoreCase("store_action")) {
            FragmentTransactions.replaceFragment(HomeActivity.this, new AllStoreMapFragment(), R.id.fragment_container, 3);
        }

        // Only one branch of this chain runs. For example, with an empty fragmentName and an empty
        // shortcut tag, the last branch shows AllStoreFragment; with shortcut tag "store_action"
        // and no fragment name, nothing in the chain runs and the map stays.
        if (fragmentName.equalsIgnoreCase("dine_action")) {


            // A banner launch with a positive brandOid opens AllStoreFragment filtered by that
            // brand; the int extra is widened to a long in the bundle.
            if (getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equalsIgnoreCase(Constants.BANNER_FOODIE) && getIntent().getIntExtra("brandOid", 0) > 0) {
                Bundle bundle = new Bundle();
                Fragment fragment = new AllStoreFragment();
                bundle.putString("from", getIntent().getStringExtra("from"));
                bundle.putLong("brandOid", getIntent().getIntExtra("brandOid", 0));
                fragment.setArguments(bundle);
                FragmentTransactions.replaceFragment(HomeActivity.this, fragment, R.id.fragment_container, 3);
            } else {
                // Without a usable brand, "from" is removed so later back handling does not treat
                // this launch as coming from the banner.
                getIntent().removeExtra("from");
                FragmentTransactions.replaceFragment(HomeActivity.this, new AllStoreFragment2(), R.id.fragment_container, 3);
            }

        } else if (fragmentName.equalsIgnoreCase("address_action")) {
            Fragment fragment = new AddressListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("from", "ProfileAddress");
            fragment.setArguments(bundle);
            FragmentTransactions.replaceFragment(HomeActivity.this, fragment, R.id.fragment_container, 3);
        } else if (fragmentName.equalsIgnoreCase("Manage_Payment")) {
            Fragment fragment = new SavedCardsFragment();
            Bundle bundle = new Bundle();
            // Copies the "Customer_id" extra into the "customer_id" argument; if the extra is
            // absent, the argument is null.
            bundle.putString("customer_id", getIntent().getStringExtra("Customer_id"));
            fragment.setArguments(bundle);
            FragmentTransactions.replaceFragment(HomeActivity.this, fragment, R.id.fragment_container, 3);
        } else if (fragmentName.equalsIgnoreCase("past_order_action")) {
            FragmentTransactions.replaceFragment(HomeActivity.this, new PastOrderFragment(), R.id.fragment_container, 2);
            // The past-orders screen uses mode 2 and clears any pending backAction.
            HomeActivity.setBackAction(0);

        } else if (fragmentName.equalsIgnoreCase("DINE_ORDER_CONFIRMATION")) {
            Fragment fragment = new OrderConfirmFragment();
            Bundle bundle = new Bundle();
            bundle.putString("source", "notificationList");
            bundle.putString("txnOid", getIntent().getStringExtra("txnOid"));
            fragment.setArguments(bundle);
            FragmentTransactions.replaceFragment(HomeActivity.this, fragment, R.id.fragment_container, 3);
        } else if (fragmentName.equalsIgnoreCase("DINE_ORDER_REFUND")) {
            Fragment fragment = new PastOrderDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("source", "notificationList");
            bundle.putString("txnOid", getIntent().getStringExtra("txnOid"));
            fragment.setArguments(bundle);
            FragmentTransactions.replaceFragment(HomeActivity.this, fragment, R.id.fragment_container, 2);
        } else if (fragmentName.equalsIgnoreCase("DINE_ORDER_FEEDBACK")) {
            Fragment fragment = new PastOrderDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("source", "notificationList");
            bundle.putString("txnOid", getIntent().getStringExtra("txnOid"));
            fragment.setArguments(bundle);
            FragmentTransactions.replaceFragment(HomeActivity.this, fragment, R.id.fragment_container, 2);
        } else if (fragmentName.equalsIgnoreCase("Add_Address")) {
            Fragment fragment = new AddressMapFragment();
            Bundle bundle = new Bundle();
            bundle.putString("from", "FindLocation");
            fragment.setArguments(bundle);
            FragmentTransactions.replaceFragment(HomeActivity.this, fragment, R.id.fragment_container, 2);
        } else if (fragmentName.equalsIgnoreCase(Constants.FRAGMENT_COUPON_DETAIL)) {

            Fragment fragment = new CouponFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(Constants.EXTRA_COUPON_CONTENT, getIntent().getParcelableArrayListExtra(Constants.EXTRA_COUPON_CONTENT));
            bundle.putInt(Constants.KEY_POSITION, getIntent().getIntExtra(Constants.KEY_POSITION, 0));
            bundle.putBoolean("from_ca", true);
            bundle.putBoolean("Notification", getIntent().getBooleanExtra("Notification", false));
            bundle.putInt("COUPON_ID", getIntent().getIntExtra("COUPON_ID", 0));
            // Records which screen opened the coupon, defaulting to 3 when the extra is missing;
            // back handling later compares this value with the tab constants.
            pendingSource = getIntent().getIntExtra(Constants.SCREEN_HOME, 3);
            fragment.setArguments(bundle);
            FragmentTransactions.replaceFragment(HomeActivity.this, fragment, R.id.fragment_container, 3);
        } else if (!shortcutTag.equalsIgnoreCase("store_action")) {
            FragmentTransactions.replaceFragment(HomeActivity.this, new AllStoreFragment(), R.id.fragment_container, 3);
        }
        // The shortcut tag is cleared in preferences after one use, so the next creation does not
        // reopen the store map; the field keeps its value for this instance.
        PrefsManager.getInstance(ReciprociApp.getAppContext()).putString("SHORTCUT_TAG", "");
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Because setIntent is not called, getIntent() elsewhere keeps returning the launch
        // intent, not this one.
        Bundle bundle = intent.getExtras();
        Fragment fragment = null;
        Bundle fragmentArgs = new Bundle();

        // Acts only when a non-null "type" extra is present; a type other than the three listed
        // leaves the current fragment in place.
        if (bundle != null && bundle.containsKey("type") && bundle.getString("type") != null) {
            String type = bundle.getString("type");
            fragmentArgs.putString("source", "fromNotification");

            switch (type) {

                case "DINE_ORDER_CONFIRMATION":
                    // Only order confirmations are tracked; refund and feedback taps are not.
                    trackPushOrderClick("DINE_ORDER_CONFIRMATION", bundle.getString("orderReferenceId"), bundle.getString("message"));
                    fragment = new OrderConfirmFragment();
                    fragmentArgs.putString("txnOid", bundle.getString("txnOid"));
                    break;

                case "DINE_ORDER_REFUND":
                    fragment = new PastOrderDetailFragment();
                    fragmentArgs.putString("txnOid", bundle.getString("txnOid"));
                    break;

                case "DINE_ORDER_FEEDBACK":
                    fragment = new PastOrderDetailFragment();
                    fragmentArgs.putString("txnOid", bundle.getString("txnOid"));
                    break;
            }


            if (fragment != null) {
                fragment.setArguments(fragmentArgs);
                // Uses commitAllowingStateLoss so the replace still commits if the intent arrives
                // after the activity state was saved; the fragment's simple class name is used as
                // its tag.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, fragment,
                                fragment.getClass().getSimpleName()).commitAllowingStateLoss();
            }
        }
    }

    private void setLightStatusBar(Activity activity) {
        // Light status-bar icons need API 23 or higher; older versions keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            // The flag is ORed in so the other system UI flags already set are kept.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            activity.getWindow().setStatusBarColor(Color.WHITE);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger2.log("PermissionUtils", "Request Code" + String.valueOf(requestCode));
        // Location and payment requests count as granted only when at least two results come back
        // and the first two are both granted. For example, a single GRANTED entry takes the denied
        // branch; on denial the helper gets the result with this activity as its not-now listener.
        if (requestCode == Constants.REQUEST_CODE_ADDRESS) {
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Logger2.log(tag, " Location PERMISSION_GRANTED");
                onLocationReady();
            } else {
                if (permissionCallback != null) {
                    permissionCallback.onLocationResult(false);
                }
                locationHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults, this);
            }
        }else if (requestCode == Constants.REQUEST_CODE_PAYMENT) {
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                notifyCameraResult(true);
            } else {
                notifyCameraResult(false);
                locationHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults, this);

            }
        } else if (requestCode == Constants.REQUEST_CODE_LOGIN) {
            // nothing to handle for this request
        } else if (requestCode == Constants.REQUEST_CODE_CART) {
            // A cart request needs only its first result granted; on denial only the helper is
            // called, and no false is sent from here.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                notifyStorageResult(true);
            } else {
                locationHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults, this);
            }
        }
    }


    /**
     * Starts a new LocationTracker on each call, but reports success only when GPS is on; with GPS
     * off the callback hears nothing.
     */
    public void onLocationReady() {
        new LocationTracker().start(this);
        if (permissionCallback != null && AppUtils2.isGpsEnabled(this)) {
            permissionCallback.onLocationResult(true);
        }
    }

    @Override
    public void onNotNow(final int requestCode) {
        if (permissionCallback != null) {
            if (requestCode == Constants.REQUEST_CODE_ADDRESS) {
                permissionCallback.onLocationResult(false);
            } else if (requestCode == Constants.REQUEST_CODE_PAYMENT) {
                permissionCallback.onCameraResult(false);
            } else if (requestCode == Constants.REQUEST_CODE_CART) {
                permissionCallback.onStorageResult(false);
            }
        }
    }


    /**
     * Read by the More and Orders checks in the back handling; null clears it.
     */
    public void setPendingSource(Integer source) {
        this.pendingSource = source;
    }

    /**
     * Code 4 asks for the contacts permission under REQUEST_CODE_CART and reports through
     * onStorageResult; code 783 asks for location under REQUEST_CODE_ADDRESS and calls
     * onLocationReady when granted. Any other code does nothing.
     */
    public void handleGpsRequest(int requestCode) {
        if (requestCode == 4) {
            locationHelper.requestContacts(HomeActivity.this, new PermissionCallback() {
                @Override
                public void onDenied() {
                    super.onDenied();
                    if (permissionCallback != null) {
                        permissionCallback.onStorageResult(false);
                    }
                }

                @Override
                public void onGranted(boolean alwaysGranted) {
                    super.onGranted(alwaysGranted);
                    if (permissionCallback != null) {
                        permissionCallback.onStorageResult(true);
                    }
                }
            }, true, Constants.REQUEST_CODE_CART);
        } else if (requestCode == 783) {
            locationHelper.requestLocation(HomeActivity.this, new PermissionCallback() {
                @Override
                public void onDenied() {
                    super.onDenied();
                    if (permissionCallback != null) {
                        permissionCallback.onLocationResult(false);
                    }
                }

                @Override
                public void onGranted(boolean alwaysGranted) {
                    super.onGranted(alwaysGranted);
                    Logger2.log(tag, "GPS ON PERMISSIONS");
                    onLocationReady();

                }
            }, true, Constants.REQUEST_CODE_ADDRESS);
        }
    }



    /**
     * Results are routed by request code: REQUEST_CODE_ADDRESS to onLocationResult,
     * REQUEST_CODE_PAYMENT to onCameraResult, and REQUEST_CODE_CART, or code 4 through
     * handleGpsRequest, to onStorageResult.
     */
    public interface permissionResults {
        void onLocationResult(boolean result);

        void onCameraResult(boolean result);

        void onStorageResult(boolean result);
    }

}
