package com.tt.reciproci.order.cart.data.datasource.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.tt.reciproci.order.cart.data.model.ShoppingCartCustomizedAddons;
import com.tt.reciproci.order.cart.data.model.ShoppingCartItemModel;

import java.util.List;

/**
 * Room generates the implementation. By default it throws when these methods are called on the
 * main thread.
 */
@Dao
public interface ShoppingCartItemDao {
    @Insert
    void insertItem(ShoppingCartItemModel entity);

    /**
     * Returns null when no row matches, so callers must check before use.
     */
    @Query("SELECT * FROM shopping_Cart_Item WHERE locale=? AND userId=? AND timeStamp=? AND productId=?")
    ShoppingCartItemModel findItemByKeys(String firstText, String secondText, Long value, int number);

    /**
     * Matches by primary key and returns the number of rows changed. 0 means no such row exists.
     */
    @Update
    int updateItem(ShoppingCartItemModel entity);

    @Query("DELETE FROM shopping_Cart_Item")
    int countAll();

    @Query("DELETE FROM shopping_Cart_Item WHERE locale = ? AND productId=?")
    int countById(String text, int number);

    @Query("SELECT * FROM shopping_Cart_Item WHERE locale=? AND userId=? AND addonsIndentifiedID=? AND productId=?")
    ShoppingCartItemModel findItemByIdentity(String firstText, String secondText, String thirdText, int number);

    /**
     * A String return is null when no row matches.
     */
    @Query("SELECT userAddress FROM shopping_Cart_Item WHERE locale=?  AND userId=?")
    String getItemDetail(String firstText, String secondText);

    @Query("SELECT count(*) FROM shopping_Cart_Item WHERE locale =? AND userId=?")
    int countByName(String firstText, String secondText);

    @Query("UPDATE shopping_Cart_Item SET addNote =? WHERE   locale=? AND userId=?")
    int countByTriple(String firstText, String secondText, String thirdText);

    @Query("SELECT SUM(quantity) FROM shopping_Cart_Item WHERE locale=? AND productId=? AND userId=?")
    int countByIdAndOption(String firstText, int number, String secondText);

    @Query("SELECT storeId FROM shopping_Cart_Item WHERE locale=? AND userId=?")
    int countByPair(String firstText, String secondText);

    @Query("DELETE FROM shopping_Cart_Item WHERE locale = ? AND productId=? AND addonsIndentifiedID=?")
    int countByOptionPair(String firstText, int number, String secondText);

    @Query("UPDATE shopping_Cart_Item SET productModel =?  WHERE locale=? AND productId=? AND userId =? AND id=?")
    int updateQuantityAndPrice(String firstText, String secondText, int number, String thirdText, long value);

    @Query("UPDATE shopping_Cart_Item SET userAddress=null WHERE userId=? AND locale=?")
    void deleteItem(String firstText, String secondText);

    @Query("DELETE FROM shopping_Cart_Item WHERE locale = ? AND addonsIndentifiedID=?")
    int countItems(String firstText, String secondText);

    @Query("SELECT * FROM shopping_Cart_Item WHERE locale=? AND userId=? ")
    ShoppingCartItemModel findItem(String firstText, String secondText);

    @Query("SELECT brandName FROM shopping_Cart_Item WHERE locale=?  AND userId=? limit 1")
    String getItemId(String firstText, String secondText);

    @Query("SELECT count(productId) FROM shopping_Cart_Item WHERE locale =? AND productID=? AND userId=?")
    int countByIdAndQuantity(String firstText, int number, String secondText);

    @Query("SELECT addNote FROM shopping_Cart_Item WHERE locale=? AND userId=?")
    String getItemName(String firstText, String secondText);

    @Query("SELECT * FROM shopping_Cart_Item WHERE locale=? AND userId=?")
    List<ShoppingCartItemModel> getItemsByCart(String firstText, String secondText);

    @Query("UPDATE shopping_Cart_Item SET userAddress =?, latitude =?, longtitude =?, addressCode =? WHERE locale=? AND userId=?")
    int countByDetails(String firstText, String secondText, String thirdText, String fourthText, int number, String fifthText);

    @Query("SELECT count(*) from shopping_Cart_Item where locale=? AND userId=?")
    int countByKey(String firstText, String secondText);

    @Query("UPDATE shopping_Cart_Item SET quantity =? ,categoryOid=?, isCouponApplied =? , couponCode =? WHERE  locale=? AND productId=? AND userId =?")
    int countMatchingVariant(int firstNumber, String firstText, Boolean flag, String secondText, String thirdText, int secondNumber, String fourthText);

    @Query("SELECT * FROM shopping_Cart_Item WHERE locale=? AND productId=? AND userId=?")
    ShoppingCartItemModel findItemByOption(String firstText, int number, String secondText);

    @Query("UPDATE shopping_Cart_Item SET scheduletime =? WHERE locale=? AND userId=?")
    int countByCustomization(String firstText, String secondText, String thirdText);

    @Query("SELECT count(addonsIndentifiedID) FROM shopping_Cart_Item WHERE locale =? AND addonsIndentifiedID=? AND productID=? AND userId=?")
    int countByFields(String firstText, String secondText, int number, String thirdText);

    @Query("UPDATE shopping_Cart_Item SET isCouponApplied =? , couponCode =?  WHERE  locale=? AND userId=?")
    int countByFlags(Boolean flag, String firstText, String secondText, String thirdText);

    /**
     * Boxed parameters may be passed as null. Room expands the list into one bind argument per
     * element.
     */
    @Query("UPDATE shopping_Cart_Item SET isCouponApplied =? , couponCode =? , isFreeProduct =?,freeProductType =?  , freeProductCount =? , freeProductAvailed =?, brandName=? , productType=? ,status=?,shoppingCartItemOid=?,shoppingCartItemAddons=? WHERE  productSku=?")
    int countMatchingItems(
            Boolean firstFlag,
            String firstText,
            Boolean secondFlag,
            String secondText,
            Integer firstNumber,
            Integer secondNumber,
            String thirdText,
            String fourthText,
            String fifthText,
            String sixthText,
            Integer thirdNumber,
            List<ShoppingCartCustomizedAddons> addons
    );

    @Query("UPDATE shopping_Cart_Item SET isCouponApplied =? , couponCode =? , isFreeProduct =?,freeProductType =?  , freeProductCount =? , freeProductAvailed =?, brandName=? ,status=?,shoppingCartItemOid=?,shoppingCartItemAddons=?  WHERE  addonsIndentifiedID=?")
    int countMatchingAddons(
            Boolean firstFlag,
            String firstText,
            Boolean secondFlag,
            String secondText,
            Integer firstNumber,
            Integer secondNumber,
            String thirdText,
            String fourthText,
            String fifthText,
            Integer thirdNumber,
            List<ShoppingCartCustomizedAddons> addons
    );

    @Query("UPDATE shopping_Cart_Item SET source =? WHERE   locale=?  AND userId=?")
    int countByMerchant(String firstText, String secondText, String thirdText);

    /**
     * With a primitive long return, a missing row or a NULL result reads as 0.
     */
    @Query("SELECT MAX(timeStamp)  FROM shopping_Cart_Item WHERE locale=? AND productId=? AND userId=?")
    long sumQuantity(String firstText, int number, String secondText);

    @Query("SELECT deliveryPickupStatus FROM shopping_Cart_Item WHERE locale=? AND userId=?")
    String getItemStatus(String firstText, String secondText);

    @Query("DELETE FROM shopping_Cart_Item WHERE addonsIndentifiedID=?")
    int countByCartId(String text);
}
