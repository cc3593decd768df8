/*
 * Shows the signed-in user's profile (name, points, mobile number, points due to expire and their
 * expiry date) from the local database, and lets the user change or remove the profile picture or
 * open the statement and edit-profile screens. onCreateView stores the hosting activity in the
 * static con and binds the static text views; onActivityCreated then loads the stored user row
 * into the static userDetail and displays it. The static RefereshPage task and
 * checkforNotificationUpdate depend on that shared static state. A refresh posts the auth token
 * and customer identifier, saves the returned points, compares them with the cached row to flag a
 * notification, and redraws. Status "5" instead wipes the user and returns to Home.
 */
package com.lanvilor.clubapparel;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvilor.clubapparel.properties.UserProperties;
import com.lanvilor.clubapparel.sqlitehelper.DBFinalAdapter;
import com.lanvilor.clubapparel.utils.CustomDialog;
import com.lanvilor.clubapparel.ws.GetUserDetail;
import com.lanvilor.clubapparel.ws.GetUserPoints;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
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
 * Fragment for the user profile screen; it handles its own clicks and retitles the header when the
 * back stack changes.
 */
@SuppressLint("InflateParams")
public class UserFragment extends Fragment implements View.OnClickListener, FragmentManager.OnBackStackChangedListener {

	private ImageView userIcon;
	private LinearLayout laytAcc, laytEditProf;
	/**
	 * Static so the static loadUserDetail can write to them; they point at the views of the most
	 * recently created instance.
	 */
	private static TextView tvName, tvPoints, tvRegNo, tvXpiryPoints, tvXpiryDate;
	public Dialog dialog;
	/**
	 * Set to the hosting activity in onCreateView; static code uses it for strings, database
	 * adapters and the fragment manager.
	 */
	public static Context con;
	/**
	 * Created lazily by whichever method needs it first, and opened and closed around each use.
	 */
	private static DBFinalAdapter dbAdapter;
	/**
	 * Cached copy of the stored user row; loadUserDetail displays this field and
	 * checkforNotificationUpdate compares server values against it.
	 */
	private static UserProperties userDetail;

	/*Object pic Start*/
	final Uri sourceUri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
	final Uri thumbUri = android.provider.MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
	final String thumb_DATA = MediaStore.Images.Media.DATA;
	final String thumb_IMAGE_ID = MediaStore.Images.Thumbnails.IMAGE_ID;
	/**
	 * Built once in captureImageInitialization and shown each time the profile icon is tapped.
	 */
	private AlertDialog uiDialog;
	/*Object pic End*/

	/*Image setting start*/
	DBFinalAdapter adapter;
	/**
	 * initialImageArray holds the picture bytes read from the database in onStart.
	 */
	byte[] initialImageArray, updateImageArray;
	/*Image setting end*/

	public UserFragment() {
		
	}

	/**
	 * Inflates the layout, keeps the activity in con, reports a screen view named "aUser" to the
	 * analytics tracker and then binds the views.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.d("Going on", "onCreateView Fired");

		// Inflated with no parent, so layout params on the XML root are not applied; the
		// class-level lint suppression covers this call.
		View view = inflater.inflate(R.layout.sample, null);
		con = getActivity();
		Tracker t = ((MainApp) getActivity().getApplication())
				.getTracker(MainApp.TrackerName.APP_TRACKER);
		t.setScreenName("aUser");
		t.send(new HitBuilders.AppViewBuilder().build());
		init(view);
		return view;
	}
	
	
	/**
	 * applyDimension multiplies dp by the display density; for example 10 dp at density 2.0 gives
	 * 20, and the int cast drops any fraction.
	 */
	public int convertDpToPixels(float dp)
	{
	  return (int) TypedValue.applyDimension(
	                                      TypedValue.COMPLEX_UNIT_DIP,
	                                      dp,
	                                      getActivity().getResources().getDisplayMetrics()
	                                      );
	}

	public int convertPixelsToDp(float px) {
		Resources resources = getActivity().getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// densityDpi / 160 is the density scale; for example 300 px at 480 dpi gives 300 / 3 = 100
		// dp.
		float dp = px / (metrics.densityDpi / 160f);
		return roundToOneDigit(dp);
	}
	
	public int roundToOneDigit(float value) {
		// Rounds to one decimal with a US locale so the separator is a dot that parseFloat
		// accepts; trim removes the newline added by %n.
		String str = String.format(java.util.Locale.US, "%.1f%n",value);
		// The int cast truncates the rounded value, so 2.96 becomes "3.0" and then 3, while 2.94
		// becomes "2.9" and then 2.
		return (int) Float.parseFloat(str.trim());
	}

	/**
	 * Binds the views, sizes the profile icon from the screen width, wires click handling and
	 * builds the picture dialog.
	 */
	private void init(View view) {
		try {
			tvName = view.findViewById(R.id.tvName);
			tvPoints = view.findViewById(R.id.tvPoints);
			tvRegNo = view.findViewById(R.id.tvRegNo);
			tvXpiryPoints = view.findViewById(R.id.tvXpiryPoints);
			tvXpiryDate = view.findViewById(R.id.tvXpiryDate);
			
			DisplayMetrics dm = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
			
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			
			// Icon size in raw pixels by screen width: up to 480 gives 125, 481 to 730 gives 175,
			// above 731 gives 250; a width of exactly 731 matches no branch and keeps
			// WRAP_CONTENT.
			if(dm.widthPixels <= 480){
				lp.width = 125;
				lp.height = 125;
			}else if(dm.widthPixels > 480 && dm.widthPixels <= 730){
				lp.width = 175;
				lp.height = 175;
			}else if(dm.widthPixels > 731){
				lp.width = 250;
				lp.height = 250;
			}

			lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

			userIcon = view.findViewById(R.id.usericon);
			userIcon.setOnClickListener(this);
			laytAcc = view.findViewById(R.id.laytAcc);
			laytAcc.setOnClickListener(this);

			laytEditProf = view.findViewById(R.id.laytEditProfile);
			laytEditProf.setOnClickListener(this);

			userIcon.setLayoutParams(lp);

			// The dialog must exist before any tap, because onClick shows uiDialog without
			// checking it.
			captureImageInitialization();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Undoes what onResume did to the header: the user button comes back and the refresh button is
	 * hidden.
	 */
	@Override
	public void onDetach() {
		super.onDetach();
		Log.d("Going on", "onDetach Fired");
		BaseActivity.btnUser.setVisibility(View.VISIBLE);
		BaseActivity.btnReferesh.setVisibility(View.GONE);
	}

	/**
	 * Posts a get_customer request, parses the reply into GetUserDetail and, on status "0", stores
	 * it through saveUserDetailW_OPin, reporting the outcome with a toast.
	 */
	private class FetchUserDetail extends AsyncTask<Void, Void, GetUserDetail> {
		private final static String TAG = "PostFetcher";
		private JSONStringer item = null;
		private GetUserDetail getUserDetail;
		private ProgressDialog progressDialog;

		/**
		 * onPreExecute is called on the UI thread before request execution.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setTitle("Loading...");
			progressDialog.setMessage("Loading, please wait...");
			// Not cancelable, so the user waits until onPostExecute dismisses it.
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(false);
			progressDialog.show();
		}

		/**
		 * doInBackground executes on a worker thread and
		 * performs HTTP request in synchronous manner.
		 */
		@Override
		protected GetUserDetail doInBackground(Void... params) {
			try {
				HttpClient client   = new DefaultHttpClient();
				HttpPost   post     = new HttpPost("http://loyalty.example/ShopAPI/CustomerAPI/get_customer/");
				post.setHeader("Accept", "application/json");
				post.setHeader("Content-type", "application/json");

				try {
					// If building the JSON fails, item stays null, the toString below throws, the
					// outer catch logs it and the task returns null.
					item = new JSONStringer().object()
							.key("AuthToken")
							.value("")
							.key("CustomerIdentifier")
							.value("")
							.endObject();
					Log.d("SubmitBooking", item.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}

				try {
					StringEntity postentity = new StringEntity(item.toString());
					post.setEntity(postentity);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				HttpResponse response   = client.execute(post);
				StatusLine   statusLine = response.getStatusLine();
				// Only an HTTP 200 response is parsed; any other status leaves the result null.
				if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
					HttpEntity entity  = response.getEntity();
					InputStream content = entity.getContent();

					try {
						Reader reader    = new InputStreamReader(content);

						GsonBuilder gsonBuilder = new GsonBuilder();
						// Lets Gson turn date strings in that pattern into Date fields.
						gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
						Gson gson = gsonBuilder.create();
						getUserDetail = gson.fromJson(reader, GetUserDetail.class);
						content.close();


					} catch (Exception ex) {
						Log.e(TAG, "Failed to parse JSON due to: " + ex);

					}

				} else {
					Log.e(TAG, "Server responded with status code: " + statusLine.getStatusCode());

				}
			} catch(Exception ex) {
				Log.e(TAG, "Failed to send HTTP POST request due to: " + ex);

			}
			// Null here covers every failure: network error, non-200 status, or a reply that could
			// not be parsed.
			return getUserDetail;
		}

		/**
		 * onPostExecute runs on main thread and receives
		 * the result of doInBackground()
		 */
		@Override
		protected void onPostExecute(GetUserDetail result) {
			try {
				progressDialog.dismiss();
				if (result == null) {
					Log.d(TAG, "No value fetched ");

					CustomDialog cd = new CustomDialog(getActivity(), getString(R.string.title), "Could not submit your request");
					cd.showMessage();
				} else {
					try {
						// "0" is treated as success; any other status shows the server's
						// StatusDescription to the user.
						if(result.Status.equals("0")) {
							try {
								if(dbAdapter == null) {
									dbAdapter = new DBFinalAdapter(getActivity());
								}
								dbAdapter.open();
								boolean status = dbAdapter.saveUserDetailW_OPin(result);
								dbAdapter.close();
								if(status) {
									Toast.makeText(getActivity(), "Updated Successfully", Toast.LENGTH_LONG).show();
								} else {
									Toast.makeText(getActivity(), "Could not able to store user detail", Toast.LENGTH_LONG).show();
								}
							} catch (Exception e) {
								e.printStackTrace();
								progressDialog.dismiss();
							}
						} else {
							CustomDialog cd = new CustomDialog(getActivity(), getString(R.string.title), result.StatusDescription);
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
	 * Builds the picture options list in the order camera, gallery, remove; the index clicked
	 * selects the branch below. The first two start CropActivity with TYPE 1 or 2, and the picture
	 * it stores is picked up in onStart when this fragment becomes visible again.
	 */
	private void captureImageInitialization() {
		try {
			final String [] items			= new String [] {getString(R.string.take_camera), getString(R.string.gallery), getString(R.string.remove_pic)};				
			ArrayAdapter<String> adapter	= new ArrayAdapter<String> (getActivity(), android.R.layout.select_dialog_item,items);
			AlertDialog.Builder builder		= new AlertDialog.Builder(getActivity());
			builder.setTitle(getString(R.string.option));
			builder.setAdapter(adapter, new DialogInterface.OnClickListener() {								
				public void onClick( DialogInterface dialog, int item ) {
					if (item == 0) {
						uiDialog.dismiss();
						try {
							Intent in = new Intent(getActivity(),CropActivity.class);
							in.putExtra("TYPE", 1);
							startActivity(in);
						} catch (ActivityNotFoundException e) {}

					} else if(item == 1){
						uiDialog.dismiss();
						try {
							Intent in = new Intent(getActivity(),CropActivity.class);
							in.putExtra("TYPE", 2);
							startActivity(in);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					else
					{
						try {
							// The default icon is shown before the stored image is deleted, so the
							// icon changes even if the delete throws.
							userIcon.setImageResource(R.drawable.usericon);
							if(dbAdapter == null) {
								dbAdapter = new DBFinalAdapter(getActivity());
							}
							dbAdapter.open();
							dbAdapter.removeImage();
							dbAdapter.close();
						} 
						catch(SQLException e) 
						{
							e.printStackTrace();
						}



					}
				}
			} );
			uiDialog = builder.create();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Log.d("Going on", "onSaveInstanceState Fired");

	}

	/**
	 * Runs after onCreateView, so the static text views are already bound when the stored user row
	 * is shown.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.d("Going on", "onActivityCreated Fired");

		try {
			if(dbAdapter == null) {
				dbAdapter = new DBFinalAdapter(getActivity());
			}
			dbAdapter.open();
			userDetail = dbAdapter.getUserDetail();
			dbAdapter.close();
			loadUserDetail(userDetail);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Static so RefereshPage can redraw without a fragment reference; it displays the static
	 * userDetail, and a null value leaves the views unchanged.
	 */
	private static void loadUserDetail(UserProperties detail) {
		try {
			if(userDetail != null) {
				tvName.setText(userDetail.getUpFirstName() + " " +userDetail.getUpLastName());
				tvPoints.setText(userDetail.getUpPoints());
				tvRegNo.setText(userDetail.getUpMobile());
				// The string resource is formatted with the expiry points as its argument.
				tvXpiryPoints.setText(con.getString(R.string.o_points_expiry, userDetail.getUpExpiryPoints()));
				// Only the text before the first space is shown, so a stored expiry value with a
				// time part shows just its date part.
				String[] xDate = userDetail.getUpExpiryDate().split(" ");
				tvXpiryDate.setText(xDate[0]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reloads the stored picture each time the fragment starts, which is how a picture saved by
	 * CropActivity appears on return; a null or empty array keeps the current icon.
	 */
	@Override
	public void onStart() {
		super.onStart();
		Log.d("Going on", "onStart Fired");

		try {
			if(adapter == null) {
				adapter = new DBFinalAdapter(getActivity());
			}
			adapter.open();
			initialImageArray = adapter.getUserImage();
			adapter.close();
			if(initialImageArray != null && initialImageArray.length > 0) {
				Bitmap bitmap = BitmapFactory.decodeByteArray(initialImageArray , 0, initialImageArray .length);
				userIcon.setImageBitmap(bitmap);
				userIcon.setBackgroundResource(R.drawable.circleimage);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.d("Going on", "onResume Fired");

		// Hidden while this screen is showing; onDetach makes it visible again.
		BaseActivity.btnUser.setVisibility(View.GONE);
	}

	/**
	 * Registered in onClick before each push; sets the header title to the top back stack entry's
	 * name, which onClick sets to the same string as the fragment's tag. An empty stack leaves the
	 * title unchanged.
	 */
	@Override
	public void onBackStackChanged() {
		FragmentManager manager = getFragmentManager();
		if (manager!=null)
		{
			try { 
				if(manager.getBackStackEntryCount() >= 1){
					try {
						String topOnStack = manager.getBackStackEntryAt(manager.getBackStackEntryCount()-1).getName();
						BaseActivity.tvHeaderTitle.setText(topOnStack);
						Log.i("TOP ON BACK STACK",topOnStack);

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	
	@Override
	public void onClick(View v) {
		// Views are compared by identity against the fields bound in init.
		if (v == userIcon) {
			try {
				uiDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (v == laytAcc) {
			Fragment newContent =  new StatemetntFragment();
			FragmentManager fm	= getFragmentManager();
			fm.addOnBackStackChangedListener(this);
			FragmentTransaction ft = fm.beginTransaction();
			// add rather than replace, so this fragment stays underneath and is shown again when
			// the entry is popped.
			ft.add(R.id.content_frame, newContent, getString(R.string.acc_stmt_caps));
			ft.addToBackStack(getString(R.string.acc_stmt_caps));
			ft.commit();
		} else if (v == laytEditProf) {
			Fragment newContent	=  new EditProfile();
			FragmentManager fm	= getFragmentManager();
			fm.addOnBackStackChangedListener(this);
			FragmentTransaction ft = fm.beginTransaction();
			ft.add(R.id.content_frame, newContent, getString(R.string.edit_profile_caps));
			ft.addToBackStack(getString(R.string.edit_profile_caps));
			ft.commit();
		}		
	}

	/**
	 * Needs con and userDetail to be set, so it must run after this fragment has been created and
	 * has loaded the user. If the expiry date, points or expiry points differ between the cached
	 * row and the server reply, it calls updateNotification and, when that reports success,
	 * rebuilds notifications through SetNotifications.
	 */
	public static void checkforNotificationUpdate(GetUserPoints result) {
		try {
			boolean state1 = false, state2 = false;
			int xpiryDate = 0;
			SimpleDateFormat sdf2 = new SimpleDateFormat(
					"dd/MM/yyyy", java.util.Locale.ENGLISH);

			if(dbAdapter == null) {
				dbAdapter = new DBFinalAdapter(con);
			}
			dbAdapter.open();
			try {
				// The stored date is parsed as dd/MM/yyyy, the same pattern setValues writes.
				Date dbXpiryDate = sdf2.parse(userDetail.getUpExpiryDate());
				Calendar date = new GregorianCalendar();
				date.setTime(dbXpiryDate);
				// Both dates are moved to midnight so that differing times on the same day compare
				// as equal.
				date.set(Calendar.HOUR_OF_DAY, 0);
				date.set(Calendar.MINUTE, 0);
				date.set(Calendar.SECOND, 0);
				date.set(Calendar.MILLISECOND, 0);
				dbXpiryDate.setTime(date.getTimeInMillis());
				Date wsXpiryDate = result.PointExpiry.getXpiryDate();
				Calendar date2 = new GregorianCalendar();
				date2.setTime(wsXpiryDate);
				date2.set(Calendar.HOUR_OF_DAY, 0);
				date2.set(Calendar.MINUTE, 0);
				date2.set(Calendar.SECOND, 0);
				date2.set(Calendar.MILLISECOND, 0);
				// setTime changes the Date inside result itself, so later readers of that object
				// see it at midnight.
				wsXpiryDate.setTime(date2.getTimeInMillis());
				xpiryDate = dbXpiryDate.compareTo(wsXpiryDate);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			if(xpiryDate != 0) {
				Log.d("Change occur", "Change occur in xpiry date");
				state1 = dbAdapter.updateNotification(new String[]{ "2" }, 1);
			}

			// Points are compared as text, so a stored "120" matches a server value of 120; the
			// comparison ignores case.
			if(!userDetail.getUpPoints().equalsIgnoreCase(String.valueOf(result.Points)) || 
					!userDetail.getUpExpiryPoints().equalsIgnoreCase(result.PointExpiry.getPoints())) {
				Log.d("Change occur", "Change occur in points or xpiry points");
				state2 = dbAdapter.updateNotification(new String[]{ "2" }, 1);
			}
			dbAdapter.close();
			// state1 and state2 are true only when updateNotification returned true.
			if(state1 || state2) {
				new SetNotifications(con).process(0);
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Called when the server returns status "5": deletes the stored user, clears the back stack,
	 * opens Home and shows the blocked-user message.
	 */
	public void gotoHome() {
		try {
			if(dbAdapter == null) {
				dbAdapter = new DBFinalAdapter(getActivity());
			}
			dbAdapter.open();
			dbAdapter.truncateUser();
			dbAdapter.close();
			FragmentManager fm = getFragmentManager();
			int backStackCount = getFragmentManager().getBackStackEntryCount();
			// The count is read once; popBackStack is asynchronous, so entries are still read by
			// index from the unchanged stack while the loop runs.
			for (int i = 0; i < backStackCount; i++) {

				// Get the back stack entry id and pop it
				int backStackId = getFragmentManager().getBackStackEntryAt(i).getId();
				fm.popBackStack(backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			}
			Fragment newContent =  new Home();
			FragmentTransaction ft = fm.beginTransaction();
			ft.add(R.id.content_frame, newContent, getString(R.string.ALL_Brands));
			ft.addToBackStack(getString(R.string.ALL_Brands));
			ft.commit();

			CustomDialog cd = new CustomDialog(getActivity(), getString(R.string.title), getString(R.string.user_blocked));
			cd.showMessage();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Static so it holds no fragment reference; it reaches the UI through the static fields and
	 * con. It expects params[0] as the auth token and params[1] as the customer identifier; with
	 * fewer params the outer catch logs the failure and the task returns null.
	 */
	static class RefereshPage extends AsyncTask<String, Void, GetUserPoints> {
		private final static String TAG = "PostLogin";
		private JSONStringer item = null;
		private GetUserPoints getLogin;
		private DBFinalAdapter dbfAdapter;

		/**
		 * doInBackground executes on a worker thread and
		 * performs HTTP request in synchronous manner.
		 */
		@Override
		protected GetUserPoints doInBackground(String ... params) {
			try {
				HttpClient client   = new DefaultHttpClient();
				HttpPost   post     = new HttpPost("https://loyalty.example/ShopAPI/CustomerAPI/get_customer_points/");
				post.setHeader("Accept", "application/json");
				post.setHeader("Content-type", "application/json");

				try {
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

				HttpResponse response   = client.execute(post);
				StatusLine   statusLine = response.getStatusLine();
				if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
					HttpEntity entity  = response.getEntity();
					InputStream content = entity.getContent();

					try {
						Reader reader    = new InputStreamReader(content);

						GsonBuilder gsonBuilder = new GsonBuilder();
						gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
						Gson gson = gsonBuilder.create();
						getLogin = gson.fromJson(reader, GetUserPoints.class);
						content.close();


					} catch (Exception ex) {
						Log.e(TAG, "Failed to parse JSON due to: " + ex);

					}

				} else {
					Log.e(TAG, "Server responded with status code: " + statusLine.getStatusCode());

				}
			} catch(Exception ex) {
				Log.e(TAG, "Failed to send HTTP POST request due to: " + ex);

			}
			return getLogin;
		}

		/**
		 * Restores the refresh button and hides the progress bar, as the end of onPostExecute
		 * does.
		 */
		@Override
		protected void onCancelled(GetUserPoints result) {
			super.onCancelled(result);
			BaseActivity.btnReferesh.setVisibility(View.VISIBLE);
			BaseActivity.pbRefersh.setVisibility(View.GONE);
		}

		/**
		 * onPostExecute runs on main thread and receives
		 * the result of doInBackground()
		 */
		@Override
		protected void onPostExecute(GetUserPoints result) {

			try {
				Log.d("fetched", TAG);
				if (result == null) {
					Log.d(TAG, "No value fetched ");
				} else {
					try {
						if(result.Status.equals("0")) {
							if(dbfAdapter == null) {
								dbfAdapter = new DBFinalAdapter(con);
							}
							dbfAdapter.open();
							// The new points are saved first, but checkforNotificationUpdate still
							// compares against the old userDetail; the row is reloaded only
							// afterwards so the change can be detected.
							boolean state = dbfAdapter.saveUserPoints(setValues(result));
							dbfAdapter.close();
							checkforNotificationUpdate(result);
							if(state) {
								dbfAdapter.open();
								userDetail = dbfAdapter.getUserDetail();
								dbfAdapter.close();
								loadUserDetail(userDetail);
							}
						} else if(result.Status.equals("5")) {
							// con must be a FragmentActivity here; only the first added
							// UserFragment found is sent home.
							for (Fragment f : ((FragmentActivity) con).getSupportFragmentManager().getFragments()) {
								if (f instanceof UserFragment && f.isAdded()) {
									((UserFragment) f).gotoHome();
									break;
								}
							}
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
			// Runs whatever the outcome, so the refresh button always comes back once the task
			// finishes.
			BaseActivity.btnReferesh.setVisibility(View.VISIBLE);
			BaseActivity.pbRefersh.setVisibility(View.GONE);
		}

		/**
		 * Maps the reply to the points, expirypoints and expirydate columns; the date is written
		 * as dd/MM/yyyy, the pattern checkforNotificationUpdate parses back.
		 */
		private ContentValues setValues(GetUserPoints result) {
			SimpleDateFormat dateFormat = new SimpleDateFormat(
					"dd/MM/yyyy", java.util.Locale.ENGLISH);
			ContentValues value = new ContentValues();
			value.put("points", result.Points);
			value.put("expirypoints", result.PointExpiry.getPoints());
			value.put("expirydate", dateFormat.format(result.PointExpiry.getXpiryDate()));
			return value;
		}
	}

}
