/*
 * Lets the user choose a delivery location and hands it back to the calling activity as result
 * extras. The location can come from three sources: place autocomplete suggestions, recently used
 * locations, or saved addresses. onCreate creates the binding and a LocationSearchViewModel,
 * registers this activity as that model's java.util.Observer, and creates the Places client and
 * session token before wiring the lists. The view model pushes EventWrapper events into update()
 * to start searches, fill the recent list or return the current location. Saved addresses and
 * offline notices come in through LiveData observers instead. Row taps reach onLocationItemClick,
 * which builds a Bundle with location_result, place_id, place_name, place_address and coordinates,
 * sets RESULT_OK and finishes.
 */
package com.tt.reciproci.order.menu.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.ApiException;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.tt.reciproci.address.data.datamodel.DeliveryAddressModel;
import com.tt.reciproci.address.data.datamodel.GetAddressResModel;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.network.ConnectivityReceiverListener;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;
import com.tt.reciproci.home.presentation.view.HomeActivity;
import com.tt.reciproci.order.menu.data.model.RecentLocation;
import com.tt.reciproci.order.menu.presentation.view.others.LocationItemClickListener;

import app.util.EventWrapper;
import app.util.AppEvent;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.Constants;
import app.util.SnackbarUtils;

import app.databinding2.SearchFormBinding;

import app.adapter2.LocationSearchAdapter;
import app.adapter2.LocationAdapter;
import app.adapter2.SavedAddressAdapter;

import app.analytics.AnalyticsLogger;

import com.tt.reciproci.R;

import app.viewmodel.LocationSearchViewModel;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class FindLocationActivity extends AppCompatActivity implements LocationItemClickListener, Observer {

    private SearchFormBinding binding;
    private LocationSearchViewModel viewModel;
    PlacesClient placesClient;
    private LocationSearchAdapter suggestionAdapter;
    private LocationAdapter recentLocationAdapter;
    /**
     * Created once per activity instance and passed with every autocomplete query in update(), so
     * all searches on this screen share one session.
     */
    AutocompleteSessionToken sessionToken;
    SavedAddressAdapter savedAddressAdapter;
    /**
     * Stays false when the launching Intent has no IS_FROM_ADDRESS extra.
     */
    private boolean isFromAddress;

    /**
     * Passed to getSecondaryText. The span styling is lost because the result is turned into a
     * plain String with toString().
     */
    private static final CharacterStyle boldStyle = new StyleSpan(Typeface.NORMAL);

    /**
     * Replaces the static connectivity listener on each onResume. Each change is acted on only
     * after a Constants.PAGE_LIMIT millisecond delay.
     */
    private void registerNetworkListener() {
        NetworkInfoBroadCast.setConnectivityListener(new ConnectivityReceiverListener() {

            @Override
            public void onConnectivityChanged(final boolean isConnected) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (SnackbarUtils.snackbar != null && isConnected) {
                            SnackbarUtils.snackbar.dismiss();
                        } else {
                            // This branch also runs when connected but no snackbar exists. The
                            // network re-check then passes and nothing is shown.
                            if (!AppUtils.hasActiveNetwork(ReciprociApp.getAppContext())) {
                                SnackbarUtils.showSnackbarAt(
                                        getResources().getString(R.string.noInternetConnection),
                                        binding.getRoot()
                                );
                            }
                        }
                    }
                }, Constants.PAGE_LIMIT);

            }
        });
    }

    /**
     * A null view is ignored. Otherwise the keyboard is hidden using the view's window token.
     */
    private void hideKeyboard(View v) {
        if (v == null) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Also creates the suggestion and recent-list adapters, so it must run after placesClient is
     * assigned. The filter icon and the action text both open HomeActivity on the Add_Address
     * fragment.
     */
    private void setupClickListeners() {
        // ── RecyclerView adapters ──
        setupSuggestionList();
        setupRecentList();

        // ── Static buttons ──
        binding.backIcon.setOnClickListener(this::onBackClick);
        binding.filterIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FindLocationActivity.this, HomeActivity.class);
                intent.putExtra("fragment_name", "Add_Address");
                startActivity(intent);
            }
        });

        binding.actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FindLocationActivity.this, HomeActivity.class);
                intent.putExtra("fragment_name", "Add_Address");
                startActivity(intent);
            }
        });

        // ── Keyboard: hide on search/enter ──
        binding.queryInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) {
                    hideKeyboard(binding.queryInput);
                }
                // Returning false lets the key continue to its default handling, so the field
                // still receives Enter or Search after the keyboard is hidden.
                return false;
            }
        });
    }

    /**
     * Must run before observeAddresses, because that observer writes into savedAddressAdapter as
     * soon as results arrive.
     */
    private void setupSavedAddressList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.resultList.setLayoutManager(linearLayoutManager);
        savedAddressAdapter = new SavedAddressAdapter(FindLocationActivity.this);
        binding.resultList.setNestedScrollingEnabled(false);
        binding.resultList.setHasFixedSize(true);
        binding.resultList.setAdapter(savedAddressAdapter);
    }

    /**
     * Both branches give the same layout: results, loading and search results hidden, the
     * not-found area shown. Only the hint text differs between offline and online. The throws
     * clause lets it be called from an RxJava Consumer lambda.
     */
    private void showSearchStatus(Boolean connected) throws Exception {
        if (!connected) {
            viewModel.setResultsVisibility(View.GONE);
            viewModel.setHintText(getString(R.string.statusOffline));
            viewModel.setNotFoundVisibility(View.VISIBLE);
            viewModel.setLoadingVisibility(View.GONE);
            viewModel.searchResultsVisible.setValue(View.GONE);
        } else {
            viewModel.setResultsVisibility(View.GONE);
            viewModel.setHintText(getString(R.string.statusOnline));
            viewModel.setNotFoundVisibility(View.VISIBLE);
            viewModel.setLoadingVisibility(View.GONE);
            viewModel.searchResultsVisible.setValue(View.GONE);
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * An analytics failure is swallowed so it cannot block the result. The address logged comes
     * from the fetched Place.
     */
    private void onPlaceFetched(AutocompletePrediction prediction, FetchPlaceResponse response) {
        Place place = response.getPlace();
        try {
            AnalyticsLogger.logEvent(FindLocationActivity.this, "H_Location_Search", place.getAddress(), false);
        } catch (Exception exception) {

        }
        // The place_address returned is the prediction's secondary text, not place.getAddress().
        returnPlaceResult(place, prediction.getSecondaryText(boldStyle).toString());
    }

    private static void handlePlaceError(Exception exception) {
        if (exception instanceof ApiException) {
            ApiException apiException = (ApiException) exception;
            apiException.getStatusCode();
        }
    }

    /**
     * Only NO_INTERNET shows a snackbar; every other status is ignored.
     */
    private void observeNoInternet() {
        viewModel.getNoticeEvent().observeForever(outcome -> {
            switch (outcome.getStatus()) {
                case NO_INTERNET:
                    AppUtils.showSnackbarMessage(
                            binding.getRoot(),
                            getString(R.string.noInternetConnection)
                    );
                    break;

                default:
                    break;
            }
        });
    }

    /**
     * On FAIL the data is cast to a String message. On SUCCESS it is cast to GetAddressResModel.
     * Any other status hides the list and shows the generic error.
     */
    private void observeAddresses() {
        viewModel.getAddressResult().observeForever(result -> {
            switch (result.status) {
                case FAIL:
                    viewModel.searchResultsVisible.setValue(View.GONE);
                    AppUtils.showSnackbarMessage(binding.getRoot(), (String) result.data);
                    break;
                case SUCCESS:
                    GetAddressResModel addresses = (GetAddressResModel) result.data;
                    // A null model, a null list or an empty list all hide the saved-address area.
                    // Only a list with at least one entry is shown.
                    if (addresses != null && addresses.getAddress() != null && !addresses.getAddress().isEmpty() && addresses.getAddress().size() > 0) {
                        viewModel.searchResultsVisible.setValue(View.VISIBLE);
                        savedAddressAdapter.setAddresses(addresses.getAddress());
                    } else {
                        viewModel.searchResultsVisible.setValue(View.GONE);
                    }
                    break;
                default:
                    viewModel.searchResultsVisible.setValue(View.GONE);
                    AppUtils.showSnackbarMessage(binding.getRoot(), getString(R.string.genericError));
                    break;
            }
        });
    }

    private void readIntentExtras() {
        if (getIntent().hasExtra("IS_FROM_ADDRESS")) {
            isFromAddress = getIntent().getExtras().getBoolean("IS_FROM_ADDRESS");
        }
    }

    private void setupRecentList() {
        recentLocationAdapter = new LocationAdapter(this);
        binding.historyList.setNestedScrollingEnabled(false);
        binding.historyList.setHasFixedSize(true);
        binding.historyList.setAdapter(recentLocationAdapter);
        binding.historyList.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * The activity is the click listener, so taps on suggestions arrive at onLocationItemClick.
     */
    private void setupSuggestionList() {
        suggestionAdapter = new LocationSearchAdapter(this, placesClient);
        suggestionAdapter.setItemClickListener(this);
        binding.suggestionList.setAdapter(suggestionAdapter);
        binding.suggestionList.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Reuses the launching Intent, so the caller's original extras travel back along with the new
     * ones. A null addressString is returned as an empty place_address.
     */
    private void returnPlaceResult(Place place, String addressString) {
        Intent resultIntent = getIntent();
        Bundle extras = new Bundle();
        extras.putString("location_result", "SEARCH");
        extras.putString("place_id", place.getId());
        extras.putString("place_name", place.getName().toString());
        extras.putString("place_address", addressString != null ? addressString : "");
        extras.putDouble("latitude", place.getLatLng().latitude);
        extras.putDouble("longitude", place.getLatLng().longitude);
        resultIntent.putExtras(extras);
        setResult(RESULT_OK, resultIntent);
        finish();
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
    }


    /**
     * Sets RESULT_CANCELED with a fresh Intent aimed at HomeActivity, so the caller receives no
     * place extras. It then plays the closing animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent backIntent = new Intent(FindLocationActivity.this, HomeActivity.class);
        setResult(RESULT_CANCELED, backIntent);
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate with DataBinding
        binding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_find_location
        );
        // The activity subscribes to the view model in two ways: addObserver routes its events to
        // update(), and the LiveData observers added below handle addresses and notices.
        viewModel = new LocationSearchViewModel(this);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        viewModel.addObserver(this);
        sessionToken = AutocompleteSessionToken.newInstance();
        // The Places SDK is set up once per process. Later activity instances skip initialization
        // and only create a client.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), "YOUR_PLACES_API_KEY");
        }
        // Must come before setupClickListeners, which passes placesClient into
        // LocationSearchAdapter. Created any later, the adapter would receive null.
        placesClient = Places.createClient(this);
        // Setup views and observers
        setupClickListeners();
        readIntentExtras();
        setupSavedAddressList();
        observeAddresses();
        observeNoInternet();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view model's subscriptions when the screen is destroyed.
        viewModel.disposeAll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads locations on every resume, including returns from HomeActivity. For an Arabic
        // device language the back icon is rotated 180 degrees to face the other way.
        viewModel.searchLocationsOnline();
        if (AppUtils.getDeviceLanguage().equalsIgnoreCase("ar"))
            binding.backIcon.setRotation(180);
        registerNetworkListener();
        // Clears any leftover offline snackbar once a network is present again.
        if (AppUtils.hasActiveNetwork(ReciprociApp.getAppContext()))
            if (SnackbarUtils.snackbar != null) {
                SnackbarUtils.snackbar.dismiss();
            }
    }

    @Override
    public void update(Observable o, Object arg) {
        // A null arg passes this cast and is then skipped by the null check below.
        EventWrapper event = (EventWrapper) arg;
        if (o instanceof LocationSearchViewModel && event != null) {
            // LOCATION_SEARCH_INIT carries the query text, which is logged with the search flag
            // true and sent to the suggestion adapter. SUCCESS carries the recent-location list.
            // CURRENT_LOCATION carries a ready result Bundle, which is returned as is.
            if (event.getType().equals(AppEvent.LOCATION_SEARCH_INIT)) {
                try {
                    AnalyticsLogger.logEvent(FindLocationActivity.this, "H_Location_Search", String.valueOf(event.getPayload()), true);
                } catch (Exception exception) {

                }
                suggestionAdapter.search((CharSequence) event.getPayload(), sessionToken);
            } else if (event.getType().equals(AppEvent.SUCCESS)) {
                recentLocationAdapter.setLocations((List) event.getPayload());
            } else if (event.getType().equals(AppEvent.CURRENT_LOCATION)) {
                Bundle extras = (Bundle) event.getPayload();
                Intent resultIntent = getIntent();
                resultIntent.putExtras(extras);
                setResult(RESULT_OK, resultIntent);
                finish();
                overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
            }

        }
    }

    @Override
    public void onLocationItemClick(String type, int position) {
        // NO_POSITION (-1) means the tapped row has no adapter position, so the tap is dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The type tag is matched case-insensitively against three values; an unknown tag does
        // nothing.
        if (type.equalsIgnoreCase("search_location")) {
            hideKeyboard(binding.queryInput);
            AutocompletePrediction prediction = suggestionAdapter.getItem(position);
            if (prediction != null) {
                // Only ID, NAME, ADDRESS and LAT_LNG are requested. These are the fields read by
                // onPlaceFetched and returnPlaceResult.
                FetchPlaceRequest request = FetchPlaceRequest.newInstance(
                        prediction.getPlaceId(),
                        Arrays.asList(
                                Place.Field.ID,
                                Place.Field.NAME,
                                Place.Field.ADDRESS,
                                Place.Field.LAT_LNG
                        )
                );
                // The request is asynchronous. On failure no result is set and the activity stays
                // open.
                placesClient.fetchPlace(request)
                        .addOnSuccessListener(response -> onPlaceFetched(prediction, response))
                        .addOnFailureListener(e -> handlePlaceError(e));
            }
        } else if (type.equalsIgnoreCase("recent_location")) {
            // The source stored with the recent item is passed back too, so the caller can tell
            // where it first came from.
            RecentLocation recent = recentLocationAdapter.getLocations().get(position);
            Intent resultIntent = getIntent();
            Bundle extras = new Bundle();
            extras.putString("location_result", "SEARCH");
            extras.putString("place_id", recent.getPlaceId());
            extras.putString("place_name", recent.getPlaceName());
            extras.putString("place_address", recent.getPlaceAddress());
            extras.putDouble("latitude", recent.getLatitude());
            extras.putDouble("longitude", recent.getLongitude());
            extras.putString("source", recent.getSource());
            resultIntent.putExtras(extras);
            setResult(RESULT_OK, resultIntent);
            finish();
        } else if (type.equalsIgnoreCase("saved_location")) {
            // Saved addresses have no place id, so place_id is sent as an empty string and
            // place_name holds the address's location field.
            DeliveryAddressModel selectedAddress = savedAddressAdapter.getAddresses().get(position);
            Intent resultIntent = getIntent();
            Bundle extras = new Bundle();
            extras.putString("location_result", "SEARCH");
            extras.putString("place_id", "");
            extras.putString("place_name", selectedAddress.getLocation());
            // The label is the OTHER details when the address type equals OTHER in any case,
            // otherwise the type itself. It is followed by house number, address, landmark, city
            // and country. Each part goes through appendSeparator, and the joined text through
            // removeCommaBeforeLast.
            extras.putString("place_address", AppUtils2.removeCommaBeforeLast(
                    AppUtils2.appendSeparator(selectedAddress.getAddressType().equalsIgnoreCase("OTHER") ? selectedAddress.getOtherAddressDetails() : selectedAddress.getAddressType()) +
                            AppUtils2.appendSeparator(selectedAddress.getHouseNo()) +
                            AppUtils2.appendSeparator(selectedAddress.getAddress()) +
                            AppUtils2.appendSeparator(selectedAddress.getLandMark()) +
                            AppUtils2.appendSeparator(selectedAddress.getCityName()) +
                            AppUtils2.appendSeparator(selectedAddress.getCountryName())
            ));
            // Coordinates are added only when both strings are present. Otherwise the result keeps
            // whatever latitude and longitude the launching Intent already held, if any. A
            // non-numeric string makes parseDouble throw NumberFormatException.
            if (selectedAddress.getLongitude() != null && selectedAddress.getLatitude() != null) {
                extras.putDouble("latitude", Double.parseDouble(selectedAddress.getLatitude()));
                extras.putDouble("longitude", Double.parseDouble(selectedAddress.getLongitude()));
            }
            extras.putString("source", "saved_location");
            resultIntent.putExtras(extras);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    /**
     * A visible not-found area hides search results, loading and the recent list. Otherwise
     * results stay hidden and the query decides the rest. For example, with notFoundVisibility
     * GONE and an empty query, the search results area and the recent list are shown. With the
     * query "caf" only the loader is shown. A null message keeps the previous hint.
     */
    public void updateSearchUi(int resultsVisibility, int notFoundVisibility, String message) {
        viewModel.setResultsVisibility(resultsVisibility);
        viewModel.setNotFoundVisibility(notFoundVisibility);
        if (notFoundVisibility == View.VISIBLE) {
            viewModel.searchResultsVisible.setValue(View.GONE);
            viewModel.setLoadingVisibility(View.GONE);
            viewModel.setRecentListVisibility(View.GONE);

        } else {
            viewModel.searchResultsVisible.setValue(View.GONE);
            if (!TextUtils.isEmpty(viewModel.getSearchQuery().get())) {
                viewModel.setLoadingVisibility(View.VISIBLE);
            } else {
                viewModel.searchResultsVisible.setValue(View.VISIBLE);
                viewModel.setRecentListVisibility(View.VISIBLE);
            }
        }
        if (message != null)
            viewModel.setHintText(message);
    }

    /**
     * Each network-availability value from AppUtils is passed to showSearchStatus, which switches
     * the hint between offline and online text.
     */
    public void observeLocationState() {
        Disposable internetObservable = AppUtils.observeNetworkAvailable()
                .subscribe(
                        available -> {
                            showSearchStatus(available);
                        }
                );

        if (internetObservable.isDisposed()) {
            internetObservable.dispose();
        }
    }
}
