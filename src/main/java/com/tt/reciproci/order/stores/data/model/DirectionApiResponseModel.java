package com.tt.reciproci.order.stores.data.model;

/**
 * Body of the directions call (Api.getDistanceDuration). Nothing reads its fields.
 */
public class DirectionApiResponseModel {
}
