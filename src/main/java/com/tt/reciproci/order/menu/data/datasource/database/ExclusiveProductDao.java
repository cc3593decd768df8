/*
 * Room data-access interface for the product table, with rows scoped by an exclusiveProduct value,
 * a store and a user. countByKey or getIdByKey can tell whether a matching row exists before a
 * caller picks insertProduct or updateProduct.
 */
package com.tt.reciproci.order.menu.data.datasource.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.tt.reciproci.order.menu.data.model.Product;

import java.util.List;

@Dao
public interface ExclusiveProductDao {

    @Insert
    void insertProduct(Product product);

    /**
     * Boxed Long, so Room returns null when no row matches.
     */
    @Query(value = "select productPId from product where exclusiveProduct =:exclusiveProduct and storeOId=:storeOId and userId =:userId")
    Long getIdByKey(int storeOId, long exclusiveProduct, String userId);

    @Query(value = "select count(productPId) from product where exclusiveProduct =:exclusiveProduct and storeOId=:storeOId and userId =:userId")
    int countByKey(int storeOId, long exclusiveProduct, String userId);

    @Update
    int updateProduct(Product product);

    @Query(value = "delete from product")
    void clearAll();

    /**
     * Rows with the higher isDeleted value come first, and ties fall into product name order.
     */
    @Query(value = "select * from product where exclusiveProduct =:exclusiveProduct and userId =:userId order by isDeleted desc,productName asc")
    List<Product> getExclusiveProducts(long exclusiveProduct, String userId, String curLocale);

    // Other names callers use for the queries above.
    default List<Product> getProducts(long storeId, String locale, String status) { return getExclusiveProducts(storeId, locale, status); }
}
