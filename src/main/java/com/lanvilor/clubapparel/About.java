/*
 * Shows a localized about screen. onCreateView inflates the view, applies fonts, and picks English
 * (lang 0) or Arabic (lang 1) from the language preference, with the matching banner. onStart
 * loads that language's about record into aboutCA and fills four text blocks. A touch on the share
 * button hands the same record's text and link to SharingView. lang is set in onCreateView and
 * read by onStart and the touch listener, which Android runs afterwards.
 */
package com.lanvilor.clubapparel;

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

public class About  extends Fragment {

	
	private ImageView image,btnShare;
	private TextView tvAboutca,tvHowdoesitwork,tvRedemption,tvRewards,
		tvHowdoesitworkHeader,tvRedemptionHeader,tvRewardsHeader;
	private Typeface tfLight,tfBold;
	
	/**
	 * 0 means English and 1 means Arabic; it decides both which record is loaded and which getters
	 * are read.
	 */
	private int lang=0;
	
	private DBSubAdapter dbsAdapter;
	/**
	 * Set in onStart and null until then; while it is null, the share button does nothing.
	 */
	private Abouts aboutCA;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.about, container,false);
				
		init(view);
		
		// Any language code other than "en" falls into the Arabic branch.
		if(CAPreferences.checkLang(getActivity()).equals("en")){
			lang =0;
			image.setImageResource(R.drawable.newspromobanner_en);
		}
		else{
			lang=1;
			image.setImageResource(R.drawable.newspromobanner_ar);
		}
		
		
		return view;
	}
	
	/**
	 * Exceptions are printed and swallowed, so a failure part-way leaves the remaining view and
	 * font fields unset.
	 */
	private void init(View view) {
		try {
			
			image 	= view.findViewById(R.id.image);
			btnShare = view.findViewById(R.id.btnShare);
			
			tvAboutca = view.findViewById(R.id.tvAboutCA);
			tvHowdoesitwork = view.findViewById(R.id.tvHowdoesitwork);
			tvRedemption = view.findViewById(R.id.tvRedemption);
			tvRewards = view.findViewById(R.id.tvRewards);
			tvHowdoesitworkHeader = view.findViewById(R.id.tvHowdoesitworkHeader);
			tvRedemptionHeader = view.findViewById(R.id.tvRedemptionHeader);
			tvRewardsHeader = view.findViewById(R.id.tvRewardsHeader);
			
			tfLight = Typeface.createFromAsset(getActivity().getAssets(), WSConstants.fontLight);
			tfBold  = Typeface.createFromAsset(getActivity().getAssets(), WSConstants.fontBold);
			
			tvAboutca.setTypeface(tfLight);
			tvHowdoesitwork.setTypeface(tfLight);
			tvRedemption.setTypeface(tfLight);
			tvRewards.setTypeface(tfLight);
			tvHowdoesitworkHeader.setTypeface(tfLight);
			tvRedemptionHeader.setTypeface(tfLight);
			tvRewardsHeader.setTypeface(tfLight);
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Sharing starts on ACTION_DOWN rather than on a click, and performClick is still called
		// so click handling sees the press; other actions return false and are not consumed.
		btnShare.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					v.performClick();
					try {
						// Before onStart has loaded a record, a touch is consumed but opens
						// nothing.
						if(aboutCA != null){
							String [] str =new String[1];
							
							// Both branches send the same fixed image and share link; only the
							// description and tweet text differ by language.
							if(lang==0){
								str[0]="http://rewards.example/media/caaboutsharePic.png";
								// The link must be non-null and begin with "http", so "https" also
								// passes; an empty string shows the insufficient-data dialog
								// instead.
								if(aboutCA.getCA_share_url() !=null && aboutCA.getCA_share_url().startsWith("http")){
									SharingView sv = new SharingView(getActivity(), "Style Rewards", aboutCA.getCA_about_en(), str, aboutCA.getCA_share_url(), aboutCA.getCA_tweet_en(),1);
									sv.show();
								}else{
									CustomDialog cd = new CustomDialog(getActivity(), getResources().getString(R.string.title), getString(R.string.insufficient));
									cd.showMessage();
								}
							}
							else{
								str[0]="http://rewards.example/media/caaboutsharePic.png";
								if(aboutCA.getCA_share_url() !=null && aboutCA.getCA_share_url().startsWith("http")){
									SharingView sv = new SharingView(getActivity(), "Style Rewards", aboutCA.getCA_about_ar(), str, aboutCA.getCA_share_url(), aboutCA.getCA_tweet_ar(),1);
									sv.show();
								}else{
									CustomDialog cd = new CustomDialog(getActivity(), getResources().getString(R.string.title), getString(R.string.insufficient));
									cd.showMessage();
								}
							}
						}
							
					} catch (Exception e) {
						e.printStackTrace();
					}
					return true;
				}else{
					return false;
				}

			}
		});


	}
	
	@Override
	public void onStart() {
		super.onStart();
		try {
			// The adapter is created once and reused across restarts, and it is opened only for
			// this single read.
			if(this.dbsAdapter==null){
				this.dbsAdapter = new DBSubAdapter(getActivity());
			}
			dbsAdapter.open();
				aboutCA = dbsAdapter.getAboutCA(lang);
			dbsAdapter.close();
			
			if(lang ==0){
				
				// A field is shown only when the record exists and the field is non-null and
				// non-empty; otherwise "Not Available" appears for that section alone, for example
				// when how_it_work_en is blank.
				tvAboutca.setText((aboutCA!=null && aboutCA.getCA_about_en()!=null && !aboutCA.getCA_about_en().equalsIgnoreCase(""))?aboutCA.getCA_about_en():"Not Available");
				tvHowdoesitwork.setText((aboutCA!=null && aboutCA.getHow_it_work_en()!=null && !aboutCA.getHow_it_work_en().equalsIgnoreCase(""))?aboutCA.getHow_it_work_en():"Not Available");
				tvRedemption.setText((aboutCA!=null && aboutCA.getRedemption_en()!=null && !aboutCA.getRedemption_en().equalsIgnoreCase(""))?aboutCA.getRedemption_en():"Not Available");
				tvRewards.setText((aboutCA!=null && aboutCA.getReward_en()!=null && !aboutCA.getReward_en().equalsIgnoreCase(""))?aboutCA.getReward_en():"Not Available");
			}else{
				
				tvAboutca.setText((aboutCA!=null && aboutCA.getCA_about_ar()!=null && !aboutCA.getCA_about_ar().equalsIgnoreCase(""))?aboutCA.getCA_about_ar():"Not Available");
				tvHowdoesitwork.setText((aboutCA!=null && aboutCA.getHow_it_work_ar()!=null && !aboutCA.getHow_it_work_ar().equalsIgnoreCase(""))?aboutCA.getHow_it_work_ar():"Not Available");
				tvRedemption.setText((aboutCA!=null && aboutCA.getRedemption_ar()!=null && !aboutCA.getRedemption_ar().equalsIgnoreCase(""))?aboutCA.getRedemption_ar():"Not Available");
				tvRewards.setText((aboutCA!=null && aboutCA.getReward_ar()!=null && !aboutCA.getReward_ar().equalsIgnoreCase(""))?aboutCA.getReward_ar():"Not Available");				
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	
	

	
}
