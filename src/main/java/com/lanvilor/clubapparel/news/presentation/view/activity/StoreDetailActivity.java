/*
 * Shows one store passed in through the launching intent. It shows the brand name, a formatted
 * address and a dialable contact number, along with a pager of the store image and video and an
 * ads image that opens the latest collection. onCreate reads the store and binds views once. Each
 * onStart hides the title, detail and ads views, rebuilds the pager and its auto-slide timer, and
 * replays slide-in animations in which each animation's start launches the next. Directions check
 * location services and permissions, read the last known device location and route to the store's
 * "lat,lng" text.
 */
package com.lanvilor.clubapparel.news.presentation.view.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.brand.presentation.view.activity.LatestCollection;
import com.lanvilor.clubapparel.core.callbacks.CaClickListener;
import com.lanvilor.clubapparel.news.model.NewStore;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import app.brand.ui.BrandMediaPagerAdapter;
import analytics.AnalyticsTracker;
import app.bottomnav.BottomNavigationFragment;
import image.ImageLoader;
import logging.Logger2;
import navigation.MapNavigator;
import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.LoopPageChangeListener;
import util.CustomPageTransformer;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

import base.BaseActivity;

import ui.dialog.CustomDialog;

/**
 * Serves as the click listener for the back arrow, ads image, directions and call views. It is
 * also the dialog callback whose positive choice opens the app's system settings page.
 */
public class StoreDetailActivity extends BaseActivity implements View.OnClickListener, CaClickListener {

    private CustomDialog customDialog;
    private TextView contactNumberView;
    /**
     * Next pager index for the auto-slide task. It is recomputed from the pager's current item on
     * each tick, so the post-increment there never carries over to the next tick.
     */
    private int currentPage = 0;

    private ViewPager storeViewPager;
    private ImageView adsImage;

    private RelativeLayout titleLayout;
    private RelativeLayout detailLayout;
    private RelativeLayout pagerLayout;

    private LinearLayout directionsLayout;
    private LinearLayout callLayout;

    /**
     * Store coordinates as text in "latitude,longitude" form, split at the first comma when
     * directions are opened.
     */
    private String storeLocation;
    /**
     * Together with hasStoreWall, decides whether the ads image is shown. It stays false when the
     * store reports null for lifestyle products.
     */
    private boolean hasLifeStyleProducts;
    private boolean hasStoreWall;

    private Animation pagerAnimation;
    private Animation titleAnimation;
    private Animation detailAnimation;
    private Animation imageAnimation;

    /**
     * Brand code from the launching intent, forwarded unchanged to the latest collection screen.
     */
    private String brandCode = "";
    private NewStore store;
    /**
     * Auto-slide timer owned by this activity. startAutoSlide replaces it, and onStop cancels and
     * clears it, so no task keeps moving the pager while the screen is hidden.
     */
    private Timer timer;

    @Override
    protected void onStop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_detail);
        AppHelper.initActivity(this);

        AnalyticsTracker.INSTANCE.logScreenByCode(this,"Store Details screen",(byte) 27);
        // Must run here, before onStart, because onStart uses the layouts, views and animations
        // this call assigns.
        bindStoreDetails();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Hides the animated views first so they appear only as the animation chain reaches them,
        // on every return to the screen.
        titleLayout.setVisibility(View.INVISIBLE);
        detailLayout.setVisibility(View.INVISIBLE);
        adsImage.setVisibility(View.INVISIBLE);

        // Rebuilt on each start because onStop cancels the slide timer.
        setupImageSlider();
        startEntryAnimations();
        // Replaces the fragment in frameContainer on each start with a bottom navigation fragment
        // created for the "NEWS" tab.
        showNewsFragment();
        observeNetwork();
        // Runs after the animations are set up. It sets the ads image visible when the network
        // is connected and the store has lifestyle products or a store wall.
        refreshOfflineState();
        setImageHeight();

    }

    private void observeNetwork() {
        // Each connectivity change schedules a delayed offline check rather than updating views
        // inside the callback.
        NetworkInfoBroadCast.observeConnectivity(this::scheduleOfflineCheck);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // Uses the reverse transition animations, so leaving mirrors the forward transition used
        // when opening the latest collection.
        overridePendingTransition(R.anim.enter_transition_back, R.anim.exit_transition_back);
        finish();

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.imgVwBack:
                onBackPressed();
                break;

            case R.id.imgViewAdds:
                intent = new Intent(this, LatestCollection.class);
                // CLEAR_TOP brings back an existing latest collection instance and closes the
                // activities above it, rather than stacking a second one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("IsStores", true);
                intent.putExtra("IS_NEWS_STORE", true);
                intent.putExtra("BRAND_NAME", store.getBrandName());
                intent.putExtra("brand_id", store.getMrBrandId());
                intent.putExtra("STORE_ID", store.getStoreId());
                intent.putExtra("LOOKS_TRUE", store.getLifeStyleProducts());
                intent.putExtra("STOREWALL_TRUE", store.getStoreWall());
                intent.putExtra("BRAND_CODE", brandCode);
                // The detail layout is visible only when the store has a contact number, so the
                // reserve number is sent only then; otherwise the extra is absent.
                if (detailLayout.getVisibility() == View.VISIBLE) {
                    intent.putExtra("CALL_TO_RESERVE_NO", contactNumberView.getText().toString());
                }
                startActivity(intent);
                overridePendingTransition(R.anim.enter_transition, R.anim.exit_transition);
                break;
            // Event trigger when directions clicked
            case R.id.lin_lay_directions:
                // An exception from the directions flow is logged locally and to Crashlytics when
                // it has a message, and is always recorded to Crashlytics, so the click does not
                // end the screen.
                try {
                    handleDirections();
                } catch (Exception e) {
                    if (e.getMessage() != null) {
                        Logger2.log(StoreDetailActivity.class.getSimpleName(), e.getMessage());
                        FirebaseCrashlytics.getInstance().log(e.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
            case R.id.lin_lay_call:
                AnalyticsTracker.INSTANCE.logScreenByCode(this, "Call to Reserve Option", (byte) 43);
                // The text view holds the formatted number. A store without one leaves it empty,
                // and then no dialer is opened.
                if (!TextUtils.isEmpty(contactNumberView.getText().toString())) {
                    AppUtils.dialPhone(this, contactNumberView.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * There are three outcomes. Location services off shows a toast. Services on but permissions
     * missing starts the request, which continues in onRequestPermissionsResult. Otherwise the
     * last location is fetched right away.
     */
    private void handleDirections() {

        if (AppHelper.isLocationEnabled(this)) {
            if (!hasLocationPermission()) {
                requestLocationPermissions();
            } else {
                tryFetchLocation();
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.location_disable_msg), Toast.LENGTH_LONG).show();
        }
    }

    private boolean hasLocationPermission() {
        int coarsePermission = ContextCompat.checkSelfPermission(
                getApplicationContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
        );

        int finePermission = ContextCompat.checkSelfPermission(
                getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
        );

        // Both coarse and fine must be granted; with only one of them, handleDirections asks
        // again.
        return coarsePermission == PackageManager.PERMISSION_GRANTED
                && finePermission == PackageManager.PERMISSION_GRANTED;
    }

    private void fetchLastLocation() {
        FusedLocationProviderClient fusedLocationClient =
                LocationServices.getFusedLocationProviderClient(this);

        // Returns only when neither permission is granted, so either one alone is enough to query
        // the last location here.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != android.content.pm.PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // The last location can be null, which onLocationReceived turns into a message; a failed
        // task is only logged.
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(this::onLocationReceived)
                .addOnFailureListener(StoreDetailActivity::logLocationError);
    }

    private void tryFetchLocation() {
        try {
            fetchLastLocation();
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger2.log(StoreDetailActivity.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 250 matches requestLocationPermissions. Results follow the requested order, with
        // coarse at index 0 and fine at index 1.
        if (requestCode == 250 && grantResults.length > 0) {
            boolean coarseGranted = grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED;
            boolean fineGranted = grantResults[1] == android.content.pm.PackageManager.PERMISSION_GRANTED;

            if (coarseGranted && fineGranted) {
                // Location services are checked again, since a granted permission alone does not
                // mean they are switched on.
                if (!AppHelper.isLocationEnabled(this)) {
                    Toast.makeText(this, getResources().getString(R.string.location_disable_msg), Toast.LENGTH_LONG).show();
                } else {
                    tryFetchLocation();
                }
            }
        }
    }

    private void setupImageSlider() {
        storeViewPager = findViewById(R.id.store_view_pager);
        CircleIndicator circleIndicator = findViewById(R.id.indicator_circle);

        // Holds at most two entries: the image URL, then the YouTube id taken from the video URL.
        // Null or empty URLs are skipped.
        ArrayList<String> mediaList = new ArrayList<>();
        String imageUrl = "";
        String videoUrl = "";

        if (store != null) {
            imageUrl = store.getStoreImageUrl();
            videoUrl = store.getVideoUrl();
        }

        if (imageUrl != null && !imageUrl.equals("")) {
            mediaList.add(imageUrl);
        }

        if (videoUrl != null && !videoUrl.equals("")) {
            mediaList.add(AppUtils.extractYoutubeId(videoUrl));
        }
        BrandMediaPagerAdapter storeMediaPagerAdapter = new BrandMediaPagerAdapter(this, mediaList, this, true, "");

        storeViewPager.setPageTransformer(true, new CustomPageTransformer());
        storeViewPager.setAdapter(storeMediaPagerAdapter);
        storeViewPager.setOnPageChangeListener(new LoopPageChangeListener(storeViewPager));

        // Only when both image and video are present does the indicator show and the pager
        // auto-slide every 3 seconds. A single entry or an empty list hides the indicator.
        if (mediaList.size() > 1) {

            circleIndicator.setViewPager(storeViewPager);
            startAutoSlide(3);

        } else {
            circleIndicator.setVisibility(View.GONE);
        }
    }

    private void bindStoreDetails() {
        ImageView imageView;
        TextView storeName, storeAddress;
        RelativeLayout layout;

        imageView = findViewById(R.id.img_direction);
        AppHelper.styleDirectionIcon(this, imageView);

        imageView = findViewById(R.id.iv_arrow);
        AppHelper.styleArrowIcon(this, imageView);

        Intent intent = getIntent();
        // The store arrives serialized under FILTER_DATA inside the FILTER bundle. The bundle is
        // read without a null check, so every launch intent must supply it.
        Bundle bundle = intent.getBundleExtra("FILTER");
        brandCode = intent.getStringExtra("BRAND_CODE");

        store = (NewStore) bundle.getSerializable("FILTER_DATA");

        if (store != null) {

            if (store.getLifeStyleProducts() != null) {
                hasLifeStyleProducts = store.getLifeStyleProducts();
            }
            // storeLocation is set whether or not getLifeStyleProducts is non-null.
            storeLocation = store.getLocataion();

            hasStoreWall = store.getStoreWall();

            ((TextView) findViewById(R.id.txtVwTitle)).setText(store.getBrandName());
            (findViewById(R.id.txtVwDone)).setVisibility(View.GONE);
            findViewById(R.id.imgVwBack).setOnClickListener(this);
            titleLayout = findViewById(R.id.relativeLayoutStoreTitle);
            detailLayout = findViewById(R.id.relativeLayoutStoreDetail);
            adsImage = findViewById(R.id.imgViewAdds);
            directionsLayout = findViewById(R.id.lin_lay_directions);
            callLayout = findViewById(R.id.lin_lay_call);
            storeName = findViewById(R.id.tvStoreName);
            storeAddress = findViewById(R.id.tvStoreAddress);
            layout = findViewById(R.id.rel_lay_pager);
            // pagerLayout keeps this reference for startEntryAnimations, and its height is set
            // once here.
            pagerLayout = layout;
            setPagerHeight(layout);
            contactNumberView = findViewById(R.id.tvContactNumber);
            storeName.setText(store.getBrandName());
            // Joins the parts that are present as "address,\nmall,city,country", skipping a
            // missing part together with its separator. For example, a store with no country gives
            // "Street,\nMall,City," with a trailing comma.
            String addressValue = "";
            if (store.getStoreAddress() != null) {
                addressValue += store.getStoreAddress() + ",\n";
            }

            if (store.getMallName() != null) {
                addressValue += store.getMallName() + ",";
            }

            if (store.getCityName() != null) {
                addressValue += store.getCityName() + ",";
            }

            if (store.getCountryName() != null) {
                addressValue += store.getCountryName();
            }

            storeAddress.setText(addressValue);

            if (store.getContactNumber() != null && !store.getContactNumber().equals("")) {
                // A "00" international prefix is replaced with a plus sign, so "0044123" shows as
                // "+44123". In Arabic the plus is placed after the digits, "44123+". Numbers
                // without the prefix are shown as stored.
                if (store.getContactNumber().startsWith("00")) {
                    String numberWithoutPrefix = store.getContactNumber().substring(2);

                    if (AppHelper.getLanguage().equalsIgnoreCase("ar")) {
                        contactNumberView.setText(numberWithoutPrefix + "+");
                    } else {
                        contactNumberView.setText("+" + numberWithoutPrefix);
                    }
                } else {
                    contactNumberView.setText(store.getContactNumber());
                }
            }

        }

        // Loaded once per creation and reused on each start; their listeners are attached in
        // startEntryAnimations.
        pagerAnimation = AnimationUtils.loadAnimation(this, R.anim.slid_in_up_fast);
        titleAnimation = AnimationUtils.loadAnimation(this, R.anim.slid_in_up_fast);
        detailAnimation = AnimationUtils.loadAnimation(this, R.anim.slid_in_up_semi_fast);
        imageAnimation = AnimationUtils.loadAnimation(this, R.anim.slid_in_up_semi_fast);

        adsImage.setOnClickListener(this);
        directionsLayout.setOnClickListener(this);
        callLayout.setOnClickListener(this);

    }

    private void scheduleOfflineCheck(boolean isConnected) {
        // Delays the view refresh by 600 ms; refreshOfflineState reads connectivity on its own
        // when it runs.
        new Handler().postDelayed(this::refreshOfflineState, 600);
    }

    private void onLocationReceived(Location location) {
        // A null location ends the flow with a message instead of a route.
        if (location != null) {
            openDirections(location.getLatitude(), location.getLongitude());
        } else {
            showMessage("Unable to fetch location. ");
        }
    }

    private static void logLocationError(Exception e) {
        Logger2.log(StoreDetailActivity.class, e.getMessage());
    }

    private void openDirections(double localLat, double localLng) {

        // Example: storeLocation "25.2,55.3" gives index 4, latitude 25.2 and longitude 55.3, and
        // the route runs from the device position to that point. Without a comma, index stays 0
        // and the empty latitude text throws NumberFormatException, which is only logged. A null
        // storeLocation does nothing.
        int index = 0;
        try {

            if (storeLocation != null) {
                if (storeLocation.contains(",")) {
                    index = storeLocation.indexOf(",");
                }

                double latitude = Double.parseDouble(storeLocation.substring(0, index));
                double longitude = Double.parseDouble(storeLocation.substring(index + 1, storeLocation.length()));

                MapNavigator mapNavigator = new MapNavigator(this);
                mapNavigator.navigate(localLat, localLng, latitude, longitude);
            }
        } catch (ActivityNotFoundException | NumberFormatException e) {
            Logger2.log(StoreDetailActivity.class, e.getMessage());
        }

    }

    private void requestLocationPermissions() {
        // Requests both permissions at once with code 250. The array order fixes the grantResults
        // indexes read in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(
                this,
                new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                },
                250
        );
    }

    private void loadLifestyleImage() {
        // Called from showAdsImage only when the device is online; store must already be bound.
        ImageLoader.load(this, store.getLifeStyleProductsImagePath(), adsImage);
    }

    private void showNewsFragment() {
        BottomNavigationFragment bottomNavigationFragment = BottomNavigationFragment.newInstance(this, "NEWS");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameContainer, bottomNavigationFragment);
        transaction.commit();
    }

    private void setImageHeight() {
        // Sizes the ads image by the same ratio scaling as the pager, using 0.392 instead of 0.58,
        // and applies it on each start.
        int height = DensityUtils.scaleByRatio(0.392f);

        adsImage.getLayoutParams().height = height;
        adsImage.requestLayout();
    }

    private void setPagerHeight(RelativeLayout layout) {
        try {
            int height = DensityUtils.scaleByRatio(0.58f);

            layout.getLayoutParams().height = height;
            layout.requestLayout();
        } catch (Exception e) {
            Logger2.log(StoreDetailActivity.class, e.getMessage());
        }

    }

    private void refreshOfflineState() {
        ImageView imageView;
        RelativeLayout layout;

        imageView = findViewById(R.id.imgViewAdds);
        layout = findViewById(R.id.rl_offline_data_empty);
        // Offline shows the empty-data placeholder and hides the ads image. Online hides the
        // placeholder and shows the ads image only when the store has lifestyle products or a
        // store wall.
        if (!AppUtils.isNetworkConnected(this)) {
            layout.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.GONE);
            imageView.setVisibility((hasLifeStyleProducts || hasStoreWall) ? View.VISIBLE : View.GONE);
        }
    }

    private void startEntryAnimations() {
        // Starts the chain. The pager's animation start launches the title after 100 ms, the
        // title's start launches the detail or the ads image, and the detail's start launches the
        // ads image.
        pagerLayout.startAnimation(pagerAnimation);
        pagerLayout.setVisibility(View.VISIBLE);
        pagerAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                try {
                    // Pauses 100 ms so the title begins slightly after the pager.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    Logger2.log(StoreDetailActivity.class, e.getMessage());
                    // Restores the interrupt flag so the interruption is not lost.
                    Thread.currentThread().interrupt();
                }
                titleLayout.startAnimation(titleAnimation);
                titleLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        titleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The detail is animated only when the store has a non-empty contact number,
                // matching the condition under which bindStoreDetails fills the number.
                if (store != null && store.getContactNumber() != null && !store.getContactNumber().equals("")) {
                    detailLayout.startAnimation(detailAnimation);
                    detailLayout.setVisibility(View.VISIBLE);
                } else {
                    // An animation on a gone layout never starts, so the ads image step of the
                    // chain runs here directly.
                    detailLayout.setVisibility(View.GONE);
                    showAdsImage();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        detailAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    Logger2.log(StoreDetailActivity.class, e.getMessage());
                    Thread.currentThread().interrupt();
                }

                // The ads image step follows 100 ms after the detail animation starts.
                showAdsImage();
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void showAdsImage() {
        // The slide-in animation runs regardless of the network. The image is made visible and
        // loaded only when connected; offline it keeps the visibility set earlier.
        if ((hasLifeStyleProducts || hasStoreWall)) {
            adsImage.startAnimation(imageAnimation);
            if (AppUtils.isNetworkConnected(StoreDetailActivity.this)) {
                adsImage.setVisibility(View.VISIBLE);
                loadLifestyleImage();
            }
        } else {
            adsImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPositiveClick() {
        Intent intent = new Intent();
        // Opens this app's system details page; request code 186 is matched in onActivityResult.
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", this.getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 186);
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
        // Returning from the settings page closes the dialog if one is held.
        if (requestCode == 186) {
            if (customDialog != null) {
                customDialog.dismiss();
            }
        }
    }

    /**
     * Runs on the Timer's background thread and hands each step to the UI thread, where the pager
     * must be changed.
     */
    class AutoSlideTask extends TimerTask {

        private void slideToNextPage() {
            // Wraps after index 1, which fits the two-page case: from 0 it moves to 1, and from 1
            // it goes back to 0.
            if (storeViewPager.getCurrentItem() + 1 == 2) {
                currentPage = 0;
            } else {
                currentPage = storeViewPager.getCurrentItem() + 1;
            }
            storeViewPager.setCurrentItem(currentPage++, true);
        }

        @Override
        public void run() {
            runOnUiThread(this::slideToNextPage);
        }
    }

    public void startAutoSlide(int delay) {
        // Cancels a running timer first, so a restart never leaves two timers sliding the same
        // pager.
        if (timer != null) {
            timer.cancel();
        }

        timer = new Timer();
        // The delay is in seconds and is used both for the first run and for the period, so a
        // delay of 3 gives 3000 ms for each.
        timer.scheduleAtFixedRate(new AutoSlideTask(), 1000L * delay, 1000L * delay);
    }
}
