/*
 * Response type with no fields, so parsing a body into it keeps none of the body's data.
 */
package com.tt.reciproci.home.data.data_model;

public class PaymentDetailsResponseModel {

}
