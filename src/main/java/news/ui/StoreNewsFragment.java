/*
 * Shows a list of new stores for the user's city and country. On start and on every resume it
 * checks connectivity and then picks a source for the place. If location is usable, it connects a
 * Google API client and takes the last known fix, or a single live update when there is none. That
 * fix is reverse-geocoded into city and country before the request. Otherwise it uses the city and
 * country saved in shared preferences. The JSON string response is parsed with Gson into a
 * RecyclerView, or the error layout is shown, and each connectivity change re-runs the same
 * refresh 600 ms later.
 */
package news.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.news.model.NewStore;
import com.lanvilor.clubapparel.news.model.NewStoreModel;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import app.util2.AppUtils;
import app.util2.AppHelper;
import app.util2.SessionErrorHandler;

import app.common.SharedPrefs;

import analytics.AnalyticsTracker;
import analytics.ServiceErrorLogger;

import logging.Logger2;

import network.retrofit.RetrofitProvider;

import app.ui.adapters.StoreListAdapter;

import base.BaseActivity;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own connection callback and fused-location listener, so the same instance
 * passed to requestLocationUpdates is the one removed in stopLocationUpdates.
 */
public class StoreNewsFragment extends Fragment implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    GoogleApiClient googleApiClient;
    FusedLocationProviderClient locationClient;
    private KProgressHUD progressHud;
    /**
     * Replaced by the list from each successful response and handed straight to a new adapter.
     */
    private ArrayList<NewStore> newStores;
    private APIInterface apiInterface;
    private RecyclerView recyclerView;
    private LinearLayout errorLayout;
    /**
     * True from onCreateView until onDetach; both progress helpers check it so the HUD is not
     * shown or dismissed once the fragment has left its activity.
     */
    private boolean isAttached;
    /**
     * Set either by resolveAddress or from shared preferences in refreshData; loadStoreNews reads
     * whatever value is current when it runs.
     */
    private String city;
    private String country;
    private RelativeLayout offlineLayout;
    private LinearLayout contentLayout;

    private void registerNetworkReceiver() {
        // The flag is passed along, but onNetworkChanged decides from a fresh connectivity check
        // made after a delay.
        NetworkInfoBroadCast.setConnectivityListener(isConnected -> onNetworkChanged(isConnected));
    }

    /**
     * Does nothing when offline. Otherwise sends country and city through filterArabic, the
     * upper-cased language code, the host's session flag, the stored device id and auth token, and
     * the app version name. The host activity must be a BaseActivity or the cast throws.
     */
    private void loadStoreNews() {
        if (AppUtils.isNetworkConnected(getActivity())) {
            String authToken = SharedPrefs.getAuthString(getActivity(), "AUTH_TOKEN");
            apiInterface.getStoreUpdates(AppUtils.filterArabic(country),
                    AppUtils.filterArabic(city),
                    AppHelper.getLanguageCode().toUpperCase(),
                    ((BaseActivity) getActivity()).getSessionFlag(false),
                    SharedPrefs.getAuthString(getActivity(), "DEVICE_ID"),
                    authToken,
                    AppUtils.getAppVersionName(getActivity())).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Both callbacks dismiss the HUD first, whatever the outcome of the request.
                    hideProgress();
                    SessionErrorHandler.INSTANCE.handleNetworkError(getActivity(), t);
                    ServiceErrorLogger.logServiceFailure(getActivity(), t, "/cans/tt/rest/api/sec/v4/NewStores.json");

                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    hideProgress();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            Gson gson = new Gson();
                            // The call is typed as String, so the body is raw JSON text that Gson
                            // maps onto the model through this captured type.
                            Type storeModelType = new TypeToken<NewStoreModel>() {
                            }.getType();
                            NewStoreModel newStoreModel = gson.fromJson(response.body(), storeModelType);

                            newStores = (ArrayList<NewStore>) newStoreModel.getNewStores();
                            // An empty list falls through to the error layout rather than leaving
                            // an empty RecyclerView.
                            if (!newStores.isEmpty()) {
                                recyclerView.setVisibility(View.VISIBLE);
                                // Each successful load sets a fresh layout manager and adapter,
                                // replacing the previous list.
                                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                                recyclerView.setAdapter(new StoreListAdapter(getActivity(), newStores));
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                errorLayout.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // A 200 response with no body is treated like an empty list.
                            recyclerView.setVisibility(View.GONE);
                            errorLayout.setVisibility(View.VISIBLE);
                        }

                    } else {
                        recyclerView.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                    }
                    // Runs for every response, 200 included, so the session handler sees each
                    // status code along with the endpoint path.
                    SessionErrorHandler.INSTANCE.handleHttpError(getActivity(), response.code(), response, "/cans/tt/rest/api/sec/v4/NewStores.json");
                }
            });
        }
    }

    private void hideProgress() {
        try {
            // Any exception from the HUD, for example when its activity is gone, is logged rather
            // than rethrown.
            if (progressHud.isShowing() && isAttached) {
                progressHud.dismiss();
            }
        } catch (Exception e) {
            Logger2.log(StoreNewsFragment.class, e.getMessage());
        }

    }

    private void onNetworkChanged(boolean isConnected) {
        // The 600 ms delay lets connectivity settle before refreshData checks it again on the
        // calling thread's looper.
        new Handler().postDelayed(() -> refreshData(), 600);
    }

    /**
     * With a fix, the city and country are resolved, the store request is sent, and updates stop
     * with the client disconnected. With null, which means no cached fix, it asks for live updates
     * and onLocationChanged finishes the job.
     */
    private void onLocationReceived(Location location) {
        if (location != null) {
            resolveAddress(location);
            loadStoreNews();
            stopLocationUpdates();
        } else {
            requestLocation();
        }
    }


    /**
     * Offline shows only the offline layout. Online with location services on, both permissions
     * granted and a built client, it connects and onConnected drives the load. In every other
     * online case it falls back to the saved CITY and COUNTRY.
     */
    private void refreshData() {
        if (!AppUtils.isNetworkConnected(getActivity())) {
            offlineLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            offlineLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            if (AppHelper.isLocationEnabled(getActivity()) && hasLocationPermission()) {
                // The client exists only once onCreateView has built it.
                if (googleApiClient != null) {
                    // the store list is loaded from onConnected once the location is known
                    googleApiClient.connect();
                    return;
                }
            }
            // These saved values are also what the request uses when location is off or permission
            // is missing.
            city = SharedPrefs.getAuthString(getActivity(), "CITY");
            country = SharedPrefs.getAuthString(getActivity(), "COUNTRY");
            loadStoreNews();
        }
    }

    /**
     * Asks the Geocoder for one result. City and country change only when that result has a
     * non-empty locality or country name, so earlier values otherwise stay. An IOException is
     * logged and leaves both unchanged.
     */
    private void resolveAddress(Location location) {
        Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (!addresses.isEmpty()) {
                Address fetchedAddress = addresses.get(0);

                if (fetchedAddress.getLocality() != null && !fetchedAddress.getLocality().isEmpty()) {
                    city = fetchedAddress.getLocality();
                }
                if (fetchedAddress.getCountryName() != null && !fetchedAddress.getCountryName().isEmpty()) {
                    country = fetchedAddress.getCountryName();
                }
            }
        } catch (IOException e) {
            Log.d("StoreNewsFragment", e.getMessage());
        }
    }

    private void showProgress() {
        try {
            if (!progressHud.isShowing() && isAttached) {
                progressHud.show();
            }
        } catch (Exception e) {
            Logger2.log(StoreNewsFragment.class, e.getMessage());
        }

    }

    /**
     * True only when both coarse and fine are granted; with coarse alone it returns false, and
     * refreshData uses the saved city.
     */
    public boolean hasLocationPermission() {
        int coarseState = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
        int fineState = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        return (coarseState == PackageManager.PERMISSION_GRANTED) && (fineState == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Runs after connect succeeds. It shows the HUD, then asks the fused client for the last known
     * location, with the success listener scoped to the activity.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        showProgress();

        locationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        locationClient.getLastLocation().addOnSuccessListener(getActivity(), location -> onLocationReceived(location));

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

        Log.d("StoreNewsFragment", "onConnectionFailed");
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d("StoreNewsFragment", "onConnectionSuspended");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the XML root's layout params are not resolved against the
        // container.
        View rootView = inflater.inflate(R.layout.store_news_fragment, null);
        AnalyticsTracker.INSTANCE.logScreenByCode(getActivity(), "New Store Launch screen", (byte) 32);
        isAttached = true;
        // The user cannot cancel the HUD; only hideProgress dismisses it.
        progressHud = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(getResources().getColor(R.color.colorAccent))
                .setAnimationSpeed(2)
                .setCancellable(false);
        apiInterface = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
        recyclerView = rootView.findViewById(R.id.recycler_store_news);
        errorLayout = rootView.findViewById(R.id.linearLayoutStoreError);
        offlineLayout = rootView.findViewById(R.id.rl_offline_data_empty);
        contentLayout = rootView.findViewById(R.id.lin_lay_store_news);

        // Built here but connected only from refreshData, and onConnected then starts the location
        // lookup.
        googleApiClient = new GoogleApiClient.Builder(getActivity())
                .addApi(LocationServices.API)
                .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                .addOnConnectionFailedListener(this)
                .build();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases location updates and the client connection if it is still connected.
        stopLocationUpdates();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        isAttached = false;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            resolveAddress(location);
        }
        loadStoreNews();
        stopLocationUpdates();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart and onResume both call refreshData, so a normal start goes through it twice.
        refreshData();
    }

    @Override
    public void onStart() {
        super.onStart();
        registerNetworkReceiver();
        refreshData();
    }

    @SuppressLint({"RestrictedApi", "MissingPermission"})
    protected void requestLocation() {
        if (AppHelper.isLocationEnabled(getActivity())) {
            LocationRequest request = new LocationRequest();
            request.setPriority(100);
            request.setInterval(15000L);
            request.setFastestInterval(5000L);
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, request, this);
        } else {
            loadStoreNews();
        }
    }

    public void stopLocationUpdates() {
        // The isConnected guard turns repeat calls, or calls when never connected, into no-ops.
        // googleApiClient must already be built.
        if (googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            googleApiClient.disconnect();
        }
    }
}
