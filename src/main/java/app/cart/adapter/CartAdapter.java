/*
 * Drives a RecyclerView of shopping-cart rows, each backed by a CartItemProductViewModel that the
 * row's holder creates on first bind and observes. setCart supplies the cart and its items and
 * refreshes every row; until then the list is empty and nothing binds. Each row click first
 * records the clicked view model in selectedItem and sets openDialogOnAdd, then calls a view-model
 * operation, usually with a free-product count worked out by clampToLimit or clampQuantity. The
 * view model reports back through the holder's update method, which forwards database and
 * connectivity events to the host fragment or, for a show-dialog event, adds one unit or opens the
 * customize dialog on selectedItem.
 */
package app.cart.adapter;

import com.lanvilor.clubapparel.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsLogger;
import app.cart.CartFragment;
import app.cart2.CartItemProductViewModel;
import app.databinding2.CheckableRowBinding;
import app.util.AppEvent;
import app.util.EventWrapper;
import app.util.PrefsManager;
import app.util.SnackbarUtils;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.cart.data.model.CartModel;
import com.tt.reciproci.order.cart.data.model.ShoppingCartItemModel;
import com.tt.reciproci.order.cart.presentation.view.cartutil.CartButtonCallBack;
import com.tt.reciproci.order.core.OrderUseCase;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.menu.presentation.view.others.MenuCustomizeDialog;

import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartViewHolder> {

    /**
     * Holds the binding most recently inflated by onCreateViewHolder; each new holder overwrites
     * it, so it does not identify any particular row.
     */
    CheckableRowBinding binding;
    Context context;
    CartFragment host;
    CartButtonCallBack callback;
    List<ShoppingCartItemModel> items;
    CartModel cart;
    /**
     * View model of the row clicked last, shared by all rows; update and the customize dialog
     * callback act on it rather than on the holder that received the event.
     */
    CartItemProductViewModel selectedItem;
    /**
     * Overwritten by every holder constructor and every first bind, so once several rows exist it
     * refers to whichever was created last.
     */
    CartItemProductViewModel itemState;
    private String source;
    /**
     * Set by every click handler before it calls the view model; update reads it to choose between
     * adding one unit and opening the customize dialog for a show-dialog event.
     */
    private Boolean openDialogOnAdd;

    /**
     * onRewardClick parses this with Integer.parseInt unless it is empty, so a non-empty value must
     * hold a decimal integer. The empty default is treated as below the threshold.
     */
    private String profileStatus = "";

    /**
     * Assigning host to callback requires CartFragment to be a CartButtonCallBack; the fragment
     * receives every event this adapter forwards.
     */
    public CartAdapter(Context context, CartFragment host, String source) {
        this.context = context;
        items = Collections.emptyList();
        this.host = host;
        callback = host;
        this.source = source;
        // The profile value is read once here, so a value saved after the adapter is built is not
        // seen by onRewardClick. A missing value keeps the empty default.
        if (PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("profileCompleted") != null) {
            this.profileStatus = PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("profileCompleted");
        }
    }

    /**
     * Bind button and menu item click callbacks for each cart row.
     *
     * @param cartPrd              The item ViewModel to update.
     * @param checkableRowBinding The binding that holds UI views.
     * @param cartItem            The cart item shown by the row.
     */
    private void bindClickListeners(final CartItemProductViewModel cartPrd, final CheckableRowBinding checkableRowBinding, final ShoppingCartItemModel cartItem) {

        // Adds one unit to the row; the free count handed to incrementItem stays 0 unless the view
        // model reports that a free product has been availed.
        checkableRowBinding.favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialogOnAdd = false;
                selectedItem = cartPrd;
                int free = 0;
                if (cartPrd.getHasFreeProductAvailed() != null && cartPrd.getHasFreeProductAvailed().get()) {
                    // Caps the free count at freeProductCount + freeProductAvailed and at the new
                    // quantity; e.g. count 2, availed 1, quantity "3" gives min(3, 4) = 3.
                    free = clampToLimit(cartPrd.getFreeProductCount().get(),
                            cartPrd.getFreeProductAvailed().get(), (Integer.parseInt(cartPrd.quantity.get())) + 1);
                }
                // Logging failures, such as a cart not yet set, are swallowed so the increment
                // below still runs.
                try {
                    AnalyticsLogger.logCartItemEvent(context, "Cart_Add", String.valueOf(cartItem.getProductId()), cart.getShoppingCartId().toString());
                } catch (Exception ignored) {
                }

                cartPrd.incrementItem(free);
            }
        });

        checkableRowBinding.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialogOnAdd = false;
                selectedItem = cartPrd;
                int free = 0;
                if (cartPrd.getHasFreeProductAvailed() != null && cartPrd.getHasFreeProductAvailed().get()) {
                    // The free count becomes the smaller of freeProductAvailed and quantity - 1,
                    // so it never exceeds the units left; e.g. availed 2 with quantity "2" gives
                    // 1.
                    if (cartPrd.getFreeProductAvailed().get() > ((Integer.parseInt(cartPrd.quantity.get())) - 1)) {
                        free = Integer.parseInt(cartPrd.quantity.get()) - 1;
                    } else {
                        free = cartPrd.getFreeProductAvailed().get();
                    }
                }

                try {
                    AnalyticsLogger.logCartItemEvent(context, "Cart_Remove", String.valueOf(cartItem.getProductId()), cart.getShoppingCartId().toString());
                } catch (Exception ignored) {
                }


                cartPrd.decrementItem(free);
            }
        });

        // Removes the row's product; the free count is clamped against quantity - 1, and
        // clampToLimit returns 0 once that is negative, e.g. for quantity "0".
        checkableRowBinding.footerRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialogOnAdd = false;
                selectedItem = cartPrd;
                int free = 0;
                if (cartPrd.getHasFreeProductAvailed() != null && cartPrd.getHasFreeProductAvailed().get()) {
                    free = clampToLimit(cartPrd.getFreeProductCount().get(),
                            cartPrd.getFreeProductAvailed().get(), (Integer.parseInt(cartPrd.quantity.get())) - 1);
                }
                cartPrd.removeItem(free);
            }
        });

        checkableRowBinding.countText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this handler sets openDialogOnAdd to true, so a show-dialog event that
                // follows opens the customize dialog instead of adding one unit.
                openDialogOnAdd = true;
                selectedItem = cartPrd;
                cartPrd.removeAndReset();
            }
        });

        // deleteButton claims one more free product through the profile check in onRewardClick;
        // shareButton gives one back through onDecrementClick.
        checkableRowBinding.deleteButton.setOnClickListener(v -> onRewardClick(cartPrd, v));

        checkableRowBinding.shareButton.setOnClickListener(v -> onDecrementClick(cartPrd, v));

    }

    /**
     * Called when an item row is clicked,
     * override to customize behaviour.
     *
     * @param cartViewHolder The clicked ViewHolder.
     * @param view          The item View.
     * @param index         The position of the clicked item.
     * @param cartData        The item's cart model.
     */
    void onItemBound(CartViewHolder cartViewHolder, View view, final int index, ShoppingCartItemModel cartData) {

    }

    /**
     * Calls onItemBound( ... )
     */
    private void onItemClick(final CartViewHolder cartViewHolder, final int index, View view) {
        // index is the position captured when the row was last bound, so it must still be valid in
        // items when the click arrives.
        onItemBound(cartViewHolder, view, index, items.get(index));
    }

    /**
     * Raises the row's availed free products by one when the profile allows it and the cap
     * permits; otherwise it reports why through the fragment callback.
     */
    private void onRewardClick(final CartItemProductViewModel cartPrd, View view) {

        openDialogOnAdd = false;
        selectedItem = cartPrd;

        // Free-product rewards need a stored profile completion above 82
        if (!profileStatus.isEmpty() && Integer.parseInt(profileStatus) > 82) {
            // If either free count is null, neither an update nor an event happens.
            if (selectedItem.getFreeProductCount().get() != null && cartPrd.getFreeProductAvailed().get() != null) {
                // The cap is min(freeProductCount + freeProductAvailed, quantity) and must reach
                // availed + 1; e.g. count 1, availed 1, quantity "3" gives cap 2, which allows 2,
                // while quantity "1" gives cap 1 and raises EXCEED_AVAILED_LIMIT.
                if (((cartPrd.getFreeProductCount().get() + cartPrd.getFreeProductAvailed().get()) >= Integer.parseInt(cartPrd.quantity.get()) ?
                        Integer.parseInt(cartPrd.quantity.get()) : cartPrd.getFreeProductCount().get() + cartPrd.getFreeProductAvailed().get()) >= (cartPrd.getFreeProductAvailed().get() + 1)) {
                    // clampQuantity here yields min(count + availed + 1, quantity, availed + 1);
                    // with count 1, availed 1, quantity 3 that is min(3, 3, 2) = 2.
                    selectedItem.updateFreeProduct(clampQuantity(cartPrd.getHasFreeProductAvailed().get(),
                            cartPrd.getFreeProductAvailed().get() + 1, cartPrd.getFreeProductCount().get(), Integer.parseInt(cartPrd.quantity.get())));
                } else {
                    callback.onCartAction(new EventWrapper(AppEvent.EXCEED_AVAILED_LIMIT, ReciprociApp.getAppContext().getString(R.string.exceedAvailedLimit)));
                }
            }

        } else {
            // An empty or low profile value clears the free-product flag and sends
            // NOT_ELIGIBLE_FOR_REWARD with no payload.
            cartPrd.getFreeProductAvailable().set(false);
            callback.onCartAction(new EventWrapper(AppEvent.NOT_ELIGIBLE_FOR_REWARD, null));
        }
    }

    /**
     * Gives back one availed free product, never going below zero, and clamps the result against
     * the free count and quantity.
     */
    private void onDecrementClick(final CartItemProductViewModel cartPrd, View view) {

        openDialogOnAdd = false;
        selectedItem = cartPrd;

        int availedFree = cartPrd.getFreeProductAvailed().get() > 0 ? cartPrd.getFreeProductAvailed().get() - 1 : 0;
        // E.g. availed 3, count 1, quantity "5": availedFree is 2, then min(1 + 2, 5, 2) = 2;
        // availed 0 stays 0.
        selectedItem.updateFreeProduct(clampQuantity(cartPrd.getHasFreeProductAvailed().get(),
                availedFree, cartPrd.getFreeProductCount().get(), Integer.parseInt(cartPrd.quantity.get())));
    }

    /**
     * When a ViewHolder is bound to the data at the specified position.
     */
    @Override
    public void onBindViewHolder(@NonNull CartViewHolder cartViewHolder, final int index) {
        // A recycled holder keeps its view model and only rebinds the new data, so click listeners
        // are not added again.
        cartViewHolder.bind(items.get(index), cart);

        // A Cart_Free event is logged on every bind, including rebinds while scrolling; failures
        // are ignored.
        try {
            AnalyticsLogger.logFreeProductEvent(context, "Cart_Free",
                    items.get(index).getProductId().toString(), cart.getShoppingCartId().toString(),
                    String.valueOf(items.get(index).getFreeProduct()));
        } catch (Exception ignored) {
        }

        // The listener is replaced on each bind so the index it passes matches the current
        // position.
        cartViewHolder.itemView.setOnClickListener(v -> onItemClick(cartViewHolder, index, v));
    }

    /**
     * Create ViewHolder by inflating binding
     */
    @Override
    @NonNull
    public CartViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Inflates item_orders_list without attaching it; RecyclerView attaches the row view
        // itself.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()), R.layout.item_orders_list, viewGroup, false);
        return new CartViewHolder(binding);
    }

    /**
     * Returns the adapter's item count.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Replaces both the cart and the item list, then redraws every row; the cart must be set
     * before rows bind because binding and logging read it.
     */
    public void setCart(CartModel cart, String source) {
        this.cart = cart;
        this.items = cart.getShoppingCartItemModels();
        this.source = source;
        // An empty list from the cart is swapped for the shared immutable empty list.
        if (cart.getShoppingCartItemModels() != null && cart.getShoppingCartItemModels().isEmpty()) {
            items = Collections.emptyList();
        }
        notifyDataSetChanged();
    }

    /**
     * Inner ViewHolder wrapper for the binding.
     */
    public class CartViewHolder extends RecyclerView.ViewHolder implements Observer {
        CheckableRowBinding binding;

        /**
         * Starts with an empty view model that this holder observes; bind replaces it on the first
         * call because the binding has no item yet.
         */
        public CartViewHolder(@NonNull CheckableRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemState = new CartItemProductViewModel();
            itemState.addObserver(this);
        }

        /**
         * Either binds a new ViewModel or rebinds the existing one with the new data.
         */
        void bind(ShoppingCartItemModel cartApi, CartModel cart) {
            // First bind creates the row's view model, observes it, attaches it to the layout and
            // wires click listeners once; those listeners keep this view model for the holder's
            // lifetime.
            if (binding.getItem() == null) {
                itemState = new CartItemProductViewModel(cartApi, cart, source);
                itemState.addObserver(this);
                binding.setItem(itemState);
                bindClickListeners(itemState, binding, cartApi);
            } else {
                // Later binds push new data into the existing view model.
                binding.getItem().bind(cartApi, cart, source);
            }
        }

        @Override
        public void update(Observable o, Object arg) {
            // arg is cast before the type check, so observers must only receive an EventWrapper or
            // null.
            EventWrapper wrapper = (EventWrapper) arg;
            if (o instanceof CartItemProductViewModel && wrapper != null) {
                switch (wrapper.getType()) {
                    // Database updates and connectivity failures are passed to the fragment
                    // unchanged.
                    case UPDATE_IN_DB:
                        callback.onCartAction(wrapper);
                        break;
                    case NO_INTERNET_CONNECTION:
                        callback.onCartAction(wrapper);
                        break;
                    // The payload is read as a ShoppingCartItemModel, and the action applies to
                    // selectedItem, the last clicked row.
                    case SHOPPINGCART_ITEM_MODEL_FOR_SHOW_DIALOG:
                        if (!openDialogOnAdd) {
                            Product product = OrderUseCase.parseProduct(((ShoppingCartItemModel) wrapper.getPayload()).getProduct());
                            // Adds one to the parsed product's string quantity, e.g. "2" becomes
                            // "3", before applying it to the item.
                            product.setProductQuantity(String.valueOf(Integer.parseInt(product.getProductQuantity()) + 1));
                            selectedItem.applyProductToItem(product, (ShoppingCartItemModel) wrapper.getPayload());
                        } else {
                            showCustomizeDialogFor((ShoppingCartItemModel) wrapper.getPayload());
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Returns 0 when assignedProducts is null; otherwise the smallest of assignedProducts +
     * freeProductCount, quantity and freeProductCount.
     */
    private int clampQuantity(Boolean freeProductAvailed, Integer freeProductCount, Integer assignedProducts, int quantity) {

        if (assignedProducts != null) {
            quantity = assignedProducts + freeProductCount < quantity ? assignedProducts + freeProductCount : quantity;
            if (quantity > freeProductCount) {
                quantity = freeProductCount;
            }
        } else {
            quantity = 0;
        }

        return quantity;
    }


    /**
     * Returns min(assignedProducts + freeProductCount, quantity), or 0 when assignedProducts is
     * null or quantity is negative; e.g. (2, 1, 4) gives 3 and (2, 1, -1) gives 0.
     */
    private int clampToLimit(Integer assignedProducts, Integer freeProductCount, int quantity) {
        if (assignedProducts != null && quantity >= 0) {
            quantity = assignedProducts + freeProductCount < quantity ? assignedProducts + freeProductCount : quantity;
        } else {
            quantity = 0;
        }

        return quantity;
    }

    int maxQuantity = 1000;

    /**
     * Rebuilds a Product from the cart item's stored product and opens the customize dialog for
     * it.
     */
    private void showCustomizeDialogFor(ShoppingCartItemModel item) {
        Product product = OrderUseCase.parseProduct(item.getProduct());
        showCustomizeDialog(product, item);
    }

    private void showCustomizeDialog(final Product product, final ShoppingCartItemModel item) {

        // The dialog starts from the item's current quantity, kept as currentQuantity to compare
        // against the user's choice.
        product.setProductQuantity(String.valueOf(item.getQuantity()));
        final int currentQuantity = item.getQuantity();

        if (currentQuantity > 0) {
            product.setProductQuantity(String.valueOf(item.getQuantity()));
        }

        final MenuCustomizeDialog dialog = new MenuCustomizeDialog(true);
        dialog.setCallback(new MenuCustomizeDialog.CustomizeAddonCallback() {
            @Override
            public void onActionSelected(int type, int action) {
                // Only the done button is handled; other action types leave the dialog as it is.
                if (type == R.id.doneButton) {
                    // A missing, "0" or "null" quantity keeps the dialog open and shows a snackbar
                    // naming the variant to choose.
                    if (product.getProductQuantity() == null || product.getProductQuantity().equalsIgnoreCase("0") ||
                            product.getProductQuantity().equalsIgnoreCase("null")) {
                        SnackbarUtils.showSnackbar(dialog.getView(), ReciprociApp.getAppContext().getString(R.string.chooseVariantMessage) + " " + product.getProductVarientsModel().getVariantName());
                    } else {
                        int selectedQuantity = Integer.parseInt(product.getProductQuantity());
                        // The identifier built from the chosen product is compared, ignoring case,
                        // with the item's own; a match means the same configuration, so only the
                        // quantity changes.
                        String productID = OrderUseCase.buildProductIdentifier(product);
                        if (productID.equalsIgnoreCase(item.getAddonsIndentifiedID())) {
                            // More units apply the product to selectedItem, the same count just
                            // closes the dialog, and fewer units go through updateQuantity.
                            if (selectedQuantity > currentQuantity) {
                                product.setProductQuantity(String.valueOf(selectedQuantity));
                                product.setAddonsIndentifiedID(productID);
                                if (selectedQuantity > 0) {
                                    selectedItem.applyProductToItem(product, item);
                                }

                            } else if (selectedQuantity == currentQuantity) {
                                dialog.dismiss();
                            } else {
                                selectedItem.updateQuantity(selectedQuantity, product);
                            }
                        } else {
                            // A different configuration with a non-zero quantity is added as a new
                            // cart product, with the old identifier stored as the cart note.
                            if (selectedQuantity != 0) {
                                product.setProductQuantity(String.valueOf(selectedQuantity));
                                product.setAddonsIndentifiedID(productID);
                                selectedItem.setCartNote(item.getAddonsIndentifiedID());
                                selectedItem.addProductToCart(product, item);
                            } else {
                                dialog.dismiss();
                            }
                        }
                        // Every path past the quantity check ends by dismissing the dialog.
                        dialog.dismiss();
                    }
                }
            }
        });

        // The product travels to the dialog as a Parcelable under "product_data".
        Bundle arg = new Bundle();
        arg.putParcelable("product_data", product);
        dialog.setArguments(arg);
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.customizeDialog);
        // Shown through the host fragment's fragment manager, tagged with the customizeDialogTag
        // string.
        dialog.show(host.getFragmentManager(), ReciprociApp.getAppContext().getString(R.string.customizeDialogTag));
    }

}
