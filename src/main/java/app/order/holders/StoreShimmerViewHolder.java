/*
 * Placeholder row that starts its shimmer animation as soon as it is created and binds the store
 * into a StoreItemViewModel, which is reused across rebinds.
 */
package app.order.holders;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ShimmerBinding;
import app.util3.StoreItemViewModel;

import com.tt.reciproci.order.stores.data.model.Store;

public class StoreShimmerViewHolder extends RecyclerView.ViewHolder {
    ShimmerBinding binding;

    public StoreShimmerViewHolder(@NonNull ShimmerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // The shimmer is started only here, so bind never restarts it.
        binding.shimmerLayout.startShimmer();
    }

    public void bind(Store store) {
        if (binding.getShimmerState() == null) {
            binding.setShimmerState(new StoreItemViewModel(store));
        } else {
            binding.getShimmerState().setStore(store);
        }
    }
}
