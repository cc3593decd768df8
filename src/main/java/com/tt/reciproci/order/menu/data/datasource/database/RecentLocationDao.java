/*
 * Room data-access interface for the recentLocation table: insert one entry, count entries by
 * name, and list them all ordered by their key; the default methods only forward to these queries.
 */
package com.tt.reciproci.order.menu.data.datasource.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.tt.reciproci.order.menu.data.model.RecentLocation;

import java.util.List;

@Dao
public interface RecentLocationDao {

    @Insert
    void insertLocation(RecentLocation recentLocation);

    /**
     * Matches the argument against locationName; 0 means no such entry.
     */
    @Query("select count(locationName) from recentLocation where locationName =:locationId")
    int getLocationCount(String locationId);

    @Query("select * from recentLocation order by recentLocationPID asc")
    List<RecentLocation> getAll();

    // Other names callers use for the queries above.
    default int countByPlaceId(String placeId) { return getLocationCount(placeId); }
    default List<RecentLocation> getRecentLocations() { return getAll(); }
}
