/*
 * Shows the group's about text in the preferred language and lets the user share it. The language
 * is resolved in onStart, just before the database read, so lang and about are refreshed on every
 * start. The share listener set in onActivityCreated reads whatever the last start loaded.
 */
package com.lanvilor.clubapparel;

import android.annotation.SuppressLint;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvilor.clubapparel.imageloader.SharingView;
import com.lanvilor.clubapparel.properties.WSConstants;
import com.lanvilor.clubapparel.sqlitehelper.DBSubAdapter;
import com.lanvilor.clubapparel.utils.CAPreferences;
import com.lanvilor.clubapparel.utils.CustomDialog;
import com.lanvilor.clubapparel.ws.Abouts;

public class AboutClubApparel extends Fragment {

	private int lang =0;
	
	private TextView tvAboutApparelGroup;
	private ImageView btnShare;
	private Typeface tfLight;
	private Abouts about;
	
	
	private DBSubAdapter dbsAdapter;
	
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// The view is inflated with no parent, so the layout root's parameters are not resolved
		// against a container.
		View view = inflater.inflate(R.layout.about_apparel,null);
		
		btnShare = view.findViewById(R.id.btnShare);
		tvAboutApparelGroup = view.findViewById(R.id.tvAboutApparelGroup);
		
		tfLight = Typeface.createFromAsset(getActivity().getAssets(), WSConstants.fontLight);
		tvAboutApparelGroup.setTypeface(tfLight);
		
		
		
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		btnShare.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The event is consumed by default; only actions other than ACTION_DOWN clear
				// this, so a press with no loaded record is still consumed.
				boolean f = true;
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					v.performClick();
					if(about != null){
						String [] str =new String[1];
						
						if(lang==0){
							str[0]="http://rewards.example/media/groupsharepic.png";
							// The link must be non-null and start with "http"; otherwise the
							// insufficient-data dialog appears instead of the share view.
							if(about.getCAG_share_url() !=null && about.getCAG_share_url().startsWith("http")){
								SharingView sv = new SharingView(getActivity(), "Style Rewards", about.getCAG_about_en(), str, about.getCAG_share_url(),about.getCAG_tweet_en(), 1);
								sv.show();
							}else{
								CustomDialog cd = new CustomDialog(getActivity(), getResources().getString(R.string.title), getString(R.string.insufficient));
								cd.showMessage();
							}
						}
						else{
							str[0]="http://rewards.example/media/groupsharepic.png";
							if(about.getCAG_share_url() !=null && about.getCAG_share_url().startsWith("http")){							
								SharingView sv = new SharingView(getActivity(), "Style Rewards", about.getCAG_about_ar(), str, about.getCAG_share_url(),about.getCAG_tweet_ar(), 1);
								sv.show();
							}else{
								CustomDialog cd = new CustomDialog(getActivity(), getResources().getString(R.string.title), getString(R.string.insufficient));
								cd.showMessage();
							}
						}
					}	
				}else{
					f = false;
				}
				return f;
			}
		});
	}
	
	@Override
	public void onStart() {
		super.onStart();
		try {
			if(this.dbsAdapter==null){
				this.dbsAdapter = new DBSubAdapter(getActivity());
			}
			// Any language code other than "en" selects Arabic (1).
			if(CAPreferences.checkLang(getActivity()).equals("en")){
					lang = 0;
			}
			else{
					lang= 1;
			}
			
			dbsAdapter.open();
			about = dbsAdapter.getAboutCA(lang);
			dbsAdapter.close();
			
			// When no record is found, the text view keeps its previous text. A record that is
			// present has its field set as returned, without the "Not Available" fallback used on
			// the other about screen.
			if(about !=null){				
				if(lang ==0){
					tvAboutApparelGroup.setText(about.getCAG_about_en());
				}else{
					tvAboutApparelGroup.setText(about.getCAG_about_ar());
				}
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
