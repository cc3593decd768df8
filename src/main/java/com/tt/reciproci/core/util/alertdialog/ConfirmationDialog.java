/*
 * Shows a two-button confirm or cancel dialog built from four strings given at construction. The
 * constructor only stores the texts. onCreate inflates the layout, fills the views and colours the
 * buttons. onClick reports the choice to the ConfirmationCallcack set through setCallback and then
 * closes the dialog. The callback has to be set before the user can press either button.
 */
package com.tt.reciproci.core.util.alertdialog;

import com.tt.reciproci.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tt.reciproci.core.application.ReciprociApp;


public class ConfirmationDialog extends Dialog implements android.view.View.OnClickListener {
    public Context context;
    private String title, body;
    private String confirmText, cancelText;
    private ConfirmationCallcack callback;
    public TextView confirmButton, cancelButton;
    private TextView titleView;
    public TextView bodyView;

    public ConfirmationDialog(Context context, String title, String body, String confirmText, String cancelText) {
        super(context);
        this.context = context;
        this.title = title;
        this.body = body;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    public void setCallback(ConfirmationCallcack callback) {
        this.callback = callback;
    }


    @Override
    public void onClick(View view) {
        // Each button notifies the callback first and then dismisses, so the callback runs while
        // the dialog is still showing.
        if (view.getId() == R.id.confirmButton) {
            callback.onConfirm();
            dismiss();
        } else if (view.getId() == R.id.cancelButton) {
            callback.onCancel();
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.confirmation_dialog);


        confirmButton = findViewById(R.id.confirmButton);
        cancelButton = findViewById(R.id.cancelButton);
        titleView = findViewById(R.id.titleText);
        bodyView = findViewById(R.id.messageText);
        titleView.setText(title);
        confirmButton.setText(confirmText);
        cancelButton.setText(cancelText);
        bodyView.setText(body);

        // The colours follow the confirm text. When it matches the app's confirm label, ignoring
        // case, confirm is blue and cancel is coral; any other confirm text swaps the two colours.
        // For example, a confirm text equal to the label but in upper case still counts as a
        // match.
        if (confirmText.equalsIgnoreCase(ReciprociApp.getAppContext().getString(R.string.confirmLabel)))
        {
            confirmButton.setTextColor(ContextCompat.getColor(ReciprociApp.getAppContext(), R.color.colorBlueLight));
            cancelButton.setTextColor(ContextCompat.getColor(ReciprociApp.getAppContext(), R.color.colorCoralLight));
        }
        else
        {
            confirmButton.setTextColor(ContextCompat.getColor(ReciprociApp.getAppContext(), R.color.colorCoralLight));
            cancelButton.setTextColor(ContextCompat.getColor(ReciprociApp.getAppContext(), R.color.colorBlueLight));
        }
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * Each button press produces exactly one of these two calls.
     */
    public interface ConfirmationCallcack {
        void onConfirm();

        void onCancel();
    }
}
