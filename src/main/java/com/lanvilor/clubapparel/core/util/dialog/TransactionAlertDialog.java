/*
 * Two-button dialog with a title, message and button labels supplied by the caller. The
 * constructor stores the strings and onCreate binds them to the views. Yes calls onConfirm and no
 * calls onCancel on the callback given to setCallback, and each then dismisses the dialog. The
 * callback must be set before either button is tapped, because onClick does not check it for null.
 */
package com.lanvilor.clubapparel.core.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lanvilor.clubapparel.R;

public class TransactionAlertDialog extends Dialog implements View.OnClickListener {
    private String message;
    private String title;
    /**
     * These public views stay null until onCreate has run.
     */
    public TextView titleView,yesButton,noButton;
    private TextView messageView;
    private String noText,yesText;
    private ConfirmationCallcack callback;
    public Context context;

    public TransactionAlertDialog(Context context, String message,String title,String yesText,String noText) {
        super(context);
        this.context=context;
        this.message=message;
        this.title=title;
        this.yesText=yesText;
        this.noText=noText;
    }

    public void setCallback(ConfirmationCallcack callcack) {
        this.callback=callcack;
    }

    @Override
    public void onClick(View v)
    {
        // Each callback runs before dismiss, so it runs while the dialog is still showing.
        if(v.getId()==R.id.btn_yes){
            callback.onConfirm();
            dismiss();
        }
        else if(v.getId()==R.id.btn_no){
            callback.onCancel();
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_transaction_dialog);
        yesButton = findViewById(R.id.btn_yes);
        noButton = findViewById(R.id.btn_no);
        messageView = findViewById(R.id.tv_message);
        titleView = findViewById(R.id.tv_title);
        messageView.setText(message);
        yesButton.setText(yesText);
        noButton.setText(noText);
        titleView.setText(title);
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
    }

    /**
     * Only the two buttons reach these methods; closing the dialog any other way calls neither.
     */
    public interface ConfirmationCallcack {
        void onConfirm();
        void onCancel();
    }
}
