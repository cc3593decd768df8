/*
 * Shows the signed-in customer's personal profile in a fragment and routes the user on to editing
 * it or writing to support. The profile comes either from the "profile_data" argument read in
 * onCreate or, when onResume sees a profile-completed or gift-card-payment source, from a network
 * request in loadProfile. Both paths end in populateProfile, which fills the views bound in
 * onCreateView and only then attaches the click listeners. The profileSource field is read by the
 * back handling, by editing and by analytics, and trackNavigation can overwrite it, so later
 * extras and back navigation see the new value.
 */
package app.bodytype;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.callbacks.CaClickListener;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;
import com.lanvilor.clubapparel.profile.model.response.ProfileResponse;
import com.lanvilor.clubapparel.profile.presentation.view.activity.ProfileActivity;
import com.lanvilor.clubapparel.profile.presentation.view.activity.ProfilePinEnter;
import com.lanvilor.clubapparel.rewards.presentation.activity.RewardsActivity;
import com.lanvilor.clubapparel.store.presentation.view.activity.WriteToUsActivity;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import analytics.AnalyticsTracker;
import analytics.ServiceErrorLogger;

import app.common.SharedPrefs;
import app.faq.ui.FaqHomeFragment;
import app.util.PrefsManager;
import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.SessionErrorHandler;

import logging.Logger2;

import network.retrofit.RetrofitProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import base.BaseActivity;

import ui.dialog.CustomDialog;

public class PersonalInfoFragment extends Fragment implements CaClickListener {

    private TextView dateOfBirthView;
    private TextView emailView;
    private TextView mobileView;
    private TextView nationalityView;
    private TextView countryView;
    private TextView cityView;
    private TextView addressView;
    private TextView secondaryNameView;
    private TextView genderView;
    private TextView writeToUsView;
    private TextView normalPercentageView;
    private TextView nrPercentView;
    private TextView arPercentView;
    /**
     * Caller-supplied tag from the "PROFILE_SOURCE" argument; it selects back-navigation targets,
     * the edit flow and the analytics label, and may be null.
     */
    String profileSource;
    private ImageView backButton;
    private RelativeLayout completeProfileLayout;
    /**
     * Kept as a field so the CaClickListener callbacks can dismiss the dialog that openWriteToUs
     * built.
     */
    private CustomDialog alertDialog;
    private RelativeLayout genderBackground;
    private LinearLayout nameLayout;
    private TextView editProfileButton;
    private TextView profileStatusView;
    private boolean pushNotification;
    private boolean inAppPushNotification;
    /**
     * Set in onResume when the screen was opened after profile completion or from gift-card
     * payment; onBackClick then finishes or redirects instead of calling the normal back press.
     */
    boolean fromProfileCompleted = false;
    private ProfileResponse profile;
    private TextView arabicPercentageView;
    private CircularProgressBar progressBar;
    private RelativeLayout profileContentLayout;
    /**
     * Created only in onResume under the same condition that triggers loadProfile, so it does not
     * exist on other entry paths.
     */
    private KProgressHUD progressHud;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional, so every field read here keeps its default (null or false) when
        // no bundle was passed.
        if (getArguments() != null) {
            profileSource = getArguments().getString("PROFILE_SOURCE");
            // The serializable is cast and null-checked before it is stored, so a missing entry
            // leaves profile unset rather than overwriting an earlier value.
            if ((ProfileResponse) getArguments().getSerializable("profile_data") != null)
                profile = (ProfileResponse) getArguments().getSerializable("profile_data");
            pushNotification = getArguments().getBoolean("PUSH_NOTIFICATION", false);
            inAppPushNotification = getArguments().getBoolean("IN_APP_PUSH_NOTIFICATION", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.personal_fragment_layout, container, false);
        completeProfileLayout = view.findViewById(R.id.rel_lay_complete_profile);
        profileContentLayout = view.findViewById(R.id.rel_lay_profile_content);
        progressBar = view.findViewById(R.id.circle_progress_bar);
        nrPercentView = view.findViewById(R.id.txt_vw_complete_percent_nr);
        arPercentView = view.findViewById(R.id.txt_vw_complete_percent_ar);
        dateOfBirthView = view.findViewById(R.id.txtVwDob);
        secondaryNameView = view.findViewById(R.id.txtVwSecName);
        nameLayout = view.findViewById(R.id.lin_name);
        emailView = view.findViewById(R.id.txtVwEmailID);
        genderView = view.findViewById(R.id.txtVwGender);
        editProfileButton = view.findViewById(R.id.txtVwEditProfile);
        backButton = view.findViewById(R.id.img_back);
        mobileView = view.findViewById(R.id.txtVwMobileNo);
        nationalityView = view.findViewById(R.id.txtVwNationality);
        countryView = view.findViewById(R.id.txtVwResidence);
        cityView = view.findViewById(R.id.txtVwCity);
        addressView = view.findViewById(R.id.txtVwAddress);
        genderBackground = view.findViewById(R.id.relLayPersonalBg);
        profileStatusView = view.findViewById(R.id.txt_vw_profile_status);
        writeToUsView = view.findViewById(R.id.txtWritetous);
        arabicPercentageView = view.findViewById(R.id.arabic_percentage);
        normalPercentageView = view.findViewById(R.id.normal_percentage);
        // Fills the views at once when a profile came in the arguments; with a null profile
        // nothing is set and no click listeners are attached until loadProfile delivers one.
        populateProfile(profile);
        return view;
    }

    private void hideProgress() {
        // Any exception here, including a HUD that was never created, is logged instead of thrown,
        // so response callbacks can call this unconditionally.
        try {
            if (progressHud.isShowing()) {
                progressHud.dismiss();
            }
        } catch (Exception e) {
            Logger2.log(ProfileActivity.class, e.getMessage());
        }
    }

    private void onEditClick(View view) {
        openProfileEdit();
    }

    private void onBackClick(View view) {
        // The gift-card payment flow always just closes the host activity, whatever
        // fromProfileCompleted says.
        if (profileSource != null && profileSource.equalsIgnoreCase("GIFTCARDPAYMENTOPTION")) {
            getActivity().finish();
        } else {
            // The loop acts only on the fragment that equals this instance, so the navigation
            // below runs at most once per click.
            for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()) {
                if (fragment != null && fragment.equals(PersonalInfoFragment.this)) {
                    // After a profile-completed entry the user is sent back to where they came
                    // from: "Reward" reopens RewardsActivity, "Dashboard Card" reopens
                    // HomeActivity, and any other source just finishes.
                    if (fromProfileCompleted) {
                        if (profileSource != null && profileSource.equals("Reward")) {
                            startActivity(new Intent(getActivity(), RewardsActivity.class));
                            getActivity().finish();
                        } else if (profileSource != null && profileSource.equals("Dashboard Card")) {
                            startActivity(new Intent(getActivity(), HomeActivity.class));
                            getActivity().finish();
                        } else {
                            getActivity().finish();
                        }
                    } else {
                        getActivity().onBackPressed();
                    }

                }
            }
        }
    }

    private void onWriteToUsClick(View view) {
        openWriteToUs();
    }

    private void trackNavigation(boolean isEdit) {
        // An in-app push entry replaces profileSource for good, so later intent extras and back
        // navigation also see "Push Notification".
        if (inAppPushNotification)
            profileSource = "Push Notification";
        // Nothing is logged when there is no source; isEdit picks between the edit event and the
        // plain navigation event.
        if (!TextUtils.isEmpty(profileSource)) {
            if (isEdit) {
                AnalyticsTracker.INSTANCE.logEmailEvent(getActivity(), "ProfileUpdate_Profile_Edit", profileSource, "");
            } else {
                AnalyticsTracker.INSTANCE.logEmailEvent(getActivity(), "ProfileUpdate_Navigate_Profile", profileSource, "");
            }
        }
    }

    private void openProfileEdit() {
        // With no connection the user only sees the no-internet dialog and no screen is opened.
        if (!AppUtils.isNetworkConnected(getActivity())) {
            showNoInternetDialog(getResources().getString(R.string.no_internet_conn));
        } else {
            // In the gift-card flow the PIN screen opens on top and this activity stays alive, so
            // returning lands back here.
            if (profileSource != null && profileSource.equalsIgnoreCase("GIFTCARDPAYMENTOPTION")) {
                trackNavigation(true);
                Intent profileIntent = new Intent(getActivity(), ProfilePinEnter.class);
                profileIntent.putExtra(getString(R.string.is_editable), true);
                profileIntent.putExtra("PUSH_NOTIFICATION", pushNotification);
                profileIntent.putExtra("PROFILE_SOURCE", profileSource);
                profileIntent.putExtra("IN_APP_PUSH_NOTIFICATION", inAppPushNotification);
                startActivity(profileIntent);
            } else {
                // Outside the gift-card flow, editing goes ahead only while the button shows the
                // edit1 label; any other label makes the click do nothing.
                if (editProfileButton.getText().toString().equalsIgnoreCase(getString(R.string.edit1))) {
                    trackNavigation(true);
                    Intent profileIntent = new Intent(getActivity(), ProfilePinEnter.class);
                    // NEW_TASK with CLEAR_TOP plus the finish below replaces the current screen
                    // with the PIN entry, so back does not return here.
                    profileIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    profileIntent.putExtra(getString(R.string.is_editable), true);
                    profileIntent.putExtra("PUSH_NOTIFICATION", pushNotification);
                    profileIntent.putExtra("PROFILE_SOURCE", profileSource);
                    profileIntent.putExtra("IN_APP_PUSH_NOTIFICATION", inAppPushNotification);
                    startActivity(profileIntent);
                    getActivity().finish();
                }
            }

        }
    }

    private void openWriteToUs() {
        try {
            // Writing to us needs a stored e-mail; without one the user gets a non-cancelable
            // prompt whose two buttons, handled by onPositiveClick and onNegativeClick, both only
            // dismiss it.
            if (TextUtils.isEmpty(AppHelper.getStringPreference(getActivity(), "USER_EMAIL"))) {
                alertDialog = new CustomDialog.CustomDialogBuilder(getActivity())
                        .setMessage(getString(R.string.email_not_updated_alert_message))
                        .setHasButtons(true)
                        .setCancelable(false)
                        .setClickListener(this)
                        .setNegativeText(getString(R.string.update_now))
                        .setPositiveText(getString(R.string.not_now))
                        .build();
            } else {
                startActivity(new Intent(getActivity(), WriteToUsActivity.class));
                getActivity().overridePendingTransition(R.anim.enter_transition, R.anim.exit_transition);
            }

        } catch (NullPointerException | IllegalStateException e) {
            Logger2.log(FaqHomeFragment.class, e.getMessage());
        }

    }

    @Override
    public void onPositiveClick() {
        if (alertDialog != null) alertDialog.dismiss();
    }

    @Override
    public void onNegativeClick() {
        if (alertDialog != null) alertDialog.dismiss();
    }

    private String formatDate(String input) {
        String output = null;
        if (input != null) {
            // Expects year-month-day split by hyphens and reverses it to day/month/year, for
            // example "1990-05-21" becomes "21/05/1990"; input with no hyphen comes back as its
            // single part, and null input gives null.
            String[] parts = input.split("-");
            if (parts.length > 1) {
                output = parts[2] + "/" + parts[1] + "/" + parts[0];
            } else {
                output = String.valueOf(parts[0]);
            }
        }
        return output;
    }

    private void loadProfile() {
        // With no connection nothing is requested and no progress is shown; the screen keeps
        // whatever it already displays.
        if (AppUtils.isNetworkConnected(getActivity())) {
            String deviceId = SharedPrefs.getAuthString(getActivity(), "DEVICE_ID");
            // The request carries the stored country and city passed through
            // AppUtils.filterArabic, the upper-cased language code, the device id, the auth token
            // and the app version name.
            Call<String> profileDetails = RetrofitProvider.getJsonRetrofit().create(APIInterface.class).
                    getCustomerProfile(AppUtils.filterArabic(SharedPrefs.getAuthString(getActivity(), "COUNTRY")),
                            AppUtils.filterArabic(SharedPrefs.getAuthString(getActivity(), "CITY")),
                            AppHelper.getLanguageCode().toUpperCase(), deviceId,

                            SharedPrefs.getAuthString(getActivity(), "AUTH_TOKEN"),
                            AppUtils.getAppVersionName(getActivity()));

            showProgress();
            profileDetails.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The app locale is applied again before parsing and binding, so strings set
                    // during populateProfile use the app language.
                    AppHelper.applyAppLocale(getActivity());
                    // Only HTTP 200 with a non-empty body is parsed; every branch hides the
                    // progress HUD, and non-200 codes go to the shared session error handler along
                    // with the endpoint path.
                    if (response.code() == 200) {
                        String json = response.body();
                        if (json != null && !json.isEmpty()) {
                            Gson gson = new Gson();
                            profile = gson.fromJson(json, ProfileResponse.class);
                            if (profile != null) {
                                populateProfile(profile);
                                hideProgress();
                            } else {
                                hideProgress();
                            }

                        } else {
                            hideProgress();
                        }
                    } else {
                        hideProgress();
                        SessionErrorHandler.INSTANCE.handleHttpError(
                            getActivity(),
                            response.code(),
                            response,
                            "/cans/tt/rest/api/sec/v6/CustomerProfile.json");
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleNetworkError(getActivity(), t);
                    ServiceErrorLogger.logServiceFailure(getActivity(), t, "/cans/tt/rest/api/sec/v6/CustomerProfile.json");
                }
            });
        }
    }

    /**
     * Public so a host can push a fresh profile in; it stores the profile, saves the completion
     * percentage, fills each field, and only at the end wires the three click listeners.
     */
    public void populateProfile(ProfileResponse profile) {
        if (profile != null) {
            this.profile = profile;
            int profileCompleted = profile.getProfileCompleted();
            // The percentage is saved as a string under "profileCompleted", so other screens can
            // read it without this object.
            PrefsManager.getInstance(getActivity()).putString("profileCompleted", String.valueOf(profileCompleted));
            // The completion card is shown only below 100; at 100 its visibility is left as the
            // layout defines it.
            if (profileCompleted < 100) {
                if (completeProfileLayout != null) {
                    completeProfileLayout.setVisibility(View.VISIBLE);
                }
                if (progressBar != null) {
                    progressBar.setProgressWithAnimation(profileCompleted);
                }
                nrPercentView.setText("" + String.valueOf(profileCompleted));
                arPercentView.setText("" + String.valueOf(profileCompleted));
                // In Arabic the Arabic percentage label and number are shown and the default ones
                // hidden, and the reverse for other languages, so exactly one pair is visible.
                if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                    arabicPercentageView.setVisibility(View.VISIBLE);
                    normalPercentageView.setVisibility(View.GONE);
                    arPercentView.setVisibility(View.VISIBLE);
                    nrPercentView.setVisibility(View.GONE);
                } else {
                    arPercentView.setVisibility(View.GONE);
                    nrPercentView.setVisibility(View.VISIBLE);
                    normalPercentageView.setVisibility(View.VISIBLE);
                    arabicPercentageView.setVisibility(View.GONE);
                }
                // Re-lays out the content block with wrap-content size and small top and left
                // margins while the completion card is shown.
                RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                rl.setMargins(10, 20, 0, 0);
                profileContentLayout.setLayoutParams(rl);
                rl.addRule(RelativeLayout.BELOW, R.id.rel_lay_complete_profile);
                try {
                    // The status text depends on the percentage: for example 75 shows the
                    // complete-your-profile-to-redeem message, while 90 shows the plain
                    // complete-your-profile message.
                    if (profileCompleted < 82) {
                        nrPercentView.setText("" + String.valueOf(profileCompleted));
                        arPercentView.setText("" + String.valueOf(profileCompleted));
                        profileStatusView.setText(getString(R.string.complete_your_profile_redeem));
                    } else {
                        nrPercentView.setText("" + String.valueOf(profileCompleted));
                        arPercentView.setText("" + String.valueOf(profileCompleted));
                        profileStatusView.setText(getString(R.string.complete_your_profile));
                    }
                } catch (IllegalStateException e) {
                    Logger2.log(PersonalInfoFragment.class, e.getMessage());
                }
            }
            // Hyphens become slashes for display, for example "1990-05-21" shows as "1990/05/21";
            // in Arabic the value is also run through formatDate.
            String dateOfBirth = profile.getDateOfBirth() != null ? profile.getDateOfBirth().replace("-", "/") : null;
            if (AppHelper.getLanguageCode().equalsIgnoreCase("ar"))
                dateOfBirth = formatDate(dateOfBirth);
            if (dateOfBirth != null && !dateOfBirth.isEmpty()) {
                dateOfBirthView.setText(dateOfBirth);
            } else {
                dateOfBirthView.setText("");
            }
            String emailId = profile.getEmailId();
            if (emailId != null && !emailId.isEmpty()) {
                emailView.setText(emailId);
            } else {
                emailView.setText("");
            }
            // The secondary name row appears only in Arabic and joins first and last name with a
            // space; if only the last name exists the text starts with a space.
            if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                nameLayout.setVisibility(View.VISIBLE);
                String name = "";
                if (profile.getSecondaryFirstName() != null) {
                    name = profile.getSecondaryFirstName();
                }
                if (profile.getSecondaryLastName() != null) {
                    name = name + " " + profile.getSecondaryLastName();
                }
                secondaryNameView.setText(name);
            } else nameLayout.setVisibility(View.GONE);
            String gender = profile.getGender();
            if (gender != null && !gender.isEmpty()) {
                // The female and male backgrounds
                if (gender.toUpperCase().equalsIgnoreCase(getString(R.string.female).toUpperCase())) {
                    genderView.setText(getString(R.string.female));
                    genderBackground.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_gender_female));
                } else if (gender.toUpperCase().equalsIgnoreCase(getString(R.string.male).toUpperCase())) {
                    genderView.setText(getString(R.string.male));
                    genderBackground.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_gender_male));
                }
            } else {
                genderView.setText("");
            }
            String mobile = profile.getMobileNumber();
            if (mobile != null && !mobile.isEmpty()) {
                // A "00" international prefix is shown as "+", for example "0044123" becomes
                // "+44123"; other numbers are shown as given.
                if (mobile.startsWith("00"))
                    mobile = "+" + mobile.substring(2);
                mobileView.setText(mobile);
            } else {
                mobileView.setText("");
            }
            // Nationality, country and city are objects whose getValue supplies the text; a
            // missing object or an empty value clears the view so stale text does not remain.
            if (profile.getNationality() != null) {
                String nationality = profile.getNationality().getValue();
                if (nationality != null && !nationality.isEmpty())
                    nationalityView.setText(nationality);
                else nationalityView.setText("");
            } else nationalityView.setText("");
            if (profile.getCountry() != null) {
                String country = profile.getCountry().getValue();
                if (country != null && !country.isEmpty())
                    countryView.setText(country);
                else countryView.setText("");
            } else countryView.setText("");
            if (profile.getCity() != null) {
                String city = profile.getCity().getValue();
                if (city != null && !city.isEmpty())
                    cityView.setText(city);
                else cityView.setText("");
            } else cityView.setText("");
            String address = profile.getAddress();
            if (address != null && !address.isEmpty()) {
                addressView.setText(address);
            } else {
                addressView.setText("");
            }
            // Listeners are attached only here, so the edit, back and write-to-us buttons respond
            // only after a non-null profile has been bound.
            editProfileButton.setOnClickListener(v -> onEditClick(v));
            backButton.setOnClickListener(v -> onBackClick(v));
            writeToUsView.setOnClickListener(v -> onWriteToUsClick(v));
        }
    }

    public void showNoInternetDialog(String msg) {
        try {
            // The dialog is built only while the fragment has a host activity that is not
            // finishing; any failure while building it is logged instead.
            if (!(getActivity() == null || getActivity().isFinishing())) {
                new CustomDialog.CustomDialogBuilder(getActivity())
                        .setTitle(getResources().getString(R.string.no_internet_title))
                        .setMessage(msg)
                        .setHasButtons(false)
                        .setCancelable(false)
                        .setSingleButtonText(getResources().getString(R.string.ok))
                        .build();
            }
        } catch (Exception e) {
            Logger2.log(BaseActivity.class, e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turning the back arrow 180 degrees makes it point the right way in the right-to-left
        // Arabic layout.
        if (AppHelper.getLanguageCode().equalsIgnoreCase("ar"))
            backButton.setRotation(180);
        // The grouping is (source argument equals "profileCompleted") OR (profileSource is the
        // gift-card value); either one marks the profile-completed entry and reloads the profile
        // from the server.
        if ((getArguments().getString("source") != null) &&
            (getArguments().getString("source").equals("profileCompleted"))
                || (profileSource != null && profileSource.equalsIgnoreCase("GIFTCARDPAYMENTOPTION"))) {
            fromProfileCompleted = true;
            // A fresh non-cancellable spinner is built on each qualifying resume before
            // loadProfile calls showProgress.
            progressHud = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setWindowColor(getResources().getColor(R.color.colorAccent))
                    .setAnimationSpeed(2)
                    .setCancellable(false);
            loadProfile();
        }
    }

    private void showProgress() {
        // Checking isShowing keeps a repeated call from showing the HUD twice; any exception, such
        // as the HUD not having been created, is logged and the request still goes ahead.
        try {
            if (!progressHud.isShowing()) {
                progressHud.show();
            }
        } catch (Exception e) {
            Logger2.log(ProfileActivity.class, e.getMessage());
        }
    }
}
