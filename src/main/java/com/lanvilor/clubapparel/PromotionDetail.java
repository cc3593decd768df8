/*
 * Shows one promotion's detail screen and lets the user share it or open its brand locations.
 * onCreateView inflates the layout, and init wires the views and touch handlers. onActivityCreated
 * reads the language and the "PROMO_KEYS" parcel, fills the date and image, and reads the
 * promotion's updated flag from the local database. onStart then takes one of two paths. If the
 * flag is set, it loads the cached text into content. If not, and the device is online,
 * FetchNewsContent posts to the server, fills gnewsContent, shows the description and stores it
 * back with the flag set. The share handler picks its text from content or gnewsContent, whichever
 * path filled one of them.
 */
package com.lanvilor.clubapparel;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvilor.clubapparel.imageloader.ImageLoader;
import com.lanvilor.clubapparel.imageloader.SharingView;
import com.lanvilor.clubapparel.properties.FeatureLogoProp;
import com.lanvilor.clubapparel.properties.NewsPromoProperties;
import com.lanvilor.clubapparel.properties.WSConstants;
import com.lanvilor.clubapparel.sqlitehelper.DBFAdapter;
import com.lanvilor.clubapparel.utils.CAPreferences;
import com.lanvilor.clubapparel.utils.ConnectionDetector;
import com.lanvilor.clubapparel.utils.CustomDialog;
import com.lanvilor.clubapparel.utils.TablePromotions;
import com.lanvilor.clubapparel.ws.GetNewsPromoContent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;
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

/**
 * Implements the back stack listener so that, once the location screen has been opened, the header
 * title follows whichever back stack entry is on top.
 */
public class PromotionDetail extends Fragment implements FragmentManager.OnBackStackChangedListener{

	private ImageView btnBack,ivPromoImage,btnShare, btnLocation;
	private TextView tvDescription,tvDate,tvLocation, tvlocationHeader;
	/**
	 * 0 selects English and 1 any other language, as decided in onActivityCreated; it picks both
	 * the database language and which share text is used.
	 */
	private int lang=0;
	private ImageLoader imageLoader;
	private NewsPromoProperties npProp;
	private CustomDialog dialog;
	private Typeface tfLight;
	private ConnectionDetector isConnected;
	private GetNewsPromoContent gnewsContent;	
	private SharingView sv;
	private DBFAdapter dbfAdapter;
	/**
	 * Set in onActivityCreated from the database; onStart reads it to choose cached content over a
	 * network fetch.
	 */
	private boolean isUpdated;
	private ArrayList<String> locationsList;
	/**
	 * Server dates arrive as "yyyy-MM-dd" and are shown as "dd/MM/yyyy", with the output format
	 * using the device locale.
	 */
	SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
	SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
	/**
	 * Shared by every setDate call, so a parse failure leaves the value from the previous call in
	 * place.
	 */
	Date date;
	/**
	 * Database row for this promotion, read with the keys PROMO_DESCRIPTION, PROMO_SHARE and
	 * PROMO_SHARE_URL; it stays null unless onStart took the cached path.
	 */
	private HashMap<String, String> content;


	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, which is why the InflateParams lint warning is suppressed.
		View v = inflater.inflate(R.layout.promotion_detail, null);
		init(v);

		try {
			btnBack.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					boolean temp = false;
					switch (event.getAction()) {
					// Acts on the press itself rather than the release; returning true consumes
					// the gesture.
					case MotionEvent.ACTION_DOWN:
						v.performClick();
						getFragmentManager().popBackStack();
						temp = true;
						break;
					}
					return temp;
				}
			});
		} catch (Exception e) { e.printStackTrace(); }

		return v;
	}

	private void init(View v) {
		try {
			imageLoader = new ImageLoader(getActivity());
			isConnected = new ConnectionDetector(getActivity());

			btnShare=v.findViewById(R.id.btnShare);
			btnBack=v.findViewById(R.id.btnBack);
			ivPromoImage=v.findViewById(R.id.ivPromoImage);
			btnLocation=v.findViewById(R.id.btnLocation);

			tvDate=v.findViewById(R.id.tvPromoDate);
			tvLocation=v.findViewById(R.id.tvPromoLocation);
			tvDescription=v.findViewById(R.id.tvPromoDescription);
			tvlocationHeader=v.findViewById(R.id.tvlocationHeader);
			// Loads the light font from the app assets and applies it to all four text views.
			tfLight = Typeface.createFromAsset(getActivity().getAssets(),WSConstants.fontLight);
			tvDate.setTypeface(tfLight);
			tvDescription.setTypeface(tfLight);
			tvLocation.setTypeface(tfLight);
			tvlocationHeader.setTypeface(tfLight);

			btnShare.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					boolean temp = false;
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						v.performClick();

						try{

							// Cached path: content is non-null only when onStart read it from the
							// database.
							if(npProp != null && npProp.getCommonImage() != null && content != null){

								String imageUrl=WSConstants.imageUrl+npProp.getCommonImage();	
								String commonImage = npProp.getCommonImage();
								String timeStamp = npProp.getTimeStamp();
								String temp1 = imageUrl.replace("http://", "").replace("/", "_");

								// cached image identification: url part, timestamp, image name
								String[] s= {temp1.replace(".", "_"), timeStamp.replace(" ", ""), commonImage};
								// An empty or missing description ends the tap silently here; only
								// a bad share URL shows the alert.
								if(content.get("PROMO_DESCRIPTION") != null && !content.get("PROMO_DESCRIPTION").equals("")){

									// The share link must start with "http" (https links also
									// pass); otherwise the insufficient-data alert is shown.
									if(content.get("PROMO_SHARE_URL") != null && content.get("PROMO_SHARE_URL").startsWith("http")){
										sv = new SharingView(getActivity(),"", content.get("PROMO_SHARE"), s , content.get("PROMO_SHARE_URL"), "", 0);
										sv.show();
									}
									else{
										showAlert();
									}
								}

							}
							else if(lang == 0){

								// Network path for English, reached when content is null. npProp
								// is used without a null check, so a missing parcel throws, and
								// the catch below shows the same alert.
								String imageUrl=WSConstants.imageUrl+npProp.getCommonImage();	
								String commonImage = npProp.getCommonImage();
								String timeStamp = npProp.getTimeStamp();
								String temp1 = imageUrl.replace("http://", "").replace("/", "_");

								String[] s= {temp1.replace(".", "_"), timeStamp.replace(" ", ""), commonImage};
								// gnewsContent is non-null only after FetchNewsContent has parsed
								// a response.
								if(gnewsContent != null && !gnewsContent.content.getShare_en().equals("")){

									if(gnewsContent.content.getShare_url() != null && gnewsContent.content.getShare_url().startsWith("http")){
										sv = new SharingView(getActivity(),"", gnewsContent.content.getShare_en(), s , gnewsContent.content.getShare_url(), gnewsContent.content.getShare_en(), 0);
										sv.show();
									}
									else{
										showAlert();
									}
								}
								else
									showAlert();

							}

							else{
								String imageUrl=WSConstants.imageUrl+npProp.getCommonImage();	
								String commonImage = npProp.getCommonImage();
								String timeStamp = npProp.getTimeStamp();

								String temp1 = imageUrl.replace("http://", "").replace("/", "_");

								String[] s= {temp1.replace(".", "_"), timeStamp.replace(" ", ""), commonImage};
								if(gnewsContent != null && !gnewsContent.content.getShare_en().equals("")){

									if(gnewsContent.content.getShare_url() != null && gnewsContent.content.getShare_url().startsWith("http")){
										// Same flow as the English branch, but the Arabic share
										// text is passed to SharingView.
										sv = new SharingView(getActivity(),"", gnewsContent.content.getShare_ar(), s , gnewsContent.content.getShare_url(), gnewsContent.content.getShare_ar(), 0);
										sv.show();
									}
									else{
										showAlert();
									}
								}
								else{
									showAlert();
								}
							}

						}catch(Exception e){
							e.printStackTrace();
							// Any failure while building the share, including a missing field,
							// ends in the same dialog that showAlert shows.
							CustomDialog cd = new CustomDialog(getActivity(), getResources().getString(R.string.title) , getString(R.string.insufficient));
							cd.showMessage();
						}
						temp = true;
						break;
					}
					return temp;
				}
			});

			try {
				btnLocation.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						boolean temp = false;

						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							v.performClick();
							try{
								// Opens the brand location screen for this promotion's brand. The
								// brand name is used both as the fragment tag and as the back
								// stack name, and onBackStackChanged later copies that name into
								// the header.
								Fragment newContent = new BrandDetailLocMall();
								FragmentManager fragmentmanager = getFragmentManager();
								fragmentmanager.addOnBackStackChangedListener(PromotionDetail.this);
								FragmentTransaction fragmentTransaction = fragmentmanager.beginTransaction();
								Bundle bundle = new Bundle();
								bundle.putInt("BRANDID", npProp.getBrandId());
								bundle.putInt("PROMOTION_ID", npProp.getId());
								FeatureLogoProp logoProp = new FeatureLogoProp();
								if(dbfAdapter == null)
									dbfAdapter = new DBFAdapter(getActivity());
								// The database is opened only for the brand name and logo lookups,
								// then closed before the transaction is committed.
								dbfAdapter.open();
								String title = dbfAdapter.getBrandName(npProp.getBrandId(), lang);
								logoProp = dbfAdapter.getLogoforPromotion(npProp.getBrandId(), lang);
								dbfAdapter.close();
								bundle.putParcelable("BANNER_IMAGE", logoProp);
								newContent.setArguments(bundle);
								// Uses add rather than replace, so this fragment stays beneath the
								// new one and comes back on pop.
								fragmentTransaction.add(R.id.content_frame, newContent, title);
								fragmentTransaction.addToBackStack(title);
								fragmentTransaction.commit();
							}
							catch(Exception e){e.printStackTrace();}
							temp = true;
							break;
						}
						return temp;
					}
				});
			} catch (Exception e) { e.printStackTrace(); }
		}

		catch (Exception e) {e.printStackTrace();}
	}

	private void showAlert() {
		CustomDialog cd = new CustomDialog(getActivity(), getResources().getString(R.string.title) , getString(R.string.insufficient));
		cd.showMessage();
	}


	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		try {
			// Any language setting other than "en" is treated as lang 1.
			if(CAPreferences.checkLang(getActivity()).equals("en")){
				lang = 0;
			}
			else{
				lang = 1;
			}
			if(dbfAdapter == null){
				dbfAdapter = new DBFAdapter(getActivity());
			}
			// A missing arguments bundle throws here, and the catch below skips the rest of the
			// setup.
			npProp = (NewsPromoProperties) this.getArguments().getParcelable("PROMO_KEYS");

			if(npProp != null)
			{
				// Produces "<startfrom> start <validtill> end", with both dates passed through
				// setDate.
				tvDate.setText(getResources().getString(R.string.startfrom)+" "+setDate(npProp.getCommonStartDate())+" "+getResources().getString(R.string.validtill)+" "+setDate(npProp.getCommonEndDate()));

				// The banner placeholder is shown until the image loads; the image name and
				// timestamp go to the loader along with the URL.
				imageLoader.DisplayImage(WSConstants.imageUrl+npProp.getCommonImage(), R.drawable.newspromobanner_en, ivPromoImage, null, npProp.getCommonImage(), npProp.getTimeStamp());	
			}
			dbfAdapter.open();
			// Runs even when npProp is null, in which case it throws and is caught, leaving
			// isUpdated false.
			isUpdated = dbfAdapter.getPromoIsUpdated(npProp.getId());
			dbfAdapter.close();

			if(locationsList != null){
				String locations = StringUtils.join(locationsList, ", ");
				tvLocation.setText(locations);
			}


		} catch (Exception e) {

			e.printStackTrace();
		}


	}


	/**
	 * Parses with inputFormat and formats with outputFormat. If the string cannot be parsed, the
	 * date left from the previous call is formatted instead; with no earlier date, format throws,
	 * and the caller's catch handles it.
	 */
	private String setDate(String commonEndDate) {

		try {
			date = inputFormat.parse(commonEndDate);

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return outputFormat.format(date);
	}

	@Override
	public void onStart() {
		super.onStart();
		try {
			// isUpdated is already set because onActivityCreated runs before onStart.
			if(isUpdated){
				if(dbfAdapter == null){
					dbfAdapter = new DBFAdapter(getActivity());
				}
				dbfAdapter.open();
				content = dbfAdapter.getPromoContent(npProp.getId(), lang);
				dbfAdapter.close();
				if(content != null)
					tvDescription.setText(content.get("PROMO_DESCRIPTION"));
			}
			else{
				// With no cached content and no network, only a dialog appears and the description
				// stays empty.
				if (isConnected.isConnectingToInternet()){  
					FetchNewsContent fnc = new FetchNewsContent();
					fnc.execute();
				}
				else{
					dialog = new CustomDialog(getActivity(), getString(R.string.title), getString(R.string.network_unavailable));
					dialog.showMessage();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackStackChanged() {

		FragmentManager fm = getFragmentManager();
		if (fm != null) {
			try{

				// With an empty stack the header title is left unchanged; otherwise it takes the
				// name of the top entry.
				int stackHeight = fm.getBackStackEntryCount();
				if (stackHeight >= 1) {
					try{
						String topOnStack = fm.getBackStackEntryAt(stackHeight - 1).getName();
						BaseActivity.tvHeaderTitle.setText(topOnStack);
						Log.i("TOP ON BACK STACK", topOnStack);
					}
					catch(Exception e){e.printStackTrace();}
				}
			}
			catch(Exception e){e.printStackTrace();}
		}
	}

	/**
	 * Fetches this promotion's text on a background thread. It reports through the outer
	 * gnewsContent field rather than its String result.
	 */
	private class FetchNewsContent extends AsyncTask<Void, Void, String> {
		private static final String TAG = "PostFetcher";

		@Override
		protected String doInBackground(Void... arg0) {
			try{
				HttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(WSConstants.serverURL);

				// Form body: the service type and this promotion's id.
				List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
				nameValuePair.add(new BasicNameValuePair("ServiceType", "get_promotion_content"));
				nameValuePair.add(new BasicNameValuePair("promotion_id",String.valueOf(npProp.getId())));

				try {
					httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				HttpResponse response = httpClient.execute(httpPost);
				StatusLine statusLine = response.getStatusLine();
				int statusCode = statusLine.getStatusCode();
				// A non-200 status or a JSON failure leaves gnewsContent as it was, so
				// onPostExecute finds nothing new to store.
				if (statusCode == 200) {
					HttpEntity entity = response.getEntity();
					InputStream content = entity.getContent();

					try {
						Reader reader = new InputStreamReader(content);

						GsonBuilder gsonBuilder = new GsonBuilder();
						Gson gson = gsonBuilder.create();
						// Written on the worker thread and read in onPostExecute, which the
						// AsyncTask runs on the main thread after this method returns.
						gnewsContent = gson.fromJson(reader, GetNewsPromoContent.class);
						content.close();
					} catch (Exception ex) {

						Log.e(TAG, "Failed to parse JSON due to: " + ex);
					}

				} else {
					Log.e(TAG, "Server responded with status code: " + statusCode);
				}

			}catch(Exception ex){ Log.e(TAG, "Failed to send HTTP POST request due to: " + ex); }

			// The result is always null; onPostExecute reads gnewsContent instead.
			return null;
		}
		@Override
		protected void onPostExecute(String result) {
			try{
				if(gnewsContent == null){
					Log.d(TAG,"No value fetched ");
				}
				else{
					try{
						if(dbfAdapter == null)
							dbfAdapter = new DBFAdapter(getActivity());

						dbfAdapter.open();
						try {
							// setValue also updates the description on screen. The row is keyed by
							// the id the server returned, not by npProp's id.
							dbfAdapter.updatePromoContent(setValue(gnewsContent),gnewsContent.content.getId());
						} catch (JSONException e) {
							e.printStackTrace();
						}

						dbfAdapter.close();
					}catch (Exception e) {
						e.printStackTrace();
					}
				}

			}catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Builds the database update from the response and, as a side effect, shows the
		 * description in the current language.
		 */
		private ContentValues setValue(GetNewsPromoContent newsContent) throws JSONException {
			ContentValues cv = null;

			try {
				cv = new ContentValues();

				cv.put(TablePromotions.promo_Content_en, newsContent.content.getContent_en());
				cv.put(TablePromotions.promo_Content_ar, newsContent.content.getContent_ar());
				cv.put(TablePromotions.promo_Share_ar, newsContent.content.getShare_ar());
				cv.put(TablePromotions.promo_Share_en, newsContent.content.getShare_en());
				cv.put(TablePromotions.promo_Share_url, newsContent.content.getShare_url());
				// Marks the row as updated, so the next visit reads from the database instead of
				// the network.
				cv.put(TablePromotions.promo_Updated, 1);
				if(lang == 0)
					tvDescription.setText(newsContent.content.getContent_en().toString());
				else
					tvDescription.setText(newsContent.content.getContent_ar().toString());

			} catch (Exception e) {
				e.printStackTrace();
			}

			// If a getter throws partway through, the values put before the failure are still
			// returned and stored.
			return cv;
		}
	}
}
