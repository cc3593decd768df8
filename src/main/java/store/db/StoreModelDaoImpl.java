/*
 * Stores and loads Store objects in the store_masters table through Room. On writes, each Store
 * field is bound to a numbered SQL argument. On reads, each cursor row is turned back into a
 * Store. Contact details, business hours, delivery hours, amenities and store service are stored
 * as strings, converted both ways by one shared DataConverters instance. Writes run in a
 * transaction that commits only when the statement finishes, and every reusable statement or
 * pooled query is released in a finally block. Most lookups match on the storeId and locale pair,
 * while the id column is the key that updateStore matches on.
 */
package store.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tt.reciproci.order.stores.data.datasource.database.StoreModelDao;
import com.tt.reciproci.order.stores.data.model.Store;

import app.database.DataConverters;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements StoreModelDao on the RoomDatabase given to the constructor. The adapters and shared
 * statements are built once there and reused by every call on this object.
 */
public final class StoreModelDaoImpl implements StoreModelDao {
  /**
   * Database that every method runs on. It supplies the transactions and the cursors, and every
   * adapter and shared statement below is tied to it.
   */
  private final RoomDatabase __db;

  /**
   * Turns one Store into a row for the INSERT statement built in the constructor; insertStore is
   * its only caller.
   */
  private final EntityInsertionAdapter<Store> __insertionAdapterOfStore;

  /**
   * Turns one Store into the arguments of the UPDATE statement that matches on id; updateStore is
   * its only caller.
   */
  private final EntityDeletionOrUpdateAdapter<Store> __updateAdapterOfStore;

  /**
   * A single converter instance, used both when binding nested models as strings and when parsing
   * those strings back on every read path.
   */
  private final DataConverters __typeConverters = new DataConverters();

  /**
   * Reusable UPDATE statement for updateTimeStamp. It is acquired, bound and released on each
   * call, so its arguments never carry over from one call to the next.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTimeStamp;

  /**
   * Reusable DELETE statement behind deleteStoreById. It matches on storeId and locale together.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteStoreByIdAndLocale;

  /**
   * Reusable statement that empties store_masters with no filter.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStores;

  /**
   * Reusable DELETE statement behind deleteByDeliveryMode. It matches on the isFrom column only.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDeliveryMode;

  /**
   * Builds the adapters and shared statements against the given database. Each one supplies its
   * SQL text through createQuery, and that text is compiled when the statement is used.
   */
  public StoreModelDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStore = new EntityInsertionAdapter<Store>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 28 placeholders must stay in the same order as the bind indexes
        // below. nullif turns a bound id of 0 into NULL and leaves any other id as given. For
        // example, id 0 is inserted as NULL and id 7 is inserted as 7. OR ABORT makes a constraint
        // conflict throw, and the surrounding transaction in insertStore then rolls back.
        return "INSERT OR ABORT INTO `store_masters` (`id`,`storeId`,`storeCode`,`storeName`,`status`,`brandOid`,`brandName`,`brandType`,`latitude`,`longitude`,`storeAddress`,`countryName`,`cityName`,`mallName`,`storeImagePath`,`contactPerson`,`businessHours`,`deliveryHours`,`amenities`,`timeStamp`,`locale`,`region`,`deliveryAvailable`,`pickupAvailable`,`deliveryRadius`,`storeService`,`isFrom`,`deliveryPickupStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Store value) {
        // The id is a primitive, so it is always bound, even when it is 0. The nullif in the SQL
        // handles the 0 case. Position 1 matches the first column in the list, and every later
        // index must move if a column is added or removed.
        stmt.bindLong(1, value.getId());
        // storeId is a boxed integer, so null is bound as SQL NULL and stays distinct from a
        // stored 0.
        if (value.getStoreId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getStoreId());
        }
        if (value.getStoreCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStoreCode());
        }
        if (value.getStoreName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStoreName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        // brandOid is nullable like storeId, so a missing brand id is stored as NULL rather than
        // as a number.
        if (value.getBrandOid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getBrandOid());
        }
        if (value.getBrandName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBrandName());
        }
        if (value.getBrandType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBrandType());
        }
        // Latitude and longitude are stored as text exactly as the Store holds them. No numeric
        // parsing happens here.
        if (value.getLatitude() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLongitude());
        }
        if (value.getStoreAddress() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStoreAddress());
        }
        if (value.getCountryName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCountryName());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCityName());
        }
        if (value.getMallName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMallName());
        }
        if (value.getStoreImagePath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStoreImagePath());
        }
        // The contact-person model is stored as the string DataConverters makes for it. If the
        // converter returns null, the column gets SQL NULL.
        final String _tmp = __typeConverters.contactDetailsToString(value.getContactPerson());
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp);
        }
        // Business hours are stored in the businessHours column as one converted string.
        final String _tmp_1 = __typeConverters.businessHoursToString(value.getBusinessHourModels());
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_1);
        }
        // Delivery hours are stored the same way, in their own column at position 18.
        final String _tmp_2 = __typeConverters.deliveryHoursToString(value.getDeliveryHourModels());
        if (_tmp_2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_2);
        }
        // The amenities model is converted to a string and placed at position 19.
        final String _tmp_3 = __typeConverters.amenitiesToString(value.getAmenities());
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_3);
        }
        // The Store's last-modified time is written to the column named timeStamp. That same
        // column is what updateTimeStamp overwrites and what getMobileUpdate reads.
        if (value.getLastModifiedTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLastModifiedTime());
        }
        if (value.getLocale() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLocale());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRegion());
        }
        // The two flags are primitives and are stored as 1 or 0. For example, a store with
        // delivery but no pickup writes 1 at position 23 and 0 at position 24.
        final int _tmp_4 = value.isDeliveryAvailable() ? 1 : 0;
        stmt.bindLong(23, _tmp_4);
        final int _tmp_5 = value.isPickupAvailable() ? 1 : 0;
        stmt.bindLong(24, _tmp_5);
        // The delivery radius is a nullable integer, so an unknown radius is stored as NULL rather
        // than 0.
        if (value.getDeliveryRadius() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getDeliveryRadius());
        }
        // The store-service model goes into the column named storeService, not storeServiceModel.
        final String _tmp_6 = __typeConverters.storeServiceToString(value.getStoreServiceModel());
        if (_tmp_6 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_6);
        }
        // isFrom is the value that getCache, deleteByDeliveryMode and getStoreCountByIdAndType
        // filter on, so the string given here decides which of those calls will see the row.
        if (value.getIsFrom() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getIsFrom());
        }
        if (value.getDeliveryPickupStatus() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDeliveryPickupStatus());
        }
      }
    };
    // The update adapter binds the same 28 values as the insert adapter, plus the id once more for
    // the WHERE clause.
    this.__updateAdapterOfStore = new EntityDeletionOrUpdateAdapter<Store>(__db) {
      @Override
      public String createQuery() {
        // The SET list includes id itself, and the WHERE clause finds the row by that same id. OR
        // ABORT makes a constraint conflict throw instead of being skipped silently.
        return "UPDATE OR ABORT `store_masters` SET `id` = ?,`storeId` = ?,`storeCode` = ?,`storeName` = ?,`status` = ?,`brandOid` = ?,`brandName` = ?,`brandType` = ?,`latitude` = ?,`longitude` = ?,`storeAddress` = ?,`countryName` = ?,`cityName` = ?,`mallName` = ?,`storeImagePath` = ?,`contactPerson` = ?,`businessHours` = ?,`deliveryHours` = ?,`amenities` = ?,`timeStamp` = ?,`locale` = ?,`region` = ?,`deliveryAvailable` = ?,`pickupAvailable` = ?,`deliveryRadius` = ?,`storeService` = ?,`isFrom` = ?,`deliveryPickupStatus` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Store value) {
        // Positions 1 to 28 follow the same column order as the insert adapter, so any column
        // change must be made in both bind methods.
        stmt.bindLong(1, value.getId());
        if (value.getStoreId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getStoreId());
        }
        if (value.getStoreCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStoreCode());
        }
        if (value.getStoreName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStoreName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        if (value.getBrandOid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getBrandOid());
        }
        if (value.getBrandName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBrandName());
        }
        if (value.getBrandType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBrandType());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLongitude());
        }
        if (value.getStoreAddress() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStoreAddress());
        }
        if (value.getCountryName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCountryName());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCityName());
        }
        if (value.getMallName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMallName());
        }
        if (value.getStoreImagePath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStoreImagePath());
        }
        // The same converter calls as on insert are used here, so an updated row stores nested
        // models in the same string form that the read paths parse.
        final String _tmp = __typeConverters.contactDetailsToString(value.getContactPerson());
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp);
        }
        final String _tmp_1 = __typeConverters.businessHoursToString(value.getBusinessHourModels());
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_1);
        }
        final String _tmp_2 = __typeConverters.deliveryHoursToString(value.getDeliveryHourModels());
        if (_tmp_2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_2);
        }
        final String _tmp_3 = __typeConverters.amenitiesToString(value.getAmenities());
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_3);
        }
        if (value.getLastModifiedTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLastModifiedTime());
        }
        if (value.getLocale() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLocale());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRegion());
        }
        // The flags are rewritten as 1 or 0 on every update, because primitives have no null case.
        final int _tmp_4 = value.isDeliveryAvailable() ? 1 : 0;
        stmt.bindLong(23, _tmp_4);
        final int _tmp_5 = value.isPickupAvailable() ? 1 : 0;
        stmt.bindLong(24, _tmp_5);
        if (value.getDeliveryRadius() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getDeliveryRadius());
        }
        final String _tmp_6 = __typeConverters.storeServiceToString(value.getStoreServiceModel());
        if (_tmp_6 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_6);
        }
        if (value.getIsFrom() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getIsFrom());
        }
        if (value.getDeliveryPickupStatus() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDeliveryPickupStatus());
        }
        // Position 29 is the WHERE id. It comes from the same getter as position 1, so the key is
        // rewritten to the value it already had. For example, for id 12 the statement runs as SET
        // id = 12 … WHERE id = 12.
        stmt.bindLong(29, value.getId());
      }
    };
    // Sets the timestamp of every store in the given locale.
    this.__preparedStmtOfUpdateTimeStamp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null locale is bound as NULL, and the equality test then matches no row, so nothing
        // changes.
        final String _query = "UPDATE store_masters SET timeStamp =? WHERE  locale=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteStoreByIdAndLocale = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the row for this storeId in this locale is removed. A row with the same storeId in
        // another locale stays.
        final String _query = "DELETE FROM store_masters WHERE storeId = ? AND locale=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllStores = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of every locale and source is removed.
        final String _query = "DELETE FROM store_masters";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByDeliveryMode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The filter is the isFrom column only, so the matching rows are removed across all
        // locales at once.
        final String _query = "DELETE FROM store_masters WHERE isFrom=?";
        return _query;
      }
    };
  }

  /**
   * DataConverters is created directly in a field of this class, and this list names no converter
   * classes that the database has to supply.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertStore(final Store store) {
    // Fails fast if this blocking call is made from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStore.insert(store);
      // This must run before endTransaction. Without it, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction is in finally so the transaction is closed on success and on failure alike.
      // It commits only when the line above has run.
      __db.endTransaction();
    }
  }

  @Override
  public int updateStore(final Store store) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count is accumulated from the adapter's handle result so the method returns the rows
      // actually changed.
      int _total = 0;
      _total += __updateAdapterOfStore.handle(store);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Every row of the given locale gets the same timeStamp value. Only that column changes,
   * and no row leaves the table.
   */
  @Override
  public void updateTimeStamp(final String timeStamp, final String locale) {
    // A null timeStamp is bound as SQL NULL, which clears the column for the whole locale.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTimeStamp.acquire();
    int _argIndex = 1;
    if (timeStamp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, timeStamp);
    }
    _argIndex = 2;
    if (locale == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locale);
    }
    // Binding happens before the transaction, and only the execution runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, on failure too, so the next caller
      // can acquire it.
      __preparedStmtOfUpdateTimeStamp.release(_stmt);
    }
  }

  @Override
  public int deleteStoreById(final int storeId, final String locale) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStoreByIdAndLocale.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, storeId);
    _argIndex = 2;
    if (locale == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locale);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows the DELETE removed, and that count becomes the
      // return value once the transaction is marked successful.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteStoreByIdAndLocale.release(_stmt);
    }
  }

  @Override
  public Store findById(final int id) {
    final String _sql = "SELECT * FROM store_masters WHERE storeId =?";
    // Takes a pooled query with one argument slot. It is handed back by release in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly. false asks DBUtil not to copy the cursor, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up once by name before any row is read. A missing column
      // throws here rather than later.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfStoreCode = CursorUtil.getColumnIndexOrThrow(_cursor, "storeCode");
      final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBrandOid = CursorUtil.getColumnIndexOrThrow(_cursor, "brandOid");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfBrandType = CursorUtil.getColumnIndexOrThrow(_cursor, "brandType");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfStoreAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "storeAddress");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
      final int _cursorIndexOfMallName = CursorUtil.getColumnIndexOrThrow(_cursor, "mallName");
      final int _cursorIndexOfStoreImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "storeImagePath");
      final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
      final int _cursorIndexOfBusinessHours = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours");
      final int _cursorIndexOfDeliveryHours = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryHours");
      final int _cursorIndexOfAmenities = CursorUtil.getColumnIndexOrThrow(_cursor, "amenities");
      // The column named timeStamp feeds the Store's last-modified time, the reverse of the
      // mapping used on insert.
      final int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfIsDeliveryAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAvailable");
      final int _cursorIndexOfPickupAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupAvailable");
      final int _cursorIndexOfDeliveryRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryRadius");
      // The storeService column feeds the store-service model, mirroring bind position 26.
      final int _cursorIndexOfStoreServiceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "storeService");
      final int _cursorIndexOfIsFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "isFrom");
      final int _cursorIndexOfDeliveryPickupStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryPickupStatus");
      final Store _result;
      // An empty result leaves _result null, so callers get null rather than an empty Store.
      if (_cursor.moveToFirst()) {
        _result = new Store();
        final long _tmpId;
        // The id is read as a long with no null check, because the Store setter takes a primitive.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Integer _tmpStoreId;
        // isNull is checked before getInt so that a NULL storeId reaches the Store as null instead
        // of a number.
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmpStoreId = null;
        } else {
          _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
        }
        _result.setStoreId(_tmpStoreId);
        final String _tmpStoreCode;
        if (_cursor.isNull(_cursorIndexOfStoreCode)) {
          _tmpStoreCode = null;
        } else {
          _tmpStoreCode = _cursor.getString(_cursorIndexOfStoreCode);
        }
        _result.setStoreCode(_tmpStoreCode);
        final String _tmpStoreName;
        if (_cursor.isNull(_cursorIndexOfStoreName)) {
          _tmpStoreName = null;
        } else {
          _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
        }
        _result.setStoreName(_tmpStoreName);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final Integer _tmpBrandOid;
        if (_cursor.isNull(_cursorIndexOfBrandOid)) {
          _tmpBrandOid = null;
        } else {
          _tmpBrandOid = _cursor.getInt(_cursorIndexOfBrandOid);
        }
        _result.setBrandOid(_tmpBrandOid);
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        _result.setBrandName(_tmpBrandName);
        final String _tmpBrandType;
        if (_cursor.isNull(_cursorIndexOfBrandType)) {
          _tmpBrandType = null;
        } else {
          _tmpBrandType = _cursor.getString(_cursorIndexOfBrandType);
        }
        _result.setBrandType(_tmpBrandType);
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        _result.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        _result.setLongitude(_tmpLongitude);
        final String _tmpStoreAddress;
        if (_cursor.isNull(_cursorIndexOfStoreAddress)) {
          _tmpStoreAddress = null;
        } else {
          _tmpStoreAddress = _cursor.getString(_cursorIndexOfStoreAddress);
        }
        _result.setStoreAddress(_tmpStoreAddress);
        final String _tmpCountryName;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountryName = null;
        } else {
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
        }
        _result.setCountryName(_tmpCountryName);
        final String _tmpCityName;
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _tmpCityName = null;
        } else {
          _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
        }
        _result.setCityName(_tmpCityName);
        final String _tmpMallName;
        if (_cursor.isNull(_cursorIndexOfMallName)) {
          _tmpMallName = null;
        } else {
          _tmpMallName = _cursor.getString(_cursorIndexOfMallName);
        }
        _result.setMallName(_tmpMallName);
        final String _tmpStoreImagePath;
        if (_cursor.isNull(_cursorIndexOfStoreImagePath)) {
          _tmpStoreImagePath = null;
        } else {
          _tmpStoreImagePath = _cursor.getString(_cursorIndexOfStoreImagePath);
        }
        _result.setStoreImagePath(_tmpStoreImagePath);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfContactPerson)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfContactPerson);
        }
        // When the column is NULL, the converter is given null. What that produces is decided
        // inside DataConverters.
        _result.setContactPerson(__typeConverters.stringToContactDetails(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBusinessHours)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBusinessHours);
        }
        _result.setBusinessHourModels(__typeConverters.stringToBusinessHours(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeliveryHours)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDeliveryHours);
        }
        _result.setDeliveryHourModels(__typeConverters.stringToDeliveryHours(_tmp_2));
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAmenities)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAmenities);
        }
        _result.setAmenities(__typeConverters.stringToAmenities(_tmp_3));
        final String _tmpLastModifiedTime;
        if (_cursor.isNull(_cursorIndexOfLastModifiedTime)) {
          _tmpLastModifiedTime = null;
        } else {
          _tmpLastModifiedTime = _cursor.getString(_cursorIndexOfLastModifiedTime);
        }
        _result.setLastModifiedTime(_tmpLastModifiedTime);
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        _result.setLocale(_tmpLocale);
        final String _tmpRegion;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        }
        _result.setRegion(_tmpRegion);
        final boolean _tmpIsDeliveryAvailable;
        final int _tmp_4;
        // Any non-zero stored value reads as true. For example, 1 gives true and 0 gives false.
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeliveryAvailable);
        _tmpIsDeliveryAvailable = _tmp_4 != 0;
        _result.setDeliveryAvailable(_tmpIsDeliveryAvailable);
        final boolean _tmpIsPickupAvailable;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPickupAvailable);
        _tmpIsPickupAvailable = _tmp_5 != 0;
        _result.setPickupAvailable(_tmpIsPickupAvailable);
        final Integer _tmpDeliveryRadius;
        if (_cursor.isNull(_cursorIndexOfDeliveryRadius)) {
          _tmpDeliveryRadius = null;
        } else {
          _tmpDeliveryRadius = _cursor.getInt(_cursorIndexOfDeliveryRadius);
        }
        _result.setDeliveryRadius(_tmpDeliveryRadius);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfStoreServiceModel)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfStoreServiceModel);
        }
        _result.setStoreServiceModel(__typeConverters.stringToStoreService(_tmp_6));
        final String _tmpIsFrom;
        if (_cursor.isNull(_cursorIndexOfIsFrom)) {
          _tmpIsFrom = null;
        } else {
          _tmpIsFrom = _cursor.getString(_cursorIndexOfIsFrom);
        }
        _result.setIsFrom(_tmpIsFrom);
        final String _tmpDeliveryPickupStatus;
        if (_cursor.isNull(_cursorIndexOfDeliveryPickupStatus)) {
          _tmpDeliveryPickupStatus = null;
        } else {
          _tmpDeliveryPickupStatus = _cursor.getString(_cursorIndexOfDeliveryPickupStatus);
        }
        _result.setDeliveryPickupStatus(_tmpDeliveryPickupStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first and then the pooled query is released. The finally block makes
      // both happen even if mapping a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getStoreCountById(final int storeId, final String locale) {
    final String _sql = "SELECT count(storeId) FROM store_masters WHERE storeId =? AND locale=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, storeId);
    _argIndex = 2;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // A count without GROUP BY yields exactly one row, so this branch reads that row's count.
      // The 0 branch covers a cursor with no row.
      if (_cursor.moveToFirst()) {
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

  @Override
  public int getStoreCount(final String locale) {
    // count(storeId) skips rows whose storeId is NULL. For example, a locale with three rows, one
    // of them with a NULL storeId, gives 2.
    final String _sql = "SELECT count(storeId) FROM store_masters WHERE locale=?";
    // One argument slot for the locale, released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The count is read from column 0 of the single aggregate row. With no match, the count is
      // 0.
      if (_cursor.moveToFirst()) {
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

  @Override
  public List<Store> getCache(final String locale, final String isFrom) {
    // A row must match both filters. If either argument is null, no row matches, because an
    // equality test against NULL is never true in SQL.
    final String _sql = "SELECT * FROM store_masters WHERE locale=? AND isFrom=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 2;
    if (isFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isFrom);
    }
    __db.assertNotSuspendingTransaction();
    // Every matching row is read in cursor order. The query has no ORDER BY.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfStoreCode = CursorUtil.getColumnIndexOrThrow(_cursor, "storeCode");
      final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBrandOid = CursorUtil.getColumnIndexOrThrow(_cursor, "brandOid");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfBrandType = CursorUtil.getColumnIndexOrThrow(_cursor, "brandType");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfStoreAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "storeAddress");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
      final int _cursorIndexOfMallName = CursorUtil.getColumnIndexOrThrow(_cursor, "mallName");
      final int _cursorIndexOfStoreImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "storeImagePath");
      final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
      final int _cursorIndexOfBusinessHours = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours");
      final int _cursorIndexOfDeliveryHours = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryHours");
      final int _cursorIndexOfAmenities = CursorUtil.getColumnIndexOrThrow(_cursor, "amenities");
      final int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfIsDeliveryAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAvailable");
      final int _cursorIndexOfPickupAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupAvailable");
      final int _cursorIndexOfDeliveryRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryRadius");
      final int _cursorIndexOfStoreServiceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "storeService");
      final int _cursorIndexOfIsFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "isFrom");
      final int _cursorIndexOfDeliveryPickupStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryPickupStatus");
      // The list is sized from the cursor's row count. With no matching rows it is empty, never
      // null.
      final List<Store> _result = new ArrayList<Store>(_cursor.getCount());
      // moveToNext starts before the first row, so each row is visited once and the loop ends
      // after the last.
      while(_cursor.moveToNext()) {
        final Store _item;
        _item = new Store();
        // Each row is mapped into a fresh Store with the same column-to-setter rules as findById.
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Integer _tmpStoreId;
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmpStoreId = null;
        } else {
          _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
        }
        _item.setStoreId(_tmpStoreId);
        final String _tmpStoreCode;
        if (_cursor.isNull(_cursorIndexOfStoreCode)) {
          _tmpStoreCode = null;
        } else {
          _tmpStoreCode = _cursor.getString(_cursorIndexOfStoreCode);
        }
        _item.setStoreCode(_tmpStoreCode);
        final String _tmpStoreName;
        if (_cursor.isNull(_cursorIndexOfStoreName)) {
          _tmpStoreName = null;
        } else {
          _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
        }
        _item.setStoreName(_tmpStoreName);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Integer _tmpBrandOid;
        if (_cursor.isNull(_cursorIndexOfBrandOid)) {
          _tmpBrandOid = null;
        } else {
          _tmpBrandOid = _cursor.getInt(_cursorIndexOfBrandOid);
        }
        _item.setBrandOid(_tmpBrandOid);
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        _item.setBrandName(_tmpBrandName);
        final String _tmpBrandType;
        if (_cursor.isNull(_cursorIndexOfBrandType)) {
          _tmpBrandType = null;
        } else {
          _tmpBrandType = _cursor.getString(_cursorIndexOfBrandType);
        }
        _item.setBrandType(_tmpBrandType);
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        _item.setLongitude(_tmpLongitude);
        final String _tmpStoreAddress;
        if (_cursor.isNull(_cursorIndexOfStoreAddress)) {
          _tmpStoreAddress = null;
        } else {
          _tmpStoreAddress = _cursor.getString(_cursorIndexOfStoreAddress);
        }
        _item.setStoreAddress(_tmpStoreAddress);
        final String _tmpCountryName;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountryName = null;
        } else {
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
        }
        _item.setCountryName(_tmpCountryName);
        final String _tmpCityName;
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _tmpCityName = null;
        } else {
          _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
        }
        _item.setCityName(_tmpCityName);
        final String _tmpMallName;
        if (_cursor.isNull(_cursorIndexOfMallName)) {
          _tmpMallName = null;
        } else {
          _tmpMallName = _cursor.getString(_cursorIndexOfMallName);
        }
        _item.setMallName(_tmpMallName);
        final String _tmpStoreImagePath;
        if (_cursor.isNull(_cursorIndexOfStoreImagePath)) {
          _tmpStoreImagePath = null;
        } else {
          _tmpStoreImagePath = _cursor.getString(_cursorIndexOfStoreImagePath);
        }
        _item.setStoreImagePath(_tmpStoreImagePath);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfContactPerson)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfContactPerson);
        }
        // Nested models are parsed from their stored strings for every row, so an unparseable
        // string would surface during this loop.
        _item.setContactPerson(__typeConverters.stringToContactDetails(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBusinessHours)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBusinessHours);
        }
        _item.setBusinessHourModels(__typeConverters.stringToBusinessHours(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeliveryHours)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDeliveryHours);
        }
        _item.setDeliveryHourModels(__typeConverters.stringToDeliveryHours(_tmp_2));
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAmenities)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAmenities);
        }
        _item.setAmenities(__typeConverters.stringToAmenities(_tmp_3));
        final String _tmpLastModifiedTime;
        if (_cursor.isNull(_cursorIndexOfLastModifiedTime)) {
          _tmpLastModifiedTime = null;
        } else {
          _tmpLastModifiedTime = _cursor.getString(_cursorIndexOfLastModifiedTime);
        }
        _item.setLastModifiedTime(_tmpLastModifiedTime);
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        _item.setLocale(_tmpLocale);
        final String _tmpRegion;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        }
        _item.setRegion(_tmpRegion);
        final boolean _tmpIsDeliveryAvailable;
        final int _tmp_4;
        // The flags are read as integers and turned into booleans, with non-zero meaning true.
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeliveryAvailable);
        _tmpIsDeliveryAvailable = _tmp_4 != 0;
        _item.setDeliveryAvailable(_tmpIsDeliveryAvailable);
        final boolean _tmpIsPickupAvailable;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPickupAvailable);
        _tmpIsPickupAvailable = _tmp_5 != 0;
        _item.setPickupAvailable(_tmpIsPickupAvailable);
        final Integer _tmpDeliveryRadius;
        if (_cursor.isNull(_cursorIndexOfDeliveryRadius)) {
          _tmpDeliveryRadius = null;
        } else {
          _tmpDeliveryRadius = _cursor.getInt(_cursorIndexOfDeliveryRadius);
        }
        _item.setDeliveryRadius(_tmpDeliveryRadius);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfStoreServiceModel)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfStoreServiceModel);
        }
        _item.setStoreServiceModel(__typeConverters.stringToStoreService(_tmp_6));
        final String _tmpIsFrom;
        if (_cursor.isNull(_cursorIndexOfIsFrom)) {
          _tmpIsFrom = null;
        } else {
          _tmpIsFrom = _cursor.getString(_cursorIndexOfIsFrom);
        }
        _item.setIsFrom(_tmpIsFrom);
        final String _tmpDeliveryPickupStatus;
        if (_cursor.isNull(_cursorIndexOfDeliveryPickupStatus)) {
          _tmpDeliveryPickupStatus = null;
        } else {
          _tmpDeliveryPickupStatus = _cursor.getString(_cursorIndexOfDeliveryPickupStatus);
        }
        _item.setDeliveryPickupStatus(_tmpDeliveryPickupStatus);
        // Rows are appended in the order the cursor returns them.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getMobileUpdate(final String locale) {
    final String _sql = "SELECT timeStamp FROM store_masters WHERE locale=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        // A NULL column is returned as null rather than being read with getString.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        // No row in this locale gives null, the same result as a NULL timeStamp.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getStoreName(final int storeId, final String locale) {
    final String _sql = "SELECT storeName FROM store_masters WHERE storeId=? AND locale=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // storeId is bound as a long at position 1, and locale at position 2 in the order of the WHERE
    // clause.
    _statement.bindLong(_argIndex, storeId);
    _argIndex = 2;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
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

  @Override
  public Store findStore(final int storeId, final String locale) {
    // Only storeId and locale are compared; the brand columns take no part
    // in the match.
    final String _sql = "SELECT * FROM store_masters WHERE storeId=? AND locale=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, storeId);
    _argIndex = 2;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfStoreCode = CursorUtil.getColumnIndexOrThrow(_cursor, "storeCode");
      final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBrandOid = CursorUtil.getColumnIndexOrThrow(_cursor, "brandOid");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfBrandType = CursorUtil.getColumnIndexOrThrow(_cursor, "brandType");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfStoreAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "storeAddress");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
      final int _cursorIndexOfMallName = CursorUtil.getColumnIndexOrThrow(_cursor, "mallName");
      final int _cursorIndexOfStoreImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "storeImagePath");
      final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
      final int _cursorIndexOfBusinessHours = CursorUtil.getColumnIndexOrThrow(_cursor, "businessHours");
      final int _cursorIndexOfDeliveryHours = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryHours");
      final int _cursorIndexOfAmenities = CursorUtil.getColumnIndexOrThrow(_cursor, "amenities");
      final int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfIsDeliveryAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAvailable");
      final int _cursorIndexOfPickupAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupAvailable");
      final int _cursorIndexOfDeliveryRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryRadius");
      final int _cursorIndexOfStoreServiceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "storeService");
      final int _cursorIndexOfIsFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "isFrom");
      final int _cursorIndexOfDeliveryPickupStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryPickupStatus");
      final Store _result;
      // Only the first matching row is mapped. Any later rows with the same storeId and locale are
      // ignored.
      if (_cursor.moveToFirst()) {
        _result = new Store();
        final long _tmpId;
        // The id read here is the key that updateStore later uses in its WHERE clause.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Integer _tmpStoreId;
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmpStoreId = null;
        } else {
          _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
        }
        _result.setStoreId(_tmpStoreId);
        final String _tmpStoreCode;
        if (_cursor.isNull(_cursorIndexOfStoreCode)) {
          _tmpStoreCode = null;
        } else {
          _tmpStoreCode = _cursor.getString(_cursorIndexOfStoreCode);
        }
        _result.setStoreCode(_tmpStoreCode);
        final String _tmpStoreName;
        if (_cursor.isNull(_cursorIndexOfStoreName)) {
          _tmpStoreName = null;
        } else {
          _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
        }
        _result.setStoreName(_tmpStoreName);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final Integer _tmpBrandOid;
        if (_cursor.isNull(_cursorIndexOfBrandOid)) {
          _tmpBrandOid = null;
        } else {
          _tmpBrandOid = _cursor.getInt(_cursorIndexOfBrandOid);
        }
        _result.setBrandOid(_tmpBrandOid);
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        _result.setBrandName(_tmpBrandName);
        final String _tmpBrandType;
        if (_cursor.isNull(_cursorIndexOfBrandType)) {
          _tmpBrandType = null;
        } else {
          _tmpBrandType = _cursor.getString(_cursorIndexOfBrandType);
        }
        _result.setBrandType(_tmpBrandType);
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        _result.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        _result.setLongitude(_tmpLongitude);
        final String _tmpStoreAddress;
        if (_cursor.isNull(_cursorIndexOfStoreAddress)) {
          _tmpStoreAddress = null;
        } else {
          _tmpStoreAddress = _cursor.getString(_cursorIndexOfStoreAddress);
        }
        _result.setStoreAddress(_tmpStoreAddress);
        final String _tmpCountryName;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountryName = null;
        } else {
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
        }
        _result.setCountryName(_tmpCountryName);
        final String _tmpCityName;
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _tmpCityName = null;
        } else {
          _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
        }
        _result.setCityName(_tmpCityName);
        final String _tmpMallName;
        if (_cursor.isNull(_cursorIndexOfMallName)) {
          _tmpMallName = null;
        } else {
          _tmpMallName = _cursor.getString(_cursorIndexOfMallName);
        }
        _result.setMallName(_tmpMallName);
        final String _tmpStoreImagePath;
        if (_cursor.isNull(_cursorIndexOfStoreImagePath)) {
          _tmpStoreImagePath = null;
        } else {
          _tmpStoreImagePath = _cursor.getString(_cursorIndexOfStoreImagePath);
        }
        _result.setStoreImagePath(_tmpStoreImagePath);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfContactPerson)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfContactPerson);
        }
        _result.setContactPerson(__typeConverters.stringToContactDetails(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBusinessHours)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBusinessHours);
        }
        _result.setBusinessHourModels(__typeConverters.stringToBusinessHours(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDeliveryHours)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDeliveryHours);
        }
        _result.setDeliveryHourModels(__typeConverters.stringToDeliveryHours(_tmp_2));
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAmenities)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAmenities);
        }
        _result.setAmenities(__typeConverters.stringToAmenities(_tmp_3));
        final String _tmpLastModifiedTime;
        if (_cursor.isNull(_cursorIndexOfLastModifiedTime)) {
          _tmpLastModifiedTime = null;
        } else {
          _tmpLastModifiedTime = _cursor.getString(_cursorIndexOfLastModifiedTime);
        }
        _result.setLastModifiedTime(_tmpLastModifiedTime);
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        _result.setLocale(_tmpLocale);
        final String _tmpRegion;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        }
        _result.setRegion(_tmpRegion);
        final boolean _tmpIsDeliveryAvailable;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeliveryAvailable);
        _tmpIsDeliveryAvailable = _tmp_4 != 0;
        _result.setDeliveryAvailable(_tmpIsDeliveryAvailable);
        final boolean _tmpIsPickupAvailable;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPickupAvailable);
        _tmpIsPickupAvailable = _tmp_5 != 0;
        _result.setPickupAvailable(_tmpIsPickupAvailable);
        final Integer _tmpDeliveryRadius;
        if (_cursor.isNull(_cursorIndexOfDeliveryRadius)) {
          _tmpDeliveryRadius = null;
        } else {
          _tmpDeliveryRadius = _cursor.getInt(_cursorIndexOfDeliveryRadius);
        }
        _result.setDeliveryRadius(_tmpDeliveryRadius);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfStoreServiceModel)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfStoreServiceModel);
        }
        _result.setStoreServiceModel(__typeConverters.stringToStoreService(_tmp_6));
        final String _tmpIsFrom;
        if (_cursor.isNull(_cursorIndexOfIsFrom)) {
          _tmpIsFrom = null;
        } else {
          _tmpIsFrom = _cursor.getString(_cursorIndexOfIsFrom);
        }
        _result.setIsFrom(_tmpIsFrom);
        final String _tmpDeliveryPickupStatus;
        if (_cursor.isNull(_cursorIndexOfDeliveryPickupStatus)) {
          _tmpDeliveryPickupStatus = null;
        } else {
          _tmpDeliveryPickupStatus = _cursor.getString(_cursorIndexOfDeliveryPickupStatus);
        }
        _result.setDeliveryPickupStatus(_tmpDeliveryPickupStatus);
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
  public int getStoreRowId(final int storeId, final String locale) {
    final String _sql = "SELECT id FROM store_masters WHERE storeId=? AND locale=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, storeId);
    _argIndex = 2;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // 0 stands for no row. Its input pairs with the nullif in the insert SQL, which also
        // treats an id of 0 as no id.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByDeliveryMode(final String isFrom) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDeliveryMode.acquire();
    int _argIndex = 1;
    if (isFrom == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, isFrom);
    }
    __db.beginTransaction();
    try {
      // The deleted-row count from executeUpdateDelete is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByDeliveryMode.release(_stmt);
    }
  }

  @Override
  public int getStoreCountByIdAndType(final int storeId, final String locale, final String isFrom) {
    final String _sql = "SELECT count(storeId) FROM store_masters WHERE storeId =? AND locale=? AND isFrom=?";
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
    if (isFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      // isFrom fills the third slot, in the same order as the WHERE clause.
      _statement.bindString(_argIndex, isFrom);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The aggregate returns one row, and its column 0 holds the count.
      if (_cursor.moveToFirst()) {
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
