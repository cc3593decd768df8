package address.view;

import android.text.TextUtils;
import android.view.View;

import com.tt.reciproci.core.util.network.ReturnServiceCallback;
import com.tt.reciproci.order.core.OrderUseCase;
import com.tt.reciproci.order.stores.data.model.LocationListModel;

/**
 * Receives the network address lookup. It carries the country and locality that the local geocoder
 * found for the same center.
 */
class AddressLookupCallback implements ReturnServiceCallback {
    final String countryName;
    final String localityName;
    final AddressMapFragment fragment;

    AddressLookupCallback(AddressMapFragment fragment, String countryName, String localityName) {
        this.fragment = fragment;
        this.countryName = countryName;
        this.localityName = localityName;

    }

    @Override
    public void onLocationResult(String address, LocationListModel locationListModel) {
        // A null result leaves the loader visible and the form unchanged.
        if (locationListModel != null) {
            fragment.trackLocationEvent(address);
            // The network lookup runs when the local geocoder knew nothing of the center: its
            // results name the city, and the country when no local or saved one is known.
            String cityName = OrderUseCase.getLocalityFromResults(locationListModel.getResults());
            String country = TextUtils.isEmpty(countryName) ? OrderUseCase.getCountryFromResults(locationListModel.getResults()) : countryName;

            fragment.viewModel.setLocation(address, country, cityName);
            fragment.binding.addressForm.addressFormLayout.setVisibility(View.GONE);
        }
    }
}
