/*
 * Lists recent locations in a RecyclerView, binding each row to a RecentLocationViewModel that is
 * also told whether it is the last row. The hosting Context must implement
 * LocationItemClickListener. Taps are forwarded to it as the tag "recent_location" plus the row's
 * adapter position. setLocations replaces the list and redraws every row.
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

import app.databinding2.ItemLocationBinding;
import app.viewmodel.RecentLocationViewModel;

import com.tt.reciproci.order.menu.data.model.RecentLocation;
import com.tt.reciproci.order.menu.presentation.view.others.LocationItemClickListener;

import java.util.Collections;
import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationViewHolder> {

    private LocationItemClickListener listener;
    private List<RecentLocation> locations = Collections.emptyList();

    public LocationAdapter(Context context) {
        // Because of this cast, building the adapter with a Context that does not implement
        // LocationItemClickListener fails with ClassCastException.
        this.listener = (LocationItemClickListener)context;
    }

    /**
     * Returns the list in use, so a caller can map a position reported by a click back to its
     * RecentLocation.
     */
    public List<RecentLocation> getLocations() {
        return locations;
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        holder.bindLocation(locations.get(position));

    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemLocationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_location, parent, false);
        return new LocationViewHolder(binding);
    }

    public void setLocations(List<RecentLocation> locations) {
        this.locations = locations;
        notifyDataSetChanged();
    }

    public class LocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemLocationBinding binding;

        public LocationViewHolder(@NonNull ItemLocationBinding locationItemBinding) {
            super(locationItemBinding.getRoot());
            this.binding = locationItemBinding;
            itemView.setOnClickListener(this);
        }

        void bindLocation(RecentLocation location) {
            // The last-row flag compares the holder's adapter position with the final index; for
            // three locations only position 2 gets true.
            int position = getAdapterPosition();
            // Recycled holders update their existing view model instead of building a new one.
            if (!(binding.getItem() == null)) {
                binding.getItem().update(location, position == locations.size() - 1);
            } else {
                binding.setItem(new RecentLocationViewModel(itemView.getContext(), location, position == locations.size() - 1));
            }
        }
        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            listener.onLocationItemClick("recent_location", position);
        }
    }
}
