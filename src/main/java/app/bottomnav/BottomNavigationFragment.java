/*
 * Shows a bottom navigation bar with a slide-up "more" panel and routes taps from both to other
 * screens. onCreateView inflates the layout and picks one of four menu resources from the
 * pending-notification flag and showFoodie. It then checks the bar item that matches the static
 * currentScreen set by newInstance. Bar taps go through mOnNavigationItemSelectedListener and
 * panel taps through onClick; both start activities from the stored context or the host activity.
 * The logout and missing-email prompts share the dialog callbacks onPositiveClick and
 * onNegativeClick, which emailNotUpdated tells apart. onStart registers a local broadcast receiver
 * and opens Realm, and onDetach undoes both.
 */
package app.bottomnav;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.about_us.presentation.view.activity.AboutUsActivity;
import com.lanvilor.clubapparel.brand.presentation.view.activity.AllBrand;
import com.lanvilor.clubapparel.core.callbacks.CaClickListener;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.faq.presentation.view.activity.FAQsActivity;
import com.lanvilor.clubapparel.home.model.request.InputLogoutRequestModel;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;
import com.lanvilor.clubapparel.home.presentation.view.activity.NotificationActivity;
import com.lanvilor.clubapparel.loginregistration.model.response.SendOtpModel;
import com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.ChangePwdActivity;
import com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.LaunchActivity;
import com.lanvilor.clubapparel.news.presentation.view.activity.NewsHomeActivity;
import com.lanvilor.clubapparel.profile.presentation.view.activity.ProfileActivity;
import com.lanvilor.clubapparel.rewards.presentation.activity.RewardsActivity;
import com.lanvilor.clubapparel.setting.presentation.view.activity.SettingActivity;
import com.lanvilor.clubapparel.store.presentation.view.activity.MapsMarkerActivity;
import com.lanvilor.clubapparel.store.presentation.view.activity.WriteToUsActivity;
import com.lanvilor.clubapparel.termsandcondotion.presentation.view.activity.TermsAndCondition;
import com.lanvilor.clubapparel.tierbenifitsupdate.presentation.view.activity.CustTierBenefitsActivityUpdate;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tt.reciproci.core.application.ReciprociApp;

import app.util.PrefsManager;

import logging.Logger2;

import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import analytics.EventOrigin;
import analytics.ProductEventLogger;
import analytics.ServiceErrorLogger;
import analytics.UserActionLogger;

import app.common.SharedPrefs;
import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.SessionErrorHandler;

import valrovo.db.BarcodeDatabaseHelper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import database.RealmServiceStore;

import network.retrofit.RetrofitProvider;

import ui.dialog.CustomDialog;

/**
 * Implements both click interfaces so the fragment itself is the listener for every panel view and
 * for the buttons of both dialogs it builds.
 */
public class BottomNavigationFragment extends Fragment implements View.OnClickListener, CaClickListener {
    /**
     * Static, so every instance shares it. newInstance writes it, and onCreateView and the "more"
     * toggle read it to choose which bar item to check by hand. The empty start value matches no
     * case, so nothing is checked by hand until a screen name is set.
     */
    private static String currentScreen = "";
    /**
     * Static and assigned in onCreateView, so it holds the bar of the most recently created view;
     * the item listener and updateNotificationIcon both act on it.
     */
    public static BottomNavigationView navigation;
    private LinearLayout moreMenuLayout;
    private ImageView notificationIcon;
    private Animation bottomUpAnimation;
    private Animation bottomDownAnimation;
    /**
     * Read from SharedPrefs in onCreateView. In the foodie menus the later tabs shift one index
     * up, for example Rewards is item 2 with foodie and item 1 without, so every index mapping
     * branches on this flag.
     */
    private boolean showFoodie = false;
    private boolean showGiftCard = false;
    /**
     * True after the email prompt is built and false after the logout prompt is built; the dialog
     * callbacks read it to tell which dialog the tap came from.
     */
    private boolean emailNotUpdated;
    /**
     * Set when opening the panel hid the store map's marker details card, so closing the panel can
     * show that card again even though it is now invisible.
     */
    private boolean storesMapHidden = false;
    /**
     * Set by newInstance before attachment, or by onAttach when the fragment was created another
     * way; intents, dialogs and preferences all use it.
     */
    private Context context;
    /**
     * Created and opened in onStart; realm is closed in onDetach, and the logout path deletes the
     * stored user only while realm is still open.
     */
    private RealmServiceStore userRepository;
    private Realm realm;
    /**
     * Kept so onNegativeClick can dismiss the logout prompt when its cancel button is tapped.
     */
    private CustomDialog logoutDialog;
    /**
     * Kept so onPositiveClick and onPause can dismiss the missing-email prompt.
     */
    private CustomDialog emailDialog;

    /**
     * Registered in onStart for the action string given there and unregistered in onDetach. Any
     * matching broadcast is treated as a new notification, whatever its extras.
     */
    private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The flag is written before the refresh because updateNotificationIcon reads it back
            // to choose the badge and the "more" icon.
            SharedPrefs.putAuthBoolean(getActivity(), "Th_Notofication", true);
            updateNotificationIcon();
        }
    };
    /**
     * Returns true for the dashboard, rewards, stores and brands items so the bar marks them
     * selected. The "more" item and any blocked or failing tap return false, which leaves the
     * selection as the code last set it.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            boolean result = false;
            try {
                // While the coach screen is showing or a redirect is pending, taps are ignored and
                // the item is not selected.
                if (HomeActivity.isCoachScreenActive() || AppUtils.isRedirectPending()) {
                    return false;
                }
                switch (item.getItemId()) {
                    case R.id.navigation_dashboard:
                        // Each tab logs its click first, under the "Home_Nav" action with the
                        // tab's localized label.
                        logNavigation(getString(R.string.home));
                        Intent intent = new Intent(context, HomeActivity.class);
                        if (getActivity() != null) getActivity().startActivity(intent);
                        result = true;
                        break;
                    case R.id.navigation_rewards:
                        logNavigation(getString(R.string.rewards));
                        hideMoreMenuIfVisible();
                        Intent rewardsIntent = new Intent(context, RewardsActivity.class);
                        // NEW_TASK with CLEAR_TOP reuses a RewardsActivity already in the task and
                        // drops the activities above it, instead of stacking another copy.
                        rewardsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if (getActivity() != null) getActivity().startActivity(rewardsIntent);
                        result = true;
                        break;
                    case R.id.navigation_stores:
                        // The stores slot opens the dining home screen when showFoodie is set,
                        // selecting its section through the "fragment_name" extra; otherwise it
                        // opens the store map.
                        if (showFoodie) {
                            logNavigation(getString(R.string.hungry));
                            if (getActivity() != null) {
                                Intent dineIntent = new Intent(context, com.tt.reciproci.home.presentation.view.HomeActivity.class);
                                dineIntent.putExtra("fragment_name", "dine_action");
                                getActivity().startActivity(dineIntent);
                            }
                        } else {
                            logNavigation(getString(R.string.stores));
                            if (getActivity() != null)
                                getActivity().startActivity(new Intent(context, MapsMarkerActivity.class));
                        }
                        result = true;
                        break;
                    case R.id.navigation_brands:
                        logNavigation(getString(R.string.brands));
                        // Logs a product event named "Brands_Clicked" with all eight detail fields
                        // empty, in addition to the navigation log above.
                        ProductEventLogger.logEvent(getActivity(), "Brands_Clicked", "", "", "", "", "", "", "", "");
                        hideMoreMenuIfVisible();
                        startActivityByClass(AllBrand.class);
                        result = true;
                        break;
                    case R.id.navigation_more:
                        logNavigation(getString(R.string.bottom_more));
                        // Index 4 is treated as the "more" item in every menu. The size check only
                        // guards against an empty menu, not against fewer than five items.
                        if (navigation.getMenu().size() > 0) navigation.getMenu().getItem(4).setChecked(true);
                        // Tapping "more" toggles the panel. When closing, the check moves back
                        // from "more" to the tab of the current screen. For example, "BRAND"
                        // without foodie re-checks item 2. Screen names not listed in this switch
                        // leave item 4 checked.
                        if (moreMenuLayout.getVisibility() == View.VISIBLE) {
                            moreMenuLayout.startAnimation(bottomDownAnimation);
                            moreMenuLayout.setVisibility(View.GONE);
                            switch (currentScreen) {
                                case "REWARDS":
                                    if (showFoodie) {
                                        if (navigation.getMenu().size() > 0)
                                            navigation.getMenu().getItem(2).setChecked(true);
                                    } else {
                                        if (navigation.getMenu().size() > 0)
                                            navigation.getMenu().getItem(1).setChecked(true);
                                    }
                                    break;
                                case "Home_Activity":
                                    if (navigation.getMenu().size() > 0)
                                        navigation.getMenu().getItem(0).setChecked(true);
                                    break;
                                case "STORES_F":
                                    if (showFoodie) {
                                        if (navigation.getMenu().size() > 0)
                                            navigation.getMenu().getItem(4).setChecked(true);
                                    } else {
                                        if (navigation.getMenu().size() > 0)
                                            navigation.getMenu().getItem(3).setChecked(true);
                                    }
                                    // Shows the marker details card again if it is already visible
                                    // or was hidden when the panel opened, then clears the record
                                    // so a later close does not show it again.
                                    if (MapsMarkerActivity.markerDetailsCard != null &&
                                            (MapsMarkerActivity.markerDetailsCard.getVisibility() == View.VISIBLE || storesMapHidden)) {
                                        MapsMarkerActivity.markerDetailsCard.setVisibility(View.VISIBLE);
                                        storesMapHidden = false;
                                    }
                                    break;
                                case "BRAND":
                                    if (showFoodie) {
                                        if (navigation.getMenu().size() > 0)
                                            navigation.getMenu().getItem(3).setChecked(true);
                                    } else {
                                        if (navigation.getMenu().size() > 0)
                                            navigation.getMenu().getItem(2).setChecked(true);
                                    }
                                    break;
                            }
                        } else {
                            // Opening the panel plays the slide-up animation before making it
                            // visible.
                            moreMenuLayout.startAnimation(bottomUpAnimation);
                            moreMenuLayout.setVisibility(View.VISIBLE);
                            // On the stores screen a visible marker card is made invisible while
                            // the panel is open, and storesMapHidden records this so the close
                            // branch restores it.
                            if (currentScreen.equals("STORES_F") && MapsMarkerActivity.markerDetailsCard != null &&
                                    MapsMarkerActivity.markerDetailsCard.getVisibility() == View.VISIBLE) {
                                MapsMarkerActivity.markerDetailsCard.setVisibility(View.INVISIBLE);
                                storesMapHidden = true;
                            }
                        }
                        // the checked item is set by hand, so the selection is not reported as handled
                        break;
                }
            } catch (Exception e) {
                // Any exception is logged locally and to Crashlytics. The result keeps whatever
                // value it had when the exception was thrown, false if no tab had finished.
                if (e.getMessage() != null) {
                    Logger2.logError(BottomNavigationFragment.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            return result;
        }

        // Plays the slide-down animation only when the panel is open, so tabs that call it do not
        // animate a panel that is already hidden.
        private void hideMoreMenuIfVisible() {
            try {
                if (moreMenuLayout.getVisibility() == View.VISIBLE) {
                    moreMenuLayout.startAnimation(bottomDownAnimation);
                    moreMenuLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    Logger2.logError(BottomNavigationFragment.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        // Logging failures are caught here so a logging error never stops the navigation that
        // follows.
        private void logNavigation(String navName) {
            try {
                UserActionLogger.logButtonClick(getActivity(), "Home_Nav", navName);
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    Logger2.logError(BottomNavigationFragment.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    };

    /**
     * The context is kept in a field and not in the arguments bundle. A fragment recreated by the
     * system through its empty constructor takes its context from onAttach, and currentScreen keeps
     * whatever value was set last.
     */
    public static BottomNavigationFragment newInstance(Context context, String screen) {
        // The context goes into an instance field and the screen name into a static field.
        // Creating a second fragment therefore changes the screen that earlier instances use on
        // their next view creation or panel toggle.
        BottomNavigationFragment fragment = new BottomNavigationFragment();
        currentScreen = screen;
        fragment.attachContext(context);
        return fragment;
    }

    private void attachContext(Context context) {
        this.context = context;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only fills the field when newInstance did not, so a context passed to newInstance takes
        // precedence over the one the fragment attaches to.
        if (this.context == null) this.context = context;
    }


    /**
     * Builds a single-button dialog with the given message and stores no reference to it. Nothing
     * is built when the fragment has no activity or the activity is finishing, and build errors
     * are logged.
     */
    private void showNoInternetDialog(String msg) {
        try {
            if (getActivity() != null && !getActivity().isFinishing()) {
                new CustomDialog.CustomDialogBuilder(context)
                        .setTitle(getResources().getString(R.string.no_internet_title))
                        .setMessage(msg)
                        .setCancelable(false)
                        .setSingleButtonText(getResources().getString(R.string.ok))
                        .build();
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(BottomNavigationFragment.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Builds the intent from the stored context but starts it through the host activity, so
     * nothing happens while detached. Only ProfileActivity gets the "PROFILE_SOURCE" extra set to
     * "Menu". Only IllegalStateException and NullPointerException are caught; other exceptions
     * reach the caller.
     */
    private void startActivityByClass(Class cls) {
        try {
            Intent intent = new Intent(context, cls);
            if (cls == ProfileActivity.class) intent.putExtra("PROFILE_SOURCE", "Menu");
            if (getActivity() != null) getActivity().startActivity(intent);
        } catch (IllegalStateException | NullPointerException e) {
            if (e.getMessage() != null) {
                Logger2.logError(BottomNavigationFragment.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void openWriteToUs() {
        // TextUtils.isEmpty is true for both null and an empty string, so a missing saved email
        // also shows the prompt instead of opening WriteToUsActivity.
        if (TextUtils.isEmpty(AppHelper.getStringPreference(context, "USER_EMAIL"))) {
            // The "update now" label is on the negative button and "not now" on the positive one,
            // so onNegativeClick opens the profile and onPositiveClick only dismisses.
            emailDialog = new CustomDialog.CustomDialogBuilder(context)
                    .setMessage(getString(R.string.email_not_updated_alert_message))
                    .setCancelable(false).setHasButtons(true)
                    .setClickListener(this)
                    .setNegativeText(getString(R.string.update_now))
                    .setPositiveText(getString(R.string.not_now))
                    .build();
            emailNotUpdated = true;
        } else {
            startActivityByClass(WriteToUsActivity.class);
        }
    }

    /**
     * Starts the gift card screen by class name through AppHelper, passing the currency in
     * "gcCurrencyCode" and "MORE" as the last argument. onClick always passes "INR".
     */
    private void openGiftCard(String currency) {
        Bundle bundle = new Bundle();
        bundle.putString("gcCurrencyCode", currency);
        AppHelper.startActivityWithExtras(getActivity(), "com.rp.giftcard.presentation.view.activity.GiftCardActivity", bundle, "MORE");
    }

    /**
     * clicked on positive button for show the alert
     */
    @Override
    public void onPositiveClick() {
        // The network check comes first for both dialogs. Offline, even the email prompt's "not
        // now" shows the no-internet dialog and leaves the prompt open.
        if (AppUtils.isNetworkConnected(context)) {
            if (emailNotUpdated) {
                emailDialog.dismiss();
            } else {
                try {
                    // The logout prompt's positive button starts the asynchronous logout call;
                    // local session data is cleared only in its response callback.
                    callLogoutApi();
                } catch (Exception e) {
                    if (e.getMessage() != null) {
                        Logger2.logError(BottomNavigationFragment.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        } else {
            if (context != null)
                showNoInternetDialog(context.getResources().getString(R.string.no_internet_conn));
        }
    }

    /**
     * clicked on negative button for show the alert
     */
    @Override
    public void onNegativeClick() {
        // On the email prompt the negative "update now" button closes the panel if it is open and
        // opens the profile. On the logout prompt it cancels by dismissing the dialog.
        if (emailNotUpdated) {
            if (moreMenuLayout != null && moreMenuLayout.getVisibility() == View.VISIBLE) {
                moreMenuLayout.startAnimation(bottomDownAnimation);
                moreMenuLayout.setVisibility(View.GONE);
            }
            startActivityByClass(ProfileActivity.class);
        } else {
            logoutDialog.dismiss();
        }
    }

    /**
     * show logout dialog
     */
    public void showLogoutDialog() {
        try {
            // The flag is cleared only after build returns, so if building throws, the callbacks
            // keep treating taps as coming from whichever dialog set the flag before.
            logoutDialog = new CustomDialog.CustomDialogBuilder(context)
                    .setTitle(getResources().getString(R.string.app_name))
                    .setMessage(getResources().getString(R.string.logout_msg))
                    .setCancelable(false).setHasButtons(true)
                    .setClickListener(this)
                    .setNegativeText(getResources().getString(R.string.cancel))
                    .setPositiveText(getResources().getString(R.string.logout))
                    .build();
            emailNotUpdated = false;
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(BottomNavigationFragment.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    @Override
    public void onClick(View v) {
        // Most panel buttons follow one pattern. If the host context is already the target screen,
        // the panel just closes; otherwise the target activity starts. Some targets also need a
        // network connection, and some add an enter and exit transition.
        switch (v.getId()) {
            case R.id.btnNews:
                if (context instanceof NewsHomeActivity) {
                    hideMoreMenu();
                } else {
                    if (AppUtils.isNetworkConnected(context)) {
                        startActivityByClass(NewsHomeActivity.class);
                        // The transition override applies only when the stored context is an
                        // AppCompatActivity; any other context starts the activity without it.
                        if (context instanceof AppCompatActivity) {
                            ((AppCompatActivity) context).overridePendingTransition(R.anim.enter_transition, R.anim.exit_transition);
                        }
                    } else {
                        if (context != null)
                            showNoInternetDialog(context.getResources().getString(R.string.no_internet_conn));
                    }
                }
                break;

            // About and Terms open without a network check, unlike News, FAQ, Settings, Write to
            // Us and Change Password.
            case R.id.btnAbout:
                if (context instanceof AboutUsActivity) {
                    hideMoreMenu();
                } else {
                    startActivityByClass(AboutUsActivity.class);
                    if (context instanceof AppCompatActivity) {
                        ((AppCompatActivity) context).overridePendingTransition(R.anim.enter_transition, R.anim.exit_transition);
                    }
                }
                break;

            case R.id.btn_view_benefits:
                if (context instanceof CustTierBenefitsActivityUpdate) {
                    hideMoreMenu();
                } else {
                    // Tier benefits open without a network check and without the custom
                    // transition.
                    startActivityByClass(CustTierBenefitsActivityUpdate.class);
                }
                break;

            case R.id.btnProfile:
                if (context instanceof ProfileActivity) {
                    hideMoreMenu();
                } else {
                    try {
                        Intent intent = new Intent(context, ProfileActivity.class);
                        // REORDER_TO_FRONT brings an existing ProfileActivity to the top of the
                        // task instead of creating another one; the source extra is set here
                        // because this path does not use startActivityByClass.
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        intent.putExtra("PROFILE_SOURCE", "Menu");
                        if (getActivity() != null) getActivity().startActivity(intent);
                    } catch (IllegalStateException | NullPointerException e) {
                        if (e.getMessage() != null) {
                            Logger2.logError(BottomNavigationFragment.class.getSimpleName(), e.getMessage());
                            FirebaseCrashlytics.getInstance().log(e.getMessage());
                        }
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
                break;

            case R.id.btnFaq:
                if (context instanceof FAQsActivity) {
                    hideMoreMenu();
                } else {
                    if (AppUtils.isNetworkConnected(context)) {
                        startActivityByClass(FAQsActivity.class);
                        if (context instanceof AppCompatActivity) {
                            ((AppCompatActivity) context).overridePendingTransition(R.anim.enter_transition, R.anim.exit_transition);
                        }
                    } else {
                        if (context != null)
                            showNoInternetDialog(context.getResources().getString(R.string.no_internet_conn));
                    }
                }
                break;

            case R.id.btnSetting:
                if (context instanceof SettingActivity) {
                    hideMoreMenu();
                } else {
                    if (AppUtils.isNetworkConnected(context)) {
                        startActivityByClass(SettingActivity.class);
                        if (context instanceof AppCompatActivity) {
                            ((AppCompatActivity) context).overridePendingTransition(R.anim.enter_transition, R.anim.exit_transition);
                        }
                    } else {
                        if (context != null)
                            showNoInternetDialog(context.getResources().getString(R.string.no_internet_conn));
                    }
                }
                break;

            case R.id.btnNotification:
            case R.id.notificationContainer:
                if (context instanceof NotificationActivity) {
                    hideMoreMenu();
                } else {
                    if (AppUtils.isNetworkConnected(context)) {
                        // The pending flag is cleared before the notification list opens, so the
                        // badge is gone when onResume refreshes the icon on return.
                        SharedPrefs.putAuthBoolean(context, "Th_Notofication", false);
                        Intent intent = new Intent(context, NotificationActivity.class);
                        // This uses the fragment's own startActivity instead of the host activity,
                        // and no exception is caught here.
                        startActivity(intent);
                    } else {
                        if (context != null)
                            showNoInternetDialog(context.getResources().getString(R.string.no_internet_conn));
                    }
                }
                break;

            // Opens the store map with no same-screen or network check; the intent is started from
            // the host activity.
            case R.id.btnStore:
                try {
                    if (getActivity() != null)
                        getActivity().startActivity(new Intent(context, MapsMarkerActivity.class));
                } catch (IllegalStateException | NullPointerException e) {
                    if (e.getMessage() != null) {
                        Logger2.logError(BottomNavigationFragment.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;

            case R.id.btnWriteUs:
                if (context instanceof WriteToUsActivity) {
                    hideMoreMenu();
                } else {
                    if (AppUtils.isNetworkConnected(context)) {
                        openWriteToUs();
                    } else {
                        if (context != null)
                            showNoInternetDialog(context.getResources().getString(R.string.no_internet_conn));
                    }
                }
                break;

            case R.id.btn_tnc:
                if (context instanceof TermsAndCondition) {
                    hideMoreMenu();
                } else {
                    startActivityByClass(TermsAndCondition.class);
                    if (context instanceof AppCompatActivity) {
                        ((AppCompatActivity) context).overridePendingTransition(R.anim.enter_transition, R.anim.exit_transition);
                    }
                }
                break;

            case R.id.btnLogout:
                // Only checks the network and shows the confirmation; the actual logout starts
                // from onPositiveClick.
                if (AppUtils.isNetworkConnected(context)) {
                    showLogoutDialog();
                } else {
                    if (context != null)
                        showNoInternetDialog(context.getResources().getString(R.string.no_internet_conn));
                }
                break;

            case R.id.lin_layout_more:
                // A tap on the panel's own background closes it; taps on its buttons are handled
                // by their own cases.
                hideMoreMenu();
                break;

            case R.id.btn_change_password:
                // The origin and its event are logged before the same-screen check, so they are
                // recorded even when the tap only closes the panel.
                EventOrigin.setOrigin("0");
                EventOrigin.logOriginEvent(getActivity(), "ChangePassword_TapChange");
                if (context instanceof ChangePwdActivity) {
                    hideMoreMenu();
                } else {
                    if (AppUtils.isNetworkConnected(context)) {
                        startActivityByClass(ChangePwdActivity.class);
                        if (context instanceof AppCompatActivity) {
                            ((AppCompatActivity) context).overridePendingTransition(R.anim.enter_transition, R.anim.exit_transition);
                        }
                    } else {
                        if (context != null)
                            showNoInternetDialog(context.getResources().getString(R.string.no_internet_conn));
                    }
                }
                break;

            case R.id.btn_fnb:
                // Opens the dining home screen without a "fragment_name" extra and without
                // catching start errors.
                Intent intent = new Intent(context, com.tt.reciproci.home.presentation.view.HomeActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_fnb_stores:
                try {
                    if (getActivity() != null)
                        getActivity().startActivity(new Intent(context, MapsMarkerActivity.class));
                } catch (IllegalStateException | NullPointerException e) {
                    if (e.getMessage() != null) {
                        Logger2.logError(BottomNavigationFragment.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;

            case R.id.btnGiftCard:
                openGiftCard("INR");
                break;

            case R.id.btnPastOrder:
                // Uses getContext() instead of the stored context, and asks the dining home screen
                // for its past orders section through the "fragment_name" extra.
                Intent pastOrderIntent = new Intent(getContext(), com.tt.reciproci.home.presentation.view.HomeActivity.class);
                pastOrderIntent.putExtra("fragment_name", "past_order_action");
                startActivity(pastOrderIntent);
                break;
        }
    }

    /**
     * Unlike hideMoreMenuIfVisible, plays the slide-down animation whether or not the panel is
     * open, and assumes onCreateView has set moreMenuLayout.
     */
    private void hideMoreMenu() {
        moreMenuLayout.startAnimation(bottomDownAnimation);
        moreMenuLayout.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The app locale is applied before inflation, so the layout's strings and the tab labels
        // resolve in that locale.
        AppHelper.applyAppLocale(getActivity());
        View view = inflater.inflate(R.layout.bottom_navigation, container, false);

        // Both animations are loaded once per view and reused for every open and close of the
        // panel.
        bottomUpAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_up);
        bottomDownAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_down);

        notificationIcon = view.findViewById(R.id.img_vw_notification_icons);
        moreMenuLayout = view.findViewById(R.id.lin_layout_more);
        moreMenuLayout.setOnClickListener(this);
        // Every panel control is registered here. Ids without a case in onClick, such as
        // tvSavedCards, are accepted and then ignored.
        view.findViewById(R.id.btnNews).setOnClickListener(this);
        view.findViewById(R.id.btnAbout).setOnClickListener(this);
        view.findViewById(R.id.btnProfile).setOnClickListener(this);
        view.findViewById(R.id.btn_view_benefits).setOnClickListener(this);
        view.findViewById(R.id.btnFaq).setOnClickListener(this);
        view.findViewById(R.id.btnSetting).setOnClickListener(this);
        view.findViewById(R.id.btnNotification).setOnClickListener(this);
        view.findViewById(R.id.notificationContainer).setOnClickListener(this);
        view.findViewById(R.id.btnStore).setOnClickListener(this);
        view.findViewById(R.id.btn_tnc).setOnClickListener(this);
        view.findViewById(R.id.btn_fnb).setOnClickListener(this);
        view.findViewById(R.id.btn_change_password).setOnClickListener(this);
        view.findViewById(R.id.btnWriteUs).setOnClickListener(this);
        view.findViewById(R.id.btnLogout).setOnClickListener(this);
        view.findViewById(R.id.tvSavedCards).setOnClickListener(this);
        view.findViewById(R.id.btnGiftCard).setOnClickListener(this);
        view.findViewById(R.id.btn_my_online_orders).setOnClickListener(this);
        view.findViewById(R.id.btn_th_faq).setOnClickListener(this);
        view.findViewById(R.id.btn_fnb_news).setOnClickListener(this);
        view.findViewById(R.id.btn_fnb_stores).setOnClickListener(this);
        view.findViewById(R.id.btn_my_address).setOnClickListener(this);
        view.findViewById(R.id.btnPastOrder).setOnClickListener(this);
        // Reassigns the shared static bar. A null tint list makes the bar draw its icons in their
        // own colors.
        navigation = view.findViewById(R.id.bottom_navigation);
        navigation.setItemIconTintList(null);

        // The listener is attached before the menu is inflated, and inflating the menu does not
        // fire item selections through it.
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        showFoodie = SharedPrefs.getAuthBoolean(getActivity(), "SHOW_FOODIE");
        showGiftCard = SharedPrefs.getAuthBoolean(getActivity(), "SHOW_GIFT_CARD");

        // Despite its name, btnFnb refers to the btnStore view; it shows the more_stores text only
        // when a foodie menu is inflated.
        Button btnFnb = view.findViewById(R.id.btnStore);
        Button btnGiftCard = view.findViewById(R.id.btnGiftCard);
        View giftCardView = view.findViewById(R.id.giftCardView);
        try {
            // The menu passed to navigation.inflateMenu is chosen from two flags, the pending-notification
            // flag and showFoodie. That gives four resources, and the index mappings in this class
            // assume their item order.
            if (getActivity() != null &&
                    SharedPrefs.getAuthBoolean(getActivity(), "Th_Notofication")) {
                if (showFoodie) {
                    navigation.inflateMenu(R.menu.bottom_nav_notification_foodie);
                    btnFnb.setText(getString(R.string.more_stores));
                    btnFnb.setVisibility(View.VISIBLE);
                    view.findViewById(R.id.vwStore).setVisibility(View.VISIBLE);
                } else {
                    navigation.inflateMenu(R.menu.bottom_nav_notification);
                    btnFnb.setVisibility(View.GONE);
                    view.findViewById(R.id.vwStore).setVisibility(View.GONE);
                }
            } else {
                if (showFoodie) {
                    navigation.inflateMenu(R.menu.bottom_navigation);
                    btnFnb.setText(getString(R.string.more_stores));
                    btnFnb.setVisibility(View.VISIBLE);
                    view.findViewById(R.id.vwStore).setVisibility(View.VISIBLE);
                } else {
                    navigation.inflateMenu(R.menu.bottom_navigation_new);
                    btnFnb.setVisibility(View.GONE);
                    view.findViewById(R.id.vwStore).setVisibility(View.GONE);
                }
            }

            // Gift card controls depend only on their own saved flag, not on the menu that was
            // chosen above.
            if (showGiftCard) {
                btnGiftCard.setVisibility(View.VISIBLE);
                giftCardView.setVisibility(View.VISIBLE);
            } else {
                btnGiftCard.setVisibility(View.GONE);
                giftCardView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(BottomNavigationFragment.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Checks the bar item for the screen that hosts this fragment. For example, "FAQ" checks
        // item 4, and "REWARDS" checks item 2 with foodie or item 1 without. Unknown names leave
        // the bar's default selection.
        if (currentScreen != null) {
            switch (currentScreen) {
                case "Change_password":
                case "ABOUT_US":
                case "SETTING":
                case "UPCOMING_EVENTS":
                case "FAQ":
                case "NEWS":
                case "TAndC":
                case "WRITE_TO_US":
                case "Notification":
                case "CustTier_Benefits":
                    if (navigation.getMenu().size() > 0) navigation.getMenu().getItem(4).setChecked(true);
                    break;

                case "NotificationItemAdapter":
                case "TRANSACTION":
                case "REWARDS":
                    try {
                        if (showFoodie) {
                            if (navigation.getMenu().size() > 0)
                                navigation.getMenu().getItem(2).setChecked(true);
                        } else {
                            if (navigation.getMenu().size() > 0)
                                navigation.getMenu().getItem(1).setChecked(true);
                        }
                    } catch (Exception e) {
                        if (e.getMessage() != null) {
                            Logger2.logError(BottomNavigationFragment.class.getSimpleName(), e.getMessage());
                            FirebaseCrashlytics.getInstance().log(e.getMessage());
                        }
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    break;


                case "STORES":
                case "STORES_F":
                    try {
                        if (showFoodie) {
                            if (navigation.getMenu().size() > 0)
                                navigation.getMenu().getItem(4).setChecked(true);
                        } else {
                            if (navigation.getMenu().size() > 0)
                                navigation.getMenu().getItem(3).setChecked(true);
                        }
                    } catch (Exception e) {
                        if (e.getMessage() != null) {
                            Logger2.logError(BottomNavigationFragment.class.getSimpleName(), e.getMessage());
                            FirebaseCrashlytics.getInstance().log(e.getMessage());
                        }
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    break;

                // Feedback shares the Brands slot, index 3 with foodie and 2 without.
                case "Feedback":
                    try {
                        if (showFoodie) {
                            if (navigation.getMenu().size() > 0)
                                navigation.getMenu().getItem(3).setChecked(true);
                        } else {
                            if (navigation.getMenu().size() > 0)
                                navigation.getMenu().getItem(2).setChecked(true);
                        }
                    } catch (Exception e) {
                        if (e.getMessage() != null) {
                            Logger2.logError(BottomNavigationFragment.class.getSimpleName(), e.getMessage());
                            FirebaseCrashlytics.getInstance().log(e.getMessage());
                        }
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    break;

                case "BRAND":
                    try {
                        if (showFoodie) {
                            if (navigation.getMenu().size() > 0)
                                navigation.getMenu().getItem(3).setChecked(true);
                        } else {
                            if (navigation.getMenu().size() > 0)
                                navigation.getMenu().getItem(2).setChecked(true);
                        }
                    } catch (Exception e) {
                        if (e.getMessage() != null) {
                            Logger2.logError(BottomNavigationFragment.class.getSimpleName(), e.getMessage());
                            FirebaseCrashlytics.getInstance().log(e.getMessage());
                        }
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    break;
            }
        }

        return view;
    }

    @Override
    public void onDetach() {
        // Undoes what onStart set up: the receiver is unregistered with the same context it was
        // registered with, and realm is closed only if it is open.
        super.onDetach();
        if (context != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(notificationReceiver);
        }
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the email prompt is dismissed when the fragment pauses; the logout prompt stays
        // until one of its buttons is tapped.
        if (emailDialog != null)
            emailDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume picks up a flag cleared by the notification screen or set by a
        // broadcast that arrived while paused.
        updateNotificationIcon();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (context != null) {
            // Registration uses the stored context, so nothing is registered or opened when
            // context is null.
            LocalBroadcastManager.getInstance(context).registerReceiver(
                    notificationReceiver, new IntentFilter("com.lanvilor.clubapparel.FirebaseMessagingService")
            );
            // Refreshes the icon after registering, so the badge reflects the saved flag even if
            // no broadcast arrives.
            updateNotificationIcon();
            try {
                // The repository and Realm are opened on each start and closed in onDetach. If
                // opening fails, realm keeps its previous value.
                userRepository = new RealmServiceStore(context);
                realm = userRepository.openRealm(context);
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    Logger2.logError(BottomNavigationFragment.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Logout api call
     */
    private void callLogoutApi() {
        // Sends the filtered country and city, the upper-cased language code, the device id, the
        // auth token and the app version. The body carries the device token read under the key
        // held in R.string.device_token. enqueue runs the call in the background and delivers the
        // callback later.
        APIInterface apiInterface = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
        apiInterface.getLogoutservice(
                AppUtils.filterArabic(SharedPrefs.getAuthString(context, "COUNTRY")),
                AppUtils.filterArabic(SharedPrefs.getAuthString(context, "CITY")),
                AppHelper.getLanguageCode().toUpperCase(),
                SharedPrefs.getAuthString(context, "DEVICE_ID"),
                SharedPrefs.getAuthString(context, "AUTH_TOKEN"),
                AppUtils.getAppVersionName(context), new InputLogoutRequestModel(
                        SharedPrefs.getAuthString(context, getString(R.string.device_token)))
        ).enqueue(new Callback<SendOtpModel>() {
            @Override
            public void onResponse(Call<SendOtpModel> call, Response<SendOtpModel> response) {
                // Statuses 200, 401, 403 and 500 all end the session on the device. Any other
                // status keeps the user logged in, shows the response message and hands the code
                // to SessionErrorHandler.
                if (response.code() == 200 || response.code() == 401 || response.code() == 403 ||
                        response.code() == 500) {
                    // Clears the login flag, token, points, tier, user id, names, email, phone,
                    // profile completion and saved location, so the next launch starts signed out.
                    AppHelper.saveBooleanPreference("IS_LOGGED_IN", false, context);
                    SharedPrefs.removeAuthInt(context, "AUTH_TOKEN");
                    SharedPrefs.removeUserPointWorth(context, "TOTAL_POINT");
                    SharedPrefs.removeUserPointWorth(context, "POINT_CUSTOMER_TIER");
                    SharedPrefs.removeCustomerUserId(context, "USER_ID_PREF");
                    SharedPrefs.putUserPointWorth(context, "CUSTOMER_FIRST_NAME", "");
                    AppHelper.saveStringPreference(context, "USER_NAME", "");
                    AppHelper.saveStringPreference(context, "USER_EMAIL", "");
                    AppHelper.saveStringPreference(context, "NUMBER_WITH_CODE", "");
                    PrefsManager.getInstance(ReciprociApp.getAppContext())
                            .putString("profileCompleted", "");
                    SharedPrefs.clearLocation(context);
                    // try-with-resources closes the barcode helper after resetting its table. A
                    // failure there is logged and the rest of the logout still runs.
                    try (BarcodeDatabaseHelper databaseHelper = new BarcodeDatabaseHelper(context)) {
                        databaseHelper.resetTable();
                    } catch (Exception e) {
                        if (e.getMessage() != null) {
                            Logger2.logError(BottomNavigationFragment.class.getSimpleName(), e.getMessage());
                            FirebaseCrashlytics.getInstance().log(e.getMessage());
                        }
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    com.tt.reciproci.home.presentation.view.HomeActivity.refreshData();
                    // The stored user is deleted only while the Realm opened in onStart is still
                    // open. The number used is read from preferences that the steps above do not
                    // clear.
                    if (realm != null && !realm.isClosed()) {
                        userRepository.deleteUser(AppHelper.getStringPreference(context, "USER_NO"));
                    }
                    if (context != null) {
                        Intent intent = new Intent(context, LaunchActivity.class);
                        // NEW_TASK with CLEAR_TASK makes LaunchActivity the root of a fresh task
                        // and drops the back stack, and the host activity is finished as well.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        if (getActivity() != null) {
                            getActivity().startActivity(intent);
                            getActivity().finish();
                        }
                    }
                } else {
                    if (context != null)
                        Toast.makeText(context, "" + response.message(), Toast.LENGTH_SHORT).show();
                    SessionErrorHandler.INSTANCE.handleHttpError(getActivity(), response.code(), response,
                            "/cans/tt/rest/api/sec/v1/Logout.json");
                }
                // Notifications are cancelled after every HTTP response, whether or not the
                // session was cleared, but not when the call fails.
                AppUtils.cancelAllNotifications(context);
            }

            @Override
            public void onFailure(Call<SendOtpModel> call, Throwable t) {
                // A network failure clears no local data; the error is passed to
                // SessionErrorHandler and logged against the logout path.
                SessionErrorHandler.INSTANCE.handleNetworkError(getActivity(), t);
                ServiceErrorLogger.logServiceFailure(
                        getActivity(), t,
                        "/cans/tt/rest/api/sec/v1/Logout.json"
                );
            }
        });
    }

    /**
     * Needs onCreateView to have set notificationIcon and navigation. With the pending flag set it
     * shows the badge view and swaps the icon of item 4, the "more" slot, for its notification
     * version; otherwise it restores the plain icon.
     */
    private void updateNotificationIcon() {
        if (getActivity() != null &&
                SharedPrefs.getAuthBoolean(getActivity(), "Th_Notofication")) {
            notificationIcon.setVisibility(View.VISIBLE);
            navigation.getMenu().getItem(4).setIcon(R.drawable.more_bs_icon_notification);
        } else {
            notificationIcon.setVisibility(View.GONE);
            navigation.getMenu().getItem(4).setIcon(R.drawable.more_bs_icon);
        }
    }
}
