/*
 * Room-backed DAO for the recent_location table that inserts one location, counts rows for a place
 * id, and lists the ten most recent rows. Each call checks that it is not inside a suspending
 * transaction and then runs against the shared RoomDatabase. Reads borrow a pooled RoomSQLiteQuery
 * and a Cursor and release both in finally blocks. Nullable columns are mapped explicitly in both
 * directions, with null bound or read as SQL NULL.
 */
package app.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tt.reciproci.order.menu.data.datasource.database.RecentLocationDao;
import com.tt.reciproci.order.menu.data.model.RecentLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecentLocationDaoImpl implements RecentLocationDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for each insert, so the INSERT statement text is
   * created only once per DAO instance.
   */
  private final EntityInsertionAdapter<RecentLocation> __insertionAdapterOfRecentLocation;

  public RecentLocationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentLocation = new EntityInsertionAdapter<RecentLocation>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a locId of 0 as NULL, so an unsaved object need not supply a key. OR
        // ABORT makes a constraint conflict abort the statement with an exception.
        return "INSERT OR ABORT INTO `recent_location` (`loc_id`,`place_id`,`place_name`,`place_address`,`latitude`,`longitude`,`source`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RecentLocation value) {
        // Placeholders 1 to 7 follow the column order in createQuery. The locId is bound without a
        // null check because it is bound as a primitive long.
        statement.bindLong(1, value.getLocId());
        // The typed bind methods take a value, so each nullable field is checked and bindNull is
        // used to store SQL NULL.
        if (value.getPlaceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPlaceId());
        }
        if (value.getPlaceName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPlaceName());
        }
        if (value.getPlaceAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPlaceAddress());
        }
        // Latitude and longitude are boxed Doubles. The null check must come before bindDouble,
        // which would otherwise unbox null and throw.
        if (value.getLatitude() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, value.getLongitude());
        }
        if (value.getSource() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getSource());
        }
      }
    };
  }

  @Override
  public void insertLocation(RecentLocation recentLocation) {
    // setTransactionSuccessful is reached only if insert returns normally. endTransaction in
    // finally then commits on success, or rolls back after an exception such as an OR ABORT
    // conflict.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentLocation.insert(recentLocation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getLocationCount(String placeId) {
    final String _sql = "SELECT count(loc_id) FROM recent_location WHERE place_id = ?";
    // Acquires a pooled query with one argument slot. It must be released after use, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null placeId is bound as NULL. In SQL, place_id = NULL matches no row, so the count comes
    // out as 0.
    if (placeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, placeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count() yields one row, but if the cursor were empty the result would still fall back to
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
  public List<RecentLocation> getAll() {
    // Returns at most 10 rows, highest loc_id first, so a table holding 25 rows yields only the 10
    // largest ids.
    final String _sql = "SELECT * FROM recent_location ORDER BY loc_id DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before the loop. A missing column throws at
      // this point instead of on each row.
      final int _cursorIndexOfLocId = CursorUtil.getColumnIndexOrThrow(_cursor, "loc_id");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
      final int _cursorIndexOfPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "place_name");
      final int _cursorIndexOfPlaceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "place_address");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      // The list is sized from the cursor's row count, so it does not grow while rows are added.
      final List<RecentLocation> _result = new ArrayList<RecentLocation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpPlaceId;
        if (_cursor.isNull(_cursorIndexOfPlaceId)) {
          _tmpPlaceId = null;
        } else {
          _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
        }
        final String _tmpPlaceName;
        if (_cursor.isNull(_cursorIndexOfPlaceName)) {
          _tmpPlaceName = null;
        } else {
          _tmpPlaceName = _cursor.getString(_cursorIndexOfPlaceName);
        }
        final String _tmpPlaceAddress;
        if (_cursor.isNull(_cursorIndexOfPlaceAddress)) {
          _tmpPlaceAddress = null;
        } else {
          _tmpPlaceAddress = _cursor.getString(_cursorIndexOfPlaceAddress);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        // The constructor takes five columns. loc_id and source are applied through setters
        // afterwards.
        final RecentLocation _item = new RecentLocation(_tmpPlaceId,_tmpPlaceName,_tmpPlaceAddress,_tmpLatitude,_tmpLongitude);
        _item.setLocId(_cursor.getLong(_cursorIndexOfLocId));
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * An empty list means this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
