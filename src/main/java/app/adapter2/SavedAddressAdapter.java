/*
 * Lists saved delivery addresses in a RecyclerView, binding each row to a DeliveryAddressViewModel
 * through the saved_address_search_item layout. The hosting Context must implement
 * LocationItemClickListener. A row tap reports the tag "saved_location" and the row's adapter
 * position, which the host can map back to an address through getAddresses. setAddresses swaps the
 * list and redraws all rows.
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

import app.databinding2.ProgressBinding;
import app.viewmodel.DeliveryAddressViewModel;

import com.tt.reciproci.address.data.datamodel.DeliveryAddressModel;
import com.tt.reciproci.order.menu.presentation.view.others.LocationItemClickListener;

import java.util.Collections;
import java.util.List;

public class SavedAddressAdapter extends RecyclerView.Adapter<SavedAddressAdapter.AddressViewHolder> {

    private Context context;
    private List<DeliveryAddressModel> addresses = Collections.emptyList();
    private ProgressBinding binding;
    private LocationItemClickListener listener;

    public SavedAddressAdapter(Context context) {
        this.context = context;
        // The cast fails with ClassCastException if the Context is not a
        // LocationItemClickListener.
        this.listener = (LocationItemClickListener)context;
    }

    public List<DeliveryAddressModel> getAddresses() {
        return addresses;
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        holder.bindAddress(addresses.get(position));
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.saved_address_search_item, parent, false);
        return new AddressViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    /**
     * The list reference is kept as given, and the full refresh runs bindAddress again for every
     * visible row.
     */
    public void setAddresses(List<DeliveryAddressModel> addresses) {
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProgressBinding binding;
        public AddressViewHolder(@NonNull ProgressBinding progressBinding) {
            super(progressBinding.getRoot());
            this.binding = progressBinding;
            itemView.setOnClickListener(this);
        }

        void bindAddress(DeliveryAddressModel address) {
            // A row's first bind creates its view model; rebinds after recycling reuse it and only
            // swap the address.
            if (binding.getProgressData() == null) {
                binding.setProgressData(new DeliveryAddressViewModel(address));
            } else {
                binding.getProgressData().bindAddress(address);
            }
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, so it reflects the row's current place in the
            // list rather than its place at bind time.
            int position = getAdapterPosition();
            listener.onLocationItemClick("saved_location", position);
        }
    }
}
