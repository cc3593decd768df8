/*
 * Defines the SQLite schema behind AppDatabase and hands out the data-access objects that read and
 * write it. createOpenHelper installs a RoomOpenHelper delegate with several jobs: it creates all
 * sixteen tables on a new file, drops them on a destructive migration, and rebuilds each expected
 * table definition to compare with the one on disk. The same sixteen table names appear in
 * createAllTables, dropAllTables, the validation block, createInvalidationTracker and
 * clearAllTables, so a table added or renamed must change in all five. The DAO getters lazily
 * build one shared instance per interface.
 */
package com.tt.reciproci.core.util.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.address.database.DeliveryAddressDaoImpl;
import app.coupon.BrandsRoomDao;
import app.coupon.CouponDaoImpl;
import app.coupon.EarnRuleDaoImpl;
import app.coupon.GetThisDaoImpl;
import app.coupon.RewardsDaoImpl;
import app.cart.data.ShoppingCartItemDaoImpl;
import app.dao.stubs.BarcodeDaoStub;
import app.dao.stubs.ProgramDaoStub;
import app.dao.stubs.WalletDaoStub;
import app.database.ExclusiveProductDaoImpl;
import app.database.MenuItemDaoImpl;
import app.database.RecentLocationDaoImpl;
import app.database.RoomMenuCategoryDao;
import pastorder.PastOrderDao_Impl;
import store.db.StoreModelDaoImpl;

import com.tt.reciproci.address.data.dao.AddressDao;
import com.tt.reciproci.home.data.dao.BarcodeDao;
import com.tt.reciproci.home.data.dao.ProgramDao;
import com.tt.reciproci.home.data.dao.WalletDao;
import com.tt.reciproci.loyalty.data.datasource.database.dao.BrandsDao;
import com.tt.reciproci.loyalty.data.datasource.database.dao.CouponDao;
import com.tt.reciproci.loyalty.data.datasource.database.dao.EarnRuleDao;
import com.tt.reciproci.loyalty.data.datasource.database.dao.GetThisDao;
import com.tt.reciproci.loyalty.data.datasource.database.dao.RewardsDao;
import com.tt.reciproci.order.cart.data.datasource.database.ShoppingCartItemDao;
import com.tt.reciproci.order.menu.data.datasource.database.ExclusiveProductDao;
import com.tt.reciproci.order.menu.data.datasource.database.MenuCategoryDao;
import com.tt.reciproci.order.menu.data.datasource.database.MenuItemDao;
import com.tt.reciproci.order.menu.data.datasource.database.RecentLocationDao;
import com.tt.reciproci.order.past_order.data.datasource.database.PastOrderDao;
import com.tt.reciproci.order.stores.data.datasource.database.StoreModelDao;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass of AppDatabase. The base class calls createOpenHelper and
 * createInvalidationTracker to obtain the helper and tracker that every query and transaction goes
 * through.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is filled once by its getter while holding this object's
   * monitor. Because the field is volatile, threads that read it outside the lock see the fully
   * published instance.
   */
  private volatile RecentLocationDao _recentLocationDao;

  private volatile StoreModelDao _storeModelDao;

  private volatile CouponDao _couponDao;

  private volatile BrandsDao _brandDao;

  private volatile RewardsDao _rewardsDao;

  private volatile AddressDao _addressDao;

  private volatile ShoppingCartItemDao _shoppingCartItemDao;

  private volatile MenuCategoryDao _menuCategoryDao;

  private volatile ExclusiveProductDao _exclusiveProductDao;

  /**
   * Builds the SupportSQLiteOpenHelper that the base class uses for every connection. The
   * RoomOpenHelper callback carries a schema version and a pair of identity hashes. On open, the
   * helper compares the hash stored in room_master_table with the expected one and refuses to
   * continue when they differ.
   */
  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(
      androidx.room.DatabaseConfiguration __configuration) {
    // The integer given to the Delegate is the schema version. The helper compares it with the
    // version recorded in the SQLite file to choose between creating the file, running migrations,
    // or falling back to a destructive rebuild.
    final androidx.room.RoomOpenHelper __openCallback = new androidx.room.RoomOpenHelper(__configuration, new RoomOpenHelper.Delegate(66) {
      // Runs only when the file is new, or after dropAllTables on the destructive path. Every
      // statement uses IF NOT EXISTS, so a table that already exists is left as it is instead of
      // raising an error.
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The `_id` key is declared without NOT NULL, unlike the keys of get_this_master and
        // several later tables. The validation block mirrors this by marking `_id` as nullable
        // with primary-key position 1, so the two texts must change together. deliveryAddressId is
        // this table's only NOT NULL column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tt_delivery_address` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `deliveryAddressId` INTEGER NOT NULL, `addressType` TEXT, `houseNo` TEXT, `landMark` TEXT, `location` TEXT, `deliveryNote` TEXT, `latitude` TEXT, `longitude` TEXT, `userId` TEXT, `isCartAddress` INTEGER, `pinCode` INTEGER, `expectedDeliveryTime` TEXT, `address` TEXT, `deliveryAreaName` TEXT, `cityOid` INTEGER, `countryName` TEXT, `cityName` TEXT, `otherAddressDetails` TEXT)");
        // rewardsDetailPrimaryKey carries NOT NULL. isDisplayHomeScreen is INTEGER here, while
        // rewards_master stores a column of the same name as TEXT. Each table is validated on its
        // own, so the two definitions never have to agree.
        db.execSQL("CREATE TABLE IF NOT EXISTS `get_this_master` (`rewardsDetailPrimaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `burnRuleId` INTEGER, `brandName` TEXT, `ruleName` TEXT, `ruleDesc` TEXT, `bgColor` TEXT, `rewardImage` TEXT, `rewardType` TEXT, `termsAndConditions` TEXT, `totalNumber` INTEGER, `totalCount` INTEGER, `accruedNumber` INTEGER, `rewardQty` INTEGER, `rewardQtyName` TEXT, `pastRewards` TEXT, `isDisplayHomeScreen` INTEGER, `locale` TEXT, `region` TEXT, `userId` TEXT)");
        // burnRuleId is NOT NULL in this table but nullable in get_this_master. An insert that
        // leaves it null fails with a constraint error here only.
        db.execSQL("CREATE TABLE IF NOT EXISTS `rewards_master` (`rewardsPrimaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `burnRuleId` INTEGER NOT NULL, `isDisplayHomeScreen` TEXT, `brandName` TEXT, `ruleName` TEXT, `ruleDesc` TEXT, `bgColor` TEXT, `rewardImage` TEXT, `brandLogo` TEXT, `programImage` TEXT, `rewardType` TEXT, `termsAndConditions` TEXT, `rewardQty` INTEGER, `rewardQtyName` TEXT, `totalNumber` INTEGER, `accruedNumber` INTEGER, `region` TEXT, `locale` TEXT, `userId` TEXT, `totalCount` INTEGER, `brandOid` INTEGER, `freeProductType` TEXT, `pastRewards` TEXT)");
        // Smallest user table, with four columns, using the same nullable `_id` key as
        // tt_delivery_address.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tt_barcode` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT, `locale` TEXT, `barcode` TEXT)");
        // rewardWorth is this table's only REAL column; every other numeric column, modifiedTime
        // included, is INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tt_wallet` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `programId` INTEGER, `rewardType` TEXT, `programImagePath` TEXT, `rewardWorth` REAL, `programAccruedValue` INTEGER, `programWorth` INTEGER, `currencyCode` TEXT, `currentTotalAccruedPoints` INTEGER, `currentTotalRewardWorth` INTEGER, `totalPointsEarnValue` INTEGER, `totalPointsBurnValue` INTEGER, `totalStampsEarnValue` INTEGER, `totalStampsBurnValue` INTEGER, `fullName` TEXT, `tierName` TEXT, `tierImagePath` TEXT, `userId` TEXT, `locale` TEXT, `region` TEXT, `modifiedTime` INTEGER)");
        // program_map_id is the one snake_case column here, and the validation map must use
        // exactly that spelling as its key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `programs` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `programId` INTEGER, `rewardType` TEXT, `programName` TEXT, `imagePath` TEXT, `programWorth` INTEGER, `value` TEXT, `currencyCode` TEXT, `program_map_id` INTEGER, `userId` TEXT, `locale` TEXT, `region` TEXT)");
        // storeId is TEXT in this table, while store_masters and shopping_Cart_Item declare
        // storeId as INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tt_coupons` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `couponId` INTEGER, `couponTitle` TEXT, `couponDescription` TEXT, `startDate` TEXT, `endDate` TEXT, `expiryDate` TEXT, `imagePath` TEXT, `termsAndCondition` TEXT, `couponCode` TEXT, `couponRedeemDate` TEXT, `expiryType` TEXT, `expiryValue` INTEGER, `status` TEXT, `modifiedTime` INTEGER, `startLongDate` INTEGER, `endLongDate` INTEGER, `redeemExpDateTime` INTEGER, `userId` TEXT, `locale` TEXT, `redeemStatus` INTEGER, `storeId` TEXT, `couponType` TEXT, `expiryLongDate` INTEGER, `imgDrawable` INTEGER)");
        // latitude and longitude are REAL here, whereas tt_delivery_address, store_masters and
        // shopping_Cart_Item declare their latitude columns as TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `recent_location` (`loc_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `place_id` TEXT, `place_name` TEXT, `place_address` TEXT, `latitude` REAL, `longitude` REAL, `source` TEXT)");
        // Four columns keyed by a NOT NULL autoincrement id; store_id and menu_data are both plain
        // TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `menu_master` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `store_id` TEXT, `menu_data` TEXT, `last_modified_time` TEXT)");
        // Apart from the key, deliveryAvailable and pickupAvailable are the only NOT NULL columns,
        // so every inserted row must supply both.
        db.execSQL("CREATE TABLE IF NOT EXISTS `store_masters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `storeId` INTEGER, `storeCode` TEXT, `storeName` TEXT, `status` TEXT, `brandOid` INTEGER, `brandName` TEXT, `brandType` TEXT, `latitude` TEXT, `longitude` TEXT, `storeAddress` TEXT, `countryName` TEXT, `cityName` TEXT, `mallName` TEXT, `storeImagePath` TEXT, `contactPerson` TEXT, `businessHours` TEXT, `deliveryHours` TEXT, `amenities` TEXT, `timeStamp` TEXT, `locale` TEXT, `region` TEXT, `deliveryAvailable` INTEGER NOT NULL, `pickupAvailable` INTEGER NOT NULL, `deliveryRadius` INTEGER, `storeService` TEXT, `isFrom` TEXT, `deliveryPickupStatus` TEXT)");
        // pageSize and page are NOT NULL here, as they are in past_order; the other columns
        // besides the key accept null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `earn_rule_masters` (`earnRulePId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `earnRuleId` INTEGER, `status` TEXT, `programId` INTEGER, `pointType` TEXT, `noOfRewards` INTEGER, `ruleName` TEXT, `termsAndCondition` TEXT, `startDate` TEXT, `endDate` TEXT, `isPerpectual` INTEGER, `startTime` TEXT, `endTime` TEXT, `ruleDesc` TEXT, `ruleImgPath` TEXT, `actionType` TEXT, `action` TEXT, `showButton` INTEGER, `buttonLabel` TEXT, `buttonLinkTo` TEXT, `buttonLinkToRefer` TEXT, `rewardType` TEXT, `timeStamp` TEXT, `locale` TEXT, `userId` TEXT, `pageSize` INTEGER NOT NULL, `page` INTEGER NOT NULL)");
        // At 45 columns this is the widest table. displayPrice and discount are REAL NOT NULL,
        // while totalPrice and totalPackageCost are REAL but nullable. The column spelled
        // longtitude must keep that exact spelling in the validation map and in any query.
        db.execSQL("CREATE TABLE IF NOT EXISTS `shopping_Cart_Item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` INTEGER, `imgPath` TEXT, `productSku` TEXT, `shoppingCartItemOid` INTEGER, `productName` TEXT, `productType` TEXT, `languageDirection` TEXT, `quantity` INTEGER, `displayPrice` REAL NOT NULL, `isCouponApplied` INTEGER, `couponCode` TEXT, `shoppingCartItemAddons` TEXT, `discount` REAL NOT NULL, `totalPrice` REAL, `freeProductCount` INTEGER, `type` TEXT, `isFreeProduct` INTEGER, `freeProductAvailed` INTEGER, `freeProductType` TEXT, `variantName` TEXT, `categoryOid` TEXT, `status` TEXT, `timeStamp` INTEGER, `storeId` INTEGER, `brandName` TEXT, `locale` TEXT, `productModel` TEXT, `userAddress` TEXT, `latitude` TEXT, `longtitude` TEXT, `scheduletime` TEXT, `addNote` TEXT, `currencyCode` TEXT, `addressCode` TEXT, `deliveryPickupStatus` TEXT, `totalPackageCost` REAL, `source` TEXT, `storeDeliveryPickup` TEXT, `userId` TEXT, `productVariant` TEXT, `addon` TEXT, `addonsIndentifiedID` TEXT, `isFrom` TEXT, `skuType` TEXT)");
        // Four columns besides the key are NOT NULL: txnOid, pageSize, page and isComplete.
        db.execSQL("CREATE TABLE IF NOT EXISTS `past_order` (`pastOrderId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `txnOid` INTEGER NOT NULL, `txnDate` TEXT, `totalBurnPoints` INTEGER, `totalEarnPoints` INTEGER, `totalFreeProducts` INTEGER, `totalEarnStamps` INTEGER, `billAmount` REAL, `store` TEXT, `transactionRatings` TEXT, `txnId` TEXT, `orderStatus` TEXT, `locale` TEXT, `timeStamp` TEXT, `userId` TEXT, `pageSize` INTEGER NOT NULL, `page` INTEGER NOT NULL, `currencyCode` TEXT, `brandImage` TEXT, `channelType` TEXT, `feedbackUrl` TEXT, `feedbackRating` TEXT, `currentAppStatus` TEXT, `brandOid` INTEGER, `brandName` TEXT, `isComplete` INTEGER NOT NULL, `totalCount` INTEGER)");
        // categoryPId is an autoincrement key declared without NOT NULL. sortOrder is INTEGER here
        // but TEXT in menu_exclusive_product_master.
        db.execSQL("CREATE TABLE IF NOT EXISTS `menu_category_master` (`categoryPId` INTEGER PRIMARY KEY AUTOINCREMENT, `categoryName` TEXT, `categoryId` TEXT, `status` TEXT, `categoryDiscription` TEXT, `categoryImage` TEXT, `sortOrder` INTEGER, `categoryMetaTag` TEXT, `products` TEXT, `subCategories` TEXT, `availableFrom` TEXT, `availableTo` TEXT, `storeOId` INTEGER, `modifiedTime` TEXT, `locale` TEXT, `exclusiveProduct` TEXT, `userId` TEXT)");
        // exclusive_PId follows the nullable-key pattern, and no other column is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `menu_exclusive_product_master` (`exclusive_PId` INTEGER PRIMARY KEY AUTOINCREMENT, `productId` INTEGER, `status` TEXT, `sortOrder` TEXT, `isExclusive` INTEGER, `isLimitedTimeCategory` INTEGER, `isHealthy` INTEGER, `isHotSeller` INTEGER, `quantityThreshold` INTEGER, `availableFrom` TEXT, `availableTo` TEXT, `productType` TEXT, `productName` TEXT, `metaTag` TEXT, `productDesc` TEXT, `productIngredients` TEXT, `productImages` TEXT, `productDieatry` TEXT, `productAlergion` TEXT, `productVarientsModel` TEXT, `addon` TEXT, `isFrom` TEXT, `storeId` INTEGER, `locale` TEXT)");
        // Last user table created; the same order is used in dropAllTables, the validation block,
        // the tracker list and clearAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tt_brands` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `brandOid` INTEGER, `brandName` TEXT, `deliveryDuration` TEXT, `customerWalletBean` TEXT, `userId` TEXT, `locale` TEXT, `modifiedTime` INTEGER, `currency` TEXT, `brandImageUrl` TEXT)");
        // room_master_table holds the identity hash that the open helper reads each time the file
        // is opened, so it is created together with the user tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE against a fixed primary key keeps a single row even when this runs
        // again after a destructive rebuild. The hash written here is the same string passed as
        // the first hash after the delegate. The two must stay equal, or opening fails the
        // identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '476c03d26da15a581bb19aeb73970dea')");
      }

      // Called on the destructive path in place of migrations; every row in the sixteen tables is
      // lost. room_master_table is not dropped here; createAllTables, which runs next, rewrites
      // its row.
      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Tables are dropped in creation order. None of them declares a foreign key, so the order
        // cannot make a drop fail.
        db.execSQL("DROP TABLE IF EXISTS `tt_delivery_address`");
        db.execSQL("DROP TABLE IF EXISTS `get_this_master`");
        db.execSQL("DROP TABLE IF EXISTS `rewards_master`");
        db.execSQL("DROP TABLE IF EXISTS `tt_barcode`");
        db.execSQL("DROP TABLE IF EXISTS `tt_wallet`");
        db.execSQL("DROP TABLE IF EXISTS `programs`");
        db.execSQL("DROP TABLE IF EXISTS `tt_coupons`");
        db.execSQL("DROP TABLE IF EXISTS `recent_location`");
        db.execSQL("DROP TABLE IF EXISTS `menu_master`");
        db.execSQL("DROP TABLE IF EXISTS `store_masters`");
        db.execSQL("DROP TABLE IF EXISTS `earn_rule_masters`");
        db.execSQL("DROP TABLE IF EXISTS `shopping_Cart_Item`");
        db.execSQL("DROP TABLE IF EXISTS `past_order`");
        db.execSQL("DROP TABLE IF EXISTS `menu_category_master`");
        db.execSQL("DROP TABLE IF EXISTS `menu_exclusive_product_master`");
        db.execSQL("DROP TABLE IF EXISTS `tt_brands`");
        // mCallbacks is the base class's list of registered callbacks and is null when none were
        // added. Each callback hears onDestructiveMigration after the drops but before
        // createAllTables rebuilds the tables.
        if (mCallbacks != null) {
          // The size is read once before the loop, so the list must not change while the callbacks
          // run.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs once, after createAllTables has built a fresh file, so callbacks can seed rows into
      // tables that already exist.
      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after creation or migration has finished.
      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // mDatabase is stored first, so base-class operations triggered from the callbacks below
        // use this connection.
        mDatabase = db;
        // Sets up the invalidation tracker on this connection before any callback runs, so writes
        // made inside a callback still reach observers of the tracked tables.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Drops the sync triggers that belong to full-text tables before migrations run. This schema
      // declares no FTS tables, so the call finds none to remove.
      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Rebuilds the expected definition of each table and checks it against the live one, in
      // creation order. The first mismatch ends the method, so a failure names only that table
      // even if later tables also differ. The open helper then stops with the returned message. A
      // true result comes back only after all sixteen checks pass.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The map is sized to the 19 columns that follow. In each TableInfo.Column the third
        // argument is the NOT NULL flag and the fourth is the column's position in the primary
        // key, where 0 means it is not part of the key. The type text must match the affinity used
        // in CREATE TABLE.
        final HashMap<String, TableInfo.Column> _columnsTtDeliveryAddress = new HashMap<String, TableInfo.Column>(19);
        // `_id` gets false and 1: it is the first and only key column and, as in the CREATE
        // statement, is declared without NOT NULL.
        _columnsTtDeliveryAddress.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
        // deliveryAddressId is the only entry here with notNull true, matching its NOT NULL in the
        // CREATE statement.
        _columnsTtDeliveryAddress.put("deliveryAddressId", new TableInfo.Column("deliveryAddressId", "INTEGER", true, 0, null, 1));
        _columnsTtDeliveryAddress.put("addressType", new TableInfo.Column("addressType", "TEXT", false, 0, null, 1));
        _columnsTtDeliveryAddress.put("houseNo", new TableInfo.Column("houseNo", "TEXT", false, 0, null, 1));
        _columnsTtDeliveryAddress.put("landMark", new TableInfo.Column("landMark", "TEXT", false, 0, null, 1));
        _columnsTtDeliveryAddress.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
        _columnsTtDeliveryAddress.put("deliveryNote", new TableInfo.Column("deliveryNote", "TEXT", false, 0, null, 1));
        _columnsTtDeliveryAddress.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, 1));
        _columnsTtDeliveryAddress.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, 1));
        _columnsTtDeliveryAddress.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsTtDeliveryAddress.put("isCartAddress", new TableInfo.Column("isCartAddress", "INTEGER", false, 0, null, 1));
        _columnsTtDeliveryAddress.put("pinCode", new TableInfo.Column("pinCode", "INTEGER", false, 0, null, 1));
        _columnsTtDeliveryAddress.put("expectedDeliveryTime", new TableInfo.Column("expectedDeliveryTime", "TEXT", false, 0, null, 1));
        _columnsTtDeliveryAddress.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsTtDeliveryAddress.put("deliveryAreaName", new TableInfo.Column("deliveryAreaName", "TEXT", false, 0, null, 1));
        _columnsTtDeliveryAddress.put("cityOid", new TableInfo.Column("cityOid", "INTEGER", false, 0, null, 1));
        _columnsTtDeliveryAddress.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, 1));
        _columnsTtDeliveryAddress.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, 1));
        _columnsTtDeliveryAddress.put("otherAddressDetails", new TableInfo.Column("otherAddressDetails", "TEXT", false, 0, null, 1));
        // No foreign keys or indices are declared, so both sets start empty. A foreign key or
        // index added to CREATE TABLE must be added here as well, or the comparison fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTtDeliveryAddress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTtDeliveryAddress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTtDeliveryAddress = new TableInfo("tt_delivery_address", _columnsTtDeliveryAddress, _foreignKeysTtDeliveryAddress, _indicesTtDeliveryAddress);
        // The expected definition is compared with equals against what TableInfo.a returns for this db
        // and table name. The message names the table and, in parentheses, its model class, then
        // prints both definitions.
        final TableInfo _existingTtDeliveryAddress = TableInfo.read(db, "tt_delivery_address");
        // Returns immediately on a mismatch, so the tables after this one are never read.
        if (!_infoTtDeliveryAddress.equals(_existingTtDeliveryAddress)) {
          return new RoomOpenHelper.ValidationResult(false, "tt_delivery_address(com.tt.reciproci.address.data.datamodel.DeliveryAddressModel).\n"
                  + " Expected:\n" + _infoTtDeliveryAddress + "\n"
                  + " Found:\n" + _existingTtDeliveryAddress);
        }
        // Sized for 19 columns. The key rewardsDetailPrimaryKey gets notNull true because its
        // CREATE statement says NOT NULL, unlike the `_id` key of the previous table.
        final HashMap<String, TableInfo.Column> _columnsGetThisMaster = new HashMap<String, TableInfo.Column>(19);
        _columnsGetThisMaster.put("rewardsDetailPrimaryKey", new TableInfo.Column("rewardsDetailPrimaryKey", "INTEGER", true, 1, null, 1));
        _columnsGetThisMaster.put("burnRuleId", new TableInfo.Column("burnRuleId", "INTEGER", false, 0, null, 1));
        _columnsGetThisMaster.put("brandName", new TableInfo.Column("brandName", "TEXT", false, 0, null, 1));
        _columnsGetThisMaster.put("ruleName", new TableInfo.Column("ruleName", "TEXT", false, 0, null, 1));
        _columnsGetThisMaster.put("ruleDesc", new TableInfo.Column("ruleDesc", "TEXT", false, 0, null, 1));
        _columnsGetThisMaster.put("bgColor", new TableInfo.Column("bgColor", "TEXT", false, 0, null, 1));
        _columnsGetThisMaster.put("rewardImage", new TableInfo.Column("rewardImage", "TEXT", false, 0, null, 1));
        _columnsGetThisMaster.put("rewardType", new TableInfo.Column("rewardType", "TEXT", false, 0, null, 1));
        _columnsGetThisMaster.put("termsAndConditions", new TableInfo.Column("termsAndConditions", "TEXT", false, 0, null, 1));
        _columnsGetThisMaster.put("totalNumber", new TableInfo.Column("totalNumber", "INTEGER", false, 0, null, 1));
        _columnsGetThisMaster.put("totalCount", new TableInfo.Column("totalCount", "INTEGER", false, 0, null, 1));
        _columnsGetThisMaster.put("accruedNumber", new TableInfo.Column("accruedNumber", "INTEGER", false, 0, null, 1));
        _columnsGetThisMaster.put("rewardQty", new TableInfo.Column("rewardQty", "INTEGER", false, 0, null, 1));
        _columnsGetThisMaster.put("rewardQtyName", new TableInfo.Column("rewardQtyName", "TEXT", false, 0, null, 1));
        _columnsGetThisMaster.put("pastRewards", new TableInfo.Column("pastRewards", "TEXT", false, 0, null, 1));
        // Expected as INTEGER; a file where this column had TEXT affinity, as in rewards_master,
        // would fail this check.
        _columnsGetThisMaster.put("isDisplayHomeScreen", new TableInfo.Column("isDisplayHomeScreen", "INTEGER", false, 0, null, 1));
        _columnsGetThisMaster.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, 1));
        _columnsGetThisMaster.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, 1));
        _columnsGetThisMaster.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGetThisMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGetThisMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGetThisMaster = new TableInfo("get_this_master", _columnsGetThisMaster, _foreignKeysGetThisMaster, _indicesGetThisMaster);
        final TableInfo _existingGetThisMaster = TableInfo.read(db, "get_this_master");
        // Reached only after tt_delivery_address has matched.
        if (!_infoGetThisMaster.equals(_existingGetThisMaster)) {
          return new RoomOpenHelper.ValidationResult(false, "get_this_master(com.tt.reciproci.loyalty.data.datamodel.GetThisModel).\n"
                  + " Expected:\n" + _infoGetThisMaster + "\n"
                  + " Found:\n" + _existingGetThisMaster);
        }
        // 23 columns; both the key and burnRuleId are expected to be NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsRewardsMaster = new HashMap<String, TableInfo.Column>(23);
        _columnsRewardsMaster.put("rewardsPrimaryKey", new TableInfo.Column("rewardsPrimaryKey", "INTEGER", true, 1, null, 1));
        _columnsRewardsMaster.put("burnRuleId", new TableInfo.Column("burnRuleId", "INTEGER", true, 0, null, 1));
        // TEXT in this table, unlike the INTEGER column of the same name in get_this_master.
        _columnsRewardsMaster.put("isDisplayHomeScreen", new TableInfo.Column("isDisplayHomeScreen", "TEXT", false, 0, null, 1));
        _columnsRewardsMaster.put("brandName", new TableInfo.Column("brandName", "TEXT", false, 0, null, 1));
        _columnsRewardsMaster.put("ruleName", new TableInfo.Column("ruleName", "TEXT", false, 0, null, 1));
        _columnsRewardsMaster.put("ruleDesc", new TableInfo.Column("ruleDesc", "TEXT", false, 0, null, 1));
        _columnsRewardsMaster.put("bgColor", new TableInfo.Column("bgColor", "TEXT", false, 0, null, 1));
        _columnsRewardsMaster.put("rewardImage", new TableInfo.Column("rewardImage", "TEXT", false, 0, null, 1));
        _columnsRewardsMaster.put("brandLogo", new TableInfo.Column("brandLogo", "TEXT", false, 0, null, 1));
        _columnsRewardsMaster.put("programImage", new TableInfo.Column("programImage", "TEXT", false, 0, null, 1));
        _columnsRewardsMaster.put("rewardType", new TableInfo.Column("rewardType", "TEXT", false, 0, null, 1));
        _columnsRewardsMaster.put("termsAndConditions", new TableInfo.Column("termsAndConditions", "TEXT", false, 0, null, 1));
        _columnsRewardsMaster.put("rewardQty", new TableInfo.Column("rewardQty", "INTEGER", false, 0, null, 1));
        _columnsRewardsMaster.put("rewardQtyName", new TableInfo.Column("rewardQtyName", "TEXT", false, 0, null, 1));
        _columnsRewardsMaster.put("totalNumber", new TableInfo.Column("totalNumber", "INTEGER", false, 0, null, 1));
        _columnsRewardsMaster.put("accruedNumber", new TableInfo.Column("accruedNumber", "INTEGER", false, 0, null, 1));
        _columnsRewardsMaster.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, 1));
        _columnsRewardsMaster.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, 1));
        _columnsRewardsMaster.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsRewardsMaster.put("totalCount", new TableInfo.Column("totalCount", "INTEGER", false, 0, null, 1));
        _columnsRewardsMaster.put("brandOid", new TableInfo.Column("brandOid", "INTEGER", false, 0, null, 1));
        _columnsRewardsMaster.put("freeProductType", new TableInfo.Column("freeProductType", "TEXT", false, 0, null, 1));
        _columnsRewardsMaster.put("pastRewards", new TableInfo.Column("pastRewards", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRewardsMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRewardsMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRewardsMaster = new TableInfo("rewards_master", _columnsRewardsMaster, _foreignKeysRewardsMaster, _indicesRewardsMaster);
        final TableInfo _existingRewardsMaster = TableInfo.read(db, "rewards_master");
        if (!_infoRewardsMaster.equals(_existingRewardsMaster)) {
          return new RoomOpenHelper.ValidationResult(false, "rewards_master(com.tt.reciproci.loyalty.data.datamodel.RewardsModelList).\n"
                  + " Expected:\n" + _infoRewardsMaster + "\n"
                  + " Found:\n" + _existingRewardsMaster);
        }
        // Four columns. The nullable `_id` key, marked false with position 1, appears again in
        // tt_wallet, programs, tt_coupons and tt_brands.
        final HashMap<String, TableInfo.Column> _columnsTtBarcode = new HashMap<String, TableInfo.Column>(4);
        _columnsTtBarcode.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
        _columnsTtBarcode.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsTtBarcode.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, 1));
        _columnsTtBarcode.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTtBarcode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTtBarcode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTtBarcode = new TableInfo("tt_barcode", _columnsTtBarcode, _foreignKeysTtBarcode, _indicesTtBarcode);
        final TableInfo _existingTtBarcode = TableInfo.read(db, "tt_barcode");
        if (!_infoTtBarcode.equals(_existingTtBarcode)) {
          return new RoomOpenHelper.ValidationResult(false, "tt_barcode(com.tt.reciproci.home.data.data_model.Barcode).\n"
                  + " Expected:\n" + _infoTtBarcode + "\n"
                  + " Found:\n" + _existingTtBarcode);
        }
        // 21 columns. None apart from the key is NOT NULL, and rewardWorth is the single REAL
        // entry.
        final HashMap<String, TableInfo.Column> _columnsTtWallet = new HashMap<String, TableInfo.Column>(21);
        _columnsTtWallet.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
        _columnsTtWallet.put("programId", new TableInfo.Column("programId", "INTEGER", false, 0, null, 1));
        _columnsTtWallet.put("rewardType", new TableInfo.Column("rewardType", "TEXT", false, 0, null, 1));
        _columnsTtWallet.put("programImagePath", new TableInfo.Column("programImagePath", "TEXT", false, 0, null, 1));
        _columnsTtWallet.put("rewardWorth", new TableInfo.Column("rewardWorth", "REAL", false, 0, null, 1));
        _columnsTtWallet.put("programAccruedValue", new TableInfo.Column("programAccruedValue", "INTEGER", false, 0, null, 1));
        _columnsTtWallet.put("programWorth", new TableInfo.Column("programWorth", "INTEGER", false, 0, null, 1));
        _columnsTtWallet.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, 1));
        _columnsTtWallet.put("currentTotalAccruedPoints", new TableInfo.Column("currentTotalAccruedPoints", "INTEGER", false, 0, null, 1));
        _columnsTtWallet.put("currentTotalRewardWorth", new TableInfo.Column("currentTotalRewardWorth", "INTEGER", false, 0, null, 1));
        _columnsTtWallet.put("totalPointsEarnValue", new TableInfo.Column("totalPointsEarnValue", "INTEGER", false, 0, null, 1));
        _columnsTtWallet.put("totalPointsBurnValue", new TableInfo.Column("totalPointsBurnValue", "INTEGER", false, 0, null, 1));
        _columnsTtWallet.put("totalStampsEarnValue", new TableInfo.Column("totalStampsEarnValue", "INTEGER", false, 0, null, 1));
        _columnsTtWallet.put("totalStampsBurnValue", new TableInfo.Column("totalStampsBurnValue", "INTEGER", false, 0, null, 1));
        _columnsTtWallet.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, 1));
        _columnsTtWallet.put("tierName", new TableInfo.Column("tierName", "TEXT", false, 0, null, 1));
        _columnsTtWallet.put("tierImagePath", new TableInfo.Column("tierImagePath", "TEXT", false, 0, null, 1));
        _columnsTtWallet.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsTtWallet.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, 1));
        _columnsTtWallet.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, 1));
        _columnsTtWallet.put("modifiedTime", new TableInfo.Column("modifiedTime", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTtWallet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTtWallet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTtWallet = new TableInfo("tt_wallet", _columnsTtWallet, _foreignKeysTtWallet, _indicesTtWallet);
        final TableInfo _existingTtWallet = TableInfo.read(db, "tt_wallet");
        if (!_infoTtWallet.equals(_existingTtWallet)) {
          return new RoomOpenHelper.ValidationResult(false, "tt_wallet(com.tt.reciproci.home.data.data_model.SummaryResModel).\n"
                  + " Expected:\n" + _infoTtWallet + "\n"
                  + " Found:\n" + _existingTtWallet);
        }
        // 12 columns, none marked NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsPrograms = new HashMap<String, TableInfo.Column>(12);
        _columnsPrograms.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
        _columnsPrograms.put("programId", new TableInfo.Column("programId", "INTEGER", false, 0, null, 1));
        _columnsPrograms.put("rewardType", new TableInfo.Column("rewardType", "TEXT", false, 0, null, 1));
        _columnsPrograms.put("programName", new TableInfo.Column("programName", "TEXT", false, 0, null, 1));
        _columnsPrograms.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, 1));
        _columnsPrograms.put("programWorth", new TableInfo.Column("programWorth", "INTEGER", false, 0, null, 1));
        _columnsPrograms.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        _columnsPrograms.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, 1));
        // The key string must stay program_map_id, the name used in CREATE TABLE, even though the
        // other columns are camelCase.
        _columnsPrograms.put("program_map_id", new TableInfo.Column("program_map_id", "INTEGER", false, 0, null, 1));
        _columnsPrograms.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsPrograms.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, 1));
        _columnsPrograms.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrograms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrograms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrograms = new TableInfo("programs", _columnsPrograms, _foreignKeysPrograms, _indicesPrograms);
        final TableInfo _existingPrograms = TableInfo.read(db, "programs");
        if (!_infoPrograms.equals(_existingPrograms)) {
          return new RoomOpenHelper.ValidationResult(false, "programs(com.tt.reciproci.home.data.data_model.Program).\n"
                  + " Expected:\n" + _infoPrograms + "\n"
                  + " Found:\n" + _existingPrograms);
        }
        // 25 columns, none marked NOT NULL; the key uses the nullable `_id` pattern.
        final HashMap<String, TableInfo.Column> _columnsTtCoupons = new HashMap<String, TableInfo.Column>(25);
        _columnsTtCoupons.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
        _columnsTtCoupons.put("couponId", new TableInfo.Column("couponId", "INTEGER", false, 0, null, 1));
        _columnsTtCoupons.put("couponTitle", new TableInfo.Column("couponTitle", "TEXT", false, 0, null, 1));
        _columnsTtCoupons.put("couponDescription", new TableInfo.Column("couponDescription", "TEXT", false, 0, null, 1));
        _columnsTtCoupons.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, 1));
        _columnsTtCoupons.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, 1));
        _columnsTtCoupons.put("expiryDate", new TableInfo.Column("expiryDate", "TEXT", false, 0, null, 1));
        _columnsTtCoupons.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, 1));
        _columnsTtCoupons.put("termsAndCondition", new TableInfo.Column("termsAndCondition", "TEXT", false, 0, null, 1));
        _columnsTtCoupons.put("couponCode", new TableInfo.Column("couponCode", "TEXT", false, 0, null, 1));
        _columnsTtCoupons.put("couponRedeemDate", new TableInfo.Column("couponRedeemDate", "TEXT", false, 0, null, 1));
        _columnsTtCoupons.put("expiryType", new TableInfo.Column("expiryType", "TEXT", false, 0, null, 1));
        _columnsTtCoupons.put("expiryValue", new TableInfo.Column("expiryValue", "INTEGER", false, 0, null, 1));
        _columnsTtCoupons.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsTtCoupons.put("modifiedTime", new TableInfo.Column("modifiedTime", "INTEGER", false, 0, null, 1));
        _columnsTtCoupons.put("startLongDate", new TableInfo.Column("startLongDate", "INTEGER", false, 0, null, 1));
        _columnsTtCoupons.put("endLongDate", new TableInfo.Column("endLongDate", "INTEGER", false, 0, null, 1));
        _columnsTtCoupons.put("redeemExpDateTime", new TableInfo.Column("redeemExpDateTime", "INTEGER", false, 0, null, 1));
        _columnsTtCoupons.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsTtCoupons.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, 1));
        _columnsTtCoupons.put("redeemStatus", new TableInfo.Column("redeemStatus", "INTEGER", false, 0, null, 1));
        // storeId is expected as TEXT in this table, unlike in store_masters and
        // shopping_Cart_Item.
        _columnsTtCoupons.put("storeId", new TableInfo.Column("storeId", "TEXT", false, 0, null, 1));
        _columnsTtCoupons.put("couponType", new TableInfo.Column("couponType", "TEXT", false, 0, null, 1));
        _columnsTtCoupons.put("expiryLongDate", new TableInfo.Column("expiryLongDate", "INTEGER", false, 0, null, 1));
        _columnsTtCoupons.put("imgDrawable", new TableInfo.Column("imgDrawable", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTtCoupons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTtCoupons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTtCoupons = new TableInfo("tt_coupons", _columnsTtCoupons, _foreignKeysTtCoupons, _indicesTtCoupons);
        final TableInfo _existingTtCoupons = TableInfo.read(db, "tt_coupons");
        if (!_infoTtCoupons.equals(_existingTtCoupons)) {
          return new RoomOpenHelper.ValidationResult(false, "tt_coupons(com.tt.reciproci.loyalty.data.datamodel.CouponTab).\n"
                  + " Expected:\n" + _infoTtCoupons + "\n"
                  + " Found:\n" + _existingTtCoupons);
        }
        // Seven columns. loc_id is the key and has notNull true, and both location columns are
        // expected as REAL.
        final HashMap<String, TableInfo.Column> _columnsRecentLocation = new HashMap<String, TableInfo.Column>(7);
        _columnsRecentLocation.put("loc_id", new TableInfo.Column("loc_id", "INTEGER", true, 1, null, 1));
        _columnsRecentLocation.put("place_id", new TableInfo.Column("place_id", "TEXT", false, 0, null, 1));
        _columnsRecentLocation.put("place_name", new TableInfo.Column("place_name", "TEXT", false, 0, null, 1));
        _columnsRecentLocation.put("place_address", new TableInfo.Column("place_address", "TEXT", false, 0, null, 1));
        _columnsRecentLocation.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
        _columnsRecentLocation.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
        _columnsRecentLocation.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentLocation = new TableInfo("recent_location", _columnsRecentLocation, _foreignKeysRecentLocation, _indicesRecentLocation);
        final TableInfo _existingRecentLocation = TableInfo.read(db, "recent_location");
        if (!_infoRecentLocation.equals(_existingRecentLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "recent_location(com.tt.reciproci.order.menu.data.model.RecentLocation).\n"
                  + " Expected:\n" + _infoRecentLocation + "\n"
                  + " Found:\n" + _existingRecentLocation);
        }
        // Four columns; only the key id is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsMenuMaster = new HashMap<String, TableInfo.Column>(4);
        _columnsMenuMaster.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMenuMaster.put("store_id", new TableInfo.Column("store_id", "TEXT", false, 0, null, 1));
        _columnsMenuMaster.put("menu_data", new TableInfo.Column("menu_data", "TEXT", false, 0, null, 1));
        _columnsMenuMaster.put("last_modified_time", new TableInfo.Column("last_modified_time", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuMaster = new TableInfo("menu_master", _columnsMenuMaster, _foreignKeysMenuMaster, _indicesMenuMaster);
        final TableInfo _existingMenuMaster = TableInfo.read(db, "menu_master");
        if (!_infoMenuMaster.equals(_existingMenuMaster)) {
          return new RoomOpenHelper.ValidationResult(false, "menu_master(com.tt.reciproci.order.menu.data.model.MenuMaster).\n"
                  + " Expected:\n" + _infoMenuMaster + "\n"
                  + " Found:\n" + _existingMenuMaster);
        }
        // 28 columns. Besides the key, deliveryAvailable and pickupAvailable are the NOT NULL
        // entries.
        final HashMap<String, TableInfo.Column> _columnsStoreMasters = new HashMap<String, TableInfo.Column>(28);
        _columnsStoreMasters.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsStoreMasters.put("storeId", new TableInfo.Column("storeId", "INTEGER", false, 0, null, 1));
        _columnsStoreMasters.put("storeCode", new TableInfo.Column("storeCode", "TEXT", false, 0, null, 1));
        _columnsStoreMasters.put("storeName", new TableInfo.Column("storeName", "TEXT", false, 0, null, 1));
        _columnsStoreMasters.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsStoreMasters.put("brandOid", new TableInfo.Column("brandOid", "INTEGER", false, 0, null, 1));
        _columnsStoreMasters.put("brandName", new TableInfo.Column("brandName", "TEXT", false, 0, null, 1));
        _columnsStoreMasters.put("brandType", new TableInfo.Column("brandType", "TEXT", false, 0, null, 1));
        _columnsStoreMasters.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, 1));
        _columnsStoreMasters.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, 1));
        _columnsStoreMasters.put("storeAddress", new TableInfo.Column("storeAddress", "TEXT", false, 0, null, 1));
        _columnsStoreMasters.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, 1));
        _columnsStoreMasters.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, 1));
        _columnsStoreMasters.put("mallName", new TableInfo.Column("mallName", "TEXT", false, 0, null, 1));
        _columnsStoreMasters.put("storeImagePath", new TableInfo.Column("storeImagePath", "TEXT", false, 0, null, 1));
        _columnsStoreMasters.put("contactPerson", new TableInfo.Column("contactPerson", "TEXT", false, 0, null, 1));
        _columnsStoreMasters.put("businessHours", new TableInfo.Column("businessHours", "TEXT", false, 0, null, 1));
        _columnsStoreMasters.put("deliveryHours", new TableInfo.Column("deliveryHours", "TEXT", false, 0, null, 1));
        _columnsStoreMasters.put("amenities", new TableInfo.Column("amenities", "TEXT", false, 0, null, 1));
        _columnsStoreMasters.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", false, 0, null, 1));
        _columnsStoreMasters.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, 1));
        _columnsStoreMasters.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, 1));
        // These two flags are the only non-key columns with notNull true in this table, mirroring
        // INTEGER NOT NULL in CREATE TABLE.
        _columnsStoreMasters.put("deliveryAvailable", new TableInfo.Column("deliveryAvailable", "INTEGER", true, 0, null, 1));
        _columnsStoreMasters.put("pickupAvailable", new TableInfo.Column("pickupAvailable", "INTEGER", true, 0, null, 1));
        _columnsStoreMasters.put("deliveryRadius", new TableInfo.Column("deliveryRadius", "INTEGER", false, 0, null, 1));
        _columnsStoreMasters.put("storeService", new TableInfo.Column("storeService", "TEXT", false, 0, null, 1));
        _columnsStoreMasters.put("isFrom", new TableInfo.Column("isFrom", "TEXT", false, 0, null, 1));
        _columnsStoreMasters.put("deliveryPickupStatus", new TableInfo.Column("deliveryPickupStatus", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoreMasters = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStoreMasters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStoreMasters = new TableInfo("store_masters", _columnsStoreMasters, _foreignKeysStoreMasters, _indicesStoreMasters);
        final TableInfo _existingStoreMasters = TableInfo.read(db, "store_masters");
        if (!_infoStoreMasters.equals(_existingStoreMasters)) {
          return new RoomOpenHelper.ValidationResult(false, "store_masters(com.tt.reciproci.order.stores.data.model.Store).\n"
                  + " Expected:\n" + _infoStoreMasters + "\n"
                  + " Found:\n" + _existingStoreMasters);
        }
        // 27 columns; the key earnRulePId, pageSize and page are the NOT NULL entries.
        final HashMap<String, TableInfo.Column> _columnsEarnRuleMasters = new HashMap<String, TableInfo.Column>(27);
        _columnsEarnRuleMasters.put("earnRulePId", new TableInfo.Column("earnRulePId", "INTEGER", true, 1, null, 1));
        _columnsEarnRuleMasters.put("earnRuleId", new TableInfo.Column("earnRuleId", "INTEGER", false, 0, null, 1));
        _columnsEarnRuleMasters.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsEarnRuleMasters.put("programId", new TableInfo.Column("programId", "INTEGER", false, 0, null, 1));
        _columnsEarnRuleMasters.put("pointType", new TableInfo.Column("pointType", "TEXT", false, 0, null, 1));
        _columnsEarnRuleMasters.put("noOfRewards", new TableInfo.Column("noOfRewards", "INTEGER", false, 0, null, 1));
        _columnsEarnRuleMasters.put("ruleName", new TableInfo.Column("ruleName", "TEXT", false, 0, null, 1));
        _columnsEarnRuleMasters.put("termsAndCondition", new TableInfo.Column("termsAndCondition", "TEXT", false, 0, null, 1));
        _columnsEarnRuleMasters.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, 1));
        _columnsEarnRuleMasters.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, 1));
        // The key keeps the spelling isPerpectual used in CREATE TABLE; any other spelling would
        // make the column look missing and the check fail.
        _columnsEarnRuleMasters.put("isPerpectual", new TableInfo.Column("isPerpectual", "INTEGER", false, 0, null, 1));
        _columnsEarnRuleMasters.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, 1));
        _columnsEarnRuleMasters.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, 1));
        _columnsEarnRuleMasters.put("ruleDesc", new TableInfo.Column("ruleDesc", "TEXT", false, 0, null, 1));
        _columnsEarnRuleMasters.put("ruleImgPath", new TableInfo.Column("ruleImgPath", "TEXT", false, 0, null, 1));
        _columnsEarnRuleMasters.put("actionType", new TableInfo.Column("actionType", "TEXT", false, 0, null, 1));
        _columnsEarnRuleMasters.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, 1));
        _columnsEarnRuleMasters.put("showButton", new TableInfo.Column("showButton", "INTEGER", false, 0, null, 1));
        _columnsEarnRuleMasters.put("buttonLabel", new TableInfo.Column("buttonLabel", "TEXT", false, 0, null, 1));
        _columnsEarnRuleMasters.put("buttonLinkTo", new TableInfo.Column("buttonLinkTo", "TEXT", false, 0, null, 1));
        _columnsEarnRuleMasters.put("buttonLinkToRefer", new TableInfo.Column("buttonLinkToRefer", "TEXT", false, 0, null, 1));
        _columnsEarnRuleMasters.put("rewardType", new TableInfo.Column("rewardType", "TEXT", false, 0, null, 1));
        _columnsEarnRuleMasters.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", false, 0, null, 1));
        _columnsEarnRuleMasters.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, 1));
        _columnsEarnRuleMasters.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        // pageSize and page close the map as NOT NULL integers, matching their CREATE definitions.
        _columnsEarnRuleMasters.put("pageSize", new TableInfo.Column("pageSize", "INTEGER", true, 0, null, 1));
        _columnsEarnRuleMasters.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEarnRuleMasters = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEarnRuleMasters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEarnRuleMasters = new TableInfo("earn_rule_masters", _columnsEarnRuleMasters, _foreignKeysEarnRuleMasters, _indicesEarnRuleMasters);
        final TableInfo _existingEarnRuleMasters = TableInfo.read(db, "earn_rule_masters");
        if (!_infoEarnRuleMasters.equals(_existingEarnRuleMasters)) {
          return new RoomOpenHelper.ValidationResult(false, "earn_rule_masters(com.tt.reciproci.loyalty.data.datamodel.EarnRule).\n"
                  + " Expected:\n" + _infoEarnRuleMasters + "\n"
                  + " Found:\n" + _existingEarnRuleMasters);
        }
        // 45 columns, the largest map; id, displayPrice and discount are the only entries with
        // notNull true.
        final HashMap<String, TableInfo.Column> _columnsShoppingCartItem = new HashMap<String, TableInfo.Column>(45);
        _columnsShoppingCartItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsShoppingCartItem.put("productId", new TableInfo.Column("productId", "INTEGER", false, 0, null, 1));
        _columnsShoppingCartItem.put("imgPath", new TableInfo.Column("imgPath", "TEXT", false, 0, null, 1));
        _columnsShoppingCartItem.put("productSku", new TableInfo.Column("productSku", "TEXT", false, 0, null, 1));
        _columnsShoppingCartItem.put("shoppingCartItemOid", new TableInfo.Column("shoppingCartItemOid", "INTEGER", false, 0, null, 1));
        _columnsShoppingCartItem.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, 1));
        _columnsShoppingCartItem.put("productType", new TableInfo.Column("productType", "TEXT", false, 0, null, 1));
        _columnsShoppingCartItem.put("languageDirection", new TableInfo.Column("languageDirection", "TEXT", false, 0, null, 1));
        _columnsShoppingCartItem.put("quantity", new TableInfo.Column("quantity", "INTEGER", false, 0, null, 1));
        // displayPrice and discount are REAL NOT NULL, while totalPrice and totalPackageCost
        // further down are REAL but nullable.
        _columnsShoppingCartItem.put("displayPrice", new TableInfo.Column("displayPrice", "REAL", true, 0, null, 1));
        _columnsShoppingCartItem.put("isCouponApplied", new TableInfo.Column("isCouponApplied", "INTEGER", false, 0, null, 1));
        _columnsShoppingCartItem.put("couponCode", new TableInfo.Column("couponCode", "TEXT", false, 0, null, 1));
        _columnsShoppingCartItem.put("shoppingCartItemAddons", new TableInfo.Column("shoppingCartItemAddons", "TEXT", false, 0, null, 1));
        _columnsShoppingCartItem.put("discount", new TableInfo.Column("discount", "REAL", true, 0, null, 1));
        _columnsShoppingCartItem.put("totalPrice", new TableInfo.Column("totalPrice", "REAL", false, 0, null, 1));
        _columnsShoppingCartItem.put("freeProductCount", new TableInfo.Column("freeProductCount", "INTEGER", false, 0, null, 1));
        _columnsShoppingCartItem.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsShoppingCartItem.put("isFreeProduct", new TableInfo.Column("isFreeProduct", "INTEGER", false, 0, null, 1));
        _columnsShoppingCartItem.put("freeProductAvailed", new TableInfo.Column("freeProductAvailed", "INTEGER", false, 0, null, 1));
        _columnsShoppingCartItem.put("freeProductType", new TableInfo.Column("freeProductType", "TEXT", false, 0, null, 1));
        _columnsShoppingCartItem.put("variantName", new TableInfo.Column("variantName", "TEXT", false, 0, null, 1));
        _columnsShoppingCartItem.put("categoryOid", new TableInfo.Column("categoryOid", "TEXT", false, 0, null, 1));
        _columnsShoppingCartItem.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsShoppingCartItem.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", false, 0, null, 1));
        _columnsShoppingCartItem.put("storeId", new TableInfo.Column("storeId", "INTEGER", false, 0, null, 1));
        _columnsShoppingCartItem.put("brandName", new TableInfo.Column("brandName", "TEXT", false, 0, null, 1));
        _columnsShoppingCartItem.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, 1));
        _columnsShoppingCartItem.put("productModel", new TableInfo.Column("productModel", "TEXT", false, 0, null, 1));
        _columnsShoppingCartItem.put("userAddress", new TableInfo.Column("userAddress", "TEXT", false, 0, null, 1));
        _columnsShoppingCartItem.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, 1));
        // Spelled longtitude, exactly as in CREATE TABLE; the map key must match the live column
        // name character for character.
        _columnsShoppingCartItem.put("longtitude", new TableInfo.Column("longtitude", "TEXT", false, 0, null, 1));
        _columnsShoppingCartItem.put("scheduletime", new TableInfo.Column("scheduletime", "TEXT", false, 0, null, 1));
        _columnsShoppingCartItem.put("addNote", new TableInfo.Column("addNote", "TEXT", false, 0, null, 1));
        _columnsShoppingCartItem.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, 1));
        _columnsShoppingCartItem.put("addressCode", new TableInfo.Column("addressCode", "TEXT", false, 0, null, 1));
        _columnsShoppingCartItem.put("deliveryPickupStatus", new TableInfo.Column("deliveryPickupStatus", "TEXT", false, 0, null, 1));
        _columnsShoppingCartItem.put("totalPackageCost", new TableInfo.Column("totalPackageCost", "REAL", false, 0, null, 1));
        _columnsShoppingCartItem.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
        _columnsShoppingCartItem.put("storeDeliveryPickup", new TableInfo.Column("storeDeliveryPickup", "TEXT", false, 0, null, 1));
        _columnsShoppingCartItem.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsShoppingCartItem.put("productVariant", new TableInfo.Column("productVariant", "TEXT", false, 0, null, 1));
        _columnsShoppingCartItem.put("addon", new TableInfo.Column("addon", "TEXT", false, 0, null, 1));
        _columnsShoppingCartItem.put("addonsIndentifiedID", new TableInfo.Column("addonsIndentifiedID", "TEXT", false, 0, null, 1));
        _columnsShoppingCartItem.put("isFrom", new TableInfo.Column("isFrom", "TEXT", false, 0, null, 1));
        _columnsShoppingCartItem.put("skuType", new TableInfo.Column("skuType", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingCartItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoppingCartItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppingCartItem = new TableInfo("shopping_Cart_Item", _columnsShoppingCartItem, _foreignKeysShoppingCartItem, _indicesShoppingCartItem);
        final TableInfo _existingShoppingCartItem = TableInfo.read(db, "shopping_Cart_Item");
        if (!_infoShoppingCartItem.equals(_existingShoppingCartItem)) {
          return new RoomOpenHelper.ValidationResult(false, "shopping_Cart_Item(com.tt.reciproci.order.cart.data.model.ShoppingCartItemModel).\n"
                  + " Expected:\n" + _infoShoppingCartItem + "\n"
                  + " Found:\n" + _existingShoppingCartItem);
        }
        // 27 columns; pastOrderId, txnOid, pageSize, page and isComplete carry notNull true.
        final HashMap<String, TableInfo.Column> _columnsPastOrder = new HashMap<String, TableInfo.Column>(27);
        _columnsPastOrder.put("pastOrderId", new TableInfo.Column("pastOrderId", "INTEGER", true, 1, null, 1));
        _columnsPastOrder.put("txnOid", new TableInfo.Column("txnOid", "INTEGER", true, 0, null, 1));
        _columnsPastOrder.put("txnDate", new TableInfo.Column("txnDate", "TEXT", false, 0, null, 1));
        _columnsPastOrder.put("totalBurnPoints", new TableInfo.Column("totalBurnPoints", "INTEGER", false, 0, null, 1));
        _columnsPastOrder.put("totalEarnPoints", new TableInfo.Column("totalEarnPoints", "INTEGER", false, 0, null, 1));
        _columnsPastOrder.put("totalFreeProducts", new TableInfo.Column("totalFreeProducts", "INTEGER", false, 0, null, 1));
        _columnsPastOrder.put("totalEarnStamps", new TableInfo.Column("totalEarnStamps", "INTEGER", false, 0, null, 1));
        _columnsPastOrder.put("billAmount", new TableInfo.Column("billAmount", "REAL", false, 0, null, 1));
        _columnsPastOrder.put("store", new TableInfo.Column("store", "TEXT", false, 0, null, 1));
        _columnsPastOrder.put("transactionRatings", new TableInfo.Column("transactionRatings", "TEXT", false, 0, null, 1));
        _columnsPastOrder.put("txnId", new TableInfo.Column("txnId", "TEXT", false, 0, null, 1));
        _columnsPastOrder.put("orderStatus", new TableInfo.Column("orderStatus", "TEXT", false, 0, null, 1));
        _columnsPastOrder.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, 1));
        _columnsPastOrder.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", false, 0, null, 1));
        _columnsPastOrder.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsPastOrder.put("pageSize", new TableInfo.Column("pageSize", "INTEGER", true, 0, null, 1));
        _columnsPastOrder.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, 1));
        _columnsPastOrder.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, 1));
        _columnsPastOrder.put("brandImage", new TableInfo.Column("brandImage", "TEXT", false, 0, null, 1));
        _columnsPastOrder.put("channelType", new TableInfo.Column("channelType", "TEXT", false, 0, null, 1));
        _columnsPastOrder.put("feedbackUrl", new TableInfo.Column("feedbackUrl", "TEXT", false, 0, null, 1));
        _columnsPastOrder.put("feedbackRating", new TableInfo.Column("feedbackRating", "TEXT", false, 0, null, 1));
        _columnsPastOrder.put("currentAppStatus", new TableInfo.Column("currentAppStatus", "TEXT", false, 0, null, 1));
        _columnsPastOrder.put("brandOid", new TableInfo.Column("brandOid", "INTEGER", false, 0, null, 1));
        _columnsPastOrder.put("brandName", new TableInfo.Column("brandName", "TEXT", false, 0, null, 1));
        // isComplete is the last NOT NULL column of past_order; totalCount after it accepts null.
        _columnsPastOrder.put("isComplete", new TableInfo.Column("isComplete", "INTEGER", true, 0, null, 1));
        _columnsPastOrder.put("totalCount", new TableInfo.Column("totalCount", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPastOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPastOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPastOrder = new TableInfo("past_order", _columnsPastOrder, _foreignKeysPastOrder, _indicesPastOrder);
        final TableInfo _existingPastOrder = TableInfo.read(db, "past_order");
        if (!_infoPastOrder.equals(_existingPastOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "past_order(com.tt.reciproci.order.past_order.data.model.PastOrderModel).\n"
                  + " Expected:\n" + _infoPastOrder + "\n"
                  + " Found:\n" + _existingPastOrder);
        }
        // 17 columns. categoryPId is a key declared without NOT NULL, so it gets false with
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsMenuCategoryMaster = new HashMap<String, TableInfo.Column>(17);
        _columnsMenuCategoryMaster.put("categoryPId", new TableInfo.Column("categoryPId", "INTEGER", false, 1, null, 1));
        _columnsMenuCategoryMaster.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        _columnsMenuCategoryMaster.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        _columnsMenuCategoryMaster.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsMenuCategoryMaster.put("categoryDiscription", new TableInfo.Column("categoryDiscription", "TEXT", false, 0, null, 1));
        _columnsMenuCategoryMaster.put("categoryImage", new TableInfo.Column("categoryImage", "TEXT", false, 0, null, 1));
        // Expected as INTEGER here but as TEXT in menu_exclusive_product_master.
        _columnsMenuCategoryMaster.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", false, 0, null, 1));
        _columnsMenuCategoryMaster.put("categoryMetaTag", new TableInfo.Column("categoryMetaTag", "TEXT", false, 0, null, 1));
        _columnsMenuCategoryMaster.put("products", new TableInfo.Column("products", "TEXT", false, 0, null, 1));
        _columnsMenuCategoryMaster.put("subCategories", new TableInfo.Column("subCategories", "TEXT", false, 0, null, 1));
        _columnsMenuCategoryMaster.put("availableFrom", new TableInfo.Column("availableFrom", "TEXT", false, 0, null, 1));
        _columnsMenuCategoryMaster.put("availableTo", new TableInfo.Column("availableTo", "TEXT", false, 0, null, 1));
        _columnsMenuCategoryMaster.put("storeOId", new TableInfo.Column("storeOId", "INTEGER", false, 0, null, 1));
        _columnsMenuCategoryMaster.put("modifiedTime", new TableInfo.Column("modifiedTime", "TEXT", false, 0, null, 1));
        _columnsMenuCategoryMaster.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, 1));
        _columnsMenuCategoryMaster.put("exclusiveProduct", new TableInfo.Column("exclusiveProduct", "TEXT", false, 0, null, 1));
        _columnsMenuCategoryMaster.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuCategoryMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuCategoryMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuCategoryMaster = new TableInfo("menu_category_master", _columnsMenuCategoryMaster, _foreignKeysMenuCategoryMaster, _indicesMenuCategoryMaster);
        final TableInfo _existingMenuCategoryMaster = TableInfo.read(db, "menu_category_master");
        if (!_infoMenuCategoryMaster.equals(_existingMenuCategoryMaster)) {
          return new RoomOpenHelper.ValidationResult(false, "menu_category_master(com.tt.reciproci.order.menu.data.model.Category).\n"
                  + " Expected:\n" + _infoMenuCategoryMaster + "\n"
                  + " Found:\n" + _existingMenuCategoryMaster);
        }
        // 24 columns. exclusive_PId follows the nullable-key pattern, and no other entry is NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsMenuExclusiveProductMaster = new HashMap<String, TableInfo.Column>(24);
        _columnsMenuExclusiveProductMaster.put("exclusive_PId", new TableInfo.Column("exclusive_PId", "INTEGER", false, 1, null, 1));
        _columnsMenuExclusiveProductMaster.put("productId", new TableInfo.Column("productId", "INTEGER", false, 0, null, 1));
        _columnsMenuExclusiveProductMaster.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        // TEXT here, unlike the INTEGER sortOrder of menu_category_master.
        _columnsMenuExclusiveProductMaster.put("sortOrder", new TableInfo.Column("sortOrder", "TEXT", false, 0, null, 1));
        _columnsMenuExclusiveProductMaster.put("isExclusive", new TableInfo.Column("isExclusive", "INTEGER", false, 0, null, 1));
        _columnsMenuExclusiveProductMaster.put("isLimitedTimeCategory", new TableInfo.Column("isLimitedTimeCategory", "INTEGER", false, 0, null, 1));
        _columnsMenuExclusiveProductMaster.put("isHealthy", new TableInfo.Column("isHealthy", "INTEGER", false, 0, null, 1));
        _columnsMenuExclusiveProductMaster.put("isHotSeller", new TableInfo.Column("isHotSeller", "INTEGER", false, 0, null, 1));
        _columnsMenuExclusiveProductMaster.put("quantityThreshold", new TableInfo.Column("quantityThreshold", "INTEGER", false, 0, null, 1));
        _columnsMenuExclusiveProductMaster.put("availableFrom", new TableInfo.Column("availableFrom", "TEXT", false, 0, null, 1));
        _columnsMenuExclusiveProductMaster.put("availableTo", new TableInfo.Column("availableTo", "TEXT", false, 0, null, 1));
        _columnsMenuExclusiveProductMaster.put("productType", new TableInfo.Column("productType", "TEXT", false, 0, null, 1));
        _columnsMenuExclusiveProductMaster.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, 1));
        _columnsMenuExclusiveProductMaster.put("metaTag", new TableInfo.Column("metaTag", "TEXT", false, 0, null, 1));
        _columnsMenuExclusiveProductMaster.put("productDesc", new TableInfo.Column("productDesc", "TEXT", false, 0, null, 1));
        _columnsMenuExclusiveProductMaster.put("productIngredients", new TableInfo.Column("productIngredients", "TEXT", false, 0, null, 1));
        _columnsMenuExclusiveProductMaster.put("productImages", new TableInfo.Column("productImages", "TEXT", false, 0, null, 1));
        _columnsMenuExclusiveProductMaster.put("productDieatry", new TableInfo.Column("productDieatry", "TEXT", false, 0, null, 1));
        _columnsMenuExclusiveProductMaster.put("productAlergion", new TableInfo.Column("productAlergion", "TEXT", false, 0, null, 1));
        _columnsMenuExclusiveProductMaster.put("productVarientsModel", new TableInfo.Column("productVarientsModel", "TEXT", false, 0, null, 1));
        _columnsMenuExclusiveProductMaster.put("addon", new TableInfo.Column("addon", "TEXT", false, 0, null, 1));
        _columnsMenuExclusiveProductMaster.put("isFrom", new TableInfo.Column("isFrom", "TEXT", false, 0, null, 1));
        _columnsMenuExclusiveProductMaster.put("storeId", new TableInfo.Column("storeId", "INTEGER", false, 0, null, 1));
        _columnsMenuExclusiveProductMaster.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuExclusiveProductMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuExclusiveProductMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuExclusiveProductMaster = new TableInfo("menu_exclusive_product_master", _columnsMenuExclusiveProductMaster, _foreignKeysMenuExclusiveProductMaster, _indicesMenuExclusiveProductMaster);
        final TableInfo _existingMenuExclusiveProductMaster = TableInfo.read(db, "menu_exclusive_product_master");
        if (!_infoMenuExclusiveProductMaster.equals(_existingMenuExclusiveProductMaster)) {
          return new RoomOpenHelper.ValidationResult(false, "menu_exclusive_product_master(com.tt.reciproci.order.menu.data.model.Product).\n"
                  + " Expected:\n" + _infoMenuExclusiveProductMaster + "\n"
                  + " Found:\n" + _existingMenuExclusiveProductMaster);
        }
        // Ten columns in the last table checked; reaching this block means every earlier table
        // already matched.
        final HashMap<String, TableInfo.Column> _columnsTtBrands = new HashMap<String, TableInfo.Column>(10);
        _columnsTtBrands.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
        _columnsTtBrands.put("brandOid", new TableInfo.Column("brandOid", "INTEGER", false, 0, null, 1));
        _columnsTtBrands.put("brandName", new TableInfo.Column("brandName", "TEXT", false, 0, null, 1));
        _columnsTtBrands.put("deliveryDuration", new TableInfo.Column("deliveryDuration", "TEXT", false, 0, null, 1));
        _columnsTtBrands.put("customerWalletBean", new TableInfo.Column("customerWalletBean", "TEXT", false, 0, null, 1));
        _columnsTtBrands.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsTtBrands.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, 1));
        _columnsTtBrands.put("modifiedTime", new TableInfo.Column("modifiedTime", "INTEGER", false, 0, null, 1));
        _columnsTtBrands.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
        _columnsTtBrands.put("brandImageUrl", new TableInfo.Column("brandImageUrl", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTtBrands = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTtBrands = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTtBrands = new TableInfo("tt_brands", _columnsTtBrands, _foreignKeysTtBrands, _indicesTtBrands);
        final TableInfo _existingTtBrands = TableInfo.read(db, "tt_brands");
        if (!_infoTtBrands.equals(_existingTtBrands)) {
          return new RoomOpenHelper.ValidationResult(false, "tt_brands(com.tt.reciproci.loyalty.data.datamodel.BrandsModel).\n"
                  + " Expected:\n" + _infoTtBrands + "\n"
                  + " Found:\n" + _existingTtBrands);
        }
        // Reached only when all sixteen live tables equal their expected definitions; the null
        // message is never shown.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty, so no extra work follows a completed migration.
      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
      }
    }, "476c03d26da15a581bb19aeb73970dea", "3176423296d54e23e5aefa9c5b822e04");
    // The SQLite configuration takes the database name from the Room configuration and routes
    // every lifecycle event to the RoomOpenHelper built above. A null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(__configuration.context)
        .name(__configuration.name)
        .callback(__openCallback)
        .build();
    // The factory supplied through the configuration builds the concrete helper, so the SQLite
    // implementation behind this class is chosen by whoever builds the database.
    final SupportSQLiteOpenHelper _helper = __configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Watches the same sixteen tables that createAllTables creates; observers registered on any of
   * these names are told when that table is written. A table left out of this list would never
   * refresh the observed queries that read it.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker(
      ) {
    // This schema has no full-text shadow tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tt_delivery_address","get_this_master","rewards_master","tt_barcode","tt_wallet","programs","tt_coupons","recent_location","menu_master","store_masters","earn_rule_masters","shopping_Cart_Item","past_order","menu_category_master","menu_exclusive_product_master","tt_brands");
  }

  /**
   * Deletes every row from all sixteen tables in one transaction. The tables themselves and
   * room_master_table stay in place.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes, the checkpoint and VACUUM all block.
    super.assertNotMainThread();
    // Takes the writable connection directly, so the checkpoint and VACUUM after the transaction
    // run on the same connection.
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through the base-class transaction methods keeps the invalidation tracker in step,
      // so observers of these tables refresh after the deletes.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tt_delivery_address`");
      _db.execSQL("DELETE FROM `get_this_master`");
      _db.execSQL("DELETE FROM `rewards_master`");
      _db.execSQL("DELETE FROM `tt_barcode`");
      _db.execSQL("DELETE FROM `tt_wallet`");
      _db.execSQL("DELETE FROM `programs`");
      _db.execSQL("DELETE FROM `tt_coupons`");
      _db.execSQL("DELETE FROM `recent_location`");
      _db.execSQL("DELETE FROM `menu_master`");
      _db.execSQL("DELETE FROM `store_masters`");
      _db.execSQL("DELETE FROM `earn_rule_masters`");
      _db.execSQL("DELETE FROM `shopping_Cart_Item`");
      _db.execSQL("DELETE FROM `past_order`");
      _db.execSQL("DELETE FROM `menu_category_master`");
      _db.execSQL("DELETE FROM `menu_exclusive_product_master`");
      _db.execSQL("DELETE FROM `tt_brands`");
      // Without this mark, endTransaction rolls back and every table keeps its rows.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a DELETE throws, so the transaction is always closed before the cleanup
      // below.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open. Otherwise it rebuilds the file to reclaim the space freed by the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy initialisation. The unsynchronised read returns the cached DAO quickly,
   * and only callers that find it null take the lock. The instance is a BrandsRoomDao bound to
   * this database and kept in _brandDao.
   */
  @Override
  public BrandsDao getBrandsDao() {
    if (_brandDao != null) {
      return _brandDao;
    } else {
      // Every getter locks on this database object, so two threads cannot build separate DAOs.
      synchronized(this) {
        // The second null check inside the lock stops a thread that waited here from replacing an
        // instance another thread has already stored.
        if(_brandDao == null) {
          _brandDao = new BrandsRoomDao(this);
        }
        // Returns the field rather than a local, so a caller gets the stored instance even when
        // another thread created it.
        return _brandDao;
      }
    }
  }

  /**
   * Same lazy pattern as getBrandsDao: builds a CouponDaoImpl bound to this database once and
   * caches it in _couponDao.
   */
  @Override
  public CouponDao getCouponDao() {
    if (_couponDao != null) {
      return _couponDao;
    } else {
      synchronized(this) {
        if(_couponDao == null) {
          _couponDao = new CouponDaoImpl(this);
        }
        return _couponDao;
      }
    }
  }

  /**
   * Same pattern; ExclusiveProductDaoImpl is built once and reused through _exclusiveProductDao.
   */
  @Override
  public ExclusiveProductDao getExclusiveProductDao() {
    if (_exclusiveProductDao != null) {
      return _exclusiveProductDao;
    } else {
      synchronized(this) {
        if(_exclusiveProductDao == null) {
          _exclusiveProductDao = new ExclusiveProductDaoImpl(this);
        }
        return _exclusiveProductDao;
      }
    }
  }

  /**
   * Same pattern; the AddressDao interface is served by DeliveryAddressDaoImpl, cached in
   * _addressDao.
   */
  @Override
  public AddressDao getAddressDao() {
    if (_addressDao != null) {
      return _addressDao;
    } else {
      synchronized(this) {
        if(_addressDao == null) {
          _addressDao = new DeliveryAddressDaoImpl(this);
        }
        return _addressDao;
      }
    }
  }

  /**
   * Same pattern; RewardsDaoImpl is created on first use and cached in _rewardsDao.
   */
  @Override
  public RewardsDao getRewardsDao() {
    if (_rewardsDao != null) {
      return _rewardsDao;
    } else {
      synchronized(this) {
        if(_rewardsDao == null) {
          _rewardsDao = new RewardsDaoImpl(this);
        }
        return _rewardsDao;
      }
    }
  }

  /**
   * Same pattern; MenuCategoryDao is served by RoomMenuCategoryDao, cached in _menuCategoryDao.
   */
  @Override
  public MenuCategoryDao getMenuCategoryDao() {
    if (_menuCategoryDao != null) {
      return _menuCategoryDao;
    } else {
      synchronized(this) {
        if(_menuCategoryDao == null) {
          _menuCategoryDao = new RoomMenuCategoryDao(this);
        }
        return _menuCategoryDao;
      }
    }
  }

  /**
   * Same pattern; RecentLocationDaoImpl is created on first use and cached in _recentLocationDao.
   */
  @Override
  public RecentLocationDao getRecentLocationDao() {
    if (_recentLocationDao != null) {
      return _recentLocationDao;
    } else {
      synchronized(this) {
        if(_recentLocationDao == null) {
          _recentLocationDao = new RecentLocationDaoImpl(this);
        }
        return _recentLocationDao;
      }
    }
  }

  /**
   * Same pattern; ShoppingCartItemDaoImpl is created on first use and cached in
   * _shoppingCartItemDao.
   */
  @Override
  public ShoppingCartItemDao getShoppingCartItemDao() {
    if (_shoppingCartItemDao != null) {
      return _shoppingCartItemDao;
    } else {
      synchronized(this) {
        if(_shoppingCartItemDao == null) {
          _shoppingCartItemDao = new ShoppingCartItemDaoImpl(this);
        }
        return _shoppingCartItemDao;
      }
    }
  }

  /**
   * Same pattern; StoreModelDaoImpl is created on first use and cached in _storeModelDao.
   */
  @Override
  public StoreModelDao getStoreModelDao() {
    if (_storeModelDao != null) {
      return _storeModelDao;
    } else {
      synchronized(this) {
        if(_storeModelDao == null) {
          _storeModelDao = new StoreModelDaoImpl(this);
        }
        return _storeModelDao;
      }
    }
  }

  /**
   * No auto-migrations are declared, and the spec map argument is not read. Upgrades therefore
   * rely on migrations registered with the builder or on the destructive path.
   */
  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * Returns an empty set, so no auto-migration spec instance has to be supplied through the
   * builder.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the class list returned by a static call on the class paired with
   * it. The base class checks these against the converters given to the builder. The keys are
   * interfaces, so a second put for the same interface would replace the first list.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RecentLocationDao.class, RecentLocationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MenuItemDao.class, MenuItemDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(StoreModelDao.class, StoreModelDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CouponDao.class, CouponDaoImpl.getRequiredConverters());
    // The entries for BrandsDao, EarnRuleDao, RewardsDao and GetThisDao take whatever list the
    // static emptyClassList call returns.
    _typeConvertersMap.put(BrandsDao.class, BrandsRoomDao.emptyClassList());
    _typeConvertersMap.put(EarnRuleDao.class, EarnRuleDaoImpl.emptyClassList());
    // WalletDao, ProgramDao, BarcodeDao and PastOrderDao take their lists from static
    // getEntityClasses calls instead.
    _typeConvertersMap.put(WalletDao.class, WalletDaoStub.getEntityClasses());
    _typeConvertersMap.put(ProgramDao.class, ProgramDaoStub.getEntityClasses());
    _typeConvertersMap.put(BarcodeDao.class, BarcodeDaoStub.getEntityClasses());
    _typeConvertersMap.put(RewardsDao.class, RewardsDaoImpl.emptyClassList());
    _typeConvertersMap.put(AddressDao.class, DeliveryAddressDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GetThisDao.class, GetThisDaoImpl.emptyClassList());
    _typeConvertersMap.put(ShoppingCartItemDao.class, ShoppingCartItemDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PastOrderDao.class, PastOrderDao_Impl.getEntityClasses());
    _typeConvertersMap.put(MenuCategoryDao.class, RoomMenuCategoryDao.getRequiredConverters());
    _typeConvertersMap.put(ExclusiveProductDao.class, ExclusiveProductDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
