/*
 * Stores delivery address records in the SQLite table `tt_delivery_address` through Room, turning
 * each DeliveryAddressModel into nineteen columns and back. The constructor builds four reusable
 * statement holders over one RoomDatabase: an insert adapter, an update adapter that matches on
 * `_id`, a delete by id and user, and a delete of every row. Public methods bind parameters into
 * those holders or into pooled RoomSQLiteQuery objects, run them, and hand the statements back in
 * finally blocks. Each write runs in its own transaction that commits only when no exception
 * escapes. Reads map cursor rows field by field, turning SQL NULL into null and the stored integer
 * flag into a Boolean, and one read returns LiveData that queries the table again whenever it
 * changes.
 */
package app.address.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tt.reciproci.address.data.dao.AddressDao;
import com.tt.reciproci.address.data.datamodel.DeliveryAddressModel;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The constructor creates the adapters once and every method call reuses them, so no method builds
 * the insert, update or delete SQL itself. All state is final and set in the constructor, which
 * makes the instance usable as soon as it is built.
 */
public final class DeliveryAddressDaoImpl implements AddressDao {
  /**
   * The single database that every adapter and query runs against. It also provides the
   * transaction calls and the invalidation tracker that drives the LiveData read.
   */
  private final RoomDatabase __db;

  /**
   * Fills the INSERT created below from one model's nineteen getters. Only insert uses it.
   */
  private final EntityInsertionAdapter<DeliveryAddressModel> __insertionAdapterOfDeliveryAddressModel;

  /**
   * Fills twenty placeholders for the UPDATE: the nineteen columns in the SET list, then `_id` a
   * second time for the WHERE clause. Only update uses it.
   */
  private final EntityDeletionOrUpdateAdapter<DeliveryAddressModel> __updateAdapterOfDeliveryAddressModel;

  /**
   * Compiled DELETE on deliveryAddressId and userId, shared across calls. deleteAddress pairs each
   * acquire with a release so that the next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByIdAndUser;

  /**
   * DELETE with no WHERE clause, so it removes the rows of every user, not only the current one.
   * Used by deleteAllAddresses.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only creates the holder objects and runs no SQL. A SharedSQLiteStatement compiles its query
   * the first time it is acquired, so a malformed statement fails at that first call and not here.
   */
  public DeliveryAddressDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL and bind fills it for one entity. Room's insert calls both, in
    // that order, for each model passed in.
    this.__insertionAdapterOfDeliveryAddressModel = new EntityInsertionAdapter<DeliveryAddressModel>(__db) {
      @Override
      public String createQuery() {
        // The column order here sets placeholder indexes 1 to 19 in bind, so a new column means
        // editing this list and every index after it. OR ABORT makes a constraint violation, such
        // as a repeated unique key, fail with an exception rather than replace the existing row.
        return "INSERT OR ABORT INTO `tt_delivery_address` (`_id`,`deliveryAddressId`,`addressType`,`houseNo`,`landMark`,`location`,`deliveryNote`,`latitude`,`longitude`,`userId`,`isCartAddress`,`pinCode`,`expectedDeliveryTime`,`address`,`deliveryAreaName`,`cityOid`,`countryName`,`cityName`,`otherAddressDetails`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each placeholder index must match the position of its column in the INSERT list above. A
      // shift of one would write values into the wrong columns without any error.
      @Override
      public void bind(SupportSQLiteStatement statement, DeliveryAddressModel entity) {
        // Nullable fields bind SQL NULL explicitly instead of passing null to bindLong or
        // bindString. For `_id`, a NULL lets SQLite assign a row id when that column is an INTEGER
        // PRIMARY KEY.
        if (entity.get_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.get_id());
        }
        // deliveryAddressId is the only field written without a null check, so its getter's value
        // is always bound.
        statement.bindLong(2, entity.getDeliveryAddressId());
        if (entity.getAddressType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAddressType());
        }
        if (entity.getHouseNo() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getHouseNo());
        }
        if (entity.getLandMark() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLandMark());
        }
        if (entity.getLocation() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLocation());
        }
        if (entity.getDeliveryNote() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDeliveryNote());
        }
        // Latitude and longitude are stored as text, so they come back exactly as the model's
        // strings and are never parsed as numbers.
        if (entity.getLatitude() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLongitude());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getUserId());
        }
        // The Boolean flag is converted by hand because no type converter is registered. Example:
        // true binds 1, false binds 0, and null binds NULL. The readers further down turn any
        // non-zero value back into true.
        final Integer _tmp;
        if (entity.getCartAddress() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getCartAddress() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp);
        }
        // The Integer widens to long for bindLong. The readers fetch it back with getInt, which
        // matches the getter's range.
        if (entity.getPinCode() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getPinCode());
        }
        if (entity.getExpectedDeliveryTime() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getExpectedDeliveryTime());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getAddress());
        }
        if (entity.getDeliveryAreaName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getDeliveryAreaName());
        }
        // cityOid is a Long, so it binds directly as a long and the readers fetch it back with
        // getLong.
        if (entity.getCityOid() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getCityOid());
        }
        if (entity.getCountryName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getCountryName());
        }
        if (entity.getCityName() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getCityName());
        }
        if (entity.getOtherAddressDetails() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getOtherAddressDetails());
        }
      }
    };
    // Same binding pattern as the insert adapter, but Room's handle method uses it to run the
    // UPDATE below for one entity.
    this.__updateAdapterOfDeliveryAddressModel = new EntityDeletionOrUpdateAdapter<DeliveryAddressModel>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on `_id` only, so the row with the model's `_id` is overwritten in
        // every column, `_id` included with its own value. Example: a model whose `_id` is null
        // binds NULL at index 20. `_id` = NULL is never true in SQL, so no row changes and update
        // returns 0.
        return "UPDATE OR ABORT `tt_delivery_address` SET `_id` = ?,`deliveryAddressId` = ?,`addressType` = ?,`houseNo` = ?,`landMark` = ?,`location` = ?,`deliveryNote` = ?,`latitude` = ?,`longitude` = ?,`userId` = ?,`isCartAddress` = ?,`pinCode` = ?,`expectedDeliveryTime` = ?,`address` = ?,`deliveryAreaName` = ?,`cityOid` = ?,`countryName` = ?,`cityName` = ?,`otherAddressDetails` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DeliveryAddressModel entity) {
        // Indexes 1 to 19 repeat the insert binder and must follow the order of the SET list.
        if (entity.get_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.get_id());
        }
        statement.bindLong(2, entity.getDeliveryAddressId());
        if (entity.getAddressType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAddressType());
        }
        if (entity.getHouseNo() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getHouseNo());
        }
        if (entity.getLandMark() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLandMark());
        }
        if (entity.getLocation() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLocation());
        }
        if (entity.getDeliveryNote() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDeliveryNote());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLongitude());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getUserId());
        }
        // Same 1/0/NULL encoding as the insert binder, so an update keeps the flag in the form
        // that the readers decode.
        final Integer _tmp;
        if (entity.getCartAddress() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getCartAddress() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp);
        }
        if (entity.getPinCode() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getPinCode());
        }
        if (entity.getExpectedDeliveryTime() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getExpectedDeliveryTime());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getAddress());
        }
        if (entity.getDeliveryAreaName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getDeliveryAreaName());
        }
        if (entity.getCityOid() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getCityOid());
        }
        if (entity.getCountryName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getCountryName());
        }
        if (entity.getCityName() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getCityName());
        }
        if (entity.getOtherAddressDetails() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getOtherAddressDetails());
        }
        // Index 20 fills the WHERE placeholder. It reads `_id` again because every placeholder is
        // bound separately, even one that repeats an earlier value.
        if (entity.get_id() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.get_id());
        }
      }
    };
    // Placeholder 1 takes deliveryAddressId and placeholder 2 takes userId, matching the bind
    // order in deleteAddress.
    this.__preparedStmtOfDeleteByIdAndUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM tt_delivery_address WHERE deliveryAddressId=? AND userId = ?";
      }
    };
    // There are no placeholders, so deleteAllAddresses binds nothing before it runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM tt_delivery_address";
      }
    };
  }

  /**
   * Returns an empty list because each column maps to a number, String or Boolean handled inline.
   * The Boolean flag is encoded and decoded by hand in the binders and readers.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns the number of rows that handle changed, which is 0 when no row has the model's `_id`.
   * If handle throws, the success mark is skipped, endTransaction rolls back, and the exception
   * reaches the caller with no return value.
   */
  @Override
  public int update(final DeliveryAddressModel address) {
    // Room refuses blocking DAO calls while a suspending transaction is in progress. This check
    // raises that error before any transaction begins.
    __db.assertNotSuspendingTransaction();
    // The count starts at 0 and is added to once, so it holds exactly the value that handle
    // returns.
    int _tmpTotal = 0;
    __db.beginTransaction();
    try {
      _tmpTotal += __updateAdapterOfDeliveryAddressModel.handle(address);
      // Marking success before the return is what makes endTransaction commit. Without it the
      // change would be rolled back even though handle succeeded.
      __db.setTransactionSuccessful();
      return _tmpTotal;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Counts the rows that match both the id and the user. Example: with rows (7, "a") and (7, "b"),
   * getCount(7, "a") returns 1. A null userId binds NULL, and `userId = NULL` is never true, so
   * the count is 0 even for rows whose userId is NULL.
   */
  @Override
  public int getCount(final int deliveryAddressId, final String userId) {
    // count(deliveryAddressId) counts only non-null values of that column. Rows are already
    // filtered by deliveryAddressId = ?, so every matching row is counted.
    final String _sql = "SELECT count(deliveryAddressId) FROM tt_delivery_address WHERE deliveryAddressId =? AND userId = ?";
    // acquire takes a pooled query object with room for two arguments. The release in finally
    // returns it to the pool, which must happen even when the query throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholder 1 takes the id and placeholder 2 takes the user, in the order they appear in the
    // SQL.
    _statement.bindLong(_argIndex, deliveryAddressId);
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor into memory, and null passes no cancellation
    // signal. The cursor reads rows straight from the database.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate with no GROUP BY yields exactly one row, so moveToFirst normally succeeds.
      // The 0 fallback covers a cursor that comes back empty.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Both cleanups run whether the read succeeded or threw, so neither the cursor nor the
      // pooled query is left open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Writes one new row in its own transaction and returns no row id. A constraint failure under OR
   * ABORT throws out of the adapter, skips setTransactionSuccessful, and endTransaction then rolls
   * the insert back.
   */
  @Override
  public void insert(final DeliveryAddressModel address) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeliveryAddressModel.insert(address);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row for the id and user pair. The SQL has no ORDER BY, so the order is whatever
   * SQLite yields. An unmatched pair or a null userId gives an empty list, never null.
   */
  @Override
  public List<DeliveryAddressModel> getAddresses(final int deliveryAddressId,
      final String userId) {
    final String _sql = "SELECT * FROM tt_delivery_address WHERE deliveryAddressId=? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deliveryAddressId);
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread, and the list is complete before the method
    // returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, and each lookup throws if its
      // column is missing from the result. SELECT * returns all nineteen columns while the table
      // keeps them.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfDeliveryAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddressId");
      final int _cursorIndexOfAddressType = CursorUtil.getColumnIndexOrThrow(_cursor, "addressType");
      final int _cursorIndexOfHouseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "houseNo");
      final int _cursorIndexOfLandMark = CursorUtil.getColumnIndexOrThrow(_cursor, "landMark");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfDeliveryNote = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryNote");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "isCartAddress");
      final int _cursorIndexOfPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pinCode");
      final int _cursorIndexOfExpectedDeliveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedDeliveryTime");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfDeliveryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAreaName");
      final int _cursorIndexOfCityOid = CursorUtil.getColumnIndexOrThrow(_cursor, "cityOid");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
      final int _cursorIndexOfOtherAddressDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "otherAddressDetails");
      // The capacity is preset from the cursor's row count, so the list never grows while the loop
      // adds rows.
      final List<DeliveryAddressModel> _result = new ArrayList<DeliveryAddressModel>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and skips the
      // loop entirely when the cursor is empty.
      while (_cursor.moveToNext()) {
        final DeliveryAddressModel _item;
        _item = new DeliveryAddressModel();
        // Each nullable column is checked with isNull first. Reading a NULL with getLong would
        // give 0, so without the check a missing `_id` would turn into 0 instead of null.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _item.set_id(_tmp);
        // deliveryAddressId is read with no isNull check, so a NULL stored there would come back
        // as 0.
        _item.setDeliveryAddressId(_cursor.getInt(_cursorIndexOfDeliveryAddressId));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAddressType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAddressType);
        }
        _item.setAddressType(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfHouseNo)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfHouseNo);
        }
        _item.setHouseNo(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLandMark)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfLandMark);
        }
        _item.setLandMark(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDeliveryNote)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfDeliveryNote);
        }
        _item.setDeliveryNote(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfLatitude);
        }
        _item.setLatitude(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfLongitude);
        }
        _item.setLongitude(_tmp_7);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmp_8);
        // The flag is decoded in two steps: NULL stays null, 0 becomes false, and any other stored
        // integer becomes true. Example: 1 and 2 both read back as true.
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfCartAddress)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfCartAddress);
        }
        final Boolean _tmp_10;
        if (_tmp_9 == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _tmp_9 != 0;
        }
        _item.setCartAddress(_tmp_10);
        final Integer _tmp_11;
        // pinCode keeps NULL as a null Integer, so an unset pin code stays distinguishable from a
        // stored 0.
        if (_cursor.isNull(_cursorIndexOfPinCode)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfPinCode);
        }
        _item.setPinCode(_tmp_11);
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfExpectedDeliveryTime)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfExpectedDeliveryTime);
        }
        _item.setExpectedDeliveryTime(_tmp_12);
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmp_13);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfDeliveryAreaName)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfDeliveryAreaName);
        }
        _item.setDeliveryAreaName(_tmp_14);
        final Long _tmp_15;
        if (_cursor.isNull(_cursorIndexOfCityOid)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getLong(_cursorIndexOfCityOid);
        }
        _item.setCityOid(_tmp_15);
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfCountryName);
        }
        _item.setCountryName(_tmp_16);
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfCityName);
        }
        _item.setCityName(_tmp_17);
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfOtherAddressDetails)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfOtherAddressDetails);
        }
        _item.setOtherAddressDetails(_tmp_18);
        // Rows are appended in cursor order, so the list keeps the order in which SQLite returned
        // them.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Searches by deliveryAddressId alone, not by user, so it can return a row that belongs to any
   * user. Only the first row is mapped. When several rows share the id, which one comes first is
   * up to SQLite because there is no ORDER BY. Returns null when nothing matches.
   */
  @Override
  public DeliveryAddressModel findById(final int deliveryAddressId) {
    final String _sql = "SELECT * FROM tt_delivery_address WHERE deliveryAddressId=?";
    // Only one argument slot is needed because the WHERE clause has a single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deliveryAddressId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfDeliveryAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddressId");
      final int _cursorIndexOfAddressType = CursorUtil.getColumnIndexOrThrow(_cursor, "addressType");
      final int _cursorIndexOfHouseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "houseNo");
      final int _cursorIndexOfLandMark = CursorUtil.getColumnIndexOrThrow(_cursor, "landMark");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfDeliveryNote = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryNote");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "isCartAddress");
      final int _cursorIndexOfPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pinCode");
      final int _cursorIndexOfExpectedDeliveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedDeliveryTime");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfDeliveryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAreaName");
      final int _cursorIndexOfCityOid = CursorUtil.getColumnIndexOrThrow(_cursor, "cityOid");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
      final int _cursorIndexOfOtherAddressDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "otherAddressDetails");
      final DeliveryAddressModel _result;
      // moveToFirst is false on an empty result, which leads to the null return in the else
      // branch.
      if (_cursor.moveToFirst()) {
        _result = new DeliveryAddressModel();
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _result.set_id(_tmp);
        // As in the list readers, this column is read without an isNull check, so a NULL here
        // would come back as 0.
        _result.setDeliveryAddressId(_cursor.getInt(_cursorIndexOfDeliveryAddressId));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAddressType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAddressType);
        }
        _result.setAddressType(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfHouseNo)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfHouseNo);
        }
        _result.setHouseNo(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLandMark)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfLandMark);
        }
        _result.setLandMark(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfLocation);
        }
        _result.setLocation(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDeliveryNote)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfDeliveryNote);
        }
        _result.setDeliveryNote(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfLatitude);
        }
        _result.setLatitude(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfLongitude);
        }
        _result.setLongitude(_tmp_7);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmp_8);
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfCartAddress)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfCartAddress);
        }
        final Boolean _tmp_10;
        if (_tmp_9 == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _tmp_9 != 0;
        }
        _result.setCartAddress(_tmp_10);
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfPinCode)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfPinCode);
        }
        _result.setPinCode(_tmp_11);
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfExpectedDeliveryTime)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfExpectedDeliveryTime);
        }
        _result.setExpectedDeliveryTime(_tmp_12);
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.setAddress(_tmp_13);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfDeliveryAreaName)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfDeliveryAreaName);
        }
        _result.setDeliveryAreaName(_tmp_14);
        final Long _tmp_15;
        if (_cursor.isNull(_cursorIndexOfCityOid)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getLong(_cursorIndexOfCityOid);
        }
        _result.setCityOid(_tmp_15);
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfCountryName);
        }
        _result.setCountryName(_tmp_16);
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfCityName);
        }
        _result.setCityName(_tmp_17);
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfOtherAddressDetails)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfOtherAddressDetails);
        }
        _result.setOtherAddressDetails(_tmp_18);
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
   * Returns the same rows and mapping as the LiveData version of getAddresses, but runs once on
   * the calling thread and returns a plain list. The two SQL strings differ only in spacing.
   */
  @Override
  public List<DeliveryAddressModel> getAllAddresses(final String userId) {
    final String _sql = "SELECT * FROM tt_delivery_address  WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId matches no rows, for the same reason as in getCount, so the result is an empty
    // list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfDeliveryAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddressId");
      final int _cursorIndexOfAddressType = CursorUtil.getColumnIndexOrThrow(_cursor, "addressType");
      final int _cursorIndexOfHouseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "houseNo");
      final int _cursorIndexOfLandMark = CursorUtil.getColumnIndexOrThrow(_cursor, "landMark");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfDeliveryNote = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryNote");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "isCartAddress");
      final int _cursorIndexOfPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pinCode");
      final int _cursorIndexOfExpectedDeliveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedDeliveryTime");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfDeliveryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAreaName");
      final int _cursorIndexOfCityOid = CursorUtil.getColumnIndexOrThrow(_cursor, "cityOid");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
      final int _cursorIndexOfOtherAddressDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "otherAddressDetails");
      // An empty result gives an empty list, not null, so callers can iterate over it without a
      // check.
      final List<DeliveryAddressModel> _result = new ArrayList<DeliveryAddressModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeliveryAddressModel _item;
        _item = new DeliveryAddressModel();
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _item.set_id(_tmp);
        _item.setDeliveryAddressId(_cursor.getInt(_cursorIndexOfDeliveryAddressId));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAddressType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAddressType);
        }
        _item.setAddressType(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfHouseNo)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfHouseNo);
        }
        _item.setHouseNo(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLandMark)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfLandMark);
        }
        _item.setLandMark(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDeliveryNote)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfDeliveryNote);
        }
        _item.setDeliveryNote(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfLatitude);
        }
        _item.setLatitude(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfLongitude);
        }
        _item.setLongitude(_tmp_7);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmp_8);
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfCartAddress)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfCartAddress);
        }
        final Boolean _tmp_10;
        if (_tmp_9 == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _tmp_9 != 0;
        }
        _item.setCartAddress(_tmp_10);
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfPinCode)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfPinCode);
        }
        _item.setPinCode(_tmp_11);
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfExpectedDeliveryTime)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfExpectedDeliveryTime);
        }
        _item.setExpectedDeliveryTime(_tmp_12);
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmp_13);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfDeliveryAreaName)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfDeliveryAreaName);
        }
        _item.setDeliveryAreaName(_tmp_14);
        final Long _tmp_15;
        if (_cursor.isNull(_cursorIndexOfCityOid)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getLong(_cursorIndexOfCityOid);
        }
        _item.setCityOid(_tmp_15);
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfCountryName);
        }
        _item.setCountryName(_tmp_16);
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfCityName);
        }
        _item.setCityName(_tmp_17);
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfOtherAddressDetails)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfOtherAddressDetails);
        }
        _item.setOtherAddressDetails(_tmp_18);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Removes every row for every user and discards the deleted-row count that executeUpdateDelete
   * reports. The statement is acquired before the transaction begins and released last in finally,
   * so the shared statement is handed back even if the delete throws.
   */
  @Override
  public void deleteAllAddresses() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement, or a new one when the cached one is already
    // in use, so concurrent callers never share a statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Binds the user now and returns LiveData whose Callable runs this same bound query again each
   * time the invalidation tracker sees a write to `tt_delivery_address`. The false flag means the
   * query does not run inside a transaction. Nothing is queried until the LiveData has an active
   * observer.
   */
  @Override
  public LiveData<List<DeliveryAddressModel>> getAddresses(final String userId) {
    final String _sql = "SELECT * FROM tt_delivery_address WHERE userId = ?";
    // The bound statement is captured by the Callable and outlives this method, so it is not
    // released in a finally block here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Only this table is listed, so writes to other tables never cause the query to run again.
    return __db.getInvalidationTracker().createLiveData(new String[] {"tt_delivery_address"}, false, new Callable<List<DeliveryAddressModel>>() {
      @Override
      public List<DeliveryAddressModel> call() throws Exception {
        // The callable runs on Room's background query executor whenever the LiveData refreshes,
        // not on the thread that called getAddresses.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfDeliveryAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAddressId");
          final int _cursorIndexOfAddressType = CursorUtil.getColumnIndexOrThrow(_cursor, "addressType");
          final int _cursorIndexOfHouseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "houseNo");
          final int _cursorIndexOfLandMark = CursorUtil.getColumnIndexOrThrow(_cursor, "landMark");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfDeliveryNote = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryNote");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "isCartAddress");
          final int _cursorIndexOfPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pinCode");
          final int _cursorIndexOfExpectedDeliveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedDeliveryTime");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfDeliveryAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAreaName");
          final int _cursorIndexOfCityOid = CursorUtil.getColumnIndexOrThrow(_cursor, "cityOid");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfOtherAddressDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "otherAddressDetails");
          // Each run builds a new list, so observers receive a fresh object after every change and
          // never see a list modified in place.
          final List<DeliveryAddressModel> _result = new ArrayList<DeliveryAddressModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeliveryAddressModel _item;
            _item = new DeliveryAddressModel();
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfId);
            }
            _item.set_id(_tmp);
            _item.setDeliveryAddressId(_cursor.getInt(_cursorIndexOfDeliveryAddressId));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAddressType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAddressType);
            }
            _item.setAddressType(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfHouseNo)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfHouseNo);
            }
            _item.setHouseNo(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLandMark)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLandMark);
            }
            _item.setLandMark(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLocation);
            }
            _item.setLocation(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfDeliveryNote)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfDeliveryNote);
            }
            _item.setDeliveryNote(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfLatitude);
            }
            _item.setLatitude(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfLongitude);
            }
            _item.setLongitude(_tmp_7);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmp_8);
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfCartAddress)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfCartAddress);
            }
            final Boolean _tmp_10;
            if (_tmp_9 == null) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _tmp_9 != 0;
            }
            _item.setCartAddress(_tmp_10);
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfPinCode)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfPinCode);
            }
            _item.setPinCode(_tmp_11);
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfExpectedDeliveryTime)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfExpectedDeliveryTime);
            }
            _item.setExpectedDeliveryTime(_tmp_12);
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmp_13);
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfDeliveryAreaName)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfDeliveryAreaName);
            }
            _item.setDeliveryAreaName(_tmp_14);
            final Long _tmp_15;
            if (_cursor.isNull(_cursorIndexOfCityOid)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getLong(_cursorIndexOfCityOid);
            }
            _item.setCityOid(_tmp_15);
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfCountryName);
            }
            _item.setCountryName(_tmp_16);
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfCityName)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfCityName);
            }
            _item.setCityName(_tmp_17);
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfOtherAddressDetails)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfOtherAddressDetails);
            }
            _item.setOtherAddressDetails(_tmp_18);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Each run closes only its cursor. The bound statement stays open for later runs.
          _cursor.close();
        }
      }

      // The query is shared by every re-run of the LiveData, so it is released only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Deletes the rows that match both the id and the user and returns how many were removed.
   * Example: 0 when the pair is absent or when userId is null, since `userId = NULL` matches
   * nothing.
   */
  @Override
  public int deleteAddress(final int deliveryAddressId, final String userId) {
    __db.assertNotSuspendingTransaction();
    // Parameters are bound before the transaction begins, so binding does not happen inside the
    // transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIdAndUser.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, deliveryAddressId);
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows this DELETE affected, and that number
      // becomes the method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction so the statement is handed back only once the
      // transaction has finished, on both success and failure.
      __preparedStmtOfDeleteByIdAndUser.release(_stmt);
    }
  }
}
