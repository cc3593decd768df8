/*
 * Shows an alert with the given title and message that cannot be cancelled; its OK button is the
 * only way to dismiss it.
 */
package com.lanvilor.clubapparel.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lanvilor.clubapparel.R;

/**
 * A message with a title and one OK button that closes it.
 */
public class CustomDialog {

	private final Context context;
	private final String title;
	private final String message;

	public CustomDialog(Context context, String title, String message) {
		this.context = context;
		this.title = title;
		this.message = message;
	}

	/**
	 * Each call builds and shows a new dialog, so calling it twice stacks two dialogs.
	 */
	public void showMessage() {
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setCancelable(false)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.show();
	}
}
