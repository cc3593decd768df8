/*
 * Room entity for a chosen place, stored with its place id, name, address, coordinates and an
 * optional source label. Room builds rows through the five-argument constructor and fills source
 * through setSource. The six-argument constructor is marked @Ignore, so only app code uses it. The
 * table name defaults to the class name.
 */
package com.tt.reciproci.order.menu.data.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class RecentLocation {

    /**
     * locId is the primary key without auto-generation, and neither constructor sets it. It stays
     * 0 until setLocId is called, so two rows left at 0 share one key.
     */
    @PrimaryKey
    @ColumnInfo
    private long locId;


    @ColumnInfo
    private String placeId;

    @ColumnInfo
    private String placeName;

    @ColumnInfo
    private String placeAddress;

    /**
     * Latitude and longitude are boxed Doubles, so a place without coordinates is stored with NULL
     * columns.
     */
    @ColumnInfo
    private Double latitude;

    @ColumnInfo
    private Double longitude;

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public long getLocId() {
        return locId;
    }

    public void setLocId(long locId) {
        this.locId = locId;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getPlaceAddress() {
        return placeAddress;
    }

    public void setPlaceAddress(String placeAddress) {
        this.placeAddress = placeAddress;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }



    /**
     * source is a column even though it is declared after the accessors; Room reads and writes it
     * through getSource and setSource.
     */
    @ColumnInfo
    private String source;

    public RecentLocation(String placeId, String placeName, String placeAddress, Double latitude, Double longitude) {
        this.placeId = placeId;
        this.placeName = placeName;
        this.placeAddress = placeAddress;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Ignore
    public RecentLocation(String placeId, String placeName, String placeAddress, Double latitude, Double longitude, String source) {
        this.placeId = placeId;
        this.placeName = placeName;
        this.placeAddress = placeAddress;
        this.latitude = latitude;
        this.longitude = longitude;
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }


}
