/*
 * Marker interface with no methods.
 */
package com.tt.reciproci.loyalty.presentation.others;

public interface CouponCallback {
}
