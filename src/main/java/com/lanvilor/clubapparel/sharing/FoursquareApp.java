/*
 * Runs a Foursquare OAuth authorization-code sign-in. authorize shows the sign-in page in a web
 * view inside a dialog and watches for redirects to the callback address. A code in that redirect
 * is traded for an access token on a background thread, which then reads the user's first and last
 * name, stores both in shared preferences and reports success. A missing code or any exception
 * goes to fail instead. Listener callbacks are posted to the main thread through mHandler.
 */
package com.lanvilor.clubapparel.sharing;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanvilor.clubapparel.properties.WSConstants;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Signs the user in to Foursquare (OAuth in a web view), keeps the access token and the user's
 * name in the WSConstants.prefname preferences and tells the listener how it went.
 */
public class FoursquareApp {

	/** Told when the sign-in ends. */
	public interface FsqAuthListener {
		void onSuccess();

		void onFail(String error);
	}

	private static final String AUTH_URL = "https://foursquare.com/oauth2/authenticate";
	private static final String TOKEN_URL = "https://foursquare.com/oauth2/access_token";
	private static final String API_URL = "https://api.foursquare.com/v2";
	private static final String CALLBACK_URL = "https://api.example/foursquare/callback";

	private final Context mContext;
	private final String mClientId;
	private final String mClientSecret;
	private final SharedPreferences mPrefs;
	/**
	 * Bound to the main looper, so listener callbacks run on the UI thread even when they are
	 * posted from the token thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private FsqAuthListener mListener;
	/**
	 * Assigned in authorize and dismissed when the callback redirect arrives.
	 */
	private Dialog mDialog;

	public FoursquareApp(Context context, String clientId, String clientSecret) {
		mContext = context;
		mClientId = clientId;
		mClientSecret = clientSecret;
		mPrefs = context.getSharedPreferences(WSConstants.prefname, Context.MODE_PRIVATE);
	}

	public void setListener(FsqAuthListener listener) {
		mListener = listener;
	}

	public String getUserName() {
		return mPrefs.getString(WSConstants.FSQ_USERNAME, "");
	}

	/** Opens Foursquare's sign-in page; its answer comes back to the callback address. */
	@SuppressLint("SetJavaScriptEnabled")
	public void authorize() {
		WebView webView = new WebView(mContext);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Only the callback address is intercepted. Returning true stops the web view from
				// loading it, and other pages load normally.
				if (url.startsWith(CALLBACK_URL)) {
					mDialog.dismiss();
					Uri answer = Uri.parse(url);
					// For example, ...callback?code=abc passes abc to the token exchange, and
					// ...callback?error=access_denied sends that error to fail. With neither
					// parameter, fail gets null.
					String code = answer.getQueryParameter("code");
					if (code != null) {
						fetchAccessToken(code);
					} else {
						fail(answer.getQueryParameter("error"));
					}
					return true;
				}
				return false;
			}
		});
		webView.loadUrl(AUTH_URL + "?client_id=" + Uri.encode(mClientId)
				+ "&response_type=code&redirect_uri=" + Uri.encode(CALLBACK_URL));
		mDialog = new Dialog(mContext);
		mDialog.setContentView(webView);
		mDialog.show();
	}

	/** Trades the sign-in code for a token, then reads the user's name; both are stored. */
	private void fetchAccessToken(final String code) {
		// Network calls cannot run on the main thread, so the exchange runs on its own thread.
		new Thread() {
			@Override
			public void run() {
				try {
					JSONObject token = get(TOKEN_URL + "?client_id=" + Uri.encode(mClientId)
							+ "&client_secret=" + Uri.encode(mClientSecret)
							+ "&grant_type=authorization_code&redirect_uri=" + Uri.encode(CALLBACK_URL)
							+ "&code=" + Uri.encode(code));
					String accessToken = token.getString("access_token");
					JSONObject user = get(API_URL + "/users/self?oauth_token=" + Uri.encode(accessToken)
							+ "&v=20140101").getJSONObject("response").getJSONObject("user");
					// optString turns a missing name into an empty string. trim then removes the
					// joining space, so a first name alone is stored without a trailing space.
					String name = user.optString("firstName") + " " + user.optString("lastName");
					// commit writes synchronously, which is fine on this background thread. The
					// token and name are saved before onSuccess is posted.
					mPrefs.edit().putString(WSConstants.key_foursquare, accessToken)
							.putString(WSConstants.FSQ_USERNAME, name.trim()).commit();
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							if (mListener != null) {
								mListener.onSuccess();
							}
						}
					});
				} catch (Exception e) {
					fail(e.getMessage());
				}
			}
		}.start();
	}

	private void fail(final String error) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mListener != null) {
					mListener.onFail(error);
				}
			}
		});
	}

	/**
	 * Reads the whole response body as UTF-8 and parses it as one JSON object; line breaks are
	 * dropped while joining. A 4xx or 5xx answer makes getInputStream throw, and the caller turns
	 * that into fail.
	 */
	private static JSONObject get(String address) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			StringBuilder body = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				body.append(line);
			}
			return new JSONObject(body.toString());
		} finally {
			// Releases the connection even when reading or parsing throws.
			connection.disconnect();
		}
	}
}
