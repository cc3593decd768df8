/*
 * Hosts the app's main screens: a content fragment in content_frame and MenuListFragment in
 * menu_frame, with the sliding menu coming from BaseActivity. A fresh start adds Home to the back
 * stack. When the launching intent carries a NAME extra, check() pops the back stack and shows
 * PromotionFragment for that name. The menu calls switchContent() to swap the content fragment,
 * with argument flags chosen by title, and then closes the menu.
 */
package com.lanvilor.clubapparel;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.util.Log;

public class MainActivity extends BaseActivity {

	/**
	 * Starts null on every new instance, so onCreate always builds a Home for it.
	 */
	private Fragment mContent;
	
	String name = "";
	
	boolean bool = false;
  
	public 	MainActivity() {
		// Passes a string resource id to BaseActivity's constructor.
		super(R.string.demo);
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		
		super.onCreate(savedInstanceState);
		
		try {
			// Without extras, getExtras() returns null and the empty catch leaves name as "",
			// which skips check() below.
			name = getIntent().getExtras().getString("NAME");
			
			Log.d("NAAAAAMMMMMEEEE", name);
		}
		catch (Exception e) {

		}

		if (savedInstanceState != null) {
			Log.i("INFO", "Not NULL");
		}
		if (mContent == null) {
			Log.i("INFO", "NULL");
			mContent = new Home();
		}

		// set the Above View
		setContentView(R.layout.content_frame);
		/*
		 * addToBackStack() lets a back press undo this transaction instead of
		 * leaving the activity.
		 */
		if (savedInstanceState == null)
		getSupportFragmentManager()
				.beginTransaction()
				.add(R.id.content_frame,
						mContent,
						getResources().getString(R.string.Home))
				.addToBackStack(getResources().getString(R.string.Home))
				.commit();

		// set the Behind View
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.menu_frame, new MenuListFragment()).commit();

		// open the promotions for a name passed in the intent
		if (name != null && !name.equals("")) {

			check(name);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d("onResume", "OnMAIN");
	}

	public void check(String string) {
		try {
			FragmentManager fm = this.getSupportFragmentManager();

			int backStackCount = fm
					.getBackStackEntryCount();

			// Popping the entry at index 0 inclusively removes every entry above it as well.
			// popBackStack is asynchronous, so later iterations still read entries whose pops are
			// queued.
			for (int i = 0; i < backStackCount; i++) {

				// Get the back stack fragment id.
				int backStackId = fm
						.getBackStackEntryAt(i).getId();
				// Pop back down to and including this entry
				fm.popBackStack(backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			}
		} catch (Exception e) {

			e.printStackTrace();

		}

		try {
			Fragment fg = new PromotionFragment();

			Bundle bundle = new Bundle();
			// Unlike switchContent(), which puts a null NAME, this carries the name taken from the
			// intent.
			bundle.putBoolean("ISPROMOTIONMAIN", true);
			bundle.putString("NAME", string);
			fg.setArguments(bundle);

			getSupportFragmentManager()
					.beginTransaction()
					.replace(R.id.content_frame, fg,
							getResources().getString(R.string.Promotions))
					.addToBackStack(getResources().getString(R.string.Promotions))
					.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void switchContent(Fragment fragment, String title) {
		Log.d("Called", "switchContent");

		mContent = fragment;

		// Titles are matched against string resources; a title outside these three cases replaces
		// the content with no arguments set.
		if(title.equals(getString(R.string.Promotions))){
			
			Bundle bundle = new Bundle();
			bundle.putBoolean("ISPROMOTIONMAIN", true);
			bundle.putString("NAME", null);
			fragment.setArguments(bundle);
			
		}
		else if(title.equals(getString(R.string.ALL_Brands))){
			Bundle bundle = new Bundle();
			bundle.putBoolean("ISBRANDSMAIN", true);
			fragment.setArguments(bundle);
		}
		
		else if(title.equals(getString(R.string.Locations))){
			Bundle bundle = new Bundle();
			bundle.putBoolean("ISLOCATIONMAIN", true);
			fragment.setArguments(bundle);
		}
		

		getSupportFragmentManager()
		.beginTransaction()
		.replace(R.id.content_frame, fragment, title).addToBackStack(title)
		.commit();

		// Closes the sliding menu so the new content is visible.
		getSlidingMenu().showContent();//slide off
	}
}
