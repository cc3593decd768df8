/*
 * Shows the result of a finished rating. onCreate copies the percentage, question text, answer
 * list, other-answer text and questionFor from the launching Intent, then setUpViews puts them
 * into the header, a circular progress bar with a matching face icon, and a two-column staggered
 * grid of answers. onStart registers a network listener, refreshes the offline panel and places
 * the bottom navigation fragment in frameContainer. Cancel and Back both start
 * TransactionsActivity with NEW_TASK and CLEAR_TOP. setExpressionIcon reads percentage,
 * progressBar and expressionImage, so it works only after onCreate and setUpViews have set them.
 */
package com.lanvilor.clubapparel.transaction.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.transaction.model.response.Answer;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import app.transaction.adapter.RatingDoneAdapter;

import base.BaseActivity;

import app.bottomnav.BottomNavigationFragment;

import fonts.FontUtils;

import app.util2.AppHelper;
import app.util2.AppUtils;

import java.util.ArrayList;

public class TransactionRatingDoneActivity extends BaseActivity implements View.OnClickListener {

    private TextView cancelView;
    private Animation clickAnimation;
    private ImageView expressionImage;
    private ProgressBar progressBar;
    /**
     * Value from the PERCENTAGE extra, 0 when the extra is absent; setExpressionIcon applies it in
     * both branches.
     */
    private int percentage;
    private String question;
    private ArrayList<Answer> answers;
    /**
     * Chooses the icon set: "TransactionFeedback_Bad" in any letter case gives the sad face, and
     * every other value gives the unhappy face.
     */
    private String questionFor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction_rating_done_layout);
        AppHelper.applyAppLocale(this);
        this.percentage = getIntent().getIntExtra("PERCENTAGE", 0);
        // Each string extra is copied only when present, so the field stays null when the extra is
        // missing.
        if (getIntent().getStringExtra("questionFor") != null) {
            this.questionFor = getIntent().getStringExtra("questionFor");
        }
        if (getIntent().getParcelableArrayListExtra("ANSWERS_LIST") != null) {
            this.answers = getIntent().getParcelableArrayListExtra("ANSWERS_LIST");
        }
        if (getIntent().getStringExtra("QUESTION") != null) {
            this.question = getIntent().getStringExtra("QUESTION");
        }
        TextView otherAnswer = findViewById(R.id.txt_vw_suggestion_details);
        otherAnswer.setTypeface(FontUtils.getTypeface(this));
        if (getIntent().getStringExtra("OTHER_ANS") != null) {
            otherAnswer.setText(getIntent().getStringExtra("OTHER_ANS"));
        }
        // Runs after the extras are read, because it passes question, answers and questionFor into
        // the views and the adapter.
        setUpViews();

    }

    private void setUpViews() {
        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_click);

        TextView expressionText = findViewById(R.id.txt_vw_exp);
        expressionText.setText(this.question);
        expressionText.setTypeface(FontUtils.getTypeface(this));

        cancelView = findViewById(R.id.txt_vw_cancel);
        cancelView.setTypeface(FontUtils.getTypeface(this));
        cancelView.setOnClickListener(this);

        TextView textView = findViewById(R.id.txt_vw_header);
        textView.setTypeface(FontUtils.getTypeface(this));

        progressBar = findViewById(R.id.progressBarView);
        // This is only a default drawable; setExpressionIcon below replaces it with the drawable
        // that matches questionFor.
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.circular_progress_bar_expression_unhappy));
        expressionImage = findViewById(R.id.img_vw_expression);

        RecyclerView otherAnswers = findViewById(R.id.recycler_view_feedback);

        // Called after progressBar and expressionImage are found, because setExpressionIcon writes
        // to both.
        setExpressionIcon(questionFor);

        RatingDoneAdapter ratingDoneAdapter = new RatingDoneAdapter(this, answers);
        // Two columns scrolling vertically, so items of different heights stack in each column
        // instead of lining up in rows.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        otherAnswers.setLayoutManager(layoutManager);
        otherAnswers.setItemAnimator(new DefaultItemAnimator());
        otherAnswers.setAdapter(ratingDoneAdapter);
        ratingDoneAdapter.notifyDataSetChanged();
    }

    /**
     * Register for network status changes
     */
    private void registerNetworkListener() {
        // Each connectivity change schedules a delayed refresh of the offline panel.
        NetworkInfoBroadCast.listen(isConnected -> scheduleOfflineCheck(isConnected));
    }

    /**
     * Perform offline UI changes after 600 ms of network change
     *
     * @param isConnected True if network is connected
     */
    private void scheduleOfflineCheck(boolean isConnected) {
        // The delayed task checks connectivity again when it runs, so the panel shows the state
        // 600 ms after the change rather than the flag passed in.
        new Handler().postDelayed(() -> updateOfflineLayout(), 600);

    }

    private void openTransactions() {
        Intent intent = new Intent(this, TransactionsActivity.class);
        // CLEAR_TOP finishes any activities above an existing TransactionsActivity in the task, so
        // this screen does not stay on the stack behind it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void showTransactionFragment() {
        BottomNavigationFragment navigationFragment = BottomNavigationFragment.newInstance(this, "TRANSACTION");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameContainer, navigationFragment);
        // The back-stack entry lets Back pop this fragment change; replace removes any navigation
        // fragment already in the container.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // super handles Back first: it pops a fragment back-stack entry if one exists, and
        // otherwise finishes. TransactionsActivity is opened in either case.
        super.onBackPressed();
        openTransactions();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txt_vw_cancel) {
            // The animation starts just before navigation, so it plays while this screen is still
            // visible.
            cancelView.startAnimation(clickAnimation);
            openTransactions();
        }
    }

    private void updateOfflineLayout() {
        RelativeLayout offline = findViewById(R.id.rl_offline_data_empty);
        // VISIBLE shows the offline panel when there is no connection; GONE hides it and frees its
        // space.
        if (!AppUtils.isNetworkConnected(this)) {
            offline.setVisibility(View.VISIBLE);
        } else {
            offline.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The listener, the immediate check and the fragment are all set up again on every start,
        // including returns from the background.
        registerNetworkListener();
        updateOfflineLayout();
        showTransactionFragment();
    }


    public void setExpressionIcon(String expression) {
        if (expression.equalsIgnoreCase("TransactionFeedback_Bad")) {
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.circular_progress_bar_expression_sad));
            expressionImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_emoji_sad));
            progressBar.setProgress(percentage);
        } else {
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.circular_progress_bar_expression_unhappy));
            expressionImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_emoji_unhappy_face));
            progressBar.setProgress(percentage);
        }
    }
}
