/*
 * Shows one store branch's details (title, location, phone, description and a promo image) and
 * lets the user open a map, dial the branch or check in on Foursquare. onCreateView runs init to
 * wire views and listeners from the arguments. onActivityCreated then reads the ids, language and
 * banner and asks the local database whether the branch is already updated. onStart uses that flag
 * to fill the views from the database, or starts FetchBranchContent to download, store and show
 * the content. The check-in goes through postFourSquare and PostFourSquare, authorizing first when
 * no token is stored.
 */
package com.lanvilor.clubapparel;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvilor.clubapparel.imageloader.ImageLoader;
import com.lanvilor.clubapparel.properties.FeatureLogoProp;
import com.lanvilor.clubapparel.properties.WSConstants;
import com.lanvilor.clubapparel.sharing.FoursquareApp;
import com.lanvilor.clubapparel.sqlitehelper.DBSubAdapter;
import com.lanvilor.clubapparel.utils.CAPreferences;
import com.lanvilor.clubapparel.utils.ConnectionDetector;
import com.lanvilor.clubapparel.utils.CustomDialog;
import com.lanvilor.clubapparel.utils.TableBranch;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as a back-stack listener only when it opens the location screen, so that
 * onBackStackChanged can copy the top entry's name into the shared header title.
 */
public class BrandData extends Fragment implements FragmentManager.OnBackStackChangedListener {
	
	 private ConnectionDetector connection;
	 private ImageView btnBack,ivLocator,ivPromoImage;
	 private LinearLayout storeCheckin,laytMobile;
	 private TextView tvBrandTitle,tvBrandDesrc,tvBrandLocation,tvBrandMobile,tvBrandMobileHeader,tvBrandLocationHeaher,
	 				  tvImageTitle,tvStoreCheckIn;
	 private DBSubAdapter dbsAdapter;
	 /**
	  * Set in onActivityCreated from the database; onStart reads it to choose between loading from
	  * the database and fetching from the server.
	  */
	 private boolean isUpdated=false;
	 /**
	  * lang is 0 for English and 1 for any other language; it is passed to the database queries
	  * and picks which description setValue shows.
	  */
	 private int lang=0, branchId, brandId;
	 private HashMap<String, String> content;
	 private String strTitle,strLocation,strMobile;
	 /**
	  * True only when the arguments carry a parcelable under "LOCATION"; it gates opening
	  * LocationFragment.
	  */
	 private boolean locationState=false;
	 private ConnectionDetector isConnected;
	 private CustomDialog dialog;
	 private Typeface tfLight,tfRegular;
	 /**
	  * Empty until the database content or the server response supplies a venue; the check-in
	  * button refuses to post while it is empty.
	  */
	 private String venueId="";
	 private ProgressDialog mProgress;
	 private FeatureLogoProp fLogoImage;
	 private ImageLoader imageLoader;
	 
	 /**
	  * These credentials are passed to FoursquareApp only when no token is stored in preferences.
	  */
	 public static final String CLIENT_ID = "YOUR_FOURSQUARE_CLIENT_ID";

     public static final String CLIENT_SECRET = "YOUR_FOURSQUARE_CLIENT_SECRET";
     
     private FoursquareApp.FsqAuthListener listener;
     private SharedPreferences preference;
     private FoursquareApp mFsqApp;
     /**
      * Read from shared preferences under WSConstants.key_foursquare each time a check-in starts.
      */
     private String token="";
	
    
    @SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
	{
    	// Inflated with a null parent, which is why the InflateParams lint warning is suppressed.
    	View view = inflater.inflate(R.layout.branddetail_watchesdetail, null);
	   
    	// A screen-view hit is sent every time the view is created, including when the user
    	// returns from the back stack.
    	Tracker t = ((MainApp) getActivity().getApplication()).getTracker(MainApp.TrackerName.APP_TRACKER);
    	t.setScreenName("aBranch Detail");
    	t.send(new HitBuilders.AppViewBuilder().build());
    	
 	    // init must run here, before onActivityCreated, which dims ivLocator and aligns
 	    // tvBrandMobile.
 	    init(view);
 	    return view;
    }
    /**
     * The whole body sits in one try, so a missing argument bundle stops the rest of the listener
     * wiring and only logs the exception.
     */
    private void init(View view) 
    {
    		try {
    		connection = new ConnectionDetector(getActivity());
			
			btnBack    =view.findViewById(R.id.btnBack);
			ivLocator  =view.findViewById(R.id.btnLocator);
			storeCheckin=view.findViewById(R.id.storeCheckin);
			laytMobile  =view.findViewById(R.id.laytMobile);
			tvBrandTitle  =view.findViewById(R.id.tvBrandTitle);
			tvBrandDesrc  =view.findViewById(R.id.tvBrandDesrc);
			tvBrandLocation=view.findViewById(R.id.tvBrandLocation);
			tvBrandMobile  =view.findViewById(R.id.tvBrandMobile);
			tvBrandLocationHeaher=view.findViewById(R.id.tvLocationHeader);
			tvBrandMobileHeader  =view.findViewById(R.id.tvMobileHeader);
			tvImageTitle  =view.findViewById(R.id.tvImageTitle);
			tvStoreCheckIn=view.findViewById(R.id.tvStoreCheckIn);
			ivPromoImage  =view.findViewById(R.id.ivPromoImage);
			tfLight = Typeface.createFromAsset(getActivity().getAssets(), WSConstants.fontLight);
			tfRegular = Typeface.createFromAsset(getActivity().getAssets(), WSConstants.fontRegular);
			   
			tvBrandTitle    .setTypeface(tfLight);
			tvImageTitle    .setTypeface(tfRegular);
			tvBrandLocation .setTypeface(tfLight);
			tvBrandMobile   .setTypeface(tfLight);
			tvBrandLocationHeaher.setTypeface(tfLight);
			tvBrandMobileHeader  .setTypeface(tfLight);
			tvStoreCheckIn  .setTypeface(tfLight);
			tvBrandDesrc 	.setTypeface(tfLight);
			   
			   Bundle i=getArguments();
			   strTitle = i.getString("MALL_NAME");
			   strLocation=i.getString("LOCATION");
			   // MOBILE is read as an int, and an absent key gives 0, so strMobile then becomes
			   // "0".
			   strMobile=String.valueOf(i.getInt("MOBILE"));
			   tvBrandTitle.setText(strTitle);
			   tvImageTitle.setText(strTitle);
		
			   // Back reacts on ACTION_DOWN rather than on a click and pops this fragment;
			   // returning true consumes the rest of the gesture.
			   btnBack.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					boolean onTouch = false;
					int action = event.getAction();
					if(action == MotionEvent.ACTION_DOWN)
					{
						v.performClick();
						getFragmentManager().popBackStack();
						onTouch = true;
					}
					return onTouch;
				}
			});
			   
			   ivLocator.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					boolean onTouch = false;
					int action = event.getAction();
					if(action == MotionEvent.ACTION_DOWN)
					{
						v.performClick();
						if(locationState)
						{
						Fragment newContent = new LocationFragment();
						FragmentManager fragmentManager = getFragmentManager();
						// Removing before adding keeps a single registration even when the locator
						// is tapped several times.
						fragmentManager.removeOnBackStackChangedListener(BrandData.this);
						fragmentManager.addOnBackStackChangedListener(BrandData.this);
						FragmentTransaction transaction = fragmentManager.beginTransaction();
						Bundle i=new Bundle();
					 	// The location screen is told it is not the main location view, which
					 	// branch to show, and that directions are wanted.
					 	i.putBoolean("ISLOCATIONMAIN", false);
					 	i.putInt("BRANCH_ID", branchId);
					 	i.putBoolean("HASDIRECTION", true);
					 	newContent.setArguments(i);
						// add rather than replace keeps this fragment underneath, and naming the
						// back-stack entry with strTitle lets onBackStackChanged show it as the
						// header.
						transaction.add(R.id.content_frame, newContent,strTitle);
						transaction.addToBackStack(strTitle);
						transaction.commit();
						}
						else
						{
						   	 CustomDialog dialog=new CustomDialog(getActivity(),getString(R.string.title),getString(R.string.no_location));
						   	 dialog.showMessage();
						}
						onTouch = true;
					}
					return onTouch;
				}
			});
			   
			   // The phone row and the number text both dial through callNumber.
			   laytMobile.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					callNumber();
					
				}
			});
			   tvBrandMobile.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					 callNumber();
					
				}
			});
			   
			   // A check-in needs both connectivity and a venue id; otherwise it shows a dialog or
			   // a toast whose duration 1 equals Toast.LENGTH_LONG.
			   storeCheckin.setOnClickListener(new View.OnClickListener() {
			    
				@Override
				public void onClick(View v) {
					
					try 
					{
						if(connection.isConnectingToInternet())
						{
							// venueId is filled by onStart or FetchBranchContent, so a tap before
							// either has finished shows the alert.
							if(venueId==null || venueId.equals(""))
							{
								 CustomDialog dialog=new CustomDialog(getActivity(),getString(R.string.fs_alert),getString(R.string.fs_alert_msg));
								 dialog.showMessage();
							}
							else
							{
								postFourSquare(venueId.trim());
							}
						}
						else
						{
							Toast.makeText(getActivity(), getString(R.string.network_unavailable), 1).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}
			});
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
		
    }
    
    // Checks in with the stored Foursquare token, or authorizes first and checks in on success
    protected void postFourSquare(String venueId) 
    {
    	// Preferences are re-read on every call, so a token saved by an earlier authorization is
    	// picked up.
    	try {
        	Toast.makeText(getActivity(),getString(R.string.pleasewait), Toast.LENGTH_SHORT).show();
        	preference=getActivity().getSharedPreferences(WSConstants.prefname,Context.MODE_PRIVATE);
        	token=preference.getString(WSConstants.key_foursquare, "");
        	if(connection.isConnectingToInternet())
        	{
        		try {
        			// With a token, the post starts at once; the venue is at index 0 and the token
        			// at index 1, the order PostFourSquare.doInBackground reads them in.
        			if(token != null && !token.isEmpty() && token.length() > 0)
                	{
                		PostFourSquare pfs=new PostFourSquare();
                		String arr[]=new String[2];
                		arr[0]=venueId;
                		arr[1]=token;
                    	pfs.execute(arr);
                	}
                	else
                	{
                		// Without a token, a FoursquareApp is created with the client credentials
                		// and authorization starts.
                		mFsqApp = new FoursquareApp(getActivity(), CLIENT_ID, CLIENT_SECRET);
                		mProgress = new ProgressDialog(getActivity());
                        mProgress.setMessage("Loading data ...");
                        
                        mFsqApp.authorize();
                	}
				} catch (Exception e) {
					e.printStackTrace();
				}
            	
            	
            	// onSuccess re-reads the token from the same preference key and posts the check-in
            	// with it, so the check-in uses whatever value authorization left there.
            	listener=new FoursquareApp.FsqAuthListener() {
                    
                    @Override
                    public void onSuccess() {
                    	try {
                    		Toast.makeText(getActivity(), "Connected as " + mFsqApp.getUserName(), Toast.LENGTH_SHORT).show();
                        	token=preference.getString(WSConstants.key_foursquare, "");
                        	PostFourSquare pfs=new PostFourSquare();
                    		String arr[]=new String[2];
                    		arr[0]=venueId;
                    		arr[1]=token;
                        	pfs.execute(arr);
						} catch (Exception e) {
							e.printStackTrace();
						}
                    	
                    }
                    
                    @Override
                    public void onFail(String error) {
                        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                    }
                };
                mFsqApp.setListener(listener);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
         
	}
			
    /**
     * Dials only when the displayed text is longer than 9 characters and prepends "+"; for
     * example, "123456789012" becomes "tel:+123456789012", while the default "0" shows the
     * invalid-phone dialog. ACTION_CALL places the call directly instead of opening the dialer.
     */
    protected void callNumber() 
    {
    	try 
    	{
    		if(tvBrandMobile.getText().length()>9)
    		{
    			Intent callIntent = new Intent(Intent.ACTION_CALL);
    			callIntent.setData(Uri.parse("tel:+"+tvBrandMobile.getText().toString().trim()));
    			startActivity(callIntent);
    		}
    		else
    		{
    		   CustomDialog cd=new CustomDialog(getActivity(),getString(R.string.title),getString(R.string.invalid_phone));
    		   cd.showMessage();
    		}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) 
	{
		// Runs after init, so the views it touches already exist; each argument read has its own
		// try so that one missing value does not skip the rest.
		super.onActivityCreated(savedInstanceState);
		try {
		    
			 imageLoader=new ImageLoader(getActivity());
		     try
		     {
		    	// Only the presence of the location parcelable is tested; when it is absent, the
		    	// locator is dimmed to 60% opacity.
		    	if(getArguments().getParcelable("LOCATION")!=null)
		   		 {
		   		   locationState=true;
		   		 } 
			   	 else
			   	 {
			   		locationState=false;
			   		ivLocator.setAlpha(0.6f);
			   	 }
		    } catch (Exception e1) {
			e1.printStackTrace();
		    }
		     
		     
		   	try
		   	{
		   		brandId=getArguments().getInt("BRAND_ID");
		   	}catch (Exception e) {
				e.printStackTrace();
			}
		   	try 
		   	{
		   		branchId=  getArguments().getInt("BRANCH_ID");
		   	}catch (Exception e) {
					e.printStackTrace();
				}
		   	// If the banner is absent, the DisplayImage call below throws, and its local catch
		   	// keeps the rest of this method running.
		   	fLogoImage= getArguments().getParcelable("BANNER_IMAGE");
			
			if(dbsAdapter==null)
			{
				dbsAdapter=new DBSubAdapter(getActivity());
			}
			// "en" selects lang 0 with a left-aligned phone number; any other language selects 1
			// with right alignment.
			if(CAPreferences.checkLang(getActivity()).equals("en"))
			{
				lang=0;
				tvBrandMobile.setGravity(Gravity.LEFT);
			}
			else
			{
				lang=1;
				tvBrandMobile.setGravity(Gravity.RIGHT);
			}
			
			// The database is opened only around the single updated-flag query and closed right
			// after.
			dbsAdapter.open();
			isUpdated=dbsAdapter.isBranchUpdated(brandId, branchId);
			dbsAdapter.close();
			
			try
			{
				// The image URL is WSConstants.imageUrl followed by the logo name; the name and
				// its timestamp are passed as well.
				imageLoader.DisplayImage((WSConstants.imageUrl+fLogoImage.getLogo()),
						0, ivPromoImage, tvImageTitle, 
						fLogoImage.getLogo(), 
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
		// Runs on every start, so returning to this fragment queries the database again or fetches
		// again.
		try {
			if(isUpdated)
			{
				if(dbsAdapter==null)
				{
					dbsAdapter=new DBSubAdapter(getActivity());
				}
				dbsAdapter.open();
				// The content map supplies BRANCH_MOB, BRANCH_VENUE_ID and BRANCH_DESCR; an empty
				// description hides its view instead of showing a blank.
				content=dbsAdapter.getBranchContent(branchId, lang);
				if(content!=null)
				{
					tvBrandMobile.setText(content.get("BRANCH_MOB"));
					venueId=content.get("BRANCH_VENUE_ID");
					if(!content.get("BRANCH_DESCR").equals(""))
					{
						tvBrandDesrc.setText(content.get("BRANCH_DESCR"));
					}
					else
					{
						tvBrandDesrc.setVisibility(View.GONE);
					}
				}
				// The location is queried twice, once to test for emptiness and once to display
				// it; an empty value shows the content-unavailable string.
				if(!dbsAdapter.getBranchLocation(branchId, lang).equals(""))
				{ 
					tvBrandLocation.setText(dbsAdapter.getBranchLocation(branchId, lang));
				}
				else
				{
					tvBrandLocation.setText(getResources().getString(R.string.content_unavailable));
				}
				dbsAdapter.close();
			}
			else
			{
				try
				{
					// Without a connection only a dialog is shown, and the views keep the title
					// set from the arguments.
					isConnected = new ConnectionDetector(getActivity());
					if (isConnected.isConnectingToInternet())
					{
						FetchBranchContent fbc=new FetchBranchContent();
						fbc.execute();
					} 
					else 
					{
						dialog = new CustomDialog(getActivity(), getString(R.string.title), getString(R.string.network_unavailable));
						dialog.showMessage();
					}
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onSaveInstanceState(Bundle outState) 
	{
		super.onSaveInstanceState(outState);
	}
	@Override
	public void onResume() 
	{
		 super.onResume();
	}
	@Override
	public void onDestroy() 
	{
		 // The listener was added to this manager in the locator handler, so it is removed here
		 // when the fragment goes away.
		 FragmentManager manager = getFragmentManager();
		 if (manager != null)
		 {
			 manager.removeOnBackStackChangedListener(this);
		 }
		 super.onDestroy();
	}
	@Override
	public void onBackStackChanged() 
	{
		 // The top entry's name is the title used when a fragment was added; for example, after
		 // the locator adds LocationFragment under strTitle, the header shows strTitle. With no
		 // entries, nothing changes.
		 FragmentManager manager = getFragmentManager();
		 if (manager != null && manager.getBackStackEntryCount() >= 1)
		 {
			 String topOnStack = null;
			try {
				topOnStack = manager.getBackStackEntryAt(manager.getBackStackEntryCount() - 1).getName();
				BaseActivity.tvHeaderTitle.setText(topOnStack);
		        Log.i("TOP ON BACK STACK", topOnStack);
			} catch (Exception e) {
				e.printStackTrace();
			}
	        
	     }
	}
	
	
	
	/**
	 * Posts ServiceType "get_branch_content" and the branch id to WSConstants.serverURL off the
	 * main thread and keeps the "content" object in obj. doInBackground always returns null, so
	 * onPostExecute judges success by whether obj is set.
	 */
	private class FetchBranchContent extends AsyncTask<Void, Void, String> 
	{
		private JSONObject obj = null;
		private static final String TAG = "PostFetcher";
	    private String json = "";
	    private StringBuilder sb;
	    
		
	       @Override
	        protected String doInBackground(Void... c) 
	    {
	    	try
	    	{
			HttpClient httpClient = new DefaultHttpClient();
        	HttpPost httpPost = new HttpPost(WSConstants.serverURL);
        	List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
        	nameValuePair.add(new BasicNameValuePair("ServiceType", "get_branch_content"));
        	nameValuePair.add(new BasicNameValuePair("branch_id",String.valueOf(branchId)));
        	
        	try {
        		httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
        	} catch (UnsupportedEncodingException e) {
        		e.printStackTrace();
        	}
        	// Making HTTP Request
        	try {
        		HttpResponse response = httpClient.execute(httpPost);
        		StatusLine statusLine = response.getStatusLine();
    			// Any status other than 200 returns at once and leaves obj null.
    			if(statusLine.getStatusCode() == HttpStatus.SC_OK)
    			{
    				HttpEntity entity = response.getEntity();
					InputStream content = entity.getContent();
					
					                         //READING FROM STREEM SUSCESFULLY
					try 
					{
						// The body is decoded as ISO-8859-1 with an 8-character buffer, and its
						// lines are joined with newlines.
						BufferedReader reader = new BufferedReader(new InputStreamReader(
                                content, "iso-8859-1"), 8);
                        sb = new StringBuilder();
                        String line = null;
                        while ((line = reader.readLine()) != null) 
                        {
                            sb.append(line + "\n");
                        }
                        content.close();
                        json = sb.toString();
                    } 
					catch (Exception e) 
					{
                        Log.e("Buffer Error", "Error converting result "+ e.toString());
                    }
                                                         //CONVERTING TO JSON OBJECT SUCCESFULLY FORM RESPONSE STRING
                     try 
                        {
                            		   try
                            		   {
                            			   // Only the "content" member is kept; a parse failure
                            			   // leaves obj null, and onPostExecute then only logs.
                            			   obj=new JSONObject(json).getJSONObject("content");
                            			
                            		   }catch(Exception e)
                            		   {
                            			 e.printStackTrace();
                            			
                            		   }
                        } 
                     catch (Exception e) 
                        {
                        Log.e(TAG, "Failed to parse JSON due to: " + e);
                        }
    			}
    			
    			else
    			{
    				Log.e(TAG, "Server responded with status code: " + statusLine.getStatusCode());
					return null;
    			}
        		
        		
        	} 
        	catch (ClientProtocolException e) 
        	{
        		Log.e(TAG, "Failed to send HTTP POST request due to: " + e);
        	} 
        	catch (IOException e) 
        	{
        		Log.e(TAG, "Failed to send HTTP POST request due to: " + e);
        	}
         }catch(Exception e)
         {
			Log.e(TAG, "Failed to send HTTP POST request due to: " + e);
		 }
	        return null;
	    }
	       @Override
	    protected void onPostExecute(String result)
	    {
	    	try {
                // onPostExecute runs on the main thread, so it can touch the views; when obj is
                // null, the views are left unchanged.
                if (obj == null) 
                {
                    Log.d(TAG, "No value fetched ");
                }
                else 
                {
                    try 
                    {
                		if(dbsAdapter==null)
                		{
                			dbsAdapter=new DBSubAdapter(getActivity());
                		}
                		dbsAdapter.open();
                		try
                		{
                			// Location and mobile are read from the database before
                			// updateBranchContent runs, so they show the values stored before this
                			// response.
                			tvBrandLocation.setText(dbsAdapter.getBranchLocation(branchId, lang));
                			tvBrandMobile.setText(dbsAdapter.getBranchMob(branchId));
                			
                    	    // setValue also sets the description view and venueId as side effects;
                    	    // the row to update is named by the response's "id".
                    	    dbsAdapter.updateBranchContent(setValue(obj),obj.get("id").toString());
                    	        
                		}catch(JSONException e)
                		{
                			e.printStackTrace();
                		}
                		
                		dbsAdapter.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
                    	
                }
	         	} catch (SQLException e) {
	         		e.printStackTrace();
				}
	    }
	       /**
	        * Builds the values from the task's obj field, which is the same object passed in as
	        * data, and sets the branch_Updated column to 1. If any key is missing, the values
	        * filled so far are returned and the description step is skipped.
	        */
	       private ContentValues setValue(JSONObject data) throws JSONException
	       {
	    	   ContentValues val=null;
	    	   try
	    	   {
	    		   	val = new ContentValues();
       				val.put(TableBranch.branch_Venueid, obj.getString("foursquare_venue").toString());		   
       				val.put(TableBranch.branch_Loc_Description_en, obj.getString("loc_description_en").toString());
       				val.put(TableBranch.branch_Loc_Description_ar, obj.getString("loc_description_ar").toString());
       				val.put(TableBranch.branch_Updated, 1);
       				// venueId is replaced only by a non-empty venue, so an earlier value from the
       				// database survives an empty one.
       				if(!obj.getString("foursquare_venue").equals("") && !obj.isNull("foursquare_venue"))
	        		{
       				venueId=obj.getString("foursquare_venue");
	        		}
       		} catch (Exception e) {
       			e.printStackTrace();
       			return val;
       		}
	    	   
	    	   try
	    	   {
	    		   // lang 0 shows the English description and any other value shows the _ar one;
	    		   // an empty text hides the view.
	    		   if(lang==0)
	    		   {
	    			   if(!obj.getString("loc_description_en").toString().equals("") && obj.getString("loc_description_en").toString()!=null)
	    			   {
	    				   tvBrandDesrc.setText(obj.getString("loc_description_en").toString());
	    			   }
	    			   else
	    			   {
	    				   tvBrandDesrc.setVisibility(View.GONE);
	    			   }
	    		   }
	    		   else
	    		   {
	    			   if(!obj.getString("loc_description_ar").toString().equals("") && obj.getString("loc_description_ar").toString()!=null)
	    			   {
	    				   tvBrandDesrc.setText(obj.getString("loc_description_ar").toString());
	    			   }
	    			   else
	    			   {
	    				   tvBrandDesrc.setVisibility(View.GONE);
	    			   }
	    		   }
	    	   }
	    	   catch (Exception e)
	    	   {
        		   e.printStackTrace();
	    	   }
	    	   			
	    	return val;
	    	   
	       }
	}
	
/**
 * Takes [venueId, token], posts a check-in form to the Foursquare API and returns meta.code as a
 * string, or null when the HTTP status is not 200 or the response cannot be read.
 */
private class PostFourSquare extends AsyncTask<String, Void, String> 
{
	private JSONObject obj = null;
	private static final String TAG = "PostFetcher";
    private String json = "";
    private StringBuilder sb;
    private String state;
    
	
       @Override
        protected String doInBackground(String... c) 
    {
    	try
    	{
		HttpClient httpClient = new DefaultHttpClient();
    	HttpPost httpPost = new HttpPost("https://api.foursquare.com/v2/checkins/add");
    	List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
    	// The token and venue come from postFourSquare's array in the order token at index 1 and
    	// venue at index 0; the remaining fields are fixed values sent with every check-in.
    	nameValuePair.add(new BasicNameValuePair("oauth_token", c[1]));
    	nameValuePair.add(new BasicNameValuePair("venueId",c[0]));
    	nameValuePair.add(new BasicNameValuePair("broadcast","public,facebook"));
    	nameValuePair.add(new BasicNameValuePair("v", "20140824"));
    	nameValuePair.add(new BasicNameValuePair("m", "swarm"));
    	
    	try 
    	{
    		httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
    	} catch (UnsupportedEncodingException e) 
    	{
    		e.printStackTrace();
    	}
    	// Making HTTP Request
    	try 
    	{
    		HttpResponse response = httpClient.execute(httpPost);
    		StatusLine statusLine = response.getStatusLine();
			// A non-200 HTTP status returns null, which onPostExecute reports as a failed
			// check-in.
			if(statusLine.getStatusCode() == HttpStatus.SC_OK)
			{
				HttpEntity entity = response.getEntity();
				InputStream content = entity.getContent();
				
				                         //READING FROM STREEM SUSCESFULLY
				try 
				{
					BufferedReader reader = new BufferedReader(new InputStreamReader(
                             content, "iso-8859-1"), 8);
                    sb = new StringBuilder();
                    String line = null;
                    while ((line = reader.readLine()) != null) 
                    {
                        sb.append(line + "\n");
                    }
                    content.close();
                    json = sb.toString();
                } 
				catch (Exception e) 
				{
                    Log.e("Buffer Error", "Error converting result "+ e.toString());
                }
                                                     //CONVERTING TO JSON OBJECT SUCCESFULLY FORM RESPONSE STRING
                 try 
                    {
                        		   try
                        		   {
                        			   obj = new JSONObject(json);
                        			   // getString turns the numeric meta code into text, so a
                        			   // code of 200 arrives here as "200".
                        			   state=obj.getJSONObject("meta").getString("code");
                        		   }catch(Exception e)
                        		   {
                        			 e.printStackTrace();
                        			
                        		   }
                    } 
                 catch (Exception e) 
                    {
                    Log.e(TAG, "Failed to parse JSON due to: " + e);
                    }
			}
			
			else
			{
				Log.e(TAG, "Server responded with status code: " + statusLine.getStatusCode());
				return null;
			}
    		
    		
    	} 
    	catch (ClientProtocolException e) 
    	{
    		Log.e(TAG, "Failed to send HTTP POST request due to: " + e);
    	} 
    	catch (IOException e) 
    	{
    		Log.e(TAG, "Failed to send HTTP POST request due to: " + e);
    	}
     }catch(Exception e)
     {
		Log.e(TAG, "Failed to send HTTP POST request due to: " + e);
	}
        return state;
    }
       @Override
    protected void onPostExecute(String result)
    {
    	try {
    		
            // A null or empty result fails, "200" succeeds, and any other code also shows the
            // failure toast.
            if (result==null || result.equals(""))
            {
            	Toast.makeText(getActivity(), getString(R.string.check_fail), Toast.LENGTH_SHORT).show();
            }
            else 
            {
                try 
                {
                	if(result.equals("200"))
                	{
                		Toast.makeText(getActivity(), getString(R.string.fs_check_success), Toast.LENGTH_SHORT).show();
                	}
                	else
                	{
                		Toast.makeText(getActivity(), getString(R.string.check_fail), Toast.LENGTH_SHORT).show();
                	}
					} catch (Exception e) {
						e.printStackTrace();
					}
                    	
                }
         	} catch (SQLException e) {
         		e.printStackTrace();
			}
    }
   }
   
   
}
