/*
 * Shows stores on a map, with a bottom-sheet list and a search header, and forwards the fragment's
 * lifecycle calls to the map view. onCreateView builds the binding and view model and starts
 * observing its state. onViewCreated starts the map and reads the saved location, retrying every
 * three seconds until one exists. When the map is ready, the camera moves to that location and the
 * view model is asked for stores; an ALL_STORE result places markers and fills the list and the
 * search view. Tapping a marker opens a menu fragment for the matching store. The binding is kept
 * across view recreation, so the setup in onViewCreated runs only on the first inflation.
 */
package app.storemap;

import com.lanvilor.clubapparel.R;

import android.Manifest;
import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import logging.Logger2;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.others.HideBottomNavigation;
import com.tt.reciproci.home.presentation.view.HomeActivity;
import com.tt.reciproci.order.menu.data.model.LocationModel;
import com.tt.reciproci.order.menu.presentation.view.others.OnBottomReachedListener;
import com.tt.reciproci.order.stores.data.datasource.remote.StoreRemoteApi;
import com.tt.reciproci.order.stores.data.model.Store;
import com.tt.reciproci.order.stores.presentation.view.adapter.PersistentSearchView;
import com.tt.reciproci.order.stores.presentation.view.adapter.StoreRecyclerAdapter;
import com.tt.util.searchview.AnimUtil;

import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.Constants;

import app.databinding2.MapFragmentBinding;

import app.menu.presentation.MenuFragment2;


import app.di.ApiResult;

import app.util3.StoreDetailViewModel;
import app.util3.ViewModelFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Serves as the map-ready callback, the marker-click listener, the bottom-sheet listener, the
 * search-touch listener and the permission callback for the host activity, all on this one
 * instance.
 */
public class AllStoreMapFragment extends Fragment implements OnMapReadyCallback, OnBottomReachedListener, HomeActivity.permissionResults, PersistentSearchView.SearchTouchListner, GoogleMap.OnMarkerClickListener
{
    @Inject
    StoreRemoteApi storeRemoteApi;
    /**
     * Chosen by the qualifier and used in onCreateView to build the StoreDetailViewModel, so
     * injection must happen before that lookup.
     */
    @Inject
    @Named("AllStoreFragment")
    ViewModelFactory viewModelFactory;
    private StoreDetailViewModel viewModel;
    private MapFragmentBinding binding;
    private GoogleMap googleMap;
    /**
     * Last saved location, filled by moveToUserLocation; onMapReady and animateToLocation treat
     * null or -1 in either coordinate as no location.
     */
    private Double latitude, longitude;
    String tag = "AllStoreFragment";

    BottomSheetBehavior bottomSheet;
    private StoreRecyclerAdapter storeAdapter;
    /**
     * Set when onCreateView hands back a kept binding, telling onViewCreated to skip the one-time
     * map, bottom sheet and search setup.
     */
    private boolean bindingReused;
    private int source;
    HideBottomNavigation hideBottomNavigation;
    /**
     * Set only by showStores from a non-empty result; onMarkerClick searches this list to find the
     * tapped store.
     */
    List<Store> stores;
    /**
     * Each new marker overwrites this field, so it holds only the last one added.
     */
    private Marker marker;

    private KProgressHUD progressHud;

    // whether the progress HUD may still be shown or dismissed
    private boolean isHudEnabled;

    /**
     * Schedules locationRetry; moveToUserLocation clears it before rescheduling and onDestroy
     * clears it, so at most one retry is pending at a time.
     */
    private final Handler locationRetryHandler = new Handler();
    private final Runnable locationRetry = this::moveToUserLocation;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        HomeActivity.setBackAction(4);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The fragment can outlive its view, so a second onCreateView returns the kept root and
        // reuses the live map and listeners instead of inflating again.
        if (binding != null)
        {
            bindingReused = true;
            return binding.getRoot();
        }
        hideBottomNavigation = (HideBottomNavigation) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pickup_layout, container, false);
        // Must come before the next line, because viewModelFactory is one of the fields this call
        // fills.
        ReciprociApp.getInstance().getApiComponent().inject(this);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(StoreDetailViewModel.class);

        // Lets layout expressions bound to the view model's LiveData refresh with this fragment's
        // lifecycle.
        binding.setLifecycleOwner(this);
        binding.setMapState(viewModel);

        // Registered before any load is requested, so the first state the view model posts reaches
        // handleResponse.
        observeViewModel();

        // setup hud

        if (getActivity() != null)
        {
            // Enabled here and disabled in onDestroy; showProgress and dismissProgress act only
            // while this is true.
            isHudEnabled = true;
            progressHud = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setWindowColor(getResources().getColor(R.color.colorPrimary))
                    .setAnimationSpeed(2)
                    .setCancellable(false);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy()
    {
        // MapView needs each lifecycle call forwarded from its host; the null check covers a
        // destroy without an inflated binding.
        if (binding != null)
            binding.mapView.onDestroy();
        // Keeps a pending retry from moving the camera or loading stores after destruction.
        locationRetryHandler.removeCallbacks(locationRetry);
        isHudEnabled = false;
        super.onDestroy();
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
        if (binding != null)
            binding.mapView.onLowMemory();
    }

    @Override
    public void onMapReady(GoogleMap googleMap)
    {
        this.googleMap = googleMap;

        UiSettings settings = this.googleMap.getUiSettings();

        settings.setMapToolbarEnabled(true);
        settings.setZoomControlsEnabled(true);
        settings.setRotateGesturesEnabled(false);

        LatLng ny = new LatLng(40.7143528, -74.0059731);

        // Moves the camera only if moveToUserLocation has already read a location; if it has not,
        // moveToUserLocation moves the camera itself once googleMap is set. For example, a saved
        // location of 25.2, 55.3 centres the map there at zoom 11.
        if (latitude != null && latitude != -1 && longitude != null && longitude != -1)
        {
            viewModel.setVisibility(View.VISIBLE);
            LatLng latLng = new LatLng(latitude, longitude);
            CameraPosition.Builder camBuilder = CameraPosition.builder();
            camBuilder.target(latLng);
            camBuilder.zoom(11);
            CameraPosition cam = camBuilder.build();
            // This is the maximum zoom available.
            float zoom = this.googleMap.getMaxZoomLevel();
            // Setting the view of google map
            this.googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cam));

            //Checking location permission
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            {
                // Either fine or coarse permission is enough for the my-location layer; it is
                // turned off only when both are missing.
                this.googleMap.setMyLocationEnabled(false);
            } else
            {
                this.googleMap.setMyLocationEnabled(true);
            }

            // The built-in button stays hidden because the layout's myLocationButton calls
            // animateToLocation instead.
            this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        }
        // The adapter is created only here, once the map exists, and showStores later fills it.
        setupRecyclerView();
        // moveToUserLocation also requests a load when it finds the map ready, so stores can be
        // requested from either path; the results arrive through handleResponse.
        viewModel.loadCurrentStore();
    }

    @Override
    public boolean onMarkerClick(Marker clickedMarker)
    {
        // Check network
        if (!AppUtils.hasActiveNetwork(ReciprociApp.getAppContext())) return false;

        // Compares the tapped marker with each store's parsed coordinates by exact equality;
        // markers are built from the same parsed strings, so the first store at that position is
        // chosen.
        for (Store store : stores)
        {
            LatLng position;
            try
            {
                // Coordinates are text, so a null or malformed value throws here and that store is
                // skipped.
                position = new LatLng(Double.parseDouble(store.getLatitude()), Double.parseDouble(store.getLongitude()));
            } catch (Exception e)
            {
                // stores without valid coordinates cannot match a marker
                continue;
            }
            if (clickedMarker.getPosition().equals(position))
            {
                // The store is marked for pickup and given a source value before it is passed as a
                // parcel to the menu.
                store.setDeliveryPickupStatus("PICKUP");
                store.setSource(108);
                Fragment fragment = new MenuFragment2();
                Bundle bundle = new Bundle();
                bundle.putBoolean("MENU_FRAGMENT_UI", false);
                bundle.putParcelable("store_data", store);
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = ((AppCompatActivity) getActivity()).getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Replacing the container and adding to the back stack lets Back return here,
                // where the kept binding restores the map without rebuilding it.
                transaction.setReorderingAllowed(true).replace(R.id.fragment_container, fragment, MenuFragment2.class.getSimpleName()).addToBackStack(null).commit();

                // Returns false even on a match, so the map's default marker handling still runs.
                return false;
            }
        }

        // Return false to indicate that we have not consumed the event and that we wish
        // for the default behavior to occur (which is for the camera to move such that the
        // marker is centered and for the marker's info window to open, if it has one).
        return false;
    }

    @Override
    public void onPause()
    {
        if (binding != null)
            binding.mapView.onPause();

        super.onPause();

        // Closes any keyboard left open by the search field when the screen is left.
        hideKeyboard();
    }

    @Override
    @SuppressLint(
    {"WrongConstant", "MissingPermission"})
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only this request code is handled; on a grant it dials the number taken from the
        // adapter's getSelectedFilter.
        if (requestCode == 363)
        {
            // Call permission granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                String phoneNumber = storeAdapter.getSelectedFilter();

                // A missing or empty number ends without a call.
                if (phoneNumber != null && !TextUtils.isEmpty(phoneNumber))
                {
                    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));

                    // ACTION_CALL needs CALL_PHONE at the moment of the call, so the permission is
                    // checked directly again rather than read from grantResults.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                    {
                        return;
                    }
                    getActivity().startActivity(callIntent);
                }
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // hideBottomNavigation was set during the first onCreateView and persists when the binding
        // is reused.
        hideBottomNavigation.hide();
        binding.mapView.onResume();

        // For an Arabic device language, the back arrow is turned 180 degrees to point the other
        // way.
        if (AppUtils.getDeviceLanguage().equalsIgnoreCase("ar"))
        {
            binding.backButton.setRotation(180);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Reuses a bundle already stored under this key, or creates and stores one, so the map
        // view writes its state where onViewCreated reads it back.
        Bundle mapViewBundle = outState.getBundle("MapViewBundleKey");
        if (mapViewBundle == null)
        {
            mapViewBundle = new Bundle();
            outState.putBundle("MapViewBundleKey", mapViewBundle);
        }
        if (binding != null && binding.mapView != null)
            binding.mapView.onSaveInstanceState(mapViewBundle);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        if (binding != null)
            binding.mapView.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        if (binding != null)
            binding.mapView.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        ((HomeActivity) getActivity()).setPermissionCallback(this);

        ((HomeActivity) getActivity()).handleGpsRequest(783);
        HomeActivity.setNavAction(4);
        // One-time setup, skipped when onCreateView returned a kept binding whose map and
        // listeners already exist.
        if (!bindingReused)
        {
            // Runs before the map exists, so it only records the saved location or schedules a
            // retry; the camera moves later in onMapReady.
            moveToUserLocation();

            Bundle mapViewBundle = null;
            if (savedInstanceState != null)
            {
                mapViewBundle = savedInstanceState.getBundle("MapViewBundleKey");
            }
            // MapView.onCreate must precede getMapAsync; onMapReady is called once the map has
            // loaded.
            binding.mapView.onCreate(mapViewBundle);
            binding.mapView.getMapAsync(this);

            // Creates bottomSheet, which onBottomSheetChanged and setBottomSheetPeek depend on.
            setupBottomSheet();

            binding.backButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    navigateToBack();
                }
            });
            binding.myLocationButton.setOnClickListener(this::animateToLocation);
            setupSearchView();
        }
        // Runs on every view creation, reused or not, and passes the source argument to the host
        // activity; getInt gives 0 if the key is absent.
        if (getArguments() != null)
        {
            source = getArguments().getInt(Constants.FRAGMENT_MORE);
            ((HomeActivity) getActivity()).setPendingSource(source);
        }
    }

    private void setupSearchView()
    {
        binding.headerBinding.searchView.setTouchSearchListener(this);
        binding.headerBinding.searchView.initSearch();
        setupMapClickListener();
        // The search view starts with an empty list; showStores replaces it once stores load.
        bindStores(Collections.emptyList());
        binding.headerBinding.searchView.setSearchListener(new PersistentSearchView.SearchListener()
        {
            @Override
            public void onSearchExit()
            {
                // Hides the search header on exit if it is showing.
                if (binding.headerBinding.searchHeader.getVisibility() == View.VISIBLE)
                    binding.headerBinding.searchHeader.setVisibility(View.GONE);

            }

            @Override
            public void onSearchTermChanged(String query)
            {
            }

            @Override
            public void onSearchEditOpened()
            {
                // The overlay is made visible first and then faded in over 300 ms.
                binding.headerBinding.overlay.setVisibility(View.VISIBLE);
                binding.headerBinding.overlay.animate()
                        .alpha(1f)
                        .setDuration(300L)
                        .setListener(new AnimUtil.SimpleAnimatorListener())
                        .start();
            }

            @Override
            public void onSearch(String query)
            {
            }

            @Override
            public boolean onSearchEditBackPressed()
            {
                return false;
            }

            @Override
            public void onSearchEditClosed()
            {
                // Visibility switches to GONE only when the fade ends, so the fade-out stays on
                // screen for its full 300 ms.
                binding.headerBinding.overlay.animate()
                        .alpha(0f)
                        .setDuration(300L)
                        .setListener(new AnimUtil.SimpleAnimatorListener()
                        {
                            @Override
                            public void onAnimationEnd(Animator animation)
                            {
                                super.onAnimationEnd(animation);
                                binding.headerBinding.overlay.setVisibility(View.GONE);
                            }
                        })
                        .start();
            }
        });

        // Called after all listeners are attached.
        binding.headerBinding.searchView.finishSetup();

    }

    private void bindStores(List<Store> stores)
    {
        // A null list is ignored; an empty list is still passed on, which is how the search view
        // starts empty.
        if (stores != null)
            this.binding.headerBinding.searchView.setStores(stores, this);
    }

    @Override
    public void onBottomSheetChanged(boolean isSliding)
    {
        // While sliding, the peek height drops to 0 and the sheet is forced to collapse. Otherwise
        // the peek returns to 220 through AppUtils.dpToPx and the state is left as is.
        if (bottomSheet != null && isSliding)
        {
            setBottomSheetPeek(0, BottomSheetBehavior.STATE_COLLAPSED, true);
        } else
        {
            setBottomSheetPeek(220, BottomSheetBehavior.STATE_EXPANDED, false);
        }
    }

    /**
     * Storage and camera results do not affect this screen.
     */
    @Override
    public void onStorageResult(boolean isGranted)
    {

    }

    @Override
    public void onCameraResult(boolean isGranted)
    {

    }

    /**
     * A granted location permission repeats the lookup at once instead of waiting for the next
     * retry.
     */
    @Override
    public void onLocationResult(boolean isGranted)
    {
        // render user location on map after grant
        if (isGranted)
            moveToUserLocation();
    }

    /**
     * Supplies the empty starting list for the adapter, which showStores later fills.
     */
    public List<Store> createStoreList()
    {
        return new ArrayList<>();
    }

    @SuppressLint("MissingPermission")
    public void moveToUserLocation()
    {
        // Clears any pending retry first, so repeated calls leave at most one scheduled.
        locationRetryHandler.removeCallbacks(locationRetry);
        LocationModel locationModel = AppUtils2.getSavedLocation();
        // A saved location counts as present when its latitude text is non-empty; both strings are
        // then parsed with Double.valueOf.
        if (locationModel != null && locationModel.getLatitude() != null && !locationModel.getLatitude().isEmpty())
        {
            latitude = Double.valueOf(locationModel.getLatitude());
            longitude = Double.valueOf(locationModel.getLongitude());

            // Without a map, only the coordinates are stored, for onMapReady to use.
            if (googleMap != null)
            {
                googleMap.setMyLocationEnabled(ContextCompat.checkSelfPermission(ReciprociApp.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(ReciprociApp.getAppContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
                googleMap.getUiSettings().setMyLocationButtonEnabled(false);

                LatLng latLng = new LatLng(latitude, longitude);
                CameraPosition.Builder camBuilder = CameraPosition.builder();
                camBuilder.target(latLng);
                // Zoom 11 matches onMapReady's first camera; animateToLocation zooms closer, to
                // 18.
                camBuilder.zoom(11);
                CameraPosition cam = camBuilder.build();
                // Setting the view of google map
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cam));
                viewModel.setVisibility(View.VISIBLE);

                viewModel.loadCurrentStore();
            }
        } else
        {
            // no saved location yet, try again later
            locationRetryHandler.postDelayed(locationRetry, 3000);
        }

    }

    private void setupMapClickListener()
    {
        // Attaching a listener makes the overlay clickable, so taps on it are consumed instead of
        // reaching the views beneath.
        binding.headerBinding.overlay.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

            }
        });
    }

    private void animateToLocation(View view)
    {

        // Uses the same null and -1 checks as onMapReady; with no location or map, the button does
        // nothing.
        if (googleMap != null && latitude != null && latitude != -1 && longitude != null && longitude != -1)
        {
            googleMap.animateCamera
                    (
                            CameraUpdateFactory.newLatLngZoom
                                    (
                                            new LatLng(latitude, longitude), 18
                                    )
                    );
        }
    }

    private void setupRecyclerView()
    {
        // The adapter starts empty and receives this fragment as its first argument; showStores
        // fills it later.
        storeAdapter = new StoreRecyclerAdapter(this, createStoreList(), null);
        // The recycler is found by id from the root view of the bottom sheet.
        View view = binding.bottomSheet.getRootView();
        RecyclerView recyclerView = view.findViewById(R.id.nearbyRecycler);
        recyclerView.setAdapter(storeAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    public void navigateToBack()
    {
        getFragmentManager().popBackStack();
    }

    private void observeViewModel()
    {
        // observeForever delivers every state whatever the fragment's lifecycle state, so
        // handleResponse also runs while the fragment is stopped.
        viewModel.getState().observeForever(this::handleResponse);
    }

    private void handleResponse(ApiResult state)
    {
        Logger2.log(tag, "observeResponse");
        switch (state.status)
        {
            case ALL_STORE:
                Logger2.log(tag + " 1", "observeResponse");

                // Ends loading, shows the sheet, then draws the stores; any exception from the
                // cast or from drawing is ignored, leaving the sheet visible without new stores.
                setLoadingState(View.GONE);
                viewModel.bottomSheetState.setValue(View.VISIBLE);
                try
                {
                    showStores((List<Store>) state.data);
                } catch (Exception ignored)
                {
                }
                break;
            case SNACK_BAR:
                Logger2.log(tag + " 2", "observeResponse");

                setLoadingState(View.GONE);
                // For this status, data carries the message text.
                AppUtils.showSnackbarMessage(binding.coordinatorLayout, (String) state.data);

                break;
            case SHOW_PROGRESS:
                Logger2.log(tag + " 3", "observeResponse");

                // The sheet hides while the HUD shows, and the next ALL_STORE result makes it
                // visible again; other statuses are ignored by the switch.
                viewModel.bottomSheetState.setValue(View.GONE);
                setLoadingState(View.VISIBLE);

                break;
        }
    }

    private void setLoadingState(int state)
    {
        // Any value other than VISIBLE dismisses the HUD; the same value is then published to
        // countData for the layout.
        if (state == View.VISIBLE)
            showProgress();
        else
            dismissProgress();
        viewModel.countData.setValue(state);
    }

    private void setupBottomSheet()
    {
        binding.bottomSheet.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.below_home_done_btn));
        bottomSheet = BottomSheetBehavior.from(binding.bottomSheet);
        // Starts with a peek of 220 and leaves the state alone, since isDragged is false.
        setBottomSheetPeek(220, BottomSheetBehavior.STATE_EXPANDED, false);
    }

    private void setBottomSheetPeek(int pixelSize, int state, boolean isDragged)
    {
        // The peek height is always updated, but the state changes only when isDragged is true,
        // which onBottomSheetChanged passes only while sliding.
        bottomSheet.setPeekHeight((int) AppUtils.dpToPx(pixelSize, getActivity()));
        if (isDragged)
            bottomSheet.setState(state);
    }

    private void hideKeyboard()
    {
        try
        {
            // Any exception, such as no focused view, is caught, so a missing focus leaves the
            // keyboard as it is.
            InputMethodManager imm = (InputMethodManager) ReciprociApp.getAppContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ignored)
        {
        }
    }

    private void showStores(List<Store> storeList)
    {
        // A null or empty result changes nothing, so the earlier markers, list and stores stay.
        if (storeList != null && !storeList.isEmpty())
        {
            // Markers are placed before stores is replaced; the new list then feeds the search
            // view and the adapter.
            addStoreMarkers(storeList);
            this.stores = storeList;
            bindStores(storeList);
            storeAdapter.updateStores(storeList, null);
        }
    }

    private void addStoreMarkers(List<Store> storeList)
    {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Store store : storeList)
        {

            // Stores with null or empty coordinates get no marker; text that fails to parse falls
            // back to 0, 0 and still gets one.
            if (store.getLongitude() != null && store.getLatitude() != null && !store.getLatitude().isEmpty() && !store.getLongitude().isEmpty())
            {
                double storeLatitude;
                double storeLongitude;

                try
                {
                    storeLatitude = Double.parseDouble(store.getLatitude());
                    storeLongitude = Double.parseDouble(store.getLongitude());
                } catch (Exception e)
                {
                    storeLatitude = 0d;
                    storeLongitude = 0d;
                }

                LatLng latLng = new LatLng(storeLatitude, storeLongitude);
                builder.include(latLng);

                if (getActivity() != null)
                {
                    Resources resources = getActivity().getResources();
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) resources.getDrawable(R.drawable.store_marker);

                    Bitmap bitmap = bitmapDrawable.getBitmap();

                    // Each store decodes the marker drawable and scales it to 120 by 140.
                    int height = 140;
                    int width = 120;

                    Bitmap scaledImage = Bitmap.createScaledBitmap(bitmap, width, height, false);

                    if (scaledImage != null && googleMap != null)
                    {
                        //Create the marker
                        marker = googleMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(scaledImage)));
                        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.store_marker));
                        // Set again for every marker; each call registers the same listener, this
                        // fragment's onMarkerClick.
                        googleMap.setOnMarkerClickListener(this::onMarkerClick);
                    }
                }
            }
        }

    }

    private void dismissProgress()
    {
        try
        {
            // isHudEnabled turns false in onDestroy, so a state that arrives after destruction
            // leaves the HUD alone; exceptions here are ignored.
            if (progressHud.isShowing() && isHudEnabled)
                progressHud.dismiss();
        } catch (Exception ignored)
        {

        }
    }

    private void showProgress()
    {
        try
        {
            // Shows the HUD only if it is not already up and the HUD is still enabled.
            if (!progressHud.isShowing() && isHudEnabled)
                progressHud.show();
        } catch (Exception ignored)
        {

        }
    }
}
