/*
 * Wraps one mrBrandId value, which only the constructor sets.
 */
package com.lanvilor.clubapparel.brand.model.request;

public class InputBrandMall {

    int mrBrandId;

    public InputBrandMall(int mrBrandId) {
        this.mrBrandId = mrBrandId;
    }
}
