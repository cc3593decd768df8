/*
 * Drives one product card in a menu or cart list by exposing observable text and visibility fields
 * to data binding. On construction it fills the display fields from the product's first variant.
 * It then counts the product's cart rows on a background thread to choose between an add button
 * and a quantity counter. Clicks go through the shared OrderUtil singleton, which is initialized
 * with this product and this object, and the results come back through the cartUtilCallback
 * methods. The observable quantity string is the local running count read by the quantity helpers,
 * and clickedViewId remembers which button started the current flow so onCartResult can continue
 * it.
 */
package app.viewmodel;

import com.lanvilor.clubapparel.R;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import app.analytics.AnalyticsLogger;
import analytics.AnalyticsTracker;

import app.cart.CartFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.common.OnUpdateCallBack;
import com.tt.reciproci.core.common.OnUpdateCartCallBack;
import com.tt.reciproci.core.util.alertdialog.ConfirmationDialog;
import com.tt.reciproci.order.cart.data.model.ShoppingCartItemModel;
import com.tt.reciproci.order.core.CartSnackBar;
import com.tt.reciproci.order.core.OrderUseCase;
import com.tt.reciproci.order.core.OrderUtil;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.menu.data.model.ProductImage;
import com.tt.reciproci.order.menu.data.model.ProductVariant;
import com.tt.reciproci.order.menu.presentation.view.others.MenuCustomizeDialog;
import com.tt.reciproci.order.menu.presentation.view.others.MenuPreviousSelectionDialog;
import com.tt.reciproci.order.stores.data.model.Store;

import app.database2.DatabaseHolder;

import app.databinding2.ItemSummaryBinding;
import app.databinding2.ProductViewBinding;

import disposables.DisposableBag;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;

import rx.android.MainThreadSchedulers;

import app.menu.presentation.MenuFragment;

import observers.ObserverCallback;


import schedulers.SchedulerProvider;

import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.Constants;
import app.util.EventWrapper;
import app.util.PrefsManager;
import app.util.SnackbarUtils;

/**
 * Acts both as the click listener for its own buttons and as the callback passed to
 * OrderUtil.initialize, so every cart round trip starts in onClick or refreshCart and ends in one
 * of the overridden callback methods.
 */
public class ProductItemViewModel extends androidx.databinding.BaseObservable implements OrderUtil.cartUtilCallback, View.OnClickListener {

    private final ObservableField<String> imageUrl = new ObservableField<>();
    private final ObservableField<String> price = new ObservableField<>();
    private final ObservableField<String> currencyCode = new ObservableField<>();
    private final ObservableField<String> deliveryTime = new ObservableField<>();
    private final ObservableField<String> productName = new ObservableField<>();
    /**
     * The add button starts visible and the counter gone; loadCartStatus later switches them once
     * the cart query returns.
     */
    private ObservableInt addButtonVisibility = new ObservableInt(View.VISIBLE);
    private ObservableInt counterVisibility = new ObservableInt(View.GONE);
    private ObservableInt unavailableVisibility = new ObservableInt(View.GONE);
    private ObservableInt deliveryVisibility = new ObservableInt(View.GONE);
    /**
     * Quick add and customize start INVISIBLE rather than GONE, so they keep their layout space
     * while hidden.
     */
    private ObservableInt quickAddVisibility = new ObservableInt(View.INVISIBLE);
    private ObservableInt customizeVisibility = new ObservableInt(View.INVISIBLE);
    private ObservableField<String> productType = new ObservableField<>();

    private ObservableInt productTypeVisibility = new ObservableInt(View.VISIBLE);
    private ObservableInt servedByVisibility = new ObservableInt(View.GONE);

    private ObservableInt priceVisibility = new ObservableInt(View.GONE);

    private ObservableInt addonVisibility = new ObservableInt(View.GONE);

    /**
     * Used to match the cart row's store id and, in menu UI mode 1, to compare the store's
     * distance with its delivery radius.
     */
    public Store store;
    private MutableLiveData<Drawable> imageDrawable = new MutableLiveData<>();

    Product product;
    /**
     * Keeps the product given to the constructor; setProductAndStore does not replace it, and the
     * discard analytics event reads its id.
     */
    Product initialProduct;
    DisposableBag disposables;
    OnUpdateCallBack updateCallBack;
    OnUpdateCartCallBack updateCartCallBack;
    /**
     * Local cart count as a string. nextQuantity treats null or empty as "0", decreaseQuantity
     * treats null as "0", and sumQuantity treats empty as "0".
     */
    private ObservableField<String> quantity = new ObservableField<>();
    Context context;
    /**
     * Only one of the two bindings is set, depending on which constructor ran; bindClickListeners
     * uses layoutBinding when it is non-null and menuBinding otherwise.
     */
    ItemSummaryBinding menuBinding;
    ProductViewBinding layoutBinding;
    ConstraintLayout layout;
    Boolean isFromCart;
    Fragment fragment;
    /**
     * Records the id of the view that started the current cart request; onCartResult branches on
     * it after OrderUtil reports back.
     */
    public int clickedViewId;

    /**
     * Constructor for the ItemSummaryBinding layout. product, store and context are assigned
     * before initProductState, which reads this.product.
     */
    public ProductItemViewModel(Product product, Store store, Fragment fragment, ItemSummaryBinding menuBinding, ConstraintLayout layout, Context context, Boolean isFromCart) {

        this.product = product;
        this.store = store;
        this.context = context;
        initProductState();
        this.fragment = fragment;

        if (fragment instanceof MenuFragment) {
            updateCallBack = (OnUpdateCallBack) fragment;
        }
        if (fragment instanceof CartFragment) {
            updateCartCallBack = (OnUpdateCartCallBack) fragment;
        }

        this.layout = layout;
        this.isFromCart = isFromCart;
        // This only starts a background query, whose result is delivered later on the main thread,
        // so fields assigned after this call are already set when updateCartButtons runs.
        loadCartStatus(product);
        initialProduct = product;
        this.menuBinding = menuBinding;
        // Only this constructor tags the product as coming from "CROSS_SELL".
        product.setIsFrom("CROSS_SELL");
    }

    /**
     * Constructor for the ProductViewBinding layout. It does the same setup as the other
     * constructor but stores layoutBinding and does not tag the product's source.
     */
    public ProductItemViewModel(Product product, Store store, Fragment fragment, ProductViewBinding layoutBinding, ConstraintLayout layout, Context context, Boolean isFromCart) {

        this.product = product;
        this.store = store;
        this.context = context;
        initProductState();
        this.fragment = fragment;

        if (fragment instanceof MenuFragment) {
            updateCallBack = (OnUpdateCallBack) fragment;
        }
        if (fragment instanceof CartFragment) {
            updateCartCallBack = (OnUpdateCartCallBack) fragment;
        }

        this.layout = layout;
        this.isFromCart = isFromCart;
        loadCartStatus(product);
        initialProduct = product;
        this.layoutBinding = layoutBinding;

    }

    /**
     * Attaches click listeners only for menu UI modes 1 and 2; with any other mode the buttons get
     * no listener from this object. It runs on every updateCartButtons call, and each
     * setOnClickListener replaces the previous listener.
     */
    private void bindClicksIfNeeded() {
        if (product.getMenuFragmentUi() == 2 || product.getMenuFragmentUi() == 1) {
            bindClickListeners();
        }
    }


    /**
     * Used for the repeat option. The cart item's quantity is incremented first, and the new value
     * is then sent as a string with code 403. For example, quantity 2 becomes 3 and "3" is sent.
     */
    private void increaseQuantity(ShoppingCartItemModel item) {
        item.setQuantity(item.getQuantity() + 1);
        OrderUtil.INSTANCE.applyCartChange(item.getQuantity() + "", 403, item);
    }

    /**
     * Second step of loadCartStatus. It loads the product's cart row with its summed quantity on
     * the io scheduler and applies the result on the main thread. Errors are dropped, so the
     * buttons keep their previous state.
     */
    private void refreshCartState(Product product) {
        Single queryQuantity = Single.create(emitter -> queryCartItem(product, emitter));

        getDisposables().add((Disposable) queryQuantity.subscribeOn(SchedulerProvider.io()).observeOn(MainThreadSchedulers.mainThread()).subscribeWith(new ObserverCallback<ShoppingCartItemModel>() {
            @Override
            public void onSuccess(ShoppingCartItemModel cartItem) {

                // A cart row from another store counts as not in cart. For example, if the row's
                // store matches and the quantity is 3, the counter is shown with "3"; otherwise
                // the add button is shown with "0".
                if (cartItem.getStoreId().equals(store.getStoreId())) {
                    product.setShowAddButton(2);
                    product.setProductQuantity(String.valueOf(cartItem.getQuantity()));
                } else {
                    product.setShowAddButton(1);
                    product.setProductQuantity("0");
                }

                updateCartButtons(product);
            }

            @Override
            public void onError(Throwable throwable) {
            }
        }));
    }

    /**
     * Converts a quantity reply from OrderUtil into the local count. Codes 405 and 406 add the
     * payload to the current count, 403 adds one, and any other code takes the payload as the new
     * count. For example, with a local count of "2" and payload "3", code 405 gives "5" and code
     * 403 gives "3".
     */
    private void dispatchCartAction(String payloadQuantity, int eventType) {
        if (405 == eventType) {
            setQuantityAndTrack(sumQuantity(payloadQuantity));
        } else if (403 == eventType) {
            setQuantityAndTrack(nextQuantity());
        } else if (406 == eventType) {
            setQuantityAndTrack(sumQuantity(payloadQuantity));
        } else {
            setQuantityAndTrack(payloadQuantity);
        }
    }

    /**
     * The product's identifier is built from its current selections before the availability check,
     * because the check receives the product itself.
     */
    private void addToCart() {
        product.setAddonsIndentifiedID(OrderUseCase.buildProductIdentifier(product));
        OrderUtil.INSTANCE.checkAddonsAvailability(product);
    }

    @BindingAdapter({})
    public static void bindProductImage(ImageView imageView, String imageUrl) {
        AppUtils.loadImage(imageView, imageUrl, (int) ReciprociApp.getAppContext().getResources().getDimension(R.dimen.product_image_width), (int) ReciprociApp.getAppContext().getResources().getDimension(R.dimen.product_image_height), ReciprociApp.getAppContext().getDrawable(R.drawable.placeholder_product), true);
    }

    /**
     * Runs inside Single.create on the io scheduler. It emits the number of cart rows for this
     * product id, keyed also by language code and mobile number code, and any exception is passed
     * to onError.
     */
    private static void queryCartCount(Product product, SingleEmitter emitter) throws Exception {
        try {
            emitter.onSuccess(DatabaseHolder.getDatabase().cartDao().countItemsForProduct(AppUtils2.getLanguageCode(), product.getProductId(), AppUtils.getMobileNumberCode()));
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * Loads the product's cart row and then overwrites its quantity with the quantity the DAO
     * reports for the same keys, so the emitted item carries that total. Any exception goes to
     * onError, which refreshCartState ignores.
     */
    private static void queryCartItem(Product product, SingleEmitter emitter) throws Exception {
        try {
            ShoppingCartItemModel cartItem = DatabaseHolder.getDatabase().cartDao().findCartItem(AppUtils2.getLanguageCode(), product.getProductId(), AppUtils.getMobileNumberCode());
            cartItem.setQuantity(DatabaseHolder.getDatabase().cartDao().getCartItemQuantity(AppUtils2.getLanguageCode(), product.getProductId(), AppUtils.getMobileNumberCode()));
            emitter.onSuccess(cartItem);
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * Offers to repeat the product's existing cart entry or to customise it anew. Repeat
     * increments the given cart item through increaseQuantity, and customise opens the customize
     * dialog as an add with code 404. The fragment must be attached, because the dialog is shown
     * through its fragment manager.
     */
    private void showPreviousSelection(ShoppingCartItemModel shoppingCartItemModel) {

        MenuPreviousSelectionDialog dialog = new MenuPreviousSelectionDialog();

        dialog.setCallback(new MenuPreviousSelectionDialog.CustomizeAddonRepeatCallback() {
            @Override
            public void onOptionSelected(int option) {
                if (option == R.id.repeatButton) {
                    increaseQuantity(shoppingCartItemModel);
                } else if (option == R.id.customiseButton) {
                    showCustomizeDialog(product, R.id.button_add, 404);
                }
            }
        });

        Bundle bundle = new Bundle();
        bundle.putParcelable("product_data", product);
        bundle.putParcelable("SHOPPING_CART_ITEM_LIST", shoppingCartItemModel);
        dialog.setArguments(bundle);
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_style);
        dialog.show(fragment.getFragmentManager(), ReciprociApp.getAppContext().getString(R.string.dialog_tag));
    }

    /**
     * Selections are cleared before the dialog opens, so it starts with none chosen. In the
     * callback, doneButton validates the choices, action 428 shows the addon limit message with
     * requiredCount, and any other action shows the cart snackbar only when layoutBinding is set.
     */
    private void showCustomizeDialog(Product product, int clickAction, int eventType) {

        OrderUseCase.clearSelections(product);

        MenuCustomizeDialog dialog = new MenuCustomizeDialog();
        dialog.setCallback(new MenuCustomizeDialog.CustomizeAddonCallback() {
            @Override
            public void onActionSelected(int action, int requiredCount) {
                if (action == R.id.doneButton) {
                    // The quantity must be present and not "0" or the text "null"; otherwise the
                    // user is prompted to pick from the variant group named by getVariantName.
                    if (product.getProductQuantity() != null && !product.getProductQuantity().equalsIgnoreCase("0") && !product.getProductQuantity().equalsIgnoreCase("null")) {

                        boolean mandatory = false;
                        boolean addonSelected = true;
                        String mandatoryList = "";
                        int requiredCountSelection = 0;
                        String variantSkuId = "";
                        // Takes the SKU of the last selected variant; the addon groups are then
                        // matched against this SKU.
                        for (int i = 0; i < product.getProductVarientsModel().getProductVariants().size(); i++) {

                            if (product.getProductVarientsModel().getProductVariants().get(i).isSelected())
                                variantSkuId = product.getProductVarientsModel().getProductVariants().get(i).getSkuCode();
                        }


                        // First pass: mandatory becomes true if any mandatory addon group lists
                        // the selected SKU in its variant selection.
                        for (int i = 0; i < product.getAddon().getCustomizeAddons().size(); i++) {

                            for (int j = 0; j < product.getAddon().getCustomizeAddons().get(i).getVariantSelection().size(); j++) {

                                if (product.getAddon().getCustomizeAddons().get(i).getVariantSelection().get(j).getSkuCode().equalsIgnoreCase(variantSkuId)) {

                                    if (product.getAddon().getCustomizeAddons().get(i).getIsMandatory())
                                        mandatory = true;
                                }

                            }

                        }

                        // Second pass: stops at the first mandatory group for the SKU that fails.
                        // A group passes only if at least one addon is selected and, when its
                        // maxQuantity is non-zero, the addon quantities sum to exactly
                        // maxQuantity. For example, with maxQuantity 2, quantities 1 and 1 pass,
                        // while a single 1 fails and prompts for "2" plus the group label.
                        if (mandatory) {
                            addonSelected = false;
                            addonLoop:
                            for (int i = 0; i < product.getAddon().getCustomizeAddons().size(); i++) {

                                for (int j = 0; j < product.getAddon().getCustomizeAddons().get(i).getVariantSelection().size(); j++) {
                                    if (product.getAddon().getCustomizeAddons().get(i).getVariantSelection().get(j).getSkuCode().equalsIgnoreCase(variantSkuId) && product.getAddon().getCustomizeAddons().get(i).getIsMandatory()) {
                                        mandatoryList = product.getAddon().getCustomizeAddons().get(i).getLabelName();
                                        addonSelected = false;

                                        int quantitiy = 0;

                                        for (int k = 0; k < product.getAddon().getCustomizeAddons().get(i).getAddons().size(); k++) {

                                            // Addons with a null quantity add nothing to the sum.
                                            if (product.getAddon().getCustomizeAddons().get(i).getAddons().get(k).getQuantity() != null)
                                                quantitiy = quantitiy + product.getAddon().getCustomizeAddons().get(i).getAddons().get(k).getQuantity();


                                            if (product.getAddon().getCustomizeAddons().get(i).getAddons().get(k).isSelected())
                                                addonSelected = true;


                                        }

                                        requiredCountSelection = product.getAddon().getCustomizeAddons().get(i).getVariantSelection().get(j).maxQuantity;

                                        if (addonSelected && product.getAddon().getCustomizeAddons().get(i).getVariantSelection().get(j).maxQuantity != 0) {
                                            if (quantitiy != product.getAddon().getCustomizeAddons().get(i).getVariantSelection().get(j).maxQuantity) {
                                                addonSelected = false;
                                                break addonLoop;
                                            }
                                        }

                                        if (!addonSelected)
                                            break addonLoop;
                                    }

                                }

                            }
                        }

                        // On failure the prompt uses the label and count of the last group
                        // checked; a count of 0 gives the prompt with the label only.
                        if (!addonSelected) {
                            if (requiredCountSelection == 0)
                                SnackbarUtils.showSnackbar(dialog.getView(), ReciprociApp.getAppContext().getString(R.string.select_prompt) + " " + mandatoryList);
                            else
                                SnackbarUtils.showSnackbar(dialog.getView(), ReciprociApp.getAppContext().getString(R.string.select_prompt) + " " + requiredCountSelection + " " + mandatoryList);

                        } else {

                            // Code 401 with a positive quantity finishes an add: from button_add
                            // through sendCartAction, from button_counter straight to OrderUtil
                            // with 401. Code 404 runs the addon availability check instead.
                            if (eventType == 401) {
                                if (Integer.parseInt(product.getProductQuantity()) > 0) {

                                    if (clickAction == R.id.button_add) {
                                        sendCartAction(product, 401);
                                    } else if (clickAction == R.id.button_counter) {
                                        OrderUtil.INSTANCE.addToCart(product.getProductQuantity(), 401);
                                    }
                                }
                            } else if (eventType == 404) {
                                if (Integer.parseInt(product.getProductQuantity()) > 0) {
                                    addToCart();
                                }
                            }


                            // The dialog closes whenever validation passes, even when neither
                            // quantity branch sent anything.
                            dialog.dismiss();

                        }
                    } else {
                        SnackbarUtils.showSnackbar(dialog.getView(), ReciprociApp.getAppContext().getString(R.string.select_prompt) + " " + product.getProductVarientsModel().getVariantName());
                    }
                } else if (action == 428) {
                    SnackbarUtils.showSnackbar(dialog.getView(), ReciprociApp.getAppContext().getString(R.string.addon_limit_message, String.valueOf(requiredCount)));
                } else {
                    if (layoutBinding != null) {
                        CartSnackBar.INSTANCE.show(layout, true, 1, null, null, null);
                    }
                }
            }
        });

        Bundle bundle = new Bundle();
        bundle.putParcelable("product_data", product);
        dialog.setArguments(bundle);
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_style);
        dialog.show(fragment.getFragmentManager(), ReciprociApp.getAppContext().getString(R.string.dialog_tag));
    }

    /**
     * Asks whether to discard a cart that belongs to another store. The store name is read from
     * the DAO, and null or the text "null" becomes an empty name in the message.
     */
    private void showDiscardConfirmation(String label) {

        String currentCartStoreName = "";

        if (DatabaseHolder.getDatabase().cartDao().getCartStoreName(AppUtils2.getLanguageCode(), AppUtils.getMobileNumberCode()) != null
                && !DatabaseHolder.getDatabase().cartDao().getCartStoreName(AppUtils2.getLanguageCode(), AppUtils.getMobileNumberCode()).equalsIgnoreCase("null")) {

            currentCartStoreName = DatabaseHolder.getDatabase().cartDao().getCartStoreName(AppUtils2.getLanguageCode(), AppUtils.getMobileNumberCode());
        }

        ConfirmationDialog dialog = new ConfirmationDialog(fragment.getActivity(), ReciprociApp.getAppContext().getString(R.string.discard_cart_message, currentCartStoreName), ReciprociApp.getAppContext().getString(R.string.confirmation_title), ReciprociApp.getAppContext().getString(R.string.discard_button_text), ReciprociApp.getAppContext().getString(R.string.secondary_button_text));

        dialog.setCallback(new ConfirmationDialog.ConfirmationCallcack() {
            @Override
            public void onConfirm() {

                // Logs Cart_Discard with the constructor's product id and the label from
                // onStoreMismatch before OrderUtil continues and the snackbar is shown.
                AnalyticsLogger.logEvent(ReciprociApp.getAppContext(), "Cart_Discard", initialProduct.getProductId().toString(), label, "", false);

                OrderUtil.INSTANCE.showAddonsDialog(true);
                CartSnackBar.INSTANCE.show(layout, false, 1, null, null, null);

            }

            @Override
            public void onCancel() {

                // Cancelling resets this card to the add button with quantity 0, both in the local
                // count and on the product.
                setQuantity("0");

                updateCartVisibility(false, product);

                updateCartQuantity(1, "0");
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Null or empty becomes "", so the binding always receives a non-null string.
     */
    private void setImageUrl(String imageUrl) {
        if (imageUrl != null && !imageUrl.isEmpty()) {
            this.imageUrl.set(imageUrl);
        } else {
            this.imageUrl.set("");
        }
    }

    /**
     * A null or empty type keeps the previous value.
     */
    private void setProductType(String productType) {
        if (productType != null && !productType.isEmpty())
            this.productType.set(productType);
    }

    @BindingAdapter({})
    public static void bindVegIcon(ImageView imageView, String productText) {

        if (TextUtils.isEmpty(productText)) {
            imageView.setVisibility(View.GONE);
        } else {

            int resId = R.drawable.veg_icon;
            if (productText != null && productText.toLowerCase().equalsIgnoreCase("veg")) {
                resId = R.drawable.veg_icon;
            } else if (productText != null && productText.toLowerCase().equalsIgnoreCase("nonveg")) {
                resId = R.drawable.non_veg_icon;

            } else if (productText != null && productText.toLowerCase().equalsIgnoreCase("egg")) {
                resId = R.drawable.egg_icon;
            }


            Glide.with(imageView.getContext())
                    .load(resId)
                    .error(resId)
                    .placeholder(resId)
                    .priority(Priority.IMMEDIATE)
                    .dontAnimate()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * Chooses the layout's add button and counter arrows, or the summary's add text and footer
     * icons, depending on which binding this instance holds.
     */
    private void bindClickListeners() {
        if (layoutBinding != null) {
            layoutBinding.addButton.setOnClickListener(this);
            layoutBinding.counterLayout.imageLeft.setOnClickListener(this);
            layoutBinding.counterLayout.imageRight.setOnClickListener(this);
        } else {
            menuBinding.addButtonText.setOnClickListener(this);
            menuBinding.footerBinding.iconLeft.setOnClickListener(this);
            menuBinding.footerBinding.iconRight.setOnClickListener(this);
        }
    }

    /**
     * The type label is shown only when the product has a type. For the image, each default image
     * with a non-null path sets the URL, so with several defaults the last one wins; with none,
     * the URL becomes "".
     */
    private void updateTypeAndImage(Product product) {
        if (product.getProductType() != null) {
            setProductType(product.getProductType());
            setProductTypeVisibility(View.VISIBLE);
        } else {
            setProductTypeVisibility(View.GONE);
        }

        boolean isDefaultImageAvailable = false;
        if (product.getProductImages() != null && !product.getProductImages().isEmpty()) {
            for (ProductImage defImage : product.getProductImages()) {
                if (defImage.getIsDefault() != null && defImage.getIsDefault() && defImage.getImgPath() != null) {
                    if (defImage.getIsDefault()) {
                        setImageUrl(defImage.getImgPath());
                        isDefaultImageAvailable = true;
                    }
                }
            }
            if (!isDefaultImageAvailable) {
                setImageUrl(null);
            }

        } else {
            setImageUrl(null);
        }
    }

    private void setCurrencyCode(String currencyCode) {
        if (currencyCode != null)
            this.currencyCode.set(currencyCode);
    }

    /**
     * Quick add appears only in menu UI mode 2 for products with customizations, and the customize
     * label appears for any product with customizations. If hasCustomizations throws, both keep
     * their current values.
     */
    private void updateCustomizeVisibility(Product product) {

        try {
            if (product.getMenuFragmentUi() == 2 && OrderUseCase.hasCustomizations(product))
                quickAddVisibility.set(View.VISIBLE);
            else
                quickAddVisibility.set(View.INVISIBLE);

            if (OrderUseCase.hasCustomizations(product))
                customizeVisibility.set(View.VISIBLE);
            else
                customizeVisibility.set(View.INVISIBLE);
        } catch (Exception ignored) {

        }

    }

    /**
     * The name is title-cased before it is stored; a null or empty name leaves the previous value.
     */
    private void updateProductName(Product product) {
        if (product.getProductName() != null && !product.getProductName().isEmpty())
            setProductName(this.product.getProductName());
    }

    private void setProductName(String productName) {
        if (productName != null) {
            String capitalizedProductName = AppUtils.toTitleCase(productName);
            this.productName.set(capitalizedProductName);
        }

    }

    /**
     * With a currency, the code is stored separately and the price gets a leading space, so 12.5
     * becomes " 12.5". Without one, the bare number is used. Double formatting turns 12 into
     * "12.0".
     */
    private void setPrice(double price, String currency) {

        if (currency != null) {
            setCurrencyCode(currency);
            this.price.set(" " + price);
        } else {
            this.price.set("" + price);
        }

    }

    /**
     * A fixed text, not derived from the product or store.
     */
    private void setDeliveryTime() {
        this.deliveryTime.set("20-30 mins");
    }

    /**
     * Returns the local count plus one without storing it; only an empty or null count is written
     * back as "0". For example, "2" returns "3" and the field stays "2".
     */
    private String nextQuantity() {

        if (this.quantity.get() == null || this.quantity.get().isEmpty()) {
            setQuantity("0");
        }
        return String.valueOf(Integer.parseInt(this.quantity.get()) + 1);
    }

    /**
     * Code 405 forwards the product's quantity only when it is positive. Any other code first
     * copies that quantity into the local count and then forwards it with 401.
     */
    private void sendCartAction(Product product, int actionType) {

        if (405 == actionType) {
            if (product.getProductQuantity() != null && Integer.parseInt(product.getProductQuantity()) > 0)
                OrderUtil.INSTANCE.addToCart(product.getProductQuantity(), 405);
        } else {
            setQuantityAndTrack(product.getProductQuantity());
            OrderUtil.INSTANCE.addToCart(product.getProductQuantity(), 401);
        }
    }

    /**
     * Adds a reply's quantity to the local count. For example, a count of "" and a payload of "2"
     * gives "2".
     */
    private String sumQuantity(String quantity) {
        String currentQuantity = this.quantity.get();
        if (currentQuantity.isEmpty()) {
            currentQuantity = "0";
        }
        int totalQuantity = Integer.parseInt(currentQuantity) + Integer.parseInt(quantity);
        return String.valueOf(totalQuantity);
    }

    /**
     * When GLOBAL_DELIVERY is unset or true, the availability value decides whether the
     * unavailable notice is shown. When it is false, the delivery notice is shown and both cart
     * buttons are hidden. Exceptions are swallowed, so the visibilities keep whatever was set
     * before the failure.
     */
    private void updateDeliveryVisibility(Product product) {

        try {
            if (PrefsManager.getInstance(ReciprociApp.getAppContext()).getBoolean("GLOBAL_DELIVERY") == null || PrefsManager.getInstance(ReciprociApp.getAppContext()).getBoolean("GLOBAL_DELIVERY")) {
                // An availability of 3 shows the product as unavailable.
                if (product.getShowUnaviable() == 3) {
                    setAddButtonVisibility(View.GONE);
                    setCounterVisibility(View.GONE);
                    setUnavailableVisibility(View.VISIBLE);
                    quickAddVisibility.set(View.INVISIBLE);
                } else {
                    setUnavailableVisibility(View.GONE);
                }

            } else {
                setDeliveryVisibility(View.VISIBLE);
                setAddButtonVisibility(View.GONE);
                setCounterVisibility(View.GONE);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * First step of the cart lookup. A count of 0 sets the add button and quantity "0" directly;
     * any other count calls refreshCartState to read the row and its store. Errors are dropped.
     */
    private void loadCartStatus(Product product) {
        Single queryQuantity = Single.create(emitter -> queryCartCount(product, emitter));

        getDisposables().add((Disposable) queryQuantity.subscribeOn(SchedulerProvider.io()).observeOn(MainThreadSchedulers.mainThread()).subscribeWith(new ObserverCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                if (count == 0) {
                    product.setProductQuantity("0");
                    product.setShowAddButton(1);
                    updateCartButtons(product);
                } else {
                    refreshCartState(product);
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        }));
    }

    /**
     * Only ever sets the served-by view to visible; nothing here hides it again.
     */
    private void updateServedBy(Product product) {
        if (product.getIsServedBy() != null && product.getIsServedBy().equalsIgnoreCase("STORE_SERVED_BY"))
            servedByVisibility.set(View.VISIBLE);
    }

    public void setDeliveryVisibility(int deliveryVisibility) {
        this.deliveryVisibility.set(deliveryVisibility);
    }

    public void setPriceVisibility(int visibility) {
        priceVisibility.set(visibility);
    }

    /**
     * Returns early, leaving every display field unchanged, when there is no variant model or the
     * variant list is empty. Price and currency come from the first variant only.
     */
    private void initProductState() {

        if (product != null) {
            if (product.getProductVarientsModel() == null || product.getProductVarientsModel().getProductVariants().isEmpty())
                return;

            ProductVariant variant = product.getProductVarientsModel().getProductVariants().get(0);


            updateTypeAndImage(product);

            updateProductName(product);

            setDeliveryTime();

            updateServedBy(product);

            // The price view is made visible before the price is set, so it stays visible even if
            // reading the price throws.
            setPriceVisibility(View.VISIBLE);

            try {
                setPrice(variant.getStorePrice(), variant.getCurrencyCode());
            } catch (Exception ignored) {

            }

            updateCustomizeVisibility(product);

        }
    }


    /**
     * OrderUtil is a shared instance, so it is initialized with this product and callback on every
     * click before any request. Apart from nextQuantity turning an empty count into "0", the local
     * count does not change here; it is updated when OrderUtil calls back.
     */
    @Override
    public void onClick(View v) {
        clickedViewId = v.getId();
        OrderUtil.INSTANCE.initialize(product, store, 0, this);
        if (v.getId() == R.id.button_add) {

            OrderUtil.INSTANCE.addToCart(nextQuantity(), 404);

        } else if (v.getId() == R.id.button_counter) {

            // The counter sends code 404 for products with customizations and 401 for the rest.
            if (OrderUseCase.hasCustomizations(product)) {

                OrderUtil.INSTANCE.addToCart(nextQuantity(), 404);
            } else {
                OrderUtil.INSTANCE.addToCart(nextQuantity(), 401);
            }
        } else if (v.getId() == R.id.button_check_availability) {
            OrderUtil.INSTANCE.checkProductAvailability(product);
        }

    }

    /**
     * Rebinds this instance to another product and store and recomputes the display fields and
     * cart buttons; the bindings, fragment and initialProduct stay as they were.
     */
    public void setProductAndStore(Product product, Store store) {

        this.product = product;
        this.store = store;
        initProductState();
        loadCartStatus(product);
    }

    @Override
    public void onCartAction(int actionType, String quantity) {

    }

    /**
     * Code 401 switches the card to the counter before the count is updated.
     */
    @Override
    public void onQuantityChanged(String quantity, int actionType) {
        if (401 == actionType) {
            updateCartVisibility(true, product);
        }

        dispatchCartAction(quantity, actionType);
    }

    @Override
    public void onEvent(EventWrapper event) {
        // Routes OrderUtil events: a cart item payload opens the repeat dialog, SUCCESS and
        // FAILED_ERROR both continue through onCartResult, and an unavailable variant opens the
        // customize dialog.
        switch (event.getType()) {
            case SHOPPING_MODEL_DATA:
                ShoppingCartItemModel model = (ShoppingCartItemModel) event.getPayload();
                showPreviousSelection(model);
                break;
            case SUCCESS:
                onCartResult();
                break;
            case PRODUCT_AVAIL_WITH_ADDONS:
                int availWithAddons = (int) event.getPayload();
                if (availWithAddons == 0) {
                    sendCartAction(product, 405);
                }
                break;
            case PRODUCT_AVAILABILITY:
                int availability = (int) event.getPayload();
                // decreaseQuantity runs once for the check and again for the value. For example,
                // with a count of "3" both calls return "2" and "2" is sent. With a count of "1"
                // the first call resets the card and returns "0", so nothing is sent.
                if (availability == 1) {
                    if (Integer.parseInt(decreaseQuantity()) != 0)
                        OrderUtil.INSTANCE.addToCart(decreaseQuantity(), 401);
                } else {
                    showUnavailableDialog();
                }
                break;
            case FAILED_ERROR:
                onCartResult();
                break;
            case VARIANT_NOT_AVILALBLE:
                showCustomizeDialog(product, R.id.button_add, 404);
                break;
        }
    }

    /**
     * A menu host is asked to reload and a cart host is told the cart changed; the cart snackbar
     * is shown only when the host is not a cart fragment.
     */
    @Override
    public void onCartStateChanged(boolean updated) {

        if (updateCallBack != null) {
            updateCallBack.onUpdate(Constants.ACTION_RELOAD);
        }

        if (updateCartCallBack != null) {
            updateCartCallBack.onCartUpdate();
        }

        if (this.updateCartCallBack == null) {
            if (updated) {
                CartSnackBar.INSTANCE.show(layout, true, 1, null, null, null);
            } else {
                CartSnackBar.INSTANCE.show(layout, false, 1, null, null, null);
            }
        }

    }

    /**
     * Continues the flow begun by the recorded click. For button_add, a product without
     * customizations gets the first variant's price and SKU copied onto it and is sent with 401.
     * For button_counter without customizations, the request is repeated with 404. Any other
     * recorded id, such as quick add, does nothing.
     */
    private void onCartResult() {
        if (clickedViewId == R.id.button_add) {

            product.setProductQuantity(nextQuantity());
            product.setProductCategoryOid(product.getProductCategoryOid());

            if (OrderUseCase.hasCustomizations(product)) {
                showCustomizeDialog(product, R.id.button_add, 401);

            } else {
                product.setStorePrice("" + product.getProductVarientsModel().getProductVariants().get(0).getStorePrice());
                product.setSkuCode(product.getProductVarientsModel().getProductVariants().get(0).getSkuCode());

                sendCartAction(product, 401);
            }
        } else if (clickedViewId == R.id.button_counter) {
            product.setProductQuantity(nextQuantity());
            product.setProductCategoryOid(product.getProductCategoryOid());
            if (OrderUseCase.hasCustomizations(product)) {
                showCustomizeDialog(product, R.id.button_counter, 401);

            } else {
                OrderUtil.INSTANCE.addToCart(nextQuantity(), 404);
            }

        }
    }

    /**
     * Any dialog request from OrderUtil restarts the request as a quick add.
     */
    @Override
    public void onDialogRequested(EventWrapper event) {
        refreshCart();
    }

    /**
     * Returns the local count minus one without storing it. A count of 1 or less first resets the
     * card to the add button with quantity "0" and shows the empty-cart snackbar. For example, "4"
     * returns "3".
     */
    private String decreaseQuantity() {
        if (quantity.get() == null) {
            quantity.set("0");
        }
        int quantity = Integer.parseInt(this.quantity.get());
        if (quantity <= 1) {
            updateCartVisibility(false, product);
            setQuantity("0");
            updateCartQuantity(1, "0");
            OrderUtil.INSTANCE.showEmptyCartSnackBar();

        }
        quantity--;
        return String.valueOf(quantity);
    }

    @Override
    public void onStoreMismatch(String label) {
        showDiscardConfirmation(label);
    }

    public ObservableField<String> getQuantity() {
        return quantity;
    }

    /**
     * Created lazily; the constructors reach it through loadCartStatus, so it exists once
     * construction finishes.
     */
    public DisposableBag getDisposables() {

        if (disposables == null) {
            disposables = new DisposableBag();
        }

        return disposables;
    }


    /**
     * showAddButton 1 selects the add button state; any other value selects the counter state.
     */
    public void updateCartQuantity(int showAddButton, String makeQuantity) {

        product.setProductQuantity(makeQuantity);

        if (showAddButton == 1) {
            product.setShowAddButton(1);
        } else {
            product.setShowAddButton(2);
        }
        Type productListType = new TypeToken<Product>() {
        }.getType();
        new Gson().toJson(product, productListType);

    }

    @Bindable
    public ObservableInt getCustomizeVisibility() {
        return customizeVisibility;
    }

    @Bindable
    public ObservableInt getQuickAddVisibility() {
        return quickAddVisibility;
    }


    public ObservableInt getDeliveryVisibility() {
        return deliveryVisibility;
    }

    public ObservableField<String> getProductType() {
        return productType;
    }

    public ObservableField<String> getImageUrl() {
        return imageUrl;
    }

    public ObservableField<String> getCurrencyCode() {
        return currencyCode;
    }

    public ObservableField<String> getProductName() {
        return productName;
    }

    public ObservableField<String> getPrice() {
        return price;
    }

    public ObservableInt getPriceVisibility() {
        return priceVisibility;
    }

    public ObservableField<String> getDeliveryTime() {
        return deliveryTime;
    }

    public ObservableInt getAddButtonVisibility() {
        return addButtonVisibility;
    }

    public ObservableInt getCounterVisibility() {
        return counterVisibility;
    }

    public ObservableInt getUnavailableVisibility() {
        return unavailableVisibility;
    }

    public ObservableInt getProductTypeVisibility() {
        return productTypeVisibility;
    }

    /**
     * Reattaches click listeners each time. Mode 1 of showAddButton shows the add button;
     * otherwise the counter is shown, and the local count is copied from this.product, not from
     * the parameter.
     */
    public void updateCartButtons(Product product) {

        bindClicksIfNeeded();

        if (product.getShowAddButton() == 1) {
            updateCartVisibility(false, product);
        } else {
            updateCartVisibility(true, product);
            setQuantity(this.product.getProductQuantity());
        }

    }

    /**
     * Does nothing without a bound product or for menu UI modes other than 1 and 2. In mode 1, a
     * store farther away than its delivery radius hides both buttons; for example, distance 6.2
     * with radius 5 hides them. updateDeliveryVisibility runs last and can override these
     * settings.
     */
    public void updateCartVisibility(boolean updated, Product product) {

        if (this.product == null) {
            return;
        }

        if (product.getMenuFragmentUi() == 2) {

            if (updated) {
                setAddButtonVisibility(View.GONE);
                setCounterVisibility(View.VISIBLE);

            } else {
                setAddButtonVisibility(View.VISIBLE);
                setCounterVisibility(View.GONE);
            }
            updateDeliveryVisibility(product);

        } else if (product.getMenuFragmentUi() == 1) {

            if (store.getDistance() > store.getStoreServiceModel().getDeliveryRadius()) {
                setAddButtonVisibility(View.GONE);
                setCounterVisibility(View.GONE);

            } else {
                if (updated) {
                    setAddButtonVisibility(View.GONE);
                    setCounterVisibility(View.VISIBLE);

                } else {
                    setAddButtonVisibility(View.VISIBLE);
                    setCounterVisibility(View.GONE);
                }
            }

            updateDeliveryVisibility(product);

        }

    }

    public void setAddButtonVisibility(int visibility) {
        addButtonVisibility.set(visibility);
    }

    public void setCounterVisibility(int visibility) {
        counterVisibility.set(visibility);
    }

    public void setUnavailableVisibility(int visibility) {
        unavailableVisibility.set(visibility);
    }

    public void setProductTypeVisibility(int visibility) {
        productTypeVisibility.set(visibility);
    }

    /**
     * Sets the count, then logs Menu_Recommend with the product id; analytics failures are
     * swallowed so they cannot undo the count update.
     */
    private void setQuantityAndTrack(String quantity) {
        setQuantity(quantity);
        try {
            AnalyticsLogger.trackEvent(ReciprociApp.getAppContext(), "Menu_Recommend", String.valueOf(product.getProductId()));
        } catch (Exception e) {
        }
    }

    public void setQuantity(String quantity) {
        this.quantity.set(quantity);
    }

    /**
     * Marks the click as quick add, so onCartResult takes neither of its branches when this
     * request succeeds or fails.
     */
    public void refreshCart() {
        clickedViewId = R.id.button_quick_add;
        OrderUtil.INSTANCE.addToCart(nextQuantity(), 404);
    }

    /**
     * Both buttons only dismiss the dialog. It cannot be cancelled by tapping outside, it is shown
     * with the fragment's context, and its window background is transparent.
     */
    public void showUnavailableDialog() {
        final ConfirmationDialog dialog = new ConfirmationDialog(fragment.getContext(), ReciprociApp.getAppContext().getResources().getString(R.string.product_unavailable_message), ReciprociApp.getAppContext().getString(R.string.confirmation_title), ReciprociApp.getAppContext().getString(R.string.unavailable_button_text), ReciprociApp.getAppContext().getString(R.string.secondary_button_text));


        dialog.setCallback(new ConfirmationDialog.ConfirmationCallcack() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();

            }
        });

        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

}
