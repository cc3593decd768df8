/*
 * Single-method listener receiving a cart action wrapped in an EventWrapper.
 */
package com.tt.reciproci.order.cart.presentation.view.cartutil;

import app.util.EventWrapper;

public interface CartButtonCallBack {
    void onCartAction(EventWrapper eventData);
}
