/*
 * Runs the app's startup sync and then opens the next screen. loadScreen measures the display,
 * reads the stored update timestamps and the saved user, and starts a chain of AsyncTasks in which
 * each task's onPostExecute chooses and launches the next step. With a saved user the chain first
 * refreshes the profile (FetchUserDetail, falling back to PostLogin); then FetchUpdates asks which
 * sections changed, and looping runs one section fetch at a time until none are left.
 * insertUpdates then stores the new timestamps and skipStartActivity navigates. All tasks share
 * the outer fields (results, updateKey, insertUpdateKeyList, sDate, screenRatio), so loadScreen
 * must run before anything else, and an offline step ends in checkandSkip.
 */
package com.lanvilor.clubapparel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;

import com.lanvilor.clubapparel.properties.UserProperties;
import com.lanvilor.clubapparel.properties.WSConstants;
import com.lanvilor.clubapparel.sqlitehelper.DBAdapter;
import com.lanvilor.clubapparel.sqlitehelper.DBFAdapter;
import com.lanvilor.clubapparel.sqlitehelper.DBFinalAdapter;
import com.lanvilor.clubapparel.sqlitehelper.DBSubAdapter;
import com.lanvilor.clubapparel.utils.CAPreferences;
import com.lanvilor.clubapparel.utils.ConnectionDetector;
import com.lanvilor.clubapparel.ws.GetAbout;
import com.lanvilor.clubapparel.ws.GetBranch;
import com.lanvilor.clubapparel.ws.GetBrands;
import com.lanvilor.clubapparel.ws.GetCategory;
import com.lanvilor.clubapparel.ws.GetFAQ;
import com.lanvilor.clubapparel.ws.GetNews;
import com.lanvilor.clubapparel.ws.GetNotofication;
import com.lanvilor.clubapparel.ws.GetPromo;
import com.lanvilor.clubapparel.ws.GetRegion;
import com.lanvilor.clubapparel.ws.GetScrollBanner;
import com.lanvilor.clubapparel.ws.GetUpdates;
import com.lanvilor.clubapparel.ws.GetUserDetail;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONStringer;

/**
 * The context passed in is cast to Activity for display metrics, finish and dialogs, so it must be
 * an Activity; a plain Context makes loadScreen fall back to cached screen sizes and the
 * navigation steps fail inside their catch blocks.
 */
public class InitialLoading {
	private Context context;
	/**
	 * Holds the thread that skipStartActivity starts when the device is offline, so navigation
	 * happens after a short pause off the UI thread.
	 */
	private Thread mSplashThread;
	/**
	 * When value equals 1, checkandSkip does nothing at all, so an offline or failed step neither
	 * opens the next screen nor shows the network dialog; any other value enables both outcomes.
	 */
	private int value;

	/**
	 * Preference key for the first-run flag. insertUpdates writes "no" after a complete sync; an
	 * empty value (never written) or "yes" makes checkandSkip treat the start as a first run and
	 * block with the dialog.
	 */
	private String prefKey = "isFirstTime";
	private SharedPreferences preference;

	/**
	 * Results of the section fetches. Each is assigned in a task's doInBackground as a one-element
	 * list that wraps the parsed response, and it is read in the same task's onPostExecute; a
	 * failed request leaves it as it was, null if it was never set.
	 */
	private List<GetRegion> posts;
	private List<GetCategory> category;
	private List<GetBrands> brands;
	private List<GetPromo> promotions;
	private List<GetBranch> branch;
	private List<GetNews> news;
	private List<GetScrollBanner> scrollBanner;
	private List<GetFAQ> faq;
	private List<GetNotofication> notification;
	/**
	 * company and update hold single parsed objects rather than lists; update.list is consumed by
	 * looping, which removes each section name as the fetch for it starts.
	 */
	private GetAbout company;
	private GetUpdates update;

	/**
	 * Database helpers are created lazily on first use and opened and closed around each read or
	 * write, so none of them stays open between tasks.
	 */
	private DBAdapter dbAdapter;
	private DBFAdapter dbfAdapter;
	private DBFinalAdapter finalAdapter;
	private DBSubAdapter dbsAdapter;

	/**
	 * Asked before every network step; an offline answer sends control to checkandSkip instead of
	 * starting the next task.
	 */
	private ConnectionDetector isConnected;
	/**
	 * Saved user read in loadScreen; its token, identifier, mobile and password feed
	 * FetchUserDetail and PostLogin. skipStartActivity reads the user again to pick the next
	 * screen.
	 */
	private UserProperties userDetailProp;

	/**
	 * Rows returned by DBFAdapter.getAllUpdates in loadScreen; getDate searches them for the
	 * stored timestamp of each section.
	 */
	private ArrayList<HashMap<String, String>> updateKey;
	/**
	 * One map per section fetched in this run, with keys update_Key and update_Modifieddate;
	 * insertUpdates writes them all at the end. It is created in loadScreen, so no task may run
	 * before that call.
	 */
	private ArrayList<HashMap<String, String>> insertUpdateKeyList;
	/**
	 * Size of updateKey taken at load time. When it is 0, every section request sends initialDate
	 * instead of a value from getDate.
	 */
	private int updateKeyLength = 0;
	private String initialDate = "0000-00-00 00:00:00";
	/**
	 * Formatter shared by the fetch tasks to turn each parsed modified date back into yyyy-MM-dd
	 * HH:mm:ss text for storage; it exists only after loadScreen has run.
	 */
	private SimpleDateFormat sDate;
	/**
	 * Sent as the ratio field of the scroll banner request; loadScreen sets it from the screen
	 * width before any task starts.
	 */
	private float screenRatio;

	/**
	 * Only stores the arguments and opens the shared preferences file in mode 0; no work starts
	 * until loadScreen is called.
	 */
	public InitialLoading(Context context, int value) {
		this.context = context;
		this.value = value;
		preference = this.context.getSharedPreferences(
				WSConstants.prefname, 0);
	}

	/**
	 * Entry point of the chain. Call it on the UI thread, because it may start AsyncTasks or show
	 * a dialog; it returns at once and the rest happens in task callbacks.
	 */
	public void loadScreen() {
		isConnected = new ConnectionDetector(context);
		sDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
		// A fresh list per call, so timestamps queued by an earlier run are not written again by
		// this one.
		insertUpdateKeyList = new ArrayList<HashMap<String, String>>();

		int height = -1;
		int width = -1;
		// Reads the live metrics and caches them in preferences. If the context is not an Activity
		// or the call fails, the catch uses the cached width and height, or -1 for each when none
		// was ever stored.
		try {
			DisplayMetrics displaymetrics = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay()
					.getMetrics(displaymetrics);
			height = displaymetrics.heightPixels;
			width = displaymetrics.widthPixels;
			SharedPreferences.Editor editor = preference.edit();
			editor.putInt(WSConstants.screen_width, width);
			editor.putInt(WSConstants.screen_height, height);
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
			height = preference.getInt(WSConstants.screen_height, -1);
			width = preference.getInt(WSConstants.screen_width, -1);
		}
		// Both dimensions must be positive. With the -1 fallback nothing else happens: no task
		// starts, no dialog appears and no navigation takes place.
		if (width != 0 && width > 0 && height != 0 && height > 0
				) {
			// Example: a width of 480 gives a ratio of 1.75; a width of 720 gives 1.18, and a
			// width of exactly 600 also reaches 1.18 through the last branch.
			if(width<600) {
				screenRatio=1.75f;
			}else if(width>600) {
				screenRatio=1.18f;
			}else{
				screenRatio=1.18f;
			}
			Log.d("screenRatio", " "+screenRatio+" "+width+height);

			// Only SQLException is caught here; on one, the stack trace is printed and no task,
			// dialog or navigation follows.
			try {
				if (dbfAdapter == null) {
					dbfAdapter = new DBFAdapter(context);
				}
				dbfAdapter.createDatabase();
				dbfAdapter.open();
				// The update rows are read once here and reused by every later getDate call in the
				// chain; the adapter is closed right away and reopened by the tasks that write to
				// it.
				updateKey = dbfAdapter.getAllUpdates();
				updateKeyLength = updateKey.size();
				dbfAdapter.close();

				if (finalAdapter == null) {
					finalAdapter = new DBFinalAdapter(context);
				}
				finalAdapter.open();
				// A null result means no user is stored, which selects the anonymous path below.
				userDetailProp = finalAdapter.getUserDetail();
				finalAdapter.close();

				// With a stored user and a network, the profile is refreshed first and
				// FetchUserDetail then continues to FetchUpdates; without a user, the update check
				// starts directly. Offline, either path goes to checkandSkip.
				if (userDetailProp != null) {
					if (isConnected.isConnectingToInternet()) {
						FetchUserDetail fetcher = new FetchUserDetail();
						fetcher.execute(userDetailProp.getUpToken(),
								userDetailProp.getUpCustomerIdentifier());
					} else {
						checkandSkip();
					}
				} else {
					if (isConnected.isConnectingToInternet()) {
						FetchUpdates fetcher = new FetchUpdates();
						fetcher.execute(getDate("last_update"));
					} else {
						checkandSkip();
					}
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Exit used whenever the chain cannot continue online. With value 1 it does nothing. Otherwise
	 * a stored flag other than empty or "yes" opens the next screen with cached data, and a
	 * missing flag shows a dialog whose only button finishes the Activity.
	 */
	private void checkandSkip() {
		if (value != 1) {
			// The flag becomes "no" only after insertUpdates has run once, so a device that has
			// never completed a sync and is offline lands in the dialog branch below;
			// checkIsFirstTime is called twice and logs each time.
			if (!checkIsFirstTime().equals("") && !checkIsFirstTime().equals("yes")) {
				skipStartActivity();
			} else {
				// Nothing has been stored yet, so the app cannot start without a network
				Log.d("This is", "First time");
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle(context.getString(R.string.title));
				builder.setMessage(context
						.getString(R.string.network_unavailable));
				// Not cancelable, so back presses and outside taps cannot dismiss it; the only way
				// out is OK, which closes the Activity.
				builder.setCancelable(false);
				builder.setPositiveButton(context.getString(R.string.ok),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								((Activity) context).finish();
							}
						});
				AlertDialog alert = builder.create();
				alert.show();
			}
		}
	}

	/**
	 * Returns the stored flag, or an empty string when the key has never been written.
	 */
	private String checkIsFirstTime() {
		Log.d("This is", "First time " + preference.getString(prefKey, ""));
		return preference.getString(prefKey, "");
	}

	/**
	 * Asks the server which sections changed since the stored timestamps. The parsed answer goes
	 * into the shared update field, and onPostExecute either hands it to looping or ends in
	 * checkandSkip.
	 */
	private class FetchUpdates extends AsyncTask<String, Void, String> {
		private final static String TAG = "PostFetcher";

		@Override
		protected String doInBackground(String... params) {
			DefaultHttpClient client;
			try {
				// Create our post to send to the server.
				client = new DefaultHttpClient();
				// Form-encoded POST: ServiceType selects the service, and one field per section
				// carries that section's stored timestamp from getDate, or getDate's default
				// literal when none is stored.
				HttpPost post = new HttpPost(WSConstants.serverURL);
				// The 2 is only an initial capacity; the list grows to hold the eleven pairs added
				// below.
				List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(
						2);
				nameValuePair.add(new BasicNameValuePair("ServiceType",
						"get_updates"));
				nameValuePair.add(new BasicNameValuePair("branch",
						getDate("branch")));
				nameValuePair.add(new BasicNameValuePair("brand",
						getDate("brand")));
				nameValuePair.add(new BasicNameValuePair("category",
						getDate("category")));
				nameValuePair.add(new BasicNameValuePair("company",
						getDate("company")));
				nameValuePair.add(new BasicNameValuePair("faq", getDate("faq")));
				nameValuePair
						.add(new BasicNameValuePair("news", getDate("news")));
				nameValuePair.add(new BasicNameValuePair("notification",
						getDate("notification")));
				nameValuePair.add(new BasicNameValuePair("promotion",
						getDate("promotion")));
				nameValuePair.add(new BasicNameValuePair("region",
						getDate("region")));
				nameValuePair.add(new BasicNameValuePair("scrollbanner",
						getDate("scrollbanner")));

				try {
					post.setEntity(new UrlEncodedFormEntity(nameValuePair));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				// Execute the post.
				HttpResponse response = client.execute(post);
				StatusLine statusLine = response.getStatusLine();
				// Only HTTP 200 is parsed. Any other status, or any exception, leaves update as it
				// was, and onPostExecute reads a null value as no data.
				if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
					HttpEntity entity = response.getEntity();
					InputStream content = entity.getContent();
					try {
						// Read the server response and attempt to parse it as
						// JSON
						Reader reader = new InputStreamReader(content);

						GsonBuilder gsonBuilder = new GsonBuilder();
						gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
						Gson gson = gsonBuilder.create();
						// Gson maps the JSON object onto GetUpdates, reading date fields with the
						// pattern set just above; a malformed body throws and is logged by the
						// catch below.
						update = gson.fromJson(reader, GetUpdates.class);

						// Make sure you close all streams.
						content.close();
					} catch (Exception ex) {
						Log.e(TAG, "Failed to parse JSON due to: " + ex);
						failedLoadingPosts();
					}
				} else {
					Log.e(TAG, "Server responded with status code: "
							+ statusLine.getStatusCode());
					failedLoadingPosts();
				}
			} catch (Exception ex) {
				Log.e(TAG, "Failed to send HTTP POST request due to: " + ex);
				failedLoadingPosts();
			}
			// Results travel through the update field, not through the return value; onPostExecute
			// reads that field after doInBackground has finished.
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				// Three outcomes: no response goes to checkandSkip; a response with a section list
				// queues the new last_update time and starts looping; a response without a list
				// goes to checkandSkip, so no timestamps are written in that run.
				if (update == null) {
					Log.d(TAG, "No value fetched ");
					checkandSkip();
				} else if (update.list != null) {
					SimpleDateFormat sDate = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
					HashMap<String, String> hm = new HashMap<String, String>();
					// The last_update entry is only queued here; it reaches the database together
					// with the section timestamps when insertUpdates runs at the end of the chain.
					// If update.list is empty, looping calls insertUpdates at once.
					hm.put("update_Key", "last_update");
                    hm.put("update_Modifieddate",sDate.format(update.modifiedDate));
					insertUpdateKeyList.add(hm);
					looping();
				} else {
					checkandSkip();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Refreshes the saved user's profile using the stored token and customer identifier sent as a
	 * JSON body. On a status of "0" it saves the profile and moves to FetchUpdates; on a null
	 * result or any other status it falls back to PostLogin.
	 */
	private class FetchUserDetail extends
			AsyncTask<String, Void, GetUserDetail> {
		private final static String TAG = "FetchUserDetail";
		private JSONStringer item = null;
		private GetUserDetail getUserDetail;

		@Override
		protected GetUserDetail doInBackground(String... params) {
			DefaultHttpClient client;
			try {
				// Create our post to send to the server.
				client = new DefaultHttpClient();
				// A JSON request, unlike the form-encoded section requests: both headers declare
				// JSON and the body is built with JSONStringer.
				HttpPost post = new HttpPost("https://customers.example/StoreAPI/CustomerAPI/get_customer/");
				post.setHeader("Accept", "application/json");
				post.setHeader("Content-type", "application/json");

				try {
					// Produces an object with AuthToken set to params[0] and CustomerIdentifier
					// set to params[1], in that order; loadScreen passes the saved token and
					// identifier.
					item = new JSONStringer().object()
							.key("AuthToken")
							.value(params[0])
							.key("CustomerIdentifier")
							.value(params[1])
                            .endObject();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				try {
					StringEntity postentity = new StringEntity(item.toString());
					post.setEntity(postentity);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				// Execute the post.
				HttpResponse response = client.execute(post);
				StatusLine statusLine = response.getStatusLine();
				if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
					HttpEntity entity = response.getEntity();
					InputStream content = entity.getContent();
					try {
						// Read the server response and attempt to parse it as
						// JSON
						Reader reader = new InputStreamReader(content);

						GsonBuilder gsonBuilder = new GsonBuilder();
						gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
						Gson gson = gsonBuilder.create();
						getUserDetail = gson
								.fromJson(reader, GetUserDetail.class);

						// Make sure you close all streams.
						content.close();
					} catch (Exception ex) {
						Log.e(TAG, "Failed to parse JSON due to: " + ex);
					}
				} else {
					Log.e(TAG, "Server responded with status code: "
							+ statusLine.getStatusCode());
				}
			} catch (Exception ex) {
				Log.e(TAG, "Failed to send HTTP POST request due to: " + ex);
			}
			// Null after any failure: a network error, a non-200 status or an unparsable body all
			// leave getUserDetail unset.
			return getUserDetail;
		}

		@Override
		protected void onPostExecute(GetUserDetail result) {
			try {
			    Log.d("fetched", "FetchUserDetail");
				// A null result means the token call failed, so when online a login with the saved
				// mobile and password is tried next.
				if (result == null) {
					Log.d(TAG, "No value fetched ");
					if (isConnected.isConnectingToInternet()) {
						PostLogin fetcher = new PostLogin();
						fetcher.execute(userDetailProp.getUpMobile(),
								userDetailProp.getUpPassword());
					} else {
						checkandSkip();
					}
				} else {
					try {
                        // Only status "0" is taken as a valid profile; every other status falls
                        // through to PostLogin. A null Status throws inside this try and is caught
                        // below, and then no further task is started.
                        if(result.Status.equals("0")) {
						if (finalAdapter == null) {
							finalAdapter = new DBFinalAdapter(context);
						}
						finalAdapter.open();
						// Saves the fresh profile, then passes the new result, the profile read at
						// load and the context to CheckForNotification before the update check
						// begins.
						finalAdapter.saveUserDetailW_OPin(result);
						finalAdapter.close();
                            CheckForNotification.checkforNotificationUpdate(result, userDetailProp, context);
						if (isConnected.isConnectingToInternet()) {
							FetchUpdates fetcher = new FetchUpdates();
							fetcher.execute(getDate("last_update"));
						} else {
							checkandSkip();
						}
					}else{
                            if (isConnected.isConnectingToInternet()) {
                                    PostLogin fetcher = new PostLogin();
                                    fetcher.execute(userDetailProp.getUpMobile(),
                                                    userDetailProp.getUpPassword());
                                } else {
                                    checkandSkip();
                                }}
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
	 * Logs in again with the saved mobile and password after the token refresh did not succeed.
	 * Every status branch continues to FetchUpdates when online, so the section sync runs whatever
	 * the login outcome.
	 */
	private class PostLogin extends AsyncTask<String, Void, GetUserDetail> {
		private final static String TAG = "PostLogin";
		private JSONStringer item = null;
		private GetUserDetail getLogin;

		@Override
		protected GetUserDetail doInBackground(String... params) {
			DefaultHttpClient client;
			try {
				// Create our post to send to the server.
				client = new DefaultHttpClient();
				HttpPost post = new HttpPost("https://customers.example/StoreAPI/CustomerAPI/authenticate/");
				post.setHeader("Accept", "application/json");
				post.setHeader("Content-type", "application/json");

				try {
					// Body is an object with PhoneNumber set to params[0] and Password set to
					// params[1], both taken from the saved user by FetchUserDetail.
					item = new JSONStringer().object()
							.key("PhoneNumber")
							.value(params[0])
							.key("Password")
							.value(params[1])
                            .endObject();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				try {
					StringEntity postentity = new StringEntity(item.toString());
					post.setEntity(postentity);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				// Execute the post.
				HttpResponse response = client.execute(post);
				StatusLine statusLine = response.getStatusLine();
				if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
					HttpEntity entity = response.getEntity();
					InputStream content = entity.getContent();
					try {
						// Read the server response and attempt to parse it as
						// JSON
						Reader reader = new InputStreamReader(content);

						GsonBuilder gsonBuilder = new GsonBuilder();
						gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
						Gson gson = gsonBuilder.create();
						getLogin = gson.fromJson(reader, GetUserDetail.class);

						// Make sure you close all streams.
						content.close();
					} catch (Exception ex) {
						Log.e(TAG, "Failed to parse JSON due to: " + ex);
					}
				} else {
					Log.e(TAG, "Server responded with status code: "
							+ statusLine.getStatusCode());
				}
			} catch (Exception ex) {
				Log.e(TAG, "Failed to send HTTP POST request due to: " + ex);
			}
			// Null when the request or the parsing failed, in the same way as FetchUserDetail.
			return getLogin;
		}

		@Override
		protected void onCancelled(GetUserDetail result) {
			super.onCancelled(result);
		}

		@Override
		protected void onPostExecute(GetUserDetail result) {
			try {
				Log.d("fetched", "PostLogin");
				// Every branch below ends the same way, FetchUpdates when online and checkandSkip
				// when offline; only the database step before it differs.
				if (result == null) {
					Log.d(TAG, "No value fetched ");
					if (isConnected.isConnectingToInternet()) {
						FetchUpdates fetcher = new FetchUpdates();
						fetcher.execute(getDate("last_update"));
					} else {
						checkandSkip();
					}
				} else {
					try {
						// Status "0": the returned profile is saved through saveUserDetail with a
						// null second argument.
						if (result.Status.equals("0")) {
							if (finalAdapter == null) {
								finalAdapter = new DBFinalAdapter(context);
							}
							finalAdapter.open();
							finalAdapter.saveUserDetail(result, null);
							finalAdapter.close();
							if (isConnected.isConnectingToInternet()) {
								FetchUpdates fetcher = new FetchUpdates();
								fetcher.execute(getDate("last_update"));
							} else {
								checkandSkip();
							}
						} else if (result.Status.equals("5")) {
							if (finalAdapter == null) {
								finalAdapter = new DBFinalAdapter(context);
							}
							finalAdapter.open();
							finalAdapter.truncateUser();
							finalAdapter.close();
							if (isConnected.isConnectingToInternet()) {
								FetchUpdates fetcher = new FetchUpdates();
								fetcher.execute(getDate("last_update"));
							} else {
								checkandSkip();
							}
						} else {
							if (isConnected.isConnectingToInternet()) {
								FetchUpdates fetcher = new FetchUpdates();
								fetcher.execute(getDate("last_update"));
							} else {
								checkandSkip();
							}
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
	 * Starts at most one section fetch per call. It scans update.list, and on the first known name
	 * removes it and starts the matching task, whose onPostExecute calls looping again. The list
	 * shrinks by one each round, so the section tasks run one after another; when it is empty,
	 * insertUpdates finishes the run.
	 */
	private void looping() {
		try {
			// Example: a list of brand and faq starts FetchBrands and leaves faq; when that ends,
			// FetchFAQ runs and leaves an empty list; the next call then reaches insertUpdates.
			int values = update.list.size();
			if (values != 0) {
				// The scan moves past an index only when the name matches none of the ten
				// sections; such a name calls checkandSkip, stays in the list and is met again on
				// every later pass.
				for (int i = 0; i < values; i++) {
					try {
						if (update.list.get(i).equals("region")) {
							if (isConnected.isConnectingToInternet()) {
								// Removed before the task starts, so that the next looping call,
								// made from that task's onPostExecute, does not pick the same
								// section again.
								update.list.remove(i);
								FetchRegions fb = new FetchRegions();
								fb.execute();
							} else {
								// Offline: the section stays in the list, checkandSkip handles the
								// exit, and the break stops the scan so no other section starts.
								checkandSkip();
							}
							break;
						} else if (update.list.get(i).equals("category")) {
							if (isConnected.isConnectingToInternet()) {
								update.list.remove(i);
								FetchCategory fb = new FetchCategory();
								fb.execute();
							} else {
								checkandSkip();
							}
							break;
						} else if (update.list.get(i).equals("brand")) {
							if (isConnected.isConnectingToInternet()) {
								update.list.remove(i);
								FetchBrands fb = new FetchBrands();
								fb.execute();
							} else {
								checkandSkip();
							}
							break;
						} else if (update.list.get(i).equals("branch")) {
							if (isConnected.isConnectingToInternet()) {
								update.list.remove(i);
								FetchBranch fb = new FetchBranch();
								fb.execute();
							} else {
								checkandSkip();
							}
							break;
						} else if (update.list.get(i).equals("news")) {
							if (isConnected.isConnectingToInternet()) {
								update.list.remove(i);
								FetchNews fb = new FetchNews();
								fb.execute();
							} else {
								checkandSkip();
							}
							break;
						} else if (update.list.get(i).equals("notification")) {
							if (isConnected.isConnectingToInternet()) {
								update.list.remove(i);
								FetchNotifcation fb = new FetchNotifcation();
								fb.execute();
							} else {
								checkandSkip();
							}
							break;
						} else if (update.list.get(i).equals("promotion")) {
							if (isConnected.isConnectingToInternet()) {
								update.list.remove(i);
								FetchPromo fb = new FetchPromo();
								fb.execute();
							} else {
								checkandSkip();
							}
							break;
						} else if (update.list.get(i).equals("scrollbanner")) {
							if (isConnected.isConnectingToInternet()) {
								update.list.remove(i);
								FetchScrollBanner fb = new FetchScrollBanner();
								fb.execute();
							} else {
								checkandSkip();
							}
							break;
						} else if (update.list.get(i).equals("faq")) {
							if (isConnected.isConnectingToInternet()) {
								update.list.remove(i);
								FetchFAQ fb = new FetchFAQ();
								fb.execute();
							} else {
								checkandSkip();
							}
							break;
						} else if (update.list.get(i).equals("company")) {
							if (isConnected.isConnectingToInternet()) {
								update.list.remove(i);
								FetchAboutCompany fb = new FetchAboutCompany();
								fb.execute();
							} else {
								checkandSkip();
							}
							break;
						} else {
							checkandSkip();
						}
					} catch (Exception e) {
						// Any exception while matching or starting a task ends the scan through
						// checkandSkip.
						e.printStackTrace();
						checkandSkip();
						break;
					}
				}
			} else {
				// An empty list means every changed section has been handled, or none changed, so
				// the collected timestamps are stored now.
				insertUpdates();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Looks up a section's stored timestamp: the first map in updateKey that has key among its own
	 * keys supplies the value. When none matches, or updateKey is null and the resulting exception
	 * is caught, the default literal below is returned.
	 */
	private String getDate(String key) {
		String date = "0000-00-00-00 00:00:00";
		try {
			for (int i = 0; i < updateKey.size(); i++) {
				if (updateKey.get(i).containsKey(key)) {
					date = updateKey.get(i).get(key);
					// Stops at the first match, so when two rows carry the same key the earlier
					// row wins.
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.d("Date", date);
		return date;
	}

	/**
	 * Fetches regions with the get_region service, stores them through DBAdapter, queues the
	 * region timestamp and returns control to looping.
	 */
	private class FetchRegions extends AsyncTask<Void, Void, String> {
		private final static String TAG = "FetchRegions";
		@Override
		protected String doInBackground(Void... params) {

			DefaultHttpClient client;
			try {
				// Create our post to send to the server.
				client = new DefaultHttpClient();
				HttpPost post = new HttpPost(WSConstants.serverURL);
				List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(
						2);
				nameValuePair.add(new BasicNameValuePair("ServiceType",
						"get_region"));
                // With stored update rows at load, modified carries the region timestamp from
                // getDate; with none, it carries initialDate.
                if (updateKey != null
                        && updateKeyLength != 0) {
					nameValuePair.add(new BasicNameValuePair("modified",
							getDate("region")));
				} else {
					nameValuePair.add(new BasicNameValuePair("modified",
							initialDate));
				}

				try {
					post.setEntity(new UrlEncodedFormEntity(nameValuePair));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				// Execute the post.
				HttpResponse response = client.execute(post);
				StatusLine statusLine = response.getStatusLine();
				if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
					HttpEntity entity = response.getEntity();
					InputStream content = entity.getContent();
					try {
						// Read the server response and attempt to parse it as
						// JSON
						Reader reader = new InputStreamReader(content);

						GsonBuilder gsonBuilder = new GsonBuilder();
						gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
						Gson gson = gsonBuilder.create();
						// The response is one JSON object; Arrays.asList wraps it in a one-element
						// list, and the code below reads only element 0 and passes the list to the
						// insert call.
						posts = Arrays.asList(gson
								.fromJson(reader, GetRegion.class));

						// Make sure you close all streams.
						content.close();
					} catch (Exception ex) {
						Log.e(TAG, "Failed to parse JSON due to: " + ex);
						failedLoadingPosts();
					}
				} else {
					Log.e(TAG, "Server responded with status code: "
							+ statusLine.getStatusCode());
					failedLoadingPosts();
				}
			} catch (Exception ex) {
				Log.e(TAG, "Failed to send HTTP POST request due to: " + ex);
				failedLoadingPosts();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
            Log.d("fetched", "FetchRegions");
				// A failed fetch skips the section: looping moves on without a region timestamp
				// being queued, and insertUpdates can still run at the end.
				if (posts == null) {
					Log.d(TAG, "No value fetched ");
					looping();
				} else {
					// Rows are written only when the response has content, but the timestamp is
					// queued either way, so an empty answer still moves the stored date forward.
					if (posts.get(0).content != null
							&& posts.get(0).content.size() != 0) {
						if (dbAdapter == null) {
							dbAdapter = new DBAdapter(context);
						}
						dbAdapter.open();
						dbAdapter.insertRegion(posts);
						dbAdapter.close();
                        // After new regions are stored, the geofence availability preference is
                        // set to WSConstants.geofencedefault.
                        CAPreferences.setGeofenceAvailable(context, WSConstants.geofencedefault);
					}
					HashMap<String, String> hm = new HashMap<String, String>();
					hm.put(
							"update_Key",
							"region");
					hm.put(
							"update_Modifieddate",
							sDate.format(posts.get(0).modifieDate));
					insertUpdateKeyList.add(hm);
					looping();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same sequence for categories: a get_category request, DBAdapter.insertCategory when content
	 * is present, then a queued category timestamp and the next looping call.
	 */
	private class FetchCategory extends AsyncTask<Void, Void, String> {
		private final static String TAG = "FetchCategory";
		@Override
		protected String doInBackground(Void... params) {

			DefaultHttpClient client;
			try {
				// Create our post to send to the server.
				client = new DefaultHttpClient();
				HttpPost post = new HttpPost(WSConstants.serverURL);
				List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(
						2);
				nameValuePair.add(new BasicNameValuePair("ServiceType",
						"get_category"));
                // getDate is used only when update rows existed at load; updateKeyLength is that
                // load-time count, not a live one.
                if (updateKey != null
                        && updateKeyLength != 0) {
					nameValuePair.add(new BasicNameValuePair("modified",
							getDate("category")));
				} else {
					nameValuePair.add(new BasicNameValuePair("modified",
							initialDate));
				}

				try {
					post.setEntity(new UrlEncodedFormEntity(nameValuePair));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				// Execute the post.
				HttpResponse response = client.execute(post);
				StatusLine statusLine = response.getStatusLine();
				if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
					HttpEntity entity = response.getEntity();
					InputStream content = entity.getContent();
					try {
						// Read the server response and attempt to parse it as
						// JSON
						Reader reader = new InputStreamReader(content);

						GsonBuilder gsonBuilder = new GsonBuilder();
						gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
						Gson gson = gsonBuilder.create();
						category = Arrays.asList(gson.fromJson(reader,
								GetCategory.class));

						// Make sure you close all streams.
						content.close();
					} catch (Exception ex) {
						Log.e(TAG, "Failed to parse JSON due to: " + ex);
						failedLoadingPosts();
					}
				} else {
					Log.e(TAG, "Server responded with status code: "
							+ statusLine.getStatusCode());
					failedLoadingPosts();
				}
			} catch (Exception ex) {
				Log.e(TAG, "Failed to send HTTP POST request due to: " + ex);
				failedLoadingPosts();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
                Log.d("fetched", "FetchCategory");
				// Null means the request, the status or the parse failed, and the section is then
				// skipped without a timestamp.
				if (category == null) {
					Log.d(TAG, "No value fetched ");
					looping();
				} else {
					if (category.get(0).content != null
							&& category.get(0).content.size() != 0) {
						if (dbAdapter == null) {
							dbAdapter = new DBAdapter(context);
						}
						dbAdapter.open();
						dbAdapter.insertCategory(category);
						dbAdapter.close();
					}
					HashMap<String, String> hm = new HashMap<String, String>();
					hm.put(
							"update_Key",
							"category");
					hm.put(
							"update_Modifieddate",
							sDate.format(category.get(0).modifieDate));
					insertUpdateKeyList.add(hm);
					looping();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Brands use the get_brand_initial service. Unlike the other sections, every exception from
	 * the insert is caught and only logged, so the brand timestamp is queued even when the write
	 * fails.
	 */
	private class FetchBrands extends AsyncTask<Void, Void, String> {
		private final static String TAG = "FetchBrands";
		@Override
		protected String doInBackground(Void... params) {

			DefaultHttpClient client;
			try {
				// Create our post to send to the server.
				client = new DefaultHttpClient();
				HttpPost post = new HttpPost(WSConstants.serverURL);
				List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(
						2);
				nameValuePair.add(new BasicNameValuePair("ServiceType",
						"get_brand_initial"));
				if (updateKey != null
						&& updateKeyLength != 0) {
					nameValuePair.add(new BasicNameValuePair("modified",
							getDate("brand")));
				} else {
					nameValuePair.add(new BasicNameValuePair("modified",
							initialDate));
				}

				try {
					post.setEntity(new UrlEncodedFormEntity(nameValuePair));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				// Execute the post.
				HttpResponse response = client.execute(post);
				StatusLine statusLine = response.getStatusLine();
				if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
					HttpEntity entity = response.getEntity();
					InputStream content = entity.getContent();
					try {
						// Read the server response and attempt to parse it as
						// JSON
						Reader reader = new InputStreamReader(content);

						GsonBuilder gsonBuilder = new GsonBuilder();
						gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
						Gson gson = gsonBuilder.create();
						brands = Arrays.asList(gson.fromJson(reader,
								GetBrands.class));

						// Make sure you close all streams.
						content.close();
					} catch (Exception ex) {
						Log.e(TAG, "Failed to parse JSON due to: " + ex);
						failedLoadingPosts();
					}
				} else {
					Log.e(TAG, "Server responded with status code: "
							+ statusLine.getStatusCode());
					failedLoadingPosts();
				}
			} catch (Exception ex) {
				Log.e(TAG, "Failed to send HTTP POST request due to: " + ex);
				failedLoadingPosts();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
                Log.d("fetched", "FetchBrands");
				if (brands == null) {
					Log.d(TAG, "No value fetched ");
					looping();
				} else {
					if (brands.get(0).content != null
							&& brands.get(0).content.size() != 0) {
						if (dbAdapter == null) {
							dbAdapter = new DBAdapter(context);
						}
						try {
							dbAdapter.open();
							dbAdapter.insertBrands(brands);
							dbAdapter.close();
						} catch (Exception e) {
							Log.d(TAG,
									"Error on insert inside asynch... "
											+ e.toString());
						}

					}
					HashMap<String, String> hm = new HashMap<String, String>();
					hm.put(
							"update_Key",
							"brand");
					hm.put(
							"update_Modifieddate",
							sDate.format(brands.get(0).modifieDate));
					insertUpdateKeyList.add(hm);
					looping();
				}
			} catch (SQLException e) {
				Log.d(TAG,
						"Error on insert asynch... " + e.toString());
			}
		}
	}

	/**
	 * Promotions use the get_promotion_initial service and are written through DBSubAdapter rather
	 * than DBAdapter.
	 */
	private class FetchPromo extends AsyncTask<Void, Void, String> {
		private final static String TAG = "FetchPromo";
		@Override
		protected String doInBackground(Void... params) {

			DefaultHttpClient client;
			try {
				// Create our post to send to the server.
				client = new DefaultHttpClient();
				HttpPost post = new HttpPost(WSConstants.serverURL);
				List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(
						2);
				nameValuePair.add(new BasicNameValuePair("ServiceType",
						"get_promotion_initial"));
				if (updateKey != null
						&& updateKeyLength != 0) {
					nameValuePair.add(new BasicNameValuePair("modified",
							getDate("promotion")));
				} else {
					nameValuePair.add(new BasicNameValuePair("modified",
							initialDate));
				}

				try {
					post.setEntity(new UrlEncodedFormEntity(nameValuePair));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				// Execute the post.
				HttpResponse response = client.execute(post);
				StatusLine statusLine = response.getStatusLine();
				if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
					HttpEntity entity = response.getEntity();
					InputStream content = entity.getContent();
					try {
						// Read the server response and attempt to parse it as
						// JSON
						Reader reader = new InputStreamReader(content);

						GsonBuilder gsonBuilder = new GsonBuilder();
						gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
						Gson gson = gsonBuilder.create();
						promotions = Arrays.asList(gson.fromJson(reader,
								GetPromo.class));

						// Make sure you close all streams.
						content.close();
					} catch (Exception ex) {
						Log.e(TAG, "Failed to parse JSON due to: " + ex);
						failedLoadingPosts();
					}
				} else {
					Log.e(TAG, "Server responded with status code: "
							+ statusLine.getStatusCode());
					failedLoadingPosts();
				}
			} catch (Exception ex) {
				Log.e(TAG, "Failed to send HTTP POST request due to: " + ex);
				failedLoadingPosts();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
            Log.d("fetched", "FetchPromo");
				if (promotions == null) {
					Log.d(TAG, "No value fetched ");
					looping();
				} else {
					// content must be non-null and non-empty for insertPromotions to run; the
					// promotion timestamp is queued in both cases.
					if (promotions.get(0).content != null
							&& promotions.get(0).content.size() != 0) {
						if (dbsAdapter == null) {
							dbsAdapter = new DBSubAdapter(context);
						}
						dbsAdapter.open();
						dbsAdapter.insertPromotions(promotions);
						dbsAdapter.close();
					}
					HashMap<String, String> hm = new HashMap<String, String>();
					hm.put(
							"update_Key",
							"promotion");
					hm.put(
							"update_Modifieddate",
							sDate.format(promotions.get(0).modifieDate));
					insertUpdateKeyList.add(hm);
					looping();
				}

			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Branches use get_branch_initial and are written through DBSubAdapter; this response type
	 * names its date field modifiedDate, not modifieDate.
	 */
	private class FetchBranch extends AsyncTask<Void, Void, String> {
		private final static String TAG = "FetchBranch";
		@Override
		protected String doInBackground(Void... params) {

			DefaultHttpClient client;
			try {
				// Create our post to send to the server.
				client = new DefaultHttpClient();
				HttpPost post = new HttpPost(WSConstants.serverURL);
				List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(
						2);
				nameValuePair.add(new BasicNameValuePair("ServiceType",
						"get_branch_initial"));
				if (updateKey != null
						&& updateKeyLength != 0) {
					nameValuePair.add(new BasicNameValuePair("modified",
							getDate("branch")));
				} else {
					nameValuePair.add(new BasicNameValuePair("modified",
							initialDate));
				}

				try {
					post.setEntity(new UrlEncodedFormEntity(nameValuePair));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				// Execute the post.
				HttpResponse response = client.execute(post);
				StatusLine statusLine = response.getStatusLine();
				if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
					HttpEntity entity = response.getEntity();
					InputStream content = entity.getContent();
					try {
						// Read the server response and attempt to parse it as
						// JSON
						Reader reader = new InputStreamReader(content);

						GsonBuilder gsonBuilder = new GsonBuilder();
						gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
						Gson gson = gsonBuilder.create();
						branch = Arrays.asList(gson
								.fromJson(reader, GetBranch.class));

						// Make sure you close all streams.
						content.close();
					} catch (Exception ex) {
						Log.e(TAG, "Failed to parse JSON due to: " + ex);
						failedLoadingPosts();
					}
				} else {
					Log.e(TAG, "Server responded with status code: "
							+ statusLine.getStatusCode());
					failedLoadingPosts();
				}
			} catch (Exception ex) {
				Log.e(TAG, "Failed to send HTTP POST request due to: " + ex);
				failedLoadingPosts();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
            Log.d("fetched", "FetchBranch");
				if (branch == null) {
					Log.d(TAG, "No value fetched ");
					looping();
				} else {
					if (branch.get(0).content != null
							&& branch.get(0).content.size() != 0) {
						if (dbsAdapter == null) {
							dbsAdapter = new DBSubAdapter(context);
						}
						dbsAdapter.open();
						dbsAdapter.insertBranch(branch);
						dbsAdapter.close();
					}
					HashMap<String, String> hm = new HashMap<String, String>();
					hm.put(
							"update_Key",
							"branch");
					hm.put(
							"update_Modifieddate",
							sDate.format(branch.get(0).modifiedDate));
					insertUpdateKeyList.add(hm);
					looping();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * News uses get_news_initial and is the only section written through DBFAdapter, the same
	 * helper that holds the update timestamps.
	 */
	private class FetchNews extends AsyncTask<Void, Void, String> {
		private final static String TAG = "FetchNews";
		@Override
		protected String doInBackground(Void... params) {

			DefaultHttpClient client;
			try {
				// Create our post to send to the server.
				client = new DefaultHttpClient();
				HttpPost post = new HttpPost(WSConstants.serverURL);
				List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(
						2);
				nameValuePair.add(new BasicNameValuePair("ServiceType",
						"get_news_initial"));
				if (updateKey != null
						&& updateKeyLength != 0) {
					nameValuePair.add(new BasicNameValuePair("modified",
							getDate("news")));
				} else {
					nameValuePair.add(new BasicNameValuePair("modified",
							initialDate));
				}

				try {
					post.setEntity(new UrlEncodedFormEntity(nameValuePair));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				// Execute the post.
				HttpResponse response = client.execute(post);
				StatusLine statusLine = response.getStatusLine();
				if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
					HttpEntity entity = response.getEntity();
					InputStream content = entity.getContent();
					try {
						// Read the server response and attempt to parse it as
						// JSON
						Reader reader = new InputStreamReader(content);

						GsonBuilder gsonBuilder = new GsonBuilder();
						gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
						Gson gson = gsonBuilder.create();
						news = Arrays.asList(gson.fromJson(reader,
								GetNews.class));

						// Make sure you close all streams.
						content.close();
					} catch (Exception ex) {
						Log.e(TAG, "Failed to parse JSON due to: " + ex);
						failedLoadingPosts();
					}
				} else {
					Log.e(TAG, "Server responded with status code: "
							+ statusLine.getStatusCode());
					failedLoadingPosts();
				}
			} catch (Exception ex) {
				Log.e(TAG, "Failed to send HTTP POST request due to: " + ex);
				failedLoadingPosts();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
            Log.d("fetched", "FetchNews");
				if (news == null) {
					Log.d(TAG, "No value fetched ");
					looping();
				} else {
					// Inserts through dbfAdapter, which loadScreen already created, so the null
					// check here only matters if that step was skipped.
					if (news.get(0).content != null
							&& news.get(0).content.size() != 0) {
						if (dbfAdapter == null) {
							dbfAdapter = new DBFAdapter(context);
						}
						dbfAdapter.open();
						dbfAdapter.insertNews(news);
						dbfAdapter.close();
					}
					HashMap<String, String> hm = new HashMap<String, String>();
					hm.put("update_Key", "news");
					hm.put("update_Modifieddate",
							sDate.format(news.get(0).modifieDate));
					insertUpdateKeyList.add(hm);
					looping();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Scroll banners are requested for the current screen ratio, which is why this request carries
	 * three fields and the capacity hint is 3.
	 */
	private class FetchScrollBanner extends
			AsyncTask<Void, Void, String> {
		private final static String TAG = "FetchScrollBanner";
		@Override
		protected String doInBackground(Void... params) {

			DefaultHttpClient client;
			try {
				// Create our post to send to the server.
				client = new DefaultHttpClient();
				HttpPost post = new HttpPost(WSConstants.serverURL);
				List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(
						3);
				nameValuePair.add(new BasicNameValuePair("ServiceType",
						"get_scroll_banners"));
				// Example: a 480-pixel-wide screen sends ratio "1.75", and a 720-pixel-wide screen
				// sends "1.18".
				nameValuePair.add(new BasicNameValuePair("ratio",String.valueOf(screenRatio)));

				if (updateKey != null
						&& updateKeyLength != 0) {
					nameValuePair.add(new BasicNameValuePair("modified",
							getDate("scrollbanner")));
				} else {
					nameValuePair.add(new BasicNameValuePair("modified",
							initialDate));
				}

				try {
					post.setEntity(new UrlEncodedFormEntity(nameValuePair));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				// Execute the post.
				HttpResponse response = client.execute(post);
				StatusLine statusLine = response.getStatusLine();
				if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
					HttpEntity entity = response.getEntity();
					InputStream content = entity.getContent();
					try {
						// Read the server response and attempt to parse it as
						// JSON
						Reader reader = new InputStreamReader(content);

						GsonBuilder gsonBuilder = new GsonBuilder();
						gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
						Gson gson = gsonBuilder.create();
						scrollBanner = Arrays.asList(gson.fromJson(
								reader, GetScrollBanner.class));

						// Make sure you close all streams.
						content.close();
					} catch (Exception ex) {
						Log.e(TAG, "Failed to parse JSON due to: " + ex);
						failedLoadingPosts();
					}
				} else {
					Log.e(TAG, "Server responded with status code: "
							+ statusLine.getStatusCode());
					failedLoadingPosts();
				}
			} catch (Exception ex) {
				Log.e(TAG, "Failed to send HTTP POST request due to: " + ex);
				failedLoadingPosts();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
            Log.d("fetched", "FetchScrollBanner");
				if (scrollBanner == null) {
					Log.d(TAG, "No value fetched ");
					looping();
				} else {
					if (scrollBanner.get(0).content != null
							&& scrollBanner.get(0).content.size() != 0) {
						if (dbAdapter == null) {
							dbAdapter = new DBAdapter(context);
						}
						dbAdapter.open();
						dbAdapter.insertScrollBanner(scrollBanner);
						dbAdapter.close();
					}
					HashMap<String, String> hm = new HashMap<String, String>();

					hm.put(
							"update_Key",
							"scrollbanner");
					hm.put(
							"update_Modifieddate",
							sDate.format(scrollBanner.get(0).modifieDate));
					insertUpdateKeyList.add(hm);
					looping();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Notifications are stored through DBAdapter, and the boolean returned by insertNotification
	 * decides whether CheckForNotification runs.
	 */
	private class FetchNotifcation extends AsyncTask<Void, Void, String> {
		private final static String TAG = "FetchNotifcation";
		@Override
		protected String doInBackground(Void... params) {
			DefaultHttpClient client;
			try {
				// Create our post to send to the server.
				client = new DefaultHttpClient();
				HttpPost post = new HttpPost(WSConstants.serverURL);
				List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(
						2);
				nameValuePair.add(new BasicNameValuePair("ServiceType",
						"get_notification"));
				if (updateKey != null
						&& updateKeyLength != 0) {
					nameValuePair.add(new BasicNameValuePair("modified",
							getDate("notification")));
				} else {
					nameValuePair.add(new BasicNameValuePair("modified",
							initialDate));
				}

				try {
					post.setEntity(new UrlEncodedFormEntity(nameValuePair));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				// Execute the post.
				HttpResponse response = client.execute(post);
				StatusLine statusLine = response.getStatusLine();
				if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
					HttpEntity entity = response.getEntity();
					InputStream content = entity.getContent();
					try {
						// Read the server response and attempt to parse it as
						// JSON
						Reader reader = new InputStreamReader(content);

						GsonBuilder gsonBuilder = new GsonBuilder();
						gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
						Gson gson = gsonBuilder.create();
						notification = Arrays.asList(gson.fromJson(reader,GetNotofication.class));

						// Make sure you close all streams.
						content.close();

					} catch (Exception ex) {
						Log.e(TAG, "Failed to parse JSON due to: " + ex);
						failedLoadingPosts();
					}
				} else {
					Log.e(TAG, "Server responded with status code: "
							+ statusLine.getStatusCode());
					failedLoadingPosts();
				}
			} catch (Exception ex) {
				Log.e(TAG, "Failed to send HTTP POST request due to: " + ex);
				failedLoadingPosts();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
            Log.d("fetched", "FetchNotifcation");
				if (notification == null) {
					Log.d(TAG, "No value fetched ");
					looping();
				} else {
					if (notification.get(0).content != null
							&& notification.get(0).content.size() != 0) {
						if (dbAdapter == null) {
							dbAdapter = new DBAdapter(context);
						}
						dbAdapter.open();
						boolean state = dbAdapter.insertNotification(notification);
						dbAdapter.close();
						// CheckForNotification is called only when insertNotification returns
						// true, with null user arguments; any exception from it is printed and the
						// chain still continues to looping.
						if(state) {
							try{
							CheckForNotification.checkforNotificationUpdate(null,
									null, context);
							}catch(Exception e){
								e.printStackTrace();
							}
						}
					}
					HashMap<String, String> hm = new HashMap<String, String>();
					hm.put(
							"update_Key",
							"notification");
					hm.put(
							"update_Modifieddate",
							sDate.format(notification.get(0).modifieDate));
					insertUpdateKeyList.add(hm);
					looping();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * FAQ entries use get_faq, go through DBSubAdapter and, like branches, carry their date in
	 * modifiedDate.
	 */
	private class FetchFAQ extends AsyncTask<Void, Void, String> {
		private final static String TAG = "FetchFAQ";
		@Override
		protected String doInBackground(Void... params) {

			DefaultHttpClient client;
			try {
				// Create our post to send to the server.
				client = new DefaultHttpClient();
				HttpPost post = new HttpPost(WSConstants.serverURL);
				List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(
						2);
				nameValuePair.add(new BasicNameValuePair("ServiceType",
						"get_faq"));
				if (updateKey != null
						&& updateKeyLength != 0) {
					nameValuePair.add(new BasicNameValuePair("modified",
							getDate("faq")));
				} else {
					nameValuePair.add(new BasicNameValuePair("modified",
							initialDate));
				}

				try {
					post.setEntity(new UrlEncodedFormEntity(nameValuePair));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				// Execute the post.
				HttpResponse response = client.execute(post);
				StatusLine statusLine = response.getStatusLine();
				if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
					HttpEntity entity = response.getEntity();
					InputStream content = entity.getContent();
					try {
						// Read the server response and attempt to parse it as
						// JSON
						Reader reader = new InputStreamReader(content);

						GsonBuilder gsonBuilder = new GsonBuilder();
						gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
						Gson gson = gsonBuilder.create();
						faq = Arrays
								.asList(gson.fromJson(reader, GetFAQ.class));

						// Make sure you close all streams.
						content.close();
					} catch (Exception ex) {
						Log.e(TAG, "Failed to parse JSON due to: " + ex);
						failedLoadingPosts();
					}
				} else {
					Log.e(TAG, "Server responded with status code: "
							+ statusLine.getStatusCode());
					failedLoadingPosts();
				}
			} catch (Exception ex) {
				Log.e(TAG, "Failed to send HTTP POST request due to: " + ex);
				failedLoadingPosts();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
            Log.d("fetched", "FetchFAQ");
				if (faq == null) {
					Log.d(TAG, "No value fetched ");
					looping();
				} else {
					if (faq.get(0).content != null
							&& faq.get(0).content.size() != 0) {
						if (dbsAdapter == null) {
							dbsAdapter = new DBSubAdapter(context);
						}
						dbsAdapter.open();
						dbsAdapter.insertFAQ(faq);
						dbsAdapter.close();
					}
					HashMap<String, String> hm = new HashMap<String, String>();
					hm.put("update_Key", "faq");
					hm.put("update_Modifieddate",
							sDate.format(faq.get(0).modifiedDate));
					insertUpdateKeyList.add(hm);
					looping();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Company information arrives as a single object, not a list, so its content and date are read
	 * directly from it.
	 */
	private class FetchAboutCompany extends
			AsyncTask<Void, Void, String> {
		private final static String TAG = "FetchAboutCompany";
		@Override
		protected String doInBackground(Void... params) {

			DefaultHttpClient client;
			try {
				// Create our post to send to the server.
				client = new DefaultHttpClient();
				HttpPost post = new HttpPost(WSConstants.serverURL);
				List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(
						2);
				nameValuePair.add(new BasicNameValuePair("ServiceType",
						"get_company"));
				if (updateKey != null
						&& updateKeyLength != 0) {
					nameValuePair.add(new BasicNameValuePair("modified",
							getDate("company")));
				} else {
					nameValuePair.add(new BasicNameValuePair("modified",
							initialDate));
				}

				try {
					post.setEntity(new UrlEncodedFormEntity(nameValuePair));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				// Execute the post.
				HttpResponse response = client.execute(post);
				StatusLine statusLine = response.getStatusLine();
				if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
					HttpEntity entity = response.getEntity();
					InputStream content = entity.getContent();
					try {
						// Read the server response and attempt to parse it as
						// JSON
						Reader reader = new InputStreamReader(content);

						GsonBuilder gsonBuilder = new GsonBuilder();
						gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
						Gson gson = gsonBuilder.create();
						company = gson
								.fromJson(reader, GetAbout.class);

						// Make sure you close all streams.
						content.close();
					} catch (Exception ex) {
						Log.e(TAG, "Failed to parse JSON due to: " + ex);
						failedLoadingPosts();
					}
				} else {
					Log.e(TAG, "Server responded with status code: "
							+ statusLine.getStatusCode());
					failedLoadingPosts();
				}
			} catch (Exception ex) {
				Log.e(TAG, "Failed to send HTTP POST request due to: " + ex);
				failedLoadingPosts();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
            Log.d("fetched", "FetchAboutCompany");
				if (company == null) {
					Log.d(TAG, "No value fetched ");
					looping();
				} else {
					// Besides null, the literal text "null" counts as no content; such a response
					// is not inserted, but its timestamp is still queued.
					if (company.content != null
							&& !company.content.equals("null")) {
						if (dbsAdapter == null) {
							dbsAdapter = new DBSubAdapter(context);
						}
						dbsAdapter.open();
						dbsAdapter.insertAbouts(company);
						dbsAdapter.close();
					}
					HashMap<String, String> hm = new HashMap<String, String>();

					hm.put(
							"update_Key",
							"company");
					hm.put(
							"update_Modifieddate",
							sDate.format(company.modifieDate));
					insertUpdateKeyList.add(hm);
					looping();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	private void failedLoadingPosts() {
	}

	/**
	 * Ends a completed chain: it writes every queued timestamp, sets the preference flag to "no"
	 * so later offline starts can go straight to the next screen, and then calls
	 * skipStartActivity.
	 */
	private void insertUpdates() {
		try {
			if (dbfAdapter == null) {
				dbfAdapter = new DBFAdapter(context);
			}
			// insertUpdateKeyList is created in loadScreen, so after that call this branch is
			// taken; the else path returns to looping.
			if (insertUpdateKeyList != null) {
				dbfAdapter.open();
				SharedPreferences.Editor editor = preference.edit();
				dbfAdapter.insertUpdate(insertUpdateKeyList);

				// commit writes the flag synchronously, so it is stored before navigation begins.
				editor.putString(prefKey, "no");
				editor.commit();
				dbfAdapter.close();
				skipStartActivity();
			} else {
				looping();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens the next screen: MainActivity when a user is stored, MainScreen otherwise, finishing
	 * the current Activity first. Offline, the choice runs on a new thread after a 2000 ms pause;
	 * online, it runs at once on the calling thread.
	 */
	private void skipStartActivity() {
		try {
			if (!isConnected.isConnectingToInternet()) {
				mSplashThread = new Thread() {
					@Override
					public void run() {

						try {
							synchronized (this) {
								// wait(2000) on the thread object itself acts as a two-second
								// pause, since nothing in this code calls notify on it.
								wait(2000);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							if (finalAdapter == null) {
								finalAdapter = new DBFinalAdapter(context);
							}
							finalAdapter.open();
							// The user is read again because FetchUserDetail or PostLogin may have
							// changed the stored profile during the chain.
							userDetailProp = finalAdapter.getUserDetail();
							finalAdapter.close();
							if (userDetailProp != null) {
								((Activity) context).finish();
								Intent in = new Intent(context, MainActivity.class);
								context.startActivity(in);
							} else {
								((Activity) context).finish();
								Intent in = new Intent(context, MainScreen.class);
								context.startActivity(in);
							}
						} catch (SQLException e) {
							// On a database error, MainScreen is started without the current
							// Activity being finished.
							e.printStackTrace();
							Intent in = new Intent(context, MainScreen.class);
							context.startActivity(in);
						}
					}
				};
				mSplashThread.start();
			} else {
				try {
					if (finalAdapter == null) {
						finalAdapter = new DBFinalAdapter(context);
					}
					finalAdapter.open();
					// Same choice as in the offline thread, made at once because a network is
					// available.
					userDetailProp = finalAdapter.getUserDetail();
					finalAdapter.close();
					if (userDetailProp != null) {
						((Activity) context).finish();
						Intent in = new Intent(context, MainActivity.class);
						context.startActivity(in);
					} else {
						((Activity) context).finish();
						Intent in = new Intent(context, MainScreen.class);
						context.startActivity(in);
					}
				} catch (SQLException e) {
					// On a database error, MainScreen is started and the current Activity stays
					// open, as in the offline path.
					e.printStackTrace();
					Intent in = new Intent(context, MainScreen.class);
					context.startActivity(in);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
