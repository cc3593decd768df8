/*
 * Groups the two add-on lists Gson reads under a product's "addon" key: plain AddonModel entries
 * and CustomizeAddon groups, each of which carries its own Addon__ options.
 */
package com.tt.reciproci.order.past_order.data.model.ReorderModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tt.reciproci.order.menu.data.model.AddonModel;

import java.util.List;

public class Addon {

    /**
     * Both lists stay null when their key is absent from the JSON, so callers must check before
     * iterating.
     */
    @SerializedName("addons")
    @Expose
    private List<AddonModel> addons = null;
    @SerializedName("customizeAddons")
    @Expose
    private List<CustomizeAddon> customizeAddons = null;

    public List<AddonModel> getAddons() {
        return addons;
    }

    public List<CustomizeAddon> getCustomizeAddons() {
        return customizeAddons;
    }

    public void setAddons(List<AddonModel> addons) {
        this.addons = addons;
    }

    public void setCustomizeAddons(List<CustomizeAddon> customizeAddons) {
        this.customizeAddons = customizeAddons;
    }
}
