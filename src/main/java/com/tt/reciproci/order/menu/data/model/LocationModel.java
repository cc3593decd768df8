/*
 * Plain holder of five string fields with getters and setters and no logic. The coordinates and
 * the timestamp are kept as text, so callers have to parse them themselves.
 */
package com.tt.reciproci.order.menu.data.model;

/**
 * A location fix as the app stores it in preferences: the current and the previous coordinates,
 * as text.
 */
public class LocationModel {
    private String latitude;
    private String longitude;
    /**
     * The timestamp is text too; its format is whatever the caller writes.
     */
    private String timestamp;
    /**
     * The old pair is set separately from the current pair. Nothing here copies the current values
     * into the old ones when a new fix is stored.
     */
    private String oldLatitude;
    private String oldLongitude;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getOldLatitude() {
        return oldLatitude;
    }

    public void setOldLatitude(String oldLatitude) {
        this.oldLatitude = oldLatitude;
    }

    public String getOldLongitude() {
        return oldLongitude;
    }

    public void setOldLongitude(String oldLongitude) {
        this.oldLongitude = oldLongitude;
    }
}
