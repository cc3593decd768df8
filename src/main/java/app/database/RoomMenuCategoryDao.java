/*
 * Stores and reads menu categories in the menu_category_master table, one Category per row, with
 * most queries scoped by store, locale and user. The constructor builds one insert adapter, one
 * update adapter and four reusable single-statement writers on the given RoomDatabase, and later
 * calls reuse them. Every write binds its arguments, runs inside a transaction and commits only if
 * no exception escapes, so a failed statement leaves the table as it was. Every read takes a
 * pooled query object, binds it, reads the cursor and returns both in a finally block.
 * getCategories maps each row back onto a Category through its setters and turns the products and
 * subCategories text columns back into objects with DataConverters.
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

import com.tt.reciproci.order.menu.data.datasource.database.MenuCategoryDao;
import com.tt.reciproci.order.menu.data.model.Category;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomMenuCategoryDao implements MenuCategoryDao {
  // Database every statement runs on. Write methods also use it to begin a transaction, mark it
  // successful and end it, and reads go through DBUtil.query on it.
  private final RoomDatabase __db;

  // Inserts a whole Category as one row. Its bind method fills the 17 placeholders in the same
  // order as the column list in its createQuery.
  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  // Rewrites all 17 columns, categoryPId included, on the row or rows whose categoryPId equals the
  // entity's own categoryPId.
  private final EntityDeletionOrUpdateAdapter<Category> __updateAdapterOfCategory;

  // Each of these statement holders is compiled once and handed out by acquire. The method that
  // takes it must call release afterwards so that later calls can take it again.
  private final SharedSQLiteStatement __preparedStmtOfUpdateModifiedTime;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByCategoryPId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateExclusiveProduct;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Turns products and subCategories into the text stored in their columns and back again. This
  // DAO owns the instance, which is why getRequiredConverters lists no converters.
  private final DataConverters __category_Converter = new DataConverters();

  // Only builds the adapters and statement holders. The database passed in must stay open for as
  // long as this object is used, because every method runs on it.
  public RoomMenuCategoryDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
          @Override
          public void bind(SupportSQLiteStatement statement, Category value) {
            // Each nullable getter is tested first because a missing value must go through
            // bindNull. categoryPId, sortOrder and storeOId are bound as integers and every other
            // column is bound as text.
            if (value.getCategoryPId() == null) {
              statement.bindNull(1);
            } else {
              statement.bindLong(1, value.getCategoryPId());
            }

            if (value.getCategoryName() == null) {
              statement.bindNull(2);
            } else {
              statement.bindString(2, value.getCategoryName());
            }

            if (value.getCategoryId() == null) {
              statement.bindNull(3);
            } else {
              statement.bindString(3, value.getCategoryId());
            }

            if (value.getStatus() == null) {
              statement.bindNull(4);
            } else {
              statement.bindString(4, value.getStatus());
            }

            if (value.getCategoryDiscription() == null) {
              statement.bindNull(5);
            } else {
              statement.bindString(5, value.getCategoryDiscription());
            }

            if (value.getCategoryImage() == null) {
              statement.bindNull(6);
            } else {
              statement.bindString(6, value.getCategoryImage());
            }

            if (value.getSortOrder() == null) {
              statement.bindNull(7);
            } else {
              statement.bindLong(7, value.getSortOrder());
            }

            if (value.getCategoryMetaTag() == null) {
              statement.bindNull(8);
            } else {
              statement.bindString(8, value.getCategoryMetaTag());
            }

            final String _tmp;
            // products are stored as one text value made by the converter. A null result is bound
            // as NULL, and getCategories later hands that null back to stringToProducts.
            _tmp = __category_Converter.productsToString(value.getProducts());
            if (_tmp == null) {
              statement.bindNull(9);
            } else {
              statement.bindString(9, _tmp);
            }

            final String _tmp_1;
            // subCategories take the same converter route as products, into the tenth placeholder.
            _tmp_1 = __category_Converter.subCategoriesToString(value.getSubCategories());
            if (_tmp_1 == null) {
              statement.bindNull(10);
            } else {
              statement.bindString(10, _tmp_1);
            }

            if (value.getAvailableFrom() == null) {
              statement.bindNull(11);
            } else {
              statement.bindString(11, value.getAvailableFrom());
            }

            if (value.getAvailableTo() == null) {
              statement.bindNull(12);
            } else {
              statement.bindString(12, value.getAvailableTo());
            }

            if (value.getStoreOId() == null) {
              statement.bindNull(13);
            } else {
              statement.bindLong(13, value.getStoreOId());
            }

            if (value.getModifiedTime() == null) {
              statement.bindNull(14);
            } else {
              statement.bindString(14, value.getModifiedTime());
            }

            if (value.getLocale() == null) {
              statement.bindNull(15);
            } else {
              statement.bindString(15, value.getLocale());
            }

            if (value.getExclusiveProduct() == null) {
              statement.bindNull(16);
            } else {
              statement.bindString(16, value.getExclusiveProduct());
            }

            if (value.getUserId() == null) {
              statement.bindNull(17);
            } else {
              statement.bindString(17, value.getUserId());
            }
          }

          @Override
          public String createQuery() {
            // With OR ABORT, a constraint conflict such as a repeated unique value makes the
            // statement throw. insertCategory then ends its transaction without marking it
            // successful, so nothing is kept.
            return "INSERT OR ABORT INTO `menu_category_master` (`categoryPId`,`categoryName`,`categoryId`,`status`,`categoryDiscription`,`categoryImage`,`sortOrder`,`categoryMetaTag`,`products`,`subCategories`,`availableFrom`,`availableTo`,`storeOId`,`modifiedTime`,`locale`,`exclusiveProduct`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
          }
        };
    this.__updateAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
          @Override
          public void bind(SupportSQLiteStatement statement, Category value) {
            // Placeholders 1 to 17 follow the SET list in createQuery, and placeholder 18 is the
            // WHERE value.
            if (value.getCategoryPId() == null) {
              statement.bindNull(1);
            } else {
              statement.bindLong(1, value.getCategoryPId());
            }

            if (value.getCategoryName() == null) {
              statement.bindNull(2);
            } else {
              statement.bindString(2, value.getCategoryName());
            }

            if (value.getCategoryId() == null) {
              statement.bindNull(3);
            } else {
              statement.bindString(3, value.getCategoryId());
            }

            if (value.getStatus() == null) {
              statement.bindNull(4);
            } else {
              statement.bindString(4, value.getStatus());
            }

            if (value.getCategoryDiscription() == null) {
              statement.bindNull(5);
            } else {
              statement.bindString(5, value.getCategoryDiscription());
            }

            if (value.getCategoryImage() == null) {
              statement.bindNull(6);
            } else {
              statement.bindString(6, value.getCategoryImage());
            }

            if (value.getSortOrder() == null) {
              statement.bindNull(7);
            } else {
              statement.bindLong(7, value.getSortOrder());
            }

            if (value.getCategoryMetaTag() == null) {
              statement.bindNull(8);
            } else {
              statement.bindString(8, value.getCategoryMetaTag());
            }

            final String _tmp;
            _tmp = __category_Converter.productsToString(value.getProducts());
            if (_tmp == null) {
              statement.bindNull(9);
            } else {
              statement.bindString(9, _tmp);
            }

            final String _tmp_1;
            _tmp_1 = __category_Converter.subCategoriesToString(value.getSubCategories());
            if (_tmp_1 == null) {
              statement.bindNull(10);
            } else {
              statement.bindString(10, _tmp_1);
            }

            if (value.getAvailableFrom() == null) {
              statement.bindNull(11);
            } else {
              statement.bindString(11, value.getAvailableFrom());
            }

            if (value.getAvailableTo() == null) {
              statement.bindNull(12);
            } else {
              statement.bindString(12, value.getAvailableTo());
            }

            if (value.getStoreOId() == null) {
              statement.bindNull(13);
            } else {
              statement.bindLong(13, value.getStoreOId());
            }

            if (value.getModifiedTime() == null) {
              statement.bindNull(14);
            } else {
              statement.bindString(14, value.getModifiedTime());
            }

            if (value.getLocale() == null) {
              statement.bindNull(15);
            } else {
              statement.bindString(15, value.getLocale());
            }

            if (value.getExclusiveProduct() == null) {
              statement.bindNull(16);
            } else {
              statement.bindString(16, value.getExclusiveProduct());
            }

            if (value.getUserId() == null) {
              statement.bindNull(17);
            } else {
              statement.bindString(17, value.getUserId());
            }

            // Binds the same categoryPId a second time for the WHERE clause. If it is null, the
            // condition categoryPId = NULL is never true in SQL, so nothing is updated and handle
            // returns 0.
            if (value.getCategoryPId() == null) {
              statement.bindNull(18);
            } else {
              statement.bindLong(18, value.getCategoryPId());
            }

          }

          @Override
          public String createQuery() {
            return "UPDATE OR ABORT `menu_category_master` SET `categoryPId` = ?,`categoryName` = ?,`categoryId` = ?,`status` = ?,`categoryDiscription` = ?,`categoryImage` = ?,`sortOrder` = ?,`categoryMetaTag` = ?,`products` = ?,`subCategories` = ?,`availableFrom` = ?,`availableTo` = ?,`storeOId` = ?,`modifiedTime` = ?,`locale` = ?,`exclusiveProduct` = ?,`userId` = ? WHERE `categoryPId` = ?";
          }
        };
    // Backs updateModifiedTime. It rewrites modifiedTime on every row of one locale, store and
    // user in a single statement.
    this.__preparedStmtOfUpdateModifiedTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE menu_category_master SET modifiedTime =? WHERE  locale=? AND storeOId =? AND userId=?";
        return _query;
      }
    };
    // Backs deleteByCategoryPId. The userId condition stops one user's delete from
    // removing another user's row that has the same id.
    this.__preparedStmtOfDeleteByCategoryPId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM menu_category_master WHERE categoryPId =? AND userId=?";
        return _query;
      }
    };
    // Sets exclusiveProduct for a store and locale. Unlike the other scoped statements its WHERE
    // has no userId, so it changes the rows of every user for that store and locale.
    this.__preparedStmtOfUpdateExclusiveProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE menu_category_master SET exclusiveProduct =? WHERE storeOId =? AND  locale=?";
        return _query;
      }
    };
    // Backs clearAll. It has no WHERE clause.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM menu_category_master";
        return _query;
      }
    };
  }

  // Returns an empty list, so the database is not asked to supply any converter instances.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertCategory(final Category category) {
    // Throws when called from inside a suspending transaction on this database. Every method here
    // makes this check before it touches the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert binds the entity through the adapter above and runs the INSERT. Any exception skips
      // setTransactionSuccessful, so endTransaction in the finally block rolls the insert back.
      __insertionAdapterOfCategory.insert(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateCategory(final Category category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns how many rows matched the WHERE on categoryPId, for example 0 when no row
      // has that id. That count goes back to the caller unchanged.
      _total += __updateAdapterOfCategory.handle(category);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the rows with the given primary id for the user and returns how many were removed.
  @Override
  public int deleteByCategoryPId(final long categoryPId, final String userId) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction starts. The statement is released in finally, so
    // it returns to its holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCategoryPId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, categoryPId);
    _argIndex = 2;
    // A null userId is bound as NULL. Because userId = NULL is never true, the call then deletes
    // nothing and returns 0.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed. For example, it returns 2 if two
      // rows of this user carry the same categoryPId.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByCategoryPId.release(_stmt);
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // Nothing is bound because the statement has no placeholders. Rows of every store, locale and
    // user go at once.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The deleted-row count is dropped because the method returns nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int countCategories(final int storeOId, final String locale,
      final String userId) {
    // count(categoryId) skips rows whose categoryId is NULL. For example, three matching rows, one
    // of them with a null categoryId, give 2.
    final String _sql = "SELECT count(categoryId) FROM menu_category_master WHERE storeOId =? AND locale=? AND userId=?";
    // The query object comes from a shared pool sized for three arguments. It goes back to the
    // pool in finally, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, storeOId);
    _argIndex = 2;
    // A null locale or userId is bound as NULL, which matches no row, so the count comes out 0.
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate without GROUP BY yields one row, so moveToFirst normally succeeds. The 0
      // branch covers only a cursor with no rows.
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

  // Sets modifiedTime on all categories of the store, locale and user; returns the updated row count.
  @Override
  public int updateModifiedTime(final String currentDateAndTime, final String locale,
      final int storeId, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateModifiedTime.acquire();
    int _argIndex = 1;
    // A null time is bound as NULL, so the call clears modifiedTime on every matching row.
    if (currentDateAndTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentDateAndTime);
    }
    _argIndex = 2;
    if (locale == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locale);
    }
    _argIndex = 3;
    // storeId is an int widened to long for binding. A store with no rows simply makes the update
    // match nothing.
    _stmt.bindLong(_argIndex, storeId);
    _argIndex = 4;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // With four rows for store 7, locale "en" and user "u1", the return is 4. A return of 0
      // means no row matched and nothing changed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateModifiedTime.release(_stmt);
    }
  }

  // Returns the primary id of the matching category, or 0 if there is none.
  @Override
  public int getCategoryPId(final String categoryId, final int storeId, final String locale,
      final String userId) {
    // If several rows match, the row read first wins. The query has no ORDER BY, so the SQL does
    // not fix which row that is.
    final String _sql = "SELECT categoryPId FROM menu_category_master WHERE  categoryId =? AND storeOId =? AND locale=? AND userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, storeId);
    _argIndex = 3;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 4;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // The id is read as an int, and the else branch returns 0 when no row matches. A caller
        // therefore cannot tell that case from a stored id of 0.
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
  public List<Category> getCategories(final int storeId, final String locale, final String status,
      final String userId) {
    // Only rows whose status equals the argument exactly are returned, and a null status matches
    // none. Under ASC, SQLite puts NULL sortOrder values first, and rows with equal sortOrder have
    // no set order.
    final String _sql = "SELECT * FROM menu_category_master WHERE  storeOId =? AND locale=? AND status=? AND userId=? ORDER BY sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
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
    _argIndex = 4;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the table lacks one of these columns.
      final int _cursorIndexOfCategoryPId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryPId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCategoryDiscription = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryDiscription");
      final int _cursorIndexOfCategoryImage = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryImage");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfCategoryMetaTag = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryMetaTag");
      final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
      final int _cursorIndexOfSubCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategories");
      final int _cursorIndexOfAvailableFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "availableFrom");
      final int _cursorIndexOfAvailableTo = CursorUtil.getColumnIndexOrThrow(_cursor, "availableTo");
      final int _cursorIndexOfStoreOId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeOId");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      final int _cursorIndexOfExclusiveProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "exclusiveProduct");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      // Presized to the cursor's row count. A cursor with no rows yields an empty list, never
      // null.
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once, in the
      // query's order.
      while (_cursor.moveToNext()) {
        final Category _item;
        _item = new Category();
        final Long _tmpCategoryPId;
        // Each column is checked with isNull before it is read, so a NULL stays null in the boxed
        // field instead of turning into 0.
        if (_cursor.isNull(_cursorIndexOfCategoryPId)) {
          _tmpCategoryPId = null;
        } else {
          _tmpCategoryPId = _cursor.getLong(_cursorIndexOfCategoryPId);
        }
        _item.setCategoryPId(_tmpCategoryPId);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpCategoryDiscription;
        if (_cursor.isNull(_cursorIndexOfCategoryDiscription)) {
          _tmpCategoryDiscription = null;
        } else {
          _tmpCategoryDiscription = _cursor.getString(_cursorIndexOfCategoryDiscription);
        }
        _item.setCategoryDiscription(_tmpCategoryDiscription);
        final String _tmpCategoryImage;
        if (_cursor.isNull(_cursorIndexOfCategoryImage)) {
          _tmpCategoryImage = null;
        } else {
          _tmpCategoryImage = _cursor.getString(_cursorIndexOfCategoryImage);
        }
        _item.setCategoryImage(_tmpCategoryImage);
        final Integer _tmpSortOrder;
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _tmpSortOrder = null;
        } else {
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        }
        _item.setSortOrder(_tmpSortOrder);
        final String _tmpCategoryMetaTag;
        if (_cursor.isNull(_cursorIndexOfCategoryMetaTag)) {
          _tmpCategoryMetaTag = null;
        } else {
          _tmpCategoryMetaTag = _cursor.getString(_cursorIndexOfCategoryMetaTag);
        }
        _item.setCategoryMetaTag(_tmpCategoryMetaTag);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfProducts)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfProducts);
        }
        // The raw text, or null for a NULL column, always goes through stringToProducts. What a
        // null input turns into is decided by the converter.
        _item.setProducts(__category_Converter.stringToProducts(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSubCategories)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSubCategories);
        }
        // subCategories are rebuilt the same way through stringToSubCategories.
        _item.setSubCategories(__category_Converter.stringToSubCategories(_tmp_1));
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
        final Integer _tmpStoreOId;
        if (_cursor.isNull(_cursorIndexOfStoreOId)) {
          _tmpStoreOId = null;
        } else {
          // storeOId is read back as an Integer, and a NULL column leaves it null.
          _tmpStoreOId = _cursor.getInt(_cursorIndexOfStoreOId);
        }
        _item.setStoreOId(_tmpStoreOId);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmpModifiedTime);
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        _item.setLocale(_tmpLocale);
        final String _tmpExclusiveProduct;
        if (_cursor.isNull(_cursorIndexOfExclusiveProduct)) {
          _tmpExclusiveProduct = null;
        } else {
          _tmpExclusiveProduct = _cursor.getString(_cursorIndexOfExclusiveProduct);
        }
        _item.setExclusiveProduct(_tmpExclusiveProduct);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        // Each row becomes a new Category, so the list holds no shared instances.
        _item.setUserId(_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the categories with the given categoryId for the store, locale and user.
  @Override
  public int countByCategoryId(final String categoryId, final int storeId, final String locale,
      final String userId) {
    // A null categoryId, locale or userId is bound as NULL and matches no row, giving 0.
    final String _sql = "SELECT count(categoryId) FROM menu_category_master WHERE categoryId =? AND storeOId =? AND locale=? AND userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, storeId);
    _argIndex = 3;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 4;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // A result above 1 means the same categoryId is stored more than once for this store,
        // locale and user. A result of 0 means it is absent.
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

  // Returns the stored modifiedTime for the locale, store and user, or null if there is none.
  @Override
  public String getModifiedTime(final String locale, final int storeId, final String userId) {
    // Each matching row carries its own modifiedTime and only the first is read.
    // updateModifiedTime writes one value into all rows of this locale, store and user, so
    // right after that call any row gives the same value.
    final String _sql = "SELECT modifiedTime FROM menu_category_master WHERE locale=? AND storeOId =? AND userId=?";
    // The three arguments are bound in the order locale, store, user. This differs from
    // countCategories, where the store comes first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, storeId);
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // null is returned both when no row matches and when the first row's modifiedTime is NULL,
      // so a caller cannot tell these two cases apart.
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
      // The cursor is closed before the query is released, and both happen in finally, so they run
      // even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
