package com.lanvilor.clubapparel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.SQLException;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lanvilor.clubapparel.adapter.GridviewAdapter;
import com.lanvilor.clubapparel.imageloader.ImageLoader;
import com.lanvilor.clubapparel.properties.FeatureLogoProp;
import com.lanvilor.clubapparel.properties.ScrolImgProp;
import com.lanvilor.clubapparel.properties.UserProperties;
import com.lanvilor.clubapparel.properties.WSConstants;
import com.lanvilor.clubapparel.sqlitehelper.DBAdapter;
import com.lanvilor.clubapparel.sqlitehelper.DBFinalAdapter;
import com.lanvilor.clubapparel.utils.CAPreferences;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * This fragment load home screen of the app
 * 
 * @category Home
 */

public class Home extends Fragment implements FragmentManager.OnBackStackChangedListener {
	private ImageView btnCategory;
	private LinearLayout line; // final layout containing line between grid and
								// share button
	private GridView gridView; // grid view at final page of the app
	private RelativeLayout footer; // final layout containing line between grid
									// and share button
	DisplayMetrics dm;
	private ViewFlipper viewflipper; // viewflipper containing the banners
	private float height; // height of the screen
	private float width; // width of the screen

	RelativeLayout rv;// layout showing toaste
	private float gvheight; // height of the grid view

	private DBFinalAdapter dbadapter; // database object
	private List<ScrolImgProp> scrollBanner; // banner images list
	private ArrayList<FeatureLogoProp> featuredImages; // brand list for grid
	private int imageHeight; // adjustable height of the images to be shown in
								// the fragment

	private GridviewAdapter gvAdapter; // adapter for grid view

	private ImageLoader imgLoader; // lazy loading helper class

	private DBAdapter dbAdapter;

	private int lang = 0;

	private UserProperties userDetail;

	private boolean userState = false; // to check if user detail is available
										// or not

	View view; // default view to add everything

	Button button_close;

	GestureDetector detector;
	private int realHeight;
	private int usableHeight;
	private int bannerBG; // banner background according to the resolution of
							// the screen

	@Override
	@SuppressLint({ "InflateParams", "NewApi" })
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		super.onCreateView(inflater, container, savedInstanceState);
		Log.d("Called", "onCreateView");
		view = inflater.inflate(R.layout.defaultscreen, null);
		Tracker mTracker = ((MainApp) getActivity().getApplication())
				.getTracker(MainApp.TrackerName.APP_TRACKER);
		mTracker.setScreenName("aHome");
		mTracker.send(new HitBuilders.AppViewBuilder().build());
		// Any language other than "en" is treated as 1. The value picks the banner placeholder and
		// is passed to the featured brand query.
		if (CAPreferences.checkLang(getActivity()).equals("en")) {
			lang = 0;
		} else {
			lang = 1;
		}
		dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

		// width and height of the screen
		width = dm.widthPixels;
		height = dm.heightPixels;

		// Screens under 600 px wide use a 1.75 banner ratio, so 480 px gives a 274 px banner. 600
		// px and wider use 1.18, so 800 px gives 677 px.
		if (width < 600) {
			// calculation to get 1.75 aspect ratio of the banner
			imageHeight = (int) (width / 1.75);
			if (lang == 0) {
				bannerBG = R.drawable.bannerlogoen175;
			} else {
				bannerBG = R.drawable.bannerlogoar175;
			}
		} else if (width > 600) {

			// calculation to get 1.18 aspect ratio of the banner
			imageHeight = (int) (width / 1.18);
			if (lang == 0) {
				bannerBG = R.drawable.bannerlogoen185;
			} else {
				bannerBG = R.drawable.bannerlogoar185;
			}

		} else {
			// calculation to get 1.18 aspect ratio of the banner
			imageHeight = (int) (width / 1.18);
			if (lang == 0) {
				bannerBG = R.drawable.bannerlogoen185;
			} else {
				bannerBG = R.drawable.bannerlogoar185;
			}
		}

		// Must follow the imageHeight calculation, because init sizes the flipper and derives
		// gvheight from it.
		init(view);
		try {
			featuredImages = new ArrayList<FeatureLogoProp>(6);
			// Get banner and brand name from database
			if (dbAdapter == null) {
				dbAdapter = new DBAdapter(getActivity());
			}

			dbAdapter.open();
			scrollBanner = dbAdapter.getScrollImages();
			featuredImages = dbAdapter.getFeaturedImage(lang);
			dbAdapter.close();
			imgLoader = new ImageLoader(getActivity());
			try {

				if (scrollBanner != null) {
					// at most 5 banners are shown
					for (int i = 0; i < 5 && i < scrollBanner.size(); i++) {
						setFlipperImage(scrollBanner.get(i));
					}
				}
				// gvheight was computed in init; if init failed early it is still 0.
				if (featuredImages != null) {

					gvAdapter = new GridviewAdapter(getActivity(),
							featuredImages, gvheight);
					gridView.setAdapter(gvAdapter);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (SQLException e) {

			e.printStackTrace();
		}
		return view;
	}

	/**
	 * Returns the height of the on-screen navigation bar as real minus usable height, for example
	 * 1920 - 1794 = 126. Below API 17 it always returns 0 and records only the usable height.
	 */
	@SuppressLint("NewApi")
	private int getSoftbuttonsbarHeight() {
		// getRealMetrics is only available with API 17 and +
		if (Build.VERSION.SDK_INT >= 17) {
			DisplayMetrics metrics = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay()
					.getMetrics(metrics);
			usableHeight = metrics.heightPixels;
			getActivity().getWindowManager().getDefaultDisplay()
					.getRealMetrics(metrics);
			realHeight = metrics.heightPixels;
			if (realHeight > usableHeight)
				return realHeight - usableHeight;
			else
				return 0;
		}
		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		usableHeight = metrics.heightPixels;
		return 0;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.d("Called", "onActivityCreated");
		setRetainInstance(true);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// The child fragment manager is reset by the fragment library itself after detach.
	}

	/**
	 * User detail change visibility of the layout in which user info and
	 * points shown
	 * */
	@SuppressLint("InflateParams")
	private void showToast() {
		try {
			// Runs only when a signed-in user's details were loaded in onResume.
			if (userState) {
				if (userDetail != null) {
					try {
						LayoutInflater inflater = (LayoutInflater) getActivity()
								.getSystemService(
										Context.LAYOUT_INFLATER_SERVICE);
						final View v = inflater.inflate(R.layout.pen_content,
								null);
						TextView textPoints = (TextView) v
								.findViewById(R.id.tvPoints);
						TextView tvName = (TextView) v
								.findViewById(R.id.tvNames);
						textPoints.setText(getString(R.string.User_Points,
								userDetail.getUpPoints()));
						tvName.setText(userDetail.getUpFirstName() + " "
								+ userDetail.getUpLastName());
						// A new view is added to the window on every call. The runnable below
						// hides it after 4000 ms but does not remove it.
						getActivity().getWindow().addContentView(
								v,
								new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
										convertDpToPixels(48)));
						// hides the user info view after a delay
						Runnable run = new Runnable() {

							@Override
							public void run() {
								v.setVisibility(View.GONE);

							}
						};
						new Handler().postDelayed(run, 4000);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}

		catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		Log.d("Called", "onStart");
		setRetainInstance(true);

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Log.d("Called", "onAttach");
		setRetainInstance(true);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("Called", "onCreate");

		setRetainInstance(true);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d("Called", "onDestroy");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Log.d("Called", "onDestroyView");
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.d("Called", "onPause");
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.d("Called", "onStop");
	}

	private void init(View view) {
		// Any exception here skips everything after it, including the click and touch listeners.
		try {
			rv = view.findViewById(R.id.toster);
			btnCategory = view.findViewById(R.id.btnCategory);
			line = view.findViewById(R.id.line);
			footer = view.findViewById(R.id.laytShare);
			viewflipper = view.findViewById(R.id.flipper1);// flipper
																			// having
																			// banners
																			// in
																			// home
																			// screen
			gridView = view.findViewById(R.id.gvDefault);

			// sets height of the flipper
			viewflipper.getLayoutParams().height = imageHeight;

			// Heights of 320 to 380 px inclusive get a smaller footer and no divider line. The
			// footer height also feeds gvheight below, which subtracts it twice and halves the
			// rest. For example, (800 - 457 - 60 - 60) / 2 = 111.5.
			if (height >= 320 && height <= 380) { // if device has low pixels to
													// adjust UI according to
													// it
				footer.getLayoutParams().height = getResources()
						.getDimensionPixelOffset(R.dimen.small_width); // adjustable
																		// height
																		// of
																		// share
																		// button
																		// layout
				line.setVisibility(View.GONE);
			}
			// height of the gridview
			gvheight = (height - imageHeight - footer.getLayoutParams().height - footer
					.getLayoutParams().height) / 2;

			Log.d("size", "Dpad  " + dm.widthPixels + " " + height + " "
					+ imageHeight + ".." + gvheight + " .."
					+ BaseActivity.header.getLayoutParams().height + ".."
					+ footer.getLayoutParams().height);
			// Matches the 48 dp height of the user info view that showToast adds.
			rv.getLayoutParams().height = convertDpToPixels(48);
			// opens respective brand page on clicking the item of the gridview
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					try {
						Fragment newContent = new BrandDetail();// object of the
																// class
						FragmentManager fm = getFragmentManager();
						// Each click registers this fragment again as a back stack listener.
						fm.addOnBackStackChangedListener(Home.this); // listen
																		// for
																		// back
																		// stack
																		// changes
						FragmentTransaction ft = fm.beginTransaction();
						// Add the new fragment on top of the current one
						Bundle bundle = new Bundle();
						// The grid position indexes featuredImages directly, so the adapter must
						// keep the list's order.
						bundle.putInt("BRAND_ID", featuredImages.get(position)
								.getBrandID());// send brand id to open at once
						bundle.putParcelable("BANNER_IMAGE",
								featuredImages.get(position)); // sending the
																// selected brand
																// item to the
																// brand section
						newContent.setArguments(bundle);
						// add rather than replace keeps Home underneath. The tag is also the back
						// stack name that onBackStackChanged shows as the header title.
						ft.add(R.id.content_frame, newContent,
								getString(R.string.ALL_Brands)); // adding brand
																	// to
																	// current
																	// screen
						ft.addToBackStack(getString(R.string.ALL_Brands));
						ft.commit(); // works end here push this changes to
										// current container

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

			// Set listener to button clicking on this button opens categories
			// screen
			btnCategory.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						Fragment newContent = new CategoryFragment();// object
																		// of
																		// the
																		// categories
																		// screen
						FragmentManager fm = getFragmentManager();
						fm.addOnBackStackChangedListener(Home.this); // listen
																		// for
																		// back
																		// stack
																		// changes
						FragmentTransaction ft = fm.beginTransaction();
						// Add the new fragment on top of the current one
						Bundle bundle = new Bundle();
						bundle.putBoolean("ISHOME", true);
						newContent.setArguments(bundle);
						ft.setCustomAnimations(R.anim.slide_in_up,
								R.anim.slide_out_up);

						ft.add(R.id.content_frame, newContent,
								getString(R.string.Category));
						ft.addToBackStack(getString(R.string.Category));

						ft.commit();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

			// listener to check gesture if any gesture detect on the home screen
			viewflipper.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					v.performClick();
					// Touches on the banners go to the gesture detector; performClick is called
					// first for accessibility handling.
					return gesture.onTouchEvent(event); // detect the gesture

				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// helper method to detect any gesture on the home screen
	final GestureDetector gesture = new GestureDetector(getActivity(),
			new GestureDetector.SimpleOnGestureListener() {

				@Override
				public boolean onDown(MotionEvent e) {
					Log.i("TAG", "DOWN");
					return true;
				}

				@Override
				public boolean onFling(MotionEvent e1, MotionEvent e2,
						float velocityX, float velocityY) {
					Log.i("TAG", "onFling has been called!");
					final int SWIPE_MIN_DISTANCE = 120;
					final int SWIPE_THRESHOLD_VELOCITY = 200;

					try {
						// A swipe counts only if it moves more than 120 px at over 200 px/s. Only
						// a top-to-bottom swipe acts, by showing the user info view.
						if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
								&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
							Log.i("TAG", "Right to Left");
							return true;
						} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
								&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
							Log.i("TAG", "Left to Right");
							return true;
						}

						if (e1.getY() - e2.getY() > SWIPE_MIN_DISTANCE
								&& Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
							Log.i("TAG", "Bottom to Top");
							return true;
						} else if (e2.getY() - e1.getY() > SWIPE_MIN_DISTANCE
								&& Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
							showToast();
							Log.i("TAG", "Top to Bottom");
							return true;
						}
					} catch (Exception e) {
						// nothing
					}
					// Exceptions are ignored, for example a null start event, and the call falls
					// through to the default result.
					return super.onFling(e1, e2, velocityX, velocityY);
				}
			});

	public int roundToOneDigit(float paramFloat) {
		String str = String.format(Locale.US, "%.1f%n", Float.valueOf(paramFloat));
		Log.d("str", str);
		return (int) Float.parseFloat(str.trim());
	}

	/**
	 * This method converts dp unit to equivalent pixels, depending on device
	 * density.
	 * 
	 * @param dp
	 *            A value in dp (density independent pixels) unit. Which we need
	 *            to convert into pixels
	 * @return An int value to represent px equivalent to dp depending on
	 *         device density
	 */
	public int convertDpToPixels(float dp) {
		// Multiplies by the display density and truncates. At density 1.5, 48 dp gives 72 px; at
		// 1.33 it gives 63.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getActivity().getResources().getDisplayMetrics());
	}

	/**
	 * This method converts device specific pixels to density independent
	 * pixels. dp = px / (dpi / 160)
	 * 
	 * dp Density independent pixel
	 * 
	 * px pixel
	 * 
	 * dpi dots per inch
	 * 
	 * @param px
	 *            A value in px (pixels) unit. Which we need to convert into db
	 * @return An int value to represent dp equivalent to px value
	 */

	public int convertPixelsToDp(float px) {

		Resources resources = getActivity().getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// With 480 px at 320 dpi, dp = 480 / 2 = 240.
		float dp = px / (metrics.densityDpi / 160f);
		return roundToOneDigit(dp);
	}

	// sets banner to the viewflipper
	private void setFlipperImage(ScrolImgProp scrolImgProp) {
		try {

			ImageView image = new ImageView(getActivity());
			image.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT));
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			image.setAdjustViewBounds(false);
			// The full image URL is the base URL plus the banner's path. bannerBG is the
			// placeholder chosen in onCreateView from width and language.
			imgLoader.DisplayImage(WSConstants.imageUrl
					+ scrolImgProp.getScbImageUrl(), bannerBG, image, null,
					scrolImgProp.getScbImageUrl(),
					scrolImgProp.getScbTimeStamp());
			viewflipper.addView(image);
			Log.d("height flipper", " " + viewflipper.getHeight());
			Log.d("image view", " " + image.getHeight());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Log.d("Called", "onSaveInstanceState");
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.d("CalledonResume", "onResume");

		// Sets the shared header title back to Home each time this fragment resumes.
		BaseActivity.tvHeaderTitle.setText(getResources().getString(
				R.string.Home));
		try {
			if (dbadapter == null) {
				dbadapter = new DBFinalAdapter(getActivity());
			}
			dbadapter.open();
			userDetail = dbadapter.getUserDetail();
			dbadapter.close();
			// userState decides whether showToast displays anything. The header shows either the
			// user button or the sign-in text.
			if (userDetail != null) {
				userState = true;
				BaseActivity.btnReferesh.setVisibility(View.GONE);
				BaseActivity.btnUser.setVisibility(View.VISIBLE);
				BaseActivity.tvSignIn.setVisibility(View.GONE);
				BaseActivity.pbRefersh.setVisibility(View.GONE);
			} else {
				userState = false;
				BaseActivity.btnReferesh.setVisibility(View.GONE);
				BaseActivity.btnUser.setVisibility(View.GONE);
				BaseActivity.tvSignIn.setVisibility(View.VISIBLE);
				BaseActivity.pbRefersh.setVisibility(View.GONE);
			}

			// Called on every resume, so each resume adds another user info view.
			showToast(); // Show the user info view when the fragment resumes
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// detect if backstack changed or not and accordingly changes the title of
	// the header
	@Override
	public void onBackStackChanged() {

		FragmentManager manager = getFragmentManager();
		Log.i("Home", "onBackStackChanged called");
		if (manager != null) {

			try {
				Log.d("Home Count", manager.getBackStackEntryCount() + " ");
				// The header takes the name of the top back stack entry. When the stack becomes
				// empty, the title is left as it was.
				if (manager.getBackStackEntryCount() >= 1) {
					try {
						String topOnStack = manager
								.getBackStackEntryAt(
										manager.getBackStackEntryCount() - 1)
								.getName();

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

}
