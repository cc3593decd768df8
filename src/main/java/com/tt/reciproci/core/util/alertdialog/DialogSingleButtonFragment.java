package com.tt.reciproci.core.util.alertdialog;

import com.tt.reciproci.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;


/**
 * One-button dialog hosted in a fragment. Clicking does not dismiss it, so closing it is up to the
 * callback; only a dialog recreated by the system, which has lost its callback, closes on a click.
 */
public class DialogSingleButtonFragment extends DialogFragment implements View.OnClickListener {
    public Context context;
    private String title, body,buttonText;
    private String extraText;
    private ConfirmationCallcack callback;
    public TextView confirmButton;
    private TextView titleView;
    public TextView bodyView;
    private ProgressBar progressBar;

    public DialogSingleButtonFragment() {
        // Used by the system to recreate the dialog; its texts come back from the arguments.
    }

    public DialogSingleButtonFragment(Context context, String title, String body, String buttonText) {
        this.context = context;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("body", body);
        args.putString("buttonText", buttonText);
        setArguments(args);
    }
    public void setCallback(ConfirmationCallcack callback) {
        this.callback = callback;
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.confirmButton) {
            // Only the confirm button is handled, and it only notifies the callback. A dialog the
            // system recreated has no callback left to notify, so it just closes.
            if (callback != null) {
                callback.onConfirm();
            } else {
                dismiss();
            }
        }
    }
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Default dialog. Its window is adjusted in onCreateView.
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.single_button_dialog_fragment, container, false);
        title = requireArguments().getString("title");
        body = requireArguments().getString("body");
        buttonText = requireArguments().getString("buttonText");

        // getDialog() is null when the fragment is not shown as a dialog, so the window setup is
        // skipped in that case.
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The transparent window background lets the layout's own background show at the
            // edges.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        confirmButton = view.findViewById(R.id.confirmButton);
        titleView = view.findViewById(R.id.titleText);
        bodyView = view.findViewById(R.id.messageText);
        progressBar= view.findViewById(R.id.progressBar);
        // The progress bar starts hidden, and nothing in this class makes it visible.
        progressBar.setVisibility(View.GONE);

        titleView.setText(title);
        confirmButton.setText(buttonText);
        bodyView.setText(body);

        confirmButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The layout's 280dp width is lost when it is inflated without a parent, so the window
        // takes that width and the texts wrap within it.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout((int) (280 * getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface ConfirmationCallcack {
        void onConfirm();
    }
}
