/*
 * Shows one store's details (name, address, contact number, a media pager and a lifestyle image),
 * filled first from plain intent extras, then overwritten by a serialized store object, or by a
 * server fetch when the screen is opened from a dashboard banner. onCreate fills the text views
 * from the extras. readIntentExtras then overrides them from the store object and picks the bottom
 * fragment type from the source, and toggleContactViews hides the call rows when no number is
 * shown. onStart rebuilds the pager, replays chained entrance animations, reloads the lifestyle
 * image and replaces the bottom navigation fragment. Tapping Directions checks location services
 * and permissions, reads the last known location and opens a map route; tapping the image opens
 * LatestCollection with the collected ids and flags.
 */
package com.lanvilor.clubapparel.store.presentation.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.brand.model.response.Store;
import com.lanvilor.clubapparel.brand.model.response.StoreBrandModel;
import com.lanvilor.clubapparel.brand.presentation.view.activity.LatestCollection;
import com.lanvilor.clubapparel.core.callbacks.CaClickListener;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.reciproci.core.network.ConnectivityReceiverListener;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import app.util2.AppHelper;
import app.util2.AppUtils;
import util.CustomPageTransformer;
import app.util2.DensityUtils;
import app.util2.LoopPageChangeListener;
import app.util2.SessionErrorHandler;

import app.common.SharedPrefs;
import analytics.AnalyticsTracker;
import analytics.FirestoreEventLogger;
import analytics.ServiceErrorLogger;
import app.brand.ui.BrandMediaPagerAdapter;
import app.bottomnav.BottomNavigationFragment;
import network.retrofit.RetrofitProvider;
import ui.dialog.CustomDialog;
import fonts.FontUtils;
import image.ImageLoader;
import logging.Logger2;
import navigation.MapNavigator;
import base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This activity shows the details of a store of the selected brand.
 */

public class StoreBrandDetailsActivity extends BaseActivity implements View.OnClickListener, CaClickListener {
   private RelativeLayout backLayout; //back button
   private TextView headerText, mallNameText, addressText, address2Text, directionsText, managerText, contactNumberText; //Store details
   private LinearLayout callLayout, directionsLayout, detailsInfoLayout, imageLayout; //Store details&call layout
   private ViewPager storeViewPager; //Store image or video ViewPager
   private CircleIndicator pageIndicator; //Store,Video image Indicators
   private APIInterface apiService;
   private KProgressHUD progressHud;
   /**
    * isActive is set true in onCreate and false in onDestroy; showProgress and hideProgress touch
    * the HUD only while it is true, so a network callback that arrives after destroy leaves the
    * dialog alone.
    */
   private boolean isActive, isFromBrands;
   /**
    * Starts empty and is replaced by a non-empty BRAND_CODE extra or by the fetched store's code;
    * it is always passed on to LatestCollection, even when empty.
    */
   private String brandCode = "";
   /**
    * mrBrandId starts from the BRAND_ID extra and is overwritten by a store's getMrBrandId when
    * present; storeId is the STORE_ID extra and fetched data never changes it; currentPage holds
    * the pager index computed by AutoScrollTask.
    */
   private int brandId, storeId, mrBrandId, currentPage = 0;
   /**
    * Serialized store passed under store_data; when non-null its values win over the plain extras
    * in readIntentExtras, setupViewPager, the image click and the last entrance animation.
    */
   private Store store; //Store object
   private ImageView storeImageView; //Brand image
   private RelativeLayout storeImageLayout, details1Layout, details2Layout; //Store & details layout
   private Animation storeImageAnim, details1Anim, details2Anim, imageAnim, clickAnim; //Animations
   /**
    * callNumber is the dialable form of contactNumber: a leading 00 becomes a plus sign, otherwise
    * the number is copied unchanged.
    */
   private String contactNumber = "", callNumber = "", lifeStyleImagePath = "", source, storeImage, videoUrl, storeImageUrl;
   /**
    * The two flags decide whether imageLayout is revealed after the entrance animations when there
    * is no store object; fromBrandHome comes from BRAND_REFER_HOME.
    */
   private boolean hasLifeStyleProducts, hasStoreWall, fromBrandHome = false;
   private Timer autoScrollTimer;
   /**
    * Within this class it is set to STORES, BRAND, REWARDS or an empty string;
    * BottomNavigationFragment receives it, and the image click maps it to an origin flag for the
    * next screen.
    */
   private String brandScreenType = "STORES"; //Selects the bottom fragment shown in the screen
    /**
     * Latitude and longitude in one string, split at the first comma in openDirectionsToStore; it
     * comes from the STORE_LOCATION extra or from a store's getLocataion.
     */
    private String storeLocation; //store location latlng
    /**
     * Dismissed by onNegativeClick and when the settings screen opened with request code 186
     * returns; both places check it for null first.
     */
    private CustomDialog customDialog;


   /**
    * Builds the HUD and the Retrofit service, binds the views and fills them from plain extras.
    * readIntentExtras runs afterwards so a serialized store can overwrite these values, and
    * toggleContactViews must come after both because it reads the final number text.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.store_brand_details); //Setting xml layout
       AppHelper.applyAppLocale(this);

       AnalyticsTracker.INSTANCE.logScreenByCode(this , "Store Details screen" ,  (byte) 27 );

      //Adding progress bar
      apiService = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
      isActive = true;
      // Not cancellable, so the user cannot close it while a store-detail call runs; only
      // hideProgress dismisses it.
      progressHud = KProgressHUD.create(this)
        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
        .setWindowColor(getResources().getColor(R.color.colorAccent))
        .setAnimationSpeed(2)
        .setCancellable(false);

      // The same back container is bound again below as backLayout; setOnClickListener replaces
      // the earlier listener, so each tap reaches onClick once and finishes the screen.
      RelativeLayout backImageView = ((RelativeLayout) findViewById(R.id.img_view_back));
      backImageView.setOnClickListener(this);
      AppHelper.setLayoutBackground(this , backImageView , R.drawable.ic_arrow_back);

      //Initialising all the views
      backLayout = findViewById(R.id.img_view_back);
      headerText = findViewById(R.id.txt_vw_header);
      mallNameText = findViewById(R.id.txt_vw_mall_name);
      addressText = findViewById(R.id.txt_vw_address_1);
      address2Text = findViewById(R.id.txt_vw_address_2);
      directionsText = findViewById(R.id.txt_vw_directions);
      managerText = findViewById(R.id.txt_vw_store_manager);
      contactNumberText = findViewById(R.id.txt_vw_store_manager_no);
      detailsInfoLayout = findViewById(R.id.lin_lay_details_info_2);
      storeImageView = findViewById(R.id.img_vw_latest_collection);
      directionsLayout = findViewById(R.id.lin_lay_directions);
      callLayout = findViewById(R.id.lin_lay_call);
      storeImageLayout = findViewById(R.id.re_lay_store_image);
      details1Layout = findViewById(R.id.rel_lay_details_1);
      details2Layout = findViewById(R.id.rel_lay_details_2);
      imageLayout = findViewById(R.id.lin_lay_image);

      // BRAND_ID and STORE_ID default to 0 when the extras are missing.
      mrBrandId = getIntent().getIntExtra("BRAND_ID", 0);
      storeId = getIntent().getIntExtra("STORE_ID", 0);
       if (!TextUtils.isEmpty(getIntent().getStringExtra("BRAND_CODE"))) {
         brandCode = getIntent().getStringExtra("BRAND_CODE");
      }

      //Getting intent data from previous screen
      String name = "", address = "", countryName = "", cityName = "", mallName = "";

      if (getIntent().getStringExtra("STORE_NAME") != null) {
         name = getIntent().getStringExtra("STORE_NAME");
      }

      isFromBrands = getIntent().getBooleanExtra("ISBRANDS", false);

      // Coming from brands switches the bottom fragment to BRAND, though readIntentExtras may
      // change it again from BRAND_REFER_HOME or the source.
      if (isFromBrands) {
         brandScreenType = "BRAND";
      }

      hasLifeStyleProducts = getIntent().getBooleanExtra("LOOKS_TRUE", false);
      hasStoreWall = getIntent().getBooleanExtra("STOREWALL_TRUE", false);

      if ((getIntent().getStringExtra("ADDRESS")) != null) {
         // The street part gets a trailing comma and line break, so the rest of the address starts
         // on its own line.
         address = getIntent().getStringExtra("ADDRESS") + ",\n";
      }

      if ((getIntent().getStringExtra("CITY_NAME")) != null) {
         cityName = getIntent().getStringExtra("CITY_NAME");
      }

      if ((getIntent().getStringExtra("COUNTRY_NAME")) != null) {
         countryName = getIntent().getStringExtra("COUNTRY_NAME");
      }

      if ((getIntent().getStringExtra("MANAGER_NAME")) != null) {
         // MANAGER_NAME fills the variable used as the mall part of the address, not the manager
         // view.
         mallName = getIntent().getStringExtra("MANAGER_NAME");
      }

      if ((getIntent().getStringExtra("MANAGER_CONTACT")) != null) {
         contactNumber = getIntent().getStringExtra("MANAGER_CONTACT");
      }

      if ((getIntent().getStringExtra("STORE_IMAGE_URL")) != null) {
         // STORE_IMAGE_URL is the lifestyle image loaded into storeImageView, while STORE_IMAGE
         // becomes the first slide of the media pager.
         lifeStyleImagePath = getIntent().getStringExtra("STORE_IMAGE_URL");
      }

       if ((getIntent().getStringExtra("STORE_IMAGE")) != null) {
           storeImageUrl = getIntent().getStringExtra("STORE_IMAGE");
       }

       if ((getIntent().getStringExtra("STORE_VIDEO")) != null) {
           videoUrl = getIntent().getStringExtra("STORE_VIDEO");
       }

       if ((getIntent().getStringExtra("STOREIMAGES")) != null) {
           storeImage = getIntent().getStringExtra("STOREIMAGES");
       }

       if ((getIntent().getStringExtra("STORE_LOCATION")) != null) {
           storeLocation = getIntent().getStringExtra("STORE_LOCATION");
       }

      AppHelper.setMenuImage(this, (ImageView) findViewById(R.id.img_direction));

      backLayout = findViewById(R.id.img_view_back);
      backLayout.setOnClickListener(this);

      //Setting data
      headerText.setTypeface(FontUtils.getBoldTypeface(StoreBrandDetailsActivity.this));
      headerText.setText(name);

      mallNameText.setTypeface(FontUtils.getBoldTypeface(StoreBrandDetailsActivity.this));
      mallNameText.setText(name);
      addressText.setTypeface(FontUtils.getRegularTypeface(StoreBrandDetailsActivity.this));

      // Example: address Main, mall M, city C, country K gives "Main,\nM,C,K"; a missing part
      // leaves an empty field between commas, such as "M,,K" with no city.
      addressText.setText(address + mallName + "," + cityName + "," + countryName);

      address2Text.setVisibility(View.GONE);

      directionsText.setTypeface(FontUtils.getRegularTypeface(StoreBrandDetailsActivity.this));
      managerText.setTypeface(FontUtils.getRegularTypeface(StoreBrandDetailsActivity.this));
      contactNumberText.setTypeface(FontUtils.getBoldTypeface(StoreBrandDetailsActivity.this));

       if (contactNumber != null && !contactNumber.isEmpty()) {
           // A number starting with 00 is put in plus form: 0012345 gives callNumber +12345. In
           // Arabic the shown text puts the plus at the end, as 12345+, while callNumber keeps
           // +12345 for dialing.
           if (contactNumber.startsWith("00")) {
               callNumber = "+" + contactNumber.substring(2);
               if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                   contactNumberText.setText(contactNumber.substring(2) + "+");
               } else {
                   contactNumberText.setText("+" + contactNumber.substring(2));
               }

           } else {
               callNumber = contactNumber;
               contactNumberText.setText(callNumber);
           }
       }

      storeImageView.setOnClickListener(this);
      directionsLayout.setOnClickListener(this);
      callLayout.setOnClickListener(this);

      // DensityUtils.scaleByRatio turns 0.58 into the pixel height of the store media area.
      resizeLayout(storeImageLayout);

      // Must follow the plain-extra fill above, so a serialized store overrides it, and precede
      // toggleContactViews, which reads the resulting number text.
      readIntentExtras(); //Getting intent data
      toggleContactViews(); //Toggling VISIBLE,GONE to views

      //Animation for layout click
      clickAnim = AnimationUtils.loadAnimation(StoreBrandDetailsActivity.this, R.anim.anim_click);
   }

   /**
    * Runs on each return to the screen, so the pager is rebuilt, a new connectivity listener is
    * registered, the four sections are hidden and animated in again, and the bottom fragment is
    * replaced every time.
    */
   @Override
   protected void onStart() {
      super.onStart();
      registerConnectivityListener();
      updateOfflineView();
      // The sections start invisible so startEntranceAnimations can reveal them one after another.
      storeImageLayout.setVisibility(View.INVISIBLE);
      details1Layout.setVisibility(View.INVISIBLE);
      details2Layout.setVisibility(View.INVISIBLE);
      imageLayout.setVisibility(View.INVISIBLE);
      startEntranceAnimations();

      loadLifeStyleImage();

      //fragment showing
      showBrandFragment();
      adjustImageHeight();
   }

   /**
    * replace swaps out any fragment already in frameContainer, so repeated starts do not stack
    * fragments; the type comes from brandScreenType as left by onCreate and readIntentExtras.
    */
   private void showBrandFragment() {
      BottomNavigationFragment bottomNavigationFragment = BottomNavigationFragment.newInstance(this, brandScreenType);
      FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
      fragmentTransaction.replace(R.id.frameContainer, bottomNavigationFragment);
      fragmentTransaction.commit();
   }

   /**
    * Event trigger when user clicks on back, call,
    * directions and latest collection
    *
    * @param v - refers to the view , event triggered
    */
   @Override
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.img_view_back:
            finish();
            break;
         case R.id.lin_lay_call:
            // The call tap logs the event and screen code, plays the click animation, and dials
            // only when callNumber is non-empty.
            trackEvent("Called");
            AnalyticsTracker.INSTANCE.logScreenByCode(this , "Call to Reserve Option" , (byte) 43);
            callLayout.startAnimation(clickAnim);

            if (!TextUtils.isEmpty(callNumber))
               AppUtils.dialPhone(this, callNumber);
            break;
         case R.id.lin_lay_directions:
             // An analytics error on the directions tap is swallowed, so it cannot stop the
             // location flow below.
             try{
                 trackEvent("Directions");
             }
             catch (Exception ignored){

             }


            directionsLayout.startAnimation(clickAnim);

             // Errors thrown while checking permissions or starting the location lookup are logged
             // instead of crashing the click.
             try {
                 onDirectionsClicked();
             } catch (Exception ex) {
                 Logger2.log(StoreBrandDetailsActivity.class, ex.getMessage());
             }

            break;
         case R.id.img_vw_latest_collection:
            trackEvent("Latest_Collection_Clicked");
             Intent intent = new Intent(StoreBrandDetailsActivity.this, LatestCollection.class);
             intent.putExtra("BRAND_CODE", brandCode);
             // With a store object, the brand name, store id and flags come from it; without one
             // they come from the plain extras and the shown name.
             if (store != null) {
                 intent.putExtra("IsStores", true);
                 intent.putExtra("BRAND_NAME", store.getBrandName());
                 intent.putExtra("brand_id", mrBrandId);
                 intent.putExtra("STORE_ID", store.getStoreId());

                 intent.putExtra("LOOKS_TRUE", store.getLifeStyleProducts());
                 intent.putExtra("STOREWALL_TRUE", store.getStoreWall());

                 // The reserve number is passed only when the call row or the details row is
                 // visible, which toggleContactViews ties to a non-empty number text.
                 if ((callLayout.getVisibility() == View.VISIBLE) || (detailsInfoLayout.getVisibility() == View.VISIBLE)) {
                     intent.putExtra("CALL_TO_RESERVE_NO", callNumber);
                 }
             } else {
                 intent.putExtra("IsStores", true);
                 intent.putExtra("brand_id", mrBrandId);
                 intent.putExtra("STORE_ID", storeId);
                 intent.putExtra("LOOKS_TRUE", hasLifeStyleProducts);
                 intent.putExtra("BRAND_NAME", mallNameText.getText().toString());
                 intent.putExtra("STOREWALL_TRUE", hasStoreWall);

                 if (callLayout.getVisibility() == View.VISIBLE || detailsInfoLayout.getVisibility() == View.VISIBLE) {
                     intent.putExtra("CALL_TO_RESERVE_NO", callNumber);
                 }
             }
             // Tells the next screen where the user came from
             if (brandScreenType.equals("")) {
                 // The default STORES type matches none of these branches, so the intent then
                 // carries no origin flag.
                 intent.putExtra("brand_home", true);
             } else if (brandScreenType.equals("REWARDS")) {
                 intent.putExtra("REWARDS", true);
             } else if (brandScreenType.equals("BRAND")) {
                 intent.putExtra("IS_FROM_BRAND", true);
             }
             startActivity(intent);
            break;
      }
   }

   /**
    * Each value is read from the launching intent and sent as a string, with 0 for a missing
    * extra; the brand key here reads the Brand_ID extra, which is a different key from the
    * BRAND_ID read in onCreate.
    */
   private void trackEvent(String trackName){
       Map<String, String> data = new HashMap<>();
       data.put("Brand_Selected_ID", String.valueOf(getIntent().getIntExtra("Brand_ID",0)));
       data.put("Mall_Selected_ID",String.valueOf(getIntent().getIntExtra("Mall_Selected_ID",0)));
       data.put("City_Selected_ID", String.valueOf(getIntent().getIntExtra("City_Selected_ID",0)));
       data.put("Store_ID", String.valueOf(getIntent().getIntExtra("STORE_ID", 0)));
       AnalyticsTracker.INSTANCE.logEvent(this, trackName, data);
   }

   /**
    * Shows a toast when location services are off. When they are on, it requests permissions if
    * either is missing, otherwise it reads the last location; after a grant,
    * onRequestPermissionsResult resumes from the same point.
    */
   private void onDirectionsClicked() {
        if (AppHelper.isLocationEnabled(this)) {
            if (!hasLocationPermission()) {
                requestLocationPermissions();
            } else {
                fetchLocationIfAllowed();
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.location_disable_msg), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Coarse and fine must both be granted; with only one of them, the caller asks for both again.
     */
    private boolean hasLocationPermission() {
        int coarse = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION);
        int fine = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION);
        return coarse == PackageManager.PERMISSION_GRANTED && fine == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * fetchLastLocation declares JSONException, which is caught and logged here.
     */
    private void fetchLocationIfAllowed() {
        try {
            fetchLastLocation();
        } catch (JSONException e) {
            Logger2.log(StoreBrandDetailsActivity.class, e.getMessage());
        }
    }

    private void fetchLastLocation() throws JSONException {
        FusedLocationProviderClient fusedLocationClient =
                LocationServices.getFusedLocationProviderClient(this);
        // Returns without a lookup only when both permissions are denied; with at least one
        // granted the request goes ahead.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The success result goes to onLocationReceived; a failure is only logged, with no message
        // to the user.
        fusedLocationClient.getLastLocation().addOnSuccessListener(this::onLocationReceived).addOnFailureListener(StoreBrandDetailsActivity::logException);
    }

    private void requestLocationPermissions() {
        // Request code 250 is what onRequestPermissionsResult matches; coarse is requested first
        // and fine second, which fixes their positions in the result array.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
                },
                250);
    }

    private void onLocationReceived(Location location) {
        // The fused provider can return a null last location, for example when the device has no
        // recent fix; the user then gets a toast asking to enable location services.
        if (location != null) {
            openDirectionsToStore(location.getLatitude(), location.getLongitude());
        } else {
            showToast(getString(R.string.enable_loc_services));
        }
    }

    private static void logException(Exception exp) {
        Logger2.log(StoreBrandDetailsActivity.class, exp.getMessage());
    }

    private void openDirectionsToStore(double userLatitude, double userLongitude) {
        // Without a stored location, or one with no comma, tapping Directions does nothing after
        // the location is fetched.
        if (storeLocation != null && storeLocation.contains(",")) {
            int splitIndex = 0;
            if (storeLocation.contains(",")) {
                splitIndex = storeLocation.indexOf(",");
            }
            // Example: "25.2,55.3" has its comma at index 4, giving latitude 25.2 and longitude
            // 55.3; text that is not a number makes parseDouble throw NumberFormatException.
            double storeLatitude = Double.parseDouble(storeLocation.substring(0, splitIndex));
            double storeLongitude = Double.parseDouble(storeLocation.substring(splitIndex + 1, storeLocation.length()));
            // MapNavigator receives the user's coordinates first and then the store's.
            new MapNavigator(this).navigate(userLatitude, userLongitude, storeLatitude, storeLongitude);
        }
    }

   /**
    * Getting Intent data from Intent object
    */
   private void readIntentExtras() {
      // Runs after onCreate has filled the views from plain extras, so everything set here
      // overrides them.
      Bundle bundle = getIntent().getExtras();
      if (bundle != null) {
         // A missing store_data extra gives a null store, which leaves the plain-extra values in
         // place.
         store = (Store) bundle.getSerializable("store_data");
         source = bundle.getString("source");
          fromBrandHome = bundle.getBoolean("BRAND_REFER_HOME", false);

         //If store object is not empty
         if (store != null) {
            // The store's location replaces the STORE_LOCATION extra even when it is null, and
            // then Directions does nothing.
            storeLocation = store.getLocataion();

            // A null or empty path keeps the STORE_IMAGE_URL value.
            if (store.getLifeStyleProductsImagePath() != null && !store.getLifeStyleProductsImagePath().equals("")) {
               lifeStyleImagePath = store.getLifeStyleProductsImagePath();
            }

            headerText.setText(store.getBrandName());
            mallNameText.setText(store.getBrandName());
            address2Text.setVisibility(View.GONE);

            // Unlike onCreate, only non-null parts are appended: a null mall name gives
            // "Addr,\nCity,Country" for street Addr.
            String address = "";

            if (store.getStoreAddress() != null) {
               address = store.getStoreAddress() + ",\n";
            }

            if (store.getMallName() != null) {
               address = address + store.getMallName() + ",";
            }

            if (store.getCityName() != null) {
               address = address + store.getCityName() + ",";
            }

            if (store.getCountryName() != null) {
               address = address + store.getCountryName();
            }

            addressText.setText(address);

            // The same 00 to plus conversion as in onCreate, but contactNumber also takes the
            // converted value, so it stays non-empty for the entrance animation check.
            if (store != null && store.getContactNumber() != null) {
               if (store.getContactNumber().startsWith("00")) {
                   callNumber = "+" + store.getContactNumber().substring(2);
                   contactNumber = callNumber;
                  if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                      contactNumberText.setText(store.getContactNumber().substring(2) + "+");
                  } else {
                      contactNumberText.setText(callNumber);
                  }
               } else {
                  callNumber = store.getContactNumber();
                  contactNumber = callNumber;
                  contactNumberText.setText(callNumber);
               }
            }

            // brandId is read only when the store has an mrBrandId; otherwise both ids keep their
            // earlier values.
            if (store.getMrBrandId() != null) {
               mrBrandId = store.getMrBrandId();
                brandId = store.getBrandId();
            }

         }


         // BRAND_REFER_HOME takes precedence over source; a null or unlisted source keeps the type
         // set in onCreate, which is STORES or BRAND.
         if(fromBrandHome){
             brandScreenType = "";
         }else if (source != null && source.equalsIgnoreCase("fromMarker")) {
             brandScreenType = "BRAND";
         } else if (source != null && source.equalsIgnoreCase("fromCoupons")) {
             brandScreenType = "";
         }
         else if (source != null && source.equalsIgnoreCase("fromBrandDetail")) {
             brandScreenType = "BRAND";
         }
         else if (source != null && source.equalsIgnoreCase("fromRewards")) {
             brandScreenType = "REWARDS";
         } else if (source != null && source.equalsIgnoreCase("FROM_DASHBOARD_BANNER")) {
             try {
                 // Only the dashboard banner source fetches from the server, using the STORE_ID
                 // extra; the result arrives later through bindStore.
                 fetchStoreDetails(getIntent().getIntExtra("STORE_ID", 0));
             } catch (Exception ex) {
                 Logger2.log(StoreBrandDetailsActivity.class, ex.getMessage());
             }
          }
      }

      try {
         //Tracking if its from banner call to action
         Bundle extras = getIntent().getExtras();
         // Banner click-through tracking runs only when the banner id extra is present; any
         // exception is swallowed so tracking cannot break the screen.
         if (extras != null && extras.get("BANNER_ID_FROM_CLICK_THROUGH") != null) {
             FirestoreEventLogger.trackEventFromBannerPage(StoreBrandDetailsActivity.this,
                 "Banner_Click_through_Page_in_App", "", extras.getInt("BANNER_ID_FROM_CLICK_THROUGH", 0), "", 0,
            "", "", "",
            "", "", "STORE_BRAND_DETAILS", extras.getString("TF_Origin", ""),"");
         }
      } catch (Exception ex1) {
      }
   }

   private void fetchStoreDetails(int storeId) {
      // Does nothing when offline, with no HUD and no toast. Country and city from stored auth
      // values go through filterArabic, the language code is upper-cased, and the device id, auth
      // token and app version are sent with the request.
      if (AppUtils.isNetworkConnected(this)) {
         String deviceId = SharedPrefs.getAuthString(this, "DEVICE_ID");
         Call<StoreBrandModel> call = apiService.getStoreDetails(AppUtils.filterArabic(SharedPrefs.getAuthString(StoreBrandDetailsActivity.this, "COUNTRY")),
                 AppUtils.filterArabic(SharedPrefs.getAuthString(StoreBrandDetailsActivity.this, "CITY")),
                 AppHelper.getLanguageCode().toUpperCase(), String.valueOf(storeId),
                 deviceId, SharedPrefs.getAuthString(this, "AUTH_TOKEN"), "application/json", AppUtils.getAppVersionName(this));
         // Shown before enqueue; both callbacks hide it, including when the response code is not
         // 200.
         showProgress();
         call.enqueue(new Callback<StoreBrandModel>() {
            @Override
            public void onResponse(Call<StoreBrandModel> call, Response<StoreBrandModel> response) {

               if (response.code() == 200) {
                  StoreBrandModel result = response.body();
                  // With a 200 response, the first store in the list is bound and its brand code
                  // kept; a null body or an empty list shows a toast instead.
                  if (result != null && result.getStores().size() > 0) {
                     bindStore(result.getStores().get(0));
                     brandCode = result.getStores().get(0).getBrandCode();
                  } else {
                     showToast(getString(R.string.no_store_detail_available));
                  }
                  hideProgress();
               }
               hideProgress();
               // Every response code, success or not, is then passed to SessionErrorHandler
               // together with the endpoint path.
               SessionErrorHandler.INSTANCE.handleHttpError(StoreBrandDetailsActivity.this, response.code(),
                       response, "/cans/tt/rest/api/sec/v1/StoreDetail.json/{storeId}");
            }

            @Override
            public void onFailure(Call<StoreBrandModel> call, Throwable t) {
               // A network failure hides the HUD, goes to SessionErrorHandler and is logged
               // through ServiceErrorLogger with the endpoint path.
               hideProgress();
                SessionErrorHandler.INSTANCE.handleNetworkError(StoreBrandDetailsActivity.this, t);
                ServiceErrorLogger.INSTANCE.logServiceFailure(StoreBrandDetailsActivity.this, t, "/cans/tt/rest/api/sec/v1/StoreDetail.json/{storeId}");
            }
         });
      }
   }

   /**
    * Setting Store data
    *
    * @param store refers to the store loaded from the server
    */
   private void bindStore(Store store) {
      // The brand name is used only when storeName is non-null; otherwise the header and mall name
      // are set to empty text.
      String storeName = store.getStoreName();
      String brandName = "";
      if (storeName != null) {
         brandName = store.getBrandName();
      }

      hasLifeStyleProducts = store.getLifeStyleProducts();
      hasStoreWall = store.getStoreWall();
      String address = store.getStoreAddress() + ",\n";
      String city = store.getCityName();
      String country = store.getCountryName();
      String mallName = store.getMallName();
      contactNumber = store.getContactNumber();
      storeImageUrl = store.getStoreImageUrl();
       videoUrl = store.getVideoUrl();
       if (store.getMrBrandId() != null) {
           mrBrandId = store.getMrBrandId();
       }
       // brandId comes from the intent's store object, not from the fetched one, and stays
       // unchanged when there is none.
       if(this.store != null){
           brandId = this.store.getBrandId();
       }
      // Takes the first store image, or an empty string when the list has no entries.
      storeImage = store.getStoreImages().size() > 0 ? store.getStoreImages().get(0) : "";
      storeLocation = store.getLocataion();
      headerText.setText(brandName);
      // The image is reloaded only when the fetched path is non-empty; otherwise the intent's path
      // stays.
      if (!TextUtils.isEmpty(store.getLifeStyleProductsImagePath())) {
         lifeStyleImagePath = store.getLifeStyleProductsImagePath();
         loadLifeStyleImage();
      }

      mallNameText.setText(brandName);
      addressText.setText(address + mallName + "," + city + "," + country);
      if (contactNumber != null && !contactNumber.isEmpty()) {
         if (contactNumber.startsWith("00")) {
             callNumber = "+" + contactNumber.substring(2);
             if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
                 contactNumberText.setText(contactNumber.substring(2) + "+");
             } else {
                 contactNumberText.setText(callNumber);
             }
         } else {
             callNumber = contactNumber;
             contactNumberText.setText(callNumber);
         }
      }

      // The pager and call rows are rebuilt from the new fields, though setupViewPager still
      // prefers this.store's URLs when a store object exists.
      setupViewPager();
      toggleContactViews();
   }

   /**
    * Method for showing progress dialog
    */
   private void showProgress() {
      // Guarded by isActive and wrapped in try, so a show after the window is gone is logged
      // instead of crashing.
      try {
         if (!progressHud.isShowing() && isActive) {
            progressHud.show();
         }
      } catch (Exception exp) {
         Logger2.log(StoreBrandDetailsActivity.class, exp.getMessage());
      }
   }

   /**
    * Method for hiding progress dialog
    */
   private void hideProgress() {
      // Dismisses only a showing HUD while the activity is active; any exception is logged.
      try {
         if (progressHud.isShowing() && isActive) {
            progressHud.dismiss();
         }
      } catch (Exception exp) {
         Logger2.log(StoreBrandDetailsActivity.class, exp.getMessage());
      }
   }

   /**
    * Method for showing the store image and video in the ViewPager
    */
   private void setupViewPager() {

      // Called from updateOfflineView on each start and connectivity change, and from bindStore
      // after a fetch, so the adapter is replaced each time.
      storeViewPager = findViewById(R.id.store_view_pager);
      pageIndicator = findViewById(R.id.indicator_circle);
      // If store object is present

      String storeImageUrl = this.storeImageUrl;
      // A store object overrides the image and video URLs; the local storeImageUrl shadows the
      // field, so the field itself keeps its value.
      if (store != null) {
         storeImageUrl = store.getStoreImageUrl();
          videoUrl = store.getVideoUrl();
         if (store.getStoreImages() != null && store.getStoreImages().size() > 0) {
            storeImage = store.getStoreImages().get(0);
         }

      }

      // Holds at most two entries: the store image URL first, then the id returned by
      // extractYoutubeId for the video.
      ArrayList<String> imageList = new ArrayList<>();
      //If images available, add to list
      if (storeImageUrl != null && !storeImageUrl.equals("")) {
         imageList.add(storeImageUrl);
      }

      if (videoUrl != null && !videoUrl.equals("")) {
         imageList.add(AppUtils.extractYoutubeId(videoUrl));
      }


      BrandMediaPagerAdapter brandMediaPagerAdapter;
      // When offline, the adapter receives an empty string in place of storeImage.
      if (AppUtils.isNetworkConnected(this)) {
         brandMediaPagerAdapter = new BrandMediaPagerAdapter(StoreBrandDetailsActivity.this, imageList, this,
              storeImage, storeId, mrBrandId);
      } else {
         brandMediaPagerAdapter = new BrandMediaPagerAdapter(StoreBrandDetailsActivity.this, imageList, this,
              "", storeId, mrBrandId);
      }

      storeViewPager.setPageTransformer(true, new CustomPageTransformer());
      storeViewPager.setAdapter(brandMediaPagerAdapter);
      storeViewPager.setOnPageChangeListener(new LoopPageChangeListener(storeViewPager));

      try {
         //start auto scroll
         if (imageList.size() > 1) {
            pageIndicator.setViewPager(storeViewPager);
            startAutoScroll(3);
         } else {
            pageIndicator.setVisibility(View.GONE);
         }
      } catch (Exception ex) {
         Logger2.log(StoreBrandDetailsActivity.class, ex.getMessage());
      }
   }

   /**
    * The period is given in seconds: 3 gives the first move after 3000 ms and then one every 3000
    * ms; an earlier timer is cancelled so only one keeps scrolling.
    */
   public void startAutoScroll(int autoScrollTime) {
      //Stops the previous timer so that only one keeps scrolling
      if (autoScrollTimer != null) {
         autoScrollTimer.cancel();
      }
      autoScrollTimer = new Timer();
      autoScrollTimer.scheduleAtFixedRate(new AutoScrollTask(), autoScrollTime * 1000L, autoScrollTime * 1000L);
   }

   /**
    * Runs on the Timer's background thread and posts the page change to the UI thread, where the
    * ViewPager must be changed.
    */
   class AutoScrollTask extends TimerTask {
      @Override
      public void run() {
         runOnUiThread(() -> {
            // Wraps after two pages: from page 1 the next would be 2, so it returns to 0, and from
            // page 0 it moves to 1; the post-increment is recomputed on the next tick.
            if ((storeViewPager.getCurrentItem() + 1) == 2) {
               currentPage = 0;
            } else {
               currentPage = storeViewPager.getCurrentItem() + 1;
            }
            storeViewPager.setCurrentItem(currentPage++, true);
         });
      }
   }

   /**
    * Shows or hides the call layouts depending on the contact number
    */
   private void toggleContactViews() {

      // Reads the shown text, not contactNumber, so the result follows whichever of onCreate,
      // readIntentExtras or bindStore set it last; empty text hides both call rows.
      if (contactNumberText.getText().toString() == null || contactNumberText.getText().toString().equals("")) {
         callLayout.setVisibility(View.GONE);
         detailsInfoLayout.setVisibility(View.GONE);
      } else {
         callLayout.setVisibility(View.VISIBLE);
         detailsInfoLayout.setVisibility(View.VISIBLE);
      }

   }

   /**
    * This method is used for adjusting the image layout height
    */
   private void adjustImageHeight() {
      // DensityUtils.scaleByRatio turns 0.392 into the height given to the lifestyle image's
      // layout params.
      float ratio = 0.392f;
      int imgHeight = DensityUtils.scaleByRatio(ratio);
      storeImageView.getLayoutParams().height = imgHeight;
      storeImageView.requestLayout();
   }

   /**
    * Method for resizing layout
    *
    * @param layout, refers to the layout
    */
   private void resizeLayout(RelativeLayout layout) {
      // Any exception is logged, and the layout keeps its current height.
      try {
         float ratio = 0.58f;
         int relLayoutHeightImg = DensityUtils.scaleByRatio(ratio);
         layout.getLayoutParams().height = relLayoutHeightImg;
         layout.requestLayout();
      } catch (Exception ex) {
         Logger2.log(StoreBrandDetailsActivity.class, ex.getMessage());
      }
   }

   /**
    * Method for showing the offline screen
    */
   private void updateOfflineView() {
      // The pager is rebuilt before the offline check, so the adapter's storeImage argument
      // matches the current connection state.
      setupViewPager();

      RelativeLayout offlineRL = findViewById(R.id.rl_offline_data_empty);
      // When offline, the empty-data layout is shown and the lifestyle image hidden; when online,
      // the reverse.
      if (!AppUtils.isNetworkConnected(this)) {
         offlineRL.setVisibility(View.VISIBLE);
         storeImageView.setVisibility(View.GONE);
      } else {
         offlineRL.setVisibility(View.GONE);
         storeImageView.setVisibility(View.VISIBLE);
      }
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // Clearing isActive keeps later network callbacks from touching the HUD, and cancelling the
      // timer stops further scroll tasks.
      isActive = false;
      if (autoScrollTimer != null) {
         autoScrollTimer.cancel();
      }
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // Handles only request code 250 from requestLocationPermissions; index 0 is coarse and index
      // 1 is fine, in the order they were requested.
      if (requestCode == 250 && grantResults.length > 0) {
          boolean coarseGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
          boolean fineGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;

        // If either permission is denied nothing more happens; with both granted, location
        // services are checked again before the fetch.
        if (coarseGranted && fineGranted) {
          if (!AppHelper.isLocationEnabled(this)) {
            Toast.makeText(this, getResources().getString(R.string.location_disable_msg), Toast.LENGTH_LONG).show();
          } else {
            fetchLocationIfAllowed();
          }
        }
      }
   }

   @Override
   public void onPositiveClick() {
      // Opens this app's system settings page with request code 186; onActivityResult dismisses
      // the dialog when the user returns.
      Intent settingsIntent = new Intent();
      settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      settingsIntent.setData(Uri.fromParts("package", getPackageName(), null));
      startActivityForResult(settingsIntent, 186);
   }

   @Override
   public void onNegativeClick() {
      if (customDialog != null) {
         customDialog.dismiss();
      }
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      switch (requestCode) {
         // Only the return from the settings page is handled; other request codes fall through
         // with no action.
         case 186:
            if (customDialog != null) {
               customDialog.dismiss();
            }
            break;
      }
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
      finish();
   }

   /**
    * Runs the animation on the views in the
    * store details screen
    */
   private void startEntranceAnimations() {


      // The same animation is loaded four times, so each view gets its own instance and each
      // listener fires for its own stage only.
      storeImageAnim = AnimationUtils.loadAnimation(StoreBrandDetailsActivity.this, R.anim.store_detail_anim_1);
      details1Anim = AnimationUtils.loadAnimation(StoreBrandDetailsActivity.this, R.anim.store_detail_anim_1);
      details2Anim = AnimationUtils.loadAnimation(StoreBrandDetailsActivity.this, R.anim.store_detail_anim_1);
      imageAnim = AnimationUtils.loadAnimation(StoreBrandDetailsActivity.this, R.anim.store_detail_anim_1);
      storeImageLayout.startAnimation(storeImageAnim);
      storeImageLayout.setVisibility(View.VISIBLE);


      // The stages run in a chain: store image, then details 1, then details 2, then the image
      // row, each started from the previous stage's onAnimationEnd.
      storeImageAnim.setAnimationListener(new Animation.AnimationListener() {
         @Override
         public void onAnimationStart(Animation animation) {

         }

         @Override
         public void onAnimationEnd(Animation animation) {
            details1Layout.startAnimation(details1Anim);
            details1Layout.setVisibility(View.VISIBLE);
         }


         @Override
         public void onAnimationRepeat(Animation animation) {

         }
      });

      details1Anim.setAnimationListener(new Animation.AnimationListener() {
         @Override
         public void onAnimationStart(Animation animation) {

         }

         @Override
         public void onAnimationEnd(Animation animation) {
            // With no contact number details 2 is hidden, yet its animation is still started; the
            // image-row stage is attached to that animation's end.
            if (TextUtils.isEmpty(contactNumber)) {
               details2Layout.setVisibility(View.GONE);
               details2Layout.startAnimation(details2Anim);
            } else {
               details2Layout.startAnimation(details2Anim);
               details2Layout.setVisibility(View.VISIBLE);
            }
         }


         @Override
         public void onAnimationRepeat(Animation animation) {

         }
      });

      details2Anim.setAnimationListener(new Animation.AnimationListener() {
         @Override
         public void onAnimationStart(Animation animation) {

         }

         @Override
         public void onAnimationEnd(Animation animation) {
            // The image row shows only if lifestyle products or a store wall exist, read from the
            // store object when present, otherwise from the intent or fetched flags.
            if (store != null) {
               if (!store.getLifeStyleProducts() && !store.getStoreWall()) {
                  imageLayout.setVisibility(View.GONE);
               } else {
                  imageLayout.startAnimation(imageAnim);
                  imageLayout.setVisibility(View.VISIBLE);
               }
            } else {
               if (!hasLifeStyleProducts && !hasStoreWall) {
                  imageLayout.setVisibility(View.GONE);
               } else {
                  imageLayout.startAnimation(imageAnim);
                  imageLayout.setVisibility(View.VISIBLE);
               }
            }
         }

         @Override
         public void onAnimationRepeat(Animation animation) {

         }
      });
   }

   /**
    * Registers ConnectivityReceiverListener listener to listen
    * for any changes in the network.
    */
   private void registerConnectivityListener() {
      // A new listener is registered on each onStart, and every connectivity change refreshes the
      // offline view and pager after a 600 ms delay.
      NetworkInfoBroadCast.register(new ConnectivityReceiverListener() {
         @Override
         public void onConnectivityChanged(boolean isConnected) {
            //Delayed for 600 milliseconds
            new Handler().postDelayed(() -> {
               updateOfflineView();
            }, 600);
         }
      });
   }

   /**
    * Loads lifestyle image in the layout
    */
   private void loadLifeStyleImage() {
      // Called from onStart with the intent or store path, and from bindStore when a fetched path
      // arrives.
      ImageLoader.load(StoreBrandDetailsActivity.this, lifeStyleImagePath, storeImageView);
   }
}
