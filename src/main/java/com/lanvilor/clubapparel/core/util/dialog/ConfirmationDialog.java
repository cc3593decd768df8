/*
 * Single-button dialog that shows a title and message; tapping the yes button calls the callback's
 * onConfirm, then dismisses. setCallback must be called before the button is tapped, because
 * onClick uses the callback without a null check.
 */
package com.lanvilor.clubapparel.core.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lanvilor.clubapparel.R;

public class ConfirmationDialog extends Dialog implements View.OnClickListener {
    private String message;
    private String title;
    private ConfirmationCallcack callback;

    /**
     * Title and message are held until onCreate binds them to the views.
     */
    public ConfirmationDialog(Context context, String message,String title) {
        super(context);
        this.message=message;
        this.title=title;
    }

    public void setCallback(ConfirmationCallcack callcack) {
        this.callback=callcack;
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.btn_yes){
            callback.onConfirm();
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_custom_dialog_single);
        // The lookups only work after setContentView, since findViewById searches the inflated
        // layout.
        TextView yesButton = findViewById(R.id.btn_yes);
        TextView messageView = findViewById(R.id.tv_message);
        TextView titleView = findViewById(R.id.tv_title);
        messageView.setText(message);
        titleView.setText(title);
        yesButton.setOnClickListener(this);
    }

    public interface ConfirmationCallcack {
        void onConfirm();
    }
}
