/*
 * Declares the Room queries over the shopping_Cart_Item table, which stores cart lines. Most reads
 * and updates are scoped to one locale and userId, so carts for different users or locales share
 * the table without mixing. Several deletes and the two bulk updates use narrower keys instead.
 * Address, note, coupon, source and schedule fields are written on every line of a cart, so
 * single-value reads can take any one row. The default methods at the end forward other names to
 * the annotated queries.
 */
package com.tt.reciproci.order.cart.data.datasource.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.tt.reciproci.order.cart.data.model.ShoppingCartCustomizedAddons;
import com.tt.reciproci.order.cart.data.model.ShoppingCartItemModel;

import java.util.List;

@Dao
public interface ShoppingCartItemDao {
    /**
     * No conflict strategy is given, so Room uses ABORT and a row clashing on a unique key makes
     * the insert fail.
     */
    @Insert
    void insertItem(ShoppingCartItemModel entity);

    /**
     * Finds one exact line by its full key, including the insert timestamp; findItemByIdentity
     * finds a line by its addon identifier instead.
     */
    @Query("SELECT * FROM shopping_Cart_Item WHERE locale=? AND userId=? AND timeStamp=? AND productId=?")
    ShoppingCartItemModel findItemByKeys(String locale, String userId, Long timeStamp, int productId);

    /**
     * Matches the row by the entity's primary key and returns the number of rows changed, 0 if
     * none.
     */
    @Update
    int updateItem(ShoppingCartItemModel entity);

    /**
     * Empties the whole table for every user and locale.
     */
    @Query("DELETE FROM shopping_Cart_Item")
    int deleteAll();

    /**
     * Not limited by userId, so the product is removed from every user's cart in that locale.
     */
    @Query("DELETE FROM shopping_Cart_Item WHERE locale = ? AND productId=?")
    int deleteByProductId(String locale, int productId);

    @Query("SELECT * FROM shopping_Cart_Item WHERE locale=? AND userId=? AND addonsIndentifiedID=? AND productId=?")
    ShoppingCartItemModel findItemByIdentity(String locale, String userId, String addonId, int productId);

    /**
     * updateDeliveryAddress writes the address onto every line of the cart, so Room's first
     * matching row stands for the whole cart.
     */
    @Query("SELECT userAddress FROM shopping_Cart_Item WHERE locale=?  AND userId=?")
    String getSavedAddress(String locale, String userId);

    /**
     * Counts lines, not units, and getCartCount runs the same query; e.g. two lines with
     * quantities 3 and 1 give 2 here but 4 from findQuantity.
     */
    @Query("SELECT count(*) FROM shopping_Cart_Item WHERE locale =? AND userId=?")
    int countCartItems(String locale, String userId);

    @Query("UPDATE shopping_Cart_Item SET addNote =? WHERE   locale=? AND userId=?")
    int updateAddNote(String addNote, String locale, String userId);

    /**
     * Totals quantity over all lines of one product, e.g. the same product with two addon choices
     * at 2 and 1 gives 3.
     */
    @Query("SELECT SUM(quantity) FROM shopping_Cart_Item WHERE locale=? AND productId=? AND userId=?")
    int findQuantity(String locale, int productId, String userId);

    @Query("SELECT storeId FROM shopping_Cart_Item WHERE locale=? AND userId=?")
    int getStoreOid(String locale, String userId);

    /**
     * Like deleteByProductId this ignores userId; the addon id narrows the delete to one
     * customised line.
     */
    @Query("DELETE FROM shopping_Cart_Item WHERE locale = ? AND productId=? AND addonsIndentifiedID=?")
    int deleteByProductAndAddonId(String locale, int productId, String addonId);

    /**
     * Locale, product and user are checked alongside the row id, so a mismatched combination
     * changes nothing and 0 is returned.
     */
    @Query("UPDATE shopping_Cart_Item SET productModel =?  WHERE locale=? AND productId=? AND userId =? AND id=?")
    int updateProductModel(String productModel, String locale, int productId, String userId, long id);

    @Query("UPDATE shopping_Cart_Item SET userAddress=null WHERE userId=? AND locale=?")
    void deleteDeliveryAddress(String locale, String userId);

    @Query("DELETE FROM shopping_Cart_Item WHERE locale = ? AND addonsIndentifiedID=?")
    int deleteByLocaleAndAddonId(String locale, String addonId);

    /**
     * Returns a single line of the cart: Room takes the first match, or null if the cart is empty.
     */
    @Query("SELECT * FROM shopping_Cart_Item WHERE locale=? AND userId=? ")
    ShoppingCartItemModel getSelectedCartItem(String locale, String userId);

    /**
     * Without ORDER BY, limit 1 returns the brandName of whichever row SQLite yields first;
     * getValue and getOpenCartBrand return the same value.
     */
    @Query("SELECT brandName FROM shopping_Cart_Item WHERE locale=?  AND userId=? limit 1")
    String getCartStoreName(String locale, String userId);

    @Query("SELECT count(productId) FROM shopping_Cart_Item WHERE locale =? AND productID=? AND userId=?")
    int countForProduct(String locale, int productId, String userId);

    @Query("SELECT addNote FROM shopping_Cart_Item WHERE locale=? AND userId=?")
    String getAddNote(String locale, String userId);

    @Query("SELECT * FROM shopping_Cart_Item WHERE locale=? AND userId=?")
    List<ShoppingCartItemModel> getItemsByCart(String locale, String userId);

    @Query("UPDATE shopping_Cart_Item SET userAddress =?, latitude =?, longtitude =?, addressCode =? WHERE locale=? AND userId=?")
    int updateDeliveryAddress(String userAddress, String locale, String latitude, String longtitude, int addressCode, String userId);

    @Query("SELECT count(*) from shopping_Cart_Item where locale=? AND userId=?")
    int getCartCount(String locale, String userId);

    /**
     * Sets quantity, category and coupon on every line of the product, across all its addon
     * variants.
     */
    @Query("UPDATE shopping_Cart_Item SET quantity =? ,categoryOid=?, isCouponApplied =? , couponCode =? WHERE  locale=? AND productId=? AND userId =?")
    int updateQuantity(int quantity, String categoryOid, Boolean isCouponApplied, String couponCode, String locale, int productId, String userId);

    @Query("SELECT * FROM shopping_Cart_Item WHERE locale=? AND productId=? AND userId=?")
    ShoppingCartItemModel findCartItem(String locale, int productId, String userId);

    @Query("UPDATE shopping_Cart_Item SET scheduletime =? WHERE locale=? AND userId=?")
    int updateScheduleTime(String scheduleTime, String locale, String userId);

    /**
     * A non-zero result means this exact product and addon combination is already in the cart.
     */
    @Query("SELECT count(addonsIndentifiedID) FROM shopping_Cart_Item WHERE locale =? AND addonsIndentifiedID=? AND productID=? AND userId=?")
    int countByFields(String locale, String addonId, int productId, String userId);

    /**
     * Applies or clears the coupon on every line of the cart at once.
     */
    @Query("UPDATE shopping_Cart_Item SET isCouponApplied =? , couponCode =?  WHERE  locale=? AND userId=?")
    int updateCoupon(Boolean isCouponApplied, String couponCode, String locale, String userId);

    /**
     * Matches on productSku alone, with no locale or user filter, so every row carrying that SKU
     * is updated; the addon list is stored through a Room type converter.
     */
    @Query("UPDATE shopping_Cart_Item SET isCouponApplied =? , couponCode =? , isFreeProduct =?,freeProductType =?  , freeProductCount =? , freeProductAvailed =?, brandName=? , productType=? ,status=?,shoppingCartItemOid=?,shoppingCartItemAddons=? WHERE  productSku=?")
    int updateItemsBySku(
            Boolean isCouponApplied,
            String couponCode,
            Boolean isFreeProduct,
            String freeProductType,
            Integer freeProductCount,
            Integer freeProductAvailed,
            String brandName,
            String productSku,
            String productType,
            String status,
            Integer shoppingCartItemOid,
            List<ShoppingCartCustomizedAddons> addons
    );

    /**
     * Updates the same fields as updateItemsBySku except productType, keyed only on the addon id.
     */
    @Query("UPDATE shopping_Cart_Item SET isCouponApplied =? , couponCode =? , isFreeProduct =?,freeProductType =?  , freeProductCount =? , freeProductAvailed =?, brandName=? ,status=?,shoppingCartItemOid=?,shoppingCartItemAddons=?  WHERE  addonsIndentifiedID=?")
    int updateItemsByAddonId(
            Boolean isCouponApplied,
            String couponCode,
            Boolean isFreeProduct,
            String freeProductType,
            Integer freeProductCount,
            Integer freeProductAvailed,
            String addonId,
            String brandName,
            String status,
            Integer shoppingCartItemOid,
            List<ShoppingCartCustomizedAddons> addons
    );

    @Query("UPDATE shopping_Cart_Item SET source =? WHERE   locale=?  AND userId=?")
    int updateSource(String source, String locale, String userId);

    /**
     * Gives the newest timestamp among the product's lines; in SQL, MAX returns NULL when no line
     * matches.
     */
    @Query("SELECT MAX(timeStamp)  FROM shopping_Cart_Item WHERE locale=? AND productId=? AND userId=?")
    long getLatestTimeStamp(String locale, int productId, String userId);

    @Query("SELECT deliveryPickupStatus FROM shopping_Cart_Item WHERE locale=? AND userId=?")
    String getDeliveryPickupStatus(String locale, String userId);

    /**
     * Keyed only on the addon id, so matching lines are removed across all locales and users.
     */
    @Query("DELETE FROM shopping_Cart_Item WHERE addonsIndentifiedID=?")
    int deleteByAddonId(String addonId);

    @Query("UPDATE shopping_Cart_Item SET source =? WHERE locale=? AND userId=?")
    int setSource(String source, String locale, String userId);

    // Other names callers use for the queries above.
    default void insert(ShoppingCartItemModel entity) { insertItem(entity); }
    /**
     * These defaults only forward their arguments, so a change to a query also changes each alias;
     * e.g. getCartItems and getCartItemList both return getItemsByCart's list.
     */
    default int clearAll() { return deleteAll(); }
    default List<ShoppingCartItemModel> getCartItems(String locale, String userId) { return getItemsByCart(locale, userId); }
    default List<ShoppingCartItemModel> getCartItemList(String locale, String userId) { return getItemsByCart(locale, userId); }
    default String getDeliveryAddress(String locale, String userId) { return getSavedAddress(locale, userId); }
    default int getCartItemQuantity(String locale, int productId, String userId) { return findQuantity(locale, productId, userId); }
    default String getValue(String locale, String userId) { return getCartStoreName(locale, userId); }
    default String getOpenCartBrand(String locale, String userId) { return getCartStoreName(locale, userId); }
    default int countCartItem(String locale, String addonId, int productId, String userId) { return countByFields(locale, addonId, productId, userId); }
    default int countItemsForProduct(String locale, int productId, String userId) { return countForProduct(locale, productId, userId); }
}
