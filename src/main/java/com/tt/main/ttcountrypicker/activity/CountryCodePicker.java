package com.tt.main.ttcountrypicker.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.tt.main.ttcountrypicker.model.CountriesFlagModel;

import countries.CountryLists;

import java.util.ArrayList;
import java.util.List;

/**
 * Country code picker view of the sign-in and phone screens: holds the selected country's name
 * code and tells its listener when the selection changes.
 */
public class CountryCodePicker extends RelativeLayout {

    public interface OnCountryChangeListener {
        void onCountrySelected();
    }

    private OnCountryChangeListener onCountryChangeListener;
    private String selectedCountryNameCode = "";

    public CountryCodePicker(Context context) {
        super(context);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountryCodePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCountryChangeListener(OnCountryChangeListener onCountryChangeListener) {
        this.onCountryChangeListener = onCountryChangeListener;
    }

    /**
     * Selects the country with this ISO name code (any case); a code the country list does not
     * hold is kept as given.
     */
    public void setCountryForNameCode(String nameCode) {
        if (nameCode == null) {
            return;
        }
        String selected = nameCode;
        List<CountriesFlagModel> countries = new ArrayList<>(CountryLists.getGulfCountries());
        countries.addAll(CountryLists.getAllCountries());
        for (CountriesFlagModel country : countries) {
            if (country.getNameCode().equalsIgnoreCase(nameCode)) {
                selected = country.getNameCode();
                break;
            }
        }
        selectedCountryNameCode = selected;
        if (onCountryChangeListener != null) {
            onCountryChangeListener.onCountrySelected();
        }
    }

    public String getSelectedCountryNameCode() {
        return selectedCountryNameCode;
    }
}
