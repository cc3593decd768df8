/*
 * Room entity storing one barcode string per row, together with the user id and locale it belongs
 * to, keyed by a boxed Long _id. Room reaches each private field through its matching getter and
 * setter, so renaming one side of a pair without the other breaks the column mapping.
 */
package com.tt.reciproci.home.data.data_model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Barcode {

    @PrimaryKey
    private Long _id;

    @ColumnInfo
    private String userId;

    @ColumnInfo
    private String locale;

    @ColumnInfo
    private String barcode;

    public String getBarcode() {
        return barcode;
    }

    public String getLocale() {
        return locale;
    }

    public String getUserId() {
        return userId;
    }

    public Long get_id() {
        return _id;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
