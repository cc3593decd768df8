/*
 * Shows a product's variants as a horizontal row. The constructor stores the product, the
 * customize dialog and the quick-add and customisable flags, and sets up a horizontal list.
 * bindVariants sets the variant header view model and attaches a new ProductVariantAdapter built
 * from those stored values. Because everything comes from the constructor, bindVariants takes no
 * arguments and shows the product given at construction each time it runs.
 */
package app.order.holders;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.ProductVariantAdapter;
import app.databinding2.ProductVarientsLayoutBinding;
import app.viewmodel.VariantNameViewModel;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.menu.presentation.view.others.MenuCustomizeDialog;

public class ProductVariantsViewHolder extends RecyclerView.ViewHolder {
    ProductVarientsLayoutBinding binding;
    Context context;
    Product product;
    boolean quickAdd;
    boolean customisable;
    LinearLayoutManager layoutManager;
    ProductVariantAdapter adapter;
    MenuCustomizeDialog customizeDialog;
    VariantNameViewModel variantsModel;

    public ProductVariantsViewHolder(@NonNull ProductVarientsLayoutBinding binding, Context context, Product product, MenuCustomizeDialog customizeDialog, boolean quickAdd, boolean customisable) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.product = product;
        this.quickAdd = quickAdd;
        this.customisable = customisable;
        this.customizeDialog = customizeDialog;
        binding.recyclerView.setHasFixedSize(true);
        // The layout manager uses the application context and horizontal orientation, so the
        // variants scroll sideways inside the row.
        layoutManager = new LinearLayoutManager(ReciprociApp.getAppContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
    }

    public void bindVariants() {
        if (binding.getModel() == null) {
            // The first bind keeps the new view model in variantsModel. Later binds only update
            // the variant data on the existing model, so variantsModel remains that first
            // instance.
            variantsModel = new VariantNameViewModel(product.getProductVarientsModel());
            binding.setModel(variantsModel);
        } else {
            binding.getModel().setVariant(product.getProductVarientsModel());
        }
        // A new adapter is created on each call and receives both flags unchanged.
        adapter = new ProductVariantAdapter(context, product, customizeDialog, quickAdd, customisable);
        binding.recyclerView.setAdapter(adapter);
    }
}
