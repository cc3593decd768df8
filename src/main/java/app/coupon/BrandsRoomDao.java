/*
 * Reads and writes brand rows in the tt_brands SQLite table through Room, mostly filtered by
 * locale. The insert and update adapters bind every column of a BrandsModel and turn the wallet
 * field into text with the shared DataConverters instance. getBrands maps each cursor column back
 * and rebuilds wallets with that same converter. Each database method first asserts it is not
 * inside a suspending transaction. Each write runs in its own transaction, and each read goes
 * through DBUtil.query. Every query, cursor or shared statement it acquires is closed or released
 * in a finally block, so an exception does not leak them.
 */
package app.coupon;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.DataConverters;

import com.tt.reciproci.loyalty.data.datamodel.BrandsModel;
import com.tt.reciproci.loyalty.data.datasource.database.dao.BrandsDao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BrandsRoomDao implements BrandsDao {
    /**
     * One converter serves both adapters and getBrands, so the text written to customerWalletBean
     * must be readable again by stringToWallets.
     */
    private final DataConverters converter = new DataConverters();
    private final RoomDatabase database;
    private final EntityInsertionAdapter<BrandsModel> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<BrandsModel> updateAdapter;
    /**
     * Shared statements are compiled once and reused. Each acquire must be paired with a release
     * before the next caller can get the same statement back.
     */
    private final SharedSQLiteStatement updateModifiedTimeStatement;
    private final SharedSQLiteStatement deleteAllStatement;

    public BrandsRoomDao(RoomDatabase database) {
        this.database = database;
        // INSERT OR ABORT makes a constraint conflict abort the statement. The error then
        // propagates out of insertBrand, and its transaction ends without being marked successful.
        insertAdapter = new EntityInsertionAdapter<BrandsModel>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `tt_brands` (`_id`,`brandOid`,`brandName`,`deliveryDuration`,`customerWalletBean`,`userId`,`locale`,`modifiedTime`,`currency`,`brandImageUrl`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BrandsModel value) {
                // Placeholders are 1-based and must follow the column order in createQuery. Each
                // nullable field binds NULL explicitly instead of being unboxed, which would throw
                // on null.
                if (value.get_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.get_id());
                }

                if (value.brandOid == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.brandOid);
                }

                if (value.brandName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.brandName);
                }

                if (value.deliveryDuration == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.deliveryDuration);
                }

                // The wallet object is stored as converter text, and a null result from the
                // converter is written as SQL NULL.
                String tmp = converter.walletsToString(value.getCustomerWalletModel());
                if (tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, tmp);
                }

                if (value.getUserId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getUserId());
                }

                if (value.getLocale() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getLocale());
                }

                if (value.getModifiedTime() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, value.getModifiedTime());
                }

                if (value.currency == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.currency);
                }

                if (value.brandImageUrl == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.brandImageUrl);
                }

            }
        };
        // The query has eleven placeholders: ten for the SET list, then one for the WHERE key.
        updateAdapter = new EntityDeletionOrUpdateAdapter<BrandsModel>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `tt_brands` SET `_id` = ?,`brandOid` = ?,`brandName` = ?,`deliveryDuration` = ?,`customerWalletBean` = ?,`userId` = ?,`locale` = ?,`modifiedTime` = ?,`currency` = ?,`brandImageUrl` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BrandsModel value) {
                if (value.get_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.get_id());
                }

                if (value.brandOid == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.brandOid);
                }

                if (value.brandName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.brandName);
                }

                if (value.deliveryDuration == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.deliveryDuration);
                }

                String tmp = converter.walletsToString(value.getCustomerWalletModel());
                if (tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, tmp);
                }

                if (value.getUserId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getUserId());
                }

                if (value.getLocale() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getLocale());
                }

                if (value.getModifiedTime() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, value.getModifiedTime());
                }

                if (value.currency == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.currency);
                }

                if (value.brandImageUrl == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.brandImageUrl);
                }

                // Placeholder 11 reuses the row's own _id, so the update targets the row with that
                // id. With a null id the WHERE becomes `_id = NULL`, which SQL never treats as
                // true, so nothing changes and updateBrand returns 0.
                if (value.get_id() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, value.get_id());
                }

            }
        };
        updateModifiedTimeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Stamps the same modifiedTime on every row of the locale, not on one brand.
                // Placeholder 1 is the time and 2 is the locale, matching the binding order in
                // saveModifiedTime.
                String _query = "UPDATE tt_brands  SET modifiedTime =? WHERE locale =?";
                return _query;
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so it clears brands for every locale at once.
                String _query = "DELETE FROM tt_brands";
                return _query;
            }
        };
    }

    /**
     * Returns the immutable shared empty list from Collections.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }

    @Override
    public int countBrand(final int id, String locale) {
        // count(brandOid) skips rows whose brandOid is NULL. For example, two rows with brandOid 5
        // and locale "en" give 2. A null locale binds NULL, `locale = NULL` matches nothing, and
        // the result is 0.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT count(brandOid) FROM tt_brands WHERE brandOid =? AND locale =?", 2);
        statement.bindLong(1, id);
        if (locale == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, locale);
        }

        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, statement, false, null);

        try {
            // An aggregate query yields one row, but the guard still falls back to 0 if the cursor
            // is empty.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            statement.release();
        }
    }

    @Override
    public List<BrandsModel> getBrands(String locale) {
        // A null locale matches no rows through `= NULL`, so it returns an empty list rather than
        // brands with no locale.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tt_brands WHERE locale =?", 1);
        if (locale == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, locale);
        }

        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

        List<BrandsModel> result;
        try {
            // Indices are looked up by column name once, before the loop, so the column order of
            // SELECT * does not matter. A missing column throws IllegalArgumentException.
            int idIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            int brandOidIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "brandOid");
            int brandNameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
            int deliveryDurationIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryDuration");
            int walletIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "customerWalletBean");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int localeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
            int modifiedTimeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
            int currencyIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            int brandImageUrlIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "brandImageUrl");
            // Sized to the row count so that adding every row never has to grow the list.
            result = new ArrayList<>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                BrandsModel _item = new BrandsModel();
                if (_cursor.isNull(idIndex)) {
                    _item.set_id((Long) null);
                } else {
                    _item.set_id(_cursor.getLong(idIndex));
                }

                if (_cursor.isNull(brandOidIndex)) {
                    _item.brandOid = null;
                } else {
                    _item.brandOid = _cursor.getInt(brandOidIndex);
                }

                if (_cursor.isNull(brandNameIndex)) {
                    _item.brandName = null;
                } else {
                    _item.brandName = _cursor.getString(brandNameIndex);
                }

                if (_cursor.isNull(deliveryDurationIndex)) {
                    _item.deliveryDuration = null;
                } else {
                    _item.deliveryDuration = _cursor.getString(deliveryDurationIndex);
                }

                String walletValue;
                if (_cursor.isNull(walletIndex)) {
                    walletValue = null;
                } else {
                    walletValue = _cursor.getString(walletIndex);
                }

                // The converter is called even when the column is NULL, so it must accept a null
                // argument.
                _item.setCustomerWalletModel(this.converter.stringToWallets(walletValue));
                // One local is reused for both userId and locale, because each value is handed to
                // its setter before being overwritten.
                String text;
                if (_cursor.isNull(userIdIndex)) {
                    text = null;
                } else {
                    text = _cursor.getString(userIdIndex);
                }

                _item.setUserId(text);
                if (_cursor.isNull(localeIndex)) {
                    text = null;
                } else {
                    text = _cursor.getString(localeIndex);
                }

                _item.setLocale(text);
                Long modifiedTime;
                if (_cursor.isNull(modifiedTimeIndex)) {
                    modifiedTime = null;
                } else {
                    modifiedTime = _cursor.getLong(modifiedTimeIndex);
                }

                _item.setModifiedTime(modifiedTime);
                if (_cursor.isNull(currencyIndex)) {
                    _item.currency = null;
                } else {
                    _item.currency = _cursor.getString(currencyIndex);
                }

                if (_cursor.isNull(brandImageUrlIndex)) {
                    _item.brandImageUrl = null;
                } else {
                    _item.brandImageUrl = _cursor.getString(brandImageUrlIndex);
                }

                result.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }

        // Never null: when no row matches, this is an empty list.
        return result;
    }

    @Override
    public int getBrandCount(String locale) {
        // Counts non-null brandOid values over the whole locale, whereas countBrand also filters
        // on one brandOid.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT count(brandOid) FROM tt_brands WHERE locale=?", 1);
        if (locale == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, locale);
        }

        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, statement, false, null);

        int count;
        try {
            count = 0;
            if (_cursor.moveToFirst()) {
                count = _cursor.getInt(0);
            }
        } finally {
            _cursor.close();
            statement.release();
        }

        return count;
    }

    @Override
    public int resetBrands() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released only after
        // endTransaction, inside the finally block.
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();

        int count;
        try {
            // Returns how many rows were deleted, for example 7 when seven brands were stored
            // across all locales.
            count = _stmt.executeUpdateDelete();
            // Reached only if the delete did not throw. Otherwise endTransaction rolls the work
            // back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }

        return count;
    }

    @Override
    public void insertBrand(BrandsModel brandsModel) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            // The row id the adapter can return is not kept, so callers do not learn the generated
            // key from this method.
            this.insertAdapter.insert(brandsModel);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public int updateBrand(BrandsModel brandsModel) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        int count;
        try {
            // handle reports the number of rows changed: 0 when no stored row has the model's _id,
            // 1 when one does.
            count = this.updateAdapter.handle(brandsModel) + 0;
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return count;
    }

    @Override
    public int saveModifiedTime(long modifiedTime, String locale) {
        this.database.assertNotSuspendingTransaction();
        // The time is bound at position 1 and the locale at 2, matching the order of the
        // placeholders in updateModifiedTimeStatement.
        SupportSQLiteStatement _stmt = this.updateModifiedTimeStatement.acquire();
        _stmt.bindLong(1, modifiedTime);
        if (locale == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, locale);
        }

        this.database.beginTransaction();

        int count;
        try {
            // Returns the number of rows touched. For example, three "en" brands give 3, and an
            // unknown locale gives 0.
            count = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateModifiedTimeStatement.release(_stmt);
        }

        return count;
    }

    @Override
    public long getModifiedTime(String locale) {
        // saveModifiedTime writes the same time to every row of a locale, so reading any single
        // row with LIMIT 1 is enough, even though no ORDER BY picks which one.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT modifiedTime FROM tt_brands WHERE locale =? LIMIT 1", 1);
        if (locale == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, locale);
        }

        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, statement, false, null);

        long modifiedTime;
        try {
            // Stays 0L when the locale has no rows, so callers cannot tell "no brands" apart from
            // "time never saved" by the value alone.
            modifiedTime = 0L;
            if (_cursor.moveToFirst()) {
                modifiedTime = _cursor.getLong(0);
            }
        } finally {
            _cursor.close();
            statement.release();
        }

        return modifiedTime;
    }
}
