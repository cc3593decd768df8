/*
 * Room DAO with no declared queries or write methods.
 */
package com.tt.reciproci.order.menu.data.datasource.database;

import androidx.room.Dao;

@Dao
public interface MenuItemDao {
}
