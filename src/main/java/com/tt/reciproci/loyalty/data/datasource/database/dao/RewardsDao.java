/*
 * Room access to the rewards table, where a row is picked out by userId, storeId and a
 * fromDate/toDate pair. Callers can count matches, get the matching id, fetch the row for one
 * reward status, and write a changed row back.
 */
package com.tt.reciproci.loyalty.data.datasource.database.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Update;

import com.tt.reciproci.loyalty.data.datamodel.RewardsModelList;

@Dao
public interface RewardsDao {


    /**
     * Both dates are compared as exact strings, so they must be formatted exactly as they were
     * stored.
     */
    @Query("SELECT count(*) from rewards where userId = :userId AND storeId= :storeId AND fromDate= :fromDate AND toDate= :toDate")
    int countRewards(long userId, String storeId, String fromDate, String toDate);

    @Query("SELECT id from rewards where userId = :userId AND storeId= :storeId AND fromDate= :fromDate AND toDate= :toDate")
    long getRewardsPrimaryKey(long userId, String storeId, String fromDate, String toDate);

    /**
     * Adds rewardStatus to the same four filters and returns null when no row matches.
     */
    @Query("SELECT * from rewards where rewardStatus = :rewardStatus AND userId = :userId AND storeId= :storeId AND fromDate= :fromDate AND toDate= :toDate")
    RewardsModelList getRewards(String rewardStatus, long userId, String storeId, String fromDate, String toDate);

    /**
     * Room finds the row to overwrite by its primary key.
     */
    @Update
    void updateRewards(RewardsModelList rewardsModelList);

}
