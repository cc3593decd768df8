/*
 * Lets the user pick reasons for a poor rating, add an optional suggestion, and send them.
 * onCreate clears the shared selections and finds the views. readIntentExtras then stores ids from
 * the Intent, fills the two-column answer grid from the passed Question, and logs a Brand_Feedback
 * analytics event. Submit requires a connection, a non-empty selectedAnswers, and text in the
 * suggestion box whenever that box is visible. submitRating then builds a JSON payload, and
 * sendRating posts it with headers read from SharedPrefs while a spinner shows. A 200 response
 * clears the selections and shows a dialog whose button returns to TransactionsActivity through
 * onSingleClick.
 */
package com.lanvilor.clubapparel.transaction.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.callbacks.CaSingleClickListener;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.loginregistration.model.response.SendOtpModel;
import com.lanvilor.clubapparel.transaction.model.response.Answer;
import com.lanvilor.clubapparel.transaction.model.response.Question;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import app.transaction.adapter.FeedbackAnswerAdapter;

import analytics.AnalyticsTracker;
import analytics.ServiceErrorLogger;

import base.BaseActivity;

import app.bottomnav.BottomNavigationFragment;

import ui.dialog.CustomDialog;

import fonts.FontUtils;

import logging.Logger2;

import network.retrofit.RetrofitProvider;

import app.common.SharedPrefs;

import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.SessionErrorHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Collects reasons for a poor rating and posts them to the experience rating service. progressBar,
 * suggestionsInput, selectedAnswers and selectedCount are static, so they outlive any one
 * instance. This class resets the selections when it is created and after a 200 response.
 */
public class TransactionUnhappySadActivity extends BaseActivity implements View.OnClickListener, CaSingleClickListener {

    private TextView expressionText;
    /**
     * Reset to 0 on cancel, on Back and after a 200 response.
     */
    public static ProgressBar progressBar;
    /**
     * Whether this box is visible decides whether Submit requires typed text.
     */
    public static EditText suggestionsInput;
    private RecyclerView answersList;
    private ImageView expressionImage;
    private String expression;
    private APIInterface apiService;
    private String transactionId, questionType, answerId, experienceRatingId;

    /**
     * Maps answer text to answer id. submitRating turns each key into "answer" and each value into
     * "answerId", so each distinct text is sent once.
     */
    public static Map<String, Integer> selectedAnswers = new HashMap<>();
    public static int selectedCount = 0;
    /**
     * Created once per instance and filled by submitRating; put replaces existing keys, so a
     * second submit overwrites the same fields.
     */
    private JSONObject payload = new JSONObject();
    private Question question;
    private int questionId;
    private KProgressHUD progressHud;
    /**
     * Gates showHud and dismissHud: initViews sets it true and onDestroy sets it false.
     */
    private boolean isHudOk;
    private String source;
    private CustomDialog dialog;
    private String questionFor;
    private int feedbackMeter;
    private int brandId;
    private int storeId;
    private String transactionDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction_unhappy_sad_layout);
        AppHelper.applyAppLocale(this);

        AnalyticsTracker.INSTANCE.logScreenByCode(this, "Rate Experience screen", (byte) 16);

        // Selections from an earlier visit are still held in the statics, so they are cleared
        // before this screen's adapter is built.
        selectedAnswers.clear();
        selectedCount = 0;

        // The views must exist before readIntentExtras, which writes to expressionText,
        // answersList, progressBar and expressionImage.
        initViews();

        readIntentExtras();
        apiService = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isHudOk = false;
    }

    private void initViews() {
        isHudOk = true;
        // Not cancellable, so the user cannot dismiss the spinner while the request is running.
        progressHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(getResources().getColor(R.color.colorAccent))
                .setAnimationSpeed(2)
                .setCancellable(false);

        expressionText = findViewById(R.id.txt_vw_exp);
        expressionText.setTypeface(FontUtils.getTypeface(this));

        TextView submitButton = findViewById(R.id.txt_vw_submit);
        submitButton.setTypeface(FontUtils.getTypeface(this));
        submitButton.setOnClickListener(this);

        TextView cancelButton = findViewById(R.id.txt_vw_cancel);
        cancelButton.setTypeface(FontUtils.getTypeface(this));
        cancelButton.setOnClickListener(this);

        TextView textView = findViewById(R.id.txt_vw_header);
        textView.setTypeface(FontUtils.getTypeface(this));

        progressBar = findViewById(R.id.progressBarView);
        expressionImage = findViewById(R.id.img_vw_expression);
        answersList = findViewById(R.id.recycler_view_feedback);
        answersList.setNestedScrollingEnabled(false);

        suggestionsInput = findViewById(R.id.ed_txt_suggestions);

    }

    private void readIntentExtras() {
        if (getIntent() != null) {
            if (getIntent().getStringExtra("TXN_ID") != null) {
                transactionId = getIntent().getStringExtra("TXN_ID");
            }
            if (getIntent().getStringExtra("questionType") != null) {
                questionType = getIntent().getStringExtra("questionType");
            }
            // Uses isEmpty rather than a null check, so an empty source is treated like a missing
            // one and leaves the field null.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("source"))) {
                source = getIntent().getStringExtra("source");
            }
            if (getIntent().getStringExtra("answerId") != null) {
                answerId = getIntent().getStringExtra("answerId");
            }
            if (getIntent().getStringExtra("experienceRatingId") != null) {
                experienceRatingId = getIntent().getStringExtra("experienceRatingId");
            }
            if (getIntent().getStringExtra("questionFor") != null) {
                questionFor = getIntent().getStringExtra("questionFor");
            }
            if (getIntent().getStringExtra("EXPRESSION") != null) {
                expression = getIntent().getStringExtra("EXPRESSION");
            }
            if (getIntent().getParcelableExtra("QUESTIONS_LIST") != null) {
                question = getIntent().getParcelableExtra("QUESTIONS_LIST");
                // questionId is set only when a Question arrives; otherwise it stays 0, and 0 is
                // what gets sent.
                questionId = question.getQuestionId();

                expressionText.setText(question.getQuestionField());

                setupAnswers(question.getAnswers());
            }
            // Each numeric extra defaults to 0 when it is missing.
            feedbackMeter = getIntent().getIntExtra("Feedback_Meter", 0);
            brandId = getIntent().getIntExtra("brand_id", 0);
            storeId = getIntent().getIntExtra("STORE_ID", 0);
            transactionDate = getIntent().getStringExtra("TRANSACTION_DATE");
            // Falls back to the "Transaction_Date" key when "TRANSACTION_DATE" is missing or
            // empty.
            if (TextUtils.isEmpty(transactionDate)) {
                transactionDate = getIntent().getStringExtra("Transaction_Date");

            }
        }
        // Runs even when the Intent is null. A null or empty questionFor leaves the drawables from
        // the layout unchanged.
        setExpressionIcon(questionFor);

        Map<String, String> params = new HashMap<>();
        // This reads the "Transaction_ID" extra, not TXN_ID, and sends "" when it is missing.
        params.put("Transaction_ID", getIntent().getStringExtra("Transaction_ID") != null ? getIntent().getStringExtra("Transaction_ID") : "");
        params.put("Brand_ID", String.valueOf(brandId));
        params.put("Store_ID", String.valueOf(storeId));
        params.put("Transaction_Date", transactionDate);
        params.put("Type_Of_Rating", expression);
        params.put("Feedback_Meter", String.valueOf(feedbackMeter));
        AnalyticsTracker.INSTANCE.logEvent(this, "Brand_Feedback", params);

    }

    /**
     * Register for network status changes
     */
    private void observeNetwork() {
        NetworkInfoBroadCast.listen(isConnected -> scheduleOfflineCheck(isConnected));
    }

    private void setupAnswers(List<Answer> answers) {
        FeedbackAnswerAdapter adapter = new FeedbackAnswerAdapter(this, answers);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        answersList.setLayoutManager(layoutManager);
        answersList.setItemAnimator(new DefaultItemAnimator());
        answersList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Perform offline UI changes after 600 ms of network change
     *
     * @param isConnected True if network is connected
     */
    private void scheduleOfflineCheck(boolean isConnected) {
        new Handler().postDelayed(() -> updateOfflineLayout(), 600);

    }

    private void openTransactions() {
        Intent intent = new Intent(this, TransactionsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void trackRating(String customerResponse) {
        Map<String, String> ratingDetails = new HashMap<>();
        ratingDetails.put(getString(R.string.analytics_transaction_id), String.valueOf(transactionId));
        ratingDetails.put(getString(R.string.analytics_brand_id), String.valueOf(brandId));
        ratingDetails.put(getString(R.string.analytics_store_id), String.valueOf(storeId));
        ratingDetails.put(getString(R.string.analytics_transaction_date), transactionDate);
        ratingDetails.put(getString(R.string.analytics_customer_response), customerResponse);
        // The event is logged only when source equals "Transaction" in any letter case; otherwise
        // the map is built and discarded.
        if (!TextUtils.isEmpty(source) && source.equalsIgnoreCase("Transaction")) {
            AnalyticsTracker.INSTANCE.logEvent(this, getString(R.string.analytics_rate_experience), ratingDetails);

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The progress bar is static, so it is reset here before leaving.
        progressBar.setProgress(0);
        openTransactions();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txt_vw_cancel) {
            progressBar.setProgress(0);
            openTransactions();
        } else if (id == R.id.txt_vw_submit) {
            // With no connection, Submit does nothing here; the offline panel is the only
            // feedback.
            if (AppUtils.isNetworkConnected(this)) {
                if (selectedAnswers.size() > 0) {
                    // Blocks only when the box is visible and empty. A hidden box, or a box
                    // holding even a single space, passes the check.
                    if (!(suggestionsInput.getVisibility() == View.VISIBLE && suggestionsInput.getText().toString().equals(""))) {
                        try {
                            submitRating();
                            // Logged once submitRating returns, which means the request has been
                            // queued, not that the server has replied.
                            trackRating("Yes");
                        } catch (JSONException e) {
                            // A JSONException skips both the request and the analytics event.
                            Logger2.log(TransactionUnhappySadActivity.class, e.getMessage());

                        }

                    } else {
                        AppHelper.hideKeyboard(this, v);
                        showMessage(getString(R.string.provide_feedback));

                    }

                } else {
                    AppHelper.hideKeyboard(this, v);
                    showMessage(getString(R.string.provide_feedback));
                }

            }
        }
    }

    private void updateOfflineLayout() {
        RelativeLayout offline = findViewById(R.id.rl_offline_data_empty);
        if (!AppUtils.isNetworkConnected(this)) {
            offline.setVisibility(View.VISIBLE);
        } else {
            offline.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        observeNetwork();
        updateOfflineLayout();
        showTransactionFragment();
    }

    private void showTransactionFragment() {
        BottomNavigationFragment navigationFragment = BottomNavigationFragment.newInstance(this, "TRANSACTION");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameContainer, navigationFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void submitRating() throws JSONException {
        // In org.json, put with a null value removes the key, so a missing extra is left out of
        // the body instead of being sent as null.
        payload.put("txnId", transactionId);
        payload.put("questionType", questionType);
        payload.put("answerId", answerId);
        payload.put("questionId", questionId);
        payload.put("source", source);
        payload.put("experienceRatingId", experienceRatingId);

        JSONArray answers = new JSONArray();
        // HashMap iteration order is not defined, so the order of entries in the answers array can
        // differ from the order of selection.
        for (String key : selectedAnswers.keySet()) {
            JSONObject answer = new JSONObject();
            answer.put("answerId", selectedAnswers.get(key));
            answer.put("answer", key);
            // Only the entry whose text matches the "others" string carries the typed suggestion.
            if (key.equals(getText(R.string.others))) {
                answer.put("otherAnswer", suggestionsInput.getText().toString());
            } else {
                // A null value removes the key, so every other answer object has no otherAnswer
                // field at all.
                answer.put("otherAnswer", null);
            }
            answers.put(answer);
        }
        payload.put("answers", answers);
        sendRating();
    }

    private void sendRating() {
        // The spinner is shown before enqueue, and both callbacks dismiss it first.
        showHud();
        // The arguments go in this order: country, city, upper-cased language code, device id,
        // auth token, app version name, and the JSON body as a string.
        apiService.sendExperienceRating(AppUtils.toHeaderValue(SharedPrefs.getString(this, "COUNTRY")),
                AppUtils.toHeaderValue(SharedPrefs.getString(this, "CITY")),
                AppHelper.getLanguageCode().toUpperCase(),
                SharedPrefs.getString(this, "DEVICE_ID"),
                SharedPrefs.getString(this, "AUTH_TOKEN"),
                AppUtils.getAppVersionName(this), payload.toString())
                .enqueue(new Callback<SendOtpModel>() {
                    @Override
                    public void onFailure(Call<SendOtpModel> call, Throwable t) {
                        dismissHud();
                        SessionErrorHandler.INSTANCE.handleNetworkError(TransactionUnhappySadActivity.this, t);
                        ServiceErrorLogger.logServiceFailure(TransactionUnhappySadActivity.this, t, "/cans/tt/rest/api/sec/v6/ExperienceRating.json");
                    }

                    @Override
                    public void onResponse(Call<SendOtpModel> call, Response<SendOtpModel> response) {
                        dismissHud();
                        // Only a 200 response clears the selections, so after any other code the
                        // user can resubmit the same choices.
                        if (response.code() == 200) {
                            try {
                                selectedCount = 0;
                                selectedAnswers.clear();
                                progressBar.setProgress(0);

                                SendOtpModel sendOtpModel = response.body();
                                if (sendOtpModel != null) {
                                    showResultDialog(sendOtpModel.getMessage());
                                }

                            } catch (Exception e) {
                                Logger2.log(TransactionUnhappySadActivity.class, e.getMessage());


                            }
                        }
                        // Runs for every response code, 200 included.
                        SessionErrorHandler.INSTANCE.handleHttpError(TransactionUnhappySadActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v6/ExperienceRating.json");
                    }
                });
    }

    private void showResultDialog(String message) {
        try {
            // Skips building the dialog once the activity is finishing.
            if (!isFinishing()) {
                dialog = new CustomDialog.CustomDialogBuilder(this)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage(message)
                        .setSingleButton(true)
                        .setSingleClickListener(this)
                        .setSingleButtonText(getResources().getString(R.string.ok))
                        .setCancelable(false)
                        .build();
            }
        } catch (Exception e) {
            Logger2.log(TransactionUnhappySadActivity.class, e.getMessage());


        }

    }

    private void showHud() {
        try {
            if (!progressHud.isShowing()) {
                // After onDestroy, isHudOk is false, so a callback that arrives late does not show
                // or dismiss the spinner.
                if (isHudOk) {
                    progressHud.show();
                }
            }
        } catch (Exception e) {
            Logger2.log(TransactionUnhappySadActivity.class, e.getMessage());

        }
    }

    private void dismissHud() {
        try {
            if (progressHud.isShowing()) {
                if (isHudOk) {
                    progressHud.dismiss();
                }
            }
        } catch (Exception e) {
            Logger2.log(TransactionUnhappySadActivity.class, e.getMessage());


        }
    }

    /**
     * Unlike the rating-done screen, this version ignores empty input and does not set the
     * progress value.
     */
    public void setExpressionIcon(String expression) {
        if (!TextUtils.isEmpty(expression)) {
            if (expression.equalsIgnoreCase("TransactionFeedback_Bad")) {
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.circular_progress_bar_expression_sad));
                expressionImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_emoji_sad));

            } else {
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.circular_progress_bar_expression_unhappy));
                expressionImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_emoji_unhappy_face));
            }
        }
    }

    @Override
    public void onSingleClick() {
        if (dialog != null) {
            dialog.dismiss();
        }
        Intent intent = new Intent(this, TransactionsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
