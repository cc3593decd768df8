/*
 * Binds a Store to a StoresFragment-typed row binding. Its shimmer starts when the holder is
 * created. The first bind creates the StoreItemViewModel, and later binds reuse it through
 * setStore.
 */
package app.order.holders;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.reciproci.order.stores.data.model.Store;

import app.databinding2.StoresFragment;
import app.util3.StoreItemViewModel;

public class StoreCardHolder extends RecyclerView.ViewHolder {
    StoresFragment binding;

    public StoreCardHolder(@NonNull StoresFragment binding) {
        super(binding.getRoot());
        this.binding = binding;
        binding.shimmerLayout.startShimmer();
    }

    public void bind(Store store){
        if(binding.getListModel()==null){
            binding.setListModel(new StoreItemViewModel(store));
        }
        else
            binding.getListModel().setStore(store);
    }
}
