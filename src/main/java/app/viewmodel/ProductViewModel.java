/*
 * Supplies display values for one cart row. The constructor copies the product's name, its default
 * image path and a summary of the cart item's selected addons into observable fields straight
 * away. The static loadImage adapter serves two kinds of image view: the cart product image, and a
 * diet icon where the bound string holds veg, nonveg or egg.
 */
package app.viewmodel;

import com.lanvilor.clubapparel.R;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.cart.data.model.ShoppingCartItemModel;
import com.tt.reciproci.order.core.OrderUseCase;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.menu.data.model.ProductImage;

import app.util.AppUtils;

import java.util.Observable;

/**
 * Extends java.util.Observable, but nothing here calls setChanged or notifyObservers; bound views
 * update through the ObservableField members themselves.
 */
public class ProductViewModel extends Observable {
    Product product;
    ShoppingCartItemModel cartItem;
    private ObservableInt quantityVisibility = new ObservableInt(View.INVISIBLE);
    private ObservableField<String> imageUrl = new ObservableField<>();
    private ObservableField<String> name = new ObservableField<>();
    private ObservableField<String> addons = new ObservableField<>();
    private ObservableField<String> subtitle = new ObservableField<>();
    private ObservableInt addonVisibility = new ObservableInt(View.GONE);
    /**
     * Both arguments must be non-null, since populate reads product and cartItem directly.
     */
    public ProductViewModel(Product product, ShoppingCartItemModel shoppingCartItemModel) {
        this.product = product;
        this.cartItem = shoppingCartItemModel;
        populate();
    }

    /**
     * The cart image is sized square from cartProductImageSize and gets a placeholder drawable
     * while loading.
     */
    @BindingAdapter({"bind:loadImage"})
    public static void bindImage(ImageView imageView, String url) {
        if (imageView.getId() == R.id.cartProductImage) {
            AppUtils.loadImage(imageView, url, (int) ReciprociApp.getAppContext().getResources().getDimension(R.dimen.cartProductImageSize), (int) ReciprociApp.getAppContext().getResources().getDimension(R.dimen.cartProductImageSize), ReciprociApp.getAppContext().getDrawable(R.drawable.cart_product_placeholder), true);
        } else {
            // For icon views, a null value hides the view entirely. Any other value shows it, and
            // an unrecognised word falls back to the veg icon, with case ignored.
            if (url == null) {
                imageView.setVisibility(ImageView.GONE);
            } else {
                imageView.setVisibility(ImageView.VISIBLE);
                int iconId = R.drawable.ic_veg;
                if(url.toLowerCase().equalsIgnoreCase("veg")){
                    iconId = R.drawable.ic_veg;
                }else if(url.toLowerCase().equalsIgnoreCase("nonveg")){
                    iconId = R.drawable.ic_non_veg;
                }else if(url.toLowerCase().equalsIgnoreCase("egg")){
                    iconId = R.drawable.ic_egg;
                }
                Glide.with(imageView.getContext())
                        .load(iconId)
                        .error(iconId)
                        .placeholder(iconId)
                        .priority(Priority.IMMEDIATE)
                        .dontAnimate()
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            }
        }
    }


    /**
     * Fields whose source data is missing stay null rather than being cleared.
     */
    private void populate() {
        if (product.getProductName() != null) {
            setName(product.getProductName());
        }
        if (product.getProductImages() != null && !product.getProductImages().isEmpty()) {
            // Each default image with a path overwrites the previous one, so with several defaults
            // the last one wins.
            for (ProductImage p : product.getProductImages()) {
                if (p.getIsDefault() != null && p.getIsDefault()) {
                    if (p.getImgPath() != null) {
                        setImageUrl(p.getImgPath());
                    }
                }
            }
        }
        // Addons text is set only when both addon and variant data exist and the built string is
        // non-empty.
        if (cartItem.getProductVarientsModel()!=null && cartItem.getAddon()!=null) {
            String addons = OrderUseCase.buildSelectedOptionsString(cartItem.getAddon(), cartItem.getProductVarientsModel());
            if(addons!=null && !addons.isEmpty()) {
                setAddons(addons);

            }
        }
    }
    public ObservableField<String> getAddons() {
        return addons;
    }
    public ObservableField<String> getImageUrl() {
        return imageUrl;
    }

    public ObservableField<String> getName() {
        return name;
    }



    public void setAddons(String addons) {
        this.addons.set(addons);
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl.set(imageUrl);
    }

    public void setName(String name) {
        this.name.set(AppUtils.toTitleCase(name));
    }

    /**
     * Leaves product and cartItem null and skips populate, so every field stays empty.
     */
    public ProductViewModel() {
    }
}
