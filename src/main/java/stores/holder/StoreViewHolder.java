/*
 * Binds one store to a list row and wires two tap actions: the top-left area dials the store's
 * contact number, and the bottom-left area opens map directions from the user's saved location to
 * the store. The row's view model is created once per holder and then handed each new store as the
 * holder is recycled.
 */
package stores.holder;

import com.lanvilor.clubapparel.R;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.menu.data.model.LocationModel;
import com.tt.reciproci.order.stores.data.model.Store;
import com.tt.reciproci.order.stores.presentation.view.adapter.StoreRecyclerAdapter;

import app.util.AppUtils;
import app.util.AppUtils2;

import app.databinding2.ShimmerListBinding;


import app.analytics.AnalyticsLogger;

import app.util3.StoreItemViewModel;

public class StoreViewHolder extends RecyclerView.ViewHolder {
    ShimmerListBinding binding;
    /**
     * In the shown code this adapter instance only receives the chosen number through
     * setSelectedFilter.
     */
    StoreRecyclerAdapter phoneDialer = new StoreRecyclerAdapter();
    /**
     * Number picked by the last tap. It is set to null when the store has none, so a number from
     * an earlier store is not dialled.
     */
    String contactPhone;

    public StoreViewHolder(@NonNull ShimmerListBinding itemView) {
        super(itemView.getRoot());
        this.binding = itemView;
    }

    public void bind(Store store, Fragment fragment) {

        // A recycled holder keeps its model, and replacing the store on it avoids building a new
        // view model on every bind.
        if (binding.getModel() == null) {
            binding.setModel(new StoreItemViewModel(store));
        } else {
            binding.getModel().setStore(store);
        }
        // Listeners are replaced on every bind, and each one captures this store, so a tap always
        // acts on the store currently shown.
        setupDirectionsClick(store);
        setupPhoneClick(store,fragment);
    }

    void setupPhoneClick(Store store,Fragment fragment){
        binding.topLeftContainer.setOnClickListener(v -> {
            // A number is used only when a contact person exists and the phone is non-null and
            // non-empty. Otherwise a snackbar anchored at snackbarAnchor says there is no contact
            // number.
            if (store.getContactPerson() != null && store.getContactPerson().getPhoneNumber() != null && !store.getContactPerson().getPhoneNumber().isEmpty()) {
                contactPhone = store.getContactPerson().getPhoneNumber();
                phoneDialer.setSelectedFilter(contactPhone);
                v.setEnabled(true);
            } else {
                contactPhone = null;
                AppUtils.showSnackbarMessage(v.getRootView().findViewById(R.id.snackbarAnchor), ReciprociApp.getAppContext().getString(R.string.noContactNumber));
            }
            // TextUtils.isEmpty is true for null, so dialling happens only on the branch that set
            // a number.
            if (!TextUtils.isEmpty(contactPhone)) {
                AppUtils.dialPhoneNumber(v.getContext(), contactPhone);
            }

        });
    }

    public void setupDirectionsClick(Store store) {
        binding.bottomLeftContainer.setOnClickListener(v -> {
            openDirections(store,v);
        });
    }
    public void openDirections(Store store, View v) {
        try {
            AnalyticsLogger.trackEvent(v.getContext(), "Store_Directions", String.valueOf(store.getStoreId()));
        } catch (Exception e) {
            // tracking errors are ignored
        }
        LocationModel savedLocModel = AppUtils2.getSavedLocation();
        // With no saved location, or an empty saved longitude, the snackbar says the current
        // location is unavailable. Missing store coordinates produce the store-unavailable message
        // instead.
        if (savedLocModel != null) {
            if (savedLocModel.getLongitude() != null && !savedLocModel.getLongitude().isEmpty()) {
                if (store.getLatitude() != null && store.getLongitude() != null && !store.getLatitude().isEmpty() && !store.getLongitude().isEmpty()) {

                    // Double.valueOf throws NumberFormatException on non-numeric text, which is
                    // reported as an unavailable store location. Parsing also normalises the text:
                    // "12.50" appears as 12.5 in daddr.
                    Double latDest;
                    Double longDest;
                    try {
                        latDest = Double.valueOf(store.getLatitude());
                        longDest = Double.valueOf(store.getLongitude());
                    } catch (NumberFormatException e) {
                        AppUtils.showSnackbarMessage(v.getRootView().findViewById(R.id.snackbarAnchor), ReciprociApp.getAppContext().getString(R.string.storeLocationUnavailable));
                        return;
                    }
                    // Example: a saved location of 25.2,55.3 and store strings "12.50" and "7"
                    // give saddr=25.2,55.3 and daddr=12.5,7.0, because Double.toString always
                    // prints a decimal part. The saved coordinates are used as they are, without
                    // parsing.
                    String uri = "http://maps.google.com/maps?f=d&hl=en&saddr=" + savedLocModel.getLatitude() + "," + savedLocModel.getLongitude() + "&daddr=" + latDest + "," + longDest;
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                    // The chooser lets the user pick which installed app opens the maps link.
                    v.getContext().startActivity(Intent.createChooser(intent, "Select an application"));
                } else {
                    AppUtils.showSnackbarMessage(v.getRootView().findViewById(R.id.snackbarAnchor), ReciprociApp.getAppContext().getString(R.string.storeLocationUnavailable));

                }

            } else {
                AppUtils.showSnackbarMessage(v.getRootView().findViewById(R.id.snackbarAnchor), ReciprociApp.getAppContext().getString(R.string.currentLocationUnavailable));
            }

        } else {
            AppUtils.showSnackbarMessage(v.getRootView().findViewById(R.id.snackbarAnchor), ReciprociApp.getAppContext().getString(R.string.currentLocationUnavailable));
        }
    }


}
