package com.lanvilor.clubapparel.store.presentation.view.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.brand.model.response.BrandMallsModel;
import com.lanvilor.clubapparel.brand.model.response.Mall;
import com.lanvilor.clubapparel.core.callbacks.CaClickListener;
import com.lanvilor.clubapparel.core.callbacks.CaSingleClickListener;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.core.util.others.ConstantApplication;
import com.lanvilor.clubapparel.home.model.request.InputLogoutRequestModel;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;
import com.lanvilor.clubapparel.loginregistration.model.response.SendOtpModel;
import com.lanvilor.clubapparel.loginregistration.presentation.presentation.activity.LaunchActivity;
import com.lanvilor.clubapparel.store.model.request.CouponsStoresRequestModel;
import com.lanvilor.clubapparel.store.model.request.FnbRewardRequest;
import com.lanvilor.clubapparel.store.model.request.InputParamStoreMall;
import com.lanvilor.clubapparel.store.model.request.NearByStores;
import com.lanvilor.clubapparel.store.model.request.RewardsStoresRequestModel;
import com.lanvilor.clubapparel.store.model.response.NearestMall;
import com.lanvilor.clubapparel.store.model.response.NearestMallRequestParam;
import com.lanvilor.clubapparel.store.model.response.StoreMallModel;
import com.daasuu.ei.Ease;
import com.daasuu.ei.EasingInterpolator;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import base.BaseActivity;

import adapter.MallAdapter;
import analytics.AnalyticsTracker;
import analytics.ServiceErrorLogger;
import app.bottomnav.BottomNavigationFragment;
import observer.NetworkObserver;
import valrovo.db.BarcodeDatabaseHelper;

import ui.dialog.CustomDialog;
import fonts.FontUtils;
import image.ImageLoader;
import logging.Logger2;
import navigation.MapNavigator;
import network.retrofit.RetrofitProvider;
import app.common.SharedPrefs;
import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.SessionErrorHandler;

public class MapsMarkerActivity extends BaseActivity implements OnMapReadyCallback, View.OnClickListener, CaSingleClickListener, CaClickListener {

    //map
    public GoogleMap brandDetailMap;
    /**
     * Static map handle shared by every method here; it stays null until onMapReady runs and is
     * cleared again in onDestroy, which is why almost every camera or marker call first checks it
     * for null.
     */
    public static GoogleMap googleMap = null;
    private Button allStoresButton;
    private TextView brandsTextView;
    private TextView directionsTextView;
    private TextView nearByStoreText;
    /**
     * Static list view for search results; onCreate binds it, and setupMallList binds it again
     * before attaching a new adapter.
     */
    public static RecyclerView filterRecyclerView;
    private Animation cardAnimation;
    private String clickedMarkerId;
    private Marker selectedMarker;
    private int brandId;
    private Animation clickAnim;
    /**
     * Static detail card for the current mall; onCreate binds it, showCardAnimated and
     * onMallItemClick reveal it, and the close button, search and marker taps hide it.
     */
    public static CardView markerDetailsCard;
    private Animation bottomDownAnim;
    private ImageView closePopupButton;
    private TextView mallNameView;
    private TextView addressLine1View;
    private TextView addressLine2View;
    /**
     * Request code passed to the Play services error dialog when onCreate finds the services
     * unavailable.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 10;
    /**
     * Request code for the location-settings resolution dialog; onActivityResult matches it to
     * resume the location flow.
     */
    private static final int REQUEST_CODE_ENABLE_GPS = 400;
    /**
     * Request code for the runtime location permission request; onRequestPermissionsResult acts
     * only on this code.
     */
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 210;
    private int playServicesStatus;
    private GoogleApiAvailability googleApiAvailability;
    private double latitude;
    private double longitude;
    private APIInterface apiInterface;
    /**
     * Shared mall list that every load response replaces as a whole. Marker ids "m<index>" are
     * matched to positions in this list, and search, directions and card filling all read from it.
     */
    private List<Mall> malls = new ArrayList<>();
    private EditText searchEditText;
    private MallAdapter mallListAdapter;
    private LinearLayout searchLayout;
    private KProgressHUD progressHud;
    /**
     * Gate for the progress HUD: onCreate sets it true and onDestroy sets it false, so late
     * network callbacks cannot show or dismiss the HUD after the activity is gone.
     */
    private boolean progressEnabled;
    private String searchKeyword;
    private Toast toast;
    private Marker highlightedMarker;
    /**
     * Mall id that goes to StoreBrandsActivity; it starts at -1 and is overwritten by intent
     * extras, marker taps, list picks, selectMallById and the nearest-mall response.
     */
    private int mallId = -1;
    private int couponId;
    private ImageView storeImageView;
    private ImageView mallImageView;
    private ImageView recentreButton;
    private Marker nearbyMallMarker;
    private boolean fromCoupons = false;
    private List<Mall> searchResults = new ArrayList<>();
    /**
     * Set true on a 401 and false on a 403 from any load; onSingleClick reads it to choose between
     * clearing the session locally and calling the server logout.
     */
    private boolean authFailed;
    /**
     * Static flag that says whether the card currently shows a resolved mall; the selection
     * methods and the search watcher update it.
     */
    public static boolean mallSelected;
    private String source;
    /**
     * Markers added by onMapReady's default branch, keyed by the map's marker id ("m0", "m1",
     * ...); onMallItemClick and onMapReady find a mall's pin by building the same key from its
     * list index.
     */
    private HashMap<String, Marker> markersById = new HashMap<>();
    private Marker mallMarker = null;
    private String singleMarkerFlag;
    private String storeLocation;
    private Marker singleMarker;
    private boolean singleMall = false;
    /**
     * Tag passed to the bottom navigation fragment and read by onLocationReceived; an empty value
     * means the brand-home or coupon flow and produces the "home" analytics event.
     */
    private String sourceType = "STORES_F";
    private boolean brandHome = false;
    private boolean fromAmazing = false;
    /**
     * True from onCreate until the first location arrives, so the map analytics event is logged
     * once per activity instance.
     */
    private boolean firstLoad = false;
    /**
     * True from onCreate until the first online pass of updateOfflineView; only while it is true
     * can going offline hide the map layout for good.
     */
    private boolean initialLoad = false;
    private boolean fromRewards = false;
    private String countryName;
    private String cityName;
    private int rewardsBrandId;
    private int rewardsMallId;
    private boolean fnbReward = false;
    private double defaultLatitude = 0.0;
    private double defaultLongitude = 0.0;
    /**
     * Key "m<index>" of the mall picked by selectMallById; onMapReady looks it up in markersById
     * to enlarge that pin.
     */
    private String markerKey = "";
    /**
     * Set when selectMallById opens a mall from an intent id; the camera then aims at the selected
     * mall or the default point instead of the user's position.
     */
    private boolean mallFromSelection = false;
    /**
     * Recentre point; 0.0 in both coordinates means unset, and every reader tests for non-zero
     * before using it.
     */
    private double recentreLatitude = 0.0;
    private double recentreLongitude = 0.0;
    /**
     * Reference coordinate returned by the server with a mall list; 0.0 in both means none was
     * returned, which makes plotMallMarkers recentre on the first mall.
     */
    private double storeLatitude = 0.0;
    private double storeLongitude = 0.0;
    /**
     * Set by onRequestPermissionsResult when only one of the two location permissions was granted;
     * plotMallMarkers reads it to pick the recentre point.
     */
    private boolean locationDenied = false;
    /**
     * Once plotMallMarkers has added pins, this stays true, so later calls skip adding pins and
     * only move the camera and reset the tap listener.
     */
    private boolean boundsFitted = false;
    private Boolean fromBrandFlag = Boolean.FALSE;
    //Bottom sheet location denial
    private ConstraintLayout bottomSheetLayout;
    private CheckBox doNotShowCheckBox;
    private BottomSheetBehavior bottomSheetBehavior;
    private TextView getUpdatesTextView;
    private TextView personalizedTextView;
    private CustomDialog permissionDialog;
    /**
     * True while mallMarker shows the enlarged pin because of a list pick; it tells the reset code
     * that mallMarker needs its default icon back.
     */
    private boolean mallMarkerSelected = false;
    /**
     * Id of the extra pin that onMallItemClick adds when no stored marker matches; marker taps
     * compare against it to decide whether to keep or hide that pin.
     */
    private String highlightedMarkerId = "";
    /**
     * Set while scanning malls in onMallItemClick and cleared only after an extra highlighted pin
     * is added, so a true value can carry over to the next pick.
     */
    private boolean markerFound = false;
    private String selectedMarkerId = "";
    /**
     * Cleared when the activity starts offline in a flow other than stores or rewards; the map
     * layout is then not restored when the connection returns.
     */
    private boolean showMapLayout = true;
    /**
     * Coordinates of the mall on the card. They are the destination for directions, are passed on
     * as extras, and findSelectedMall matches them against each mall's "lat,lng" by exact
     * equality.
     */
    private double selectedLatitude;
    private double selectedLongitude;
    /**
     * Id of the pin added for the nearest-mall result, compared against tapped marker ids to keep
     * or hide that pin.
     */
    private String nearbyMallMarkerId = "";
    /**
     * Set by the nearby button; onLocationReceived then skips loadMalls and runs loadNearestMall
     * with the new coordinates, and clears the flag afterwards.
     */
    private boolean pendingNearbyLookup = false;

    /**
     * Shows the HUD only if it is not already showing and the activity has not been destroyed; any
     * failure, such as a HUD on a finished window, is logged to Crashlytics instead of crashing.
     */
    private void showProgress() {
        try {
            if (!progressHud.isShowing()) {
                if (progressEnabled) {
                    progressHud.show();
                }
            }
        } catch (Exception exception) {
            if (exception.getMessage() != null) {
                Logger2.logError(MapsMarkerActivity.class.getSimpleName(), exception.getMessage());
                FirebaseCrashlytics.getInstance().log(exception.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * Sorts the list in place with DistanceComparator and returns the same list object, so callers
     * may use either reference.
     */
    private List<Mall> sortByDistance(List<Mall> malls) {
        Collections.sort(malls, new MapsMarkerActivity.DistanceComparator());
        return malls;
    }

    /**
     * Disables all map gestures while the card is up (the close button turns them back on), starts
     * the card's XML animation, and when it ends runs animateCardIn for a short elastic slide.
     */
    private void showCardAnimated() {
        if (googleMap != null) {
            googleMap.getUiSettings().setAllGesturesEnabled(false);
        }
        markerDetailsCard.startAnimation(cardAnimation);
        markerDetailsCard.setVisibility(View.VISIBLE);
        nearByStoreText.setVisibility(View.GONE);
        cardAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                MapsMarkerActivity.this.animateCardIn(MapsMarkerActivity.markerDetailsCard);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Reacts to the size of the loaded list: more than one mall shows the "nearby store" prompt,
     * and exactly one mall is shown directly. An empty or null list changes nothing. For one mall
     * the location string is parsed at its first comma, e.g. "25.2,55.3" gives commaIndex 4,
     * latitude 25.2 and longitude 55.3. A pin is added, the camera zooms to level 11, the
     * coordinates become the selection, and updateSelectedMall fills the card.
     */
    private void showMallDetails(List<Mall> malls, String fromBrandsLocation) {
        if (malls != null) {
            if (malls.size() > 1) {
                nearByStoreText.setVisibility(View.VISIBLE);
                singleMall = false;
            } else if (malls.size() == 1) {
                nearByStoreText.setVisibility(View.GONE);
                singleMall = true;
                if (!malls.isEmpty()) {
                    String storeLocationStr = malls.get(0).getLocataion();
                    int commaIndex = storeLocationStr.indexOf(",");
                    double latitude = Double.parseDouble(storeLocationStr.substring(0, commaIndex));
                    double longitude = Double.parseDouble(storeLocationStr.substring(commaIndex + 1, storeLocationStr.length()));
                    BitmapDrawable bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.map_pin_red);
                    Bitmap markerIcon = bitmapdraw.getBitmap();
                    // The enlarged 120x140 pin is the look of a selected mall; unselected pins use
                    // the drawable at its own size, so swapping icons is how selection is shown on
                    // the map.
                    Bitmap redMarkerIcon = Bitmap.createScaledBitmap(markerIcon, 120, 140, false);
                    LatLng storeLatLng = new LatLng(latitude, longitude);
                    if (malls.size() > 1) {
                        nearbyMallMarker = googleMap.addMarker(new MarkerOptions()
                                .position(storeLatLng)
                                .icon(BitmapDescriptorFactory.fromBitmap(redMarkerIcon)));
                    } else if (malls.size() == 1) {
                        // The brand flow passes "FROM_BRANDS_LOCATION" because plotMallMarkers has
                        // already placed this pin; adding it again would stack two pins at the
                        // same point.
                        if (!fromBrandsLocation.equalsIgnoreCase("FROM_BRANDS_LOCATION") && googleMap != null) {
                            googleMap.addMarker(new MarkerOptions()
                                    .position(storeLatLng)
                                    .icon(BitmapDescriptorFactory.fromBitmap(redMarkerIcon)));
                        }
                    }
                    if (googleMap != null) {
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 11.0f));
                    }
                    selectedLatitude = latitude;
                    selectedLongitude = longitude;
                    // Runs after selectedLatitude and selectedLongitude are set, because
                    // updateSelectedMall finds the mall by comparing these exact values with each
                    // mall's location.
                    updateSelectedMall();
                } else {
                    if (hasLocationPermission()) {
                        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                                Manifest.permission.ACCESS_COARSE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED) {
                            return;
                        } else {
                            if (googleMap != null) {
                                googleMap.setMyLocationEnabled(true);
                                googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                            }
                        }
                    }
                    // The recentre point is preferred only when countries are selected and both of
                    // its coordinates are non-zero; otherwise the user's own coordinates are used.
                    if ((ConstantApplication.getSelectedCountries().keySet().size() > 0) && (recentreLatitude != 0) && (recentreLongitude != 0)) {
                        if (googleMap != null) {
                            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(recentreLatitude, recentreLongitude), 11.0f));
                        }
                    } else {
                        if (googleMap != null) {
                            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 11.0f));
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the server logout with the stored country, city, language, device id, auth token and
     * app version, then clears the local session when the server answers.
     */
    private void logoutUser() {
        String country = SharedPrefs.getString(this, "COUNTRY");
        String city = SharedPrefs.getString(this, "CITY");
        String lang = AppHelper.getLanguageCode().toUpperCase();
        String deviceId = SharedPrefs.getString(this, "DEVICE_ID");
        String cAuthToken = SharedPrefs.getString(this, "AUTH_TOKEN");
        String d_versionNo = AppUtils.getAppVersionName(this);
        InputLogoutRequestModel inputLogoutRequestModel = new InputLogoutRequestModel(SharedPrefs.getString(this, getString(R.string.device_token)));
        Call<SendOtpModel> call = apiInterface.getLogoutservice(country, city, lang, deviceId, cAuthToken, d_versionNo, inputLogoutRequestModel);
        call.enqueue(new Callback<SendOtpModel>() {
            @Override
            public void onResponse(Call<SendOtpModel> call, Response<SendOtpModel> response) {
                // 200, 401, 403 and 500 all count as "session over": login flag, token, points,
                // user id, name, email, phone, notifications and saved location are cleared before
                // LaunchActivity opens; any other code only shows the server message.
                if (response.code() == 200 || response.code() == 401 || response.code() == 403 || response.code() == 500) {
                    AppHelper.saveBooleanPreference("IS_LOGGED_IN", false, MapsMarkerActivity.this);
                    SharedPrefs.removeAuthInt(MapsMarkerActivity.this, "AUTH_TOKEN");
                    SharedPrefs.removeUserPointWorth(MapsMarkerActivity.this, "TOTAL_POINT");
                    SharedPrefs.removeCustomerUserId(MapsMarkerActivity.this, "USER_ID_PREF");
                    SharedPrefs.putUserPointWorth(MapsMarkerActivity.this, "CUSTOMER_FIRST_NAME", "");
                    AppHelper.saveStringPreference(MapsMarkerActivity.this, "USER_NAME", "");
                    AppHelper.saveStringPreference(MapsMarkerActivity.this, "USER_EMAIL", "");
                    AppHelper.saveStringPreference(MapsMarkerActivity.this, "NUMBER_WITH_CODE", "");
                    AppUtils.cancelAllNotifications(MapsMarkerActivity.this);
                    SharedPrefs.clearLocation(MapsMarkerActivity.this);
                    // try-with-resources closes the barcode database helper after its table is
                    // reset; a failure is logged and does not stop the move to LaunchActivity.
                    try (BarcodeDatabaseHelper barcodeDatabaseHelper = new BarcodeDatabaseHelper(MapsMarkerActivity.this)) {
                        barcodeDatabaseHelper.resetTable();
                    } catch (Exception exception) {
                        if (exception.getMessage() != null) {
                            Logger2.logError(MapsMarkerActivity.class.getSimpleName(), exception.getMessage());
                            FirebaseCrashlytics.getInstance().log(exception.getMessage());
                        }
                        FirebaseCrashlytics.getInstance().recordException(exception);
                    }
                    Intent intent = new Intent(MapsMarkerActivity.this, LaunchActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(MapsMarkerActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                }
                // Runs for every response code, including after the local clear above, so shared
                // session error handling always sees the result.
                SessionErrorHandler.INSTANCE.handleHttpError(MapsMarkerActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v1/Logout.json");
            }

            @Override
            public void onFailure(Call<SendOtpModel> call, Throwable throwable) {
                ServiceErrorLogger.logServiceFailure(MapsMarkerActivity.this, throwable, "/cans/tt/rest/api/sec/v1/Logout.json");
            }
        });
    }

    /**
     * Saves the coordinates for the request bodies, then picks the request by flow. Order matters:
     * "brand_detail" is tested first, a rewards flag wins over coupons, and anything unmatched
     * (including a null source) falls back to loadStoreMalls. Example: source "REWARDS" with
     * fromRewards false still reaches loadRedeemableStores through the third test.
     */
    private void loadMalls(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        if (source != null && source.equalsIgnoreCase("brand_detail")) {
            loadBrandMalls();
        } else if (source != null && (source.equalsIgnoreCase("STORES") || source.equalsIgnoreCase("BRAND"))) {
            // A missing MALL_ID extra gives 0, which matches no mall in selectMallById, so no mall
            // is preselected.
            mallId = getIntent().getIntExtra("MALL_ID", 0);
            loadStoreMalls();
        } else if (fromRewards || (source != null && source.equalsIgnoreCase("REWARDS"))) {
            loadRedeemableStores();
        } else if ((source != null && source.equalsIgnoreCase("fromBrandDetail")) || fromCoupons) {
            loadRedeemableStoreCoupons();
        } else {
            loadStoreMalls();
        }
    }

    /**
     * Loads malls near the given point for the stores and brand flows; offline, it can only
     * reselect from the list already held.
     */
    private void loadStoreMalls() {
        String country;
        String city;
        String lang;
        String deviceId;
        String cAuthToken;
        String d_versionNo;

        if (AppUtils.isNetworkConnected(MapsMarkerActivity.this)) {
            showProgress();
            // In the rewards flow the request uses the coordinates and region from the intent
            // rather than the device fix and stored preferences.
            if (source != null && source.equalsIgnoreCase("REWARDS")) {
                latitude = getIntent().getExtras().getDouble("Latitude");
                longitude = getIntent().getExtras().getDouble("Longitude");
                country = getIntent().getExtras().getString("COUNTRY");
                city = getIntent().getExtras().getString("CITY");
            } else {
                country = SharedPrefs.getString(this, "COUNTRY");
                city = SharedPrefs.getString(this, "CITY");
            }
            lang = AppHelper.getLanguageCode().toUpperCase();
            deviceId = SharedPrefs.getString(MapsMarkerActivity.this, "DEVICE_ID");
            cAuthToken = SharedPrefs.getString(MapsMarkerActivity.this, "AUTH_TOKEN");
            d_versionNo = AppUtils.getAppVersionName(MapsMarkerActivity.this);
            InputParamStoreMall inputParam = new InputParamStoreMall(latitude, longitude);
            // The source header depends on whether the flow is a brand-detail one, so the same
            // request serves several entry points.
            Call<String> call = apiInterface.getStoreMalls(country, city, lang, getSourceHeader(isBrandDetailSource()), deviceId, cAuthToken, d_versionNo, inputParam);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    hideProgress();
                    if (response.code() == 200) {
                        String jsonResponse = response.body();
                        if (jsonResponse != null) {
                            StoreMallModel storeMallModel = new Gson().fromJson(jsonResponse, StoreMallModel.class);
                            // The list is sorted by distance only when the server sent a reference
                            // coordinate and the list held before this response does not have
                            // exactly one mall; in every other case the server order is kept.
                            if ((!TextUtils.isEmpty(storeMallModel.getLatitude())) && (!TextUtils.isEmpty(storeMallModel.getLongitude())) && (malls.size() != 1)) {
                                storeLatitude = Double.parseDouble(storeMallModel.getLatitude());
                                storeLongitude = Double.parseDouble(storeMallModel.getLongitude());
                                malls = storeMallModel.getMalls();
                                malls = sortByDistance(malls);
                            } else {
                                malls = storeMallModel.getMalls();
                            }

                            // The empty marker tag lets showMallDetails add the pin itself for a
                            // one-mall result.
                            showMallDetails(malls, "");
                            if (!TextUtils.isEmpty(source) && (source.equalsIgnoreCase(
                                    "BRAND") || source.equalsIgnoreCase("STORES") || source.equalsIgnoreCase("REWARDS"))) {
                                // For BRAND, STORES and REWARDS the card opens on the mall id that
                                // came with the intent.
                                selectMallById(mallId);
                            }
                            hideProgress();
                        } else {
                            hideProgress();
                        }
                        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                                .findFragmentById(R.id.fragment_map);
                        if (mapFragment != null) {
                            try {
                                // Asks for the map again after the list has changed so
                                // onMapReady's default branch can add pins for the new malls; that
                                // branch skips pins it has already added.
                                mapFragment.getMapAsync(MapsMarkerActivity.this);
                            } catch (Exception exception) {
                                if (exception.getMessage() != null) {
                                    Logger2.logError(MapsMarkerActivity.class.getSimpleName(), exception.getMessage());
                                    FirebaseCrashlytics.getInstance().log(exception.getMessage());
                                }
                                FirebaseCrashlytics.getInstance().recordException(exception);
                            }
                        }
                    } else if (response.code() == 401) {
                        hideProgress();
                        authFailed = true;
                    } else if (response.code() == 403) {
                        hideProgress();
                        authFailed = false;
                    }
                    // Calling hideProgress repeatedly has no effect because it dismisses only a
                    // showing HUD.
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleHttpError(MapsMarkerActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v5/StoreMalls.json");
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleNetworkError(MapsMarkerActivity.this, t);
                    ServiceErrorLogger.logServiceFailure(MapsMarkerActivity.this, t, "/cans/tt/rest/api/sec/v5/StoreMalls.json");
                }
            });
        } else {
            // Offline: if a list survives from an earlier load in the stores or rewards flow, the
            // intent's mall is reselected so the card still opens.
            if (source != null && (source.equals("STORES") || source.equals("REWARDS"))) {
                if ((malls != null) && (malls.size() > 0)) {
                    selectMallById(mallId);
                }
            }
        }
    }

    /**
     * Network changes reach onNetworkChanged, which refreshes the offline view after a short
     * delay.
     */
    private void registerNetworkListener() {
        NetworkInfoBroadCast.setConnectionListener(
                this::onNetworkChanged
        );
    }

    /**
     * Sends the user position and every loaded mall's id and "lat,lng" to the server, which
     * returns the nearest mall. The request body is built before the connectivity check, and
     * nothing is sent while offline.
     */
    private void loadNearestMall() {
        NearestMallRequestParam nearestMallRequestParam = new NearestMallRequestParam();
        nearestMallRequestParam.setLatitude(Double.toString(latitude));
        nearestMallRequestParam.setLongitude(Double.toString(longitude));
        ArrayList<NearestMallRequestParam.Mall> mallsList = new ArrayList<>();
        for (Mall mall : malls) {
            NearestMallRequestParam.Mall mallRequestParam = new NearestMallRequestParam.Mall();
            mallRequestParam.setMallId(mall.getMallId());
            mallRequestParam.setLocation(mall.getLocataion());
            mallsList.add(mallRequestParam);
        }
        nearestMallRequestParam.setMalls(mallsList);
        if (AppUtils.isNetworkConnected(MapsMarkerActivity.this)) {
            String country = AppUtils.filterArabic(SharedPrefs.getString(this, "COUNTRY"));
            String city = AppUtils.filterArabic(SharedPrefs.getString(this, "CITY"));
            String lang = AppHelper.getLanguageCode().toUpperCase();
            String deviceId = SharedPrefs.getString(MapsMarkerActivity.this, "DEVICE_ID");
            String cAuthToken = SharedPrefs.getString(MapsMarkerActivity.this, "AUTH_TOKEN");
            String d_versionNo = AppUtils.getAppVersionName(MapsMarkerActivity.this);
            String contentType = "application/json";
            Call<NearestMall> call = apiInterface.getNearestStore(country, city, lang, getSourceHeader(isBrandDetailSource()), deviceId, cAuthToken, contentType, d_versionNo, nearestMallRequestParam);
            showProgress();
            call.enqueue(new Callback<NearestMall>() {
                @Override
                public void onResponse(Call<NearestMall> call, Response<NearestMall> response) {
                    if (response.code() == 200) {
                        try {
                            // If the returned location has no comma, latitude and longitude stay 0
                            // and the selection and region fields keep their old values.
                            String[] parts = {};
                            double latitude = 0;
                            double longitude = 0;
                            if (response.body().getLocataion().contains(",")) {
                                parts = response.body().getLocataion().split(",");
                                latitude = Double.parseDouble(parts[0]);
                                longitude = Double.parseDouble(parts[1]);
                                String storeLocationStr = response.body().getLocataion();
                                countryName = response.body().getCountryName();
                                cityName = response.body().getCityName();
                                int commaIndex = storeLocationStr.indexOf(",");
                                // selectedLatitude and selectedLongitude come from the same string
                                // as the pin, so later exact-equality matches against this
                                // location succeed.
                                selectedLatitude = Double.parseDouble(storeLocationStr.substring(0, commaIndex));
                                selectedLongitude = Double.parseDouble(storeLocationStr.substring(commaIndex + 1, storeLocationStr.length()));
                            }
                            BitmapDrawable bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.map_pin_red);
                            Bitmap markerIcon = bitmapdraw.getBitmap();
                            Bitmap redMarkerIcon = Bitmap.createScaledBitmap(markerIcon, 120, 140, false);
                            LatLng storeLatLng = new LatLng(latitude, longitude);
                            if (googleMap != null) {
                                nearbyMallMarker = googleMap.addMarker(new MarkerOptions()
                                        .position(storeLatLng)
                                        .icon(BitmapDescriptorFactory.fromBitmap(redMarkerIcon)));
                                // Zooms four levels below the map's maximum, e.g. a maximum of 21
                                // gives 17, close enough to show the single mall.
                                float maxZoom = googleMap.getMaxZoomLevel() - 4;
                                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), maxZoom));

                            }
                            nearbyMallMarkerId = nearbyMallMarker.getId();
                            // Puts the default icon back on every earlier selection so that only
                            // the new nearest-mall pin looks selected.
                            if ((mallMarker != null) && (mallMarkerSelected)) {
                                mallMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_red));
                                mallMarkerSelected = false;
                            }
                            if (selectedMarker != null) {
                                selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_red));
                                selectedMarker = null;
                            }
                            if (highlightedMarker != null) {
                                highlightedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_red));
                                highlightedMarker.setVisible(false);
                                highlightedMarker = null;
                            }
                            // Fills the card from the server's nearest-mall data directly instead
                            // of matching coordinates against the list.
                            showNearestMall(response.body());
                            if ((malls != null) && (malls.size() == 1)) {
                                nearByStoreText.setVisibility(View.GONE);
                            }
                        } catch (Exception exception) {
                            if (exception.getMessage() != null) {
                                Logger2.logError(MapsMarkerActivity.class.getSimpleName(), exception.getMessage());
                                FirebaseCrashlytics.getInstance().log(exception.getMessage());
                            }
                            FirebaseCrashlytics.getInstance().recordException(exception);
                        }
                        // Any parsing or marker exception above has already been logged by the
                        // catch, so the HUD is closed either way.
                        hideProgress();
                    } else if (response.code() == 401) {
                        hideProgress();
                        authFailed = true;
                    } else if (response.code() == 403) {
                        hideProgress();
                        authFailed = false;
                    }
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleHttpError(MapsMarkerActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v2/NearByMall.json");
                }

                @Override
                public void onFailure(Call<NearestMall> call, Throwable t) {
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleNetworkError(MapsMarkerActivity.this, t);
                    ServiceErrorLogger.logServiceFailure(MapsMarkerActivity.this, t, "/cans/tt/rest/api/sec/v2/NearByMall.json");
                }
            });
        }
    }

    /**
     * Both coarse and fine permission must be granted; a grant of only one counts as no permission
     * anywhere in this class.
     */
    private boolean hasLocationPermission() {
        int coarsePermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        int finePermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);

        return coarsePermission == PackageManager.PERMISSION_GRANTED &&
                finePermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks Play services whether the device settings allow high-accuracy location with 10 s
     * updates (5 s fastest). setAlwaysShow forces the prompt, and handleLocationResult opens the
     * resolution dialog when one is needed.
     */
    private void requestLocationSettings(Context context) {
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context).addApi(LocationServices.API).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10 * 1000);
        locationRequest.setFastestInterval(5 * 1000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> pendingResult = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());

        pendingResult.setResultCallback(
                this::handleLocationResult
        );
    }

    /**
     * Adds one default pin per mall the first time it gets a non-empty list, and picks the
     * recentre point from the first mall. That point is the first mall itself when location is on
     * but partly denied, or when the server sent no reference coordinate (both 0); otherwise it is
     * the server's reference coordinate.
     */
    private void plotMallMarkers(List<Mall> malls) {
        if (!boundsFitted && malls != null && !malls.isEmpty()) {
            boundsFitted = true;
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            int size = malls.size();
            for (int i = 0; i < size; i++) {
                String storeLocationStr = malls.get(i).getLocataion();
                // Each location is "lat,lng" split at the first comma; a missing comma makes
                // indexOf return -1 and substring throw, which is not caught here.
                int commaIndex = storeLocationStr.indexOf(",");
                double latitude = Double.parseDouble(storeLocationStr.substring(0, commaIndex));
                double longitude = Double.parseDouble(storeLocationStr.substring(commaIndex + 1, storeLocationStr.length()));
                if ((i == 0)) {
                    if ((AppHelper.isLocationEnabled(this) && locationDenied) || (storeLatitude == 0 && storeLongitude == 0)) {
                        recentreLatitude = latitude;
                        recentreLongitude = longitude;
                    } else if (i == 0 && ((!AppHelper.isLocationEnabled(this)) || (!locationDenied))) {
                        recentreLatitude = storeLatitude;
                        recentreLongitude = storeLongitude;
                    }
                }

                LatLng storeLatLng = new LatLng(latitude, longitude);

                MarkerOptions options = new MarkerOptions()
                        .position(storeLatLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_red));
                if (googleMap != null) {
                    googleMap.addMarker(options);
                    boundsBuilder.include(storeLatLng);
                    if (i == (size - 1)) {
                        CameraPosition cameraPosition = new CameraPosition.Builder()
                                .target(new LatLng(latitude, longitude))
                                .tilt(45)
                                .zoom(5)
                                .build();

                        // The blue my-location dot is enabled once, on the last mall, but only
                        // with both permissions; the built-in button stays hidden because the
                        // activity has its own recentre button.
                        if (hasLocationPermission()) {
                            googleMap.setMyLocationEnabled(true);
                            if (googleMap != null) {
                                googleMap.getUiSettings()
                                        .setMyLocationButtonEnabled(false);
                            }
                        }
                    }
                }
            }
        }
        // Without a location fix to centre on (location off or permission missing), the camera
        // goes to the recentre point at zoom 9.
        if (!((malls == null) || malls.isEmpty()) && (!AppHelper.isLocationEnabled(this) || !hasLocationPermission())) {
            if (googleMap != null) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(recentreLatitude, recentreLongitude), 9.0f));
            }
        }
        if (googleMap != null) {
            // Installs onStoreMarkerClick as the tap handler, replacing any handler onMapReady
            // set; whichever of the two runs last decides which handler is active.
            googleMap.setOnMarkerClickListener(
                    this::onStoreMarkerClick
            );
        }
    }

    /**
     * Moves the view from 50 px below its place up to its place in 100 ms with elastic easing,
     * after the card's XML animation has finished.
     */
    private void animateCardIn(View v) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationY", new float[]{50.0F, 0.0F});
        animator.setInterpolator(new EasingInterpolator(Ease.ELASTIC_IN_OUT));
        animator.setDuration(100L);
        animator.start();
    }

    /**
     * Logs a "Stores_Search" analytics event with the typed keyword, the number of matches and the
     * chosen mall's name; any failure while logging is caught.
     */
    private void trackSearch(String key, List<Mall> results, String selectedMallName) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("Search_Key", key);
            map.put("Search_Counts", String.valueOf(results.size()));
            map.put("Selected_Result", selectedMallName);
            AnalyticsTracker.INSTANCE
                    .logEvent(this, "Stores_Search", map);
        } catch (Exception exception) {
            if (exception.getMessage() != null) {
                Logger2.logError(MapsMarkerActivity.class.getSimpleName(), exception.getMessage());
                FirebaseCrashlytics.getInstance().log(exception.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * The user's own coordinates are the route origin; 0.0 in either one means no fix yet, so a
     * toast is shown instead of opening a route.
     */
    private void openDirections() throws JSONException {
        if (latitude != 0.0D && longitude != 0.0D) {
            openDirectionsRoute(latitude, longitude);
        } else {
            Toast.makeText(MapsMarkerActivity.this, "Not able to fetch location", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the brand, coupon and mall extras for flows other than rewards. It relies on onCreate
     * having already set source and fromCoupons. Brand-home and coupon flows get an empty
     * sourceType, STORES and REWARDS get their own tag and MALL_ID, and everything else is tagged
     * BRAND.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            brandId = extras.getInt("brand_id");
            brandHome = extras.getBoolean("brand_home", false);
            if (source != null && source.equalsIgnoreCase("fromBrandDetail")) {
                couponId = extras.getInt("coupon_id", 0);
            }


            if (brandHome || fromCoupons) {
                sourceType = "";
            } else {
                if ((source != null) && source.equalsIgnoreCase("STORES")) {
                    sourceType = "STORES";
                    mallId = getIntent().getIntExtra("MALL_ID", 0);
                } else if ((source != null) && source.equalsIgnoreCase("REWARDS")) {
                    sourceType = "REWARDS";
                    mallId = getIntent().getIntExtra("MALL_ID", 0);
                } else {
                    sourceType = "BRAND";
                    try {
                        fromAmazing = getIntent().getExtras().getBoolean("from_amazing", false);
                    } catch (Exception exception) {
                        if (exception.getMessage() != null) {
                            Logger2.logError(MapsMarkerActivity.class.getSimpleName(), exception.getMessage());
                            FirebaseCrashlytics.getInstance().log(exception.getMessage());
                        }
                        FirebaseCrashlytics.getInstance().recordException(exception);
                    }
                }
            }
        }

    }

    /**
     * Returns the first mall whose location matches the selected coordinates exactly, or null for
     * an empty list or no match.
     */
    private Mall findSelectedMall() {
        Mall selectedMall = null;
        if (malls != null && !malls.isEmpty()) {
            for (Mall mall : malls) {
                if (isMallAtCurrentLocation(mall.getLocataion())) {
                    selectedMall = mall;
                    break;
                }
            }
        }
        return selectedMall;
    }

    /**
     * Loads the malls where a coupon can be redeemed, sending couponId and the user position. It
     * replaces the list, records the server reference coordinate unless the new list has exactly
     * one mall, plots pins, and shows details; this flow does not sort by distance.
     */
    private void loadRedeemableStoreCoupons() {
        String country;
        String city;
        String lang;
        String deviceId;
        String cAuthToken;
        String d_versionNo;
        if (AppUtils.isNetworkConnected(MapsMarkerActivity.this)) {
            NearByStores nearByStores = new NearByStores(latitude, longitude);
            country = AppUtils.filterArabic(SharedPrefs.getString(this, "COUNTRY"));
            city = AppUtils.filterArabic(SharedPrefs.getString(this, "CITY"));
            lang = AppHelper.getLanguageCode().toUpperCase();
            deviceId = SharedPrefs.getString(MapsMarkerActivity.this, "DEVICE_ID");
            cAuthToken = SharedPrefs.getString(MapsMarkerActivity.this, "AUTH_TOKEN");
            d_versionNo = AppUtils.getAppVersionName(MapsMarkerActivity.this);
            String contentType = "application/json";
            CouponsStoresRequestModel couponsStoresRequestModel = new CouponsStoresRequestModel(couponId, nearByStores);
            Call<String> call = apiInterface.getRedeemableStoresCoupons(country, city, lang, deviceId, cAuthToken, contentType, d_versionNo, couponsStoresRequestModel);
            showProgress();
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.code() == 200) {
                        String jsonResponse = response.body();
                        if (jsonResponse != null) {
                            BrandMallsModel brandMallsModel = new Gson().fromJson(jsonResponse, BrandMallsModel.class);
                            malls = brandMallsModel.getMalls();
                            if ((!TextUtils.isEmpty(brandMallsModel.getLatitude())) && (!TextUtils.isEmpty(brandMallsModel.getLongitude())) && (malls.size() != 1)) {
                                storeLatitude = Double.parseDouble(brandMallsModel.getLatitude());
                                storeLongitude = Double.parseDouble(brandMallsModel.getLongitude());
                            }
                            plotMallMarkers(brandMallsModel.getMalls());
                            showMallDetails(malls, "");

                            hideProgress();
                        } else {
                            hideProgress();
                        }

                    } else if (response.code() == 500) {
                        hideProgress();
                    } else if (response.code() == 401) {
                        hideProgress();
                        authFailed = true;

                    } else if (response.code() == 403) {
                        hideProgress();
                        authFailed = false;
                    }
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleHttpError(MapsMarkerActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v6/RedeemableStores.json");
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleNetworkError(MapsMarkerActivity.this, t);
                    ServiceErrorLogger.logServiceFailure(MapsMarkerActivity.this, t, "/cans/tt/rest/api/sec/v6/RedeemableStores.json");
                }
            });
        }
    }

    /**
     * Loads the malls where a reward can be redeemed. fnbReward selects both the request body
     * (brand id as a string) and the endpoint, and the endpoint path used for error logging is
     * chosen again inside each callback.
     */
    private void loadRedeemableStores() {
        String country;
        String city;
        String lang;
        String deviceId;
        String cAuthToken;
        String d_versionNo;
        // Starts as null but is assigned in both branches below before enqueue runs.
        Call<String> call = null;
        if (AppUtils.isNetworkConnected(MapsMarkerActivity.this)) {
            // The rewards flow uses the coordinates from the intent, not the device fix.
            if (source != null && source.equalsIgnoreCase("REWARDS")) {
                latitude = getIntent().getExtras().getDouble("Latitude");
                longitude = getIntent().getExtras().getDouble("Longitude");
            }
            NearByStores nearByStores = new NearByStores(latitude, longitude);
            country = AppUtils.filterArabic(SharedPrefs.getString(this, "COUNTRY"));
            city = AppUtils.filterArabic(SharedPrefs.getString(this, "CITY"));
            lang = AppHelper.getLanguageCode().toUpperCase();
            deviceId = SharedPrefs.getString(MapsMarkerActivity.this, "DEVICE_ID");
            cAuthToken = SharedPrefs.getString(MapsMarkerActivity.this, "AUTH_TOKEN");
            d_versionNo = AppUtils.getAppVersionName(MapsMarkerActivity.this);
            String contentType = "application/json";
            if (fnbReward) {
                FnbRewardRequest fnbRewardRequest = new FnbRewardRequest("" + brandId, nearByStores);
                call = apiInterface.getRedeemableStoresFnbRewards(country, city, lang, deviceId, cAuthToken, contentType, d_versionNo, fnbRewardRequest);
            } else {
                RewardsStoresRequestModel rewardsStoresRequestModel = new RewardsStoresRequestModel(brandId, nearByStores);
                call = apiInterface.getRedeemableStoresRewards(country, city, lang, deviceId, cAuthToken, contentType, d_versionNo, rewardsStoresRequestModel);
            }

            showProgress();
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String url = fnbReward ? "/cans/tt/rest/api/sec/v2/FandBRedeemableStores.json" : "/cans/tt/rest/api/sec/v6/RedeemableStores.json";
                    if (response.code() == 200) {
                        String jsonResponse = response.body();
                        if (jsonResponse != null) {
                            BrandMallsModel brandMallsModel = new Gson().fromJson(jsonResponse, BrandMallsModel.class);
                            // As in loadStoreMalls, the size test reads the list held before this
                            // response, and sorting happens only when a reference coordinate came
                            // back.
                            if ((!TextUtils.isEmpty(brandMallsModel.getLatitude())) && (!TextUtils.isEmpty(brandMallsModel.getLongitude())) && (malls.size() != 1)) {
                                storeLatitude = Double.parseDouble(brandMallsModel.getLatitude());
                                storeLongitude = Double.parseDouble(brandMallsModel.getLongitude());
                                malls = brandMallsModel.getMalls();
                                malls = sortByDistance(malls);
                            } else {
                                malls = brandMallsModel.getMalls();
                            }
                            // Pins are plotted before showMallDetails so that the recentre point
                            // plotMallMarkers computes is ready for the camera choice there.
                            plotMallMarkers(brandMallsModel.getMalls());
                            showMallDetails(malls, "");
                            if (!TextUtils.isEmpty(source) && (source.equalsIgnoreCase("BRAND") || source.equalsIgnoreCase("STORES") || source.equalsIgnoreCase("REWARDS"))) {
                                selectMallById(mallId);
                            }
                            hideProgress();
                        } else {
                            hideProgress();
                        }


                    } else if (response.code() == 401) {
                        hideProgress();
                        authFailed = true;

                    } else if (response.code() == 403) {
                        hideProgress();
                        authFailed = false;
                    }
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleHttpError(MapsMarkerActivity.this, response.code(), response, url);
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    String url = fnbReward ? "/cans/tt/rest/api/sec/v2/FandBRedeemableStores.json" : "/cans/tt/rest/api/sec/v6/RedeemableStores.json";
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleNetworkError(MapsMarkerActivity.this, t);
                    ServiceErrorLogger.logServiceFailure(MapsMarkerActivity.this, t, url);
                }
            });
        }
    }


    /**
     * The counterpart of showProgress: it dismisses only a showing HUD and only while the activity
     * is alive, and logs any failure.
     */
    private void hideProgress() {
        try {
            if (progressHud.isShowing()) {
                if (progressEnabled) {
                    progressHud.dismiss();
                }
            }
        } catch (Exception exception) {
            if (exception.getMessage() != null) {
                Logger2.logError(MapsMarkerActivity.class.getSimpleName(), exception.getMessage());
                FirebaseCrashlytics.getInstance().log(exception.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * Loads the malls that carry the current brand, sending brandId as text and the user position.
     */
    private void loadBrandMalls() {
        String country;
        String city;
        String lang;
        String deviceId;
        String cAuthToken;

        if (AppUtils.isNetworkConnected(MapsMarkerActivity.this)) {
            deviceId = SharedPrefs.getString(this, "DEVICE_ID");
            NearByStores nearByStores = new NearByStores(latitude, longitude);
            country = SharedPrefs.getString(this, "COUNTRY");
            city = SharedPrefs.getString(this, "CITY");
            lang = AppHelper.getLanguageCode().toUpperCase();

            cAuthToken = SharedPrefs.getString(MapsMarkerActivity.this, "AUTH_TOKEN");
            String d_versionNo = AppUtils.getAppVersionName(MapsMarkerActivity.this);
            String contentType = "application/json";
            Call<String> call = apiInterface.getBrandMallData(country, city, lang, getSourceHeader(isBrandDetailSource()), "" + brandId, deviceId, cAuthToken, contentType, d_versionNo, nearByStores);
            showProgress();
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.code() == 200) {
                        String jsonResponse = response.body();
                        if (jsonResponse != null) {
                            BrandMallsModel brandMallsModel = new Gson().fromJson(jsonResponse, BrandMallsModel.class);
                            malls = brandMallsModel.getMalls();
                            plotMallMarkers(brandMallsModel.getMalls());
                            // With no malls there is nothing to select, so the prompt is hidden
                            // and enableMyLocation is tried instead.
                            if ((malls == null) || malls.isEmpty()) {
                                nearByStoreText.setVisibility(View.GONE);
                                enableMyLocation();
                            } else {
                                // The brand tag tells showMallDetails not to add a second pin,
                                // because plotMallMarkers just added it.
                                showMallDetails(malls, "FROM_BRANDS_LOCATION");
                            }
                            hideProgress();
                        } else {
                            hideProgress();
                        }

                    } else if (response.code() == 401) {
                        hideProgress();
                        authFailed = true;

                    } else if (response.code() == 403) {
                        hideProgress();
                        authFailed = false;
                    }
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleHttpError(MapsMarkerActivity.this, response.code(), response, "/cans/tt/rest/api/sec/v4/BrandMalls.json/");
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleNetworkError(MapsMarkerActivity.this, t);
                    ServiceErrorLogger.logServiceFailure(MapsMarkerActivity.this, t, "/cans/tt/rest/api/sec/v4/BrandMalls.json/");
                }
            });
        }
    }

    /**
     * Binds the location-denial bottom sheet. Its deny and settings buttons are handled in
     * onClick, and the two texts are formatted string resources rendered as HTML.
     */
    private void initBottomSheet() {
        bottomSheetLayout = findViewById(R.id.app_denial_bottom_sheet);
        doNotShowCheckBox = findViewById(R.id.checkbox_do_not_show_this_message);
        getUpdatesTextView = findViewById(R.id.tv_get_updates);
        personalizedTextView = findViewById(R.id.tv_personalized_content);

        findViewById(R.id.tv_deny).setOnClickListener(this);
        findViewById(R.id.tv_goto_setting).setOnClickListener(this);

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);

        getUpdatesTextView.setText(Html.fromHtml(getString(R.string.get_updates_on_exciting_offer)));
        personalizedTextView.setText(Html.fromHtml(getString(R.string.personalized_content_near_you)));
    }

    /**
     * True for both brand-detail spellings; it decides the source header on the mall requests.
     */
    private boolean isBrandDetailSource() {
        return source != null && (source.equalsIgnoreCase("fromBrandDetail")
                || source.equalsIgnoreCase("brand_detail"));
    }

    /**
     * Connectivity updates go to setFrameVisible, which shows or hides the bottom navigation
     * container.
     */
    private void observeConnectivity() {
        NetworkObserver.observe(
                this,
                this::setFrameVisible
        );
    }

    private void refreshView() {
        updateOfflineView();
    }

    /**
     * The connection flag is ignored; after 600 ms updateOfflineView checks connectivity again
     * itself, which gives the network state time to settle.
     */
    private void onNetworkChanged(boolean isConnected) {
        new Handler().postDelayed(
                this::refreshView,
                600L
        );
    }

    /**
     * Only RESOLUTION_REQUIRED is handled: the system settings dialog opens, and its result
     * returns to onActivityResult with REQUEST_CODE_ENABLE_GPS. Any other status does nothing
     * here.
     */
    private void handleLocationResult(LocationSettingsResult result) {
        Status status = result.getStatus();

        if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            try {
                status.startResolutionForResult(this, REQUEST_CODE_ENABLE_GPS);
            } catch (IntentSender.SendIntentException e) {
                if (e.getMessage() != null) {
                    Logger2.logError(MapsMarkerActivity.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Tap handler used once plotMallMarkers has run. Offline it returns true, which consumes the
     * tap with no camera move. Otherwise it keeps the extra nearest or highlighted pin only if
     * that pin was tapped, enlarges the tapped pin, shrinks the previous one, and fills the card
     * by matching the pin's position. Returning false lets the map also do its default tap
     * behaviour.
     */
    private boolean onStoreMarkerClick(Marker pinMarker) {
        BitmapDrawable bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.map_pin_red);
        Bitmap markerIcon = bitmapdraw.getBitmap();
        Bitmap redMarkerIcon = Bitmap.createScaledBitmap(markerIcon, 120, 140, false);
        if (!AppUtils.isNetworkConnected(MapsMarkerActivity.this)) {
            return true;
        }

        String markerId = pinMarker.getId();
        if (markerId.equals(nearbyMallMarkerId)) {
            if (nearbyMallMarker != null) {
                nearbyMallMarker.setIcon(BitmapDescriptorFactory.fromBitmap(redMarkerIcon));
            }
        } else {
            if (nearbyMallMarker != null) {
                nearbyMallMarker.setVisible(false);
            }
        }
        if (markerId.equals(highlightedMarkerId)) {
            if (highlightedMarker != null) {
                highlightedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(redMarkerIcon));
            }
        } else {
            if (highlightedMarker != null) {
                highlightedMarker.setVisible(false);
            }
        }
        pinMarker.setIcon(BitmapDescriptorFactory.fromBitmap(redMarkerIcon));
        // The previous pin is shrunk only when a different pin is tapped; tapping the same pin
        // again leaves it enlarged.
        if (selectedMarkerId.equals("") || !selectedMarkerId.equals(pinMarker.getId())) {
            selectedMarkerId = pinMarker.getId();
            if (selectedMarker != null) {
                selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_red));
            }
        }
        selectedMarker = pinMarker;
        if (pinMarker.getPosition().latitude != selectedLatitude) {
            selectedLatitude = pinMarker.getPosition().latitude;
        }
        if (pinMarker.getPosition().longitude != selectedLongitude) {
            selectedLongitude = pinMarker.getPosition().longitude;
        }
        updateSelectedMall();
        return false;
    }

    /**
     * Success path of getLastLocation; a null location, which happens when no fix is cached, does
     * nothing, so no malls load. The order matters: coordinates are stored first, malls load
     * unless the nearby button started this, the analytics event fires once, the camera moves, and
     * the pending nearest-mall lookup runs last using the new coordinates.
     */
    private void onLocationReceived(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();

            if (!pendingNearbyLookup) {
                loadMalls(latitude, longitude);
            }
            if (firstLoad) {
                // The first matching test decides the analytics tag, so an empty sourceType is
                // checked before the coupon, deal, reward and brand flags.
                if (sourceType.equals("")) {
                    trackMapEvent("home");
                } else if (fromCoupons) {
                    trackMapEvent("coupons");
                } else if (fromAmazing) {
                    trackMapEvent("amazing_deal");
                } else if (fromRewards) {
                    trackMapEvent("rewards");
                } else if (source != null && source.equalsIgnoreCase(
                        "brand_detail")) {
                    trackMapEvent("brands");
                } else {
                    trackMapEvent("stores");
                }
                firstLoad = false;
            }
            if (googleMap != null) {
                // Camera priority: the recentre point when countries are selected and it is set,
                // then the default point after an intent selection, otherwise the user's position.
                if ((ConstantApplication.getSelectedCountries().keySet().size() > 0) && (recentreLatitude != 0) && (recentreLongitude != 0)) {
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(recentreLatitude, recentreLongitude), 11.0f));
                } else if (mallFromSelection) {
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(defaultLatitude, defaultLongitude), 11.0f));
                } else {
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 11.0f));
                }
            }
            recentreButton.setVisibility(View.VISIBLE);
            if (pendingNearbyLookup) {
                loadNearestMall();
                pendingNearbyLookup = false;
            }
        }
    }

    /**
     * Failure path of getLastLocation: it shows a toast and logs the message, and no mall load
     * starts from here.
     */
    private void onLocationFailed(Exception exception) {
        Toast.makeText(MapsMarkerActivity.this, "", Toast.LENGTH_SHORT).show();
        Logger2.log(AllStoresActivity.class, exception.getMessage());
    }

    /**
     * A true value hides the bottom navigation container and false shows it.
     */
    private void setFrameVisible(boolean isVisible) {
        if (isVisible) {
            findViewById(R.id.frameContainer)
                    .setVisibility(View.GONE);

        } else {
            findViewById(R.id.frameContainer)
                    .setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tap handler for the single-marker flow: it restarts the card animation and stores the pin's
     * position as the directions destination; returning false keeps the map's default tap
     * behaviour.
     */
    private boolean onSingleMarkerClick(Marker pinMarker) {
        markerDetailsCard.setVisibility(View.INVISIBLE);
        nearByStoreText.setVisibility(View.GONE);
        showCardAnimated();
        selectedLatitude = pinMarker.getPosition().latitude;
        selectedLongitude = pinMarker.getPosition().longitude;
        return false;
    }

    /**
     * Tap handler set by onMapReady's default branch. It needs the tapped marker's id to map onto
     * the malls list, fills the card from that mall, and updates the selection the same way
     * onStoreMarkerClick does.
     */
    private boolean onMallMarkerClick(Marker pinMarker) {
        double latitude = pinMarker.getPosition().latitude;
        double longitude = pinMarker.getPosition().longitude;
        BitmapDrawable bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.map_pin_red);
        Bitmap markerIcon = bitmapdraw.getBitmap();
        Bitmap redMarkerIcon = Bitmap.createScaledBitmap(markerIcon, 120, 140, false);

        if (!AppUtils.isNetworkConnected(MapsMarkerActivity.this)) {
            return true;
        }
        this.clickedMarkerId = pinMarker.getId();
        if (clickedMarkerId.equals(nearbyMallMarkerId)) {
            if (nearbyMallMarker != null) {
                nearbyMallMarker.setIcon(BitmapDescriptorFactory.fromBitmap(redMarkerIcon));
            }

        } else {
            if (nearbyMallMarker != null) {
                // Any other tap removes the nearest-mall pin for good, both hiding it and dropping
                // the reference.
                nearbyMallMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_red));
                nearbyMallMarker.setVisible(false);
                nearbyMallMarker = null;
            }
        }
        // marker ids have the form "m<index>"; the index points into the mall list
        String markerNumber = clickedMarkerId.substring(1, clickedMarkerId.length());
        // For example "m12" gives 12. The mapping holds only if the mall pins were the first
        // markers added to this map and in list order, as onMapReady's loop adds them; an index
        // beyond the list makes malls.get throw, which the catch below logs.
        int mallIndex = Integer.parseInt(markerNumber);
        pinMarker.setIcon(BitmapDescriptorFactory.fromBitmap(redMarkerIcon));
        if (selectedMarkerId.equals("") || !selectedMarkerId.equals(pinMarker.getId())) {
            selectedMarkerId = pinMarker.getId();
            if (selectedMarker != null) {
                selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_red));
            }
            if (mallMarker != null) {
                // A list-picked mall pin keeps its enlarged icon if it is the one tapped;
                // otherwise it gets the default icon back and is forgotten.
                if (!pinMarker.getId().equals(mallMarker.getId())) {
                    if (mallMarkerSelected) {
                        mallMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_red));
                        mallMarkerSelected = false;
                        mallMarker = null;
                    }
                }
            }
        }
        selectedMarker = pinMarker;
        try {
            ImageLoader.load(this, malls.get(mallIndex).getMallImageUrl(), mallImageView);
            mallNameView.setText(malls.get(mallIndex).getMallName());
            addressLine1View.setText(malls.get(mallIndex).getCityName());
            addressLine2View.setText(malls.get(mallIndex).getCountryName());
            // mallId is updated so the brands button opens the tapped mall.
            mallId = malls.get(mallIndex).getMallId();
            showCardAnimated();
            selectedLatitude = pinMarker.getPosition().latitude;
            selectedLongitude = pinMarker.getPosition().longitude;
        } catch (Exception exception) {
            if (exception.getMessage() != null) {
                Logger2.logError(MapsMarkerActivity.class.getSimpleName(), exception.getMessage());
                FirebaseCrashlytics.getInstance().log(exception.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
        return false;
    }

    /**
     * Logs "<tag>_map", e.g. "rewards_map", with customer id, coordinates, city and country;
     * failures are caught and logged.
     */
    private void trackMapEvent(String eventTag) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("customer_id", SharedPrefs.getString(this,
                    "customer_id"));
            map.put("latitude", Double.toString(latitude));
            map.put("longitude", Double.toString(longitude));
            map.put("CityName", SharedPrefs.getString(this, "CITY"));
            map.put("CountryName", SharedPrefs.getString(this, "COUNTRY"));
            AnalyticsTracker.INSTANCE
                    .logEvent(this, eventTag + "_map", map);
        } catch (Exception exception) {
            if (exception.getMessage() != null) {
                Logger2.logError(MapsMarkerActivity.class.getSimpleName(), exception.getMessage());
                FirebaseCrashlytics.getInstance().log(exception.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * Splits "lat,lng" at commas and requires exactly two parts; exact double equality works
     * because both sides are parsed from the same location strings. Example: "25.2,55.3" matches
     * only selected 25.2 and 55.3, and "25.2" alone or a malformed number gives false.
     */
    private boolean isMallAtCurrentLocation(String mallLocation) {
        boolean isAtCurrentLocation;
        isAtCurrentLocation = false;
        try {
            String mallLocationSplitCoordinates[] = mallLocation.split(",");
            if (mallLocationSplitCoordinates.length == 2) {
                double latitude = Double.parseDouble(mallLocationSplitCoordinates[0]);
                double longitude = Double.parseDouble(mallLocationSplitCoordinates[1]);
                if (selectedLongitude == longitude && selectedLatitude == latitude) {
                    isAtCurrentLocation = true;
                }
            }
        } catch (Exception exception) {
            if (exception.getMessage() != null) {
                Logger2.logError(MapsMarkerActivity.class.getSimpleName(), exception.getMessage());
                FirebaseCrashlytics.getInstance().log(exception.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
        return isAtCurrentLocation;
    }

    /**
     * Coarse is requested before fine; onRequestPermissionsResult reads grantResults[0] as coarse
     * and grantResults[1] as fine, so this order must stay the same.
     */
    private void requestLocationPermission() {
        ActivityCompat.requestPermissions(
                this,
                new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                },
                REQUEST_CODE_PERMISSION_LOCATION
        );
    }

    /**
     * Returns at once when location is on and both permissions are granted. Also returns when
     * neither permission is granted. Otherwise it enables the my-location dot on the brand-detail
     * map, which onMapReady sets only in the brand_detail flow.
     */
    private void enableMyLocation() {
        if ((AppHelper.isLocationEnabled(this)) && (hasLocationPermission())) {
            return;
        } else {
            if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) && (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED)) {
                return;
            } else {
                if (brandDetailMap != null) {
                    brandDetailMap.setMyLocationEnabled(true);
                    brandDetailMap.getUiSettings().setMyLocationButtonEnabled(false);
                }
            }
        }
    }

    /**
     * Replaces the bottom navigation fragment on every onStart, passing the flow tag.
     */
    private void showMapFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction
                .replace(
                        R.id.frameContainer,
                        BottomNavigationFragment.newInstance(
                                this,
                                sourceType

                        )
                );
        transaction.commit();
    }

    /**
     * Builds a fresh adapter over the given list each time the search has matches; the adapter's
     * selected mall is read later by onMallItemClick.
     */
    private void setupMallList(List<Mall> mallList) {
        filterRecyclerView = findViewById(R.id.recycler_view_filter);
        filterRecyclerView.setNestedScrollingEnabled(false);
        mallListAdapter = new MallAdapter(MapsMarkerActivity.this, mallList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(MapsMarkerActivity.this);
        filterRecyclerView.setLayoutManager(mLayoutManager);
        filterRecyclerView.setItemAnimator(new DefaultItemAnimator());
        filterRecyclerView.setAdapter(mallListAdapter);
        mallListAdapter.notifyDataSetChanged();
    }

    /**
     * Opens a route from the given origin to the selected mall's coordinates.
     */
    private void openDirectionsRoute(double lat, double lng) {
        MapNavigator navigator = new MapNavigator(this);
        navigator.openRoute(lat, lng, selectedLatitude, selectedLongitude);
    }

    /**
     * Sets the card image to 120 x 130 dp converted to pixels; a view without layout params
     * throws, and the throw is logged.
     */
    private void resizeImageView(ImageView imageView) {
        try {
            int height = DensityUtils.dpToPx(130f, this);
            int width = DensityUtils.dpToPx(120f, this);

            imageView
                    .getLayoutParams()
                    .height = height;
            imageView
                    .getLayoutParams()
                    .width = width;

            imageView.requestLayout();

        } catch (Exception exception) {
            if (exception.getMessage() != null) {
                Logger2.logError(MapsMarkerActivity.class.getSimpleName(), exception.getMessage());
                FirebaseCrashlytics.getInstance().log(exception.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * Offline, it shows the empty-state layout and hides search, the all-stores button and the
     * prompt. On the first pass the map stays visible only in the STORES and REWARDS flows, and
     * other flows hide it for the rest of this activity. Online, everything is restored only if
     * showMapLayout is still set. A view left unbound, for example when Play services are missing,
     * throws a NullPointerException, which is logged.
     */
    private void updateOfflineView() {
        RelativeLayout layout_offline = findViewById(R.id.rl_offline_data_empty);
        RelativeLayout relativeLayout = findViewById(R.id.rel_lay_main_map);
        try {
            if (!AppUtils.isNetworkConnected(this)) {
                layout_offline.setVisibility(View.VISIBLE);
                searchEditText.setVisibility(View.GONE);
                allStoresButton.setVisibility(View.GONE);
                nearByStoreText.setVisibility(View.GONE);
                if (initialLoad) {
                    if (source != null && (source.equalsIgnoreCase("STORES") || source.equalsIgnoreCase("REWARDS"))) {
                        relativeLayout.setVisibility(View.VISIBLE);
                    } else {
                        relativeLayout.setVisibility(View.GONE);
                        showMapLayout = false;
                    }
                }
            } else {
                if (showMapLayout) {
                    relativeLayout.setVisibility(View.VISIBLE);
                    layout_offline.setVisibility(View.GONE);

                    if (searchEditText != null) {
                        searchEditText.setVisibility(View.VISIBLE);
                        allStoresButton.setVisibility(View.VISIBLE);
                    }
                    if (malls != null && malls.size() > 1) {
                        nearByStoreText.setVisibility(View.VISIBLE);
                    }
                }
                initialLoad = false;
            }
        } catch (NullPointerException exception) {
            if (exception.getMessage() != null) {
                Logger2.logError(MapsMarkerActivity.class.getSimpleName(), exception.getMessage());
                FirebaseCrashlytics.getInstance().log(exception.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(exception);
        }

    }

    /**
     * Finds the mall at the selected coordinates and copies its image, name and "city,country"
     * into the card. If no mall matches, the card still animates in with its previous text and
     * mallSelected is false.
     */
    public void updateSelectedMall() {
        Mall selectedMall = findSelectedMall();

        if (selectedMall != null) {
            mallId = selectedMall.getMallId();
            ImageLoader.load(this,
                    selectedMall.getMallImageUrl(),
                    storeImageView);

            mallNameView.setText(selectedMall.getMallName());
            addressLine1View.setText(selectedMall.getCityName() + "," + selectedMall.getCountryName());
            mallSelected = true;
        } else {
            mallSelected = false;
        }
        showCardAnimated();
    }

    /**
     * Fills the card from a nearest-mall response and makes its mall id current; a null response
     * only clears mallSelected before the card animates in.
     */
    public void showNearestMall(NearestMall nearestMall) {

        if (nearestMall != null) {
            mallId = nearestMall.getMallId();
            ImageLoader.load(this,
                    nearestMall.getMallImageUrl(),
                    storeImageView);

            mallNameView.setText(nearestMall.getMallName());
            addressLine1View.setText(nearestMall.getCityName() + "," + nearestMall.getCountryName());
            mallSelected = true;
        } else {
            mallSelected = false;
        }
        showCardAnimated();
    }

    /**
     * Opens the card on the mall with the given id. If several malls share the id, the last one
     * wins, because neither loop breaks. The pin key "m<index>" uses the last position with the
     * same location string, e.g. a match at position 2 gives "m2" for onMapReady to enlarge. An
     * unknown id does nothing.
     */
    public void selectMallById(int mallId) {
        Mall selectedMall = null;
        if (malls != null && !malls.isEmpty()) {
            for (Mall mall : malls) {
                if (mall.getMallId() == mallId) {
                    selectedMall = mall;
                }
            }
        }
        if (selectedMall != null) {
            String[] locations = selectedMall.getLocataion().split(",");
            selectedLatitude = Double.valueOf(locations[0]);
            selectedLongitude = Double.valueOf(selectedMall.getLocataion().split(",")[1]);
            int index = 0;
            for (int i = 0; i < malls.size(); i++) {
                if (malls.get(i).getLocataion().equals(selectedMall.getLocataion())) {
                    index = i;
                }
            }
            markerKey = "m" + index;
            if (googleMap != null) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(selectedLatitude, selectedLongitude), 11.0f));
            }
            ImageLoader.load(this,
                    selectedMall.getMallImageUrl(),
                    storeImageView);

            mallNameView.setText(selectedMall.getMallName());
            addressLine1View.setText(selectedMall.getCityName() + "," + selectedMall.getCountryName());
            mallFromSelection = true;
            showCardAnimated();
        }
    }

    /**
     * Called when a search result row is picked: it logs the search, resets every selected pin to
     * its default icon, moves the camera to the mall, and enlarges its stored pin. If no stored
     * pin exists it adds a new enlarged one and remembers its id. The card is filled from the
     * adapter's selected mall.
     */
    public void onMallItemClick() {
        trackSearch(searchKeyword, searchResults, mallListAdapter.selectedMall.getMallName());
        String userselectedStoreLoc = mallListAdapter.selectedMall.getLocataion();
        if ((mallMarker != null) && (mallMarkerSelected)) {
            mallMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_red));
            mallMarkerSelected = false;
        }
        if (nearbyMallMarker != null) {
            nearbyMallMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_red));
            nearbyMallMarker = null;
        }
        if (selectedMarker != null) {
            selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_red));
            selectedMarker = null;
        }
        if (highlightedMarker != null) {
            highlightedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_red));
            highlightedMarker = null;
        }
        int commaIndex = userselectedStoreLoc.indexOf(",");
        double latitude = Double.parseDouble(userselectedStoreLoc.substring(0, commaIndex));
        double longitude = Double.parseDouble(userselectedStoreLoc.substring(commaIndex + 1, userselectedStoreLoc.length()));
        selectedLatitude = latitude;
        selectedLongitude = longitude;
        if (googleMap != null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 11.0f));
        }
        // If no location matches, index stays 0 and the lookup below uses "m0".
        int index = 0;
        for (int i = 0; i < malls.size(); i++) {
            if (malls.get(i).getLocataion().equals(userselectedStoreLoc)) {
                markerFound = true;
                index = i;
            }
        }
        String markerId = "m" + index;
        mallMarker = markersById.get(markerId);

        BitmapDrawable bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.map_pin_red);
        Bitmap markerIcon = bitmapdraw.getBitmap();
        Bitmap redMarkerIcon = Bitmap.createScaledBitmap(markerIcon, 120, 140, false);
        if (mallMarker != null) {
            mallMarker.setIcon(BitmapDescriptorFactory.fromBitmap(redMarkerIcon));
            mallMarkerSelected = true;
        }
        // A stored pin is missing when onMapReady's default branch never ran (for example in the
        // brand or reward flows), so a separate highlighted pin is added instead.
        if (mallMarker == null) {
            if (markerFound) {
                LatLng storeLatLng = new LatLng(latitude, longitude);
                if (googleMap != null) {
                    highlightedMarker = googleMap.addMarker(new MarkerOptions()
                            .position(storeLatLng)
                            .icon(BitmapDescriptorFactory.fromBitmap(redMarkerIcon)));
                    highlightedMarkerId = highlightedMarker.getId();
                    markerFound = false;
                }
            }
        }
        ImageLoader.load(this,
                mallListAdapter.selectedMall.getMallImageUrl(),
                mallImageView);
        mallNameView.setText(mallListAdapter.selectedMall.getMallName());
        addressLine1View.setText(mallListAdapter.selectedMall.getCityName());
        addressLine2View.setText(mallListAdapter.selectedMall.getCountryName());
        mallId = mallListAdapter.selectedMall.getMallId();
        if (googleMap != null) {
            googleMap.getUiSettings().setAllGesturesEnabled(false);
        }
        markerDetailsCard.setVisibility(View.VISIBLE);
        markerDetailsCard.startAnimation(cardAnimation);
        nearByStoreText.setVisibility(View.GONE);
    }

    /**
     * Asks once for the last known location, not for continuous updates; success goes to
     * onLocationReceived and failure to onLocationFailed.
     */
    public void requestLocationUpdates() {
        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(this);
        // the permission check result is not acted on here
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        client.getLastLocation().addOnSuccessListener(
                this::onLocationReceived
        ).addOnFailureListener(
                this::onLocationFailed
        );
    }

    /**
     * Settings button of the permission dialog: opens this app's system details page, where the
     * user can grant location.
     */
    @Override
    public void onPositiveClick() {
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        Intent appspecificSettingsIntent = new Intent();
        appspecificSettingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        appspecificSettingsIntent.setData(uri);
        startActivity(appspecificSettingsIntent);
    }

    @Override
    public void onNegativeClick() {
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
    }

    /**
     * Button of the session-error dialog. After a 403, or when nothing set authFailed, the session
     * is cleared locally, the same way as after logout, and LaunchActivity opens; after a 401 the
     * server logout runs first.
     */
    @Override
    public void onSingleClick() {
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        if (!authFailed) {
            AppHelper.saveBooleanPreference("IS_LOGGED_IN", false, this);

            SharedPrefs.removeAuthInt(this, "AUTH_TOKEN");
            SharedPrefs.removeUserPointWorth(this, "TOTAL_POINT");
            SharedPrefs.removeCustomerUserId(this, "USER_ID_PREF");
            SharedPrefs.putUserPointWorth(this, "CUSTOMER_FIRST_NAME", "");
            AppHelper.saveStringPreference(this, "USER_NAME", "");
            AppHelper.saveStringPreference(this, "USER_EMAIL", "");
            AppHelper.saveStringPreference(this, "NUMBER_WITH_CODE", "");
            try (BarcodeDatabaseHelper barcodeDatabaseHelper = new BarcodeDatabaseHelper(this)) {
                barcodeDatabaseHelper.resetTable();
            } catch (Exception exception) {
                if (exception.getMessage() != null) {
                    Logger2.logError(MapsMarkerActivity.class.getSimpleName(), exception.getMessage());
                    FirebaseCrashlytics.getInstance().log(exception.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
            Intent intent = new Intent(this, LaunchActivity.class);
            startActivity(intent);
        } else {
            logoutUser();
        }
    }

    /**
     * Handles the answer from the location-settings dialog. On OK with permission, location is
     * fetched after 4 s so the newly enabled provider has time to get a fix; on OK without
     * permission, permission is requested. On cancel, malls load with whatever coordinates are
     * stored, which are 0.0 if no fix arrived yet.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_ENABLE_GPS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        if (hasLocationPermission()) {
                            new Handler().postDelayed(
                                    this::requestLocationUpdates,
                                    4000L
                            );
                        } else {
                            requestLocationPermission();
                        }
                        break;
                    case Activity.RESULT_CANCELED:
                        loadMalls(latitude, longitude);
                        break;
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish after the default back handling makes sure this activity closes even if the base
        // class overrides back behaviour.
        finish();
    }

    /**
     * Dispatches taps on the card, the all-stores button, directions, brands, recentre and the
     * bottom-sheet buttons.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Closing the card turns map gestures back on (showCardAnimated turned them off) and
            // resets every selected pin. The extra nearest and highlighted pins are hidden only
            // when there are several malls, so a one-mall pin stays visible.
            case R.id.img_vw_close_pop_up:
                if (!AppUtils.isNetworkConnected(MapsMarkerActivity.this)) {
                    return;
                }
                if (googleMap != null) {
                    googleMap.getUiSettings().setAllGesturesEnabled(true);
                }

                markerDetailsCard.startAnimation(bottomDownAnim);
                markerDetailsCard.setVisibility(View.INVISIBLE);
                if ((malls != null) && (malls.size() > 1)) {
                    nearByStoreText.setVisibility(View.VISIBLE);
                }
                if (nearbyMallMarker != null) {
                    nearbyMallMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_red));
                    if ((malls != null) && (malls.size() > 1)) {
                        nearbyMallMarker.setVisible(false);
                    }
                    nearbyMallMarker = null;
                }
                if (highlightedMarker != null) {
                    highlightedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_red));
                    if ((malls != null) && (malls.size() > 1)) {
                        highlightedMarker.setVisible(false);
                    }
                    highlightedMarker = null;
                }
                if (selectedMarker != null) {
                    selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_red));
                    selectedMarker = null;
                }
                if (mallMarker != null) {
                    mallMarkerSelected = false;
                    mallMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_red));
                    mallMarker = null;
                }

                break;
            case R.id.btn_all_stores:
                // Entry flows that show "Close" on this button just finish; the general flow opens
                // the full store list.
                if ((fromCoupons) || (fromRewards) || (fromAmazing)) {
                    finish();
                } else if ((source != null) && source.equalsIgnoreCase("brand_detail")) {
                    finish();
                } else {
                    allStoresButton.startAnimation(clickAnim);
                    Intent intent = new Intent(MapsMarkerActivity.this, AllStoresActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.txt_vw_directions:
                if (!AppUtils.isNetworkConnected(MapsMarkerActivity.this)) {
                    return;
                }
                directionsTextView.startAnimation(clickAnim);
                try {
                    openDirections();
                } catch (JSONException exception) {
                    if (exception.getMessage() != null) {
                        Logger2.logError(MapsMarkerActivity.class.getSimpleName(), exception.getMessage());
                        FirebaseCrashlytics.getInstance().log(exception.getMessage());
                    }
                    FirebaseCrashlytics.getInstance().recordException(exception);
                }
                break;
            case R.id.txt_vw_brands:
                if (!AppUtils.isNetworkConnected(MapsMarkerActivity.this)) {
                    return;
                }
                brandsTextView.startAnimation(clickAnim);
                // Builds extras for the mall's brand list by flow. The first matching branch wins:
                // brand flows without IS_FROM_BRAND, then coupon or brand-detail coupon flows,
                // then rewards, then the general case.
                Intent intent = new Intent(MapsMarkerActivity.this, StoreBrandsActivity.class);
                if ((source != null) && (source.equalsIgnoreCase("brand_detail")
                        || source.equalsIgnoreCase("BRAND")) && (Boolean.TRUE.equals(!fromBrandFlag))) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("MALL_ID", mallId);
                    bundle.putString("MALL_NAME", mallNameView.getText().toString());
                    bundle.putInt("brand_id", brandId);
                    if (brandHome) {
                        bundle.putBoolean("brand_home", true);
                    }
                    if (source.equalsIgnoreCase("brand_detail")
                            || source.equalsIgnoreCase("BRAND")) {
                        bundle.putBoolean("FROM_BRANDS", true);
                    }
                    bundle.putString("source", "fromMarker");
                    intent.putExtras(bundle);
                } else if ((source != null && source.equalsIgnoreCase("fromBrandDetail")) || fromCoupons) {
                    Bundle bundle = new Bundle();
                    if (fromCoupons) {
                        bundle.putString("source", "fromCoupons");
                    } else {
                        bundle.putString("source", "fromBrandDetail");
                    }
                    bundle.putInt("MALL_ID", mallId);
                    bundle.putString("MALL_NAME", mallNameView.getText().toString());
                    bundle.putInt("coupon_id", couponId);
                    intent.putExtras(bundle);
                } else if (fromRewards) {
                    Bundle bundle = new Bundle();
                    bundle.putString("source", "fromRewards");
                    bundle.putInt("MALL_ID", mallId);
                    bundle.putString("MALL_NAME", mallNameView.getText().toString());
                    bundle.putInt("brand_id", brandId);
                    // Rewards pass the selected mall's coordinates and the country and city from
                    // the nearest-mall response, in place of the user's position.
                    bundle.putDouble("Latitude", selectedLatitude);
                    bundle.putDouble("Longitude", selectedLongitude);
                    bundle.putString("COUNTRY", countryName);
                    bundle.putString("CITY", cityName);
                    intent.putExtras(bundle);
                } else {
                    intent.putExtra("MALL_ID", mallId);
                    if (!TextUtils.isEmpty(source)) {
                        intent.putExtra("source", source);
                    }
                    if (!TextUtils.isEmpty(countryName)) {
                        intent.putExtra("COUNTRY", countryName);
                    }
                    if (!TextUtils.isEmpty(cityName)) {
                        intent.putExtra("CITY", cityName);
                    }
                    // rewardsMallId is set only in the REWARDS source flow and is 0 otherwise.
                    // Example: arriving with MALL_ID 7 and still on mall 7 passes the intent's
                    // brand id, while another mall gets no brand id.
                    if (brandId != 0 && rewardsMallId == mallId) {
                        if (source != null && source.equalsIgnoreCase("REWARDS")) {
                            intent.putExtra("brand_id", rewardsBrandId);
                        } else {
                            intent.putExtra("brand_id", brandId);
                        }
                    }
                    if (Boolean.TRUE.equals(fromBrandFlag)) {
                        intent.putExtra("FROM_BRANDS", true);
                    }
                    intent.putExtra("Latitude", selectedLatitude);
                    intent.putExtra("Longitude", selectedLongitude);
                    intent.putExtra("MALL_NAME", mallNameView.getText().toString());
                }
                // Clearing the search box fires the watcher with empty text, which returns at
                // once, so the current markers are not touched.
                searchEditText.setText("");
                startActivity(intent);
                break;

            case R.id.img_vw_recentre:
                // With no selected countries the user's position is used; otherwise the recentre
                // point is used if both of its coordinates are non-zero.
                if (ConstantApplication.getSelectedCountries().keySet().isEmpty()) {
                    if (googleMap != null) {
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 11.0f));
                    }
                } else {
                    if ((recentreLatitude != 0) && (recentreLongitude != 0)) {
                        if (googleMap != null) {
                            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(recentreLatitude, recentreLongitude), 11.0f));
                        }
                    } else {
                        if (googleMap != null) {
                            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 11.0f));
                        }
                    }
                }
                break;

            case R.id.tv_deny:
                // Deny collapses the location-denial sheet, and the settings button opens the
                // app's settings.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.tv_goto_setting:
                AppHelper.openAppSettings(this);
                break;
        }
    }

    /**
     * Marks a nearest-mall lookup as pending, then goes through the same chain as onStart:
     * location settings, then permission, then the last-known fix. onLocationReceived completes
     * the lookup.
     */
    public void onClickNearByMallBtn(View view) {
        pendingNearbyLookup = true;
        if (!AppHelper.isLocationEnabled(this)) {
            requestLocationSettings(this);
        } else {
            if (!hasLocationPermission()) {
                requestLocationPermission();
            } else {
                requestLocationUpdates();
            }
        }
    }

    /**
     * Sets up the whole screen. When Play services are unavailable, only the error dialog shows
     * and most views stay unbound, which later handlers guard against with null checks and
     * catches.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        AppHelper.applyAppLocale(this);
        initialLoad = true;
        // The byte argument is passed through unchanged to the analytics screen call.
        AnalyticsTracker.INSTANCE.logScreenByCode(this, "Map screen", (byte) 26);
        apiInterface = RetrofitProvider.getInstance().create(APIInterface.class);
        firstLoad = true;
        nearByStoreText = findViewById(R.id.text_vw_near_by_store);
        filterRecyclerView = findViewById(R.id.recycler_view_filter);
        googleApiAvailability = GoogleApiAvailability.getInstance();
        playServicesStatus = googleApiAvailability.isGooglePlayServicesAvailable(this);
        if (playServicesStatus == ConnectionResult.SUCCESS) {
            // source and fromCoupons are read before readIntentExtras, which depends on both.
            fromBrandFlag = getIntent().getBooleanExtra("IS_FROM_BRAND", false);
            if (getIntent().getExtras() != null) {
                fromCoupons = getIntent().getExtras().getBoolean("from_coupons", false);
                source = getIntent().getExtras().getString("source");
            }
            // Reward flags are read only outside the coupon flow, so a coupon launch can never
            // also count as a reward launch.
            if ((getIntent().getExtras() != null) && (!fromCoupons)) {
                fromRewards = getIntent().getExtras().getBoolean("from_rewards", false);
                fnbReward = getIntent().getExtras().getBoolean("from_fnb", false);
            }
            if (fromCoupons) {
                couponId = getIntent().getIntExtra("coupon_id", 0);
                sourceType = "";
            }
            // The rewards flow takes only the brand id from the intent and skips readIntentExtras,
            // so sourceType stays "REWARDS".
            if (fromRewards) {
                brandId = getIntent().getIntExtra("brand_id", 0);
                sourceType = "REWARDS";
            } else {
                readIntentExtras();
            }
            // SINGLE_MARKER "YES" together with STORE_LOCATION "lat,lng" makes onMapReady show
            // just that one pin.
            if (getIntent().getStringExtra("SINGLE_MARKER") != null) {
                singleMarkerFlag = getIntent().getStringExtra("SINGLE_MARKER");
            }
            if (getIntent().getStringExtra("STORE_LOCATION") != null) {
                storeLocation = getIntent().getStringExtra("STORE_LOCATION");
            }
            // Saved for the brands button: rewardsMallId tells it when the user is still on the
            // mall the reward came with.
            if (source != null && source.equalsIgnoreCase("REWARDS")) {
                countryName = getIntent().getStringExtra("COUNTRY");
                cityName = getIntent().getStringExtra("CITY");
                rewardsBrandId = getIntent().getIntExtra("brand_id", 0);
                rewardsMallId = getIntent().getIntExtra("MALL_ID", 0);
            }
            storeImageView = findViewById(R.id.img_vw_store);
            resizeImageView(storeImageView);
            progressEnabled = true;
            // The HUD cannot be cancelled by the user; only hideProgress closes it.
            progressHud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setWindowColor(getResources().getColor(R.color.colorAccent))
                    .setAnimationSpeed(2)
                    .setCancellable(false);
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_map);
            // The map arrives asynchronously in onMapReady; the list may still be empty then, so
            // loadStoreMalls asks for the map again after loading.
            mapFragment.getMapAsync(this);
            searchLayout = findViewById(R.id.lin_lay_search);
            searchLayout.setVisibility(View.VISIBLE);
            // The same view id as storeImageView, so both fields refer to one card image.
            mallImageView = findViewById(R.id.img_vw_store);
            bottomDownAnim = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
            clickAnim = AnimationUtils.loadAnimation(this, R.anim.anim_click);
            recentreButton = findViewById(R.id.img_vw_recentre);
            recentreButton.setOnClickListener(this);
            mallNameView = findViewById(R.id.txt_vw_mall_name);
            mallNameView.setTypeface(FontUtils.getContentTypeface(this));
            addressLine1View = findViewById(R.id.txt_vw_address_1);
            addressLine1View.setTypeface(FontUtils.getContentTypeface(this));
            addressLine2View = findViewById(R.id.txt_vw_address_2);
            addressLine2View.setTypeface(FontUtils.getContentTypeface(this));
            closePopupButton = findViewById(R.id.img_vw_close_pop_up);
            closePopupButton.setOnClickListener(this);
            searchEditText = findViewById(R.id.ed_txt_search);
            searchEditText.setTypeface(FontUtils.getContentTypeface(this));
            initBottomSheet();
            AppHelper.setupLocationBottomSheet(this, doNotShowCheckBox, bottomSheetLayout);
            // Local search over the loaded malls. Empty text is ignored, one or two characters
            // reset all selections and hide the results, and three or more run a case-insensitive
            // substring match.
            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.toString().equals("")) {
                        return;
                    } else if (editable.length() >= 3) {
                        searchResults.clear();
                        searchKeyword = editable.toString().toLowerCase();
                        try {
                            for (Mall mall : malls) {
                                if (mall != null) {
                                    if (mall.getCityName().toLowerCase().contains(
                                            searchKeyword) || mall.getCountryName().toLowerCase().contains(
                                            searchKeyword) || mall.getMallName().toLowerCase().contains(searchKeyword)) {
                                        if (!searchResults.contains(mall)) {
                                            searchResults.add(mall);
                                        }
                                    }
                                }
                                // a null mall throws here and ends the search loop
                                if (mall.getMallBrandList() != null) {
                                    for (Mall.MallBrandList mallBrand : mall.getMallBrandList()) {
                                        if (mallBrand.getBrandName().toLowerCase().contains(searchKeyword) || mallBrand.getKeywords().toLowerCase().contains(searchKeyword)) {
                                            if (!searchResults.contains(mall)) {
                                                searchResults.add(mall);
                                            }
                                        }
                                    }
                                }
                                if (mall.getMallStoreList() != null) {
                                    for (Mall.MallStoreList mallStore : mall.getMallStoreList()) {
                                        if (mallStore.getStoreName().toLowerCase().contains(
                                                searchKeyword) || mallStore.getKeywords().toLowerCase().contains(searchKeyword)) {
                                            if (!searchResults.contains(mall)) {
                                                searchResults.add(mall);
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (NullPointerException exception) {
                            if (exception.getMessage() != null) {
                                Logger2.logError(MapsMarkerActivity.class.getSimpleName(), exception.getMessage());
                                FirebaseCrashlytics.getInstance().log(exception.getMessage());
                            }
                            FirebaseCrashlytics.getInstance().recordException(exception);
                        }
                        // With matches, the list replaces the card, the nearby prompt and the
                        // recentre button; a row pick continues in onMallItemClick.
                        if (!searchResults.isEmpty()) {
                            filterRecyclerView.setVisibility(View.VISIBLE);
                            markerDetailsCard.setVisibility(View.GONE);
                            nearByStoreText.setVisibility(View.GONE);
                            recentreButton.setVisibility(View.GONE);
                            setupMallList(searchResults);
                            mallSelected = true;
                        } else {
                            mallSelected = false;
                            if (nearbyMallMarker != null) {
                                nearbyMallMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_red));
                                nearbyMallMarker.setVisible(false);
                                nearbyMallMarker = null;
                            }
                            if (highlightedMarker != null) {
                                highlightedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_red));
                                highlightedMarker.setVisible(false);
                                highlightedMarker = null;
                            }
                            if (selectedMarker != null) {
                                selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_red));
                                selectedMarker = null;
                            }
                            if (mallMarker != null) {
                                mallMarkerSelected = false;
                                mallMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_red));
                                mallMarker = null;
                            }
                            showToast(getString(R.string.no_results));
                            filterRecyclerView.setVisibility(View.GONE);
                            markerDetailsCard.setVisibility(View.GONE);
                            if ((malls != null) && (malls.size() > 1)) {
                                nearByStoreText.setVisibility(View.VISIBLE);
                            }
                            recentreButton.setVisibility(View.VISIBLE);
                            searchResults.clear();
                        }
                    } else {
                        mallSelected = false;
                        if (nearbyMallMarker != null) {
                            nearbyMallMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_red));
                            nearbyMallMarker.setVisible(false);
                            nearbyMallMarker = null;
                        }
                        if (highlightedMarker != null) {
                            highlightedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_red));
                            highlightedMarker.setVisible(false);
                            highlightedMarker = null;
                        }
                        if (selectedMarker != null) {
                            selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_red));
                            selectedMarker = null;
                        }
                        if (mallMarker != null) {
                            mallMarkerSelected = false;
                            mallMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_red));
                            mallMarker = null;
                        }
                        searchResults.clear();
                        markerDetailsCard.setVisibility(View.GONE);
                        filterRecyclerView.setVisibility(View.GONE);
                        if ((malls != null) && (malls.size() > 1)) {
                            nearByStoreText.setVisibility(View.VISIBLE);
                        }
                        recentreButton.setVisibility(View.VISIBLE);
                    }
                }
            });
            brandsTextView = findViewById(R.id.txt_vw_brands);
            brandsTextView.setTypeface(FontUtils.getActionTypeface(this));
            brandsTextView.setOnClickListener(this);
            directionsTextView = findViewById(R.id.txt_vw_directions);
            directionsTextView.setTypeface(FontUtils.getActionTypeface(this));
            directionsTextView.setOnClickListener(this);
            markerDetailsCard = findViewById(R.id.card_view_markerdetails);
            allStoresButton = findViewById(R.id.btn_all_stores);
            allStoresButton.setTypeface(FontUtils.getActionTypeface(this));

            // Coupon, reward, deal and brand-detail flows turn the button into "Close" and search
            // malls; the general flow offers all stores and searches brands.
            if ((fromCoupons) || (fromRewards) || (fromAmazing)) {
                allStoresButton.setText(getString(R.string.close));
                searchEditText.setHint(getString(R.string.search_mall));
            } else if ((source != null) && source.equalsIgnoreCase("brand_detail")) {
                allStoresButton.setText(getString(R.string.close));
                searchEditText.setHint(getString(R.string.search_mall));
            } else {
                allStoresButton.setText(getString(R.string.all_stores));
                searchEditText.setHint(getString(R.string.search_brand));
            }
            allStoresButton.setOnClickListener(this);
            // Loaded last, but before any tap or response can call showCardAnimated, which needs
            // it.
            cardAnimation = AnimationUtils.loadAnimation(this, R.anim.store_detail_anim_1);
        } else {
            Dialog dialog = googleApiAvailability.getErrorDialog(this, playServicesStatus, PLAY_SERVICES_RESOLUTION_REQUEST);
            dialog.show();
        }
        observeConnectivity();
    }

    /**
     * Clearing the static map stops late callbacks from drawing on a destroyed map, and clearing
     * progressEnabled turns the HUD helpers into no-ops.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressEnabled = false;
        if (googleMap != null) {
            googleMap = null;
        }

        // Attaches a no-op listener and disposes the returned handle right away.
        NetworkObserver.attach(
                this,
                MapsMarkerActivity::onConnectivityChanged
        ).dispose();
    }

    /**
     * Keeps the map and sets it up by flow. Brand detail, coupons and rewards only keep it,
     * because plotMallMarkers adds their pins later. The single-marker flow shows one pin from
     * STORE_LOCATION. The default flow adds a pin per mall held so far.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // A null map is taken as missing or outdated Play services, so the user is told and sent
        // home.
        if (googleMap == null) {
            Toast.makeText(this, getString(R.string.update_google_services), Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else {
            if ((source != null) && source.equalsIgnoreCase("brand_detail")) {
                this.googleMap = googleMap;
                brandDetailMap = googleMap;
            } else if (fromCoupons) {
                this.googleMap = googleMap;
            } else if (fromRewards) {
                this.googleMap = googleMap;
            } else if (singleMarkerFlag != null && singleMarkerFlag.equals("YES")) {
                this.googleMap = googleMap;
                // STORE_LOCATION is split at its first comma like the mall locations; the camera
                // goes to four levels below maximum zoom.
                int commaIndex = storeLocation.indexOf(",");
                double latitude = Double.parseDouble(storeLocation.substring(0, commaIndex));
                double longitude = Double.parseDouble(storeLocation.substring(commaIndex + 1, storeLocation.length()));

                LatLng storeLatLng = new LatLng(latitude, longitude);

                singleMarker = googleMap.addMarker(new MarkerOptions()
                        .position(storeLatLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_red)));
                float maxZoom = googleMap.getMaxZoomLevel() - 4;
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), maxZoom));
                googleMap.setOnMarkerClickListener(
                        this::onSingleMarkerClick
                );
            } else {
                this.googleMap = googleMap;
                LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                if ((malls != null) && !malls.isEmpty()) {
                    int size = malls.size();
                    for (int i = 0; i < size; i++) {
                        String storeLocationStr = malls.get(i).getLocataion();
                        int commaIndex = storeLocationStr.indexOf(",");
                        // An unparsable number leaves that mall at 0,0 after the error is logged.
                        double latitude = 0;
                        double longitude = 0;
                        try {
                            latitude = Double.parseDouble(storeLocationStr.substring(0, commaIndex));
                            longitude = Double.parseDouble(storeLocationStr.substring(commaIndex + 1, storeLocationStr.length()));
                        } catch (NumberFormatException exception) {
                            if (exception.getMessage() != null) {
                                Logger2.logError(MapsMarkerActivity.class.getSimpleName(), exception.getMessage());
                                FirebaseCrashlytics.getInstance().log(exception.getMessage());
                            }
                            FirebaseCrashlytics.getInstance().recordException(exception);
                        }
                        // Only the first mall drives the camera: a selection made from the intent
                        // goes to the selected mall, and without a location fix the first mall
                        // becomes the recentre point while the camera goes to the server's
                        // reference coordinate.
                        if (i == 0) {
                            if ((mallFromSelection)) {
                                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(selectedLatitude, selectedLongitude), 11.0f));
                            } else if ((!AppHelper.isLocationEnabled(this)) || (!hasLocationPermission())) {
                                if (!mallFromSelection) {
                                    recentreLatitude = latitude;
                                    recentreLongitude = longitude;
                                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(storeLatitude, storeLongitude), 11.0f));
                                } else {
                                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(defaultLatitude, defaultLongitude), 11.0f));
                                }
                            }
                        }

                        LatLng storeLatLng = new LatLng(latitude, longitude);

                        MarkerOptions options = new MarkerOptions()
                                .position(storeLatLng)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_red));
                        // A one-mall list leaves onMapReady here; showMallDetails adds that pin,
                        // and the my-location dot and tap handler below are not set.
                        if ((malls != null) && (malls.size() == 1)) {
                            return;
                        }
                        // Adds a pin only while fewer markers are stored than malls, so calling
                        // onMapReady again does not duplicate them. Example: three malls add
                        // m0..m2 on the first call, and the second call sees 3 against 3 and adds
                        // none.
                        if ((malls != null) && malls.size() > markersById.size()) {
                            singleMarker = googleMap.addMarker(options);
                            markersById.put(singleMarker.getId(), singleMarker);
                        }
                        // After an intent selection, the pin for markerKey is enlarged once it has
                        // been added in this loop.
                        if (mallFromSelection) {
                            BitmapDrawable bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.map_pin_red);
                            Bitmap markerIcon = bitmapdraw.getBitmap();
                            Bitmap redMarkerIcon = Bitmap.createScaledBitmap(markerIcon, 120, 140, false);
                            if (markersById != null) {
                                mallMarker = markersById.get(markerKey);
                                if (mallMarker != null) {
                                    mallMarker.setIcon(BitmapDescriptorFactory.fromBitmap(redMarkerIcon));
                                }
                            }
                        }
                        boundsBuilder.include(storeLatLng);
                    }
                }
                if (hasLocationPermission()) {
                    googleMap.setMyLocationEnabled(true);
                    googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                }
                // Taps then go to onMallMarkerClick until plotMallMarkers replaces the handler.
                googleMap.setOnMarkerClickListener(
                        this::onMallMarkerClick
                );
            }
        }
    }

    /**
     * Runs after the location permission request. Both grants start the location fetch; a denial
     * shows the denial sheet, possibly the settings dialog, and still loads malls. An empty or
     * one-item result array (e.g. an interrupted request) does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean isLocationCoarse = false;
        boolean isLocationFine = false;
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION_LOCATION:
                if (grantResults.length > 1) {
                    isLocationCoarse = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    isLocationFine = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (isLocationCoarse && isLocationFine) {
                        requestLocationUpdates();
                    } else {
                        // Runtime permissions and rationale flags exist from API 23 on.
                        if (android.os.Build.VERSION.SDK_INT >= 23) {
                            boolean denialPopup = ActivityCompat.shouldShowRequestPermissionRationale(
                                    this, Manifest.permission.ACCESS_COARSE_LOCATION);
                            // No rationale to show means the user ticked "don't ask again" or has
                            // never been asked, so the denial popup counter and the "hide always"
                            // flag are reset.
                            if (!denialPopup) {
                                SharedPrefs.putAuthInt(this, "LOCATION DENIAL POPUP", 0);
                                SharedPrefs.putAuthBoolean(this, "LOCATION DENIAL POPUP HIDE ALWAYS", false);
                            }
                            AppHelper.handleLocationDenialPopup(this, doNotShowCheckBox, bottomSheetBehavior);
                            locationDenied = false;
                            try {
                                // Both denied with no rationale for either means the system dialog
                                // will not appear again, so only the settings dialog can lead to a
                                // grant; a partial grant sets locationDenied.
                                if ((grantResults[0] == PackageManager.PERMISSION_DENIED) &&
                                        (grantResults[1] == PackageManager.PERMISSION_DENIED)) {
                                    if ((!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION))
                                            && (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION))) {
                                        showSettingsDialog();
                                    }
                                } else {
                                    locationDenied = true;
                                }
                            } catch (Exception exception) {
                                if (exception.getMessage() != null) {
                                    Logger2.logError(MapsMarkerActivity.class.getSimpleName(), exception.getMessage());
                                    FirebaseCrashlytics.getInstance().log(exception.getMessage());
                                }
                                FirebaseCrashlytics.getInstance().recordException(exception);
                            }
                            // Malls load with the stored coordinates so the list still shows
                            // without a fix.
                            loadMalls(latitude, longitude);
                        }
                    }
                }
            // The permission case has no break and falls into default, which only breaks.
            default:
                break;
        }
    }

    /**
     * On every start it rebuilds the bottom navigation, clears old search results, refreshes the
     * offline view, and, only when online, goes through location settings, permission and location
     * fetch in that order. An expanded denial sheet is hidden when the screen returns.
     */
    @Override
    protected void onStart() {
        super.onStart();
        showMapFragment();
        searchResults.clear();
        filterRecyclerView.setVisibility(View.INVISIBLE);
        registerNetworkListener();
        updateOfflineView();

        if (!AppUtils.isNetworkConnected(this)) {
            return;
        }
        if (!AppHelper.isLocationEnabled(this)) {
            requestLocationSettings(this);
        } else if (!hasLocationPermission()) {
            requestLocationPermission();
        } else {
            requestLocationUpdates();
        }
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    /**
     * Reuses one toast so repeated messages replace each other; on first use the null field
     * throws, and the catch creates the toast, centred horizontally.
     */
    public void showToast(String msg) {
        try {
            toast.getView().isShown();
            toast.setText(msg);
        } catch (Exception ex) {
            toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        toast.show();
    }

    /**
     * Orders malls by their distance string parsed as a double, nearest first.
     */
    class DistanceComparator implements Comparator<Mall> {

        @Override
        public int compare(Mall left, Mall right) {
            // Example: "0.8" and "1.5" compare negative, so the 0.8 mall comes first. If either
            // distance is null, -1 is returned, and a non-numeric distance throws
            // NumberFormatException out of the sort.
            if (left.getDistance() != null && right.getDistance() != null) {
                return Double.compare(Double.parseDouble(left.getDistance()),
                        Double.parseDouble(right.getDistance()));
            } else {
                return -1;
            }
        }
    }

    /**
     * Builds the permission dialog only while the activity is not finishing; its buttons return to
     * onPositiveClick and onNegativeClick, and construction errors are logged.
     */
    public void showSettingsDialog() {
        try {
            if (!this.isFinishing()) {
                permissionDialog = new CustomDialog.CustomDialogBuilder(this)
                        .setTitle(getString(R.string.app_name))
                        .setMessage(getString(R.string.location_permission_txt))
                        .setHasButtons(true)
                        .setCancelable(false)
                        .setClickListener(this)
                        .setNegativeText(getString(R.string.not_now))
                        .setPositiveText(getString(R.string.settings))
                        .build();
            }
        } catch (Exception exception) {
            if (exception.getMessage() != null) {
                Logger2.logError(MapsMarkerActivity.class.getSimpleName(), exception.getMessage());
                FirebaseCrashlytics.getInstance().log(exception.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * Empty connectivity callback, used only for the attach-and-dispose call in onDestroy.
     */
    private static void onConnectivityChanged(boolean isConnected) {
    }

}
