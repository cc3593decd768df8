/*
 * Holds a store id and a user action string, both set only by the constructor.
 */
package com.lanvilor.clubapparel.brand.model.request;

public class InputParamUserAction {

    String userAction;
    String storeId;

    /**
     * Takes storeId first and userAction second, the reverse of the field declaration order.
     */
    public InputParamUserAction(String storeId,String userAction) {
        this.storeId = storeId;
        this.userAction = userAction;
    }
}
