/*
 * Runs the member sign-up screen: it fills the gender, nationality and country spinners, collects
 * and checks the form fields, and posts the new customer to a web service. The date of birth comes
 * only from a picker dialog, which is kept to one open copy by the static isShowDatePic flag, and
 * the mobile field gets a prefix while it has focus. A tap on the sign-up button goes through
 * onClick and validate(), which start PostSignUp once every check passes. PostSignUp sends a JSON
 * body on a background thread, then stores the returned user locally, sets notification flags,
 * saves the mobile number and opens MainActivity.
 */
package com.lanvilor.clubapparel;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvilor.clubapparel.properties.WSConstants;
import com.lanvilor.clubapparel.sqlitehelper.DBFinalAdapter;
import com.lanvilor.clubapparel.utils.CAPreferences;
import com.lanvilor.clubapparel.utils.ConnectionDetector;
import com.lanvilor.clubapparel.utils.CustomDialog;
import com.lanvilor.clubapparel.ws.GetUserDetail;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONStringer;

public class SignUp extends FragmentActivity implements View.OnClickListener, View.OnTouchListener, View.OnFocusChangeListener{
    private SharedPreferences preference;
    private Button btnSignUp;
    private ImageView btnClose;
    private TextView tvTermPolicy;
    private Spinner spnrGender, spnrNationality, spnrCountry;

    private EditText etFirstName, etLastName, etMobile, etEmail, etPostalCode, etCity, etPincode, etAddress, etConfirmPincode;
    /**
     * Static so the static DatePickerFragment can write the chosen date into it; it points at the
     * view of the most recently created SignUp.
     */
    private static EditText etDOB;
    private CheckBox cbAgree;
    private Typeface tfLight, tfRegular;

    private List<String> countryList;
    /**
     * The date of birth as year-month-day with two-digit month and day, set by onDateSet and sent
     * as the DOB value; static for the same reason as etDOB.
     */
    public static String serverDate;
    private ConnectionDetector connection;
    /**
     * dbAdapter is used for the country query and for saving the user, and dbfAdapter for
     * notification updates; each is created lazily and opened and closed around every use.
     */
    private DBFinalAdapter dbAdapter, dbfAdapter;
    private String fName, lName, mobileNo, email, dob, address, city, country, pincode, cnfmPincode, national, postalCode;
    /**
     * gender holds the selected spinner position, not its text, and is sent as a number; lang is 0
     * for English and 1 otherwise and picks the country-list language, the link spans and the text
     * gravity.
     */
    private int gender, lang;

    /**
     * Kept so onFocusChange can dismiss the picker when the date field loses focus.
     */
    private DatePickerFragment newFragment;
    /**
     * Shared by every picker instance; onCreateDialog uses it to round-trip today's date into
     * milliseconds for the picker's maximum.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.ENGLISH);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so these calls come
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup);

        try{
            preference = getSharedPreferences(WSConstants.prefname, 0);
            connection = new ConnectionDetector(this);
            // Any language code other than "en" maps to 1.
            if(CAPreferences.checkLang(this).equals("en"))
                lang= 0;
            else
                lang= 1;
            // init() must run first, because loadData() sets adapters on the spinners that init()
            // looks up.
            init();
            loadData();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fills the three spinners; an SQLException or a missing resource is only logged, so the
     * spinners stay empty.
     */
    private void loadData() {
        try{
            if(dbAdapter == null){
                dbAdapter = new DBFinalAdapter(this);
            }
            dbAdapter.open();
            // The country names come from the local database in the language chosen by lang.
            countryList = dbAdapter.getCountyList(lang);
            dbAdapter.close();

            List<String> natList = new ArrayList<String>();
            natList.addAll(countryList);
            // Index 0 of the nationality and country lists holds a prompt string, so validate()
            // treats position 0 as nothing chosen.
            natList.add(0, getString(R.string.nationality));
            List<String> countList = new ArrayList<String>();
            countList.addAll(countryList);
            countList.add(0, getString(R.string.country));
            // Both spinner lists hold their own copies, so the source list is no longer needed.
            countryList.clear();
            countryList = null;

            List<String> genderList = new ArrayList<String>();
            // The gender array comes straight from resources with no prompt added; validate()
            // still treats its position 0 as not chosen.
            String [] gList = getResources().getStringArray(R.array.genderlist);
            genderList = Arrays.asList(gList);
            MyArrayAdapter genderadapter = new MyArrayAdapter(this, genderList);
            MyArrayAdapter newsadapter = new MyArrayAdapter(this, natList);
            MyArrayAdapter countryadapter = new MyArrayAdapter(this, countList);
            spnrGender.setAdapter(genderadapter);
            spnrNationality.setAdapter(newsadapter);
            spnrCountry.setAdapter(countryadapter);

        }catch(SQLException e){e.printStackTrace();}
        catch(Resources.NotFoundException e){e.printStackTrace();}
    }

    /**
     * Looks up the views, wires the listeners, applies the light font and builds the terms line;
     * any exception is logged and the remaining setup is skipped.
     */
    private void init() {
        try{
            btnSignUp= findViewById(R.id.btnSignup);
            btnClose= findViewById(R.id.btnClose);
            btnClose.setOnClickListener(this);
            btnSignUp.setOnClickListener(this);
            spnrGender = findViewById(R.id.tvGender);
            spnrNationality = findViewById(R.id.tvNationality);
            spnrCountry = findViewById(R.id.tvCountry);
            etCity = findViewById(R.id.etCity);
            etMobile = findViewById(R.id.etMobile);
            etPostalCode = findViewById(R.id.etPostalCode);
            etPincode = findViewById(R.id.etPincode);
            etConfirmPincode = findViewById(R.id.etConfirmPincode);
            etFirstName = findViewById(R.id.etFirstName);
            etLastName = findViewById(R.id.etLastName);
            etEmail = findViewById(R.id.etEmail);
            etDOB = findViewById(R.id.etDOB);
            etAddress = findViewById(R.id.etAddress);
            // The date field answers both touch and focus, so the picker opens whichever way the
            // field is reached.
            etDOB.setOnTouchListener(this);
            etDOB.setOnFocusChangeListener(this);
            etMobile.setOnFocusChangeListener(this);
            etMobile.setOnTouchListener(this);
            tvTermPolicy = findViewById(R.id.tv1);

            cbAgree = findViewById(R.id.cbAgree);

            tfLight = Typeface.createFromAsset(getAssets(), WSConstants.fontLight);
            tfRegular = Typeface.createFromAsset(getAssets(), WSConstants.fontRegular);
            btnSignUp.setTypeface(tfLight);

            etPostalCode.setTypeface(tfLight);
            etCity.setTypeface(tfLight);
            etMobile.setTypeface(tfLight);
            etPincode.setTypeface(tfLight);
            etConfirmPincode.setTypeface(tfLight);
            etFirstName.setTypeface(tfLight);
            etLastName.setTypeface(tfLight);
            etEmail.setTypeface(tfLight);
            etDOB.setTypeface(tfLight);
            etAddress.setTypeface(tfLight);

            // The mobile field starts out unable to take focus, so it is not prefilled when the
            // screen opens; onTouch turns focus back on when it is pressed.
            etMobile.setFocusable(false);

            SpannableString ss ;
            ss = new SpannableString(getString(R.string.agree));
            if(lang==0){
                // The clickable ranges are fixed character offsets into the agree string, with one
                // pair for lang 0 and another for lang 1, so they must change whenever that string
                // changes.
                ss.setSpan(new ClickTC(), 28,45, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ClickPP(), 50,64, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{
                ss.setSpan(new ClickTC(), 9,21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ClickPP(), 24,38, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvTermPolicy.setText(ss);
            // Without LinkMovementMethod the ClickableSpans would draw but never get taps.
            tvTermPolicy.setMovementMethod(LinkMovementMethod.getInstance());
            tvTermPolicy.setTypeface(tfLight);
            try{
                spnrNationality.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        try{
                            // Both spinner listeners keep the row's visible text, so national and
                            // country hold the prompt text while position 0 is selected.
                            TextView tv = view.findViewById(R.id.singleitemId);
                            national = tv.getText().toString();
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                spnrCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        try{
                            TextView tv = view.findViewById(R.id.singleitemId);
                            country = tv.getText().toString();
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // Only the button's transparency changes here; onClick checks the box again before
                // it validates.
                cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        if(checked){
                            btnSignUp.setAlpha(1.0f);
                        }else{
                            btnSignUp.setAlpha(0.4f);
                        }
                    }
                });
            }catch(Exception e){
                    e.printStackTrace();
            }
            }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Keeps the touch and focus handlers from opening a second picker. It is set when a picker
     * opens and cleared in onDateSet or when the picker is dismissed.
     */
    private static boolean isShowDatePic = false;

    /**
     * Shows a new DatePickerFragment under the "datePicker" tag; the callers set isShowDatePic
     * after this returns.
     */
    private void show_date_dialog(){
        try{
            newFragment = new DatePickerFragment();
            newFragment.setCancelable(true);
            newFragment.show(getSupportFragmentManager(), "datePicker");
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * On the date field, gaining focus hides the keyboard and opens the picker unless one is
     * already open, and losing focus dismisses it; on the mobile field, focus adds or removes the
     * prefix.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(view == etDOB){
            if(hasFocus){
                try{
                    if(!isShowDatePic){
                        InputMethodManager imm = (InputMethodManager)getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etDOB.getWindowToken(), 0);
                        show_date_dialog();
                        isShowDatePic = true;
                    }
                }catch (Exception e){e.printStackTrace();}
            }else{
                // newFragment is still null if no picker has been shown, and the resulting
                // exception is only logged.
                try {
                    newFragment.dismiss();
                }catch (Exception e){e.printStackTrace();}
            }
        }else
        if(view == etMobile){
            if(hasFocus){
                Log.d("FOCUS CHANGED", " "+hasFocus);
                try {
                    // An empty mobile field gets the prefix "00971" with the cursor at its end, so
                    // the user types only the rest of the number.
                    if (etMobile.getText().toString().equals("")) {
                            etMobile.setText("00971");
                            etMobile.setSelection(etMobile.getText().length());
                    }
                }catch (Exception e){e.printStackTrace();}
            }else{
                Log.d("FOCUS CHANGED", " "+hasFocus);
                try {
                    // If only the prefix is left when focus moves away, it is cleared, so
                    // validate() sees an empty number and not a partial one.
                    if (etMobile.getText().toString().equals("00971")) {
                        etMobile.setText("");
                    }
                }catch (Exception e){e.printStackTrace();}
            }
        }
    }

    /**
     * Static nested class, so it reaches the activity only through the static etDOB, serverDate,
     * sdf and isShowDatePic.
     */
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        /**
         * Builds the date picker, opening on this day and month twelve years back, with no date
         * later than today selectable.
         */
        @Override
        @SuppressLint("NewApi")
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Open the picker twelve years before today
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int pastYear = c.get(Calendar.YEAR) - 12;

            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog dpd = new DatePickerDialog(getActivity(), this, pastYear, month, day);

            // Built from year, month and day only, so the time is midnight; calendar itself is
            // never used after this.
            GregorianCalendar calendar = new GregorianCalendar(year, month, day);
            Calendar userAge = new GregorianCalendar(year, month, day);
            // Strict parsing is set on the shared formatter before the formatted value is parsed
            // back into milliseconds.
            sdf.setLenient(false);
            String dateText = sdf.format(userAge.getTime());
            try {
                // No date after today can be picked
                long oldMillis = sdf.parse(dateText).getTime();
                dpd.getDatePicker().setMaxDate(oldMillis);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            return dpd;
        }

        /**
         * Writes the picked date into serverDate and etDOB, then clears the field and shows an
         * age-limit message when the check below rejects it.
         */
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            try{
                // The flag is checked so the date is written only while the picker was opened
                // through this screen's handlers.
                if(isShowDatePic) {
                    // DatePicker months start at 0, hence month + 1; for month 4 and day 7 this
                    // gives the month part 05 and the day part 07.
                    serverDate = new StringBuilder(String.valueOf(year))
                            .append("-")
                            .append(checkDigit(month + 1))
                            .append("-")
                            .append(checkDigit(day)).toString();
                    // The user sees day-month-year, while serverDate holds year-month-day.
                    String showingDate = new StringBuilder(String.valueOf(checkDigit(day)))
                            .append("-")
                            .append(checkDigit(month + 1))
                            .append("-")
                            .append(year).toString();
                    etDOB.setText(showingDate);
                    Date dob = null;
                    // This local formatter reads back the day-month-year text just shown and hides
                    // the shared year-month-day formatter inside this method.
                    DateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    try {
                        dob = sdf.parse(etDOB.getText().toString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (dob != null) {
                        int diff = CheckForNotification.getDiffYears(dob);
                        Log.d("Difference", " " + diff);
                        // The date is rejected when the value from
                        // CheckForNotification.getDiffYears is -11 or greater; the field is
                        // cleared, so validate() then reports a missing date of birth.
                        if (diff >= -11) {
                            etDOB.setText("");
                            CustomDialog dialog = new CustomDialog(getActivity(), getString(R.string.title), getString(R.string.agelimit));
                            dialog.showMessage();
                        }
                    }
                    // Cleared here and on dismiss, so a later touch or focus can open the picker again.
                    isShowDatePic = false;
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        /**
         * Covers a picker closed by back press or outside tap, so the next touch or focus can open
         * a new one.
         */
        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            isShowDatePic = false;
        }
    }

    /**
     * Pads to two digits: 5 gives "05" and 12 gives "12"; month + 1 and day are always at least 1
     * here.
     */
    public static String checkDigit(int number) {
        return number<=9?"0"+number:String.valueOf(number);
    }

    /**
     * Close ends the activity; sign-up runs validate() only when the terms box is ticked, and
     * otherwise shows the accept message.
     */
    @Override
    public void onClick(View view) {
        if(view == btnClose){
            finish();
        }else
        if(view == btnSignUp) {
            try{
                if(cbAgree.isChecked()) {
                    validate();
                }else{
                    showAlert(getString(R.string.title), getString(R.string.accept));
                }
            }catch(Exception e){e.printStackTrace();}
        }
    }

    /**
     * Span for the terms link: a tap opens the content dialog with type 1, and the span is drawn
     * underlined in the golden colour.
     */
    class ClickTC extends ClickableSpan {
        @Override
        public void onClick(View textView) {
            try{
                showContent(getString(R.string.termsofservice), 1);
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.goldencolor));
            ds.setUnderlineText(true);
        }
    }

    /**
     * Span for the privacy link: a tap opens the content dialog with type 0, and the span has the
     * same golden underlined style.
     */
    class ClickPP extends ClickableSpan {
        @Override
        public void onClick(View textView) {
            try{
                showContent(getString(R.string.privacy), 0);
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.goldencolor));
            ds.setUnderlineText(true);
        }
    }

    /**
     * Shows a full dialog with the given title; type 0 shows the privacy text and any other type
     * shows the terms text.
     */
    private void showContent(String string, int type) {
        try{
            Dialog dialog = new Dialog(this, R.style.DialogWhite);
            dialog.setContentView(R.layout.dummy);
            TextView tvTitle = dialog.findViewById(R.id.tvTitle);
            TextView tvDesc = dialog.findViewById(R.id.textView1);
            ImageView btnClose = dialog.findViewById(R.id.btnClose);
            tvTitle.setTypeface(tfRegular);
            tvDesc.setTypeface(tfLight);

            tvTitle.setText(string);

            // The text is left-aligned for English and right-aligned for the other language.
            if(lang==0)
                tvDesc.setGravity(Gravity.LEFT);
            else
                tvDesc.setGravity(Gravity.RIGHT);

            if(type==0){
                tvDesc.setText(getString(R.string.pp));
            }else{
                tvDesc.setText(getString(R.string.tc));
            }

            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads every field into the activity fields that PostSignUp later serialises, then checks
     * them one by one and shows the first failing message; PostSignUp starts only when all checks
     * pass and the device is online.
     */
    private void validate() {
        try {
            fName = etFirstName.getText().toString();
            lName = etLastName.getText().toString();
            mobileNo = etMobile.getText().toString();
            address = etAddress.getText().toString();
            city = etCity.getText().toString();
            pincode = etPincode.getText().toString();
            cnfmPincode = etConfirmPincode.getText().toString();
            dob = etDOB.getText().toString();
            email = etEmail.getText().toString();
            postalCode = etPostalCode.getText().toString();
            // Spinner positions are read here; position 0 means the prompt entry is still
            // selected.
            gender = spnrGender.getSelectedItemPosition();
            int natio = spnrNationality.getSelectedItemPosition();
            // The fill-all message appears only when every listed field is empty and both spinners
            // are at 0; a partly filled form falls through to the single checks below.
            if (TextUtils.isEmpty(fName) && TextUtils.isEmpty(lName) && TextUtils.isEmpty(mobileNo)
                    && TextUtils.isEmpty(address) && TextUtils.isEmpty(pincode) && TextUtils.isEmpty(cnfmPincode)
                    && TextUtils.isEmpty(dob) && TextUtils.isEmpty(email) && gender == 0 && natio == 0) {
                showAlert(getString(R.string.title), getString(R.string.fill_all));
            }else
                if(!TextUtils.isEmpty(mobileNo)){
                    // The number must start with "00", so a number left with only the focus prefix
                    // of 5 characters passes this check but fails the length check.
                    if(mobileNo.charAt(0)=='0' && mobileNo.charAt(1)=='0'){
                    // The full number must have 14 or 15 characters, prefix included; for example
                    // "00971" followed by nine digits makes 14.
                    if((mobileNo.length()>=14)&&(mobileNo.length()<=15)) {
                        if(!TextUtils.isEmpty(pincode)){
                        // The pin must be exactly four characters long; the same four_digit
                        // message is shown for a short confirm pin.
                        if (pincode.length() == 4) {
                            if (!TextUtils.isEmpty(cnfmPincode)) {
                                if (cnfmPincode.length() == 4) {
                                    if (!TextUtils.isEmpty(fName)) {
                                        if (!TextUtils.isEmpty(lName)) {
                                            if (!TextUtils.isEmpty(email)) {
                                                if (isEmailValid(email)) {
                                                    if (!TextUtils.isEmpty(dob)) {
                                                        if (gender != 0) {
                                                            if (natio != 0) {
                                                                // Country is checked by position, so the prompt
                                                                // entry at index 0 is rejected before the city
                                                                // check.
                                                                if (spnrCountry.getSelectedItemPosition() == 0) {
                                                                    showAlert(getString(R.string.title), getString(R.string.pl_country));
                                                                } else if (!TextUtils.isEmpty(city)) {
                                                                    try {

                                                                        // The pins are compared only after both have passed
                                                                        // the length checks.
                                                                        if (pincode.equals(cnfmPincode)) {
                                                                            // No network gives an alert, and nothing is sent.
                                                                            if (connection.isConnectingToInternet()) {
                                                                                PostSignUp post = new PostSignUp();
                                                                                post.execute();
                                                                            } else {
                                                                                showAlert(getString(R.string.title), getString(R.string.network_unavailable));
                                                                            }
                                                                        } else {
                                                                            showAlert(getString(R.string.title), getString(R.string.pin_mismatch));
                                                                        }
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                } else {
                                                                    showAlert(getString(R.string.title), getString(R.string.enter_city));
                                                                }
                                                            } else {
                                                                showAlert(getString(R.string.title), getString(R.string.enter_nationality));
                                                            }
                                                        } else {
                                                            showAlert(getString(R.string.title), getString(R.string.enter_gender));
                                                        }
                                                    } else {
                                                        showAlert(getString(R.string.title), getString(R.string.enter_dob));
                                                    }
                                                } else {
                                                    showAlert(getString(R.string.title), getString(R.string.valid_mail));
                                                }
                                            } else {
                                                showAlert(getString(R.string.title), getString(R.string.fill_mail));
                                            }
                                        } else {
                                            showAlert(getString(R.string.title), getString(R.string.enter_lname));
                                        }
                                    } else {
                                        showAlert(getString(R.string.title), getString(R.string.enter_fname));
                                    }
                                } else {
                                    showAlert(getString(R.string.title), getString(R.string.four_digit));
                                }
                            } else {
                                showAlert(getString(R.string.title), getString(R.string.renter_pin));
                            }
                        } else {
                            showAlert(getString(R.string.title), getString(R.string.four_digit));
                        }
                    }else{
                        showAlert(getString(R.string.title), getString(R.string.invalid_pin));
                        }}else{
                        showAlert(getString(R.string.title), getString(R.string.invalid_phone));
                    }}else{
                        showAlert(getString(R.string.title), getString(R.string.invalid_phone));
                    }
                }else{
                    showAlert(getString(R.string.title), getString(R.string.invalid_phone));
                }
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Uses the platform's EMAIL_ADDRESS pattern, which must match the whole string.
     */
    private boolean isEmailValid(String mailid) {
        Pattern pattern = Patterns.EMAIL_ADDRESS;
        Matcher matcher = pattern.matcher(mailid);
        return matcher.matches();
    }

    private void showAlert(String title, String message) {
        CustomDialog cd = new CustomDialog(this, title, message);
        cd.showMessage();
    }

    /**
     * Spinner adapter that shows each string in the light font at 16sp; getItem returns the
     * position, so callers read the text from the row view.
     */
    private class MyArrayAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private List<String> list;
        public MyArrayAdapter(Context con, List<String> list){
            mInflater = LayoutInflater.from(con);
            this.list = list;
        }
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        /**
         * Reuses convertview with its ListContent holder when one is given, so findViewById runs
         * only for newly inflated rows.
         */
        @Override
        public View getView(int position, View convertview, ViewGroup group) {

            ListContent holder;
            View v = convertview;
            if (v == null) {

                v = mInflater.inflate(R.layout.spinner_single_choice,
                        null);
                holder = new ListContent();
                holder.name = (TextView) v
                        .findViewById(R.id.singleitemId);
                v.setTag(holder);

            } else {

                holder = (ListContent) v.getTag();
            }

            // Font, text and size are set on every bind, since a reused row may have shown another
            // item.
            holder.name.setTypeface(tfLight);
            holder.name.setText("" + list.get(position));
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            return v;
        }
    }
    static class ListContent {
        TextView name;
    }

    /**
     * Touches on the date field open the picker and are consumed; touches on the mobile field make
     * it focusable and focus it, which triggers the prefix logic in onFocusChange.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
		if (view == etDOB) {
            // Returning true consumes the event, so the field's own touch handling, and with it
            // the soft keyboard, does not follow.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                view.performClick();
                if(!isShowDatePic){
                    InputMethodManager imm = (InputMethodManager)getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etDOB.getWindowToken(), 0);
                    show_date_dialog();
                    isShowDatePic = true;
                }
                return true;
            }
        }else{
            if (view == etMobile) {
                // The field was made unfocusable in init(), so focus must be enabled here before
                // requestFocus can succeed.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    view.performClick();
                    etMobile.setFocusable(true);
                    etMobile.setFocusableInTouchMode(true);
                    etMobile.requestFocus();
                    return true;
                }
            }
        }
        // Other events go on to the view's normal handling.
        return false;
    }

    /**
     * Posts the sign-up on a background thread and handles the reply on the UI thread; it reads
     * the activity fields that validate() filled.
     */
    private class PostSignUp extends AsyncTask<String, Void, GetUserDetail> {

        // Tag used for Debugging
        private static final String TAG = "PostFetcher";
        private GetUserDetail getSignUp;
        private ProgressDialog progressDialog;
        /**
         * Holds the JSON body; it stays null if building it throws a JSONException.
         */
        private JSONStringer item = null;

        // Before the thread execution
        @Override
        protected void onPreExecute() {
            // The progress dialog cannot be cancelled, so it stays up until a branch of
            // onPostExecute or onCancelled dismisses it.
            super.onPreExecute();

            progressDialog = new ProgressDialog(SignUp.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setTitle("Loading...");
            progressDialog.setMessage("Loading, please wait...");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(false);
            progressDialog.show();
        }

        /**
         * Dismisses the progress dialog when the task is cancelled, since onPostExecute does not
         * run then.
         */
        @Override
        protected void onCancelled(GetUserDetail getSignUp) {
            super.onCancelled(getSignUp);
            progressDialog.dismiss();
        }

        // Executing the thread
        @Override
        protected GetUserDetail doInBackground(String... params) {


            // Builds a nested Customer JSON object from the form, posts it, and parses a 200 reply
            // into GetUserDetail with Gson; on any other status or any exception the result stays
            // null.
            try {
                // Create the client using HttpClient
                HttpClient httpClient = new DefaultHttpClient();

                // Create the POST object and add the parameters
                HttpPost httpPost = new HttpPost(
                        "https://shop.example/StoreAPI/CustomerAPI/singup/");

                httpPost.setHeader("Accept", "application/json");
                httpPost.setHeader("Content-type", "application/json");

                try {
                    // PostalCode is added only when the field is not empty, and is sent as a
                    // number; text that Integer.parseInt cannot read throws, and the outer catch
                    // then returns null.
                    if(!postalCode.equals("")) {
                        item = new JSONStringer().object().key("Customer").object()
                                .key("PhoneNumber")
                                .value(mobileNo)
                                .key("Password")
                                .value(pincode)
                                .key("FirstName")
                                .value(fName)
                                .key("LastName")
                                .value(lName)
                                .key("Email")
                                .value(email)
                                .key("Gender")
                                .value(gender)
                                .key("DOB")
                                .value(serverDate)
                                .key("Nationality")
                                .value(national)
                                .key("Address")
                                .value(address)
                                .key("City")
                                .value(city)
                                .key("Country")
                                .value(country)
                                .key("PostalCode")
                                .value(Integer.parseInt(postalCode))
                                .endObject().endObject();
                    }else{
                        // Same body as above but without PostalCode; the pin is sent under the
                        // Password key and gender as its spinner position.
                        item = new JSONStringer().object().key("Customer").object()
                                .key("PhoneNumber")
                                .value(mobileNo)
                                .key("Password")
                                .value(pincode)
                                .key("FirstName")
                                .value(fName)
                                .key("LastName")
                                .value(lName)
                                .key("Email")
                                .value(email)
                                .key("Gender")
                                .value(gender)
                                .key("DOB")
                                .value(serverDate)
                                .key("Nationality")
                                .value(national)
                                .key("Address")
                                .value(address)
                                .key("City")
                                .value(city)
                                .key("Country")
                                .value(country)
                                .endObject().endObject();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    StringEntity postentity = new StringEntity(item.toString());
                    httpPost.setEntity(postentity);

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                HttpResponse response = httpClient.execute(httpPost);
                // Verifying the response status
                StatusLine statusLine = response.getStatusLine();
                // Only status 200 is read; other codes are logged and the result stays null.
                if (statusLine.getStatusCode() == 200) {
                    HttpEntity entity = response.getEntity();
                    InputStream content = entity.getContent();
                    try {

                        Reader reader = new InputStreamReader(content);
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
                        Gson gson = gsonBuilder.create();

                        // The date format given to Gson matches the yyyy-MM-dd HH:mm:ss pattern
                        // used by the shared formatter.
                        getSignUp = gson.fromJson(reader, GetUserDetail.class);
                        content.close();

                    } catch (Exception ex) {
                        Log.e(TAG,
                                "Failed to parse JSON due to: " + ex);

                    }
                } else {
                    Log.e(TAG, "Server responded with status code: "
                            + statusLine.getStatusCode());
                }
            } catch (Exception ex) {
                Log.e(TAG,
                        "Failed to send HTTP POST request due to: " + ex);
            }
            // Returns the field, so onPostExecute reads the same object through this.getSignUp and
            // through its parameter.
            return getSignUp;
        }

        // After the thread execution
        @Override
        protected void onPostExecute(GetUserDetail getSignUp) {

            // Sorts the reply: null shows submission_failed, a Status other than "0" shows the
            // server's StatusDescription, and "0" stores the user and moves on; each branch
            // dismisses the progress dialog.
            try{
                if (this.getSignUp != null) {
                    try {
                        if (this.getSignUp.Status.equals("0")) {
                            try {
                                if(dbAdapter == null) {
                                    dbAdapter = new DBFinalAdapter(SignUp.this);
                                }
                                dbAdapter.open();
                                // The user is saved with the pin passed through
                                // CAPreferences.encrypt, never the raw pin.
                                boolean val1 = dbAdapter.saveUserDetail(getSignUp, CAPreferences.encrypt(pincode));
                                dbAdapter.close();
                                progressDialog.dismiss();

                                // If the save fails, a toast is shown and the screen stays open.
                                if(val1){
                                    final SharedPreferences.Editor edit = preference
                                            .edit();
                                    // Stores the mobile number under WSConstants.usermobileno in
                                    // the preferences opened in onCreate.
                                    edit.putString(WSConstants.usermobileno, etMobile.getText().toString());
                                    edit.commit();
                                    if(dbfAdapter ==  null){
                                        dbfAdapter  = new DBFinalAdapter(SignUp.this);
                                    }
                                    dbfAdapter .open();
                                    // Sets notification entries "2" and "3" to 1 before the
                                    // notification check below runs.
                                    dbfAdapter .updateNotification(new String[]{"2"}, 1);
                                    dbfAdapter .updateNotification(new String[]{"3"}, 1);
                                    dbfAdapter .close();
                                    CheckForNotification.checkforNotificationUpdate(getSignUp, null, SignUp.this);

                                    // SignUp is finished before MainActivity starts, so back
                                    // navigation does not return to the form.
                                    finish();
                                    Intent in = new Intent(SignUp.this, MainActivity.class);
                                    startActivity(in);

                                    Log.d(TAG, String.valueOf(this.getSignUp.Customer.CustomerIdentifier));
                                }else{
                                    Toast.makeText(SignUp.this, "Could not able to store user detail", Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                progressDialog.dismiss();
                            }
                        } else {
                            progressDialog.dismiss();
                            // The server's own StatusDescription is shown as the message.
                            CustomDialog cd = new CustomDialog(SignUp.this, getString(R.string.title), this.getSignUp.StatusDescription);
                            cd.showMessage();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                }else{
                    Log.d(TAG, "No value fetched ");
                    progressDialog.dismiss();
                    CustomDialog  cd = new CustomDialog(SignUp.this, getString(R.string.title), getString(R.string.submission_failed));
                    cd.showMessage();
                }
            }catch (SQLException e){progressDialog.dismiss(); e.printStackTrace();}
        }
    }
}
