/*
 * Shows a rating dialog as soon as the builder's build() runs. It has a not-now option, a rating
 * bar, and a cancel/submit pair that stays hidden until the rating changes. Any button click
 * dismisses the dialog. Submit also logs a "RATE" analytics event with user, device and rating
 * fields, then opens the Play Store.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.lanvilor.clubapparel.R;

import analytics.AnalyticsTracker;
import app.common.SharedPrefs;
import app.util2.AppHelper;
import app.util2.AppUtils;

import logging.Logger2;

import java.util.HashMap;
import java.util.Map;

public class RateUsDialog implements View.OnClickListener, RatingBar.OnRatingBarChangeListener {

    /**
     * The view fields below are set by bindViews during showDialog. They stay null if showing
     * failed.
     */
    private boolean cancelable;
    private Context context;
    private TextView notNowText;
    private TextView cancelText;
    private TextView submitText;
    private Group cancelSubmitGroup;
    private RatingBar ratingBar;
    private ImageView logoView;
    private Dialog dialog;

    /**
     * Swaps the not-now option for the cancel/submit pair. It runs on every rating change.
     */
    private void showFeedbackForm() {
        notNowText.setVisibility(View.GONE);
        cancelSubmitGroup.setVisibility(View.VISIBLE);
    }

    private void bindViews(View view) {
        notNowText = view.findViewById(R.id.tv_not_now);
        cancelText = view.findViewById(R.id.tv_cancel);
        submitText = view.findViewById(R.id.tv_submit);
        cancelSubmitGroup = view.findViewById(R.id.cancel_submit_group);
        ratingBar = view.findViewById(R.id.rating_bar);
        logoView = view.findViewById(R.id.imgv_rate_us_logo);
    }

    /**
     * Must run after bindViews, because it dereferences the fields that bindViews sets.
     */
    private void bindListeners() {
        cancelText.setOnClickListener(this);
        submitText.setOnClickListener(this);
        notNowText.setOnClickListener(this);
        ratingBar.setOnRatingBarChangeListener(this);
    }

    /**
     * Reads the rating at submit time, so a 4-star choice is sent as "4.0". The Play Store opens
     * only after the event is logged.
     */
    private void submitRating() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("customer_id", SharedPrefs.getAuthString(context, "customer_id"));
        params.put("Platform", "ANDROID");
        params.put("AppVersion", AppUtils.getAppVersionName(context));
        // Build.VERSION.SDK is the API level as a string.
        params.put("ApiLevel", Build.VERSION.SDK);
        params.put("CountryName", SharedPrefs.getAuthString(context, "COUNTRY"));
        params.put("CityName", SharedPrefs.getAuthString(context, "CITY"));
        params.put("LANGUAGE", AppHelper.getLanguageCode().toUpperCase());
        params.put("DeviceModel", Build.MODEL);
        params.put("StartRating", String.valueOf(ratingBar.getRating()));
        params.put("USER_EMAIL", AppHelper.getStringPreference(context, "USER_EMAIL"));

        AnalyticsTracker.INSTANCE.logEvent(context, "RATE", params);
        AppUtils.openPlayStore(context);
    }

    /**
     * Constructing shows the dialog, so build() displays it at once.
     */
    private RateUsDialog(RateUsDialogBuilder builder) {
        this.cancelable = builder.cancelable;
        this.context = builder.context;
        showDialog();
    }

    /**
     * Only NullPointerException and IllegalStateException are caught and logged. Any other
     * exception reaches the caller of build().
     */
    private void showDialog() {
        try {
            dialog = new Dialog(context);
            if (dialog.getWindow() != null)
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With no inflater, the Dialog object exists but is never shown.
            if (inflater != null) {
                View view = inflater.inflate(R.layout.layout_rate_us, null);
                dialog.setContentView(view);
                bindViews(view);
                bindListeners();
                logoView.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_launcher));
                // cancelable is applied just before showing and defaults to false when the builder
                // never set it.
                dialog.setCancelable(cancelable);
                dialog.show();
            }
        } catch (NullPointerException | IllegalStateException ignored) {
            Logger2.log(RateUsDialog.class, ignored.getMessage());
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Not now and cancel just dismiss. Submit dismisses first and then logs and opens the
        // store.
        dismiss();
        if (v.getId() == R.id.tv_submit)
            submitRating();
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Both the new rating and fromUser are ignored, so a programmatic rating change also
        // reveals the cancel/submit pair.
        showFeedbackForm();
    }

    /**
     * Only cancelability and the context are configurable, and cancelable defaults to false.
     */
    public static class RateUsDialogBuilder {
        private boolean cancelable;
        private Context context;

        public RateUsDialogBuilder(Context ctx) {
            this.context = ctx;
        }

        public RateUsDialog build() {
            return new RateUsDialog(this);
        }

        public RateUsDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }
    }
}
