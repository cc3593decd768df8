/*
 * Shows a searchable country list from CountryFlagLists as one mixed list: a header string for
 * frequently selected countries and their models, then a header for other countries and their
 * models, all rendered by CountryPickerAdapter. Search text re-filters through the adapter once it
 * has two or more characters, and empty text restores the full list behind a progress HUD. Several
 * steps run after Handler delays, so visibility and HUD changes come 100 to 1000 ms after the
 * input that caused them. isActive is cleared only in onDestroy and gates the HUD.
 */
package com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import logging.Logger2;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.loginregistration.model.response.CountriesFlagModel;
import com.lanvilor.clubapparel.transaction.presentation.view.activity.ReferEarnActivity;
import com.kaopiz.kprogresshud.KProgressHUD;

import app.country.CountryFlagLists;

import country.picker.CountryPickerAdapter;

import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;

public class FrequentlySelectedCountriesActivity extends BaseActivity implements View.OnClickListener{

    private EditText searchEdit;
    private ImageView clearButton;
    private TextView noCountryText;
    private RecyclerView countriesList;
    private CountryPickerAdapter countriesAdapter;
    /**
     * Read from the IsNumberActivity extra, false by default, and passed to the adapter.
     */
    private boolean fromNumberScreen;
    private List<CountriesFlagModel> filteredCountries = new ArrayList<>();
    private List<CountriesFlagModel> allCountries = new ArrayList<>();
    private KProgressHUD progressHud;
    private boolean isActive;
    /**
     * Header Strings and CountriesFlagModel entries share this list, and the adapter depends on
     * their order: header, primary countries, header, other countries.
     */
    private List<Object> listItems = new ArrayList<>();



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_preeferred_country_select_layout);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        isActive = true;
        progressHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(getResources().getColor(R.color.colorAccent))
                .setAnimationSpeed(2)
                .setCancellable(false);
        fromNumberScreen = getIntent().getBooleanExtra("IsNumberActivity", false);
        initSearchViews();
        noCountryText = findViewById(R.id.txt_vW_no_country);
        countriesList = findViewById(R.id.rec_view_countries);
        countriesList.setNestedScrollingEnabled(false);
        allCountries.addAll(CountryFlagLists.getPrimaryCountries());
        allCountries.addAll(CountryFlagLists.getOtherCountries());

        listItems.add(getResources().getString(R.string.frequently_selected_country));
        listItems.addAll(CountryFlagLists.getPrimaryCountries());
        listItems.add(getResources().getString(R.string.other_countries));
        listItems.addAll(CountryFlagLists.getOtherCountries());
        setupAdapter(listItems);
        // At start the search text is empty, so this shows the HUD and reloads the full list 100
        // ms later.
        filterCountries(searchEdit.getText().toString(),listItems);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit filters the complete listItems again, not the previous result.
                filterCountries(s.toString(),listItems);

            }
        });
    }

    @Override
    protected void onStart() {
        // Hides the keyboard, the clear button and the cursor whenever the screen becomes visible.
        // The cursor comes back only when the search field is tapped.
        hideKeyboardAndCursor();

        super.onStart();

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        isActive = false;
    }

    private void setupAdapter(List<Object> list) {
        countriesAdapter = new CountryPickerAdapter(this, list, fromNumberScreen);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        countriesList.setLayoutManager(linearLayoutManager);
        countriesList.setItemAnimator(new DefaultItemAnimator());
        countriesList.setAdapter(countriesAdapter);
    }

    /**
     * For "in" (length 2), the clear button appears, the adapter is reset to the full list and
     * filtered, and the empty-state check runs 500 ms later. For "i" (length 1), the list is shown
     * but left unfiltered, keeping whatever items the adapter last held. For "" (length 0), the
     * HUD is shown and the full list is reloaded after 100 ms.
     */
    private void filterCountries(String filterText, List<Object> list) {
        if (filterText.length() >= 2) {
            clearButton.setVisibility(View.VISIBLE);
            countriesAdapter.setItems(list);
            countriesAdapter.getFilter().filter(filterText);
            new Handler().postDelayed(this::updateEmptyState,500);
        } else {
            clearButton.setVisibility(View.GONE);
            countriesList.setVisibility(View.VISIBLE);
            noCountryText.setVisibility(View.GONE);
            if (filterText.length() == 0){
                showProgress();
                new Handler().postDelayed(this::refreshListDelayed, 100);

            }

        }
    }

    private void hideKeyboardAndCursor() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        clearButton.setVisibility(View.GONE);
        searchEdit.setCursorVisible(false);
    }

    private void scheduleHideProgress() {
        new Handler().postDelayed(this::hideProgress, 1000);
    }

    /**
     * Runs 500 ms after the filter starts, because an Android Filter publishes its results
     * asynchronously. It reads the adapter's current items to choose between the list and the
     * no-country text.
     */
    private void updateEmptyState() {
        if (!countriesAdapter.getItems().isEmpty()) {
            countriesList.setVisibility(View.VISIBLE);
            noCountryText.setVisibility(View.GONE);
        }else {
           filteredCountries.clear();
           noCountryText.setVisibility(View.VISIBLE);
           countriesList.setVisibility(View.GONE);
        }
    }

    private void notifyAdapterChanged() {
        countriesAdapter.notifyDataSetChanged();
    }

    /**
     * The adapter is notified through the list's message queue, and the HUD is hidden one second
     * later.
     */
    private void refreshListDelayed() {

        if (countriesAdapter != null) {
            countriesAdapter.setItems(listItems);
            countriesList.post(this::notifyAdapterChanged);
            scheduleHideProgress();
        }
    }

    private void hideProgress() {

        if (progressHud.isShowing() && isActive) {
            progressHud.dismiss();
        }
    }

    /**
     * Same as refreshListDelayed, except that the adapter is notified directly and not through the
     * list's queue.
     */
    private void resetList() {
        if (countriesAdapter != null) {
            countriesAdapter.setItems(listItems);
            countriesAdapter.notifyDataSetChanged();
            scheduleHideProgress();

        }
    }

    /**
     * setText("") also fires afterTextChanged, which runs filterCountries("") with its own HUD and
     * 100 ms reload. The full list is therefore reset twice: once through that path and once
     * through resetList below.
     */
    private void clearSearch() {
        hideKeyboardAndCursor();
        filteredCountries.clear();
        noCountryText.setVisibility(View.GONE);
        searchEdit.setText("");
        new Handler().postDelayed(this::resetList,100);
        scheduleHideProgress();

    }

    private void initSearchViews() {

        searchEdit = findViewById(R.id.ed_txt_search1);
        searchEdit.setOnClickListener(this);
        clearButton = findViewById(R.id.img_vw_clear1);
        clearButton.setOnClickListener(this);
    }

    private void showProgress() {

        try {
            if (!progressHud.isShowing() && isActive) {
                progressHud.show();

            }
        } catch (Exception e) {
            Logger2.logError(ReferEarnActivity.class, e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {

        // The clear button shows the HUD before clearing, and the scheduled hideProgress calls
        // close it. Tapping the search field restores the cursor that onStart hid.
        switch (v.getId()) {
            case R.id.img_vw_clear1:
                showProgress();
                clearSearch();
                break;
            case R.id.ed_txt_search1:
                searchEdit.setCursorVisible(true);
                break;
        }
    }
}
