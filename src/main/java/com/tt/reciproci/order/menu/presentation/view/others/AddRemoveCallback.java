/*
 * Reports a product being added (isAdd true) or removed (isAdd false).
 */
package com.tt.reciproci.order.menu.presentation.view.others;

import com.tt.reciproci.order.menu.data.model.Product;

public interface AddRemoveCallback {

    void onAddRemoveProduct(Product product, boolean isAdd);
}
