/*
 * Shows one group of addons for a product being customised, and keeps the addon models, the
 * group's CustomizeAddon and the product's matching customize-addon entry in step as the user taps
 * add, plus, minus or the card. Taps go through increaseQuantity, decreaseQuantity or
 * toggleSelection. The first two end in updateQuantity, and decreaseQuantity hands over to
 * toggleSelection when the count would fall to zero. Both paths write the list back into the group
 * and the product, then recount totalQuantity, which the plus and add listeners check against the
 * variant selection's maxQuantity before acting. Limits that are passed are reported to the dialog
 * through its max-count callback.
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

import com.tt.reciproci.order.menu.data.model.AddonModel;
import com.tt.reciproci.order.menu.data.model.CustomizeAddon;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.menu.data.model.VariantSelection;
import com.tt.reciproci.order.menu.presentation.view.others.CustomisationAddonsCallBack;
import com.tt.reciproci.order.menu.presentation.view.others.CustomisationCallBack;
import com.tt.reciproci.order.menu.presentation.view.others.CustomisationMaxCountCallBack;
import com.tt.reciproci.order.menu.presentation.view.others.MenuCustomizeDialog;

import app.util.EventWrapper;
import app.viewmodel.AddonViewModel;
import app.databinding2.AddonsBindingBase;

import app.analytics.AnalyticsLogger;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class CustomisationAddonAdapter extends RecyclerView.Adapter<CustomisationAddonAdapter.AddonViewHolder> {
    /**
     * Holds the binding most recently inflated in onCreateViewHolder; each holder keeps its own
     * binding, and that one is what the rest of the adapter reads.
     */
    AddonsBindingBase binding;
    Context context;
    List<AddonModel> addons;
    /**
     * Position of the addon last acted on; updateQuantity reads it instead of taking a position,
     * so every caller sets it first.
     */
    int selectedPosition;
    CustomizeAddon customizeAddon;
    Product product;
    /**
     * Count checked against maxQuantity; it is 0 until the first recount, after which it is 1 plus
     * the quantities of all selected addons.
     */
    private int totalQuantity;
    CustomisationCallBack callBack;
    CustomisationMaxCountCallBack maxCountCallBack;
    CustomisationAddonsCallBack addonsCallBack;
    private VariantSelection variantSelection;
    /**
     * Index of this group in the product's customize-addon list, taken as the adapter position
     * minus one; with a position of 3, the entry at index 2 receives the updated addons.
     */
    private int addonIndex;


    /**
     * The dialog is stored as all three callbacks, so it has to implement each of those interfaces
     * for this to compile.
     */
    public CustomisationAddonAdapter(Context context, Product product, List<AddonModel> addons, CustomizeAddon customizeAddon, MenuCustomizeDialog menuCustomizeDialog, VariantSelection variantSelection, int adapterPosition) {
        this.addons = addons;
        this.context = context;
        this.customizeAddon = customizeAddon;
        this.product = product;
        this.callBack =menuCustomizeDialog;
        this.maxCountCallBack =menuCustomizeDialog;
        this.addonsCallBack =menuCustomizeDialog;
        this.variantSelection = variantSelection;
        this.addonIndex = adapterPosition-1;
    }

    @NonNull
    @Override
    public AddonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.addons_item_menu_layout, parent, false);
        return new AddonViewHolder(binding);
    }

    // Increases the quantity of the addon at the given position
    private void increaseQuantity(AddonViewHolder holder, int position) {
        selectedPosition = position;
        // Showing the quantity controls and hiding the add button switches the row into its
        // counting state.
        holder.binding.addonsItem.quantityLayout.setVisibility(View.VISIBLE);
        holder.binding.addonsItem.addButton.setVisibility(View.GONE);

        String quantityText = holder.binding.addonsItem.quantityText.getText().toString();
        // Blank text or the word null reads as 0, and a negative value is clamped to 0 next, so
        // from an empty field one tap shows 1.
        int quantity = Integer.parseInt((quantityText == null || quantityText.isEmpty() || quantityText.equalsIgnoreCase("null")) ? "0" : quantityText);
        quantity = quantity < 0 ? 0 : quantity;
        holder.binding.addonsItem.quantityText.setText(String.valueOf(++quantity));
        updateQuantity(quantity);

    }


    private void decreaseQuantity(AddonViewHolder holder, int position) {
        selectedPosition = position;

        String quantityText = holder.binding.addonsItem.quantityText.getText().toString();
        int quantity = Integer.parseInt((quantityText == null || quantityText.isEmpty() || quantityText.equalsIgnoreCase("null")) ? "0" : quantityText);
        --quantity;

        // At zero or below the row goes to toggleSelection instead of showing 0; with a
        // maxSelection set, that deselects a selected addon and zeroes its quantity.
        if (quantity == 0 || quantity < 0) {
            toggleSelection(holder, position);
        } else {
            holder.binding.addonsItem.quantityText.setText(String.valueOf(quantity));
            updateQuantity(quantity);
        }

    }

    private void toggleSelection(AddonViewHolder holder, int position) {
        selectedPosition = position;
        // Counting starts at 1 and adds one per addon already selected, so with two selected the
        // count is 3, which includes the addon about to be added.
        int maxSelectionCount = 1;
        for (AddonModel addonModel : addons) {
            if (addonModel.isSelected()) maxSelectionCount++;
        }

        // Without a maxSelection the selection state is left alone and only the write-back below
        // runs.
        if (variantSelection != null && variantSelection.maxSelection != null) {

            if (addons.get(position).isSelected()) {
                addons.get(position).setSelected(false);
                addons.get(position).setQuantity(0);
            } else {
                // A limit of 0 means no limit for either check; with maxSelection 2 and one addon
                // selected the count is 2 and passes, while a second selected addon makes it 3 and
                // leads to onMaxCountReached.
                if (variantSelection != null && variantSelection.maxQuantity != null &&
                        (variantSelection.maxQuantity == 0 || totalQuantity <= variantSelection.maxQuantity) &&
                        (variantSelection.maxSelection == 0 || maxSelectionCount <= variantSelection.maxSelection)) {
                    // Only addons with a SKU code are marked selected, yet the quantity is set to
                    // 1 in either case.
                    if (addons.get(position).getSkuCode() != null) {
                        addons.get(position).setSelected(true);
                    }

                    addons.get(position).setQuantity(1);
                    // Analytics errors are caught so they cannot interrupt the selection change.
                    try {
                        AnalyticsLogger.trackEventWithValue(context, "Customise_Addon", String.valueOf(product.getProductId()), String.valueOf(1));
                    } catch (Exception ex) {
                        //dummy catch
                    }
                } else {
                    if (maxCountCallBack != null && variantSelection != null && variantSelection.maxSelection != null)
                        maxCountCallBack.onMaxCountReached(variantSelection.maxSelection);
                }
            }
        }


        // With no variant selection the dialog is only told that addons changed; nothing is
        // written back or recounted.
        if (variantSelection == null) {
            addonsCallBack.onAddonsChanged();
        } else {
            customizeAddon.setAddons(addons);
            // The product's entry at addonIndex gets the same addon list, keeping the product
            // model in step with this group.
            if (product != null && product.getAddon().getCustomizeAddons() != null) {
                product.getAddon().getCustomizeAddons().get(addonIndex).setAddons(customizeAddon.getAddons());
            }


            // The recount starts from 1 and adds each selected addon's quantity; selected addons
            // with quantities 2 and 1 give 4.
            totalQuantity = 1;
            for (AddonModel addonModel : addons) {
                if (addonModel.isSelected()) {
                    totalQuantity += addonModel.getQuantity();
                }
            }

            // Rebinding this row pushes the changed model into its view model through bind.
            notifyItemChanged(position);

        }
    }

    /**
     * Listeners are set again on every bind and capture the bound position, replacing those from
     * an earlier bind of the same holder.
     */
    private void setClickListeners(AddonViewHolder holder, int position) {
        holder.binding.addonsItem.minusButton.setOnClickListener(v -> decreaseQuantity(holder, position));
        holder.binding.addonsItem.plusButton.setOnClickListener(v -> {
            // When variantSelection or its maxQuantity is null, the plus tap does nothing.
            if (variantSelection != null && variantSelection.maxQuantity != null) {
                // The tap is refused only once the total is above a non-zero maxQuantity; with
                // maxQuantity 3 and a total of 3 it still increases, bringing the total to 4, and
                // the next tap is refused.
                if (variantSelection.maxQuantity != 0 && totalQuantity > variantSelection.maxQuantity) {
                    if (maxCountCallBack != null) maxCountCallBack.onMaxCountReached(variantSelection.maxQuantity);
                } else
                    increaseQuantity(holder, position);
            }
        });
        holder.binding.addonsItem.addButton.setOnClickListener(v -> {
            // The add button applies the same limit check but toggles selection instead of
            // counting.
            if (variantSelection != null && variantSelection.maxQuantity != null) {
                if (variantSelection.maxQuantity != 0 && totalQuantity > variantSelection.maxQuantity) {
                    if (maxCountCallBack != null) maxCountCallBack.onMaxCountReached(variantSelection.maxQuantity);
                } else

                    toggleSelection(holder, position);
            }
            // Without a variant selection the tap only notifies the dialog; toggleSelection is not
            // called.
            if (variantSelection == null)
                addonsCallBack.onAddonsChanged();

        });

        holder.binding.addonsItem.quantityText.setOnClickListener(view -> {
        });
    }

    @Override
    public void onBindViewHolder(@NonNull AddonViewHolder holder, int position) {
        // Prices are hidden when the group is a free product.
        if (customizeAddon != null && customizeAddon.getIsFreeProduct() != null && customizeAddon.getIsFreeProduct()) {
            holder.binding.price.setVisibility(View.GONE);
        } else {
            holder.binding.price.setVisibility(View.VISIBLE);
        }
        // Each addon takes the group's currency code before it is handed to the holder.
        addons.get(position).setCurrencyCode(customizeAddon.getCurrencyCode());
        // A null free-product flag is passed as false.
        holder.bind(addons.get(position), customizeAddon.getIsFreeProduct() != null ? customizeAddon.getIsFreeProduct() : false);
        setClickListeners(holder, position);
        // Tapping the card toggles selection directly, without the maxQuantity check that the add
        // button makes.
        holder.binding.cardView.setOnClickListener(v -> toggleSelection(holder, position));
    }

    @Override
    public int getItemCount() {
        return addons.size();
    }


    /**
     * Holds the row binding and observes the row's view model for button events.
     */
    public class AddonViewHolder extends RecyclerView.ViewHolder implements Observer {
        AddonsBindingBase binding;

        public AddonViewHolder(@NonNull AddonsBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(AddonModel addonModel, boolean isFreeProduct) {
            // The view model is created and observed only on the first bind; later binds hand it
            // the new model and free flag, so a recycled row keeps its single observer.
            if (binding.getViewModel() == null) {
                AddonViewModel addonViewModel = new AddonViewModel(addonModel);
                addonViewModel.addObserver(this);
                binding.setViewModel(addonViewModel);
            } else {
                AddonViewModel addonViewModel = binding.getViewModel();
                addonViewModel.update(addonModel, isFreeProduct);
            }
        }

        @Override
        public void update(Observable observable, Object o) {

            EventWrapper wrapper = (EventWrapper) o;
            if (observable instanceof AddonViewModel && wrapper != null) {
                switch (wrapper.getType()) {
                    case REMOVE_BUTTON_CLICK:
                        break;
                    case ADD_BUTTON_CLICK:
                        break;

                }
            }
        }


    }

    // Function to update quantity and mark as selected if quantity is greater than zero
    private void updateQuantity(int quantity) {
        // Each branch stores the given count, logs it to analytics and ignores any analytics
        // error.
        if (quantity > 0) {
            addons.get(selectedPosition).setSelected(true);
            addons.get(selectedPosition).setQuantity(quantity);
            try {
                AnalyticsLogger.trackEventWithValue(context, "Customise_Addon", String.valueOf(product.getProductId()), String.valueOf(quantity));
            } catch (Exception ex) {
                //dummy catch
            }
        } else {
            addons.get(selectedPosition).setSelected(false);
            addons.get(selectedPosition).setQuantity(quantity);
            try {
                AnalyticsLogger.trackEventWithValue(context, "Customise_Addon", String.valueOf(product.getProductId()), String.valueOf(quantity));
            } catch (Exception ex) {
                //dummy catch
            }
        }

        // Writes back to both the group and the product's entry at addonIndex, the same way
        // toggleSelection does.
        customizeAddon.setAddons(addons);
        if (product != null && product.getAddon().getCustomizeAddons() != null) {
            product.getAddon().getCustomizeAddons().get(addonIndex).setAddons(customizeAddon.getAddons());
        }


        // Same recount as in toggleSelection; its result is what the plus and add buttons check
        // against maxQuantity.
        totalQuantity = 1;
        for (AddonModel addonModel : addons) {
            if (addonModel.isSelected()) {
                totalQuantity += addonModel.getQuantity();
            }
        }
    }
}
