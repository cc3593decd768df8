/*
 * Turns one AddonModel into bindable fields for an add-on row: image path, name, selection marks,
 * quantity or add button, price and currency. The constructor and update both call populate, which
 * recomputes every derived value from the model currently held, so the layout only has to observe
 * the fields. A selected add-on swaps which of the two check visibilities shows, reveals the
 * details area and dims the image to half opacity. The static loadImage binding adapter fills an
 * ImageView either with a fixed default drawable or through a sized load of the given path.
 */
package app.viewmodel;

import com.lanvilor.clubapparel.R;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.menu.data.model.AddonModel;

import app.util.AppUtils;

import java.util.Observable;

public class AddonViewModel extends Observable {

    /**
     * Visible check mark for a selected add-on; INVISIBLE rather than GONE when unselected, so the
     * mark's space stays reserved in the layout.
     */
    public ObservableInt checkVisibility = new ObservableInt(View.INVISIBLE);
    public ObservableBoolean checked = new ObservableBoolean();
    public ObservableField<String> imagePath = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableInt addVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt quantityVisibility = new ObservableInt(View.GONE);
    public ObservableField<String> quantityText = new ObservableField<>();
    /**
     * 0.5 while the add-on is selected and 1 otherwise, as set by populate.
     */
    public ObservableField<Float> imageAlpha = new ObservableField<>();
    public ObservableField<String> displayPrice = new ObservableField<>();
    public ObservableField<String> currencyCode = new ObservableField<>();
    private boolean selected;

    /**
     * Always the opposite of checkVisibility: GONE when selected, VISIBLE when not.
     */
    private ObservableInt checkVisibilityValue = new ObservableInt(View.VISIBLE);
    private ObservableInt detailsVisibility = new ObservableInt(View.GONE);
    /**
     * Package-private and replaced by update; populate reads it on every call.
     */
    AddonModel addon;

    public AddonViewModel(AddonModel addon) {
        this.addon = addon;
        populate();
    }

    /**
     * A view whose id is staticImage ignores path and always shows default_image, which also
     * serves as placeholder and error image. Any other view goes through AppUtils.loadImage, with
     * width and height read from dimension resources in pixels; the int cast drops the fraction,
     * so 120.7 becomes 120.
     */
    @BindingAdapter({})
    public static void loadImage(ImageView view, String path) {
        if (view.getId() == R.id.staticImage){
            int defaultImage = R.drawable.default_image;
            Glide.with(view.getContext())
                    .load(defaultImage).error(defaultImage).placeholder(defaultImage)
                    .priority(Priority.IMMEDIATE).dontAnimate().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(view);
        } else {
            AppUtils.loadImage(view,path,
                    (int) ReciprociApp.getAppContext().getResources().getDimension(R.dimen.imageWidth),
                    (int) ReciprociApp.getAppContext().getResources().getDimension(R.dimen.imageHeight),
                    ReciprociApp.getAppContext().getDrawable(R.drawable.placeholder),false);
        }
    }

    /**
     * Rewrites the selection, quantity and name fields on each call, so a second call fully
     * replaces the first for them. Currency and price are written only when the model has them, so
     * a later model with a null price leaves the earlier text in place.
     */
    private void populate() {
        imagePath.set(addon.getAddonImagePath());
        name.set(addon.getAddonName());
        if (addon.isSelected()) {
            setCheckVisibilityValue(View.GONE);
            checkVisibility.set(View.VISIBLE);
            checked.set(true);
            setDetailsVisibility(View.VISIBLE);
            imageAlpha.set(0.5f);
        } else {
            setCheckVisibilityValue(View.VISIBLE);
            checkVisibility.set(View.INVISIBLE);
            checked.set(false);
            setDetailsVisibility(View.GONE);
            imageAlpha.set(1f);
        }

        // A positive quantity hides the add button and shows the count, e.g. 3 gives "3". A null,
        // zero or negative quantity shows the add button and sets the text to "0".
        if (addon != null && addon.getQuantity() != null && addon.getQuantity() > 0) {
            addVisibility.set(View.GONE);
            quantityVisibility.set(View.VISIBLE);
            quantityText.set(addon.getQuantity()+"");
        } else {
            quantityVisibility.set(View.GONE);
            addVisibility.set(View.VISIBLE);
            quantityText.set("0");
        }

        if (addon.getCurrencyCode() != null) {
            currencyCode.set(addon.getCurrencyCode());
        }

        if (addon.getDisplayPrice() != null) {
            // String.valueOf renders whatever numeric value getDisplayPrice returns; no currency
            // formatting is applied here.
            displayPrice.set(String.valueOf(addon.getDisplayPrice()));
        }
    }

    public ObservableInt getCheckVisibilityValue() {
        return checkVisibilityValue;
    }

    public ObservableInt getDetailsVisibility() {
        return detailsVisibility;
    }

    public void setCheckVisibilityValue(int value) {
        this.checkVisibilityValue.set(value);
    }

    public void setDetailsVisibility(int value) {
        this.detailsVisibility.set(value);
    }

    /**
     * Swaps in a new model and reruns populate, so a bound view can show another add-on without a
     * new view model. The check marks still follow addon.isSelected().
     */
    public void update(AddonModel addon, boolean selected) {
        this.addon = addon;
        this.selected = selected;
        populate();
    }

}
