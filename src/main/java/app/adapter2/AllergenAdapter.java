/*
 * Shows a list of ProductAlergion entries in a RecyclerView: onCreateViewHolder inflates
 * item_allergies through data binding, and onBindViewHolder hands the entry at the bound position
 * to its holder, which sets it as the layout's allergen variable.
 */
package app.adapter2;

import com.lanvilor.clubapparel.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.AllergenBinding;
import com.tt.reciproci.BR;

import com.tt.reciproci.order.menu.data.model.ProductAlergion;

import java.util.List;

/**
 * {@link androidx.recyclerview.widget.RecyclerView.Adapter} implementation that populates the {@link RecyclerView}
 * with each allergen.
 */
public class AllergenAdapter extends RecyclerView.Adapter<AllergenAdapter.AllergenViewHolder> {


    /**
     * Kept by reference, not copied; getItemCount and every bind read it live, so a caller that
     * changes the list must notify the adapter. A null list fails on the first count.
     */
    private List<ProductAlergion> allergens;
    private Context context;




    public AllergenAdapter(Context context, List<ProductAlergion> allergens) {
        this.allergens=allergens;
        this.context = context;

    }




    @Override
    public void onBindViewHolder(@NonNull AllergenViewHolder holder, int position) {
        holder.bind(allergens.get(position));

    }

    @NonNull
    @Override
    public AllergenViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        return new AllergenViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_allergies, parent, false));
    }

    @Override
    public int getItemCount() {
        return allergens.size();
    }

    /**
     * ViewHolder class that binds a single allergen in the RecyclerView.
     */
    public class AllergenViewHolder extends RecyclerView.ViewHolder {
        AllergenBinding binding;

        public AllergenViewHolder(@NonNull AllergenBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        public void bind(Object object){
            binding.setVariable(BR.allergen, object);
            // Applies the new value now instead of on the next frame, so a recycled row is
            // measured and drawn with this allergen rather than its previous one.
            binding.executePendingBindings();
        }


    }

}
