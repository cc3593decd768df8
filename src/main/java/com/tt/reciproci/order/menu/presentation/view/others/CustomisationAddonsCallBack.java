/*
 * Signals a change in add-ons; MenuCustomizeDialog forwards it as its done action.
 */
package com.tt.reciproci.order.menu.presentation.view.others;

public interface CustomisationAddonsCallBack {

    void onAddonsChanged();
}
