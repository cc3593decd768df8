/*
 * Sliding-menu fragment that shows the navigation list and a search box over a second list.
 * onActivityCreated fills the menu from parallel label and icon arrays and wires a text watcher
 * that swaps the menu for database search results in the current language. Picking a result loads
 * that brand's detail and adds a BrandDetail fragment. Picking a menu row clears the back stack,
 * sets the header title in BaseActivity and passes the new fragment to MainActivity.switchContent.
 * The title, lang and arrayList fields carry state between these callbacks.
 */
package com.lanvilor.clubapparel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.ListFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvilor.clubapparel.adapter.SearchListAdapter;
import com.lanvilor.clubapparel.properties.FeatureLogoProp;
import com.lanvilor.clubapparel.properties.WSConstants;
import com.lanvilor.clubapparel.sqlitehelper.DBFinalAdapter;
import com.lanvilor.clubapparel.utils.CAPreferences;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class MenuListFragment extends ListFragment {

	private String title = "";
	private SearchListAdapter adapter2;
	private DBFinalAdapter dbfAdapter;
	/**
	 * 0 for English, 1 for any other stored language; passed to both database queries.
	 */
	private int lang = 0;
	private ListView lv;
	private InputMethodManager imm;
	String name;
	/**
	 * Last search results; taps on lv index into this list, so it has to match what lv's adapter
	 * shows.
	 */
	private ArrayList<HashMap<String, String>> arrayList;
	private Typeface tfRegular;
	private LinearLayout parent;
	private ArrayList<FeatureLogoProp> brandDetail;
	/**
	 * Static so other classes can reach the search box; it is reassigned on each onCreateView.
	 */
	public static EditText etSearch;

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.menulist, null);
		lv = v.findViewById(R.id.list1);
		parent = (LinearLayout) v.findViewById(R.id.listParent);
		etSearch = v.findViewById(R.id.etSearch);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		title = getResources().getString(R.string.Home);
		imm = (InputMethodManager) getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		tfRegular = Typeface.createFromAsset(getActivity().getAssets(),
				WSConstants.fontRegular);
		etSearch.setTypeface(tfRegular);
		// Created once per fragment instance and reused when the activity is created again.
		if (dbfAdapter == null) {
			dbfAdapter = new DBFinalAdapter(getActivity());
		}
		if (CAPreferences.checkLang(getActivity()).equals("en")) {
			lang = 0;
		} else {
			lang = 1;
		}
		String[] menu = getResources().getStringArray(R.array.nav_drawer_items);
		TypedArray navMenuIcons = getResources().obtainTypedArray(
				R.array.nav_drawer_icons);

		SampleAdapter adapter = new SampleAdapter(getActivity());
		// Icon i pairs with label i; a missing icon entry yields -1 as the resource id.
		for (int i = 0; i < menu.length; i++) {
			adapter.add(new SampleItem(menu[i], navMenuIcons
					.getResourceId(i, -1)));
		}
		
		setListAdapter(adapter);
		navMenuIcons.recycle();
		etSearch.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {
				try {
					dbfAdapter.open();
					// Clearing the text, including the setText("") after a result tap, brings back
					// the menu list and hides the keyboard.
					if (s.toString().equals("")) {
						getListView().setVisibility(View.VISIBLE);
						lv.setVisibility(View.GONE);
						parent.setBackgroundColor(Color.parseColor("#00000000"));
						imm.hideSoftInputFromWindow(etSearch.getWindowToken(),
								0);
					} else {
						parent.setBackgroundColor(Color.WHITE);
						lv.setVisibility(View.VISIBLE);
						getListView().setVisibility(View.GONE);
						// Each non-empty keystroke re-queries the database and replaces lv's
						// adapter, so arrayList follows the latest text.
						arrayList = dbfAdapter.getSearchList(s.toString(), lang);
						adapter2 = new SearchListAdapter(getActivity(),
								R.layout.searchviewadapter, arrayList);
						lv.setAdapter(adapter2);
					}
					dbfAdapter.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}

			}
		});
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The keyboard is hidden and the text cleared first; setText("") fires
				// afterTextChanged, which restores the menu list.
				imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
				etSearch.setText("");
				// Here parent is the AdapterView argument, which hides the LinearLayout field, so
				// this makes the search list itself transparent.
				parent.setBackgroundColor(Color.parseColor("#00000000"));
				try {
					if (dbfAdapter == null) {
						dbfAdapter = new DBFinalAdapter(getActivity());
					}
					dbfAdapter.open();
					// arrayList still holds the tapped results because the empty-text branch
					// leaves it unchanged; the row's "ID" string is parsed to an int.
					brandDetail = dbfAdapter.getSearchBrandDetail(
							Integer.parseInt(arrayList.get(position).get("ID")),
							lang);
					dbfAdapter.close();
					try {
						Fragment content = new BrandDetail();
						FragmentManager fm = getFragmentManager();
						FragmentTransaction ft = fm.beginTransaction();
						Bundle bundle = new Bundle();
						bundle.putInt(
								"BRAND_ID",
								Integer.parseInt(arrayList.get(position).get(
										"ID")));
						// Only the first detail row is passed, cast to Parcelable; an empty result
						// throws, the exception is caught below, and no fragment is shown.
						bundle.putParcelable("BANNER_IMAGE",
								(Parcelable) brandDetail.get(0));
						content.setArguments(bundle);
						// The fragment is added on top of the current content rather than
						// replacing it, and recorded on the back stack under the brands title, so
						// Back removes it.
						ft.add(R.id.content_frame, content, getResources()
								.getString(R.string.ALL_Brands));
						ft.addToBackStack(getResources().getString(
								R.string.ALL_Brands));
						ft.commit();
						((SlidingFragmentActivity) getActivity())
								.getSlidingMenu().showContent();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		try {
			BaseActivity.pbRefersh.setVisibility(View.GONE);
			Fragment newContent = null;
			FragmentManager fm = getFragmentManager();
			// The count is read once before popping; popBackStack is asynchronous, so the entries
			// can still be indexed inside the loop.
			int backStackCount = getFragmentManager().getBackStackEntryCount();
			// clear the whole back stack before showing the chosen section
			for (int i = 0; i < backStackCount; i++) {
				int backStackId = getFragmentManager().getBackStackEntryAt(i).getId();
				try {
					name = getFragmentManager().getBackStackEntryAt(i)
							.getName();
					Log.d("Removing the frag..", name);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Popping each id inclusively empties the stack, so the chosen section starts with
				// no history.
				fm.popBackStack(backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			}
			// Positions follow the order of nav_drawer_items; a position past 9 leaves newContent
			// null, and the header is simply set again to the current title.
			switch (position) {
			case 0:
				newContent = new Home();
				title = getResources().getString(R.string.Home);
				break;
			case 1:
				newContent = new About();
				title = getResources().getString(R.string.About);
				break;
			case 2:
				newContent = new AboutClubApparel();
				title = getResources().getString(R.string.Apparel_Group);
				break;
			case 3:
				newContent = new Brands();
				title = getResources().getString(R.string.ALL_Brands);
				break;
			case 4:
				newContent = new LocationFragment();
				title = getResources().getString(R.string.Locations);
				break;
			case 5:
				newContent = new PromotionFragment();
				title = getResources().getString(R.string.Promotions);
				break;
			case 6:
				newContent = new NewsFragment();
				title = getResources().getString(R.string.News);
				break;
			case 7:
				newContent = new FAQFragment();
				title = getResources().getString(R.string.FAQ);
				break;
			case 8:
				newContent = new ContactMainFrag();
				title = getResources().getString(R.string.Contact);
				break;

			case 9:
				newContent = new Setting();
				title = getResources().getString(R.string.Settings);
				break;

			default:
				break;
			}
			BaseActivity.tvHeaderTitle.setText(title);
			if (newContent != null) {
				switchFragment(newContent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// the meat of switching the above fragment
	private void switchFragment(Fragment fragment) {
		// A detached fragment has no activity, so the switch is skipped.
		if (getActivity() == null)
			return;

		// Only MainActivity can swap the content; under any other host the tap only updates the
		// header.
		if (getActivity() instanceof MainActivity) {
			MainActivity fca = (MainActivity) getActivity();
			fca.switchContent(fragment, title);
		}
	}

	/**
	 * Rows reuse inflated views through ViewHolder tags, and every title uses the regular typeface
	 * loaded in onActivityCreated.
	 */
	public class SampleAdapter extends ArrayAdapter<SampleItem> {

		public SampleAdapter(Context context) {
			// Resource id 0 goes unused because getView inflates its own row layout.
			super(context, 0);
		}
		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(getContext()).inflate(
						R.layout.menulistrow, null);
				holder.icon = (ImageView) convertView
						.findViewById(R.id.row_icon);
				holder.laytSeperator = (LinearLayout) convertView
						.findViewById(R.id.listSeperator);
				holder.tvTitle = (TextView) convertView
						.findViewById(R.id.row_title);
				holder.tvTitle.setTypeface(tfRegular);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// ArrayAdapter.getItemId returns the position, so the tenth row, Settings, shows no
			// separator.
			if (getItemId(position) == 9) {
				holder.laytSeperator.setVisibility(View.GONE);
			} else {
				holder.laytSeperator.setVisibility(View.VISIBLE);
			}
			holder.icon.setImageResource(getItem(position).iconRes);
			holder.tvTitle.setText(getItem(position).tag);

			return convertView;
		}

		public class ViewHolder {
			ImageView icon;
			LinearLayout laytSeperator;
			TextView tvTitle;
		}
	}

	/**
	 * One menu entry: its label and its drawable id.
	 */
	private class SampleItem {
		public int iconRes;
		public String tag;

		public SampleItem(String tag, int iconRes) {
			this.tag = tag;
			this.iconRes = iconRes;
		}
	}
}
