package com.tt.util.spinnerDatepicker;

import android.content.Context;

import java.util.Calendar;

/** Builds a spinner DatePickerDialog. Months are 0-based, as in Calendar. */
public class DatePickerBuilder {

    private Context context;
    private DatePickerDialog.OnDateSetListener callback;
    private int theme;
    private boolean showTitle = true;
    private boolean showDay = true;
    private int year = 1990;
    private int month;
    private int day = 1;
    private final int[] minDate = {1900, Calendar.JANUARY, 1};
    private int[] maxDate;

    public DatePickerBuilder context(Context context) {
        this.context = context;
        return this;
    }

    public DatePickerBuilder setContext(Context context) {
        return context(context);
    }

    public DatePickerBuilder callback(DatePickerDialog.OnDateSetListener callback) {
        this.callback = callback;
        return this;
    }

    public DatePickerBuilder setOnDateSetListener(DatePickerDialog.OnDateSetListener callback) {
        return callback(callback);
    }

    public DatePickerBuilder spinnerTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public DatePickerBuilder setStyle(int theme) {
        return spinnerTheme(theme);
    }

    public DatePickerBuilder showTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    public DatePickerBuilder setShowTitle(boolean showTitle) {
        return showTitle(showTitle);
    }

    public DatePickerBuilder showDaySpinner(boolean showDay) {
        this.showDay = showDay;
        return this;
    }

    public DatePickerBuilder setShowDay(boolean showDay) {
        return showDaySpinner(showDay);
    }

    public DatePickerBuilder defaultDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        return this;
    }

    public DatePickerBuilder setDate(int year, int month, int day) {
        return defaultDate(year, month, day);
    }

    public DatePickerBuilder minDate(int year, int month, int day) {
        minDate[0] = year;
        minDate[1] = month;
        minDate[2] = day;
        return this;
    }

    public DatePickerBuilder setMinDate(int year, int month, int day) {
        return minDate(year, month, day);
    }

    public DatePickerBuilder maxDate(int year, int month, int day) {
        maxDate = new int[]{year, month, day};
        return this;
    }

    public DatePickerBuilder setMaxDate(int year, int month, int day) {
        return maxDate(year, month, day);
    }

    public DatePickerDialog build() {
        DatePicker picker = new DatePicker(context, showDay);
        picker.setMinDate(minDate[0], minDate[1], minDate[2]);
        if (maxDate != null) {
            picker.setMaxDate(maxDate[0], maxDate[1], maxDate[2]);
        }
        picker.init(year, month, day);
        return new DatePickerDialog(context, theme, callback, showTitle, picker);
    }
}
