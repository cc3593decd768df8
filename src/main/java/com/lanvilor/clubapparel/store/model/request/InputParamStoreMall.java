package com.lanvilor.clubapparel.store.model.request;

/**
 * Body of StoreMalls.json: the position the malls are listed around.
 */
public class InputParamStoreMall {
    double latitude;
    double longitude;

    public InputParamStoreMall(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
