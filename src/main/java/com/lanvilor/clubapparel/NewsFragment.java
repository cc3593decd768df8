/*
 * Lists news items read from the local database for the current time and language, and opens
 * NewsDetail for the tapped one. onStart requeries the database on each start and shows either the
 * list or a "no news" message. A tap adds a NewsDetail on top of this fragment with the item as
 * its "NEWS_KEYS" argument and registers this fragment as a back-stack listener, which keeps the
 * header title in step with the top entry.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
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

public class NewsFragment extends Fragment implements FragmentManager.OnBackStackChangedListener{
	private DBFAdapter dbfAdapter;
	private ListView lvNews;
	private ArrayList<NewsPromoProperties> newsList;
	private NewsPromoAdapter commonAdapter;
	private Typeface tfLight;
    private LinearLayout laytMsg;
    private TextView tvMsg;
    private int lang=0;
    
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.news, null);
		
		// Sends an analytics screen view named "aNews" each time the view is created.
		Tracker t = ((MainApp) getActivity().getApplication()).getTracker(MainApp.TrackerName.APP_TRACKER);
        t.setScreenName("aNews");
        t.send(new HitBuilders.AppViewBuilder().build());
		
		init(view);
		try {
			
			// Placeholder until onStart replaces it with the database result; the click listener
			// reads the field at click time, so positions always index the current list.
			newsList = new ArrayList<NewsPromoProperties>();
			
			lvNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> adapterview, View view,
						int pos, long id) {

					Fragment newContent = new NewsDetail();
					FragmentManager fm = getFragmentManager();
					// Registers on each tap, so the header title follows later pushes and pops.
					fm.addOnBackStackChangedListener(NewsFragment.this);
					Bundle b = new Bundle();
					b.putParcelable("NEWS_KEYS", newsList.get(pos));
					newContent.setArguments(b);
					FragmentTransaction ft = fm.beginTransaction();
					// Adds rather than replaces, so this list stays underneath; the back-stack
					// name set next is what onBackStackChanged shows as the title.
					ft.add(R.id.content_frame, newContent,getString(R.string.News));
					ft.addToBackStack(getString(R.string.News));
					ft.commit();
				}
			});
		} catch (Exception e) {	e.printStackTrace();}


		return view;
	}
	
	private void init(View view) {
		lvNews = view.findViewById(R.id.lvNews);

		tfLight = Typeface.createFromAsset(getActivity().getAssets(),WSConstants.fontLight);

		laytMsg = view.findViewById(R.id.laytMsg);
		tvMsg = view.findViewById(R.id.tvMsg);
		tvMsg.setTypeface(tfLight);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		
		super.onActivityCreated(savedInstanceState);
	}


	@Override
	public void onStart() {
		
		super.onStart();
		try {
			if(CAPreferences.checkLang(getActivity()).equals("en")){
				lang=0;
				
			}else{
				lang=1;
			}
			if(dbfAdapter==null){
				dbfAdapter = new DBFAdapter(getActivity());
		    }
			dbfAdapter.open();
			Calendar c = Calendar.getInstance();
			// Formats the current time as "yyyy-MM-dd HH:mm:ss" with Locale.ENGLISH, so the digits
			// stay ASCII under any device locale; getAllNews receives it along with lang.
			SimpleDateFormat sdf = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
			String currentDateandTime = sdf.format(c.getTime());
		
			newsList= dbfAdapter.getAllNews(currentDateandTime,lang);
			dbfAdapter.close();
			// A null or empty result hides the list and shows the "no news" message instead.
			if(newsList!=null && newsList.size()>0){
				commonAdapter = new NewsPromoAdapter(getActivity(), R.layout.newspromoadapter, newsList);
				lvNews.setAdapter(commonAdapter);
			}else{
				lvNews.setVisibility(ListView.GONE);
				laytMsg.setVisibility(LinearLayout.VISIBLE);
				tvMsg.setText(getString(R.string.nonews));
			}	
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		
		super.onSaveInstanceState(outState);
	}

	/**
	 * Sets the header title to the name of the top back-stack entry when one exists; an empty
	 * stack leaves the title unchanged.
	 */
	@Override
	public void onBackStackChanged() {
		FragmentManager manager = getFragmentManager();
		if (manager != null) {
			try {
				int backStackEntry = manager.getBackStackEntryCount();
				if (backStackEntry >= 1) {
					String name = "";
					try {
						FragmentManager.BackStackEntry backEntry = manager.getBackStackEntryAt(backStackEntry - 1);
						name = backEntry.getName();
						BaseActivity.tvHeaderTitle.setText(name);
						Log.i("TOP ON BACK STACK", name);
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
