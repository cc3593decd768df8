/*
 * Room data-access interface for stored delivery addresses, with most reads and deletes limited to
 * one userId. Room generates the implementation, and the default methods only forward to the
 * annotated queries.
 */
package com.tt.reciproci.address.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.tt.reciproci.address.data.datamodel.DeliveryAddressModel;

import java.util.List;

@Dao
public interface AddressDao {

    @Query(value = "select * from DeliveryAddressModel where userId = :userId")
    List<DeliveryAddressModel> getAllAddresses(String userId);

    /**
     * isCartAddress is matched as an int because Room stores the Boolean column as 0 or 1, so pass
     * 1 for cart addresses and 0 for the rest.
     */
    @Query(value = "select * from DeliveryAddressModel where userId = :userId and isCartAddress = :isCartAddress")
    List<DeliveryAddressModel> getAddresses(int isCartAddress, String userId);

    /**
     * Room runs this query again and emits a new list whenever the DeliveryAddressModel table
     * changes.
     */
    @Query(value = "select * from DeliveryAddressModel where userId = :userId")
    LiveData<List<DeliveryAddressModel>> getAddresses(String userId);

    @Query(value = "select * from DeliveryAddressModel where _id = :deliveryAddressId")
    DeliveryAddressModel findById(int deliveryAddressId);

    @Insert
    void insert(DeliveryAddressModel deliveryAddressModel);

    /**
     * Matches the row by its _id primary key and returns how many rows changed, or 0 when no row
     * has that _id.
     */
    @Update
    int update(DeliveryAddressModel deliveryAddressModel);

    /**
     * Returns the number of rows removed, which is 0 when that id does not belong to userId.
     */
    @Query(value = "delete from DeliveryAddressModel where userId = :userId and _id = :deliveryAddressId")
    int deleteAddress(int deliveryAddressId,String userId);

    /**
     * Deletes the rows of every user, not only one.
     */
    @Query(value = "delete from DeliveryAddressModel")
    void deleteAllAddresses();

    /**
     * The result is 0 or 1 because _id is the primary key, so it works as an existence check.
     */
    @Query(value = "select COUNT(*) from DeliveryAddressModel where userId = :userId and _id= :deliveryAddressId")
    int getCount(int deliveryAddressId, String userId);

    // Other names callers use for the queries above.
    default int countById(int deliveryAddressId, String userId) { return getCount(deliveryAddressId, userId); }
    default List<DeliveryAddressModel> findAllById(int deliveryAddressId, String userId) { return getAddresses(deliveryAddressId, userId); }
    default List<DeliveryAddressModel> findByUser(String userId) { return getAllAddresses(userId); }
}
