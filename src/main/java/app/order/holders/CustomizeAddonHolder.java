/*
 * Shows one add-on group in a product customisation dialog as a collapsible vertical list. The
 * constructor sets up the list's layout manager once. bindSelection then stamps the product's
 * currency code on the add-on and creates or updates the bound CustomizeAddonViewModel. It also
 * builds a fresh CustomisationAddonAdapter for that group and position and wires the title to
 * expand or collapse the list.
 */
package app.order.holders;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.menu.data.model.CustomizeAddon;
import com.tt.reciproci.order.menu.data.model.CustomizeAddonAndVariantSelection;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.menu.presentation.view.others.MenuCustomizeDialog;

import app.databinding2.ListBinding;
import app.viewmodel.CustomizeAddonViewModel;
import app.adapter2.CustomisationAddonAdapter;

public class CustomizeAddonHolder extends RecyclerView.ViewHolder {

    CustomisationAddonAdapter addonsAdapter;
    ListBinding binding;
    Context context;
    LinearLayoutManager layoutManager;
    Product product;
    MenuCustomizeDialog dialog;
    CustomizeAddonViewModel selectionState;
    CustomizeAddon selectedAddon;

    public CustomizeAddonHolder(@NonNull Context context,ListBinding binding,Product product,MenuCustomizeDialog dialog) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.product = product;
        this.dialog=dialog;
        binding.list.setHasFixedSize(true);
        layoutManager=new LinearLayoutManager(ReciprociApp.getAppContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.list.setLayoutManager(layoutManager);
    }

    public void bindSelection(int pos,CustomizeAddonAndVariantSelection selectionAddonAndVarient){
        selectedAddon=selectionAddonAndVarient.getCustomizeAddon();
        // The currency always comes from the product's first variant, so the product needs at
        // least one variant or get(0) throws.
        String currencyCode =product.getProductVarientsModel().getProductVariants().get(0).getCurrencyCode();
        selectionAddonAndVarient.getCustomizeAddon().setCurrencyCode(currencyCode);
        // The view model is made on the first bind; after that, update swaps in the new add-on and
        // variant selection.
        if(binding.getViewModel()==null){
            selectionState =new CustomizeAddonViewModel(selectionAddonAndVarient.getCustomizeAddon(),selectionAddonAndVarient.getVariantSelection());
            binding.setViewModel(selectionState);
        }
        else binding.getViewModel().update(selectionAddonAndVarient.getCustomizeAddon(),selectionAddonAndVarient.getVariantSelection());
        // A new adapter is built on every bind instead of being reused, and it receives the
        // dialog, the variant selection and pos along with the add-ons.
        addonsAdapter=new CustomisationAddonAdapter(context,product,selectionAddonAndVarient.getCustomizeAddon().getAddons(),selectionAddonAndVarient.getCustomizeAddon(),dialog,selectionAddonAndVarient.getVariantSelection(),pos);
        binding.list.setAdapter(addonsAdapter);
        binding.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap toggles the list: a visible list collapses with the icon at 90 degrees,
                // and a hidden one expands with the icon at 270.
                if(binding.list.getVisibility()==View.VISIBLE){
                    binding.list.setVisibility(View.GONE);
                    binding.icon.setRotation(90f);
                }
                else {
                    binding.list.setVisibility(View.VISIBLE);
                    binding.icon.setRotation(270f);
                }
            }
        });
    }
}
