/*
 * Lists the sections of a product customisation dialog, mapping each data model's type to a view
 * holder: a variants block or an addon-selection block. The shared product, dialog and preview and
 * locked flags are given to the holders when they are created. Addon blocks parse their selection
 * rules from the model's JSON each time they are bound.
 */
package app.adapter2;

import com.lanvilor.clubapparel.R;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.reciproci.order.core.OrderUseCase;
import com.tt.reciproci.order.menu.data.model.MenuCustomizableDataModel;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.menu.data.model.CustomizeAddonAndVariantSelection;
import com.tt.reciproci.order.menu.presentation.view.others.MenuCustomizeDialog;

import app.databinding2.ListBinding;
import app.databinding2.ProductVarientsLayoutBinding;

import java.util.List;

import app.order.holders.CustomizeAddonHolder;
import app.order.holders.ProductVariantsViewHolder;


public class MenuCustomizableAdapter extends RecyclerView.Adapter {
    List<MenuCustomizableDataModel> menuItems;
    Product product;
    MenuCustomizeDialog dialog;
/**
 * Preview and locked flags reach only the variants holder.
 */
boolean isPreview;
boolean isLocked;



    public MenuCustomizableAdapter(List<MenuCustomizableDataModel> modelList, Product product, MenuCustomizeDialog dialog, boolean isPreview, boolean isLocked) {
        this.menuItems = modelList;
        this.product = product;
        this.dialog = dialog;
        this.isPreview = isPreview;
        this.isLocked = isLocked;
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    // 115: product variants, 116: customizable addons
    @Override
    public int getItemViewType(int position) {
        // Model types other than the two known ones map to view type -1, and onCreateViewHolder
        // returns null for that type.
        switch (menuItems.get(position).getModelType()) {
            case 115:
                return 115;
            case 116:
                return 116;
            default:
                return -1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (menuItems.get(position).getModelType()) {
            case 115:
                ((ProductVariantsViewHolder) holder).bindVariants();
                break;
            case 116:
                // The selection rules are parsed from the model's JSON string on every bind, so
                // the holder receives a freshly parsed object with its position each time.
                CustomizeAddonAndVariantSelection variantSelection = OrderUseCase.parseAddonSelection(menuItems.get(position).getJsondata());
                ((CustomizeAddonHolder) holder).bindSelection(position, variantSelection);
                break;

            default:
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 115:
                ProductVarientsLayoutBinding binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.product_varients_layout, parent, false);
                ViewGroup.LayoutParams layoutParams = binding.variantHeader.getLayoutParams();
                // When the product has exactly one variant, the variant header is given zero
                // height, so it stays in the layout but takes no space.
                if (product!=null && product.getProductVarientsModel()!=null && product.getProductVarientsModel().getProductVariants()!=null && product.getProductVarientsModel().getProductVariants().size() ==1) {
                    layoutParams.height = 0;
                    binding.variantHeader.setLayoutParams(layoutParams);
                }
                return new ProductVariantsViewHolder(binding, parent.getContext(), product, dialog,isPreview,isLocked);
            case 116:
                ListBinding binding2 = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.customize_addons_layout, parent, false);
                // Addon holders receive the product and dialog but not the preview or locked
                // flags.
                return new CustomizeAddonHolder(parent.getContext(), binding2, product, dialog);
            default:
                return null;
        }
    }
}
