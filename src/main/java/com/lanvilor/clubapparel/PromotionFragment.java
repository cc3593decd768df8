/*
 * Lists promotions from the local database: all current ones, those matching a notification name,
 * or those for one brand, chosen by the fragment arguments. onCreateView inflates the layout,
 * binds views through init and wires item clicks that push a detail fragment onto the back stack.
 * onActivityCreated then queries with the start of today and a language index, and either fills
 * the list or shows a no-promotions message. init must run first, because the isMain and brandId
 * values it reads decide which query runs.
 */
package com.lanvilor.clubapparel;

import android.annotation.SuppressLint;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvilor.clubapparel.adapter.NewsPromoAdapter;
import com.lanvilor.clubapparel.properties.NewsPromoProperties;
import com.lanvilor.clubapparel.properties.WSConstants;
import com.lanvilor.clubapparel.sqlitehelper.DBFAdapter;
import com.lanvilor.clubapparel.utils.CAPreferences;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

@SuppressWarnings({ "deprecation", "unused" })
public class PromotionFragment extends Fragment  implements FragmentManager.OnBackStackChangedListener {
	Tracker tracker;
	// Language index for every query: 0 when the saved language is "en", 1 otherwise.
	private int lang = 0;
	// Formats the date cutoff passed to the queries; the fixed English locale keeps the string's
	// form the same whatever the device locale.
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
			Locale.ENGLISH);
	private TextView tvMsg;
	private LinearLayout laytMsg;
	private ListView lvPromotions;
	// Read from "ISPROMOTIONMAIN": true shows the general or notification list and hides the
	// footer, false shows one brand's list.
	private Boolean isMain;
	private RelativeLayout laytFooter;
	private ArrayList<NewsPromoProperties> promoList;
	private NewsPromoAdapter promoAdapter;
	private int brandId;
	private Typeface tfLight;
	private String currentDateandTime;
	private DBFAdapter dbfAdapter;
	private ImageView btnBack;

	@Override
	@SuppressLint("InflateParams")
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(
				R.layout.promotions, null);

		tracker = ((MainApp) getActivity().getApplication())
				.getTracker(MainApp.TrackerName.APP_TRACKER);

		init(view);

		try {
			// The click listener below reads this field when the click happens, so it sees the
			// list that onActivityCreated loads later.
			promoList = new ArrayList<NewsPromoProperties>();
			lvPromotions.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										final int position, long id) {


					Fragment newContent = new PromotionDetail();
					FragmentManager fm = getFragmentManager();
					// Registers this fragment so its onBackStackChanged updates the header title
					// when the detail is pushed or popped.
					fm.addOnBackStackChangedListener(PromotionFragment.this);
					Bundle bundle = new Bundle();
					// The position indexes promoList directly, since the adapter is built from
					// that same list; the cast needs the item type to be Parcelable.
					bundle.putParcelable("PROMO_KEYS",
							(Parcelable) promoList.get(position));
					newContent.setArguments(bundle);
					FragmentTransaction ft = fm.beginTransaction();
					// The detail is added over this list rather than replacing it, and the back
					// stack entry is named with the Promotions string, which onBackStackChanged
					// later shows as the header title.
					ft.add(R.id.content_frame, newContent, getString(R.string.Promotions));
					ft.addToBackStack(getString(R.string.Promotions));
					ft.commit();
				}
			});
		}catch (Exception e){
			e.printStackTrace();
		}
		return view;

	}

	private void init(View view) {

		try {

			tfLight = Typeface.createFromAsset(getActivity().getAssets(),
					WSConstants.fontLight);

			// Needs arguments to be set; if they are missing, the exception is caught here and the
			// views after this line stay unbound.
			isMain = getArguments().getBoolean("ISPROMOTIONMAIN");

			lvPromotions = view.findViewById(R.id.lvPromotion);

			laytFooter = (RelativeLayout) view
					.findViewById(R.id.laytFooter);
			laytMsg = view.findViewById(R.id.laytMsg);
			tvMsg = view.findViewById(R.id.tvMsg);
			tvMsg.setTypeface(tfLight);

			btnBack = view.findViewById(R.id.btnBack);
			// Pops the back stack as soon as the finger goes down; returning true consumes the
			// gesture, so later events of that touch reach this listener too.
			btnBack.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						v.performClick();
						getFragmentManager().popBackStack();
						return true;
					}
					return false;
				}
			});

			if (isMain) {
				laytFooter.setVisibility(View.GONE);
			} else {
				// brandId is only set and used on the brand path.
				brandId = getArguments().getInt("BRAND_ID");
				laytFooter.setVisibility(View.VISIBLE);
			}


		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		try {
			// Start of today
			Calendar c = Calendar.getInstance();
			// Zeroes the time of day, so 14:35:12 today becomes today at 00:00:00; milliseconds
			// stay but are not part of the format.
			c.set(Calendar.HOUR_OF_DAY, 0);
			c.set(Calendar.MINUTE, 0);
			c.set(Calendar.SECOND, 0);
			currentDateandTime = sdf.format(c.getTime());
			Log.d("Promotion", "on the date " + currentDateandTime);

			if (CAPreferences.checkLang(getActivity()).equals(
					"en")) {
				lang = 0;
			} else {
				lang = 1;
			}


			if (dbfAdapter == null) {
				dbfAdapter = new DBFAdapter(getActivity());
			}

			// Opened once before whichever query runs, and closed after it.
			dbfAdapter.open();

			if (isMain) {


				try {
					String name = getArguments().getString("NAME");

					// A missing or empty NAME means the general listing; any other value filters
					// by that notification name.
					if(name == null || name.equals("")){
						tracker.setScreenName("aPromotion");
						tracker.send(new HitBuilders.AppViewBuilder().build());

						promoList = dbfAdapter.getAllPromo(currentDateandTime, lang);
						if (promoList != null && promoList.size() > 0) {
							promoAdapter = new NewsPromoAdapter(getActivity(), R.layout.newspromoadapter, promoList );
							lvPromotions.setAdapter(promoAdapter);
						} else {
							lvPromotions.setVisibility(View.GONE);
							laytMsg.setVisibility(View.VISIBLE);
							tvMsg.setText(getString(R.string.nopromotion));
						}
					}else{
						if(!name.equals("")){

							tracker.setScreenName("aNPromotion");
							tracker.send(new HitBuilders.AppViewBuilder().build());


							// Sets the shared header title, since this path is reached from a
							// notification rather than through the back stack.
							BaseActivity.tvHeaderTitle
									.setText(getResources().getString(R.string.Promotions));
							promoList = dbfAdapter
									.getPromoByNotification(name, lang, currentDateandTime);

							if (promoList != null && promoList.size() > 0) {

								promoAdapter = new NewsPromoAdapter(getActivity(), R.layout.newspromoadapter,
										promoList);
								lvPromotions.setAdapter(promoAdapter);
							} else {
								lvPromotions.setVisibility(View.GONE);
								laytMsg.setVisibility(View.VISIBLE);
								tvMsg.setText(getString(R.string.nopromotion));
							}
						}
					}

				}catch (Exception e){
					e.printStackTrace();
				}


			} else {

				promoList = dbfAdapter
						.getAllPromoByBrand(brandId, currentDateandTime, lang);

				if (promoList != null && promoList.size() > 0) {

					promoAdapter = new NewsPromoAdapter(getActivity(), R.layout.newspromoadapter,
							promoList);
					lvPromotions.setAdapter(promoAdapter);

				} else {
					lvPromotions.setVisibility(View.GONE);
					laytMsg.setVisibility(View.VISIBLE);
					// The brand path shows its own empty-list message.
					tvMsg.setText(getString(R.string.nopromotion_brand));
				}
			}
			dbfAdapter.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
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
				// With two entries, the top one is at index 1 and its name is shown as the title;
				// when the count drops to 0, the title is left as it was.
				if (manager.getBackStackEntryCount() >= 1) {

					try {

						final String topOnStack = manager.getBackStackEntryAt(
								manager.getBackStackEntryCount() - 1).getName();
						BaseActivity.tvHeaderTitle
								.setText(topOnStack);
						Log.i("TOP ON BACK STACK", topOnStack);
					}catch (Exception e){
						e.printStackTrace();
					}
				}

			}catch (Exception e){
				e.printStackTrace();
			}
		}

	}

}
