/*
 * Builder collects the title, texts, cancel flag and listener, and build() hands it to the private
 * constructor, which joins the texts, wires both buttons to the listener and shows the dialog at
 * once. The instance keeps only the AlertDialog, so the one thing a caller can do afterwards is
 * dismiss it.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.callbacks.EmailValidationListener;

/**
 * The result dialog of the e-mail check on the edit-e-mail screen: the server's message, the
 * address and a footer line, with a button that accepts the address (onValidEmail) and one that
 * goes back to editing it (onInvalidEmail).
 */
public class MessageDialog {
    private final AlertDialog alertDialog;

    private MessageDialog(Builder builder) {
        // Subtitle and footer share one message text, with a blank line only when both are
        // present: subtitle "Sent" and footer "Check" give "Sent\n\nCheck", while a footer alone
        // gives just "Check" and neither gives an empty message.
        StringBuilder message = new StringBuilder();
        if (builder.subtitle != null) {
            message.append(builder.subtitle);
        }
        if (builder.footer != null) {
            message.append(message.length() > 0 ? "\n\n" : "").append(builder.footer);
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setMessage(message.toString())
                .setCancelable(builder.cancelable)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    // A null listener is allowed; either button then only closes the dialog, as
                    // AlertDialog buttons do by default.
                    if (builder.listener != null) builder.listener.onValidEmail();
                })
                .setNegativeButton(R.string.edit, (dialog, which) -> {
                    if (builder.listener != null) builder.listener.onInvalidEmail();
                });
        alertDialog = dialogBuilder.create();
        // There is no separate show step, so calling build() displays the dialog.
        alertDialog.show();
    }

    public void dismiss() {
        // Guarded so that a second dismiss, or one after the user already closed the dialog, does
        // nothing.
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * Cancelable by default, so the back key can close the dialog without calling either
         * listener method.
         */
        private boolean cancelable = true;
        private EmailValidationListener listener;
        private String title;
        private String subtitle;
        private String footer;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setListener(EmailValidationListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setFooter(String footer) {
            this.footer = footer;
            return this;
        }

        /**
         * Each call creates and shows a new dialog; building twice shows two.
         */
        public MessageDialog build() {
            return new MessageDialog(this);
        }
    }
}
