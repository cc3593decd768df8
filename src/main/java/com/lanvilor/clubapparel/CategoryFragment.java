/*
 * Lists categories from the local database in a grid and handles a tap in one of two ways, chosen
 * by the ISHOME argument. With ISHOME true it pushes a new Brands list filtered by that category.
 * With ISHOME false it hands the category id and name back to its target fragment through
 * onActivityResult and pops itself. Brands passes ISHOME false only when it is the main list,
 * which is also when it sets itself as target with request code 100.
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

import com.lanvilor.clubapparel.adapter.CategoryAdapter;
import com.lanvilor.clubapparel.properties.CategoryProperties;
import com.lanvilor.clubapparel.sqlitehelper.DBFAdapter;
import com.lanvilor.clubapparel.utils.CAPreferences;

import java.util.ArrayList;

public class CategoryFragment extends Fragment implements
		OnItemClickListener, OnBackStackChangedListener {
	private GridView gvCategory;

	private CategoryAdapter adapter;

	private ArrayList<CategoryProperties> catList;

	private ImageView btnBack;

	private DBFAdapter dbfAdapter;

	private int lang = 0;
	private ImageView ivOverlay;

	/**
	 * Read from ISHOME in init; false when the argument is missing, which selects the answer-back
	 * path in onItemClick.
	 */
	private boolean isHome;

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.category, null);
		// init catches its own exceptions, so the back button is still wired and the view is still
		// returned if setup fails partway.
		init(view);
		try {
			btnBack = view.findViewById(R.id.btnBack);
			btnBack.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					boolean result = false;
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						v.performClick();
						// Pops the top back stack entry, which closes this picker when it was
						// added by Brands.
						getFragmentManager().popBackStack();
						result = true;
					}
					return result;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

		return view;
	}

	private void init(View view) {
		try {
			gvCategory = view.findViewById(R.id.gvCategory);
			gvCategory.setOnItemClickListener(this);
			ivOverlay = view.findViewById(R.id.ivOverlay);
			catList = new ArrayList<CategoryProperties>();
			isHome = this.getArguments().getBoolean("ISHOME");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();
		try {
			if (dbfAdapter == null) {
				dbfAdapter = new DBFAdapter(getActivity());
			}
			if (CAPreferences.checkLang(getActivity()).equals("en")) {
				lang = 0;
			} else {
				lang = 1;
			}
			dbfAdapter.open();
			// The categories are reloaded on every start. lang is 0 for en and 1 otherwise, the
			// same rule Brands applies.
			catList = dbfAdapter.getAllCategory(lang);
			dbfAdapter.close();
			if (catList != null) {
				adapter = new CategoryAdapter(getActivity(), catList);
				gvCategory.setAdapter(adapter);
			}
			gvCategory.setOnScrollListener(new OnScrollListener() {

				@Override
				public void onScrollStateChanged(AbsListView view,
						int scrollState) {

				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem,
						int visibleItemCount, int totalItemCount) {
					// Same overlay rule as Brands: the overlay hides once the first visible
					// position plus the visible count reaches the total.
					if (firstVisibleItem + visibleItemCount == totalItemCount) {
						ivOverlay.setVisibility(View.GONE);
					} else {
						ivOverlay.setVisibility(View.VISIBLE);
					}

				}
			});
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onBackStackChanged() {
		FragmentManager manager = getFragmentManager();
		if (manager != null) {
			try {
				// Sets the header to the newest back stack entry name, such as a category name
				// pushed by onItemClick.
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

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			if (isHome) {
				Fragment newContent = new Brands();
				FragmentManager fm = getFragmentManager();
				fm.addOnBackStackChangedListener(this);
				FragmentTransaction ft = fm.beginTransaction();
				Bundle bundle = new Bundle();
				// ISBRANDSMAIN false makes the new Brands show the back button and load by
				// CATEGORY_ID. The entry is named after the category, so that name becomes the
				// header title.
				bundle.putBoolean("ISBRANDSMAIN", false);
				bundle.putInt("CATEGORY_ID", catList.get(position).getId());
				newContent.setArguments(bundle);
				ft.add(R.id.content_frame, newContent, catList.get(position)
						.getCategoryName());
				ft.addToBackStack(catList.get(position).getCategoryName());
				ft.commit();
			} else {
				Intent intent = new Intent();
				intent.putExtra("CATEGORY_ID", catList.get(position).getId());
				intent.putExtra("TITLE", catList.get(position).getCategoryName());
				// The result is delivered by a direct call before popping, so Brands has reloaded
				// and stored the title before its back stack listener fires. With no target set,
				// getTargetFragment returns null; the call then throws, the catch below takes it,
				// and no pop happens.
				this.getTargetFragment().onActivityResult(
						getTargetRequestCode(), Activity.RESULT_OK, intent);
				getFragmentManager().popBackStack();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
