/*
 * Lists the malls where a brand is sold, grouped by mall name in an expandable list, and opens a
 * BrandData screen for the chosen branch. onCreateView inflates the layout and wires the
 * listeners. onActivityCreated then reads the fragment arguments and picks one of three
 * local-database queries: by location, by brand or by promotion. It fills listDataHeader and
 * listDataChild, which the adapter and the child-click handler share. Each opened screen is pushed
 * on the back stack under the current header title, and onBackStackChanged puts that title back
 * into the shared header when the stack changes.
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
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvilor.clubapparel.adapter.XpandableListAdapter;
import com.lanvilor.clubapparel.imageloader.ImageLoader;
import com.lanvilor.clubapparel.properties.FeatureLogoProp;
import com.lanvilor.clubapparel.properties.MalListProp;
import com.lanvilor.clubapparel.properties.MallsList;
import com.lanvilor.clubapparel.properties.WSConstants;
import com.lanvilor.clubapparel.sqlitehelper.DBSubAdapter;
import com.lanvilor.clubapparel.utils.CAPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BrandDetailLocMall extends Fragment implements
		FragmentManager.OnBackStackChangedListener {

	private DBSubAdapter dbsAdapter;
	private ImageLoader imageLoader;
	private ArrayList<MalListProp> brandList;
	/**
	 * brandId and mallId stay 0 when their argument is absent, and 0 steers the query choice in
	 * onActivityCreated; lang is 0 for English and 1 for any other language setting.
	 */
	private int brandId, mallId, promotionId, lang = 0;
	private TextView tvImageTitle;
	private ImageView ivPromoImage, btnBack;
	private FeatureLogoProp fLogoImage;
	private Typeface tvRegular;

	// ExpandableListView
	private ExpandableListView lvBrandList;
	/**
	 * The adapter, the header list and the child map are rebuilt together on each load, and the
	 * click handler indexes into the same two collections.
	 */
	XpandableListAdapter listAdapter;
	List<String> listDataHeader;
	/**
	 * Maps each mall name shown as a group header to that group's children, so group position to
	 * header to child list is the lookup path.
	 */
	HashMap<String, List<MallsList>> listDataChild;
	/**
	 * -1 means no group has been expanded yet.
	 */
	private int lastExpandedPosition = -1;
	private boolean isfromLocation = false;

	@SuppressWarnings("deprecation")
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated without a parent, so layout params from the container are not
		// applied.
		View view = inflater.inflate(R.layout.bdl, null);
		init(view);
		try {
			// This Listener is used to collapse one group when we expand any
			// group

			lvBrandList
					.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
						@Override
						public void onGroupExpand(int groupPosition) {
							// Expanding group 2 while group 0 is open collapses 0 and records 2;
							// re-expanding the recorded group collapses nothing.
							if (lastExpandedPosition != -1
									&& groupPosition != lastExpandedPosition) {
								lvBrandList.collapseGroup(lastExpandedPosition);
							}
							lastExpandedPosition = groupPosition;
						}
					});
			lvBrandList
					.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
						@Override
						public boolean onChildClick(ExpandableListView parent,
								View v, int groupPosition, int childPosition,
								long id) {
							try {
								Fragment newContent = new BrandData();
								Bundle bundle = new Bundle();
								// The child is found through its group's header name and then its
								// index within that group's list.
								bundle.putInt(
										"BRANCH_ID",
										listDataChild
												.get(listDataHeader
														.get(groupPosition))
												.get(childPosition).getId());
								bundle.putString(
										"MALL_NAME",
										listDataChild
												.get(listDataHeader
														.get(groupPosition))
												.get(childPosition)
												.getMallName());
								// The banner parcel is forwarded as this fragment received it, so
								// the next screen shows the same logo.
								bundle.putParcelable("BANNER_IMAGE",
										getArguments().getParcelable(
												"BANNER_IMAGE"));
								bundle.putInt("BRAND_ID", brandId);
								bundle.putParcelable(
										"LOCATION",
										listDataChild
												.get(listDataHeader
														.get(groupPosition))
												.get(childPosition)
												.getLocation());
								newContent.setArguments(bundle);
								FragmentManager fm = getFragmentManager();
								// Registered on every click so the header title is restored once
								// the pushed screen is popped.
								fm.addOnBackStackChangedListener(BrandDetailLocMall.this);
								FragmentTransaction ft = fm.beginTransaction();
								// The new screen is added over this one rather than replacing it,
								// and both the tag and the back-stack name are the header text at
								// push time.
								ft.add(R.id.content_frame, newContent,
										BaseActivity.tvHeaderTitle.getText()
												.toString());
								ft.addToBackStack(BaseActivity.tvHeaderTitle
										.getText().toString());
								ft.commit();
							} catch (Exception e) {
								e.printStackTrace();
							}
							// Returning false leaves the click unconsumed, so the list's default
							// click handling still runs.
							return false;
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Starts as an empty list and is replaced by the query result in onActivityCreated.
		brandList = new ArrayList<MalListProp>();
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
				// Bundle.getBoolean and getInt return false and 0 when a key is missing, which
				// routes the code to the brand or promotion query.
				isfromLocation = getArguments().getBoolean("ISFROMLOCATION");
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				mallId = getArguments().getInt("MALL_ID");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {

				if (dbsAdapter == null)
					dbsAdapter = new DBSubAdapter(getActivity());
				// Any language other than "en" uses the second data set (lang 1).
				if (CAPreferences.checkLang(getActivity()).equals("en"))
					lang = 0;
				else
					lang = 1;

				// With isfromLocation true and mallId 5, the location query runs; with mallId 0
				// and brandId 7, the brand query runs; with both ids 0, the promotion query runs.
				if (isfromLocation && mallId != 0) {
					dbsAdapter.open();
					brandList = dbsAdapter.getMallsListByLocation(brandId,
							mallId, lang);
					dbsAdapter.close();

					// A null result leaves the list without an adapter, so it shows nothing.
					if (brandList != null) {
						listDataHeader = new ArrayList<>();
						listDataChild = new HashMap<>();

						// Two results with the same mall name give two identical headers, and the
						// map keeps only the later child list.
						for (MalListProp fqa : brandList) {
							listDataHeader.add(fqa.getMallName());
							listDataChild.put(fqa.getMallName(), fqa.getList());
						}
						listAdapter = new XpandableListAdapter(getActivity(),
								listDataHeader, listDataChild);
						lvBrandList.setAdapter(listAdapter);
					}
				} else if (brandId != 0) {
					dbsAdapter.open();
					brandList = dbsAdapter.getMallsList(brandId, lang);
					dbsAdapter.close();

					if (brandList != null) {
						listDataHeader = new ArrayList<>();
						listDataChild = new HashMap<>();

						for (MalListProp fqa : brandList) {
							listDataHeader.add(fqa.getMallName());
							listDataChild.put(fqa.getMallName(), fqa.getList());
						}
						listAdapter = new XpandableListAdapter(getActivity(),
								listDataHeader, listDataChild);
						lvBrandList.setAdapter(listAdapter);
					}
				} else {
					// The promotion query reads its brand from the "BRANDID" key, not "BRAND_ID".
					promotionId = getArguments().getInt("PROMOTION_ID");
					dbsAdapter.open();
					brandList = dbsAdapter.getMallsListByPromotion(promotionId,
							getArguments().getInt("BRANDID"), lang);
					dbsAdapter.close();

					if (brandList != null) {
						listDataHeader = new ArrayList<>();
						listDataChild = new HashMap<>();

						for (MalListProp fqa : brandList) {
							listDataHeader.add(fqa.getMallName());
							listDataChild.put(fqa.getMallName(), fqa.getList());
						}
						listAdapter = new XpandableListAdapter(getActivity(),
								listDataHeader, listDataChild);
						lvBrandList.setAdapter(listAdapter);
					}
				}
				// The logo URL is the image base URL plus the logo name, and the timestamp goes
				// with it to the loader.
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
			lvBrandList = (ExpandableListView) view
					.findViewById(R.id.lvBrandList);
			tvImageTitle = view.findViewById(R.id.tvImageTitle);
			ivPromoImage = view.findViewById(R.id.ivPromoImage);
			btnBack = view.findViewById(R.id.btnBack);
			btnBack.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Only the first touch-down pops the back stack; returning true consumes it,
					// and later events of the gesture return false.
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						v.performClick();
						getFragmentManager().popBackStack();
						return true;
					} else
						return false;
				}
			});
			Typeface.createFromAsset(getActivity().getAssets(),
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
	public void onBackStackChanged() {
		try {
			FragmentManager manager = getFragmentManager();
			if (manager != null) {
				int backStackEntryCount = manager.getBackStackEntryCount();
				// With an empty back stack the header text is left as it is.
				if (backStackEntryCount >= 1) {
					try {
						// The newest entry is at index count minus one, and its name is the header
						// title saved when it was pushed.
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
