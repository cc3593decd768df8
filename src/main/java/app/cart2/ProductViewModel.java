/*
 * Turns a Product into data-binding fields for a product card: the name, the price from a single
 * variant, the food type and the default image URL. Passing a product to the constructor or to
 * setProduct runs bindProduct, which fills each field only when the matching data exists. Fields
 * from a previous product therefore stay in place when the new one lacks that data. Two static
 * BindingAdapters let layouts load the image URL and choose a veg, non-veg or egg icon from the
 * type text.
 */
package app.cart2;

import com.lanvilor.clubapparel.R;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableField;

import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.menu.data.model.ProductImage;
import com.tt.reciproci.order.menu.data.model.ProductVariant;

import java.util.List;
import java.util.Observable;

public class ProductViewModel extends Observable {

    private ObservableInt progressVisibility;
    private ObservableInt contentVisibility;
    private ObservableField<String> imageUrl;
    private ObservableField<String> typeText;
    private ObservableField<String> priceText;
    private ObservableField<String> nameText;
    private ObservableField<String> extraText;
    private ObservableField<String> detailText;
    private ObservableField<String> weightText;

    private ObservableInt quantityVisibility;
    private ObservableInt typeVisibility;


    private Product product;

    /**
     * Starts in the loading layout: progress visible, content hidden, type row visible and
     * quantity hidden.
     */
    public ProductViewModel() {
        progressVisibility = new ObservableInt(View.VISIBLE);
        contentVisibility = new ObservableInt(View.GONE);
        imageUrl = new ObservableField<>();
        typeText = new ObservableField<>();
        priceText = new ObservableField<>();
        nameText = new ObservableField<>();
        extraText = new ObservableField<>();
        detailText = new ObservableField<>();
        weightText = new ObservableField<>();
        quantityVisibility = new ObservableInt(View.GONE);
        typeVisibility = new ObservableInt(View.VISIBLE);

    }

    /**
     * Returns the path of the first image, in list order, whose isDefault flag is true and whose
     * path is non-null. Null flags, non-default images and null paths are skipped, and null is
     * returned when nothing matches or when the list is null or empty.
     */
    private String findDefaultImagePath(Product product) {
        String imgPath = null;

        List<ProductImage> productImages = product.getProductImages();

        if (productImages != null && !productImages.isEmpty()) {
            for (ProductImage productImage : productImages) {

                if (productImage.getIsDefault() != null) {
                    if (productImage.getIsDefault()) {
                        if (productImage.getImgPath() != null) {
                            return productImage.getImgPath();
                        }
                    }
                }
            }
        }

        return imgPath;
    }

    /**
     * Layout attribute adapter that passes the product placeholder drawable and false to
     * AppUtils.loadImage, with a target size read from the productImageWidth and
     * productImageHeight dimensions and truncated to whole pixels.
     */
    @BindingAdapter({"app:customImageUrl"})
    public static void loadImage(ImageView view, String imageUrl) {
        AppUtils.loadImage(view, imageUrl, (int) ReciprociApp.getAppContext().getResources().getDimension(R.dimen.productImageWidth), (int) ReciprociApp.getAppContext().getResources().getDimension(R.dimen.productImageHeight), ReciprociApp.getAppContext().getDrawable(R.drawable.product_placeholder), false);
    }

    @BindingAdapter({"app:foodTypeIcon"})
    public static void setFoodTypeIcon(ImageView view, String type) {
        // A null or unrecognised type keeps the veg icon; matching ignores case, so "NonVeg"
        // selects the non-veg icon.
        int typeLogo = R.drawable.veg_icon;
        if (type != null && type.toLowerCase().equalsIgnoreCase("veg")) {
            typeLogo = R.drawable.veg_icon;
        } else if (type != null && type.toLowerCase().equalsIgnoreCase("nonveg")) {
            typeLogo = R.drawable.non_veg_icon;
        } else if (type != null && type.toLowerCase().equalsIgnoreCase("egg")) {
            typeLogo = R.drawable.egg_icon;
        }

        // The same drawable is passed as the load target, the error image and the placeholder, so
        // the view shows the chosen icon even if Glide's load fails.
        Glide.with(view.getContext())
                .load(typeLogo)
                .error(typeLogo)
                .placeholder(typeLogo)
                .priority(Priority.IMMEDIATE)
                .dontAnimate()
                .fitCenter()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(view);
    }

    /**
     * product must be non-null here. Each step sets its field only when data exists, so a product
     * without a name keeps the previous name text.
     */
    private void bindProduct() {
        if (product.getProductName() != null) {
            setNameText(product.getProductName());
        }

        applyVariantPrice(product);

        applyProductType(product);


        if (findDefaultImagePath(product) != null) {
            setImageUrl(findDefaultImagePath(product));
        }

    }

    private void applyType(String text) {
        if (text != null && !text.isEmpty()) {
            typeText.set(text);
        }
    }

    /**
     * Sets the price only when exactly one variant exists, e.g. currency "INR" and store price 250
     * give "INR 250". With zero or several variants, priceText is left unchanged. A null variants
     * model raises a NullPointerException, which is caught, so the price also stays as it was.
     */
    private void applyVariantPrice(Product product) {

        ProductVariant productVariant = new ProductVariant();

        try {
            if (product.getProductVarientsModel().getProductVariants() != null) {
                if (product.getProductVarientsModel().getProductVariants().size() == 1) {
                    productVariant = product.getProductVarientsModel().getProductVariants().get(0);
                    setPriceText(productVariant.getCurrencyCode() + " " + productVariant.getStorePrice());
                }
            }
        } catch (NullPointerException ex) {

        }
    }

    private void applyProductType(Product product) {

        // The type row is shown for any non-null type, but applyType copies the text only when it
        // is non-empty, so an empty type shows the row with the previous text.
        if (product.getProductType() != null) {
            applyType(product.getProductType());
            setTypeVisibility(View.VISIBLE);
        } else {
            setTypeVisibility(View.GONE);
        }
    }


    public ObservableInt getProgressVisibility() {
        return progressVisibility;
    }

    public ObservableInt getContentVisibility() {
        return contentVisibility;
    }

    public ObservableField<String> getImageUrl() {
        return imageUrl;
    }

    public ObservableField<String> getTypeText() {
        return typeText;
    }

    public ObservableField<String> getNameText() {
        return nameText;
    }

    public ObservableField<String> getPriceText() {
        return priceText;
    }

    public ObservableField<String> getWeightText() {
        return weightText;
    }

    public ObservableInt getQuantityVisibility() {
        return quantityVisibility;
    }

    public ObservableInt getTypeVisibility() {
        return typeVisibility;
    }

    public ObservableField<String> getExtraText() {
        return extraText;
    }

    public void setProgressVisibility(int visibility) {
        this.progressVisibility.set(visibility);
    }

    public void setContentVisibility(int visibility) {
        this.contentVisibility.set(visibility);
    }

    public void setLoading(Boolean loading) {
        if (loading) {
            setContentVisibility(View.VISIBLE);
            setProgressVisibility(View.GONE);
        } else {
            setContentVisibility(View.GONE);
            setProgressVisibility(View.VISIBLE);
        }
    }

    public void setImageUrl(String url) {
        imageUrl.set(url);

    }

    /**
     * Chains to the no-argument constructor first, so every observable field exists before
     * bindProduct writes to it.
     */
    public ProductViewModel(Product product) {
        this();
        this.product = product;
        bindProduct();
    }

    public void setProduct(Product product) {
        this.product = product;
        bindProduct();
    }

    public void setNameText(String text) {
        nameText.set(text);
    }

    public void setPriceText(String text) {
        priceText.set(text);
    }

    public void setQuantityVisibility(int visibility) {
        quantityVisibility.set(visibility);
    }

    public void setTypeVisibility(int visibility) {
        typeVisibility.set(visibility);
    }


}
