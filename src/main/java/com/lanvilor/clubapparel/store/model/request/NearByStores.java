package com.lanvilor.clubapparel.store.model.request;

/**
 * The user's position sent with the store and mall look-ups.
 */
public class NearByStores {
    double latitude;
    double longitude;

    public NearByStores(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
