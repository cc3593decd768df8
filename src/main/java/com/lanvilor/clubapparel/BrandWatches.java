/*
 * Lists the branches that stock a brand in a flat list and opens a BrandData screen for the tapped
 * branch. onCreateView inflates the layout and wires the views. onActivityCreated reads the brand
 * id, name and banner from the arguments and loads rows from the local database in the current
 * language. onItemClick reads the tapped row from brandList and pushes the detail screen on the
 * back stack. onBackStackChanged puts the name of the top back-stack entry back into the shared
 * header title.
 */
package com.lanvilor.clubapparel;

import android.annotation.SuppressLint;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvilor.clubapparel.adapter.BrandListAdapter;
import com.lanvilor.clubapparel.imageloader.ImageLoader;
import com.lanvilor.clubapparel.properties.FeatureLogoProp;
import com.lanvilor.clubapparel.properties.WSConstants;
import com.lanvilor.clubapparel.sqlitehelper.DBSubAdapter;
import com.lanvilor.clubapparel.utils.CAPreferences;

import java.util.ArrayList;
import java.util.HashMap;

public class BrandWatches extends Fragment implements
		AdapterView.OnItemClickListener, FragmentManager.OnBackStackChangedListener {

	private DBSubAdapter dbsAdapter;
	private ImageLoader imageLoader;
	/**
	 * Each row is a string map; onItemClick reads its "BRANCH_ID" and "MALL_NAME" values.
	 */
	private ArrayList<HashMap<String, String>> brandList;
	private BrandListAdapter brandAdapter;
	/**
	 * brandId is 0 if the argument is absent; lang is 0 for English and 1 otherwise.
	 */
	private int brandId, lang = 0;
	private ListView lvBrandList;
	private TextView tvImageTitle;
	private ImageView ivPromoImage, btnBack;
	private FeatureLogoProp fLogoImage;
	private Typeface tfLight, tvRegular;

	@SuppressWarnings("deprecation")
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.brand_detail_watches, null);
		init(view);
		// Empty until onActivityCreated replaces it with the query result.
		brandList = new ArrayList<>();
		return view;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		try {
			imageLoader = new ImageLoader(getActivity());
			try {
				String title = getArguments().getString("BRAND_NAME");
				tvImageTitle.setText(title);
				brandId = getArguments().getInt("BRAND_ID");
				fLogoImage = getArguments().getParcelable("BANNER_IMAGE");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {

				if (dbsAdapter == null)
					dbsAdapter = new DBSubAdapter(getActivity());
				if (CAPreferences.checkLang(getActivity()).equals("en"))
					lang = 0;
				else
					lang = 1;

				// The database is opened only around the single query and closed right after it.
				dbsAdapter.open();
				brandList = dbsAdapter.getMallList(brandId, lang);
				dbsAdapter.close();

				// A null result leaves the list without an adapter, so no rows appear.
				if (brandList != null) {
					brandAdapter = new BrandListAdapter(getActivity(),
							R.layout.brandwatchesadapter, brandList);
					lvBrandList.setAdapter(brandAdapter);
				}
				// The logo loads only when a banner parcel was passed in.
				if (fLogoImage != null)
					imageLoader.DisplayImage(WSConstants.imageUrl
							+ fLogoImage.getLogo(), 0, ivPromoImage,
							tvImageTitle, fLogoImage.getLogo(),
							fLogoImage.getLogoTimeStamp());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void init(View view) {
		try {
			lvBrandList = view.findViewById(R.id.lvBrandList);
			lvBrandList.setOnItemClickListener(this);
			tvImageTitle = view.findViewById(R.id.tvImageTitle);
			ivPromoImage = view.findViewById(R.id.ivPromoImage);
			btnBack = view.findViewById(R.id.btnBack);
			btnBack.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Pops the back stack on touch-down and consumes that event; other touch
					// actions are not handled.
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						v.performClick();
						getFragmentManager().popBackStack();
						return true;
					} else
						return false;
				}
			});
			tfLight = Typeface.createFromAsset(getActivity().getAssets(),
					WSConstants.fontLight);
			tvRegular = Typeface.createFromAsset(getActivity().getAssets(),
					WSConstants.fontRegular);
			tvImageTitle.setTypeface(tvRegular);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			Fragment newContent = new BrandData();
			Bundle bundle = new Bundle();
			// The branch id is stored as text and parsed here, so "12" becomes 12; a non-numeric
			// value throws NumberFormatException, which is caught, and no screen opens.
			bundle.putInt("BRANCH_ID",
					Integer.parseInt(brandList.get(position).get("BRANCH_ID")));
			bundle.putString("MALL_NAME", brandList.get(position)
					.get("MALL_NAME"));
			// The banner from this fragment's own arguments goes unchanged to the detail screen.
			bundle.putParcelable("BANNER_IMAGE",
					getArguments().getParcelable("BANNER_IMAGE"));
			bundle.putInt("BRAND_ID", brandId);
			newContent.setArguments(bundle);
			FragmentManager fm = getFragmentManager();
			// Registered on each click so popping the detail screen restores the header title.
			fm.addOnBackStackChangedListener(this);
			FragmentTransaction ft = fm.beginTransaction();
			// The detail screen is added over this list, and the current header text serves as
			// both its tag and its back-stack name for later restoration.
			ft.add(R.id.content_frame, newContent, BaseActivity.tvHeaderTitle
					.getText().toString());
			ft.addToBackStack(BaseActivity.tvHeaderTitle.getText().toString());
			ft.commit();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onBackStackChanged() {
		try {
			FragmentManager manager = getFragmentManager();
			if (manager != null) {
				int backStackEntryCount = manager.getBackStackEntryCount();
				// Nothing changes when the back stack is empty.
				if (backStackEntryCount >= 1) {
					try {
						// The newest entry is at the last index, and its name is the header text
						// saved when it was pushed.
						FragmentManager.BackStackEntry backStackEntry = manager
								.getBackStackEntryAt(backStackEntryCount - 1);
						String str = backStackEntry.getName();
						BaseActivity.tvHeaderTitle.setText(str);
						Log.i("TOP ON BACK STACK", str);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
