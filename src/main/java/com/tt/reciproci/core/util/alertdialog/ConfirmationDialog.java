package com.tt.reciproci.core.util.alertdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tt.reciproci.core.application.ReciprociApp;

import app.res2.Colors;
import res.Layouts;
import res.Strings;
import app.res2.ViewIds;

/**
 * Two-button dialog. The confirm label decides which button is blue and which is coral.
 */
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

    /**
     * Set this before the dialog can be clicked, because onClick calls the callback without a null
     * check.
     */
    public void setCallback(ConfirmationCallcack callback) {
        this.callback = callback;
    }


    @Override
    public void onClick(View view) {
        // The callback runs before dismiss(), so it runs while the dialog is still showing.
        if (view.getId() == ViewIds.confirmButton) {
            callback.onConfirm();
            dismiss();
        } else if (view.getId() == ViewIds.cancelButton) {
            callback.onCancel();
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(Layouts.confirmationDialog);


        // These views exist only after setContentView, so the lookups must follow it.
        confirmButton = (TextView) findViewById(ViewIds.confirmButton);
        cancelButton = (TextView) findViewById(ViewIds.cancelButton);
        titleView = (TextView) findViewById(ViewIds.titleText);
        bodyView = (TextView) findViewById(ViewIds.messageText);
        titleView.setText(title);
        confirmButton.setText(confirmText);
        cancelButton.setText(cancelText);
        bodyView.setText(body);

        // confirmText must be non-null. If it matches the app's confirm label, ignoring case,
        // confirm is blue and cancel is coral. Any other label swaps the two colors.
        if (confirmText.equalsIgnoreCase(ReciprociApp.getAppContext().getString(Strings.confirmLabel)))
        {
            confirmButton.setTextColor(ContextCompat.getColor(ReciprociApp.getAppContext(), Colors.colorBlueLight));
            cancelButton.setTextColor(ContextCompat.getColor(ReciprociApp.getAppContext(), Colors.colorCoralLight));
        }
        else
        {
            confirmButton.setTextColor(ContextCompat.getColor(ReciprociApp.getAppContext(), Colors.colorCoralLight));
            cancelButton.setTextColor(ContextCompat.getColor(ReciprociApp.getAppContext(), Colors.colorBlueLight));
        }
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public interface ConfirmationCallcack {
        void onConfirm();

        void onCancel();
    }
}
