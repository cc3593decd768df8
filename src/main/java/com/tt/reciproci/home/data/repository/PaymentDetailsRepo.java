/*
 * Declares a payment details repository interface with no methods of its own.
 */
package com.tt.reciproci.home.data.repository;

public interface PaymentDetailsRepo {
}
