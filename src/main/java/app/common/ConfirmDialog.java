/*
 * Builds and immediately shows a two-button or one-button confirmation dialog from values
 * collected by a nested builder, then sends taps on its buttons to caller callbacks. Builder
 * setters store values, create() passes the builder to the constructor, and the constructor copies
 * every field and calls showDialog(), so creating the object is what displays it. showDialog()
 * inflates the layout and fills it from the copied fields. onClick() reads the same fields,
 * chiefly showActions, to decide which callback, if any, runs.
 */
package app.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.callbacks.CaClickListener;
import com.lanvilor.clubapparel.core.callbacks.CaSingleClickListener;

import logging.Logger2;
import ui.dialog.CustomDialog;

import java.util.Objects;

public class ConfirmDialog implements View.OnClickListener {

    /**
     * Null until showDialog() runs; it is assigned first there, so dismissDialog() can still reach
     * it when later setup steps throw.
     */
    private Dialog dialog;
    private Context context;
    private String title;
    private String countryCode;
    private String message;
    private String subText1;
    private String subText2;
    private String noText;
    private String yesText;
    private String singleButtonText;
    /**
     * Consulted only in onClick() when showActions is false: singleButtonMode sends the lone
     * button to singleClickListener, otherwise finishActivity decides whether closing also
     * finishes the host activity.
     */
    private boolean singleButtonMode;
    private boolean cancelable;
    private boolean finishActivity;
    /**
     * Chooses between the two-button layout (yes, no and alert_view) and the one-button layout,
     * and also decides which branch onClick() takes.
     */
    private boolean showActions;
    private CaClickListener clickListener;
    private CaSingleClickListener singleClickListener;

    /**
     * Copies the builder's values and shows the dialog at once; each later showDialog() call
     * builds a new Dialog and replaces the reference, so dismissDialog() only reaches the latest
     * one.
     */
    public ConfirmDialog(Builder builder) {
        this.showActions = builder.showActions;
        this.title = builder.title;
        this.countryCode = builder.countryCode;
        this.message = builder.message;
        this.noText = builder.noText;
        this.yesText = builder.yesText;
        this.singleButtonText = builder.singleButtonText;
        this.cancelable = builder.cancelable;
        this.finishActivity = builder.finishActivity;
        this.singleButtonMode = builder.singleButtonMode;
        this.subText1 = builder.subText1;
        this.subText2 = builder.subText2;
        this.context = builder.context;
        this.clickListener = builder.clickListener;
        this.singleClickListener = builder.singleClickListener;
        showDialog();
    }

    /**
     * Does nothing when no dialog was ever assigned.
     */
    public void dismissDialog() {
        if (dialog != null)
            dialog.dismiss();
    }

    public void showDialog() {
        // Any exception during setup, including the NullPointerException from requireNonNull when
        // the window or inflater service is missing, is caught below and only logged, so the
        // dialog does not appear.
        try {
            dialog = new Dialog(context);
            dialog.setCancelable(cancelable);
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            LayoutInflater inflater = (LayoutInflater) Objects.requireNonNull(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            // Inflated with a null parent because setContentView attaches the view to the dialog
            // window.
            View dialogView = inflater.inflate(R.layout.new_dialog, null);
            dialog.setContentView(dialogView);

            TextView tv_title = dialogView.findViewById(R.id.tv_title);
            TextView tv_message = dialogView.findViewById(R.id.tv_message);
            TextView btn_yes = dialogView.findViewById(R.id.btn_yes);
            TextView btn_no = dialogView.findViewById(R.id.btn_no);
            View alert_view = dialogView.findViewById(R.id.alert_view);
            TextView tv_sub_text1 = dialogView.findViewById(R.id.tv_sub_text1);
            TextView tv_sub_text2 = dialogView.findViewById(R.id.tv_sub_text2);
            TextView countryCodeTextView = dialogView.findViewById(R.id.tvCountryCode);
            tv_title.setText(title);
            tv_message.setText(message);
            countryCodeTextView.setText(countryCode);
            // Sub texts are only switched to VISIBLE when non-empty; a null or empty value keeps
            // the visibility the layout declares, and setText below runs either way.
            if (!TextUtils.isEmpty(subText1)){
                tv_sub_text1.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(subText2)){
                tv_sub_text2.setVisibility(View.VISIBLE);
            }
            tv_sub_text1.setText(subText1);
            tv_sub_text2.setText(subText2);

            // Both buttons share this listener, and onClick() tells them apart by view id.
            btn_yes.setOnClickListener(this);
            btn_no.setOnClickListener(this);

            if (showActions) {
                alert_view.setVisibility(View.VISIBLE);
                btn_yes.setText(yesText);
                btn_no.setText(noText);
            } else {
                // single-button layout: only the "no" button stays visible
                btn_yes.setVisibility(View.GONE);
                alert_view.setVisibility(View.GONE);
                // Label priority is singleButtonText, then noText; if both are null or empty the
                // layout's own label stays. E.g. a null singleButtonText with noText "OK" gives an
                // "OK" button.
                if (!TextUtils.isEmpty(singleButtonText)) {
                    btn_no.setText(singleButtonText);
                } else if (!TextUtils.isEmpty(noText)) {
                    btn_no.setText(noText);
                }
            }


            dialog.show();
        } catch (Exception e) {
            Logger2.log(CustomDialog.class, e.getMessage());
        }
    }

    @Override
    public void onClick(View view) {
        // With showActions true both buttons forward to clickListener and this code leaves the
        // dialog open; in the one-button layout the yes button is hidden and its click does
        // nothing.
        int id = view.getId();
        if (id == R.id.btn_yes) {
            if (showActions) {
                if (clickListener!=null)
                clickListener.onPositiveClick();
            }
        } else if (id == R.id.btn_no) {
            if (showActions) {
                if (clickListener!=null)
                clickListener.onNegativeClick();
            } else {
                if (singleButtonMode) {
                    if (singleClickListener!=null)
                    singleClickListener.onSingleClick();
                } else {
                    // The dialog is dismissed before the activity finishes; on this path context
                    // must be an Activity, or the cast throws ClassCastException.
                    if (finishActivity) {
                        dialog.dismiss();
                        if (context != null) {
                            ((Activity) context).finish();
                        }
                    } else {
                        dialog.dismiss();
                    }
                }
            }
        }
    }

    /**
     * Collects dialog settings. Unset booleans default to false, and unset strings and listeners
     * default to null. create() both builds and shows the dialog.
     */
    public static class Builder {

        private Context context;
        private boolean cancelable;
        private boolean finishActivity;
        private String title;
        private String countryCode;
        private String message;
        private String subText1;
        private String subText2;
        private String noText;
        private String yesText;
        private String singleButtonText;
        private boolean singleButtonMode;
        private boolean showActions;
        private CaClickListener clickListener;
        private CaSingleClickListener singleClickListener;

        /**
         * The context is used to create the Dialog and look up the inflater, and as the Activity
         * to finish when finishActivity is set.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public ConfirmDialog create() {
            return new ConfirmDialog(this);
        }

        public Builder setShowActions(boolean showActions) {
            this.showActions = showActions;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder setNoText(String noText) {
            this.noText = noText;
            return this;
        }

        public Builder setClickListener(CaClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setYesText(String yesText) {
            this.yesText = yesText;
            return this;
        }

        public Builder setSubText1(String subText) {
            this.subText1 = subText;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
