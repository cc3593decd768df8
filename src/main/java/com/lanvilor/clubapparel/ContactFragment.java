/*
 * Collects a name, email, phone number and message, checks them, and posts them as a feedback form
 * to the web service, then shows the server's answer in a dialog. onCreateView builds the views
 * through init, onActivityCreated creates the connectivity checker, and onStart fills name, phone
 * and email from the stored user record. A tap on save runs validate, which leaves its verdict in
 * the state field. Only when that flag is true does onClick fill the shared nameValuePair list and
 * start PostFeedBack. That task sends the list off the UI thread and stores RESPONSE_CODE in
 * responseCode; onPostExecute maps the code through CurrentStatus to a message and, on 201, clears
 * the back stack and shows Home.
 */
package com.lanvilor.clubapparel;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvilor.clubapparel.properties.UserProperties;
import com.lanvilor.clubapparel.properties.WSConstants;
import com.lanvilor.clubapparel.sqlitehelper.DBFinalAdapter;
import com.lanvilor.clubapparel.utils.ConnectionDetector;
import com.lanvilor.clubapparel.utils.CustomDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class ContactFragment extends Fragment implements
		View.OnClickListener {
	private EditText etName, etMail, etPhone, etMessage;
	private Button btnSave;
	private RelativeLayout laytSuggesstion;
	/**
	 * Static so code outside this instance can reach it; init rebinds it to the newly inflated
	 * view each time the layout is built.
	 */
	public static TextView tvSuggestion;
	private Typeface tfLight;
	/**
	 * Result of the last validate call; onClick reads it right after calling validate to decide
	 * whether to send.
	 */
	private boolean state = false;
	View view;
	private ImageView btnBack;
	private ConnectionDetector isConnected;
	/**
	 * Written by PostFeedBack on its background thread and read in onPostExecute on the UI thread;
	 * an empty value is treated there as no answer.
	 */
	private String responseCode = "";
	public static String selection = "";
	/**
	 * Index of the chosen feedback type, or -1 for none. validate rejects the form while it is -1,
	 * and onClick sends it plus one as the type field, so index 0 goes out as "1".
	 */
	public static int selected = -1;
	/**
	 * Built in onClick just before PostFeedBack starts and read in its doInBackground, so it must
	 * be filled before execute is called.
	 */
	private List<NameValuePair> nameValuePair;
	private UserProperties userDetail;
	private DBFinalAdapter dbadapter;
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating with a null parent means the layout root's own layout parameters are not
		// applied.
		view = inflater.inflate(R.layout.contact, null);
		init(view);
		return view;
	}

	private void init(View view) {
		try {

			btnSave = view.findViewById(R.id.btnSave);
			etName = view.findViewById(R.id.etName);
			etMail = view.findViewById(R.id.etMail);
			etPhone = view.findViewById(R.id.etPhone);
			etMessage = view.findViewById(R.id.etMessage);
			btnBack = view.findViewById(R.id.btnBack);
			laytSuggesstion = (RelativeLayout) view
					.findViewById(R.id.laytSuggestion);
			tvSuggestion = view.findViewById(R.id.tvSuggestion);
			laytSuggesstion.setOnClickListener(this);
			btnSave.setOnClickListener(this);
			// Loaded once here and applied to every text field, the save button and tvSuggestion.
			tfLight = Typeface.createFromAsset(getActivity().getAssets(),
					WSConstants.fontLight);
			btnSave.setTypeface(tfLight);
			etName.setTypeface(tfLight);
			etMail.setTypeface(tfLight);
			etPhone.setTypeface(tfLight);
			etMessage.setTypeface(tfLight);
			tvSuggestion.setTypeface(tfLight);
			// When the phone field gains focus while empty, it gets the 00971 prefix with the
			// cursor after it. When focus leaves and only that prefix is there, the field is
			// emptied again, so validate sees an empty phone rather than a bare prefix.
			etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus) {
			            Log.d("FOCUS CHANGED", " " + hasFocus);
			            try
						{
							
							if (etPhone.getText().toString().equals(""))
							{
								etPhone.setText("00971");
								etPhone.setSelection(etPhone.getText().length());
							}
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}
			        } else {
			            Log.d("FOCUS CHANGED", " " + hasFocus);
			            try
						{
							if (etPhone.getText().toString().equals("00971"))
							{
								etPhone.setText("");
							}
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}
			        }
				}
			});
			etPhone.setOnTouchListener(new View.OnTouchListener() {
				
				@SuppressLint("ClickableViewAccessibility")
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if(v == etPhone)
					{
						// Requesting focus on the first touch fires the focus listener above,
						// which inserts the prefix. Returning true consumes the down event, so the
						// view's default touch handling does not also run for it.
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							
							etPhone.setFocusable(true);
							etPhone.setFocusableInTouchMode(true);
							etPhone.requestFocus();
							return true; // consume touch event
						}
					}
					return false;
				}
			});
			btnBack.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if(v == btnBack)
					{
						// Acts on the down event instead of waiting for release and pops this
						// fragment off the back stack. Returning false lets the touch continue to
						// the view's own handling.
						if (event.getAction() == MotionEvent.ACTION_DOWN)
						{
						    v.performClick();
						    getFragmentManager().popBackStack();
						   
						}
					}
					return false;
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);

	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Created here rather than in init; onClick relies on it being set before the save button
		// can be tapped.
		isConnected = new ConnectionDetector(getActivity());
	}

	public void onStart() {
		super.onStart();
		try
		{
			// The adapter is opened only around the single read and closed right after it.
			if (dbadapter == null) {
				dbadapter = new DBFinalAdapter(getActivity());
			}
			dbadapter.open();
			userDetail = dbadapter.getUserDetail();
			dbadapter.close();
			// Runs on every start, so these fields are overwritten with the stored mobile, full
			// name and email whenever the fragment starts again. With no stored user, the fields
			// keep what they hold.
			if(userDetail != null)
			{
				etPhone.setText(userDetail.getUpMobile());
				etName.setText(new StringBuilder(String.valueOf(userDetail.getUpFirstName())).append(" ").append(userDetail.getUpLastName()).toString());
				etMail.setText(userDetail.getUpEmail());
			}
		}
		catch(SQLException e)
		{
			e.printStackTrace();
		}
		
	}
	private boolean isEmailValid(String mailid) {

		// Matches the whole string against the platform's email pattern, so surrounding spaces
		// make the address invalid.
		return android.util.Patterns.EMAIL_ADDRESS.matcher(mailid).matches();
	}

	/**
	 * Checks the fields in a fixed order and alerts only on the first failure: all empty, then
	 * name, then email present and well formed, then phone, then a chosen type and a message. Each
	 * branch sets state, so the flag reflects this call unless an exception is caught.
	 */
	private void validate(String name, String mail, String phone, String message) {

		try {
			if (name.equalsIgnoreCase("") && phone.equalsIgnoreCase("")
					&& mail.equalsIgnoreCase("") && message.equalsIgnoreCase("")) {
				state = false;
				showAlert(getString(R.string.title), getString(R.string.fill_all));

			} else if (name.equalsIgnoreCase("")) {
				state = false;
				showAlert(getString(R.string.title), getString(R.string.enter_name));

			} else {
				if (mail.equalsIgnoreCase("")) {
					state = false;
					showAlert(getString(R.string.title), getString(R.string.fill_mail));

				} else {
					boolean validEmail = isEmailValid(mail);
					if (validEmail) {
						
						if (phone.equalsIgnoreCase("")) {
							state = false;
							showAlert(getString(R.string.title), getString(R.string.invalid_phone));

						} 
						else if(phone.length() >= 14 && phone.length() <= 15)
						{
							if(phone.charAt(0) == '0' && phone.charAt(1) == '0')
							{
								// A valid phone with no type chosen gets the generic fill_all
								// alert.
								if (selected != -1) {
									if (message.equalsIgnoreCase("")
											|| message.length() <= 0) {
										state = false;
										showAlert(getString(R.string.title), getString(R.string.fill_msg));

									} else {
										state = true;
									}
								
								} 
								else {
									state = false;
									showAlert(getString(R.string.title), getString(R.string.fill_all));

								}
							}
							else
							{
								state = false;
								showAlert(getString(R.string.title), getString(R.string.invalid_phone));
							}
							
						}
						else {
							state = false;
							showAlert(getString(R.string.title), getString(R.string.invalid_phone));
						}

					} else {
						state = false;
						showAlert(getString(R.string.title), getString(R.string.valid_mail));

					}

				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Back or an outside tap cannot dismiss the dialog; the OK listener is empty because a
	 * positive button already closes it.
	 */
	private void showAlert(String title, String s) {

		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle(title);
			builder.setMessage(s);
			builder.setCancelable(false);
			builder.setPositiveButton(getString(R.string.ok),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
						}
					});
			AlertDialog alert = builder.create();
			alert.show();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {

		try {
			if (v == btnSave) {
				String name = etName.getText().toString();
				String mail = etMail.getText().toString();
				String phone = etPhone.getText().toString();
				String message = etMessage.getText().toString();
				// Validation runs only when a connection is reported; offline, the user gets the
				// network alert and the fields are not checked.
				if (isConnected.isConnectingToInternet()) {
				
						validate(name, mail, phone, message);
						if (state) {
							// A fresh list is built for each send, so values from an earlier
							// attempt never carry over.
							nameValuePair = new ArrayList<NameValuePair>();
							nameValuePair
									.add(new BasicNameValuePair(
											"ServiceType",
											"post_feedback"));
							nameValuePair
							.add(new BasicNameValuePair(
									"customer_name",
									name));
							nameValuePair
									.add(new BasicNameValuePair(
											"customer_email",
											mail));
							nameValuePair.add(new BasicNameValuePair(
									"customer_phone", phone));
							nameValuePair
									.add(new BasicNameValuePair(
											"type",
											Integer.toString(selected + 1)));
							nameValuePair.add(new BasicNameValuePair(
									"message", message));
							PostFeedBack pfb = new PostFeedBack();
							pfb.execute();
						}
					

				} else {
					// show dialog
					showAlert(getString(R.string.title), getString(R.string.network_unavailable));
				}
			} else if (v == laytSuggesstion) {
				// Opens the type picker and passes the current index as POSITION, which is -1 when
				// none is chosen.
				Intent suggesstion = new Intent(getActivity(),
						Suggesstion.class);
				suggesstion.putExtra("POSITION", selected);
				startActivity(suggesstion);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Maps the server's response codes to user-facing messages. getEnum compares codes
	 * case-insensitively and throws IllegalArgumentException for any code not listed: "411" gives
	 * the incomplete-request message, while "500" throws.
	 */
	enum CurrentStatus {
		successful("Successfully submited", "201"), failed(
				"Submission failed", "412"), incomplete_rewuest(
				"Submission failed due to incomplete request", "411"), invalid_email(
				"Submission failed due to invalid email", "413"), invalid_feedback_type(
				"Submission failed due to invalid feedback type/subject", "416");

		private String title;
		private String number;

		private CurrentStatus(String title, String number) {
			this.title = title;
			this.number = number;
		}

		public String getValue() {
			return title;
		}

		public static String getEnum(String value) {
			for (CurrentStatus v : values())
				if (v.number.equalsIgnoreCase(value))
					return v.title;
			throw new IllegalArgumentException();
		}

	}

	/**
	 * Its String result is always null; the outcome travels through the outer responseCode field
	 * instead.
	 */
	private class PostFeedBack extends AsyncTask<Void, Void, String> {
		private static final String TAG = "PostFetcher";
		private ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			// A non-cancelable spinner blocks the screen until onPostExecute dismisses it.
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setTitle("Loading...");
			progressDialog.setMessage("Loading, please wait...");
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(false);
			progressDialog.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			try {

				// Create new HTTP Client
				HttpClient defaultClient = new DefaultHttpClient();

				// Create Request to server
				HttpPost httpPost = new HttpPost(WSConstants.serverURL);

				try {
					// Encodes nameValuePair as a URL-encoded form body.
					httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				// Execute HTTP Post Request
				HttpResponse response = defaultClient.execute(httpPost);

				// Get status line
				StatusLine statusLine = response.getStatusLine();

				// Check the status line
				if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
					// Get entity and content from response
					HttpEntity entity = response.getEntity();
					InputStream content = entity.getContent();

					try {
						// Read response
						Reader reader = new InputStreamReader(content);

						GsonBuilder gsonBuilder = new GsonBuilder();
						Gson gson = gsonBuilder.create();
						// Expects a flat JSON object of string values. A missing RESPONSE_CODE key
						// gives null, which onPostExecute treats like no response. A non-200
						// status or any exception leaves responseCode as it was.
						Map<String, String> map = gson.fromJson(reader,
								new TypeToken<Map<String, String>>() {
								}.getType());
						responseCode = map.get("RESPONSE_CODE");
						System.out.println(responseCode);
						
						content.close();

					} catch (Exception ex) {
						Log.e(TAG,
								"Failed to parse JSON due to: "
										+ ex);
					}

				} else {
					// Status Code is not 200
					Log.e(TAG, "Server responded with status code: "
							+ statusLine.getStatusCode());
				}
			} catch (Exception ex) {
				Log.e(TAG,
						"Failed to send HTTP POST request due to: " + ex);
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			// Dismissed first so the spinner goes away on every outcome, including the failure
			// dialog below.
			progressDialog.dismiss();
			try {
				if (responseCode == null || responseCode.isEmpty()) {
					Log.d(TAG, "No value fetched ");
					CustomDialog cd = new CustomDialog(getActivity(), getString(R.string.title), getString(R.string.submission_failed));
					cd.showMessage();
				} else {
					// Called before the success check, so an unlisted code throws here; the outer
					// catch logs it and no dialog is shown.
					String str = CurrentStatus.getEnum(responseCode);
					try {
						// On 201, every back stack entry is popped inclusively by its id. Home is
						// then added to content_frame and pushed under the ALL_Brands name. For
						// any other listed code, only the alert appears and the form stays open.
						if(responseCode.equalsIgnoreCase("201"))
						{
							FragmentManager fm = getFragmentManager();
						    int backStackCount = getFragmentManager().getBackStackEntryCount();
						    for(int i = 0; i < backStackCount; i++){
						        int backStackId = getFragmentManager().getBackStackEntryAt(i).getId();
						        fm.popBackStack(backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
						    }
						    Fragment newContent = new Home();
						    FragmentTransaction ft = fm.beginTransaction();
							ft.add(R.id.content_frame, newContent, getString(R.string.ALL_Brands));
							ft.addToBackStack(getString(R.string.ALL_Brands));
							ft.commit();
						}
						// Shown for every listed code, including after the switch to Home on
						// success.
						showAlert(getString(R.string.title), str);
					} catch (Exception e) {
						
						e.printStackTrace();					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}
}
