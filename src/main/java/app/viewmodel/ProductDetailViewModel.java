/*
 * Drives a product detail screen through data binding: it holds observable text, visibility and
 * quantity fields that layouts bind to, plus static binding adapters that load the product image,
 * a diet icon and HTML text. bindStoreProduct must run first. It stores the store, then queries
 * the cart database on an IO scheduler for the product's cart count and, if there is one, its cart
 * item. Finally it calls bindProduct on the main thread with the resulting quantity and add-button
 * state. addToCart, onEditCart and onCustomize each initialize the shared OrderUtil with this
 * instance as callback. Results come back through onEvent, onQuantityChanged, onStoreMismatch and
 * onCartStateChanged and are passed to the fragment as EventWrapper events through the static
 * delegate.
 */
package app.viewmodel;

import com.lanvilor.clubapparel.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.others.ViewCallbackDelegate;
import com.tt.reciproci.order.cart.data.model.ShoppingCartItemModel;
import com.tt.reciproci.order.core.OrderUseCase;
import com.tt.reciproci.order.core.OrderUtil;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.menu.data.model.ProductVariant;
import com.tt.reciproci.order.stores.data.model.Store;

import com.tt.reciproci.BR;
import app.database2.DatabaseHolder;
import app.util.AppEvent;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.EventWrapper;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.lang.reflect.Type;

import observers.ObserverCallback;

import schedulers.SchedulerProvider;

import rx.android.MainThreadSchedulers;

import com.bumptech.glide.request.target.CustomTarget;

import disposables.DisposableBag;

/**
 * Implements OrderUtil.cartUtilCallback, and each cart action passes this instance to
 * OrderUtil.INSTANCE.initialize, so replies reach the instance that started the latest action.
 */
public class ProductDetailViewModel extends BaseObservable implements OrderUtil.cartUtilCallback {
    /**
     * Resource id of the button whose cart operation is in flight (addButton, editCartButton or
     * customizeButton); handleCartAction compares against it on SUCCESS or FAILED_ERROR. It starts
     * at 0, which matches none of them.
     */
    public int pendingAction;
    private ObservableField<String> name = new ObservableField<>();
    private ObservableField<String> message = new ObservableField<>();
    private ObservableField<String> price = new ObservableField<>();
    private ObservableField<String> type = new ObservableField<>();
    private ObservableField<String> description = new ObservableField<>();
    private ObservableField<String> secondaryText = new ObservableField<>();
    private ObservableField<String> info = new ObservableField<>();
    private ObservableInt addButtonVisibility = new ObservableInt(View.VISIBLE);
    private ObservableInt descriptionVisibility = new ObservableInt(View.GONE);
    private ObservableInt ingredientsVisibility = new ObservableInt(View.GONE);
    private ObservableInt extraVisibility = new ObservableInt(View.GONE);
    private ObservableInt quantityVisibility = new ObservableInt(View.INVISIBLE);
    private ObservableInt typeVisibility = new ObservableInt(View.INVISIBLE);
    private ObservableInt cartVisibility = new ObservableInt(View.INVISIBLE);

    /**
     * Kept opposite to addButtonVisibility by updateButtons: one of the add button or the quantity
     * controls is shown, or both are hidden.
     */
    private ObservableInt controlsVisibility = new ObservableInt(View.GONE);
    private ObservableInt quantityVisibilityOld = new ObservableInt(View.GONE);


    /**
     * Cart quantity as a decimal string; it starts null, and incrementQuantity turns null or empty
     * into "0" before parsing.
     */
    private ObservableField<String> quantity = new ObservableField<>();
    private ObservableBoolean deliveryEnabled = new ObservableBoolean();
    private Context context;
    private DisposableBag disposables;
    /**
     * Static, so it is shared by every instance and by the static bindThumbnail adapter; each
     * constructor overwrites it, so events go to the fragment of the most recently built view
     * model.
     */
    private static ViewCallbackDelegate delegate;
    private Product product;
    private Store store;

    /**
     * Loads the url at productImageSize for both width and height, with no placeholder drawable.
     */
    @BindingAdapter("bind:loadImage")
    public static void bindImage(ImageView imageView, String url) {
        AppUtils.loadImage(imageView, url, (int) ReciprociApp.getAppContext().getResources().getDimension(R.dimen.productImageSize), (int) ReciprociApp.getAppContext().getResources().getDimension(R.dimen.productImageSize), null, false);
    }

    /**
     * Serves two kinds of view. The main product image is recognised by its id; any other view is
     * treated as a diet icon, where url carries the word veg, nonveg or egg rather than a link.
     */
    @BindingAdapter("bind:loadThumbnail")
    public static void bindThumbnail(ImageView imageView, String url) {
        if (imageView.getId() == R.id.productDetailImage) {
            // Loads into a CustomTarget instead of straight into the view so that START can be
            // sent to the fragment once the drawable is ready.
            Glide.with(imageView.getContext()).load(url).placeholder(R.drawable.product_detail_placeholder).dontAnimate().priority(Priority.IMMEDIATE).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.product_detail_placeholder).into(new CustomTarget() {
                @Override
                public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                    imageView.setImageDrawable((Drawable) resource);
                    if (delegate != null) {
                        delegate.onViewEvent(new EventWrapper(AppEvent.START, ""));
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    imageView.setImageDrawable(placeholder);
                }
            });
        } else {
            // Defaults to the veg icon, so null or an unrecognised word shows veg; matching
            // ignores case, e.g. "NonVeg" selects the non-veg icon.
            int iconId = R.drawable.ic_veg;
            if (url != null && url.toLowerCase().equalsIgnoreCase("veg")) {
                iconId = R.drawable.ic_veg;
            } else if (url != null && url.toLowerCase().equalsIgnoreCase("nonveg")) {
                iconId = R.drawable.ic_non_veg;
            } else if (url != null && url.toLowerCase().equalsIgnoreCase("egg")) {
                iconId = R.drawable.ic_egg;
            }
            // The same resource is used as placeholder and error drawable, so the icon shows
            // whatever the load outcome.
            Glide.with(imageView.getContext()).load(iconId).error(iconId).placeholder(iconId).dontAnimate().priority(Priority.IMMEDIATE).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }
    }

    /**
     * Null or empty html leaves the view's existing text in place rather than clearing it.
     */
    @BindingAdapter("bind:htmlData")
    public static void bindHtml(TextView textView, String html) {
        if (html != null && !html.isEmpty()) {
            Spanned sp = Html.fromHtml(html);
            textView.setText(sp);

        }
    }

    /**
     * The fragment must implement ViewCallbackDelegate or the cast throws ClassCastException; it
     * replaces the static delegate for all instances.
     */
    public ProductDetailViewModel(Context context, Fragment fragment) {
        this.context = context;
        delegate = (ViewCallbackDelegate) fragment;
    }

    /**
     * Refreshes every field from product, then chooses buttons from getShowAddButton. A value of 1
     * shows the add button and leaves the quantity field alone. Any other value shows the quantity
     * controls and copies the product's stored quantity into the field. For menu UI 1 the store
     * must already be set, because applyProduct and updateButtons read its distance.
     */
    public void bindProduct(Product product) {
        applyProduct(product);
        updateDelivery();
        setMessage("");
        if (product.getShowAddButton() == 1) {
            updateButtons(false, product);
        } else {
            updateButtons(true, product);
            // this.product was just assigned by applyProduct, so it is the same object as the
            // parameter.
            setQuantity(this.product.getProductQuantity());
        }
    }

    /**
     * Records the customize action, points OrderUtil at this product and store, and asks it to
     * check availability; the answer arrives in onEvent as PRODUCT_AVAILABILITY or
     * PRODUCT_AVAIL_WITH_ADDONS.
     */
    public void onCustomize() {
        pendingAction = R.id.customizeButton;
        OrderUtil.INSTANCE.initialize(product, store, 0, this);
        OrderUtil.INSTANCE.checkProductAvailability(product);
    }

    /**
     * Unboxes isEnabled, so passing null throws NullPointerException.
     */
    public void setDelivery(Boolean isEnabled) {
        this.deliveryEnabled.set(isEnabled);
    }

    public void setMessage(String message) {
        this.message.set(message);
        notifyPropertyChanged(BR.message);
    }

    public void setQuantity(String qty) {
        this.quantity.set(qty);
    }

    /**
     * mode true shows the quantity controls and hides the add button; false does the reverse. Menu
     * UI 2 applies that directly. Menu UI 1 first compares the store's distance with its delivery
     * radius and hides both when the store is farther, e.g. distance 6 with radius 5 hides both
     * whatever mode is. Other menu UI values change nothing, and nothing happens before a product
     * is applied.
     */
    public void updateButtons(boolean mode, Product product) {
        if (this.product == null) return;
        if (product.getMenuFragmentUi() == 2) {
            if (mode) {
                this.setAddButtonVisibility(View.GONE);
                this.setControlsVisibility(View.VISIBLE);
            } else {
                this.setAddButtonVisibility(View.VISIBLE);
                this.setControlsVisibility(View.GONE);
            }
        } else if (product.getMenuFragmentUi() == 1) {
            if (store.getDistance() > store.getStoreServiceModel().getDeliveryRadius()) {
                this.setAddButtonVisibility(View.GONE);
                this.setControlsVisibility(View.GONE);
            } else {
                if (mode) {
                    this.setAddButtonVisibility(View.GONE);
                    this.setControlsVisibility(View.VISIBLE);
                } else {
                    this.setAddButtonVisibility(View.VISIBLE);
                    this.setControlsVisibility(View.GONE);
                }
            }
        }
    }

    @Bindable
    public ObservableField<String> getInfo() {
        return info;
    }

    /**
     * Forwards mode unchanged as the CART_SNACKBAR payload.
     */
    @Override
    public void onCartStateChanged(boolean mode) {
        if (delegate != null)
            delegate.onViewEvent(new EventWrapper(AppEvent.CART_SNACKBAR, mode));
    }

    @Bindable
    public ObservableField<String> getSecondaryText() {
        return secondaryText;
    }

    @Bindable
    public ObservableInt getDescriptionVisibility() {
        return descriptionVisibility;
    }

    @Bindable
    public ObservableInt getIngredientsVisibility() {
        return ingredientsVisibility;
    }

    @Bindable
    public ObservableInt getQuantityVisibility() {
        return quantityVisibility;
    }

    @Bindable
    public Product getProduct() {
        return product;
    }

    @Bindable
    public ObservableField<String> getDescription() {
        return description;
    }

    @Bindable
    public ObservableField<String> getName() {
        return name;
    }

    @Bindable
    public ObservableField<String> getPrice() {
        return price;
    }

    @Bindable
    public ObservableField<String> getType() {
        return type;
    }

    @Bindable
    public ObservableField<String> getMessage() {
        return message;
    }


    public ObservableInt getAddButtonVisibility() {
        return addButtonVisibility;
    }

    /**
     * Returns the same field as getDeliveryEnabled under a second name.
     */
    public ObservableBoolean getValid() {
        return deliveryEnabled;
    }

    public ObservableInt getCartVisibility() {
        return cartVisibility;
    }

    public ObservableInt getExtraVisibility() {
        return extraVisibility;
    }

    /**
     * Same field as getQuantityField.
     */
    public ObservableField<String> getCount() {
        return quantity;
    }

    public ObservableInt getControlsVisibility() {
        return controlsVisibility;
    }

    /**
     * Whatever wrapper arrives, the response is a fresh add-to-cart with quantity plus one.
     */
    @Override
    public void onDialogRequested(EventWrapper wrapper) {
        addToCart();
    }

    /**
     * SUCCESS and FAILED_ERROR both run handleCartAction, so the pending action continues the same
     * way after either.
     */
    @Override
    public void onEvent(EventWrapper wrapper) {
        switch (wrapper.getType()) {
            case SUCCESS:
                handleCartAction();
                break;
            case SHOPPING_MODEL_DATA:
                ShoppingCartItemModel model = (ShoppingCartItemModel) wrapper.getPayload();
                showAddons(model);
                break;
            case FAILED_ERROR:
                handleCartAction();
                break;
            // A payload of 1 sends the quantity one lower back to OrderUtil, e.g. "3" sends "2".
            // Any other value asks the fragment to remove the item from the database.
            case PRODUCT_AVAILABILITY:
                int action = (int) wrapper.getPayload();
                if (action == 1) {
                    OrderUtil.INSTANCE.addToCart(decrementQuantity(), 401);
                } else {
                    sendEvent(AppEvent.REMOVE_FROM_DB, 0);
                }
                break;
            // Only a payload of 0 produces an event; other values are ignored.
            case PRODUCT_AVAIL_WITH_ADDONS:
                int r = (int) wrapper.getPayload();
                if (r == 0) {
                    sendEvent(AppEvent.ADD_ITEM_IN_CART, 405);
                }
                break;
        }
    }

    /**
     * Passes the id on to the fragment as the CART_DIALOG payload.
     */
    @Override
    public void onStoreMismatch(String id) {
        if (delegate != null) delegate.onViewEvent(new EventWrapper(AppEvent.CART_DIALOG, id));
    }

    public void setQuantityVisibility(int quantityVisibility) {
        this.quantityVisibility.set(quantityVisibility);
        notifyPropertyChanged(BR.extraVisibility);
    }

    @Override
    public void onQuantityChanged(String quantity, int from) {
        // A from code of 401 first switches to the quantity controls; handleResult then decides
        // what quantity to display.
        if (401 == from) {
            updateButtons(true, product);
        }
        handleResult(quantity, from);
    }

    /**
     * setStore must come before loadQuantity, because the cart-item check compares store ids and
     * bindProduct reads the store. Binding happens later, after the database queries finish.
     */
    public void bindStoreProduct(Store store, Product product) {
        setStore(store);
        loadQuantity(product);
    }

    /**
     * Copies name, type, price and description into the observable fields. The type, description
     * and ingredients sections become VISIBLE only when their text is non-empty, and GONE
     * otherwise. Type is overwritten only when non-empty, so a previous value can stay in the
     * field while hidden. Ends by sending the raw description to the fragment as TEXT_SET.
     */
    public void applyProduct(Product product) {
        this.product = product;
        if (product.getProductType() != null && !TextUtils.isEmpty(product.getProductType())) {
            setType(product.getProductType());
        }
        setName(product.getProductName());
        // Must follow the assignment above, since updateAvailability reads this.product rather
        // than the parameter.
        updateAvailability();
        updatePrice(product);
        setTypeVisibility(product.getProductType() != null && !TextUtils.isEmpty(product.getProductType()) ? View.VISIBLE : View.GONE);
        setDescriptionVisibility(product.getProductDesc() != null && !TextUtils.isEmpty(product.getProductDesc()) ? View.VISIBLE : View.GONE);
        setIngredientsVisibility(product.getProductIngredients() != null && !TextUtils.isEmpty(product.getProductIngredients()) ? View.VISIBLE : View.GONE);
        setExtraVisibility(View.GONE);
        setDescription(product.getProductDesc());
        notifyPropertyChanged(BR.product);
        if (delegate != null)
            delegate.onViewEvent(new EventWrapper(AppEvent.TEXT_SET, product.getProductDesc()));
    }

    public void setDescription(String description) {
        this.description.set(description);
        notifyPropertyChanged(BR.description);
    }

    public void setName(String name) {
        this.name.set(AppUtils.toTitleCase(name));
        notifyPropertyChanged(BR.name);
    }

    public void setPrice(String price) {
        this.price.set(price);
        notifyPropertyChanged(BR.price);
    }

    public void setType(String type) {
        this.type.set(type);
        notifyPropertyChanged(BR.type);
    }

    public void setAddButtonVisibility(int visibility) {
        this.addButtonVisibility.set(visibility);
    }

    public void setControlsVisibility(int controlsVisibility) {
        this.controlsVisibility.set(controlsVisibility);
    }

    public void setExtraVisibility(int extraVisibility) {
        this.extraVisibility.set(extraVisibility);
        notifyPropertyChanged(BR.extraVisibility);
    }

    public void setDescriptionVisibility(int descriptionVisibility) {
        this.descriptionVisibility.set(descriptionVisibility);
        notifyPropertyChanged(BR.descriptionVisibility);
    }

    public void setIngredientsVisibility(int ingredientsVisibility) {
        this.ingredientsVisibility.set(ingredientsVisibility);
        notifyPropertyChanged(BR.extraVisibility);
    }

    /**
     * Shows the quantity view only for products with customizations whose menu UI is 2, or 1 with
     * the store inside its delivery radius; otherwise INVISIBLE keeps the view's space.
     * Short-circuit evaluation means store is read only in the menu-UI-1 case, after the
     * customization check passes.
     */
    private void updateAvailability() {
        if ((product != null && product.getMenuFragmentUi() == 2 && OrderUseCase.hasCustomizations(product)) || (product != null && product.getMenuFragmentUi() == 1 && OrderUseCase.hasCustomizations(product) && (store.getDistance() <= store.getStoreServiceModel().getDeliveryRadius()))) {
            setQuantityVisibility(View.VISIBLE);
        } else {
            setQuantityVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sends the current quantity plus one, e.g. "2" becomes "3"; an empty field counts as 0, so
     * the first add sends "1". The displayed quantity is updated later through onQuantityChanged.
     */
    public void addToCart() {
        pendingAction = R.id.addButton;
        OrderUtil.INSTANCE.initialize(product, store, 0, this);
        OrderUtil.INSTANCE.addToCart(incrementQuantity(), 404);
    }

    /**
     * Price comes only from the first variant. A nonzero store price is shown as the currency
     * code, a space and the price, or the price alone when there is no code. A zero price or no
     * variants gives an empty string.
     */
    private void updatePrice(Product product) {
        if (product != null && product.getProductVarientsModel() != null && product.getProductVarientsModel().getProductVariants() != null && !product.getProductVarientsModel().getProductVariants().isEmpty()) {
            ProductVariant v = product.getProductVarientsModel().getProductVariants().get(0);
            if (v.getStorePrice() != 0) {
                if (v.getCurrencyCode() != null) {
                    setPrice(v.getCurrencyCode() + " " + v.getStorePrice());
                } else {
                    setPrice(v.getStorePrice() + "");

                }


            } else {
                setPrice("");
            }
        } else {
            setPrice("");
        }
        // The cart icon is hidden, but keeps its space, for products with customizations.
        if (OrderUseCase.hasCustomizations(product)) {
            setCartVisibility(View.INVISIBLE);
        } else {
            setCartVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses the displayed quantity by the from code. 405 and 406 add the reported quantity to
     * the current one, e.g. current "2" plus reported "3" shows "5". 403 ignores the reported
     * value and shows current plus one. Any other code shows the reported quantity as given.
     */
    private void handleResult(String quantity, int from) {
        String shownQuantity = quantity;
        if (405 == from) {
            shownQuantity = addQuantity(quantity);
            showQuantity(shownQuantity);
        } else if (403 == from) {
            shownQuantity = incrementQuantity();
            showQuantity(shownQuantity);
        } else if (406 == from) {
            shownQuantity = addQuantity(quantity);
            showQuantity(shownQuantity);
        } else {
            showQuantity(shownQuantity);
        }
    }

    /**
     * For add and edit actions it stores current plus one on the product; customizable products
     * then open the addons dialog. Otherwise add sends ADD_ITEM_IN_CART to the fragment and edit
     * sends another addToCart through OrderUtil. A customize action does nothing here.
     */
    private void handleCartAction() {
        if (pendingAction == R.id.addButton) {
            product.setProductQuantity(incrementQuantity());
            if (OrderUseCase.hasCustomizations(product)) {
                sendEvent(AppEvent.ADDONS_DIALOG, 401);
            } else {
                sendEvent(AppEvent.ADD_ITEM_IN_CART, 401);
            }
        } else if (pendingAction == R.id.editCartButton) {
            product.setProductQuantity(incrementQuantity());
            if (OrderUseCase.hasCustomizations(product)) {
                sendEvent(AppEvent.ADDONS_DIALOG, 401);
            } else {
                OrderUtil.INSTANCE.addToCart(incrementQuantity(), 404);
            }
        }

    }

    /**
     * Both branches send current quantity plus one; only the from code differs, 404 for
     * customizable products and 401 otherwise.
     */
    public void onEditCart() {
        pendingAction = R.id.editCartButton;
        OrderUtil.INSTANCE.initialize(product, store, 0, this);
        if (OrderUseCase.hasCustomizations(product)) {
            OrderUtil.INSTANCE.addToCart(incrementQuantity(), 404);
        } else {
            OrderUtil.INSTANCE.addToCart(incrementQuantity(), 401);
        }
    }

    public void setCartVisibility(int cartVisibility) {
        this.cartVisibility.set(cartVisibility);
    }

    public void setTypeVisibility(int typeVisibility) {
        this.typeVisibility.set(typeVisibility);
        notifyPropertyChanged(BR.typeVisibility);
    }

    /**
     * Adds newQuantity to the current field value, with empty counting as 0, e.g. "" plus "2"
     * gives "2". Both must be decimal integers or parseInt throws NumberFormatException.
     */
    private String addQuantity(String newQuantity) {
        String existing = getQuantityField().get();
        int quantity = 0;
        int newAddedQuantity = 0;
        if (existing.isEmpty()) {
            quantity = Integer.parseInt("0");
        } else {
            quantity = Integer.parseInt(existing);
        }
        newAddedQuantity = Integer.parseInt(newQuantity);
        return String.valueOf(quantity + newAddedQuantity);
    }

    /**
     * Returns current minus one. At 1 or below it also switches back to the add button, sets the
     * field to "0", sends the product with quantity "0" through updateCart and shows the
     * empty-cart snackbar. E.g. "1" resets and returns "0", while "4" just returns "3".
     */
    private String decrementQuantity() {
        String existing = getQuantityField().get();
        int quantity = Integer.parseInt(existing);
        if (quantity <= 1) {
            updateButtons(false, product);
            setQuantity("0");
            updateCart(1, "0");
            OrderUtil.INSTANCE.showEmptyCartSnackBar();
        }
        return String.valueOf(quantity - 1);
    }

    /**
     * Writes "0" into an empty or null field before parsing, so even computing the next value can
     * change the field from empty to "0".
     */
    private String incrementQuantity() {
        String existing = getQuantityField().get();
        if (existing == null || existing.isEmpty()) {
            this.setQuantity("0");
        }
        int quantity = Integer.parseInt(getQuantityField().get());
        return String.valueOf(quantity + 1);
    }

    /**
     * The request code becomes the event payload.
     */
    private void sendEvent(AppEvent type, int request) {
        if (delegate != null) {
            delegate.onViewEvent(new EventWrapper(type, request));

        }
    }

    private void showAddons(ShoppingCartItemModel _model) {
        if (delegate != null)
            delegate.onViewEvent(new EventWrapper(AppEvent.ADDONS_PREVIOUS_DIALOG, _model));
    }

    /**
     * Delivery counts as enabled only for menu UI 1 or 2, the same two values updateButtons
     * handles.
     */
    private void updateDelivery() {
        setDelivery(product.getMenuFragmentUi() == 2 || product.getMenuFragmentUi() == 1);
    }

    public void setStore(Store store) {
        this.store = store;
        notifyPropertyChanged(BR.store);
    }

    /**
     * Counts the product's cart rows on the IO scheduler and continues on the main thread.
     * Subscriptions are kept in the bag from getDisposables. onError does nothing, so bindProduct
     * is not called when the query fails.
     */
    private void loadQuantity(Product product) {
        Single<Integer> countSingle = Single.create(emitter -> {
            fetchCartCount(product, emitter);
        });

        getDisposables().add(countSingle.subscribeOn(SchedulerProvider.ioScheduler()).observeOn(MainThreadSchedulers.mainThread()).subscribeWith(new ObserverCallback<Integer>() {

            @Override
            public void onSuccess(@NonNull Integer count) {
                // Zero rows resets the product to quantity "0" with the add button and binds it;
                // otherwise loadCartItem reads the row.
                if (count == 0) {
                    product.setProductQuantity("0");
                    product.setShowAddButton(1);
                    bindProduct(product);
                } else {
                    loadCartItem(product);
                }
            }

            @Override
            public void onError(@NonNull Throwable ex) {
            }
        }));
    }

    /**
     * Reads the product's cart row on the IO scheduler and binds the product on the main thread
     * once it arrives.
     */
    private void loadCartItem(Product product) {
        Single<ShoppingCartItemModel> cartItemSingle = Single.create(emitter -> {
            fetchCartItem(product, emitter);
        });

        getDisposables().add(cartItemSingle.subscribeOn(SchedulerProvider.ioScheduler()).observeOn(MainThreadSchedulers.mainThread()).subscribeWith(new ObserverCallback<ShoppingCartItemModel>() {

            @Override
            public void onSuccess(@NonNull ShoppingCartItemModel cartItem) {
                // A cart row from another store counts as not in the cart (add button, quantity
                // "0"); a matching store shows the controls with the row's quantity.
                if (cartItem.getStoreId().equals(store.getStoreId())) {
                    product.setShowAddButton(2);
                    product.setProductQuantity(String.valueOf(cartItem.getQuantity()));
                } else {
                    product.setShowAddButton(1);
                    product.setProductQuantity("0");
                }
                bindProduct(product);
            }

            @Override
            public void onError(@NonNull Throwable ex) {
            }
        }));
    }

    /**
     * The query is keyed by language code, product id and mobile number code; any exception goes
     * to the emitter's onError instead of propagating.
     */
    private static void fetchCartCount(Product product, SingleEmitter singleEmitter) throws Exception {
        try {
            int count = DatabaseHolder.getDatabase().cartDao().countForProduct(AppUtils2.getLanguageCode(), product.getProductId(), AppUtils.getMobileNumberCode());
            singleEmitter.onSuccess(count);
        } catch (Exception e) {
            singleEmitter.onError(e);
        }
    }

    /**
     * Reads the cart row, then replaces its quantity with a separate quantity query on the same
     * three keys. A null row makes setQuantity throw, which the catch turns into onError.
     */
    private static void fetchCartItem(Product product, SingleEmitter singleEmitter) throws Exception {
        try {
            ShoppingCartItemModel model = DatabaseHolder.getDatabase().cartDao().findCartItem(AppUtils2.getLanguageCode(), product.getProductId(), AppUtils.getMobileNumberCode());
            model.setQuantity(DatabaseHolder.getDatabase().cartDao().findQuantity(AppUtils2.getLanguageCode(), product.getProductId(), AppUtils.getMobileNumberCode()));
            singleEmitter.onSuccess(model);
        } catch (Exception e) {
            singleEmitter.onError(e);
        }
    }

    public void showQuantity(String quantity) {
        setQuantity(quantity);
    }

    public ObservableField<String> getQuantityField() {
        return quantity;
    }

    public ObservableBoolean getDeliveryEnabled() {
        return deliveryEnabled;
    }

    /**
     * Created on first use, so every subscription from this instance goes into one bag.
     */
    public DisposableBag getDisposables() {
        if (disposables == null) {
            disposables = new DisposableBag();
        }
        return disposables;
    }

    /**
     * A count of 1 marks the product as not in the cart (add button); any other value marks it as
     * in the cart. The product is then serialised to JSON with Gson and sent to the fragment as
     * CART_UPDATELIST.
     */
    public void updateCart(int count, String quantity) {
        product.setProductQuantity(quantity);
        if (count == 1) {
            product.setShowAddButton(1);
        } else product.setShowAddButton(2);
        Type type = new TypeToken<Product>() {
        }.getType();
        Gson gson = new Gson();
        String prodAsString = gson.toJson(product, type);
        if (delegate != null)
            delegate.onViewEvent(new EventWrapper(AppEvent.CART_UPDATELIST, prodAsString));
    }

    /**
     * Receives OrderUtil's cart action result but takes no action.
     */
    @Override
    public void onCartAction(int action, String message) {

    }
}
