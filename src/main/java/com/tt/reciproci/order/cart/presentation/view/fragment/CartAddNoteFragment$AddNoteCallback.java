/*
 * Empty interface in the cart fragment package that declares no methods.
 */
package com.tt.reciproci.order.cart.presentation.view.fragment;

public interface CartAddNoteFragment$AddNoteCallback {}
