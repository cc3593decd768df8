/*
 * Lists the user's notifications fetched from the server, switches between the list and offline or
 * empty layouts, and hosts a bottom navigation fragment. onCreate records a status flag in shared
 * prefs, builds the views and the Retrofit service, then fetches. onStart subscribes to
 * connectivity changes, refreshes the offline layout and replaces the fragment. The public
 * showAboutUs method starts a rating follow-up: it either submits a rating first and keeps the
 * returned experienceRatingId, or goes straight to openNextScreen, which picks the next activity
 * from the screen name. The public removeNotification method deletes one entry and restarts this
 * screen. A progress HUD is shown while the list loads, and progressEnabled gates it.
 */
package com.lanvilor.clubapparel.home.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import logging.Logger2;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.home.model.request.Content;
import com.lanvilor.clubapparel.home.model.response.Notification;
import com.lanvilor.clubapparel.home.model.response.NotificationModel;
import com.lanvilor.clubapparel.home.model.response.RemoveNotification;
import com.lanvilor.clubapparel.home.presentation.view.adapter.NotificationAdapter;
import com.lanvilor.clubapparel.transaction.model.request.NPSModel;
import com.lanvilor.clubapparel.transaction.model.response.Answer;
import com.lanvilor.clubapparel.transaction.model.response.NpsResponseModel;
import com.lanvilor.clubapparel.transaction.presentation.view.activity.NPSMeterActivity;
import com.lanvilor.clubapparel.transaction.presentation.view.activity.TransactionUnhappySadActivity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.SessionErrorHandler;

import app.common.SharedPrefs;

import app.bottomnav.BottomNavigationFragment;

import base.BaseActivity;

import analytics.AnalyticsTracker;
import analytics.ServiceErrorLogger;

import network.retrofit.RetrofitProvider;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends BaseActivity implements View.OnClickListener, NotificationAdapter.ProgressHideCallback {

    private KProgressHUD progressHud;
    private RelativeLayout emptyStateLayout;
    private RecyclerView recyclerView;
    private APIInterface apiService;
    private NotificationAdapter adapter;
    /**
     * Replaced by the list from each successful fetch, and that same list object is handed to the
     * adapter.
     */
    private ArrayList<Notification> notifications = new ArrayList<>();
    /**
     * Set either from the notification content or from the rating response, then sent to the next
     * screen as "experienceRatingId".
     */
    private String experienceRatingId;
    /**
     * Holds the screenId passed to showAboutUs, not its questionId parameter, and is sent as
     * "QUE_ID".
     */
    private int questionId;
    private List<Answer> answers = new ArrayList<>();
    private JSONObject pendingPayload = new JSONObject();
    NPSModel npsModel;
    /**
     * Set to true in initViews and false in onDestroy. showProgress and dismissProgress both check
     * it, so late network callbacks leave the HUD alone once the activity is destroyed.
     */
    private boolean progressEnabled;
    /**
     * question, questionFor and answerList are stored by showAboutUs and read later by
     * openNextScreen, which may run after an asynchronous rating call.
     */
    private String question = "";
    private String questionFor;
    private List<Answer> answerList = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // Because showNotificationFragment adds its transaction to the back stack, the default
        // handling may pop that fragment rather than finish. navigateBack then runs in either
        // case.
        super.onBackPressed();
        navigateBack();
    }

    /*** On click listener for the done button.*/
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_vw_done:
                navigateBack();
                break;

            default:
                break;
        }
    }

    /**
     * Gets called when activity is created. Initializes all components
     * and views.
     *
     * @param savedInstanceState Instance containing data thats preserved over
     *                           configuration changes.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.notification_layout);

        AppHelper.applyAppLocale(this);

        AnalyticsTracker.INSTANCE.logScreenByCode(this, "Notifications screen", (byte) 35);

        // Stores the customer id followed by " HIDE", for example "42 HIDE" for customer "42".
        SharedPrefs.putAuthString(this, "NOTIFICATION_ID_STATUS", SharedPrefs.getAuthString(NotificationActivity.this, "customer_id") + " HIDE");

        initViews();

        // This must come before fetchNotifications, which enqueues its call on apiService.
        apiService = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);

        fetchNotifications();
    }

    /*** Initialize all below views.*/
    private void initViews() {
        progressEnabled = true;
        // The HUD is not cancellable, so the user cannot dismiss it. It stays up until
        // dismissProgress runs.
        progressHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(getResources().getColor(R.color.colorAccent))
                .setAnimationSpeed(2)
                .setCancellable(false);

        TextView doneText = findViewById(R.id.txt_vw_done);
        doneText.setOnClickListener(this);
        recyclerView = findViewById(R.id.recycler_view_notification);
        emptyStateLayout = findViewById(R.id.rel_lay_error);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // These steps run on every start, so the listener is registered again, the offline layout
        // is re-checked and the fragment is replaced each time the activity returns to the
        // foreground.
        subscribeNetworkChanges();
        updateEmptyState();
        showNotificationFragment();
    }

    /*** Subscribing network receiver for connectivity events.*/
    private void subscribeNetworkChanges() {
        // Runs from onStart and replaces the one listener; it holds this activity only weakly.
        WeakReference<NotificationActivity> ref = new WeakReference<>(this);
        NetworkInfoBroadCast.registerListener(isConnected -> {
            // Once the activity has been garbage collected the reference is empty and the event is
            // dropped.
            NotificationActivity activity = ref.get();
            if (activity != null) {
                activity.onNetworkChanged(isConnected);
            }
        });
    }

    private void onNetworkChanged(boolean isConnected) {
        // The isConnected flag is ignored; after 600 ms updateEmptyState asks AppUtils for the
        // connection state again.
        new Handler().postDelayed(() -> {
            updateEmptyState();
        }, 600);
    }

    /*** Show notifications screen fragment with data.*/
    private void showNotificationFragment() {
        BottomNavigationFragment fragment = BottomNavigationFragment.newInstance(
                this,
                "Notification"
        );
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameContainer, fragment);
        // The replace is pushed onto the back stack, and that entry affects what the default back
        // handling does.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /*** Update UI based on network connectivity.*/
    private void updateEmptyState() {
        // This local layout is rl_offline_data_empty and shadows the emptyStateLayout field, which
        // is the separate rel_lay_error view used for an empty list.
        RelativeLayout emptyStateLayout = findViewById(R.id.rl_offline_data_empty);
        if (!AppUtils.isNetworkConnected(this)) {
            emptyStateLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyStateLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /*** Fetch notifications.*/
    private void fetchNotifications() {
        // When offline nothing is requested, no progress is shown and no message appears; the
        // offline layout set by updateEmptyState covers this case.
        if (AppUtils.isNetworkConnected(this)) {

            String country = AppUtils.filterArabic(SharedPrefs.getAuthString(NotificationActivity.this, "COUNTRY"));
            String city = AppUtils.filterArabic(SharedPrefs.getAuthString(NotificationActivity.this, "CITY"));
            // The language code is upper-cased for the header, for example "ar" becomes "AR".
            String language = AppHelper.getLanguageCode().toUpperCase();
            String deviceId = SharedPrefs.getAuthString(NotificationActivity.this, "DEVICE_ID");
            String authorization = SharedPrefs.getAuthString(NotificationActivity.this, "AUTH_TOKEN");
            String appversion = AppUtils.getAppVersionName(NotificationActivity.this);
            Call<String> notification = apiService.getNotificationUpdates(country, city, language, deviceId, authorization, appversion);
            // The HUD is shown just before enqueueing, and the response and failure paths below
            // are what dismiss it.
            showProgress();

            notification.enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    NotificationModel notificationModel = null;
                    // Only status 200 is parsed. Any other code, including other 2xx codes, goes
                    // to the session error handler along with the endpoint path.
                    if (response.code() == 200) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<NotificationModel>() {
                        }.getType();
                        try {
                            // The body arrives as a raw String and is parsed here. On a syntax
                            // error the model stays null and flow falls to the else branch, which
                            // shows the empty layout.
                            notificationModel = gson.fromJson(response.body(), type);
                        } catch (JsonSyntaxException e) {
                            dismissProgress();
                            Logger2.log(NotificationActivity.class, e.getMessage());
                        }
                        if (notificationModel != null && notificationModel.getNotifications() != null) {
                            notifications = (ArrayList<Notification>) notificationModel.getNotifications();
                            if (!notifications.isEmpty()) {
                                emptyStateLayout.setVisibility(View.GONE);
                                // The activity is passed as the adapter's ProgressHideCallback as
                                // well. In this branch the HUD is not dismissed here, so it stays
                                // up until hideProgress is called.
                                adapter = new NotificationAdapter(NotificationActivity.this, notifications, NotificationActivity.this);
                                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(NotificationActivity.this);
                                recyclerView.setLayoutManager(mLayoutManager);
                                recyclerView.setItemAnimator(new DefaultItemAnimator());
                                recyclerView.setAdapter(adapter);
                                recyclerView.invalidateItemDecorations();
                                adapter.notifyDataSetChanged();
                            } else {
                                dismissProgress();
                                emptyStateLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            dismissProgress();
                            emptyStateLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        dismissProgress();
                        // Non-200 codes are handed to the shared handler together with the
                        // endpoint path, after the HUD is dismissed.
                        SessionErrorHandler.INSTANCE.handleErrorResponse(
                                NotificationActivity.this,
                                response.code(),
                                response,
                                "/cans/tt/rest/api/sec/v5/Notifications.json"
                        );
                    }
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    // On a transport failure the HUD is dismissed, the shared handler reacts, and
                    // the failure is logged against the endpoint path.
                    dismissProgress();
                    SessionErrorHandler.INSTANCE.handleFailure(NotificationActivity.this, t);
                    ServiceErrorLogger.logServiceFailure(NotificationActivity.this, t, "/cans/tt/rest/api/sec/v5/Notifications.json");
                }
            });
        }
    }

    /*** Handle NPS answers of a notification.*/
    public void showAboutUs(
            List<Answer> answers, String separatedQuestionString, String transactionId, Integer screenId,
            Integer questionId, String question, List<Answer> preFetchedFakeAnswerList,
            String screenName, Content notificationContent, String questionFor
    ) {

        // The rating request uses fixed values: question type "Q1", answer id "0", source "InApp"
        // and experience rating id "0". Only the transaction id and the screenId vary.
        npsModel = new NPSModel();
        ArrayList<Integer> answersIds = new ArrayList<>();
        ArrayList<String> ansTexts = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();

        // The three lists are built in step, so index i refers to the same answer in each; two
        // answers give three lists of length two.
        for (Answer answer : answers) {
            answersIds.add(answer.getAnswerId());
            ansTexts.add(answer.getAnswerField());
            labels.add(answer.getLabel());
        }
        npsModel.setTxnId(transactionId);
        // The screenId is sent as the question id. A null screenId becomes the text "null" here.
        npsModel.setQuestionId(String.valueOf(screenId));
        npsModel.setQuestionType("Q1");
        npsModel.setAnswerId("0");
        npsModel.setSource("InApp");
        npsModel.setExperienceRatingId("0");

        this.question = question;
        this.questionFor = questionFor;
        this.answerList = preFetchedFakeAnswerList;
        // screenId must be non-null at this point, because it is unboxed into the int field.
        this.questionId = screenId;

        String experienceId = notificationContent.getExperienceRatingId();

        // Without a screen and an existing rating, submit the rating first
        if (TextUtils.isEmpty(screenName) && experienceId.equalsIgnoreCase("0")) {
            submitNpsRating(
                    npsModel, answersIds, ansTexts, labels,
                    separatedQuestionString, questionId, transactionId,
                    screenName, notificationContent
            );
        } else {
            // The id from the notification is kept, so openNextScreen sends it unchanged.
            this.experienceRatingId = experienceId;
            openNextScreen(
                    screenName, answersIds, ansTexts, labels,
                    separatedQuestionString, transactionId,
                    notificationContent, notificationContent.getRatingExperience(),
                    questionId
            );
        }
    }

    /*** Sumbit NPS rating.*/
    private void submitNpsRating(
            NPSModel npsModel, ArrayList<Integer> answersIds, ArrayList<String> ansTexts,
            ArrayList<String> labels, String separatedQuestionString, Integer questionId,
            String transactionId, String screenName, Content notificationContent
    ) {

        String country = AppUtils.filterArabic(SharedPrefs.getAuthString(NotificationActivity.this, "COUNTRY"));
        String city = AppUtils.filterArabic(SharedPrefs.getAuthString(NotificationActivity.this, "CITY"));
        String language = AppHelper.getLanguageCode().toUpperCase();
        String deviceId = SharedPrefs.getAuthString(NotificationActivity.this, "DEVICE_ID");
        String authorization = SharedPrefs.getAuthString(NotificationActivity.this, "AUTH_TOKEN");
        String appversion = AppUtils.getAppVersionName(NotificationActivity.this);

        // The npsModel built in showAboutUs is the request body, and the location and session
        // values go along with it.
        Call<NpsResponseModel> nps = apiService.npsRating(country, city, language, deviceId, authorization, appversion, npsModel);
        nps.enqueue(new Callback<NpsResponseModel>() {

            @Override
            public void onResponse(@NonNull Call<NpsResponseModel> call, @NonNull Response<NpsResponseModel> response) {
                // Navigation continues only on a 200 with a body, and the server's
                // experienceRatingId replaces the field first. Since this path is reached only
                // with an empty screenName, openNextScreen takes its last branch and opens
                // NPSMeterActivity.
                if (response.isSuccessful()) {
                    if (response.code() == 200 && response.body() != null) {
                        NpsResponseModel npsResponseModel = response.body();
                        experienceRatingId = String.valueOf(npsResponseModel.getExperienceRatingId());

                        openNextScreen(
                                screenName, answersIds, ansTexts, labels,
                                separatedQuestionString, transactionId,
                                notificationContent, notificationContent.getRatingExperience(),
                                questionId
                        );
                    }
                }
            }

            // Failures are ignored, so no screen opens and no message is shown.
            @Override
            public void onFailure(@NonNull Call<NpsResponseModel> call, @NonNull Throwable t) {

            }
        });
    }

    /*** Open next screen of the flow.*/
    private void openNextScreen(
            String screenName, ArrayList<Integer> answersIds, ArrayList<String> ansTexts,
            ArrayList<String> labels, String separatedQuestionString, String
                    transactionId, Content notificationContent, String experienceText,
            Integer questionId
    ) {
        Intent intent;
        // Names are matched ignoring case, so "SCREEN1" also matches. Any name other than screen2
        // or screen3, empty included, ends up in NPSMeterActivity with the same extras as this
        // branch.
        if (!TextUtils.isEmpty(screenName) && screenName.equalsIgnoreCase("screen1")) {
            intent = new Intent(NotificationActivity.this, NPSMeterActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.putIntegerArrayListExtra("answerId", answersIds);
            intent.putStringArrayListExtra("ans", ansTexts);
            intent.putStringArrayListExtra("label", labels);
            intent.putExtra("npsQuestion", separatedQuestionString);
            intent.putExtra("experienceRatingId", experienceRatingId);
            intent.putExtra("questionId", questionId);

            intent.putExtra("TRANSACTION_ID", transactionId);
            intent.putExtra("STORE_ID", notificationContent.getStoreId());
            intent.putExtra("BRAND_URL", notificationContent.getNotificationContent().getBrandLogo());
            intent.putExtra("brand_name", notificationContent.getNotificationContent().getBrandName());
            intent.putExtra("brand_id", notificationContent.getNotificationContent().getBrandId());
        } else if (!TextUtils.isEmpty(screenName) && screenName.equalsIgnoreCase("screen2")) {
            // This branch sends the transaction as "TXN_ID" rather than "TRANSACTION_ID", and
            // sends the rating experience text as "EXPRESSION". It sets no task flags.
            intent = new Intent(NotificationActivity.this, TransactionUnhappySadActivity.class);
            intent.putExtra("TXN_ID", transactionId);
            intent.putExtra("EXPRESSION", experienceText);
            intent.putExtra("questionType", "");
            intent.putExtra("answerId", "0");

            intent.putExtra("questionFor", questionFor);
            intent.putExtra("experienceRatingId", experienceRatingId);
        } else if (!TextUtils.isEmpty(screenName) && screenName.equalsIgnoreCase("screen3")) {
            // ShareActivity receives the store and brand details and the stored questionFor and
            // rating id, but not the answer lists built earlier.
            intent = new Intent(NotificationActivity.this, ShareActivity.class);
            intent.putExtra("STORE_ID", notificationContent.getStoreId());
            intent.putExtra("BRAND_URL", notificationContent.getNotificationContent().getBrandLogo());
            intent.putExtra("TXN_ID", transactionId);
            intent.putExtra("brand_name", notificationContent.getNotificationContent().getBrandName());
            intent.putExtra("brand_id", notificationContent.getNotificationContent().getBrandId());
            intent.putExtra("EXPRESSION", experienceText);
            intent.putExtra("questionFor", questionFor);
            intent.putExtra("experienceRatingId", experienceRatingId);
        } else {
            // Like the screen1 branch, this clears activities above the target and sets the
            // new-task flag.
            intent = new Intent(NotificationActivity.this, NPSMeterActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.putIntegerArrayListExtra("answerId", answersIds);
            intent.putStringArrayListExtra("ans", ansTexts);
            intent.putStringArrayListExtra("label", labels);
            intent.putExtra("npsQuestion", separatedQuestionString);
            intent.putExtra("experienceRatingId", experienceRatingId);
            intent.putExtra("questionId", questionId);

            intent.putExtra("STORE_ID", notificationContent.getStoreId());
            intent.putExtra("BRAND_URL", notificationContent.getNotificationContent().getBrandLogo());
            intent.putExtra("TRANSACTION_ID", transactionId);
            intent.putExtra("brand_name", notificationContent.getNotificationContent().getBrandName());
            intent.putExtra("brand_id", notificationContent.getNotificationContent().getBrandId());
        }

        // The extras from here on are added whatever branch was chosen.
        intent.putExtra("source", "InApp");
        intent.putExtra("screen", screenName);

        // "QUE_ID" carries the stored screenId, while the meter branches also send the questionId
        // parameter as "questionId".
        intent.putExtra("QUE_ID", this.questionId);
        intent.putExtra("QUESTION", question);
        intent.putExtra("QUESTIONS_LIST", (Parcelable) notificationContent.getQuestion());
        // The list stored from preFetchedFakeAnswerList is cast, so its elements must be
        // Parcelable for the extra to be written.
        intent.putParcelableArrayListExtra("ANSWERS_LIST", (ArrayList<? extends Parcelable>) answerList);
        startActivity(intent);
    }

    /**
     * Dismiss loader.
     */
    @Override
    public void hideProgress() {
        // The adapter calls this through ProgressHideCallback, and it is what closes the HUD after
        // a non-empty list is shown.
        dismissProgress();
    }

    /**
     * Dismiss progress dialog box.
     */
    private void dismissProgress() {
        try {
            // The HUD is dismissed only while it is showing and the activity is not destroyed. Any
            // exception from dismiss is logged and swallowed.
            if (progressHud.isShowing() && progressEnabled) {
                progressHud.dismiss();
            }
        } catch (Exception ex) {
            Logger2.log(NotificationActivity.class, ex.getMessage());
        }
    }

    /** To navigate back respectively */
    private void navigateBack() {

        // Only a "source" extra equal to "GIFTCARDLIST", in any case, just finishes. Otherwise
        // HomeActivity is started with clear-top and new-task flags and a push-up animation.
        if (
                getIntent() != null && getIntent().getExtras() != null &&
                        getIntent().getExtras().getString("source") != null &&
                        getIntent().getExtras().getString("source").equalsIgnoreCase("GIFTCARDLIST")
        ) {
            finish();
        } else {
            Intent intent = new Intent(NotificationActivity.this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
        }
    }

    /**
     * Show progress.
     */
    private void showProgress() {
        try {
            if (!progressHud.isShowing() && progressEnabled) {
                progressHud.show();
            }
        } catch (Exception ex) {
            Logger2.log(NotificationActivity.class, ex.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing this after destroy makes pending callbacks skip the HUD calls.
        progressEnabled = false;
    }

    /**
     * When offline no request is made and the server error message is shown.
     */
    public void removeNotification(int notificationId) {

        if (AppUtils.isNetworkConnected(this)) {

            String deviceId = SharedPrefs.getAuthString(NotificationActivity.this, "DEVICE_ID");
            String authorization = SharedPrefs.getAuthString(NotificationActivity.this, "AUTH_TOKEN");
            // The content type is sent as a request parameter together with the session headers.
            String contentType = "application/json";
            String appversion = AppUtils.getAppVersionName(NotificationActivity.this);

            String country = AppUtils.filterArabic(SharedPrefs.getAuthString(NotificationActivity.this, "COUNTRY"));
            String city = AppUtils.filterArabic(SharedPrefs.getAuthString(NotificationActivity.this, "CITY"));
            String language = AppHelper.getLanguageCode().toUpperCase();

            // HIT URL
            Call<RemoveNotification> notification = apiService.removeNotification(country, city, language, notificationId, deviceId, authorization, contentType, appversion);

            notification.enqueue(new Callback<RemoveNotification>() {
                @Override
                public void onResponse(@NonNull Call<RemoveNotification> call, @NonNull Response<RemoveNotification> response) {
                    if (response.code() == 200) {
                        RemoveNotification removeNotification = response.body();
                        // The status must equal "Success" exactly, with case checked, before the
                        // screen is refreshed.
                        if (removeNotification != null && removeNotification.getStatus() != null && removeNotification.getStatus().equals("Success")) {
                            // Starting this same activity with clear-top under standard launch
                            // mode recreates it, so onCreate runs again and the list is fetched
                            // anew.
                            Intent intent = new Intent(NotificationActivity.this, NotificationActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    } else {
                        SessionErrorHandler.INSTANCE.handleErrorResponse(
                                NotificationActivity.this,
                                response.code(),
                                response,
                                "/cans/tt/rest/api/sec/v2/RemoveNotification.json/{notificationId}"
                        );
                    }
                }

                @Override
                public void onFailure(@NonNull Call<RemoveNotification> call, @NonNull Throwable t) {
                    // Failures go to the shared handler and are logged against the endpoint path,
                    // and the list stays as it is.
                    SessionErrorHandler.INSTANCE.handleFailure(NotificationActivity.this, t);
                    ServiceErrorLogger.logServiceFailure(NotificationActivity.this, t, "/cans/tt/rest/api/sec/v2/RemoveNotification.json/{notificationId}");
                }
            });
        } else
            showMessage(getResources().getString(R.string.server_error_msg));
    }
}
