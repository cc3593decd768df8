package com.lanvilor.clubapparel.home.model.response;

/**
 * Details: ViewAllCoupon modal classes
 */

public class ViewAllCoupon {
}
