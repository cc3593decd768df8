/*
 * Renders a product's variants as selectable cards with quantity steppers, and writes every change
 * back into the Product and its variants model. A card or label tap runs toggleVariant, which
 * clears every variant other than the tapped one. The minus and plus icons run decreaseQuantity
 * and increaseQuantity, which read the shown count and pass the new value to updateQuantity. After
 * each change the variant list is stored back into the model and the product quantity is
 * recomputed through OrderUseCase. Selection changes are reported to the dialog as "SELECT" or
 * "RESET", and quantity changes are logged to AnalyticsLogger.
 */
package app.adapter2;

import com.lanvilor.clubapparel.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsLogger;
import app.databinding2.CardLayoutBinding;
import app.viewmodel.ProductVariantItemViewModel;

import com.tt.reciproci.order.core.OrderUseCase;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.menu.data.model.ProductVariant;
import com.tt.reciproci.order.menu.data.model.ProductVarientsModel;
import com.tt.reciproci.order.menu.presentation.view.others.CustomisationCallBack;
import com.tt.reciproci.order.menu.presentation.view.others.MenuCustomizeDialog;

import java.util.List;

public class ProductVariantAdapter extends RecyclerView.Adapter<ProductVariantAdapter.VariantViewHolder> {

    /**
     * When customisable is set, selected variants get their quantities restored on bind; when
     * quickAdd is set, every bound row shows quantity 1 instead.
     */
    boolean customisable, quickAdd;
    Context context;
    /**
     * Quantity restored to selected variants on bind; starts as the product's quantity when the
     * adapter was built (else "1") and follows later positive quantity changes.
     */
    String defaultQuantity = "1";
    /**
     * Index of the variant last acted on; updateQuantity reads it, so every caller sets it before
     * calling.
     */
    int position;
    CardLayoutBinding binding;
    Product product;
    ProductVarientsModel variantsModel;
    List<ProductVariant> variants;

    CustomisationCallBack callback;

    /**
     * Blank or "null" text counts as 0 and negatives are clamped, so a shown "2" becomes "3" and
     * updateQuantity(3). The stepper is shown and the plain value label hidden.
     */
    private void increaseQuantity(VariantViewHolder holder, int position) {
        this.position = position;
        holder.binding.header.container.setVisibility(View.VISIBLE);
        holder.binding.header.valueText.setVisibility(View.GONE);

        String currentText = holder.binding.header.titleText.getText().toString();
        int quantity = Integer.parseInt(currentText == null || currentText.isEmpty() || currentText.equalsIgnoreCase("null") ? "0" : currentText);
        if (quantity < 0) {
            quantity = 0;
        }
        holder.binding.header.titleText.setText(String.valueOf(quantity + 1));
        quantity++;
        updateQuantity(quantity);
    }

    /**
     * Used on bind for a selected variant, the shown count comes from the variant's stored
     * quantity. A null Integer prints as "null" and so reads as 0, which deselects the variant.
     */
    private void restoreQuantity(VariantViewHolder holder, int position) {
        this.position = position;
        holder.binding.header.container.setVisibility(View.VISIBLE);
        holder.binding.header.valueText.setVisibility(View.GONE);

        String currentText = String.valueOf(variants.get(position).getQuantity());
        int quantity = Integer.parseInt(currentText.isEmpty() || currentText.equalsIgnoreCase("null") ? "0" : currentText);
        if (quantity < 0) {
            quantity = 0;
        }
        holder.binding.header.titleText.setText(String.valueOf(quantity));

        if (quantity > 0) {
            variants.get(position).setSelected(true);
            variants.get(position).setQuantity(quantity);
        } else {
            variants.get(position).setSelected(false);
            variants.get(position).setQuantity(quantity);
        }

        variantsModel.setProductVariants(variants);
        product.setProductVarientsModel(variantsModel);
        // The product quantity is set to defaultQuantity here, not recomputed from the variants.
        product.setProductQuantity(defaultQuantity);
    }

    /**
     * Quick-add rows always display 1 and set the product quantity to "1" without changing which
     * variant is selected; analytics errors are swallowed.
     */
    private void setQuantityOne(VariantViewHolder holder, int position) {
        this.position = position;
        holder.binding.header.titleText.setText(String.valueOf(1));

        variantsModel.setProductVariants(variants);
        product.setProductVarientsModel(variantsModel);
        product.setProductQuantity("1");

        try {
            AnalyticsLogger.logEvent(context, "Customise_Variant", String.valueOf(product.getProductId()), "1");
        } catch (Exception e) {

        }
    }

    private void decreaseQuantity(VariantViewHolder holder, int position) {
        this.position = position;
        String currentText = holder.binding.header.titleText.getText().toString();
        // Subtracts one from the shown count; blank or "null" text gives -1, which takes the reset
        // branch.
        int quantity = Integer.parseInt(currentText == null || currentText.isEmpty() || currentText.equalsIgnoreCase("null") ? "0" : currentText) - 1;

        // At zero or below, the stepper gives way to the value label, the variant is deselected,
        // all rows are redrawn and the dialog gets "RESET". For example, a shown "1" ends here
        // while a shown "3" just becomes "2".
        if (quantity == 0 || quantity < 0) {
            holder.binding.header.container.setVisibility(View.GONE);
            holder.binding.header.valueText.setVisibility(View.VISIBLE);
            holder.binding.header.titleText.setText(String.valueOf(0));
            updateQuantity(0);
            variants.get(position).setSelected(false);
            notifyDataSetChanged();
            notifyCallback(variants.get(position).getVariantOid(), variants.get(position).getSkuCode(), "RESET");
        } else {
            holder.binding.header.titleText.setText(String.valueOf(quantity));
            updateQuantity(quantity);
        }

    }

    /**
     * Skipped when callback is null, for example when the constructor got a null dialog.
     */
    private void notifyCallback(Integer variantOid, String skuCode, String action) {
        if (callback != null) {
            callback.onCustomisationChanged(variantOid, skuCode, action);
        }
    }

    /**
     * Each variant whose oid matches the tapped one flips. A selected one is cleared to quantity 0
     * with action "RESET"; an unselected one is selected with quantity 1 and action "SELECT" only
     * if it has a SKU code. All other variants are cleared. A tapped variant with no SKU code
     * leaves action empty, so no callback is sent.
     */
    private void toggleVariant(int position) {
        this.position = position;
        String action = "";

        for (ProductVariant variant : variants) {
            if (variant.getVariantOid().equals(variants.get(position).getVariantOid())) {
                if (variant.isSelected()) {
                    variant.setSelected(false);
                    variant.setQuantity(0);
                    action = "RESET";
                } else {
                    if (variants.get(position).getSkuCode() != null) {
                        variant.setSelected(true);
                        variant.setQuantity(1);
                        action = "SELECT";
                    }
                }
            } else {
                variant.setSelected(false);
                variant.setQuantity(0);
            }
        }

        variantsModel.setProductVariants(variants);
        product.setProductVarientsModel(variantsModel);
        product.setProductQuantity(String.valueOf(OrderUseCase.getSelectedVariantQuantity(product)));

        notifyDataSetChanged();
        if (!TextUtils.isEmpty(action)) {
            notifyCallback(variants.get(position).getVariantOid(), variants.get(position).getSkuCode(), action);
        }

    }

    /**
     * Zeroes the product quantity once defaultQuantity is saved, so the product only gets a
     * nonzero quantity again when a bind or tap writes one. The dialog serves as the
     * CustomisationCallBack.
     */
    public ProductVariantAdapter(Context context, Product product, MenuCustomizeDialog dialog, boolean customisable, boolean quickAdd) {
        // Keep the product's previous quantity so selected variants can be restored
        if (product.getProductQuantity() != null) {
            this.defaultQuantity = product.getProductQuantity();
        }
        product.setProductQuantity("0");
        this.product = product;
        variantsModel = product.getProductVarientsModel();
        variants = variantsModel.getProductVariants();
        this.context = context;
        this.customisable = customisable;
        this.quickAdd = quickAdd;
        this.callback = dialog;
    }

    public class VariantViewHolder extends RecyclerView.ViewHolder {
        CardLayoutBinding binding;

        public VariantViewHolder(@NonNull CardLayoutBinding card_itemTxt) {
            super(card_itemTxt.getRoot());
            this.binding = card_itemTxt;
        }

        /**
         * The first bind builds the view model with the variant count; later binds reuse it
         * through updateVariant.
         */
        void bindVariant(ProductVariant variant, int position) {
            if (binding.getItem() == null) {
                binding.setItem(new ProductVariantItemViewModel(variant, variants.size()));
            } else {
                binding.getItem().updateVariant(variant, variants.size());
            }
        }
    }

    /**
     * Positive values select the variant at position and become the new defaultQuantity; zero or
     * less deselects it. Either way the list is stored back and the product quantity comes from
     * OrderUseCase.getSelectedVariantQuantity.
     */
    private void updateQuantity(int quantity) {

        if (quantity > 0) {
            variants.get(position).setSelected(true);
            variants.get(position).setQuantity(quantity);
            defaultQuantity = String.valueOf(quantity);
            // Analytics exceptions are caught and ignored so logging cannot stop the quantity
            // update.
            try {
                AnalyticsLogger.logEvent(context, "Customise_Variant", String.valueOf(product.getProductId()), String.valueOf(quantity));
            } catch (Exception e) {

            }
        } else {
            variants.get(position).setSelected(false);
            variants.get(position).setQuantity(quantity);
            try {
                AnalyticsLogger.logEvent(context, "Customise_Variant", String.valueOf(product.getProductId()), String.valueOf(quantity));
            } catch (Exception e) {

            }
        }
        variantsModel.setProductVariants(variants);
        product.setProductVarientsModel(variantsModel);
        product.setProductQuantity(String.valueOf(OrderUseCase.getSelectedVariantQuantity(product)));
    }

    @Override
    public int getItemCount() {
        return variants.size();
    }

    /**
     * Each listener captures the position from this bind and acts on the variant at that index.
     */
    private void bindClickListeners(VariantViewHolder holder, int position) {
        holder.binding.header.icon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                decreaseQuantity(holder, position);
            }
        });

        holder.binding.header.trailingIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                increaseQuantity(holder, position);
            }
        });

        holder.binding.header.valueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleVariant(position);
            }
        });

    }

    @Override
    public void onBindViewHolder(@NonNull VariantViewHolder holder, int position) {

        // For customisable selected variants, the stored quantity is overwritten with
        // defaultQuantity before binding, so the row shows the last chosen count.
        if (customisable && variants.get(position).isSelected() && variants.get(position).getQuantity() != null) {
            variants.get(position).setQuantity(Integer.parseInt(defaultQuantity));
            holder.bindVariant(variants.get(position), position);
        } else {
            holder.bindVariant(variants.get(position), position);
        }

        holder.binding.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleVariant(position);
            }
        });

        // Quick-add takes precedence; a customisable selected variant is restored only when
        // quickAdd is false.
        if (quickAdd) {
            setQuantityOne(holder, position);
        } else {
            if (customisable && variants.get(position).isSelected()) {
                restoreQuantity(holder, position);
            }
        }
        bindClickListeners(holder, position);
    }

    @NonNull
    @Override
    public VariantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.product_varient_item_layout, parent, false);
        return new VariantViewHolder(binding);
    }
}
