/*
 * Describes one labelled group of add-on choices on a reorder product: the Addon__ options in it,
 * the boolean flags isFreeProduct, isMultiSelect and isMandatory, and the VariantSelection list
 * Gson reads alongside them.
 */
package com.tt.reciproci.order.past_order.data.model.ReorderModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tt.reciproci.order.menu.data.model.VariantSelection;

import java.util.List;

public class CustomizeAddon {

    @SerializedName("addons")
    @Expose
    private List<Addon__> addons = null;
    /**
     * All three Boolean flags are nullable, and a missing key leaves null, which is neither true
     * nor false. Test them with Boolean.TRUE.equals rather than by unboxing.
     */
    @SerializedName("isFreeProduct")
    @Expose
    private Boolean isFreeProduct;
    @SerializedName("isMultiSelect")
    @Expose
    private Boolean isMultiSelect;
    @SerializedName("labelName")
    @Expose
    private String labelName;
    @SerializedName("isMandatory")
    @Expose
    private Boolean isMandatory;
    @SerializedName("variantSelection")
    @Expose
    private List<VariantSelection> variantSelection;

    public List<Addon__> getAddons() {
        return addons;
    }

    public Boolean getIsFreeProduct() {
        return isFreeProduct;
    }

    public Boolean getIsMultiSelect() {
        return isMultiSelect;
    }

    public String getLabelName() {
        return labelName;
    }

    public Boolean getMandatory() {
        return isMandatory;
    }

    public List<VariantSelection> getVariantSelection() {
        return variantSelection;
    }

    public void setAddons(List<Addon__> addons) {
        this.addons = addons;
    }

    public void setIsFreeProduct(Boolean isFreeProduct) {
        this.isFreeProduct = isFreeProduct;
    }

    public void setIsMultiSelect(Boolean isMultiSelect) {
        this.isMultiSelect = isMultiSelect;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setMandatory(Boolean mandatory) {
        isMandatory = mandatory;
    }

    public void setVariantSelection(List<VariantSelection> variantSelection) {
        this.variantSelection = variantSelection;
    }
}
