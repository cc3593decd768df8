/*
 * Room data access interface for the Coupons table. Most methods are SELECT queries that count
 * rows, fetch rows, or read one column, filtered by coupon code, store, user and discount type.
 * insertCoupon, updateCoupon and resetCoupons are the methods that write. The default methods at
 * the end pass their arguments on by position to the query methods.
 */
package com.tt.reciproci.loyalty.data.datasource.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.tt.reciproci.loyalty.data.datamodel.CouponTab;

import java.util.List;

@Dao
public interface CouponDao {

    @Insert
    void insertCoupon(CouponTab coupon);


    /**
     * Counts the rows whose code and storeId match the given values.
     */
    @Query("SELECT count(*) FROM Coupons where code=:couponCode AND storeId=:storeId")
    int countCoupon(int couponId, String storeId, String couponCode);

    /**
     * Counts the rows that match redeemed, userId and discountType; it changes no data.
     */
    @Query("SELECT count(*) FROM Coupons WHERE  redeemed=:redeemed AND userId=:userId AND discountType=:discountType")
    int updateRedeem(String redeemed, Boolean userId, long discountType, int couponId);

    /**
     * Returns the single row that matches all four filters; Room returns null when no row matches.
     */
    @Query("SELECT * FROM Coupons where code=:couponCode AND storeId=:storeId AND discountType=:discountType AND userId=:userId")
    CouponTab getCouponByStore(String couponCode, String storeId,String userId, int discountType);

    /**
     * Reads the code column of the matching row into a long.
     */
    @Query("SELECT code FROM Coupons where code=:couponCode")
    long getModifiedTime(String couponCode);

    @Query("SELECT * FROM Coupons where storeId=:storeId AND code=:couponCode AND discountType=:discountType")
    CouponTab getCoupon(String storeId, String couponCode, int discountType);

    /**
     * Counts the rows that match user, code, store and discount type; nothing is saved.
     */
    @Query("SELECT count(*) FROM Coupons where userId=:userId AND code=:couponCode AND storeId=:storeId AND discountType=:discountType")
    int saveStoreModifiedTime(long userId, String couponCode, String storeId, String discountType);

    /**
     * Returns the id column of the row that matches code, store and user.
     */
    @Query("SELECT id FROM Coupons  where code=:couponCode AND storeId=:storeId AND userId=:userId")
    long getStoreModifiedTime(String storeId, String couponCode,String  userId);

    /**
     * Counts the rows whose id equals the first argument for the given user and store; nothing is
     * deleted.
     */
    @Query("SELECT count(*) FROM Coupons where id=:couponCode AND userId=:userId AND storeId=:storeId")
    int deleteCoupon(int couponCode, String userId, String storeId);

    @Query("SELECT * FROM Coupons where code=:couponCode AND storeId=:storeId AND userId=:userId")
    List<CouponTab> getCouponsById(int couponCode, String storeId, String userId);

    /**
     * In SQL, AND binds tighter than OR. A row therefore matches when its discountType equals the
     * first value in any store, or equals the second value in the given store. Results are ordered
     * by earliest expiry.
     */
    @Query("SELECT * from Coupons where discountType=:discountType OR discountType=:discountType2 AND storeId=:storeId ORDER BY expiryTime ASC")
    List<CouponTab> getCoupons(String discountType, String discountType2, String storeId);

    /**
     * Deletes every row in Coupons; cleanUp calls this.
     */
    @Query("DELETE from Coupons")
    void resetCoupons();

    /**
     * Keeps rows for one discount type, store and user that expire after the given time, and
     * groups them by code. A code survives only if every one of its rows has redemptionTimes above
     * zero. Results are sorted by couponTitle.
     */
    @Query("SELECT  * from Coupons where discountType=:discountType AND storeId=:storeId AND userId=:userId AND expiryTime >:expiryTime group by(code) having  min(redemptionTimes) >0 ORDER BY couponTitle ASC")
    List<CouponTab> getStoreCoupons(String discountType, String storeId, String userId, Long expiryTime, String max);
    /**
     * Returns the expiryTime of the row that matches code and store.
     */
    @Query("SELECT  expiryTime from Coupons where code=:code AND storeId=:storeId")
    Long getUserModifiedTime(String code, String storeId);

    /**
     * Matches the row by primary key and returns the number of rows updated.
     */
    @Update
    int updateCoupon(CouponTab coupon);

    // Other names callers use for the queries above.
    default int countCoupons(int couponId, String userId, String locale) { return countCoupon(couponId, userId, locale); }
    default void cleanUp() { resetCoupons(); }
    /**
     * Overload of getCoupons that forwards its three arguments unchanged to getCouponsById.
     */
    default List<CouponTab> getCoupons(int couponId, String userId, String locale) { return getCouponsById(couponId, userId, locale); }
    default int updateRedeemStatus(String couponCode, Boolean redeemStatus, long redeemExpDateTime, int couponId) { return updateRedeem(couponCode, redeemStatus, redeemExpDateTime, couponId); }
}
