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
    @Query
    ShoppingCartItemModel findItemByKeys(String firstText, String secondText, Long value, int number);

    /**
     * Matches by primary key and returns the number of rows changed. 0 means no such row exists.
     */
    @Update
    int updateItem(ShoppingCartItemModel entity);

    @Query
    int countAll();

    @Query
    int countById(String text, int number);

    @Query
    ShoppingCartItemModel findItemByIdentity(String firstText, String secondText, String thirdText, int number);

    /**
     * A String return is null when no row matches.
     */
    @Query
    String getItemDetail(String firstText, String secondText);

    @Query
    int countByName(String firstText, String secondText);

    @Query
    int countByTriple(String firstText, String secondText, String thirdText);

    @Query
    int countByIdAndOption(String firstText, int number, String secondText);

    @Query
    int countByPair(String firstText, String secondText);

    @Query
    int countByOptionPair(String firstText, int number, String secondText);

    @Query
    int updateQuantityAndPrice(String firstText, String secondText, int number, String thirdText, long value);

    @Query
    void deleteItem(String firstText, String secondText);

    @Query
    int countItems(String firstText, String secondText);

    @Query
    ShoppingCartItemModel findItem(String firstText, String secondText);

    @Query
    String getItemId(String firstText, String secondText);

    @Query
    int countByIdAndQuantity(String firstText, int number, String secondText);

    @Query
    String getItemName(String firstText, String secondText);

    @Query
    List<ShoppingCartItemModel> getItemsByCart(String firstText, String secondText);

    @Query
    int countByDetails(String firstText, String secondText, String thirdText, String fourthText, int number, String fifthText);

    @Query
    int countByKey(String firstText, String secondText);

    @Query
    int countMatchingVariant(int firstNumber, String firstText, Boolean flag, String secondText, String thirdText, int secondNumber, String fourthText);

    @Query
    ShoppingCartItemModel findItemByOption(String firstText, int number, String secondText);

    @Query
    int countByCustomization(String firstText, String secondText, String thirdText);

    @Query
    int countByFields(String firstText, String secondText, int number, String thirdText);

    @Query
    int countByFlags(Boolean flag, String firstText, String secondText, String thirdText);

    /**
     * Boxed parameters may be passed as null. Room expands the list into one bind argument per
     * element.
     */
    @Query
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

    @Query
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

    @Query
    int countByMerchant(String firstText, String secondText, String thirdText);

    /**
     * With a primitive long return, a missing row or a NULL result reads as 0.
     */
    @Query
    long sumQuantity(String firstText, int number, String secondText);

    @Query
    String getItemStatus(String firstText, String secondText);

    @Query
    int countByCartId(String text);
}
