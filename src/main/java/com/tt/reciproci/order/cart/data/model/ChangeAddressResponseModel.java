package com.tt.reciproci.order.cart.data.model;

/**
 * Body of a successful verify-address answer. The caller only needs the 200 status; no field of
 * the body is read.
 */
public class ChangeAddressResponseModel {
}
