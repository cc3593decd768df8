/*
 * Backs one cart row with data-binding observables. bindCartItem parses the item's serialized
 * product and fills the name, price, variant label, addon summary, food type, free-product
 * controls and the active or inactive layout. bind and the three-argument constructor store the
 * item, cart and source screen before binding, then clear the busy state. Quantity and
 * free-product actions run through a network-availability subscription, edit the stored
 * ShoppingCartItemModel and pass it to the CartController singleton to save, remove or delete;
 * meanwhile the loader shows and input stays disabled until the next bind. Offline requests and
 * events from CartController reach java.util.Observable observers as EventWrapper objects, and a
 * static binding adapter loads a food-type icon with Glide.
 */
package app.cart2;

import com.lanvilor.clubapparel.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.cart.controller.CartController;
import logging.Logger2;
import app.util.AppEvent;
import app.util.AppUtils;
import app.util.EventWrapper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.cart.data.model.CartModel;
import com.tt.reciproci.order.cart.data.model.ShoppingCartItemModel;
import com.tt.reciproci.order.cart.data.repository.CartHandlerInterface;
import com.tt.reciproci.order.core.OrderUseCase;
import com.tt.reciproci.order.menu.data.model.AddonModel;
import com.tt.reciproci.order.menu.data.model.CustomizeAddon;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.menu.data.model.ProductVariant;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * Extends java.util.Observable so that postEvent can notify whatever observers the owner attaches,
 * each notification carrying an EventWrapper; as a CartHandlerInterface it also receives
 * CartController events through handle.
 */
public class CartItemProductViewModel extends Observable implements CartHandlerInterface {


    /**
     * Drawable resource id for the food-type icon, written by setTypeIcon during bindCartItem.
     */
    private final androidx.databinding.ObservableField<Integer> typeIconRes = new ObservableField<>();
    private final androidx.databinding.ObservableField<String> productName = new ObservableField<>();
    private final androidx.databinding.ObservableField<String> priceText = new ObservableField<>();
    private final androidx.databinding.ObservableField<String> imageUrl = new ObservableField<>();
    /**
     * addButtonVisibility and quantityVisibility are always set as an opposite pair by
     * setQuantityControlsVisible; the Add button starts visible and the stepper hidden.
     */
    private final ObservableInt addButtonVisibility = new ObservableInt(View.VISIBLE);
    private final ObservableBoolean interactive = new ObservableBoolean(true);
    private final ObservableInt quantityVisibility = new ObservableInt(View.GONE);
    /**
     * Quantity as text, set through setQuantity; bindCartItem sets it only when the item's
     * quantity is at least 1. decrementQuantity and incrementQuantity parse it to compute the next
     * value.
     */
    public final androidx.databinding.ObservableField<String> quantity = new ObservableField<>();
    private final ObservableInt loadingVisibility = new ObservableInt(View.GONE);
    private final ObservableInt offerVisibility = new ObservableInt(View.GONE);
    /**
     * The three price visibilities start INVISIBLE so they keep their layout space; bindCartItem
     * shows or hides each one according to whether the product is customizable.
     */
    private final ObservableInt priceVisibility = new ObservableInt(View.INVISIBLE);
    private final ObservableInt originalPriceVisibility = new ObservableInt(View.INVISIBLE);
    private final ObservableInt strikePriceVisibility = new ObservableInt(View.INVISIBLE);

    private final ObservableInt placeholderVisibility = new ObservableInt();
    private final ObservableInt freeProductVisibility = new ObservableInt();
    private final androidx.databinding.ObservableField<String> freeProductText = new ObservableField<>();
    private final androidx.databinding.ObservableField<Integer> freeProductCount = new ObservableField<>();
    private final androidx.databinding.ObservableField<Integer> freeProductAvailed = new ObservableField<>();
    /**
     * Starts false; updateFreeProductState sets it true only when at least one free product has
     * been availed.
     */
    private final androidx.databinding.ObservableField<Boolean> hasFreeProductAvailed = new ObservableField<>(false);
    private final androidx.databinding.ObservableField<String> variantName = new ObservableField<>();
    private final ObservableBoolean freeProductAvailable = new ObservableBoolean();
    public final androidx.databinding.ObservableField<String> foodType = new ObservableField<>();
    /**
     * Opacity and enabled flags for the free-product and stepper controls; updateFreeProductState
     * writes all four together, and they stay null until an item with free-product counts is
     * bound.
     */
    private final androidx.databinding.ObservableField<Float> freeProductOpacity = new ObservableField<>();
    private final androidx.databinding.ObservableField<Float> addOpacity = new ObservableField<>();
    private final androidx.databinding.ObservableField<Boolean> plusEnabled = new ObservableField<>();
    private final androidx.databinding.ObservableField<Boolean> minusEnabled = new ObservableField<>();

    /**
     * addonsText is set only when the summary is non-empty; an empty summary changes only
     * addonsVisibility, to GONE.
     */
    private final androidx.databinding.ObservableField<String> addonsText = new ObservableField<>();
    private final androidx.databinding.ObservableField<Integer> addonsVisibility = new ObservableField<>();
    /**
     * Set to 5 whenever binding finds a selected addon; otherwise it keeps its previous value.
     */
    private final androidx.databinding.ObservableField<Integer> addonLimit = new ObservableField<Integer>();


    private final androidx.databinding.ObservableField<Integer> freeTagVisibility = new ObservableField<>();
    private final androidx.databinding.ObservableField<Integer> variantVisibility = new ObservableField<>();
    /**
     * detailsVisibility and summaryVisibility are always swapped together: the summary shows for
     * an active item, the details when bindCartItem marks the item inactive.
     */
    private final androidx.databinding.ObservableField<Integer> detailsVisibility = new ObservableField<>(View.GONE);
    private final androidx.databinding.ObservableField<Integer> summaryVisibility = new ObservableField<>(View.VISIBLE);
    /**
     * The item this row edits, set by bind or the three-argument constructor; several quantity
     * methods dereference it without a null check, so one of those must run first.
     */
    ShoppingCartItemModel cartItem;
    CartModel cartModel;
    private String sourceScreen;
    /**
     * Holds the most recent network-availability subscription; each call to updateFreeProduct or a
     * quantity change replaces the reference.
     */
    Disposable subscription;
    /**
     * Buffer for the addon summary; bindCartItem replaces it with a fresh builder before
     * appending, so entries from an earlier bind are not carried over.
     */
    private StringBuilder stringBuilder = new StringBuilder();
    /**
     * True when the last bind chose the details layout; updateFreeProductState reads it to hide
     * the free-product row.
     */
    private boolean isInactive = false;
    /**
     * Set when an Arabic free-addon entry is written in the compact form, and cleared once that
     * text is published, so the line-splitting step is skipped for that bind.
     */
    boolean isFreeProdAvailable = false;
    /**
     * After the Arabic pre-pass this holds the free flag of the group owning the last selected
     * addon. It is not reset for other languages, so it keeps the value from an earlier bind.
     */
    boolean isFreeAddon = false;


    /**
     * Each getter returns the live observable object itself, so a holder sees every later set made
     * during binding or quantity changes.
     */
    public androidx.databinding.ObservableField<Integer> getSummaryVisibility() {
        return summaryVisibility;
    }

    public ObservableBoolean getFreeProductAvailable() {
        return freeProductAvailable;
    }

    public androidx.databinding.ObservableField<String> getAddonsText() {
        return addonsText;
    }

    public androidx.databinding.ObservableField<Integer> getAddonsVisibility() {
        return addonsVisibility;
    }

    public androidx.databinding.ObservableField<Float> getAddOpacity() {
        return addOpacity;
    }

    public ObservableBoolean getInteractive() {
        return interactive;
    }

    public androidx.databinding.ObservableField<Boolean> getMinusEnabled() {
        return minusEnabled;
    }

    public androidx.databinding.ObservableField<Boolean> getPlusEnabled() {
        return plusEnabled;
    }

    public androidx.databinding.ObservableField<String> getFreeProductText() {
        return freeProductText;
    }

    public ObservableInt getFreeProductVisibility() {
        return freeProductVisibility;
    }

    public androidx.databinding.ObservableField<Integer> getFreeProductAvailed() {
        return freeProductAvailed;
    }

    public androidx.databinding.ObservableField<Integer> getFreeProductCount() {
        return freeProductCount;
    }

    public androidx.databinding.ObservableField<Float> getFreeProductOpacity() {
        return freeProductOpacity;
    }

    public androidx.databinding.ObservableField<Boolean> getHasFreeProductAvailed() {
        return hasFreeProductAvailed;
    }


    public androidx.databinding.ObservableField<Integer> getDetailsVisibility() {
        return detailsVisibility;
    }



    public androidx.databinding.ObservableField<Integer> getFreeTagVisibility() {
        return freeTagVisibility;
    }

    public androidx.databinding.ObservableField<Integer> getAddonLimit() {
        return addonLimit;
    }

    public androidx.databinding.ObservableField<String> getVariantName() {
        return variantName;
    }

    public androidx.databinding.ObservableField<Integer> getVariantVisibility() {
        return variantVisibility;
    }



    public ObservableInt getLoadingVisibility() {
        return loadingVisibility;
    }
    public androidx.databinding.ObservableField<String> getPriceText() {
        return priceText;
    }


    public androidx.databinding.ObservableField<String> getProductName() {
        return productName;
    }

    // Read by the row binding (ItemDetailBinding); nothing in the cart row sets them, so the views keep their layout state.
    private final androidx.databinding.ObservableField<Integer> quantityAlignment = new ObservableField<>();
    private final androidx.databinding.ObservableField<Integer> thumbnailVisibility = new ObservableField<>();
    private final androidx.databinding.ObservableField<Integer> footerVisibility = new ObservableField<>();
    private final androidx.databinding.ObservableField<Integer> quantityTextVisibility = new ObservableField<>();

    public androidx.databinding.ObservableField<Integer> getQuantityAlignment() { return quantityAlignment; }

    public androidx.databinding.ObservableField<Integer> getThumbnailVisibility() { return thumbnailVisibility; }

    public androidx.databinding.ObservableField<Integer> getFooterVisibility() { return footerVisibility; }

    /**
     * Returns quantityTextVisibility, not the quantityVisibility field that
     * setQuantityControlsVisible toggles.
     */
    public androidx.databinding.ObservableField<Integer> getQuantityVisibility() { return quantityTextVisibility; }




    /**
     * Only this constructor registers the instance with CartController; the three-argument
     * constructor and bind do not, so only instances built here receive handle callbacks.
     */
    public CartItemProductViewModel() {
        registerListener();


    }


    private void registerListener() {
        // Passes this object as the CartHandlerInterface that CartController calls back through
        // handle.
        CartController.getInstance().setAddressListener(this);

    }


    /**
     * sourceScreen is stored before bindCartItem runs because its past-order check reads that
     * field.
     */
    public CartItemProductViewModel( ShoppingCartItemModel cartItem, CartModel cartModel, String sourceScreen) {
        this.cartModel = cartModel;
        this.sourceScreen=sourceScreen;
        this.cartItem = cartItem;


        bindCartItem(cartItem);

        setLoadingVisibility(View.GONE);
        setInteractive(true);

    }


    /**
     * Casts the event to EventWrapper without checking, so any other object type throws
     * ClassCastException. The three tests are separate ifs, but they compare one type against
     * different constants, so at most one branch runs.
     */
    @Override
    public void handle(Object object) {
        EventWrapper wrapper = (EventWrapper) object;
        if (wrapper.getType() == AppEvent.UPDATE_IN_DB) {
            logDebug("CartItemProductViewModel --", "UPDATE_IN_DB");
            postEvent(AppEvent.UPDATE_IN_DB, "");
        }
        if (wrapper.getType() == AppEvent.REMOVE_FROM_DB) {
            logDebug("CartItemProductViewModeladd_remove --", "REMOVE_FROM_DB");
            // A removal is forwarded under UPDATE_IN_DB as well, with the same empty payload as an
            // update.
            postEvent(AppEvent.UPDATE_IN_DB, "");
        }
        // For a customizable product the item goes to observers so they can open a dialog; for any
        // other product the quantity rises by one and is saved at once, e.g. 2 becomes 3.
        if (wrapper.getType() == AppEvent.SHOPPINGCART_ITEM_MODEL_FOR_SHOW_DIALOG) {
            ShoppingCartItemModel cartItemModel = (ShoppingCartItemModel) wrapper.getPayload();
            Product product = OrderUseCase.parseProduct(cartItemModel.getProduct());
            if (OrderUseCase.isCustomizable(product)) {
                postEvent(AppEvent.SHOPPINGCART_ITEM_MODEL_FOR_SHOW_DIALOG, cartItemModel);
            } else {
                // A null quantity skips the increment, and nothing is saved.
                if (cartItemModel.getQuantity() != null) {
                    int qty = cartItemModel.getQuantity() + 1;
                    cartItemModel.setQuantity(qty);
                    CartController.getInstance().saveItem(cartItemModel);
                }

            }

        }

    }

    private void logDebug(String tag, String msg) {
        Logger2.debug(tag, msg);

    }

    /**
     * Delegates to CartController.addProduct without touching this row's observables.
     */
    public void addProductToCart(Product product, ShoppingCartItemModel cartItem) {
        CartController.getInstance().addProduct(product, cartItem);
    }

    /**
     * qty only picks the branch. Below 1 the row reverts to the Add button, and the item is
     * zeroed, removed through CartController.removeItem and then saved. Otherwise the new quantity
     * comes from the product's own quantity string rather than from qty.
     */
    public void updateQuantity(int qty, Product product) {
        if (qty < 1) {
            setQuantityControlsVisible(false);
            cartItem.setQuantity(0);
            updateCartItem(cartItem);

            saveCartItem(cartItem);
            return;
        }
        if (cartItem != null) {
            setLoadingVisibility(View.VISIBLE);
            setInteractive(false);
            // Parses the product's quantity string and writes it back in normal form, e.g. "03"
            // becomes 3 and then "3"; a non-numeric string throws NumberFormatException.
            int productQuantity = Integer.valueOf(Integer.valueOf(product.getProductQuantity()));
            product.setProductQuantity(String.valueOf(productQuantity));
            cartItem.setQuantity(productQuantity);
            cartItem.setProductVarientsModel(product.getProductVarientsModel());
            cartItem.setAddon(product.getAddon());
            // Variant, addon and serialized product are copied from the product before saving so
            // the stored item matches the edited product; the loader stays visible until the next
            // bind.
            cartItem.setProduct(OrderUseCase.serializeProduct(product));

            saveCartItem(cartItem);
        }
    }

    /**
     * The same update as the second branch of updateQuantity, but applied to the given model
     * rather than the bound cartItem, and with no zero-quantity path.
     */
    public void applyProductToItem(Product product, ShoppingCartItemModel cartItemModel) {
        if (cartItemModel != null) {
            setLoadingVisibility(View.VISIBLE);
            setInteractive(false);
            int productQuantity = Integer.valueOf(Integer.valueOf(product.getProductQuantity()));
            product.setProductQuantity(String.valueOf(productQuantity));
            cartItemModel.setQuantity(productQuantity);
            cartItemModel.setProductVarientsModel(product.getProductVarientsModel());
            cartItemModel.setAddon(product.getAddon());
            cartItemModel.setProduct(OrderUseCase.serializeProduct(product));
            saveCartItem(cartItemModel);
        }
    }


    /**
     * Online, the availed free count is stored and saved; offline, NO_INTERNET_CONNECTION is
     * posted with the cart model and nothing is saved.
     */
    public void updateFreeProduct(int availed) {
        subscription = AppUtils.observeNetworkAvailable().subscribe(isOnline -> {
            if (isOnline) {
                updateAvailedFree(availed);
            } else {
                postEvent(AppEvent.NO_INTERNET_CONNECTION, cartModel);
            }
        });

    }

    /**
     * Changes only the availed free count; the quantity is left as it is.
     */
    private void updateAvailedFree(Integer availed) {
        if (cartItem != null) {
            cartItem.setFreeProductAvailed(availed);
            saveCartItem(cartItem);
        }
    }

    /**
     * Starts the network-checked increment, then shows the loader only for non-customizable
     * products. cartItem must be bound, because its product string is parsed here.
     */
    public void incrementItem(int availed) {
        subscribeQuantityChange(true, availed);

        if (!OrderUseCase.isCustomizable(OrderUseCase.parseProduct(cartItem.getProduct()))) {
            setLoadingVisibility(View.VISIBLE);
            setInteractive(false);
        }

    }


    /**
     * Zeroes and removes the item immediately, without the network check that incrementItem and
     * decrementItem use.
     */
    public void removeItem(int availed) {
        clearItem(availed);
    }

    /**
     * Calls CartController.deleteItem, not the removeItem-then-save sequence of clearItem.
     */
    public void removeAndReset() {
        deleteItem();
        if (!OrderUseCase.isCustomizable(OrderUseCase.parseProduct(cartItem.getProduct()))) {
            setLoadingVisibility(View.VISIBLE);
            setInteractive(false);
        }
    }

    /**
     * Runs decrementQuantity once the network check reports online; loader handling happens inside
     * decrementQuantity.
     */
    public void decrementItem(int availed) {

        subscribeQuantityChange( false,availed);


    }
    // Applies the quantity change only when the network is available
    private void subscribeQuantityChange(boolean isIncrement,int availed) {
        // Offline, the cart model is posted with NO_INTERNET_CONNECTION, and both the quantity
        // text and the item stay unchanged.
        subscription = AppUtils.observeNetworkAvailable().subscribe(isOnline -> {
            if (isOnline) {
                if(isIncrement){
                    incrementQuantity(availed);
                }else{
                    decrementQuantity(availed);
                }


            } else {
                postEvent(AppEvent.NO_INTERNET_CONNECTION, cartModel);
            }
        });
    }

    /**
     * Works from the displayed quantity text, not cartItem's quantity. At 1 or less the item is
     * zeroed, removed, given the new availed count and saved; above 1 it is saved with one less,
     * e.g. "3" becomes 2.
     */
    private void decrementQuantity(int availed) {

        // A null quantity text counts as "0", which takes the removal branch.
        String quantityString = quantity.get() != null ? quantity.get() : "0";
        if (Integer.valueOf(quantityString) <= 1) {
            setQuantityControlsVisible(false);
            cartItem.setQuantity(0);
            setLoadingVisibility(View.VISIBLE);
            updateCartItem(cartItem);
            // The availed count is set after removeItem but before saveItem, so the saved item
            // carries it.
            cartItem.setFreeProductAvailed(availed);
            saveCartItem(cartItem);
        } else {
            if (cartItem != null) {
                setLoadingVisibility(View.VISIBLE);
                setInteractive(false);
                // quantity.get() is non-null here, since the text parsed above was greater than 1.
                cartItem.setQuantity(Integer.valueOf(quantity.get()) - 1);
                cartItem.setFreeProductAvailed(availed);
                saveCartItem(cartItem);
            }
        }
    }

    /**
     * Expects the quantity text to hold an integer, as bindCartItem sets it for a quantity of at
     * least 1; "2" leads to a saved quantity of 3.
     */
    private void incrementQuantity(int availed) {
        if (cartItem != null) {
            setLoadingVisibility(View.VISIBLE);
            setInteractive(false);
            int quantity = Integer.valueOf(Integer.valueOf(this.quantity.get())) + 1;
            cartItem.setQuantity(quantity);
            saveCartItem(cartItem);
        }
    }

    /**
     * Every quantity and free-product change ends here, passing the edited model to
     * CartController.saveItem.
     */
    private void saveCartItem(ShoppingCartItemModel cartItemModel) {
        CartController.getInstance().saveItem(cartItemModel);
    }

    /**
     * Calls CartController.removeItem; each caller shown follows it with saveCartItem on the same
     * zeroed item.
     */
    private void updateCartItem(ShoppingCartItemModel cartItemModel) {
        CartController.getInstance().removeItem(cartItemModel);
    }

    /**
     * Deletes the bound cartItem through CartController.deleteItem; only removeAndReset calls it.
     */
    private void deleteItem() {
        CartController.getInstance().deleteItem(cartItem);
    }

    public void setQuantity(String qty) {
        quantity.set(qty);
    }


    /**
     * Keeps the Add button and the quantity stepper mutually exclusive: true shows the stepper,
     * false shows the Add button.
     */
    public void setQuantityControlsVisible(boolean visible) {
        if (visible) {
            addButtonVisibility.set(View.GONE);
            quantityVisibility.set(View.VISIBLE);
        } else {
            addButtonVisibility.set(View.VISIBLE);
            quantityVisibility.set(View.GONE);
        }
    }

    public void setInteractive(boolean isEnabled) {
        interactive.set(isEnabled);
    }

    /**
     * setChanged must come first, because java.util.Observable.notifyObservers notifies no one
     * unless the changed flag is set; the flag is cleared again after notifying.
     */
    private void postEvent(AppEvent eventType, Object data) {
        setChanged();
        notifyObservers(new EventWrapper(eventType, data));
    }

    /**
     * The same sequence as the removal branch of decrementQuantity: hide the stepper, zero the
     * quantity, show the loader, remove, set the availed count, save. cartItem must be bound.
     */
    private void clearItem(int availed) {
        setQuantityControlsVisible(false);
        cartItem.setQuantity(0);
        setLoadingVisibility(View.VISIBLE);
        updateCartItem(cartItem);
        cartItem.setFreeProductAvailed(availed);
        saveCartItem(cartItem);
    }

    public void setLoadingVisibility(int visibility) {
        loadingVisibility.set(visibility);

    }

    /**
     * Rebinds this instance to another item, such as a reused row; it does not register with
     * CartController.
     */
    public void bind(ShoppingCartItemModel cartItem, CartModel cartModel, String sourceScreen) {
        this.cartModel = cartModel;
        this.sourceScreen=sourceScreen;
        this.cartItem = cartItem;



        // The item is rendered before the loader is hidden and input re-enabled, which ends any
        // busy state left by a pending quantity change.
        bindCartItem(cartItem);
        setLoadingVisibility(View.GONE);
        setInteractive(true);
    }

    /**
     * Three outcomes. A parsed product fills every field from the product. If parsing returns null
     * and the product string is empty, the item's own fields are used. Any other case leaves the
     * observables as they were.
     */
    private void bindCartItem(ShoppingCartItemModel cartItem) {

        Logger2.debug("CartItemProductViewModel", "----" + cartItem.getProductName() + " " + cartItem.getStatus() );

        Product product = OrderUseCase.parseProduct( cartItem.getProduct());
        if (product != null) {
            // A missing status is written into the model as ONLINE before the checks below.
            if (cartItem.getStatus() == null) cartItem.setStatus("ONLINE");
            // The item counts as active on the past-order screen, for an ADDON SKU, or when the
            // product has both availability times and OrderUseCase reports it within them; a
            // product lacking either time is inactive unless one of the first two holds.
            if ((sourceScreen != null && sourceScreen.equalsIgnoreCase("PAST_ORDER_DETAIL_FRAGMENT"))
                    || (cartItem.getSkuType() != null && cartItem.getSkuType().equalsIgnoreCase("ADDON")) || ((product.getAvailableFrom() != null && product.getAvailableTo() != null) && OrderUseCase.isWithinAvailableTime(product))) {
                summaryVisibility.set(View.VISIBLE);
                detailsVisibility.set(View.GONE);
                isInactive = false;
            } else {



                summaryVisibility.set(View.GONE);
                detailsVisibility.set(View.VISIBLE);
                isInactive = true;


            }
            // An OFFLINE status overrides the result above and forces the inactive layout.
            if (cartItem.getStatus() != null&&cartItem.getStatus().equalsIgnoreCase("OFFLINE")) {
                summaryVisibility.set(View.GONE);
                detailsVisibility.set(View.VISIBLE);
                isInactive = true;
            }
            // Each selected variant sets the price, so when several are selected the last one
            // wins; the loop runs over a copy of the list.
            if (product.getProductVarientsModel() != null && product.getProductVarientsModel().getProductVariants() != null) {
                List<ProductVariant> productVariantList = new ArrayList<>(product.getProductVarientsModel().getProductVariants());
                for (int i = 0; i < productVariantList.size(); i++) {
                    if (productVariantList.get(i).isSelected()) {

                        setPrice(String.valueOf(productVariantList.get(i).getStorePrice()), productVariantList.get(i).getCurrencyCode(), Integer.parseInt(product.getProductQuantity()));
                        setPriceVisibility(View.VISIBLE);


                    }

                }
                // With exactly one variant its price is used whether or not it is selected,
                // replacing any price set above; a parse failure inside the try is dropped, which
                // also skips setPriceVisibility.
                if (product.getProductVarientsModel().getProductVariants().size() == 1) {
                    try {
                        if (productVariantList.get(0) != null) {

                            setPrice(String.valueOf(productVariantList.get(0).getStorePrice()), productVariantList.get(0).getCurrencyCode(), Integer.parseInt(product.getProductQuantity()));


                        }

                        setPriceVisibility(View.VISIBLE);
                    } catch (Exception ignored) {
                    }
                }
            } else if (product.getStorePrice() != null) {
                setPrice(String.valueOf(product.getStorePrice()), product.getCurrencyCode(), Integer.parseInt(product.getProductQuantity()));


                setPriceVisibility(View.VISIBLE);
            }
            // This runs after the price is formatted, so priceText keeps the currency code the
            // product carried.
            product.setCurrencyCode(cartItem.getCurrencyCode());
            setProductName(product.getProductName());
            setProductImage(product);


            // getQuantity is unboxed here, so the item must carry a quantity. Below 1 the Add
            // button shows and the quantity text keeps its previous value; otherwise the stepper
            // shows with the count, e.g. 2 gives "2".
            if (cartItem.getQuantity() < 1) {
                setQuantityControlsVisible(false);
            } else {
                setQuantityControlsVisible(true);
                setQuantity(cartItem.getQuantity().toString());
            }


            // Cleared on every product bind so a reused row does not keep an earlier variant
            // label; the fallback branch further down does not clear them.
            variantName.set(null);
            variantVisibility.set(null);
            // A selected variant makes the label visible. Its name is wrapped in parentheses
            // unless it already contains "(", e.g. Large becomes (Large).
            if (product.getProductVarientsModel() != null && (product.getProductVarientsModel() != null && product.getProductVarientsModel().getProductVariants() != null)) {
                for (int i = 0; i < product.getProductVarientsModel().getProductVariants().size(); i++) {
                    if (product.getProductVarientsModel().getProductVariants().get(i).isSelected()) {
                        variantVisibility.set(View.VISIBLE);
                        if (product.getProductVarientsModel().getProductVariants().get(i).getVariantName().contains("(")) {
                            variantName.set(product.getProductVarientsModel().getProductVariants().get(i).getVariantName());
                        } else {
                            variantName.set("(" + product.getProductVarientsModel().getProductVariants().get(i).getVariantName() + ")");
                        }
                    }
                }

            }
            // With exactly one variant, its name replaces the label. The first test passes for
            // null or non-empty text, so only an empty label skips this. variantVisibility is not
            // set here, so for an unselected single variant it stays null.
            if ((variantName.get() == null || !TextUtils.isEmpty(variantName.get()))
                    && product.getProductVarientsModel() != null && product.getProductVarientsModel().getProductVariants() != null
                    && product.getProductVarientsModel().getProductVariants().size() == 1) {
                if (product.getProductVarientsModel().getProductVariants().get(0).getVariantName().contains("(")) {
                    variantName.set(product.getProductVarientsModel().getProductVariants().get(0).getVariantName());
                } else {
                    variantName.set("(" + product.getProductVarientsModel().getProductVariants().get(0).getVariantName() + ")");
                }

            }


             stringBuilder = new StringBuilder();
            if (product.getAddon() != null) {

                if (product.getAddon().getCustomizeAddons() != null) {
                    // Arabic pre-pass that walks every selected addon only to set isFreeAddon;
                    // addon.getAddons() must be non-null for each non-null group.
                    if(AppUtils.getDeviceLanguage().equalsIgnoreCase("Ar")){

                        for (CustomizeAddon addon : product.getAddon().getCustomizeAddons()) {
                            if (addon != null) {
                                for (AddonModel addonModel : addon.getAddons()) {
                                    if (addonModel != null) {
                                        if (addonModel.isSelected()) {
                                            if(addon.getIsFreeProduct()){
                                                isFreeAddon=true;
                                            }else{
                                                isFreeAddon=false;
                                            }


                                        }
                                    }
                                }
                            }
                        }

                    }

                    // Builds one entry per selected addon. Arabic free entries take the compact
                    // form "qty × name, " only when isFreeAddon is true, and otherwise name × qty
                    // followed by " ,". Paid Arabic entries put the price first. Other languages
                    // write "qty x name," for free addons.
                    for (CustomizeAddon addon : product.getAddon().getCustomizeAddons()) {
                        if (addon != null) {
                            for (AddonModel addonModel : addon.getAddons()) {
                                if (addonModel != null) {
                                    if (addonModel.isSelected()) {
                                        if(AppUtils.getDeviceLanguage().equalsIgnoreCase("Ar")){

                                            addonLimit.set(5);

                                            // Names are wrapped in left-to-right embedding marks for the right-to-left layout
                                            if(addon.getIsFreeProduct()){
                                                addonLimit.set(5);
                                                if(isFreeAddon){
                                                    isFreeProdAvailable=true;
                                                    stringBuilder.append(addonModel.getQuantity()).append(" × ").append(addonModel.getAddonName()).append(", ");

                                                }else{
                                                    stringBuilder.append("\u202A").append(addonModel.getAddonName()).append("\u202C").append(" × ").append(addonModel.getQuantity()).append(" ,");

                                                }

                                            }else{

                                                stringBuilder.append("(").append(addonModel.getCurrencyCode()).append(" ").
                                                        append(addonModel.getDisplayPrice()).append(") ").append("\u202A").append(addonModel.getAddonName()).append("\u202C").append(" x ").append(addonModel.getQuantity()).append(" ,");
                                            }



                                        }else{
                                            addonLimit.set(5);

                                            // Non-Arabic free entries end in a bare comma, e.g. "2
                                            // x Cheese,".
                                            if(addon.getIsFreeProduct()){
                                                stringBuilder.append(addonModel.getQuantity()).append(" x ").append(addonModel.getAddonName()).append(",");

                                            }else{
                                                // Paid non-Arabic entries add the display price,
                                                // e.g. "2 x Cheese (USD 1.5),".
                                                stringBuilder.append(addonModel.getQuantity()).append(" x ").append(addonModel.getAddonName()).append(" (").append(addonModel.getCurrencyCode()).append(" ").append(addonModel.getDisplayPrice()).append("),");

                                            }


                                        }

                                    }
                                }
                            }

                        }
                    }
                }
            }








            // Removes the last separator. A final comma is deleted, which covers the non-Arabic
            // forms and the Arabic forms that end in " ,". Otherwise a comma just before a
            // trailing space is deleted, so "1 × Fries, " becomes "1 × Fries ".
            if(stringBuilder.length()==0){
                //no need to delete last char
            }else{
                if (String.valueOf(stringBuilder.charAt(stringBuilder.length() - 1)).equalsIgnoreCase(",")) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);

                }else if ((String.valueOf(stringBuilder.charAt(stringBuilder.length() - 2)).equalsIgnoreCase(",")))
                {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 2);
                }
            }



            // toString never returns null, so only emptiness decides whether the addon line is
            // shown.
            if (stringBuilder.toString() != null && !stringBuilder.toString().isEmpty()) {
                addonsVisibility.set(View.VISIBLE);
                if(AppUtils.getDeviceLanguage().equalsIgnoreCase("ar") ){

                    // When no compact free entry was written, the summary is split at its commas
                    // and rebuilt in pairs.
                    if(!isFreeProdAvailable){
                        // Put a line break after every second addon entry
                        String[] addonArray = stringBuilder.toString().replace(",","\\n").split("\\\\n");
                        StringBuilder builder=new StringBuilder();
                        // Odd indexes close a pair with a line break before the next separator:
                        // pieces A, B and C give "A, B", a line break, then ", C, ".
                        for(int i=0 ;i<addonArray.length;i++ ){


                                builder.append(addonArray[i]);
                                if ((i % 2) != 0){
                                    builder.append("\n").append(", ");
                                }else {
                                    builder.append(", ");
                                }
                        }

                        // The same trailing trim as above; in the A, B, C example the comma before
                        // the final space is removed, leaving ", C " on the second line.
                        if (String.valueOf(builder.charAt(builder.length() - 1)).equalsIgnoreCase(",")) {
                            builder.deleteCharAt(builder.length() - 1);

                        }else if ((String.valueOf(builder.charAt(builder.length() - 2)).equalsIgnoreCase(",")))
                        {
                            builder.deleteCharAt(builder.length() - 2);
                        }

                        addonsText.set(builder.toString());
                    }else{
                        // Clears the flag so the next bind starts without it; the compact text is
                        // published without splitting.
                        isFreeProdAvailable=false;

                        addonsText.set(stringBuilder.toString());
                    }


                }else{
                    addonsText.set(stringBuilder.toString());
                }

            } else {
                addonsVisibility.set(View.GONE);
            }
            // Called after isInactive is decided above, because it hides the free-product row for
            // inactive items.
            updateFreeProductState(cartItem);


            // The free tag is made visible for every parsed product, and in the fallback branch as
            // well.
            freeTagVisibility.set(View.VISIBLE);


            // NONVEG and EGG match case-insensitively; any other type, including null, counts as
            // VEG. foodType stores the same choice as one of the strings that setFoodTypeIcon
            // recognises.
            if (product.getProductType()!= null && product.getProductType().equalsIgnoreCase("NONVEG")) {
                setTypeIcon(R.drawable.non_veg_icon);
                foodType.set("NONVEG");
            } else if (product.getProductType()!=null&&product.getProductType().equalsIgnoreCase("EGG")) {
                setTypeIcon(R.drawable.egg_icon);
                foodType.set("EGG");
            } else {
                foodType.set("VEG");
                setTypeIcon(R.drawable.veg_icon);
            }
            // Decides the final price layout and overrides the earlier setPriceVisibility calls:
            // customizable products show the offer and strike price and hide the plain and
            // original prices, and other products do the reverse.
            if(OrderUseCase.isCustomizable(product)){
                setOfferVisibility(View.VISIBLE);
                setPriceVisibility(View.INVISIBLE);
                setDiscountVisibility(View.VISIBLE);
                setOriginalPriceVisibility(View.INVISIBLE);
            }else {
                setOfferVisibility(View.GONE);
                setPriceVisibility(View.VISIBLE);
                setDiscountVisibility(View.INVISIBLE);
                setOriginalPriceVisibility(View.VISIBLE);
            }
        } else if (cartItem.getProduct().isEmpty()) {

            // setPrice builds the text from the price alone, so a quantity of 3 does not multiply
            // it.
            setPrice(String.valueOf(cartItem.getDisplayPrice()), cartItem.getCurrencyCode(), cartItem.getQuantity());
            setProductName(cartItem.getProductName());

            if (cartItem.getQuantity() < 1) {
                setQuantityControlsVisible(false);
            } else {
                setQuantityControlsVisible(true);
                setQuantity(cartItem.getQuantity().toString());
            }

            updateFreeProductState(cartItem);


            addonsVisibility.set(View.GONE);
            freeTagVisibility.set(View.VISIBLE);


            if(cartItem.getType()!= null && cartItem.getType().equalsIgnoreCase("NONVEG")){
                setTypeIcon(R.drawable.non_veg_icon);
                foodType.set("NONVEG");
            }else if(cartItem.getType()!= null && cartItem.getType().equalsIgnoreCase("EGG")){
                setTypeIcon(R.drawable.egg_icon);
                foodType.set("EGG");
            } else {
                setTypeIcon(R.drawable.veg_icon);
                foodType.set("VEG");
            }
            // The variant label is set only when the item has a non-empty name, using the same
            // parenthesis wrapping as above; otherwise variantName keeps its previous value.
            if(cartItem.getVariantName()!=null&&!TextUtils.isEmpty(cartItem.getVariantName())){
                variantVisibility.set(View.VISIBLE);
                if(cartItem.getVariantName().contains("(")){
                    variantName.set(cartItem.getVariantName());
                }else{
                    variantName.set("("+cartItem.getVariantName()+")");
                }

            }

        }

    }

    /**
     * The free-product row is hidden when the item has no free-product flag or the flag is false,
     * and shown otherwise unless the item is inactive. When counts are present, this sets the
     * remaining text and which stepper buttons are enabled; a null count or availed value leaves
     * those fields unchanged.
     */
    private void updateFreeProductState(ShoppingCartItemModel cartItem) {


        if (cartItem.getFreeProduct() != null) {
            if (cartItem.getFreeProduct()) {
                if(isInactive){
                    freeProductVisibility.set(View.GONE);
                }else{
                    freeProductVisibility.set(View.VISIBLE);

                }

                if (cartItem.getFreeProductCount() != null) {
                    freeProductCount.set(cartItem.getFreeProductCount());


                    if (cartItem.getFreeProductAvailed() != null) {
                        freeProductAvailed.set(cartItem.getFreeProductAvailed());
                        // Availed above 0 means free products are in use, so minus stays enabled
                        // and plus depends on what remains.
                        if (cartItem.getFreeProductAvailed() > 0) {

                            hasFreeProductAvailed.set(true);
                            freeProductAvailable.set(true);
                            // This equals a test for a free count above 0, since availed appears
                            // on both sides.
                            if (cartItem.getFreeProductCount() + cartItem.getFreeProductAvailed() > cartItem.getFreeProductAvailed()) {
                                int count = cartItem.getFreeProductCount();
                                int availed = cartItem.getFreeProductAvailed();
                                freeProductText.set(ReciprociApp.getAppContext().getString(R.string.freeProductsLeftPrefix) + " " + cartItem.getFreeProductCount() + " " + ReciprociApp.getAppContext().getString(R.string.freeProductsLeftSuffix));

                                // More free items can be taken while the availed count is below the smaller of quantity and the free allowance
                                int furtherCount = (cartItem.getFreeProductCount() + cartItem.getFreeProductAvailed()) >= cartItem.getQuantity() ? cartItem.getQuantity() : (cartItem.getFreeProductCount() + cartItem.getFreeProductAvailed());
                                // Example: count 2, availed 1 and quantity 2 give min(3, 2) = 2,
                                // which reaches availed + 1 = 2, so plus stays enabled; with
                                // quantity 1 the result is 1, and plus is disabled and dimmed.
                                if (furtherCount >= (cartItem.getFreeProductAvailed() + 1)) {

                                    freeProductOpacity.set(1f);
                                    addOpacity.set(1f);
                                    plusEnabled.set(true);
                                    minusEnabled.set(true);
                                } else {

                                    freeProductOpacity.set(0.2f);
                                    addOpacity.set(1f);
                                    plusEnabled.set(false);
                                    minusEnabled.set(true);
                                }



                            } else {
                                // No free count is left, so plus is disabled and dimmed and the
                                // used-up text is shown.
                                freeProductOpacity.set(0.2f);
                                addOpacity.set(1f);
                                plusEnabled.set(false);
                                minusEnabled.set(true);
                                freeProductText.set(ReciprociApp.getAppContext().getString(R.string.freeProductsUsedUp));
                            }
                        } else {

                            // None availed yet (0 or less): minus is disabled, the add control is
                            // dimmed, plus is enabled, and the remaining count is shown.
                            hasFreeProductAvailed.set(false);
                            freeProductAvailable.set(false);
                            freeProductText.set(ReciprociApp.getAppContext().getString(R.string.freeProductsLeftPrefix) + " " + cartItem.getFreeProductCount() + " " + ReciprociApp.getAppContext().getString(R.string.freeProductsLeftSuffix));
                            freeProductOpacity.set(1f);
                            addOpacity.set(0.2f);
                            plusEnabled.set(true);
                            minusEnabled.set(false);
                        }
                    }
                }
            } else {
                freeProductVisibility.set(View.GONE);
            }
        } else {
            freeProductVisibility.set(View.GONE);
        }
    }

    public void setDiscountVisibility(int visibility) {
        strikePriceVisibility.set(visibility);
    }

    public void setOriginalPriceVisibility(int visibility) {
        originalPriceVisibility.set(visibility);
    }

    public void setPriceVisibility(int visibility) {
        priceVisibility.set(visibility);
    }

    /**
     * Uses only the first image. A null or empty list, or an empty path, leaves imageUrl
     * unchanged.
     */
    private void setProductImage(Product product) {

        if (product.getProductImages() != null && !product.getProductImages().isEmpty()) {
            setImageUrl(product.getProductImages().get(0).getImgPath());
        }
    }

    /**
     * Title-cases the name through AppUtils; a null name keeps the previous text.
     */
    private void setProductName(String item_name) {
        if (item_name != null) {
            String name = AppUtils.toTitleCase(item_name);
            productName.set(name);
        }
    }

    /**
     * The text comes from the price alone, in Double's string form: "12" becomes "USD 12.0", or
     * "12.0" with a null currency. A non-numeric price throws NumberFormatException, and a null
     * price leaves priceText as it was.
     */
    private void setPrice(String price, String currencyCode, int qty) {
        if (price != null) {
            if (currencyCode != null) {
                Double totalVal = (Double.parseDouble(price) * 1);
                priceText.set(currencyCode + " " + totalVal);
            } else {
                Double totalVal = (Double.parseDouble(price) * 1);
                priceText.set(String.valueOf(totalVal));
            }

        }
    }

    private void setTypeIcon(Integer type) {
       typeIconRes.set(type);
    }

    private void setImageUrl(String imgUrl) {
        if (imgUrl != null && !imgUrl.isEmpty()) imageUrl.set(imgUrl);
    }

    public void setOfferVisibility(int visibility) {
        offerVisibility.set(visibility);
    }


    /**
     * Passes the note to CartController.loadCartForOrder; no observable here changes.
     */
    public void setCartNote(String cartNote) {
        CartController.getInstance().loadCartForOrder(cartNote);

    }


    /**
     * Static binding adapter for app:typeIcon that takes the food-type string. VEG and EGG match
     * case-insensitively, any other non-null value gets the non-veg icon, and null leaves the id
     * at 0.
     */
    @BindingAdapter("app:typeIcon")
    public static void setFoodTypeIcon(ImageView view, String typeIconRes) {
        int iconId = 0;
        Context context = view.getContext();
        if (typeIconRes != null) {
            if (typeIconRes.equalsIgnoreCase("VEG")) {
                iconId = R.drawable.veg_icon;
            } else if (typeIconRes.equalsIgnoreCase("EGG")) {
                iconId = R.drawable.egg_icon;
            }else { iconId = R.drawable.non_veg_icon; }
        }
        // The same drawable serves as the load, placeholder and error image. It loads at immediate
        // priority with no animation, fitted to the view and cached with DiskCacheStrategy.ALL.
        Glide.with(context).load(iconId).error(iconId).placeholder(iconId).priority(Priority.IMMEDIATE).dontAnimate().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).into(view);

    }

}
