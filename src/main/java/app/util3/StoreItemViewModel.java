/*
 * Holds the bindable text for one store row. Construction and setStore copy the image path, name
 * and address into ObservableFields the layout reads through the getters, using an empty string
 * when a value is missing. They also fill in a formatted distance. Binding runs only for a
 * non-null store whose shimmer status is not 1 and whose view type is 108 or 109. Any other store
 * leaves the fields holding their previous values. The static loadStoreImage adapter loads a bound
 * image path into an ImageView.
 */
package app.util3;

import com.lanvilor.clubapparel.R;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.core.OrderUseCase;
import com.tt.reciproci.order.stores.data.model.Store;

import app.util.AppUtils;

import java.util.Observable;


public class StoreItemViewModel extends Observable {


    private ObservableInt addressField = new ObservableInt(View.GONE);

    private ObservableInt distanceField = new ObservableInt(View.GONE);
    private ObservableInt imageField = new ObservableInt(View.GONE);
    private ObservableInt nameField = new ObservableInt(View.GONE);
    private ObservableInt ratingField = new ObservableInt(View.GONE);

    private ObservableInt contentVisibility = new ObservableInt(View.VISIBLE);
    private ObservableInt shimmerVisibility = new ObservableInt(View.GONE);

    private ObservableField<String> imagePath = new ObservableField<>();
    private ObservableField<String> storeName = new ObservableField<>();
    private ObservableField<String> storeAddress = new ObservableField<>();



    private ObservableField<String> distanceText = new ObservableField<>();
    /**
     * Replaced by setStore; read only by bindIfVisible and bindStoreFields.
     */
    private Store store;

    public StoreItemViewModel(Store store) {
        this.store = store;
        bindIfVisible();
    }

    @BindingAdapter({"bind:image"})
    public static void loadStoreImage(ImageView link, String imagePath) {
        // Width and height both use R.dimen.imageSize, so images load square, with the placeholder
        // drawable shown.
        AppUtils.loadImage(link, imagePath, (int) ReciprociApp.getAppContext().getResources().getDimension(R.dimen.imageSize), (int) ReciprociApp.getAppContext().getResources().getDimension(R.dimen.imageSize), ReciprociApp.getAppContext().getDrawable(R.drawable.placeholder), true);
    }

    /**
     * The text fields guard against a null store, but getDistance, getLatitude and getLongitude do
     * not, so this relies on bindIfVisible having checked store first.
     */
    private void bindStoreFields() {
        this.imagePath.set(store != null && store.getStoreImagePath() != null ? store.getStoreImagePath() : "");
        this.storeName.set(store != null && store.getStoreName() != null ? store.getStoreName() : "");
        this.storeAddress.set(store != null && store.getStoreAddress() != null ? store.getStoreAddress() : "");
        String kmDistance = AppUtils.metersToKilometersString(store.getDistance());
        // The kilometre string is parsed back to a double with parseDoubleSafe and reformatted
        // with formatAmount. The localized km unit is appended after a space.
        this.distanceText.set(AppUtils.formatAmount(OrderUseCase.parseDoubleSafe(kmDistance)) + " " + ReciprociApp.getAppContext().getResources().getString(R.string.km));

        if (store.getLatitude() != null && !store.getLatitude().isEmpty() && store.getLongitude() != null && !store.getLongitude().isEmpty()) {


        }
    }


    /**
     * View types 108 and 109 run the same binding. A null store, a shimmer status of 1 or any
     * other view type leaves every field untouched.
     */
    private void bindIfVisible() {


        if (store != null && store.getShimmerStatus() != 1 && store.getViewType() != 107) {
            if (store.getViewType() == 108) {
                bindStoreFields();
            } else if (store.getViewType() == 109) {
               bindStoreFields();
            }
        }


    }

    public ObservableField<String> getAddress() {
        return storeAddress;
    }

    public ObservableField<String> getDistance() {
        return distanceText;
    }

    public ObservableField<String> getImage() {
        return imagePath;
    }

    public ObservableField<String> getName() {
        return storeName;
    }

    /**
     * Rebinding does not clear old values, so a store that fails the visibility check keeps
     * showing the previous store's text.
     */
    public void setStore(Store store) {
        this.store = store;
        bindIfVisible();
    }

}
