/*
 * Shows the signed-in user's stored profile in an editable form, checks the entries, and posts the
 * changes to a remote customer API. onCreateView binds the views, onActivityCreated fills the
 * gender, nationality and country spinners from resources and the local database, and onStart
 * copies the stored user row into the form. Submit runs validate, which starts PostUpdateUser with
 * the values it has just copied into fields. A status "0" reply is saved locally and pops the back
 * stack, while "3" runs PostLogin with the stored phone and password, which saves the fresh login
 * and reruns the update. The static DatePickerFragment shares the static etDOB, serverDate and
 * isShowDatePic with the fragment.
 */
package com.lanvilor.clubapparel;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvilor.clubapparel.properties.UserProperties;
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

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONStringer;

/**
 * The fragment is its own listener: clicks reach onClick, touches on the date field and back icon
 * reach onTouch, and focus changes on the date field reach onFocusChange.
 */
public class EditProfile extends Fragment implements View.OnClickListener, View.OnTouchListener, View.OnFocusChangeListener, FragmentManager.OnBackStackChangedListener {

	private Spinner spnrGender,spnrNationality,spnrCountry;
	private ImageView btnBack;
	private Button btnSubmit;
	private EditText etEmail,etAddress,etCity,etPostalCode,etFirstName,etLastName;
	/**
	 * Static so that the static nested DatePickerFragment, which has no reference to this
	 * fragment, can write the picked date into the field; it points at the view from the most
	 * recent init.
	 */
	private static EditText etDOB;
	private DBFinalAdapter dbAdapter;
	private List<String> countryList;
	private int lang;
	private MyArrayAdapter genderadapter,nationalAdapter,countryadapter;
	private Typeface tfRegular;
	private RelativeLayout laytCountry,laytNationality,laytGender;
	/**
	 * Stops the picker from opening twice, because both a touch and a focus gain on the date field
	 * try to open it; it is cleared when the dialog is dismissed or a date is set.
	 */
	private  static boolean isShowDatePic = false;
	private UserProperties userDetail;
	private ConnectionDetector connection;
	/**
	 * Filled from the form by validate and read by PostUpdateUser on its background thread; userId
	 * and userAuthToken come from the stored user in onStart and are replaced by PostLogin after a
	 * new login.
	 */
	private String fName,lName,address,city,dob,postalCode,email, userId, userAuthToken;
	/**
	 * Spinner position, not a code; validate treats position 0 as no choice made.
	 */
	private int gender;
	/**
	 * Text of the selected spinner row, written by the item-selected listeners set up in onStart
	 * and sent unchanged in the update request.
	 */
	private String national,country;
	private DatePickerFragment newFragment;
	/**
	 * Date of birth in year-month-day order as sent to the server; onStart sets it by reversing
	 * the stored value, and onDateSet sets it from the picker.
	 */
	private static String serverDate;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflating with a null parent means any layout parameters on the XML root are ignored.
		View view = inflater.inflate(R.layout.edit_profile, null);
		init(view);      
		return  view;
	}

	
	/**
	 * Any failure here, such as a missing view id, is printed and skips the remaining setup, so
	 * later steps may find null views.
	 */
	private void init(View view) {
		try {
			btnSubmit = view.findViewById(R.id.btnSubmit);
			btnSubmit.setOnClickListener(this);
			btnBack = view.findViewById(R.id.btnBack);
			btnBack.setOnTouchListener(this);
			spnrGender = view.findViewById(R.id.tvGender);
			spnrNationality = view.findViewById(R.id.tvNationality);
			spnrCountry = view.findViewById(R.id.tvCountry);
			etCity = view.findViewById(R.id.etCity);
			etPostalCode = view.findViewById(R.id.etPostalCode);
			etFirstName = view.findViewById(R.id.etFirstName);
			etLastName = view.findViewById(R.id.etLastName);
			etEmail = view.findViewById(R.id.etEmail);
			etDOB = view.findViewById(R.id.etDOB);
			etAddress = view.findViewById(R.id.etAddress);
			etDOB.setOnTouchListener(this);
			etDOB.setOnFocusChangeListener(this);
			laytCountry=view.findViewById(R.id.laytCountry);
			laytNationality=view.findViewById(R.id.laytNationality);
			laytGender=view.findViewById(R.id.laytGender);
			laytCountry.setOnClickListener(this);
			laytNationality.setOnClickListener(this);
			laytGender.setOnClickListener(this);
			tfRegular = Typeface.createFromAsset(getActivity().getAssets(), WSConstants.fontRegular);
			btnSubmit.setTypeface(tfRegular);
			etPostalCode.setTypeface(tfRegular);
			etCity.setTypeface(tfRegular);
			etFirstName.setTypeface(tfRegular);
			etLastName.setTypeface(tfRegular);
			etEmail.setTypeface(tfRegular);
			etDOB.setTypeface(tfRegular);
			etAddress.setTypeface(tfRegular);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onDetach(){
		super.onDetach();
		// Hides the shared header user button; onResume does the same each time the fragment
		// becomes active again.
		BaseActivity.btnUser.setVisibility(View.GONE);
	}


	/**
	 * Language index is 0 for "en" and 1 otherwise, and selects which names the database returns.
	 * Each spinner list gets its own copy of the names with a placeholder string inserted at index
	 * 0, so position 0 always means nothing chosen. For example, names [A, B] give a nationality
	 * list of [placeholder, A, B].
	 */
	private void loadData() {
		try {

			if (CAPreferences.checkLang(getActivity()).equals("en")) {
				lang = 0;
			} else {
				lang = 1;
			}
			if (dbAdapter == null) {
				dbAdapter = new DBFinalAdapter(getActivity());
			}
			dbAdapter.open();
			countryList = dbAdapter.getCountyList(lang);
			dbAdapter.close();
			List<String> national = new ArrayList<String>();
			national.addAll(countryList);
			national.add(0, getString(R.string.nationality));

			List<String> country = new ArrayList<String>();
			country.addAll(countryList);
			country.add(0, getString(R.string.country));
			// Clearing is done only after both copies are built; the copies are separate
			// ArrayLists, so they keep their entries.
			countryList.clear();
			countryList = null;

			List<String> lis = new ArrayList<String>();
			String[] stringArray = getResources().getStringArray(R.array.genderlist);
			// validate treats index 0 of this array as no gender chosen, so the array's first
			// entry acts as its placeholder.
			List<String> genderList = Arrays.asList(stringArray);
			genderadapter = new MyArrayAdapter(getActivity(), genderList);
			nationalAdapter = new MyArrayAdapter(getActivity(), national);
			countryadapter = new MyArrayAdapter(getActivity(), country);
			spnrGender.setAdapter(genderadapter);
			spnrNationality.setAdapter(nationalAdapter);
			spnrCountry.setAdapter(countryadapter);

		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		try {
			connection = new ConnectionDetector(getActivity());
			loadData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onStart(){
		super.onStart();
		try {
			if (dbAdapter == null) {
				dbAdapter = new DBFinalAdapter(getActivity());
			}
			dbAdapter.open();
			userDetail = dbAdapter.getUserDetail();
			dbAdapter.close();
			// fetch the information 
			try {
				if(userDetail != null){
					etFirstName.setText(userDetail.getUpFirstName());
					etLastName.setText(userDetail.getUpLastName());
					etEmail.setText(userDetail.getUpEmail());
					etDOB.setText(userDetail.getUpdob());
					// The stored date's dash-separated parts are reversed, e.g. "25-03-1990"
					// becomes "1990-03-25". If it has fewer than three parts the index error is
					// caught below, and address, gender, city, postal code, id and token stay
					// unfilled.
					String[] temp = userDetail.getUpdob().split("-");
		
					// convert date format
					serverDate = temp[2] + "-" + temp[1] +"-"+temp[0];
					// A null, empty or literal "null" address shows as an empty field.
					etAddress.setText(userDetail.getUpAddress() == null || userDetail.getUpAddress().equals("") || userDetail.getUpAddress().equalsIgnoreCase("null") ? "" : String.valueOf(userDetail.getUpAddress()));
					gender = userDetail.getUpGender();
					etCity.setText(userDetail.getUpCity());
					// A postal code of 0 shows as empty; PostUpdateUser then leaves the PostalCode
					// key out.
					etPostalCode.setText(userDetail.getUpPostalCode() == 0 ? "" : String.valueOf(userDetail.getUpPostalCode()));
					userId = userDetail.getUpCustomerIdentifier();
					userAuthToken = userDetail.getUpToken();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if(userDetail != null){
					spnrGender.setSelection(gender);
					// Positions are found by matching the stored text in the adapter list, which
					// already counts the placeholder at index 0.
					spnrNationality.setSelection(nationalAdapter.getPosition(userDetail.getUpNationality()));
					spnrCountry.setSelection(countryadapter.getPosition(userDetail.getUpCountry()));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				// The adapter's getItem returns the position rather than the text, so the
				// listeners read the name from the row's TextView.
				spnrNationality.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener()
				{
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
						try {
							TextView tv = view.findViewById(R.id.singleitemId);
							national = tv.getText().toString();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}

				});

				spnrCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
						try {
							TextView tv = view.findViewById(R.id.singleitemId);
							country = tv.getText().toString();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		BaseActivity.btnUser.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {

		// Only the submit button leads anywhere; other views that route their clicks here fall
		// through.
		if (v == btnSubmit) {

			try {
				validate();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Copies every entry into fields, then checks them in a fixed order and shows only the first
	 * problem found. For example, a filled form with an empty last name shows the last-name alert
	 * even if the city is also empty. Only when every check passes and the device is online does
	 * it start PostUpdateUser.
	 */
	private void validate() {
		try {
			fName = etFirstName.getText().toString();
			lName = etLastName.getText().toString();
			address = etAddress.getText().toString();
			city = etCity.getText().toString();
			dob = etDOB.getText().toString();
			email = etEmail.getText().toString();
			postalCode=etPostalCode.getText().toString();
			gender=spnrGender.getSelectedItemPosition();
			int nationality =spnrNationality.getSelectedItemPosition();

			// This combined alert shows only when all seven listed entries are empty; city and
			// postal code are not part of it.
			if (TextUtils.isEmpty(fName) && TextUtils.isEmpty(lName) && TextUtils.isEmpty(address) && TextUtils.isEmpty(dob) &&
					TextUtils.isEmpty(email) && gender == 0 && nationality == 0) {
				showAlert(getString(R.string.title), getString(R.string.fill_all));
			}
			else if(TextUtils.isEmpty(fName)){
				showAlert(getString(R.string.title), getString(R.string.enter_fname));
			}
			else if(TextUtils.isEmpty(lName)){
				showAlert(getString(R.string.title), getString(R.string.enter_lname));
			}
			else if(TextUtils.isEmpty(email)){
				showAlert(getString(R.string.title), getString(R.string.fill_mail));
			} 
			else if(!isEmailValid(email))
			{
				showAlert(getString(R.string.title), getString(R.string.valid_mail));
			}
			else if(TextUtils.isEmpty(dob)){
				showAlert(getString(R.string.title), getString(R.string.enter_dob));
			} 
			else if (gender == 0) {

				showAlert(getString(R.string.title), getString(R.string.enter_gender));

			} else if (nationality == 0) {
				showAlert(getString(R.string.title), getString(R.string.enter_nationality));

			} else if(TextUtils.isEmpty(city)){
				showAlert(getString(R.string.title), getString(R.string.enter_city));
			}
			else
			{
				try {
					// The update task reads the fields set above, so it must start only after they
					// are copied.
					if (connection.isConnectingToInternet()) {
						PostUpdateUser pus = new PostUpdateUser();
						pus.execute();
					} else {
						showAlert(getString(R.string.title),getString(R.string.network_unavailable));
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Uses the platform email pattern and needs the whole string to match, not just part of it.
	 */
	private boolean isEmailValid(String mailid)
	{ 
		return Patterns.EMAIL_ADDRESS.matcher(mailid).matches();

	}


	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		// Gaining focus hides the keyboard and opens the picker unless one is already open; losing
		// focus dismisses the last picker. If no picker was ever shown, newFragment is null and
		// the resulting error is caught.
		if (v == etDOB) {
			if (hasFocus) {
				try {
					if (!isShowDatePic) {
						InputMethodManager imm = (InputMethodManager) getActivity()
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(etDOB.getWindowToken(), 0);
						show_date_dialog();
						isShowDatePic = true;

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				try {
					newFragment.dismiss();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * Both texts go to CustomDialog, the first as the title and the second as the message.
	 */
	private void showAlert(String string, String string2) {
		CustomDialog cd = new CustomDialog(getActivity(),string,string2);
		cd.showMessage();
	} 

	/**
	 * A new dialog is created each time and kept in newFragment so onFocusChange can dismiss it
	 * later.
	 */
	private void show_date_dialog() {
		try {
			newFragment = new DatePickerFragment();
			newFragment.setCancelable(true);
			newFragment.show(getFragmentManager(), "datePicker");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens a date picker for the date of birth and writes its result back into the fragment
	 * through the static fields.
	 */
	public static class DatePickerFragment extends DialogFragment implements
			DatePickerDialog.OnDateSetListener {
		
		@SuppressLint("NewApi")
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// The picker opens on today's month and day twelve years back; with today in year Y it
			// opens in year Y-12.
			final Calendar c = Calendar.getInstance();
			int year = (c.get(Calendar.YEAR));
			int pastYear = c.get(Calendar.YEAR) - 12;
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);
			DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, pastYear, month, day);

			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
			
			GregorianCalendar  gc = new GregorianCalendar (year, month, day);
			GregorianCalendar userAge  = new GregorianCalendar (year, month, day);
			formatter.setLenient(false);
			// Formatting and parsing the same midnight-today calendar gives its time in
			// milliseconds, which caps the picker at today so future dates cannot be chosen.
			final String calendarDate =formatter.format(userAge.getTime());
			try {
			Date date1 = formatter.parse(calendarDate);

			long oldMillis = date1.getTime();
			dialog.getDatePicker().setMaxDate(oldMillis);
		} catch (ParseException e) {
			e.printStackTrace();
		}
			
			return dialog;

		}

		@Override
		public void onDismiss(DialogInterface dialog) {
			super.onDismiss(dialog);
			// Clearing the flag lets the next touch or focus open a picker again, including after
			// a cancel.
			isShowDatePic = false;
		}


		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
			try {

				// Acts only while the flag is set, which happens when show_date_dialog was called
				// through onTouch or onFocusChange.
				if (isShowDatePic) {
					serverDate = year + "-" + checkDigit(month + 1) + "-"
							+ checkDigit(day) ;
					String showingDate = checkDigit(day) + "-"
							+ checkDigit(month + 1) + "-" + year;
					etDOB.setText(showingDate);
					
					Date startDate = null;
					DateFormat fmt = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
					
					try {
						// The shown text is parsed back with the matching dd-MM-yyyy pattern so
						// the age check can work on a Date.
						startDate = fmt.parse(etDOB.getText().toString());
					} catch (ParseException e) {
						e.printStackTrace();
					}
					
					if(startDate !=null){
						
						// A difference of -11 or higher from CheckForNotification.getDiffYears
						// clears the field and shows the age-limit alert.
						int diff = CheckForNotification.getDiffYears(startDate);
						 
						Log.d("Difference", " "+diff);
						 
						// reject a date of birth that is too recent
						if(diff >= -11){
							etDOB.setText("");
							CustomDialog dialog = new CustomDialog(getActivity(), getString(R.string.title),getString(R.string.agelimit));
							dialog.showMessage();
						}
					}

					// Cleared here as well as in onDismiss, so the field can reopen the picker
					// right after a date is set.
					isShowDatePic = false;

				}

			} catch (Exception e) {
				e.printStackTrace();

			}

		}
	}

	/**
	 * Pads 0 to 9 with a leading zero so dates keep two-digit parts: 7 gives "07", 12 gives "12".
	 */
	public static String checkDigit(int number) {
		return number <= 9 ? "0" + number : String.valueOf(number);
	}

	/**
	 * Holds a row's TextView in the view tag so reused rows skip findViewById.
	 */
	static class ListContent {
		TextView name;
	}

	/**
	 * List-backed spinner adapter that draws each entry with the regular font and reuses row views
	 * through ListContent holders.
	 */
	private class MyArrayAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private List<String> list;

		public MyArrayAdapter(Context con, List<String> list) {
			mInflater = LayoutInflater.from(con);
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position, not the string, so callers that need the text must read the
			// row view or the list.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			ListContent holder;
			if (v == null) {
				v = mInflater.inflate(R.layout.spinner_single_choice, null);
				holder = new ListContent();
				holder.name = v.findViewById(R.id.singleitemId);
				v.setTag(holder);

			} else {

				holder = (ListContent) v.getTag();
			}

			// Unit 2 is TypedValue.COMPLEX_UNIT_SP, so rows use 16sp text.
			holder.name.setTypeface(tfRegular);
			// The empty-string concatenation turns a null entry into the text "null" instead of
			// failing.
			holder.name.setText("" + list.get(position));
			holder.name.setTextSize(2, 16);
			return v;
		}

		/**
		 * Returns the first matching index, or -1 when the text is not in the list.
		 */
		public int getPosition(String string) {
			return list.indexOf(string);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (v == etDOB) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				// Calling performClick keeps accessibility click handling in step with the custom
				// touch handling.
				v.performClick();
				if (!isShowDatePic) {
					InputMethodManager imm = (InputMethodManager) getActivity()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(etDOB.getWindowToken(), 0);
					show_date_dialog();
					isShowDatePic = true;

				}
				return true;
			}
		} else if(v == btnBack){
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				v.performClick();
				getFragmentManager().popBackStack();
				return true;
			}
		}

		return false;
	}

	@Override
	public void onBackStackChanged() {
		androidx.fragment.app.FragmentManager manager = getFragmentManager();
		if (manager != null) {
			try {
				if (manager.getBackStackEntryCount() >= 1) {
					try {
						// show the name of the top entry as header title
						String topOnStack = manager.getBackStackEntryAt(manager.getBackStackEntryCount() - 1).getName();
						BaseActivity.tvHeaderTitle.setText(topOnStack);
						Log.i("TOP ON BACK STACK", topOnStack);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}



	/**
	 * Posts the stored AuthToken and CustomerIdentifier to the get_customer endpoint, parses the
	 * reply into GetUserDetail, and on status "0" saves it to the local database.
	 */
	private class FetchUserDetail extends AsyncTask<Void, Void, GetUserDetail> {
		private final static String TAG = "PostFetcher";
		private ProgressDialog progressDialog;
		private GetUserDetail getUserDetail;
		
		@Override
		protected void onPreExecute() {
	        super.onPreExecute();
	         // The progress dialog cannot be cancelled by the user and is dismissed in
	         // onPostExecute.
	         progressDialog = new ProgressDialog(getActivity());
	         progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	         progressDialog.setTitle("Loading...");
	         progressDialog.setMessage("Loading, please wait...");
	         progressDialog.setCancelable(false);
	         progressDialog.setIndeterminate(false);
	         progressDialog.show();
	      }
		 private JSONStringer item = null;
		
		@Override
		protected GetUserDetail doInBackground(Void... params) {
			// Any failure, including a non-200 status or a parse error, is only logged and leaves
			// getUserDetail null, which onPostExecute reports as a failed request.
			try {
				// Create Apache HttpClient
				HttpClient httpclient = new DefaultHttpClient();

				// Create new HttpPost request
				HttpPost httppost = new HttpPost("https://retail-api.example/ShopAPI/CustomerAPI/get_customer/");
				// Set header to accept json
				httppost.setHeader("Accept", "application/json");
				// Set header to send json
				httppost.setHeader("Content-type", "application/json");
				try {
					// create jsonObject
					item =(new JSONStringer().object().key("AuthToken").value(userAuthToken).key("CustomerIdentifier").value(userId).endObject());

				} catch (JSONException e) {
				e.printStackTrace();
				}

				try {
					// If building the JSON failed, item is still null here and the resulting
					// exception falls to the outer catch, giving a null result.
					StringEntity postentity = new StringEntity(item.toString());
					// Set POST request entity
					httppost.setEntity(postentity);	
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				// Execute POST request to the given URL
				HttpResponse httpResponse = httpclient.execute(httppost);

				// Receive response as inputStream
				StatusLine statusLine = httpResponse.getStatusLine();
				if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
					HttpEntity entity = httpResponse.getEntity();
					InputStream inputStream = entity.getContent();

					try {
						Reader reader = new InputStreamReader(inputStream);
						GsonBuilder gsonb = new GsonBuilder();
						// Gson uses this pattern for any Date fields in GetUserDetail.
						gsonb.setDateFormat("yyyy-MM-dd HH:mm:ss");
						Gson gson = gsonb.create();
						getUserDetail = gson.fromJson(reader, GetUserDetail.class);
						inputStream.close();
					}

					catch (Exception e) {
						Log.e(TAG, "Failed to parse JSON due to: " + e);
	
					}
				} else {
					Log.e(TAG, "Server responded with status code: " + statusLine.getStatusCode());
				}

			} catch (Exception e) {
				Log.e(TAG, "Failed to send HTTP POST request due to: " + e);
			}
			return getUserDetail;
		}
		@Override
		protected void onPostExecute(GetUserDetail result) {
			try {
				progressDialog.dismiss();
				if (result == null) {
					Log.d("PostFetcher", "No value fetched ");

					CustomDialog cd = new CustomDialog(getActivity(),getString(R.string.title),"Could not submit your request");
					cd.showMessage();
				} else {
					try {
						// Status "0" is the success case; a null Status throws and is caught by
						// the inner catch without any message.
						if (result.Status.equals("0")) {
							
							try {
								if (dbAdapter == null) {
									dbAdapter = new DBFinalAdapter(getActivity());
								}
								dbAdapter.open();

								boolean status = dbAdapter.saveUserDetailW_OPin(result);
								dbAdapter.close();
								if (status) {

								Toast.makeText(getActivity(), "Updated Successfully", 1).show();

								} else {

									Toast.makeText(getActivity(),"Could not able to store user detail", 1).show();

								}

							} catch (Exception e) {
								e.printStackTrace();
								progressDialog.dismiss();
							}

						} else {

							CustomDialog cd = new CustomDialog(getActivity(),getString(R.string.title),result.StatusDescription);
							cd.showMessage();

						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (SQLException e) {

				e.printStackTrace();
			}
			

		}
			
	}
				
	/**
	 * Logs in again with params[0] sent as PhoneNumber and params[1] as Password. PostUpdateUser
	 * runs it when the server answers "3", and on success it reruns the update.
	 */
	private class PostLogin extends AsyncTask<String, Void, GetUserDetail> {
		private final static String TAG = "PostFetcher";
		private ProgressDialog progressDialog;
		private GetUserDetail getLogin;
		
		@Override
		protected void onPreExecute() {
	        super.onPreExecute();
	         progressDialog = new ProgressDialog(getActivity());
	         progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	         progressDialog.setTitle("Loading...");
	         progressDialog.setMessage("Loading, please wait...");
	         progressDialog.setCancelable(false);
	         progressDialog.setIndeterminate(false);
	         progressDialog.show();
	      }
		 private JSONStringer item = null;
		
		@Override
		protected GetUserDetail doInBackground(String... params) {
			try {
				// Create Apache HttpClient
				HttpClient httpclient = new DefaultHttpClient();

				// Create new HttpPost request
				HttpPost httppost = new HttpPost("https://retail-api.example/ShopAPI/CustomerAPI/authenticate/");
				// Set header to accept json
				httppost.setHeader("Accept", "application/json");
				// Set header to send json
				httppost.setHeader("Content-type", "application/json");
				try {
					// create jsonObject
					item =(new JSONStringer().object().key("PhoneNumber").value(params[0]).key("Password").value(params[1]).endObject());

				} catch (JSONException e) {
				e.printStackTrace();
				}

				try {
					StringEntity postentity = new StringEntity(item.toString());
					// Set POST request entity
					httppost.setEntity(postentity);	
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				// Execute POST request to the given URL
				HttpResponse httpResponse = httpclient.execute(httppost);

				// Receive response as inputStream
				StatusLine statusLine = httpResponse.getStatusLine();
				if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
					HttpEntity entity = httpResponse.getEntity();
					InputStream inputStream = entity.getContent();

					try {
						Reader reader = new InputStreamReader(inputStream);
						GsonBuilder gsonb = new GsonBuilder();
						gsonb.setDateFormat("yyyy-MM-dd HH:mm:ss");
						Gson gson = gsonb.create();
						getLogin = gson.fromJson(reader, GetUserDetail.class);
						inputStream.close();
					}

					catch (Exception e) {
						Log.e(TAG, "Failed to parse JSON due to: " + e);
	
					}
				} else {
					Log.e(TAG, "Server responded with status code: " + statusLine.getStatusCode());
				}

			} catch (Exception e) {
				Log.e(TAG, "Failed to send HTTP POST request due to: " + e);
			}
			// Null when the request, status code or parsing failed; onPostExecute treats that as a
			// failed submission.
			return getLogin;
		}
		
		@Override
		protected void onCancelled(GetUserDetail result) {
			// Only the dialog is closed here, since onPostExecute does not run for a cancelled
			// task.
			super.onCancelled(result);
			progressDialog.dismiss();
		}
		
		@Override
		protected void onPostExecute(GetUserDetail result) {

			try {
				
						if (result == null) {
							Log.d("PostFetcher", "No value fetched ");
							progressDialog.dismiss();
							CustomDialog cd = new CustomDialog(getActivity(),getString(R.string.title),getString(R.string.submission_failed));
							cd.showMessage();
						} else {
							try {
								// On success the login is stored, userDetail is reloaded, and the
								// new token and identifier are taken. The update is then rerun
								// with the form values validate captured earlier, so the user need
								// not submit again.
								if (result.Status.equals("0")) {

									if (dbAdapter == null) {
										dbAdapter = new DBFinalAdapter(getActivity());
									}
									dbAdapter.open();

									boolean status = dbAdapter.saveUserDetail(result,null);
									userDetail = dbAdapter.getUserDetail();
									dbAdapter.close();
									 userAuthToken = result.AuthToken;
									 userId =   String.valueOf(result.Customer.getCustomerIdentifier());
									progressDialog.dismiss();
									if (status) {
										
										if (connection.isConnectingToInternet()) {
											PostUpdateUser fetcher = new PostUpdateUser();
											fetcher.execute();
										} else {

											CustomDialog dialog = new CustomDialog(getActivity(),getString(R.string.title),getString(R.string.network_unavailable));
											dialog.showMessage();
										}																

									} else {
	
										Toast.makeText(getActivity(),"Could not able to store user detail", 1).show();

									}

								} else {
									 // Status "5" clears the stored user, empties the back stack,
									 // shows Home under the ALL_Brands name, and shows the
									 // blocked-user message.
									 if (result.Status.equals("5")) {
										
										if (dbAdapter == null) {
											dbAdapter = new DBFinalAdapter(getActivity());
										}
										dbAdapter.open();
										dbAdapter.truncateUser();
										dbAdapter.close();
										progressDialog.dismiss();
										
										androidx.fragment.app.FragmentManager fm = getFragmentManager();
										
										// The count is read once; popBackStack with an id is
										// queued rather than run at once, so the entries indexed
										// in this loop still exist while it runs.
										int count = getFragmentManager().getBackStackEntryCount();
							            // Clear the backstack for user login
										for (int i = 0; i < count; i++) {
							            	
							                int backStackId = getFragmentManager().getBackStackEntryAt(i).getId();
							                fm.popBackStack(backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
							            }
										Fragment newContent = new Home();
										FragmentTransaction ft = fm.beginTransaction();
										ft.add(R.id.content_frame, newContent,getString(R.string.ALL_Brands));

										ft.addToBackStack(getString(R.string.ALL_Brands));

										ft.commit();
									
										CustomDialog cd = new CustomDialog(getActivity(),getString(R.string.title),getString(R.string.user_blocked));
										cd.showMessage();
										
										return;

									}
									  
									// Any other status shows the server's description; getLogin is
									// the same object as result.
									progressDialog.dismiss();

									CustomDialog cd = new CustomDialog(getActivity(),getString(R.string.title),getLogin.StatusDescription);
									cd.showMessage();

								}
							} catch (Exception e) {
								e.printStackTrace();
								progressDialog.dismiss();
							}
						}
					

			} catch (SQLException e) {
				
				e.printStackTrace();
				progressDialog.dismiss();
			}

		}
	}
	
	/**
	 * Sends the edited profile to the update_customer endpoint, then handles the reply: "0" stores
	 * it, notifies CheckForNotification and leaves the screen, "3" logs in again, and anything
	 * else shows the server's description.
	 */
	private class PostUpdateUser extends AsyncTask<Void, Void, GetUserDetail> {
		private final static String TAG = "PostFetcher";
		private ProgressDialog progressDialog;
		private GetUserDetail getStatus;
		
		@Override
		protected void onPreExecute() {
	        super.onPreExecute();
	         progressDialog = new ProgressDialog(getActivity());
	         progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	         progressDialog.setTitle("Loading...");
	         progressDialog.setMessage("Loading, please wait...");
	         progressDialog.setCancelable(false);
	         progressDialog.setIndeterminate(false);
	         // Shown on the UI thread before doInBackground, so a second tap on submit cannot
	         // reach the form while a request is running.
	         progressDialog.show();
	      }
		 private JSONStringer item = null;
		
		@Override
		protected GetUserDetail doInBackground(Void... params) {
			try {
				// Create Apache HttpClient
				HttpClient httpclient = new DefaultHttpClient();

				// Create new HttpPost request
				HttpPost httppost = new HttpPost("https://retail-api.example/ShopAPI/CustomerAPI/update_customer/");
				// Set header to accept json
				httppost.setHeader("Accept", "application/json");
				// Set header to send json
				httppost.setHeader("Content-type", "application/json");
				try {
					// create jsonObject
					if (!postalCode.equals("")) {
					// The profile fields sit inside a nested Customer object, and AuthToken sits
					// beside it at the top level.
					item =(new JSONStringer().object().key("Customer").object().key("FirstName").value(fName).key("LastName").value(lName)
							.key("Email").value(email).key("Gender").value(gender).key("DOB").value(serverDate).key("Nationality").value(national)
							.key("Address").value(address).key("City").value(city).key("Country").value(country)
							.key("PostalCode").value(Integer.parseInt(postalCode))
							.key("CustomerIdentifier").value(userId)
							.endObject().key("AuthToken").value(userAuthToken).endObject());
					} else {
						
						item =(new JSONStringer().object().key("Customer").object().key("FirstName").value(fName).key("LastName").value(lName)
								.key("Email").value(email).key("Gender").value(gender).key("DOB").value(serverDate).key("Nationality").value(national)
								.key("Address").value(address).key("City").value(city).key("Country").value(country)
								.key("CustomerIdentifier").value(userId)
								.endObject().key("AuthToken").value(userAuthToken).endObject());
						
					}

				} catch (JSONException e) {
				e.printStackTrace();
				}

				try {
					StringEntity postentity = new StringEntity(item.toString());
					// Set POST request entity
					httppost.setEntity(postentity);	
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				// Execute POST request to the given URL
				HttpResponse httpResponse = httpclient.execute(httppost);

				// Receive response as inputStream
				StatusLine statusLine = httpResponse.getStatusLine();
				if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
					HttpEntity entity = httpResponse.getEntity();
					InputStream inputStream = entity.getContent();

					try {
						Reader reader = new InputStreamReader(inputStream);
						GsonBuilder gsonb = new GsonBuilder();
						gsonb.setDateFormat("yyyy-MM-dd HH:mm:ss");
						Gson gson = gsonb.create();
						getStatus = gson.fromJson(reader, GetUserDetail.class);
						inputStream.close();
					}

					catch (Exception e) {
						Log.e(TAG, "Failed to parse JSON due to: " + e);
	
					}
				} else {
					Log.e(TAG, "Server responded with status code: " + statusLine.getStatusCode());
				}

			} catch (Exception e) {
				Log.e(TAG, "Failed to send HTTP POST request due to: " + e);
			}
			// Null when building, sending or parsing failed; onPostExecute shows the
			// could-not-submit message for that.
			return getStatus;
		}
		
		@Override
		protected void onPostExecute(GetUserDetail result) {

			try {
				// Dismissed first so every branch below runs without the progress dialog.
				progressDialog.dismiss();
				if (result == null) {
					Log.d("PostFetcher", "No value fetched ");
					CustomDialog cd = new CustomDialog(getActivity(),getString(R.string.title),"Could not submit your request");
					cd.showMessage();
				} else {
					try {
						if (result.Status.equals("0")) {
							// The connection is checked again before storing, and storing happens
							// only when the device is online.
							if (connection.isConnectingToInternet()) {
							try {
								if (dbAdapter == null) {
									dbAdapter = new DBFinalAdapter(getActivity());
								}
								dbAdapter.open();

								boolean status = dbAdapter.saveUserDetailW_OPin(result);
								dbAdapter.close();
								if (status) {

								Toast.makeText(getActivity(), "Updated Successfully", 1).show();
								
								// Receives the server's reply together with the profile that was
								// stored before this update.
								CheckForNotification.checkforNotificationUpdate(result,userDetail, getActivity());
								
								// Leaves the edit screen only after the new profile has been saved
								// locally.
								getFragmentManager().popBackStack();
								
								} else {

									Toast.makeText(getActivity(),"Could not able to store user detail", 1).show();

								}

							} catch (Exception e) {
								e.printStackTrace();
								progressDialog.dismiss();
							}
							} else {
								CustomDialog cd = new CustomDialog(getActivity(),getString(R.string.title),getString(R.string.network_unavailable));
								cd.showMessage();
							}

						} else if (result.Status.equals("3")) {
							if (connection.isConnectingToInternet()) {
								// Re-logs in with the stored phone and password; PostLogin's
								// success path starts this update again with the same form values.
								PostLogin fsu = new PostLogin();
								fsu.execute(userDetail.getUpMobile(), userDetail.getUpPassword());
							} else {
								CustomDialog cd = new CustomDialog(getActivity(),getString(R.string.title),getString(R.string.network_unavailable));
								cd.showMessage();
								}
							
						}
						else {

							// Any other status shows the description the server sent.
							CustomDialog cd = new CustomDialog(getActivity(),getString(R.string.title),result.StatusDescription);
							cd.showMessage();

						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (SQLException e) {

				e.printStackTrace();
			}
		}
			
	}
	
	
}
