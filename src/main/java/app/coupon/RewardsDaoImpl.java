/*
 * Reads and writes reward rows of the rewards_master table on the RoomDatabase passed in, turning
 * each row into a RewardsModelList and back. The constructor builds an insert adapter, an update
 * adapter and a shared delete statement. The insert and update adapters bind the same 23 columns
 * in one fixed order, and one DataConverters instance encodes the pastRewards value to a string on
 * write and decodes it on read. updateRewards writes one row by its primary key inside a
 * transaction. getRewards, getRewardsPrimaryKey and countRewards each acquire a pooled query, bind
 * their filters by position, run it, and then close the cursor and release the query in a finally
 * block. Every read filters on userId, locale and region together, so rows are scoped by that
 * triple.
 */
package app.coupon;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.DataConverters;

import com.tt.reciproci.loyalty.data.datamodel.RewardsModelList;
import com.tt.reciproci.loyalty.data.datasource.database.dao.RewardsDao;

import java.util.Collections;
import java.util.List;

/**
 * Implements RewardsDao; its instance fields are all final and set once in the constructor, so one
 * instance can be reused for every call on the same database.
 */
public final class RewardsDaoImpl implements RewardsDao {
  /**
   * Database that every adapter, statement and query in this class runs against; it also owns the
   * transaction used by updateRewards.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter for one entity per row; its SQL and bind order are defined in the constructor.
   */
  private final EntityInsertionAdapter<RewardsModelList> __insertAdapterOfRewardsModelList;

  /**
   * Converter shared by the insert binding, the update binding and getRewards, so pastRewards is
   * written and read with one string format.
   */
  private final DataConverters __pastRewardsConverter = new DataConverters();

  /**
   * Update adapter that rewrites all 23 columns of the row whose rewardsPrimaryKey matches the
   * entity's key.
   */
  private final EntityDeletionOrUpdateAdapter<RewardsModelList> __updateAdapterOfRewardsModelList;

  /**
   * Reusable statement that deletes rows by user, locale and region; its SQL is compiled once and
   * shared across calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteQuery;

  /**
   * Only wires the SQL text and bind logic to the database; no query is run here.
   */
  public RewardsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfRewardsModelList = new EntityInsertionAdapter<RewardsModelList>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a key of 0 as NULL, which lets SQLite pick the key when the column
        // is an INTEGER PRIMARY KEY. For example, key 0 becomes NULL and a new row is added, while
        // key 42 replaces any existing row with key 42, because OR REPLACE deletes the conflicting
        // row first.
        return "INSERT OR REPLACE INTO `rewards_master` (`rewardsPrimaryKey`,`burnRuleId`,`isDisplayHomeScreen`,`brandName`,`ruleName`,`ruleDesc`,`bgColor`,`rewardImage`,`brandLogo`,`programImage`,`rewardType`,`termsAndConditions`,`rewardQty`,`rewardQtyName`,`totalNumber`,`accruedNumber`,`region`,`locale`,`userId`,`totalCount`,`brandOid`,`freeProductType`,`pastRewards`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RewardsModelList value) {
        // Positions 1 to 23 follow the column list in createQuery exactly; moving a column in the
        // SQL without moving its bind here would write values into the wrong columns.
        stmt.bindLong(1, value.getRewardsPrimaryKey());
        stmt.bindLong(2, value.getBurnRuleId());
        // A null property is bound as an explicit SQL NULL. The check has to come before the bind
        // because bindString and bindLong take non-null values.
        if (value.getIsDisplayHomeScreen() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIsDisplayHomeScreen());
        }
        if (value.getBrandName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBrandName());
        }
        if (value.getRuleName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRuleName());
        }
        if (value.getRuleDesc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRuleDesc());
        }
        if (value.getBgColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBgColor());
        }
        if (value.getRewardImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRewardImage());
        }
        if (value.getBrandLogo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBrandLogo());
        }
        if (value.getProgramImage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProgramImage());
        }
        if (value.getRewardType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRewardType());
        }
        if (value.getTermsAndConditions() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTermsAndConditions());
        }
        // rewardQty is compared to null, so it is a reference type; unboxing a null into bindLong
        // would throw NullPointerException, which is why the null branch is needed here as well.
        if (value.getRewardQty() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getRewardQty());
        }
        if (value.getRewardQtyName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRewardQtyName());
        }
        if (value.getTotalNumber() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getTotalNumber());
        }
        if (value.getAccruedNumber() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getAccruedNumber());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRegion());
        }
        if (value.getLocale() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLocale());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUserId());
        }
        if (value.getTotalCount() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getTotalCount());
        }
        if (value.getBrandOid() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getBrandOid());
        }
        if (value.getFreeProductType() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFreeProductType());
        }
        // pastRewards is turned into a string by the shared converter before binding. A null
        // result is stored as SQL NULL, and getRewards reads it back through the converter's
        // reverse method.
        final String _tmp = __pastRewardsConverter.pastRewardsToString(value.getPastRewards());
        if (_tmp == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp);
        }
      }
    };
    // Same bind order as the insert adapter, plus a 24th parameter for the WHERE clause.
    this.__updateAdapterOfRewardsModelList = new EntityDeletionOrUpdateAdapter<RewardsModelList>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite delete any other row that the new values would collide with on a
        // unique constraint, instead of failing. If no row has the given key, the update changes
        // nothing and inserts nothing.
        return "UPDATE OR REPLACE `rewards_master` SET `rewardsPrimaryKey` = ?,`burnRuleId` = ?,`isDisplayHomeScreen` = ?,`brandName` = ?,`ruleName` = ?,`ruleDesc` = ?,`bgColor` = ?,`rewardImage` = ?,`brandLogo` = ?,`programImage` = ?,`rewardType` = ?,`termsAndConditions` = ?,`rewardQty` = ?,`rewardQtyName` = ?,`totalNumber` = ?,`accruedNumber` = ?,`region` = ?,`locale` = ?,`userId` = ?,`totalCount` = ?,`brandOid` = ?,`freeProductType` = ?,`pastRewards` = ? WHERE `rewardsPrimaryKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RewardsModelList value) {
        // Slots 1 to 23 are bound exactly as in the insert adapter, so the two adapters must be
        // changed together.
        stmt.bindLong(1, value.getRewardsPrimaryKey());
        stmt.bindLong(2, value.getBurnRuleId());
        if (value.getIsDisplayHomeScreen() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIsDisplayHomeScreen());
        }
        if (value.getBrandName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBrandName());
        }
        if (value.getRuleName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRuleName());
        }
        if (value.getRuleDesc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRuleDesc());
        }
        if (value.getBgColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBgColor());
        }
        if (value.getRewardImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRewardImage());
        }
        if (value.getBrandLogo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBrandLogo());
        }
        if (value.getProgramImage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProgramImage());
        }
        if (value.getRewardType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRewardType());
        }
        if (value.getTermsAndConditions() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTermsAndConditions());
        }
        if (value.getRewardQty() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getRewardQty());
        }
        if (value.getRewardQtyName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRewardQtyName());
        }
        if (value.getTotalNumber() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getTotalNumber());
        }
        if (value.getAccruedNumber() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getAccruedNumber());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRegion());
        }
        if (value.getLocale() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLocale());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUserId());
        }
        if (value.getTotalCount() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getTotalCount());
        }
        if (value.getBrandOid() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getBrandOid());
        }
        if (value.getFreeProductType() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFreeProductType());
        }
        final String _tmp = __pastRewardsConverter.pastRewardsToString(value.getPastRewards());
        if (_tmp == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp);
        }
        // The key is bound a second time for the WHERE clause. Slot 1 sets the key to the value it
        // already has, so the row keeps its identity.
        stmt.bindLong(24, value.getRewardsPrimaryKey());
      }
    };
    this.__preparedStmtOfDeleteQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row for one user, locale and region at once. A null argument bound here
        // would make "= ?" compare with NULL, which is never true, so no row would be deleted.
        final String _query = "DELETE FROM rewards_master WHERE userId =? AND locale =? AND region =?";
        return _query;
      }
    };
  }

  /**
   * Writes one entity in its own transaction, so a failure while the update is bound or executed
   * leaves the table as it was.
   */
  @Override
  public void updateRewards(final RewardsModelList rewardsModelList) {
    // Room throws here if this blocking call is made while the calling context conflicts with a
    // suspending transaction; the check runs before beginTransaction so nothing is opened when it
    // fails.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // __db.setTransactionSuccessful() is reached only if the update returns without throwing. __db.endTransaction() runs in the
    // finally block on both paths, so the two calls must stay in this order.
    try {
      // Binds the entity through the update adapter and executes it once. The row is matched only
      // by rewardsPrimaryKey, so an entity whose key is not in the table leaves the table
      // unchanged.
      __updateAdapterOfRewardsModelList.handle(rewardsModelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the first row matching all five filters as a new RewardsModelList, or null when no row
   * matches.
   */
  @Override
  public RewardsModelList getRewards(final String freeProductType, final long brandOid,
      final String userId, final String locale, final String region) {
    final String _sql = "SELECT * FROM rewards_master WHERE freeProductType =? AND brandOid=?  AND userId =? AND locale =? AND region =?";
    // The count 5 passed to acquire must equal the number of ? placeholders in the SQL. Bind
    // indices start at 1, so they run from 1 to 5 in the order the filters appear.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null filter is bound as SQL NULL, but "freeProductType = NULL" is never true in SQL, so
    // any null argument here makes the method return null.
    if (freeProductType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, freeProductType);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, brandOid);
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 4;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 5;
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor and null passes no cancellation signal; the cursor
    // must be closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, so the column order
      // of SELECT * does not matter. A missing column throws IllegalArgumentException, and the
      // finally block still closes the cursor.
      final int _cursorIndexOfRewardsPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardsPrimaryKey");
      final int _cursorIndexOfBurnRuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "burnRuleId");
      final int _cursorIndexOfIsDisplayHomeScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplayHomeScreen");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfRuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleName");
      final int _cursorIndexOfRuleDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleDesc");
      final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
      final int _cursorIndexOfRewardImage = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardImage");
      final int _cursorIndexOfBrandLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "brandLogo");
      final int _cursorIndexOfProgramImage = CursorUtil.getColumnIndexOrThrow(_cursor, "programImage");
      final int _cursorIndexOfRewardType = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardType");
      final int _cursorIndexOfTermsAndConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "termsAndConditions");
      final int _cursorIndexOfRewardQty = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardQty");
      final int _cursorIndexOfRewardQtyName = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardQtyName");
      final int _cursorIndexOfTotalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNumber");
      final int _cursorIndexOfAccruedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "accruedNumber");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCount");
      final int _cursorIndexOfBrandOid = CursorUtil.getColumnIndexOrThrow(_cursor, "brandOid");
      final int _cursorIndexOfFreeProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "freeProductType");
      final int _cursorIndexOfPastRewards = CursorUtil.getColumnIndexOrThrow(_cursor, "pastRewards");
      final RewardsModelList _result;
      // Only the first row is read. The query has no ORDER BY, so if several rows match, which one
      // is returned is not fixed.
      if (_cursor.moveToFirst()) {
        _result = new RewardsModelList();
        final long _tmpRewardsPrimaryKey;
        // The key and burnRuleId are read with getLong and no null check, unlike the nullable
        // columns below.
        _tmpRewardsPrimaryKey = _cursor.getLong(_cursorIndexOfRewardsPrimaryKey);
        _result.setRewardsPrimaryKey(_tmpRewardsPrimaryKey);
        final long _tmpBurnRuleId;
        _tmpBurnRuleId = _cursor.getLong(_cursorIndexOfBurnRuleId);
        _result.setBurnRuleId(_tmpBurnRuleId);
        final String _tmpIsDisplayHomeScreen;
        // Each nullable column is tested with isNull first. What getString or getInt return for a
        // NULL value depends on the Cursor implementation, so the test keeps a stored NULL as Java
        // null instead of, say, 0 for a quantity.
        if (_cursor.isNull(_cursorIndexOfIsDisplayHomeScreen)) {
          _tmpIsDisplayHomeScreen = null;
        } else {
          _tmpIsDisplayHomeScreen = _cursor.getString(_cursorIndexOfIsDisplayHomeScreen);
        }
        _result.setIsDisplayHomeScreen(_tmpIsDisplayHomeScreen);
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        _result.setBrandName(_tmpBrandName);
        final String _tmpRuleName;
        if (_cursor.isNull(_cursorIndexOfRuleName)) {
          _tmpRuleName = null;
        } else {
          _tmpRuleName = _cursor.getString(_cursorIndexOfRuleName);
        }
        _result.setRuleName(_tmpRuleName);
        final String _tmpRuleDesc;
        if (_cursor.isNull(_cursorIndexOfRuleDesc)) {
          _tmpRuleDesc = null;
        } else {
          _tmpRuleDesc = _cursor.getString(_cursorIndexOfRuleDesc);
        }
        _result.setRuleDesc(_tmpRuleDesc);
        final String _tmpBgColor;
        if (_cursor.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null;
        } else {
          _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
        }
        _result.setBgColor(_tmpBgColor);
        final String _tmpRewardImage;
        if (_cursor.isNull(_cursorIndexOfRewardImage)) {
          _tmpRewardImage = null;
        } else {
          _tmpRewardImage = _cursor.getString(_cursorIndexOfRewardImage);
        }
        _result.setRewardImage(_tmpRewardImage);
        final String _tmpBrandLogo;
        if (_cursor.isNull(_cursorIndexOfBrandLogo)) {
          _tmpBrandLogo = null;
        } else {
          _tmpBrandLogo = _cursor.getString(_cursorIndexOfBrandLogo);
        }
        _result.setBrandLogo(_tmpBrandLogo);
        final String _tmpProgramImage;
        if (_cursor.isNull(_cursorIndexOfProgramImage)) {
          _tmpProgramImage = null;
        } else {
          _tmpProgramImage = _cursor.getString(_cursorIndexOfProgramImage);
        }
        _result.setProgramImage(_tmpProgramImage);
        final String _tmpRewardType;
        if (_cursor.isNull(_cursorIndexOfRewardType)) {
          _tmpRewardType = null;
        } else {
          _tmpRewardType = _cursor.getString(_cursorIndexOfRewardType);
        }
        _result.setRewardType(_tmpRewardType);
        final String _tmpTermsAndConditions;
        if (_cursor.isNull(_cursorIndexOfTermsAndConditions)) {
          _tmpTermsAndConditions = null;
        } else {
          _tmpTermsAndConditions = _cursor.getString(_cursorIndexOfTermsAndConditions);
        }
        _result.setTermsAndConditions(_tmpTermsAndConditions);
        // The numeric columns are mapped to Integer, so a NULL quantity stays null rather than
        // becoming 0, and a stored 0 stays 0.
        final Integer _tmpRewardQty;
        if (_cursor.isNull(_cursorIndexOfRewardQty)) {
          _tmpRewardQty = null;
        } else {
          _tmpRewardQty = _cursor.getInt(_cursorIndexOfRewardQty);
        }
        _result.setRewardQty(_tmpRewardQty);
        final String _tmpRewardQtyName;
        if (_cursor.isNull(_cursorIndexOfRewardQtyName)) {
          _tmpRewardQtyName = null;
        } else {
          _tmpRewardQtyName = _cursor.getString(_cursorIndexOfRewardQtyName);
        }
        _result.setRewardQtyName(_tmpRewardQtyName);
        final Integer _tmpTotalNumber;
        if (_cursor.isNull(_cursorIndexOfTotalNumber)) {
          _tmpTotalNumber = null;
        } else {
          _tmpTotalNumber = _cursor.getInt(_cursorIndexOfTotalNumber);
        }
        _result.setTotalNumber(_tmpTotalNumber);
        final Integer _tmpAccruedNumber;
        if (_cursor.isNull(_cursorIndexOfAccruedNumber)) {
          _tmpAccruedNumber = null;
        } else {
          _tmpAccruedNumber = _cursor.getInt(_cursorIndexOfAccruedNumber);
        }
        _result.setAccruedNumber(_tmpAccruedNumber);
        final String _tmpRegion;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        }
        _result.setRegion(_tmpRegion);
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        _result.setLocale(_tmpLocale);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final Integer _tmpTotalCount;
        if (_cursor.isNull(_cursorIndexOfTotalCount)) {
          _tmpTotalCount = null;
        } else {
          _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
        }
        _result.setTotalCount(_tmpTotalCount);
        final Integer _tmpBrandOid;
        if (_cursor.isNull(_cursorIndexOfBrandOid)) {
          _tmpBrandOid = null;
        } else {
          _tmpBrandOid = _cursor.getInt(_cursorIndexOfBrandOid);
        }
        _result.setBrandOid(_tmpBrandOid);
        final String _tmpFreeProductType;
        if (_cursor.isNull(_cursorIndexOfFreeProductType)) {
          _tmpFreeProductType = null;
        } else {
          _tmpFreeProductType = _cursor.getString(_cursorIndexOfFreeProductType);
        }
        _result.setFreeProductType(_tmpFreeProductType);
        // The raw pastRewards string, or null when the column is NULL, is passed to the shared
        // converter. The object it returns is what the caller receives.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPastRewards)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPastRewards);
        }
        _result.setPastRewards(__pastRewardsConverter.stringToPastRewards(_tmp));
      } else {
        // No matching row gives null rather than an empty object, so callers have to check for
        // null before they use the result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released. release returns the RoomSQLiteQuery to
      // a shared pool, so _statement must not be used after this line.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up the key of a reward by burnRuleId within one user, locale and region, with 0 meaning
   * no match.
   */
  @Override
  public long getRewardsPrimaryKey(final long burnRuleId, final String userId, final String locale,
      final String region) {
    // LIMIT 1 returns at most one key. With several matching rows and no ORDER BY, which key comes
    // back is not fixed.
    final String _sql = "SELECT rewardsPrimaryKey FROM rewards_master WHERE burnRuleId =? AND userId =? AND locale =? AND region =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // burnRuleId is a primitive and is bound directly. The three string filters follow in slots 2
    // to 4, and a null string matches no row, just as in getRewards.
    _statement.bindLong(_argIndex, burnRuleId);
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
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // An empty result gives 0. For example, if no row has burnRuleId 7 for the given user,
        // locale and region, the method returns 0. This is the same value the insert adapter
        // stores as NULL.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rows for one burnRuleId within one user, locale and region; the result is 0 when
   * none match.
   */
  @Override
  public int countRewards(final long burnRuleId, final String userId, final String locale,
      final String region) {
    // count(burnRuleId) skips NULLs, but every matched row already has burnRuleId equal to the
    // bound value, so the count equals the number of matched rows.
    final String _sql = "SELECT count(burnRuleId) FROM rewards_master WHERE burnRuleId=? AND userId =? AND locale =? AND region =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // The bind order matches the placeholder order in the SQL: burnRuleId first, then userId,
    // locale and region.
    _statement.bindLong(_argIndex, burnRuleId);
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
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate without GROUP BY returns exactly one row even when nothing matches, so the
      // count is read from that row. For example, no matches gives a row holding 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // This fallback returns 0 when the cursor has no row, which agrees with the empty-match
        // count.
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when getInt
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the shared immutable empty list from Collections, so calling add on it throws
   * UnsupportedOperationException.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }
}
