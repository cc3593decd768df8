/*
 * Shares one item to Facebook as a feed post and then closes itself. onCreate reads the post's
 * title, description, link and picture URL from the launching Intent's extras and configures
 * SimpleFacebook. If a session is already logged in, it publishes at once; otherwise it starts a
 * login whose success callback publishes. Login results arrive through onActivityResult, which
 * must forward them to SimpleFacebook. Every publish outcome calls finish(), so the activity lives
 * for one share attempt.
 */
package com.lanvilor.clubapparel.fb;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;
import android.widget.Toast;

import com.lanvilor.clubapparel.R;
import com.facebook.SessionDefaultAudience;
import com.sromku.simple.fb.Permission;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.SimpleFacebookConfiguration;
import com.sromku.simple.fb.entities.Feed;
import com.sromku.simple.fb.listeners.OnLoginListener;
import com.sromku.simple.fb.listeners.OnLogoutListener;
import com.sromku.simple.fb.listeners.OnPublishListener;

public class FbMainActivity extends FragmentActivity {

    protected static final String TAG = FbMainActivity.class.getName();

    private SimpleFacebook mSimpleFacebook;

    private OnLoginListener onLoginListener;

    // change to your application id
    private String APP_ID = "YOUR_FACEBOOK_APP_ID";

    // change to your application namespace (needed if you want publish custom
    // actions/objects)
    private String APP_NAMESPACE = "YOUR_APP_NAMESPACE";

    Uri imagePathUri;
    String description;
    String title;
    String shareUrl;
    String imageOnlineUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSimpleFacebook = SimpleFacebook.getInstance(this);
        // The caller must launch this activity with an extras Bundle holding these keys. If
        // getExtras() returned null, the chained getString calls would throw a
        // NullPointerException.
        imagePathUri = Uri.parse(getIntent().getExtras().getString(
                "ImagePathUrl"));
        description = getIntent().getExtras().getString("Description");
        title = getIntent().getExtras().getString("Title");
        shareUrl = getIntent().getExtras().getString("ShareUrl");
        imageOnlineUrl = getIntent().getExtras().getString("ImageOnlineUrl");
        // These permissions are requested at login. The builder below sets FRIENDS as the default
        // audience and turns off asking for all permissions at once.
        Permission[] permissions = new Permission[] {
                Permission.PUBLIC_PROFILE, Permission.USER_FRIENDS,
                Permission.PUBLISH_ACTION, Permission.EMAIL };

        SimpleFacebookConfiguration configuration = new SimpleFacebookConfiguration.Builder().setAppId(APP_ID).setNamespace(APP_NAMESPACE)
        		.setPermissions(permissions).setDefaultAudience(SessionDefaultAudience.FRIENDS).setAskForAllPermissionsAtOnce(false)
                .build();

        // The configuration is installed before any login or publish call in this class uses the
        // instance.
        SimpleFacebook.setConfiguration(configuration);

        // Set the language before setContentView
        FbUtils.updateLanguage(getApplicationContext(), "en");

        // Helps to see the correct Hash Key of your application
        FbUtils.printHashKey(getApplicationContext());

        setContentView(R.layout.fb_activity_main);

        // An existing session skips login and publishes immediately. Otherwise publishing waits
        // for onLogin in setLogin.
        if (mSimpleFacebook.isLogin()) {
            addFragment();
        } else {
        	setLogin();
        }
    }

    private void setLogout() {
        // Logout
        OnLogoutListener onLogoutListener = new OnLogoutListener() {

            @Override
            public void onFail(String reason) {
                Log.w(TAG, "Failed to login");
            }

            @Override
            public void onException(Throwable throwable) {
                Log.e(TAG, "Bad thing happened", throwable);
            }

            @Override
            public void onThinking() {
            }

            @Override
            public void onLogout() {
            }
        };

        mSimpleFacebook.logout(onLogoutListener);
    }
    
    private void setLogin() {
        onLoginListener = new OnLoginListener() {

            @Override
            public void onFail(String reason) {
                Log.w(TAG, "Failed to login");
            }

            @Override
            public void onException(Throwable throwable) {
                Log.e(TAG, "Bad thing happened", throwable);
            }

            @Override
            public void onThinking() {
                // show progress bar or something to the user while login is
                // happening
            }

            @Override
            public void onLogin() {
                // Publishing starts only after a successful login. onFail and onException only
                // log, so a failed login leaves the activity open.
                addFragment();

            }

            @Override
            public void onNotAcceptingPermissions(Permission.Type type) {
            }
        };
        
        mSimpleFacebook.login(onLoginListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the instance again with this activity, so later calls use the instance tied to
        // the resumed activity.
        mSimpleFacebook = SimpleFacebook.getInstance(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to SimpleFacebook, which needs it to finish flows it started from
        // this activity, such as login.
        mSimpleFacebook.onActivityResult(this, requestCode, resultCode, data);
        Log.d("Code", requestCode + " " + resultCode);
    }

    /**
     * Builds a feed post from the extras and publishes it. The message and caption are empty
     * strings, and imageOnlineUrl is sent as the picture.
     */
    private void addFragment() {

        /**
         * Publish feed
         */
        Feed feed = new Feed.Builder()
        .setMessage("")
        .setName(title)
        .setCaption("")
        .setDescription(description)
        .setPicture(imageOnlineUrl)
        .setLink(shareUrl).build();

        // This local variable is fetched with the no-argument getInstance and hides the field of
        // the same name.
        final SimpleFacebook mSimpleFacebook = SimpleFacebook.getInstance();
        mSimpleFacebook.publish(feed, true, new OnPublishListener() {

			@Override
			public void onException(Throwable throwable) {
				Toast.makeText(FbMainActivity.this, getString(R.string.fb_fail), Toast.LENGTH_SHORT).show();
				finish();
			}

			@Override
			public void onFail(String reason) {
				// A failed publish closes the activity without any toast, unlike the exception
				// path.
				finish();
			}
        	
        	public void onComplete(String response) {
        		// On success the activity shows a confirmation toast and then closes, which ends
        		// the share.
        		Toast.makeText(FbMainActivity.this, getString(R.string.fb_success), Toast.LENGTH_SHORT).show();
        		finish();
        	}
        });

    }

}
