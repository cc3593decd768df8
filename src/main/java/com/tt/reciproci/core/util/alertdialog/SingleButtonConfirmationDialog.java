/*
 * Shows a one-button dialog whose button reports presses to a ConfirmationCallcack without closing
 * the dialog, so the callback decides when to dismiss. The constructor stores the texts and
 * onCreate binds them to the views. setLoading then lets the caller swap the button label for a
 * progress spinner while work runs.
 */
package com.tt.reciproci.core.util.alertdialog;

import com.tt.reciproci.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;


public class SingleButtonConfirmationDialog extends Dialog implements android.view.View.OnClickListener {
    public Context context;
    private String title, body,buttonText;
    private String extraText;
    private ConfirmationCallcack callback;
    public TextView confirmButton;
    private TextView titleView;
    public TextView bodyView;
    private ProgressBar progressBar;

    public SingleButtonConfirmationDialog(Context context, String title, String body, String buttonText) {
        super(context);
        this.context = context;
        this.title = title;
        this.body = body;
        this.buttonText = buttonText;
    }

    /**
     * Needs the views assigned in onCreate, so call it only once the dialog has been created.
     * While loading, the label is cleared and the button disabled so it cannot be pressed again;
     * false restores the stored label.
     */
    public void setLoading(boolean state)
    {
        if(state)
        {
            confirmButton.setText("");
            confirmButton.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
        }
        else
        {
            confirmButton.setText(buttonText);
            confirmButton.setEnabled(true);
            progressBar.setVisibility(View.GONE);
        }
    }
    public void setCallback(ConfirmationCallcack callback) {
        this.callback = callback;
    }


    @Override
    public void onClick(View view) {
        // Nothing is dismissed here; the callback must close the dialog itself.
        if (view.getId() == R.id.confirmButton) {
            callback.onConfirm();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.single_button_dialog);


        confirmButton = findViewById(R.id.confirmButton);
        titleView = findViewById(R.id.titleText);
        bodyView = findViewById(R.id.messageText);
        progressBar= findViewById(R.id.progressBar);
        // The spinner stays hidden until setLoading(true) is called.
        progressBar.setVisibility(View.GONE);

        titleView.setText(title);
        confirmButton.setText(buttonText);
        bodyView.setText(body);
        confirmButton.setOnClickListener(this);
    }

    public interface ConfirmationCallcack {
        void onConfirm();
    }
}
