package com.lanvilor.clubapparel;

import android.app.Activity;
import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.lanvilor.clubapparel.geofencing.GeofenceRequester;
import com.lanvilor.clubapparel.properties.UserProperties;
import com.lanvilor.clubapparel.sqlitehelper.DBFinalAdapter;

/**
 * Shell of the main screen: the menu behind (R.id.menu_frame) and a header above the content
 * with the title, the menu button, the user button, the points refresh and the sign-in text.
 * The header views are static so the fragments can change them.
 */
public class BaseActivity extends SlidingFragmentActivity {

	public static View header;
	public static TextView tvHeaderTitle;
	public static ImageView btnUser;
	public static ImageView btnReferesh;
	public static TextView tvSignIn;
	public static ProgressBar pbRefersh;

	/** The shell on screen, for the static notification switches. */
	private static Activity current;

	private int mTitleRes;

	public BaseActivity(int titleRes) {
		mTitleRes = titleRes;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		current = this;
		setTitle(mTitleRes);
		setBehindContentView(R.layout.menu_frame);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		header = findViewById(R.id.header);
		tvHeaderTitle = findViewById(R.id.tvHeaderTitle);
		btnUser = findViewById(R.id.btnUser);
		btnReferesh = findViewById(R.id.btnReferesh);
		tvSignIn = findViewById(R.id.tvSignIn);
		pbRefersh = findViewById(R.id.pbRefersh);

		findViewById(R.id.btnMenu).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getSlidingMenu().toggle();
			}
		});
		btnUser.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String title = getString(R.string.my_account);
				getSupportFragmentManager().beginTransaction()
						.add(R.id.content_frame, new UserFragment(), title)
						.addToBackStack(title).commit();
				tvHeaderTitle.setText(title);
			}
		});
		btnReferesh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				refreshPoints();
			}
		});
		tvSignIn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(BaseActivity.this, MainScreen.class));
			}
		});
	}

	/** Fetches the signed-in user's points again; UserFragment.RefereshPage shows them. */
	private void refreshPoints() {
		try {
			DBFinalAdapter adapter = new DBFinalAdapter(this);
			adapter.open();
			UserProperties user = adapter.getUserDetail();
			adapter.close();
			if (user != null) {
				btnReferesh.setVisibility(View.GONE);
				pbRefersh.setVisibility(View.VISIBLE);
				new UserFragment.RefereshPage().execute(user.getUpToken(),
						user.getUpCustomerIdentifier());
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/** Location notifications on: registers the mall geofences again. */
	public static void registerNotification() {
		if (current != null) {
			Intent in = new Intent(current, GeoFenceActivity.class);
			current.startActivity(in);
		}
	}

	/** Location notifications off: removes the registered geofences. */
	public static void unregisterNotification() {
		if (current != null) {
			new GeofenceRequester(current).removeGeofences();
		}
	}
}
