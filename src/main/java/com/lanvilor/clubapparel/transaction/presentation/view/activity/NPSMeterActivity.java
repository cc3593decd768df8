/*
 * Shows an eleven-button 0–10 recommendation scale, posts the chosen answer to the server, and
 * opens a follow-up screen based on the reply. onCreate binds the views and listeners first, then
 * reads the launching intent's extras, which fill the labels, answer ids and transaction data held
 * in fields. A score tap dims the other buttons, shows a matching phrase, records the score and
 * its answer id, and enables submit. Submitting enqueues an NPS rating call; its callback
 * overwrites several fields from the response and then hands all of them to navigateToNext. For
 * Arabic, button positions map to reversed scores, so button i stands for score 10 − i.
 */
package com.lanvilor.clubapparel.transaction.presentation.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.home.presentation.view.activity.ShareActivity;
import com.lanvilor.clubapparel.transaction.model.request.NPSModel;
import com.lanvilor.clubapparel.transaction.model.response.Answer;
import com.lanvilor.clubapparel.transaction.model.response.NpsResponseModel;
import com.lanvilor.clubapparel.transaction.model.response.Question;

import app.common.SharedPrefs;
import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.SessionErrorHandler;
import network.retrofit.RetrofitProvider;

import java.util.ArrayList;

import javax.annotation.ParametersAreNonnullByDefault;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One onClick handles all eleven score buttons and the submit button, telling them apart by view
 * id.
 */
public class NPSMeterActivity extends AppCompatActivity implements View.OnClickListener {
    private Button submitButton;
    private AppCompatButton scoreButton0;
    private AppCompatButton scoreButton1;
    private AppCompatButton scoreButton2;
    private AppCompatButton scoreButton3;
    private AppCompatButton scoreButton4;
    private AppCompatButton scoreButton5;
    private AppCompatButton scoreButton6;
    private AppCompatButton scoreButton7;
    private AppCompatButton scoreButton8;
    private AppCompatButton scoreButton9;
    private AppCompatButton scoreButton10;
    private TextView phraseText;
    /**
     * Phrases from the "label" extra, indexed by score; setPhrase shows the one for the chosen
     * score.
     */
    private ArrayList<String> npsLabels;
    private TextView recommendText;
    private APIInterface apiService;
    /**
     * Button texts from the "ans" extra, one per score, so setButtonLabels reads indexes 0 to 10.
     */
    private ArrayList<String> answerLabels;
    /**
     * Server answer ids from the "answerId" extra, indexed by score; the chosen one becomes
     * answerId for the request.
     */
    private ArrayList<Integer> answerIds;
    /**
     * Starts as the value from the extras and is replaced by the id in a successful rating
     * response before being forwarded.
     */
    private String experienceRatingId;
    private String questionId;
    /**
     * Read from "TRANSACTION_ID" and sent in the request, while transactionRef comes from
     * "Transaction_ID" and is only forwarded to the next screen.
     */
    private String transactionId;
    private String transactionRef;
    private String answerId;
    private String source;
    /**
     * Starts empty, is replaced by the extras list in readExtras, and is replaced again by the
     * response's answers when the server links past screen1.
     */
    private ArrayList<Answer> answersList = new ArrayList<>();
    private String questionField;
    private String questionFor;
    private int storeId;
    private String brandUrl;
    private String brandName;
    private int brandId;
    /**
     * Filled only from the rating response; the value "Good" together with "screen3" routes to the
     * share screen.
     */
    private String expression;
    /**
     * Holds the score value, not the button position: in Arabic, tapping scoreButton0 stores 10.
     */
    private int selectedScore;
    private String transactionDate;

    /**
     * Records the score and, when ids were supplied, looks up the answer id at that index.
     * Example: score 7 sets answerId to String.valueOf(answerIds.get(7)). With no ids, answerId
     * keeps its earlier value.
     */
    private void selectScore(int score) {
        this.selectedScore = score;
        if (answerIds != null) {
            answerId = String.valueOf(answerIds.get(score));
        }
    }

    private void bindClickListeners() {
        scoreButton0.setOnClickListener(this);
        scoreButton1.setOnClickListener(this);
        scoreButton2.setOnClickListener(this);
        scoreButton3.setOnClickListener(this);
        scoreButton4.setOnClickListener(this);
        scoreButton5.setOnClickListener(this);
        scoreButton6.setOnClickListener(this);
        scoreButton7.setOnClickListener(this);
        scoreButton8.setOnClickListener(this);
        scoreButton9.setOnClickListener(this);
        scoreButton10.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    private void bindViews() {
        scoreButton0 = findViewById(R.id.btn_0);
        scoreButton1 = findViewById(R.id.btn_1);
        scoreButton2 = findViewById(R.id.btn_2);
        scoreButton3 = findViewById(R.id.btn_3);
        scoreButton4 = findViewById(R.id.btn_4);
        scoreButton5 = findViewById(R.id.btn_5);
        scoreButton6 = findViewById(R.id.btn_6);
        scoreButton7 = findViewById(R.id.btn_7);
        scoreButton8 = findViewById(R.id.btn_8);
        scoreButton9 = findViewById(R.id.btn_9);
        scoreButton10 = findViewById(R.id.btn_10);
        phraseText = findViewById(R.id.txt_phrase);
        submitButton = findViewById(R.id.btn_submit);
        recommendText = findViewById(R.id.txt_recommend);
        // Submit stays disabled until highlightSelected enables it, so submitRating cannot run
        // before a score has been chosen.
        submitButton.setEnabled(false);
    }

    private void navigateToNext(String targetScreen, Integer questionId, Question question) {
        Intent intent;
        // The share screen is chosen only when the server's experience is "Good" (any case) and
        // the target is "screen3". Every other combination, including a null target, opens
        // TransactionUnhappySadActivity. The share route also clears the activities above any
        // existing instance.
        if (expression != null && expression.equalsIgnoreCase("Good") &&
                targetScreen != null && targetScreen.equalsIgnoreCase("screen3")) {
            intent = new Intent(NPSMeterActivity.this, ShareActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("STORE_ID", storeId);
            intent.putExtra("BRAND_URL", brandUrl);
            intent.putExtra("brand_name", brandName);
            intent.putExtra("brand_id", brandId);
            intent.putExtra("questionFor", questionFor);
        } else {
            intent = new Intent(NPSMeterActivity.this, TransactionUnhappySadActivity.class);
            intent.putExtra("STORE_ID", storeId);
            intent.putExtra("brand_id", brandId);
        }
        // The extras from here on are shared by both targets and carry the transaction, question
        // and answer state onward.
        intent.putExtra("TXN_ID", transactionId);
        intent.putExtra("EXPRESSION", expression);
        intent.putExtra("questionFor", questionFor);
        intent.putExtra("questionType", "");
        intent.putExtra("answerId", answerId);
        intent.putExtra("source", source);
        intent.putExtra("QUESTION", questionField);
        intent.putExtra("experienceRatingId", experienceRatingId);
        intent.putExtra("screen", targetScreen);
        // questionId is the numeric question id parsed by the caller, while QUESTIONS_LIST carries
        // the response's Question object.
        intent.putExtra("QUE_ID", questionId);
        intent.putExtra("QUESTIONS_LIST", (Parcelable) question);
        // Sends the score value from selectScore, which is already reversed for Arabic.
        intent.putExtra("Feedback_Meter", selectedScore);
        intent.putExtra("Transaction_Date", transactionDate);
        intent.putExtra("Transaction_ID", transactionRef);
        intent.putParcelableArrayListExtra("ANSWERS_LIST", answersList);
        startActivity(intent);
    }

    /**
     * Builds the request from fields that readExtras and selectScore filled, so it relies on both
     * having run. The callback writes its results back into the same fields before navigating.
     */
    private void submitRating() {
        NPSModel npsModel = new NPSModel();
        npsModel.setTxnId(transactionId);
        npsModel.setQuestionId(questionId);
        npsModel.setQuestionType("Q2");
        // Stays null when no answerIds extra was supplied, because selectScore skips the lookup in
        // that case.
        npsModel.setAnswerId(answerId);
        npsModel.setSource(source);
        npsModel.setExperienceRatingId(experienceRatingId);
        // Header values come from SharedPrefs; country and city go through AppUtils.filterArabic
        // and the language code is upper-cased. The call is asynchronous, so the activity stays
        // interactive while it runs.
        apiService.npsRating(AppUtils.filterArabic(SharedPrefs.getAuthString(NPSMeterActivity.this, "COUNTRY")), AppUtils.filterArabic(
                SharedPrefs.getAuthString(NPSMeterActivity.this, "CITY")), AppHelper.getLanguageCode().toUpperCase(), SharedPrefs.getAuthString(NPSMeterActivity.this, "DEVICE_ID"),
                SharedPrefs.getAuthString(NPSMeterActivity.this, "AUTH_TOKEN"), AppUtils.getAppVersionName(NPSMeterActivity.this), npsModel).enqueue(new Callback<NpsResponseModel>() {
            // Held on the callback object and set only by a successful 200 response with a body;
            // otherwise it stays null.
            String linkTo;

            @Override
            @ParametersAreNonnullByDefault
            public void onResponse(Call<NpsResponseModel> call, Response<NpsResponseModel> response) {
                // Only a successful 200 reply with a body updates experienceRatingId, expression
                // and linkTo.
                if (response.isSuccessful() && response.code() == 200 && response.body() != null) {
                    experienceRatingId = String.valueOf(response.body().getExperienceRatingId());
                    expression = response.body().getExperience();
                    linkTo = response.body().getLinkTo();
                    // The answers and question text are replaced only when the server links to a
                    // screen other than screen1. For an empty link or screen1, the values from the
                    // extras are forwarded unchanged.
                    if (!TextUtils.isEmpty(linkTo) && !linkTo.equalsIgnoreCase("screen1")) {
                        if (response.body() != null && response.body().getQuestion() != null && response.body().getQuestion().getAnswers() != null) {
                            answersList = (ArrayList<Answer>) response.body().getQuestion().getAnswers();
                            questionField = response.body().getQuestion().getQuestionField();
                        }
                    }
                    // questionFor is taken whenever the response has a question, whatever the link
                    // target.
                    if (response.body().getQuestion() != null) {
                        questionFor = response.body().getQuestion().getQuestionFor();
                    }
                }
                // Navigation runs whenever a body exists. A null linkTo then falls to the unhappy
                // screen. Without a body, the shared handler gets the status code and this
                // endpoint's path.
                if (response.body() != null) {
                    navigateToNext(linkTo, Integer.valueOf(questionId), response.body().getQuestion());
                } else {
                    SessionErrorHandler.INSTANCE.handleHttpError(NPSMeterActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v1/NPSRating.json");
                }
            }

            @Override
            @ParametersAreNonnullByDefault
            public void onFailure(Call<NpsResponseModel> call, Throwable throwable) {
                // Transport failures such as no connectivity go to the shared network-error
                // handler, and the activity does not navigate.
                SessionErrorHandler.INSTANCE.handleNetworkError(NPSMeterActivity.this, throwable);
            }


        });
    }

    /**
     * Dims every unselected button to 20% opacity and sets the chosen one fully opaque. Tapping
     * again therefore moves the highlight instead of adding to it. It also enables and restyles
     * submit.
     */
    private void highlightSelected(Button selected) {
        if (selected != scoreButton0)
            scoreButton0.setAlpha(0.2f);
        if (selected != scoreButton1)
            scoreButton1.setAlpha(0.2f);
        if (selected != scoreButton2)
            scoreButton2.setAlpha(0.2f);
        if (selected != scoreButton3)
            scoreButton3.setAlpha(0.2f);
        if (selected != scoreButton4)
            scoreButton4.setAlpha(0.2f);
        if (selected != scoreButton5)
            scoreButton5.setAlpha(0.2f);
        if (selected != scoreButton6)
            scoreButton6.setAlpha(0.2f);
        if (selected != scoreButton7)
            scoreButton7.setAlpha(0.2f);
        if (selected != scoreButton8)
            scoreButton8.setAlpha(0.2f);
        if (selected != scoreButton9)
            scoreButton9.setAlpha(0.2f);
        if (selected != scoreButton10)
            scoreButton10.setAlpha(0.2f);
        // Set after the dimming, so the chosen button ends fully opaque even if an earlier tap had
        // dimmed it.
        selected.setAlpha(1f);
        submitButton.setEnabled(true);
        // Submit is given the black rounded background with white text once it is enabled.
        submitButton.setBackground(ContextCompat.getDrawable(NPSMeterActivity.this,
                R.drawable.rounded_rectangle_black));
        submitButton.setTextColor(ContextCompat.getColor(NPSMeterActivity.this, R.color.white));
    }

    // Labels and tint colours are assigned in reverse order for Arabic.
    @SuppressLint({"RestrictedApi"})
    private void setArabicButtonLabels() {
        scoreButton0.setText(answerLabels.get(10));
        // A ColorStateList with a single empty state set applies its one colour in every state.
        // Tints are set only on this Arabic path, so other languages keep the tints from the
        // layout.
        ColorStateList color0 = new ColorStateList(new int[][]{new int[0]}, new int[]{-12476362});
        scoreButton0.setSupportBackgroundTintList(color0);
        scoreButton1.setText(answerLabels.get(9));
        ColorStateList color1 = new ColorStateList(new int[][]{new int[0]}, new int[]{-8735187});
        scoreButton1.setSupportBackgroundTintList(color1);
        scoreButton2.setText(answerLabels.get(8));
        ColorStateList color2 = new ColorStateList(new int[][]{new int[0]}, new int[]{-20480});
        scoreButton2.setSupportBackgroundTintList(color2);
        scoreButton3.setText(answerLabels.get(7));
        ColorStateList color3 = new ColorStateList(new int[][]{new int[0]}, new int[]{-225254});
        scoreButton3.setSupportBackgroundTintList(color3);
        scoreButton4.setText(answerLabels.get(6));
        ColorStateList color4 = new ColorStateList(new int[][]{new int[0]}, new int[]{-1703911});
        scoreButton4.setSupportBackgroundTintList(color4);
        scoreButton5.setText(answerLabels.get(5));
        ColorStateList color5 = new ColorStateList(new int[][]{new int[0]}, new int[]{-2490342});
        scoreButton5.setSupportBackgroundTintList(color5);
        scoreButton6.setText(answerLabels.get(4));
        ColorStateList color6 = new ColorStateList(new int[][]{new int[0]}, new int[]{-4389349});
        scoreButton6.setSupportBackgroundTintList(color6);
        scoreButton7.setText(answerLabels.get(3));
        ColorStateList color7 = new ColorStateList(new int[][]{new int[0]}, new int[]{-6878182});
        scoreButton7.setSupportBackgroundTintList(color7);
        scoreButton8.setText(answerLabels.get(2));
        ColorStateList color8 = new ColorStateList(new int[][]{new int[0]}, new int[]{-7992298});
        scoreButton8.setSupportBackgroundTintList(color8);
        scoreButton9.setText(answerLabels.get(1));
        ColorStateList color9 = new ColorStateList(new int[][]{new int[0]}, new int[]{-9762543});
        scoreButton9.setSupportBackgroundTintList(color9);
        scoreButton10.setText(answerLabels.get(0));
        ColorStateList color10 = new ColorStateList(new int[][]{new int[0]}, new int[]{-11467252});
        scoreButton10.setSupportBackgroundTintList(color10);
    }

    /**
     * Both branches write labels only when answerLabels is non-empty. Otherwise the layout's own
     * button text stays.
     */
    private void setButtonLabels() {
        // Language is checked first, so Arabic uses the reversed mapping and other languages use
        // button i = label i.
        if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
            if (answerLabels != null && !answerLabels.isEmpty())
                setArabicButtonLabels();
        } else if (answerLabels != null && !answerLabels.isEmpty()) {
            // Example: answerLabels.get(3) goes on scoreButton3, and a tap on it selects score 3.
            scoreButton0.setText(answerLabels.get(0));
            scoreButton1.setText(answerLabels.get(1));
            scoreButton2.setText(answerLabels.get(2));
            scoreButton3.setText(answerLabels.get(3));
            scoreButton4.setText(answerLabels.get(4));
            scoreButton5.setText(answerLabels.get(5));
            scoreButton6.setText(answerLabels.get(6));
            scoreButton7.setText(answerLabels.get(7));
            scoreButton8.setText(answerLabels.get(8));
            scoreButton9.setText(answerLabels.get(9));
            scoreButton10.setText(answerLabels.get(10));
        }
    }

    /**
     * Falls back to an empty string when no phrases were supplied or the list is shorter than the
     * index. Example: with 5 phrases, index 7 clears the text.
     */
    private void setPhrase(int phraseIndex) {
        phraseText.setText(npsLabels != null && npsLabels.size() > phraseIndex
                ? npsLabels.get(phraseIndex) : "");
    }

    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Each getter returns null (or 0 for ints) when its key is missing, so each field
            // depends on the launching screen supplying that key.
            npsLabels = extras.getStringArrayList("label");
            recommendText.setText(extras.getString("npsQuestion"));
            // Bundle.getInt yields 0 for a missing key, so questionId becomes "0" rather than null
            // when only this key is absent.
            questionId = String.valueOf(extras.getInt("questionId"));
            answerIds = extras.getIntegerArrayList("answerId");
            answerLabels = extras.getStringArrayList("ans");
            experienceRatingId = extras.getString("experienceRatingId");
            transactionId = extras.getString("TRANSACTION_ID");
            transactionRef = extras.getString("Transaction_ID");
            source = extras.getString("source");
            // Replaces the empty list made at declaration; it is null if the extras lack
            // ANSWERS_LIST.
            answersList = extras.getParcelableArrayList("ANSWERS_LIST");
            questionField = extras.getString("QUESTION");
            storeId = extras.getInt("STORE_ID");
            brandUrl = extras.getString("BRAND_URL");
            brandName = extras.getString("brand_name");
            brandId = extras.getInt("brand_id");
            transactionDate = extras.getString("Transaction_Date");
        }
        // Runs even without extras. In that case answerLabels is null and no labels are set.
        setButtonLabels();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, it starts TransactionsActivity with CLEAR_TOP, which
        // clears the activities above an existing instance instead of leaving the previous screen.
        super.onBackPressed();
        Intent i = new Intent(NPSMeterActivity.this, TransactionsActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    public void onClick(final View v) {
        // Each score case highlights its button first, then sets the phrase and score. Phrase and
        // score always use the same index.
        switch (v.getId()) {
            case R.id.btn_0:
                highlightSelected(scoreButton0);
                // In Arabic, button i maps to score 10 − i, matching the reversed labels. Example:
                // btn_0 shows answerLabels.get(10), its phrase is npsLabels.get(10), and it
                // records score 10.
                if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                    setPhrase(10);
                    selectScore(10);
                } else {
                    setPhrase(0);
                    selectScore(0);
                }
                break;
            case R.id.btn_1:
                highlightSelected(scoreButton1);
                if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                    setPhrase(9);
                    selectScore(9);
                } else {
                    setPhrase(1);
                    selectScore(1);

                }
                break;
            case R.id.btn_2:
                highlightSelected(scoreButton2);
                if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                    setPhrase(8);
                    selectScore(8);
                } else {
                    setPhrase(2);
                    selectScore(2);
                }
                break;

            case R.id.btn_3:
                highlightSelected(scoreButton3);
                if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                    setPhrase(7);
                    selectScore(7);
                } else {
                    setPhrase(3);
                    selectScore(3);
                }

                break;
            case R.id.btn_4:
                highlightSelected(scoreButton4);
                if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                    setPhrase(6);
                    selectScore(6);
                } else {
                    setPhrase(4);
                    selectScore(4);
                }

                break;
            // No language branch is needed here because 10 − 5 is 5, so the middle button is score
            // 5 either way.
            case R.id.btn_5:
                highlightSelected(scoreButton5);
                setPhrase(5);
                selectScore(5);
                break;
            case R.id.btn_6:
                highlightSelected(scoreButton6);
                if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                    setPhrase(4);
                    selectScore(4);
                } else {
                    setPhrase(6);
                    selectScore(6);
                }

                break;
            case R.id.btn_7:
                highlightSelected(scoreButton7);
                if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                    setPhrase(3);
                    selectScore(3);
                } else {
                    setPhrase(7);
                    selectScore(7);
                }

                break;
            case R.id.btn_8:
                highlightSelected(scoreButton8);
                if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                    setPhrase(2);
                    selectScore(2);
                } else {
                    setPhrase(8);
                    selectScore(8);
                }

                break;

            case R.id.btn_9:
                highlightSelected(scoreButton9);
                if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                    setPhrase(1);
                    selectScore(1);
                } else {
                    setPhrase(9);
                    selectScore(9);
                }

                break;
            case R.id.btn_10:
                highlightSelected(scoreButton10);
                if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                    setPhrase(0);
                    selectScore(0);
                } else {
                    setPhrase(10);
                    selectScore(10);
                }

                break;
            // Reachable only after a score tap, because bindViews disables this button and only
            // highlightSelected enables it.
            case R.id.btn_submit:
                submitRating();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order is required: views must be bound before listeners are attached, and before
        // readExtras writes the question text and button labels into them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_npsmeter);
        // The Retrofit service is created before any click can reach submitRating, which uses it.
        apiService = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
        bindViews();
        bindClickListeners();
        readExtras();
    }
}
