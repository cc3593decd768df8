/*
 * Binds a Store to a shimmer-capable row. The shimmer starts once in the constructor. The first
 * bind creates a StoreItemViewModel, and later binds only hand it the new store.
 */
package app.order.holders;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.reciproci.order.stores.data.model.Store;

import app.databinding2.ShimmerSupportBinding;
import app.util3.StoreItemViewModel;

public class StoreRowHolder extends RecyclerView.ViewHolder{

    ShimmerSupportBinding binding;

    public StoreRowHolder(@NonNull ShimmerSupportBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        binding.shimmerLayout.startShimmer();
    }

    public void bind(Store store){
        if(binding.getShimmerData()==null){
            binding.setShimmerData(new StoreItemViewModel(store));
        }
        else
            binding.getShimmerData().setStore(store);
    }
}
