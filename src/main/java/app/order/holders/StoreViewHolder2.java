/*
 * Binds a Store to a list row whose loading shimmer starts at construction; bind builds a
 * StoreItemViewModel on first use and afterwards swaps the new store into it when the holder is
 * recycled.
 */
package app.order.holders;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.reciproci.order.stores.data.model.Store;

import app.databinding2.StoreItemBinding2;
import app.util3.StoreItemViewModel;

/**
 * View holder that binds a store item.
 */
public class StoreViewHolder2 extends RecyclerView.ViewHolder {

    StoreItemBinding2 binding;
    public StoreViewHolder2(@NonNull StoreItemBinding2 itemBinding) {
        super(itemBinding.getRoot());
        binding = itemBinding;
        binding.loadingView.startShimmer();
    }

    public void bind(Store employee) {
        if (binding.getViewModel() == null) {
            binding.setViewModel(new StoreItemViewModel(employee));
        } else {
            binding.getViewModel().setStore(employee);
        }
    }
}
