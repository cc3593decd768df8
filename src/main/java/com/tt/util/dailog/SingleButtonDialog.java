package com.tt.util.dailog;

import android.content.Context;

import com.tt.reciproci.core.util.alertdialog.SingleButtonConfirmationDialog;

/**
 * The one-button dialog of the ordering module, taking the message before the title as the
 * gift-card screens pass them; its button reports to onButtonClick.
 */
public class SingleButtonDialog extends SingleButtonConfirmationDialog {

    public interface ConfirmationCallcack {
        void onButtonClick();
    }

    public SingleButtonDialog(Context context, String message, String title, String buttonText) {
        super(context, title, message, buttonText);
    }

    public void setCallback(final ConfirmationCallcack callback) {
        super.setCallback(callback::onButtonClick);
    }

    public void setOnButtonClickListener(ConfirmationCallcack listener) {
        setCallback(listener);
    }

    public void showProgress(boolean loading) {
        setLoading(loading);
    }
}
