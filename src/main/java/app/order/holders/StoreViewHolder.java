/*
 * Binds a store into an info text row, creating the StoreItemViewModel once and afterwards only
 * swapping its store on rebinds.
 */
package app.order.holders;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.InfoTextBinding;
import app.util3.StoreItemViewModel;

import com.tt.reciproci.order.stores.data.model.Store;

public class StoreViewHolder extends RecyclerView.ViewHolder {
    InfoTextBinding binding;

    public StoreViewHolder(@NonNull InfoTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Store store) {
        if (binding.getInfo() == null) {
            binding.setInfo(new StoreItemViewModel(store));
        } else {
            binding.getInfo().setStore(store);
        }
    }
}
