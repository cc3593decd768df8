/*
 * Room data-access interface for past orders; it declares no query methods.
 */
package com.tt.reciproci.order.past_order.data.datasource.database;

import androidx.room.Dao;

@Dao
public interface PastOrderDao {

}
