/*
 * Shows a map with a fixed center and an address form, so the user can pick a new delivery address
 * or edit an existing one and have the form filled from the map center. Each time the camera
 * stops, resolveAddressAtCenter geocodes the center locally. If that fails, it starts a network
 * lookup through AddressLookupCallback, which writes into the same viewModel and binding. The
 * start position comes from the passed address, or from a saved location that fetchCurrentLocation
 * polls for every three seconds. FindLocationActivity results (request code 666) replace the
 * address, the view model reports save outcomes through update, and the fragment's lifecycle
 * callbacks are forwarded to the MapView.
 */
package address.view;

import com.lanvilor.clubapparel.R;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.tt.reciproci.address.data.datamodel.DeliveryAddressModel;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.alertdialog.SingleButtonConfirmationDialog;
import com.tt.reciproci.core.util.others.HideBottomNavigation;
import com.tt.reciproci.home.presentation.view.HomeActivity;
import com.tt.reciproci.order.core.OrderUseCase;
import com.tt.reciproci.order.menu.data.model.LocationModel;
import com.tt.reciproci.order.menu.presentation.view.activity.FindLocationActivity;

import app.address.AddressFormViewModel;
import app.analytics.AnalyticsLogger;
import app.databinding2.AddAddressFragmentBinding;
import app.util.AppEvent;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.Constants;
import app.util.EventWrapper;
import app.util.PrefsManager;

import java.util.Observable;
import java.util.Observer;

/**
 * Acts on three kinds of callback: form view model events (Observer), map readiness
 * (OnMapReadyCallback) and HomeActivity permission results. Of the permission results, only the
 * location one does anything.
 */
public class AddressMapFragment extends Fragment implements Observer, OnMapReadyCallback, HomeActivity.permissionResults {

    /**
     * Filled from the location_result extra returned by FindLocationActivity, and cleared when
     * local geocoding succeeds.
     */
    String locationResult;
    HideBottomNavigation bottomNavigation;
    /**
     * Package-private so AddressLookupCallback can write network results into the form.
     */
    AddressFormViewModel viewModel;
    AddAddressFragmentBinding binding;
    /**
     * True when onCreateView finds a binding from an earlier view. onViewCreated then skips the
     * one-time map and listener setup.
     */
    private boolean isViewRecreated;
    /**
     * Root height, recorded once after the first layout pass.
     */
    private int mapHeight;
    /**
     * Taken from the saved location. Both null and -1.0 count as "no position" wherever these are
     * checked.
     */
    private Double initialLatitude, initialLongitude;
    private GoogleMap map;                             // Google map ref
    /**
     * The last camera center, or the saved location once it is loaded.
     */
    private LatLng selectedLatLng;      // Drag Ended Lat Lng
    /**
     * The CLICK_FROM argument. "RootView" opens the form read-only and turns off map scrolling.
     */
    private String clickSource = "";
    private DeliveryAddressModel deliveryAddress;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Comma-joined description of the passed address. It is compared with the cached
     * "saved_location" to decide whether a successful save also refreshes that cache.
     */
    private String savedAddressKey = "";
    /**
     * Created without a looper argument, so it posts to the looper of the thread that builds the
     * fragment.
     */
    private final Handler locationPollHandler = new Handler();
    /**
     * Kept as one instance so removeCallbacks can cancel a queued retry.
     */
    private final Runnable locationPollRunnable = this::fetchCurrentLocation;

    @Override
    public void onCameraResult(boolean fromCamera) {
    }

    @Override
    public void onStorageResult(boolean allGranted) {
    }

    @Override
    public void onLocationResult(boolean allGranted) {
        // A denial does nothing. The map then stays wherever the passed address or a later saved
        // location puts it.
        if (allGranted) {
            //request location
            fetchCurrentLocation();
        }
    }

    public void registerCameraListeners() {

        // When any camera move starts, the form layout is shown until the idle handler resolves
        // the new center and hides it again.
        map.setOnCameraMoveStartedListener(reason -> showAddressLoader(reason));

        // Every pan or zoom that comes to rest triggers a new address lookup.
        map.setOnCameraIdleListener(this::resolveAddressAtCenter);
    }

    private void showAddressLoader(int reason) {
        binding.addressForm.addressFormLayout.setVisibility(View.VISIBLE);
    }

    private void resolveAddressAtCenter() {

        LatLng center = map.getCameraPosition().target;
        selectedLatLng = center;

        // Country and city come from local lookups before a path is chosen. Both paths use them,
        // and the network callback keeps this country unless it is empty.
        String country = OrderUseCase.getCountryNameWithFallback(
                center.latitude,
                center.longitude
        );

        String city = OrderUseCase.getLocalityOrSubAdminArea(
                center.latitude,
                center.longitude
        );

        /* ---------------- FAST PATH ---------------- */
        String address = OrderUseCase.getAddressFromLatLng(center.latitude, center.longitude, false);

        // Local geocoding is tried first. The network lookup runs only when it returns empty text
        // or the localized "address not available" string it answers on failure, compared
        // case-insensitively.
        boolean shouldMoveToApi =
                TextUtils.isEmpty(address) ||
                        (!TextUtils.isEmpty(address)
                                && address.equalsIgnoreCase(
                                ReciprociApp.getAppContext()
                                        .getString(R.string.addressUnavailable)
                        ));

        // Fast path: clears any FindLocation result text, logs the address and fills the form
        // synchronously.
        if (!shouldMoveToApi) {
            if (locationResult != null && !locationResult.isEmpty()) locationResult = "";
            trackLocationEvent(address);
            viewModel.setLocation(address, country, city);
            binding.addressForm.addressFormLayout.setVisibility(View.GONE);
        } else {
            /* ---------------- API PATH ---------------- */
            try {
                // The network request returns at once. The form layout stays visible until
                // AddressLookupCallback hides it, which it does only when it gets a non-null
                // model.
                OrderUseCase.fetchLocationAddress(
                        center.latitude,
                        center.longitude,
                        new AddressLookupCallback(this, country, city)
                );

            } catch (Exception e) {
                // If starting the request throws, the layout is hidden and a fallback label is
                // shown with the locally found country and city.
                binding.addressForm.addressFormLayout.setVisibility(View.GONE);
                viewModel.setLocation(
                        ReciprociApp.getAppContext().getString(R.string.location_fallback),
                        country,
                        city
                );
            }
        }

        /* ---------------- COMMON ---------------- */
        viewModel.setLatitude("" + center.latitude);
        // Coordinates are written on both paths, straight away, by string concatenation, so 25.2
        // becomes "25.2".
        viewModel.setLongitude("" + center.longitude);
    }

    // While Clicking Current Location
    private void onCurrentLocationClick(View view) {
        // Returns the map to the saved location at zoom 18. If no valid saved location exists,
        // nothing happens.
        animateToCoordinates(
                initialLatitude,
                initialLongitude
        );
    }

    final void trackLocationEvent(String result) {
        try {
            // Analytics failures are swallowed so they cannot interrupt filling in the address.
            AnalyticsLogger.logEvent(getActivity(), "H_Location_Add", result);
        } catch (Exception e) {
        }
    }

    private void observeViewModel() {
        // ADDRESS_ERROR carries the message as a String payload. EDITABLE_DATA refills every form
        // field from deliveryAddress.
        viewModel.getValidationErrorField().observe(getViewLifecycleOwner(), apiResult -> {
            if (apiResult.status == AppEvent.ADDRESS_ERROR) {
                showErrorDialog((String) apiResult.data);
            } else if (apiResult.status == AppEvent.EDITABLE_DATA) {
                // The screen title depends on edit mode. Edit mode is set in onViewCreated for
                // addresses with an id above zero.
                if (viewModel.isEditMode()) {
                    viewModel.setOtherType(ReciprociApp.getAppContext().getString(R.string.title_edit_address));
                } else {
                    viewModel.setOtherType(ReciprociApp.getAppContext().getString(R.string.title_add_address));
                }
                // Reads deliveryAddress directly, so this event must not arrive before that field
                // is set.
                binding.addressForm.locationView.setText(deliveryAddress.getLocation());
                binding.addressForm.houseNoInput.setText(deliveryAddress.getHouseNo());
                // HOME maps to label 0 and OFFICE to label 1, both matched case-insensitively and
                // with the slider hidden. Any other type maps to label 2 with the slider shown, so
                // address_types needs at least three entries. A null type leaves the type field
                // untouched.
                if (deliveryAddress.getAddressType() != null) {
                    if (deliveryAddress.getAddressType().equalsIgnoreCase(Constants.ADDRESS_TYPE_HOME)) {
                        viewModel.setSliderVisibility(View.GONE);
                        String shop = ReciprociApp.getAppContext().getResources().getStringArray(R.array.address_types)[0];
                        binding.addressForm.addressTypeInput.setText(shop);
                    } else if (deliveryAddress.getAddressType().equalsIgnoreCase(Constants.ADDRESS_TYPE_OFFICE)) {
                        viewModel.setSliderVisibility(View.GONE);
                        String tv = ReciprociApp.getAppContext().getResources().getStringArray(R.array.address_types)[1];
                        binding.addressForm.addressTypeInput.setText(tv);
                    } else {
                        viewModel.setSliderVisibility(View.VISIBLE);
                        String tv = ReciprociApp.getAppContext().getResources().getStringArray(R.array.address_types)[2];
                        binding.addressForm.addressTypeInput.setText(tv);
                    }
                }
                binding.addressForm.landmarkInput.setText(deliveryAddress.getLandMark());
                binding.addressForm.addressInput.setText(deliveryAddress.getAddress() != null ? deliveryAddress.getAddress() : "");
                binding.addressForm.deliveryNoteInput.setText(deliveryAddress.getDeliveryNote());
                binding.addressForm.otherDetailsInput.setText(deliveryAddress.getOtherAddressDetails());
            }
        });

    }

    private void showErrorDialog(String message) {
        SingleButtonConfirmationDialog dialog = new SingleButtonConfirmationDialog(getActivity(), message, ReciprociApp.getAppContext().getString(R.string.dialog_title), ReciprociApp.getAppContext().getString(R.string.dialog_button));
        dialog.setCallback(new SingleButtonConfirmationDialog.ConfirmationCallcack() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }
        });
        // Back and outside taps are ignored; only the confirm button dismisses the dialog.
        dialog.setCancelable(false);
        // Removes the default window background so only the dialog layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }

    private void animateToCoordinates(Double lat, Double lon) {
        try {
            // Unboxes the Double for the comparison, so -1.0 is matched by value. Together with
            // null, -1.0 means "no location".
            if (lat != null && lat != -1.0 && lon != null && lon != -1.0) {
                // Move camera to current location
                LatLng currentLocation = new LatLng(lat, lon);
                // Animates to zoom 18, whereas moveCameraTo jumps instantly to zoom 11.
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 18.0f));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Runs from onMapReady and from fetchCurrentLocation once a map exists, so whichever of the
     * two arrives later sets the camera. A passed address with both coordinates takes priority
     * over the saved location.
     */
    private void initMapPosition() {
        // If editing, move to the address location
        if (deliveryAddress != null && deliveryAddress.getLatitude() != null && deliveryAddress.getLongitude() != null) {
            double lat = OrderUseCase.parseDoubleSafe(deliveryAddress.getLatitude());
            double lon = OrderUseCase.parseDoubleSafe(deliveryAddress.getLongitude());
            moveCameraTo(new LatLng(lat, lon));
            // After the instant jump at zoom 11, this animates in to zoom 18 and loads the address
            // into the form.
            updateMapWithAddress();
        } else if (initialLatitude != null && initialLatitude != -1.0 &&
                initialLongitude != null && initialLongitude != -1.0) {
            // Else move to the saved current location
            moveCameraTo(new LatLng(initialLatitude, initialLongitude));
        }
    }

    /**
     * Animates the map to the address and loads it into the form.
     */
    private void updateMapWithAddress() {
        // Parsed the same way as in initMapPosition. Callers pass checked strings, or values
        // written by String.valueOf(Double).
        double lat = OrderUseCase.parseDoubleSafe(deliveryAddress.getLatitude());
        double lng = OrderUseCase.parseDoubleSafe(deliveryAddress.getLongitude());

        animateToCoordinates(lat, lng);
        // Passes the whole model to the view model, which loads it into the form for editing.
        viewModel.loadAddressForEdit(deliveryAddress);
    }

    /**
     * true makes the form editable, shows the location picker and save button, and allows map
     * scrolling. false does the reverse, except that saveLayout's visibility is left as it was.
     */
    private void setAddressEditable(boolean flag) {

        if(flag) {
            binding.addressForm.sliderLayout.setHintEnabled(true);
            binding.addressForm.locationLayout.setVisibility(View.VISIBLE);
            binding.addressForm.saveButton.setVisibility(View.VISIBLE);
            binding.addressForm.saveLayout.setVisibility(View.VISIBLE);
            binding.addressForm.titleText.setText(getString(R.string.form_editable));
            // The error-code visibility is the inverse of editability: hidden when editable, shown
            // when read-only.
            viewModel.setErrorCode(View.GONE);
        } else {
            binding.addressForm.sliderLayout.setHintEnabled(false);
            binding.addressForm.locationLayout.setVisibility(View.GONE);
            binding.addressForm.saveButton.setVisibility(View.GONE);
            viewModel.setErrorCode(View.VISIBLE);
            binding.addressForm.titleText.setText(getString(R.string.form_read_only));
        }

        // Enable or disable the form fields.
        binding.addressForm.houseNoInput.setEnabled(flag);
        binding.addressForm.addressInput.setEnabled(flag);
        binding.addressForm.landmarkInput.setEnabled(flag);
        binding.addressForm.addressTypeInput.setEnabled(flag);
        binding.addressForm.locationView.setEnabled(flag);
        binding.addressForm.otherDetailsInput.setEnabled(flag);

        // When this runs from onViewCreated the map is usually not ready yet, which is why
        // onMapReady disables scrolling again for "RootView".
        if (map != null) {
            map.getUiSettings().setScrollGesturesEnabled(flag);
        }
    }

    /**
     * Moves camera to the given LatLng
     */
    private void moveCameraTo(LatLng position) {
        CameraPosition.Builder cameraPosition = CameraPosition.builder();
        cameraPosition.target(position);
        // Zoom 11 is a city-level view. updateMapWithAddress then animates closer.
        cameraPosition.zoom(11f);


        CameraPosition ap = cameraPosition.build();
        if (map != null) {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(ap));

            // The blue my-location dot is enabled only if fine or coarse location permission is
            // granted.
            if (ContextCompat.checkSelfPermission(ReciprociApp.getAppContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(ReciprociApp.getAppContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                map.setMyLocationEnabled(true);
                // The built-in button stays hidden because currentLocationButton in the layout
                // provides that action.
                map.getUiSettings().setMyLocationButtonEnabled(false);
            }

        }
    }

    private void openFindLocation() {

        Intent intent = new Intent(getActivity(), FindLocationActivity.class);
        // Unlike the locationLayout handler, this launch marks the request as coming from the
        // address screen. Both launches share request code 666.
        intent.putExtra("IS_FROM_ADDRESS", true);
        startActivityForResult(intent, 666);
        getActivity().overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit);

    }

    // ------------------------------------------------------------------
    // Updates the cached selected location if it is the address being edited
    // ------------------------------------------------------------------
    private void saveAddressIfChanged() {
        // Any exception aborts silently. If a coordinate fails to parse, "saved_location" has
        // already been rewritten but the LatLng cache has not.
        try {
            String location = PrefsManager.getInstance(ReciprociApp.getAppContext())
                    .getStringOrEmpty("saved_location");

            // Only continues when the cached location text equals this address's key, compared
            // case-insensitively, meaning the saved address is the one being edited.
            if (!location.equalsIgnoreCase(savedAddressKey)) {
                // The cached location is another address
                return;
            }

            DeliveryAddressModel address = viewModel.buildDeliveryAddress();
            String type = "";
            String[] addressTypes = ReciprociApp.getAppContext().getResources().getStringArray(R.array.address_types);
            // Turns the selected label back into a stored type: index 0 becomes "HOME", index 1
            // "OFFICE", and any other match becomes the other-details text. With no match the type
            // is "", and if several labels match, the last one wins.
            for (int i = 0; i < addressTypes.length; i++) {
                String typeLabel = addressTypes[i];
                if (typeLabel.equalsIgnoreCase(viewModel.addressTypeField.get())) {
                    type = (i == 0) ? "HOME"
                            : (i == 1) ? "OFFICE" : address.getOtherAddressDetails();
                }
            }
            address.setAddressType(type);

            // Do local caching
            String locationName = AppUtils2.removeCommaBeforeLast(
                    AppUtils2.appendSeparator(address.getAddressType())
                            + AppUtils2.appendSeparator(address.getHouseNo())
                            + AppUtils2.appendSeparator(address.getAddress())
                            + AppUtils2.appendSeparator(address.getLandMark())
                            + AppUtils2.appendSeparator(address.getCityName())
                            + AppUtils2.appendSeparator(address.getCountryName())
            );
            PrefsManager.getInstance(ReciprociApp.getAppContext())
                    .putString("saved_location", locationName);
            // Parses the coordinate strings with Double.parseDouble. A null or malformed value
            // throws and is caught above.
            AppUtils2.cacheLocation(
                    new LatLng(
                            Double.parseDouble(address.getLatitude()),
                            Double.parseDouble(address.getLongitude())
                    )
            );
        } catch (Exception ignored) {
        }
    }

    @SuppressLint({})
    public void fetchCurrentLocation() {
        // Use the saved location, retrying until one is available
        locationPollHandler.removeCallbacks(locationPollRunnable);
        LocationModel locationModel = AppUtils2.getSavedLocation();
        // Only latitude is checked for emptiness; longitude is parsed on the assumption that it is
        // present too.
        if (locationModel != null && locationModel.getLatitude() != null &&
                !locationModel.getLatitude().isEmpty()) {
            initialLatitude = Double.valueOf(locationModel.getLatitude());
            initialLongitude = Double.valueOf(locationModel.getLongitude());
            selectedLatLng = new LatLng(initialLatitude, initialLongitude);
            // If the map is not ready yet, onMapReady later calls initMapPosition with the values
            // stored here.
            if (map != null) {
                map.getUiSettings().setZoomControlsEnabled(false);
                initMapPosition();
            }
        } else {
            // Retries every three seconds until a saved location appears or onDestroy removes the
            // callback.
            locationPollHandler.postDelayed(locationPollRunnable, 3000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);
        // Check for result code and request code
        if (requestCode == 666) {
            // Checking for result code
            if (resultCode == Activity.RESULT_OK && intent != null && intent.getExtras() != null) {

                Bundle data = intent.getExtras();

                String locationName = data.getString("place_address", "");
                // Bundle.getDouble returns 0.0 for a missing key, so absent coordinates become
                // 0.0, not the -1.0 "no location" value.
                Double locationLat = data.getDouble("latitude");
                Double locationLng = data.getDouble("longitude");
                locationResult = data.getString("location_result", "");

                // Picking a place for a new address creates the model, so later code can rely on
                // it being non-null.
                if (deliveryAddress == null) {
                    deliveryAddress = new DeliveryAddressModel();
                }
                deliveryAddress.setLocation(locationName);
                // String.valueOf(Double) gives text such as "25.2", which updateMapWithAddress
                // parses back.
                deliveryAddress.setLatitude(String.valueOf(locationLat));
                deliveryAddress.setLongitude(String.valueOf(locationLng));


                String countryName = OrderUseCase.getCountryNameWithFallback(locationLat, locationLng);
                String cityName = OrderUseCase.getLocalityOrSubAdminArea(locationLat, locationLng);

                deliveryAddress.setCountryName(countryName);
                deliveryAddress.setCityName(cityName);

                // Animating the camera also fires the idle listener, which resolves the center
                // again and overwrites the location text.
                updateMapWithAddress();

                // Hands the returned extras to the view model as well.
                viewModel.restoreLocation(data);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The same navigation action is set again in onCreateView, and replaced with 42 when
        // arriving from FindLocation.
        HomeActivity.setNavAction(28);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HomeActivity.setNavAction(28);

        // A binding that survives onDestroyView is reused. Its root was detached there, so it can
        // be returned again.
        if (binding != null) {
            isViewRecreated = true;
        } else {
            binding = DataBindingUtil.inflate(inflater, R.layout.add_address_fragment, container, false);
        }

        // A new view model is created and bound on every view creation, even when the binding is
        // reused.
        viewModel = new AddressFormViewModel();
        binding.setViewModel(viewModel);
        viewModel.addObserver(this);

        if (getActivity() != null) {
            // Resizes the window for the keyboard while this screen is shown. onDestroyView
            // switches back to pan mode.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location polling, then releases view model requests and the MapView.
        locationPollHandler.removeCallbacks(locationPollRunnable);
        if (viewModel != null)
            viewModel.disposeRequests();
        if (binding != null)
            binding.mapView.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            // Detaching the kept root from its old container lets a later onCreateView return the
            // same view without a "view already has a parent" error.
            ViewGroup parentViewGrop = ((ViewGroup) binding.getRoot().getParent());
            if (parentViewGrop != null) {
                parentViewGrop.removeView(binding.getRoot());
            }
        }
        if (getActivity() != null)
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.mapView.onLowMemory();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        UiSettings settings = googleMap.getUiSettings();
        settings.setMapToolbarEnabled(true);
        settings.setZoomControlsEnabled(false);
        settings.setRotateGesturesEnabled(false);
        // setAddressEditable(false) ran before the map existed, so read-only mode disables
        // scrolling here instead.
        if (clickSource != null && clickSource.equalsIgnoreCase("RootView")) {
            map.getUiSettings().setScrollGesturesEnabled(false);
        }
        // map was just assigned from a non-null argument, so the camera listeners are registered
        // every time.
        if (map != null) {
            registerCameraListeners();
        }
        // If neither a passed address nor a saved location is available yet, the camera stays put
        // until fetchCurrentLocation finds one.
        initMapPosition();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
        // bottomNavigation is assigned in onViewCreated, which runs before onResume.
        bottomNavigation.onClose();
        AppUtils.hideKeyboard(getActivity());

        // In edit mode, onViewCreated disables saving; this enables it three seconds after each
        // resume, unless the fragment has lost its activity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    if (viewModel.isEditMode()) {
                        binding.addressForm.saveButton.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_button_enabled));
                        viewModel.setSaveEnabled(true);
                    }

                }
            }
        }, 3000);

        AppUtils.getDeviceLanguage().equalsIgnoreCase("ar");
        // Replaces the IME options of the four text inputs with the same value each time the
        // fragment resumes.
        binding.addressForm.houseNoInput.setImeOptions(Integer.MIN_VALUE);
        binding.addressForm.addressInput.setImeOptions(Integer.MIN_VALUE);
        binding.addressForm.landmarkInput.setImeOptions(Integer.MIN_VALUE);
        binding.addressForm.otherDetailsInput.setImeOptions(Integer.MIN_VALUE);

    }

    @Override
    public void onStart() {
        super.onStart();
        binding.mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.mapView.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {

            // ADDRESS_DATA holds the address to edit. CLICK_FROM selects read-only mode.
            deliveryAddress = getArguments().getParcelable("ADDRESS_DATA");
            clickSource = getArguments().getString("CLICK_FROM");
            if (clickSource != null && clickSource.equalsIgnoreCase("RootView")) {
                setAddressEditable(false);
            }
            if (deliveryAddress != null) {

                // A positive id means an existing address, so edit mode starts with saving
                // disabled until onResume's delayed enable.
                if (deliveryAddress.getDeliveryAddressId() > 0) {
                    viewModel.setEditMode(true);
                    if (getActivity() != null) {
                        binding.addressForm.saveButton.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_button_disabled));
                        viewModel.setSaveEnabled(false);
                    }
                }
                try {
                    // "OTHER" addresses are keyed by their other-details text, matching the type
                    // that saveAddressIfChanged writes. A null type throws here, leaving the key
                    // empty.
                    String addressTypeText = deliveryAddress.getAddressType().equalsIgnoreCase("OTHER")
                            ? deliveryAddress.getOtherAddressDetails()
                            : deliveryAddress.getAddressType();
                    String savedKey = AppUtils2.appendSeparator(addressTypeText)
                            + AppUtils2.appendSeparator(deliveryAddress.getHouseNo())
                            + AppUtils2.appendSeparator(deliveryAddress.getAddress())
                            + AppUtils2.appendSeparator(deliveryAddress.getLandMark())
                            + AppUtils2.appendSeparator(deliveryAddress.getCityName())
                            + AppUtils2.appendSeparator(deliveryAddress.getCountryName());
                    savedAddressKey = AppUtils2.removeCommaBeforeLast(savedKey);
                } catch (Exception e) {
                }
            }

            if (getArguments().getString("from") != null && getArguments().getString("from").equals("FindLocation")) {
                HomeActivity.setNavAction(42);
            }
        }

        // The activity must implement HideBottomNavigation and be a HomeActivity. It also receives
        // this fragment as the permission callback and handles GPS request 783, whose granted
        // result reaches onLocationResult.
        bottomNavigation = (HideBottomNavigation) getActivity();

        viewModel.setProgress(1.0f);
        viewModel.setProgressVisibleFlag(true);
        viewModel.setOtherType(ReciprociApp.getAppContext().getString(R.string.title_add_address));
        ((HomeActivity) getActivity()).setPermissionCallback(this);
        ((HomeActivity) getActivity()).handleGpsRequest(783);

        observeViewModel();

        ViewTreeObserver vto = binding.getRoot().getViewTreeObserver();
        // The listener removes itself on the first call, so the height is recorded only once.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < 16) {
                    binding.getRoot().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                mapHeight = binding.getRoot().getMeasuredHeight();
            }
        });
        // Skipped for a reused view, because the MapView, map callback and listeners already exist
        // on it.
        if (!isViewRecreated) {
            fetchCurrentLocation();
            /*Bundle State*/
            Bundle mapViewBundle = null;
            if (savedInstanceState != null) {
                // Restores the MapView's state from "MapViewBundleKey" when the fragment is
                // recreated.
                mapViewBundle = savedInstanceState.getBundle("MapViewBundleKey");
            }
            binding.mapView.onCreate(mapViewBundle);
            // onMapReady arrives asynchronously and may come before or after the saved location is
            // found.
            binding.mapView.getMapAsync(this);
            /*current location*/
            binding.currentLocationButton.setOnClickListener(view1 -> onCurrentLocationClick(view1));

            /*Keep the form from intercepting touches on the delivery note*/
            binding.addressForm.deliveryNoteInput.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // Stops the enclosing scroll view from taking the gesture so the note field
                    // can scroll its own text. Returning false lets the field handle the touch
                    // normally.
                    binding.addressForm.scrollView.requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });
        }
        // Setting a click listener makes these views clickable, so taps on them are consumed and
        // do not reach views behind the form.
        binding.addressForm.formContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        binding.addressForm.scrollView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // With "from" equal to "FindLocation" the activity finishes. With any other non-null
        // "from" nothing happens. With no "from" or no arguments, back is pressed.
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getArguments() != null) {
                    if (getArguments().getString("from") != null) {
                        if (getArguments().getString("from").equals("FindLocation")) {
                            getActivity().finish();
                        }
                    } else {
                        getActivity().onBackPressed();
                    }
                } else {
                    getActivity().onBackPressed();
                }

            }
        });

        binding.addressForm.saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
                BottomSheetBehavior behavior = bottomSheetBehavior;
            }
        });

        // Same request code as openFindLocation, but launched without the IS_FROM_ADDRESS extra.
        binding.addressForm.locationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FindLocationActivity.class);
                startActivityForResult(intent, 666);
                getActivity().overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit);
            }
        });

        binding.addressForm.locationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFindLocation();
            }
        });

        binding.locationSearchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFindLocation();
            }
        });

        binding.addressForm.headerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the header image turns a read-only form back to editable.
                setAddressEditable(true);
            }
        });
    }

    @Override
    public void update(Observable observable, Object arg) {

        // Hides the keyboard for every event before it is handled.
        AppUtils.hideKeyboard(getActivity());
        EventWrapper eventWrapper = (EventWrapper) arg;
        if (observable instanceof AddressFormViewModel && eventWrapper != null) {
            switch (eventWrapper.getType()) {
                // Sets up the address-type dropdown with the current type field and slider
                // visibility, then opens it.
                case LOCATION_NAME:
                    ObservableField<String> addressType = viewModel.getAddressTypeField();
                    AppUtils.setupAddressDropdown(
                            addressType,
                            binding.addressForm.addressTypeLayout,
                            binding.addressForm.addressTypeInput,
                            getResources().getStringArray(R.array.address_type_options),
                            getActivity(),
                            viewModel.getSliderVisibility()
                    );
                    binding.addressForm.addressTypeInput.showDropDown();
                    break;

                case SUCCESS:
                    // Refreshes the cached location before leaving. Navigation then follows the
                    // back button's "from" rules, except that it pops the top back stack entry
                    // inclusively instead of pressing back.
                    saveAddressIfChanged();
                    String successMessage = (String) eventWrapper.getPayload();
                    AppUtils.showSnackbarMessage(binding.snackbarContainer, successMessage);
                    if (getArguments() != null) {
                        if (getArguments().getString("from") != null) {
                            if (getArguments().getString("from").equals("FindLocation")) {
                                getActivity().onBackPressed();
                            }
                        } else {
                            FragmentManager fm = getFragmentManager();
                            fm.popBackStack(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }
                    } else {
                        FragmentManager fm = getFragmentManager();
                        fm.popBackStack(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }

                    break;

                // Both failure kinds show their String payload in a snackbar on the root view and
                // keep the form open.
                case FAILED:
                case NO_INTERNET_CONNECTION:
                    String errorMessage = (String) eventWrapper.getPayload();
                    AppUtils.showSnackbarMessage(binding.getRoot(), errorMessage);
                    break;
            }
        }
    }

}
