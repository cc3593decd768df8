package app.cart.adapter;

import com.lanvilor.clubapparel.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsLogger;
import app.cart.CartFragment;
import app.cart2.CartItemProductViewModel;
import app.cart2.ProductViewModel;
import app.databinding2.ListItemBinding;
import app.util.EventWrapper;

import com.tt.reciproci.order.cart.data.model.CartModel;
import com.tt.reciproci.order.cart.presentation.view.cartutil.CartButtonCallBack;
import com.tt.reciproci.order.menu.data.model.Product;

import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Add-on products shown in the cart. Increment and decrement only change the row's quantityText
 * and log the new count.
 */
public class CartAddonAdapter extends RecyclerView.Adapter<CartAddonAdapter.AddonViewHolder> {

    ListItemBinding binding;
    Context context;
    CartFragment host;
    CartButtonCallBack callback;
    List<Product> products;
    CartModel cart;
    ProductViewModel selectedItem;
    ProductViewModel plusItem;

    public CartAddonAdapter(Context context, CartFragment host) {
        this.context = context;
        products = Collections.emptyList();
        this.host = host;
        callback = host;
    }

    /**
     * Bind button and menu item click callbacks for each cart row.
     *
     * @param addonPrd              The item ViewModel to update.
     * @param addonItemBinding The binding that holds UI views.
     */
    private void bindAddonClicks(final ProductViewModel addonPrd, final ListItemBinding addonItemBinding, final int index) {

        addonItemBinding.plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedItem = addonPrd;
                // Loading is switched on here and cleared once increment has updated the count.
                selectedItem.setLoading(true);
                increment(addonItemBinding, index);
                selectedItem.setLoading(false);
            }
        });

        addonItemBinding.minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedItem = addonPrd;
                decrement(addonItemBinding, index);
            }
        });

        addonItemBinding.addRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plusItem = addonPrd;
                plusItem.setLoading(true);
                addonItemBinding.quantityText.setText(String.valueOf(1));
                plusItem.setLoading(false);
                // The analytics id comes from the first cart item, so the cart must hold at least
                // one item or get(0) throws.
                logAddonEvent(String.valueOf(cart.getShoppingCartItemModels().get(0).getProductId()), String.valueOf(1), String.valueOf(cart.getShoppingCartId()));
            }
        });
    }

    /**
     * Called when an item row is clicked,
     * override to customize behaviour.
     *
     * @param addOnProductViewHolder The clicked ViewHolder.
     * @param view          The item View.
     * @param index         The position of the clicked item.
     * @param addOnProduct        The item's product.
     */
    void onItemBound(AddonViewHolder addOnProductViewHolder, View view, final int index, Product addOnProduct) {

    }

    private void increment(ListItemBinding item, int index) {
        String quantity = item.quantityText.getText().toString();
        // Empty or "null" text counts as 0, and negative values are raised to 0. Non-numeric text
        // throws NumberFormatException. "2" becomes "3".
        int newcount = Integer.parseInt(quantity == null || quantity.isEmpty() || quantity.equalsIgnoreCase("null") ? "0" : quantity);
        if (newcount < 0) {
            newcount = 0;
        }

        item.quantityText.setText(String.valueOf(newcount + 1));
        logAddonEvent(String.valueOf(cart.getShoppingCartItemModels().get(0).getProductId()), String.valueOf(newcount + 1), String.valueOf(cart.getShoppingCartId()));
    }

    private void decrement(ListItemBinding item, int index) {

        String quantity = item.quantityText.getText().toString();
        // Values below 1 are raised to 1, so "0" stays "0" on screen and in the logged count.
        int newcount = Integer.parseInt((quantity == null || quantity.isEmpty() || quantity.equalsIgnoreCase("null")) ? "0" : quantity);
        if (newcount < 1) {
            newcount = 1;
        }

        item.quantityText.setText(String.valueOf(newcount - 1));
        if (newcount - 1 == 0 || newcount - 1 < 0) {
            selectedItem.setLoading(false);
        }
        logAddonEvent(String.valueOf(cart.getShoppingCartItemModels().get(0).getProductId()), String.valueOf(newcount - 1), String.valueOf(cart.getShoppingCartId()));
    }

    /**
     * Calls onItemBound( ... )
     */
    private void onItemClick(final AddonViewHolder addOnProductViewHolder, final int index, View view) {
        onItemBound(addOnProductViewHolder, view, index, products.get(index));
    }

    /**
     * When a ViewHolder is bound to the data at the specified position.
     */
    @Override
    public void onBindViewHolder(@NonNull AddonViewHolder productViewHolder, final int index) {
        productViewHolder.bind(products.get(index), cart, index);
        productViewHolder.itemView.setOnClickListener(v -> onItemClick(productViewHolder, index, v));
    }

    /**
     * Create ViewHolder by inflating binding
     */
    @Override
    @NonNull
    public AddonViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        binding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()), R.layout.addon_item, viewGroup, false);
        return new AddonViewHolder(binding);
    }

    /**
     * Returns the view type of the item at position for the purposes of view recycling.
     */
    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every position its own type. A holder is then
        // never recycled into another position, which keeps the index captured in bindAddonClicks
        // valid.
        return position;
    }


    /**
     * Returns the adapter's item count.
     */
    @Override
    public int getItemCount() {
        return products.size();
    }

    private void logAddonEvent(String productId, String count, String cartId) {
        try {
            AnalyticsLogger.logQuantityEvent(context, "Cart_Addon", productId, count, cartId, true);
        } catch (Exception ignored) {
        }
    }


    /**
     * Inner ViewHolder wrapper for the binding.
     */
    public class AddonViewHolder extends RecyclerView.ViewHolder implements Observer {
        ListItemBinding binding;

        public AddonViewHolder(@NonNull ListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // plusItem is adapter-wide, so each holder created or bound reassigns it.
            plusItem = new ProductViewModel();
            plusItem.setQuantityVisibility(View.GONE);
            plusItem.addObserver(this);
        }

        /**
         * Either binds a new ViewModel or rebinds the existing one with the new product.
         */
        void bind(Product addOnItem, CartModel cart, int index) {
            // The first bind creates the view model and attaches listeners that capture this
            // index. Later binds only swap the product.
            if (binding.getListState() == null) {
                plusItem = new ProductViewModel(addOnItem);
                plusItem.addObserver(this);
                plusItem.setQuantityVisibility(View.GONE);
                binding.setListState(plusItem);
                bindAddonClicks(plusItem, binding, index);
            } else {
                binding.getListState().setProduct(addOnItem);
            }
        }

        @Override
        public void update(Observable o, Object arg) {
            EventWrapper wrapper = (EventWrapper) arg;
            if (o instanceof CartItemProductViewModel && wrapper != null) {
                switch (wrapper.getType()) {
                    case UPDATE_IN_DB:
                        callback.onCartAction(wrapper);
                        // The model bound to this holder's row is updated.
                        binding.getListState().setQuantityVisibility(View.GONE);
                        break;
                    case NO_INTERNET_CONNECTION:
                        callback.onCartAction(wrapper);
                        binding.getListState().setQuantityVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
