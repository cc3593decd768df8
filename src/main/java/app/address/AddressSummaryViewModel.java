/*
 * Turns one DeliveryAddressModel into what a list row shows: a detail line joined from its parts,
 * and a title and drawable picked from the address type. The constructor binds at once, and
 * bindAddress can be called again to rebind the same object. loadIconInto is the data-binding
 * adapter that hands the icon resource to Glide.
 */
package app.address;

import com.lanvilor.clubapparel.R;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.tt.reciproci.address.data.datamodel.DeliveryAddressModel;
import com.tt.reciproci.core.application.ReciprociApp;

import app.util.Constants;
import app.util.AppUtils2;

import java.util.Observable;

/**
 * ViewModel for a single delivery address item
 */
public class AddressSummaryViewModel extends Observable {

    private final ObservableField<String> titleField = new ObservableField<>();
    private final ObservableField<String> detailField = new ObservableField<>();
    private ObservableInt iconField = new ObservableInt();
    private ObservableInt badgeVisibility = new ObservableInt();

    public AddressSummaryViewModel(DeliveryAddressModel address, int index) {
        bindAddress(address, index);
    }

    /**
     * Registered for the icon attribute; Glide loads the int as a drawable resource id at
     * immediate priority, fit-centred into the view.
     */
    @BindingAdapter({"icon"})
    /**
     * Binds icon to {@link ImageView}
     */
    public static void loadIconInto(ImageView imageView, int icon) {

        Glide.with(imageView.getContext()).load(icon).priority(Priority.IMMEDIATE).fitCenter().into(imageView);
    }

    public ObservableField<String> getTitleField() {
        return titleField;
    }

    public ObservableField<String> getDetailField() {
        return detailField;
    }

    public ObservableInt getIconField() {
        return iconField;
    }


    public void bindAddress(DeliveryAddressModel address, int index) {
        String addressDetail =
                AppUtils2.removeCommaBeforeLast(
                AppUtils2.appendSeparator(address.getHouseNo()) +
                AppUtils2.appendSeparator(address.getAddress())+
                AppUtils2.appendSeparator(address.getLandMark())+
                AppUtils2.appendSeparator(address.getCityName())+
                AppUtils2.appendSeparator(address.getCountryName()));
        detailField.set(addressDetail);

        // Types are matched case-insensitively against Constants; entries 0, 1 and 2 of
        // R.array.addressTypes give the titles, the same order updateAddress in
        // AddressFormViewModel maps to HOME, OFFICE and OTHER.
        if (address.getAddressType().equalsIgnoreCase(Constants.ADDRESS_TYPE_HOME)) {
            iconField.set(R.drawable.icon_home);
            titleField.set(ReciprociApp.getAppContext().getResources().getStringArray(R.array.addressTypes)[0]);
        } else if (address.getAddressType().equalsIgnoreCase(Constants.ADDRESS_TYPE_OFFICE)) {

            iconField.set(R.drawable.icon_office);
            titleField.set(ReciprociApp.getAppContext().getResources().getStringArray(R.array.addressTypes)[1]);
        } else {
            iconField.set(R.drawable.icon_other);
            // Any type other than home or office gets the generic icon; its title uses the
            // other-details text and falls back to the third array entry.
            if (!TextUtils.isEmpty(address.getOtherAddressDetails())) {
                titleField.set(address.getOtherAddressDetails());
            } else {
                titleField.set(ReciprociApp.getAppContext().getResources().getStringArray(R.array.addressTypes)[2]);
            }
        }


    }


}
