/*
 * Shows a customer's statement list in a ListView, loading it from the server when a connection is
 * available and otherwise from the local database. onStart chooses the path: online it reads the
 * stored user and runs FetchUserStmt with that user's token and customer identifier; offline it
 * reads the cached statements directly. A successful fetch replaces the list, rebinds the adapter
 * and writes the statements back to the database, so the offline path later shows the latest
 * fetch. When the server answers with status "3", PostLogin authenticates again with the stored
 * mobile and password, saves the returned user detail and starts FetchUserStmt once more.
 */
package com.lanvilor.clubapparel;

import android.app.ProgressDialog;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvilor.clubapparel.adapter.StmtListAdapter;
import com.lanvilor.clubapparel.properties.UserProperties;
import com.lanvilor.clubapparel.sqlitehelper.DBFinalAdapter;
import com.lanvilor.clubapparel.utils.ConnectionDetector;
import com.lanvilor.clubapparel.utils.CustomDialog;
import com.lanvilor.clubapparel.ws.GetStatement;
import com.lanvilor.clubapparel.ws.GetStmtList;
import com.lanvilor.clubapparel.ws.GetUserDetail;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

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

public class StatemetntFragment extends Fragment {

	private ListView lvStmt;
	private TextView tvHistory;
	private ImageView btnBack;

	/**
	 * Created lazily by whichever path needs it first; each use opens and closes it around a
	 * single read or write rather than holding it open.
	 */
	private DBFinalAdapter dbAdapter;
	private StmtListAdapter stmtAdapter;
	/**
	 * Backing list for stmtAdapter, created in onActivityCreated; the offline load and a
	 * successful fetch replace it wholesale rather than update it in place, so the adapter is
	 * rebuilt each time.
	 */
	private ArrayList<GetStmtList> statementsList;

	private ConnectionDetector connection;
	/**
	 * Read from the database in onStart and refreshed by PostLogin; supplies the token and
	 * identifier for FetchUserStmt and the mobile and password for a new login.
	 */
	private UserProperties userDetail;

	// inflates the statement layout and wires up the back button
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// inflated statement view
		View view = inflater.inflate(R.layout.statement, container, false);

		lvStmt = view.findViewById(R.id.lvStmt);
		tvHistory = view.findViewById(R.id.tvHistory);

		btnBack = view.findViewById(R.id.btnBack);
		// Acts on ACTION_DOWN instead of waiting for release; performClick is called first so that
		// click handling such as accessibility still sees the touch.
		btnBack.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				boolean flag = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.performClick();
					getFragmentManager().popBackStack();
					flag = true;
				}
				return flag;
			}
		});

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Both fields are set here and onStart depends on them, which works because
		// onActivityCreated runs before onStart.
		connection = new ConnectionDetector(getActivity());
		statementsList = new ArrayList<GetStmtList>();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// The shared user button in BaseActivity is hidden both here and in onResume.
		BaseActivity.btnUser.setVisibility(View.GONE);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, so coming back to this fragment fetches again when online or
		// reloads the cache when offline.
		if (connection.isConnectingToInternet()) {
			try {

				if (dbAdapter == null) {
					dbAdapter = new DBFinalAdapter(getActivity());
				}
				dbAdapter.open();
				userDetail = dbAdapter.getUserDetail();
				dbAdapter.close();

				// With no stored user no request is made and the list is left as it is.
				if (userDetail != null) {
					if (statementsList != null) {
						// Cleared before fetching so that if the fetch returns nothing,
						// onPostExecute shows a count of 0 rather than the size of an older list.
						statementsList.clear();
					}

					FetchUserStmt fus = new FetchUserStmt();
					fus.execute(userDetail.getUpToken(),
							userDetail.getUpCustomerIdentifier());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				if (dbAdapter == null) {
					dbAdapter = new DBFinalAdapter(getActivity());
				}

				dbAdapter.open();
				// The cached list is bound with the adapter's last argument set to 0, where the
				// fetched list passes 1.
				statementsList = dbAdapter.getStatement();
				dbAdapter.close();

				stmtAdapter = new StmtListAdapter(getActivity(),
						R.layout.statementadapter, statementsList, 0);
				lvStmt.setAdapter(stmtAdapter);

				// The count is formatted through the showing string; for example 12 cached rows
				// put 12 into that string.
				tvHistory.setText(getString(R.string.showing,
						statementsList.size()));
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		BaseActivity.btnUser.setVisibility(View.GONE);
	}

	// fetches all the statements list for the given user
	private class FetchUserStmt extends AsyncTask<String, Void, GetStatement> {
		private static final String TAG = "PostFetcher";
		private GetStatement getStmt;
		private ProgressDialog progressDialog;
		private JSONStringer item = null;

		@Override
		protected void onPreExecute() {
			// The dialog cannot be cancelled by the user, so it stays until onPostExecute
			// dismisses it as its first step.
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setTitle("Loading...");
			progressDialog.setMessage("Loading, please wait...");
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(false);
			progressDialog.show();
		}

		@SuppressWarnings("deprecation")
		@Override
		protected GetStatement doInBackground(String... params) {
			try {
				HttpClient client = new DefaultHttpClient();
				HttpPost post = new HttpPost("https://api.example/ApparelAPI/CustomerAPI/get_customer_statement/");
				post.setHeader("Accept", "application/json");
				post.setHeader("Content-type", "application/json");

				try {

					item = new JSONStringer()
							.object()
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

				// Execute the request
				HttpResponse response = client.execute(post);
				StatusLine statusLine = response.getStatusLine();

				// Only a 200 reply is parsed; any other status is logged and the method returns
				// null.
				if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
					HttpEntity entity = response.getEntity();
					InputStream content = entity.getContent();
					try {
						Reader reader = new InputStreamReader(content);

						GsonBuilder gsonBuilder = new GsonBuilder();
						Gson gson = gsonBuilder.create();
						// Gson maps the body onto GetStatement, whose Status, StatusDescription
						// and Statements fields drive onPostExecute.
						getStmt = gson.fromJson(reader, GetStatement.class);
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

			return getStmt;
		}

		@Override
		protected void onPostExecute(GetStatement result) {

			try {
				progressDialog.dismiss();
				if (result == null) {
					Log.d(TAG, "No value fetched ");
					tvHistory.setText(getString(R.string.showing,
							statementsList.size()));
				} else {
					try {
						// Status is compared as a string: "0" replaces the list with the fetched
						// statements, "3" starts a new login, and any other value shows
						// StatusDescription with a count of 0.
						if (result.Status.equals("0")) {

							statementsList = null;
							stmtAdapter = null;

							// A new list receives all fetched statements, so the adapter and the
							// database insert below work from the same list.
							statementsList = new ArrayList<GetStmtList>();
							statementsList.addAll(result.Statements);

							stmtAdapter = new StmtListAdapter(getActivity(),
									R.layout.statementadapter, statementsList, 1);
									lvStmt.setAdapter(stmtAdapter);

							tvHistory.setText(getString(R.string.showing,
									statementsList.size()));

							if (dbAdapter == null) {
								dbAdapter = new DBFinalAdapter(getActivity());
							}
							dbAdapter.open();
							// Stored so that the offline branch of onStart can show these
							// statements later.
							dbAdapter.insertStatement(statementsList);
							dbAdapter.close();

						} else if (result.Status.equals("3")) {
							// A new login needs the network; without it a network-unavailable
							// message is shown and the cached statements are bound instead.
							if (connection.isConnectingToInternet()) {
								// PostLogin uses the stored mobile and password and, on success,
								// starts another FetchUserStmt, so a status "3" reply leads to one
								// more fetch.
								PostLogin fetcher = new PostLogin();
								fetcher.execute(userDetail.getUpMobile(),
										userDetail.getUpPassword());
							} else {
								CustomDialog dialog = new CustomDialog(
										getActivity(), getString(R.string.title),
										getString(R.string.network_unavailable));
								dialog.showMessage();
								try {
									if (dbAdapter == null) {
										dbAdapter = new DBFinalAdapter(
												getActivity());
									}
									dbAdapter.open();
									statementsList = dbAdapter
											.getStatement();
									dbAdapter.close();

									stmtAdapter = new StmtListAdapter(
											getActivity(),
											R.layout.statementadapter,
											statementsList, 0);
									lvStmt.setAdapter(stmtAdapter);

									tvHistory.setText(getString(
											R.string.showing,
											statementsList.size()));
								} catch (SQLException e) {
									e.printStackTrace();
								}
							}
						} else {
							tvHistory.setText(getString(R.string.showing, 0));
							CustomDialog cd = new CustomDialog(getActivity(),
									getString(R.string.title),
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

	// get updated user detail from the server
	private class PostLogin extends AsyncTask<String, Void, GetUserDetail> {
		private static final String TAG = "PostFetcher";
		private GetUserDetail getLogin;
		private ProgressDialog progressDialog;
		private JSONStringer item = null;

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

		@SuppressWarnings("deprecation")
		@Override
		protected GetUserDetail doInBackground(String... params) {
			try {
				HttpClient client = new DefaultHttpClient();
				HttpPost post = new HttpPost("https://api.example/ApparelAPI/CustomerAPI/authenticate/");
				post.setHeader("Accept", "application/json");
				post.setHeader("Content-type", "application/json");

				try {
					item = new JSONStringer().object().key("PhoneNumber")
							.value(params[0]).key("Password").value(params[1])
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

				// Execute the request
				HttpResponse response = client.execute(post);
				StatusLine statusLine = response.getStatusLine();

				if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
					HttpEntity entity = response.getEntity();
					InputStream content = entity.getContent();
					try {
						Reader reader = new InputStreamReader(content);

						GsonBuilder gsonBuilder = new GsonBuilder();
						gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
						Gson gson = gsonBuilder.create();
						getLogin = gson.fromJson(reader, GetUserDetail.class);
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

			return getLogin;
		}

		@Override
		protected void onCancelled(GetUserDetail result) {
			super.onCancelled(result);
			// Dismissed here as well because onPostExecute does not run after the task is
			// cancelled.
			progressDialog.dismiss();
		}

		@Override
		protected void onPostExecute(GetUserDetail result) {

			try {
				if (result == null) {
					Log.d(TAG, "No value fetched ");
					progressDialog.dismiss();
					CustomDialog cd = new CustomDialog(getActivity(),
							getString(R.string.title),
							getString(R.string.submission_failed));
					cd.showMessage();
				} else {
					try {
						// On "0" the returned detail is saved and then read back, so the fetch
						// that follows uses the new token.
						if (result.Status.equals("0")) {

							if (dbAdapter == null) {
								dbAdapter = new DBFinalAdapter(getActivity());
							}

							dbAdapter.open();
							// saveUserDetail reports whether the store succeeded; the statement
							// fetch is only retried when it did.
							boolean status = dbAdapter.saveUserDetail(result,
									null);
							userDetail = dbAdapter.getUserDetail();
							dbAdapter.close();
							progressDialog.dismiss();

							if (status) {

								if (connection.isConnectingToInternet()) {
									FetchUserStmt fetcher = new FetchUserStmt();
									fetcher.execute(userDetail.getUpToken(),
											userDetail
													.getUpCustomerIdentifier());
								} else {
									CustomDialog dialog = new CustomDialog(
											getActivity(),
											getString(R.string.title),
											getString(R.string.network_unavailable));
									dialog.showMessage();
								}
							} else {
								Toast.makeText(getActivity(),
										"Could not able to store user detail",
										Toast.LENGTH_LONG).show();
							}
						} else if (result.Status.equals("5")) {
							// user is blocked: clear the stored user and go back to home

							if (dbAdapter == null) {
								dbAdapter = new DBFinalAdapter(getActivity());
							}

							dbAdapter.open();
							dbAdapter.truncateUser();
							dbAdapter.close();
							progressDialog.dismiss();

							FragmentManager fm = getFragmentManager();

							// Every entry is popped inclusively by its id; Home is then added
							// fresh under the ALL_Brands tag and put on the back stack.
							int backStackCount = getFragmentManager()
									.getBackStackEntryCount();
							for (int i = 0; i < backStackCount; i++) {
								int backStackId = getFragmentManager()
										.getBackStackEntryAt(i).getId();
								fm.popBackStack(backStackId,
										FragmentManager.POP_BACK_STACK_INCLUSIVE);
							}

							Fragment newContent = (new Home());
							FragmentTransaction ft = fm.beginTransaction();
							ft.add(R.id.content_frame, newContent,
									getString(R.string.ALL_Brands));
							ft.addToBackStack(getString(R.string.ALL_Brands));
							ft.commit();

							CustomDialog cd = new CustomDialog(getActivity(),
									getString(R.string.title),
									getString(R.string.user_blocked));
							cd.showMessage();
						} else {
							progressDialog.dismiss();
							CustomDialog cd = new CustomDialog(getActivity(),
									getString(R.string.title),
									getLogin.StatusDescription);
							cd.showMessage();
						}

					} catch (Exception e) {
						// Any failure inside the status handling still dismisses the progress
						// dialog so it is not left showing.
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
}
