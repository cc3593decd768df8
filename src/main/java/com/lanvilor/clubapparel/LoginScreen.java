/*
 * Runs the sign-in screen. It checks the mobile number and pincode on the device, then posts them
 * as JSON to an authenticate endpoint on a background task. On success it stores the returned user
 * detail in the local database with the pincode encrypted, saves the number in shared preferences,
 * updates two notification rows and starts MainActivity as the root of a new task. A
 * forgot-password dialog posts only the number to a reset endpoint through a second task. Both
 * number fields share a pattern: they stay non-focusable until touched, and gaining or losing
 * focus adds or removes the "00971" prefill. mobileNumber and pincode are written by validate()
 * and read later by PostLogin.
 */
package com.lanvilor.clubapparel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvilor.clubapparel.properties.WSConstants;
import com.lanvilor.clubapparel.sqlitehelper.DBFinalAdapter;
import com.lanvilor.clubapparel.utils.CAPreferences;
import com.lanvilor.clubapparel.utils.ConnectionDetector;
import com.lanvilor.clubapparel.utils.CustomDialog;
import com.lanvilor.clubapparel.ws.GetPostStatus;
import com.lanvilor.clubapparel.ws.GetUserDetail;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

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

public class LoginScreen extends Activity implements OnClickListener {
	private ImageView ivLogo;
	private Typeface tfLight;
	private TextView tvCancel, tvForgotPass;
	private Button btnSignIn;
	private EditText etMobile, etPincode;
	/**
	 * Set by validate() just before PostLogin is executed. The task reads them on its worker
	 * thread and again in onPostExecute, so they must be assigned before execute().
	 */
	private String mobileNumber, pincode;
	/**
	 * Rebuilt on every tap of the forgot link and kept here so PostForgot.onPostExecute can
	 * dismiss it after a successful reset.
	 */
	public AlertDialog forgotPassDialog;
	/**
	 * Created lazily in PostLogin.onPostExecute and used only for the notification updates;
	 * dbAdapter below is the one that saves the user detail.
	 */
	private DBFinalAdapter dbfAdapter;
	private DBFinalAdapter dbAdapter;
	private SharedPreferences preference;
	private ConnectionDetector connection;
	String currentDateandTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before any content is set, which is why it comes ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loginscreen);

		preference = getSharedPreferences(WSConstants.prefname,
				Context.MODE_PRIVATE);
		connection = new ConnectionDetector(this);
		init();
		try {
			// Shows the number saved after the last successful login, or an empty field on first
			// run.
			etMobile.setText(preference.getString(WSConstants.usermobileno, ""));
		
		}
		catch (Exception e) {
			
			e.printStackTrace();
		}
	}

	private void init() {
		ivLogo = findViewById(R.id.ivLogo);

		tvCancel = findViewById(R.id.tvCancel);
		tvCancel.setOnClickListener(this);
		
		tvForgotPass = findViewById(R.id.tvForgotPass);
		tvForgotPass.setOnClickListener(this);

		btnSignIn = findViewById(R.id.btnSignIn);
		btnSignIn.setOnClickListener(this);

		etMobile = findViewById(R.id.etMobile);
		etPincode = findViewById(R.id.etPincode);

		tfLight = Typeface.createFromAsset(getAssets(), WSConstants.fontLight);

		tvCancel.setTypeface(tfLight);
		tvForgotPass.setTypeface(tfLight);
		btnSignIn.setTypeface(tfLight);

		etMobile.setTypeface(tfLight);
		etPincode.setTypeface(tfLight);
		
		
		
		// Keeping the field non-focusable stops it from taking focus when the screen opens. The
		// touch listener below makes it focusable on the first press.
		etMobile.setFocusable(false);

		// Prefill the country prefix on focus and clear it again if nothing was typed
		etMobile.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// On focus gain an empty field gets "00971" with the cursor placed after it. On
				// focus loss a field holding only that text is cleared, so an untouched field
				// still reads as empty to validate().
				if (hasFocus) {
					Log.d("FOCUS CHANGED", " "+ hasFocus);
					try {
						if (etMobile.getText().toString().equals("")) {
														
								etMobile.setText("00971");
								etMobile.setSelection(etMobile.getText().length());
								
						}
						
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					Log.d("FOCUS CHANGED", " "+ hasFocus);
					try {
						if (etMobile.getText().toString().equals("00971")) {
							etMobile.setText("");
						}
						
					}
					catch(Exception e){
						e.printStackTrace();
					}
				}
			}
		});
		
		etMobile.setOnTouchListener(new OnTouchListener() {
			
			@Override
			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View view, MotionEvent event) {
				// Each press makes the field focusable and requests focus, which fires the focus
				// listener above. The down event is consumed by returning true; other events
				// return false.
				if (view == etMobile) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) { 
						etMobile.setFocusable(true);
						etMobile.setFocusableInTouchMode(true);
						etMobile.requestFocus();
					return true;
					}
				} return false;
			}
		});

	}

	@Override
	public void onClick(View v) {
		// Compares the clicked view by identity with the three views registered in init().
		if (v == tvCancel) {
			finish();
		} else if (v == tvForgotPass) {
			try {
				// Inflates a fresh dialog on each tap, so the listeners below are bound to this
				// dialog's own views.
				LayoutInflater li = LayoutInflater.from(this);
				final View promptsView = li.inflate(R.layout.prompts, null);

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						this);
				alertDialogBuilder.setView(promptsView);

				forgotPassDialog = alertDialogBuilder.create();

				final LinearLayout layout_root = (LinearLayout) promptsView
						.findViewById(R.id.layout_root);

				final EditText userInput = (EditText) promptsView
						.findViewById(R.id.etNumber);
				// This local shadows the tvCancel field; it is the dialog's cancel view, not the
				// screen's.
				TextView tvCancel = (TextView) promptsView
						.findViewById(R.id.tvCancel);

				Button btnSubmit = (Button) promptsView
						.findViewById(R.id.btnSubmit);

				userInput.setText(preference
						.getString(WSConstants.usermobileno, ""));

				// Uses the same focus-on-touch and prefill pattern as etMobile in init().
				userInput.setFocusable(false);

				userInput.setOnTouchListener(new OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {

						try {
							if (v == userInput) {
								if (event.getAction() == MotionEvent.ACTION_DOWN) {
									v.performClick();
									userInput.setFocusable(true);
									userInput.setFocusableInTouchMode(true);
									userInput.requestFocus();
									return true;
								}
							}
						}
						catch (Exception e) {
							e.printStackTrace();
						}
						return false;
					}
				});

				userInput.setOnFocusChangeListener(new OnFocusChangeListener() {

					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						try {
							if (hasFocus) {
								Log.d("FOCUS CHANGED", " " + hasFocus);
								try {
									if (userInput.getText().toString().equals("")) {
										
										userInput.setText("00971");
										userInput.setSelection(userInput.getText().length());
									}

								} catch (Exception e) {
									e.printStackTrace();
								}

							}

							else {
								Log.d("FOCUS CHANGED", " " + hasFocus);
								try {
									if (userInput.getText().toString().equals("00971")) {
										userInput.setText("");
									}
								}
								catch (Exception e) {
									e.printStackTrace();
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

				// A tap on the dialog background makes the input non-focusable again, so the next
				// touch goes back through the touch listener.
				layout_root.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							userInput.setFocusable(false);

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

				btnSubmit.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							String number = userInput.getText().toString();

							if (!TextUtils.isEmpty(number)) {
								// Uses the same 14–15 character rule as validate() but without the
								// leading "00" check. For example, "00971" plus nine digits is 14
								// characters and passes, while eight digits gives 13 and shows the
								// alert.
								if (number.length() < 14
										|| number.length() > 15) {
									showAlert(
											getString(R.string.title),
											getString(R.string.invalid_phone));
								} else {

									// The number reaches PostForgot.doInBackground as params[0].
									if (connection.isConnectingToInternet()) {
										PostForgot psf = new PostForgot();
										psf.execute(number);
									} else {
										showAlert(
												getString(R.string.title),
												getString(R.string.network_unavailable));
									}

								}
							} else {
								showAlert(getString(R.string.title), "Please enter your mobile number");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

				tvCancel.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// forgotPassDialog was assigned just above, so this dismisses the dialog
						// that owns this button.
						forgotPassDialog.dismiss();

					}
				});

				forgotPassDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (v == btnSignIn) {
			try {
				validate();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Checks run in order: number not empty, length 14 or 15, first two characters '0', pincode
	 * not empty and exactly 4 characters, then connectivity. The first check that fails shows an
	 * alert and stops the chain, and PostLogin runs only when every check passes. The pincode
	 * check counts characters only; it does not check that they are digits.
	 */
	private void validate() {
		mobileNumber = etMobile.getText().toString();
		pincode = etPincode.getText().toString();
		if (!TextUtils.isEmpty(mobileNumber)) {
			if (mobileNumber.length() < 14 || mobileNumber.length() > 15) {
				showAlert(getString(R.string.title),
						getString(R.string.invalid_phone));
			} else {
				// charAt(1) cannot go out of range here, because the length check above guarantees
				// at least 14 characters.
				if (mobileNumber.charAt(0) != '0'
						|| mobileNumber.charAt(1) != '0') {

					showAlert(getString(R.string.title),
							getString(R.string.invalid_phone));
				}

				else {

					if (!TextUtils.isEmpty(pincode)) {
						if (pincode.length() != 4) {
							showAlert(getString(R.string.title),
									getString(R.string.four_digit));
						} else {
							if (connection.isConnectingToInternet()) {
								PostLogin pl = new PostLogin();
								pl.execute();
							} else {
								showAlert(
										getString(R.string.title),
										getString(R.string.network_unavailable));
							}

						}
					} else {
						showAlert(getString(R.string.title), "Enter pincode");
					}
				}
			}
		} else {
			showAlert(getString(R.string.title),
					getString(R.string.invalid_phone));
		}
	}

	/**
	 * Returns the parsed GetUserDetail, or null when building the request, the connection, a
	 * non-200 status or parsing fails. onPostExecute cannot tell these failures apart.
	 */
	private class PostLogin extends AsyncTask<Void, Void, GetUserDetail> {

		private GetUserDetail getLogin;
		private static final String TAG = "PostFetcher";
		private ProgressDialog progressDialog;
		/**
		 * If building the JSON throws, item stays null and the later item.toString() throws. The
		 * outer catch logs that, so the task returns null.
		 */
		private JSONStringer item = null;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(LoginScreen.this);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setTitle("Loading...");
			progressDialog.setMessage("Loading, please wait...");
			// Not cancelable, so the spinner blocks the screen until onPostExecute or onCancelled
			// dismisses it.
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(false);
			progressDialog.show();

		}

		@Override
		protected GetUserDetail doInBackground(Void... params) {
			// Create a new HttpClient and Post Header
			try {
				HttpClient postClient = new DefaultHttpClient();

				// Create the POST object
				HttpPost post = new HttpPost(
						"https://api.retailer.example/ApparelAPI/CustomerAPI/authenticate/");
				post.setHeader("Accept", "application/json");
				post.setHeader("Content-type", "application/json");

				try {
					// The body has the shape {"PhoneNumber": number, "Password": pincode}, using
					// the fields set by validate().
					item = new JSONStringer().object()

					.key("PhoneNumber").value(mobileNumber)
							.key("Password").value(pincode)

							.endObject();
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// Create Entity
				try {
					StringEntity postentity = new StringEntity(item.toString());
					post.setEntity(postentity);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				// Execute HTTP Post Request
				HttpResponse response = postClient.execute(post);

				StatusLine statusLine = response.getStatusLine();
				// Only a 200 response is parsed; any other status is logged and getLogin stays
				// null.
				if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
					HttpEntity entity = response.getEntity();
					InputStream content = entity.getContent();
					try {
						Reader reader = new InputStreamReader(content);

						// Convert response to object using Gson
						GsonBuilder gsonBuilder = new GsonBuilder();
						// Gson applies this pattern when it parses date strings into Date fields
						// of GetUserDetail.
						gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
						Gson gson = gsonBuilder.create();

						getLogin = gson.fromJson(reader, GetUserDetail.class);

														
						// The stream is closed only after a successful parse; if fromJson throws,
						// the catch below logs and the close is skipped.
						content.close();
					} catch (Exception ex) {
						Log.e(TAG, "Failed to parse JSON due to: " + ex);
					}
				} else {
					Log.e(TAG,
							"Server responded with status code: "
									+ statusLine.getStatusCode());
				}
			} catch (Exception ex) {
				Log.e(TAG, "Failed to send HTTP POST request due to: " + ex);
			}
			// Returns the field, so it is also what onPostExecute reads as getLogin in the failure
			// branch.
			return getLogin;
		}

		@Override
		protected void onCancelled(GetUserDetail result) {
			super.onCancelled(result);
			progressDialog.dismiss();
		}

		@Override
		protected void onPostExecute(GetUserDetail result) {
			try {
				if (result == null) {
					Log.d(TAG, "No value fetched ");
					progressDialog.dismiss();
					CustomDialog cd = new CustomDialog(
							LoginScreen.this,
							getString(R.string.title),
							getString(R.string.submission_failed));
					cd.showMessage();
				}

				else {
					try {
						// Only Status "0" takes the success path; any other value shows the
						// server's StatusDescription. A null Status throws, and the catch below
						// just dismisses the spinner.
						if (result.Status.equals("0")) {

							if (dbAdapter == null) {
								dbAdapter = new DBFinalAdapter(LoginScreen.this);
							}

							dbAdapter.open();
							// Saves the user detail together with the encrypted pincode; the
							// returned flag decides between navigating on and showing a storage
							// error.
							boolean status = dbAdapter.saveUserDetail(result,
									CAPreferences.encrypt(pincode));
							dbAdapter.close();

							progressDialog.dismiss();

							if (status) {
								Toast.makeText(LoginScreen.this,
										getString(R.string.log_success), Toast.LENGTH_LONG)
										.show();

								// This is the number onCreate and the forgot dialog read back as
								// their prefill. commit() writes synchronously before navigation.
								Editor editor = preference.edit();
								editor.putString(WSConstants.usermobileno,
										etMobile.getText().toString());
								editor.commit();

								if (dbfAdapter == null) {
									dbfAdapter = new DBFinalAdapter(
											LoginScreen.this);
								}
								dbfAdapter.open();
								// Sets the notification entries keyed "2" and "3" to 1 before
								// checkforNotificationUpdate runs with the new user detail.
								dbfAdapter.updateNotification(
										new String[] { "2" }, 1);
								dbfAdapter.updateNotification(
										new String[] { "3" }, 1);
								dbfAdapter.close();
								
								CheckForNotification.checkforNotificationUpdate(result, null, LoginScreen.this);
				
								// Finishes this screen, and CLEAR_TASK with NEW_TASK makes
								// MainActivity the only activity in a new task, so back does not
								// return here.
								finish();

								Intent in = new Intent(LoginScreen.this, MainActivity.class);
								in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
										| Intent.FLAG_ACTIVITY_NEW_TASK);
								in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								
								
								startActivity(in);

							
								Log.d(TAG, "Customer "
										+ result.Customer.CustomerIdentifier);

							} else {
								Toast.makeText(LoginScreen.this,
										"Could not able to store user detail",
										Toast.LENGTH_LONG).show();
							}
						}

						else {
							progressDialog.dismiss();
							// getLogin is the same object passed in as result, because
							// doInBackground returns that field.
							CustomDialog cd = new CustomDialog(
									LoginScreen.this, getString(R.string.title),
									getLogin.StatusDescription);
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
	 * Has the same request and parse flow as PostLogin, but the phone number comes in as a
	 * parameter and the response is parsed into GetPostStatus without a date format.
	 */
	private class PostForgot extends AsyncTask<String, Void, GetPostStatus> {

		private GetPostStatus getForgot;
		private static final String TAG = "PostFetcher";
		private ProgressDialog progressDialog;
		private JSONStringer item = null;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(LoginScreen.this);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setTitle("Loading...");
			progressDialog.setMessage("Loading, please wait...");
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(false);
			progressDialog.show();

		}

		@Override
		protected GetPostStatus doInBackground(String... params) {
			// Create a new HttpClient and Post Header

			try {
				HttpClient postClient = new DefaultHttpClient();

				// Create the POST object
				HttpPost post = new HttpPost(
						"http://api.retailer.example/ApparelAPI/CustomerAPI/reset_password/");
				post.setHeader("Accept", "application/json");
				post.setHeader("Content-type", "application/json");

				try {
					// The body is {"PhoneNumber": number} and is logged before sending.
					item = new JSONStringer().object()

							.key("PhoneNumber").value(params[0])

							.endObject();

					Log.d("SubmitBooking", item.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// Create Entity
				try {
					StringEntity postentity = new StringEntity(item.toString());
					post.setEntity(postentity);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				// Execute HTTP Post Request
				HttpResponse response = postClient.execute(post);

				StatusLine statusLine = response.getStatusLine();
				if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
					HttpEntity entity = response.getEntity();
					InputStream content = entity.getContent();
					try {
						Reader reader = new InputStreamReader(content);

						// Convert response to object using Gson
						GsonBuilder gsonBuilder = new GsonBuilder();

						Gson gson = gsonBuilder.create();

						getForgot = gson.fromJson(reader, GetPostStatus.class);

						
						content.close();
					} catch (Exception ex) {
						Log.e(TAG, "Failed to parse JSON due to: " + ex);
					}
				} else {
					Log.e(TAG,
							"Server responded with status code: "
									+ statusLine.getStatusCode());
				}
			} catch (Exception ex) {
				Log.e(TAG, "Failed to send HTTP POST request due to: " + ex);
			}
			return getForgot;
		}

		@Override
		protected void onPostExecute(GetPostStatus result) {
			try {
				// Dismisses the spinner first, so every outcome below runs with it closed.
				progressDialog.dismiss();

				if (result == null) {
					Log.d(TAG, "No value fetched ");

					CustomDialog cd = new CustomDialog(
							LoginScreen.this,
							getString(R.string.title),
							getString(R.string.submission_failed));
					cd.showMessage();
				}

				else {
					try {
						// On success the forgot dialog is closed and a confirmation is shown. On
						// failure the server's description is shown and the dialog stays open so
						// the number can be corrected.
						if (result.Status.equals("0")) {

							if (forgotPassDialog != null) {
								forgotPassDialog.dismiss();
							}

							CustomDialog cd = new CustomDialog(
									LoginScreen.this,
									getString(R.string.title),
									getString(R.string.password_sent));
							cd.showMessage();
						}

						else {
							CustomDialog cd = new CustomDialog(
									LoginScreen.this, getString(R.string.title),
									result.StatusDescription);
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
	 * Shared by validate() and the forgot dialog to show a titled message through CustomDialog.
	 */
	private void showAlert(String title, String message) {
		CustomDialog cd = new CustomDialog(LoginScreen.this, title, message);
		cd.showMessage();
	}

}
