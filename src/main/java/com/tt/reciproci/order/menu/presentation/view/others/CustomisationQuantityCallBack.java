/*
 * Empty interface; MenuCustomizeDialog implements it, but it declares no methods.
 */
package com.tt.reciproci.order.menu.presentation.view.others;

public interface CustomisationQuantityCallBack {


}
