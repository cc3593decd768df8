/*
 * Shows a screen of category and country chips that the user taps to build a brand filter, keeping
 * the picks in shared maps held by ConstantApplication so they outlive this screen. onCreate
 * inflates a layout chosen by language, sets up the views and fetches one response that carries
 * both lists. populateCategories and populateCountries rebuild the chips from that response, and
 * the click handlers change the maps, repaint chips and show the reset button only while the
 * selection differs from the default. Categories allow many picks, while this screen keeps at most
 * one country, and the user's own country is highlighted when none is picked. Done returns result
 * 505 when online.
 */
package com.lanvilor.clubapparel.brand.presentation.view.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import image.ImageLoader;

import fonts.FontUtils;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.brand.model.response.BrandCategories;
import com.lanvilor.clubapparel.brand.model.response.Category;
import com.lanvilor.clubapparel.brand.model.response.Country;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.core.util.others.ConstantApplication;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.nex3z.flowlayout.FlowLayout;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.CountryDialCode;
import app.util2.SessionErrorHandler;

import app.common.SharedPrefs;

import logging.Logger2;

import analytics.ServiceErrorLogger;

import flags.FlagResolver;

import network.retrofit.RetrofitProvider;

import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import base.BaseActivity;

/**
 * Activity for filtering brands by category and country.
 */

public class BrandFilter extends BaseActivity {

    private FlowLayout categoryLayout;
    private FlowLayout countryLayout;
    private KProgressHUD progressHud;

    private TextView resetButton;
    private TextView categoryErrorMessage;
    private TextView countryErrorMessage;

    /**
     * Set true in setupViews and false in onDestroy; showProgress and hideProgress touch the HUD
     * only while it is true, so a network callback that arrives after destroy leaves the HUD
     * alone.
     */
    private boolean isActive;
    /**
     * Both hold the same response object, because one body carries the country and category lists;
     * the reset paths rebuild chips from these and may pass null if nothing loaded.
     */
    private BrandCategories countryData;
    private BrandCategories categoryData;
    /**
     * Chip of the default country, assigned only in populateCountries when a chip's text matches
     * selectedCountry; onCountryClicked repaints it when the user's own pick is added or removed.
     */
    private View selectedCountryView;
    /**
     * Default country name, recomputed on each populateCountries; the reset-visibility test
     * compares the selected-country keys against it with an exact match.
     */
    private String selectedCountry;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AppHelper.applyAppLocale(BrandFilter.this);

        String language = AppHelper.getLanguageCode();
        // Set Content view as (language specific)
        if (language.equalsIgnoreCase("ar"))
            setContentView(R.layout.brand_filter_activity_arabic);
        else
            setContentView(R.layout.brand_filter_activity);

        categoryLayout = findViewById(R.id.filter_layout_category);
        countryLayout = findViewById(R.id.filter_layout_country);
        categoryErrorMessage = findViewById(R.id.txt_error_message_category);
        countryErrorMessage = findViewById(R.id.txt_error_message_country);


        // setupViews must run before loadBrandCategories, because it creates the HUD and sets
        // isActive, both of which showProgress reads; onStart also relies on resetButton being
        // found here.
        setupViews();
        loadBrandCategories();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActive = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The selection maps are shared beyond this screen, so picks made on an earlier visit make
        // reset visible on arrival.
        if (ConstantApplication.getSelectedCategories()
                .size() > 0 || ConstantApplication.getSelectedCountries().size() > 0) {
            resetButton.setVisibility(View.VISIBLE);
        } else {
            resetButton.setVisibility(View.GONE);
        }
        registerNetworkListener();
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity; the clearing below runs only when offline and drops the
        // categories and the country pick together with its ids.
        super.onBackPressed();

        if (!AppUtils.isNetworkConnected(BrandFilter.this)) {
            if (ConstantApplication.getSelectedCategories() != null && !ConstantApplication.getSelectedCategories().isEmpty()) {
                ConstantApplication.getSelectedCategories().clear();
            }
            if (ConstantApplication.getSelectedCountries() != null && !ConstantApplication.getSelectedCountries().isEmpty()) {
                ConstantApplication.getSelectedCountries().clear();
                ConstantApplication.getSelectedCountryIds().clear();
            }
        }
    }

    private void registerNetworkListener() {
        NetworkInfoBroadCast.setNetworkListener(this::onNetworkChanged);
    }


    private void loadBrandCategories() {
        // With no connection nothing is requested, so both chip areas stay as the layout inflated
        // them and categoryData and countryData stay null.
        if (AppUtils.isNetworkConnected(BrandFilter.this)) {

            String deviceid = SharedPrefs.getAuthString(this, "DEVICE_ID");

            // Country and city go through AppUtils.filterArabic and the language code is
            // upper-cased; the other arguments are the stored device id and auth token, a JSON
            // content type and the app version name.
            Call<BrandCategories> request = RetrofitProvider.getJsonRetrofit().create(APIInterface.class).getBrandCategories(AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY")), AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY")), AppHelper.getLanguageCode().toUpperCase(), deviceid, SharedPrefs.getAuthString(this, "AUTH_TOKEN"), "application/json", AppUtils.getAppVersionName(this));
            showProgress();
            request.enqueue(new Callback<BrandCategories>() {
                @Override
                public void onFailure(Call<BrandCategories> call, Throwable t) {
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleNetworkError(BrandFilter.this, t);
                    ServiceErrorLogger.logFailure(
                            BrandFilter.this,
                            t,
                            "/cans/tt/rest/api/sec/v4/BrandCategories.json"
                    );
                }

                @Override
                public void onResponse(Call<BrandCategories> call, Response<BrandCategories> response) {
                    hideProgress();
                    int code = response.code();
                    // Categories and countries are checked separately, so an empty country list
                    // shows its own error message while the categories still render, and the
                    // reverse.
                    if (code == 200) {

                        categoryData = response.body();
                        if (categoryData == null || categoryData.getCategories() == null || categoryData.getCategories().isEmpty()) {

                            categoryErrorMessage.setVisibility(View.VISIBLE);
                            categoryLayout.setVisibility(View.GONE);
                        } else {
                            categoryErrorMessage.setVisibility(View.GONE);
                            categoryLayout.setVisibility(View.VISIBLE);
                            populateCategories(categoryData);
                        }

                        countryData = response.body();
                        if (countryData == null || countryData.getCountries() == null || countryData.getCountries().isEmpty()) {
                            countryErrorMessage.setVisibility(View.VISIBLE);
                            countryLayout.setVisibility(View.GONE);
                        } else {
                            countryErrorMessage.setVisibility(View.GONE);
                            countryLayout.setVisibility(View.VISIBLE);
                            populateCountries(countryData);
                        }
                    } else if (code == 401) {
                        // A 401 only shows the verification-failed message; the chip areas are
                        // left untouched.
                        onAuthenticationFailed(getString(R.string.verification_failed));
                    } else {
                        // Every other status goes to SessionErrorHandler, which is given the
                        // endpoint path as a label.
                        SessionErrorHandler.INSTANCE.handleHttpError(
                                BrandFilter.this,
                                code,
                                response,
                                "/cans/tt/rest/api/sec/v4/BrandCategories.json"
                        );
                    }
                }
            });
        }
    }

    private void setupViews() {

        isActive = true;
        progressHud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setWindowColor(getResources().getColor(R.color.colorAccent)).setAnimationSpeed(2).setCancellable(false);
        resetButton = findViewById(R.id.txt_vw_reset);
        resetButton.setTypeface(FontUtils.getBodyTypeface(this));
        TextView headerText = findViewById(R.id.txt_vw_header);
        headerText.setTypeface(FontUtils.getHeaderTypeface(this));
        TextView doneButton = findViewById(R.id.txt_vw_done);
        doneButton.setTypeface(FontUtils.getBodyTypeface(this));

        resetButton.setOnClickListener(this::onResetClicked);
        doneButton.setOnClickListener(this::onDoneClicked);
    }

    private void populateCategories(BrandCategories categories) {

        // Clearing first lets the reset path call this again without doubling the chips.
        if (categoryLayout.getChildCount() > 0) {

            categoryLayout.removeAllViews();
        }
        if (categories != null && categories.getCategories() != null) {
            List<Category> categoryList = categories.getCategories();
            for (Category category : categoryList) {
                final String categoryName = category.getCategoryName();
                String imageUrl = category.getCategoryImageUrl();
                final int categoryId = category.getCategoryId();

                View view = LayoutInflater.from(this).inflate(R.layout.filter_adapter_recycler_view, null, false);

                ImageView imageView = view.findViewById(R.id.image_vw_filter);
                TextView titleText = view.findViewById(R.id.txt_vw_filter_name);
                titleText.setTypeface(FontUtils.getBodyTypeface(this));
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

                ImageLoader.loadUrl(this, imageUrl, imageView);

                titleText.setText(categoryName);

                // Each selected key is compared with this chip's name: a match paints it orange
                // and stops, and a non-match paints it white and keeps looking, so a chip ends
                // orange only if its name is among the keys. With no picks the chip keeps its
                // layout background.
                if (ConstantApplication.getSelectedCategories().size() != 0) {
                    Iterator<String> it = ConstantApplication.getSelectedCategories().keySet().iterator();
                    while (it.hasNext()) {
                        final String key = it.next();
                        if (key.equals(categoryName)) {
                            view.setBackground(getResources().getDrawable(R.drawable.rounded_corner_orange));
                            break;

                        } else {
                            view.setBackground(getResources().getDrawable(R.drawable.rounded_corner_white));
                        }
                    }
                }

                // The name and id are captured per chip; the name is the key in the selection map
                // and the id is its value.
                view.setOnClickListener((v) -> onCategoryClicked(categoryName, categoryId, v));


                categoryLayout.addView(view);
            }
        }
    }

    // Fills the country chips and highlights the selected country
    final void populateCountries(BrandCategories categories) {

        // AllBrand's country name wins when it is non-empty. Otherwise Arabic uses the stored
        // Arabic name and, failing that, the name found by the stored country code, while other
        // languages use the stored COUNTRY value.
        String language = AppHelper.getLanguageCode();
        if (language.toUpperCase().equalsIgnoreCase("ar")) {
            if (AllBrand.getCountryName() != null && !AllBrand.getCountryName().equals("")) {
                selectedCountry = AllBrand.getCountryName();
            } else {
                selectedCountry = SharedPrefs.getAuthString(this, "COUNTRY_ARABIC");
                if (TextUtils.isEmpty(selectedCountry)){
                    String countryCode = AppHelper.getStringPreference(this, "COUNTRY_NAME_CODE");
                    // If the code lookup finds no entry, the NullPointerException is logged and
                    // recorded, and selectedCountry keeps its empty value, so no named chip
                    // matches it.
                    try {
                        selectedCountry = CountryDialCode.findByCode(countryCode).getName();
                    }catch (NullPointerException e){
                        if (e.getMessage() != null) {
                            Logger2.logError(BrandFilter.class.getSimpleName(),e.getMessage());
                            FirebaseCrashlytics.getInstance().log(e.getMessage());
                        }
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            }
        } else {
            if (AllBrand.getCountryName() != null && !AllBrand.getCountryName().equals("")) {
                selectedCountry = AllBrand.getCountryName();
            } else
                selectedCountry = SharedPrefs.getAuthString(this, "COUNTRY");

        }

        if (countryLayout.getChildCount() > 0) {

            countryLayout.removeAllViews();
        }
        if (categories != null && categories.getCountries() != null) {
            List<Country> countries = categories.getCountries();
            for (Country country : countries) {

                final int countryId = country.getCountryId();
                final String countryName = country.getCountryName();
                final String countryCode = country.getCountryCode();

                View view = LayoutInflater.from(this)
                        .inflate(R.layout.filter_adapter_recycler_view, null, false);

                ImageView imageView = view.findViewById(R.id.image_vw_filter);
                TextView titleText = view.findViewById(R.id.txt_vw_filter_name);

                titleText.setTypeface(FontUtils.getBodyTypeface(this));
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

                // When the flag lookup throws, id stays 0, and that value is what ImageLoader
                // receives.
                int id = 0;
                try {
                    id = FlagResolver.fromCode(countryCode).getFlagResId();
                } catch (Exception e) {
                    if (e.getMessage() != null) {
                        Logger2.logError(BrandFilter.class.getSimpleName(),e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

                ImageLoader.loadResource(this, id, imageView);

                titleText.setText(countryName);

                // A case-insensitive text match marks the default country chip and paints it
                // orange before any explicit pick is applied.
                if (titleText.getText().toString().equalsIgnoreCase(selectedCountry)) {

                    selectedCountryView = view;
                    // highlight the default selected country
                    view.setBackground(getResources().getDrawable(R.drawable.rounded_corner_orange));

                }

                // An explicit country pick overrides the default highlight through the same
                // match-or-white loop used for categories. Example: default UAE and Egypt picked:
                // the UAE chip fails the match and turns white, and the Egypt chip turns orange.
                if (ConstantApplication.getSelectedCountries().size() != 0) {
                    Iterator<String> it = ConstantApplication.getSelectedCountries()

                            .keySet().iterator();
                    while (it.hasNext()) {
                        final String key = it.next();
                        if (key.equals(countryName)) {
                            view.setBackground(getResources()
                                    .getDrawable(R.drawable.rounded_corner_orange));
                            break;

                        } else {
                            view.setBackground(getResources()
                                    .getDrawable(R.drawable.rounded_corner_white));
                        }
                    }
                }
                // The response is passed along so the animation listener can rebuild the list
                // after a pick is replaced.
                view.setOnClickListener((v) -> onCountryClicked(countryName, countryId, countryCode, categories, v));

                countryLayout.addView(view);
            }
        }
    }

    /**
     * The isConnected value is ignored; after the delay, updateOfflineLayout asks AppUtils for the
     * current state instead.
     */
    private void onNetworkChanged(boolean isConnected) {

        // Added delay of 600 milli seconds for network state changes
        new Handler().postDelayed(this::updateOfflineLayout, 600);
    }

    private void onCategoryClicked(String categoryName, int categoryId, View view) {
        // Multi-select toggle on the shared map: a name that is already present is removed and
        // painted white, otherwise it is added with its id and painted orange.
        if (ConstantApplication.getSelectedCategories().size() != 0) {
            if (ConstantApplication.getSelectedCategories().containsKey(categoryName)) {
                view.setBackground(getResources().getDrawable(R.drawable.rounded_corner_white));
                ConstantApplication.getSelectedCategories().remove(categoryName);
            } else {
                view.setBackground(getResources().getDrawable(R.drawable.rounded_corner_orange));
                ConstantApplication.getSelectedCategories().put(categoryName, categoryId);
            }
        } else {
            ConstantApplication.getSelectedCategories().put(categoryName, categoryId);
            view.setBackground(getResources().getDrawable(R.drawable.rounded_corner_orange));
        }

        // Reset stays visible while any category is picked, or while a country other than the
        // default is picked. Example: default UAE and one category picked, then unpicked: the
        // category map is empty and no country id is stored, so reset hides and resetCountries
        // rebuilds the chips with UAE highlighted.
        if (ConstantApplication.getSelectedCategories().size() > 0 || (ConstantApplication.getSelectedCountryIds().size() > 0 && !ConstantApplication.getSelectedCountries().containsKey(selectedCountry))) {
            resetButton.setVisibility(View.VISIBLE);
        } else {
            resetButton.setVisibility(View.GONE);
            // If no category or country clicked show default Country
            resetCountries();
        }

        // A 400 ms flip about the X axis, from 90 to 0 degrees, gives feedback on the tapped chip.
        ObjectAnimator animation = ObjectAnimator
                .ofFloat(view, "rotationX", 90, 0);
        animation.setDuration(400);
        animation.setRepeatCount(0);
        animation.start();

    }

    private void onCountryClicked(String countryName, int countryId, String countryCode, BrandCategories categories, View view) {

        // Set only when one picked country is swapped for another. This method then paints only
        // the new chip, so the listener rebuilds the list after the animation to turn the old chip
        // white.
        boolean selectionReplaced = false;
        if (ConstantApplication.getSelectedCountries().size() != 0) {

            // Tapping the picked country again unselects it, removes it from both maps and gives
            // the highlight back to the default chip.
            if (ConstantApplication.getSelectedCountries().containsKey(countryName)) {

                view.setBackground(getResources().getDrawable(R.drawable.rounded_corner_white));
                if (selectedCountryView != null)
                    selectedCountryView.setBackground(getResources().getDrawable(R.drawable.rounded_corner_orange));

                ConstantApplication.getSelectedCountries().remove(countryName);
                ConstantApplication.getSelectedCountryIds().remove(countryName);
            } else {
                view.setBackground(getResources().getDrawable(R.drawable.rounded_corner_orange));
                ConstantApplication.getSelectedCountries().clear();
                ConstantApplication.getSelectedCountries().put(countryName, countryCode);

                ConstantApplication.getSelectedCountryIds().clear();
                ConstantApplication.getSelectedCountryIds().put(countryName, countryId);

                selectionReplaced = true;
            }

        } else {
            // First pick: the default chip loses its highlight before the new chip is painted
            // orange.
            if (selectedCountryView != null)
                selectedCountryView.setBackground(getResources().getDrawable(R.drawable.rounded_corner_white));
            ConstantApplication.getSelectedCountries().put(countryName, countryCode);
            ConstantApplication.getSelectedCountryIds().put(countryName, countryId);
            view.setBackground(getResources().getDrawable(R.drawable.rounded_corner_orange));
        }

        // Example: default UAE, no categories, first tap on UAE: the country keys now hold UAE,
        // which equals selectedCountry, so reset hides and resetCountries clears the pick and
        // repaints UAE as the default.
        if (ConstantApplication.getSelectedCategories().size() > 0 || (ConstantApplication.getSelectedCountryIds().size() > 0 && !ConstantApplication.getSelectedCountries().containsKey(selectedCountry))) {
            resetButton.setVisibility(View.VISIBLE);
        } else {
            resetButton.setVisibility(View.GONE);
            // If no category or country clicked show default Country
            resetCountries();
        }

        ObjectAnimator animation = ObjectAnimator.ofFloat(view, "rotationX", 90, 0);
        animation.setDuration(400);
        animation.setRepeatCount(0);
        animation.start();
        // The listener is attached after start, and its end callback still fires when the 400 ms
        // run finishes.
        animation.addListener(new FilterAnimatorListener(this, selectionReplaced, categories));

    }

    private void onResetClicked(View view) {
        // Categories and countries are reset together; when categoryData is null,
        // populateCategories only clears the area.
        resetButton.setVisibility(View.GONE);
        if (ConstantApplication.getSelectedCategories() != null && !ConstantApplication.getSelectedCategories().isEmpty()) {
            ConstantApplication.getSelectedCategories().clear();
        }
        populateCategories(categoryData);
        resetCountries();

    }

    private void onDoneClicked(View view) {

        // Online, the activity ends with result code 505 for the caller. Offline, the picked
        // categories are dropped and no result is set, while the country pick is left in place.
        if (AppUtils.isNetworkConnected(BrandFilter.this)) {
            setResult(505, new Intent());
            finish();
        } else {
            if (ConstantApplication.getSelectedCategories() != null && !ConstantApplication.getSelectedCategories().isEmpty()) {
                ConstantApplication.getSelectedCategories().clear();
            }
            finish();
        }
    }

    private void resetCountries() {

        // The ids map is cleared together with the countries map, and only when the countries map
        // is non-empty. populateCountries then recomputes the default country and highlights it
        // again.
        if (ConstantApplication.getSelectedCountries() != null && !ConstantApplication.getSelectedCountries().isEmpty()) {
            ConstantApplication.getSelectedCountries().clear();
            ConstantApplication.getSelectedCountryIds().clear();
        }
        populateCountries(countryData);
    }

    /**
     * Method to update layout if network is disconnected.
     */
    private void updateOfflineLayout() {

        RelativeLayout offlineLayout = findViewById(R.id.rl_offline_data_empty);
        if ((!AppUtils.isNetworkConnected(this))) {
            offlineLayout.setVisibility(View.VISIBLE);
        } else {
            offlineLayout.setVisibility(View.GONE);

        }
    }

    private void showProgress() {
        try {
            // Any exception from the HUD is logged and recorded rather than thrown.
            if (!progressHud.isShowing() && isActive) {

                progressHud.show();
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(BrandFilter.class.getSimpleName(),e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void hideProgress() {
        try {
            // After onDestroy, isActive is false, so a late callback skips the dismiss.
            if (progressHud.isShowing() && isActive) {
                progressHud.dismiss();
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(BrandFilter.class.getSimpleName(),e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /** A rejected session: tells the member so; the filter screen stays as it is. */
    private void onAuthenticationFailed(String message) {
        showMessage(message);
    }
}
