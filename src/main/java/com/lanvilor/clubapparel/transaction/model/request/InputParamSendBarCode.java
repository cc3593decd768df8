/*
 * Wraps one slip bar code string, set only by the constructor.
 */
package com.lanvilor.clubapparel.transaction.model.request;

public class InputParamSendBarCode {

    String slipBarCode;

    public InputParamSendBarCode(String slipBarCode) {
        this.slipBarCode = slipBarCode;
    }
}
