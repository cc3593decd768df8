/*
 * Shows the full text and image of one news item and lets the user share it. The item arrives as
 * the "NEWS_KEYS" parcelable argument, and onActivityCreated reads it, loads its image and asks
 * the local database whether its content is already stored. onStart then either reads the stored
 * text from the database or starts FetchNewsContent, which posts to the server, parses the JSON
 * reply into gnewsContent, writes it to the database and fills the description. The share button
 * reads from whichever source was used: the database map in content, or the network result in
 * gnewsContent.
 */
package com.lanvilor.clubapparel;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.content.ContentValues;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvilor.clubapparel.imageloader.ImageLoader;
import com.lanvilor.clubapparel.imageloader.SharingView;
import com.lanvilor.clubapparel.properties.NewsPromoProperties;
import com.lanvilor.clubapparel.properties.WSConstants;
import com.lanvilor.clubapparel.sqlitehelper.DBFAdapter;
import com.lanvilor.clubapparel.utils.CAPreferences;
import com.lanvilor.clubapparel.utils.ConnectionDetector;
import com.lanvilor.clubapparel.utils.CustomDialog;
import com.lanvilor.clubapparel.utils.TableNews;
import com.lanvilor.clubapparel.ws.GetNewsPromoContent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

public class NewsDetail extends Fragment implements FragmentManager.OnBackStackChangedListener {

	private Typeface tfLight;
	private ImageView btnBack,ivNewsImage, btnShare;
	private TextView tvDescription;
	private NewsPromoProperties npProp;
	private DBFAdapter dbfAdapter;
	/**
	 * Database row for this item, keyed by "NEWS_DESCRIPTION", "NEWS_SHARE" and "NEWS_SHARE_URL".
	 * It is filled only on onStart's database path, so it stays null for the life of this fragment
	 * whenever the text came from the network.
	 */
	private HashMap<String, String> content;
	/**
	 * Set in onActivityCreated from the database and read in onStart, which runs after it, to
	 * choose between the database and a network fetch.
	 */
	private boolean isUpdated=false;
	private ImageLoader imageLoader;
	@SuppressWarnings("unused")
	private CustomDialog dialog;
	private ConnectionDetector isConnected;
    /**
     * 0 when the preference is "en", otherwise 1; selects the English or Arabic text both for
     * display and for sharing.
     */
    private int lang=0;
    private SharingView sv;
	/**
	 * Written by FetchNewsContent on its background thread; null until a fetch succeeds, which the
	 * share handler and onPostExecute both check.
	 */
	private GetNewsPromoContent gnewsContent;
   
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.news_detail, null);

		init(view);
		btnBack.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Acts on ACTION_DOWN only and returns true just then, so the press is consumed
				// and the back stack is popped once per touch.
				boolean onTouch=false;
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					onTouch=true;
					v.performClick();
					getFragmentManager().popBackStack();
				}
				return onTouch;
			}
		});
		
		return view;
	}

	private void init(View view) {
		try {
			imageLoader=new ImageLoader(getActivity());
			isConnected=new ConnectionDetector(getActivity());
			btnShare = view.findViewById(R.id.btnShare);
			btnBack = view.findViewById(R.id.btnBack);
			ivNewsImage = view.findViewById(R.id.ivNewsImage);
			tvDescription = view.findViewById(R.id.tvNewsDescription);
			
			tfLight = Typeface.createFromAsset(getActivity().getAssets(), WSConstants.fontLight);
			
			tvDescription.setTypeface(tfLight);
			btnShare.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					boolean b=false;
					if(event.getAction()==MotionEvent.ACTION_DOWN){
						v.performClick();
						b=true;
						try {
							// Database path first: npProp, its image and the database map must all
							// be present, otherwise the share falls back to the network result in
							// gnewsContent.
							if(npProp!=null && npProp.getCommonImage()!=null && content!=null){
								String filePath = WSConstants.imageUrl+npProp.getCommonImage();
								String filename = npProp.getCommonImage();
								String timeStamp = npProp.getTimeStamp();

								String url1 = filePath.replace("http://", "");
								String url2 = url1.replace("/", "_");
								String url3 = url2.replace(".", "_");
								String url4 = timeStamp.replace(" ", "");

								String[] str = { url3, url4, filename };

								// An empty or missing description shows nothing at all here, while
								// a share URL not starting with "http" shows the insufficient-data
								// dialog.
								if(content.get("NEWS_DESCRIPTION")!=null && !content.get("NEWS_DESCRIPTION").equals("")){
									if(content.get("NEWS_SHARE_URL")!=null && content.get("NEWS_SHARE_URL").startsWith("http")){
										sv = new SharingView(getActivity(),"",content.get("NEWS_SHARE"), str,content.get("NEWS_SHARE_URL"),"",0);
										sv.show();
									}else{
										showAlert();
									}
								}
							
							}else if(lang==0){
								String filePath = WSConstants.imageUrl+npProp.getCommonImage();
								String filename = npProp.getCommonImage();
								String timeStamp = npProp.getTimeStamp();

								String url1 = filePath.replace("http://", "");
								String url2 = url1.replace("/", "_");
								String url3 = url2.replace(".", "_");
								String url4 = timeStamp.replace(" ", "");
								
								String[] str = { url3, url4, filename };
								if(gnewsContent!=null && !gnewsContent.content.getShare_en().equals("")){
									if(gnewsContent.content.getShare_url()!=null && gnewsContent.content.getShare_url().startsWith("http")){
										sv = new SharingView(getActivity(),"",gnewsContent.content.getShare_en(),str,gnewsContent.content.getShare_url(),gnewsContent.content.getShare_en(),0);
										sv.show();	
									}else{
										showAlert();	
									}
									
								}else{
									showAlert();
								}
							}else{
								String filePath = WSConstants.imageUrl+npProp.getCommonImage();
								String filename = npProp.getCommonImage();
								String timeStamp = npProp.getTimeStamp();

								String url1 = filePath.replace("http://", "");
								String url2 = url1.replace("/", "_");
								String url3 = url2.replace(".", "_");
								String url4 = timeStamp.replace(" ", "");
								
								String[] str = { url3, url4, filename };
								if(gnewsContent!=null && !gnewsContent.content.getShare_en().equals("")){
									if(gnewsContent.content.getShare_url()!=null && gnewsContent.content.getShare_url().startsWith("http")){
										sv = new SharingView(getActivity(),"",gnewsContent.content.getShare_ar(), str,gnewsContent.content.getShare_url(),gnewsContent.content.getShare_ar(),0);
										sv.show();	
									}else{
										showAlert();
									}
									
								}else{
									showAlert();
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
							CustomDialog cd = new CustomDialog(getActivity(),getResources().getString(R.string.title), getString(R.string.insufficient));
							cd.showMessage();
						}
						
					}
					
					return b;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private	void showAlert(){
		CustomDialog cd = new CustomDialog(getActivity(),getResources().getString(R.string.title), getString(R.string.insufficient));
		cd.showMessage();
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if(CAPreferences.checkLang(getActivity()).equals("en")){
			lang=0;
			
		}else{
			lang=1;
		}
		try {
			if(dbfAdapter==null){
				dbfAdapter = new DBFAdapter(getActivity());
			}
			// The list screen puts the tapped NewsPromoProperties under this key.
			npProp = getArguments().getParcelable("NEWS_KEYS");
			
			if (npProp!=null) {
				imageLoader.DisplayImage(WSConstants.imageUrl
						+ npProp.getCommonImage(), 0, ivNewsImage, null,
						npProp.getCommonImage(), npProp.getTimeStamp());
			} 
			dbfAdapter.open();
			// Uses npProp outside the null check above, so a missing argument throws here and is
			// only logged by the catch, leaving isUpdated false.
			isUpdated= dbfAdapter.getNewsIsUpdated(npProp.getId());
			dbfAdapter.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}

	@Override
	public void onStart() {
		
		super.onStart();
		try {
			
			// Stored content is shown straight from the database for the current language; only
			// when it is absent is the network used, and only when a connection is detected.
			if(isUpdated){
				if(dbfAdapter==null){
					dbfAdapter = new DBFAdapter(getActivity());
				}
				dbfAdapter.open();
				content = dbfAdapter.getNewsContent(npProp.getId(),lang);
				dbfAdapter.close();
				if (content != null) {
					tvDescription.setText(content.get("NEWS_DESCRIPTION"));
				}
			}else{
				if(isConnected.isConnectingToInternet()){
					FetchNewsContent fnc = new FetchNewsContent();
					fnc.execute();
				}else{
					dialog=new CustomDialog(getActivity(), getString(R.string.title),getString(R.string.network_unavailable));
					dialog.showMessage();
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	
	/**
	 * Posts the news id to the server and caches the reply. The String result is always null;
	 * onPostExecute checks the gnewsContent field instead.
	 */
	private class FetchNewsContent extends AsyncTask<Void, Void, String> {
		private static final String TAG = "PostFetcher";
		@Override
		protected String doInBackground(Void... param) {
			try{
			    HttpClient client = new DefaultHttpClient();
			    HttpPost post = new HttpPost(WSConstants.serverURL);
			    List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
				nameValuePair.add(new BasicNameValuePair("ServiceType", "get_news_content"));
				nameValuePair.add(new BasicNameValuePair("news_id", String.valueOf(npProp.getId())));
				try{
					// If encoding fails, the error is logged and the request is still sent without
					// a body.
					post.setEntity(new UrlEncodedFormEntity(nameValuePair));
				}catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			    HttpResponse response = client.execute(post);
			    StatusLine statusLine = response.getStatusLine();
			    // Only HTTP 200 is parsed; other statuses, parse failures and request failures are
			    // each logged and leave gnewsContent as it was.
			    if(statusLine.getStatusCode() == HttpStatus.SC_OK){
					HttpEntity httpEntity = response.getEntity();
					InputStream content = httpEntity.getContent();
					try {
						Reader reader = new InputStreamReader(content);
						
						GsonBuilder gsonBuilder = new GsonBuilder();
						Gson gson = gsonBuilder.create();
					
						gnewsContent = gson.fromJson(reader, GetNewsPromoContent.class);
						content.close();
			    	}	catch(Exception ex){
						Log.e(TAG, "Failed to parse JSON due to: " + ex);
			    	}
			    }else{
			        Log.e(TAG, "Server responded with status code: " + statusLine.getStatusCode());
			    }
			} catch(Exception ex){
				Log.e(TAG, "Failed to send HTTP POST request due to: " + ex);
			}
			return null;
		}
		@Override
		protected void onPostExecute(final String success) {

			try {
				// onPostExecute runs on the UI thread, so setValue may update tvDescription while
				// the values are written to the database.
				if (gnewsContent == null) {
					Log.d(TAG, "No value fetched ");
				} else{
					
					 	try {
							if(dbfAdapter==null){
								dbfAdapter = new DBFAdapter(getActivity());
							}
						    dbfAdapter.open();
		    			try {
		    				dbfAdapter.updateNewsContent(setValue(gnewsContent),gnewsContent.content.getId());
						} catch (JSONException e) {
							e.printStackTrace();
						}
		    			dbfAdapter.close();
						 } catch (Exception e) {
								 e.printStackTrace();
						 }
					}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		
		/**
		 * Builds the column values for the content, share texts and share URL from the response
		 * and sets news_Updated to 1. It also shows the text for the current language as a side
		 * effect. On an exception it returns the ContentValues filled so far.
		 */
		private ContentValues setValue(GetNewsPromoContent newsContent) throws JSONException{
			ContentValues cv = null;
			try {
				cv=new ContentValues();
				
				cv.put(TableNews.news_Content_en, newsContent.content.getContent_en());
				cv.put(TableNews.news_Content_ar, newsContent.content.getContent_ar());
				cv.put(TableNews.news_Share_ar, newsContent.content.getShare_ar());
				cv.put(TableNews.news_Share_en, newsContent.content.getShare_en());
				cv.put(TableNews.news_Share_url, newsContent.content.getShare_url());
				cv.put(TableNews.news_Updated, 1);
				if(lang==0){
					tvDescription.setText(newsContent.content.getContent_en().toString());
				}else{
					tvDescription.setText(newsContent.content.getContent_ar().toString());
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			return cv;
		}
		
		
	}

	/**
	 * Sets the shared header title to the name of the top back-stack entry whenever at least one
	 * entry exists; with an empty stack the title is left unchanged.
	 */
	@Override
	public void onBackStackChanged() {
		androidx.fragment.app.FragmentManager manager = getFragmentManager();
		if (manager != null) {
			try {
				int backStackEntry = manager.getBackStackEntryCount();
				if (backStackEntry >= 1) {
					String name = "";
					try {
						androidx.fragment.app.FragmentManager.BackStackEntry backEntry = manager.getBackStackEntryAt(backStackEntry - 1);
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
