package com.lanvilor.clubapparel.transaction.presentation.view.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.brand.model.request.InputBrandRefer;
import com.lanvilor.clubapparel.brand.model.response.ReferBrandModel;
import com.lanvilor.clubapparel.brand.presentation.view.activity.BrandDetails;
import com.lanvilor.clubapparel.core.callbacks.CaClickListener;
import com.lanvilor.clubapparel.core.callbacks.CaSingleClickListener;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.home.model.response.DashBoardBannerResponseModel;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;
import com.lanvilor.clubapparel.home.presentation.view.activity.NotificationActivity;
import com.lanvilor.clubapparel.loginregistration.model.response.SendOtpModel;
import com.lanvilor.clubapparel.transaction.model.request.InputDashBoardRefer;
import com.lanvilor.clubapparel.transaction.model.response.ReferEarnResponseModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import app.transaction.adapter.ReferContactAdapter;
import analytics.AnalyticsTracker;
import analytics.ServiceErrorLogger;
import base.BaseActivity;
import app.bottomnav.BottomNavigationFragment;
import ui.dialog.CustomDialog;
import fonts.FontUtils;
import image.ImageLoader;
import logging.Logger2;
import network.retrofit.RetrofitProvider;
import observer.NetworkObserver;
import app.common.SharedPrefs;
import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.SessionErrorHandler;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferEarnActivity extends BaseActivity implements View.OnClickListener, CaClickListener, CaSingleClickListener {
    private boolean brandScreen = false;
    private boolean fromDashboard = false;
    /**
     * Keys are contact display names; values are normalized mobile numbers.
     */
    private TreeMap<String, String> contactsByPhone = new TreeMap<>();
    private RecyclerView contactsRecyclerView;
    private APIInterface apiService;
    private Animation bottomPushDownAnimation, clickAnimation;
    private TextView cancelTextView, referTextView;
    private TextView referButton, earnPointsTextView, friendGetsTextView;
    private EditText searchEditText;
    private TextView cancelFilterTextView;
    private RelativeLayout pointsValuesLayout, mainReferLayout, referEarnLayout;
    private CustomDialog contactPermissionDialog, messageDialog;
    private InputMethodManager imm;
    private LinearLayout searchErrorLayout, searchFilterLayout;
    private LinearLayout pointsLayout, friendsLayout;
    private boolean fromTransactions, fromBanner;
    private int brandId;
    private DashBoardBannerResponseModel dashboardBannerResponse;
    private Object brandData;
    private String screenName = "";
    private KProgressHUD progressHud;
    private boolean progressEnabled;
    private String transactionId;
    private Integer questionId;
    private String experienceRatingId;
    private String answerId;
    private String source;
    /**
     * readContacts fills this with every accepted contact, and the same map then becomes
     * contactsByPhone.
     */
    private final TreeMap<String, String> mobileContacts = new TreeMap<>();
    private ReferContactAdapter contactsAdapter;
    private ArrayList<String> contactNames = new ArrayList<>();
    private boolean useNewBanner = false;
    private String shortLink;
    private int storeId;
    private String transactionDate = " ";

    /**
     * brand_data is kept only so it can be handed back to BrandDetails in onSingleClick.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            brandId = extras.getInt("brand_id");
            brandData = extras.getSerializable("brand_data");
        }
    }

    /** The referral rule of ReferAndEarn.json, sent back with a member referral. */
    private long bonusRuleId;

    private void callReferEarnApi() {
        String country = AppUtils.filterArabic(SharedPrefs.getAuthString(ReferEarnActivity.this, "COUNTRY"));
        String city = AppUtils.filterArabic(SharedPrefs.getAuthString(ReferEarnActivity.this, "CITY"));
        String locale = AppHelper.getLanguageCode().toUpperCase();
        String deviceId = SharedPrefs.getAuthString(ReferEarnActivity.this, "DEVICE_ID");
        String authToken = SharedPrefs.getAuthString(ReferEarnActivity.this, "AUTH_TOKEN");
        String versionName = AppUtils.getAppVersionName(ReferEarnActivity.this);
        apiService.getReferEarn(country, city, locale, deviceId, authToken, "application/json", versionName).enqueue(new Callback<ReferEarnResponseModel>() {
            @Override
            public void onResponse(Call<ReferEarnResponseModel> call, Response<ReferEarnResponseModel> response) {
                String earnText = "";
                String friendsText = "";
                // A null field leaves its label empty. A non-200 response clears both labels,
                // which makes both read as default and switches to the brand layout.
                if (response.code() == 200) {
                    if (response.body().getBonusRuleId() != null) {
                        bonusRuleId = response.body().getBonusRuleId();
                    }
                    if (response.body().getReferBrand() != null) {
                        earnText = getString(R.string.earn) + " " + response.body().getReferBrand() + " " + getString(R.string.points1);
                    }
                    if (response.body().getInvitedUserRegistred() != null) {
                        friendsText = getString(R.string.friends_gets) + " " + response.body().getInvitedUserRegistred() + " " + getString(R.string.points1);
                    }
                    ((TextView) findViewById(R.id.txt_vw_every_referral)).setText(getString(R.string.on_referal));
                    earnPointsTextView.setText(earnText);
                    friendGetsTextView.setText(friendsText);
                } else {
                    earnPointsTextView.setText("");
                    friendGetsTextView.setText("");
                }
                updateReferLayoutState();
                SessionErrorHandler.INSTANCE.handleHttpError(ReferEarnActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v2/ReferAndEarn.json");
            }

            // On failure the labels and layout are left as initViews set them.
            @Override
            public void onFailure(Call<ReferEarnResponseModel> call, Throwable t) {
                SessionErrorHandler.INSTANCE.handleNetworkError(ReferEarnActivity.this, t);
                ServiceErrorLogger.logServiceFailure(ReferEarnActivity.this, t, "/cans/tt/rest/api/sec/v2/ReferAndEarn.json");
            }
        });
    }

    /**
     * Dismisses only when the indicator is showing and still enabled. Repeated calls are harmless,
     * and any exception is reported instead of rethrown.
     */
    private void dismissProgressHud() {
        try {
            if (progressHud.isShowing()) {
                if (progressEnabled) {
                    progressHud.dismiss();
                }
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.log(ReferEarnActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void initViews() {
        searchEditText = findViewById(R.id.ed_txt_search_trans);
        searchEditText.setOnClickListener(this);
        searchFilterLayout = findViewById(R.id.lin_lay_search_filter);
        cancelFilterTextView = findViewById(R.id.txt_vw_cancel_filter);
        pointsValuesLayout = findViewById(R.id.rl_point_values);
        referEarnLayout = findViewById(R.id.rel_lay_refer_earn);
        String earnPoints = "2";
        String friendGetsPoints = "2";
        // The launching intent must carry extras, or getExtras() is null here and this line
        // throws. The "2" placeholders are replaced only when both EARN_POINTS and FRIENDS_POINTS
        // are present.
        if (getIntent().getExtras().getString("EARN_POINTS") != null && getIntent().getExtras().getString("FRIENDS_POINTS") != null) {
            earnPoints = getIntent().getExtras().getString("EARN_POINTS");
            friendGetsPoints = getIntent().getExtras().getString("FRIENDS_POINTS");
        }
        // progressEnabled gates every show and dismiss of the progress indicator; onDestroy clears
        // it so neither happens after the screen is gone.
        progressEnabled = true;
        progressHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(getResources().getColor(R.color.colorAccent))
                .setAnimationSpeed(2)
                .setCancellable(false);
        TextView txtVwReferContacts = findViewById(R.id.txt_vw_refer_contacts);
        txtVwReferContacts.setTypeface(FontUtils.getMediumTypeface(ReferEarnActivity.this));
        TextView txtVwClose = findViewById(R.id.txt_vw_close);
        txtVwClose.setOnClickListener(this);
        TextView txtVwSee = findViewById(R.id.txt_vw_see);
        txtVwSee.setTypeface(FontUtils.getRegularTypeface(ReferEarnActivity.this));
        TextView txtVwCheckOut = findViewById(R.id.txt_vw_check_out);
        txtVwCheckOut.setTypeface(FontUtils.getMediumTypeface(ReferEarnActivity.this));
        TextView txtVwReferEarn = findViewById(R.id.txt_vw_refer_earn);
        txtVwReferEarn.setTypeface(FontUtils.getBoldTypeface(ReferEarnActivity.this));
        TextView txtVwInviteFriends = findViewById(R.id.txt_vw_invite_friends);
        txtVwInviteFriends.setTypeface(FontUtils.getMediumTypeface(ReferEarnActivity.this));
        earnPointsTextView = findViewById(R.id.txt_vw_earn_points);
        earnPointsTextView.setTypeface(FontUtils.getBoldTypeface(ReferEarnActivity.this));
        // Transaction entries show stored point values instead of the intent values.
        if (fromTransactions) {
            earnPointsTextView.setText(getString(R.string.earn) + " " + SharedPrefs.getAuthInt(ReferEarnActivity.this, "REFER_BRAND") + " " + getString(R.string.points1));
        } else {
            earnPointsTextView.setText(earnPoints);
        }
        friendGetsTextView = findViewById(R.id.txt_vw_friend_gets);
        friendGetsTextView.setTypeface(FontUtils.getBoldTypeface(ReferEarnActivity.this));
        if (fromTransactions) {
            friendGetsTextView.setText(getString(R.string.friends_get) + " " + SharedPrefs.getAuthInt(ReferEarnActivity.this, "INVITED_USER_REGISTERED") + " " + getString(R.string.points1));
        } else {
            friendGetsTextView.setText(friendGetsPoints);
        }
        TextView txtVwOnJoining = findViewById(R.id.txt_vw_on_joining);
        txtVwOnJoining.setTypeface(FontUtils.getMediumTypeface(ReferEarnActivity.this));
        bottomPushDownAnimation = AnimationUtils.loadAnimation(this, R.anim.button_bottom_push_down);
        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_click);
        mainReferLayout = findViewById(R.id.rel_lay_main_refer);
        mainReferLayout.setOnClickListener(this);
        referButton = findViewById(R.id.txt_vw_refer_btn);
        referButton.setTypeface(FontUtils.getBoldTypeface(ReferEarnActivity.this));
        referButton.setOnClickListener(this);
        cancelTextView = findViewById(R.id.txt_vw_cancel);
        cancelTextView.setOnClickListener(this);
        referTextView = findViewById(R.id.txt_vw_refer);
        referTextView.setOnClickListener(this);
        contactsRecyclerView = findViewById(R.id.recycler_view_contacts);
        pointsLayout = findViewById(R.id.ll_points_and_referral_layout);
        friendsLayout = findViewById(R.id.ll_friends_get_and_joining_layout);
    }

    private void registerKeyboardListener() {
        // While the observed state is true, the bottom navigation container is hidden.
        NetworkObserver.observe(this, isOpen -> {
            setFrameContainerHidden(isOpen);
        });
    }

    private void onNetworkChanged(boolean isNetworkConnected) {
        // The flag is ignored; connectivity is checked again 600 ms later before the offline
        // layout is updated.
        new Handler().postDelayed(this::updateOfflineLayout, 600L);
    }

    /**
     * True hides frameContainer (GONE) and false shows it.
     */
    private void setFrameContainerHidden(boolean hidden) {
        int visibility = hidden ? View.GONE : View.VISIBLE;
        findViewById(R.id.frameContainer).setVisibility(visibility);
    }

    /**
     * The list is reset before the search text is cleared.
     */
    private void onCancelSearchClicked(View view) {
        imm.hideSoftInputFromWindow(cancelFilterTextView.getApplicationWindowToken(), 0);
        searchErrorLayout.setVisibility(View.GONE);
        contactsRecyclerView.setVisibility(View.VISIBLE);
        cancelFilterTextView.setVisibility(View.GONE);
        refreshContactsAdapter();
        searchEditText.setText("");
    }

    private void trackReferEvent(String metric, boolean isReferBrand, String isLoyal) {
        try {
            Map<String, String> params = new HashMap<>();
            // The metric's value is the number of selected contacts. A missing adapter throws, and
            // the exception is caught and reported below, so no event is logged.
            params.put(metric, "" + contactsAdapter.getSelectedContacts().size());
            if (isReferBrand) {
                params.put("Brand_ID", String.valueOf(brandId));
                params.put("Transaction_ID", getIntent().getStringExtra("Transaction_ID") != null ? getIntent().getStringExtra("Transaction_ID") : "");
                params.put("Store_ID", String.valueOf(storeId));
                // When the Transaction_Date extra is absent, this sends the " " initial value.
                params.put("Transaction_Date", transactionDate);
                // An empty isLoyal leaves the customer-response parameter out entirely.
                if (!isLoyal.isEmpty())
                    params.put(getString(R.string.analytics_customer_response), isLoyal);
                AnalyticsTracker.INSTANCE.logEvent(this, "Refer_A_Brand", params);
            } else {
                AnalyticsTracker.INSTANCE.logEvent(ReferEarnActivity.this, getString(R.string.analytics_refer_earn_details), params);
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.log(ReferEarnActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void sendBrandReferral() {
        // When offline this returns silently: no progress indicator, no message, and no call.
        if (!AppUtils.isNetworkConnected(ReferEarnActivity.this)) {
            return;
        }
        Call<ReferBrandModel> call;
        if (useNewBanner) {
            call = apiService.referBrandsToContactsNewBannerV2(
                    AppUtils.filterArabic(SharedPrefs.getAuthString(ReferEarnActivity.this, "COUNTRY")),
                    AppUtils.filterArabic(SharedPrefs.getAuthString(ReferEarnActivity.this, "CITY")),
                    AppHelper.getLanguageCode().toUpperCase(),
                    SharedPrefs.getAuthString(ReferEarnActivity.this, "DEVICE_ID"),
                    SharedPrefs.getAuthString(ReferEarnActivity.this, "AUTH_TOKEN"),
                    "application/json",
                    AppUtils.getAppVersionName(ReferEarnActivity.this),
                    new InputBrandRefer(brandId, getSelectedContactNumbers(), shortLink));
        } else {
            call = apiService.referBrandsToContacts(
                    AppUtils.filterArabic(SharedPrefs.getAuthString(ReferEarnActivity.this, "COUNTRY")),
                    AppUtils.filterArabic(SharedPrefs.getAuthString(ReferEarnActivity.this, "CITY")),
                    AppHelper.getLanguageCode().toUpperCase(),
                    SharedPrefs.getAuthString(ReferEarnActivity.this, "DEVICE_ID"),
                    SharedPrefs.getAuthString(ReferEarnActivity.this, "AUTH_TOKEN"),
                    "application/json",
                    AppUtils.getAppVersionName(ReferEarnActivity.this),
                    new InputBrandRefer(brandId, getSelectedContactNumbers(), shortLink));
        }
        showProgressHud();
        call.enqueue(new Callback<ReferBrandModel>() {
            @Override
            public void onResponse(Call<ReferBrandModel> call, Response<ReferBrandModel> response) {
                if (response.code() == 200) {
                    if (source != null) {
                        // The experience rating is sent only after a 200 response with
                        // useNewBanner set, and never when source is "Feedback". A null source
                        // sends it whenever useNewBanner is true.
                        if (useNewBanner && !source.equals("Feedback")) {
                            sendExperienceRating();
                        }
                    } else if (useNewBanner) {
                        sendExperienceRating();
                    }
                    // Tapping OK on this dialog goes through onSingleClick, which leaves the
                    // screen and finishes the activity.
                    showMessageDialog(response.body() != null ? response.body().getMessage() : "");
                    dismissProgressHud();
                } else if (response.code() == 400) {
                    // A 400 response carries its message in a JSON error body under "message". If
                    // parsing fails, the exception is only reported and no dialog is shown.
                    try {
                        JSONObject body = new JSONObject(response.errorBody().string());
                        showMessageDialog(body.getString("message"));
                    } catch (JSONException | IOException e) {
                        if (e.getMessage() != null) {
                            Logger2.log(ReferEarnActivity.class.getSimpleName(), e.getMessage());
                            FirebaseCrashlytics.getInstance().log(e.getMessage());
                        }
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    dismissProgressHud();
                }
                dismissProgressHud();
                String url = useNewBanner ? "/cans/tt/rest/api/sec/v2/ReferBrand.json" : "/cans/tt/rest/api/sec/v1/ReferBrand.json";
                // handleHttpError receives every status code, including 200, together with the
                // endpoint path that matches the version that was called.
                SessionErrorHandler.INSTANCE.handleHttpError(ReferEarnActivity.this, response.code(), response, url);
                // The refer panel is hidden after any HTTP response, whether it succeeded or
                // failed.
                mainReferLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFailure(Call<ReferBrandModel> call, Throwable t) {
                dismissProgressHud();
                String url = useNewBanner ? "/cans/tt/rest/api/sec/v2/ReferBrand.json" : "/cans/tt/rest/api/sec/v1/ReferBrand.json";
                SessionErrorHandler.INSTANCE.handleNetworkError(ReferEarnActivity.this, t);
                ServiceErrorLogger.logServiceFailure(ReferEarnActivity.this, t, url);
            }
        });
    }

    private void sendMemberReferral() {
        // When offline this returns silently, the same as for brand referrals.
        if (!AppUtils.isNetworkConnected(ReferEarnActivity.this)) {
            return;
        }
        Call<ReferBrandModel> call;

        // The path passed to handleHttpError shows that useNewBanner selects the
        // Refer_member_without_bonus endpoint, otherwise Refer_a_Member.
        if (useNewBanner) {
            call = apiService.referDashBoardToContactsNewBannerWithoutBonus(SharedPrefs.getAuthString(this, "COUNTRY"), SharedPrefs.getAuthString(this, "CITY"), AppHelper.getLanguageCode().toUpperCase(), SharedPrefs.getAuthString(this, "DEVICE_ID"), SharedPrefs.getAuthString(this, "AUTH_TOKEN"), "application/json", AppUtils.getAppVersionName(this),
                    new InputDashBoardRefer(getSelectedContactNumbers(), bonusRuleId, shortLink));
        } else {
            call = apiService.referDashBoardToContactsNewBannerReferMem(SharedPrefs.getAuthString(this, "COUNTRY"), SharedPrefs.getAuthString(this, "CITY"), AppHelper.getLanguageCode().toUpperCase(), SharedPrefs.getAuthString(this, "DEVICE_ID"), SharedPrefs.getAuthString(this, "AUTH_TOKEN"), "application/json", AppUtils.getAppVersionName(this),
                    new InputDashBoardRefer(getSelectedContactNumbers(), bonusRuleId, shortLink));
        }

        showProgressHud();
        call.enqueue(new Callback<ReferBrandModel>() {
            @Override
            public void onResponse(Call<ReferBrandModel> call, Response<ReferBrandModel> response) {
                if (response.code() == 200) {
                    showMessageDialog(response.body() != null ? response.body().getMessage() : "");
                    dismissProgressHud();
                } else {
                    String url = useNewBanner ? "/cans/tt/rest/api/sec/v5/CustomerReferral.json/Refer_member_without_bonus" : "/cans/tt/rest/api/sec/v5/CustomerReferral.json/Refer_a_Member";
                    dismissProgressHud();
                    SessionErrorHandler.INSTANCE.handleHttpError(ReferEarnActivity.this, response.code(), response, url);
                }
                mainReferLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFailure(Call<ReferBrandModel> call, Throwable t) {
                String url = useNewBanner ? "/cans/tt/rest/api/sec/v5/CustomerReferral.json/Refer_member_without_bonus" : "/cans/tt/rest/api/sec/v5/CustomerReferral.json/Refer_a_Member";
                dismissProgressHud();
                SessionErrorHandler.INSTANCE.handleNetworkError(ReferEarnActivity.this, t);
                ServiceErrorLogger.logServiceFailure(ReferEarnActivity.this, t, url);
            }
        });
    }

    private void setupListeners() {
        searchErrorLayout = findViewById(R.id.linearLayoutSearchError);
        imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The cursor is kept at the end of the text after every change.
                searchEditText.setSelection(s.length());
                cancelFilterTextView.setVisibility(View.VISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            private void applyFilter(String text) {
                // Filtering does nothing until contacts are loaded and the adapter exists.
                if (contactNames != null && !contactNames.isEmpty() && contactsAdapter != null) {
                    contactsAdapter.setContactNames(contactNames);
                    contactsAdapter.getFilter().filter(text);
                }
            }

            private void updateEmptyState() {
                if (contactsAdapter == null || contactsAdapter.getContactNames() == null || contactsAdapter.getContactNames().isEmpty()) {
                    searchErrorLayout.setVisibility(View.VISIBLE);
                } else {
                    searchErrorLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable textAfterChange) {
                try {
                    String text = textAfterChange.toString();
                    if (text.length() > 0) {
                        if (contactsByPhone != null && contactsByPhone.size() > 0) {
                            // The name list is rebuilt from contactsByPhone keys on every
                            // non-empty input, so it always reflects the latest load.
                            contactNames = new ArrayList<>(contactsByPhone.keySet());
                        }
                        // The filter is posted at once, and the empty-state check runs 500 ms
                        // later so the adapter's filter result has time to be published. A result
                        // that arrives after 500 ms is not reflected in the empty state.
                        new Handler().postDelayed(() -> applyFilter(text), 0L);
                        new Handler().postDelayed(this::updateEmptyState, 500L);
                    } else if (contactsAdapter != null) {
                        // Clearing the search text restores the full, unfiltered name list.
                        contactsAdapter.setContactNames(contactNames);
                        contactsAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    if (e.getMessage() != null) {
                        Logger2.log(ReferEarnActivity.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });
        cancelFilterTextView.setOnClickListener(this::onCancelSearchClicked);
    }

    private void requestContactsPermission() {
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_CONTACTS"}, 200);
    }

    /**
     * This is fire-and-forget: both callbacks are empty, so neither the result nor a failure is
     * seen. The answerId "0", source "Transaction" and otherAnswer fields are fixed values.
     */
    private void sendExperienceRating() {
        JSONObject answers = new JSONObject();
        JSONArray answersArray = new JSONArray();
        JSONObject model = new JSONObject();
        try {
            model.put("txnId", transactionId);
            model.put("questionType", "");
            model.put("answerId", "0");
            model.put("questionId", questionId);
            model.put("source", "Transaction");
            model.put("experienceRatingId", experienceRatingId);
            answers.put("answerId", answerId);
            answers.put("otherAnswer", "CA");
            answersArray.put(answers);
            model.put("answers", answersArray);
        } catch (JSONException e) {
            if (e.getMessage() != null) {
                Logger2.log(ReferEarnActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        apiService.sendExperienceRating(AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY")), AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY")), AppHelper.getLanguageCode().toUpperCase(), SharedPrefs.getAuthString(this, "DEVICE_ID"), SharedPrefs.getAuthString(this, "AUTH_TOKEN"), AppUtils.getAppVersionName(this), model.toString()).enqueue(new Callback<SendOtpModel>() {
            @Override
            public void onResponse(Call<SendOtpModel> call, Response<SendOtpModel> response) {
            }

            @Override
            public void onFailure(Call<SendOtpModel> call, Throwable t) {
            }
        });
    }

    private void showReferFragment() {
        BottomNavigationFragment fragment = BottomNavigationFragment.newInstance(this, screenName);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frameContainer, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    private void updateReferLayout(boolean show) {
        // useNewBanner is set only here. It decides which referral endpoint is called and whether
        // an experience rating is sent, so this must run before a referral is sent. onCreate and
        // the refer-earn response both reach it.
        this.useNewBanner = show;
        if (brandScreen || fromTransactions || fromBanner) {
            setDefaultReferBackground();
        } else if (show) {
            if (!fromDashboard) {
                if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                    referEarnLayout.setBackgroundResource(R.drawable.bg_refer_earn_ar);
                } else {
                    referEarnLayout.setBackgroundResource(R.drawable.bg_refer_earn_en);
                }
            }
            pointsValuesLayout.setVisibility(View.GONE);
        } else {
            // This branch only runs when not both labels are default. It shows the half that has a
            // value: if earn is zero, only the friends row is shown; if friends is zero, only the
            // points row is shown.
            if (isEarnPointsDefault(earnPointsTextView.getText().toString()) || isFriendsPointsDefault(friendGetsTextView.getText().toString())) {
                if (isEarnPointsDefault(earnPointsTextView.getText().toString())) {
                    friendsLayout.setVisibility(View.VISIBLE);
                    pointsLayout.setVisibility(View.GONE);
                } else if (isFriendsPointsDefault(friendGetsTextView.getText().toString())) {
                    pointsLayout.setVisibility(View.VISIBLE);
                    friendsLayout.setVisibility(View.GONE);
                }
            }
            if (!fromDashboard) {
                referEarnLayout.setBackgroundResource(R.drawable.bg_refer_earn_default);
            }
            if (!fromDashboard) {
                pointsValuesLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void refreshContactsAdapter() {
        if (contactsByPhone != null && contactsByPhone.size() > 0) {
            contactNames = new ArrayList<>(contactsByPhone.keySet());
            if (contactsAdapter != null) {
                contactsAdapter.setContactNames(contactNames);
                contactsAdapter.notifyDataSetChanged();
            }
        }
    }

    private void updateOfflineLayout() {
        RelativeLayout emptyBackground = findViewById(R.id.rl_offline_data_empty);
        if (!AppUtils.isNetworkConnected(ReferEarnActivity.this)) {
            emptyBackground.setVisibility(View.VISIBLE);
        } else {
            emptyBackground.setVisibility(View.GONE);
        }
    }

    private void setDefaultReferBackground() {
        if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
            if (!fromDashboard || fromBanner) {
                referEarnLayout.setBackgroundResource(R.drawable.bg_refer_earn_ar);
            }
        } else {
            if (!fromDashboard || fromBanner) {
                referEarnLayout.setBackgroundResource(R.drawable.bg_refer_earn_en);
            }
        }
        pointsValuesLayout.setVisibility(View.GONE);
    }

    /**
     * An IndexOutOfBoundsException from the superclass method is caught and reported rather than
     * crashing the list.
     */
    public class WrapContentLinearLayoutManager extends LinearLayoutManager {
        public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                if (e.getMessage() != null) {
                    Logger2.log(ReferEarnActivity.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    private class ContactsLoadTask extends AsyncTask<String, Void, String> {
        /**
         * Only non-empty numbers are counted. The list is used only to test whether any contact
         * has a number.
         */
        private List<String> getPhoneNumbers() {
            List<String> phoneNumbers = new ArrayList<>();
            if (contactsByPhone.size() > 0) {
                for (String p : contactsByPhone.values()) {
                    if (p != null && !p.isEmpty()) {
                        phoneNumbers.add(p);
                    }
                }
            }
            return phoneNumbers;
        }

        /**
         * This runs on the main thread after loading. In the dashboard branch the progress
         * indicator is also dismissed when no numbers were found.
         */
        private void updateContactList() {
            if (fromDashboard) {
                List<String> phonesList = getPhoneNumbers();
                contactsRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(ReferEarnActivity.this, RecyclerView.VERTICAL, false));
                contactsRecyclerView.setItemAnimator(new DefaultItemAnimator());
                if (!phonesList.isEmpty()) {
                    if (mobileContacts.size() > 0) {
                        contactsAdapter = new ReferContactAdapter(ReferEarnActivity.this, mobileContacts);
                        contactsRecyclerView.setAdapter(contactsAdapter);
                        dismissProgressHud();
                        searchFilterLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    contactsAdapter = new ReferContactAdapter(ReferEarnActivity.this, contactsByPhone);
                    contactsRecyclerView.setAdapter(contactsAdapter);
                    searchFilterLayout.setVisibility(View.VISIBLE);
                    dismissProgressHud();
                }
            } else {
                contactsRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(ReferEarnActivity.this, RecyclerView.VERTICAL, false));
                contactsRecyclerView.setNestedScrollingEnabled(false);
                contactsAdapter = new ReferContactAdapter(ReferEarnActivity.this, contactsByPhone);
                contactsAdapter.notifyDataSetChanged();
                contactsRecyclerView.setAdapter(contactsAdapter);
                searchFilterLayout.setVisibility(View.VISIBLE);
                dismissProgressHud();
            }
            // Any scroll state change hides the soft keyboard if a view has focus.
            contactsRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    View view = getCurrentFocus();
                    if (view != null && imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            });
        }

        private TreeMap<String, String> readContacts() {
            ContentResolver cr = getContentResolver();
            if (cr != null) {
                Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
                if ((cur != null ? cur.getCount() : 0) > 0) {
                    while (cur != null && cur.moveToNext()) {
                        String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
                        String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        if (cur.getInt(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                            Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                            while (pCur.moveToNext()) {
                                int phoneType = pCur.getInt(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                                // only mobile numbers are offered for referral
                                if (phoneType == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE) {
                                    String phoneNo = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                    // A leading "+" becomes "00" so the international prefix
                                    // survives as digits. For example, "+1 (555) 010-9999" becomes
                                    // "001 (555) 010-9999", and the next step turns that into
                                    // "0015550109999".
                                    if (phoneNo.contains("+")) {
                                        phoneNo = phoneNo.replace("+", "00");
                                    }
                                    // Only parentheses, whitespace and hyphens are stripped. Any
                                    // other character left behind, such as "." or "#", causes the
                                    // number to be skipped by the check below.
                                    String number = phoneNo.replaceAll("[()\\s-]+", "");

                                    Pattern pattern = Pattern.compile("[^0-9]+",
                                            Pattern.CASE_INSENSITIVE);
                                    Matcher matcher = pattern.matcher(number);
                                    boolean hasSpecialChar = matcher.find();
                                    // The user's own number, stored under "USER_NO", is left out.
                                    // PhoneNumberUtils.compare matches numbers that are written in
                                    // different formats.
                                    if (!isOwnNumber(number) && !hasSpecialChar) {
                                        // Entries are keyed by display name, so two contacts with
                                        // the same name keep only the last mobile number read. The
                                        // TreeMap keeps them sorted by name. This writes into the
                                        // mobileContacts field, not a local map.
                                        mobileContacts.put(name, number);
                                    }
                                }
                            }
                            pCur.close();
                        }
                    }
                }
                if (cur != null) {
                    cur.close();
                }
            }
            return mobileContacts;
        }

        private boolean isOwnNumber(String contactPhoneNumber) {
            return (PhoneNumberUtils.compare(contactPhoneNumber, AppHelper.getStringPreference(ReferEarnActivity.this, "USER_NO")));
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // readContacts returns the mobileContacts instance, so after a successful load
                // contactsByPhone and mobileContacts are the same map. If reading throws, the
                // exception is reported and contactsByPhone keeps its previous value.
                // onPostExecute still runs either way.
                contactsByPhone = readContacts();
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    Logger2.log(ReferEarnActivity.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            updateContactList();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressHud();
        }
    }

    /**
     * Shows only when the indicator is not already showing and is still enabled. Any exception is
     * reported instead of rethrown.
     */
    private void showProgressHud() {
        try {
            if (!progressHud.isShowing()) {
                if (progressEnabled) {
                    progressHud.show();
                }
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.log(ReferEarnActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void showMessageDialog(String message) {
        messageDialog = new CustomDialog.CustomDialogBuilder(this)
                .setTitle(getResources().getString(R.string.app_name))
                .setMessage(message)
                .setSingleButton(true)
                .setSingleClickListener(this)
                .setSingleButtonText(getResources().getString(R.string.ok))
                .setCancelable(false)
                .build();
    }

    /**
     * Whitespace and case are ignored, and a blank label counts as default, so a label cleared
     * after a failed response also counts.
     */
    private boolean isEarnPointsDefault(String currentText) {
        String removedText = currentText.replaceAll("\\s+", "");
        return removedText.isEmpty() || removedText.equals("") || removedText.equalsIgnoreCase(getEarnPointsDefaultText());
    }

    private boolean isFriendsPointsDefault(String currentText) {
        String removedText = currentText.replaceAll("\\s+", "");
        return removedText.isEmpty() || removedText.equals("") || removedText.equalsIgnoreCase(getFriendsPointsDefaultText());
    }

    private void registerNetworkReceiver() {
        NetworkInfoBroadCast.registerListener(isConnected -> {
            onNetworkChanged(isConnected);
        });
    }

    private boolean hasContactsPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED;
    }

    private void updateReferLayoutState() {
        // The brand (new banner) layout is chosen only when both point labels are blank or read as
        // zero points. If one label still shows a real value, the points layout is kept instead.
        boolean showBrandLayout = isEarnPointsDefault(earnPointsTextView.getText().toString()) && isFriendsPointsDefault(friendGetsTextView.getText().toString());
        updateReferLayout(showBrandLayout);
    }

    /**
     * The panel is made INVISIBLE, not GONE, so it keeps its space in the layout.
     */
    private void hideReferLayout() {
        mainReferLayout.startAnimation(bottomPushDownAnimation);
        mainReferLayout.setVisibility(View.INVISIBLE);
        contactsRecyclerView.setVisibility(View.VISIBLE);
        if (referTextView != null) {
            referTextView.setEnabled(true);
        }
        if (cancelTextView != null) {
            cancelTextView.setEnabled(true);
        }
    }

    private void loadContacts() {
        new ContactsLoadTask().execute();
    }

    /**
     * The comparison is whitespace-free. For example, if R.string.earn is "Earn" and points1 is
     * "Points", the default text is "Earn0Points", and a label reading "Earn 0 Points" matches it.
     */
    private String getEarnPointsDefaultText() {
        return (getString(R.string.earn) + "0" + getString(R.string.points1)).replaceAll("\\s+", "");
    }

    private String getFriendsPointsDefaultText() {
        return (getString(R.string.friends_gets) + "0" + getString(R.string.points1)).replaceAll("\\s+", "");
    }

    /**
     * Without contactsAdapter the list is empty. Entries with a null or empty number are skipped and
     * spaces are removed; order follows the selected map's key order.
     */
    private List<String> getSelectedContactNumbers() {
        List<String> contactNumbers = new ArrayList<>();
        if (contactsAdapter != null && contactsAdapter.getSelectedContacts().size() > 0) {
            for (String key : contactsAdapter.getSelectedContacts().keySet()) {
                if (contactsAdapter.getSelectedContacts().get(key) != null && !contactsAdapter.getSelectedContacts().get(key).isEmpty()) {
                    contactNumbers.add(contactsAdapter.getSelectedContacts().get(key).replace(" ", ""));
                }
            }
        }
        return contactNumbers;
    }

    /**
     * Displays dialog when permission is denied
     */
    public void showPermissionDeniedDialog() {
        try {
            contactPermissionDialog = new CustomDialog.CustomDialogBuilder(this)
                    .setTitle(getResources().getString(R.string.app_name))
                    .setMessage(getString(R.string.contact_permission_txt))
                    .setHasButtons(true)
                    .setCancelable(false)
                    .setClickListener(this)
                    .setNegativeText(getString(R.string.not_now))
                    .setPositiveText(getString(R.string.settings))
                    .build();
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.log(ReferEarnActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onPositiveClick() {
        // Opens this app's settings page; code 201 is handled in onActivityResult.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        final Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 201);
    }

    @Override
    public void onNegativeClick() {
        if (contactPermissionDialog != null) {
            contactPermissionDialog.dismiss();
        }
    }

    @Override
    public void onSingleClick() {
        if (messageDialog != null) {
            messageDialog.dismiss();
        }
        if (brandScreen) {
            Intent intent = new Intent(ReferEarnActivity.this, BrandDetails.class);
            // Clears activities above BrandDetails and passes brand_data back to it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Bundle b = new Bundle();
            b.putSerializable("brand_data", (Serializable) brandData);
            if (screenName.equals("")) {
                intent.putExtra("brand_home", true);
            }
            intent.putExtras(b);
            startActivity(intent);
        } else if (fromDashboard) {
            Intent intent = new Intent(ReferEarnActivity.this, HomeActivity.class);
            startActivity(intent);
        } else {
            // Feedback entries return to the past-order view of the other HomeActivity.
            if (source != null && source.equals("Feedback")) {
                Intent intent = new Intent(ReferEarnActivity.this, com.tt.reciproci.home.presentation.view.HomeActivity.class);
                intent.putExtra("fragment_name", "past_order_action");
                startActivity(intent);
            } else {
                Intent intent = new Intent(ReferEarnActivity.this, TransactionsActivity.class);
                startActivity(intent);
            }
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After returning from settings, contacts reload only if the permission dialog exists and
        // the permission is now granted.
        switch (requestCode) {
            case 201:
                if (contactPermissionDialog != null) {
                    contactPermissionDialog.dismiss();
                    if (hasContactsPermission()) {
                        loadContacts();
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Transaction entries also reopen TransactionsActivity with clear-top after the default
        // back handling.
        super.onBackPressed();
        if (fromTransactions) {
            Intent intent = new Intent(ReferEarnActivity.this, TransactionsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_vw_cancel:
                cancelTextView.startAnimation(clickAnimation);
                if (fromTransactions) {
                    // A cancel from transactions is logged with customer response "NO"; a refer
                    // from transactions is logged with "YES".
                    trackReferEvent("txn_total_invites", true, "NO");
                    Intent intent;
                    // When the screen was opened from a notification item, cancel returns to
                    // NotificationActivity instead of transactions.
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("GET_ACTIVITY")) && getIntent().getStringExtra("GET_ACTIVITY").equals("NotificationItemAdapter")) {
                        intent = new Intent(ReferEarnActivity.this, NotificationActivity.class);
                    } else {
                        intent = new Intent(ReferEarnActivity.this, TransactionsActivity.class);
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                finish();
                break;
            // Unlike txt_vw_refer, this button sends without checking how many contacts are
            // selected or the banner contact limit.
            case R.id.txt_vw_refer_btn:
                referButton.startAnimation(clickAnimation);
                if (referTextView != null) {
                    referTextView.setEnabled(true);
                }
                if (cancelTextView != null) {
                    cancelTextView.setEnabled(true);
                }
                if (fromDashboard) {
                    sendMemberReferral();
                } else {
                    sendBrandReferral();
                }
                if (brandScreen) {
                    trackReferEvent("brand_total_invites", true, "");
                } else if (fromTransactions) {
                    trackReferEvent("txn_total_invites", true, "YES");
                } else {
                    trackReferEvent("dashboard_total_invites", false, "");
                }
                break;
            case R.id.txt_vw_refer:
                // The contact limit applies only to dashboard entries whose first banner has
                // bonusRulePresent. For example, with contactListLimit 5, six selected contacts
                // show the maximum message and nothing is sent; five selected contacts go through.
                if (fromDashboard && dashboardBannerResponse != null && dashboardBannerResponse.getBannerDetails() != null && !dashboardBannerResponse.getBannerDetails().isEmpty() && dashboardBannerResponse.getBannerDetails().get(0).bonusRulePresent) {
                    if (dashboardBannerResponse != null && dashboardBannerResponse.getBannerDetails() != null && !dashboardBannerResponse.getBannerDetails().isEmpty() && dashboardBannerResponse.getBannerDetails().get(0) != null && dashboardBannerResponse.getBannerDetails().get(0).contactListLimit != null && contactsAdapter != null && dashboardBannerResponse.getBannerDetails().get(0).contactListLimit < contactsAdapter.getSelectedContacts().size()) {
                        showMessage(String.format(getString(R.string.you_may_refer_maximum_users), dashboardBannerResponse.getBannerDetails().get(0).contactListLimit.toString()));
                        break;
                    }
                }
                if (contactsAdapter != null && contactsAdapter.getSelectedContacts().size() > 0) {
                    if (referTextView != null) {
                        referTextView.setEnabled(true);
                    }
                    if (cancelTextView != null) {
                        cancelTextView.setEnabled(true);
                    }
                    if (fromDashboard) {
                        sendMemberReferral();
                    } else {
                        sendBrandReferral();
                    }
                    if (brandScreen) {
                        trackReferEvent("brand_total_invites", true, "");
                    } else if (fromTransactions) {
                        trackReferEvent("txn_total_invites", true, "YES");
                    } else {
                        trackReferEvent("dashboard_total_invites", false, "");
                    }
                } else {
                    // With nothing selected the "no contact selected" message appears only when
                    // online; offline the tap does nothing.
                    if (AppUtils.isNetworkConnected(this)) {
                        showMessage(getString(R.string.no_contact_selected));
                    }
                }
                break;
            case R.id.txt_vw_close:
                hideReferLayout();
                break;
            case R.id.ed_txt_search_trans:
                searchEditText.setCursorVisible(true);
                cancelFilterTextView.setVisibility(View.VISIBLE);
                break;
            case R.id.rel_lay_main_refer:
                hideReferLayout();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refer_earn_transactions_activity);
        AppHelper.applyAppLocale(this);
        apiService = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
        fromDashboard = getIntent().getBooleanExtra("DASHBOARD", false);
        shortLink = getIntent().getStringExtra("SHORT_LINK");
        source = getIntent().getStringExtra("source");
        if (getIntent() != null) {
            // questionId stays null when the extra is absent or 0. JSONObject.put with a null
            // value removes the key, so any unset id is left out of the rating payload.
            if (getIntent().getIntExtra("questionId", 0) != 0) {
                questionId = getIntent().getIntExtra("questionId", 0);
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("txnId"))) {
                transactionId = getIntent().getStringExtra("txnId");
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("experienceRatingId"))) {
                experienceRatingId = getIntent().getStringExtra("experienceRatingId");
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("ANS_ID"))) {
                answerId = getIntent().getStringExtra("ANS_ID");
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("TF_Origin")) && getIntent().getStringExtra("TF_Origin").equalsIgnoreCase("Banners")) {
                fromBanner = true;
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("Transaction_Date"))) {
                transactionDate = getIntent().getStringExtra("Transaction_Date");
            }
        }
        // allSelectedContacts is static and shared across instances. It is cleared so selections
        // from an earlier visit do not carry into this one.
        if (ReferContactAdapter.allSelectedContacts != null && ReferContactAdapter.allSelectedContacts.size() > 0) {
            ReferContactAdapter.allSelectedContacts.clear();
        }
        // GET_ACTIVITY sets the entry route. Both the transaction and notification routes set
        // fromTransactions, but only "Transaction" reads STORE_ID. Any other value reads brand
        // extras instead.
        if (getIntent().getStringExtra("GET_ACTIVITY") != null && getIntent().getStringExtra("GET_ACTIVITY").equalsIgnoreCase("Transaction")) {
            fromTransactions = true;
            screenName = "TRANSACTION";
            brandId = getIntent().getIntExtra("brand_id", 0);
            storeId = getIntent().getIntExtra("STORE_ID", 0);
        } else if (getIntent().getStringExtra("GET_ACTIVITY") != null && getIntent().getStringExtra("GET_ACTIVITY").equalsIgnoreCase("NotificationItemAdapter")) {
            fromTransactions = true;
            screenName = "NotificationItemAdapter";
            brandId = getIntent().getIntExtra("brand_id", 0);
        } else {
            readIntentExtras();
        }

        // BrandScreen overrides screenName. An empty screenName later makes onSingleClick add
        // "brand_home" when returning to BrandDetails.
        brandScreen = getIntent().getBooleanExtra("BrandScreen", false);
        if (brandScreen) {
            if (getIntent().getBooleanExtra("BRAND_REFER_HOME", false)) {
                screenName = "";
            } else {
                screenName = "BRAND";
            }
        }
        initViews();
        setupListeners();
        // The points panel stays hidden until updateReferLayout decides what to show.
        pointsValuesLayout.setVisibility(View.GONE);

        if (fromDashboard) {
            if (getIntent().getSerializableExtra("DASHBOARD_BANNER_RESPONSE") != null) {
                dashboardBannerResponse = (DashBoardBannerResponseModel) getIntent().getSerializableExtra("DASHBOARD_BANNER_RESPONSE");
                if (dashboardBannerResponse != null) {
                    // The placeholder shows until the banner image loads. Only a first banner with
                    // bonusRulePresent loads the remote image; otherwise a locale-specific local
                    // background is used.
                    referEarnLayout.setBackgroundResource(R.drawable.error_image_place_holder);
                    if (dashboardBannerResponse.getBannerDetails() != null && !dashboardBannerResponse.getBannerDetails().isEmpty() && dashboardBannerResponse.getBannerDetails().get(0).bonusRulePresent) {

                        ImageLoader.load(ReferEarnActivity.this, dashboardBannerResponse.homePageBannerUrl, referEarnLayout);

                    } else if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                        referEarnLayout.setBackgroundResource(R.drawable.bg_refer_earn_ar);
                    } else {
                        referEarnLayout.setBackgroundResource(R.drawable.bg_refer_earn_en);
                    }
                }
            }
        }

        // Point values are fetched only for brand, transaction and banner entries; dashboard
        // entries use the banner passed in the intent.
        if (brandScreen || fromTransactions || fromBanner) {
            callReferEarnApi();
        }
        registerKeyboardListener();

        // When offline this returns before the permission request, contact loading and the bottom
        // navigation are set up, so contacts are not loaded on this visit.
        if (!AppUtils.isNetworkConnected(ReferEarnActivity.this)) {
            showMessage(getResources().getString(R.string.no_internet_conn));
            updateReferLayout(true);
            return;
        }

        // Contacts load either here, when permission is already granted, or from
        // onRequestPermissionsResult after a grant.
        if (!hasContactsPermission()) {
            requestContactsPermission();
        } else {
            loadContacts();
        }
        setTheme(R.style.AppTheme);

        showReferFragment();
        searchEditText.setCursorVisible(false);
        // This first layout decision uses the labels set in initViews. callReferEarnApi runs it
        // again once the point values arrive.
        updateReferLayoutState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressEnabled = false;
        // Unregisters the observer set up in registerKeyboardListener.
        NetworkObserver.observeWithCleanup(this, ReferEarnActivity::onKeyboardStateChanged).unregister();
    }

    private static void onKeyboardStateChanged(boolean isOpen) {
    }

    /**
     * Code 200 matches requestContactsPermission. A denial where no rationale should be shown
     * leads to the dialog that points to app settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 200:
                try {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        loadContacts();
                    } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                                "android.permission.READ_CONTACTS")) {
                            showPermissionDeniedDialog();
                        }
                    }
                } catch (Exception e) {
                    if (e.getMessage() != null) {
                        Logger2.log(ReferEarnActivity.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
            // Codes 102 and 103 also load contacts when the permission is granted.
            case 102:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadContacts();
                }
                break;
            case 103:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadContacts();
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, so the offline layout is refreshed each time the screen
        // becomes visible.
        registerNetworkReceiver();
        updateOfflineLayout();
    }
}
