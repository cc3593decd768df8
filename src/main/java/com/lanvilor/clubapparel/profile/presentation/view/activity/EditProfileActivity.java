/*
 * Lets a signed-in customer view and edit their profile. onCreate picks one of two layouts with a
 * language-code check, binds the views and queues loads of the profile and the country list over
 * Retrofit. populateProfileData fills the fields and only then installs the name filters and the
 * address watcher. Edits, picker choices and those listeners set hasUnsavedChanges, which
 * handleBackPressed checks before leaving. The update button runs submitProfileUpdate, which
 * validates in a fixed order, encrypts each value into inputData and posts it; photo changes go
 * through a chooser, the camera or gallery, a crop screen, a confirmation and a multipart upload,
 * while every CustomDialog button comes back through callbacks that branch on pendingAction.
 */
package com.lanvilor.clubapparel.profile.presentation.view.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.callbacks.CaClickListener;
import com.lanvilor.clubapparel.core.callbacks.CaSingleClickListener;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.core.util.others.ConstantApplication;
import com.lanvilor.clubapparel.loginregistration.model.response.SendOtpModel;
import com.lanvilor.clubapparel.profile.model.response.CitiesResponseModel;
import com.lanvilor.clubapparel.profile.model.response.CountryModel;
import com.lanvilor.clubapparel.profile.model.response.InputProfileData;
import com.lanvilor.clubapparel.profile.model.response.OTPResponseModel;
import com.lanvilor.clubapparel.profile.model.response.ProfileResponse;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;
import com.tt.util.cropper.CropImage;
import com.tt.util.spinnerDatepicker.DatePicker;
import com.tt.util.spinnerDatepicker.DatePickerBuilder;
import com.tt.util.spinnerDatepicker.DatePickerDialog;

import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.SessionErrorHandler;

import logging.Logger2;

import app.common.SharedPrefs;
import app.crypto.CipherUtils;
import app.bottomnav.BottomNavigationFragment;
import analytics.AnalyticsTracker;
import analytics.ServiceErrorLogger;
import network.retrofit.RetrofitProvider;
import ui.dialog.CustomDialog;
import image.ImageLoader;
import base.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click, date-set and CustomDialog listener, so every tap, picker result
 * and dialog button arrives in one of the overridden callbacks near the end of the class.
 */
public class EditProfileActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener, CaSingleClickListener, CaClickListener {

    /**
     * Static copy of the phone text, set just before EditPhoneActivity opens and read through
     * getSavedPhone; being static it outlives this activity instance.
     */
    private static String savedPhone = "";

    /**
     * Static flag raised through setProfileUpdated after a successful photo upload or profile
     * update, so it stays set after this screen finishes.
     */
    private static boolean profileUpdated;
    private ImageView profileImageView;
    private TextView nationalityView;
    private TextView countryView;
    private TextView cityView;

    private TextView genderView;
    private EditText secondaryFirstNameEdit;
    private EditText secondaryLastNameEdit;
    /**
     * Read from the PUSH_NOTIFICATION extra in onCreate; with inAppPushNotification it picks the
     * source value sent on upload, update and remove calls: InApp, PUSH or an empty string.
     * clearPushFlags turns it off after the first successful update.
     */
    private boolean pushNotification;
    /**
     * Origin tag read from the PROFILE_SOURCE extra and passed on to ProfileActivity and
     * EditEmailActivity. getStringExtra can leave it null; analytics run only when it is
     * non-empty, and onSingleClick just finishes when it is null or GIFTCARDPAYMENTOPTION.
     */
    private String profileSource = "";
    /**
     * Built during submit as the trimmed first name, a space and the trimmed last name, for
     * example "Ana Lee", and stored under USER_NAME once the update returns 200.
     */
    String fullName = "";
    /**
     * Analytics value for Through_Notification: "Yes" only for a push that is not in-app,
     * otherwise empty; updateCustomerProfile sets it just before building the call.
     */
    String notificationFlag = "";

    /**
     * Request body for the update, as field-name and encrypted-value pairs. It is cleared at the
     * start of each submit and filled in field order, so a validation failure partway leaves the
     * earlier fields in it.
     */
    List<InputProfileData> inputData = new ArrayList<>();
    /**
     * Names the question the open two-button dialog asked: ALERT_MESSAGE, PIC_REMOVAL,
     * CHECK_IMAGE_UPDATE, UPLOAD_PHOTO or CHECK_PROFILE_UPDATE. It must be set before that dialog
     * is built, because the positive and negative callbacks switch on it.
     */
    private String pendingAction;

    private boolean inAppPushNotification;
    /**
     * Countries from the last successful Countries response; it stays null until one arrives.
     * findCountryByName searches it to turn the country and nationality labels back into ids.
     */
    private List<CountryModel.Country> countries;
    /**
     * Server id of the city, seeded from the loaded profile and replaced when a city is picked;
     * submit sends it as its decimal text.
     */
    private int cityId;
    /**
     * Cached Countries response; while it is non-null, country and nationality taps open the
     * picker at once instead of fetching again.
     */
    private CountryModel countryModel;
    /**
     * Nationality id from the loaded profile, used during submit only when the nationality label
     * matches no entry in countries.
     */
    private int nationalityId;
    /**
     * Spinner shown around network calls; showProgress and hideProgress guard it with isShowing
     * and isActive.
     */
    private KProgressHUD progressHud;
    /**
     * True from onCreate until onDestroy; the progress HUD is shown or dismissed only while it
     * holds, so callbacks that arrive after destruction leave the window alone.
     */
    private boolean isActive;
    private APIInterface apiService;
    /**
     * FileProvider uri passed to the camera as EXTRA_OUTPUT; the camera writes the photo there, so
     * the result for request 301 crops from this uri instead of from the returned intent.
     */
    private Uri cameraUri;
    /**
     * Decides whether showPhotoOptions offers Delete; true after a profile with an image url loads
     * or an upload succeeds, false after a removal.
     */
    private boolean hasProfilePhoto = false;
    /**
     * -1 means no country is known yet: the city tap refuses to fetch cities, and submit falls
     * back to a name scan of countries.
     */
    private int countryId = -1;
    /**
     * Birth date sent on submit, separate from the displayed text. onDateSet writes it as
     * day-month-year with only the month padded, for example 5-03-1990; the profile load stores
     * the server value as it arrives.
     */
    private String dateOfBirth = "";
    /**
     * Copy of the profile's getDobUpdate flag; while false a tap on the date field only shows a
     * toast and the picker never opens.
     */
    private boolean dobEditable = true;
    /**
     * 0 for male, 1 for female, -1 before either is known; submit sends it as its decimal text.
     */
    private int genderId = -1;
    /**
     * True once a photo exists, from the loaded profile or a successful upload. With
     * profileImageUrl and fromImageUpdate it decides whether submitting first asks about adding a
     * photo.
     */
    private boolean photoUploaded = false;

    /**
     * Set by every filter call, picker choice, address tap and address edit; cleared after the
     * profile fills the form and after a 200 update. While true, leaving asks for confirmation.
     */
    private boolean hasUnsavedChanges = false;

    /**
     * When non-null, the positive and negative callbacks dismiss this dialog instead of acting on
     * pendingAction; the positive one then also calls continueProfileUpdate.
     */
    private CustomDialog pendingDialog;
    /**
     * Which picker to open once the permission prompt is answered; holds the localized camera or
     * gallery label set just before the request.
     */
    private String permissionSource = "";
    /**
     * Uri of the cropped image from the crop screen, read when the user confirms the upload.
     */
    private Uri selectedImageUri;
    private EditText firstNameEdit;
    private EditText lastNameEdit;
    private EditText emailEdit;
    private EditText phoneEdit;
    private EditText addressEdit;
    private EditText dobEdit;
    /**
     * Image url from the loaded profile; it stays null until the profile arrives or when the
     * server sends none, and null with no upload makes the update button ask about a photo first.
     */
    private String profileImageUrl;
    /**
     * Last parsed profile. openDatePicker and the update analytics read it, so both expect the
     * profile load to have finished.
     */
    private ProfileResponse profileResponse;

    /**
     * Set when the user answers No to the photo question, so the resubmit that follows does not
     * ask again.
     */
    private boolean fromImageUpdate = false;

    /**
     * Newest CustomDialog built; each new dialog overwrites it, and the click callbacks dismiss it
     * after acting.
     */
    private CustomDialog currentDialog;
    /**
     * Raised just before the loaded first name is written into its field; only the last-name
     * filters lower it again.
     */
    private boolean skipNextNameClear = false;
    /**
     * Marks that the one-button dialog now showing follows a successful update, so onSingleClick
     * goes back to ProfileActivity only in that case and then resets it.
     */
    private boolean profileUpdateDone = false;

    /**
     * Carries out the positive answer for whichever dialog set pendingAction, then dismisses
     * currentDialog. CHECK_PROFILE_UPDATE has no case here, so OK on the unsaved-changes prompt
     * only closes it and the user stays on the screen.
     */
    private void handleAlertAction() {
        switch (pendingAction) {
            case "ALERT_MESSAGE":
                // Opens this app's page in system settings, where permissions the user refused for
                // good can be granted by hand.
                Intent i = new Intent();
                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                i.setData(uri);
                startActivity(i);
                break;
            case "PIC_REMOVAL":
                removeProfileImage();
                break;
            case "CHECK_IMAGE_UPDATE":
                showPhotoOptions();
                break;

            case "UPLOAD_PHOTO":
                // Reads the whole cropped image into memory and uploads it; if the uri cannot be
                // opened or read, the IOException is logged and nothing is uploaded.
                try {
                    InputStream imageStream = getContentResolver().openInputStream(selectedImageUri);
                    byte[] imgByte = readStreamToBytes(imageStream);
                    uploadProfileImage(imgByte, selectedImageUri);
                } catch (IOException e) {
                    if (e.getMessage() != null) {
                        Logger2.logError(EditProfileActivity.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
        }
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
    }

    /**
     * Writes the secondary names only when the same language check as bindViews passes, because
     * the secondary fields are looked up only in that case and are null otherwise. Either way the
     * form then counts as unchanged.
     */
    private void fillSecondaryNames(String secondaryFirstName, String secondaryLastName) {
        if (AppHelper.getLanguageCode().equalsIgnoreCase("")) {
            secondaryFirstNameEdit.setText(secondaryFirstName);
            secondaryLastNameEdit.setText(secondaryLastName);
        }
        hasUnsavedChanges = false;
    }

    /**
     * Needs network and a non-empty country label; fetches the cities for countryId and shows them
     * in a single-choice dialog. Offline it does nothing at all; with an empty country label it
     * shows the choose-country message instead.
     */
    private void showCityPicker() {

        if (AppUtils.isNetworkConnected(this)) {
            if (countryView != null && !countryView.getText().toString().trim().isEmpty()) {
                String mobileId = SharedPrefs.getAuthString(this, "DEVICE_ID");
                // Same header set as the other calls: country and city from the auth store, the
                // upper-cased language code, device id, auth token and app version, plus countryId
                // for this endpoint.
                Call<CitiesResponseModel> call = apiService.getCities(
                        AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY")),
                        AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY")),
                        AppHelper.getLanguageCode().toUpperCase(),
                        countryId,
                        mobileId,
                        SharedPrefs.getAuthString(this, "AUTH_TOKEN"),
                        AppUtils.getAppVersionName(this));
                showProgress();
                call.enqueue(new Callback<CitiesResponseModel>() {
                    // Writes the tapped name into the city label and takes the id from the same
                    // index of the response list; any failure, such as an index outside the list,
                    // is logged and the earlier city id stays.
                    private void onCitySelected(ArrayAdapter<String> adapter, CitiesResponseModel model, DialogInterface dialog, int which) {
                        try {
                            cityView.setText(adapter.getItem(which));
                            CitiesResponseModel.City city = model.getCities().get(which);
                            hasUnsavedChanges = true;
                            if (cityView.getText().toString().equals(city.getCityName())) {
                                cityId = city.getCityId();
                            } else {
                                for (CitiesResponseModel.City listedCity : model.getCities()) {
                                    if (cityView.getText().toString().equals(listedCity.getCityName())) {
                                        cityId = city.getCityId();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            if (e.getMessage() != null) {
                                Logger2.logError(EditProfileActivity.class.getSimpleName(), e.getMessage());
                                FirebaseCrashlytics.getInstance().log(e.getMessage());
                            }
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }

                    @Override
                    public void onResponse(Call<CitiesResponseModel> call, Response<CitiesResponseModel> response) {

                        // Only 200 counts as success; any other code is handed to
                        // SessionErrorHandler together with the endpoint path.
                        if (response.code() == 200) {
                            hideProgress();
                            CitiesResponseModel body = response.body();
                            // A 200 with a null body closes the spinner and shows nothing.
                            if (body != null) {
                                List<CitiesResponseModel.City> cities = body.getCities();

                                if (!cities.isEmpty()) {
                                    AlertDialog.Builder builderSingle = new AlertDialog.Builder(EditProfileActivity.this);
                                    builderSingle.setTitle(getString(R.string.sel_city));

                                    // Names are added in response order, so the index the dialog
                                    // reports also indexes body.getCities() in onCitySelected.
                                    final ArrayAdapter<String> arrayAdapter = buildCityAdapter(cities);

                                    builderSingle.setAdapter(arrayAdapter, (dialog, which) -> onCitySelected(arrayAdapter, body, dialog, which));
                                    builderSingle.show();
                                } else {
                                    // An empty city list gets a message instead of an empty
                                    // dialog.
                                    showMessageDialog(getString(R.string.no_city_found));
                                }
                            }
                        } else {
                            hideProgress();
                            SessionErrorHandler.INSTANCE.handleHttpError(EditProfileActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v2/Cities.json/{countryId}");
                        }

                    }

                    @Override
                    public void onFailure(Call<CitiesResponseModel> call, Throwable t) {
                        // Transport or parsing failures go both to the shared network handler and
                        // to the service error log, tagged with the endpoint path.
                        hideProgress();
                        SessionErrorHandler.INSTANCE.handleNetworkError(EditProfileActivity.this, t);
                        ServiceErrorLogger.logServiceFailure(EditProfileActivity.this, t, "/cans/tt/rest/api/sec/v2/Cities.json/{countryId}");
                    }
                });
            } else
                showMessageDialog(getString(R.string.pl_country));
        }
    }

    /**
     * Creates the target file, wraps it in a FileProvider uri under the app's provider authority
     * and starts the capture with request code 301. If createImageFile returns null or the
     * provider rejects the file, the exception is logged and no camera opens.
     */
    private void launchCamera() {
        try {
            Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            cameraUri = FileProvider.getUriForFile(ConstantApplication.getInstance(), "com.lanvilor.clubapparel.provider", createImageFile());
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 0);
            startActivityForResult(cameraIntent, 301);
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(EditProfileActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Builds a one-button notice whose OK goes to onSingleClick and stores it in currentDialog so
     * that callback can dismiss it; nothing is built once the activity is finishing.
     */
    private void showMessageDialog(String message) {
        try {
            if (!isFinishing()) {
                currentDialog = new CustomDialog.CustomDialogBuilder(EditProfileActivity.this)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage(message)
                        .setSingleButton(true)
                        .setSingleClickListener(this)
                        .setSingleButtonText(getResources().getString(R.string.ok))
                        .setCancelable(false)
                        .build();
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(EditProfileActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Asks whether to add a photo. Yes reaches showPhotoOptions through handleAlertAction; No
     * reaches onNegativeClick, which sets fromImageUpdate and runs submit again.
     */
    private void confirmImageUpdate() {
        pendingAction = "CHECK_IMAGE_UPDATE";
        if (!isFinishing()) {
            currentDialog = new CustomDialog.CustomDialogBuilder(EditProfileActivity.this)
                    .setTitle(getString(R.string.app_name))
                    .setMessage(getString(R.string.want_to_upload))
                    .setHasButtons(true)
                    .setCancelable(false)
                    .setClickListener(this)
                    .setNegativeText(getString(R.string.no))
                    .setPositiveText(getString(R.string.yes))
                    .build();
        }
    }

    /**
     * One dialog serves both country and nationality; isCountry chooses the title and, in
     * onCountryOrNationalitySelected, whether the pick updates countryId or only the nationality
     * label.
     */
    private void showCountryPicker(CountryModel countryModel, Boolean isCountry) {
        AlertDialog.Builder b;
        // The same language check used for the layout also gives this dialog the custom
        // AlertDialogCustom style.
        if (AppHelper.getLanguageCode().equalsIgnoreCase("")) {
            b = new AlertDialog.Builder(EditProfileActivity.this, R.style.AlertDialogCustom);
        } else {
            b = new AlertDialog.Builder(EditProfileActivity.this);
        }
        if (Boolean.TRUE.equals(isCountry)) {
            b.setTitle(getString(R.string.sel_country));
        } else {
            b.setTitle(getString(R.string.sel_nationality));
        }

        final ArrayAdapter<String> arrayAdapter = buildCountryAdapter(countryModel);
        b.setAdapter(arrayAdapter, (dialog, which) -> onCountryOrNationalitySelected(isCountry, arrayAdapter, countryModel, dialog, which));
        b.show();
    }

    /**
     * onStart calls this each time the screen starts; every connectivity change then refreshes the
     * offline banner through onNetworkChanged.
     */
    private void registerNetworkListener() {
        NetworkInfoBroadCast.addListener(isOnline -> onNetworkChanged(isOnline));
    }

    /**
     * Preloads the country list at startup so findCountryByName can turn labels into ids during
     * submit. Unlike fetchCountriesAndShow it opens no picker, and offline it sends nothing.
     */
    private void loadCountries() {

        if (AppUtils.isNetworkConnected(this)) {
            String mobileId = SharedPrefs.getAuthString(this, "DEVICE_ID");
            Call<CountryModel> call = apiService.getCountries(AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY")),
                    AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY")),
                    AppHelper.getLanguageCode().toUpperCase(),
                    mobileId,
                    SharedPrefs.getAuthString(this, "AUTH_TOKEN"),
                    AppUtils.getAppVersionName(this));
            showProgress();
            call.enqueue(new Callback<CountryModel>() {
                @Override
                public void onResponse(Call<CountryModel> call, Response<CountryModel> response) {

                    if (response.code() == 200) {
                        // A null body leaves countries unchanged; the spinner closes either way.
                        countryModel = response.body();
                        if (countryModel != null) {
                            countries = countryModel.getCountries();
                        }
                        hideProgress();
                    } else {
                        hideProgress();
                        SessionErrorHandler.INSTANCE.handleHttpError(EditProfileActivity.this, response.code(), response, "cans/tt/rest/api/sec/v4/Countries.json");
                    }
                }

                @Override
                public void onFailure(Call<CountryModel> call, Throwable t) {
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleNetworkError(EditProfileActivity.this, t);
                    ServiceErrorLogger.logServiceFailure(EditProfileActivity.this, t, "cans/tt/rest/api/sec/v4/Countries.json");
                }

            });

        }
    }

    /**
     * Write storage, read storage and camera must all be granted; both the camera and the gallery
     * path require the full set.
     */
    private boolean hasCameraAndStoragePermissions() {
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Used when a country or nationality tap finds no cached list: fetches, caches the result in
     * countryModel and countries, then opens the picker or reports that no country exists. Offline
     * the tap does nothing.
     */
    private void fetchCountriesAndShow(boolean isCountry) {
        if (AppUtils.isNetworkConnected(this)) {
            String mobileId = SharedPrefs.getAuthString(this, "DEVICE_ID");
            Call<CountryModel> call = apiService.getCountries(AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY")),
                    AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY")),
                    AppHelper.getLanguageCode().toUpperCase(),
                    mobileId,
                    SharedPrefs.getAuthString(this, "AUTH_TOKEN"),
                    AppUtils.getAppVersionName(this));
            showProgress();
            call.enqueue(new Callback<CountryModel>() {
                @Override
                public void onResponse(Call<CountryModel> call, Response<CountryModel> response) {
                    if (response.code() == 200) {
                        CountryModel body = response.body();
                        countryModel = body;
                        if (countryModel != null) {
                            countries = countryModel.getCountries();
                            // An empty list and a null body both end with the same no-country
                            // message.
                            if (!countries.isEmpty()) {
                                showCountryPicker(countryModel, isCountry);
                            } else {
                                showMessageDialog(getString(R.string.no_country));
                            }
                        } else {
                            showMessageDialog(getString(R.string.no_country));
                        }
                        hideProgress();
                    } else {
                        hideProgress();
                        SessionErrorHandler.INSTANCE.handleHttpError(EditProfileActivity.this, response.code(), response, "cans/tt/rest/api/sec/v4/Countries.json");
                    }
                }

                @Override
                public void onFailure(Call<CountryModel> call, Throwable t) {
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleNetworkError(EditProfileActivity.this, t);
                    ServiceErrorLogger.logServiceFailure(EditProfileActivity.this, t, "cans/tt/rest/api/sec/v4/Countries.json");
                }
            });
        }
    }

    /**
     * With unsaved changes it sets CHECK_PROFILE_UPDATE and asks first; Cancel then leaves through
     * onNegativeClick and OK stays. Without changes it goes back to ProfileActivity at once.
     */
    private void handleBackPressed() {
        if (hasUnsavedChanges) {
            pendingAction = "CHECK_PROFILE_UPDATE";
            if (!isFinishing()) {
                currentDialog = new CustomDialog.CustomDialogBuilder(EditProfileActivity.this)
                        .setTitle(getString(R.string.app_name))
                        .setMessage(getString(R.string.unsaved_changes_on_this_page))
                        .setHasButtons(true)
                        .setCancelable(false)
                        .setClickListener(this)
                        .setNegativeText(getString(R.string.cancel))
                        .setPositiveText(getString(R.string.ok))
                        .build();
            }
        } else {
            // CLEAR_TOP brings an existing ProfileActivity in the task forward and drops the
            // screens above it; PROFILE_SOURCE is passed back so that screen keeps its origin.
            Intent i = new Intent(EditProfileActivity.this, ProfileActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("PROFILE_SOURCE", profileSource);
            startActivity(i);
            finish();
            // Set after finish so the back-style animations apply to this exit.
            overridePendingTransition(R.anim.enter_transition_back, R.anim.exit_transition_back);
        }
    }

    /**
     * Shows the HUD only when it is not already up and the activity is live; any window error is
     * logged rather than thrown, so a late callback cannot crash the screen.
     */
    private void showProgress() {
        try {
            if (!progressHud.isShowing()) {
                if (isActive) {
                    progressHud.show();
                }
            }

        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(EditProfileActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void showGenderPicker() {
        // The two labels come from string resources, and onGenderSelected compares against the
        // same resources to turn the tapped label into an id.
        final CharSequence[] items = {getResources().getString(R.string.male), getResources().getString(R.string.female)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.sel_gender));
        builder.setItems(items, (dialog, item) -> onGenderSelected(items, dialog, item));
        builder.show();
    }

    /**
     * Resumes a submit that a pending dialog interrupted: sends whatever inputData already holds
     * without validating again, asks about a photo under the same conditions as submit, and only
     * hides the spinner when there is nothing to send.
     */
    private void continueProfileUpdate() {
        if (!inputData.isEmpty()) {
            if (profileImageUrl == null && !photoUploaded && !fromImageUpdate) {
                confirmImageUpdate();
            }
            updateCustomerProfile(false);
        } else {
            hideProgress();
        }
    }

    /**
     * A locked birth date only shows a toast pointing the user to contact support instead of the
     * picker.
     */
    private void openDobPicker() {
        if (dobEditable) {
            openDatePicker();
        } else {
            Toast.makeText(getBaseContext(), R.string.write_to_Us_to_update_dob, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Validates the form in a fixed order and stops at the first gap with a message, adding each
     * accepted value, encrypted with CipherUtils, to inputData. The order is first and last name,
     * secondary names, birth date, gender, email, phone, nationality, country, city and address.
     * Offline it does nothing.
     */
    private void submitProfileUpdate() {
        if (AppUtils.isNetworkConnected(this)) {
            if (!inputData.isEmpty()) {
                inputData.clear();
            }
            // Nationality and country ids are first found by matching the label text against the
            // cached countries, ignoring case and outer spaces; an empty string means no match or
            // no list yet.
            String nationalityVal = "";
            CountryModel.Country nationalityCountry = findCountryByName(nationalityView);
            if (nationalityCountry != null) {
                nationalityVal = String.valueOf(nationalityCountry.getCountryId());
            }

            String countryVal = "";
            CountryModel.Country countryMatch = findCountryByName(countryView);
            if (countryMatch != null) {
                countryVal = String.valueOf(countryMatch.getCountryId());
            }
            // cityId is turned into its decimal text here; for example 42 becomes "42".
            String cityVal = Integer.toString(cityId);

            if (!firstNameEdit.getText().toString().trim().isEmpty()) {
                // Each value is encrypted before it enters the body; fullName starts from the
                // first name and gains the last name in the next block.
                inputData.add(new InputProfileData("firstName", CipherUtils.encrypt(firstNameEdit.getText().toString().trim())));
                fullName = firstNameEdit.getText().toString().trim();
            } else {
                // Each failed check shows its own message and returns, leaving the fields added so
                // far in inputData until the next submit clears it.
                showMessage(getString(R.string.pl_fname));
                return;
            }

            if (!lastNameEdit.getText().toString().trim().isEmpty()) {
                inputData.add(new InputProfileData("lastName", CipherUtils.encrypt(lastNameEdit.getText().toString().trim())));
                fullName = fullName + " " + lastNameEdit.getText().toString().trim();
            } else {
                showMessage(getString(R.string.pl_lname));
                return;
            }
            // Outside the language branch the secondary fields were never bound, so an encrypted
            // empty string is sent for both instead of reading them.
            if (AppHelper.getLanguageCode().equalsIgnoreCase("")) {
                inputData.add(new InputProfileData("SecondaryFirstName", CipherUtils.encrypt(secondaryFirstNameEdit.getText().toString().trim())));
            } else {
                inputData.add(new InputProfileData("SecondaryFirstName", CipherUtils.encrypt("")));
            }
            if (AppHelper.getLanguageCode().equalsIgnoreCase("")) {
                inputData.add(new InputProfileData("SecondaryLastName", CipherUtils.encrypt(secondaryLastNameEdit.getText().toString().trim())));
            } else {
                inputData.add(new InputProfileData("SecondaryLastName", CipherUtils.encrypt("")));

            }

            // The check looks at the visible field, but the value sent is dateOfBirth, the
            // separate day-month-year string.
            if (!dobEdit.getText().toString().trim().isEmpty()) {
                inputData.add(new InputProfileData("dateOfBirth", CipherUtils.encrypt(dateOfBirth)));
            } else {
                showMessage(getString(R.string.pl_enter_dob1));
                return;
            }
            if (!genderView.getText().toString().trim().isEmpty()) {
                // Gender is sent as its id, 0 or 1, not as the label.
                inputData.add(new InputProfileData("gender", CipherUtils.encrypt(Integer.toString(genderId))));
            } else {
                showMessage(getString(R.string.pl_gender));
                return;
            }

            // Email and phone must be present but are not added to the body; they are changed on
            // their own screens.
            if (emailEdit.getText().toString().trim().isEmpty()) {
                showMessage(getString(R.string.pl_valid_emailid));
                return;
            }
            if (phoneEdit.getText().toString().trim().isEmpty()) {
                showMessage(getString(R.string.pl_valid_mobno));
                return;
            }

            // Entered when a matching nationality id was found or the label has any text; an empty
            // label with no match ends in the nationality message at the bottom.
            if (!nationalityVal.equals("") || !nationalityView.getText().toString().trim().isEmpty()) {
                if (nationalityVal.equals("")) {

                    // The label has text but matches no country, so the id from the loaded profile
                    // is used; an id of 0 or less stops the submit with an alert.
                    try {
                        if (nationalityId > 0) {
                            String value = Integer.toString(nationalityId);
                            inputData.add(new InputProfileData("nationality", CipherUtils.encrypt(value)));
                        } else {
                            showErrorAlert(getString(R.string.select_nationality_error));
                            return;
                        }
                    } catch (NumberFormatException e) {
                        if (e.getMessage() != null) {
                            Logger2.logError(EditProfileActivity.class.getSimpleName(), e.getMessage());
                            FirebaseCrashlytics.getInstance().log(e.getMessage());
                        }
                        FirebaseCrashlytics.getInstance().recordException(e);
                        return;
                    }
                } else {
                    // Label matched a country, so its id is sent.
                    inputData.add(new InputProfileData("nationality", CipherUtils.encrypt(nationalityVal)));
                }


                // Country id is chosen in turn from the label match, then countryId, and when that
                // is still -1, from a scan of countries that compares names exactly.
                if (!countryVal.equals("") || !countryView.getText().toString().trim().isEmpty()) {
                    if (countryVal.equals("")) {
                        if (countryId == -1) {
                            String matchedCountryId = "";
                            for (CountryModel.Country country : countries) {
                                if (country.getCountryName().equals(countryView.getText().toString())) {
                                    matchedCountryId = "" + country.getCountryId();

                                }
                            }
                            // When no name matches, an encrypted empty string is sent as the
                            // country.
                            inputData.add(new InputProfileData("country", CipherUtils.encrypt(matchedCountryId)));

                        } else {
                            String value;
                            value = Integer.toString(countryId);
                            inputData.add(new InputProfileData("country", CipherUtils.encrypt(value)));
                        }
                    } else
                        inputData.add(new InputProfileData("country", CipherUtils.encrypt(countryVal)));
                } else {
                    showMessage(getString(R.string.select_country1));
                    return;
                }
                // A city label is required; the id sent comes from cityId, not from the label.
                if (!cityView.getText().toString().trim().isEmpty()) {

                    if (!cityVal.equals("")) {
                        inputData.add(new InputProfileData("city", CipherUtils.encrypt(cityVal)));

                    } else {
                        String value;
                        value = Integer.toString(cityId);
                        inputData.add(new InputProfileData("city", CipherUtils.encrypt(value)));
                    }
                } else {
                    showMessage(getString(R.string.pl_city));
                    return;
                }

                // Address is optional, so an empty trimmed string is sent as it is.
                inputData.add(new InputProfileData("address", CipherUtils.encrypt(addressEdit.getText().toString().trim())));

            } else {
                showMessage(getString(R.string.pl_nationality));
                return;
            }

            // Without a photo and unless the user already said No, the photo question is built,
            // and the update is still sent right after it.
            if (!inputData.isEmpty()) {
                if (profileImageUrl == null && !photoUploaded && !fromImageUpdate) {
                    confirmImageUpdate();
                }
                updateCustomerProfile(false);

            } else {
                hideProgress();
            }
        }
    }

    /**
     * Lets any app that returns images answer GET_CONTENT through a chooser, with request code
     * 300; when no such app exists the error is only logged.
     */
    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        try {
            // The chooser title is a fixed English string, not a resource.
            startActivityForResult(Intent.createChooser(intent, "Select File"), 300);
        } catch (ActivityNotFoundException ex) {
            if (ex.getMessage() != null) {
                Logger2.logError(EditProfileActivity.class.getSimpleName(), ex.getMessage());
                FirebaseCrashlytics.getInstance().log(ex.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Asks before uploading the cropped image; Yes leads to the UPLOAD_PHOTO case of
     * handleAlertAction.
     */
    private void confirmPhotoUpload() {
        pendingAction = "UPLOAD_PHOTO";
        if (!isFinishing()) {
            currentDialog = new CustomDialog.CustomDialogBuilder(EditProfileActivity.this)
                    .setTitle(getString(R.string.app_name))
                    .setMessage(getString(R.string.string_photo_alert))
                    .setHasButtons(true)
                    .setCancelable(false)
                    .setClickListener(this)
                    .setNegativeText(getString(R.string.no))
                    .setPositiveText(getString(R.string.yes))
                    .build();
        }
    }

    /**
     * Posts the image bytes as one multipart part and tags the source as InApp, PUSH or empty. On
     * 200 with a body it logs analytics when profileSource is set, marks the photo as present and
     * shows the server message. Offline nothing is sent, and the spinner is not shown.
     */
    private void uploadProfileImage(byte[] imgByte, Uri uri) {

        if (AppUtils.isNetworkConnected(this)) {
            String mobileId = SharedPrefs.getAuthString(this, "DEVICE_ID");
            showProgress();

            // The part is always labeled image/jpeg and named image.jpg, whatever format the
            // cropped file has.
            RequestBody reqFile = RequestBody.create(MediaType.parse("image/jpeg"), imgByte);

            MultipartBody.Part body = MultipartBody.Part.createFormData("file", "image.jpg", reqFile);

            Call<OTPResponseModel> call;
            // Same three-way choice as in updateCustomerProfile and removeProfileImage: in-app
            // push, other push, or not from a notification.
            if (pushNotification) {
                if (inAppPushNotification) {
                    call = apiService.uploadImage(AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY")),
                            AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY")),
                            AppHelper.getLanguageCode().toUpperCase(),
                            "InApp",
                            mobileId,
                            SharedPrefs.getAuthString(this, "AUTH_TOKEN"),
                            AppUtils.getAppVersionName(this),
                            body);

                } else {
                    call = apiService.uploadImage(AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY")),
                            AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY")),
                            AppHelper.getLanguageCode().toUpperCase(),
                            "PUSH",
                            mobileId,
                            SharedPrefs.getAuthString(this, "AUTH_TOKEN"),
                            AppUtils.getAppVersionName(this),
                            body);

                }
            } else {
                call = apiService.uploadImage(AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY")),
                        AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY")),
                        AppHelper.getLanguageCode().toUpperCase(),
                        "",
                        mobileId,
                        SharedPrefs.getAuthString(this, "AUTH_TOKEN"),
                        AppUtils.getAppVersionName(this),
                        body);

            }

            call.enqueue(new Callback<OTPResponseModel>() {
                @Override
                public void onResponse(Call<OTPResponseModel> call, Response<OTPResponseModel> response) {

                    if (response.code() == 200) {
                        hideProgress();
                        OTPResponseModel user = response.body();
                        if (user != null) {
                            if (!TextUtils.isEmpty(profileSource))
                                AnalyticsTracker.INSTANCE.logEmailEvent(EditProfileActivity.this, "ProfileUpdate_ProfilePhoto_Update", profileSource, "");
                            photoUploaded = true;
                            setProfileUpdated(true);
                            // Saves the local uri under PROFILE_PIC and loads that same uri into
                            // the view, so the shown image is the cropped local file rather than a
                            // server url.
                            SharedPrefs.putProfilePicSig(EditProfileActivity.this, "PROFILE_PIC", uri.toString());
                            ImageLoader.load(EditProfileActivity.this, uri.toString(), profileImageView, "SIGNATURE_FOR_PROFILE");
                            hasProfilePhoto = true;
                            showMessage(user.getMessage());
                        }
                    } else if (response.code() == 500) {
                        hideProgress();
                    }
                    hideProgress();
                    // Every response code, 200 included, is also passed to SessionErrorHandler
                    // after the branches above.
                    SessionErrorHandler.INSTANCE.handleHttpError(EditProfileActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v2/UploadImage.json/Profile");
                }

                @Override
                public void onFailure(Call<OTPResponseModel> call, Throwable t) {
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleNetworkError(EditProfileActivity.this, t);
                    ServiceErrorLogger.logServiceFailure(EditProfileActivity.this, t, "/cans/tt/rest/api/sec/v2/UploadImage.json/Profile");
                }
            });
        }
    }

    /**
     * Fills the adapter in list order, so a dialog index points at the same entry in the source
     * list.
     */
    private ArrayAdapter<String> buildCityAdapter(List<CitiesResponseModel.City> cities) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                EditProfileActivity.this, android.R.layout.select_dialog_item);
        for (CitiesResponseModel.City city : cities) {
            adapter.add(city.getCityName());
        }
        return adapter;
    }

    /**
     * Same ordering rule as buildCityAdapter; the country and nationality pickers rely on it to
     * read countryModel by index.
     */
    private ArrayAdapter<String> buildCountryAdapter(CountryModel countryModel) {
        ArrayAdapter<String> countryarrayAdapter = new ArrayAdapter<>(EditProfileActivity.this, android.R.layout.select_dialog_item);
        for (CountryModel.Country country : countryModel.getCountries()) {
            countryarrayAdapter.add(country.getCountryName());
        }
        return countryarrayAdapter;
    }

    /**
     * Asks for the profile as a raw JSON string and parses it with Gson here; a successful parse
     * runs populateProfileData, which also installs the listeners. Offline nothing is requested,
     * and the form stays empty with no filters installed.
     */
    private void loadCustomerProfile() {
        if (AppUtils.isNetworkConnected(this)) {
            String mobileId = SharedPrefs.getAuthString(this, "DEVICE_ID");
            Call<String> call = apiService.getCustomerProfile(
                    SharedPrefs.getAuthString(this, "COUNTRY"),
                    SharedPrefs.getAuthString(this, "CITY"),
                    AppHelper.getLanguageCode().toUpperCase(),
                    mobileId,
                    SharedPrefs.getAuthString(this, "AUTH_TOKEN"),
                    AppUtils.getAppVersionName(this));
            showProgress();
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    if (response.code() == 200) {
                        String jsonResponse = response.body();
                        // A null or empty body closes the spinner and leaves the form unfilled.
                        if (jsonResponse != null && !jsonResponse.isEmpty()) {
                            Gson gson = new Gson();
                            profileResponse = gson.fromJson(jsonResponse, ProfileResponse.class);
                            if (profileResponse != null) {
                                populateProfileData();
                            }
                        }
                        hideProgress();
                    } else {
                        hideProgress();
                        SessionErrorHandler.INSTANCE.handleHttpError(EditProfileActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v6/CustomerProfile.json");
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleNetworkError(EditProfileActivity.this, t);
                    ServiceErrorLogger.logServiceFailure(EditProfileActivity.this, t, "/cans/tt/rest/api/sec/v6/CustomerProfile.json");
                }
            });
        }
    }

    /**
     * Makes sure a directory built from getExternalFilesDir plus SampleStore exists, returning
     * null when it cannot be created. The file name is fixed, so each capture writes over the
     * previous one.
     */
    private File createImageFile() {
        // Create an image file name
        File imageDir = new File(getExternalFilesDir(null) + "SampleStore");
        if (!(imageDir.exists() || imageDir.mkdirs())) {
            return null;
        }

        return new File(imageDir.getPath() + "_PROFILE_IMG" + ".jpg");
    }

    /**
     * Read by other screens to learn the phone text this screen had when the phone editor was
     * opened.
     */
    public static String getSavedPhone() {
        return savedPhone;
    }

    /**
     * Trims the label and compares it case-insensitively with each country name, returning the
     * first hit; returns null when the list is null, empty or has no match.
     */
    private CountryModel.Country findCountryByName(TextView targetView) {
        if (countries != null) {
            if (countries.isEmpty()) {
                return null;
            }
            for (CountryModel.Country country : countries) {
                if (targetView.getText().toString().trim().equalsIgnoreCase(country.getCountryName())) {
                    return country;

                }
            }
        }
        return null;
    }

    /**
     * Mirror of showProgress: dismisses only when showing and the activity is live, and logs
     * instead of throwing if the window is already gone.
     */
    private void hideProgress() {
        try {
            if (progressHud.isShowing()) {
                if (isActive) {
                    progressHud.dismiss();
                }
            }
        } catch (Exception e) {

            if (e.getMessage() != null) {
                Logger2.logError(EditProfileActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Looks up fields in whichever layout setupLayout made visible: the secondary name fields and
     * the ids ending in 1 under the language branch, the plain ids otherwise. All later code uses
     * these fields, so this must run before the profile arrives.
     */
    private void bindViews() {
        if (AppHelper.getLanguageCode().equalsIgnoreCase("")) {
            secondaryLastNameEdit = findViewById(R.id.editTextLastNameEng);
            secondaryFirstNameEdit = findViewById(R.id.editTextFirstNameEng);
        }
        // Update button, back arrow, email and phone rows are wired the same way in both layouts.
        findViewById(R.id.txtVwupdateProfile).setOnClickListener(this);
        findViewById(R.id.imgVwBack).setOnClickListener(this);
        findViewById(R.id.relLayEmailId).setOnClickListener(this);
        findViewById(R.id.relLayPhone).setOnClickListener(this);
        emailEdit = findViewById(R.id.editTextEmailId);
        emailEdit.setOnClickListener(this);
        phoneEdit = findViewById(R.id.editTextPhone);
        phoneEdit.setOnClickListener(this);
        addressEdit = findViewById(R.id.editTextAddress);
        AppHelper.setBackArrowImage(this, (ImageView) findViewById(R.id.iv_arrow));
        nationalityView = findViewById(R.id.textViewNationality);
        countryView = findViewById(R.id.textViewCountry);
        cityView = findViewById(R.id.textViewCity);

        nationalityView.setOnClickListener(this);
        countryView.setOnClickListener(this);
        cityView.setOnClickListener(this);

        findViewById(R.id.textViewDob).setOnClickListener(this);
        findViewById(R.id.relLayTier).setOnClickListener(this);
        // The tier row and the background image both open the photo menu in onClick.
        findViewById(R.id.imgBackground).setOnClickListener(this);
        profileImageView = findViewById(R.id.imgVwProfile);
        if (AppHelper.getLanguageCode().equalsIgnoreCase("")) {

            lastNameEdit = findViewById(R.id.editTextLastName1);
            firstNameEdit = findViewById(R.id.editTextFirstName1);
            genderView = findViewById(R.id.textViewGender1);
            LinearLayout genderClickLayout = findViewById(R.id.gender_clk);

            // Only this layout wires its gender row here; in the other layout gender taps come
            // through onClick once setupChangeListeners registers the gender view.
            genderClickLayout.setOnClickListener(view -> onGenderClick(view));

            dobEdit = findViewById(R.id.editTextDob1);
        } else {
            lastNameEdit = findViewById(R.id.editTextLastName);
            firstNameEdit = findViewById(R.id.editTextFirstName);
            genderView = findViewById(R.id.textViewGender);
            dobEdit = findViewById(R.id.editTextDob);
        }
    }

    /**
     * Ignores the reported state and checks connectivity again itself in updateOfflineView after
     * 600 ms.
     */
    private void onNetworkChanged(boolean isOnline) {
        new Handler().postDelayed(() -> updateOfflineView(), 600);
    }

    private void onGenderSelected(CharSequence[] items, DialogInterface dialog, int item) {
        // Matches on the label text; a label equal to neither resource leaves the dialog open and
        // nothing changes.
        if (items[item].equals(getResources().getString(R.string.male))) {
            genderView.setText(getResources().getString(R.string.male));
            genderId = 0;
            hasUnsavedChanges = true;

            dialog.dismiss();
        } else if (items[item].equals(getResources().getString(R.string.female))) {
            genderView.setText(getResources().getString(R.string.female));
            genderId = 1;
            hasUnsavedChanges = true;
            dialog.dismiss();
        }
    }

    /**
     * Takes the cropped image's uri and asks before uploading it.
     */
    private void onCropResult(CropImage.ActivityResult result) {
        selectedImageUri = result.getUri();
        confirmPhotoUpload();
    }

    /**
     * Decides by the tapped label, not its index. Camera and gallery each need all three
     * permissions; when any is missing, the choice is stored in permissionSource and the
     * permissions are requested, and onRequestPermissionsResult opens the picker later.
     */
    private void handlePhotoOptionWithDelete(CharSequence[] options, DialogInterface dialog, int item) {
        if (options[item].equals(getString(R.string.take_photo))) {
            if (hasCameraAndStoragePermissions()) {
                launchCamera();
            } else {
                permissionSource = getString(R.string.camera);
                requestStoragePermissions();
            }
            dialog.dismiss();
        } else if (options[item].equals(getString(R.string.choose_photo))) {
            if (hasCameraAndStoragePermissions()) {
                openGallery();
            } else {
                permissionSource = getString(R.string.gallery);
                requestStoragePermissions();
            }
            dialog.dismiss();
        } else if (options[item].equals(getString(R.string.delete_photo))) {
            confirmDeletePhoto();
            dialog.dismiss();
        } else if (options[item].equals(getString(R.string.cancel))) {
            dialog.dismiss();
        }
    }

    /**
     * Same handling for the list without Delete, shown when hasProfilePhoto is false.
     */
    private void handlePhotoOptionNoDelete(CharSequence[] options, DialogInterface dialog, int item) {
        if (options[item].equals(getString(R.string.take_photo))) {
            if (hasCameraAndStoragePermissions()) {
                launchCamera();
            } else {
                permissionSource = getString(R.string.camera);
                requestStoragePermissions();
            }
            dialog.dismiss();
        } else if (options[item].equals(getString(R.string.choose_photo))) {
            if (hasCameraAndStoragePermissions()) {
                openGallery();
            } else {
                permissionSource = getString(R.string.gallery);
                requestStoragePermissions();
            }
            dialog.dismiss();
        } else if (options[item].equals(getString(R.string.cancel))) {
            dialog.dismiss();
        }
    }

    /**
     * Android calls this for every change to the field, including deletions; hasUnsavedChanges is
     * set before any check, so rejected input also marks the form dirty. An empty source, as a
     * deletion sends, is kept.
     */
    private CharSequence filterSecondaryFirstName(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        hasUnsavedChanges = true;
        if (source.equals("")) {
            return source;
        }
        if (source.toString().matches("")) {
            return source;
        }
        if (source.toString().matches("")) {
            secondaryFirstNameEdit.setText("");
        }
        // Returning an empty string from an InputFilter drops the inserted text, so only sources
        // accepted above reach the field.
        return "";
    }

    /**
     * Same rules as filterSecondaryFirstName, applied to the secondary last-name field.
     */
    private CharSequence filterSecondaryLastName(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        hasUnsavedChanges = true;
        if (source.equals("")) {

            return source;
        }
        if (source.toString().matches("")) {

            return source;
        }

        if (source.toString().matches("")) {
            secondaryLastNameEdit.setText("");
        }
        return "";
    }

    /**
     * Filter for the first name under the language branch; like the others it marks the form dirty
     * on every change, keeps deletions and lets a single typed space through unchanged.
     */
    private CharSequence filterFirstName(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        hasUnsavedChanges = true;
        if (source.equals("")) {
            return source;
        }
        if (source.toString().matches("")) {

            return source;
        }
        if (source.equals(" ")) {
            return " ";
        }
        if (source.toString().matches("")) {
            if (skipNextNameClear) {
                return source;
            }
            firstNameEdit.setText("");
        }
        return "";
    }

    /**
     * Last-name filter for the same branch; the only difference from the first-name filter is that
     * it lowers skipNextNameClear when it lets a source through for it.
     */
    private CharSequence filterLastName(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        hasUnsavedChanges = true;
        if (source.equals("")) {
            return source;
        }
        if (source.toString().matches("")) {

            return source;
        }
        if (source.equals(" ")) {
            return " ";
        }

        if (source.toString().matches("")) {
            if (skipNextNameClear) {
                skipNextNameClear = false;
                return source;
            }
            lastNameEdit.setText("");
        }
        return "";

    }

    /**
     * First-name filter for the other branch: accepts a source made only of letters from any
     * script and spaces, so typing "Ana Marie" goes through, while a paste of "Ana2" fails the
     * check and is dropped as a whole.
     */
    private CharSequence filterFirstNameShort(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        hasUnsavedChanges = true;
        if (source.equals("")) {
            return source;
        }
        if (source.toString().matches("[\\p{L} ]+")) {

            return source;
        }
        // A single space already passes the letters-and-spaces check above, so it returns before
        // reaching here.
        if (source.equals(" ")) {
            return " ";
        }
        if (source.toString().matches("")) {
            if (skipNextNameClear) {
                return source;
            }
            firstNameEdit.setText("");
        }
        return "";
    }

    /**
     * Same letters-and-spaces rule for the last name, for example "de la Cruz" is kept and "Lee!"
     * is dropped.
     */
    private CharSequence filterLastNameShort(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        hasUnsavedChanges = true;
        if (source.equals("")) {
            return source;
        }
        if (source.toString().matches("[\\p{L} ]+")) {

            return source;
        }
        if (source.equals(" ")) {
            return " ";
        }

        if (source.toString().matches("")) {
            if (skipNextNameClear) {
                skipNextNameClear = false;
                return source;
            }
            lastNameEdit.setText("");
        }
        return "";

    }

    /**
     * For a country it also clears the city label, since a city of the old country no longer
     * applies, and reads countryId from the same index of countryModel. For nationality only the
     * label changes; its id is found by name during submit.
     */
    private void onCountryOrNationalitySelected(Boolean isCountry, ArrayAdapter<String> arrayAdapter, CountryModel countryModel, DialogInterface dialog, int which) {
        try {

            hasUnsavedChanges = true;
            if (Boolean.TRUE.equals(isCountry)) {
                String countryName = arrayAdapter.getItem(which);

                countryView.setText(countryName);
                cityView.setText("");

                // The adapter was filled in the order of countryModel.getCountries(), so the
                // tapped index finds the same country here.
                CountryModel.Country pickedCountry = countryModel.getCountries().get(which);

                if (countryView.getText().toString().equals(pickedCountry.getCountryName())) {
                    countryId = pickedCountry.getCountryId();

                } else {
                    for (CountryModel.Country country : countryModel.getCountries()) {
                        if (countryView.getText().toString().equals(country.getCountryName())) {
                            countryId = country.getCountryId();
                        }
                    }

                }
            } else {
                // Nationality keeps no id of its own at pick time; findCountryByName resolves it
                // later.
                String nationalityName = arrayAdapter.getItem(which);
                nationalityView.setText(nationalityName);

            }

        } catch (Exception e) {

            if (e.getMessage() != null) {
                Logger2.logError(EditProfileActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Asks before deleting the photo; OK leads to the PIC_REMOVAL case of handleAlertAction and
     * the remove call.
     */
    private void confirmDeletePhoto() {
        pendingAction = "PIC_REMOVAL";
        if (!isFinishing()) {
            currentDialog = new CustomDialog.CustomDialogBuilder(EditProfileActivity.this)
                    .setTitle(getString(R.string.app_name))
                    .setMessage(getString(R.string.want_to_delete))
                    .setHasButtons(true)
                    .setCancelable(false)
                    .setClickListener(this)
                    .setNegativeText(getString(R.string.cancel_button))
                    .setPositiveText(getString(R.string.ok))
                    .build();
        }
    }

    /**
     * Sends inputData with the source chosen from the push flags and sets notificationFlag for
     * analytics. On 200 it logs analytics when profileSource is set, saves fullName, and then
     * either opens the email editor when goToEmail is true or clears push flags and shows the
     * server message. A 400 with goToEmail still opens the email editor.
     */
    private void updateCustomerProfile(boolean goToEmail) {
        if (AppUtils.isNetworkConnected(this)) {
            String mobileId = SharedPrefs.getAuthString(this, "DEVICE_ID");
            Call<OTPResponseModel> call;
            if (pushNotification) {
                if (inAppPushNotification) {
                    notificationFlag = "";
                    call = apiService.updateCustomerProfile(
                            SharedPrefs.getAuthString(this, "COUNTRY"),
                            SharedPrefs.getAuthString(this, "CITY"),
                            AppHelper.getLanguageCode().toUpperCase(),
                            "InApp",
                            mobileId,
                            SharedPrefs.getAuthString(this, "AUTH_TOKEN"),
                            "application/json",
                            AppUtils.getAppVersionName(this),
                            inputData);


                } else {
                    notificationFlag = "Yes";

                    call = apiService.updateCustomerProfile(
                            SharedPrefs.getAuthString(this, "COUNTRY"),
                            SharedPrefs.getAuthString(this, "CITY"),
                            AppHelper.getLanguageCode().toUpperCase(),
                            "PUSH",
                            mobileId,
                            SharedPrefs.getAuthString(this, "AUTH_TOKEN"),
                            "application/json",
                            AppUtils.getAppVersionName(this),
                            inputData);

                }
            } else {
                notificationFlag = "";

                call = apiService.updateCustomerProfile(
                        AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY")),
                        AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY")),
                        AppHelper.getLanguageCode().toUpperCase(),
                        "",
                        mobileId,
                        SharedPrefs.getAuthString(this, "AUTH_TOKEN"),
                        "application/json",
                        AppUtils.getAppVersionName(this),
                        inputData);

            }
            // The spinner shows only once the call is ready, so an offline submit leaves the
            // screen idle.
            showProgress();
            call.enqueue(new Callback<OTPResponseModel>() {
                @Override
                public void onResponse(Call<OTPResponseModel> call, Response<OTPResponseModel> response) {

                    if (response.code() == 200) {
                        hideProgress();
                        if (!TextUtils.isEmpty(profileSource)) {
                            Map<String, String> props = new HashMap<>();
                            // Analytics read the visible fields; the completion percentage and
                            // Profile_Photo_Uploaded come from profileResponse as loaded at
                            // startup, not from changes made on this screen.
                            props.put("Customer_Name", firstNameEdit.getText() + " " + lastNameEdit.getText());
                            props.put("Mobile_Number", String.valueOf(phoneEdit.getText()));
                            props.put("Address_City", String.valueOf(cityView.getText()));
                            props.put("Address_Country", String.valueOf(countryView.getText()));
                            props.put("Profile_Completion_Percentage", String.valueOf(profileResponse.getProfileCompleted()));
                            props.put("Through_Notification", notificationFlag);
                            props.put("Home_Address", String.valueOf(addressEdit.getText()));
                            if (!TextUtils.isEmpty(profileResponse.getProfileImageUrl())) {
                                props.put("Profile_Photo_Uploaded", "Yes");
                            } else {
                                props.put("Profile_Photo_Uploaded", "");
                            }
                            AnalyticsTracker.INSTANCE.logEvent(EditProfileActivity.this, "Customer_Profile_Updated", props);
                        }

                        // After a 200 the form counts as saved, so leaving no longer asks for
                        // confirmation.
                        hasUnsavedChanges = false;
                        // Saves the name built during validation under USER_NAME with AppHelper.
                        AppHelper.putString(EditProfileActivity.this, "USER_NAME", fullName);
                        OTPResponseModel body = response.body();
                        if (goToEmail) {
                            Intent i = new Intent(EditProfileActivity.this, EditEmailActivity.class);
                            i.putExtra(getString(R.string.IS_TO_EDIT), true);
                            i.putExtra("PUSH_NOTIFICATION", pushNotification);
                            i.putExtra("IN_APP_PUSH_NOTIFICATION", inAppPushNotification);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        } else if (body != null) {
                            // Push flags are reported once and cleared; profileUpdateDone makes
                            // the OK on the following dialog return to ProfileActivity.
                            clearPushFlags();
                            setProfileUpdated(true);
                            profileUpdateDone = true;
                            showMessageDialog(body.getMessage());
                        }

                    } else if (response.code() == 500) {
                        hideProgress();
                    } else if (response.code() == 400) {
                        hideProgress();
                        if (goToEmail) {
                            Intent i = new Intent(EditProfileActivity.this, EditEmailActivity.class);
                            i.putExtra(getString(R.string.IS_TO_EDIT), true);
                            i.putExtra("PUSH_NOTIFICATION", pushNotification);
                            i.putExtra("IN_APP_PUSH_NOTIFICATION", inAppPushNotification);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    }
                    hideProgress();
                    // As in the upload call, every response code, 200 included, also goes to
                    // SessionErrorHandler.
                    SessionErrorHandler.INSTANCE.handleHttpError(EditProfileActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v3/CustomerProfile.json");
                }

                @Override
                public void onFailure(Call<OTPResponseModel> call, Throwable t) {
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleNetworkError(EditProfileActivity.this, t);
                    ServiceErrorLogger.logServiceFailure(EditProfileActivity.this, t, "/cans/tt/rest/api/sec/v3/CustomerProfile.json");
                }
            });
        }
    }

    /**
     * Runs from the PIC_REMOVAL confirmation. On 200 it resets the image to the default drawable
     * and clears both photo flags, so the next photo menu hides Delete.
     */
    private void removeProfileImage() {
        if (AppUtils.isNetworkConnected(this)) {
            Call<SendOtpModel> removeImageCall;
            showProgress();

            if (pushNotification) {
                if (inAppPushNotification) {
                    removeImageCall = apiService.removeProfileImage(AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY")),
                            AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY")),
                            AppHelper.getLanguageCode().toUpperCase(),
                            "InApp",
                            SharedPrefs.getAuthString(this, "DEVICE_ID"),
                            SharedPrefs.getAuthString(this, "AUTH_TOKEN"),
                            AppUtils.getAppVersionName(this));

                } else {
                    removeImageCall = apiService.removeProfileImage(AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY")),
                            AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY")),
                            AppHelper.getLanguageCode().toUpperCase(),
                            "PUSH",
                            SharedPrefs.getAuthString(this, "DEVICE_ID"),
                            SharedPrefs.getAuthString(this, "AUTH_TOKEN"),
                            AppUtils.getAppVersionName(this));

                }
            } else {
                removeImageCall = apiService.removeProfileImage(AppUtils.filterArabic(SharedPrefs.getAuthString(this, "COUNTRY")),
                        AppUtils.filterArabic(SharedPrefs.getAuthString(this, "CITY")),
                        AppHelper.getLanguageCode().toUpperCase(),
                        "",
                        SharedPrefs.getAuthString(this, "DEVICE_ID"),
                        SharedPrefs.getAuthString(this, "AUTH_TOKEN"),
                        AppUtils.getAppVersionName(this));

            }

            removeImageCall.enqueue(new Callback<SendOtpModel>() {
                @Override
                public void onResponse(Call<SendOtpModel> call, Response<SendOtpModel> response) {
                    // The spinner closes before the code is checked, so success and error paths
                    // both start without it.
                    hideProgress();
                    if (response.code() == 200) {
                        profileImageView.setImageResource(R.drawable.profile_blue);
                        hasProfilePhoto = false;
                        photoUploaded = false;
                        showMessage(getResources().getString(R.string.pic_delete_msg));
                    } else {
                        SessionErrorHandler.INSTANCE.handleHttpError(EditProfileActivity.this, response.code(), response, "cans/tt/rest/api/sec/v2/RemoveProfileImage.json");
                    }
                }

                @Override
                public void onFailure(Call<SendOtpModel> call, Throwable t) {
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleNetworkError(EditProfileActivity.this, t);
                    ServiceErrorLogger.logServiceFailure(EditProfileActivity.this, t, "cans/tt/rest/api/sec/v2/RemoveProfileImage.json");
                }
            });
        }
    }

    /**
     * Requests the three permissions in a fixed order with code 112; onRequestPermissionsResult
     * reads grantResults by these positions: 0 write storage, 1 read storage, 2 camera.
     */
    private void requestStoragePermissions() {
        String[] reqPermission = {
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };

        ActivityCompat.requestPermissions(this, reqPermission, 112);
    }

    /**
     * Builds the full list with Delete, and a shorter one without it for when hasProfilePhoto is
     * false; both dialogs cannot be cancelled, so a choice, Cancel included, must be tapped.
     */
    private void showPhotoOptions() {
        final CharSequence[] options = {getString(R.string.take_photo), getString(R.string.choose_photo), getString(R.string.delete_photo), getString(R.string.cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (hasProfilePhoto) {
            builder.setCancelable(false);
            builder.setItems(options, (dialog, item) -> handlePhotoOptionWithDelete(options, dialog, item));
        } else {
            final CharSequence[] optionsWithoutDelete = new CharSequence[]{getString(R.string.take_photo), getString(R.string.choose_photo), getString(R.string.cancel)};
            builder.setCancelable(false);
            builder.setItems(optionsWithoutDelete, (dialog, item) -> handlePhotoOptionNoDelete(optionsWithoutDelete, dialog, item));
        }
        builder.show();
    }

    /**
     * Reports the update through AppUtils once and turns pushNotification off, so later calls from
     * this screen send an empty source instead of InApp or PUSH.
     */
    private void clearPushFlags() {

        if (pushNotification) {
            AppUtils.sendProfileUpdated(this, inAppPushNotification, true);
            pushNotification = false;
        }
    }

    /**
     * Puts the WRITE_TO_US bottom navigation fragment into frameContainer and adds it to the back
     * stack; onStart only calls this while the container is empty, so starting again does not
     * stack copies.
     */
    private void showWriteToUsFragment() {
        BottomNavigationFragment fragment = BottomNavigationFragment.newInstance(this, "WRITE_TO_US");
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.frameContainer, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Copies every profile field into the views, turning null or empty values into empty text,
     * stores the ids and the raw date used by submit, then installs the change listeners last.
     */
    private void populateProfileData() {
        profileImageUrl = profileResponse.getProfileImageUrl();
        // An image url means a photo exists on the server, so both photo flags are raised and the
        // menu will offer Delete.
        if (profileImageUrl != null && !profileImageUrl.isEmpty()) {
            ImageLoader.load(this, profileImageUrl, profileImageView, "SIGNATURE_FOR_PROFILE");
            hasProfilePhoto = true;
            photoUploaded = true;
        } else {
            profileImageView.setImageResource(R.drawable.profile_blue);
        }

        String firstName = profileResponse.getFirstName();
        if (firstName != null && !firstName.isEmpty()) {
            // Raised just before the loaded first name is written; only the last-name filters
            // lower it again.
            skipNextNameClear = true;
            firstNameEdit.setText(firstName);
        } else {
            firstNameEdit.setText("");
        }

        String lastName = profileResponse.getLastName();
        if (lastName != null && !lastName.isEmpty()) {
            lastNameEdit.setText(lastName);

        } else {
            lastNameEdit.setText("");
        }

        if (profileResponse.getDateOfBirth() != null && !profileResponse.getDateOfBirth().isEmpty()) {
                String dobValue = profileResponse.getDateOfBirth();
                // Under the language branch the server date is split on '-' and shown in reverse
                // order, for example 05-03-1990 becomes 1990-03-05; without any '-' all three
                // parts stay empty and the field shows "--".
                if (AppHelper.getLanguageCode().equalsIgnoreCase("")) {
                    String day = "";
                    String month = "";
                    String year = "";
                    if (dobValue.contains("-")) {
                        String[] splitArray = dobValue.split("-");

                        if (splitArray[0] != null) {
                            day = splitArray[0];
                        }
                        if (splitArray[1] != null) {
                            month = splitArray[1];
                        }
                        if (splitArray[2] != null) {
                            year = splitArray[2];
                        }
                    }
                    dobValue = year + "-" + month + "-" + day;
                    dobEdit.setText(dobValue);
                } else {
                    dobEdit.setText(dobValue);
                }
                // The raw server date is kept for submit and for seeding the picker, whatever form
                // the field shows.
                dateOfBirth = profileResponse.getDateOfBirth();
        } else {
            dobEdit.setText("");
        }

        // Only an explicit true keeps the date editable; false or null greys the field and routes
        // later taps to the toast.
        if (Boolean.TRUE.equals(profileResponse.getDobUpdate())) {
            dobEditable = true;
        } else {
            dobEditable = false;
            dobEdit.setTextColor(getResources().getColor(R.color.color_gray_66));
        }

        String gender = profileResponse.getGender();
        if (gender != null && !gender.isEmpty()) {

            // Any non-empty gender other than the localized male label becomes female with id 1.
            if (gender.equals(getResources().getString(R.string.male))) {
                genderView.setText(getResources().getString(R.string.male));
                genderId = 0;
            } else {
                genderView.setText(getResources().getString(R.string.female));
                genderId = 1;
            }
        } else {
            genderView.setText("");
        }

        String email = profileResponse.getEmailId();
        if (email != null && !email.isEmpty()) {
            emailEdit.setText(email);
        } else {
            emailEdit.setText("");
        }

        String mobileNo = profileResponse.getMobileNumber();
        if (mobileNo != null && !mobileNo.isEmpty()) {

            // A 00 prefix is shown as +, for example 0012345 becomes +12345.
            if (mobileNo.startsWith("00")) {
                phoneEdit.setText("+" + mobileNo.substring(2));
            } else {
                // Otherwise, under the language branch, a number of the form local+code is shown
                // as code then local, for example 555+44 becomes 44555 and +44555 stays 44555; a
                // number with no + shows as empty.
                if (AppHelper.getLanguageCode().equalsIgnoreCase("")) {
                    String dialCode = "";
                    String phoneNo = "";

                    if (mobileNo.contains("+")) {
                        String[] splitArray = mobileNo.split("\\+");

                        if (splitArray[0] != null) {
                            phoneNo = splitArray[0];
                        }
                        if (splitArray[1] != null) {
                            dialCode = splitArray[1];

                            phoneNo = dialCode + phoneNo;
                        }
                    }
                    phoneEdit.setText(phoneNo);
                } else {
                    phoneEdit.setText(mobileNo);
                }
            }
        } else {
            phoneEdit.setText("");
        }

        // Nationality, country and city each copy their id into the matching field even when the
        // label is empty, so submit can fall back to it.
        if (profileResponse.getNationality() != null) {
            String nationalityValue = profileResponse.getNationality().getValue();
            nationalityId = profileResponse.getNationality().getId();
            if (nationalityValue != null && !nationalityValue.isEmpty()) {
                nationalityView.setText(nationalityValue);
            } else {
                nationalityView.setText("");
            }
        } else {
            nationalityView.setText("");
        }

        if (profileResponse.getCountry() != null) {
            String countryValue = profileResponse.getCountry().getValue();
            countryId = profileResponse.getCountry().getId();
            if (countryValue != null && !countryValue.isEmpty()) {
                countryView.setText(countryValue);
            } else {
                countryView.setText("");
            }
        } else {
            countryView.setText("");
        }

        if (profileResponse.getCity() != null) {
            String cityValue = profileResponse.getCity().getValue();
            cityId = profileResponse.getCity().getId();
            if (cityValue != null && !cityValue.isEmpty()) {
                cityView.setText(cityValue);
            } else {
                cityView.setText("");
            }
        } else {
            cityView.setText("");
        }

        String address = profileResponse.getAddress();
        if (address != null && !address.isEmpty()) {
            addressEdit.setText(address);

        } else {
            addressEdit.setText("");
        }

        String secondaryFirstName = profileResponse.getSecondaryFirstName();
        // Null and empty secondary names both become empty text before fillSecondaryNames writes
        // them.
        if (secondaryFirstName == null || secondaryFirstName.equals("")) {
            secondaryFirstName = "";
        }
        String secondaryLastName = profileResponse.getSecondaryLastName();
        if (secondaryLastName == null || secondaryLastName.equals("")) {
            secondaryLastName = "";

        }
        fillSecondaryNames(secondaryFirstName, secondaryLastName);

        // Filters and the address watcher are installed only after every field is set, so filling
        // the form does not itself count as a change.
        setupChangeListeners();
    }

    /**
     * Takes a 1-based month and hands the picker month - 1. Dates run from 1 January 1900 up to
     * today's date moved back 15 years.
     */
    private void showDatePicker(int year, int month, int day, int style) {
        Calendar minCal = Calendar.getInstance();
        minCal.add(Calendar.YEAR, -15);

        int maxYear = minCal.get(Calendar.YEAR);
        int maxMonth = minCal.get(Calendar.MONTH);
        int maxDay = minCal.get(Calendar.DAY_OF_MONTH);

        new DatePickerBuilder()
                .setContext(EditProfileActivity.this)
                .setOnDateSetListener(EditProfileActivity.this)
                .setStyle(style)
                .setShowTitle(true)
                .setShowDay(true)
                .setDate(year, month - 1, day)
                .setMinDate(1900, Calendar.JANUARY, 1)
                .setMaxDate(maxYear, maxMonth, maxDay)
                .build()
                .show();
    }

    /**
     * Seeds the picker from dateOfBirth, else from the server date, both read as day-month-year;
     * for example 5-03-1990 opens on 5 March 1990. A missing profile or a date that does not split
     * into three numbers ends in the catch, and no picker opens.
     */
    private void openDatePicker() {
        try {
            if (profileResponse.getDateOfBirth() != null && !profileResponse.getDateOfBirth().isEmpty()) {
                if (dateOfBirth != null && !dateOfBirth.isEmpty()) {
                    String[] split = dateOfBirth.split("-");
                    showDatePicker(Integer.parseInt(split[2]), Integer.parseInt(split[1]), Integer.parseInt(split[0]), R.style.DatePickerSpinner);
                } else {
                    String[] split = profileResponse.getDateOfBirth().split("-");
                    showDatePicker(Integer.parseInt(split[2]), Integer.parseInt(split[1]), Integer.parseInt(split[0]), R.style.DatePickerSpinner);
                }
            } else {
                // No date on the profile, so the picker starts from a fixed default.
                showDatePicker(1990, 0, 1, R.style.DatePickerSpinner);
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(EditProfileActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Each setFilters call replaces every filter the field had, including any length limit from
     * the layout, with this single lambda.
     */
    private void applyInputFilters() {
        if (AppHelper.getLanguageCode().equalsIgnoreCase("")) {

            secondaryFirstNameEdit.setFilters(new InputFilter[]{
                    (source, start, end, dest, dstart, dend) -> filterSecondaryFirstName(source, start, end, dest, dstart, dend)
            });
            secondaryLastNameEdit.setFilters(new InputFilter[]{
                    (source, start, end, dest, dstart, dend) -> filterSecondaryLastName(source, start, end, dest, dstart, dend)
            });
            firstNameEdit.setFilters(new InputFilter[]{
                    (source, start, end, dest, dstart, dend) -> filterFirstName(source, start, end, dest, dstart, dend)
            });
            lastNameEdit.setFilters(new InputFilter[]{
                    (source, start, end, dest, dstart, dend) -> filterLastName(source, start, end, dest, dstart, dend)
            });
        } else {
            firstNameEdit.setFilters(new InputFilter[]{
                    (source, start, end, dest, dstart, dend) -> filterFirstNameShort(source, start, end, dest, dstart, dend)
            });
            lastNameEdit.setFilters(new InputFilter[]{
                    (source, start, end, dest, dstart, dend) -> filterLastNameShort(source, start, end, dest, dstart, dend)
            });
        }
    }

    /**
     * Shows one of the two included layouts by the language check and hides the other before
     * bindViews runs, since both contain views for the same roles and the lookups depend on which
     * one is in use.
     */
    private void setupLayout() {
        RelativeLayout arabicProfileLayout = findViewById(R.id.include_edit_profile_arabic2);
        RelativeLayout englishProfileLayout = findViewById(R.id.include_edit_profile_english);
        if (AppHelper.getLanguageCode().equalsIgnoreCase("")) {
            arabicProfileLayout.setVisibility(View.VISIBLE);
            englishProfileLayout.setVisibility(View.GONE);
        } else {
            englishProfileLayout.setVisibility(View.VISIBLE);
            arabicProfileLayout.setVisibility(View.GONE);
        }
        bindViews();
    }

    /**
     * Hides the keyboard and the caret of a name field before the gender dialog appears; at most
     * one caret is turned off per call.
     */
    private void onGenderClick(View view) {
        AppHelper.hideKeyboard(EditProfileActivity.this, view);
        if (firstNameEdit.isCursorVisible()) {
            firstNameEdit.setCursorVisible(false);
        } else if (lastNameEdit.isCursorVisible()) {
            lastNameEdit.setCursorVisible(false);
        }
        showGenderPicker();
    }

    /**
     * Static setter for the flag other screens see after this one finishes.
     */
    public static void setProfileUpdated(boolean profileUpdated) {
        EditProfileActivity.profileUpdated = profileUpdated;
    }

    /**
     * A pending dialog takes priority and resumes the update; otherwise the answer goes to
     * handleAlertAction through pendingAction.
     */
    @Override
    public void onPositiveClick() {
        if (pendingDialog != null) {
            pendingDialog.dismiss();
            pendingDialog = null;
            continueProfileUpdate();
        } else {
            handleAlertAction();
        }
    }

    /**
     * CHECK_PROFILE_UPDATE's Cancel leaves without saving; CHECK_IMAGE_UPDATE's No records the
     * refusal and runs submit again, which now skips the photo question. Any other action just
     * dismisses the dialog.
     */
    @Override
    public void onNegativeClick() {
        if (pendingDialog != null) {
            pendingDialog.dismiss();
            pendingDialog = null;
        } else {
            switch (pendingAction) {
                case "CHECK_PROFILE_UPDATE":
                    Intent i = new Intent(EditProfileActivity.this, ProfileActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("PROFILE_SOURCE", profileSource);
                    startActivity(i);
                    finish();
                    overridePendingTransition(R.anim.enter_transition_back, R.anim.exit_transition_back);
                    break;

                case "CHECK_IMAGE_UPDATE":
                    fromImageUpdate = true;
                    submitProfileUpdate();
                    break;
            }
            if (currentDialog != null) {
                currentDialog.dismiss();
            }
        }
    }

    /**
     * OK on a notice: for most sources it returns to ProfileActivity only after a successful
     * update and otherwise just closes the notice; for a null or GIFTCARDPAYMENTOPTION source it
     * always finishes this screen.
     */
    @Override
    public void onSingleClick() {
        if (currentDialog != null) {
            currentDialog.dismiss();
            if (profileSource != null && !profileSource.equalsIgnoreCase("GIFTCARDPAYMENTOPTION")) {
                if (profileUpdateDone) {
                    profileUpdateDone = false;
                    Intent i = new Intent(EditProfileActivity.this, ProfileActivity.class);
                    i.putExtra("PROFILE_SOURCE", profileSource);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    /**
     * Registers the tap listeners that only need to work once data is present, installs the name
     * filters and watches the address text.
     */
    private void setupChangeListeners() {
        lastNameEdit.setOnClickListener(this);
        firstNameEdit.setOnClickListener(this);
        genderView.setOnClickListener(this);
        dobEdit.setOnClickListener(this);
        addressEdit.setOnClickListener(this);

        applyInputFilters();

        addressEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any change to the address text, even one that restores the old value, marks the
                // form dirty.
                hasUnsavedChanges = true;
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Set from the phone row or field just before EditPhoneActivity opens.
     */
    public static void setSavedPhone(String savedPhone) {
        EditProfileActivity.savedPhone = savedPhone;
    }

    /**
     * Builds two strings from the picker's 0-based month: the displayed text and dateOfBirth for
     * submit. Under the language branch the display is year-month-day with month and day padded,
     * for example 2000-03-07; otherwise day, short month and year, for example 7-Mar-2000.
     * dateOfBirth pads only the month, for example 7-03-2000.
     */
    @Override
    public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
        String dateTime;
        String dateOfBirthN;

        // Fixed English abbreviations, indexed by the 0-based month from the picker.
        String[] month = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        if (selectedDay < 10) {

            if (AppHelper.getLanguageCode().equalsIgnoreCase("")) {
                if (selectedMonth + 1 < 10) {
                    dateTime = selectedYear + "-0" + (selectedMonth + 1) + "-0" + selectedDay;
                } else {
                    dateTime = selectedYear + "-" + (selectedMonth + 1) + "-0" + selectedDay;
                }
            } else {
                dateTime = "" + selectedDay + "-" + month[selectedMonth] + "-" + selectedYear;
            }

            if (selectedMonth + 1 < 10) {
                dateOfBirthN = "" + selectedDay + "-0" + (selectedMonth + 1) + "-" + selectedYear;
            } else {
                dateOfBirthN = "" + selectedDay + "-" + (selectedMonth + 1) + "-" + selectedYear;
            }
        } else {
            if (AppHelper.getLanguageCode().equalsIgnoreCase("")) {

                if (selectedMonth + 1 < 10) {
                    dateTime = selectedYear + "-0" + (selectedMonth + 1) + "-" + selectedDay;
                } else {
                    dateTime = selectedYear + "-" + (selectedMonth + 1) + "-" + selectedDay;
                }

            } else {
                dateTime = (selectedDay + "-" + month[selectedMonth] + "-" + selectedYear);
            }

            if (selectedMonth + 1 < 10) {
                dateOfBirthN = (selectedDay + "-0" + (selectedMonth + 1) + "-" + selectedYear);
            } else {
                dateOfBirthN = (selectedDay + "-" + (selectedMonth + 1) + "-" + selectedYear);
            }
        }

        // The stored value and the shown text differ by format, so submit always sends the
        // day-month-year form.
        dateOfBirth = dateOfBirthN;
        dobEdit.setText(dateTime);
        hasUnsavedChanges = true;
    }

    /**
     * Cancelled results are ignored. Gallery (300) crops the returned uri, camera (301) crops
     * cameraUri because the photo was written there, and the crop result is handled after a 500 ms
     * delay.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 300 && data != null) {
                CropImage.activity(data.getData()).start(this);
            } else if (requestCode == 301 && cameraUri != null) {
                CropImage.activity(cameraUri)
                        .start(this);
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                new Handler().postDelayed(() -> onCropResult(result), 500);
            }
        }
    }

    /**
     * The system back key follows the same path as the back arrow, including the unsaved-changes
     * question.
     */
    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    /**
     * Routes taps by view id; ids from both layouts appear because only the visible layout's views
     * have listeners.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgVwBack:
                handleBackPressed();
                break;
            case R.id.txtVwupdateProfile:
                AppHelper.hideKeyboard(EditProfileActivity.this, v);
                // Without any photo the update first asks about adding one; No in that dialog runs
                // submit.
                if (profileImageUrl == null && !photoUploaded) {
                    confirmImageUpdate();
                } else {
                    submitProfileUpdate();
                }
                break;

            case R.id.editTextPhone:
                // The current text goes both to the static savedPhone and into the PHONE_NUMBER
                // extra.
                setSavedPhone(phoneEdit.getText().toString());
                Intent phoneIntent = new Intent(EditProfileActivity.this, EditPhoneActivity.class);
                phoneIntent.putExtra("Back", false);
                phoneIntent.putExtra("PHONE_NUMBER", phoneEdit.getText().toString());
                phoneIntent.putExtra("PUSH_NOTIFICATION", pushNotification);
                phoneIntent.putExtra("IN_APP_PUSH_NOTIFICATION", inAppPushNotification);
                phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(phoneIntent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            case R.id.relLayTier:
            case R.id.imgBackground:
                // The photo menu opens only with network, because each of its actions ends in an
                // upload or a remove call.
                if (AppUtils.isNetworkConnected(this)) {
                    showPhotoOptions();
                }
                break;

            case R.id.relLayEmailId:
            case R.id.editTextEmailId:
                // Email is edited on its own screen; the push flags and PROFILE_SOURCE go along so
                // that screen can pass them on.
                Intent emailIntent = new Intent(EditProfileActivity.this, EditEmailActivity.class);
                emailIntent.putExtra(getString(R.string.IS_TO_EDIT), true);
                emailIntent.putExtra("EmailAddress", emailEdit.getText().toString());
                emailIntent.putExtra("PROFILE_SOURCE", profileSource);
                emailIntent.putExtra("PUSH_NOTIFICATION", pushNotification);
                emailIntent.putExtra("IN_APP_PUSH_NOTIFICATION", inAppPushNotification);
                emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(emailIntent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;

            case R.id.relLayPhone:
                setSavedPhone(phoneEdit.getText().toString());
                Intent i = new Intent(EditProfileActivity.this, EditPhoneActivity.class);
                i.putExtra("Back", false);
                i.putExtra("PHONE_NUMBER", phoneEdit.getText().toString());
                i.putExtra("PUSH_NOTIFICATION", pushNotification);
                i.putExtra("IN_APP_PUSH_NOTIFICATION", inAppPushNotification);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;

            case R.id.textViewGender:
                onGenderClick(v);
                break;
            case R.id.editTextFirstName1:
                firstNameEdit.setCursorVisible(true);
                break;


            case R.id.editTextLastName1:
                lastNameEdit.setCursorVisible(true);

                break;
            case R.id.editTextFirstName:
                // The language check keeps the caret change to the layout these ids belong to.
                if (!AppHelper.getLanguageCode().equalsIgnoreCase("")) {
                    firstNameEdit.setCursorVisible(true);
                }
                break;
            case R.id.editTextLastName:
                if (!AppHelper.getLanguageCode().equalsIgnoreCase("")) {
                    lastNameEdit.setCursorVisible(true);
                }
                break;
            case R.id.editTextDob1:
                openDobPicker();
                break;
            case R.id.editTextDob:
                openDobPicker();
                break;
            case R.id.editTextAddress:
                // Tapping the address field counts as a change even before anything is typed.
                hasUnsavedChanges = true;
                break;

            case R.id.textViewNationality:
                AppHelper.hideKeyboard(EditProfileActivity.this, v);
                // The cached list avoids a second fetch; when the startup load has not finished or
                // failed, the list is fetched now.
                if (countryModel == null) {
                    fetchCountriesAndShow(false);
                } else {
                    showCountryPicker(countryModel, false);
                }
                break;

            case R.id.textViewCountry:
                AppHelper.hideKeyboard(EditProfileActivity.this, v);
                if (countryModel == null) {
                    fetchCountriesAndShow(true);
                } else {
                    showCountryPicker(countryModel, true);
                }

                break;

            case R.id.textViewCity:
                AppHelper.hideKeyboard(EditProfileActivity.this, v);
                // countryId of -1 means no country has been loaded or picked, so cities cannot be
                // fetched.
                if (countryId != -1) {
                    showCityPicker();
                } else {
                    showMessageDialog(getString(R.string.select_country1));
                }
                break;

        }
    }

    /**
     * Order matters: the layout and views must exist before loadCustomerProfile's callback fills
     * them, and apiService and progressHud must be set before any call starts. Retrofit delivers
     * callbacks on the main thread, so they run after onCreate returns and see the push flags and
     * profileSource read at the end.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_profile_act);
        AppHelper.applyAppLocale(this);

        // One service instance serves every call on this screen.
        apiService = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
        isActive = true;
        progressHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(getResources().getColor(R.color.colorAccent))
                .setAnimationSpeed(2)
                .setCancellable(false);
        setupLayout();
        // Installs an empty VM policy, which turns off every VM-level StrictMode check for the
        // process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // Clears the values the email and phone editors leave behind, so onStart applies only
        // those set after this screen opened.
        AppHelper.setLastEmail("");
        AppHelper.setLastPhone("");
        loadCustomerProfile();
        loadCountries();
        pushNotification = getIntent().getBooleanExtra("PUSH_NOTIFICATION", false);
        inAppPushNotification = getIntent().getBooleanExtra("IN_APP_PUSH_NOTIFICATION", false);
        try {
            // profileSource may become null here when the extra is absent; later uses check for
            // that.
            profileSource = getIntent().getStringExtra("PROFILE_SOURCE");
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(EditProfileActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
    }

    /**
     * Opens the remembered picker only when all three permissions are granted. Otherwise, for read
     * storage or camera denied with no rationale to show, which follows a refusal with
     * don't-ask-again, it offers a dialog leading to Settings; write storage only counts toward
     * the all-granted case.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 112) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                // permissionSource holds the localized label, so the camera opens only when that
                // label equals "camera" ignoring case, and the gallery opens otherwise.
                if (permissionSource.equalsIgnoreCase("camera")) {
                    launchCamera();
                } else {
                    openGallery();
                }

            } else {
                try {
                    if (grantResults.length > 0 && grantResults[1] == PackageManager.PERMISSION_DENIED && grantResults[2] == PackageManager.PERMISSION_DENIED) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(EditProfileActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                                !ActivityCompat.shouldShowRequestPermissionRationale(EditProfileActivity.this, Manifest.permission.CAMERA)) {
                            showPermissionDeniedDialog("Storage & Camera");
                        }
                    } else if (grantResults.length > 0 && grantResults[1] == PackageManager.PERMISSION_DENIED) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(EditProfileActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            showPermissionDeniedDialog("Storage");
                        }
                    } else if (grantResults.length > 0 && grantResults[2] == PackageManager.PERMISSION_DENIED) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(EditProfileActivity.this, Manifest.permission.CAMERA)) {
                            showPermissionDeniedDialog("Camera");
                        }
                    }
                } catch (Exception e) {
                    if (e.getMessage() != null) {
                        Logger2.logError(EditProfileActivity.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Applies an email or phone saved by the editor screens, turning a 00 prefix into + the
        // same way the profile load does.
        if (!AppHelper.getLastEmail().equals("")) {
            emailEdit.setText(AppHelper.getLastEmail());
        }

        if (!AppHelper.getLastPhone().equals("")) {
            if (AppHelper.getLastPhone().startsWith("00")) {
                phoneEdit.setText("+" + AppHelper.getLastPhone().substring(2));
            } else {
                phoneEdit.setText(AppHelper.getLastPhone());
            }
        }

        // Registration and the first banner refresh happen on every start, so the banner is
        // correct right after returning from another screen.
        registerNetworkListener();
        updateOfflineView();

        // Adds the bottom navigation only while the container is empty.
        if (getSupportFragmentManager().findFragmentById(R.id.frameContainer) == null)
            showWriteToUsFragment();
    }

    /**
     * Offline shows the banner and hides the update button with INVISIBLE, keeping its space;
     * online reverses both.
     */
    private void updateOfflineView() {
        RelativeLayout rlOfflineData = findViewById(R.id.rl_offline_data);
        if (!AppUtils.isNetworkConnected(this)) {
            rlOfflineData.setVisibility(View.VISIBLE);
            findViewById(R.id.txtVwupdateProfile).setVisibility(View.INVISIBLE);
        } else {
            rlOfflineData.setVisibility(View.GONE);
            findViewById(R.id.txtVwupdateProfile).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the message from resource strings around permissionType and sets ALERT_MESSAGE, so
     * Settings opens the app's settings page through handleAlertAction and Not now only closes the
     * dialog.
     */
    public void showPermissionDeniedDialog(String permissionType) {
        try {
            if (!isFinishing()) {
                pendingAction = "ALERT_MESSAGE";
                currentDialog = new CustomDialog.CustomDialogBuilder(EditProfileActivity.this)
                        .setTitle(getString(R.string.app_name))
                        .setMessage(getString(R.string.photo_allow) + " " + permissionType + getString(R.string.perm_tap) + " " + permissionType + " " + getString(R.string.on))
                        .setHasButtons(true)
                        .setCancelable(false)
                        .setClickListener(this)
                        .setNegativeText(getString(R.string.not_now))
                        .setPositiveText(getString(R.string.settings))
                        .build();
            }

        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.logError(EditProfileActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Copies the stream into memory 1 KB at a time until read returns -1; the whole file ends up
     * in one array, so memory use grows with image size.
     */
    public byte[] readStreamToBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        int bufferSize = 1024;
        byte[] data = new byte[bufferSize];

        int bytesRead;

        while ((bytesRead = inputStream.read(data)) != -1) {
            buffer.write(data, 0, bytesRead);
        }

        return buffer.toByteArray();
    }
}
