/*
 * Shows a referral screen that fetches reward point values and campaign text from the backend,
 * then lets the user send that text through WhatsApp, Facebook, Gmail, a system chooser or an
 * in-app refer screen. onCreate binds views and reads which caller opened the screen from intent
 * extras: dashboard, brand, transaction, notification or feedback. It then starts the
 * refer-and-earn request, whose callback fills the point labels, picks the banner, loads the
 * campaign message and builds a Firebase short link. The mode flags set by readIntentExtras steer
 * most later methods. The shareMessage and shortLink fields written by callbacks are read when a
 * share button is tapped. In transaction flows a share also posts an experience-rating answer
 * naming the chosen app.
 */
package com.lanvilor.clubapparel.home.presentation.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentTransaction;

import app.bottomnav.BottomNavigationFragment;
import app.common.SharedPrefs;
import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.SessionErrorHandler;
import analytics.AnalyticsTracker;
import analytics.ServiceErrorLogger;
import network.retrofit.RetrofitProvider;
import image.ImageLoader;
import base.BaseActivity;


import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.faq.presentation.view.activity.FAQListActivity;
import com.lanvilor.clubapparel.home.model.response.CampaignResponseModel;
import com.lanvilor.clubapparel.home.model.response.DashBoardBannerResponseModel;
import com.lanvilor.clubapparel.loginregistration.model.response.SendOtpModel;
import com.lanvilor.clubapparel.transaction.model.response.Answer;
import com.lanvilor.clubapparel.transaction.model.response.ExperienceRatingModel;
import com.lanvilor.clubapparel.transaction.model.response.ReferEarnResponseModel;
import com.lanvilor.clubapparel.transaction.presentation.view.activity.ReferEarnActivity;
import com.lanvilor.clubapparel.transaction.presentation.view.activity.TransactionsActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.kaopiz.kprogresshud.KProgressHUD;

import logging.Logger2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles every share button and the back arrow through a single onClick. The progress HUD and the
 * isVisible flag keep late callbacks from touching the HUD after onDestroy.
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener {
    private APIInterface apiService;
    private ImageButton whatsappButton;
    private ImageButton gmailButton;
    private ImageButton facebookButton;
    private ImageButton othersButton;
    private ImageButton caMessageButton;
    /**
     * Domain prefix for the Firebase dynamic link built in buildShareUrl; resetReferralUrl writes
     * the same value again in onCreate.
     */
    private String referralUrl = "https://referral.retailer.example";
    private TextView descriptionText;

    /**
     * True from onCreate until onDestroy. showProgress and hideProgress skip the HUD when it is
     * false, so a network callback that arrives late does not show or dismiss the dialog on a
     * destroyed activity.
     */
    private boolean isVisible;
    private KProgressHUD progressHud;
    private int brandId;
    private String brandName;
    private ImageView brandLogo;
    private String brandIconUrl = "";
    /**
     * Campaign text chosen by loadCampaign, with placeholders filled. It stays null until that
     * call succeeds; until then shareToApp sends an empty text for non-dashboard shares.
     */
    private String shareMessage;
    private boolean isBrandScreen;
    /**
     * Subject for non-dashboard shares. loadCampaign ends by storing the raw email title here, and
     * the Gmail click fills its placeholders just before sharing.
     */
    private String emailSubject;
    /**
     * Selects the "new banner" campaign endpoints. updateReferView overwrites it with its error
     * flag before loadReferEarn's callback calls loadCampaign.
     */
    private boolean useNewBanner;
    private RelativeLayout referEarnLayout;
    private RelativeLayout pointValuesLayout;
    private LinearLayout earnPointsLayout;
    private LinearLayout friendsPointsLayout;
    private TextView earnPointsText;
    private TextView friendsPointsText;
    /**
     * Brand payload from the intent, passed on unchanged to ReferEarnActivity when the screen was
     * opened from a brand.
     */
    private Object brandData;
    private boolean isDashboard;
    private boolean isTransactionFlow;
    private int transactionId;
    /**
     * Point labels handed in by the dashboard caller. When either one is non-empty, they replace
     * the server-built labels in loadReferEarn.
     */
    private String earnPointsValue = "", friendsPointsValue = "";
    /**
     * Question and answers chosen by loadExperienceRatingQuestions. Both stay null until an entry
     * matches; the rating payload and the refer screen read them.
     */
    private Integer questionId;
    private List<Answer> answers;
    private String questionFor;
    private DashBoardBannerResponseModel dashboardBanner;
    /**
     * Firebase short link, null until onShortLinkCreated succeeds. shareToApp swaps it in for the
     * first URL of the message only when it is non-null.
     */
    private Uri shortLink;
    private String source = "";
    private int storeId;
    private String sourceActivity;
    private TextView actionNameText;
    private ImageView referProcessIcon;
    private String transactionDate = "";

    /**
     * Rating request body, built by putExperienceRatingAnswer and sent by sendExperienceRating. It
     * lives for the whole activity, so keys from an earlier share remain unless a later share
     * overwrites them.
     */
    private JSONObject ratingPayload = new JSONObject();
    private ConstraintLayout shareMediaLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // API service used by every request on this screen.
        apiService = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
        resetReferralUrl();
        isVisible = true;
        // Non-cancellable spinner, shown only while the campaign request in loadCampaign runs.
        progressHud = KProgressHUD.create(ShareActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(getResources().getColor(R.color.colorAccent))
                .setAnimationSpeed(2)
                .setCancellable(false);
        // Must run before setupHeader and readIntentExtras. Both write to views held in the fields
        // set here: the header text, the dashboard banner views and the logo.
        bindViews();
        setClickListeners();
        setupHeader();
        readIntentExtras();
        // Asynchronous. Campaign text, banner state and the short link all follow from its
        // callback, so nothing later in onCreate can rely on them.
        loadReferEarn();
        // Runs after readIntentExtras because it depends on isTransactionFlow, brandId and
        // questionFor, which are set there.
        loadExperienceRatingIfNeeded();

        // Offline, the refer-and-earn callback fails without touching the view, so the error
        // banner is shown right away.
        if (!AppUtils.isNetworkConnected(this)) {
            showWarningMessage(getResources().getString(R.string.no_internet_conn));
            updateReferView(true);
        }
    }


    /**
     * Dismisses the HUD only when it is showing and the activity is still alive. Any exception
     * from the dialog is logged under FAQListActivity's simple name and recorded in Crashlytics
     * instead of being thrown.
     */
    private void hideProgress() {
        try {
            if (progressHud.isShowing() && isVisible)
                progressHud.dismiss();
        } catch (Exception e) {
            if(e.getMessage() != null) {
                Logger2.error(FAQListActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Builds the long dynamic link from the current screen state and asks Firebase to shorten it.
     * The result arrives later in onShortLinkCreated.
     */
    private void loadReferralLink() {
        createShortLink(Uri.parse(buildShareUrl()));
    }

    /**
     * Needs actionNameText to be bound already. The back arrow routes to onClick, the same as the
     * share buttons.
     */
    private void setupHeader() {
        // Back arrow and header title style
        ImageView headerImage = findViewById(R.id.iv_arrow);
        AppHelper.setBackArrowImage(this, headerImage);
        headerImage.setOnClickListener(this);
        actionNameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        actionNameText.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Looks up every view this screen writes to later; it relies on setContentView having run
     * first.
     */
    private void bindViews() {
        whatsappButton = findViewById(R.id.img_share_whatsapp);
        facebookButton = findViewById(R.id.img_share_facebook);
        gmailButton = findViewById(R.id.img_share_gmail);
        othersButton = findViewById(R.id.img_share_others);
        caMessageButton = findViewById(R.id.img_share_ca_msg_icon);
        descriptionText = findViewById(R.id.txt_message_description);
        brandLogo = findViewById(R.id.img_brand_logo);
        referProcessIcon = findViewById(R.id.img_refer_process_icon);
        earnPointsLayout = findViewById(R.id.ll_points_and_referral_layout);
        friendsPointsLayout = findViewById(R.id.ll_friends_get_and_joining_layout);
        earnPointsText = findViewById(R.id.txt_vw_earn_points);
        friendsPointsText = findViewById(R.id.txt_vw_friend_gets);
        actionNameText = findViewById(R.id.txt_vw_action_name);
        referEarnLayout = findViewById(R.id.rel_lay_refer_earn);
        pointValuesLayout = findViewById(R.id.rl_point_values);
        shareMediaLayout = findViewById(R.id.clShareMedia);
    }

    /**
     * On success, stores the short link for later shares and logs both links. On failure,
     * shortLink keeps its previous value (null on the first try), so shares keep the URL already
     * in the campaign text.
     */
    private void onShortLinkCreated(Task<ShortDynamicLink> task) {
        if (task.isSuccessful()) {
            shortLink = task.getResult().getShortLink();
            String previewLink = String.valueOf(task.getResult().getPreviewLink());
            Logger2.log(ShareActivity.class, "preview link = " + previewLink);
            String shareLink = String.valueOf(shortLink);
            Logger2.log(ShareActivity.class, "short link = " + shareLink);

        } else {
            Logger2.log(ShareActivity.class, "failed to create short URL");
        }
    }

    /**
     * Builds an ACTION_SEND text intent and sends it to one app package, or to a chooser for the
     * "more" button. Dashboard shares use the banner title and the description shown on screen.
     * Other shares use emailSubject and a cleaned copy of shareMessage, and attach the logo for
     * Gmail and the chooser. A missing target app makes startActivity throw
     * ActivityNotFoundException, which is reported in a snackbar anchored to the tapped button.
     */
    private void shareToApp(String appPackage, View view, String appName) {
        String message = "";
        if (!TextUtils.isEmpty(shareMessage)) {
            // shortLink is null until the short-link callback has stored a value; the original
            // URL is kept until then.
            String shortLinkText = String.valueOf(shortLink);
            if (!extractUrls(shareMessage).isEmpty()) {
                String originalUrl = extractUrls(shareMessage).get(0);
                message = shortLink != null ? shareMessage.replace(originalUrl, shortLinkText) : shareMessage;
                // Runs only on messages that held a URL, so texts without one keep any phone
                // numbers.
                message = removePhoneNumbers(message);
            } else {
                message = shareMessage;
            }
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // Dashboard shares take the subject from the first banner detail. They add none when the
        // detail list is missing or empty, or when its first element is null.
        if (isDashboard) {
            if (dashboardBanner != null && dashboardBanner.getBannerDetails() != null && !dashboardBanner.getBannerDetails().isEmpty() && dashboardBanner.getBannerDetails().get(0) != null) {
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, dashboardBanner.getBannerDetails().get(0).getTitle());
            }
        } else {
            // Before loadCampaign succeeds, this subject may be null.
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        }
        // On the dashboard, the visible description (the banner HTML rendered as text) is sent.
        // loadCampaign is never called there, so shareMessage stays unset.
        if (isDashboard) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, descriptionText.getText().toString());
        } else {
            if (appName.equalsIgnoreCase(getString(R.string.gmail))) {
                if (!TextUtils.isEmpty(brandIconUrl)) {
                    // saveBrandImage writes a fresh JPEG of the currently displayed logo each time
                    // it is called. It returns null when the logo has no bitmap yet, and then
                    // nothing is attached.
                    if (saveBrandImage() != null) {
                        // The authority must match the FileProvider declared for the app so the
                        // receiving app can read the file through the content Uri.
                        Uri uri = FileProvider.getUriForFile(this, "com.lanvilor.clubapparel.provider", saveBrandImage());
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    }
                }
            }
            shareIntent.putExtra(Intent.EXTRA_TEXT, message);
        }

        try {
            // The chooser lets the user pick any target, so no package is set. Other buttons pin
            // the intent to one package and rely on the catch below when that app is absent.
            if (appName.equalsIgnoreCase(getString(R.string.more))) {
                if (!isDashboard && saveBrandImage() != null) {
                    Uri uri = FileProvider.getUriForFile(this, "com.lanvilor.clubapparel.provider", saveBrandImage());
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

                }
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_title)));
            } else {
                shareIntent.setPackage(appPackage);
                startActivity(shareIntent);
            }
        } catch (ActivityNotFoundException ex) {
            // Example: for WhatsApp the snackbar reads the WhatsApp label followed by the
            // not-installed string.
            String appMessage = appName + " " + getString(R.string.app_not_installed);
            Snackbar.make(view, appMessage, Snackbar.LENGTH_SHORT).show();

        }
    }

    /**
     * Routes all share buttons to onClick, which tells them apart by view id.
     */
    private void setClickListeners() {
        whatsappButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        gmailButton.setOnClickListener(this);
        othersButton.setOnClickListener(this);
        caMessageButton.setOnClickListener(this);
    }

    /**
     * Deletes every run of "00" followed by exactly twelve digits, anywhere in the text: "x
     * 00123456789012 y" becomes "x  y". In a longer digit run such as "0012345678901234", the
     * first fourteen digits go and "34" is kept. Null or empty input yields "".
     */
    private String removePhoneNumbers(String text) {
        if (!TextUtils.isEmpty(text)) {
            return text.replaceAll("(00){1}[0-9]{12}", "");
        }
        return "";
    }

    /**
     * Posts ratingPayload as a JSON string, together with the user's country, city, language,
     * device id, auth token and app version. Both callbacks are empty, so the outcome does not
     * change the screen.
     */
    private void sendExperienceRating() {
        Call<SendOtpModel> loginCall = apiService.sendExperienceRating(AppUtils.filterArabic(SharedPrefs.getAuthString(ShareActivity.this, "COUNTRY")),
                AppUtils.filterArabic(SharedPrefs.getAuthString(ShareActivity.this, "CITY")),
                AppHelper.getLanguageCode().toUpperCase(), SharedPrefs.getAuthString(ShareActivity.this, "DEVICE_ID"),
                SharedPrefs.getAuthString(ShareActivity.this, "AUTH_TOKEN"), AppUtils.getAppVersionName(ShareActivity.this), ratingPayload.toString());
        loginCall.enqueue(new Callback<SendOtpModel>() {
            @Override
            public void onResponse(Call<SendOtpModel> call, Response<SendOtpModel> response) {

            }

            @Override
            public void onFailure(Call<SendOtpModel> call, Throwable t) {

            }
        });
    }


    /**
     * Sets the dynamic-link domain prefix used by buildShareUrl.
     */
    private void resetReferralUrl() {
        referralUrl = "https://referral.retailer.example";
    }

    /**
     * Replaces whatever sits in frameContainer with a new bottom-navigation fragment. It is called
     * from onStart, so each return to the foreground builds a new one.
     */
    private void showBannerFragment() {
        BottomNavigationFragment fragment = BottomNavigationFragment.newInstance(this, sourceActivity);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameContainer, fragment);
        transaction.commit();
    }

    /**
     * Switches the banner between the default share artwork and the points panel. A true flag
     * means there are no usable point values, or the device is offline. The flag is also stored in
     * useNewBanner, which later selects the campaign endpoint. Brand and transaction screens
     * always get the default art.
     */
    private void updateReferView(boolean isReferBrandError) {
        useNewBanner = isReferBrandError;
        updateActionName(isReferBrandError);
        if (isTransactionFlow || isBrandScreen) {
            showDefaultBanner();

        } else {
            if (isReferBrandError) {
                showDefaultBanner();
            } else {
                // Both labels being empty cannot reach this branch through refreshReferView, since
                // that case sets the error flag. So at most one of the two rows is hidden here.
                if (isEarnPointsEmpty(earnPointsText.getText().toString()) || isFriendsPointsEmpty(friendsPointsText.getText().toString())) {
                    if (isEarnPointsEmpty(earnPointsText.getText().toString())) {
                        friendsPointsLayout.setVisibility(View.VISIBLE);
                        earnPointsLayout.setVisibility(View.GONE);
                    } else if (isFriendsPointsEmpty(friendsPointsText.getText().toString())) {
                        earnPointsLayout.setVisibility(View.VISIBLE);
                        friendsPointsLayout.setVisibility(View.GONE);
                    }
                }
                // The dashboard keeps the banner set by bindDashboardBanner, so these artwork
                // changes apply only to other callers.
                if (!isDashboard)
                    referEarnLayout.setBackgroundResource(R.drawable.transaction_refer_earn_with_vgift);
                if (!isDashboard)
                    pointValuesLayout.setVisibility(View.VISIBLE);
                // The process icon follows the app language: Arabic artwork for "ar", English
                // artwork for any other code.
                if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                    if (!isDashboard)
                        referProcessIcon.setImageResource(R.drawable.v_gift_process_arabic_icon);
                } else
                if (!isDashboard)
                    referProcessIcon.setImageResource(R.drawable.v_gift_process_english_icon);

            }
        }


    }

    /**
     * Applies the banner passed from the dashboard. The placeholder background is set first so
     * something shows while a remote banner loads. When the first detail has a bonus rule, the
     * remote banner and icon replace the share buttons. Otherwise the localized default art and
     * the buttons are shown. The first detail's HTML content becomes the description, and its
     * title, when present, the header.
     */
    private void bindDashboardBanner(DashBoardBannerResponseModel responseModel) {
        if (responseModel != null) {
            referEarnLayout.setBackgroundResource(R.drawable.error_image_place_holder);
            if (responseModel.getBannerDetails() != null && !responseModel.getBannerDetails().isEmpty()
                    && responseModel.getBannerDetails().get(0).bonusRulePresent) {
                shareMediaLayout.setVisibility(View.GONE);
                //Load dashboard Banner
                ImageLoader.loadBanner(this, responseModel.homePageBannerUrl, referEarnLayout);
                ImageLoader.loadIcon(this, responseModel.getBannerDetails().get(0).iconBannerUrl, referProcessIcon);
            } else {
                if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                    referEarnLayout.setBackgroundResource(R.drawable.ic_shareus_ar);
                    referProcessIcon.setImageResource(R.drawable.ic_icon_shareus_ar);
                } else {
                    referEarnLayout.setBackgroundResource(R.drawable.ic_shareus_en);
                    referProcessIcon.setImageResource(R.drawable.ic_icon_shareus_en);

                }
                shareMediaLayout.setVisibility(View.VISIBLE);
            }
            if (responseModel.getBannerDetails() != null && !responseModel.getBannerDetails().isEmpty() && responseModel.getBannerDetails().get(0) != null) {

                descriptionText.setText(Html.fromHtml(responseModel.getBannerDetails().get(0).getContent() == null ? "" : responseModel.getBannerDetails().get(0).getContent()));

                if (responseModel.getBannerDetails().get(0).title != null)
                    actionNameText.setText(responseModel.getBannerDetails().get(0).title != null ? responseModel.getBannerDetails().get(0).title : "");
            }
        }
    }

    /**
     * Called from onStart, so the description follows the current language whenever the screen
     * returns: right-to-left for "ar", left-to-right otherwise.
     */
    private void applyTextDirection() {
        if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
            descriptionText.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            descriptionText.setTextDirection(View.TEXT_DIRECTION_LTR);
        }
    }

    /**
     * The dashboard header comes from bindDashboardBanner, so this only changes non-dashboard
     * screens. It shows the inactive-rule text on error, otherwise a refer-and-earn label chosen
     * by language.
     */
    private void updateActionName(boolean isGotErrorFromRefBrand) {
        if (isGotErrorFromRefBrand) {
            if (!isDashboard)
                actionNameText.setText(getString(R.string.rule_inactive_refer_a_friend));
        } else {
            if (!isDashboard) {
                if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                    actionNameText.setText(getString(R.string.refer_earn));
                } else {
                    actionNameText.setText(getString(R.string.refer_and_earn));
                }
            }
        }
    }

    /**
     * Opens ReferEarnActivity with the caller context this screen received, plus the current point
     * labels, the short link and the rating details. Caller-specific keys are chosen by the same
     * GET_ACTIVITY checks readIntentExtras used, and also by sourceActivity, which covers openings
     * identified only by the "source" extra.
     */
    private void openReferEarn() {
        Intent intent = new Intent(this, ReferEarnActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (dashboardBanner != null)
            intent.putExtra("DASHBOARD_BANNER_RESPONSE", dashboardBanner);
        Bundle bundle = new Bundle();
        // Brand callers forward the brand payload and the BrandScreen flag. Transaction and
        // notification callers forward the icon URL and a normalized GET_ACTIVITY value instead.
        if (getIntent().getStringExtra("GET_ACTIVITY") != null && getIntent().getStringExtra("GET_ACTIVITY").equalsIgnoreCase("BRAND")) {
            bundle.putSerializable("brand_data", (Serializable) brandData);
            bundle.putBoolean("BrandScreen", true);
        } else if (getIntent().getStringExtra("GET_ACTIVITY") != null && getIntent().getStringExtra("GET_ACTIVITY").equalsIgnoreCase("Transaction") ||
                sourceActivity != null && sourceActivity.equalsIgnoreCase("Transaction")) {
            bundle.putString("BRAND_URL", brandIconUrl);
            bundle.putString("GET_ACTIVITY", "Transaction");

        } else if (getIntent().getStringExtra("GET_ACTIVITY") != null && getIntent().getStringExtra("GET_ACTIVITY").equalsIgnoreCase("NotificationItemAdapter") ||
                sourceActivity != null && sourceActivity.equalsIgnoreCase("NotificationItemAdapter")) {
            bundle.putString("GET_ACTIVITY", "NotificationItemAdapter");
            bundle.putString("BRAND_URL", brandIconUrl);
        } else if (isDashboard) {
            bundle.putBoolean("DASHBOARD", true);
            bundle.putString("EARN_POINTS", earnPointsValue);
            bundle.putString("FRIENDS_POINTS", friendsPointsValue);
        }
        bundle.putString("brand_name", brandName);
        bundle.putInt("brand_id", brandId);
        bundle.putString("brand_icon_url", brandIconUrl);
        bundle.putBoolean("BRAND_REFER_HOME", false);
        bundle.putInt("TRANSACTION_ID", transactionId);
        bundle.putString("Transaction_ID", getIntent().getStringExtra("Transaction_ID") != null ? getIntent().getStringExtra("Transaction_ID") : "");
        bundle.putInt("STORE_ID", storeId);
        // These puts replace the dashboard values written above, since a Bundle keeps one value
        // per key. The receiver therefore always sees the labels currently displayed.
        bundle.putString("EARN_POINTS", earnPointsText.getText().toString());
        bundle.putString("FRIENDS_POINTS", friendsPointsText.getText().toString());
        // When no short link exists yet, this passes the text "null", because String.valueOf of a
        // null reference yields it.
        bundle.putString("SHORT_LINK", String.valueOf(shortLink));
        bundle.putString("source", source);
        bundle.putString("Transaction_Date", transactionDate);

        // TXN_ID and experienceRatingId are forwarded only when the intent carries non-empty
        // values.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("TXN_ID"))) {
            bundle.putString("txnId", getIntent().getStringExtra("TXN_ID"));
        }
        if (questionId != null)
            bundle.putInt("questionId", questionId);
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("experienceRatingId"))) {
            bundle.putString("experienceRatingId", getIntent().getStringExtra("experienceRatingId"));
        }
        // If several answers match the "others" label, the last one's id wins.
        if (answers != null && !answers.isEmpty()) {
            for (int answerIndex = 0; answerIndex < answers.size(); answerIndex++) {
                if (answers.get(answerIndex).getAnswerField().equalsIgnoreCase(getResources().getString(R.string.others))) {
                    bundle.putString("ANS_ID", answers.get(answerIndex).getAnswerId().toString());
                }
            }
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Asks Firebase for a short form of the long dynamic link. The listener is tied to this
     * activity, so the Tasks API removes it when the activity stops, and a result that completes
     * after that is not delivered.
     */
    private void createShortLink(Uri uri) {
        final ShareActivity activity = this;
        FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLongLink(uri)
                .buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
                .addOnCompleteListener(this, task -> activity.onShortLinkCreated(task));
    }

    /**
     * Shows the language-specific share artwork outside the dashboard. It always hides the point
     * values row, on the dashboard as well.
     */
    private void showDefaultBanner() {
        if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
            if (!isDashboard) {
                referEarnLayout.setBackgroundResource(R.drawable.ic_shareus_ar);
                referProcessIcon.setImageResource(R.drawable.ic_icon_shareus_ar);
            }
        } else {
            if (!isDashboard) {
                referEarnLayout.setBackgroundResource(R.drawable.ic_shareus_en);
                referProcessIcon.setImageResource(R.drawable.ic_icon_shareus_en);
            }
        }
        pointValuesLayout.setVisibility(View.GONE);
    }

    /**
     * Mirrors hideProgress: shows the HUD only when it is not already showing and the activity is
     * alive.
     */
    private void showProgress() {
        try {
            if (!progressHud.isShowing() && isVisible)
                progressHud.show();
        } catch (Exception e) {
            if(e.getMessage() != null) {
                Logger2.error(FAQListActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The logo loaded here is what saveBrandImage later snapshots for Gmail and chooser
     * attachments. The dashboard hides the logo and never loads one.
     */
    private void loadBrandLogo() {

        if (isDashboard) {
            brandLogo.setVisibility(View.GONE);
        } else {
            ImageLoader.loadIcon(this, brandIconUrl, brandLogo);
        }


    }

    /**
     * A label counts as empty when, after removing all whitespace, it is blank or equals the
     * zero-points template, ignoring case. Example: with earn text "Earn" and points text
     * "Points", loadReferEarn's "Earn 0 Points" becomes "Earn0Points". The template is also
     * "Earn0Points", so zero points count as empty.
     */
    private boolean isEarnPointsEmpty(String earnPoints) {
        earnPoints = earnPoints.replaceAll("\\s+", "");
        return earnPoints.isEmpty() || earnPoints.equals("") || earnPoints.equalsIgnoreCase(getEarnPointsTemplate());
    }

    /**
     * Same rule for the friend label, compared against the friends-gets template.
     */
    private boolean isFriendsPointsEmpty(String friendsPoints) {
        friendsPoints = friendsPoints.replaceAll("\\s+", "");
        return friendsPoints.isEmpty() || friendsPoints.equals("") || friendsPoints.equalsIgnoreCase(getFriendsPointsTemplate());
    }

    /**
     * Only the transaction and notification flows set isTransactionFlow, and only they send rating
     * answers on share, so only they fetch the questions.
     */
    private void loadExperienceRatingIfNeeded() {
        if (isTransactionFlow)
            loadExperienceRatingQuestions();
    }

    /**
     * Fetches rating questions and keeps the one for this screen. An entry matches when its brand
     * id equals brandId as text and its questionFor matches ours, or when it has no brand id and
     * questionFor matches. The loop never stops early, so the last matching entry wins. Offline,
     * nothing is requested and questionId stays null.
     */
    private void loadExperienceRatingQuestions() {
        if (AppUtils.isNetworkConnected(this)) {

            Call<ExperienceRatingModel> loginCall = apiService.getExperienceRatingQuestions(AppUtils.filterArabic(SharedPrefs.getAuthString(ShareActivity.this, "COUNTRY")),
                    AppUtils.filterArabic(SharedPrefs.getAuthString(ShareActivity.this, "CITY")), AppHelper.getLanguageCode().toUpperCase(),
                    SharedPrefs.getAuthString(ShareActivity.this, "DEVICE_ID"), SharedPrefs.getAuthString(ShareActivity.this, "AUTH_TOKEN"), AppUtils.getAppVersionName(ShareActivity.this));
            loginCall.enqueue(new Callback<ExperienceRatingModel>() {
                @Override
                public void onResponse(Call<ExperienceRatingModel> call, Response<ExperienceRatingModel> response) {
                    if (response.code() == 200) {
                        if (response.body() != null && response.body().getExperienceRating() != null && !response.body().getExperienceRating().isEmpty()) {
                            List<ExperienceRatingModel.ExperienceRating> experienceRatings = response.body().getExperienceRating();
                            for (int experienceIndex = 0; experienceIndex < experienceRatings.size(); experienceIndex++) {
                                if (String.valueOf(brandId).equals(experienceRatings.get(experienceIndex).getBrandId())) {
                                    if (questionFor != null && questionFor.equalsIgnoreCase(experienceRatings.get(experienceIndex).getQuestionFor())) {
                                        questionId = experienceRatings.get(experienceIndex).getQuestionId();
                                        answers = experienceRatings.get(experienceIndex).getAnswers();
                                    }
                                } else if (questionFor != null && questionFor.equalsIgnoreCase(experienceRatings.get(experienceIndex).getQuestionFor()) &&
                                        TextUtils.isEmpty(experienceRatings.get(experienceIndex).getBrandId())) {
                                    questionId = experienceRatings.get(experienceIndex).getQuestionId();
                                    answers = experienceRatings.get(experienceIndex).getAnswers();
                                }
                            }
                        }

                    } else {
                        // Non-200 codes go to the shared session handler together with the
                        // endpoint path.
                        SessionErrorHandler.INSTANCE.handleHttpError(ShareActivity.this,response.code(),response,"/cans/tt/rest/api/sec/v3/ExperienceRating.json");
                    }
                }

                @Override
                public void onFailure(Call<ExperienceRatingModel> call, Throwable t) {
                    // Network failures are passed to the session handler and also logged against
                    // the endpoint path.
                    SessionErrorHandler.INSTANCE.handleNetworkError(ShareActivity.this,t);
                    ServiceErrorLogger.logServiceFailure(ShareActivity.this,t,"/cans/tt/rest/api/sec/v3/ExperienceRating.json");
                }
            });
        }
    }

    /**
     * Delegates to AppUtils with a package name. Used so that rating answers are sent only when
     * the chosen app is present.
     */
    private boolean isAppInstalled(String packageURI) {
        return AppUtils.isPackageInstalled(this, packageURI);
    }

    /**
     * Reports an error state only when both labels are empty or zero; one non-zero value is enough
     * to show the points panel.
     */
    private void refreshReferView() {
        String earn = earnPointsText.getText().toString();
        String friendsGet = friendsPointsText.getText().toString();
        updateReferView(isEarnPointsEmpty(earn) && isFriendsPointsEmpty(friendsGet));
    }

    /**
     * Builds the long Firebase dynamic link: the rewards page as the deep link, store fallbacks
     * for Android and iOS, and social preview tags. Digits are stripped from the description, so
     * "Earn 50 points" previews as "Earn  points". The description is read at call time. From
     * loadReferEarn's callback, that happens before the campaign callback can set it.
     */
    private String buildShareUrl() {
        Uri uri = buildRewardsUri();
        String referralDescription = descriptionText.getText().toString().replaceAll("[0-9]", "");

        DynamicLink.Builder dynamicLinkBuilder = FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(uri)
                .setDomainUriPrefix(referralUrl)
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder()
                                .setFallbackUrl(Uri.parse("https://play.google.com/store/apps/details?id=APP_PACKAGE_ID"))
                                .build()
                )
                .setIosParameters(
                        new DynamicLink.IosParameters.Builder("IOS_BUNDLE_ID")
                                .setFallbackUrl(Uri.parse("https://itunes.apple.com/eg/app/APP_NAME/idAPP_STORE_ID"))
                                .build()
                );

        // The preview image falls back to a fixed web page on the dashboard, or when no icon URL
        // was given.
        String imageUrl = isDashboard || this.brandIconUrl == null ? "http://retailer.example/ca-mobileapp.html" : this.brandIconUrl;
        Uri webUrl = Uri.parse(imageUrl);

        DynamicLink dynamicLink = dynamicLinkBuilder
                .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder()
                        .setTitle(brandName)
                        .setDescription(referralDescription)
                        .setImageUrl(webUrl)
                        .build()
                )
                .buildDynamicLink();

        // Returns the long link as text; loadReferralLink parses it back into a Uri for
        // shortening.
        return String.valueOf(dynamicLink.getUri());
    }

    /**
     * Writes the logo's bitmap to a uniquely named JPEG in the app's external pictures folder and
     * returns the file. It returns null when the logo has no drawable. It also returns null when
     * the drawable is not a BitmapDrawable or the file cannot be created, because the exception is
     * caught and logged before the file is assigned.
     */
    private File saveBrandImage() {
        File image;
        // createTempFile adds a unique part after this prefix, so two calls within the same second
        // still get distinct files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        image = null;
        if (brandLogo.getDrawable() != null) {
            try {
                Bitmap bitmap = ((BitmapDrawable) brandLogo.getDrawable()).getBitmap();
                image = File.createTempFile(imageFileName, /* prefix */
                        ".jpg", /* suffix */
                        storageDir      /* directory */
                );
                FileOutputStream outStream;
                outStream = new FileOutputStream(image);
                // JPEG at quality 90. Flushing and closing finish the file before its Uri is
                // handed to another app.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
                outStream.flush();
                outStream.close();
            } catch (Exception e) {
                if(e.getMessage() != null) {
                    Logger2.error(FAQListActivity.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        return image;
    }

    /**
     * Fills the shared ratingPayload for a share from a transaction flow. The top level carries
     * the transaction id and rating id when the intent has them, a fixed answerId of "0", the
     * chosen questionId and source "Transaction". The answers array holds one object: the id of
     * the answer labelled like the "others" string, with the app name as otherAnswer. With no
     * answers loaded, that object stays empty.
     */
    private void putExperienceRatingAnswer(String answerText) {
        JSONObject singleObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("TXN_ID"))) {
                ratingPayload.put("txnId", getIntent().getStringExtra("TXN_ID"));
            }
            ratingPayload.put("questionType", "");
            ratingPayload.put("answerId", "0");
            // A null questionId removes any earlier questionId key, since org.json's put drops the
            // mapping for a null value.
            ratingPayload.put("questionId", questionId);
            ratingPayload.put("source", "Transaction");
            if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("experienceRatingId"))) {
                ratingPayload.put("experienceRatingId", getIntent().getStringExtra("experienceRatingId"));
            }
            if (answers != null && !answers.isEmpty()) {
                for (int answerIndex = 0; answerIndex < answers.size(); answerIndex++) {
                    if (answers.get(answerIndex).getAnswerField().equalsIgnoreCase(getResources().getString(R.string.others))) {
                        singleObject.put("answerId", answers.get(answerIndex).getAnswerId());
                    }
                    // Written on every pass of the loop, so it is set whenever at least one answer
                    // exists, even if none matches the "others" label.
                    singleObject.put("otherAnswer", answerText);
                }
            }
            // The array always holds exactly one object, so repeated shares replace the answers
            // rather than append to them.
            jsonArray.put(singleObject);
            ratingPayload.put("answers", jsonArray);
        } catch (JSONException e) {
            if(e.getMessage() != null) {
                Logger2.error(FAQListActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private Uri buildRewardsUri() {
        Uri.Builder builder = new Uri.Builder();

        if (isDashboard) {
            builder.scheme("https").authority("www.retailer.example")
                    .appendPath("ca-rewards")
                    .appendPath("rewards.html");
        } else {
            builder.scheme("https").authority("www.retailer.example")
                    .appendPath("ca-rewards")
                    .appendPath("rewards.html")
                    .appendQueryParameter("id", String.valueOf(brandId));
        }
        String uriString = String.valueOf(builder.build());
        Logger2.log(ShareActivity.class, "Share URI = " + uriString);
        return builder.build();
    }

    /**
     * Returns every match of a loose URL pattern (http, https, ftp, gopher, telnet and file
     * schemes) in order. For null or empty input it returns a one-element list holding "", not an
     * empty list, so an isEmpty test on the result sees it as non-empty.
     */
    private List<String> extractUrls(String input) {
        if (!TextUtils.isEmpty(input)) {
            List<String> result = new ArrayList<>();
            String regex = "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)";

            Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(input);

            while (m.find()) {
                String urlStr = input.substring(m.start(0), m.end(0));
                result.add(urlStr);
            }
            for (int resultIndex = 0; resultIndex < result.size(); resultIndex++) {
                String url = result.get(resultIndex);
                Logger2.log(ShareActivity.class, "extracted url = " + url);
            }
            return result;
        }
        return Collections.singletonList("");
    }

    /**
     * Logs one analytics event per share tap, tagged with the medium name.
     */
    private void trackShareEvent(String nameToBeCaptured) {
        Map<String, String> analyticsMap = new HashMap<>();
        analyticsMap.put("Referring_Media", nameToBeCaptured);
        AnalyticsTracker.INSTANCE.logEvent(this, "Share_The_Joy_Of_Shopping", analyticsMap);
    }

    /**
     * Builds the zero-points earn label with all whitespace removed, matching how
     * isEarnPointsEmpty normalizes the shown text.
     */
    private String getEarnPointsTemplate() {
        String template = getString(R.string.earn) + "0" + getString(R.string.points1);
        return template.replaceAll("\\s+", "");
    }

    /**
     * Same zero-points template for the friend label.
     */
    private String getFriendsPointsTemplate() {
        String template = getString(R.string.friends_gets) + "0" + getString(R.string.points1);
        return template.replaceAll("\\s+", "");
    }

    /**
     * Loads the campaign message for non-dashboard screens. One of four endpoints is used:
     * brand/transaction or general, each in a new-banner or standard form according to
     * useNewBanner. The result fills shareMessage, the description and emailSubject. Offline, no
     * request is sent and the server-error message is shown.
     */
    private void loadCampaign() {
        if (AppUtils.isNetworkConnected(this)) {
            Call<CampaignResponseModel> campaignCall;
            String deviceIdData = SharedPrefs.getAuthString(ShareActivity.this, "DEVICE_ID");
            if (isBrandScreen || isTransactionFlow) {
                if (useNewBanner) {
                    campaignCall = apiService.customerCampaignBrandNewBanner(AppUtils.filterArabic(SharedPrefs.getAuthString(ShareActivity.this, "COUNTRY")),
                            AppUtils.filterArabic(SharedPrefs.getAuthString(ShareActivity.this, "CITY")), AppHelper.getLanguageCode().toUpperCase(), deviceIdData,
                            SharedPrefs.getAuthString(ShareActivity.this, "AUTH_TOKEN"), "application/json", AppUtils.getAppVersionName(this));

                } else {
                    campaignCall = apiService.customerCampaignBrand(AppUtils.filterArabic(SharedPrefs.getAuthString(ShareActivity.this, "COUNTRY")),
                            AppUtils.filterArabic(SharedPrefs.getAuthString(ShareActivity.this, "CITY")), AppHelper.getLanguageCode().toUpperCase(), deviceIdData,
                            SharedPrefs.getAuthString(ShareActivity.this, "AUTH_TOKEN"), "application/json", AppUtils.getAppVersionName(this));
                }
            } else {
                if (useNewBanner) {
                    campaignCall = apiService.customerCampaignNewBanner(AppUtils.filterArabic(SharedPrefs.getAuthString(ShareActivity.this, "COUNTRY")),
                            AppUtils.filterArabic(SharedPrefs.getAuthString(ShareActivity.this, "CITY")), AppHelper.getLanguageCode().toUpperCase(), deviceIdData,
                            SharedPrefs.getAuthString(ShareActivity.this, "AUTH_TOKEN"), "application/json", AppUtils.getAppVersionName(this));
                } else {
                    campaignCall = apiService.customerCampaign(AppUtils.filterArabic(SharedPrefs.getAuthString(ShareActivity.this, "COUNTRY")),
                            AppUtils.filterArabic(SharedPrefs.getAuthString(ShareActivity.this, "CITY")), AppHelper.getLanguageCode().toUpperCase(), deviceIdData,
                            SharedPrefs.getAuthString(ShareActivity.this, "AUTH_TOKEN"), "application/json", AppUtils.getAppVersionName(this));
                }
            }

            // The HUD is dismissed on every callback path below.
            showProgress();

            campaignCall.enqueue(new Callback<CampaignResponseModel>() {
                @Override
                public void onResponse(Call<CampaignResponseModel> call, Response<CampaignResponseModel> response) {
                    int responseCode = response.code();

                    if (responseCode == 200) {
                        CampaignResponseModel jsonResponse = response.body();
                        // General screens accept only SMS content. Brand and transaction screens
                        // fall back from SMS to push-notification to email content.
                        if (!isBrandScreen && !isTransactionFlow) {
                            if (jsonResponse.getSms() != null && jsonResponse.getSms().getContent() != null) {
                                shareMessage = jsonResponse.getSms().getContent();
                                // Placeholders are detected in the raw content but replaced in
                                // shareMessage, and only {brand} and {{fName}} are handled here.
                                if (jsonResponse.getSms().getContent().contains("{brand}")) {
                                    shareMessage = shareMessage.replace("{brand}", brandName);
                                }
                                if (jsonResponse.getSms().getContent().contains("{{fName}}")) {
                                    shareMessage = shareMessage.replace("{{fName}}", SharedPrefs.getUserPointWorth(ShareActivity.this, "CUSTOMER_FIRST_NAME"));
                                }
                                if (!isDashboard)
                                    descriptionText.setText(Html.fromHtml(shareMessage));

                            }
                        } else if (jsonResponse.getSms() != null && jsonResponse.getSms().getContent() != null) {
                            shareMessage = jsonResponse.getSms().getContent();
                            if (jsonResponse.getSms().getContent().contains("{brand}")) {
                                shareMessage = shareMessage.replace("{brand}", brandName);
                            }
                            if (jsonResponse.getSms().getContent().contains("{{fName}}")) {
                                shareMessage = shareMessage.replace("{{fName}}", SharedPrefs.getUserPointWorth(ShareActivity.this, "CUSTOMER_FIRST_NAME"));
                            }
                            if (!isDashboard)
                                descriptionText.setText(Html.fromHtml(shareMessage));

                        } else if (jsonResponse.getPushNotification() != null && jsonResponse.getPushNotification().getContent() != null) {
                            shareMessage = jsonResponse.getPushNotification().getContent();
                            if (jsonResponse.getPushNotification().getContent().contains("{brand}")) {
                                shareMessage = shareMessage.replace("{brand}", brandName);
                            }
                            if (jsonResponse.getPushNotification().getContent().contains("{{fName}}")) {
                                shareMessage = shareMessage.replace("{{fName}}", SharedPrefs.getUserPointWorth(ShareActivity.this, "CUSTOMER_FIRST_NAME"));
                            }
                            if (!isDashboard)
                                descriptionText.setText(Html.fromHtml(shareMessage));

                        } else if (jsonResponse.getEmail() != null && jsonResponse.getEmail().getContent() != null) {
                            // Only the email branch also sets a subject, with the same
                            // placeholders filled.
                            shareMessage = jsonResponse.getEmail().getContent();
                            emailSubject = jsonResponse.getEmail().getTitle();
                            if (jsonResponse.getEmail().getContent().contains("{brand}")) {
                                shareMessage = shareMessage.replace("{brand}", brandName);
                                if (jsonResponse.getEmail().getTitle() != null)
                                    emailSubject = jsonResponse.getEmail().getTitle().replace("{brand}", brandName);
                            }
                            if (jsonResponse.getEmail().getContent().contains("{{fName}}")) {
                                shareMessage = shareMessage.replace("{{fName}}", SharedPrefs.getUserPointWorth(ShareActivity.this, "CUSTOMER_FIRST_NAME"));
                                if (jsonResponse.getEmail().getTitle() != null)
                                    emailSubject = jsonResponse.getEmail().getTitle().replace("{{fName}}", SharedPrefs.getUserPointWorth(ShareActivity.this, "CUSTOMER_FIRST_NAME"));
                            }
                            if (!isDashboard)
                                descriptionText.setText(Html.fromHtml(shareMessage));

                        }
                        // Whenever an email title exists, it replaces the subject with the raw
                        // title, even when SMS or push text was used. The Gmail click fills its
                        // placeholders later.
                        if (jsonResponse.getEmail() != null && jsonResponse.getEmail().getTitle() != null) {
                            emailSubject = jsonResponse.getEmail().getTitle();

                        }
                        hideProgress();
                    } else {
                        hideProgress();
                        SessionErrorHandler.INSTANCE.handleHttpError(ShareActivity.this,response.code(),response,"/cans/tt/rest/api/sec/v2/ReferAndEarn.json");
                    }
                }

                @Override
                public void onFailure(Call<CampaignResponseModel> call, Throwable t) {
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleNetworkError(ShareActivity.this,t);
                    ServiceErrorLogger.logServiceFailure(ShareActivity.this,t,"/cans/tt/rest/api/sec/v2/ReferAndEarn.json");
                }
            });

        } else {
            hideProgress();
            showErrorMessage(getString(R.string.server_error_msg));
        }
    }

    /**
     * Reads the caller context. Common extras are taken first: brand name, brand id, transaction
     * date and questionFor. The first matching caller branch then sets the mode flags and its own
     * fields: dashboard, brand, transaction, notification, or a "Feedback" source. An intent that
     * matches none leaves all flags false and is handled as a general screen.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (getIntent().getStringExtra("questionFor") != null) {
                questionFor = getIntent().getStringExtra("questionFor");
            }
            brandName = extras.getString("brand_name");
            brandId = extras.getInt("brand_id");
            transactionDate = extras.getString("Transaction_Date");

        }

        // The dashboard flag wins over every other caller signal because it is checked first.
        if (getIntent().getBooleanExtra("DASHBOARD", false)) {
            sourceActivity = "";
            isDashboard = true;
            if (getIntent().getSerializableExtra("DASHBOARD_BANNER_RESPONSE") != null) {
                dashboardBanner = (DashBoardBannerResponseModel) getIntent().getSerializableExtra("DASHBOARD_BANNER_RESPONSE");
                bindDashboardBanner(dashboardBanner);
            }
            pointValuesLayout.setVisibility(View.GONE);
            // Both values must be present; a single one is ignored and the server labels are used.
            if (getIntent().getExtras().getString("EARN_POINTS") != null && getIntent().getExtras().getString("FRIENDS_POINTS") != null) {
                earnPointsValue = getIntent().getExtras().getString("EARN_POINTS");
                friendsPointsValue = getIntent().getExtras().getString("FRIENDS_POINTS");
            }
        } else if (getIntent().getStringExtra("GET_ACTIVITY") != null && getIntent().getStringExtra("GET_ACTIVITY").equalsIgnoreCase("BRAND")) {
            isBrandScreen = getIntent().getBooleanExtra("BrandScreen", false);
            sourceActivity = "BRAND";
            if (extras != null) {
                brandData = extras.getSerializable("brand_data");
                brandIconUrl = extras.getString("brand_icon_url");
            }
        } else if (getIntent().getStringExtra("GET_ACTIVITY") != null && getIntent().getStringExtra("GET_ACTIVITY").equalsIgnoreCase("Transaction") ||
                (extras != null && extras.getString("source") != null && extras.getString("source").equalsIgnoreCase("Transaction"))) {
            isTransactionFlow = true;
            // Stored as "TRANSACTION"; openReferEarn compares it ignoring case.
            sourceActivity = "Transaction".toUpperCase();
            transactionId = getIntent().getIntExtra("TRANSACTION_ID", 0);
            storeId = getIntent().getIntExtra("STORE_ID", 0);
            brandIconUrl = getIntent().getStringExtra("BRAND_URL");
            source = getIntent().getStringExtra("source");
        } else if ((getIntent().getStringExtra("GET_ACTIVITY") != null && getIntent().getStringExtra("GET_ACTIVITY").equalsIgnoreCase("NotificationItemAdapter")) ||
                extras != null && extras.getString("source") != null && extras.getString("source").equalsIgnoreCase("InApp")) {
            // Notification and in-app openings share the transaction flag. They therefore also
            // load and send rating answers, and back leads to the transactions list.
            isTransactionFlow = true;
            sourceActivity = "NotificationItemAdapter";
            transactionId = getIntent().getIntExtra("TRANSACTION_ID", 0);
            brandIconUrl = getIntent().getStringExtra("BRAND_URL");
        } else if (extras != null && extras.getString("source") != null && extras.getString("source").equalsIgnoreCase("Feedback")) {
            isBrandScreen = true;
            // The useNewBanner value set here is replaced by updateReferView before loadCampaign
            // reads it.
            useNewBanner = true;
            sourceActivity = "Feedback";
            source = extras.getString("source");
            brandIconUrl = getIntent().getStringExtra("brand_icon_url");
        }
        // Runs for every caller, after the branches above have set brandIconUrl.
        loadBrandLogo();
    }

    /**
     * Fills {brand} with brandName and one form of the first-name placeholder. {{fName}} is tried
     * before {fName} because the double form contains the single one. With name Sam, "{{fName}}"
     * becomes "Sam", whereas replacing {fName} first would leave "{Sam}". Only the first form
     * found is replaced.
     */
    private String replaceTemplatePlaceholders(String text) {
        if (text.contains("{brand}")) {
            text = text.replace("{brand}", brandName);
        }
        if (text.contains("{{fName}}")) {
            text = text.replace("{{fName}}", SharedPrefs.getUserPointWorth(this, "CUSTOMER_FIRST_NAME"));
        } else if (text.contains("{fName}")) {
            text = text.replace("{fName}", SharedPrefs.getUserPointWorth(this, "CUSTOMER_FIRST_NAME"));
        } else if (text.contains("{fname}")) {
            text = text.replace("{fname}", SharedPrefs.getUserPointWorth(this, "CUSTOMER_FIRST_NAME"));
        }

        return text;
    }

    /**
     * Fetches the referral point values and drives the rest of the screen setup. On 200 it builds
     * labels such as earn + " 50 " + points; any other code clears both labels. Either way it
     * refreshes the banner, loads the campaign outside the dashboard, builds the short link, and
     * passes the code to the session handler. On network failure only error handling runs, so no
     * campaign text or short link is loaded.
     */
    private void loadReferEarn() {

        Call<ReferEarnResponseModel> call = apiService.getReferEarn(AppUtils.filterArabic(SharedPrefs.getAuthString(ShareActivity.this, "COUNTRY")), AppUtils.filterArabic(SharedPrefs.getAuthString(ShareActivity.this, "CITY")),
                AppHelper.getLanguageCode().toUpperCase(), SharedPrefs.getAuthString(ShareActivity.this, "DEVICE_ID"),
                SharedPrefs.getAuthString(ShareActivity.this, "AUTH_TOKEN"), "application/json", AppUtils.getAppVersionName(this));
        call.enqueue(new Callback<ReferEarnResponseModel>() {
            @Override
            public void onResponse(Call<ReferEarnResponseModel> call, Response<ReferEarnResponseModel> response) {
                if (response.code() == 200) {
                    String earnPoints = "", friendsPoints = "";
                    if (response.body().getReferBrand() != null) {
                        earnPoints = getString(R.string.earn) + " " + response.body().getReferBrand() + " " + getString(R.string.points1);
                    }
                    if (response.body().getInvitedUserRegistred() != null) {
                        friendsPoints = getString(R.string.friends_gets) + " " + response.body().getInvitedUserRegistred() + " " + getString(R.string.points1);
                    }
                    // The wording above the point values differs between the dashboard and other
                    // screens.
                    TextView everyReferral = findViewById(R.id.txt_vw_every_referral);
                    if (isDashboard)
                        everyReferral.setText(getString(R.string.every_referral));
                    else
                        everyReferral.setText(getString(R.string.on_referal));

                    // Dashboard-supplied labels win when either one is set; both must be empty for
                    // the server values to show.
                    if (TextUtils.isEmpty(earnPointsValue) && TextUtils.isEmpty(friendsPointsValue)) {
                        earnPointsText.setText(earnPoints);
                        friendsPointsText.setText(friendsPoints);
                    } else {
                        earnPointsText.setText(earnPointsValue);
                        friendsPointsText.setText(friendsPointsValue);
                    }

                } else {
                    earnPointsText.setText("");
                    friendsPointsText.setText("");

                }
                refreshReferView();
                if (!isDashboard) {
                    loadCampaign();
                }
                loadReferralLink();
                // Called for every response, including 200.
                SessionErrorHandler.INSTANCE.handleHttpError(ShareActivity.this,response.code(),response,"/cans/tt/rest/api/sec/v2/ReferAndEarn.json");
            }

            @Override
            public void onFailure(Call<ReferEarnResponseModel> call, Throwable t) {
                SessionErrorHandler.INSTANCE.handleNetworkError(ShareActivity.this,t);
                ServiceErrorLogger.logServiceFailure(ShareActivity.this,t,"/cans/tt/rest/api/sec/v2/ReferAndEarn.json");
            }
        });
    }


    /**
     * Finishes this screen. Transaction flows also start TransactionsActivity with NEW_TASK and
     * CLEAR_TOP.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Return to the transactions list when opened from a transaction
        if (isTransactionFlow) {
            Intent intent = new Intent(this, TransactionsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Each app button first records and posts a rating answer, but only in a transaction flow and
     * only when the app is installed. It then shares and logs the medium.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_share_whatsapp:
                String appName = getString(R.string.whatsapp);
                if (isAppInstalled("com.whatsapp") && isTransactionFlow) {
                    putExperienceRatingAnswer(appName);
                    sendExperienceRating();
                }
                shareToApp("com.whatsapp", whatsappButton, appName);
                trackShareEvent(appName);

                break;
            case R.id.img_share_facebook:
                appName = getString(R.string.facebook);
                if (isAppInstalled("com.facebook.katana") && isTransactionFlow) {
                    putExperienceRatingAnswer(appName);
                    sendExperienceRating();
                }
                shareToApp("com.facebook.katana", facebookButton, appName);
                trackShareEvent(appName);

                break;
            case R.id.img_share_gmail:
                appName = getString(R.string.gmail);

                if (isAppInstalled("com.google.android.gm") && isTransactionFlow) {
                    putExperienceRatingAnswer(appName);
                    sendExperienceRating();


                }

                // Fill the e-mail subject's placeholders, or leave the subject empty
                emailSubject = !TextUtils.isEmpty(emailSubject) ? replaceTemplatePlaceholders(emailSubject) : "";

                shareToApp("com.google.android.gm", gmailButton, appName);
                trackShareEvent(appName);

                break;
            case R.id.img_share_others:
                appName = getString(R.string.more);
                // The chooser needs no specific app, so the rating is sent without an install
                // check.
                if (isTransactionFlow) {
                    putExperienceRatingAnswer(appName);
                    sendExperienceRating();
                }
                shareToApp("", othersButton, appName);
                trackShareEvent("Others");

                break;
            case R.id.iv_arrow:
                onBackPressed();
                break;
            case R.id.img_share_ca_msg_icon:
                // Opens the in-app referral screen instead of an external app; no rating answer is
                // sent for this choice.
                openReferEarn();
                trackShareEvent("Store App");
                break;
        }
    }

    /**
     * Marks the activity as gone so pending callbacks leave the HUD alone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isVisible = false;
    }

    /**
     * Rebuilds the bottom navigation and reapplies the text direction on every start.
     */
    @Override
    protected void onStart() {
        super.onStart();
        showBannerFragment();
        applyTextDirection();
    }
}
