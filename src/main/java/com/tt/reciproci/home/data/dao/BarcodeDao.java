/*
 * Room data-access interface that declares no query, insert or delete methods.
 */
package com.tt.reciproci.home.data.dao;

import androidx.room.Dao;

@Dao
public interface BarcodeDao {

}
