/*
 * Declares the Room queries that read, count, insert, update and delete cached Store rows,
 * filtering on locale and region, storeCode, brandOid, id or status, plus one name lookup in
 * store_masters. Room generates the implementation, and no method returns an observable type, so
 * each call blocks its thread until SQLite finishes. The default methods at the end pass their
 * arguments by position to the queries above, so a parameter's name there does not tell which
 * column it is matched against.
 */
package com.tt.reciproci.order.stores.data.datasource.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.tt.reciproci.order.stores.data.model.Store;

import java.util.List;

@Dao
public interface StoreModelDao {

    /**
     * Store.id has no auto-generation, so the caller must set a distinct id first; inserting an id
     * already present fails under Room's default abort conflict strategy.
     */
    @Insert
    public void insertStore(Store storeModel);

    /**
     * Matches the row by primary key id and returns how many rows changed, which is 0 when no row
     * has that id.
     */
    @Update
    int updateStore(Store storeModel);

    /**
     * Returns every row whose locale and region both equal the arguments; Room gives an empty
     * list, not null, when nothing matches.
     */
    @Query("select * from Store where locale=:locale and region=:region ")
    List<Store> getCache(String locale, String region);

    /**
     * Deletes every row for this locale and region pair; no timestamp column is written.
     */
    @Query("delete from Store where  locale=:locale and region=:region ")
    void updateTimeStamp(String locale, String region);

    /**
     * Returns the status column of a row with this storeCode, or null when no row has it.
     */
    @Query("select status from Store where  storeCode=:storeCode")
    String getMobileUpdate(String storeCode);

    /**
     * Returns null when no row has both this brandOid and storeCode.
     */
    @Query("Select * from Store Where brandOid=:brandOid and storeCode=:storeCode")
    Store findStore(int brandOid, String storeCode);

    /**
     * Deletes every row whose storeCode equals the argument.
     */
    @Query("delete from Store where  storeCode =:storeCode ")
    void deleteByDeliveryMode(String storeCode);

    @Query("select count(id) from Store where  storeCode=:storeCode ")
    int getStoreCount(String storeCode);

    /**
     * Rows whose status is NULL are not counted either, because NULL <> 'Deleted' is not true in
     * SQL.
     */
    @Query("select count(id) from Store where brandOid=:brandOid and locale=:locale and status<>'Deleted'")
    int getStoreCountById(int brandOid, String locale);

    /**
     * Returns the number of rows for this brand and status, not a row id.
     */
    @Query("select count(id) from Store where brandOid=:brandOid and status=:status ")
    int getStoreRowId(int brandOid, String status);

    /**
     * Returns null when no row has this id.
     */
    @Query("Select  * from Store where id=:id")
    Store findById(int id);

    /**
     * Counts Active rows of the brand whose storeAddress equals storeAddr and whose locale differs
     * from that same value; no row is deleted.
     */
    @Query("Select  count(id) from Store Where brandOid=:oid And storeAddress=:storeAddr And locale<>:storeAddr And status='Active';")
    int deleteStoreById(int oid, String storeAddr);

    @Query("Select count(id) from Store Where brandOid=:oid And locale=:loc And storeAddress=:storeAddr And status='Active';")
    int getStoreCountByIdAndType(int oid, String loc, String storeAddr);

    /**
     * Reads storeName from the store_masters table rather than from Store.
     */
    @Query("SELECT storeName FROM store_masters WHERE storeId=? AND locale=?")
    String getStoreName(int storeId, String locale);

    // Other names callers use for the queries above.
    default int deleteByStoreId(int storeId, String locale) { return deleteStoreById(storeId, locale); }
    /**
     * Passes storeId as brandOid, so this counts the brand's rows in this locale whose status is
     * not 'Deleted'.
     */
    default int countStoresByBrand(int storeId, String locale) { return getStoreCountById(storeId, locale); }
    /**
     * isFrom is matched against the region column, not the isFrom column.
     */
    default List<Store> getStoresByType(String locale, String isFrom) { return getCache(locale, isFrom); }
    /**
     * Deletes the rows whose storeCode equals isFrom.
     */
    default void deleteCache(String isFrom) { deleteByDeliveryMode(isFrom); }
    /**
     * isFrom is compared with storeAddress, so this counts Active rows with that brand, locale and
     * address.
     */
    default int countStoreByName(int storeId, String locale, String isFrom) { return getStoreCountByIdAndType(storeId, locale, isFrom); }
}
