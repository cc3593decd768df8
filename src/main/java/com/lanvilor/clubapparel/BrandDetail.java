/*
 * Shows one brand's detail screen: a banner sized from the screen width, a title, a description,
 * and buttons for promotions, branches, a location map and sharing. onActivityCreated reads the
 * brand id and language and asks the local database whether the brand is flagged as updated.
 * onStart fills the views from stored content and, when the flag is not 1 and the device is
 * online, starts FetchBrandContent. That task posts to the web service, writes the returned
 * content back into the database, and redraws the description and banner. Each navigation button
 * adds a fragment over the content frame on the back stack, and onBackStackChanged copies the top
 * entry's name into the shared header title.
 */
package com.lanvilor.clubapparel;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanvilor.clubapparel.imageloader.ImageLoader;
import com.lanvilor.clubapparel.imageloader.SharingView;
import com.lanvilor.clubapparel.properties.SingleBranchProp;
import com.lanvilor.clubapparel.properties.WSConstants;
import com.lanvilor.clubapparel.sqlitehelper.DBAdapter;
import com.lanvilor.clubapparel.sqlitehelper.DBFAdapter;
import com.lanvilor.clubapparel.sqlitehelper.DBSubAdapter;
import com.lanvilor.clubapparel.utils.CAPreferences;
import com.lanvilor.clubapparel.utils.ConnectionDetector;
import com.lanvilor.clubapparel.utils.CustomDialog;
import com.lanvilor.clubapparel.utils.TableBrands;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the touch listener for its five buttons, and as a back-stack listener registered each
 * time it pushes a fragment, so the header title follows navigation.
 */
public class BrandDetail extends Fragment implements FragmentManager.OnBackStackChangedListener,View.OnTouchListener {

	// View items
	private ImageView btnBack;
	private ImageView btnPromotion;
	private ImageView btnWatches;
	private ImageView btnLocator;
	private ImageView btnShare;
	private ImageView ivPromoImage;
	private TextView tvImageTitle,tvbrandTitle;
	private TextView tvbrandDescription;
	private ProgressBar progressbar;
	private Typeface tfLight,tfRegular;
	/**
	 * Last parsed server response, set on the background thread by FetchBrandContent; the share
	 * handler reads its "content" object when no stored banner is available.
	 */
	public JSONObject jObj;
	public File cacheDir;
	private int brandId;
	private float width;
	/**
	 * Banner height in pixels, computed in onCreateView before init applies it to the banner's
	 * layout params.
	 */
	private int imageHeight;
	/**
	 * In the not-updated path, title and time come from a stored "title/time" value split on the
	 * slash; time is later handed to the image loader with the fetched banner.
	 */
	private String title="",time="";
	private boolean isFromLocation;
	/**
	 * Read from arguments; getInt gives 0 when the key is absent, and any value other than 1 leads
	 * to the branch list.
	 */
	private int branchCount;
	/**
	 * Width divided by banner height, either 1.63 or 1.25; also sent to the server as the "ratio"
	 * form field.
	 */
	private float screenRatio;
	/**
	 * Stored brand fields keyed by names such as BRAND_TITLE and BRAND_BANNER; in the not-updated
	 * path onStart finally replaces it with the result of getBrandContentTimestamp.
	 */
	private HashMap<String,String> content;
	private DBSubAdapter dbsAdapter;
	/**
	 * Result of isBrandUpdated; onStart shows stored content only when it is 1, and for any other
	 * value it also tries a network fetch.
	 */
	private int isUpdated;
	private DBAdapter dbAdapter;
	/**
	 * 0 when the saved language is "en", otherwise 1; selects the language of database columns and
	 * of JSON keys such as image_en versus image_ar.
	 */
	private int lang=0;
	private CustomDialog dialog;
	private ConnectionDetector isConnected;
	private DisplayMetrics dm;
	private ImageLoader imageLoader;
	private SharingView sv;
	/**
	 * Stays 0 unless the branch button is pressed on a screen opened from a location;
	 * gotoBranchList passes MALL_ID only when it is nonzero.
	 */
	private int mallId=0;
	
	@Override
	@SuppressLint("InflateParams")
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating layout
		View view = inflater.inflate(R.layout.brand_detail, null);
		
		 // Google Analytics
        Tracker t = ((MainApp) getActivity().getApplication()).getTracker(
    			MainApp.TrackerName.APP_TRACKER);
        t.setScreenName("aBrand Detail");
        t.send(new HitBuilders.AppViewBuilder().build());

		// Metrics are read here because the banner height below depends on the pixel width.
		dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

		width=dm.widthPixels;
		// Widths under 600 use ratio 1.63, e.g. 480 px gives 480/1.63 = 294 px; exactly 600 falls
		// to the last branch, so 600 and above all use 1.25, e.g. 1080 px gives 864 px.
		if(width<600){
			imageHeight=(int) (width/1.63);
			screenRatio=(float) 1.63;
		}else if(width>600){
			imageHeight=(int) (width/1.25);
			screenRatio=(float) 1.25;
		}else{
			imageHeight=(int) (width/1.25);
			screenRatio=(float) 1.25;
		}
		// init must run after imageHeight is set, because it copies that height into the banner's
		// layout params.
		init(view);
		return view;
	}

	// Method to initialize views.
	private void init(View view) {
		// Any failure here is only logged, so views found after the failing step stay null for the
		// rest of the fragment.
		try{
			Log.d("size"," "+dm.heightPixels+" "+dm.xdpi+"........ "+width+"....."+dm.density);
			// Asset font
			tfLight = Typeface.createFromAsset(getActivity().getAssets(),
					WSConstants.fontLight);

			// View items
			btnBack = view.findViewById(R.id.btnBack);
			btnPromotion = view.findViewById(R.id.btnPromo);
			btnWatches = view.findViewById(R.id.btnLocation);
			btnLocator = view.findViewById(R.id.btnLocate);
			btnShare = view.findViewById(R.id.btnShare);
			ivPromoImage=view.findViewById(R.id.ivPromoImage);
			tvbrandTitle=view.findViewById(R.id.tvTitle);
			tvImageTitle=view.findViewById(R.id.tvImageTitle);
		    tvbrandDescription=view.findViewById(R.id.tvDescription);
		    tfRegular = Typeface.createFromAsset(getActivity().getAssets(),
					WSConstants.fontRegular);
		    tvbrandTitle.setTypeface(tfLight);
			tvImageTitle.setTypeface(tfRegular);
			tvbrandDescription.setTypeface(tfLight);
			progressbar=view.findViewById(R.id.progressbar);
			// Setting touch listeners
			btnBack.setOnTouchListener(this);
			btnPromotion.setOnTouchListener(this);
			btnWatches.setOnTouchListener(this);
			btnLocator.setOnTouchListener(this);
			btnShare.setOnTouchListener(this);
			// Fixes the banner area to the computed height before any image is loaded into it.
			ivPromoImage.getLayoutParams().height=imageHeight;
		}catch(Exception e){
			e.printStackTrace();
	}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		try{
			imageLoader=new ImageLoader(getActivity());
			// getInt returns 0 when BRAND_ID is absent, so a missing id queries brand 0.
			brandId=(int) getArguments().getInt("BRAND_ID");
			
			try{
				branchCount= (int) getArguments().getInt("BRANCH_COUNT");
			}catch(Exception e){
				e.printStackTrace();
			}
			try{
				isFromLocation= (boolean) getArguments().getBoolean("ISFROMLOCATION");	
			}catch(Exception e){
				e.printStackTrace();
			}
			
			// Any language other than "en" is treated as the second language (lang 1).
			if(CAPreferences.checkLang(getActivity()).equals("en")){
				lang=0;
	    	}else{
	    		lang=1;
	    	}
			// The adapter is created once and reused; each use is wrapped in open and close.
			if(dbAdapter==null){
				dbAdapter= new DBAdapter(getActivity());
			}
			dbAdapter.open();
			isUpdated=dbAdapter.isBrandUpdated(brandId);
			// For a brand not yet updated, only the title is available here; it comes from the
			// brand table and the spinner is hidden.
			if(isUpdated==0){
					
				String temp=dbAdapter.getBrandTitle(brandId,lang);
				if(temp!=null){
					// The stored value holds title and time separated by '/', e.g. "Brand/12"
					// gives title "Brand" and time "12".
					String[] temparray=temp.split("/");
					title=temparray[0];
					time=temparray[1];
					tvImageTitle.setText(title);
					tvbrandTitle.setText(title);
					
				}
				progressbar.setVisibility(View.INVISIBLE);
			}
			dbAdapter.close();
		}catch(SQLException e){
			e.printStackTrace();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		try{
			// Updated brands are shown entirely from the database with no network request.
			if(isUpdated==1){
				// DB access object
				if(dbsAdapter==null){
					dbsAdapter= new DBSubAdapter(getActivity());
				}
				dbsAdapter.open();
				content=dbsAdapter.getBrandContent(brandId,lang);
				dbsAdapter.close();
				if(content!=null){
					title=content.get("BRAND_TITLE");
					tvImageTitle.setText(title);
					tvbrandTitle.setText(content.get("BRAND_TITLE"));
					// An empty stored description is replaced by the content_unavailable string.
					if(!content.get("BRAND_DESCRIPTION").equals("")){
						tvbrandDescription.setText(content.get("BRAND_DESCRIPTION"));
					}else{
						tvbrandDescription.setText(getResources().getString(R.string.content_unavailable));
					}
					// The banner URL is the base image URL plus the stored file name; the name and
					// timestamp are passed alongside it.
					imageLoader.DisplayImage(WSConstants.imageUrl+content.get("BRAND_BANNER"),0,ivPromoImage,tvImageTitle,(String)content.get("BRAND_BANNER"),(String)content.get("BRAND_TIME_STAMP"));
				
				}
			}else{
				// For brands not yet updated, whatever is stored is shown first, then fresh
				// content is requested if a connection exists.
				try
				{
					if(dbsAdapter==null){
						dbsAdapter= new DBSubAdapter(getActivity());
					}
					try{
						// DB access object
						dbsAdapter.open();
						content=dbsAdapter.getBrandContent(brandId,lang);
						dbsAdapter.close();
						if(content!=null){
							title=content.get("BRAND_TITLE");
							tvImageTitle.setText(title);
							tvbrandTitle.setText(content.get("BRAND_TITLE"));
							if(!content.get("BRAND_DESCRIPTION").equals("")){
								tvbrandDescription.setText(content.get("BRAND_DESCRIPTION"));
							}else{
								tvbrandDescription.setText(getResources().getString(R.string.content_unavailable));
							}
							imageLoader.DisplayImage(WSConstants.imageUrl+content.get("BRAND_BANNER"),0,ivPromoImage,tvImageTitle,(String)content.get("BRAND_BANNER"),(String)content.get("BRAND_TIME_STAMP"));
						}
					}catch(Exception e){
						e.printStackTrace();
						}
					// This replaces the content map just displayed, and the share handler later
					// reads BRAND_TIME_STAMP from it.
					dbsAdapter.open();
					content=dbsAdapter.getBrandContentTimestamp(brandId);
					dbsAdapter.close();
					isConnected = new ConnectionDetector(getActivity());
			        // When offline, a network dialog is shown and the spinner removed; stored
			        // content, if any, stays on screen.
			        if (isConnected.isConnectingToInternet()) {
			        		FetchBrandContent fBC= new FetchBrandContent();
			        		fBC.execute();
			        }else{
			        	dialog= new CustomDialog(getActivity(),getString(R.string.title),getString(R.string.network_unavailable));
						dialog.showMessage();
						progressbar.setVisibility(View.GONE);
						
						
			        }
					
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}catch(SQLException e){
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}



	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * Posts the brand request off the main thread and keeps the parsed "content" object in obj;
	 * doInBackground returns null on every path, so onPostExecute works from obj instead of its
	 * result argument.
	 */
	private class FetchBrandContent extends AsyncTask<Void,Void,String> {
		private static final String TAG = "PostFetcher";
		private String json="";
		private JSONObject obj=null;
		private StringBuilder sb;
		@Override
		protected String doInBackground(Void... params) {
			try {
				HttpClient client = new DefaultHttpClient();
				HttpPost post = new HttpPost(WSConstants.serverURL);
		        // Three form fields are sent: the service type, the brand id and the screen ratio;
		        // the list's initial capacity of 2 simply grows.
		        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
		        nameValuePair.add(new BasicNameValuePair("ServiceType", "get_brand_content"));
		        nameValuePair.add(new BasicNameValuePair("brand_id", String.valueOf(brandId)));
		        nameValuePair.add(new BasicNameValuePair("ratio",String.valueOf(screenRatio)));
		        try {
		            post.setEntity(new UrlEncodedFormEntity(nameValuePair));
		        }catch (UnsupportedEncodingException e) {
		            e.printStackTrace();
		        }
		        //Execute the POST request and store the response locally.
		        HttpResponse response = client.execute(post);
		        StatusLine statusLine = response.getStatusLine();
		        // Only status 200 is parsed; any other status is logged, and obj stays null so
		        // nothing is saved.
		        if(statusLine.getStatusCode() == 200){
		        	HttpEntity entity = response.getEntity();
		    		InputStream content = entity.getContent();
		    		try {
		    			// The body is decoded as ISO-8859-1 and rebuilt with a newline after each
		    			// line.
		    			BufferedReader reader = new BufferedReader(new InputStreamReader(content, "iso-8859-1"), 8);
		    			String line;
		    			 sb = new StringBuilder();
		    			while ((line = reader.readLine()) != null) {
		    				sb.append(line + "\n");
		    			}
		    			content.close();
		    			json = sb.toString();
		    		} catch (Exception e) {
		    			Log.e("Buffer Error", "Error converting result " + e.toString());
		    		}
		    		// try parse the string to a JSON object
		    		try {
		    			// jObj is the fragment field, so the share handler can use it later; obj
		    			// is left null if the body is not JSON or has no "content" object.
		    			jObj = new JSONObject(json);
		    			
		    				obj=jObj.getJSONObject("content");
		    			
		        } catch (Exception e) {
		            e.printStackTrace();
		         }
		        } else{
		        		Log.e(TAG, "Server responded with status code: " + statusLine.getStatusCode());
		            return null;
		        }
		    }catch(Exception e) {
		    	Log.e(TAG, "Failed to send HTTP POST request due to: " + e);
		        return null;
		    }
			return null;
		}
		
		@Override
		protected void onPostExecute(String result) {
			try{
			// With no fetched object, the database and views are left as they are.
			if(obj==null){
				Log.d(TAG,"No value fetched ");
			 }else{
				 try{
					 // DB access object
					 if(dbsAdapter==null){
							dbsAdapter= new DBSubAdapter(getActivity());
						}	
						dbsAdapter.open();
				
					try {
						// setValue both builds the row and updates the description view, which is
						// allowed because onPostExecute runs on the UI thread; the row is keyed by
						// the response's "id" field.
						dbsAdapter.updateBrandContent(setValue(obj),obj.get("id").toString());
					} catch (JSONException e){
						e.printStackTrace();
					}
					 
					dbsAdapter.close();
					// The spinner is hidden only after the database write has been attempted.
					progressbar.setVisibility(View.GONE);
					try {
						// The banner file name is chosen by language, and the time taken from the
						// stored title value is passed as its timestamp.
						if(lang==0){
							imageLoader.DisplayImage(WSConstants.imageUrl+obj.getString("image_en").toString(),0,ivPromoImage,tvImageTitle,(String)obj.getString("image_en"),time);
							
						}else{
							imageLoader.DisplayImage(WSConstants.imageUrl+obj.getString("image_ar").toString(),0,ivPromoImage,tvImageTitle,(String)obj.getString("image_ar"),time);
						}
					
					
					} catch (JSONException e) {
						e.printStackTrace();
					}
				 }catch(Exception e){
					 e.printStackTrace();
				 }
				
			}
			}catch(SQLException e){
				e.printStackTrace();
			}
		}
		/**
		 * Reads from the obj field instead of its parameter; the single call passes obj, so both
		 * are the same object. The row gets seven text columns plus brand_Updated set to 1. If any
		 * key is missing, getString throws, the description shows couldnotfetch, and the values
		 * collected so far are returned.
		 */
		private ContentValues setValue(JSONObject jsonObj) throws JSONException
		{
			ContentValues values = null;
			try{
			values = new ContentValues();
			values.put(TableBrands.brand_About_desc_ar,obj.getString("about_ar").toString());
			values.put(TableBrands.brand_About_desc_en,obj.getString("about_en").toString());
			values.put(TableBrands.brand_Profile_ar_url, obj.getString("image_ar").toString());
			values.put(TableBrands.brand_Profile_en_url,obj.getString("image_en").toString());
			values.put(TableBrands.brand_Tweet_desc_ar, obj.getString("share_ar").toString());
			values.put(TableBrands.brand_Tweet_desc_en, obj.getString("share_en").toString());
			values.put(TableBrands.brand_Share_url, obj.getString("share_url").toString());
			values.put(TableBrands.brand_Updated,1);
				
				// Shows the fetched description in the current language, or couldnotfetch when
				// that text is empty.
				if(lang==0){
				
					if(!obj.getString("about_en").toString().equals("")){
						tvbrandDescription.setText(obj.getString("about_en").toString());
					}else{
						tvbrandDescription.setText(getResources().getString(R.string.couldnotfetch));
					}
				}else{
					
					if(!obj.getString("about_ar").toString().equals("")){
						tvbrandDescription.setText(obj.getString("about_ar").toString());
					}else{
						tvbrandDescription.setText(getResources().getString(R.string.couldnotfetch));
					}
				}
			
			}catch(Exception e){
				e.printStackTrace();
				tvbrandDescription.setText(getResources().getString(R.string.couldnotfetch));
			}
			return values;
		}
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		try{
			if (v == btnBack) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) 
				{
					v.performClick();
					getFragmentManager().popBackStack();
					return true;
				}
			} else if (v == btnPromotion) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) 
				{
					v.performClick();
					// The fragment is added rather than replaced, so this screen stays underneath;
					// its back-stack name is the Promotions string, which onBackStackChanged shows
					// as the header.
					Fragment newContent = new PromotionFragment();
					FragmentManager fm = getFragmentManager();
					fm.addOnBackStackChangedListener(this);
					FragmentTransaction ft = fm.beginTransaction();
					Bundle bundle= new Bundle();
					bundle.putBoolean("ISPROMOTIONMAIN", false);
					bundle.putInt("BRAND_ID", brandId);
					newContent.setArguments(bundle);
					ft.add(R.id.content_frame, newContent, getString(R.string.Promotions));
					ft.addToBackStack(getString(R.string.Promotions));
					ft.commit();
					return true;
				}
			} else if (v == btnWatches) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) 
				{
					v.performClick();
					
					try{
						// Opened from a location with exactly one branch, the button goes straight
						// to that branch's detail; in every other case it opens the branch list.
						if(isFromLocation){
							try{
								// REGION_ID becomes mallId, which gotoBranchList also forwards
								// when more than one branch exists.
								mallId=(int) getArguments().getInt("REGION_ID");
							}catch(Exception e){
								e.printStackTrace();
							}
							if(branchCount==1){
								DBFAdapter adapter= new DBFAdapter(getActivity());
								adapter.open();
								//Fetching the Single branch Data from DB
								 SingleBranchProp sbp= adapter.getSingleBranch(brandId, mallId,lang);
								adapter.close();						    
								// If the database finds no such branch, nothing opens, but the
								// touch is still consumed.
								if(sbp!=null){
										try{
											Fragment newContent = new BrandData();
											Bundle bundle= new Bundle();
											bundle.putInt("BRANCH_ID", sbp.getBranchId());
											bundle.putString("MALL_NAME",sbp.getName());
											bundle.putParcelable("BANNER_IMAGE",getArguments().getParcelable("BANNER_IMAGE"));
											bundle.putInt("BRAND_ID", brandId);
											// Copies the branch coordinates into a new LatLng for
											// the next fragment.
											bundle.putParcelable("LOCATION",new LatLng(sbp.getLocation().latitude,sbp.getLocation().longitude));
										    newContent.setArguments(bundle);	
										    FragmentManager fm = getFragmentManager();
										    fm.addOnBackStackChangedListener(this);
										    FragmentTransaction ft = fm.beginTransaction();
										    ft.add(R.id.content_frame, newContent, title);
										    ft.addToBackStack(title);		
										    ft.commit();
										}catch(Exception e){
											e.printStackTrace();
										}
								}
							}else{
								gotoBranchList();
							}
						}else{
							gotoBranchList();
						}
					}catch(Exception e){
						e.printStackTrace();
					}
					return true;
				}
			} else if (v == btnLocator) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) 
				{
					v.performClick();
					// Opens the location map for this brand with both ISLOCATIONMAIN and
					// HASDIRECTION set to false, stacked under the brand title.
					Fragment newContent = new LocationFragment();
					FragmentManager fm = getFragmentManager();
					fm.addOnBackStackChangedListener(this);
					FragmentTransaction ft = fm.beginTransaction();
					Bundle bundle= new Bundle();
					bundle.putBoolean("ISLOCATIONMAIN", false);
					bundle.putInt("BRAND_ID", brandId);
					bundle.putBoolean("HASDIRECTION", false);
					newContent.setArguments(bundle);
					ft.add(R.id.content_frame, newContent,title);
					ft.addToBackStack(title);
					ft.commit();	
					return true;

				}
			} else if (v == btnShare) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) 
				{
					v.performClick();
					try {
						// Shares from the stored content when it has a banner name, otherwise from
						// the last fetched response in the current language.
						if(content!=null && content.get("BRAND_BANNER")!=null){
							String image = WSConstants.imageUrl+content.get("BRAND_BANNER");
							String name = content.get("BRAND_BANNER");
							String ts =content.get("BRAND_TIME_STAMP");
							String removehttp=image.replace("http://", "");
							String url=removehttp.replace("/", "_");
							String[] shareParams=new String[]{url.replace(".", "_"),ts.replace(" ", ""),name};
							// The stored path opens the share view only when a description exists;
							// otherwise the press does nothing.
							if(content.get("BRAND_DESCRIPTION")!=null && !content.get("BRAND_DESCRIPTION").equals("")){
									if(content.get("BRAND_SHARE_URL")!=null){
										content.get("BRAND_SHARE_URL").startsWith("http");
									}
									//Share data 
								      sv=new SharingView(getActivity(),title, content.get("BRAND_DESCRIPTION"),shareParams, content.get("BRAND_SHARE_URL"), content.get("BRAND_TWEET_DESCRIPTION"),0);
								      sv.show();
							}
				        }else if(lang==0){
				        		// If jObj is null here, the exception is caught below and the
				        		// insufficient dialog appears instead.
				        		String image = WSConstants.imageUrl+jObj.getJSONObject("content").getString("image_en");
								String name =jObj.getJSONObject("content").getString("image_en");
								String ts =content.get("BRAND_TIME_STAMP");
								String removehttp=image.replace("http://", "");
								String url=removehttp.replace("/", "_");
								String[] shareParams=new String[]{url.replace(".", "_"),ts.replace(" ", ""),name};
				        	
			        		// Fetched content is shared only when share_url starts with "http";
			        		// otherwise the insufficient-content alert is shown.
			        		if(jObj!=null && ! jObj.isNull("content")){
			        			if(jObj.getJSONObject("content").getString("share_url")!=null && jObj.getJSONObject("content").getString("share_url").startsWith("http")){
			        				//Share data 
								      sv=new SharingView(getActivity(),title, jObj.getJSONObject("content").getString("about_en"),shareParams, jObj.getJSONObject("content").getString("share_url"), jObj.getJSONObject("content").getString("share_en"),0);
								      sv.show();
			        			}else{
			        				showAlert();
			        			}
			        		}else{
			        			showAlert();
			        		}
			        		
					    }else{
					    	// Same as the English branch but with the _ar keys for image, about
					    	// and share text.
					    	String image = WSConstants.imageUrl+jObj.getJSONObject("content").getString("image_ar");
							String name =jObj.getJSONObject("content").getString("image_ar");
							String ts =content.get("BRAND_TIME_STAMP");
							String removehttp=image.replace("http://", "");
							String url=removehttp.replace("/", "_");
							String[] shareParams=new String[]{url.replace(".", "_"),ts.replace(" ", ""),name};
			        		if(jObj!=null && ! jObj.isNull("content")){
			        			if(jObj.getJSONObject("content").getString("share_url")!=null && jObj.getJSONObject("content").getString("share_url").startsWith("http")){
			        				//Share data 
								      sv=new SharingView(getActivity(),title,jObj.getJSONObject("content").getString("about_ar"),shareParams, jObj.getJSONObject("content").getString("share_url"),jObj.getJSONObject("content").getString("share_ar"),0);
								      sv.show();
			        			}else{
			        				showAlert();
			        			}
			        		}else{
			        			showAlert();
			        		}
					    
					    }
					}catch (Exception e) {
							e.printStackTrace();
							CustomDialog cd=new CustomDialog(getActivity(), getResources().getString(R.string.title), getString(R.string.insufficient));
				 			cd.showMessage();
					}
					return true;
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return false;
	}
	/**
	 * Opens the branch list for this brand; a nonzero mallId marks it as coming from a location
	 * and forwards the mall, and the banner parcel is passed on from this fragment's arguments.
	 */
	private void gotoBranchList(){
		try{
			Fragment newContent = new BrandDetailLocMall();
			FragmentManager fm = getFragmentManager();
			fm.addOnBackStackChangedListener(this);
			FragmentTransaction ft = fm.beginTransaction();
			Bundle bundle= new Bundle();
			bundle.putInt("BRAND_ID", brandId);
			bundle.putString("BRAND_NAME", title);
			if(mallId!=0){
				bundle.putInt("MALL_ID", mallId);
				bundle.putBoolean("ISFROMLOCATION",true);
			}else{
				bundle.putBoolean("ISFROMLOCATION",false);
			}
			bundle.putParcelable("BANNER_IMAGE",getArguments().getParcelable("BANNER_IMAGE"));
			newContent.setArguments(bundle);
			ft.add(R.id.content_frame, newContent,title);
			ft.addToBackStack(title);
			ft.commit();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Shows the same insufficient-content dialog used when share data cannot be built.
	 */
	private void showAlert(){
		CustomDialog cd=new CustomDialog(getActivity(), getResources().getString(R.string.title), getString(R.string.insufficient));
		cd.showMessage();
	}
	@Override
	public void onBackStackChanged() {
		FragmentManager manager = getFragmentManager();
		if (manager != null) {

			try {
				if (manager.getBackStackEntryCount() >= 1) {
					try{
						String topOnStack=manager.getBackStackEntryAt(manager.getBackStackEntryCount() - 1).getName();
						BaseActivity.tvHeaderTitle.setText(topOnStack);
						Log.i("TOP ON BACK STACK", topOnStack);
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
