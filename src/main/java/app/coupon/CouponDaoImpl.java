/*
 * Stores and queries coupon rows in the SQLite table tt_coupons through Room, mapping each row to
 * and from a CouponTab of 25 columns. Writes go through reusable compiled statements held in
 * fields: an insert adapter, a full-row update adapter keyed on _id, and shared UPDATE and DELETE
 * statements, each run inside a transaction. Reads take a pooled RoomSQLiteQuery, bind arguments
 * by position, run it through DBUtil.query, copy the cursor into CouponTab objects or a single
 * value with a null check per column, then close the cursor and release the query in a finally
 * block. All but one lookup filter on userId and locale, and a bound NULL argument makes an
 * equality test match no row. redeemStatus is held as an integer column and converted to and from
 * Boolean inline.
 */
package app.coupon;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tt.reciproci.loyalty.data.datamodel.CouponTab;
import com.tt.reciproci.loyalty.data.datasource.database.dao.CouponDao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All fields are built once in the constructor and reused by every call, so an instance holds no
 * per-call state beyond the compiled statements those holders keep for reuse. Each method opens
 * and finishes its own work before returning.
 */
public final class CouponDaoImpl implements CouponDao {
  /**
   * The database every method reads and writes through; it also owns the transactions that the
   * write methods begin and end around each statement.
   */
  private final RoomDatabase __db;

  /**
   * Compiled INSERT used only by insertCoupon; it binds all 25 CouponTab fields by position before
   * each execution.
   */
  private final EntityInsertionAdapter<CouponTab> __insertionAdapterOfCouponTab;

  /**
   * Compiled full-row UPDATE used only by updateCoupon; it overwrites every column of the row
   * whose _id matches the object's _id.
   */
  private final EntityDeletionOrUpdateAdapter<CouponTab> __updateAdapterOfCouponTab;

  /**
   * Holder for the UPDATE that stamps modifiedTime on one user's rows for one locale and store;
   * saveStoreModifiedTime acquires it and must release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateModifiedTimeStore;

  private final SharedSQLiteStatement __preparedStmtOfUpdateModifiedTimeCouponType;

  private final SharedSQLiteStatement __preparedStmtOfUpdateModifiedTimeLocale;

  /**
   * Holder for the redeem UPDATE, acquired and released by updateRedeem; it writes couponCode,
   * redeemStatus and redeemExpDateTime together.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRedeem;

  /**
   * Holder for the DELETE of one coupon for one user and locale, acquired and released by
   * deleteCoupon.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCoupon;

  /**
   * Holder for the unfiltered DELETE that empties the table, used by resetCoupons.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Runs no SQL itself; it only wires each adapter and statement holder to __db, and each holder
   * supplies its SQL text through createQuery when a statement is needed.
   */
  public CouponDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The bind method below must fill placeholders in exactly the column order written in
    // createQuery; a mismatch would store values in the wrong columns without any error when the
    // types are compatible.
    this.__insertionAdapterOfCouponTab = new EntityInsertionAdapter<CouponTab>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, CouponTab value) {
        // Every field is a boxed type, so each one is checked first: a null becomes SQL NULL
        // through bindNull instead of failing when the value is unboxed. For example, a CouponTab
        // with no _id binds NULL at position 1.
        if (value.get_id() == null) {
          statement.bindNull(1);
        } else {
          // Long and Integer fields both go through bindLong; an Integer such as couponId 42 is
          // widened to the long 42 and stored as an integer value.
          statement.bindLong(1, value.get_id());
        }
        if (value.getCouponId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getCouponId());
        }
        if (value.getCouponTitle() == null) {
          statement.bindNull(3);
        } else {
          // Text fields such as the title are bound with bindString, so an empty title is stored
          // as an empty string, distinct from NULL.
          statement.bindString(3, value.getCouponTitle());
        }
        if (value.getCouponDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getCouponDescription());
        }
        if (value.getStartDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getEndDate());
        }
        if (value.getExpiryDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getExpiryDate());
        }
        if (value.getImagePath() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getImagePath());
        }
        if (value.getTermsAndCondition() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getTermsAndCondition());
        }
        if (value.getCouponCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getCouponCode());
        }
        if (value.getCouponRedeemDate() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getCouponRedeemDate());
        }
        if (value.getExpiryType() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getExpiryType());
        }
        if (value.getExpiryValue() == null) {
          statement.bindNull(13);
        } else {
          // expiryValue is an Integer field but is bound as a long, the only integer binding the
          // statement API offers.
          statement.bindLong(13, value.getExpiryValue());
        }
        if (value.getStatus() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getStatus());
        }
        if (value.getModifiedTime() == null) {
          statement.bindNull(15);
        } else {
          // modifiedTime is written with the rest of the row here; saveStoreModifiedTime can later
          // overwrite it for a whole user, locale and store group.
          statement.bindLong(15, value.getModifiedTime());
        }
        if (value.getStartLongDate() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, value.getStartLongDate());
        }
        if (value.getEndLongDate() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, value.getEndLongDate());
        }
        if (value.getRedeemExpDateTime() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, value.getRedeemExpDateTime());
        }
        if (value.getUserId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getUserId());
        }
        if (value.getLocale() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getLocale());
        }
        // redeemStatus is stored as 0/1
        final Integer _tmp;
        // A null Boolean stays null rather than becoming false, so the column can hold three
        // states: NULL, 0 or 1.
        if (value.getRedeemStatus() == null) {
          _tmp = null;
        } else {
          // true is stored as 1 and false as 0; the read paths turn any non-zero value back into
          // true.
          _tmp = value.getRedeemStatus() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp);
        }
        if (value.getStoreId() == null) {
          statement.bindNull(22);
        } else {
          // storeId is what getCouponByStore, getStoreModifiedTime, getStoreCoupons and
          // saveStoreModifiedTime filter on, so a null here leaves the row out of every store
          // lookup.
          statement.bindString(22, value.getStoreId());
        }
        if (value.getCouponType() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getCouponType());
        }
        if (value.getExpiryLongDate() == null) {
          statement.bindNull(24);
        } else {
          // expiryLongDate is the upper bound that getStoreCoupons compares with its timestamp.
          statement.bindLong(24, value.getExpiryLongDate());
        }
        if (value.getImgDrawable() == null) {
          statement.bindNull(25);
        } else {
          // imgDrawable is the last of the 25 placeholders; adding a column means extending both
          // this bind list and the column list in createQuery.
          statement.bindLong(25, value.getImgDrawable());
        }
      }

      @Override
      public String createQuery() {
        // The column list and the 25 question marks must stay in the same order as the bind calls
        // above. OR ABORT means a constraint conflict stops this statement and surfaces as an
        // exception, which lets insertCoupon end its transaction without marking it successful.
        return "INSERT OR ABORT INTO `tt_coupons` (`_id`,`couponId`,`couponTitle`,`couponDescription`,`startDate`,`endDate`,`expiryDate`,`imagePath`,`termsAndCondition`,`couponCode`,`couponRedeemDate`,`expiryType`,`expiryValue`,`status`,`modifiedTime`,`startLongDate`,`endLongDate`,`redeemExpDateTime`,`userId`,`locale`,`redeemStatus`,`storeId`,`couponType`,`expiryLongDate`,`imgDrawable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds the same 25 values as the insert in the same order, then a 26th value for the WHERE
    // clause, so the two bind lists must change together.
    this.__updateAdapterOfCouponTab = new EntityDeletionOrUpdateAdapter<CouponTab>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, CouponTab value) {
        // _id is bound first as a SET value and again as the key below; both come from get_id, so
        // the row's _id is rewritten with the value it already has.
        if (value.get_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.get_id());
        }
        if (value.getCouponId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getCouponId());
        }
        if (value.getCouponTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCouponTitle());
        }
        if (value.getCouponDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getCouponDescription());
        }
        if (value.getStartDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getEndDate());
        }
        if (value.getExpiryDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getExpiryDate());
        }
        if (value.getImagePath() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getImagePath());
        }
        if (value.getTermsAndCondition() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getTermsAndCondition());
        }
        if (value.getCouponCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getCouponCode());
        }
        if (value.getCouponRedeemDate() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getCouponRedeemDate());
        }
        if (value.getExpiryType() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getExpiryType());
        }
        if (value.getExpiryValue() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, value.getExpiryValue());
        }
        if (value.getStatus() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getStatus());
        }
        if (value.getModifiedTime() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, value.getModifiedTime());
        }
        if (value.getStartLongDate() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, value.getStartLongDate());
        }
        if (value.getEndLongDate() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, value.getEndLongDate());
        }
        if (value.getRedeemExpDateTime() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, value.getRedeemExpDateTime());
        }
        if (value.getUserId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getUserId());
        }
        if (value.getLocale() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getLocale());
        }
        // Same three-state Boolean encoding as the insert: null stays NULL, true becomes 1, false
        // becomes 0.
        final Integer _tmp;
        if (value.getRedeemStatus() == null) {
          _tmp = null;
        } else {
          _tmp = value.getRedeemStatus() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp);
        }
        if (value.getStoreId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getStoreId());
        }
        if (value.getCouponType() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getCouponType());
        }
        if (value.getExpiryLongDate() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, value.getExpiryLongDate());
        }
        if (value.getImgDrawable() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, value.getImgDrawable());
        }
        // argument of the WHERE `_id` = ? clause
        if (value.get_id() == null) {
          // When get_id is null the WHERE clause compares `_id` with NULL, which is never true, so
          // no row changes and handle reports 0.
          statement.bindNull(26);
        } else {
          statement.bindLong(26, value.get_id());
        }
      }

      @Override
      public String createQuery() {
        // Every column is assigned, including those whose field is null, so updating with a partly
        // filled CouponTab clears the stored values it lacks. OR ABORT stops the statement on a
        // constraint conflict and raises an exception.
        return "UPDATE OR ABORT `tt_coupons` SET `_id` = ?,`couponId` = ?,`couponTitle` = ?,`couponDescription` = ?,`startDate` = ?,`endDate` = ?,`expiryDate` = ?,`imagePath` = ?,`termsAndCondition` = ?,`couponCode` = ?,`couponRedeemDate` = ?,`expiryType` = ?,`expiryValue` = ?,`status` = ?,`modifiedTime` = ?,`startLongDate` = ?,`endLongDate` = ?,`redeemExpDateTime` = ?,`userId` = ?,`locale` = ?,`redeemStatus` = ?,`storeId` = ?,`couponType` = ?,`expiryLongDate` = ?,`imgDrawable` = ? WHERE `_id` = ?";
      }
    };
    // The four placeholders are filled in the order modifiedTime, userId, locale, storeId, which
    // saveStoreModifiedTime follows when binding.
    this.__preparedStmtOfUpdateModifiedTimeStore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("UPDATE tt_coupons ");
        _stringBuilder.append(" SET modifiedTime =? WHERE userId =? AND locale =? AND storeId =?");
        return _stringBuilder.toString();
      }
    };
    this.__preparedStmtOfUpdateModifiedTimeCouponType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("UPDATE tt_coupons ");
        _stringBuilder.append(" SET modifiedTime =? WHERE userId =? AND locale =? AND couponType =?");
        return _stringBuilder.toString();
      }
    };
    this.__preparedStmtOfUpdateModifiedTimeLocale = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("UPDATE tt_coupons ");
        _stringBuilder.append(" SET modifiedTime =? WHERE locale =?");
        return _stringBuilder.toString();
      }
    };
    // The redeem UPDATE filters on couponId alone, so it changes every row with that couponId
    // whatever its userId, locale or store.
    this.__preparedStmtOfUpdateRedeem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final StringBuilder _stringBuilder = new StringBuilder();
        // Placeholder order is couponCode, redeemStatus, redeemExpDateTime, couponId; updateRedeem
        // binds positions 1 to 4 in that order.
        _stringBuilder.append("UPDATE tt_coupons SET couponCode =?, redeemStatus =?, redeemExpDateTime =? where couponId = ?");
        return _stringBuilder.toString();
      }
    };
    // The delete needs couponId, userId and locale, so only that user's copy in that locale is
    // removed.
    this.__preparedStmtOfDeleteCoupon = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE ");
        _stringBuilder.append(" FROM tt_coupons WHERE couponId = ? ");
        // The three fragments are joined with spaces into one statement whose placeholders run
        // couponId, userId, locale, the order deleteCoupon binds them.
        _stringBuilder.append(" AND userId =? AND locale =?");
        return _stringBuilder.toString();
      }
    };
    // No WHERE clause, so running it removes every row of every user and locale.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM tt_coupons");
        return _stringBuilder.toString();
      }
    };
  }

  /**
   * Returns an empty list because the only non-native type, the Boolean redeemStatus, is converted
   * inline in the bind and read code.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Counts rows for one couponId, user and locale through a one-shot query; a result above 1 shows
   * the same coupon was stored more than once for that pair.
   */
  @Override
  public int countCoupon(final int id, final String userId, final String locale) {
    // count(couponId) counts rows whose couponId is not NULL; every matched row passed couponId =
    // ?, so this equals the number of matching rows, e.g. two stored copies give 2.
    final String _sql = "SELECT count(couponId) FROM tt_coupons WHERE couponId =? AND userId =? AND locale =? ";
    // The pooled query is sized for exactly three arguments, one per placeholder; the size must
    // change with the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The int id is bound as a long, so id 7 matches a stored couponId of 7.
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    // A null userId binds NULL; userId = NULL is never true in SQL, so the count then comes back
    // 0.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    // Room's guard that throws when this blocking query would run inside a coroutine-based Room
    // transaction on this thread.
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory first, and the null means no
    // cancellation signal, so the query cannot be cancelled from outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always yields one row, so the else branch only covers an empty cursor and reports it
      // as 0.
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

  /**
   * Looks up one coupon by user, locale, store and couponId and returns it mapped to a CouponTab,
   * or null when nothing matches.
   */
  @Override
  public CouponTab getCouponByStore(final String userId, final String locale, final String storeId,
      final int couponId) {
    // All four conditions must hold; binding NULL for any string argument makes that condition
    // false, so the result is null.
    final String _sql = "SELECT * FROM tt_coupons WHERE userId =? AND locale =? AND storeId =? AND couponId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 3;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    _argIndex = 4;
    // couponId is the last placeholder and is bound as a long from the int argument.
    _statement.bindLong(_argIndex, couponId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before any row is read; getColumnIndexOrThrow
      // throws if the result lacks a column, so a renamed column fails here rather than reading
      // wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "couponId");
      final int _cursorIndexOfCouponTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "couponTitle");
      final int _cursorIndexOfCouponDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "couponDescription");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDate");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfTermsAndCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "termsAndCondition");
      final int _cursorIndexOfCouponCode = CursorUtil.getColumnIndexOrThrow(_cursor, "couponCode");
      final int _cursorIndexOfCouponRedeemDate = CursorUtil.getColumnIndexOrThrow(_cursor, "couponRedeemDate");
      final int _cursorIndexOfExpiryType = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryType");
      final int _cursorIndexOfExpiryValue = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryValue");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfStartLongDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startLongDate");
      final int _cursorIndexOfEndLongDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endLongDate");
      final int _cursorIndexOfRedeemExpDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemExpDateTime");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      final int _cursorIndexOfRedeemStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemStatus");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfCouponType = CursorUtil.getColumnIndexOrThrow(_cursor, "couponType");
      final int _cursorIndexOfExpiryLongDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryLongDate");
      final int _cursorIndexOfImgDrawable = CursorUtil.getColumnIndexOrThrow(_cursor, "imgDrawable");
      final CouponTab _result;
      // Only the first row is read; the query has no ORDER BY, so when several rows match, which
      // one is returned is not fixed by the SQL.
      if (_cursor.moveToFirst()) {
        _result = new CouponTab();
        final Long _tmp;
        // getLong and getInt return primitives that cannot express NULL, so each column is tested
        // with isNull first and a stored NULL reaches the setter as a Java null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _result.set_id(_tmp);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCouponId)) {
          _tmp_1 = null;
        } else {
          // couponId is read with getInt into an Integer, matching the Integer field it was
          // written from.
          _tmp_1 = _cursor.getInt(_cursorIndexOfCouponId);
        }
        _result.setCouponId(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCouponTitle)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCouponTitle);
        }
        _result.setCouponTitle(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCouponDescription)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCouponDescription);
        }
        _result.setCouponDescription(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfStartDate);
        }
        _result.setStartDate(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfEndDate);
        }
        _result.setEndDate(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfExpiryDate);
        }
        _result.setExpiryDate(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfImagePath);
        }
        _result.setImagePath(_tmp_7);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfTermsAndCondition)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfTermsAndCondition);
        }
        _result.setTermsAndCondition(_tmp_8);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfCouponCode)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfCouponCode);
        }
        _result.setCouponCode(_tmp_9);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfCouponRedeemDate)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfCouponRedeemDate);
        }
        _result.setCouponRedeemDate(_tmp_10);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfExpiryType)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfExpiryType);
        }
        _result.setExpiryType(_tmp_11);
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfExpiryValue)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfExpiryValue);
        }
        _result.setExpiryValue(_tmp_12);
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmp_13);
        final Long _tmp_14;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getLong(_cursorIndexOfModifiedTime);
        }
        _result.setModifiedTime(_tmp_14);
        final Long _tmp_15;
        if (_cursor.isNull(_cursorIndexOfStartLongDate)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getLong(_cursorIndexOfStartLongDate);
        }
        _result.setStartLongDate(_tmp_15);
        final Long _tmp_16;
        if (_cursor.isNull(_cursorIndexOfEndLongDate)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getLong(_cursorIndexOfEndLongDate);
        }
        _result.setEndLongDate(_tmp_16);
        final Long _tmp_17;
        if (_cursor.isNull(_cursorIndexOfRedeemExpDateTime)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getLong(_cursorIndexOfRedeemExpDateTime);
        }
        _result.setRedeemExpDateTime(_tmp_17);
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmp_18);
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfLocale);
        }
        _result.setLocale(_tmp_19);
        final Integer _tmp_20;
        if (_cursor.isNull(_cursorIndexOfRedeemStatus)) {
          _tmp_20 = null;
        } else {
          // redeemStatus is read as an integer first, then decoded to a Boolean in a separate
          // step.
          _tmp_20 = _cursor.getInt(_cursorIndexOfRedeemStatus);
        }
        final Boolean _tmp_21;
        if (_tmp_20 == null) {
          _tmp_21 = null;
        } else {
          // Any non-zero value decodes to true: 1 gives true, 0 gives false, and a stored 2 would
          // also give true; NULL stays null.
          _tmp_21 = _tmp_20 != 0;
        }
        _result.setRedeemStatus(_tmp_21);
        final String _tmp_22;
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getString(_cursorIndexOfStoreId);
        }
        _result.setStoreId(_tmp_22);
        final String _tmp_23;
        if (_cursor.isNull(_cursorIndexOfCouponType)) {
          _tmp_23 = null;
        } else {
          _tmp_23 = _cursor.getString(_cursorIndexOfCouponType);
        }
        _result.setCouponType(_tmp_23);
        final Long _tmp_24;
        if (_cursor.isNull(_cursorIndexOfExpiryLongDate)) {
          _tmp_24 = null;
        } else {
          _tmp_24 = _cursor.getLong(_cursorIndexOfExpiryLongDate);
        }
        _result.setExpiryLongDate(_tmp_24);
        final Integer _tmp_25;
        if (_cursor.isNull(_cursorIndexOfImgDrawable)) {
          _tmp_25 = null;
        } else {
          _tmp_25 = _cursor.getInt(_cursorIndexOfImgDrawable);
        }
        _result.setImgDrawable(_tmp_25);
      } else {
        // No matching row yields null, so callers must check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same lookup and mapping as getCouponByStore without the store condition, so a coupon matches
   * whatever storeId it was saved with.
   */
  @Override
  public CouponTab getCoupon(final String userId, final String locale,
      final int couponId) {
    // Three placeholders in the order userId, locale, couponId; the bindings below follow that
    // order.
    final String _sql = "SELECT * FROM tt_coupons WHERE userId =? AND locale =? AND couponId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 3;
    // couponId, the third placeholder, is bound as a long from the int parameter.
    _statement.bindLong(_argIndex, couponId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "couponId");
      final int _cursorIndexOfCouponTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "couponTitle");
      final int _cursorIndexOfCouponDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "couponDescription");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDate");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfTermsAndCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "termsAndCondition");
      final int _cursorIndexOfCouponCode = CursorUtil.getColumnIndexOrThrow(_cursor, "couponCode");
      final int _cursorIndexOfCouponRedeemDate = CursorUtil.getColumnIndexOrThrow(_cursor, "couponRedeemDate");
      final int _cursorIndexOfExpiryType = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryType");
      final int _cursorIndexOfExpiryValue = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryValue");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfStartLongDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startLongDate");
      final int _cursorIndexOfEndLongDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endLongDate");
      final int _cursorIndexOfRedeemExpDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemExpDateTime");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      final int _cursorIndexOfRedeemStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemStatus");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfCouponType = CursorUtil.getColumnIndexOrThrow(_cursor, "couponType");
      final int _cursorIndexOfExpiryLongDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryLongDate");
      final int _cursorIndexOfImgDrawable = CursorUtil.getColumnIndexOrThrow(_cursor, "imgDrawable");
      final CouponTab _result;
      // Only the first matching row is mapped; with no ORDER BY, the choice among duplicates is
      // left to SQLite.
      if (_cursor.moveToFirst()) {
        _result = new CouponTab();
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _result.set_id(_tmp);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCouponId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfCouponId);
        }
        _result.setCouponId(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCouponTitle)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCouponTitle);
        }
        _result.setCouponTitle(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCouponDescription)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCouponDescription);
        }
        _result.setCouponDescription(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfStartDate);
        }
        _result.setStartDate(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfEndDate);
        }
        _result.setEndDate(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfExpiryDate);
        }
        _result.setExpiryDate(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfImagePath);
        }
        _result.setImagePath(_tmp_7);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfTermsAndCondition)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfTermsAndCondition);
        }
        _result.setTermsAndCondition(_tmp_8);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfCouponCode)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfCouponCode);
        }
        _result.setCouponCode(_tmp_9);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfCouponRedeemDate)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfCouponRedeemDate);
        }
        _result.setCouponRedeemDate(_tmp_10);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfExpiryType)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfExpiryType);
        }
        _result.setExpiryType(_tmp_11);
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfExpiryValue)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfExpiryValue);
        }
        _result.setExpiryValue(_tmp_12);
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmp_13);
        final Long _tmp_14;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getLong(_cursorIndexOfModifiedTime);
        }
        _result.setModifiedTime(_tmp_14);
        final Long _tmp_15;
        if (_cursor.isNull(_cursorIndexOfStartLongDate)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getLong(_cursorIndexOfStartLongDate);
        }
        _result.setStartLongDate(_tmp_15);
        final Long _tmp_16;
        if (_cursor.isNull(_cursorIndexOfEndLongDate)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getLong(_cursorIndexOfEndLongDate);
        }
        _result.setEndLongDate(_tmp_16);
        final Long _tmp_17;
        if (_cursor.isNull(_cursorIndexOfRedeemExpDateTime)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getLong(_cursorIndexOfRedeemExpDateTime);
        }
        _result.setRedeemExpDateTime(_tmp_17);
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmp_18);
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfLocale);
        }
        _result.setLocale(_tmp_19);
        final Integer _tmp_20;
        if (_cursor.isNull(_cursorIndexOfRedeemStatus)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getInt(_cursorIndexOfRedeemStatus);
        }
        final Boolean _tmp_21;
        if (_tmp_20 == null) {
          _tmp_21 = null;
        } else {
          // Same decoding as elsewhere: any non-zero stored value becomes true, 0 becomes false,
          // NULL stays null.
          _tmp_21 = _tmp_20 != 0;
        }
        _result.setRedeemStatus(_tmp_21);
        final String _tmp_22;
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getString(_cursorIndexOfStoreId);
        }
        _result.setStoreId(_tmp_22);
        final String _tmp_23;
        if (_cursor.isNull(_cursorIndexOfCouponType)) {
          _tmp_23 = null;
        } else {
          _tmp_23 = _cursor.getString(_cursorIndexOfCouponType);
        }
        _result.setCouponType(_tmp_23);
        final Long _tmp_24;
        if (_cursor.isNull(_cursorIndexOfExpiryLongDate)) {
          _tmp_24 = null;
        } else {
          _tmp_24 = _cursor.getLong(_cursorIndexOfExpiryLongDate);
        }
        _result.setExpiryLongDate(_tmp_24);
        final Integer _tmp_25;
        if (_cursor.isNull(_cursorIndexOfImgDrawable)) {
          _tmp_25 = null;
        } else {
          _tmp_25 = _cursor.getInt(_cursorIndexOfImgDrawable);
        }
        _result.setImgDrawable(_tmp_25);
      } else {
        // A missing coupon gives null rather than an empty CouponTab.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads one modifiedTime for a locale across all users, returning it as a primitive long.
   */
  @Override
  public long getModifiedTime(final String locale) {
    // LIMIT 1 without ORDER BY returns the value from whichever matching row SQLite reads first;
    // it only makes sense when all rows of the locale share one modifiedTime.
    final String _sql = "SELECT modifiedTime FROM tt_coupons WHERE locale =? LIMIT 1";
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
      final long _result;
      if (_cursor.moveToFirst()) {
        // Reads column 0 directly with no isNull test, unlike getUserModifiedTime, so a stored
        // NULL is not reported as null.
        _result = _cursor.getLong(0);
      } else {
        // No row gives 0L, so a locale with no stored coupons reads back as time 0; for example,
        // an empty table returns 0.
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same single-value read as getModifiedTime, narrowed to one user, locale and store; it reads
   * back what saveStoreModifiedTime wrote.
   */
  @Override
  public long getStoreModifiedTime(final String userId, final String locale,
      final String storeId) {
    // Three placeholders, userId, locale, storeId, bound in that order below; any null argument
    // makes the query match nothing.
    final String _sql = "SELECT modifiedTime FROM tt_coupons WHERE userId =? AND locale =?  AND storeId =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 3;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // 0L means no stored row matched, the same result an empty table gives.
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the redeem UPDATE. It binds couponCode, redeemStatus as 0/1 (or NULL
   * when null) and redeemExpDateTime, then returns how many rows were changed. The result is 0
   * when no row has that couponId.
   */
  @Override
  public int updateRedeem(final String couponCode, final Boolean redeemStatus,
      final long redeemExpDateTime, final int couponId) {
    // Checked before the shared statement is acquired, so a misplaced call throws without taking
    // the statement.
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; the finally block releases it so later calls can reuse
    // it, and it must not be touched after release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRedeem.acquire();
    int _argIndex = 1;
    if (couponCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, couponCode);
    }
    _argIndex = 2;
    final Integer _tmp;
    if (redeemStatus == null) {
      _tmp = null;
    } else {
      // Encodes the Boolean the same way the adapters do: true 1, false 0, null stays NULL.
      _tmp = redeemStatus ? 1 : 0;
    }
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    // redeemExpDateTime is a primitive long, so this column is always given a number and never
    // NULL.
    _stmt.bindLong(_argIndex, redeemExpDateTime);
    _argIndex = 4;
    // couponId is the only filter, so every stored copy of this coupon is updated; with the same
    // couponId saved for two locales the method returns 2.
    _stmt.bindLong(_argIndex, couponId);
    // The transaction starts after binding; setTransactionSuccessful is only reached when
    // executeUpdateDelete returns, so an exception skips it and endTransaction rolls the change
    // back.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // The transaction is closed before the statement is released, so the statement is not handed
      // back while still in use.
      __db.endTransaction();
      __preparedStmtOfUpdateRedeem.release(_stmt);
    }
  }

  /**
   * Empties the whole table inside a transaction; the deleted-row count is discarded, so callers
   * cannot tell how many rows were removed.
   */
  @Override
  public void resetCoupons() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The return value of executeUpdateDelete is ignored here; the delete still commits once
      // setTransactionSuccessful runs.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Inserts one coupon inside a transaction; a constraint conflict from the OR ABORT insert
   * propagates as an exception and leaves nothing written.
   */
  @Override
  public void insertCoupon(final CouponTab couponTab) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds all 25 fields and executes its INSERT; any failure skips
      // setTransactionSuccessful.
      __insertionAdapterOfCouponTab.insert(couponTab);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the coupons of one status, user, locale and store whose start-to-expiry window
   * contains timeStamp, as a list that may be empty.
   */
  @Override
  public List<CouponTab> getStoreCoupons(final String status, final String userId,
      final String locale, final Long timeStamp, final String storeId) {
    // Both bounds are inclusive: with startLongDate 100 and expiryLongDate 200, timeStamp 100, 150
    // and 200 match while 99 and 201 do not. A row with NULL in either column never matches.
    final String _sql = "SELECT * FROM tt_coupons WHERE status=? AND userId =? AND locale =? AND storeId =? AND startLongDate <= ? AND expiryLongDate >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 4;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    _argIndex = 5;
    // timeStamp fills two placeholders, the lower-bound test and the upper-bound test, so it is
    // bound at positions 5 and 6.
    if (timeStamp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, timeStamp);
    }
    _argIndex = 6;
    // A null timeStamp binds NULL to both comparisons, which are then never true, so the list
    // comes back empty.
    if (timeStamp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, timeStamp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "couponId");
      final int _cursorIndexOfCouponTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "couponTitle");
      final int _cursorIndexOfCouponDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "couponDescription");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDate");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfTermsAndCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "termsAndCondition");
      final int _cursorIndexOfCouponCode = CursorUtil.getColumnIndexOrThrow(_cursor, "couponCode");
      final int _cursorIndexOfCouponRedeemDate = CursorUtil.getColumnIndexOrThrow(_cursor, "couponRedeemDate");
      final int _cursorIndexOfExpiryType = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryType");
      final int _cursorIndexOfExpiryValue = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryValue");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfStartLongDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startLongDate");
      final int _cursorIndexOfEndLongDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endLongDate");
      final int _cursorIndexOfRedeemExpDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemExpDateTime");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      final int _cursorIndexOfRedeemStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemStatus");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfCouponType = CursorUtil.getColumnIndexOrThrow(_cursor, "couponType");
      final int _cursorIndexOfExpiryLongDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryLongDate");
      final int _cursorIndexOfImgDrawable = CursorUtil.getColumnIndexOrThrow(_cursor, "imgDrawable");
      // The list is sized from the cursor's row count so adding rows does not need to grow it.
      final List<CouponTab> _result = new ArrayList<CouponTab>(_cursor.getCount());
      // moveToNext starts before the first row, so every returned row is mapped in cursor order
      // and an empty result skips the loop.
      while (_cursor.moveToNext()) {
        final CouponTab _item;
        _item = new CouponTab();
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _item.set_id(_tmp);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCouponId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfCouponId);
        }
        _item.setCouponId(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCouponTitle)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCouponTitle);
        }
        _item.setCouponTitle(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCouponDescription)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCouponDescription);
        }
        _item.setCouponDescription(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item.setStartDate(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfEndDate);
        }
        _item.setEndDate(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfExpiryDate);
        }
        _item.setExpiryDate(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmp_7);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfTermsAndCondition)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfTermsAndCondition);
        }
        _item.setTermsAndCondition(_tmp_8);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfCouponCode)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfCouponCode);
        }
        _item.setCouponCode(_tmp_9);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfCouponRedeemDate)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfCouponRedeemDate);
        }
        _item.setCouponRedeemDate(_tmp_10);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfExpiryType)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfExpiryType);
        }
        _item.setExpiryType(_tmp_11);
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfExpiryValue)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfExpiryValue);
        }
        _item.setExpiryValue(_tmp_12);
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmp_13);
        final Long _tmp_14;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getLong(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmp_14);
        final Long _tmp_15;
        if (_cursor.isNull(_cursorIndexOfStartLongDate)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getLong(_cursorIndexOfStartLongDate);
        }
        _item.setStartLongDate(_tmp_15);
        final Long _tmp_16;
        if (_cursor.isNull(_cursorIndexOfEndLongDate)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getLong(_cursorIndexOfEndLongDate);
        }
        _item.setEndLongDate(_tmp_16);
        final Long _tmp_17;
        if (_cursor.isNull(_cursorIndexOfRedeemExpDateTime)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getLong(_cursorIndexOfRedeemExpDateTime);
        }
        _item.setRedeemExpDateTime(_tmp_17);
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmp_18);
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfLocale);
        }
        _item.setLocale(_tmp_19);
        final Integer _tmp_20;
        if (_cursor.isNull(_cursorIndexOfRedeemStatus)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getInt(_cursorIndexOfRedeemStatus);
        }
        final Boolean _tmp_21;
        if (_tmp_20 == null) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _tmp_20 != 0;
        }
        _item.setRedeemStatus(_tmp_21);
        final String _tmp_22;
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getString(_cursorIndexOfStoreId);
        }
        _item.setStoreId(_tmp_22);
        final String _tmp_23;
        if (_cursor.isNull(_cursorIndexOfCouponType)) {
          _tmp_23 = null;
        } else {
          _tmp_23 = _cursor.getString(_cursorIndexOfCouponType);
        }
        _item.setCouponType(_tmp_23);
        final Long _tmp_24;
        if (_cursor.isNull(_cursorIndexOfExpiryLongDate)) {
          _tmp_24 = null;
        } else {
          _tmp_24 = _cursor.getLong(_cursorIndexOfExpiryLongDate);
        }
        _item.setExpiryLongDate(_tmp_24);
        final Integer _tmp_25;
        if (_cursor.isNull(_cursorIndexOfImgDrawable)) {
          _tmp_25 = null;
        } else {
          _tmp_25 = _cursor.getInt(_cursorIndexOfImgDrawable);
        }
        _item.setImgDrawable(_tmp_25);
        // Each row becomes its own CouponTab; no row is merged or skipped.
        _result.add(_item);
      }
      // The result is never null; no match gives an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns modifiedTime for one user and locale as a Long, so a missing row and a stored NULL
   * both come back as null rather than 0.
   */
  @Override
  public Long getUserModifiedTime(final String userId, final String locale) {
    // LIMIT 1 without ORDER BY picks any one matching row; it suits the case where all rows of the
    // user and locale carry the same modifiedTime.
    final String _sql = "SELECT modifiedTime FROM tt_coupons WHERE userId =? AND locale =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      // A null locale binds NULL, so the lookup finds no row and returns null.
      _statement.bindString(_argIndex, locale);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        final Long _tmp;
        // The isNull test keeps a NULL column as null, so a stored 0 and a missing value stay
        // distinct.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
      } else {
        // No matching row also gives null, unlike getModifiedTime and getStoreModifiedTime, which
        // give 0L.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes one coupon for one user and locale and returns how many rows went; 0 means nothing
   * matched, and duplicates of that coupon are all removed.
   */
  @Override
  public int deleteCoupon(final int id, final String userId, final String locale) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCoupon.acquire();
    int _argIndex = 1;
    // The int id fills the couponId placeholder, the first of three.
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (locale == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locale);
    }
    // The delete runs in its own transaction; an exception before setTransactionSuccessful leaves
    // the rows in place.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which becomes the method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCoupon.release(_stmt);
    }
  }

  /**
   * List form of getCoupon: returns every row with this couponId for the user and locale, so
   * duplicates are all visible.
   */
  @Override
  public List<CouponTab> getCouponsById(final int couponId, final String userId,
      final String locale) {
    // Placeholder order is couponId, userId, locale, matching the bindings below.
    final String _sql = "SELECT * FROM tt_coupons WHERE couponId=? AND userId =? AND locale =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, couponId);
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "couponId");
      final int _cursorIndexOfCouponTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "couponTitle");
      final int _cursorIndexOfCouponDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "couponDescription");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDate");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfTermsAndCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "termsAndCondition");
      final int _cursorIndexOfCouponCode = CursorUtil.getColumnIndexOrThrow(_cursor, "couponCode");
      final int _cursorIndexOfCouponRedeemDate = CursorUtil.getColumnIndexOrThrow(_cursor, "couponRedeemDate");
      final int _cursorIndexOfExpiryType = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryType");
      final int _cursorIndexOfExpiryValue = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryValue");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfStartLongDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startLongDate");
      final int _cursorIndexOfEndLongDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endLongDate");
      final int _cursorIndexOfRedeemExpDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemExpDateTime");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      final int _cursorIndexOfRedeemStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemStatus");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfCouponType = CursorUtil.getColumnIndexOrThrow(_cursor, "couponType");
      final int _cursorIndexOfExpiryLongDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryLongDate");
      final int _cursorIndexOfImgDrawable = CursorUtil.getColumnIndexOrThrow(_cursor, "imgDrawable");
      // Sized from the cursor's row count; an empty result gives an empty list, never null.
      final List<CouponTab> _result = new ArrayList<CouponTab>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CouponTab _item;
        _item = new CouponTab();
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _item.set_id(_tmp);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCouponId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfCouponId);
        }
        _item.setCouponId(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCouponTitle)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCouponTitle);
        }
        _item.setCouponTitle(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCouponDescription)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCouponDescription);
        }
        _item.setCouponDescription(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item.setStartDate(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfEndDate);
        }
        _item.setEndDate(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfExpiryDate);
        }
        _item.setExpiryDate(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmp_7);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfTermsAndCondition)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfTermsAndCondition);
        }
        _item.setTermsAndCondition(_tmp_8);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfCouponCode)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfCouponCode);
        }
        _item.setCouponCode(_tmp_9);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfCouponRedeemDate)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfCouponRedeemDate);
        }
        _item.setCouponRedeemDate(_tmp_10);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfExpiryType)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfExpiryType);
        }
        _item.setExpiryType(_tmp_11);
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfExpiryValue)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfExpiryValue);
        }
        _item.setExpiryValue(_tmp_12);
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmp_13);
        final Long _tmp_14;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getLong(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmp_14);
        final Long _tmp_15;
        if (_cursor.isNull(_cursorIndexOfStartLongDate)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getLong(_cursorIndexOfStartLongDate);
        }
        _item.setStartLongDate(_tmp_15);
        final Long _tmp_16;
        if (_cursor.isNull(_cursorIndexOfEndLongDate)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getLong(_cursorIndexOfEndLongDate);
        }
        _item.setEndLongDate(_tmp_16);
        final Long _tmp_17;
        if (_cursor.isNull(_cursorIndexOfRedeemExpDateTime)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getLong(_cursorIndexOfRedeemExpDateTime);
        }
        _item.setRedeemExpDateTime(_tmp_17);
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmp_18);
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfLocale);
        }
        _item.setLocale(_tmp_19);
        final Integer _tmp_20;
        if (_cursor.isNull(_cursorIndexOfRedeemStatus)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getInt(_cursorIndexOfRedeemStatus);
        }
        final Boolean _tmp_21;
        if (_tmp_20 == null) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _tmp_20 != 0;
        }
        _item.setRedeemStatus(_tmp_21);
        final String _tmp_22;
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getString(_cursorIndexOfStoreId);
        }
        _item.setStoreId(_tmp_22);
        final String _tmp_23;
        if (_cursor.isNull(_cursorIndexOfCouponType)) {
          _tmp_23 = null;
        } else {
          _tmp_23 = _cursor.getString(_cursorIndexOfCouponType);
        }
        _item.setCouponType(_tmp_23);
        final Long _tmp_24;
        if (_cursor.isNull(_cursorIndexOfExpiryLongDate)) {
          _tmp_24 = null;
        } else {
          _tmp_24 = _cursor.getLong(_cursorIndexOfExpiryLongDate);
        }
        _item.setExpiryLongDate(_tmp_24);
        final Integer _tmp_25;
        if (_cursor.isNull(_cursorIndexOfImgDrawable)) {
          _tmp_25 = null;
        } else {
          _tmp_25 = _cursor.getInt(_cursorIndexOfImgDrawable);
        }
        _item.setImgDrawable(_tmp_25);
        // Each row is appended in cursor order; the query has no ORDER BY, so that order is not
        // guaranteed by the SQL.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every coupon of one status for a user and locale, with no store or date filter, as a
   * list that may be empty.
   */
  @Override
  public List<CouponTab> getCoupons(final String status, final String userId,
      final String locale) {
    // status is compared with =, so it must match the stored text exactly; a null status binds
    // NULL and yields an empty list.
    final String _sql = "SELECT * FROM tt_coupons WHERE status=? AND userId =? AND locale =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "couponId");
      final int _cursorIndexOfCouponTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "couponTitle");
      final int _cursorIndexOfCouponDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "couponDescription");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDate");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfTermsAndCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "termsAndCondition");
      final int _cursorIndexOfCouponCode = CursorUtil.getColumnIndexOrThrow(_cursor, "couponCode");
      final int _cursorIndexOfCouponRedeemDate = CursorUtil.getColumnIndexOrThrow(_cursor, "couponRedeemDate");
      final int _cursorIndexOfExpiryType = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryType");
      final int _cursorIndexOfExpiryValue = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryValue");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfStartLongDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startLongDate");
      final int _cursorIndexOfEndLongDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endLongDate");
      final int _cursorIndexOfRedeemExpDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemExpDateTime");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      final int _cursorIndexOfRedeemStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemStatus");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfCouponType = CursorUtil.getColumnIndexOrThrow(_cursor, "couponType");
      final int _cursorIndexOfExpiryLongDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryLongDate");
      final int _cursorIndexOfImgDrawable = CursorUtil.getColumnIndexOrThrow(_cursor, "imgDrawable");
      // Sized from the cursor's row count before the rows are read.
      final List<CouponTab> _result = new ArrayList<CouponTab>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CouponTab _item;
        _item = new CouponTab();
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _item.set_id(_tmp);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCouponId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfCouponId);
        }
        _item.setCouponId(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCouponTitle)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCouponTitle);
        }
        _item.setCouponTitle(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCouponDescription)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCouponDescription);
        }
        _item.setCouponDescription(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item.setStartDate(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfEndDate);
        }
        _item.setEndDate(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfExpiryDate);
        }
        _item.setExpiryDate(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmp_7);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfTermsAndCondition)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfTermsAndCondition);
        }
        _item.setTermsAndCondition(_tmp_8);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfCouponCode)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfCouponCode);
        }
        _item.setCouponCode(_tmp_9);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfCouponRedeemDate)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfCouponRedeemDate);
        }
        _item.setCouponRedeemDate(_tmp_10);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfExpiryType)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfExpiryType);
        }
        _item.setExpiryType(_tmp_11);
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfExpiryValue)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfExpiryValue);
        }
        _item.setExpiryValue(_tmp_12);
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmp_13);
        final Long _tmp_14;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getLong(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmp_14);
        final Long _tmp_15;
        if (_cursor.isNull(_cursorIndexOfStartLongDate)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getLong(_cursorIndexOfStartLongDate);
        }
        _item.setStartLongDate(_tmp_15);
        final Long _tmp_16;
        if (_cursor.isNull(_cursorIndexOfEndLongDate)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getLong(_cursorIndexOfEndLongDate);
        }
        _item.setEndLongDate(_tmp_16);
        final Long _tmp_17;
        if (_cursor.isNull(_cursorIndexOfRedeemExpDateTime)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getLong(_cursorIndexOfRedeemExpDateTime);
        }
        _item.setRedeemExpDateTime(_tmp_17);
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmp_18);
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfLocale);
        }
        _item.setLocale(_tmp_19);
        final Integer _tmp_20;
        if (_cursor.isNull(_cursorIndexOfRedeemStatus)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getInt(_cursorIndexOfRedeemStatus);
        }
        final Boolean _tmp_21;
        if (_tmp_20 == null) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _tmp_20 != 0;
        }
        _item.setRedeemStatus(_tmp_21);
        final String _tmp_22;
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getString(_cursorIndexOfStoreId);
        }
        _item.setStoreId(_tmp_22);
        final String _tmp_23;
        if (_cursor.isNull(_cursorIndexOfCouponType)) {
          _tmp_23 = null;
        } else {
          _tmp_23 = _cursor.getString(_cursorIndexOfCouponType);
        }
        _item.setCouponType(_tmp_23);
        final Long _tmp_24;
        if (_cursor.isNull(_cursorIndexOfExpiryLongDate)) {
          _tmp_24 = null;
        } else {
          _tmp_24 = _cursor.getLong(_cursorIndexOfExpiryLongDate);
        }
        _item.setExpiryLongDate(_tmp_24);
        final Integer _tmp_25;
        if (_cursor.isNull(_cursorIndexOfImgDrawable)) {
          _tmp_25 = null;
        } else {
          _tmp_25 = _cursor.getInt(_cursorIndexOfImgDrawable);
        }
        _item.setImgDrawable(_tmp_25);
        _result.add(_item);
      }
      // The list holds one CouponTab per matching row and is empty, not null, when none match.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Stamps modifiedTime on every row of one user, locale and store and returns how many rows
   * changed. When no coupon of that store is stored yet, nothing is written and
   * getStoreModifiedTime keeps returning 0L.
   */
  @Override
  public int saveStoreModifiedTime(final long modifiedTime, final String userId,
      final String locale, final String storeId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; the finally block returns it after the transaction
    // ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateModifiedTimeStore.acquire();
    int _argIndex = 1;
    // modifiedTime fills the `modifiedTime` column, which the single-value getters in this
    // class read back.
    _stmt.bindLong(_argIndex, modifiedTime);
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (locale == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locale);
    }
    _argIndex = 4;
    if (storeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, storeId);
    }
    // The update commits only if executeUpdateDelete returns; an exception rolls every stamped row
    // back together.
    __db.beginTransaction();
    try {
      // The count of rows stamped is returned, e.g. 3 when that store has three stored coupons.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateModifiedTimeStore.release(_stmt);
    }
  }

  /**
   * Overwrites the stored row whose _id equals couponTab's _id with every field of couponTab and
   * returns the number of rows changed.
   */
  @Override
  public int updateCoupon(final CouponTab couponTab) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle binds the 26 values and runs the UPDATE, returning the rows it changed; a null or
      // unknown _id adds 0.
      _total += __updateAdapterOfCouponTab.handle(couponTab);
      __db.setTransactionSuccessful();
      // The total is returned only after setTransactionSuccessful, so a reported change has been
      // marked to commit.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}
