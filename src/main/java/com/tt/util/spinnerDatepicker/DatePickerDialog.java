/*
 * Shows a given DatePicker in an alert dialog with OK and Cancel buttons, optionally titled with
 * the picker's starting date. The dialog is its own button listener: only OK, with a listener set,
 * reports the picked year, month and day, and Cancel reports nothing.
 */
package com.tt.util.spinnerDatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.text.DateFormat;
import java.util.Calendar;

/** A dialog holding a spinner DatePicker; OK reports the picked date to the listener. */
public class DatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    private final DatePicker datePicker;
    private final OnDateSetListener listener;

    DatePickerDialog(Context context, int theme, OnDateSetListener listener, boolean showTitle, DatePicker datePicker) {
        super(context, theme);
        this.listener = listener;
        this.datePicker = datePicker;
        setView(datePicker);
        if (showTitle) {
            Calendar date = Calendar.getInstance();
            // The title shows the date the picker holds when the dialog is built and does not
            // follow later spinner changes.
            date.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            setTitle(DateFormat.getDateInstance(DateFormat.LONG).format(date.getTime()));
        }
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), this);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE && listener != null) {
            // Focus is cleared before the values are read, so a spinner still being edited gives
            // it up first.
            datePicker.clearFocus();
            listener.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
    }
}
