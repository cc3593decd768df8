/*
 * Shows a grid of brands read from the local database, and on a tap opens either a brand's detail
 * or a category picker. Arguments choose the mode. As the main list it loads every brand and
 * offers the category button; otherwise it loads brands for a category or a mall and shows a back
 * button. onStart reloads the list each time the fragment starts. A category picked in
 * CategoryFragment comes back through onActivityResult with request code 100, which refills the
 * grid and stores a title that onBackStackChanged then writes into the shared header.
 */
package com.lanvilor.clubapparel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManager.OnBackStackChangedListener;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanvilor.clubapparel.adapter.GridviewAdapter;
import com.lanvilor.clubapparel.properties.FeatureLogoProp;
import com.lanvilor.clubapparel.sqlitehelper.DBAdapter;
import com.lanvilor.clubapparel.sqlitehelper.DBFAdapter;
import com.lanvilor.clubapparel.utils.CAPreferences;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

public class Brands extends Fragment implements OnItemClickListener,
		OnBackStackChangedListener {

	private GridView gvBrands;

	private ArrayList<FeatureLogoProp> brandsList;

	private GridviewAdapter brandAdapter;

	private DBAdapter dbAdapter;

	/**
	 * True when shown as the full brand list. It is read once from ISBRANDSMAIN in init and
	 * decides both the query in onStart and which header button is visible.
	 */
	private boolean isMain = false;

	/**
	 * 0 for English and 1 for any other language setting. It is recomputed in onStart and passed
	 * to every brand query.
	 */
	private int lang = 0;
	private RelativeLayout laytFooter;
	private ImageView btnBack, btnCategory, ivOverlay;

	/**
	 * tempTitle and setTitle carry a chosen category's name from onActivityResult to the next
	 * onBackStackChanged; setTitle is 1 only while that title is still waiting to be shown.
	 */
	private String tempTitle;
	private int setTitle = 0;

	/**
	 * Zero when the argument is absent, since Bundle.getInt defaults to 0. onStart treats 0 as no
	 * filter and checks categoryID before mallID.
	 */
	private int categoryID;

	private int mallID;

	private boolean isFromLocation = false;

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.brands, null);
		Tracker tracker = ((MainApp)
				getActivity().getApplication()).getTracker(MainApp.TrackerName.APP_TRACKER);
		tracker.setScreenName("aBrand List");
		tracker.send(new HitBuilders.AppViewBuilder().build());
		init(view);

		return view;
	}

	private void init(View view) {
		// Bundle.getBoolean and getInt return false or 0 for missing keys, so a fragment opened
		// without these extras runs as a non-main list with no category or mall filter.
		isMain = this.getArguments().getBoolean("ISBRANDSMAIN");
		try {
			isFromLocation = getArguments().getBoolean("ISFROMLOCATION");

		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			categoryID = this.getArguments().getInt("CATEGORY_ID");

		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			mallID = this.getArguments().getInt("MALL_ID");

		} catch (Exception e) {
			e.printStackTrace();
		}
		gvBrands = view.findViewById(R.id.gvBrands);
		gvBrands.setOnItemClickListener(this);
		laytFooter = view.findViewById(R.id.laytFooter);
		btnBack = view.findViewById(R.id.btnBack);
		btnCategory = view.findViewById(R.id.btnCategory);
		ivOverlay = view.findViewById(R.id.ivOverlay);
		// Acts on the press itself, calls performClick so accessibility services see a click, and
		// consumes the event by returning true.
		btnCategory.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean result = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.performClick();
					try {
						Fragment newContent = new CategoryFragment();

						// In main mode the picker is told to answer back here (target plus request
						// code 100, matched in onActivityResult) and gets ISHOME false. Otherwise
						// it gets ISHOME true and opens its own filtered brand list instead of
						// answering back.
						if (isMain) {
							newContent.setTargetFragment(Brands.this, 100);
							FragmentManager fm = getFragmentManager();
							// Removing before adding keeps this fragment registered once, however
							// many times the button is pressed.
							fm.removeOnBackStackChangedListener(Brands.this);
							fm.addOnBackStackChangedListener(Brands.this);
							Bundle bundle = new Bundle();
							bundle.putBoolean("ISHOME", false);
							newContent.setArguments(bundle);

							FragmentTransaction transaction = getFragmentManager()
									.beginTransaction();
							transaction.setCustomAnimations(R.anim.slide_in_up,
									R.anim.slide_out_up);
							// The picker is added over this fragment rather than replacing it, and
							// the back stack entry is named after the category label so
							// onBackStackChanged can show it as the header title.
							transaction.add(R.id.content_frame, newContent,
									getString(R.string.Category));
							transaction.addToBackStack(getString(R.string.Category));
							transaction.commit();

						} else {
							FragmentManager fm = getFragmentManager();
							fm.removeOnBackStackChangedListener(Brands.this);
							fm.addOnBackStackChangedListener(Brands.this);
							FragmentTransaction ft = fm.beginTransaction();
							ft.setCustomAnimations(R.anim.slide_in_up,
									R.anim.slide_out_up);
							Bundle bundle = new Bundle();
							bundle.putBoolean("ISHOME", true);
							newContent.setArguments(bundle);
							ft.add(R.id.content_frame, newContent,
									getString(R.string.Category));
							ft.addToBackStack(getString(R.string.Category));
							ft.commit();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					result = true;
				}
				return result;
			}
		});
		btnBack.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean result = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.performClick();
					// Pops the top back stack entry, returning to the screen underneath.
					getFragmentManager().popBackStack();
					result = true;
				}
				return result;
			}
		});
		// Main mode shows only the category button; filtered mode shows only the back button and
		// also reveals the footer.
		if (isMain) {
			btnBack.setVisibility(View.INVISIBLE);
			btnCategory.setVisibility(View.VISIBLE);
		} else {
			btnBack.setVisibility(View.VISIBLE);
			btnCategory.setVisibility(View.INVISIBLE);
			laytFooter.setVisibility(View.VISIBLE);

		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only answers from the category picker are handled; request code 100 is the one set in
		// the category button handler.
		if (requestCode == 100) {
			if (resultCode == Activity.RESULT_OK && null != data) {
				ArrayList<FeatureLogoProp> temp;
				try {
					int value = data.getExtras().getInt("CATEGORY_ID");
					tempTitle = data.getExtras().getString("TITLE");
					// The flag is set before the id check, so the title still applies when the
					// picked category id is 0 and no reload happens.
					setTitle = 1;

					// An id of 0 is skipped, leaving the grid as it was.
					if (value != 0) {
						Log.v("", "Data passed from Child fragment = " + value);
						if (dbAdapter == null) {
							dbAdapter = new DBAdapter(getActivity());
						}
						dbAdapter.open();
						temp = new ArrayList<FeatureLogoProp>();
						temp = dbAdapter.getAllBrandsByCate(value, lang);
						dbAdapter.close();
						// brandsList is refilled in place instead of being replaced, so the same
						// list object given to brandAdapter in onStart holds the category's brands
						// before the adapter is notified and reattached.
						brandsList.clear();
						brandsList.addAll(temp);
						brandAdapter.notifyDataSetChanged();
						gvBrands.invalidateViews();
						gvBrands.setAdapter(brandAdapter);
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();

		// Any language code other than en selects language index 1.
		if (CAPreferences.checkLang(getActivity()).equals("en")) {
			lang = 0;
		} else {
			lang = 1;
		}
		if (dbAdapter == null) {
			dbAdapter = new DBAdapter(getActivity());
		}

		dbAdapter.open();
		// In filtered mode with neither categoryID nor mallID set, brandsList keeps its previous
		// value. On a first start it stays null, so no adapter is attached.
		if (isMain) {
			brandsList = dbAdapter.getAllBrands(lang);
		} else {
			if (categoryID != 0) {
				brandsList = dbAdapter.getAllBrandsByCate(categoryID, lang);
			} else if (mallID != 0) {
				brandsList = dbAdapter.getAllBrandsByMall(mallID, lang);
			}
		}
		dbAdapter.close();
		if (brandsList != null) {
			brandAdapter = new GridviewAdapter(getActivity(), brandsList, 0);
			gvBrands.setAdapter(brandAdapter);
		}
		gvBrands.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// The bottom overlay hides once the last item is on screen. With 4 as the first
				// visible item, 8 visible and 12 in total, 4 + 8 = 12 and it hides. An empty grid
				// gives 0 + 0 = 0 and also hides it.
				if (firstVisibleItem + visibleItemCount == totalItemCount) {
					ivOverlay.setVisibility(View.GONE);
				} else {
					ivOverlay.setVisibility(View.VISIBLE);
				}

			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			// Stays -1 unless the list is filtered by mall, in which case it becomes that brand's
			// branch count in the mall.
			int branchcount = -1;
			if (mallID != 0) {
				DBFAdapter dbfAdapter = new DBFAdapter(getActivity());
				dbfAdapter.open();
				branchcount = dbfAdapter.getBranchCount(
						brandsList.get(position).getBrandID(), mallID);
				dbfAdapter.close();
			}

			Fragment newContent = new BrandDetail();
			FragmentManager fm = getFragmentManager();
			fm.addOnBackStackChangedListener(this);
			Bundle bundle = new Bundle();
			// The detail screen receives the brand id, the whole brand item, the location flag,
			// the branch count, the mall id under REGION_ID and the brand name as its title.
			bundle.putInt("BRAND_ID", brandsList.get(position).getBrandID());
			bundle.putParcelable("BANNER_IMAGE", brandsList.get(position));
			bundle.putBoolean("ISFROMLOCATION", isFromLocation);
			bundle.putInt("BRANCH_COUNT", branchcount);
			bundle.putInt("REGION_ID", mallID);
			bundle.putString("TITLE", brandsList.get(position).getName());
			newContent.setArguments(bundle);

			FragmentTransaction ft = fm.beginTransaction();
			// Pushed on top under the brands label, which becomes the header text through
			// onBackStackChanged.
			ft.add(R.id.content_frame, newContent, getString(R.string.brands));
			ft.addToBackStack(getString(R.string.brands));
			ft.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		// getFragmentManager can return null once the fragment is detached, hence the check before
		// unregistering.
		FragmentManager fm = getFragmentManager();
		if (fm != null) {
			fm.removeOnBackStackChangedListener(this);
		}
		super.onDestroy();
	}

	@Override
	public void onBackStackChanged() {
		FragmentManager manager = getFragmentManager();
		try {
			if (manager != null) {
				// The header shows the name of the newest back stack entry; with an empty stack it
				// is left unchanged.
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
				// Runs after the stack name is applied, so a pending category title from
				// onActivityResult takes its place. Clearing the flag makes that title apply to
				// one back stack change only.
				if (setTitle == 1) {
					BaseActivity.tvHeaderTitle.setText(tempTitle);
					setTitle = 0;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
