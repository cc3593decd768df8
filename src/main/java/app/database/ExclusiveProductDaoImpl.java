/*
 * Stores and reads Product rows in the menu_exclusive_product_master table through a Room
 * database: one insert, one update keyed on exclusive_PId, a delete of every row, and three
 * filtered reads. The constructor builds the insert, update and delete statement holders once, and
 * each write method runs inside its own transaction, so a statement that throws is rolled back. On
 * the way in, Boolean flags become 1, 0 or NULL and list-like fields become strings through one
 * shared DataConverters instance; getExclusiveProducts reverses both when it rebuilds Product
 * objects. Each DAO method checks that it is off the main thread before touching the database, and
 * each query closes its cursor and releases its pooled statement in a finally block.
 */
package app.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tt.reciproci.order.menu.data.datasource.database.ExclusiveProductDao;
import com.tt.reciproci.order.menu.data.model.Product;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ExclusiveProductDaoImpl implements ExclusiveProductDao {
  /**
   * The database that every method goes through for transactions, the thread check and queries;
   * each adapter is also built on it, so all statements run against the same database.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT statement and binds a new product into it on each call, so the SQL is not
   * rebuilt for every insert.
   */
  private final EntityInsertionAdapter<Product> __insertionAdapterOfProduct;

  /**
   * Holds the UPDATE statement; its handle() returns the number of rows the UPDATE changed, and
   * updateProduct passes that count back to the caller.
   */
  private final EntityDeletionOrUpdateAdapter<Product> __updateAdapterOfProduct;

  /**
   * Shared DELETE statement; acquire and release lend out one reusable copy, so clearAll does not
   * build the statement again on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * One converter instance used in both directions: list-like fields become strings when binding,
   * and strings become objects again when rows are read.
   */
  private final DataConverters __dataConverters = new DataConverters();

  public ExclusiveProductDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind positions, with exclusive_PId at 1 through locale
        // at 24, and bind() must follow it exactly. OR ABORT makes a constraint conflict abort the
        // statement and throw, and insertProduct then ends its transaction without marking it
        // successful.
        return "INSERT OR ABORT INTO `menu_exclusive_product_master` (`exclusive_PId`,`productId`,`status`,`sortOrder`,`isExclusive`,`isLimitedTimeCategory`,`isHealthy`,`isHotSeller`,`quantityThreshold`,`availableFrom`,`availableTo`,`productType`,`productName`,`metaTag`,`productDesc`,`productIngredients`,`productImages`,`productDieatry`,`productAlergion`,`productVarientsModel`,`addon`,`isFrom`,`storeId`,`locale`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each branch below binds exactly one position, so every position from 1 to 24 is set for
      // each product, whether with a value or with NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // Each nullable field maps to SQL NULL when absent, so a missing value is stored as NULL
        // rather than as 0 or an empty string.
        if (value.getExclusive_PId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getExclusive_PId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getProductId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus());
        }
        if (value.getSortOrder() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSortOrder());
        }
        // Boolean flags are stored as integers with three states: true binds 1, false binds 0 and
        // null binds NULL, so a flag can be unknown as well as off. For example, a product whose
        // getExclusive() is false writes 0 at position 5.
        final Integer _tmp;
        if (value.getExclusive() == null) {
          _tmp = null;
        } else {
          _tmp = value.getExclusive() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final Integer _tmp_1;
        if (value.getLimitedTimeCategory() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getLimitedTimeCategory() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getHealthy() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getHealthy() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getHotSeller() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getHotSeller() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_3);
        }
        if (value.getQuantityThreshold() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getQuantityThreshold());
        }
        if (value.getAvailableFrom() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAvailableFrom());
        }
        if (value.getAvailableTo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAvailableTo());
        }
        if (value.getProductType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProductType());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProductName());
        }
        if (value.getMetaTag() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMetaTag());
        }
        if (value.getProductDesc() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProductDesc());
        }
        if (value.getProductIngredients() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getProductIngredients());
        }
        // List-like fields pass through DataConverters; when the converter returns null the column
        // is stored as NULL, otherwise its string is stored, and getExclusiveProducts turns it
        // back with the matching stringTo method.
        final String _tmp_4 = __dataConverters.imagesToString(value.getProductImages());
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_4);
        }
        final String _tmp_5 = __dataConverters.dietariesToString(value.getProductDieatry());
        if (_tmp_5 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_5);
        }
        final String _tmp_6 = __dataConverters.allergensToString(value.getProductAlergion());
        if (_tmp_6 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_6);
        }
        final String _tmp_7 = __dataConverters.variantsToString(value.getProductVarientsModel());
        if (_tmp_7 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_7);
        }
        final String _tmp_8 = __dataConverters.addOnsToString(value.getAddon());
        if (_tmp_8 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_8);
        }
        if (value.getIsFrom() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getIsFrom());
        }
        // storeId at 23 and locale at 24 are the values every read query filters on with "=", so a
        // row stored with a null storeId or locale never matches countByKey, getIdByKey or
        // getExclusiveProducts.
        if (value.getStoreId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getStoreId());
        }
        if (value.getLocale() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLocale());
        }
      }
    };
    this.__updateAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // Sets all 24 columns, exclusive_PId included, and picks the row by exclusive_PId at
        // position 25. Both values come from the same getter, so the key is rewritten unchanged. A
        // null key compares as "= NULL", matches nothing, and the update reports 0 rows.
        return "UPDATE OR ABORT `menu_exclusive_product_master` SET `exclusive_PId` = ?,`productId` = ?,`status` = ?,`sortOrder` = ?,`isExclusive` = ?,`isLimitedTimeCategory` = ?,`isHealthy` = ?,`isHotSeller` = ?,`quantityThreshold` = ?,`availableFrom` = ?,`availableTo` = ?,`productType` = ?,`productName` = ?,`metaTag` = ?,`productDesc` = ?,`productIngredients` = ?,`productImages` = ?,`productDieatry` = ?,`productAlergion` = ?,`productVarientsModel` = ?,`addon` = ?,`isFrom` = ?,`storeId` = ?,`locale` = ? WHERE `exclusive_PId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // Positions 1 to 24 repeat the insert adapter's binding exactly; a change to one bind()
        // must be copied to the other, or values land in the wrong columns.
        if (value.getExclusive_PId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getExclusive_PId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getProductId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus());
        }
        if (value.getSortOrder() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSortOrder());
        }
        // Same 1, 0 or NULL encoding as on insert, so rows written by either path read back the
        // same way.
        final Integer _tmp;
        if (value.getExclusive() == null) {
          _tmp = null;
        } else {
          _tmp = value.getExclusive() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final Integer _tmp_1;
        if (value.getLimitedTimeCategory() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getLimitedTimeCategory() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getHealthy() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getHealthy() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getHotSeller() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getHotSeller() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_3);
        }
        if (value.getQuantityThreshold() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getQuantityThreshold());
        }
        if (value.getAvailableFrom() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAvailableFrom());
        }
        if (value.getAvailableTo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAvailableTo());
        }
        if (value.getProductType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProductType());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProductName());
        }
        if (value.getMetaTag() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMetaTag());
        }
        if (value.getProductDesc() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProductDesc());
        }
        if (value.getProductIngredients() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getProductIngredients());
        }
        // Same converters as on insert, so updated rows decode with the same stringTo methods in
        // getExclusiveProducts.
        final String _tmp_4 = __dataConverters.imagesToString(value.getProductImages());
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_4);
        }
        final String _tmp_5 = __dataConverters.dietariesToString(value.getProductDieatry());
        if (_tmp_5 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_5);
        }
        final String _tmp_6 = __dataConverters.allergensToString(value.getProductAlergion());
        if (_tmp_6 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_6);
        }
        final String _tmp_7 = __dataConverters.variantsToString(value.getProductVarientsModel());
        if (_tmp_7 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_7);
        }
        final String _tmp_8 = __dataConverters.addOnsToString(value.getAddon());
        if (_tmp_8 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_8);
        }
        if (value.getIsFrom() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getIsFrom());
        }
        if (value.getStoreId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getStoreId());
        }
        if (value.getLocale() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLocale());
        }
        // Key for the WHERE clause
        if (value.getExclusive_PId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getExclusive_PId());
        }
      }
    };
    // No WHERE clause: this empties the whole table, across every store and locale.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM menu_exclusive_product_master";
        return _query;
      }
    };
  }

  @Override
  public void insertProduct(final Product product) {
    // Room rejects this call on the main thread unless the database was built to allow main-thread
    // queries, so callers must run it on a background thread.
    __db.assertNotMainThread();
    // The transaction commits only if setTransactionSuccessful runs; if insert throws,
    // endTransaction in finally rolls it back and the exception reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProduct.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateProduct(final Product product) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle() binds the product and returns how many rows changed; 0 means no row has this
      // exclusive_PId, and no row is inserted in that case.
      _total += __updateAdapterOfProduct.handle(product);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotMainThread();
    // The statement is acquired before the transaction and released only after endTransaction, so
    // it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows that executeUpdateDelete returns is discarded, because clearAll
      // returns nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int countByKey(final int pid, final long storeId, final String locale) {
    // count(productId) counts matching rows whose productId is not NULL; the filter already
    // requires productId = pid, so this equals the number of matching rows. For example, two rows
    // stored for pid 7 and store 3 under the same locale give 2.
    final String _sql = "SELECT count(productId) FROM menu_exclusive_product_master WHERE productId =? AND storeId =? AND locale=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, storeId);
    _argIndex = 3;
    // A null locale is bound as NULL, and "locale = NULL" is never true in SQL, so a null argument
    // always yields 0 here rather than counting rows that have no locale.
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    __db.assertNotMainThread();
    // false requests no copied cursor and null passes no cancellation signal, so the cursor reads
    // directly from the database and must be closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query returns one row even when nothing matches, so moveToFirst normally
      // succeeds and gives 0; the else branch covers only an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // release() returns the query object to a shared pool, so _statement must not be used after
      // this line.
      _statement.release();
    }
  }

  @Override
  public Long getIdByKey(final int pid, final long storeId, final String locale) {
    // There is no ORDER BY, so when several rows share the same productId, storeId and locale,
    // which row's exclusive_PId comes back is not fixed.
    final String _sql = "SELECT exclusive_PId FROM menu_exclusive_product_master WHERE  productId =? AND storeId =? AND locale=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, storeId);
    _argIndex = 3;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // Returns null both when no row matches and when the matching row's exclusive_PId is NULL,
      // so callers cannot tell the two cases apart from the result alone.
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Product> getExclusiveProducts(final long storeId, final String locale,
      final String status) {
    // SELECT * is read by column name below, so the table's column order does not matter here. A
    // null locale or status matches no rows, for the same reason as in countByKey.
    final String _sql = "SELECT * FROM menu_exclusive_product_master WHERE  storeId =? AND locale=? AND status=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, storeId);
    _argIndex = 2;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 3;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once before the loop; getColumnIndexOrThrow throws if a
      // column is missing, so a table without one of these 24 columns fails before any Product is
      // built.
      final int _cursorIndexOfExclusivePId = CursorUtil.getColumnIndexOrThrow(_cursor, "exclusive_PId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfExclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "isExclusive");
      final int _cursorIndexOfLimitedTimeCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "isLimitedTimeCategory");
      final int _cursorIndexOfHealthy = CursorUtil.getColumnIndexOrThrow(_cursor, "isHealthy");
      final int _cursorIndexOfHotSeller = CursorUtil.getColumnIndexOrThrow(_cursor, "isHotSeller");
      final int _cursorIndexOfQuantityThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "quantityThreshold");
      final int _cursorIndexOfAvailableFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "availableFrom");
      final int _cursorIndexOfAvailableTo = CursorUtil.getColumnIndexOrThrow(_cursor, "availableTo");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfMetaTag = CursorUtil.getColumnIndexOrThrow(_cursor, "metaTag");
      final int _cursorIndexOfProductDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "productDesc");
      final int _cursorIndexOfProductIngredients = CursorUtil.getColumnIndexOrThrow(_cursor, "productIngredients");
      final int _cursorIndexOfProductImages = CursorUtil.getColumnIndexOrThrow(_cursor, "productImages");
      final int _cursorIndexOfProductDieatry = CursorUtil.getColumnIndexOrThrow(_cursor, "productDieatry");
      final int _cursorIndexOfProductAlergion = CursorUtil.getColumnIndexOrThrow(_cursor, "productAlergion");
      final int _cursorIndexOfProductVarientsModel = CursorUtil.getColumnIndexOrThrow(_cursor, "productVarientsModel");
      final int _cursorIndexOfAddon = CursorUtil.getColumnIndexOrThrow(_cursor, "addon");
      final int _cursorIndexOfIsFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "isFrom");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      // getCount only sets the list's starting capacity; the loop starts before the first row and
      // moveToNext visits each row once, adding one Product per row.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = new Product();
        final Long _tmpExclusive_PId;
        if (_cursor.isNull(_cursorIndexOfExclusivePId)) {
          _tmpExclusive_PId = null;
        } else {
          _tmpExclusive_PId = _cursor.getLong(_cursorIndexOfExclusivePId);
        }
        _item.setExclusive_PId(_tmpExclusive_PId);
        final Integer _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
        }
        _item.setProductId(_tmpProductId);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpSortOrder;
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _tmpSortOrder = null;
        } else {
          _tmpSortOrder = _cursor.getString(_cursorIndexOfSortOrder);
        }
        _item.setSortOrder(_tmpSortOrder);
        final Integer _tmp;
        // Any nonzero integer reads back as true, not only 1: a stored 2 gives true, 0 gives false
        // and NULL gives null.
        if (_cursor.isNull(_cursorIndexOfExclusive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfExclusive);
        }
        final Boolean _tmpExclusive;
        if(_tmp == null) {
          _tmpExclusive = null;
        } else {
          _tmpExclusive = _tmp != 0;
        }
        _item.setExclusive(_tmpExclusive);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLimitedTimeCategory)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfLimitedTimeCategory);
        }
        final Boolean _tmpLimitedTimeCategory;
        if(_tmp_1 == null) {
          _tmpLimitedTimeCategory = null;
        } else {
          _tmpLimitedTimeCategory = _tmp_1 != 0;
        }
        _item.setLimitedTimeCategory(_tmpLimitedTimeCategory);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfHealthy)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfHealthy);
        }
        final Boolean _tmpHealthy;
        if(_tmp_2 == null) {
          _tmpHealthy = null;
        } else {
          _tmpHealthy = _tmp_2 != 0;
        }
        _item.setHealthy(_tmpHealthy);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHotSeller)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfHotSeller);
        }
        final Boolean _tmpHotSeller;
        if(_tmp_3 == null) {
          _tmpHotSeller = null;
        } else {
          _tmpHotSeller = _tmp_3 != 0;
        }
        _item.setHotSeller(_tmpHotSeller);
        final Integer _tmpQuantityThreshold;
        if (_cursor.isNull(_cursorIndexOfQuantityThreshold)) {
          _tmpQuantityThreshold = null;
        } else {
          _tmpQuantityThreshold = _cursor.getInt(_cursorIndexOfQuantityThreshold);
        }
        _item.setQuantityThreshold(_tmpQuantityThreshold);
        final String _tmpAvailableFrom;
        if (_cursor.isNull(_cursorIndexOfAvailableFrom)) {
          _tmpAvailableFrom = null;
        } else {
          _tmpAvailableFrom = _cursor.getString(_cursorIndexOfAvailableFrom);
        }
        _item.setAvailableFrom(_tmpAvailableFrom);
        final String _tmpAvailableTo;
        if (_cursor.isNull(_cursorIndexOfAvailableTo)) {
          _tmpAvailableTo = null;
        } else {
          _tmpAvailableTo = _cursor.getString(_cursorIndexOfAvailableTo);
        }
        _item.setAvailableTo(_tmpAvailableTo);
        final String _tmpProductType;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmpProductType = null;
        } else {
          _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        }
        _item.setProductType(_tmpProductType);
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        _item.setProductName(_tmpProductName);
        final String _tmpMetaTag;
        if (_cursor.isNull(_cursorIndexOfMetaTag)) {
          _tmpMetaTag = null;
        } else {
          _tmpMetaTag = _cursor.getString(_cursorIndexOfMetaTag);
        }
        _item.setMetaTag(_tmpMetaTag);
        final String _tmpProductDesc;
        if (_cursor.isNull(_cursorIndexOfProductDesc)) {
          _tmpProductDesc = null;
        } else {
          _tmpProductDesc = _cursor.getString(_cursorIndexOfProductDesc);
        }
        _item.setProductDesc(_tmpProductDesc);
        final String _tmpProductIngredients;
        if (_cursor.isNull(_cursorIndexOfProductIngredients)) {
          _tmpProductIngredients = null;
        } else {
          _tmpProductIngredients = _cursor.getString(_cursorIndexOfProductIngredients);
        }
        _item.setProductIngredients(_tmpProductIngredients);
        // Each converted column is read as a string, or null when the column is NULL, and handed
        // to the matching stringTo converter, which decides what the null case becomes.
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfProductImages)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfProductImages);
        }
        _item.setProductImages(__dataConverters.stringToImages(_tmp_4));
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfProductDieatry)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfProductDieatry);
        }
        _item.setProductDieatry(__dataConverters.stringToDietaries(_tmp_5));
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfProductAlergion)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfProductAlergion);
        }
        _item.setProductAlergion(__dataConverters.stringToAllergens(_tmp_6));
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfProductVarientsModel)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfProductVarientsModel);
        }
        _item.setProductVarientsModel(__dataConverters.stringToVariants(_tmp_7));
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfAddon)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfAddon);
        }
        _item.setAddon(__dataConverters.stringToAddOns(_tmp_8));
        final String _tmpIsFrom;
        if (_cursor.isNull(_cursorIndexOfIsFrom)) {
          _tmpIsFrom = null;
        } else {
          _tmpIsFrom = _cursor.getString(_cursorIndexOfIsFrom);
        }
        _item.setIsFrom(_tmpIsFrom);
        // storeId and locale are copied from the row, so each returned Product carries the storeId
        // and locale used to select it.
        final Long _tmpStoreId;
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmpStoreId = null;
        } else {
          _tmpStoreId = _cursor.getLong(_cursorIndexOfStoreId);
        }
        _item.setStoreId(_tmpStoreId);
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        _item.setLocale(_tmpLocale);
        _result.add(_item);
      }
      // An empty list, not null, is returned when no row matches.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, so no converter instances have to be supplied from outside; this DAO
   * creates its own DataConverters in a field initializer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
