package com.tt.util.dailog;

import android.content.Context;

/**
 * The two-button confirmation dialog of the ordering module, taking the message before the title
 * as the gift-card screens pass them. Its callback is the parent's ConfirmationCallcack
 * (onConfirm / onCancel).
 */
public class ConfirmationDialog extends com.tt.reciproci.core.util.alertdialog.ConfirmationDialog {

    public ConfirmationDialog(Context context, String message, String title, String confirmText, String cancelText) {
        super(context, title, message, confirmText, cancelText);
    }

    public void setConfirmationCallback(ConfirmationCallcack callback) {
        setCallback(callback);
    }
}
