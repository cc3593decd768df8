/*
 * Binds a store into a cart row's view model, creating the model on the first bind and afterwards
 * only swapping its store, so a recycled row keeps a single view model instance.
 */
package app.order.holders;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.CartBinding;
import app.util3.StoreItemViewModel;

import com.tt.reciproci.order.stores.data.model.Store;
import com.tt.reciproci.order.stores.presentation.view.adapter.StoreRecyclerAdapter;

public class StoreListenerViewHolder extends RecyclerView.ViewHolder {
    CartBinding binding;

    public StoreListenerViewHolder(@NonNull CartBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

    }

    public void bind(Store store, StoreRecyclerAdapter adapter) {
        if (binding.getViewModel() == null) {
            binding.setViewModel(new StoreItemViewModel(store));
        } else {
            binding.getViewModel().setStore(store);
        }

    }

}
