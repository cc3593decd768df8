/*
 * Stores shopping-cart rows in the SQLite table shopping_Cart_Item through Room, and converts each
 * row to and from a ShoppingCartItemModel. The constructor prepares an insertion adapter, an
 * update adapter and a set of shared single-purpose statements, all tied to one RoomDatabase. Each
 * statement-based write acquires its statement, binds arguments by position, runs inside its own
 * transaction and releases the statement in a finally block. Reads take a pooled RoomSQLiteQuery,
 * run it through DBUtil.query and copy the cursor into a model, a list, a count or a single value,
 * then close the cursor and release the query. Every read filters on both locale and userId, while
 * several writes leave userId out of their filter and so reach across users. One DataConverters
 * instance turns the list-valued fields into stored strings on the way in and back on the way out.
 */
package app.cart.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.DataConverters;

import com.tt.reciproci.order.cart.data.datasource.database.ShoppingCartItemDao;
import com.tt.reciproci.order.cart.data.model.ShoppingCartCustomizedAddons;
import com.tt.reciproci.order.cart.data.model.ShoppingCartItemModel;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements ShoppingCartItemDao against one RoomDatabase. The statements and adapters in the
 * final fields are created once in the constructor, and every later call reuses them rather than
 * building SQL per call.
 */
public final class ShoppingCartItemDaoImpl implements ShoppingCartItemDao {
  /**
   * Shared by both adapters' bind methods, by both coupon and free-product updates, and by every
   * row mapper for the shoppingCartItemAddons, productVariant and addon columns. As a field
   * initializer it runs before the constructor body, so it already exists when the anonymous
   * adapters created there first call bind.
   */
  private final DataConverters cartConverter = new DataConverters();

  /**
   * Every adapter, statement and query here is bound to this database. Each write opens and ends
   * its transaction on it, and reads pass it to DBUtil.query.
   */
  private final RoomDatabase database;

  /**
   * Writes a whole ShoppingCartItemModel as a new row, binding all 45 columns in the fixed order
   * of its INSERT text. Only insertItem uses it.
   */
  private final EntityInsertionAdapter<ShoppingCartItemModel> insertionAdapter;

  /**
   * Rewrites every column of the row whose id matches the model's id. Only updateItem uses it, and
   * it reports the affected-row count that updateItem returns.
   */
  private final EntityDeletionOrUpdateAdapter<ShoppingCartItemModel> updateAdapter;

  /**
   * Sets quantity, categoryOid and the coupon flag and code on the rows of one product in one
   * locale for one user.
   */
  private final SharedSQLiteStatement updateQuantityCategoryCoupon;

  /**
   * Sets quantity and the coupon flag and code on rows matched by locale, addonsIndentifiedID and
   * userId, not by product.
   */
  private final SharedSQLiteStatement updateQuantityCouponByAddon;

  /**
   * Deletes the rows of one product in one locale, whatever their userId.
   */
  private final SharedSQLiteStatement deleteByLocaleAndProduct;

  /**
   * Deletes the whole table with no condition, across every locale and user.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Writes one note into addNote for all rows of one locale and user, so each row of a cart
   * carries the same note.
   */
  private final SharedSQLiteStatement updateAddNote;

  /**
   * Writes userAddress, latitude, longtitude and addressCode together on all rows of one locale
   * and user.
   */
  private final SharedSQLiteStatement updateAddress;

  /**
   * Sets only userAddress to NULL. Its WHERE clause lists userId before locale, the reverse of the
   * other per-cart statements here.
   */
  private final SharedSQLiteStatement clearUserAddress;

  /**
   * Writes source on all rows of one locale and user. Both updateSource and setSource use it.
   */
  private final SharedSQLiteStatement updateSource;

  /**
   * Writes scheduletime on all rows of one locale and user.
   */
  private final SharedSQLiteStatement updateScheduleTime;

  /**
   * Writes deliveryPickupStatus on all rows of one locale and user, the column that
   * getDeliveryPickupStatus reads back.
   */
  private final SharedSQLiteStatement updateDeliveryPickupStatus;

  /**
   * Deletes rows matching locale, productId and addonsIndentifiedID, whatever their userId.
   */
  private final SharedSQLiteStatement deleteByProductAndAddon;

  /**
   * Deletes rows matching locale and addonsIndentifiedID, across users and products.
   */
  private final SharedSQLiteStatement deleteByAddon;

  /**
   * Deletes rows matching locale, productId, userId and productSku, the narrowest delete in this
   * class.
   */
  private final SharedSQLiteStatement deleteByProductUserSku;

  /**
   * Sets quantity on rows that match locale, productId, userId, productSku and currencyCode all
   * together.
   */
  private final SharedSQLiteStatement updateQuantityByCurrency;

  /**
   * Deletes rows by addonsIndentifiedID alone, across every locale and user.
   */
  private final SharedSQLiteStatement deleteByAddonId;

  /**
   * Sets the coupon, free-product, brand, status, shoppingCartItemOid and shoppingCartItemAddons
   * columns on rows selected only by addonsIndentifiedID.
   */
  private final SharedSQLiteStatement updateCouponFreeProductByAddon;

  /**
   * Sets the same columns as updateCouponFreeProductByAddon plus productType, on rows selected
   * only by productSku.
   */
  private final SharedSQLiteStatement updateCouponFreeProductBySku;

  /**
   * Sets productModel on the row pinned by locale, productId, userId and id.
   */
  private final SharedSQLiteStatement updateProductModel;

  /**
   * Sets the addon column on the row pinned by locale, productId, userId and id.
   */
  private final SharedSQLiteStatement updateAddon;

  /**
   * Sets isCouponApplied and couponCode on every row of one locale and user.
   */
  private final SharedSQLiteStatement updateCouponByUser;

  /**
   * Builds the two adapters and all shared statements over __db. Each createQuery only returns SQL
   * text, and the library compiles it when a statement is first acquired, so an error in the SQL
   * shows up at first use rather than here. The positions used by the bind calls further down must
   * stay in step with the placeholder order written in these strings.
   */
  public ShoppingCartItemDaoImpl(RoomDatabase __db) {
    this.database = __db;
    // Anonymous adapter in which createQuery supplies the INSERT text and bind copies one model
    // into it. The library calls both when insert runs.
    this.insertionAdapter = new EntityInsertionAdapter<ShoppingCartItemModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict, such as a duplicate key, fail this
        // statement with an exception instead of replacing the row. The first placeholder passes
        // through nullif(?, 0), so an id of 0 is stored as NULL, which lets SQLite pick the key if
        // id is an integer primary key. Any other id, say 7, is stored as given.
        return "INSERT OR ABORT INTO `shopping_Cart_Item` (`id`,`productId`,`imgPath`,`productSku`,`shoppingCartItemOid`,`productName`,`productType`,`languageDirection`,`quantity`,`displayPrice`,`isCouponApplied`,`couponCode`,`shoppingCartItemAddons`,`discount`,`totalPrice`,`freeProductCount`,`type`,`isFreeProduct`,`freeProductAvailed`,`freeProductType`,`variantName`,`categoryOid`,`status`,`timeStamp`,`storeId`,`brandName`,`locale`,`productModel`,`userAddress`,`latitude`,`longtitude`,`scheduletime`,`addNote`,`currencyCode`,`addressCode`,`deliveryPickupStatus`,`totalPackageCost`,`source`,`storeDeliveryPickup`,`userId`,`productVariant`,`addon`,`addonsIndentifiedID`,`isFrom`,`skuType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies the model into positions 1 to 45 in the column order of the INSERT. A nullable
      // getter that returns null binds SQL NULL at its position, and a present value binds as a
      // long, a double or a string to suit the column.
      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingCartItemModel value) {
        // There is no null branch for id. It is bound as a long, and the nullif in the SQL turns 0
        // into NULL.
        stmt.bindLong(1, value.getId());
        // An absent productId stores NULL, and a NULL productId can never match any of the
        // productId=? filters used elsewhere in this class.
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getProductId());
        }
        if (value.getImgPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImgPath());
        }
        // productSku is stored as given. The SKU-keyed update and delete statements compare
        // against this exact string.
        if (value.getProductSku() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductSku());
        }
        // shoppingCartItemOid is a nullable integer. The coupon and free-product updates may later
        // overwrite it.
        if (value.getShoppingCartItemOid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getShoppingCartItemOid());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProductName());
        }
        if (value.getProductType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProductType());
        }
        if (value.getLanguageDirection() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLanguageDirection());
        }
        // quantity stays NULL when absent, and findQuantity's SUM skips such rows.
        if (value.getQuantity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getQuantity());
        }
        // displayPrice is bound with no null branch, so this column always receives a number.
        stmt.bindDouble(10, value.getDisplayPrice());
        // Booleans are stored as integers: null stays NULL, true becomes 1 and false becomes 0.
        // The row mappers below read any non-zero value back as true.
        final Integer _tmp;
        if (value.getCouponApplied() == null) {
          _tmp = null;
        } else {
          _tmp = value.getCouponApplied() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        if (value.getCouponCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCouponCode());
        }
        // The cart addon list is stored as whatever string the converter returns for it, and a
        // null return binds NULL.
        final String _tmp_1 = cartConverter.cartAddonsToString(value.getShoppingCartItemAddons());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
        // discount is the other value bound without a null branch, so it too always receives a
        // number.
        stmt.bindDouble(14, value.getDiscount());
        // totalPrice is a nullable double, so a missing total stays NULL and does not become 0.0.
        if (value.getTotalPrice() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getTotalPrice());
        }
        // freeProductCount and freeProductAvailed are nullable integers, widened to long when
        // bound.
        if (value.getFreeProductCount() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getFreeProductCount());
        }
        if (value.getType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getType());
        }
        // isFreeProduct uses the same null, 1 or 0 encoding as isCouponApplied.
        final Integer _tmp_2;
        if (value.getFreeProduct() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getFreeProduct() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_2);
        }
        if (value.getFreeProductAvailed() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getFreeProductAvailed());
        }
        if (value.getFreeProductType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getFreeProductType());
        }
        if (value.getVariantName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getVariantName());
        }
        // categoryOid is stored as a string here, and updateQuantity may later rewrite it.
        if (value.getCategoryOid() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCategoryOid());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getStatus());
        }
        if (value.getTimeStamp() == null) {
          stmt.bindNull(24);
        } else {
          // timeStamp is bound as a long. findItemByKeys matches on it and getLatestTimeStamp
          // takes its maximum.
          stmt.bindLong(24, value.getTimeStamp());
        }
        // storeId is a nullable integer, and getStoreOid reads it back as an int.
        if (value.getStoreId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getStoreId());
        }
        if (value.getBrandName() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getBrandName());
        }
        // locale is one half of the per-cart key used by every read in this class, so a row stored
        // with a NULL locale is never found by any of them.
        if (value.getLocale() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getLocale());
        }
        // getProduct feeds the productModel column, the same column that updateProductModel
        // rewrites.
        if (value.getProduct() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getProduct());
        }
        // The address fields are stored one by one here, while updateDeliveryAddress later
        // rewrites them as a group.
        if (value.getUserAddress() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getUserAddress());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getLatitude());
        }
        if (value.getLongtitude() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getLongtitude());
        }
        if (value.getScheduletime() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getScheduletime());
        }
        if (value.getAddNote() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getAddNote());
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getCurrencyCode());
        }
        // addressCode is bound as a string at insert time.
        if (value.getAddressCode() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getAddressCode());
        }
        if (value.getDeliveryPickupStatus() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getDeliveryPickupStatus());
        }
        // totalPackageCost is a nullable double, unlike displayPrice and discount.
        if (value.getTotalPackageCost() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindDouble(37, value.getTotalPackageCost());
        }
        if (value.getSource() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getSource());
        }
        if (value.getStoreDeliveryPickup() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getStoreDeliveryPickup());
        }
        // userId is the other half of the per-cart key. As with locale, a NULL here hides the row
        // from every per-cart read.
        if (value.getUserId() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getUserId());
        }
        // The variants model is stored through the converter in the productVariant column.
        final String _tmp_3 = cartConverter.variantsToString(value.getProductVarientsModel());
        if (_tmp_3 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_3);
        }
        // The addon value goes through a different converter method than the cart addons at
        // position 13, and lands in the addon column.
        final String _tmp_4 = cartConverter.addOnsToString(value.getAddon());
        if (_tmp_4 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, _tmp_4);
        }
        // addonsIndentifiedID is stored as given. The addon-keyed deletes and updates match on it.
        if (value.getAddonsIndentifiedID() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getAddonsIndentifiedID());
        }
        if (value.getIsFrom() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getIsFrom());
        }
        // skuType is the last column, at position 45, matching the end of the INSERT's column
        // list.
        if (value.getSkuType() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getSkuType());
        }
      }
    };
    // Mirrors the insertion adapter column for column, and adds the id once more at the end for
    // the WHERE clause.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ShoppingCartItemModel>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT fails with an exception on a constraint conflict. A model whose id
        // matches no row changes nothing and yields a count of 0.
        return "UPDATE OR ABORT `shopping_Cart_Item` SET `id` = ?,`productId` = ?,`imgPath` = ?,`productSku` = ?,`shoppingCartItemOid` = ?,`productName` = ?,`productType` = ?,`languageDirection` = ?,`quantity` = ?,`displayPrice` = ?,`isCouponApplied` = ?,`couponCode` = ?,`shoppingCartItemAddons` = ?,`discount` = ?,`totalPrice` = ?,`freeProductCount` = ?,`type` = ?,`isFreeProduct` = ?,`freeProductAvailed` = ?,`freeProductType` = ?,`variantName` = ?,`categoryOid` = ?,`status` = ?,`timeStamp` = ?,`storeId` = ?,`brandName` = ?,`locale` = ?,`productModel` = ?,`userAddress` = ?,`latitude` = ?,`longtitude` = ?,`scheduletime` = ?,`addNote` = ?,`currencyCode` = ?,`addressCode` = ?,`deliveryPickupStatus` = ?,`totalPackageCost` = ?,`source` = ?,`storeDeliveryPickup` = ?,`userId` = ?,`productVariant` = ?,`addon` = ?,`addonsIndentifiedID` = ?,`isFrom` = ?,`skuType` = ? WHERE `id` = ?";
      }

      // Positions 1 to 45 repeat the insertion bind exactly, so a column that is added or moved
      // must change in both bind methods and both SQL strings together.
      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingCartItemModel value) {
        // SET id = ? writes back the same value the row is matched on, so the row keeps its id.
        stmt.bindLong(1, value.getId());
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getProductId());
        }
        if (value.getImgPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImgPath());
        }
        if (value.getProductSku() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductSku());
        }
        if (value.getShoppingCartItemOid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getShoppingCartItemOid());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProductName());
        }
        if (value.getProductType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProductType());
        }
        if (value.getLanguageDirection() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLanguageDirection());
        }
        if (value.getQuantity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getQuantity());
        }
        // displayPrice is again bound unconditionally, so an update always overwrites it with the
        // model's number.
        stmt.bindDouble(10, value.getDisplayPrice());
        // The coupon flag keeps the three-state encoding on update, so a null in the model clears
        // the stored flag.
        final Integer _tmp;
        if (value.getCouponApplied() == null) {
          _tmp = null;
        } else {
          _tmp = value.getCouponApplied() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        if (value.getCouponCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCouponCode());
        }
        // The addon list is converted anew on every update, so the stored string always reflects
        // the model's current list.
        final String _tmp_1 = cartConverter.cartAddonsToString(value.getShoppingCartItemAddons());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
        stmt.bindDouble(14, value.getDiscount());
        if (value.getTotalPrice() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getTotalPrice());
        }
        if (value.getFreeProductCount() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getFreeProductCount());
        }
        if (value.getType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getType());
        }
        // isFreeProduct is encoded as null, 1 or 0, the same as on insert.
        final Integer _tmp_2;
        if (value.getFreeProduct() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getFreeProduct() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_2);
        }
        if (value.getFreeProductAvailed() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getFreeProductAvailed());
        }
        if (value.getFreeProductType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getFreeProductType());
        }
        if (value.getVariantName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getVariantName());
        }
        if (value.getCategoryOid() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCategoryOid());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getStatus());
        }
        if (value.getTimeStamp() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getTimeStamp());
        }
        if (value.getStoreId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getStoreId());
        }
        if (value.getBrandName() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getBrandName());
        }
        if (value.getLocale() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getLocale());
        }
        // The model's product string overwrites productModel on every full update, including any
        // value updateProductModel wrote earlier.
        if (value.getProduct() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getProduct());
        }
        if (value.getUserAddress() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getUserAddress());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getLatitude());
        }
        if (value.getLongtitude() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getLongtitude());
        }
        if (value.getScheduletime() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getScheduletime());
        }
        if (value.getAddNote() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getAddNote());
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getCurrencyCode());
        }
        if (value.getAddressCode() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getAddressCode());
        }
        if (value.getDeliveryPickupStatus() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getDeliveryPickupStatus());
        }
        if (value.getTotalPackageCost() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindDouble(37, value.getTotalPackageCost());
        }
        if (value.getSource() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getSource());
        }
        if (value.getStoreDeliveryPickup() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getStoreDeliveryPickup());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getUserId());
        }
        // productVariant and addon are reconverted from the model at positions 41 and 42.
        final String _tmp_3 = cartConverter.variantsToString(value.getProductVarientsModel());
        if (_tmp_3 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_3);
        }
        final String _tmp_4 = cartConverter.addOnsToString(value.getAddon());
        if (_tmp_4 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, _tmp_4);
        }
        if (value.getAddonsIndentifiedID() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getAddonsIndentifiedID());
        }
        if (value.getIsFrom() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getIsFrom());
        }
        if (value.getSkuType() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getSkuType());
        }
        // Position 46 fills WHERE id = ?. For a model with id 7, the statement sets every column
        // from the model on the row whose id is 7, id itself staying 7.
        stmt.bindLong(46, value.getId());
      }
    };
    // Placeholders in order are quantity, categoryOid, isCouponApplied, couponCode, locale,
    // productId and userId, which updateQuantity binds at positions 1 to 7.
    this.updateQuantityCategoryCoupon = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE shopping_Cart_Item SET quantity =? ,categoryOid=?, isCouponApplied =? , couponCode =? WHERE  locale=? AND productId=? AND userId =?";
        return _query;
      }
    };
    // Placeholders are quantity, isCouponApplied and couponCode, then locale, addonsIndentifiedID
    // and userId for the WHERE clause.
    this.updateQuantityCouponByAddon = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE shopping_Cart_Item SET quantity =? , isCouponApplied =? , couponCode =? WHERE  locale=? AND addonsIndentifiedID=? AND userId =?";
        return _query;
      }
    };
    // Placeholders are locale and then productId, bound by deleteByProductId.
    this.deleteByLocaleAndProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shopping_Cart_Item WHERE locale = ? AND productId=?";
        return _query;
      }
    };
    // Takes no arguments, so deleteAll binds nothing before executing.
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shopping_Cart_Item";
        return _query;
      }
    };
    // Placeholders are addNote, locale and userId, bound by updateAddNote.
    this.updateAddNote = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE shopping_Cart_Item SET addNote =? WHERE   locale=? AND userId=?";
        return _query;
      }
    };
    // Placeholders are userAddress, latitude, longtitude, addressCode, locale and userId, bound by
    // updateDeliveryAddress.
    this.updateAddress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE shopping_Cart_Item SET userAddress =?, latitude =?, longtitude =?, addressCode =? WHERE locale=? AND userId=?";
        return _query;
      }
    };
    // Placeholders are userId and then locale. deleteDeliveryAddress binds them in that order even
    // though it receives locale first.
    this.clearUserAddress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE shopping_Cart_Item SET userAddress=null WHERE userId=? AND locale=?";
        return _query;
      }
    };
    // Placeholders are source, locale and userId.
    this.updateSource = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE shopping_Cart_Item SET source =? WHERE   locale=?  AND userId=?";
        return _query;
      }
    };
    // Placeholders are scheduletime, locale and userId, bound by updateScheduleTime.
    this.updateScheduleTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE shopping_Cart_Item SET scheduletime =? WHERE locale=? AND userId=?";
        return _query;
      }
    };
    // Placeholders are deliveryPickupStatus, locale and userId.
    this.updateDeliveryPickupStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE shopping_Cart_Item SET deliveryPickupStatus =? WHERE locale=? AND userId=?";
        return _query;
      }
    };
    // Placeholders are locale, productId and addonsIndentifiedID, bound by
    // deleteByProductAndAddonId.
    this.deleteByProductAndAddon = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shopping_Cart_Item WHERE locale = ? AND productId=? AND addonsIndentifiedID=?";
        return _query;
      }
    };
    // Placeholders are locale and addonsIndentifiedID, bound by deleteByLocaleAndAddonId.
    this.deleteByAddon = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shopping_Cart_Item WHERE locale = ? AND addonsIndentifiedID=?";
        return _query;
      }
    };
    // Placeholders are locale, productId, userId and productSku.
    this.deleteByProductUserSku = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shopping_Cart_Item WHERE locale = ? AND productId=? AND  userId=? AND productSku=?";
        return _query;
      }
    };
    // Placeholders are quantity, then locale, productId, userId, productSku and currencyCode for
    // the WHERE clause.
    this.updateQuantityByCurrency = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE shopping_Cart_Item SET quantity =? WHERE    locale = ? AND productId=? AND  userId=? AND productSku=? AND currencyCode=?";
        return _query;
      }
    };
    // Its one placeholder is addonsIndentifiedID, bound by deleteByAddonId.
    this.deleteByAddonId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shopping_Cart_Item WHERE addonsIndentifiedID=?";
        return _query;
      }
    };
    // Ten SET placeholders are followed by addonsIndentifiedID at 11. updateItemsByAddonId binds
    // in this order, not in its parameter order.
    this.updateCouponFreeProductByAddon = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE shopping_Cart_Item SET isCouponApplied =? , couponCode =? , isFreeProduct =?,freeProductType =?  , freeProductCount =? , freeProductAvailed =?, brandName=? ,status=?,shoppingCartItemOid=?,shoppingCartItemAddons=?  WHERE  addonsIndentifiedID=?";
        return _query;
      }
    };
    // Eleven SET placeholders, with productType at 8, are followed by productSku at 12.
    // updateItemsBySku binds in this order.
    this.updateCouponFreeProductBySku = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE shopping_Cart_Item SET isCouponApplied =? , couponCode =? , isFreeProduct =?,freeProductType =?  , freeProductCount =? , freeProductAvailed =?, brandName=? , productType=? ,status=?,shoppingCartItemOid=?,shoppingCartItemAddons=? WHERE  productSku=?";
        return _query;
      }
    };
    // Placeholders are productModel, locale, productId, userId and id, bound by
    // updateProductModel.
    this.updateProductModel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE shopping_Cart_Item SET productModel =?  WHERE locale=? AND productId=? AND userId =? AND id=?";
        return _query;
      }
    };
    // Placeholders are addon, locale, productId, userId and id.
    this.updateAddon = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE shopping_Cart_Item SET addon =?  WHERE locale=? AND productId=? AND userId =? AND id=?";
        return _query;
      }
    };
    // Placeholders are isCouponApplied, couponCode, locale and userId, bound by updateCoupon.
    this.updateCouponByUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE shopping_Cart_Item SET isCouponApplied =? , couponCode =?  WHERE  locale=? AND userId=?";
        return _query;
      }
    };
  }

  /**
   * Names no converter classes for the database to supply. The only converter this class uses is
   * the DataConverters instance it creates itself in cartConverter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts the model as one new row inside a transaction. The row id the insert produces is not
   * returned to the caller. A conflict under INSERT OR ABORT throws out of this method, and the
   * transaction is rolled back.
   */
  @Override
  public void insertItem(final ShoppingCartItemModel addToCartRequest) {
    // Rejects a call made from inside a suspending transaction before any work starts.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The adapter acquires its statement, calls bind with the model and executes the INSERT.
      insertionAdapter.insert(addToCartRequest);
      // Reached only if the insert did not throw. Without this call, endTransaction rolls the work
      // back.
      database.setTransactionSuccessful();
    } finally {
      // Ends the transaction on every path, committing after setTransactionSuccessful and rolling
      // back after an exception.
      database.endTransaction();
    }
  }

  /**
   * Overwrites the row whose id equals the model's id with every field of the model, null fields
   * included, so a partly filled model clears columns. Returns the number of rows changed, which
   * is 0 when no row has that id.
   */
  @Override
  public int updateItem(final ShoppingCartItemModel addToCartRequest) {
    // Collects the adapter's affected-row count. With a single model it ends equal to that one
    // count.
    int _total = 0;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle binds the model, runs the UPDATE and returns how many rows it changed.
      _total +=updateAdapter.handle(addToCartRequest);
      database.setTransactionSuccessful();
      // The count is returned from inside try, and the finally block still ends the transaction
      // before the caller receives it.
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * It runs the UPDATE that sets quantity, categoryOid,
   * isCouponApplied and couponCode on rows matching locale, productId and userId.
   */
  @Override
  public int updateQuantity(final int quantity, final String categoryOid, final Boolean coupon,
      final String couponCode, final String locale, final int productId, final String userId) {
    // The check runs before the statement is acquired, so a rejected call leaves the shared
    // statement untouched.
    database.assertNotSuspendingTransaction();
    // Takes the shared compiled statement, which the release in the finally block hands back for
    // the next caller.
    final SupportSQLiteStatement _stmt = updateQuantityCategoryCoupon.acquire();
    int _argIndex = 1;
    // quantity is a primitive int, so it can never bind NULL, and a quantity of 0 is written as 0.
    _stmt.bindLong(_argIndex, quantity);
    _argIndex = 2;
    if (categoryOid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, categoryOid);
    }
    _argIndex = 3;
    // coupon uses the three-state encoding: null binds NULL, true binds 1 and false binds 0.
    final Integer _tmp;
    if (coupon == null) {
      _tmp = null;
    } else {
      _tmp = coupon ? 1 : 0;
    }
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 4;
    if (couponCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, couponCode);
    }
    _argIndex = 5;
    // A null locale binds NULL, and since NULL = NULL is not true in SQL, such a call updates no
    // rows. The same holds for a null userId.
    if (locale == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locale);
    }
    _argIndex = 6;
    // productId is a primitive and always binds as a number.
    _stmt.bindLong(_argIndex, productId);
    _argIndex = 7;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // The transaction starts only after all seven arguments are bound, so binding never runs
    // inside it.
    database.beginTransaction();
    try {
      // Returns the number of rows the UPDATE touched, which is 0 when this cart holds no row of
      // the product.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      // Released after endTransaction, so the statement is free again even when the update threw.
      updateQuantityCategoryCoupon.release(_stmt);
    }
  }

  /**
   * Rewrites only productModel on the row with this id, and only if that row also has the given
   * locale, productId and userId. When any of them differs, the result is 0 and nothing changes. A
   * null productModel clears the column.
   */
  @Override
  public int updateProductModel(final String productModel, final String locale, final int productId,
      final String userId, final long id) {
    database.assertNotSuspendingTransaction();
    // Acquires the shared productModel statement, which is released in the finally block after the
    // transaction ends.
    final SupportSQLiteStatement _stmt = updateProductModel.acquire();
    int _argIndex = 1;
    if (productModel == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productModel);
    }
    _argIndex = 2;
    if (locale == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locale);
    }
    _argIndex = 3;
    // productId binds at 3, between locale and userId, following the SQL's placeholder order.
    _stmt.bindLong(_argIndex, productId);
    _argIndex = 4;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 5;
    // id binds last, as a long, matching the long id that the row mappers read.
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      updateProductModel.release(_stmt);
    }
  }

  /**
   * Returns userAddress from the first matching row. No row and a NULL address both give null, so
   * callers cannot tell them apart.
   */
  @Override
  public String getSavedAddress(String locale, String userId) {
    // Has no LIMIT and no ORDER BY, so every matching row is fetched and only the first is read.
    // If rows hold different addresses, which one wins is not fixed.
    final String _sql = "SELECT userAddress FROM shopping_Cart_Item WHERE locale=?  AND userId=?";
    // The pooled query is sized for two arguments and must be released after use, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The suspend check comes after binding but before the query runs.
    database.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
      // moveToFirst is false for an empty result, which leads to the null branch below.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object returns to its pool, and both happen even if
      // reading threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * SUM over no matching rows still yields one row holding NULL, so the fallback of 0 applies only
   * to an empty cursor; the NULL case is left to getInt.
   */
  @Override
  public int findQuantity(String locale, int productId, String userId) {
    // Adds up quantity over every row of one product in one cart, so two rows holding 2 and 3 give
    // 5. Rows whose quantity is NULL are left out of the SUM.
    final String _sql = "SELECT SUM(quantity) FROM shopping_Cart_Item WHERE locale=? AND productId=? AND userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 2;
    // productId binds as a long taken from the primitive int.
    _statement.bindLong(_argIndex, productId);
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    database.assertNotSuspendingTransaction();
    // Returns a cursor of one aggregate row, read at column 0 below.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Updates the coupon and free-product fields on every row with this addonsIndentifiedID,
   * whatever its locale or user. addon goes, after conversion, into shoppingCartItemAddons. addonId
   * is bound last, at 11, because it feeds the WHERE clause.
   */
  @Override
  public int updateItemsByAddonId(final Boolean coupon, final String couponCode,
      final Boolean freeProduct, final String freeProductType, final Integer freeProductCount,
      final Integer freeProductAvailed, final String addonId, final String brand, final String status,
      final Integer shoppingCartItemOid, final List<ShoppingCartCustomizedAddons> addon) {
    database.assertNotSuspendingTransaction();
    // Draws the shared statement for the addon-keyed update, which is released in the finally
    // block.
    final SupportSQLiteStatement _stmt = updateCouponFreeProductByAddon.acquire();
    int _argIndex = 1;
    // coupon binds NULL when null, 1 when true and 0 when false.
    final Integer _tmp;
    if (coupon == null) {
      _tmp = null;
    } else {
      _tmp = coupon ? 1 : 0;
    }
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (couponCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, couponCode);
    }
    _argIndex = 3;
    // freeProduct uses the same three-state encoding, at position 3.
    final Integer _tmp_1;
    if (freeProduct == null) {
      _tmp_1 = null;
    } else {
      _tmp_1 = freeProduct ? 1 : 0;
    }
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 4;
    if (freeProductType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, freeProductType);
    }
    _argIndex = 5;
    // The Integer count widens to a long when bound, and null stores NULL.
    if (freeProductCount == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, freeProductCount);
    }
    _argIndex = 6;
    if (freeProductAvailed == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, freeProductAvailed);
    }
    _argIndex = 7;
    // brand goes to brandName at position 7, although it comes after addonId in the parameter
    // list.
    if (brand == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, brand);
    }
    _argIndex = 8;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 9;
    // shoppingCartItemOid is nullable here, so null clears the stored value on every matched row.
    if (shoppingCartItemOid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, shoppingCartItemOid);
    }
    _argIndex = 10;
    // The converter's string for the addon list lands in shoppingCartItemAddons, and a null return
    // stores NULL.
    final String _tmp_2 = cartConverter.cartAddonsToString(addon);
    if (_tmp_2 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_2);
    }
    _argIndex = 11;
    // A null addonId binds NULL, and since NULL never equals NULL in SQL, the call then updates no
    // rows.
    if (addonId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, addonId);
    }
    database.beginTransaction();
    try {
      // The count covers all rows with this addonsIndentifiedID, and those may span several carts.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      updateCouponFreeProductByAddon.release(_stmt);
    }
  }

  /**
   * It sets isCouponApplied and couponCode on every row of this
   * locale and user. A null coupon stays null in the column; true is stored as 1 and false as 0.
   */
  @Override
  public int updateCoupon(final Boolean coupon, final String couponCode, final String locale,
			  final String userId) {
    database.assertNotSuspendingTransaction();
    // Takes the shared statement for the per-cart coupon update, released in the finally block.
    final SupportSQLiteStatement _stmt = updateCouponByUser.acquire();
    int _argIndex = 1;
    final Integer _tmp;
    if (coupon == null) {
      _tmp = null;
    } else {
      _tmp = coupon ? 1 : 0;
    }
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    // couponCode is written independently of the flag, so a null here clears the stored code
    // whatever coupon is.
    if (couponCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, couponCode);
    }
    _argIndex = 3;
    // locale and userId scope the update to one cart, and a null for either matches nothing.
    if (locale == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locale);
    }
    _argIndex = 4;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    database.beginTransaction();
    try {
      // Returns the number of cart rows changed, which equals the number of items in that cart.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      updateCouponByUser.release(_stmt);
    }
  }

  /**
   * It deletes the rows whose locale and addonsIndentifiedID both
   * match, and returns what executing that delete yields.
   */
  @Override
  public int deleteByLocaleAndAddonId(String locale, String addon) {
    database.assertNotSuspendingTransaction();
    // Uses the deleteByAddon statement, which has no userId condition, so rows of every user with
    // this locale and addonsIndentifiedID are removed.
    final SupportSQLiteStatement _stmt = deleteByAddon.acquire();
    int _argIndex = 1;
    if (locale == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locale);
    }
    _argIndex = 2;
    // addon is the addonsIndentifiedID value. A null binds NULL and deletes nothing.
    if (addon == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, addon);
    }
    database.beginTransaction();
    try {
      // Returns the count of deleted rows, 0 when none matched.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      deleteByAddon.release(_stmt);
    }
  }

  /**
   * Reads storeId from the first row of one cart as an int, and returns 0 when the cart has no
   * rows. With no ORDER BY, rows holding different storeId values give no fixed winner.
   */
  @Override
  public int getStoreOid(final String locale, final String userId) {
    final String _sql = "SELECT storeId FROM shopping_Cart_Item WHERE locale=? AND userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    database.assertNotSuspendingTransaction();
    // Runs the query with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Only the first row's storeId is read, and any further rows are ignored.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns deliveryPickupStatus from the first row of one cart. It gives null both when the cart
   * is empty and when the column is NULL.
   */
  @Override
  public String getDeliveryPickupStatus(String locale, String userId) {
    final String _sql = "SELECT deliveryPickupStatus FROM shopping_Cart_Item WHERE locale=? AND userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
      // An empty cursor makes moveToFirst return false and falls through to the null result.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empties the table for all locales and users in one transaction, and returns how many rows were
   * removed, which is 0 for a table that is already empty.
   */
  @Override
  public int deleteAll() {
    database.assertNotSuspendingTransaction();
    // There are no arguments to bind, so execution follows the acquire directly.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  /**
   * Returns addNote from the first row of the locale and user. It returns null both
   * when no row exists and when the note is NULL.
   */
  @Override
  public String getAddNote(String locale, String userId) {
    // With no LIMIT or ORDER BY, every row of the cart is fetched and only the first is read.
    // updateAddNote writes the same note to every row of the cart, so after it runs the row chosen
    // does not matter.
    final String _sql = "SELECT addNote FROM shopping_Cart_Item WHERE locale=? AND userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * count(*) always yields exactly one row, so an empty cart gives 0.
   */
  @Override
  public int getCartCount(final String locale, final String userId) {
    // count(*) counts rows whether or not their columns are NULL, so a cart of three items gives
    // 3.
    final String _sql = "SELECT count(*) from shopping_Cart_Item where locale=? AND userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // An aggregate without GROUP BY always yields its one row, so this branch is the one
        // taken.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Writes the note into addNote for every row of the locale and user.
   */
  @Override
  public int updateAddNote(String note, String locale, String userId) {
    database.assertNotSuspendingTransaction();
    // Takes the shared addNote statement, released in the finally block.
    final SupportSQLiteStatement _stmt = updateAddNote.acquire();
    int _argIndex = 1;
    // A null note clears addNote on every row of the cart.
    if (note == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, note);
    }
    _argIndex = 2;
    if (locale == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locale);
    }
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    database.beginTransaction();
    try {
      // Returns the number of cart rows written, which is 0 for an empty cart or for a null locale
      // or userId.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      updateAddNote.release(_stmt);
    }
  }

  /**
   * Clears userAddress on every row of one cart and returns nothing. latitude, longtitude and
   * addressCode keep their values, so getSavedAddress then yields null while the other address
   * columns stay set.
   */
  @Override
  public void deleteDeliveryAddress(String locale, String userId) {
    database.assertNotSuspendingTransaction();
    // clearUserAddress lists userId before locale in its WHERE clause.
    final SupportSQLiteStatement _stmt = clearUserAddress.acquire();
    int _argIndex = 1;
    // userId binds at 1 and locale at 2, the reverse of the parameter order, to match that WHERE
    // clause. Swapping them would compare each value with the wrong column.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (locale == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locale);
    }
    database.beginTransaction();
    try {
      // The affected-row count is discarded.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearUserAddress.release(_stmt);
    }
  }

  /**
   * Deletes the rows carrying this productId and addonsIndentifiedID in the locale, across users,
   * and returns how many were removed.
   */
  @Override
  public int deleteByProductAndAddonId(String locale, int productId, String addonId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByProductAndAddon.acquire();
    int _argIndex = 1;
    if (locale == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locale);
    }
    _argIndex = 2;
    // productId binds at 2, between locale and the addon id, following the SQL.
    _stmt.bindLong(_argIndex, productId);
    _argIndex = 3;
    if (addonId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // A null addonId matches nothing, so it deletes no rows.
      _stmt.bindString(_argIndex, addonId);
    }
    database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      deleteByProductAndAddon.release(_stmt);
    }
  }

  /**
   * Returns brandName from one row of the locale and user. limit 1 without ORDER BY leaves the
   * choice of row to SQLite.
   */
  @Override
  public String getCartStoreName(String locale, String userId) {
    // limit 1 fetches a single row, unlike the other single-value reads here, which fetch every
    // match and read the first.
    final String _sql = "SELECT brandName FROM shopping_Cart_Item WHERE locale=?  AND userId=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
      // A missing row and a NULL brandName both produce null.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes every row of this product in the locale for all users, and returns the count.
   * productOid is the value compared with the productId column.
   */
  @Override
  public int deleteByProductId(final String locale, final int productOid) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByLocaleAndProduct.acquire();
    int _argIndex = 1;
    if (locale == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locale);
    }
    _argIndex = 2;
    // productOid is a primitive, so the comparison is always numeric.
    _stmt.bindLong(_argIndex, productOid);
    database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      deleteByLocaleAndProduct.release(_stmt);
    }
  }

  /**
   * Writes source on all rows of the locale and user.
   */
  @Override
  public int updateSource(String source, String locale, String userId) {
    database.assertNotSuspendingTransaction();
    // Shares its compiled statement with setSource, so the two run the same UPDATE.
    final SupportSQLiteStatement _stmt = updateSource.acquire();
    int _argIndex = 1;
    // A null source clears the column on every row of the cart.
    if (source == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, source);
    }
    _argIndex = 2;
    if (locale == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locale);
    }
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    database.beginTransaction();
    try {
      // Returns the count of cart rows written.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      updateSource.release(_stmt);
    }
  }
  /**
   * Writes source on all rows of the locale and user.
   */
  @Override
  public int setSource(String source, String locale, String userId) {
    database.assertNotSuspendingTransaction();
    // Uses the same statement and the same binding as updateSource, so both give identical results
    // for the same arguments.
    final SupportSQLiteStatement _stmt = updateSource.acquire();
    int _argIndex = 1;
    if (source == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, source);
    }
    _argIndex = 2;
    if (locale == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locale);
    }
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    database.beginTransaction();
    try {
      // Returns the count of cart rows written, 0 for an empty cart.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      updateSource.release(_stmt);
    }
  }

  /**
   * scheduleTime is stored in scheduletime for every row of the locale and user.
   */
  @Override
  public int updateScheduleTime(final String scheduleTime, final String locale,
				  final String userId) {
    database.assertNotSuspendingTransaction();
    // Takes the shared scheduletime statement, released in the finally block.
    final SupportSQLiteStatement _stmt = updateScheduleTime.acquire();
    int _argIndex = 1;
    // The value is stored as a string exactly as passed. A null clears scheduletime for the whole
    // cart.
    if (scheduleTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, scheduleTime);
    }
    _argIndex = 2;
    if (locale == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locale);
    }
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    database.beginTransaction();
    try {
      // Returns the number of cart rows that received the new time.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      updateScheduleTime.release(_stmt);
    }
  }

  /**
   * Updates the address columns on all rows of the locale and user. The statement's order is
   * userAddress, latitude, longtitude, addressCode, locale, userId, so locale is bound fifth.
   */
  @Override
  public int updateDeliveryAddress(String userAddress, String locale, String latitude, String longtitude,
			    int addressCode, String userId) {
    database.assertNotSuspendingTransaction();
    // Takes the shared address statement, released in the finally block.
    final SupportSQLiteStatement _stmt = updateAddress.acquire();
    int _argIndex = 1;
    // Any of the address strings may be null, which clears that column on every row of the cart.
    if (userAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userAddress);
    }
    _argIndex = 2;
    if (latitude == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, latitude);
    }
    _argIndex = 3;
    if (longtitude == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, longtitude);
    }
    _argIndex = 4;
    // addressCode is bound as an int, though every read in this class fetches that column with
    // getString.
    _stmt.bindLong(_argIndex, addressCode);
    // locale binds at 5, although it is the second parameter.
    _argIndex = 5;
    if (locale == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locale);
    }
    _argIndex = 6;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    database.beginTransaction();
    try {
      // Returns the number of cart rows whose address columns were rewritten.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      updateAddress.release(_stmt);
    }
  }

  /**
   * Returns the first row of one cart as a full model, or null when the cart is empty. Every
   * matching row is fetched but only the first is mapped, and with no ORDER BY which row that is
   * is not fixed.
   */
  @Override
  public ShoppingCartItemModel getSelectedCartItem(final String locale, final String userId) {
    final String _sql = "SELECT * FROM shopping_Cart_Item WHERE locale=? AND userId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    database.assertNotSuspendingTransaction();
    // The cursor carries all columns of every matching row.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if a name is missing from the result, so a schema without any of these columns
      // fails here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imgPath");
      final int _cursorIndexOfProductSku = CursorUtil.getColumnIndexOrThrow(_cursor, "productSku");
      final int _cursorIndexOfShoppingCartItemOid = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingCartItemOid");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfLanguageDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "languageDirection");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfDisplayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "displayPrice");
      final int _cursorIndexOfIsCouponApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "isCouponApplied");
      final int _cursorIndexOfCouponCode = CursorUtil.getColumnIndexOrThrow(_cursor, "couponCode");
      final int _cursorIndexOfShoppingCartItemAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingCartItemAddons");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
      final int _cursorIndexOfFreeProductCount = CursorUtil.getColumnIndexOrThrow(_cursor, "freeProductCount");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // The isFreeProduct column feeds setFreeProduct.
      final int _cursorIndexOfFreeProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeProduct");
      final int _cursorIndexOfFreeProductAvailed = CursorUtil.getColumnIndexOrThrow(_cursor, "freeProductAvailed");
      final int _cursorIndexOfFreeProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "freeProductType");
      final int _cursorIndexOfVariantName = CursorUtil.getColumnIndexOrThrow(_cursor, "variantName");
      final int _cursorIndexOfCategoryOid = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryOid");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      // The productModel column feeds setProduct, the counterpart of getProduct in the bind
      // methods.
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "productModel");
      final int _cursorIndexOfUserAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "userAddress");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongtitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longtitude");
      final int _cursorIndexOfScheduletime = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduletime");
      final int _cursorIndexOfAddNote = CursorUtil.getColumnIndexOrThrow(_cursor, "addNote");
      final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
      final int _cursorIndexOfAddressCode = CursorUtil.getColumnIndexOrThrow(_cursor, "addressCode");
      final int _cursorIndexOfDeliveryPickupStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryPickupStatus");
      final int _cursorIndexOfTotalPackageCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPackageCost");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfStoreDeliveryPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "storeDeliveryPickup");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      // The productVariant column feeds setProductVarientsModel after conversion.
      final int _cursorIndexOfProductVarientsModel = CursorUtil.getColumnIndexOrThrow(_cursor, "productVariant");
      final int _cursorIndexOfAddon = CursorUtil.getColumnIndexOrThrow(_cursor, "addon");
      final int _cursorIndexOfAddonsIndentifiedID = CursorUtil.getColumnIndexOrThrow(_cursor, "addonsIndentifiedID");
      final int _cursorIndexOfIsFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "isFrom");
      final int _cursorIndexOfSkuType = CursorUtil.getColumnIndexOrThrow(_cursor, "skuType");
      final ShoppingCartItemModel _result;
      // moveToFirst returns false when there is no row, and the model stays null.
      if(_cursor.moveToFirst()) {
        _result = new ShoppingCartItemModel();
        // id is read as a long with no null check.
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        final Integer _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          // A nullable integer column is read into an Integer only when it is not NULL, so a
          // stored NULL comes back as null and not 0.
          _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
        }
        _result.setProductId(_tmpProductId);
        final String _tmpImgPath;
        if (_cursor.isNull(_cursorIndexOfImgPath)) {
          _tmpImgPath = null;
        } else {
          _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
        }
        _result.setImgPath(_tmpImgPath);
        final String _tmpProductSku;
        if (_cursor.isNull(_cursorIndexOfProductSku)) {
          _tmpProductSku = null;
        } else {
          _tmpProductSku = _cursor.getString(_cursorIndexOfProductSku);
        }
        _result.setProductSku(_tmpProductSku);
        final Integer _tmpShoppingCartItemOid;
        if (_cursor.isNull(_cursorIndexOfShoppingCartItemOid)) {
          _tmpShoppingCartItemOid = null;
        } else {
          _tmpShoppingCartItemOid = _cursor.getInt(_cursorIndexOfShoppingCartItemOid);
        }
        _result.setShoppingCartItemOid(_tmpShoppingCartItemOid);
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        _result.setProductName(_tmpProductName);
        final String _tmpProductType;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmpProductType = null;
        } else {
          _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        }
        _result.setProductType(_tmpProductType);
        final String _tmpLanguageDirection;
        if (_cursor.isNull(_cursorIndexOfLanguageDirection)) {
          _tmpLanguageDirection = null;
        } else {
          _tmpLanguageDirection = _cursor.getString(_cursorIndexOfLanguageDirection);
        }
        _result.setLanguageDirection(_tmpLanguageDirection);
        final Integer _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        }
        _result.setQuantity(_tmpQuantity);
        final double _tmpDisplayPrice;
        // displayPrice and discount are read directly as doubles with no null check, the same way
        // they are bound.
        _tmpDisplayPrice = _cursor.getDouble(_cursorIndexOfDisplayPrice);
        _result.setDisplayPrice(_tmpDisplayPrice);
        final Boolean _tmpIsCouponApplied;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsCouponApplied)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsCouponApplied);
        }
        if (_tmp == null) {
          _tmpIsCouponApplied = null;
        } else {
          // Any non-zero stored value reads as true: 1 gives true, 0 gives false, and NULL gives
          // null.
          _tmpIsCouponApplied = _tmp != 0;
        }
        _result.setCouponApplied(_tmpIsCouponApplied);
        final String _tmpCouponCode;
        if (_cursor.isNull(_cursorIndexOfCouponCode)) {
          _tmpCouponCode = null;
        } else {
          _tmpCouponCode = _cursor.getString(_cursorIndexOfCouponCode);
        }
        _result.setCouponCode(_tmpCouponCode);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfShoppingCartItemAddons)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfShoppingCartItemAddons);
        }
        // The stored string, or null when the column is NULL, goes to the converter, and its
        // result becomes the cart addon list.
        _result.setShoppingCartItemAddons(cartConverter.stringToCartAddons(_tmp_1));
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _result.setDiscount(_tmpDiscount);
        final Double _tmpTotalPrice;
        if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
          _tmpTotalPrice = null;
        } else {
          // totalPrice comes back as a Double, so a NULL stays null rather than 0.0.
          _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
        }
        _result.setTotalPrice(_tmpTotalPrice);
        final Integer _tmpFreeProductCount;
        if (_cursor.isNull(_cursorIndexOfFreeProductCount)) {
          _tmpFreeProductCount = null;
        } else {
          _tmpFreeProductCount = _cursor.getInt(_cursorIndexOfFreeProductCount);
        }
        _result.setFreeProductCount(_tmpFreeProductCount);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final Boolean _tmpFreeProduct;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFreeProduct)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfFreeProduct);
        }
        if (_tmp_2 == null) {
          _tmpFreeProduct = null;
        } else {
          _tmpFreeProduct = _tmp_2 != 0;
        }
        _result.setFreeProduct(_tmpFreeProduct);
        final Integer _tmpFreeProductAvailed;
        if (_cursor.isNull(_cursorIndexOfFreeProductAvailed)) {
          _tmpFreeProductAvailed = null;
        } else {
          _tmpFreeProductAvailed = _cursor.getInt(_cursorIndexOfFreeProductAvailed);
        }
        _result.setFreeProductAvailed(_tmpFreeProductAvailed);
        final String _tmpFreeProductType;
        if (_cursor.isNull(_cursorIndexOfFreeProductType)) {
          _tmpFreeProductType = null;
        } else {
          _tmpFreeProductType = _cursor.getString(_cursorIndexOfFreeProductType);
        }
        _result.setFreeProductType(_tmpFreeProductType);
        final String _tmpVariantName;
        if (_cursor.isNull(_cursorIndexOfVariantName)) {
          _tmpVariantName = null;
        } else {
          _tmpVariantName = _cursor.getString(_cursorIndexOfVariantName);
        }
        _result.setVariantName(_tmpVariantName);
        final String _tmpCategoryOid;
        if (_cursor.isNull(_cursorIndexOfCategoryOid)) {
          _tmpCategoryOid = null;
        } else {
          _tmpCategoryOid = _cursor.getString(_cursorIndexOfCategoryOid);
        }
        _result.setCategoryOid(_tmpCategoryOid);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final Long _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          // timeStamp comes back as a Long, the type the bind methods store.
          _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        }
        _result.setTimeStamp(_tmpTimeStamp);
        final Integer _tmpStoreId;
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmpStoreId = null;
        } else {
          _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
        }
        _result.setStoreId(_tmpStoreId);
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        _result.setBrandName(_tmpBrandName);
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        _result.setLocale(_tmpLocale);
        final String _tmpProduct;
        if (_cursor.isNull(_cursorIndexOfProduct)) {
          _tmpProduct = null;
        } else {
          _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        }
        _result.setProduct(_tmpProduct);
        final String _tmpUserAddress;
        if (_cursor.isNull(_cursorIndexOfUserAddress)) {
          _tmpUserAddress = null;
        } else {
          _tmpUserAddress = _cursor.getString(_cursorIndexOfUserAddress);
        }
        _result.setUserAddress(_tmpUserAddress);
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        _result.setLatitude(_tmpLatitude);
        final String _tmpLongtitude;
        if (_cursor.isNull(_cursorIndexOfLongtitude)) {
          _tmpLongtitude = null;
        } else {
          _tmpLongtitude = _cursor.getString(_cursorIndexOfLongtitude);
        }
        _result.setLongtitude(_tmpLongtitude);
        final String _tmpScheduletime;
        if (_cursor.isNull(_cursorIndexOfScheduletime)) {
          _tmpScheduletime = null;
        } else {
          _tmpScheduletime = _cursor.getString(_cursorIndexOfScheduletime);
        }
        _result.setScheduletime(_tmpScheduletime);
        final String _tmpAddNote;
        if (_cursor.isNull(_cursorIndexOfAddNote)) {
          _tmpAddNote = null;
        } else {
          _tmpAddNote = _cursor.getString(_cursorIndexOfAddNote);
        }
        _result.setAddNote(_tmpAddNote);
        final String _tmpCurrencyCode;
        if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
          _tmpCurrencyCode = null;
        } else {
          _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
        }
        _result.setCurrencyCode(_tmpCurrencyCode);
        final String _tmpAddressCode;
        if (_cursor.isNull(_cursorIndexOfAddressCode)) {
          _tmpAddressCode = null;
        } else {
          // addressCode is read as a string.
          _tmpAddressCode = _cursor.getString(_cursorIndexOfAddressCode);
        }
        _result.setAddressCode(_tmpAddressCode);
        final String _tmpDeliveryPickupStatus;
        if (_cursor.isNull(_cursorIndexOfDeliveryPickupStatus)) {
          _tmpDeliveryPickupStatus = null;
        } else {
          _tmpDeliveryPickupStatus = _cursor.getString(_cursorIndexOfDeliveryPickupStatus);
        }
        _result.setDeliveryPickupStatus(_tmpDeliveryPickupStatus);
        final Double _tmpTotalPackageCost;
        if (_cursor.isNull(_cursorIndexOfTotalPackageCost)) {
          _tmpTotalPackageCost = null;
        } else {
          _tmpTotalPackageCost = _cursor.getDouble(_cursorIndexOfTotalPackageCost);
        }
        _result.setTotalPackageCost(_tmpTotalPackageCost);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _result.setSource(_tmpSource);
        final String _tmpStoreDeliveryPickup;
        if (_cursor.isNull(_cursorIndexOfStoreDeliveryPickup)) {
          _tmpStoreDeliveryPickup = null;
        } else {
          _tmpStoreDeliveryPickup = _cursor.getString(_cursorIndexOfStoreDeliveryPickup);
        }
        _result.setStoreDeliveryPickup(_tmpStoreDeliveryPickup);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfProductVarientsModel)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfProductVarientsModel);
        }
        _result.setProductVarientsModel(cartConverter.stringToVariants(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAddon)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAddon);
        }
        // The addon column goes back through stringToAddOns, the counterpart of the addOnsToString
        // call used when binding.
        _result.setAddon(cartConverter.stringToAddOns(_tmp_4));
        final String _tmpAddonsIndentifiedID;
        if (_cursor.isNull(_cursorIndexOfAddonsIndentifiedID)) {
          _tmpAddonsIndentifiedID = null;
        } else {
          _tmpAddonsIndentifiedID = _cursor.getString(_cursorIndexOfAddonsIndentifiedID);
        }
        _result.setAddonsIndentifiedID(_tmpAddonsIndentifiedID);
        final String _tmpIsFrom;
        if (_cursor.isNull(_cursorIndexOfIsFrom)) {
          _tmpIsFrom = null;
        } else {
          _tmpIsFrom = _cursor.getString(_cursorIndexOfIsFrom);
        }
        _result.setIsFrom(_tmpIsFrom);
        final String _tmpSkuType;
        if (_cursor.isNull(_cursorIndexOfSkuType)) {
          _tmpSkuType = null;
        } else {
          _tmpSkuType = _cursor.getString(_cursorIndexOfSkuType);
        }
        _result.setSkuType(_tmpSkuType);
      } else {
        // No row was found, so the method returns null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool whether mapping succeeded or
      // threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by locale, userId, timeStamp and productId.
   */
  @Override
  public ShoppingCartItemModel findItemByKeys(String locale, String userId, Long timeStamp,
			int productId) {
    // All four conditions must hold. If several rows share all four values, only the first is
    // returned.
    final String _sql = "SELECT * FROM shopping_Cart_Item WHERE locale=? AND userId=? AND timeStamp=? AND productId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    // A null timeStamp binds NULL and matches no row, which gives a null result.
    if (timeStamp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, timeStamp);
    }
    _argIndex = 4;
    // productId binds last, at 4, as in the SQL.
    _statement.bindLong(_argIndex, productId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are resolved by name before reading, as in getSelectedCartItem.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imgPath");
      final int _cursorIndexOfProductSku = CursorUtil.getColumnIndexOrThrow(_cursor, "productSku");
      final int _cursorIndexOfShoppingCartItemOid = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingCartItemOid");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfLanguageDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "languageDirection");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfDisplayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "displayPrice");
      final int _cursorIndexOfIsCouponApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "isCouponApplied");
      final int _cursorIndexOfCouponCode = CursorUtil.getColumnIndexOrThrow(_cursor, "couponCode");
      final int _cursorIndexOfShoppingCartItemAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingCartItemAddons");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
      final int _cursorIndexOfFreeProductCount = CursorUtil.getColumnIndexOrThrow(_cursor, "freeProductCount");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFreeProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeProduct");
      final int _cursorIndexOfFreeProductAvailed = CursorUtil.getColumnIndexOrThrow(_cursor, "freeProductAvailed");
      final int _cursorIndexOfFreeProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "freeProductType");
      final int _cursorIndexOfVariantName = CursorUtil.getColumnIndexOrThrow(_cursor, "variantName");
      final int _cursorIndexOfCategoryOid = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryOid");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "productModel");
      final int _cursorIndexOfUserAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "userAddress");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongtitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longtitude");
      final int _cursorIndexOfScheduletime = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduletime");
      final int _cursorIndexOfAddNote = CursorUtil.getColumnIndexOrThrow(_cursor, "addNote");
      final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
      final int _cursorIndexOfAddressCode = CursorUtil.getColumnIndexOrThrow(_cursor, "addressCode");
      final int _cursorIndexOfDeliveryPickupStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryPickupStatus");
      final int _cursorIndexOfTotalPackageCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPackageCost");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfStoreDeliveryPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "storeDeliveryPickup");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfProductVarientsModel = CursorUtil.getColumnIndexOrThrow(_cursor, "productVariant");
      final int _cursorIndexOfAddon = CursorUtil.getColumnIndexOrThrow(_cursor, "addon");
      final int _cursorIndexOfAddonsIndentifiedID = CursorUtil.getColumnIndexOrThrow(_cursor, "addonsIndentifiedID");
      final int _cursorIndexOfIsFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "isFrom");
      final int _cursorIndexOfSkuType = CursorUtil.getColumnIndexOrThrow(_cursor, "skuType");
      final ShoppingCartItemModel _result;
      if(_cursor.moveToFirst()) {
        _result = new ShoppingCartItemModel();
        // Each column is copied with the same null handling as in getSelectedCartItem: NULL
        // becomes null for object fields, while id, displayPrice and discount are read as
        // primitives.
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        final Integer _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
        }
        _result.setProductId(_tmpProductId);
        final String _tmpImgPath;
        if (_cursor.isNull(_cursorIndexOfImgPath)) {
          _tmpImgPath = null;
        } else {
          _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
        }
        _result.setImgPath(_tmpImgPath);
        final String _tmpProductSku;
        if (_cursor.isNull(_cursorIndexOfProductSku)) {
          _tmpProductSku = null;
        } else {
          _tmpProductSku = _cursor.getString(_cursorIndexOfProductSku);
        }
        _result.setProductSku(_tmpProductSku);
        final Integer _tmpShoppingCartItemOid;
        if (_cursor.isNull(_cursorIndexOfShoppingCartItemOid)) {
          _tmpShoppingCartItemOid = null;
        } else {
          _tmpShoppingCartItemOid = _cursor.getInt(_cursorIndexOfShoppingCartItemOid);
        }
        _result.setShoppingCartItemOid(_tmpShoppingCartItemOid);
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        _result.setProductName(_tmpProductName);
        final String _tmpProductType;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmpProductType = null;
        } else {
          _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        }
        _result.setProductType(_tmpProductType);
        final String _tmpLanguageDirection;
        if (_cursor.isNull(_cursorIndexOfLanguageDirection)) {
          _tmpLanguageDirection = null;
        } else {
          _tmpLanguageDirection = _cursor.getString(_cursorIndexOfLanguageDirection);
        }
        _result.setLanguageDirection(_tmpLanguageDirection);
        final Integer _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        }
        _result.setQuantity(_tmpQuantity);
        final double _tmpDisplayPrice;
        _tmpDisplayPrice = _cursor.getDouble(_cursorIndexOfDisplayPrice);
        _result.setDisplayPrice(_tmpDisplayPrice);
        final Boolean _tmpIsCouponApplied;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsCouponApplied)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsCouponApplied);
        }
        if (_tmp == null) {
          _tmpIsCouponApplied = null;
        } else {
          // A non-zero value reads as true, zero as false and NULL as null.
          _tmpIsCouponApplied = _tmp != 0;
        }
        _result.setCouponApplied(_tmpIsCouponApplied);
        final String _tmpCouponCode;
        if (_cursor.isNull(_cursorIndexOfCouponCode)) {
          _tmpCouponCode = null;
        } else {
          _tmpCouponCode = _cursor.getString(_cursorIndexOfCouponCode);
        }
        _result.setCouponCode(_tmpCouponCode);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfShoppingCartItemAddons)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfShoppingCartItemAddons);
        }
        // The converter receives null when shoppingCartItemAddons is NULL.
        _result.setShoppingCartItemAddons(cartConverter.stringToCartAddons(_tmp_1));
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _result.setDiscount(_tmpDiscount);
        final Double _tmpTotalPrice;
        if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
          _tmpTotalPrice = null;
        } else {
          _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
        }
        _result.setTotalPrice(_tmpTotalPrice);
        final Integer _tmpFreeProductCount;
        if (_cursor.isNull(_cursorIndexOfFreeProductCount)) {
          _tmpFreeProductCount = null;
        } else {
          _tmpFreeProductCount = _cursor.getInt(_cursorIndexOfFreeProductCount);
        }
        _result.setFreeProductCount(_tmpFreeProductCount);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final Boolean _tmpFreeProduct;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFreeProduct)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfFreeProduct);
        }
        if (_tmp_2 == null) {
          _tmpFreeProduct = null;
        } else {
          _tmpFreeProduct = _tmp_2 != 0;
        }
        _result.setFreeProduct(_tmpFreeProduct);
        final Integer _tmpFreeProductAvailed;
        if (_cursor.isNull(_cursorIndexOfFreeProductAvailed)) {
          _tmpFreeProductAvailed = null;
        } else {
          _tmpFreeProductAvailed = _cursor.getInt(_cursorIndexOfFreeProductAvailed);
        }
        _result.setFreeProductAvailed(_tmpFreeProductAvailed);
        final String _tmpFreeProductType;
        if (_cursor.isNull(_cursorIndexOfFreeProductType)) {
          _tmpFreeProductType = null;
        } else {
          _tmpFreeProductType = _cursor.getString(_cursorIndexOfFreeProductType);
        }
        _result.setFreeProductType(_tmpFreeProductType);
        final String _tmpVariantName;
        if (_cursor.isNull(_cursorIndexOfVariantName)) {
          _tmpVariantName = null;
        } else {
          _tmpVariantName = _cursor.getString(_cursorIndexOfVariantName);
        }
        _result.setVariantName(_tmpVariantName);
        final String _tmpCategoryOid;
        if (_cursor.isNull(_cursorIndexOfCategoryOid)) {
          _tmpCategoryOid = null;
        } else {
          _tmpCategoryOid = _cursor.getString(_cursorIndexOfCategoryOid);
        }
        _result.setCategoryOid(_tmpCategoryOid);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final Long _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        }
        _result.setTimeStamp(_tmpTimeStamp);
        final Integer _tmpStoreId;
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmpStoreId = null;
        } else {
          _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
        }
        _result.setStoreId(_tmpStoreId);
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        _result.setBrandName(_tmpBrandName);
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        _result.setLocale(_tmpLocale);
        final String _tmpProduct;
        if (_cursor.isNull(_cursorIndexOfProduct)) {
          _tmpProduct = null;
        } else {
          // productModel becomes the model's product string.
          _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        }
        _result.setProduct(_tmpProduct);
        final String _tmpUserAddress;
        if (_cursor.isNull(_cursorIndexOfUserAddress)) {
          _tmpUserAddress = null;
        } else {
          _tmpUserAddress = _cursor.getString(_cursorIndexOfUserAddress);
        }
        _result.setUserAddress(_tmpUserAddress);
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        _result.setLatitude(_tmpLatitude);
        final String _tmpLongtitude;
        if (_cursor.isNull(_cursorIndexOfLongtitude)) {
          _tmpLongtitude = null;
        } else {
          _tmpLongtitude = _cursor.getString(_cursorIndexOfLongtitude);
        }
        _result.setLongtitude(_tmpLongtitude);
        final String _tmpScheduletime;
        if (_cursor.isNull(_cursorIndexOfScheduletime)) {
          _tmpScheduletime = null;
        } else {
          _tmpScheduletime = _cursor.getString(_cursorIndexOfScheduletime);
        }
        _result.setScheduletime(_tmpScheduletime);
        final String _tmpAddNote;
        if (_cursor.isNull(_cursorIndexOfAddNote)) {
          _tmpAddNote = null;
        } else {
          _tmpAddNote = _cursor.getString(_cursorIndexOfAddNote);
        }
        _result.setAddNote(_tmpAddNote);
        final String _tmpCurrencyCode;
        if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
          _tmpCurrencyCode = null;
        } else {
          _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
        }
        _result.setCurrencyCode(_tmpCurrencyCode);
        final String _tmpAddressCode;
        if (_cursor.isNull(_cursorIndexOfAddressCode)) {
          _tmpAddressCode = null;
        } else {
          _tmpAddressCode = _cursor.getString(_cursorIndexOfAddressCode);
        }
        _result.setAddressCode(_tmpAddressCode);
        final String _tmpDeliveryPickupStatus;
        if (_cursor.isNull(_cursorIndexOfDeliveryPickupStatus)) {
          _tmpDeliveryPickupStatus = null;
        } else {
          _tmpDeliveryPickupStatus = _cursor.getString(_cursorIndexOfDeliveryPickupStatus);
        }
        _result.setDeliveryPickupStatus(_tmpDeliveryPickupStatus);
        final Double _tmpTotalPackageCost;
        if (_cursor.isNull(_cursorIndexOfTotalPackageCost)) {
          _tmpTotalPackageCost = null;
        } else {
          _tmpTotalPackageCost = _cursor.getDouble(_cursorIndexOfTotalPackageCost);
        }
        _result.setTotalPackageCost(_tmpTotalPackageCost);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _result.setSource(_tmpSource);
        final String _tmpStoreDeliveryPickup;
        if (_cursor.isNull(_cursorIndexOfStoreDeliveryPickup)) {
          _tmpStoreDeliveryPickup = null;
        } else {
          _tmpStoreDeliveryPickup = _cursor.getString(_cursorIndexOfStoreDeliveryPickup);
        }
        _result.setStoreDeliveryPickup(_tmpStoreDeliveryPickup);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfProductVarientsModel)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfProductVarientsModel);
        }
        _result.setProductVarientsModel(cartConverter.stringToVariants(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAddon)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAddon);
        }
        // The addon string goes back through the converter into the model's addon field.
        _result.setAddon(cartConverter.stringToAddOns(_tmp_4));
        final String _tmpAddonsIndentifiedID;
        if (_cursor.isNull(_cursorIndexOfAddonsIndentifiedID)) {
          _tmpAddonsIndentifiedID = null;
        } else {
          _tmpAddonsIndentifiedID = _cursor.getString(_cursorIndexOfAddonsIndentifiedID);
        }
        _result.setAddonsIndentifiedID(_tmpAddonsIndentifiedID);
        final String _tmpIsFrom;
        if (_cursor.isNull(_cursorIndexOfIsFrom)) {
          _tmpIsFrom = null;
        } else {
          _tmpIsFrom = _cursor.getString(_cursorIndexOfIsFrom);
        }
        _result.setIsFrom(_tmpIsFrom);
        final String _tmpSkuType;
        if (_cursor.isNull(_cursorIndexOfSkuType)) {
          _tmpSkuType = null;
        } else {
          _tmpSkuType = _cursor.getString(_cursorIndexOfSkuType);
        }
        _result.setSkuType(_tmpSkuType);
      } else {
        // Returns null when no row matches all four keys.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row of one cart as a model, in cursor order, which with no ORDER BY is not
   * fixed. An empty cart gives an empty list, never null.
   */
  @Override
  public List<ShoppingCartItemModel> getItemsByCart(String locale, String userId) {
    final String _sql = "SELECT * FROM shopping_Cart_Item WHERE locale=? AND userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    database.assertNotSuspendingTransaction();
    // The cursor holds every row of the cart, and each is mapped in the loop below.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are resolved once and reused for every row in the loop.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imgPath");
      final int _cursorIndexOfProductSku = CursorUtil.getColumnIndexOrThrow(_cursor, "productSku");
      final int _cursorIndexOfShoppingCartItemOid = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingCartItemOid");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfLanguageDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "languageDirection");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfDisplayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "displayPrice");
      final int _cursorIndexOfIsCouponApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "isCouponApplied");
      final int _cursorIndexOfCouponCode = CursorUtil.getColumnIndexOrThrow(_cursor, "couponCode");
      final int _cursorIndexOfShoppingCartItemAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingCartItemAddons");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
      final int _cursorIndexOfFreeProductCount = CursorUtil.getColumnIndexOrThrow(_cursor, "freeProductCount");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFreeProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeProduct");
      final int _cursorIndexOfFreeProductAvailed = CursorUtil.getColumnIndexOrThrow(_cursor, "freeProductAvailed");
      final int _cursorIndexOfFreeProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "freeProductType");
      final int _cursorIndexOfVariantName = CursorUtil.getColumnIndexOrThrow(_cursor, "variantName");
      final int _cursorIndexOfCategoryOid = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryOid");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "productModel");
      final int _cursorIndexOfUserAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "userAddress");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongtitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longtitude");
      final int _cursorIndexOfScheduletime = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduletime");
      final int _cursorIndexOfAddNote = CursorUtil.getColumnIndexOrThrow(_cursor, "addNote");
      final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
      final int _cursorIndexOfAddressCode = CursorUtil.getColumnIndexOrThrow(_cursor, "addressCode");
      final int _cursorIndexOfDeliveryPickupStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryPickupStatus");
      final int _cursorIndexOfTotalPackageCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPackageCost");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfStoreDeliveryPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "storeDeliveryPickup");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfProductVarientsModel = CursorUtil.getColumnIndexOrThrow(_cursor, "productVariant");
      final int _cursorIndexOfAddon = CursorUtil.getColumnIndexOrThrow(_cursor, "addon");
      final int _cursorIndexOfAddonsIndentifiedID = CursorUtil.getColumnIndexOrThrow(_cursor, "addonsIndentifiedID");
      final int _cursorIndexOfIsFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "isFrom");
      final int _cursorIndexOfSkuType = CursorUtil.getColumnIndexOrThrow(_cursor, "skuType");
      // The list is sized to the row count up front, so three rows give a list with capacity 3.
      final List<ShoppingCartItemModel> _result = new ArrayList<ShoppingCartItemModel>(_cursor.getCount());
      // moveToNext from the start position visits each row once and stops after the last one.
      while(_cursor.moveToNext()) {
        final ShoppingCartItemModel _item;
        // A fresh model is created per row, so the list entries are independent objects.
        _item = new ShoppingCartItemModel();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        final Integer _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
        }
        _item.setProductId(_tmpProductId);
        final String _tmpImgPath;
        if (_cursor.isNull(_cursorIndexOfImgPath)) {
          _tmpImgPath = null;
        } else {
          _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
        }
        _item.setImgPath(_tmpImgPath);
        final String _tmpProductSku;
        if (_cursor.isNull(_cursorIndexOfProductSku)) {
          _tmpProductSku = null;
        } else {
          _tmpProductSku = _cursor.getString(_cursorIndexOfProductSku);
        }
        _item.setProductSku(_tmpProductSku);
        final Integer _tmpShoppingCartItemOid;
        if (_cursor.isNull(_cursorIndexOfShoppingCartItemOid)) {
          _tmpShoppingCartItemOid = null;
        } else {
          _tmpShoppingCartItemOid = _cursor.getInt(_cursorIndexOfShoppingCartItemOid);
        }
        _item.setShoppingCartItemOid(_tmpShoppingCartItemOid);
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        _item.setProductName(_tmpProductName);
        final String _tmpProductType;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmpProductType = null;
        } else {
          _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        }
        _item.setProductType(_tmpProductType);
        final String _tmpLanguageDirection;
        if (_cursor.isNull(_cursorIndexOfLanguageDirection)) {
          _tmpLanguageDirection = null;
        } else {
          _tmpLanguageDirection = _cursor.getString(_cursorIndexOfLanguageDirection);
        }
        _item.setLanguageDirection(_tmpLanguageDirection);
        final Integer _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        }
        _item.setQuantity(_tmpQuantity);
        final double _tmpDisplayPrice;
        _tmpDisplayPrice = _cursor.getDouble(_cursorIndexOfDisplayPrice);
        _item.setDisplayPrice(_tmpDisplayPrice);
        final Boolean _tmpIsCouponApplied;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsCouponApplied)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsCouponApplied);
        }
        if (_tmp == null) {
          _tmpIsCouponApplied = null;
        } else {
          // The coupon flag is decoded per row, with non-zero as true and NULL as null.
          _tmpIsCouponApplied = _tmp != 0;
        }
        _item.setCouponApplied(_tmpIsCouponApplied);
        final String _tmpCouponCode;
        if (_cursor.isNull(_cursorIndexOfCouponCode)) {
          _tmpCouponCode = null;
        } else {
          _tmpCouponCode = _cursor.getString(_cursorIndexOfCouponCode);
        }
        _item.setCouponCode(_tmpCouponCode);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfShoppingCartItemAddons)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfShoppingCartItemAddons);
        }
        // Each row's addon string is converted separately, so one row's list never leaks into
        // another.
        _item.setShoppingCartItemAddons(cartConverter.stringToCartAddons(_tmp_1));
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final Double _tmpTotalPrice;
        if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
          _tmpTotalPrice = null;
        } else {
          _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
        }
        _item.setTotalPrice(_tmpTotalPrice);
        final Integer _tmpFreeProductCount;
        if (_cursor.isNull(_cursorIndexOfFreeProductCount)) {
          _tmpFreeProductCount = null;
        } else {
          _tmpFreeProductCount = _cursor.getInt(_cursorIndexOfFreeProductCount);
        }
        _item.setFreeProductCount(_tmpFreeProductCount);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Boolean _tmpFreeProduct;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFreeProduct)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfFreeProduct);
        }
        if (_tmp_2 == null) {
          _tmpFreeProduct = null;
        } else {
          _tmpFreeProduct = _tmp_2 != 0;
        }
        _item.setFreeProduct(_tmpFreeProduct);
        final Integer _tmpFreeProductAvailed;
        if (_cursor.isNull(_cursorIndexOfFreeProductAvailed)) {
          _tmpFreeProductAvailed = null;
        } else {
          _tmpFreeProductAvailed = _cursor.getInt(_cursorIndexOfFreeProductAvailed);
        }
        _item.setFreeProductAvailed(_tmpFreeProductAvailed);
        final String _tmpFreeProductType;
        if (_cursor.isNull(_cursorIndexOfFreeProductType)) {
          _tmpFreeProductType = null;
        } else {
          _tmpFreeProductType = _cursor.getString(_cursorIndexOfFreeProductType);
        }
        _item.setFreeProductType(_tmpFreeProductType);
        final String _tmpVariantName;
        if (_cursor.isNull(_cursorIndexOfVariantName)) {
          _tmpVariantName = null;
        } else {
          _tmpVariantName = _cursor.getString(_cursorIndexOfVariantName);
        }
        _item.setVariantName(_tmpVariantName);
        final String _tmpCategoryOid;
        if (_cursor.isNull(_cursorIndexOfCategoryOid)) {
          _tmpCategoryOid = null;
        } else {
          _tmpCategoryOid = _cursor.getString(_cursorIndexOfCategoryOid);
        }
        _item.setCategoryOid(_tmpCategoryOid);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Long _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        }
        _item.setTimeStamp(_tmpTimeStamp);
        final Integer _tmpStoreId;
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmpStoreId = null;
        } else {
          _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
        }
        _item.setStoreId(_tmpStoreId);
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        _item.setBrandName(_tmpBrandName);
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        _item.setLocale(_tmpLocale);
        final String _tmpProduct;
        if (_cursor.isNull(_cursorIndexOfProduct)) {
          _tmpProduct = null;
        } else {
          _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        }
        _item.setProduct(_tmpProduct);
        final String _tmpUserAddress;
        if (_cursor.isNull(_cursorIndexOfUserAddress)) {
          _tmpUserAddress = null;
        } else {
          _tmpUserAddress = _cursor.getString(_cursorIndexOfUserAddress);
        }
        _item.setUserAddress(_tmpUserAddress);
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongtitude;
        if (_cursor.isNull(_cursorIndexOfLongtitude)) {
          _tmpLongtitude = null;
        } else {
          _tmpLongtitude = _cursor.getString(_cursorIndexOfLongtitude);
        }
        _item.setLongtitude(_tmpLongtitude);
        final String _tmpScheduletime;
        if (_cursor.isNull(_cursorIndexOfScheduletime)) {
          _tmpScheduletime = null;
        } else {
          _tmpScheduletime = _cursor.getString(_cursorIndexOfScheduletime);
        }
        _item.setScheduletime(_tmpScheduletime);
        final String _tmpAddNote;
        if (_cursor.isNull(_cursorIndexOfAddNote)) {
          _tmpAddNote = null;
        } else {
          _tmpAddNote = _cursor.getString(_cursorIndexOfAddNote);
        }
        _item.setAddNote(_tmpAddNote);
        final String _tmpCurrencyCode;
        if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
          _tmpCurrencyCode = null;
        } else {
          _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
        }
        _item.setCurrencyCode(_tmpCurrencyCode);
        final String _tmpAddressCode;
        if (_cursor.isNull(_cursorIndexOfAddressCode)) {
          _tmpAddressCode = null;
        } else {
          _tmpAddressCode = _cursor.getString(_cursorIndexOfAddressCode);
        }
        _item.setAddressCode(_tmpAddressCode);
        final String _tmpDeliveryPickupStatus;
        if (_cursor.isNull(_cursorIndexOfDeliveryPickupStatus)) {
          _tmpDeliveryPickupStatus = null;
        } else {
          _tmpDeliveryPickupStatus = _cursor.getString(_cursorIndexOfDeliveryPickupStatus);
        }
        _item.setDeliveryPickupStatus(_tmpDeliveryPickupStatus);
        final Double _tmpTotalPackageCost;
        if (_cursor.isNull(_cursorIndexOfTotalPackageCost)) {
          _tmpTotalPackageCost = null;
        } else {
          _tmpTotalPackageCost = _cursor.getDouble(_cursorIndexOfTotalPackageCost);
        }
        _item.setTotalPackageCost(_tmpTotalPackageCost);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpStoreDeliveryPickup;
        if (_cursor.isNull(_cursorIndexOfStoreDeliveryPickup)) {
          _tmpStoreDeliveryPickup = null;
        } else {
          _tmpStoreDeliveryPickup = _cursor.getString(_cursorIndexOfStoreDeliveryPickup);
        }
        _item.setStoreDeliveryPickup(_tmpStoreDeliveryPickup);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfProductVarientsModel)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfProductVarientsModel);
        }
        _item.setProductVarientsModel(cartConverter.stringToVariants(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAddon)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAddon);
        }
        _item.setAddon(cartConverter.stringToAddOns(_tmp_4));
        final String _tmpAddonsIndentifiedID;
        if (_cursor.isNull(_cursorIndexOfAddonsIndentifiedID)) {
          _tmpAddonsIndentifiedID = null;
        } else {
          _tmpAddonsIndentifiedID = _cursor.getString(_cursorIndexOfAddonsIndentifiedID);
        }
        _item.setAddonsIndentifiedID(_tmpAddonsIndentifiedID);
        final String _tmpIsFrom;
        if (_cursor.isNull(_cursorIndexOfIsFrom)) {
          _tmpIsFrom = null;
        } else {
          _tmpIsFrom = _cursor.getString(_cursorIndexOfIsFrom);
        }
        _item.setIsFrom(_tmpIsFrom);
        final String _tmpSkuType;
        if (_cursor.isNull(_cursorIndexOfSkuType)) {
          _tmpSkuType = null;
        } else {
          _tmpSkuType = _cursor.getString(_cursorIndexOfSkuType);
        }
        _item.setSkuType(_tmpSkuType);
        // Each model is appended in cursor order.
        _result.add(_item);
      }
      // The list is returned only after all rows are mapped, and the finally block still closes
      // the cursor.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Removes every row carrying this addonsIndentifiedID in any locale and for any user, and
   * returns the count. A null addonId deletes nothing.
   */
  @Override
  public int deleteByAddonId(String addonId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByAddonId.acquire();
    int _argIndex = 1;
    if (addonId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, addonId);
    }
    database.beginTransaction();
    try {
      // Returns the number of deleted rows, which may span several carts.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      deleteByAddonId.release(_stmt);
    }
  }

  /**
   * Returns the largest timeStamp for the locale, productId and user. MAX over no rows still yields one row
   * holding NULL, so the 0 fallback only covers a cursor with no rows at all. The NULL case comes
   * down to what getLong gives for it.
   */
  @Override
  public long getLatestTimeStamp(String locale, int productId, String userId) {
    // With rows stamped 100 and 250 for this product in the cart, the result is 250.
    final String _sql = "SELECT MAX(timeStamp)  FROM shopping_Cart_Item WHERE locale=? AND productId=? AND userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 2;
    // productId binds at 2, between locale and userId.
    _statement.bindLong(_argIndex, productId);
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // The value is read as a long, matching how the timeStamp column is bound.
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row for the locale, productId and user. Several rows of one product can match, and
   * without ORDER BY which one comes back is not fixed.
   */
  @Override
  public ShoppingCartItemModel findCartItem(String locale, int productId, String userId) {
    // Has no timeStamp or addon filter, unlike findItemByKeys and findItemByIdentity, so any entry
    // of the product in the cart can match.
    final String _sql = "SELECT * FROM shopping_Cart_Item WHERE locale=? AND productId=? AND userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, productId);
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are resolved by name before the first row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imgPath");
      final int _cursorIndexOfProductSku = CursorUtil.getColumnIndexOrThrow(_cursor, "productSku");
      final int _cursorIndexOfShoppingCartItemOid = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingCartItemOid");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfLanguageDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "languageDirection");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfDisplayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "displayPrice");
      final int _cursorIndexOfIsCouponApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "isCouponApplied");
      final int _cursorIndexOfCouponCode = CursorUtil.getColumnIndexOrThrow(_cursor, "couponCode");
      final int _cursorIndexOfShoppingCartItemAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingCartItemAddons");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
      final int _cursorIndexOfFreeProductCount = CursorUtil.getColumnIndexOrThrow(_cursor, "freeProductCount");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFreeProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeProduct");
      final int _cursorIndexOfFreeProductAvailed = CursorUtil.getColumnIndexOrThrow(_cursor, "freeProductAvailed");
      final int _cursorIndexOfFreeProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "freeProductType");
      final int _cursorIndexOfVariantName = CursorUtil.getColumnIndexOrThrow(_cursor, "variantName");
      final int _cursorIndexOfCategoryOid = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryOid");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "productModel");
      final int _cursorIndexOfUserAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "userAddress");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongtitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longtitude");
      final int _cursorIndexOfScheduletime = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduletime");
      final int _cursorIndexOfAddNote = CursorUtil.getColumnIndexOrThrow(_cursor, "addNote");
      final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
      final int _cursorIndexOfAddressCode = CursorUtil.getColumnIndexOrThrow(_cursor, "addressCode");
      final int _cursorIndexOfDeliveryPickupStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryPickupStatus");
      final int _cursorIndexOfTotalPackageCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPackageCost");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfStoreDeliveryPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "storeDeliveryPickup");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfProductVarientsModel = CursorUtil.getColumnIndexOrThrow(_cursor, "productVariant");
      final int _cursorIndexOfAddon = CursorUtil.getColumnIndexOrThrow(_cursor, "addon");
      final int _cursorIndexOfAddonsIndentifiedID = CursorUtil.getColumnIndexOrThrow(_cursor, "addonsIndentifiedID");
      final int _cursorIndexOfIsFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "isFrom");
      final int _cursorIndexOfSkuType = CursorUtil.getColumnIndexOrThrow(_cursor, "skuType");
      final ShoppingCartItemModel _result;
      // Only the first row is mapped, and any further rows of the product are ignored.
      if(_cursor.moveToFirst()) {
        _result = new ShoppingCartItemModel();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        final Integer _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
        }
        _result.setProductId(_tmpProductId);
        final String _tmpImgPath;
        if (_cursor.isNull(_cursorIndexOfImgPath)) {
          _tmpImgPath = null;
        } else {
          _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
        }
        _result.setImgPath(_tmpImgPath);
        final String _tmpProductSku;
        if (_cursor.isNull(_cursorIndexOfProductSku)) {
          _tmpProductSku = null;
        } else {
          _tmpProductSku = _cursor.getString(_cursorIndexOfProductSku);
        }
        _result.setProductSku(_tmpProductSku);
        final Integer _tmpShoppingCartItemOid;
        if (_cursor.isNull(_cursorIndexOfShoppingCartItemOid)) {
          _tmpShoppingCartItemOid = null;
        } else {
          _tmpShoppingCartItemOid = _cursor.getInt(_cursorIndexOfShoppingCartItemOid);
        }
        _result.setShoppingCartItemOid(_tmpShoppingCartItemOid);
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        _result.setProductName(_tmpProductName);
        final String _tmpProductType;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmpProductType = null;
        } else {
          _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        }
        _result.setProductType(_tmpProductType);
        final String _tmpLanguageDirection;
        if (_cursor.isNull(_cursorIndexOfLanguageDirection)) {
          _tmpLanguageDirection = null;
        } else {
          _tmpLanguageDirection = _cursor.getString(_cursorIndexOfLanguageDirection);
        }
        _result.setLanguageDirection(_tmpLanguageDirection);
        final Integer _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        }
        _result.setQuantity(_tmpQuantity);
        final double _tmpDisplayPrice;
        _tmpDisplayPrice = _cursor.getDouble(_cursorIndexOfDisplayPrice);
        _result.setDisplayPrice(_tmpDisplayPrice);
        final Boolean _tmpIsCouponApplied;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsCouponApplied)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsCouponApplied);
        }
        if (_tmp == null) {
          _tmpIsCouponApplied = null;
        } else {
          _tmpIsCouponApplied = _tmp != 0;
        }
        _result.setCouponApplied(_tmpIsCouponApplied);
        final String _tmpCouponCode;
        if (_cursor.isNull(_cursorIndexOfCouponCode)) {
          _tmpCouponCode = null;
        } else {
          _tmpCouponCode = _cursor.getString(_cursorIndexOfCouponCode);
        }
        _result.setCouponCode(_tmpCouponCode);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfShoppingCartItemAddons)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfShoppingCartItemAddons);
        }
        // The cart addon list is rebuilt from its stored string through the converter.
        _result.setShoppingCartItemAddons(cartConverter.stringToCartAddons(_tmp_1));
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _result.setDiscount(_tmpDiscount);
        final Double _tmpTotalPrice;
        if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
          _tmpTotalPrice = null;
        } else {
          _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
        }
        _result.setTotalPrice(_tmpTotalPrice);
        final Integer _tmpFreeProductCount;
        if (_cursor.isNull(_cursorIndexOfFreeProductCount)) {
          _tmpFreeProductCount = null;
        } else {
          _tmpFreeProductCount = _cursor.getInt(_cursorIndexOfFreeProductCount);
        }
        _result.setFreeProductCount(_tmpFreeProductCount);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final Boolean _tmpFreeProduct;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFreeProduct)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfFreeProduct);
        }
        if (_tmp_2 == null) {
          _tmpFreeProduct = null;
        } else {
          _tmpFreeProduct = _tmp_2 != 0;
        }
        _result.setFreeProduct(_tmpFreeProduct);
        final Integer _tmpFreeProductAvailed;
        if (_cursor.isNull(_cursorIndexOfFreeProductAvailed)) {
          _tmpFreeProductAvailed = null;
        } else {
          _tmpFreeProductAvailed = _cursor.getInt(_cursorIndexOfFreeProductAvailed);
        }
        _result.setFreeProductAvailed(_tmpFreeProductAvailed);
        final String _tmpFreeProductType;
        if (_cursor.isNull(_cursorIndexOfFreeProductType)) {
          _tmpFreeProductType = null;
        } else {
          _tmpFreeProductType = _cursor.getString(_cursorIndexOfFreeProductType);
        }
        _result.setFreeProductType(_tmpFreeProductType);
        final String _tmpVariantName;
        if (_cursor.isNull(_cursorIndexOfVariantName)) {
          _tmpVariantName = null;
        } else {
          _tmpVariantName = _cursor.getString(_cursorIndexOfVariantName);
        }
        _result.setVariantName(_tmpVariantName);
        final String _tmpCategoryOid;
        if (_cursor.isNull(_cursorIndexOfCategoryOid)) {
          _tmpCategoryOid = null;
        } else {
          _tmpCategoryOid = _cursor.getString(_cursorIndexOfCategoryOid);
        }
        _result.setCategoryOid(_tmpCategoryOid);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final Long _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        }
        _result.setTimeStamp(_tmpTimeStamp);
        final Integer _tmpStoreId;
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmpStoreId = null;
        } else {
          _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
        }
        _result.setStoreId(_tmpStoreId);
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        _result.setBrandName(_tmpBrandName);
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        _result.setLocale(_tmpLocale);
        final String _tmpProduct;
        if (_cursor.isNull(_cursorIndexOfProduct)) {
          _tmpProduct = null;
        } else {
          _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        }
        _result.setProduct(_tmpProduct);
        final String _tmpUserAddress;
        if (_cursor.isNull(_cursorIndexOfUserAddress)) {
          _tmpUserAddress = null;
        } else {
          _tmpUserAddress = _cursor.getString(_cursorIndexOfUserAddress);
        }
        _result.setUserAddress(_tmpUserAddress);
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        _result.setLatitude(_tmpLatitude);
        final String _tmpLongtitude;
        if (_cursor.isNull(_cursorIndexOfLongtitude)) {
          _tmpLongtitude = null;
        } else {
          _tmpLongtitude = _cursor.getString(_cursorIndexOfLongtitude);
        }
        _result.setLongtitude(_tmpLongtitude);
        final String _tmpScheduletime;
        if (_cursor.isNull(_cursorIndexOfScheduletime)) {
          _tmpScheduletime = null;
        } else {
          _tmpScheduletime = _cursor.getString(_cursorIndexOfScheduletime);
        }
        _result.setScheduletime(_tmpScheduletime);
        final String _tmpAddNote;
        if (_cursor.isNull(_cursorIndexOfAddNote)) {
          _tmpAddNote = null;
        } else {
          _tmpAddNote = _cursor.getString(_cursorIndexOfAddNote);
        }
        _result.setAddNote(_tmpAddNote);
        final String _tmpCurrencyCode;
        if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
          _tmpCurrencyCode = null;
        } else {
          _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
        }
        _result.setCurrencyCode(_tmpCurrencyCode);
        final String _tmpAddressCode;
        if (_cursor.isNull(_cursorIndexOfAddressCode)) {
          _tmpAddressCode = null;
        } else {
          _tmpAddressCode = _cursor.getString(_cursorIndexOfAddressCode);
        }
        _result.setAddressCode(_tmpAddressCode);
        final String _tmpDeliveryPickupStatus;
        if (_cursor.isNull(_cursorIndexOfDeliveryPickupStatus)) {
          _tmpDeliveryPickupStatus = null;
        } else {
          _tmpDeliveryPickupStatus = _cursor.getString(_cursorIndexOfDeliveryPickupStatus);
        }
        _result.setDeliveryPickupStatus(_tmpDeliveryPickupStatus);
        final Double _tmpTotalPackageCost;
        if (_cursor.isNull(_cursorIndexOfTotalPackageCost)) {
          _tmpTotalPackageCost = null;
        } else {
          _tmpTotalPackageCost = _cursor.getDouble(_cursorIndexOfTotalPackageCost);
        }
        _result.setTotalPackageCost(_tmpTotalPackageCost);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _result.setSource(_tmpSource);
        final String _tmpStoreDeliveryPickup;
        if (_cursor.isNull(_cursorIndexOfStoreDeliveryPickup)) {
          _tmpStoreDeliveryPickup = null;
        } else {
          _tmpStoreDeliveryPickup = _cursor.getString(_cursorIndexOfStoreDeliveryPickup);
        }
        _result.setStoreDeliveryPickup(_tmpStoreDeliveryPickup);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfProductVarientsModel)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfProductVarientsModel);
        }
        _result.setProductVarientsModel(cartConverter.stringToVariants(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAddon)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAddon);
        }
        _result.setAddon(cartConverter.stringToAddOns(_tmp_4));
        final String _tmpAddonsIndentifiedID;
        if (_cursor.isNull(_cursorIndexOfAddonsIndentifiedID)) {
          _tmpAddonsIndentifiedID = null;
        } else {
          _tmpAddonsIndentifiedID = _cursor.getString(_cursorIndexOfAddonsIndentifiedID);
        }
        _result.setAddonsIndentifiedID(_tmpAddonsIndentifiedID);
        final String _tmpIsFrom;
        if (_cursor.isNull(_cursorIndexOfIsFrom)) {
          _tmpIsFrom = null;
        } else {
          _tmpIsFrom = _cursor.getString(_cursorIndexOfIsFrom);
        }
        _result.setIsFrom(_tmpIsFrom);
        final String _tmpSkuType;
        if (_cursor.isNull(_cursorIndexOfSkuType)) {
          _tmpSkuType = null;
        } else {
          _tmpSkuType = _cursor.getString(_cursorIndexOfSkuType);
        }
        _result.setSkuType(_tmpSkuType);
      } else {
        // Returns null when the cart holds no row of this product.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This is the same write as updateItemsByAddonId, but it also sets productType and selects rows
   * by productSku alone. Every locale and user holding that SKU is changed. productSku is bound
   * last, at 12, because it is the WHERE value; the parameter list does not follow the placeholder
   * order.
   */
  @Override
  public int updateItemsBySku(final Boolean coupon, final String couponCode, final Boolean freeProduct,
      final String freeProductType, final Integer freeProductCount,
      final Integer freeProductAvailed, final String brand, final String productSku,
      final String productType, final String status, final Integer shoppingCartItemOid,
      final List<ShoppingCartCustomizedAddons> addon) {
    database.assertNotSuspendingTransaction();
    // Takes the shared SKU-keyed statement, released in the finally block.
    final SupportSQLiteStatement _stmt = updateCouponFreeProductBySku.acquire();
    int _argIndex = 1;
    // coupon binds NULL when null, 1 when true and 0 when false.
    final Integer _tmp;
    if (coupon == null) {
      _tmp = null;
    } else {
      _tmp = coupon ? 1 : 0;
    }
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (couponCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, couponCode);
    }
    _argIndex = 3;
    // freeProduct follows the same encoding, at position 3.
    final Integer _tmp_1;
    if (freeProduct == null) {
      _tmp_1 = null;
    } else {
      _tmp_1 = freeProduct ? 1 : 0;
    }
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 4;
    if (freeProductType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, freeProductType);
    }
    _argIndex = 5;
    if (freeProductCount == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, freeProductCount);
    }
    _argIndex = 6;
    if (freeProductAvailed == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, freeProductAvailed);
    }
    _argIndex = 7;
    if (brand == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, brand);
    }
    // productType at 8 moves status, shoppingCartItemOid and the addon list one position later
    // than in updateItemsByAddonId.
    _argIndex = 8;
    if (productType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productType);
    }
    _argIndex = 9;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 10;
    if (shoppingCartItemOid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, shoppingCartItemOid);
    }
    _argIndex = 11;
    // The converter's string for the addon list goes to shoppingCartItemAddons at 11.
    final String _tmp_2 = cartConverter.cartAddonsToString(addon);
    if (_tmp_2 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_2);
    }
    _argIndex = 12;
    // A null productSku binds NULL and updates no rows.
    if (productSku == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productSku);
    }
    database.beginTransaction();
    try {
      // Returns the number of rows with this SKU that were changed, across all carts.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      updateCouponFreeProductBySku.release(_stmt);
    }
  }

  /**
   * Returns the first row of one cart with this addonsIndentifiedID and productId, or null. A null
   * addonId matches nothing, so rows stored with a NULL addonsIndentifiedID cannot be found this
   * way.
   */
  @Override
  public ShoppingCartItemModel findItemByIdentity(String locale, String userId, String addonId,
			int productId) {
    final String _sql = "SELECT * FROM shopping_Cart_Item WHERE locale=? AND userId=? AND addonsIndentifiedID=? AND productId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (addonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, addonId);
    }
    _argIndex = 4;
    // productId binds last, at 4, matching the SQL.
    _statement.bindLong(_argIndex, productId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imgPath");
      final int _cursorIndexOfProductSku = CursorUtil.getColumnIndexOrThrow(_cursor, "productSku");
      final int _cursorIndexOfShoppingCartItemOid = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingCartItemOid");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfLanguageDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "languageDirection");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfDisplayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "displayPrice");
      final int _cursorIndexOfIsCouponApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "isCouponApplied");
      final int _cursorIndexOfCouponCode = CursorUtil.getColumnIndexOrThrow(_cursor, "couponCode");
      final int _cursorIndexOfShoppingCartItemAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingCartItemAddons");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
      final int _cursorIndexOfFreeProductCount = CursorUtil.getColumnIndexOrThrow(_cursor, "freeProductCount");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFreeProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeProduct");
      final int _cursorIndexOfFreeProductAvailed = CursorUtil.getColumnIndexOrThrow(_cursor, "freeProductAvailed");
      final int _cursorIndexOfFreeProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "freeProductType");
      final int _cursorIndexOfVariantName = CursorUtil.getColumnIndexOrThrow(_cursor, "variantName");
      final int _cursorIndexOfCategoryOid = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryOid");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "productModel");
      final int _cursorIndexOfUserAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "userAddress");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongtitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longtitude");
      final int _cursorIndexOfScheduletime = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduletime");
      final int _cursorIndexOfAddNote = CursorUtil.getColumnIndexOrThrow(_cursor, "addNote");
      final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
      final int _cursorIndexOfAddressCode = CursorUtil.getColumnIndexOrThrow(_cursor, "addressCode");
      final int _cursorIndexOfDeliveryPickupStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryPickupStatus");
      final int _cursorIndexOfTotalPackageCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPackageCost");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfStoreDeliveryPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "storeDeliveryPickup");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfProductVarientsModel = CursorUtil.getColumnIndexOrThrow(_cursor, "productVariant");
      final int _cursorIndexOfAddon = CursorUtil.getColumnIndexOrThrow(_cursor, "addon");
      final int _cursorIndexOfAddonsIndentifiedID = CursorUtil.getColumnIndexOrThrow(_cursor, "addonsIndentifiedID");
      final int _cursorIndexOfIsFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "isFrom");
      final int _cursorIndexOfSkuType = CursorUtil.getColumnIndexOrThrow(_cursor, "skuType");
      final ShoppingCartItemModel _result;
      // Only the first matching row is mapped into the result.
      if(_cursor.moveToFirst()) {
        _result = new ShoppingCartItemModel();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        final Integer _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
        }
        _result.setProductId(_tmpProductId);
        final String _tmpImgPath;
        if (_cursor.isNull(_cursorIndexOfImgPath)) {
          _tmpImgPath = null;
        } else {
          _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
        }
        _result.setImgPath(_tmpImgPath);
        final String _tmpProductSku;
        if (_cursor.isNull(_cursorIndexOfProductSku)) {
          _tmpProductSku = null;
        } else {
          _tmpProductSku = _cursor.getString(_cursorIndexOfProductSku);
        }
        _result.setProductSku(_tmpProductSku);
        final Integer _tmpShoppingCartItemOid;
        if (_cursor.isNull(_cursorIndexOfShoppingCartItemOid)) {
          _tmpShoppingCartItemOid = null;
        } else {
          _tmpShoppingCartItemOid = _cursor.getInt(_cursorIndexOfShoppingCartItemOid);
        }
        _result.setShoppingCartItemOid(_tmpShoppingCartItemOid);
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        _result.setProductName(_tmpProductName);
        final String _tmpProductType;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmpProductType = null;
        } else {
          _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        }
        _result.setProductType(_tmpProductType);
        final String _tmpLanguageDirection;
        if (_cursor.isNull(_cursorIndexOfLanguageDirection)) {
          _tmpLanguageDirection = null;
        } else {
          _tmpLanguageDirection = _cursor.getString(_cursorIndexOfLanguageDirection);
        }
        _result.setLanguageDirection(_tmpLanguageDirection);
        final Integer _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        }
        _result.setQuantity(_tmpQuantity);
        final double _tmpDisplayPrice;
        _tmpDisplayPrice = _cursor.getDouble(_cursorIndexOfDisplayPrice);
        _result.setDisplayPrice(_tmpDisplayPrice);
        final Boolean _tmpIsCouponApplied;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsCouponApplied)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsCouponApplied);
        }
        if (_tmp == null) {
          _tmpIsCouponApplied = null;
        } else {
          _tmpIsCouponApplied = _tmp != 0;
        }
        _result.setCouponApplied(_tmpIsCouponApplied);
        final String _tmpCouponCode;
        if (_cursor.isNull(_cursorIndexOfCouponCode)) {
          _tmpCouponCode = null;
        } else {
          _tmpCouponCode = _cursor.getString(_cursorIndexOfCouponCode);
        }
        _result.setCouponCode(_tmpCouponCode);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfShoppingCartItemAddons)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfShoppingCartItemAddons);
        }
        // The cart addon list is rebuilt through the converter, and a NULL column passes null to
        // it.
        _result.setShoppingCartItemAddons(cartConverter.stringToCartAddons(_tmp_1));
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _result.setDiscount(_tmpDiscount);
        final Double _tmpTotalPrice;
        if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
          _tmpTotalPrice = null;
        } else {
          _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
        }
        _result.setTotalPrice(_tmpTotalPrice);
        final Integer _tmpFreeProductCount;
        if (_cursor.isNull(_cursorIndexOfFreeProductCount)) {
          _tmpFreeProductCount = null;
        } else {
          _tmpFreeProductCount = _cursor.getInt(_cursorIndexOfFreeProductCount);
        }
        _result.setFreeProductCount(_tmpFreeProductCount);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final Boolean _tmpFreeProduct;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFreeProduct)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfFreeProduct);
        }
        if (_tmp_2 == null) {
          _tmpFreeProduct = null;
        } else {
          _tmpFreeProduct = _tmp_2 != 0;
        }
        _result.setFreeProduct(_tmpFreeProduct);
        final Integer _tmpFreeProductAvailed;
        if (_cursor.isNull(_cursorIndexOfFreeProductAvailed)) {
          _tmpFreeProductAvailed = null;
        } else {
          _tmpFreeProductAvailed = _cursor.getInt(_cursorIndexOfFreeProductAvailed);
        }
        _result.setFreeProductAvailed(_tmpFreeProductAvailed);
        final String _tmpFreeProductType;
        if (_cursor.isNull(_cursorIndexOfFreeProductType)) {
          _tmpFreeProductType = null;
        } else {
          _tmpFreeProductType = _cursor.getString(_cursorIndexOfFreeProductType);
        }
        _result.setFreeProductType(_tmpFreeProductType);
        final String _tmpVariantName;
        if (_cursor.isNull(_cursorIndexOfVariantName)) {
          _tmpVariantName = null;
        } else {
          _tmpVariantName = _cursor.getString(_cursorIndexOfVariantName);
        }
        _result.setVariantName(_tmpVariantName);
        final String _tmpCategoryOid;
        if (_cursor.isNull(_cursorIndexOfCategoryOid)) {
          _tmpCategoryOid = null;
        } else {
          _tmpCategoryOid = _cursor.getString(_cursorIndexOfCategoryOid);
        }
        _result.setCategoryOid(_tmpCategoryOid);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final Long _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        }
        _result.setTimeStamp(_tmpTimeStamp);
        final Integer _tmpStoreId;
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmpStoreId = null;
        } else {
          _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
        }
        _result.setStoreId(_tmpStoreId);
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        _result.setBrandName(_tmpBrandName);
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        _result.setLocale(_tmpLocale);
        final String _tmpProduct;
        if (_cursor.isNull(_cursorIndexOfProduct)) {
          _tmpProduct = null;
        } else {
          _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        }
        _result.setProduct(_tmpProduct);
        final String _tmpUserAddress;
        if (_cursor.isNull(_cursorIndexOfUserAddress)) {
          _tmpUserAddress = null;
        } else {
          _tmpUserAddress = _cursor.getString(_cursorIndexOfUserAddress);
        }
        _result.setUserAddress(_tmpUserAddress);
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        _result.setLatitude(_tmpLatitude);
        final String _tmpLongtitude;
        if (_cursor.isNull(_cursorIndexOfLongtitude)) {
          _tmpLongtitude = null;
        } else {
          _tmpLongtitude = _cursor.getString(_cursorIndexOfLongtitude);
        }
        _result.setLongtitude(_tmpLongtitude);
        final String _tmpScheduletime;
        if (_cursor.isNull(_cursorIndexOfScheduletime)) {
          _tmpScheduletime = null;
        } else {
          _tmpScheduletime = _cursor.getString(_cursorIndexOfScheduletime);
        }
        _result.setScheduletime(_tmpScheduletime);
        final String _tmpAddNote;
        if (_cursor.isNull(_cursorIndexOfAddNote)) {
          _tmpAddNote = null;
        } else {
          _tmpAddNote = _cursor.getString(_cursorIndexOfAddNote);
        }
        _result.setAddNote(_tmpAddNote);
        final String _tmpCurrencyCode;
        if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
          _tmpCurrencyCode = null;
        } else {
          _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
        }
        _result.setCurrencyCode(_tmpCurrencyCode);
        final String _tmpAddressCode;
        if (_cursor.isNull(_cursorIndexOfAddressCode)) {
          _tmpAddressCode = null;
        } else {
          _tmpAddressCode = _cursor.getString(_cursorIndexOfAddressCode);
        }
        _result.setAddressCode(_tmpAddressCode);
        final String _tmpDeliveryPickupStatus;
        if (_cursor.isNull(_cursorIndexOfDeliveryPickupStatus)) {
          _tmpDeliveryPickupStatus = null;
        } else {
          _tmpDeliveryPickupStatus = _cursor.getString(_cursorIndexOfDeliveryPickupStatus);
        }
        _result.setDeliveryPickupStatus(_tmpDeliveryPickupStatus);
        final Double _tmpTotalPackageCost;
        if (_cursor.isNull(_cursorIndexOfTotalPackageCost)) {
          _tmpTotalPackageCost = null;
        } else {
          _tmpTotalPackageCost = _cursor.getDouble(_cursorIndexOfTotalPackageCost);
        }
        _result.setTotalPackageCost(_tmpTotalPackageCost);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _result.setSource(_tmpSource);
        final String _tmpStoreDeliveryPickup;
        if (_cursor.isNull(_cursorIndexOfStoreDeliveryPickup)) {
          _tmpStoreDeliveryPickup = null;
        } else {
          _tmpStoreDeliveryPickup = _cursor.getString(_cursorIndexOfStoreDeliveryPickup);
        }
        _result.setStoreDeliveryPickup(_tmpStoreDeliveryPickup);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfProductVarientsModel)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfProductVarientsModel);
        }
        _result.setProductVarientsModel(cartConverter.stringToVariants(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAddon)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAddon);
        }
        _result.setAddon(cartConverter.stringToAddOns(_tmp_4));
        final String _tmpAddonsIndentifiedID;
        if (_cursor.isNull(_cursorIndexOfAddonsIndentifiedID)) {
          _tmpAddonsIndentifiedID = null;
        } else {
          _tmpAddonsIndentifiedID = _cursor.getString(_cursorIndexOfAddonsIndentifiedID);
        }
        _result.setAddonsIndentifiedID(_tmpAddonsIndentifiedID);
        final String _tmpIsFrom;
        if (_cursor.isNull(_cursorIndexOfIsFrom)) {
          _tmpIsFrom = null;
        } else {
          _tmpIsFrom = _cursor.getString(_cursorIndexOfIsFrom);
        }
        _result.setIsFrom(_tmpIsFrom);
        final String _tmpSkuType;
        if (_cursor.isNull(_cursorIndexOfSkuType)) {
          _tmpSkuType = null;
        } else {
          _tmpSkuType = _cursor.getString(_cursorIndexOfSkuType);
        }
        _result.setSkuType(_tmpSkuType);
      } else {
        // Returns null when no row has this combination of keys.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rows of one cart that have this addonsIndentifiedID and productId.
   * count(addonsIndentifiedID) skips NULL values, but the WHERE clause already requires a value
   * equal to addonId, so the result equals the number of matching rows.
   */
  @Override
  public int countByFields(String locale, String addonId, int productId, String userId) {
    // productID in the SQL names the productId column, because SQLite column names are not case
    // sensitive.
    final String _sql = "SELECT count(addonsIndentifiedID) FROM shopping_Cart_Item WHERE locale =? AND addonsIndentifiedID=? AND productID=? AND userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 2;
    if (addonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, addonId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, productId);
    _argIndex = 4;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // The aggregate always returns one row, so the count is read from column 0, and an empty
        // match gives 0.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts one product's rows in one cart, so two entries of product 5 give 2.
   */
  @Override
  public int countForProduct(String locale, int productId, String userId) {
    // count(productId) counts only non-NULL productId values, and the WHERE clause already demands
    // productId equal to the bound number.
    final String _sql = "SELECT count(productId) FROM shopping_Cart_Item WHERE locale =? AND productID=? AND userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, productId);
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the same count as getCartCount, from the same SQL apart from spacing and keyword case.
   */
  @Override
  public int countCartItems(String locale, String userId) {
    final String _sql = "SELECT count(*) FROM shopping_Cart_Item WHERE locale =? AND userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // count(*) always yields one row, so an empty cart gives 0 from here.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
