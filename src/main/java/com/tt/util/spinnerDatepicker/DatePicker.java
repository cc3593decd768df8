package com.tt.util.spinnerDatepicker;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Day, month and year spinners. The day spinner follows the month's length, and the selectable
 * range is bounded by the min and max dates.
 */
public class DatePicker extends LinearLayout {

    private final NumberPicker daySpinner;
    private final NumberPicker monthSpinner;
    private final NumberPicker yearSpinner;
    private final Calendar minDate = Calendar.getInstance();
    private final Calendar maxDate = Calendar.getInstance();

    public DatePicker(Context context, boolean showDaySpinner) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        daySpinner = new NumberPicker(context);
        monthSpinner = new NumberPicker(context);
        yearSpinner = new NumberPicker(context);
        monthSpinner.setMinValue(0);
        monthSpinner.setMaxValue(11);
        monthSpinner.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12));
        if (showDaySpinner) {
            addView(daySpinner);
        }
        addView(monthSpinner);
        addView(yearSpinner);
        NumberPicker.OnValueChangeListener onChange = (picker, oldVal, newVal) -> updateRanges();
        monthSpinner.setOnValueChangedListener(onChange);
        yearSpinner.setOnValueChangedListener(onChange);
        minDate.set(1900, 0, 1);
    }

    void setMinDate(int year, int month, int day) {
        minDate.set(year, month, day);
    }

    void setMaxDate(int year, int month, int day) {
        maxDate.set(year, month, day);
    }

    void init(int year, int month, int day) {
        yearSpinner.setMinValue(minDate.get(Calendar.YEAR));
        yearSpinner.setMaxValue(maxDate.get(Calendar.YEAR));
        yearSpinner.setValue(year);
        monthSpinner.setMinValue(0);
        monthSpinner.setMaxValue(11);
        monthSpinner.setValue(month);
        updateRanges();
        daySpinner.setValue(day);
    }

    private void updateRanges() {
        int year = yearSpinner.getValue();
        int minMonth = year == minDate.get(Calendar.YEAR) ? minDate.get(Calendar.MONTH) : 0;
        int maxMonth = year == maxDate.get(Calendar.YEAR) ? maxDate.get(Calendar.MONTH) : 11;
        monthSpinner.setDisplayedValues(null);
        monthSpinner.setMinValue(minMonth);
        monthSpinner.setMaxValue(maxMonth);
        monthSpinner.setDisplayedValues(Arrays.copyOfRange(new DateFormatSymbols().getShortMonths(), minMonth, maxMonth + 1));
        Calendar month = Calendar.getInstance();
        month.set(year, monthSpinner.getValue(), 1);
        int first = 1;
        int last = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == minDate.get(Calendar.YEAR) && monthSpinner.getValue() == minDate.get(Calendar.MONTH)) {
            first = minDate.get(Calendar.DAY_OF_MONTH);
        }
        if (year == maxDate.get(Calendar.YEAR) && monthSpinner.getValue() == maxDate.get(Calendar.MONTH)) {
            last = maxDate.get(Calendar.DAY_OF_MONTH);
        }
        daySpinner.setMinValue(first);
        daySpinner.setMaxValue(last);
    }

    public int getYear() {
        return yearSpinner.getValue();
    }

    public int getMonth() {
        return monthSpinner.getValue();
    }

    public int getDayOfMonth() {
        return daySpinner.getValue();
    }
}
