/*
 * Shows a product's dietary entries as a list, one row per entry, binding each entry object to the
 * row layout's product variable.
 */
package app.adapter2;

import com.lanvilor.clubapparel.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.reciproci.order.menu.data.model.ProductDieatry;

import app.databinding2.ProductItemBindingBase;

import java.util.List;

import com.tt.reciproci.BR;

public class ProductDietaryAdapter extends RecyclerView.Adapter<ProductDietaryAdapter.DietaryViewHolder> {
    private List<ProductDieatry> dietaryList;
    private Context context;

    public ProductDietaryAdapter(Context context, List<ProductDieatry> dietaryList) {
        this.dietaryList = dietaryList;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull DietaryViewHolder holder, int position) {
        // The entry at the row's position is bound as is; the list is read directly, so its size
        // and order decide the rows.
        holder.bind(dietaryList.get(position));
    }

    @NonNull
    @Override
    public ProductDietaryAdapter.DietaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ProductItemBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.item_dietary, parent, false);
        return new ProductDietaryAdapter.DietaryViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return dietaryList.size();
    }

    public class DietaryViewHolder extends RecyclerView.ViewHolder {
        ProductItemBindingBase binding;

        public DietaryViewHolder(@NonNull ProductItemBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Object obj) {
            binding.setVariable(BR.product, obj);
            // executePendingBindings applies the new value at once instead of on the next frame,
            // so a recycled row does not briefly show the previous entry.
            binding.executePendingBindings();
        }
    }

}
