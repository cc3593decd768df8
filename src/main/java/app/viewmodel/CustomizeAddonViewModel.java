/*
 * Builds the heading for a customizable add-on group from its label name and the variant
 * selection's maximum quantity, and exposes it as an observable string. The constructor and update
 * both recompute it, so the label always reflects the last addon and selection passed in.
 */
package app.viewmodel;

import com.lanvilor.clubapparel.R;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.order.menu.data.model.CustomizeAddon;
import com.tt.reciproci.order.menu.data.model.VariantSelection;

public class CustomizeAddonViewModel extends ViewModel {

    /**
     * Package-private; update replaces both this and variantSelection before recomputing the
     * label.
     */
    CustomizeAddon addon;

    private ObservableField<String> label = new ObservableField<>();
    VariantSelection variantSelection;

    public CustomizeAddonViewModel(CustomizeAddon addon,
                                   VariantSelection variantSelection) {
        this.addon = addon;
        this.variantSelection = variantSelection;
        this.updateLabel();
    }

    /**
     * The branches are checked in order. A null or empty label name gives "". A maxQuantity of
     * exactly 1 always takes the exact-quantity wording, whether or not the group is mandatory.
     */
    private void updateLabel() {
        if (addon == null || addon.getLabelName() == null || addon.getLabelName().isEmpty()) {
            setLabel("");
            return;
        }
        if (variantSelection != null && variantSelection.maxQuantity != null && variantSelection.maxQuantity == 1) {
            setLabel(addon.getLabelName() + " (" + ReciprociApp.getAppContext().getString(R.string.exactQuantityLabel) + " " + variantSelection.maxQuantity + ")");
        } else if (addon.getIsMandatory() != null && addon.getIsMandatory() && variantSelection != null && variantSelection.maxQuantity != null && variantSelection.maxQuantity != 0) {
            // Reached only when maxQuantity is not 1. A mandatory group with maxQuantity 3 gives
            // the name, then the exactQuantityLabel string and 3 in parentheses. A mandatory group
            // with 0 or null falls through to the plain name.
            setLabel(addon.getLabelName() + " (" + ReciprociApp.getAppContext().getString(R.string.exactQuantityLabel) + " " + variantSelection.maxQuantity + ")");
        } else if (variantSelection != null && variantSelection.maxQuantity != null && variantSelection.maxQuantity > 1) {
            // Non-mandatory groups above 1, e.g. 4, use the maxQuantityLabel wording. A null, 0 or
            // negative maximum leaves the bare name.
            setLabel(addon.getLabelName() + " (" + ReciprociApp.getAppContext().getString(R.string.maxQuantityLabel) + " " + variantSelection.maxQuantity + ")");
        } else {
            setLabel(addon.getLabelName());
        }
    }

    public ObservableField<String> getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label.set(label);
    }

    public void update(CustomizeAddon addon,
                       VariantSelection variantSelection) {
        this.addon = addon;
        this.variantSelection = variantSelection;
        updateLabel();
    }
}
