package app.coupon;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.p_2;
import androidx.room.q_2;
import androidx.room.r0;
import androidx.room.v0_2;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.DataConverters;

import com.tt.reciproci.loyalty.data.datamodel.RewardsModelList;
import com.tt.reciproci.loyalty.data.datasource.database.dao.RewardsDao;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the rewards_master table. Every query filters on userId, locale and region
 * together, so rows are kept apart by user, locale and region.
 */
public final class RewardsDaoImpl implements RewardsDao {
  private final RoomDatabase __db;

  /**
   * Writes a whole RewardsModelList row. If a row with the same key or another unique value
   * already exists, INSERT OR REPLACE deletes it and writes this one.
   */
  private final q_2<RewardsModelList> __insertAdapterOfRewardsModelList;

  /**
   * One converter instance serves both directions for pastRewards: writing it as a String column
   * and reading it back into the model.
   */
  private final DataConverters __pastRewardsConverter = new DataConverters();

  /**
   * Rewrites every column of the row whose rewardsPrimaryKey equals the model's key.
   */
  private final p_2<RewardsModelList> __updateAdapterOfRewardsModelList;

  /**
   * Deletes by userId, locale and region together.
   */
  private final v0_2 __preparedStmtOfDeleteQuery;

  public RewardsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfRewardsModelList = new q_2<RewardsModelList>(__db) {
      @Override
      public String d() {
        // nullif(?, 0) stores a key of 0 as NULL, so 0 on the model means "no key yet" and is
        // never written as a real key. The 23 columns here must stay in the same order as the
        // binding indexes in g below.
        return "INSERT OR REPLACE INTO `rewards_master` (`rewardsPrimaryKey`,`burnRuleId`,`isDisplayHomeScreen`,`brandName`,`ruleName`,`ruleDesc`,`bgColor`,`rewardImage`,`brandLogo`,`programImage`,`rewardType`,`termsAndConditions`,`rewardQty`,`rewardQtyName`,`totalNumber`,`accruedNumber`,`region`,`locale`,`userId`,`totalCount`,`brandOid`,`freeProductType`,`pastRewards`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the model to the insert placeholders. Indexes are 1-based and follow the column list
      // above. A null field binds SQL NULL rather than being skipped, so a null in the model
      // clears that column.
      @Override
      public void g(SupportSQLiteStatement stmt, RewardsModelList value) {
        // rewardsPrimaryKey and burnRuleId have no null check because the read path treats them as
        // primitive longs. The key goes through nullif, so a key of 0 becomes NULL.
        stmt.q0(1, value.getRewardsPrimaryKey());
        stmt.q0(2, value.getBurnRuleId());
        if (value.getIsDisplayHomeScreen() == null) {
          stmt.g1(3);
        } else {
          stmt.G(3, value.getIsDisplayHomeScreen());
        }
        if (value.getBrandName() == null) {
          stmt.g1(4);
        } else {
          stmt.G(4, value.getBrandName());
        }
        if (value.getRuleName() == null) {
          stmt.g1(5);
        } else {
          stmt.G(5, value.getRuleName());
        }
        if (value.getRuleDesc() == null) {
          stmt.g1(6);
        } else {
          stmt.G(6, value.getRuleDesc());
        }
        if (value.getBgColor() == null) {
          stmt.g1(7);
        } else {
          stmt.G(7, value.getBgColor());
        }
        if (value.getRewardImage() == null) {
          stmt.g1(8);
        } else {
          stmt.G(8, value.getRewardImage());
        }
        if (value.getBrandLogo() == null) {
          stmt.g1(9);
        } else {
          stmt.G(9, value.getBrandLogo());
        }
        if (value.getProgramImage() == null) {
          stmt.g1(10);
        } else {
          stmt.G(10, value.getProgramImage());
        }
        if (value.getRewardType() == null) {
          stmt.g1(11);
        } else {
          stmt.G(11, value.getRewardType());
        }
        if (value.getTermsAndConditions() == null) {
          stmt.g1(12);
        } else {
          stmt.G(12, value.getTermsAndConditions());
        }
        if (value.getRewardQty() == null) {
          stmt.g1(13);
        } else {
          stmt.q0(13, value.getRewardQty());
        }
        if (value.getRewardQtyName() == null) {
          stmt.g1(14);
        } else {
          stmt.G(14, value.getRewardQtyName());
        }
        if (value.getTotalNumber() == null) {
          stmt.g1(15);
        } else {
          stmt.q0(15, value.getTotalNumber());
        }
        if (value.getAccruedNumber() == null) {
          stmt.g1(16);
        } else {
          stmt.q0(16, value.getAccruedNumber());
        }
        if (value.getRegion() == null) {
          stmt.g1(17);
        } else {
          stmt.G(17, value.getRegion());
        }
        if (value.getLocale() == null) {
          stmt.g1(18);
        } else {
          stmt.G(18, value.getLocale());
        }
        if (value.getUserId() == null) {
          stmt.g1(19);
        } else {
          stmt.G(19, value.getUserId());
        }
        if (value.getTotalCount() == null) {
          stmt.g1(20);
        } else {
          stmt.q0(20, value.getTotalCount());
        }
        if (value.getBrandOid() == null) {
          stmt.g1(21);
        } else {
          stmt.q0(21, value.getBrandOid());
        }
        if (value.getFreeProductType() == null) {
          stmt.g1(22);
        } else {
          stmt.G(22, value.getFreeProductType());
        }
        // pastRewards goes through the converter first. Only a null result from the converter is
        // stored as NULL, so a non-null list that converts to null is also stored as NULL.
        final String _tmp = __pastRewardsConverter.pastRewardsToString(value.getPastRewards());
        if (_tmp == null) {
          stmt.g1(23);
        } else {
          stmt.G(23, _tmp);
        }
      }
    };
    this.__updateAdapterOfRewardsModelList = new p_2<RewardsModelList>(__db) {
      @Override
      public String d() {
        // Placeholders 1 to 23 set the columns and placeholder 24 is the WHERE key, so the same
        // key is bound twice. With OR REPLACE, if the new values clash with another row's unique
        // value, that other row is deleted instead of the update failing.
        return "UPDATE OR REPLACE `rewards_master` SET `rewardsPrimaryKey` = ?,`burnRuleId` = ?,`isDisplayHomeScreen` = ?,`brandName` = ?,`ruleName` = ?,`ruleDesc` = ?,`bgColor` = ?,`rewardImage` = ?,`brandLogo` = ?,`programImage` = ?,`rewardType` = ?,`termsAndConditions` = ?,`rewardQty` = ?,`rewardQtyName` = ?,`totalNumber` = ?,`accruedNumber` = ?,`region` = ?,`locale` = ?,`userId` = ?,`totalCount` = ?,`brandOid` = ?,`freeProductType` = ?,`pastRewards` = ? WHERE `rewardsPrimaryKey` = ?";
      }

      @Override
      public void g(SupportSQLiteStatement stmt, RewardsModelList value) {
        stmt.q0(1, value.getRewardsPrimaryKey());
        stmt.q0(2, value.getBurnRuleId());
        if (value.getIsDisplayHomeScreen() == null) {
          stmt.g1(3);
        } else {
          stmt.G(3, value.getIsDisplayHomeScreen());
        }
        if (value.getBrandName() == null) {
          stmt.g1(4);
        } else {
          stmt.G(4, value.getBrandName());
        }
        if (value.getRuleName() == null) {
          stmt.g1(5);
        } else {
          stmt.G(5, value.getRuleName());
        }
        if (value.getRuleDesc() == null) {
          stmt.g1(6);
        } else {
          stmt.G(6, value.getRuleDesc());
        }
        if (value.getBgColor() == null) {
          stmt.g1(7);
        } else {
          stmt.G(7, value.getBgColor());
        }
        if (value.getRewardImage() == null) {
          stmt.g1(8);
        } else {
          stmt.G(8, value.getRewardImage());
        }
        if (value.getBrandLogo() == null) {
          stmt.g1(9);
        } else {
          stmt.G(9, value.getBrandLogo());
        }
        if (value.getProgramImage() == null) {
          stmt.g1(10);
        } else {
          stmt.G(10, value.getProgramImage());
        }
        if (value.getRewardType() == null) {
          stmt.g1(11);
        } else {
          stmt.G(11, value.getRewardType());
        }
        if (value.getTermsAndConditions() == null) {
          stmt.g1(12);
        } else {
          stmt.G(12, value.getTermsAndConditions());
        }
        if (value.getRewardQty() == null) {
          stmt.g1(13);
        } else {
          stmt.q0(13, value.getRewardQty());
        }
        if (value.getRewardQtyName() == null) {
          stmt.g1(14);
        } else {
          stmt.G(14, value.getRewardQtyName());
        }
        if (value.getTotalNumber() == null) {
          stmt.g1(15);
        } else {
          stmt.q0(15, value.getTotalNumber());
        }
        if (value.getAccruedNumber() == null) {
          stmt.g1(16);
        } else {
          stmt.q0(16, value.getAccruedNumber());
        }
        if (value.getRegion() == null) {
          stmt.g1(17);
        } else {
          stmt.G(17, value.getRegion());
        }
        if (value.getLocale() == null) {
          stmt.g1(18);
        } else {
          stmt.G(18, value.getLocale());
        }
        if (value.getUserId() == null) {
          stmt.g1(19);
        } else {
          stmt.G(19, value.getUserId());
        }
        if (value.getTotalCount() == null) {
          stmt.g1(20);
        } else {
          stmt.q0(20, value.getTotalCount());
        }
        if (value.getBrandOid() == null) {
          stmt.g1(21);
        } else {
          stmt.q0(21, value.getBrandOid());
        }
        if (value.getFreeProductType() == null) {
          stmt.g1(22);
        } else {
          stmt.G(22, value.getFreeProductType());
        }
        final String _tmp = __pastRewardsConverter.pastRewardsToString(value.getPastRewards());
        if (_tmp == null) {
          stmt.g1(23);
        } else {
          stmt.G(23, _tmp);
        }
        // The WHERE key uses the model's current key. A model whose key matches no row updates
        // nothing and raises no error.
        stmt.q0(24, value.getRewardsPrimaryKey());
      }
    };
    this.__preparedStmtOfDeleteQuery = new v0_2(__db) {
      @Override
      public String d() {
        // A null argument binds NULL, and "= NULL" is never true in SQL, so a null userId, locale
        // or region deletes no rows.
        final String _query = "DELETE FROM rewards_master WHERE userId =? AND locale =? AND region =?";
        return _query;
      }
    };
  }

  /**
   * Updates the row matching the model's key.
   */
  @Override
  public void updateRewards(final RewardsModelList rewardsModelList) {
    __db.d();
    __db.e();
    // __db.D() is reached only if the update returns without throwing. __db.i() runs in the
    // finally block on both paths, so the two calls must stay in this order.
    try {
      __updateAdapterOfRewardsModelList.h(rewardsModelList);
      __db.D();
    } finally {
      __db.i();
    }
  }

  /**
   * Returns the first row that matches all five filters, or null when nothing matches. A null
   * string argument binds NULL, and "= NULL" never matches, so a null filter always returns null.
   */
  @Override
  public RewardsModelList getRewardsByUser(final String freeProductType, final long brandOid,
      final String userId, final String locale, final String region) {
    final String _sql = "SELECT * FROM rewards_master WHERE freeProductType =? AND brandOid=?  AND userId =? AND locale =? AND region =?";
    final r0 _statement = r0.f(_sql, 5);
    int _argIndex = 1;
    if (freeProductType == null) {
      _statement.g1(_argIndex);
    } else {
      _statement.G(_argIndex, freeProductType);
    }
    _argIndex = 2;
    _statement.q0(_argIndex, brandOid);
    _argIndex = 3;
    if (userId == null) {
      _statement.g1(_argIndex);
    } else {
      _statement.G(_argIndex, userId);
    }
    _argIndex = 4;
    if (locale == null) {
      _statement.g1(_argIndex);
    } else {
      _statement.G(_argIndex, locale);
    }
    _argIndex = 5;
    if (region == null) {
      _statement.g1(_argIndex);
    } else {
      _statement.G(_argIndex, region);
    }
    __db.d();
    final Cursor _cursor = h0.c_2.c(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter. A column
      // added to the table is ignored here until it is mapped below.
      final int _cursorIndexOfRewardsPrimaryKey = h0.b_2.e(_cursor, "rewardsPrimaryKey");
      final int _cursorIndexOfBurnRuleId = h0.b_2.e(_cursor, "burnRuleId");
      final int _cursorIndexOfIsDisplayHomeScreen = h0.b_2.e(_cursor, "isDisplayHomeScreen");
      final int _cursorIndexOfBrandName = h0.b_2.e(_cursor, "brandName");
      final int _cursorIndexOfRuleName = h0.b_2.e(_cursor, "ruleName");
      final int _cursorIndexOfRuleDesc = h0.b_2.e(_cursor, "ruleDesc");
      final int _cursorIndexOfBgColor = h0.b_2.e(_cursor, "bgColor");
      final int _cursorIndexOfRewardImage = h0.b_2.e(_cursor, "rewardImage");
      final int _cursorIndexOfBrandLogo = h0.b_2.e(_cursor, "brandLogo");
      final int _cursorIndexOfProgramImage = h0.b_2.e(_cursor, "programImage");
      final int _cursorIndexOfRewardType = h0.b_2.e(_cursor, "rewardType");
      final int _cursorIndexOfTermsAndConditions = h0.b_2.e(_cursor, "termsAndConditions");
      final int _cursorIndexOfRewardQty = h0.b_2.e(_cursor, "rewardQty");
      final int _cursorIndexOfRewardQtyName = h0.b_2.e(_cursor, "rewardQtyName");
      final int _cursorIndexOfTotalNumber = h0.b_2.e(_cursor, "totalNumber");
      final int _cursorIndexOfAccruedNumber = h0.b_2.e(_cursor, "accruedNumber");
      final int _cursorIndexOfRegion = h0.b_2.e(_cursor, "region");
      final int _cursorIndexOfLocale = h0.b_2.e(_cursor, "locale");
      final int _cursorIndexOfUserId = h0.b_2.e(_cursor, "userId");
      final int _cursorIndexOfTotalCount = h0.b_2.e(_cursor, "totalCount");
      final int _cursorIndexOfBrandOid = h0.b_2.e(_cursor, "brandOid");
      final int _cursorIndexOfFreeProductType = h0.b_2.e(_cursor, "freeProductType");
      final int _cursorIndexOfPastRewards = h0.b_2.e(_cursor, "pastRewards");
      final RewardsModelList _result;
      // Only the first matching row is read. If several rows share these five values, the rest are
      // ignored and which row comes first is not fixed.
      if (_cursor.moveToFirst()) {
        _result = new RewardsModelList();
        final long _tmpRewardsPrimaryKey;
        // Key and burnRuleId are read with no null check. A stored NULL reads as 0, which matches
        // the insert path's use of 0 for "no key".
        _tmpRewardsPrimaryKey = _cursor.getLong(_cursorIndexOfRewardsPrimaryKey);
        _result.setRewardsPrimaryKey(_tmpRewardsPrimaryKey);
        final long _tmpBurnRuleId;
        _tmpBurnRuleId = _cursor.getLong(_cursorIndexOfBurnRuleId);
        _result.setBurnRuleId(_tmpBurnRuleId);
        final String _tmpIsDisplayHomeScreen;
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
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPastRewards)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPastRewards);
        }
        // A NULL pastRewards column is passed to the converter as null. The result of
        // stringToPastRewards is stored on the model as returned.
        _result.setPastRewards(__pastRewardsConverter.stringToPastRewards(_tmp));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and then the statement. Both run even when mapping throws.
      _cursor.close();
      _statement.k();
    }
  }

  /**
   * Returns the key of one row matching burnRuleId, userId, locale and region, or 0 when none
   * matches. LIMIT 1 with no ORDER BY leaves it open which row wins if several match.
   */
  @Override
  public long getRewardIdByUser(final long burnRuleId, final String userId, final String locale,
      final String region) {
    final String _sql = "SELECT rewardsPrimaryKey FROM rewards_master WHERE burnRuleId =? AND userId =? AND locale =? AND region =? LIMIT 1";
    final r0 _statement = r0.f(_sql, 4);
    int _argIndex = 1;
    _statement.q0(_argIndex, burnRuleId);
    _argIndex = 2;
    // A null userId, locale or region binds NULL and can never match, so the result is then 0.
    if (userId == null) {
      _statement.g1(_argIndex);
    } else {
      _statement.G(_argIndex, userId);
    }
    _argIndex = 3;
    if (locale == null) {
      _statement.g1(_argIndex);
    } else {
      _statement.G(_argIndex, locale);
    }
    _argIndex = 4;
    if (region == null) {
      _statement.g1(_argIndex);
    } else {
      _statement.G(_argIndex, region);
    }
    __db.d();
    final Cursor _cursor = h0.c_2.c(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // 0 stands for "not found", the same value the insert path turns into a NULL key.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.k();
    }
  }

  /**
   * Counts the rows matching burnRuleId, userId, locale and region. For example, two stored rows
   * with the same four values give 2.
   */
  @Override
  public int countRewards(final long burnRuleId, final String userId, final String locale,
      final String region) {
    // count(burnRuleId) skips NULL burnRuleId values, but the burnRuleId filter already excludes
    // them, so this equals the number of matching rows. An aggregate without GROUP BY always
    // yields one row, so the result is 0 when nothing matches.
    final String _sql = "SELECT count(burnRuleId) FROM rewards_master WHERE burnRuleId=? AND userId =? AND locale =? AND region =?";
    final r0 _statement = r0.f(_sql, 4);
    int _argIndex = 1;
    _statement.q0(_argIndex, burnRuleId);
    _argIndex = 2;
    if (userId == null) {
      _statement.g1(_argIndex);
    } else {
      _statement.G(_argIndex, userId);
    }
    _argIndex = 3;
    if (locale == null) {
      _statement.g1(_argIndex);
    } else {
      _statement.G(_argIndex, locale);
    }
    _argIndex = 4;
    if (region == null) {
      _statement.g1(_argIndex);
    } else {
      _statement.G(_argIndex, region);
    }
    __db.d();
    final Cursor _cursor = h0.c_2.c(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Reached only if the cursor has no row at all, which the count query does not produce.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.k();
    }
  }

  /**
   * Returns an immutable empty list. Callers must not try to add to it.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }
}
