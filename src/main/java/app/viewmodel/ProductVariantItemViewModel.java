/*
 * Holds the bindable state of one product variant row: image path, name, currency, price, quantity
 * text, a fade alpha and three visibilities driven by selection. The constructor and updateVariant
 * both store the variant and the selection mode and then run applyVariant, which writes into the
 * variant object itself when the mode is 1. A static binding adapter loads the row's image and
 * picks the source by the ImageView's id.
 */
package app.viewmodel;

import com.lanvilor.clubapparel.R;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.menu.data.model.ProductVariant;

import app.util.AppUtils;

public class ProductVariantItemViewModel extends ViewModel {

    ProductVariant variant;
    /**
     * checkVisibility hides with INVISIBLE, so the check mark keeps its space. The other two
     * visibilities start at VISIBLE and GONE, the same values applyVariant gives an unselected
     * variant.
     */
    public ObservableInt checkVisibility = new ObservableInt(View.INVISIBLE);
    private ObservableInt selectedVisibility = new ObservableInt(View.VISIBLE);
    private ObservableInt unselectedVisibility = new ObservableInt(View.GONE);

    private ObservableField<String> quantityText = new ObservableField<>();

    public ObservableField<String> imagePath = new ObservableField<>();
    public ObservableField<Float> alpha = new ObservableField<>();

    public ObservableField<String> variantName = new ObservableField<>();

    public ObservableField<String> currencyCode = new ObservableField<>();
    public ObservableField<String> storePrice = new ObservableField<>();

    /**
     * Only the value 1 changes anything in applyVariant; every other value leaves the variant's
     * own selection as it is.
     */
    private int selectionMode;


    public ProductVariantItemViewModel(ProductVariant variant, int selectionMode) {
        this.variant = variant;
        this.selectionMode = selectionMode;
        applyVariant();
    }


    @BindingAdapter({})
    public static void loadVariantImage(ImageView imageView, String path) {
        // An ImageView with id variant_image always shows variant_placeholder as its image, error
        // and placeholder, and path is not used. Any other view loads path into a square of
        // variant_image_size.
        if (imageView.getId() == R.id.variant_image) {
            int alternate = R.drawable.variant_placeholder;
            Glide.with(imageView.getContext())
                    .load(alternate)
                    .error(alternate)
                    .placeholder(alternate)
                    .priority(Priority.IMMEDIATE)
                    .dontAnimate()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                     .into(imageView);

        } else {
            AppUtils.loadImage(imageView,
                    path,
                    (int) ReciprociApp.getAppContext().getResources().getDimension(
                            R.dimen.variant_image_size),
                    (int) ReciprociApp.getAppContext().getResources().getDimension(
                            R.dimen.variant_image_size),
                    ReciprociApp.getAppContext().getDrawable(R.drawable.image_placeholder)
                    , false);
        }
    }

    private void applyVariant() {
        // A null variant leaves every field exactly as it was.
        if (variant != null) {
            // Mode 1 writes back into the caller's variant. It becomes selected, and a quantity of
            // null or 0 becomes 1, so quantityText then reads "1".
            if(selectionMode == 1) {
                variant.setSelected(true);
                if (variant.getQuantity() == null || variant.getQuantity() == 0) {
                    variant.setQuantity(1);
                }
            }

            // Null values are skipped rather than cleared, so after updateVariant a field keeps
            // the previous variant's value whenever the new value is null.
            if (variant.getImgpath() != null) {
                imagePath.set(variant.getImgpath());
            }

            if (variant.getVariantName() != null) {
                variantName.set(variant.getVariantName());
            }

            if (variant.getCurrencyCode() != null) {
                currencyCode.set(variant.getCurrencyCode());
            }
            if (variant.getQuantity() != null) {
                setQuantityText(variant.getQuantity() + "");

            }
            // The price is written in every case, turned into text by string concatenation.
            storePrice.set(""+variant.getStorePrice());


            // When selected, the check mark shows, alpha is 0.5, selectedVisibility is GONE and
            // unselectedVisibility is VISIBLE; when not selected, all four values are reversed.
            if (variant.isSelected()) {
                checkVisibility.set(View.VISIBLE);
                  alpha.set(0.5f);
                this.setSelectedVisibility(View.GONE);
                this.setUnselectedVisibility(View.VISIBLE);
            } else {
                checkVisibility.set(View.INVISIBLE);
                alpha.set(1.0f);
                this.setUnselectedVisibility(View.GONE);
                this.setSelectedVisibility(View.VISIBLE);
            }
        }
    }

    public ObservableInt getSelectedVisibility() {
        return selectedVisibility;
    }

    public ObservableInt getUnselectedVisibility() {
        return unselectedVisibility;
    }

    public ObservableField<String> getQuantityText() {
        return quantityText;
    }

    public void setSelectedVisibility(int value) {
        this.selectedVisibility.set(value);
    }

    public void setUnselectedVisibility(int value) {
        this.unselectedVisibility.set(value);
    }

    /**
     * Reuses this view model for another variant and runs the same steps as the constructor.
     */
    public void updateVariant(ProductVariant variant, int selectionMode) {
        this.variant = variant;
        this.selectionMode = selectionMode;
        applyVariant();
    }

    public void setQuantityText(String text) {
        quantityText.set(text);

    }
}
