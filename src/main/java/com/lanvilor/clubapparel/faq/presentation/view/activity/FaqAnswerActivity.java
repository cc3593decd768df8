/*
 * Shows one FAQ question and its answer, taken from the launching Intent, beneath a toolbar, a
 * bottom navigation fragment and an offline banner. onCreate inflates the layout, initViews reads
 * the extras and finds the views, and then bindQuestion fills the heading and description. Each
 * onStart registers a connectivity listener, refreshes the offline banner and replaces the bottom
 * navigation fragment; onStop unregisters that same listener. The option icon opens the
 * write-to-us screen, or a dialog when no e-mail is stored; onPositiveClick and onNegativeClick
 * handle that dialog's buttons.
 */
package com.lanvilor.clubapparel.faq.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.callbacks.CaClickListener;
import com.lanvilor.clubapparel.faq.model.Question;
import com.lanvilor.clubapparel.profile.presentation.view.activity.ProfileActivity;
import com.lanvilor.clubapparel.store.presentation.view.activity.WriteToUsActivity;
import com.tt.reciproci.core.network.ConnectivityReceiverListener;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import base.BaseActivity;
import app.bottomnav.BottomNavigationFragment;
import ui.dialog.CustomDialog;
import app.util2.AppHelper;
import app.util2.AppUtils;

public class FaqAnswerActivity extends BaseActivity implements View.OnClickListener, CaClickListener {

    private TextView headingView, descriptionView;

    private CustomDialog dialog;

    /**
     * Kept in a final field so that onStart and onStop pass the identical listener object to
     * register and unregister.
     */
    private final ConnectivityReceiverListener networkListener = isConnected -> {
        onNetworkStateChanged(isConnected);
    };

    /**
     * Runs on every onStart, so the listener is registered each time the screen becomes visible;
     * onStop clears it.
     */
    private void registerNetworkCallback() {
        NetworkInfoBroadCast.registerListener(networkListener);
    }

    // Asks the user to add an e-mail first; otherwise opens the write-to-us screen
    private void openWriteToUsOrUpdateEmail() {
        // TextUtils.isEmpty is true for both null and "", so a missing USER_EMAIL preference and
        // an empty one both lead to the dialog.
        String email = AppHelper.getStringPreference(this, "USER_EMAIL");
        if (TextUtils.isEmpty(email)) {
            // The dialog is kept in a field so the click callbacks can dismiss it;
            // setCancelable(false) leaves its two buttons as the only way out.
            dialog = new CustomDialog.CustomDialogBuilder(this)
                    .setMessage(getString(R.string.email_not_updated_alert_message))
                    .setCancelable(false)
                    .setHasButtons(true)
                    .setClickListener(this)
                    .setNegativeText(getString(R.string.update_now))
                    .setPositiveText(getString(R.string.not_now))
                    .build();
        } else {
            Intent intent = new Intent(this, WriteToUsActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.enter_transition, R.anim.exit_transition);
        }
    }

    /**
     * Must run after initViews, which reads question and assigns both text views; when the extras
     * carried no FILTER_DATA, the views keep their layout text.
     */
    private void bindQuestion() {
        if (question != null) {
            headingView.setText(question.getQuestionTitle());
            descriptionView.setText(question.getAnswer());
        }
    }

    private Question question;

    private void initViews() {
        AppHelper.setBackArrowImage(this, (ImageView) findViewById(R.id.iv_arrow));
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("FILTER");
        // The launching Intent must carry a Bundle under FILTER; otherwise getBundleExtra returns
        // null and this line throws NullPointerException.
        question = (Question) bundle.getSerializable("FILTER_DATA");
        String faqHeading = bundle.getString("Heading");
        ((TextView) findViewById(R.id.txtVwTitle))
                .setText(getString(R.string.faq));
        TextView editText = findViewById(R.id.editTxtSearchFaq);
        // The heading extra is optional; without it the search field keeps its layout text.
        if (faqHeading != null)
            editText.setText(faqHeading);
        (findViewById(R.id.txtVwDone)).setVisibility(View.GONE);
        (findViewById(R.id.imgVwBack))
                .setOnClickListener(this);
        ImageView viewOption = findViewById(R.id.imgVwOption);
        viewOption.setVisibility(View.GONE);
        viewOption.setImageDrawable(getResources().getDrawable(R.drawable.ic_faq_option_mail));
        headingView = findViewById(R.id.txtVwFaqHeading);
        descriptionView = findViewById(R.id.txtVwFaqDescription);
        viewOption.setOnClickListener(this);
    }

    private void onNetworkStateChanged(boolean isConnected) {
        // The isConnected argument is not used: after 600 ms, updateOfflineLayout checks
        // connectivity itself, so the banner follows the state at that moment.
        new Handler().postDelayed(() -> updateOfflineLayout(), 600);
    }

    private void showFaqFragment() {
        BottomNavigationFragment fragment = BottomNavigationFragment.newInstance(this, "FAQ");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameContainer, fragment);
        transaction.commit();
    }

    private void updateOfflineLayout() {
        RelativeLayout offlineDataLay = findViewById(R.id.rl_offline_data_empty);
        // The banner is visible when offline and hidden when connected.
        if (!AppUtils.isNetworkConnected(this))
            offlineDataLay.setVisibility(View.VISIBLE);
        else
            offlineDataLay.setVisibility(View.GONE);
    }

    @Override
    public void onPositiveClick() {
        // The positive button dismisses the dialog only while the device is connected; offline, it
        // shows a no-internet message and the dialog stays up.
        if (AppUtils.isNetworkConnected(this)) {
            if (dialog != null) dialog.dismiss();
        } else showMessage(getString(R.string.no_internet_conn));
    }

    @Override
    public void onNegativeClick() {
        // Dismisses the dialog before opening the profile screen, and tags the Intent with
        // PROFILE_SOURCE set to Menu.
        if (dialog != null) dialog.dismiss();
        Intent intent = new Intent(this, ProfileActivity.class);
        intent.putExtra("PROFILE_SOURCE", "Menu");
        startActivity(intent);
        overridePendingTransition(R.anim.enter_transition, R.anim.exit_transition);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.enter_transition_back, R.anim.exit_transition_back);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Clicks on views other than the back and option icons are ignored.
        switch (v.getId()) {
            case R.id.imgVwBack:
                onBackPressed();
                overridePendingTransition(R.anim.enter_transition_back, R.anim.exit_transition_back);
                finish();
                break;
            case R.id.imgVwOption:
                openWriteToUsOrUpdateEmail();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faq_answer_act);
        initViews();
        bindQuestion();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers first, then sets the banner straight from current connectivity instead of
        // waiting for a listener callback.
        registerNetworkCallback();
        updateOfflineLayout();
        // replace swaps out whatever fragment frameContainer holds, so repeated onStart calls do
        // not stack fragments.
        showFaqFragment();
    }

    @Override
    protected void onStop() {
        // Pairs with the registration in onStart and uses the same listener object.
        NetworkInfoBroadCast.unregister(networkListener);
        super.onStop();
    }
}
