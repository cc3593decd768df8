/*
 * Shows the store details row with call and directions buttons. bind refreshes the view model with
 * the model and store, picks the arrow and text view for the device language, and then sets both
 * button listeners again for the store just passed, so a recycled row acts on its current store.
 * The call button dials the contact person's number or shows a message. The directions button
 * opens a chooser for a maps directions link from the saved user location to the store.
 */
package app.order.holders;

import com.lanvilor.clubapparel.R;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.StoreDetailItemBinding;
import androidx.fragment.app.Fragment;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.viewmodel.MenuItemViewModel;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.menu.data.model.LocationModel;
import com.tt.reciproci.order.menu.data.model.MenuDisplayModel;
import com.tt.reciproci.order.stores.data.model.Store;

public class StoreInfoViewHolder extends RecyclerView.ViewHolder {
    Store store;
    StoreDetailItemBinding binding;
    /**
     * Target for the openMaps messages; when it is null, openMaps failures show no message.
     */
    ConstraintLayout snackbarLayout;
    Fragment callback;
    String phoneNumber;
    private final Context context;

    public StoreInfoViewHolder(@NonNull StoreDetailItemBinding binding, Store store, Fragment menuCallback, ConstraintLayout snackbarLayout, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        this.store = store;
        this.callback = menuCallback;
        this.snackbarLayout = snackbarLayout;
        this.context = context;
    }

    private void showSnackbar(String message) {
        if (snackbarLayout!=null)
            AppUtils.showSnackbarMessage(snackbarLayout, message);
    }

    public void bind(MenuDisplayModel model, Store store) {
        // The field is replaced as well as passed on, so it names the store from the most recent
        // bind.
        this.store = store;
        if (binding.getModel() == null) {
            binding.setModel(new MenuItemViewModel(model, store));
        } else {
            binding.getModel().setStore(model, store);
        }

        // Arabic gets the mirrored arrow and its own text view
        if (AppUtils.getDeviceLanguage().equalsIgnoreCase("ar")) {
            binding.arrowIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_left));
            binding.arabicView.setVisibility(View.VISIBLE);
            binding.englishView.setVisibility(View.GONE);
        } else {
            // Any language other than ar, compared ignoring case, gets the right arrow and the
            // English view.
            binding.arrowIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_right));
            binding.arabicView.setVisibility(View.GONE);
            binding.englishView.setVisibility(View.VISIBLE);
        }
        // The listeners are set again on every bind, so clicks use the store passed here and not
        // one captured by an earlier bind.
        setupDirectionsButton(store);
        setupCallButton(store);
    }

    void setupCallButton(Store store) {
        binding.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number is read at click time from the captured store. A missing or empty
                // number clears phoneNumber and shows the message on the root view's
                // snackbarAnchor rather than on snackbarLayout.
                if (store.getContactPerson() != null && store.getContactPerson().getPhoneNumber() != null && !store.getContactPerson().getPhoneNumber().isEmpty()) {
                    phoneNumber = store.getContactPerson().getPhoneNumber();
                    view.setEnabled(true);
                } else {
                    phoneNumber = null;
                    AppUtils.showSnackbarMessage(view.getRootView().findViewById(R.id.snackbarAnchor), ReciprociApp.getAppContext().getString(R.string.noPhoneNumberMessage));
                }
                // Dialing happens only after the branch that found a number, because the other
                // branch leaves phoneNumber null.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    AppUtils.dialPhoneNumber(view.getContext(), phoneNumber);
                }
            }
        });
    }

    public void setupDirectionsButton(Store store) {
        binding.directionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMaps(store, view);
            }
        });
    }

    public void openMaps(Store store, View view) {
        // The checks run in order: saved user location, then its longitude, then the store's
        // coordinates, and the first missing one decides the message. Only the user's longitude is
        // tested for emptiness; the latitude goes into the link as stored.
        LocationModel model = AppUtils2.getSavedLocation();
        if (model != null) {
            if (model.getLongitude() != null && !model.getLongitude().isEmpty()) {
                if (store.getLatitude() != null && store.getLongitude() != null && !store.getLatitude().isEmpty() && !store.getLongitude().isEmpty()) {
                    // Store coordinates that do not parse as numbers show the store-location
                    // message. Parsing also reformats them, so a latitude of "25" is written as 25.0.
                    Double lat;
                    Double longitude;
                    try {
                        lat = Double.valueOf(store.getLatitude());
                        longitude = Double.valueOf(store.getLongitude());
                    } catch (NumberFormatException e) {
                        showSnackbar(ReciprociApp.getAppContext().getString(R.string.storeLocationMissingMessage));
                        return;
                    }
                    // Builds a directions link with the saved user position as the start and the
                    // parsed store position as the destination, each written as latitude then
                    // longitude.
                    String nativeAppUri =
                            "http://maps.google.com/maps?f=d&hl=en" + "&saddr=" + model.getLatitude() + "," + model.getLongitude() +
                                    "&daddr=" + lat + "," + longitude;

                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(nativeAppUri));
                    // Wrapping the intent in a chooser asks the user which app to open it with,
                    // using the given title.
                    view.getContext().startActivity(Intent.createChooser(i, "Select an application"));
                } else {
                    showSnackbar(ReciprociApp.getAppContext().getString(R.string.storeLocationMissingMessage));
                }
            } else {
                showSnackbar(ReciprociApp.getAppContext().getString(R.string.userLocationMissingMessage));
            }
        } else {
            showSnackbar(ReciprociApp.getAppContext().getString(R.string.userLocationMissingMessage));
        }
    }
}
