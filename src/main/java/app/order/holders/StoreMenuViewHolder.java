/*
 * Binds a menu display model and its store into a payment details row. The view model is created
 * once and afterwards updated through setStore with both values.
 */
package app.order.holders;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.PaymentDetailsBindingBase;
import app.viewmodel.MenuItemViewModel;

import com.tt.reciproci.order.menu.data.model.MenuDisplayModel;
import com.tt.reciproci.order.stores.data.model.Store;

public class StoreMenuViewHolder extends RecyclerView.ViewHolder {
    PaymentDetailsBindingBase binding;
    Store store;

    public StoreMenuViewHolder(@NonNull PaymentDetailsBindingBase binding, Store store) {
        super(binding.getRoot());
        this.binding = binding;
        this.store = store;
    }

    public void bind(MenuDisplayModel model, Store store) {
        // The stored store is replaced on each bind, so it matches the row's current data.
        this.store = store;
        if (binding.getViewModel() == null) {
            binding.setViewModel(new MenuItemViewModel(model, store));
        } else {
            binding.getViewModel().setStore(model, store);
        }
    }
}
