/*
 * Shows a searchable country list and filters it as the user types, switching to an empty view
 * when nothing matches. onCreate builds displayItems from two header strings and the two country
 * lists and gives it to the adapter. The text watcher sends every edit through filterCountries.
 * Restoring the full list runs on delayed Handler posts behind a progress HUD, and each path
 * schedules its own delayed dismissal. hudEnabled is set in onCreate and cleared in onDestroy, and
 * it gates both showing and dismissing the HUD.
 */
package com.rp.giftcard.presentation.view.activity;

import com.rp.giftcard.R;

import android.content.Context;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.main.ttcountrypicker.model.CountriesFlagModel;

import countries.CountryLists;
import countrypicker.CountryListAdapter;


import java.util.ArrayList;
import java.util.List;

public class FrequentlySelectedCountriesActivity  extends AppCompatActivity implements View.OnClickListener {

    private List<CountriesFlagModel> selectedCountries = new ArrayList<>();
    private List<CountriesFlagModel>countries = new ArrayList<>();
    private CountryListAdapter adapter;
    private EditText searchEditText;
    private ImageView clearButton;
    private TextView emptyView;


    private RecyclerView countriesRecycler;
    /**
     * Unfiltered content in display order, with header strings mixed in among country entries;
     * every restore gives this same list back to the adapter.
     */
    private List<Object> displayItems = new ArrayList<>();
    private KProgressHUD hud;
    private boolean hudEnabled;



    private void setupAdapter(List<Object> items) {
        adapter = new CountryListAdapter(this, items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        countriesRecycler.setLayoutManager(layoutManager);
        countriesRecycler.setItemAnimator(new DefaultItemAnimator());
        countriesRecycler.setAdapter(adapter);
    }

    /**
     * Queries of two or more characters reload allItems and run the adapter's filter; for example,
     * typing "in" filters, and the empty-state check runs 500 ms later so the filter has time to
     * publish. One character, such as "i", only hides the clear icon and the empty view and leaves
     * the current rows in place.
     */
    private void filterCountries(String query, List<Object> allItems) {
        if (query.length() >= 2) {
            clearButton.setVisibility(View.VISIBLE);
            adapter.setItems(allItems);
            adapter.getFilter().filter(query);
            new Handler().postDelayed(this::updateEmptyState, 500);
        } else {
            clearButton.setVisibility(View.GONE);
            countriesRecycler.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // Only a fully cleared query restores the list: the HUD shows, restoreItemsNow runs
            // 100 ms later, and the HUD is dismissed about 1000 ms after that.
            if (query.length() == 0) {
                showProgress();
                new Handler().postDelayed(this::restoreItemsNow, 100);
            }
        }
    }

    /**
     * Besides closing the keyboard, this hides the clear icon and the cursor; a tap on the field
     * brings the cursor back in onClick.
     */
    private void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        clearButton.setVisibility(View.GONE);
        searchEditText.setCursorVisible(false);
    }

    private void scheduleProgressDismiss() {
        new Handler().postDelayed(this::dismissProgress, 1000);
    }

    /**
     * Depends on adapter.getItems() already holding the filtered rows when this delayed call runs.
     */
    private void updateEmptyState() {
        if (!adapter.getItems().isEmpty()) {
            countriesRecycler.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            selectedCountries.clear();
            emptyView.setVisibility(View.VISIBLE);
            countriesRecycler.setVisibility(View.GONE);
        }
    }

    private void notifyAdapterChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Unlike clearSearch, this posts the change notification to the RecyclerView's message queue
     * instead of sending it directly.
     */
    private void restoreItemsNow() {
        if (adapter != null) {
            adapter.setItems(displayItems);
            countriesRecycler.post(this::notifyAdapterChanged);
            scheduleProgressDismiss();
        }
    }

    private void dismissProgress() {
        // hudEnabled turns false in onDestroy, so dismissals still pending after that leave the
        // HUD alone.
        if (hud.isShowing() && hudEnabled) {
            hud.dismiss();
        }
    }

    private void clearSearch() {
        if (adapter != null) {
            adapter.setItems(displayItems);
            adapter.notifyDataSetChanged();
            scheduleProgressDismiss();
        }
    }

    /**
     * setText("") fires the watcher, which calls filterCountries with an empty query and posts its
     * own restore. clearSearch then applies displayItems again 100 ms later.
     */
    private void resetSearch() {
        hideKeyboard();
        selectedCountries.clear();
        emptyView.setVisibility(View.GONE);
        searchEditText.setText("");
        new Handler().postDelayed(this::clearSearch, 100);
        scheduleProgressDismiss();
    }

    @Override
    public void onClick(View v) {
        // The clear icon shows the HUD before resetting, so the delayed dismissals have something
        // to close.
        if (v.getId() == R.id.clearImageView) {
            showProgress();
            resetSearch();
        } else if (v.getId() == R.id.editText) {
            searchEditText.setCursorVisible(true);
        }
    }

    private void bindViews() {
        searchEditText = findViewById(R.id.editText);
        searchEditText.setOnClickListener(this);

        clearButton = findViewById(R.id.clearImageView);
        clearButton.setOnClickListener(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_freq_countries);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        hudEnabled=true;
        // The HUD cannot be cancelled by the user; only dismissProgress closes it.
        hud = KProgressHUD.create(FrequentlySelectedCountriesActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(getResources().getColor(R.color.bg_container))
                .setAnimationSpeed(2)
                .setCancellable(false);




        bindViews();

        // These views must be found before setupAdapter and filterCountries below, because both
        // use them.
        emptyView = findViewById(R.id.no_countries);
        countriesRecycler = findViewById(R.id.countryRecycler);
        countriesRecycler.setNestedScrollingEnabled(false);


        countries.addAll(CountryLists.getGulfCountries());

        countries.addAll(CountryLists.getAllCountries());

        // Resulting order: frequently-selected header, Gulf entries, select-country header, then
        // all countries.
        displayItems.add(FrequentlySelectedCountriesActivity.this.getResources().getString(R.string.string_frequently_selected_countries));
        displayItems.addAll(CountryLists.getGulfCountries());
        displayItems.add(FrequentlySelectedCountriesActivity.this.getResources().getString(R.string.string_select_country));
        displayItems.addAll(CountryLists.getAllCountries());

        setupAdapter(displayItems);

        // Applies the field's current text once at startup. With an empty field, this shows the
        // HUD and restores the full list.
        filterCountries(searchEditText.getText().toString(), displayItems);


        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filterCountries(s.toString(), displayItems);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });





    }
    private void showProgress() {
        try {
            if (!hud.isShowing() && hudEnabled) {
                hud.show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissals and shows still pending after this point become no-ops.
        hudEnabled = false;
    }
    @Override
    protected void onStart() {

        // Runs every time the screen starts, so the clear icon and the cursor are hidden again
        // when the user returns.
        hideKeyboard();
        super.onStart();
    }
}
