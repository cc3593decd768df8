/*
 * Single-method callback that receives cart items as an untyped Object.
 */
package com.tt.reciproci.order.cart.data.repository;

public interface CartHandlerInterface {
    void handle(Object cartItems);
}
