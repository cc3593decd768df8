/*
 * Turns one DeliveryAddressModel into display values held in LiveData. These are a joined address
 * line, a rounded distance in kilometres from the saved current location, and an icon and label
 * chosen by address type. The constructor runs bindAddress, which can be called again for another
 * address and overwrites the same fields.
 */
package app.viewmodel;

import com.lanvilor.clubapparel.R;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tt.reciproci.address.data.datamodel.DeliveryAddressModel;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.menu.data.model.LocationModel;

import app.util.AppUtils2;

public class DeliveryAddressViewModel extends ViewModel {
    public MutableLiveData<String> addressTypeLabel = new MutableLiveData<>();
    public MutableLiveData<String> distanceText = new MutableLiveData<>();
    public MutableLiveData<Integer> addressTypeIcon = new MutableLiveData<>();

    public MutableLiveData<String> fullAddress = new MutableLiveData<>();

    public DeliveryAddressViewModel(DeliveryAddressModel address) {
        bindAddress(address);
    }

    /**
     * Converts degrees to radians, e.g. 180 becomes Math.PI; toDegrees below is the inverse.
     */
    private double toRadians(double val) {
        return (val * Math.PI) / 180;
    }

    private double toDegrees(double angle) {
        return (180.0 * angle / Math.PI);
    }

    // Spherical law of cosines: arc in degrees * 60 * 1.852, in kilometres.
    private double calculateDistance(double latitude1, double longitude1,
                                             double latitude2,
                                             double longitude2) {
        double theta = longitude1 - longitude2;
        double angle = Math.sin(toRadians(latitude1)) * Math.sin(toRadians(latitude2)) +
                Math.cos(toRadians(latitude1)) * Math.cos(toRadians(latitude2)) *
                        Math.cos(toRadians(theta));

        // acos gives the central angle in radians, between 0 and Math.PI, and toDegrees turns it
        // into degrees so the per-degree factor below can apply.
        angle = Math.acos(angle);
        angle = toDegrees(angle);
        // Example: an arc of 1 degree gives 60 * 1 * 1.852 = 111.12, which Math.round shows as 111.
        double distance = 60 * angle * 1.852;
        return distance;
    }

    public void bindAddress(DeliveryAddressModel billingAddress) {

        // The parts are joined in the order house number, address, landmark, city and country,
        // each passed through appendSeparator, and removeCommaBeforeLast then tidies the joined
        // text.
        String address = AppUtils2.appendSeparator(billingAddress.getHouseNo())
                + AppUtils2.appendSeparator(billingAddress.getAddress())+
                AppUtils2.appendSeparator(billingAddress.getLandMark())+
                AppUtils2.appendSeparator(billingAddress.getCityName()) +
                AppUtils2.appendSeparator(billingAddress.getCountryName());

        fullAddress.setValue(AppUtils2.removeCommaBeforeLast(address));

        // With no saved location, or with a null or empty latitude, distanceText is not set and
        // keeps whatever value it held before.
        LocationModel location = AppUtils2.getSavedLocation();
                if(location != null){
                    if(location.getLatitude() != null && !location.getLatitude().isEmpty()){
                        Double currentLat = Double.valueOf(location.getLatitude());
                        Double currentLong = Double.valueOf(location.getLongitude());
                        // A missing address coordinate is read as 0.0, so the distance is then
                        // measured against latitude or longitude zero.
                        Double  savedAddressLat = Double.parseDouble(billingAddress.getLatitude()!= null?billingAddress.getLatitude():"0.0");
                        Double savedAddressLong = Double.parseDouble(billingAddress.getLongitude() != null ? billingAddress.getLongitude():"0.0");
                       // Math.round returns a long, which is joined with a space and the km string
                       // resource, e.g. 3.6 becomes "4" followed by that text.
                       distanceText.setValue(Math.round(calculateDistance(currentLat,currentLong,savedAddressLat,savedAddressLong))+" "+ ReciprociApp.getAppContext().getString(R.string.km));
                    }
                }


        // Matching ignores case, so "home" and "Home" both pick entry 0 of address_types and
        // "office" picks entry 1. Any other type gets the other icon and uses otherAddressDetails
        // when it is non-empty, otherwise entry 2.
        if(billingAddress.getAddressType().equalsIgnoreCase("HOME")){
            addressTypeIcon.setValue(R.drawable.ic_home);
            addressTypeLabel.setValue(ReciprociApp.getAppContext().getResources().getStringArray(R.array.address_types)[0]);
        } else if (billingAddress.getAddressType().equalsIgnoreCase("OFFICE")){
            addressTypeIcon.setValue(R.drawable.ic_office);
            addressTypeLabel.setValue(ReciprociApp.getAppContext().getResources().getStringArray(R.array.address_types)[1]);
        } else {
            addressTypeIcon.setValue(R.drawable.ic_other_address);
            if(!TextUtils.isEmpty(billingAddress.getOtherAddressDetails())){
                addressTypeLabel.setValue(billingAddress.getOtherAddressDetails());
            } else {
                addressTypeLabel.setValue(ReciprociApp.getAppContext().getResources().getStringArray(R.array.address_types)[2]);
            }
        }

    }

}
