/*
 * Pairs a customisation group with one of its variant selections so both travel together, for
 * example as a single list item; it is a plain holder with no parcel or JSON mapping.
 */
package com.tt.reciproci.order.menu.data.model;

public class CustomizeAddonAndVariantSelection {
CustomizeAddon customizeAddon;
    VariantSelection variantSelection;


    /**
     * Stores both references as given; null is accepted for either.
     */
    public CustomizeAddonAndVariantSelection(CustomizeAddon customizeAddon, VariantSelection variantSelection) {
        this.customizeAddon=customizeAddon;
        this.variantSelection=variantSelection;
    }

    public CustomizeAddon getCustomizeAddon() {
        return customizeAddon;
    }

    public VariantSelection getVariantSelection() {
        return variantSelection;
    }

    public void setCustomizeAddon(CustomizeAddon customizeAddon) {
        this.customizeAddon = customizeAddon;
    }

    public void setVariantSelection(VariantSelection variantSelection) {
        this.variantSelection = variantSelection;
    }
}
