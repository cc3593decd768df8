package app.order.holders;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.OrderListBinding;
import app.viewmodel.MenuItemViewModel;

import com.tt.reciproci.order.menu.data.model.MenuDisplayModel;
import com.tt.reciproci.order.stores.data.model.Store;

/**
 * Info banner row of the menu list. Like the other store rows, the model is created on the first
 * bind and a recycled holder only swaps in the new row.
 */
public class InfoBannerViewHolder extends RecyclerView.ViewHolder {
    OrderListBinding binding;
    Store store;

    public InfoBannerViewHolder(ViewGroup parent, @NonNull OrderListBinding binding, Store store) {
        super(binding.getRoot());
        this.binding = binding;
        this.store = store;
    }

    public void bind(MenuDisplayModel model) {
        if (binding.getListModel() == null) {
            binding.setListModel(new MenuItemViewModel(model, store));
        } else {
            binding.getListModel().setStore(model, store);
        }
    }
}
