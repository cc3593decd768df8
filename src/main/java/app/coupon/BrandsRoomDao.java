package app.coupon;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.p_2;
import androidx.room.q_2;
import androidx.room.r0;
import androidx.room.v0_2;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.DataConverters;

import com.tt.reciproci.loyalty.data.datamodel.BrandsModel;
import com.tt.reciproci.loyalty.data.datasource.database.dao.BrandsDao;

import h0.b_2;
import h0.c_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes rows of tt_brands. The wallet column is kept as text through converter, and
 * most queries filter on locale.
 */
public final class BrandsRoomDao implements BrandsDao {
    private final DataConverters converter = new DataConverters();
    private final RoomDatabase database;
    private final q_2<BrandsModel> insertAdapter;
    private final p_2<BrandsModel> updateAdapter;
    private final v0_2 updateModifiedTimeStatement;
    private final v0_2 deleteAllStatement;

    public BrandsRoomDao(RoomDatabase database) {
        this.database = database;
        insertAdapter = new q_2<BrandsModel>(database) {
            @Override
            public String d() {
                // INSERT OR ABORT makes a row that breaks a table constraint fail the statement
                // instead of replacing the existing row.
                return "INSERT OR ABORT INTO `tt_brands` (`_id`,`brandOid`,`brandName`,`deliveryDuration`,`customerWalletBean`,`userId`,`locale`,`modifiedTime`,`currency`,`brandImageUrl`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void g(SupportSQLiteStatement statement, BrandsModel value) {
                if (value.get_id() == null) {
                    statement.g1(1);
                } else {
                    statement.q0(1, value.get_id());
                }

                if (value.brandOid == null) {
                    statement.g1(2);
                } else {
                    statement.q0(2, value.brandOid);
                }

                if (value.brandName == null) {
                    statement.g1(3);
                } else {
                    statement.G(3, value.brandName);
                }

                if (value.deliveryDuration == null) {
                    statement.g1(4);
                } else {
                    statement.G(4, value.deliveryDuration);
                }

                // The wallet model is turned into text first, and the null check is on that text,
                // not on the model.
                String tmp = converter.walletsToString(value.getCustomerWalletModel());
                if (tmp == null) {
                    statement.g1(5);
                } else {
                    statement.G(5, tmp);
                }

                if (value.getUserId() == null) {
                    statement.g1(6);
                } else {
                    statement.G(6, value.getUserId());
                }

                if (value.getLocale() == null) {
                    statement.g1(7);
                } else {
                    statement.G(7, value.getLocale());
                }

                if (value.getModifiedTime() == null) {
                    statement.g1(8);
                } else {
                    statement.q0(8, value.getModifiedTime());
                }

                if (value.currency == null) {
                    statement.g1(9);
                } else {
                    statement.G(9, value.currency);
                }

                if (value.brandImageUrl == null) {
                    statement.g1(10);
                } else {
                    statement.G(10, value.brandImageUrl);
                }

            }
        };
        updateAdapter = new p_2<BrandsModel>(database) {
            @Override
            public String d() {
                // There are 11 placeholders: 1 to 10 set the columns, and 11 is the key in the
                // WHERE clause.
                return "UPDATE OR ABORT `tt_brands` SET `_id` = ?,`brandOid` = ?,`brandName` = ?,`deliveryDuration` = ?,`customerWalletBean` = ?,`userId` = ?,`locale` = ?,`modifiedTime` = ?,`currency` = ?,`brandImageUrl` = ? WHERE `_id` = ?";
            }

            @Override
            public void g(SupportSQLiteStatement statement, BrandsModel value) {
                if (value.get_id() == null) {
                    statement.g1(1);
                } else {
                    statement.q0(1, value.get_id());
                }

                if (value.brandOid == null) {
                    statement.g1(2);
                } else {
                    statement.q0(2, value.brandOid);
                }

                if (value.brandName == null) {
                    statement.g1(3);
                } else {
                    statement.G(3, value.brandName);
                }

                if (value.deliveryDuration == null) {
                    statement.g1(4);
                } else {
                    statement.G(4, value.deliveryDuration);
                }

                String tmp = converter.walletsToString(value.getCustomerWalletModel());
                if (tmp == null) {
                    statement.g1(5);
                } else {
                    statement.G(5, tmp);
                }

                if (value.getUserId() == null) {
                    statement.g1(6);
                } else {
                    statement.G(6, value.getUserId());
                }

                if (value.getLocale() == null) {
                    statement.g1(7);
                } else {
                    statement.G(7, value.getLocale());
                }

                if (value.getModifiedTime() == null) {
                    statement.g1(8);
                } else {
                    statement.q0(8, value.getModifiedTime());
                }

                if (value.currency == null) {
                    statement.g1(9);
                } else {
                    statement.G(9, value.currency);
                }

                if (value.brandImageUrl == null) {
                    statement.g1(10);
                } else {
                    statement.G(10, value.brandImageUrl);
                }

                // The key is bound a second time for the WHERE clause. With _id 42, both index 1
                // and index 11 get 42, so the row keeps its key. A null _id makes the WHERE
                // compare with NULL, which matches no row.
                if (value.get_id() == null) {
                    statement.g1(11);
                } else {
                    statement.q0(11, value.get_id());
                }

            }
        };
        updateModifiedTimeStatement = new v0_2(database) {
            @Override
            public String d() {
                // This sets one modifiedTime on every row of a locale, not on a single brand.
                String _query = "UPDATE tt_brands  SET modifiedTime =? WHERE locale =?";
                return _query;
            }
        };
        deleteAllStatement = new v0_2(database) {
            @Override
            public String d() {
                String _query = "DELETE FROM tt_brands";
                return _query;
            }
        };
    }

    /**
     * Returns the shared immutable empty list, so callers cannot add to it.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }

    @Override
    public int countById(final int id, String locale) {
        // count(brandOid) counts only rows where brandOid is not null. A null locale matches no
        // row, because a comparison with NULL is never true in SQL.
        r0 statement = r0.f("SELECT count(brandOid) FROM tt_brands WHERE brandOid =? AND locale =?", 2);
        statement.q0(1, id);
        if (locale == null) {
            statement.g1(2);
        } else {
            statement.G(2, locale);
        }

        this.database.d();
        Cursor _cursor = c_2.c(this.database, statement, false, null);

        try {
            // The cursor is closed in finally, even when reading it throws.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            statement.k();
        }
    }

    @Override
    public List<BrandsModel> getBrandsByStore(String locale) {
        r0 _statement = r0.f("SELECT * FROM tt_brands WHERE locale =?", 1);
        if (locale == null) {
            _statement.g1(1);
        } else {
            _statement.G(1, locale);
        }

        this.database.d();
        Cursor _cursor = c_2.c(this.database, _statement, false, null);

        List<BrandsModel> result;
        try {
            // Columns are found by name, so the column order of SELECT * does not matter.
            int idIndex = b_2.e(_cursor, "_id");
            int brandOidIndex = b_2.e(_cursor, "brandOid");
            int brandNameIndex = b_2.e(_cursor, "brandName");
            int deliveryDurationIndex = b_2.e(_cursor, "deliveryDuration");
            int walletIndex = b_2.e(_cursor, "customerWalletBean");
            int userIdIndex = b_2.e(_cursor, "userId");
            int localeIndex = b_2.e(_cursor, "locale");
            int modifiedTimeIndex = b_2.e(_cursor, "modifiedTime");
            int currencyIndex = b_2.e(_cursor, "currency");
            int brandImageUrlIndex = b_2.e(_cursor, "brandImageUrl");
            // The capacity is the row count, so the list does not grow while it is filled.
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

                // A null column still passes null to stringToWallets rather than skipping the
                // call.
                String walletValue;
                if (_cursor.isNull(walletIndex)) {
                    walletValue = null;
                } else {
                    walletValue = _cursor.getString(walletIndex);
                }

                _item.setCustomerWalletModel(this.converter.stringToWallets(walletValue));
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
            _statement.k();
        }

        return result;
    }

    @Override
    public int countByStore(String locale) {
        // Rows with a null brandOid are not counted, even when their locale matches.
        r0 statement = r0.f("SELECT count(brandOid) FROM tt_brands WHERE locale=?", 1);
        if (locale == null) {
            statement.g1(1);
        } else {
            statement.G(1, locale);
        }

        this.database.d();
        Cursor _cursor = c_2.c(this.database, statement, false, null);

        int count;
        try {
            count = 0;
            if (_cursor.moveToFirst()) {
                count = _cursor.getInt(0);
            }
        } finally {
            _cursor.close();
            statement.k();
        }

        return count;
    }

    @Override
    public int countAll() {
        this.database.d();
        // The statement used here is DELETE FROM tt_brands, which covers rows of every locale.
        SupportSQLiteStatement _stmt = this.deleteAllStatement.a();
        this.database.e();

        int count;
        try {
            count = _stmt.N();
            this.database.D();
        } finally {
            this.database.i();
            this.deleteAllStatement.f(_stmt);
        }

        return count;
    }

    @Override
    public void insertBrand(BrandsModel brandsModel) {
        this.database.d();
        this.database.e();

        try {
            this.insertAdapter.h(brandsModel);
            this.database.D();
        } finally {
            this.database.i();
        }

    }

    @Override
    public int updateBrand(BrandsModel brandsModel) {
        this.database.d();
        this.database.e();

        int count;
        try {
            count = this.updateAdapter.h(brandsModel) + 0;
            this.database.D();
        } finally {
            this.database.i();
        }

        return count;
    }

    @Override
    public int countByIdAndStore(long modifiedTime, String locale) {
        this.database.d();
        // This is the locale-wide modifiedTime UPDATE. Index 1 is the new time and index 2 is the
        // locale.
        SupportSQLiteStatement _stmt = this.updateModifiedTimeStatement.a();
        _stmt.q0(1, modifiedTime);
        if (locale == null) {
            _stmt.g1(2);
        } else {
            _stmt.G(2, locale);
        }

        this.database.e();

        int count;
        try {
            count = _stmt.N();
            this.database.D();
        } finally {
            this.database.i();
            this.updateModifiedTimeStatement.f(_stmt);
        }

        return count;
    }

    @Override
    public long getIdByName(String locale) {
        // Without ORDER BY, LIMIT 1 does not fix which matching row is read. Rows of one locale
        // share a time only after the locale-wide update.
        r0 statement = r0.f("SELECT modifiedTime FROM tt_brands WHERE locale =? LIMIT 1", 1);
        if (locale == null) {
            statement.g1(1);
        } else {
            statement.G(1, locale);
        }

        this.database.d();
        Cursor _cursor = c_2.c(this.database, statement, false, null);

        long modifiedTime;
        try {
            // 0 is returned when no row matches, which cannot be told apart from a stored time of
            // 0.
            modifiedTime = 0L;
            if (_cursor.moveToFirst()) {
                modifiedTime = _cursor.getLong(0);
            }
        } finally {
            _cursor.close();
            statement.k();
        }

        return modifiedTime;
    }
}
