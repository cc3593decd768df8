/*
 * Binds a store into a reward summary row, creating a StoreItemViewModel on the first bind and
 * afterwards only passing the new store to that same model.
 */
package app.order.holders;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.RewardSummaryBinding;
import app.util3.StoreItemViewModel;

import com.tt.reciproci.order.stores.data.model.Store;

public class StoreSummaryViewHolder extends RecyclerView.ViewHolder {
    RewardSummaryBinding binding;

    public StoreSummaryViewHolder(@NonNull RewardSummaryBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Store store) {
        if (binding.getModel() == null) {
            binding.setModel(new StoreItemViewModel(store));
        } else {
            binding.getModel().setStore(store);
        }
    }
}
