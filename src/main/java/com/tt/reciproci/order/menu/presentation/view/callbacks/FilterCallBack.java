package com.tt.reciproci.order.menu.presentation.view.callbacks;

/**
 * Each change reports the whole filter state: both flags together.
 */
public interface FilterCallBack {

    // Call this when any filter is changed
    void onFilterChanged(boolean isDefault, boolean isVeg);
}
