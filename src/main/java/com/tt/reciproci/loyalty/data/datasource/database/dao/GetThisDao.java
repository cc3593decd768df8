/*
 * Room data access interface that declares no queries.
 */
package com.tt.reciproci.loyalty.data.datasource.database.dao;

import androidx.room.Dao;

@Dao
public interface GetThisDao {
}
