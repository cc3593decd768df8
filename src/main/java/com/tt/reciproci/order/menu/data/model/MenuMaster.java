/*
 * Room entity for a cached store menu: one row per id, holding the store id, a last-modified
 * string and the menu itself as a StoreMenuModel column. Room needs a way to store StoreMenuModel
 * in a single column, which is what the type-converter annotation on menuData is for.
 */
package com.tt.reciproci.order.menu.data.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

@Entity
public class MenuMaster {
    @PrimaryKey
    private long id;
    @ColumnInfo
    private String lastModifiedTime;
    @ColumnInfo
    private String storeId;

    /**
     * Room cannot store a custom object in one column on its own, so it relies on a registered
     * type converter for StoreMenuModel.
     */
    @TypeConverters
    @ColumnInfo
    private StoreMenuModel menuData;


    public long getId() {
        return id;
    }

    public String getLastModifiedTime() {
        return lastModifiedTime;
    }

    public StoreMenuModel getMenuData() {
        return menuData;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastModifiedTime(String lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }

    public void setMenuData(StoreMenuModel menuData) {
        this.menuData = menuData;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
