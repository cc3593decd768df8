/*
 * Builds and immediately shows a styled dialog from one layout, configured through the nested
 * builder. build() and the builder's show() both construct CustomDialog, and its constructor
 * copies every builder field and calls show(). There are two modes. With hasButtons, yes and no
 * buttons report to clickListener. Without it, only the no button remains, labelled
 * singleButtonText. That button then calls singleClickListener, or dismisses and optionally
 * finishes the host activity.
 */
package ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.callbacks.CaClickListener;
import com.lanvilor.clubapparel.core.callbacks.CaSingleClickListener;

import logging.Logger2;

import java.util.Objects;

public class CustomDialog implements View.OnClickListener {

    /**
     * Reassigned on every show(), so dismiss() acts only on the most recently created Dialog.
     */
    private Dialog dialog;
    private Context context;
    private boolean hasButtons;
    private boolean cancelable;
    /**
     * Boxed so that null means the builder never set it, and the Dialog keeps its own default.
     */
    private Boolean canceledOnTouchOutside;
    /**
     * Read only when hasButtons and singleButton are both false.
     */
    private boolean finishOnClose;
    private boolean singleButton;
    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    private String singleButtonText;
    private String subText1;
    private String subText2;
    private CaClickListener clickListener;
    private CaSingleClickListener singleClickListener;

    /**
     * Constructing shows the dialog as a side effect. Builder changes made after build() do not
     * reach this instance.
     */
    public CustomDialog(CustomDialogBuilder builder) {
        this.hasButtons = builder.hasButtons;
        this.title = builder.title;
        this.message = builder.message;
        this.negativeText = builder.negativeText;
        this.positiveText = builder.positiveText;
        this.singleButtonText = builder.singleButtonText;
        this.cancelable = builder.cancelable;
        this.canceledOnTouchOutside = builder.canceledOnTouchOutside;
        this.finishOnClose = builder.finishOnClose;
        this.singleButton = builder.singleButton;
        this.subText1 = builder.subText1;
        this.subText2 = builder.subText2;
        this.context = builder.context;
        this.clickListener = builder.clickListener;
        this.singleClickListener = builder.singleClickListener;
        show();
    }

    /**
     * dialog stays null only if show() failed before the Dialog was created. The check lets
     * dismiss() be called either way.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    // Other names the screens use for dismiss().
    public void dismissDialog() {
        dismiss();
    }

    public void close() {
        dismiss();
    }

    /**
     * Every failure here is caught and logged, including a null window or inflater. The caller
     * gets no signal, and no dialog appears.
     */
    public void show() {
        try {
            dialog = new Dialog(context);
            dialog.setCancelable(cancelable);
            // Applied only when the builder called setCanceledOnTouchOutside, either way.
            if (canceledOnTouchOutside != null) {
                dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            }
            // The transparent window background lets the inflated layout's own background show. A
            // null window throws here, and the catch below logs it.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            LayoutInflater inflater = (LayoutInflater) Objects.requireNonNull(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            View view = inflater.inflate(R.layout.layout_custom_dialog, null);
            dialog.setContentView(view);
            TextView titleView = view.findViewById(R.id.tv_title);
            TextView messageView = view.findViewById(R.id.tv_message);
            TextView yesButton = view.findViewById(R.id.btn_yes);
            TextView noButton = view.findViewById(R.id.btn_no);
            View alertView = view.findViewById(R.id.alert_view);
            TextView subText1View = view.findViewById(R.id.tv_sub_text1);
            TextView subText2View = view.findViewById(R.id.tv_sub_text2);


            titleView.setText(title);
            messageView.setText(message);
            // The sub-text views are only switched to visible when they have text. Empty or null
            // text leaves whatever visibility the layout declares.
            if (!TextUtils.isEmpty(subText1)) {
                subText1View.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(subText2)) {
                subText2View.setVisibility(View.VISIBLE);
            }
            subText1View.setText(subText1);
            subText2View.setText(subText2);
            // Both buttons get the same listener in either mode. onClick tells them apart by view
            // id and by hasButtons.
            yesButton.setOnClickListener(this);
            noButton.setOnClickListener(this);
            // Two-button mode shows the alert view and both labels.
            if (hasButtons) {
                alertView.setVisibility(View.VISIBLE);
                yesButton.setText(positiveText);
                noButton.setText(negativeText);
            } else {
                // Single-button mode hides the yes button. The no button then serves as the only
                // button, with singleButtonText as its label.
                yesButton.setVisibility(View.GONE);
                alertView.setVisibility(View.GONE);
                noButton.setText(singleButtonText);
            }
            dialog.show();
        } catch (Exception ignored) {
            Logger2.log(CustomDialog.class, ignored.getMessage());
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yes:
                // The yes button is gone in single-button mode, so it can only act in two-button
                // mode.
                if (hasButtons) {
                    if (clickListener != null) {
                        clickListener.onPositiveClick();
                    }
                }
                break;

            case R.id.btn_no:
                // In two-button mode, neither branch dismisses the dialog. It stays open unless
                // the listener or the user closes it.
                if (hasButtons) {
                    if (clickListener != null) {
                        clickListener.onNegativeClick();
                    }
                } else {
                    // singleButton takes priority over finishOnClose. With both set, only
                    // singleClickListener runs, and the dialog is not dismissed.
                    if (singleButton) {
                        if (singleClickListener != null) {
                            singleClickListener.onSingleClick();
                        }
                    } else if (finishOnClose) {
                        // For example, with hasButtons false, singleButton false and finishOnClose
                        // true, a tap dismisses and then finishes the activity. The cast requires
                        // context to be an Activity, and it sits outside any try.
                        dialog.dismiss();
                        if (context != null) {
                            ((Activity) context).finish();
                        }
                    } else
                        dialog.dismiss();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Every flag starts false, every text and listener starts null, and canceledOnTouchOutside
     * starts null until set. No combination is checked before build().
     */
    public static class CustomDialogBuilder {

        private Context context;
        private boolean hasButtons;
        private String title;
        private String message;
        private String negativeText;
        private String positiveText;
        private String singleButtonText;
        private String subText1;
        private String subText2;
        private boolean singleButton;
        private boolean cancelable;
        private Boolean canceledOnTouchOutside;
        private boolean finishOnClose;
        private CaClickListener clickListener;
        private CaSingleClickListener singleClickListener;

        public CustomDialogBuilder(Context context) {
            this.context = context;
        }

        public CustomDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Showing happens inside the CustomDialog constructor, so build() displays the dialog at
         * once.
         */
        public CustomDialog build() {
            return new CustomDialog(this);
        }

        public CustomDialogBuilder setHasButtons(boolean hasButtons) {
            this.hasButtons = hasButtons;
            return this;
        }

        public CustomDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CustomDialogBuilder setFinishOnClose(boolean finishOnClose) {
            this.finishOnClose = finishOnClose;
            return this;
        }

        public CustomDialogBuilder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public CustomDialogBuilder setClickListener(CaClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public CustomDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public CustomDialogBuilder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public CustomDialogBuilder setSingleButton(boolean singleButton) {
            this.singleButton = singleButton;
            return this;
        }

        public CustomDialogBuilder setSingleButtonText(String singleButtonText) {
            this.singleButtonText = singleButtonText;
            return this;
        }

        public CustomDialogBuilder setSingleClickListener(CaSingleClickListener singleClickListener) {
            this.singleClickListener = singleClickListener;
            return this;
        }

        public CustomDialogBuilder setSubText1(String subText1) {
            this.subText1 = subText1;
            return this;
        }

        // Other names the screens use for the setters above.
        public CustomDialogBuilder setTwoButtons(boolean hasButtons) {
            // Same as setHasButtons; true selects the yes/no mode.
            return setHasButtons(hasButtons);
        }

        public CustomDialogBuilder setSubMessage(String subText1) {
            return setSubText1(subText1);
        }

        /**
         * Sets singleClickListener, which fires only from the no button when hasButtons is false
         * and singleButton is true.
         */
        public CustomDialogBuilder setPositiveListener(CaSingleClickListener singleClickListener) {
            return setSingleClickListener(singleClickListener);
        }

        public CustomDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            // Autoboxing makes the field non-null, so show() will apply it.
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Same as build(). Each call creates and shows another dialog.
         */
        public CustomDialog show() {
            return build();
        }
    }


    /** The builder under the shorter name some screens use. */
    public static class Builder extends CustomDialogBuilder {
        /**
         * Adds no behaviour. The inherited setters return CustomDialogBuilder, so a chained call
         * loses the Builder type.
         */
        public Builder(Context context) {
            super(context);
        }
    }
}
