/*
 * Hosts the app's bottom navigation bar and a slide-in "more" panel, and routes taps on either to
 * other screens, loading each activity class by name through Class.forName. onCreateView picks one
 * of four bottom menus from two stored flags, a pending-notification flag and SHOW_FOODIE, and
 * then checks the item that matches the static sourceName set by newInstance. A local broadcast
 * registered in onStart sets the notification flag and swaps the "more" icon, and onResume applies
 * that icon again. Panel items open screens, an email prompt or a logout confirmation, and both
 * dialogs report back through onPositiveClick and onNegativeClick, told apart by emailDialogShown.
 * Logout calls a Retrofit service and, on certain status codes, clears stored user data and
 * returns to the launch screen.
 */
package app.navigation;

import android.annotation.SuppressLint;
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.rp.giftcard.core.application.GiftCardApp;
import com.rp.giftcard.core.common.client.APIInterface;
import com.lanvilor.clubapparel.core.callbacks.CaClickListener;
import com.tt.util.others.AppUtils;

import app.analytics.EventLogger;
import valrovo.db.BarcodeDatabaseHelper;
import ui.dialog.CustomDialog;
import logging.Logger2;
import app.giftcard.model.TokenHolder;
import app.network2.RetrofitProvider;
import app.prefs.AppPrefs;
import com.lanvilor.clubapparel.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.reflect.Field;

public class HomeNavFragment extends Fragment implements View.OnClickListener, CaClickListener {

    /**
     * Set by newInstance, or by onAttach if it is still null; most screen launches and dialogs are
     * built from it rather than from getActivity().
     */
    private Context context;
    /**
     * Badge image that updateNotificationIcon toggles together with the "more" item's icon.
     */
    private ImageView notificationBadge;

    /**
     * Static, so it holds the source passed to the latest newInstance call and every instance
     * reads that same value. It decides which bottom item starts checked and which item is
     * restored when the more panel closes.
     */
    private static String sourceName = "";
    /**
     * Static and public; onStart reads it again from this fragment's view so later menu and icon
     * updates act on the bar now on screen.
     */
    public static BottomNavigationView bottomNav;
    /**
     * Shown and hidden by the "more" bottom item; also hidden by leaving through rewards or
     * brands, by tapping its background, by gift cards, or by the profile choice of the email
     * prompt.
     */
    private LinearLayout moreMenuLayout;
    /**
     * Loaded once in onCreateView and reused for every show and hide of the more panel.
     */
    private Animation showAnimation, hideAnimation;
    /**
     * Both dialogs use this fragment as their click listener, so emailDialogShown tells the
     * callbacks which one was built.
     */
    private CustomDialog emailDialog, confirmDialog;
    /**
     * True after the missing-email prompt is built and false after the logout confirmation is
     * built; the dialog built last decides how onPositiveClick and onNegativeClick act.
     */
    private boolean emailDialogShown;
    /**
     * Read from the SHOW_FOODIE flag in onCreateView. When it is true, checked-item lookups use an
     * index one higher for rewards (2 instead of 1), brands (3 instead of 2) and stores (4 instead
     * of 3).
     */
    private boolean foodieEnabled = false;

    /**
     * Fires for the local broadcast action registered in onStart; it marks a notification as
     * pending and refreshes the more icon.
     */
    private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppPrefs.INSTANCE.putPrefBoolean("Th_Notofication", true);
            updateNotificationIcon();
        }
    };

    /**
     * Handles taps on the bottom bar. Returning true lets the bar show the tapped item as
     * selected; the more item returns false and sets checked items itself, and any exception is
     * logged and also yields false.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navItemListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            try {
                int id = item.getItemId();

                // This path opens the home activity and, unlike rewards and brands, leaves the
                // more panel as it is.
                if (id == R.id.faq_bottom) {
                    trackNavigation(getString(R.string.faq));
                    Intent dashboard = new Intent(getActivity(), Class.forName("com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity"));
                    getActivity().startActivity(dashboard);
                    return true;

                } else if (id == R.id.rewards_bottom) {
                    trackNavigation(getString(R.string.rewards));
                    hideMoreMenuIfVisible();
                    Intent rewards = new Intent(getActivity(), Class.forName("com.lanvilor.clubapparel.rewards.presentation.activity.RewardsActivity"));
                    getActivity().startActivity(rewards);
                    return true;

                } else if (id == R.id.brands_bottom) {
                    trackNavigation(getString(R.string.brands));
                    hideMoreMenuIfVisible();
                    Intent brands = new Intent(getActivity(), Class.forName("com.lanvilor.clubapparel.brand.presentation.view.activity.AllBrand"));
                    getActivity().startActivity(brands);
                    return true;

                } else if (id == R.id.stores_bottom) {
                    // The stores slot opens a different screen depending on SHOW_FOODIE: with it,
                    // a HomeActivity asked for dine_action through the fragment_name extra;
                    // without it, the stores map.
                    if (foodieEnabled) {
                        trackNavigation(getString(R.string.foodie_bottom_nav));
                        if (getActivity() != null) {
                            Intent intent = new Intent(context, Class.forName("com.tt.reciproci.home.presentation.view.HomeActivity"));
                            intent.putExtra("fragment_name", "dine_action"); // Pass fragment name
                            getActivity().startActivity(intent);
                        }
                    } else {
                        trackNavigation(getString(R.string.stores));
                        if (getActivity() != null) {
                            getActivity().startActivity(new Intent(context, Class.forName("com.lanvilor.clubapparel.store.presentation.view.activity.MapsMarkerActivity")));
                        }
                    }
                    return true;

                } else if (id == R.id.more_bottom) {
                    trackNavigation(getString(R.string.txt_more));
                    // Checks item 4 so the more slot looks selected while the panel is toggled,
                    // even though the listener returns false below.
                    if (bottomNav.getMenu().size() > 0) {
                        bottomNav.getMenu().getItem(4).setChecked(true);
                    }

                    // Toggles the panel: it is shown when hidden; otherwise it is hidden and the
                    // checked item for the screen named by sourceName is restored.
                    if (moreMenuLayout.getVisibility() != View.VISIBLE) {
                        moreMenuLayout.startAnimation(showAnimation);
                        moreMenuLayout.setVisibility(View.VISIBLE);
                    } else {
                        moreMenuLayout.startAnimation(hideAnimation);
                        moreMenuLayout.setVisibility(View.GONE);
                        // Restore the checked item of the screen that hosts this fragment
                        switch (sourceName) {
                            // Example: from stores with SHOW_FOODIE off, item 3 is checked again;
                            // with it on, item 4.
                            case "STORES_F":
                                if (foodieEnabled) {
                                    if (bottomNav.getMenu().size() > 0) {
                                        bottomNav.getMenu().getItem(4).setChecked(true);
                                    }
                                } else {
                                    if (bottomNav.getMenu().size() > 0) {
                                        bottomNav.getMenu().getItem(3).setChecked(true);
                                    }
                                }
                                break;
                            case "BRAND":
                                if (foodieEnabled) {
                                    if (bottomNav.getMenu().size() > 0) {
                                        bottomNav.getMenu().getItem(3).setChecked(true);
                                    }
                                } else {
                                    if (bottomNav.getMenu().size() > 0) {
                                        bottomNav.getMenu().getItem(2).setChecked(true);
                                    }
                                }
                                break;
                            case "REWARDS":
                                if (foodieEnabled) {
                                    if (bottomNav.getMenu().size() > 0) {
                                        bottomNav.getMenu().getItem(2).setChecked(true);
                                    }
                                } else {
                                    if (bottomNav.getMenu().size() > 0) {
                                        bottomNav.getMenu().getItem(1).setChecked(true);
                                    }
                                }
                                break;
                            // Home_Activity checks index 0 whatever SHOW_FOODIE is; any source not
                            // listed keeps item 4 checked from above.
                            case "Home_Activity":
                                if (bottomNav.getMenu().size() > 0) {
                                    bottomNav.getMenu().getItem(0).setChecked(true);
                                }
                                break;
                        }
                    }
                    // False keeps the bar from moving its own selection, because the checked state
                    // was already set by hand above.
                    return false;
                }
            } catch (Exception e) {
                // Every catch in this class follows this pattern: log and send the message when
                // there is one, then record the exception to Crashlytics.
                if (e.getMessage() != null) {
                    Logger2.error(HomeNavFragment.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            // Reached for item ids not handled above and after any exception.
            return false;
        }

        // Hides the panel with the hide animation only if it is showing, so a hidden panel is not
        // animated again.
        private void hideMoreMenuIfVisible() {
            try {
                if (moreMenuLayout.getVisibility() == View.VISIBLE) {
                    moreMenuLayout.startAnimation(hideAnimation);
                    moreMenuLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    Logger2.error(HomeNavFragment.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        // Logs a Home_Nav event with the tapped item's label; a failure is only logged, so
        // navigation goes on.
        private void trackNavigation(String navigationItem) {
            try {
                EventLogger.logEvent(getActivity(), "Home_Nav", navigationItem);
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    Logger2.error(HomeNavFragment.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    };

    // Turns off the shifting mode through reflection and re-applies each item's checked state
    @SuppressLint("RestrictedApi")
    private static void disableShiftMode(BottomNavigationView view) {
        // The menu view is taken as the bar's first child.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);

        try {
            // Looked up by name on the runtime class; if there is no such field,
            // NoSuchFieldException is logged and the bar keeps its default mode.
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            // Access is switched back off once the value is written.
            shiftingMode.setAccessible(false);

            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            if (e.getMessage() != null) {
                Logger2.error(HomeNavFragment.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Called only when online. With no stored USER_EMAIL (null or empty), it builds a prompt whose
     * negative button leads to the profile and whose positive button just dismisses it; otherwise
     * it opens the write-to-us screen directly.
     */
    private void openWriteToUs() {
        if (TextUtils.isEmpty(AppPrefs.INSTANCE.getDefaultString(context, "USER_EMAIL"))) {
            emailDialog = new CustomDialog.CustomDialogBuilder(context)
                    .setMessage(getString(R.string.email_does_not_exist))
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(true)
                    .setClickListener(this)
                    .setHasButtons(true).setNegativeText(getString(R.string.profile))
                    .setPositiveText(getString(R.string.write_to_us))
                    .build();

            // Set after building so the next button click is handled as coming from this prompt.
            emailDialogShown = true;
        } else {
            openActivity("com.lanvilor.clubapparel.store.presentation.view.activity.WriteToUsActivity");
        }
    }

    /**
     * Unlike hideMoreMenuIfVisible, it plays the hide animation even when the panel is already
     * gone.
     */
    private void hideMoreMenu() {
        moreMenuLayout.startAnimation(hideAnimation);
        moreMenuLayout.setVisibility(View.GONE);
    }

    /**
     * The context and source travel through fields, not fragment arguments. An instance built by
     * the framework's no-argument constructor takes its context from onAttach instead, and later
     * code still checks context for null.
     */
    public static HomeNavFragment newInstance(Context context, String source) {
        HomeNavFragment fragment = new HomeNavFragment();
        // Written to the static field, so it applies to this instance and to any instance already
        // created.
        sourceName = source;
        fragment.attachContext(context);

        return fragment;
    }

    private void attachContext(Context context) {
        this.context = context;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Keeps a context given to newInstance; only a fragment that has none yet takes the
        // attached one.
        if (this.context == null) {
            attachContext(context);
        }
    }

    /**
     * Builds the network-error dialog with the given message and one OK button, and only while the
     * host activity exists and is not finishing.
     */
    private void showErrorDialog(String message) {
        try {
            if (getActivity() != null && !getActivity().isFinishing()) {
                new CustomDialog.CustomDialogBuilder(context).setTitle(getResources().getString(R.string.dilaog_network_error_heading)).setMessage(message)
                        .setCancelable(false).setSingleButtonText(getResources().getString(R.string.ok)).build();
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.error(HomeNavFragment.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Launches a screen by fully qualified class name, always adding source=GIFTCARDLIST as an
     * extra. A missing class is logged and nothing opens, and nothing starts when there is no host
     * activity.
     */
    private void openActivity(String className) {
        try {
            Intent intent = new Intent(context, Class.forName(className));
            Bundle bundle = new Bundle();
            bundle.putString("source", "GIFTCARDLIST");
            intent.putExtras(bundle);
            if (getActivity() != null) getActivity().startActivity(intent);

        } catch (IllegalStateException | NullPointerException | ClassNotFoundException e) {
            if (e.getMessage() != null) {
                Logger2.error(HomeNavFragment.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container here; the fragment manager adds it.
        View mainView = inflater.inflate(R.layout.fragment_navigation, container, false);

        showAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.show_animation);
        hideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.hide_animation);

        notificationBadge = mainView.findViewById(R.id.img_nofication_icon);

        moreMenuLayout = mainView.findViewById(R.id.layout_more);
        // Tapping the panel's own background closes it (see onClick).
        moreMenuLayout.setOnClickListener(this);

        mainView.findViewById(R.id.news).setOnClickListener(this);
        mainView.findViewById(R.id.about_us).setOnClickListener(this);
        mainView.findViewById(R.id.profile).setOnClickListener(this);
        mainView.findViewById(R.id.txt_tier).setOnClickListener(this);
        mainView.findViewById(R.id.faqs).setOnClickListener(this);
        mainView.findViewById(R.id.setting).setOnClickListener(this);
        mainView.findViewById(R.id.notification).setOnClickListener(this);
        mainView.findViewById(R.id.feedback).setOnClickListener(this);
        mainView.findViewById(R.id.stores).setOnClickListener(this);
        mainView.findViewById(R.id.terms_conditions).setOnClickListener(this);
        mainView.findViewById(R.id.change_password).setOnClickListener(this);
        mainView.findViewById(R.id.write_to_us).setOnClickListener(this);
        mainView.findViewById(R.id.log_out).setOnClickListener(this);
        mainView.findViewById(R.id.txt_transaction).setOnClickListener(this);
        mainView.findViewById(R.id.gift_cards).setOnClickListener(this);
        // Assigned to the static field so the listener and updateNotificationIcon can reach it.
        bottomNav = mainView.findViewById(R.id.bottom_navigation);
        // A null tint list lets the menu icons keep their own drawable colours.
        bottomNav.setItemIconTintList(null);
        disableShiftMode(bottomNav);

        bottomNav.setOnNavigationItemSelectedListener(navItemListener);

        // Both flags are read again each time the view is created, so a changed preference shows
        // the next time the view is built.
        foodieEnabled = AppPrefs.INSTANCE.getPrefBoolean("SHOW_FOODIE");
        boolean isGiftCardEnabled = AppPrefs.INSTANCE.getPrefBoolean("SHOW_GIFT_CARD");

        // The stores button in the panel is relabelled with the foodie text and shown only when
        // SHOW_FOODIE is on; otherwise it and its map label are hidden.
        final Button btnFoodie = mainView.findViewById(R.id.stores);
        final Button btnGiftCard = mainView.findViewById(R.id.gift_cards);
        final View imgGiftCard = mainView.findViewById(R.id.image_giftcard);

        try {
            // Four menus come from two flags. Example: with the notification flag set and
            // SHOW_FOODIE off, bottom_nav_notification is inflated and the stores button is
            // hidden.
            if (getActivity() != null && AppPrefs.INSTANCE.getPrefBoolean("Th_Notofication")) {

                if (foodieEnabled) {
                    bottomNav.inflateMenu(R.menu.bottom_nav_notification_foodie);
                    btnFoodie.setText(getString(R.string.foodie));
                    btnFoodie.setVisibility(View.VISIBLE);
                    mainView.findViewById(R.id.txt_map_foodie).setVisibility(View.VISIBLE);
                } else {
                    bottomNav.inflateMenu(R.menu.bottom_nav_notification);
                    btnFoodie.setVisibility(View.GONE);
                    mainView.findViewById(R.id.txt_map_foodie).setVisibility(View.GONE);
                }
            } else {
                if (foodieEnabled) {
                    bottomNav.inflateMenu(R.menu.bottom_nav_foodie);
                    btnFoodie.setText(getString(R.string.foodie));
                    btnFoodie.setVisibility(View.VISIBLE);
                    mainView.findViewById(R.id.txt_map_foodie).setVisibility(View.VISIBLE);
                } else {
                    bottomNav.inflateMenu(R.menu.bottom_nav);
                    btnFoodie.setVisibility(View.GONE);
                    mainView.findViewById(R.id.txt_map_foodie).setVisibility(View.GONE);
                }
            }

            // SHOW_GIFT_CARD alone decides whether the gift-card button and its image are visible.
            if (isGiftCardEnabled) {
                btnGiftCard.setVisibility(View.VISIBLE);
                imgGiftCard.setVisibility(View.VISIBLE);
            } else {
                btnGiftCard.setVisibility(View.GONE);
                imgGiftCard.setVisibility(View.GONE);
            }

        } catch (Exception ex) {
            if (ex.getMessage() != null) {
                Logger2.error(HomeNavFragment.class.getSimpleName(), ex.getMessage());
                FirebaseCrashlytics.getInstance().log(ex.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

        // Picks the checked item from the source. Settings-like sources check item 4, the more
        // slot; the others check rewards, brands or stores, one index higher when SHOW_FOODIE is
        // on. Sources not listed leave the checked item as the inflated menu sets it.
        if (sourceName != null) {
            switch (sourceName) {
                case "Change_password":
                case "ABOUT_US":
                case "SETTING":
                case "FAQ":
                case "NEWS":
                case "Notification":
                case "CustTier_Benefits":
                case "WRITE_TO_US":
                case "TAndC":
                case "UPCOMING_EVENTS":
                    // Index 4 is checked whatever SHOW_FOODIE is.
                    if (bottomNav.getMenu().size() > 0) {
                        bottomNav.getMenu().getItem(4).setChecked(true);
                    }
                    break;

                // Transactions and notification items share the rewards slot: index 2 with
                // SHOW_FOODIE, 1 without.
                case "TRANSACTION":
                case "NotificationItemAdapter":
                case "REWARDS":
                    try {
                        if (foodieEnabled) {
                            if (bottomNav.getMenu().size() > 0) {
                                bottomNav.getMenu().getItem(2).setChecked(true);
                            }
                        } else {
                            if (bottomNav.getMenu().size() > 0) {
                                bottomNav.getMenu().getItem(1).setChecked(true);
                            }
                        }
                    } catch (Exception ex) {
                        if (ex.getMessage() != null) {
                            Logger2.error(HomeNavFragment.class.getSimpleName(), ex.getMessage());
                            FirebaseCrashlytics.getInstance().log(ex.getMessage());
                        }
                        FirebaseCrashlytics.getInstance().recordException(ex);
                    }
                    break;

                // Feedback shares the brands slot: index 3 with SHOW_FOODIE, 2 without.
                case "BRAND":
                case "Feedback":
                    try {
                        if (foodieEnabled) {
                            if (bottomNav.getMenu().size() > 0) {
                                bottomNav.getMenu().getItem(3).setChecked(true);
                            }
                        } else {
                            if (bottomNav.getMenu().size() > 0) {
                                bottomNav.getMenu().getItem(2).setChecked(true);
                            }
                        }
                    } catch (Exception ex) {
                        if (ex.getMessage() != null) {
                            Logger2.error(HomeNavFragment.class.getSimpleName(), ex.getMessage());
                            FirebaseCrashlytics.getInstance().log(ex.getMessage());
                        }
                        FirebaseCrashlytics.getInstance().recordException(ex);
                    }
                    break;

                // Either stores source checks index 4 with SHOW_FOODIE and 3 without, the same
                // indexes the listener restores when the panel closes.
                case "STORES":
                case "STORES_F":
                    try {
                        if (foodieEnabled) {
                            if (bottomNav.getMenu().size() > 0) {
                                bottomNav.getMenu().getItem(4).setChecked(true);
                            }
                        } else {
                            if (bottomNav.getMenu().size() > 0) {
                                bottomNav.getMenu().getItem(3).setChecked(true);
                            }
                        }
                    } catch (Exception ex) {
                        if (ex.getMessage() != null) {
                            Logger2.error(HomeNavFragment.class.getSimpleName(), ex.getMessage());
                            FirebaseCrashlytics.getInstance().log(ex.getMessage());
                        }
                        FirebaseCrashlytics.getInstance().recordException(ex);
                    }
                    break;
            }
        }
        return mainView;
    }

    /**
     * Only a live activity together with a true flag gives the badge and the notification icon on
     * item 4; otherwise the badge is hidden and the plain icon is restored. It relies on
     * onCreateView having set bottomNav and the badge.
     */
    private void updateNotificationIcon() {
        if (getActivity() != null && AppPrefs.INSTANCE.getAuthBoolean("Th_Notofication")) {
            notificationBadge.setVisibility(View.VISIBLE);
            bottomNav.getMenu().getItem(4).setIcon(R.drawable.ic_more_notification);
        } else {
            notificationBadge.setVisibility(View.GONE);
            bottomNav.getMenu().getItem(4).setIcon(R.drawable.ic_more);
        }
    }

    /**
     * Positive button of whichever dialog was built last. Offline, it shows the no-internet error
     * and leaves the dialog open; online, it dismisses the email prompt or, for the logout
     * confirmation, starts logout.
     */
    @Override
    public void onPositiveClick() {
        if (AppUtils.isNetworkAvailable(context)) {
            if (emailDialogShown) {
                emailDialog.dismiss();
            } else {
                try {
                    logout();
                } catch (Exception e) {
                    if (e.getMessage() != null) {
                        Logger2.error(HomeNavFragment.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        } else {
            if (context != null) {
                showErrorDialog(context.getResources().getString(R.string.no_internet_connection_toast));
            }
        }
    }

    /**
     * Negative button: for the email prompt it hides the panel and opens the profile; for the
     * logout confirmation it only dismisses that dialog. No network check is made here.
     */
    @Override
    public void onNegativeClick() {
        if (emailDialogShown) {
            if (moreMenuLayout != null && moreMenuLayout.getVisibility() == View.VISIBLE) {
                moreMenuLayout.startAnimation(hideAnimation);
                moreMenuLayout.setVisibility(View.GONE);
            }
            openActivity("com.lanvilor.clubapparel.profile.presentation.view.activity.ProfileActivity");
        } else {
            confirmDialog.dismiss();
        }
    }

    /**
     * Sends the logout request asynchronously with the stored country and city, device and app
     * details, and a TokenHolder wrapping the stored deviceToken.
     */
    private void logout() {
        APIInterface apiService = RetrofitProvider.getRetrofit().create(APIInterface.class);
        Call<Object> call = apiService.getLogoutservice(
                AppPrefs.INSTANCE.getAuthToken("COUNTRY"),
                AppPrefs.INSTANCE.getAuthToken("CITY"),
                AppUtils.getDeviceModel(),
                AppUtils.getOsVersion(),
                AppUtils.getAppVersion(GiftCardApp.mainAppContext),
                AppUtils.getDeviceId(GiftCardApp.mainAppContext),
                new TokenHolder(AppPrefs.INSTANCE.getAuthToken("deviceToken"))
        );

        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Codes 200, 401, 403 and 500 all end the local session, so a rejected token still
                // logs the user out here; any other code shows the response message as a toast and
                // keeps the session.
                if (response.code() == 200 || response.code() == 401 || response.code() == 403 || response.code() == 500) {
                    // Clears the login flag, auth token, points, tier, user id, names, email and
                    // phone. Emptying USER_EMAIL also makes the next write-to-us tap show the
                    // missing-email prompt.
                    AppPrefs.INSTANCE.putDefaultBoolean("IS_LOGGED_IN", false, context);
                    AppPrefs.INSTANCE.removeAuthToken(context, "AUTH_TOKEN");
                    AppPrefs.INSTANCE.removeUserPointWorth(context, "TOTAL_POINT");
                    AppPrefs.INSTANCE.removeUserPointWorth(context, "POINT_CUSTOMER_TIER");
                    AppPrefs.INSTANCE.removeCustomerUserId(context, "USER_ID_PREF");
                    AppPrefs.saveUserPointWorth(context, "CUSTOMER_FIRST_NAME", "");
                    AppPrefs.INSTANCE.putDefaultString(context, "USER_NAME", "");
                    AppPrefs.INSTANCE.putDefaultString(context, "USER_EMAIL", "");
                    AppPrefs.INSTANCE.putDefaultString(context, "NUMBER_WITH_CODE", "");
                    AppPrefs.INSTANCE.putStringPref("profileCompleted", "");

                    AppPrefs.INSTANCE.clearLocation(context);

                    // try-with-resources closes the helper after the table reset; a failure is
                    // logged and logout goes on.
                    try (BarcodeDatabaseHelper db = new BarcodeDatabaseHelper(context)) {
                        db.resetTable();
                    } catch (Exception e) {
                        if (e.getMessage() != null) {
                            Logger2.error(HomeNavFragment.class.getSimpleName(), e.getMessage());
                            FirebaseCrashlytics.getInstance().log(e.getMessage());
                        }
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    // Starts the launch screen and then finishes the host activity, removing it
                    // from the back stack.
                    if (context != null) {
                        Intent aIntent = null;
                        try {
                            aIntent = new Intent(context, Class.forName("com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.LaunchActivity"));
                        } catch (ClassNotFoundException e) {
                            if (e.getMessage() != null) {
                                Logger2.error(HomeNavFragment.class.getSimpleName(), e.getMessage());
                                FirebaseCrashlytics.getInstance().log(e.getMessage());
                            }
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                        if (getActivity() != null) {
                            getActivity().startActivity(aIntent);
                            getActivity().finish();
                        }
                    }
                } else {
                    if (context != null) {
                        Toast.makeText(context, "" + response.message(), Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs after either branch, so the progress dialog is hidden once any response
                // arrives.
                AppUtils.hideProgressDialog(context);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
            }
        });
    }

    /**
     * Public entry to the logout confirmation. Clearing emailDialogShown before building sends the
     * buttons to logout and dismiss; an exception while building is only logged.
     */
    public void showConfirmDialog() {
        try {
            emailDialogShown = false;
            confirmDialog = new CustomDialog.CustomDialogBuilder(context)
                    .setTitle(getResources().getString(R.string.confirm_logout))
                    .setMessage(getResources().getString(R.string.are_you_sure_you_want_to_log_out))
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(true)
                    .setClickListener(this)
                    .setHasButtons(true).setNegativeText(getResources().getString(R.string.cancel))
                    .setPositiveText(getResources().getString(R.string.yes_log_out))
                    .build();
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.error(HomeNavFragment.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onClick(View view) {
        // extras carries source=GIFTCARDLIST and is attached only to the profile, notification and
        // stores launches; the other items get the same value through openActivity.
        int id = view.getId();
        Bundle extras = new Bundle();
        extras.putString("source", "GIFTCARDLIST");

        // Tapping the panel background closes it.
        if (id == R.id.layout_more) {
            hideMoreMenu();

        } else if (id == R.id.about_us) {
            openActivity("com.lanvilor.clubapparel.about_us.presentation.view.activity.AboutUsActivity");
            // The slide transition applies only when the stored context is an AppCompatActivity;
            // with any other context the default transition plays.
            if (context instanceof AppCompatActivity) {
                ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
            }

        } else if (id == R.id.change_password) {
            // Change password, news, FAQs, settings, notification, feedback, write-to-us and
            // logout need the network; offline they show the no-internet error and open nothing.
            if (AppUtils.isNetworkAvailable(context)) {
                openActivity("com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.ChangePwdActivity");
                if (context instanceof AppCompatActivity) {
                    ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
                }
            } else {
                if (context != null) {
                    showErrorDialog(context.getResources().getString(R.string.no_internet_connection_toast));
                }
            }

        } else if (id == R.id.news) {
            if (AppUtils.isNetworkAvailable(context)) {
                openActivity("com.lanvilor.clubapparel.news.presentation.view.activity.NewsHomeActivity");
                if (context instanceof AppCompatActivity) {
                    ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
                }
            } else {
                if (context != null) {
                    showErrorDialog(context.getResources().getString(R.string.no_internet_connection_toast));
                }
            }

        } else if (id == R.id.profile) {
            try {
                // Opened directly rather than through openActivity, with the same extras.
                Intent intentCertification = new Intent(context, Class.forName("com.lanvilor.clubapparel.profile.presentation.view.activity.ProfileActivity"));
                intentCertification.putExtras(extras);
                if (getActivity() != null) getActivity().startActivity(intentCertification);
            } catch (IllegalStateException | NullPointerException | ClassNotFoundException e) {
                if (e.getMessage() != null) {
                    Logger2.error(HomeNavFragment.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        } else if (id == R.id.txt_tier) {
            openActivity("com.lanvilor.clubapparel.tierbenifitsupdate.presentation.view.activity.CustTierBenefitsActivityUpdate");

        } else if (id == R.id.faqs) {
            if (AppUtils.isNetworkAvailable(context)) {
                openActivity("com.lanvilor.clubapparel.faq.presentation.view.activity.FAQsActivity");
                if (context instanceof AppCompatActivity) {
                    ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
                }
            } else {
                if (context != null) {
                    showErrorDialog(context.getResources().getString(R.string.no_internet_connection_toast));
                }
            }

        } else if (id == R.id.setting) {
            if (AppUtils.isNetworkAvailable(context)) {
                openActivity("com.lanvilor.clubapparel.setting.presentation.view.activity.SettingActivity");
                if (context instanceof AppCompatActivity) {
                    ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
                }
            } else {
                if (context != null) {
                    showErrorDialog(context.getResources().getString(R.string.no_internet_connection_toast));
                }
            }

        } else if (id == R.id.notification || id == R.id.feedback) {
            // Both ids open the notification screen, and the pending-notification flag is cleared
            // before it opens.
            if (AppUtils.isNetworkAvailable(context)) {
                AppPrefs.INSTANCE.putPrefBoolean("Th_Notofication", false);
                Intent intentCertification = null;
                try {
                    intentCertification = new Intent(context, Class.forName("com.lanvilor.clubapparel.home.presentation.view.activity.NotificationActivity"));
                    intentCertification.putExtras(extras);
                } catch (ClassNotFoundException e) {
                    if (e.getMessage() != null) {
                        Logger2.error(HomeNavFragment.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                // Started through the fragment rather than through its host activity.
                startActivity(intentCertification);

            } else {
                if (context != null) {
                    showErrorDialog(context.getResources().getString(R.string.no_internet_connection_toast));
                }
            }

        } else if (id == R.id.stores) {
            // The outer catch covers state and null errors; the inner one covers a missing map
            // class.
            try {
                if (getActivity() != null) {
                    try {
                        getActivity().startActivity(new Intent(context, Class.forName("com.lanvilor.clubapparel.store.presentation.view.activity.MapsMarkerActivity")).putExtras(extras));
                    } catch (ClassNotFoundException e) {
                        if (e.getMessage() != null) {
                            Logger2.error(HomeNavFragment.class.getSimpleName(), e.getMessage());
                            FirebaseCrashlytics.getInstance().log(e.getMessage());
                        }
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }

            } catch (IllegalStateException | NullPointerException e) {
                if (e.getMessage() != null) {
                    Logger2.error(HomeNavFragment.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        } else if (id == R.id.terms_conditions) {
            openActivity("com.lanvilor.clubapparel.termsandcondotion.presentation.view.activity.TermsAndCondition");
            if (context instanceof AppCompatActivity) {
                ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
            }

        } else if (id == R.id.write_to_us) {
            // Goes through openWriteToUs, which checks for a stored email first.
            if (AppUtils.isNetworkAvailable(context)) {
                openWriteToUs();
            } else {
                if (context != null) {
                    showErrorDialog(context.getResources().getString(R.string.no_internet_connection_toast));
                }
            }

        } else if (id == R.id.log_out) {
            if (AppUtils.isNetworkAvailable(context)) {

                showConfirmDialog();
            } else {
                if (context != null) {
                    showErrorDialog(context.getResources().getString(R.string.no_internet_connection_toast));
                }
            }

        } else if (id == R.id.gift_cards) {
            // Gift cards only closes the panel here; no screen is opened.
            hideMoreMenu();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Unregisters the receiver that onStart registered, through the same stored context.
        if (context != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(notificationReceiver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Only the email prompt is dismissed on pause; the logout confirmation is left as it is.
        if (emailDialog != null) {
            emailDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Applies the icon again so a flag changed while another screen was in front shows on
        // return.
        updateNotificationIcon();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reads the static bar again from this fragment's view, since the onCreateView of any
        // other instance also writes that field.
        if (getView() != null) {
            bottomNav = getView().findViewById(R.id.bottom_navigation);
        }

        if (context != null) {
            // Listens for the local broadcast action named after the messaging service; its
            // receiver sets the pending flag.
            LocalBroadcastManager.getInstance(context).registerReceiver(notificationReceiver, new IntentFilter("com.lanvilor.clubapparel.FirebaseMessagingService"));
            updateNotificationIcon();
        }
    }
}
