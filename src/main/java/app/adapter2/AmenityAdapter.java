/*
 * Shows a store's amenities in a RecyclerView, one data-bound row per AmenityModel. setStore takes
 * the amenity list out of the given Store and redraws everything. Until setStore is called the
 * list is empty, so getItemCount returns 0 and nothing is drawn. Each view holder keeps its
 * AmenityViewModel across rebinds and only swaps the amenity it wraps.
 */
package app.adapter2;

import com.lanvilor.clubapparel.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.AmenitiesStoreItemLayoutBinding;
import app.viewmodel.AmenityViewModel;

import com.tt.reciproci.order.stores.data.model.AmenityModel;
import com.tt.reciproci.order.stores.data.model.Store;

import java.util.Collections;
import java.util.List;

public class AmenityAdapter extends RecyclerView.Adapter<AmenityAdapter.AmenityViewHolder> {

    Context context;
    Store store;
    /**
     * Starts as an immutable empty list so getItemCount works before setStore is first called.
     */
    List<AmenityModel> amenities = Collections.emptyList();
    AmenitiesStoreItemLayoutBinding binding;

    public AmenityAdapter(Context context, Store store) {
        this.context = context;
        this.store = store;
    }

    @Override
    public void onBindViewHolder(@NonNull AmenityViewHolder holder, int position) {
        holder.bindAmenity(amenities.get(position));
        holder.itemView.setOnClickListener(AmenityAdapter::onItemClick);
    }

    private static void onItemClick(View view) {

    }

    @NonNull
    @Override
    public AmenityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.amenities_store_item_layout, parent, false);
        return new AmenityViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return amenities.size();
    }

    public void setStore(Store store) {
        // Replaces the whole list with the store's list reference and redraws every row.
        this.amenities = store.getAmenities();
        this.store = store;
        notifyDataSetChanged();
    }

    public class AmenityViewHolder extends RecyclerView.ViewHolder {

        AmenitiesStoreItemLayoutBinding binding;

        public AmenityViewHolder(@NonNull AmenitiesStoreItemLayoutBinding amenityItemBinding) {
            super(amenityItemBinding.getRoot());
            this.binding = amenityItemBinding;
        }

        void bindAmenity(AmenityModel amenity) {
            // The first bind creates the view model; later binds on a recycled row reuse it and
            // only change its amenity.
            if (binding.getItem() == null) {
                binding.setItem(new AmenityViewModel(amenity));
            } else {
                binding.getItem().setAmenity(amenity);
            }
        }

    }
}
