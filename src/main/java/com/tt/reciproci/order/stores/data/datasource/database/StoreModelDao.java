package com.tt.reciproci.order.stores.data.datasource.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.tt.reciproci.order.stores.data.model.Store;

import java.util.List;

/**
 * Room DAO over the cached Store table. Rows are grouped by the locale and region pair, or looked
 * up by storeCode or brandOid.
 */
@Dao
public interface StoreModelDao {

    @Insert
    public void insertStore(Store storeModel);

    /**
     * Matches on the primary key id. Returns the number of rows changed, 0 when no row has that
     * id.
     */
    @Update
    int updateStore(Store storeModel);

    /**
     * Plain equality, so a null locale or region matches nothing. Rows must have both set before
     * insert to be found here.
     */
    @Query("select * from Store where locale=:locale and region=:region ")
    List<Store> findStoresByRegion(String locale, String region);

    @Query("delete from Store where  locale=:locale and region=:region ")
    void deleteStoresByRegion(String locale, String region);

    /**
     * Returns null when no row matches. If several rows share the code, only one status comes
     * back.
     */
    @Query("select status from Store where  storeCode=:storeCode")
    String findStoreStatus(String storeCode);

    @Query("Select * from Store Where brandOid=:brandOid and storeCode=:storeCode")
    Store findStoreByBrandAndCode(int brandOid, String storeCode);

    @Query("delete from Store where  storeCode =:storeCode ")
    void deleteStoresByCode(String storeCode);

    @Query("select count(id) from Store where  storeCode=:storeCode ")
    int countStoresByCode(String storeCode);

    /**
     * Excludes rows whose status is exactly 'Deleted'. Comparison is case-sensitive.
     */
    @Query("select count(id) from Store where brandOid=:brandOid and locale=:locale and status<>'Deleted'")
    int countStoresByBrand(int brandOid, String locale);

    @Query("select count(id) from Store where brandOid=:brandOid and status=:status ")
    int countStoresByStatus(int brandOid, String status);

    @Query("Select  * from Store where id=:id")
    Store findStoreById(int id);

    @Query("Select  count(id) from Store Where brandOid=:oid And storeAddress=:storeAddr And locale<>:storeAddr And status='Active';")
    int countStoresByOidAndName(int oid, String storeAddr);

    @Query("Select count(id) from Store Where brandOid=:oid And locale=:loc And storeAddress=:storeAddr And status='Active';")
    int countStoresMatching(int oid, String loc, String storeAddr);


}
