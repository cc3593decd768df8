package com.tt.reciproci.order.menu.presentation.view.others;

/**
 * MenuCustomizeDialog rebuilds its whole list from these three values on each call.
 */
public interface CustomisationCallBack {

    // Call this when any customization is changed
    void onCustomisationChanged(Integer addonGroupId, String skuCode, String action);
}
