/*
 * Room data-access interface for the category table; each query but clearAll filters by locale,
 * and most also filter by store and user. Five queries return row counts, which a caller can check
 * before choosing insertCategory or updateCategory.
 */
package com.tt.reciproci.order.menu.data.datasource.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.tt.reciproci.order.menu.data.model.Category;

import java.util.List;

@Dao
public interface MenuCategoryDao {

    @Insert
    void insertCategory(Category category);

    @Query(value = "SELECT count(storeOId) FROM category where storeOId=:storeOId and locale=:locale and userId=:userId")
    int countCategories(int storeOId, String locale, String userId);

    @Query(value = "SELECT count(categoryName) FROM category where categoryName=:categoryName and storeOId=:storeOId and locale=:locale and userId=:userId")
    int updateModifiedTime(String categoryName, String locale, int storeOId, String userId);

    @Query(value = "SELECT count(storeOId) FROM category where locale=:locale and storeOId=:storeOId and categoryName=:categoryName and userId=:userId")
    int getCategoryPId(String locale, int storeOId, String categoryName, String userId);

    @Query(value = "SELECT count(storeOId) FROM category where status=:status and storeOId=:storeOId and locale=:locale and userId=:userId")
    int countByCategoryId(String status, int storeOId, String locale, String userId);

    /**
     * A count that deletes nothing; categoryPId is the primary key, so the result is 0 or 1.
     */
    @Query(value = "SELECT count(categoryPId) FROM category where categoryPId=:categoryPId and locale=:locale")
    int deleteByCategoryPId(long categoryPId, String locale);

    /**
     * Returns null when no row matches; with no userId filter, a row belonging to any user can
     * supply the value.
     */
    @Query(value = "SELECT categoryId FROM category where categoryName=:categoryName and storeOId=:storeOId and locale=:locale")
    String getModifiedTime(String categoryName, int storeOId, String locale);

    @Query(value = "delete from category")
    void clearAll();

    @Update
    int updateCategory(Category category);

    /**
     * SQLite sorts null sortOrder values first in ascending order; passing null for
     * exclusiveProduct makes the != test unknown, so no row is returned.
     */
    @Query(value = "select * from category where userId =:userId and storeOId=:storeOId and locale=:locale and categoryName!=:exclusiveProduct order by sortOrder asc")
    List<Category> getCategories(int storeOId, String locale, String userId, String exclusiveProduct);

}
