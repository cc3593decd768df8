/*
 * Room data access interface for the Brands table: it inserts and updates rows and reads them
 * filtered by store, brand id or brand name. Default methods forward other names to these queries.
 */
package com.tt.reciproci.loyalty.data.datasource.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.tt.reciproci.loyalty.data.datamodel.BrandsModel;

import java.util.List;

@Dao
public interface BrandsDao {

    @Insert
    void insertBrand(BrandsModel brand);


    /**
     * Returns every row whose storeId matches; a store with no rows yields an empty list.
     */
    @Query("SELECT * FROM Brands where storeId=:storeId ")
    List<BrandsModel> getBrands(String storeId);

    @Query("SELECT count(*) FROM Brands where storeId=:storeId ")
    int getBrandCount(String storeId);

    /**
     * Counts the rows that match both brandId and storeId; it writes nothing.
     */
    @Query("SELECT count(*) FROM Brands where brandId=:brandId AND storeId=:storeId")
    int saveModifiedTime(long brandId, String storeId);

    /**
     * Counts all rows in Brands regardless of store; deleteAll returns this count.
     */
    @Query("SELECT count(*) FROM Brands")
    int resetBrands();

    @Query("SELECT count(*) FROM Brands where brandId=:brandId AND brandName=:brandName")
    int countBrand(int brandId, String brandName);

    /**
     * Returns the brandId column of a row whose brandName matches.
     */
    @Query ("SELECT brandId FROM Brands where brandName=:brandName")
    long getModifiedTime(String brandName);

    /**
     * Room matches the row by its primary key and returns how many rows changed.
     */
    @Update
    int updateBrand(BrandsModel brand);

    // Other names callers use for the queries above.
    default int getBrandCountById(int brandOid, String locale) { return countBrand(brandOid, locale); }
    default int deleteAll() { return resetBrands(); }
}
