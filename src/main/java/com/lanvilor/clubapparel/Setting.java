/*
 * Settings screen that switches the app between English and Arabic, turns location-monitoring
 * notifications on or off, and logs the user out. onCreateView inflates and styles the views, and
 * onActivityCreated reads the stored language and notification state into the checkboxes and
 * label. onStart loads the stored user, sets the logout button's opacity from isUserExist and
 * wires every click listener. A language change goes through setLanguage, which updates the
 * resource locale, saves the code and rebuilds this fragment and the menu. Logout either calls the
 * remote service through PostLogOut when online, or clears the local user at once when offline;
 * both paths end by restarting at MainScreen.
 */
package com.lanvilor.clubapparel;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Configuration;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvilor.clubapparel.properties.UserProperties;
import com.lanvilor.clubapparel.properties.WSConstants;
import com.lanvilor.clubapparel.sqlitehelper.DBFinalAdapter;
import com.lanvilor.clubapparel.utils.CAPreferences;
import com.lanvilor.clubapparel.utils.ConnectionDetector;
import com.lanvilor.clubapparel.utils.CustomDialog;
import com.lanvilor.clubapparel.ws.GetPostStatus;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONStringer;

public class Setting extends Fragment {

	private TextView tvArabic,tvEnglish, tvLocationMonitor,tvHeader1,tvHeader2,tvLocMon;
	private Typeface tfLight,tfRegular;
	private CheckBox cbArab, cbEng;
	private SharedPreferences preference;
	private ConnectionDetector connection;
	/**
	 * Mirrors the stored notification preference; it starts true, so when the stored value is
	 * neither "On" nor "Off" the first tap on the row turns notifications off.
	 */
	private boolean notifcationState = true;
	private LinearLayout laytLocationMonitor,laytLogOut;
	private Button btnLogOut;
	private UserProperties userDetail;
	private DBFinalAdapter dbAdapter;
	/**
	 * Stays -2 until onStart reads isUserExist; only the value 1 lets the logout dialog open, and
	 * a query that throws leaves the previous value in place.
	 */
	private int state = -2;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.settings, container, false);
		init(view);
		return view;
	}

	// Initializing all controls in Settings Layout
	private void init(View view) {
		try {
			cbEng = view.findViewById(R.id.checkBox1);
			cbArab = view.findViewById(R.id.checkBox2);
			laytLocationMonitor = (LinearLayout) view
					.findViewById(R.id.laytLocationMonitor);
			tvLocationMonitor = (TextView) view
					.findViewById(R.id.tvLocationMonitor);
			tvArabic = view.findViewById(R.id.tvArabic);
			tvEnglish = view.findViewById(R.id.tvEnglish);
			tvHeader1 = view.findViewById(R.id.tvHeader1);
			tvHeader2 = view.findViewById(R.id.tvHeader2);
			tvLocMon = view.findViewById(R.id.tvLocMon);
			btnLogOut = view.findViewById(R.id.btnLogOut);
			laytLogOut = (LinearLayout) view
					.findViewById(R.id.laytLogOut);

			// Light face goes on the body labels, regular face on the two headers and the logout
			// button; both are read from asset paths held in WSConstants.
			tfLight = Typeface.createFromAsset(getActivity().getAssets(),
					WSConstants.fontLight);

			tfRegular = Typeface.createFromAsset(getActivity().getAssets(),
					WSConstants.fontRegular);
			tvHeader1.setTypeface(tfRegular);
			tvHeader2.setTypeface(tfRegular);

			tvArabic.setTypeface(tfLight);
			tvEnglish.setTypeface(tfLight);
			tvLocationMonitor.setTypeface(tfLight);
			tvLocMon.setTypeface(tfLight);
			btnLogOut.setTypeface(tfRegular);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Retaining the instance keeps this fragment object across configuration changes such as
		// the locale update made in setLanguage; onActivityCreated sets the same flag.
		setRetainInstance(true);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setRetainInstance(true);
		try {
			connection = new ConnectionDetector(getActivity());
			preference = getActivity().getSharedPreferences(
					WSConstants.prefname, Context.MODE_PRIVATE);
			// checkLang returns "" when no language was ever stored; that case saves and applies
			// English, while a stored value matching neither code leaves both checkboxes as the
			// layout set them.
			String lang = checkLang();
			if (lang.equals("")) {
				setUpLanguage();
			} else {
				if (lang.equals((WSConstants.default_laung))) {
					cbEng.setChecked(true);
					cbArab.setChecked(false);
				} else if (lang.equals((WSConstants.arabic_laung))) {
					cbArab.setChecked(true);
					cbEng.setChecked(false);
				}
			}
			// Read straight from preferences; any value other than "On" or "Off" leaves the label
			// text from the layout and the flag at true.
			String notif_state = preference.getString(WSConstants.notification_pref_key, "");
			if (notif_state.equals(("On"))) {
				tvLocationMonitor.setText(getString(R.string.on));
				notifcationState = true;
			} else if (notif_state.equals(("Off"))) {
				tvLocationMonitor.setText(getString(R.string.off));
				notifcationState = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// set up language during first global setting
	private void setUpLanguage() {
		try {
			Editor editor = preference.edit();
			editor.putString(WSConstants.lang_pref_key,
					WSConstants.default_laung);
			// commit writes synchronously, so the key is already stored before setLanguage runs;
			// setLanguage writes it again only when the locale actually changes.
			editor.commit();
			cbEng.setChecked(true);
			setLanguage(WSConstants.default_laung);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String checkLang() {
		return preference.getString(WSConstants.lang_pref_key, "");
	}

	@Override
	public void onStart() {
		super.onStart();

		// The adapter is created once and reused on later onStart calls; each query is bracketed
		// by its own open and close.
		if (dbAdapter == null) {
			dbAdapter = new DBFinalAdapter(getActivity());
		}
		dbAdapter.open();
		userDetail = dbAdapter.getUserDetail();
		dbAdapter.close();
		
		try {
			dbAdapter.open();
			// A result of 1 means a user row is stored; any other value only dims the button to
			// half opacity, and it stays clickable so the listener can show the login-first
			// dialog.
			state = dbAdapter.isUserExist();
			dbAdapter.close();
			if(state == 1){
			    btnLogOut.setAlpha(1);
			}else{
				btnLogOut.setAlpha(0.5f);	
			}
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
		
		// Checkbox for English Language selection
		cbEng.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The two checkboxes behave as a radio pair: tapping the checked one unchecks it,
				// and the else branch re-checks it, so exactly one language stays selected.
				if (((CheckBox) v).isChecked()) {
					Log.d("cbEng", "checked true");
					cbArab.setChecked(false);
					setLanguage(WSConstants.default_laung);
				} else {
					Log.d("cbEng", "checked false");
					cbEng.setChecked(true);
				}

			}
		});

		// Checkbox for Arabic selection
		cbArab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (((CheckBox) v).isChecked()) {
					Log.d("cbArab", "checked true");
					cbEng.setChecked(false);
					setLanguage(WSConstants.arabic_laung);
				} else {
					Log.d("cbArab", "checked false");
					cbArab.setChecked(true);
				}

			}
		});

		try {
			// Textview for LanguageOnClick
			tvEnglish.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Tapping a label for the language already active only clears the other box;
					// otherwise it applies the language and sets both boxes explicitly.
					if (cbEng.isChecked()) {
						cbArab.setChecked(false);
					} else {
						setLanguage(WSConstants.default_laung);
						cbArab.setChecked(false);
						cbEng.setChecked(true);
					}

				}
			});

			// Textview for ArabicOnClick
			tvArabic.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (cbArab.isChecked()) {
						cbEng.setChecked(false);
					} else {
						setLanguage(WSConstants.arabic_laung);
						cbEng.setChecked(false);
						cbArab.setChecked(true);
					}

				}
			});

			// Location monitoring notification enable/disable setting
			laytLocationMonitor.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// Each tap flips between unregistering and registering in BaseActivity and
						// stores the new state through CAPreferences; the flag is flipped last, so
						// an exception part-way leaves it unchanged.
						if (notifcationState) {
							BaseActivity.unregisterNotification();
							tvLocationMonitor.setText(getString(R.string.off));
							CAPreferences.setNotificationState(getActivity(), WSConstants.state_off_notification);
							notifcationState = false;
						} else {
							BaseActivity.registerNotification();
							tvLocationMonitor.setText(getString(R.string.on));
							CAPreferences.setNotificationState(getActivity(), WSConstants.default_notification);
							notifcationState = true;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			
			// LogOut button; asks the user to log in first when no user is logged in
            btnLogOut.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
                         
						// With a stored user and loaded details a confirmation dialog naming the
						// user opens; when state is 1 but userDetail is null, nothing is shown;
						// any other state shows the login-first message.
						if(state == 1){
							if(userDetail!=null){
			    				
			    				AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
				    		    builder1.setTitle(getString(R.string.title));
				    		    builder1.setMessage(getResources().getString(R.string.loged_as,userDetail.getUpFirstName()+" "+userDetail.getUpLastName()));
				    		    builder1.setCancelable(false);
				    		    builder1.setPositiveButton(getString(R.string.logout),
				    		            new DialogInterface.OnClickListener() {
				    		        public void onClick(DialogInterface dialog, int id) {
				    		        	  // Online, the server logout runs in PostLogOut and its
				    		        	  // onPostExecute does the local clean-up only on success;
				    		        	  // offline, the same clean-up is done here without
				    		        	  // contacting the server.
				    		        	  if (connection.isConnectingToInternet()) {
				    		        	   PostLogOut pl = new PostLogOut();
				    		        	   pl.execute();
													
												} else {
													if(dbAdapter==null){
														dbAdapter = new DBFinalAdapter(getActivity());
													}
													dbAdapter.open();
													// This local boolean shadows the field of the same
													// name; the clean-up continues only when
													// truncateUser reports true.
													boolean state = dbAdapter.truncateUser();
													dbAdapter.close();
													if(state){
														
														// The following steps undo the logged-in state in a
														// fixed order: remove notifications, reset the
														// notification rows "2" and "3" to 0, clear the two
														// Foursquare keys, then leave for MainScreen.
														SetNotifications sn = new SetNotifications(getActivity());
														sn.removeNotification();
														
														if(dbAdapter==null){
															dbAdapter = new DBFinalAdapter(getActivity());
														}
														
														dbAdapter.open();
														dbAdapter.updateNotification(new String[] { "2" },
																0);
														dbAdapter.updateNotification(new String[] { "3" },
																0);
														dbAdapter.close();
														
														preference =getActivity().getSharedPreferences(
																WSConstants.prefname, Context.MODE_PRIVATE);
														Editor editor = preference.edit();
														// Putting null for a key in a SharedPreferences
														// editor removes that key.
														editor.putString(WSConstants.key_foursquare, null);
														editor.putString(WSConstants.FSQ_USERNAME, null);
														editor.commit();
														
														// finish only schedules the activity's end, so
														// getActivity is still usable for building the
														// intent on the next lines.
														getActivity().finish();
														Intent in = new Intent(getActivity(),
																MainScreen.class);
														startActivity(in);
													}
												}
				    		        }
				    		    });
				    		    builder1.setNegativeButton(getString(R.string.cancel),
				    		            new DialogInterface.OnClickListener() {
				    		        public void onClick(DialogInterface dialog, int id) {
				    		             dialog.cancel();
				    		        }
				    		    });

				    		    AlertDialog alert11 = builder1.create();
				    		    alert11.show();
				    		    }
						}else{
							AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
			    		    builder1.setTitle(getString(R.string.title));
			    		    builder1.setMessage(getString(R.string.login_first));
			    		    builder1.setCancelable(false);
			    		    builder1.setPositiveButton(getString(R.string.ok),
			    		            new DialogInterface.OnClickListener() {
			    		        // Empty handler: the button only dismisses the dialog.
			    		        public void onClick(DialogInterface dialog, int id) {
			    		        }
			    		    });
				    		    AlertDialog alert11 = builder1.create();
				    		    alert11.show();
							}
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
			});
			} catch (Exception e) {
			e.printStackTrace();
			}
	}

	// function for changing language in Preference
	private void changeLanguage(String default_laung) {
		try {
			Editor editor = preference.edit();
			editor.putString(WSConstants.lang_pref_key, default_laung);
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// function for setting language
	private void setLanguage(String language) {
		try {
			Log.d("TAG", "setting language");
			// The comparison uses the full locale, so a current locale carrying a country, for
			// example en_US, does not equal new Locale("en"), and the switch still runs.
			Locale locale = new Locale(language);
			Locale systemLocale = getResources().getConfiguration().locale;
			if (systemLocale != null && systemLocale.equals(locale)) {
				Log.d("TAG", "Already correct language set");
			} else {
				// Sets the JVM default and the activity's resource configuration, so strings
				// loaded from here on come from the chosen language.
				Locale.setDefault(locale);
				Configuration config = new Configuration();
				config.locale = locale;
				getActivity()
						.getResources()
						.updateConfiguration(config,
								getActivity().getResources()
										.getDisplayMetrics());
				// Saving happens only on this branch; an unchanged locale writes nothing.
				changeLanguage(language);
				// reload this fragment and the menu in the new language
				try {
					FragmentTransaction fragTransaction = getFragmentManager()
							.beginTransaction();
					// Detaching and attaching in one transaction destroys and recreates this
					// fragment's view, so onCreateView inflates it again with strings in the new
					// locale.
					fragTransaction.detach(this);
					fragTransaction.attach(this);
					fragTransaction.commit();

					FragmentTransaction t = getFragmentManager()
							.beginTransaction();
					// A new menu fragment replaces the current one so that its labels also reload
					// in the new language.
					Fragment mFrag = new MenuListFragment();
					t.replace(R.id.menu_frame, mFrag);
					t.commit();

					// refresh header texts in the current language
					BaseActivity.tvHeaderTitle.setText(getResources()
							.getString(R.string.Settings));
					// The header views are static fields on BaseActivity and are not rebuilt by
					// the transactions above, so their text is reset here.
					BaseActivity.tvSignIn.setText(getResources().getString(
							R.string.login));
					Log.d("TAG", "Language set");
				} catch (Exception e) {
					e.printStackTrace();

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// Calling Logout web service
	private class PostLogOut extends AsyncTask<String, Void, GetPostStatus> {
		/**
		 * Log tag used by every message in this task.
		 */
		private static final String TAG = "PostFetcher";
		private ProgressDialog progressDialog;
		private GetPostStatus getStmt;
		/**
		 * Stays null if building the JSON fails; item.toString then throws inside the outer try,
		 * and the task returns null.
		 */
		private JSONStringer item = null;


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
		protected GetPostStatus doInBackground(String... params) {
			try {
				HttpClient client = new DefaultHttpClient();
				HttpPost post = new HttpPost(
						"https://api.example/ShopAPI/CustomerAPI/logout/");
				// add headers
				post.setHeader("Accept", "application/json");
				post.setHeader("Content-type", "application/json");

				try {
					// Request body is a single JSON object holding the stored user's AuthToken and
					// CustomerIdentifier.
					item = new JSONStringer().object()
							.key("AuthToken")
							.value(userDetail.getUpToken())
							.key("CustomerIdentifier")
							.value(userDetail.getUpCustomerIdentifier())
									.endObject();

					Log.d("SubmitBooking", "Logout request prepared");
				} catch (JSONException e) {
					e.printStackTrace();
				}

				try {
					StringEntity postentity = new StringEntity(
							item.toString());
					post.setEntity(postentity);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				HttpResponse response = client.execute(post);
				StatusLine status = response.getStatusLine();

				// If the server is returning a success HTTP response
				if (status.getStatusCode() == 200) {
					HttpEntity entity = response.getEntity();
					InputStream content = entity.getContent();
					try {
						Reader reader = new InputStreamReader(content);
						GsonBuilder gsonBuilder = new GsonBuilder();
						Gson gson = gsonBuilder.create();
						getStmt = gson.fromJson(reader,
								GetPostStatus.class);
						content.close();
					} catch (Exception ex) {
						Log.e(TAG,
								"Failed to parse JSON due to: " + ex);
					}
				} else {
					Log.e(TAG,
							"Server responded with status code: "
									+ status.getStatusCode());
				}
			} catch (Exception ex) {
				Log.e(TAG,
						"Failed to send HTTP POST request due to: " + ex);
			}

			// A null return tells onPostExecute that no answer arrived.
			return getStmt;

		}

		@Override
		protected void onPostExecute(GetPostStatus result) {
			try {
				// Dismissed first so the spinner closes on every outcome, including the error
				// branches below.
				progressDialog.dismiss();
				if (result == null) {
					Log.d(TAG, "No value fetched ");
					CustomDialog cd = new CustomDialog(getActivity(), getString(R.string.title),"Could not submit your request");
					cd.showMessage();
				} else {
					try {
						// Status "0" from the server means the logout succeeded and runs the same
						// local clean-up as the offline path; any other status shows the server's
						// StatusDescription.
						if (result.Status.equals("0")) {
								if(dbAdapter==null){
									dbAdapter = new DBFinalAdapter(getActivity());
								}
								dbAdapter.open();
								// Shadows the fragment's state field; a false result skips all
								// further clean-up and keeps the activity open.
								boolean state = dbAdapter.truncateUser();
								dbAdapter.close();
								if(state){
									
									SetNotifications sn = new SetNotifications(getActivity());
									sn.removeNotification();
									
								if(dbAdapter==null){
									dbAdapter = new DBFinalAdapter(getActivity());
								}
								
								dbAdapter.open();
								dbAdapter.updateNotification(new String[] { "2" },
										0);
								dbAdapter.updateNotification(new String[] { "3" },
										0);
								dbAdapter.close();
								
								preference =getActivity().getSharedPreferences(
										WSConstants.prefname, Context.MODE_PRIVATE);
								Editor editor = preference.edit();
								editor.putString(WSConstants.key_foursquare, null);
								editor.putString(WSConstants.FSQ_USERNAME, null);
								editor.commit();
								
									getActivity().finish();
									Intent in = new Intent(getActivity(),
											MainScreen.class);
									startActivity(in);
								}
						} else {
							CustomDialog cd = new CustomDialog(getActivity(), getString(R.string.title),result.StatusDescription);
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
