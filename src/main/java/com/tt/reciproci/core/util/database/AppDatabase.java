/*
 * Keeps one shared Room database for the app and hands out the DAOs for addresses, menu, stores,
 * cart, coupons, brands and rewards. getInstance builds the database lazily on first use from the
 * application context, and every later call returns that same object until clearInstance drops it.
 * The abstract getters are implemented by Room's generated subclass. The short alias methods near
 * the end only forward to those getters, so any alias and its getter reach the same DAO.
 */
package com.tt.reciproci.core.util.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.tt.reciproci.address.data.dao.AddressDao;
import com.tt.reciproci.address.data.datamodel.DeliveryAddressModel;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.home.data.data_model.Barcode;
import com.tt.reciproci.home.data.data_model.Program;
import com.tt.reciproci.home.data.data_model.SummaryResModel;
import com.tt.reciproci.loyalty.data.datasource.database.dao.BrandsDao;
import com.tt.reciproci.loyalty.data.datasource.database.dao.CouponDao;
import com.tt.reciproci.loyalty.data.datasource.database.dao.RewardsDao;
import com.tt.reciproci.loyalty.data.datamodel.BrandsModel;
import com.tt.reciproci.loyalty.data.datamodel.CouponTab;
import com.tt.reciproci.loyalty.data.datamodel.EarnRule;
import com.tt.reciproci.loyalty.data.datamodel.GetThisModel;
import com.tt.reciproci.loyalty.data.datamodel.RewardsModelList;
import com.tt.reciproci.order.cart.data.datasource.database.ShoppingCartItemDao;
import com.tt.reciproci.order.cart.data.model.ShoppingCartItemModel;
import com.tt.reciproci.order.menu.data.datasource.database.ExclusiveProductDao;
import com.tt.reciproci.order.menu.data.datasource.database.MenuCategoryDao;
import com.tt.reciproci.order.menu.data.datasource.database.RecentLocationDao;
import com.tt.reciproci.order.menu.data.model.Category;
import com.tt.reciproci.order.menu.data.model.MenuMaster;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.menu.data.model.RecentLocation;
import com.tt.reciproci.order.past_order.data.model.PastOrderModel;
import com.tt.reciproci.order.stores.data.datasource.database.StoreModelDao;
import com.tt.reciproci.order.stores.data.model.Store;

import app.database.DataConverters;

/**
 * Every class listed here becomes a table, and DataConverters supplies the conversions for field
 * types SQLite cannot store directly. exportSchema is false, so no schema file is written for the
 * version.
 */
@Database(entities = {DeliveryAddressModel.class, GetThisModel.class, RewardsModelList.class, Barcode.class,
        SummaryResModel.class, Program.class, CouponTab.class, RecentLocation.class, MenuMaster.class,
        Store.class, EarnRule.class, ShoppingCartItemModel.class, PastOrderModel.class, Category.class,
        Product.class, BrandsModel.class},
        exportSchema = false,
        version = 66)
@TypeConverters(DataConverters.class)
public abstract class AppDatabase extends RoomDatabase {
    // Holds the cached database between calls; null before the first getInstance call and after
    // clearInstance.
    private static AppDatabase instance;

    // Drops only the cached reference, so the next getInstance call builds a new database object
    // for the same file.
    public static void clearInstance() {
        instance = null;
    }

    // Builds the database on first call, which needs ReciprociApp.getAppContext() to already
    // return a context; later calls return the cached object.
    public static AppDatabase getInstance() {
        if (instance == null) {
            // Both destructive fallbacks make Room drop and recreate all tables when the stored
            // version differs from 66 with no migration path, losing cached data either up or
            // down. allowMainThreadQueries lets DAO calls run on the UI thread without Room's
            // main-thread check throwing.
            instance = Room.databaseBuilder(ReciprociApp.getAppContext(), AppDatabase.class, "reciproci_database")
                    .fallbackToDestructiveMigration()
                    .fallbackToDestructiveMigrationOnDowngrade()
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    // Room generates the bodies of these abstract getters when it builds the database.
    public abstract AddressDao getAddressDao();

    public abstract MenuCategoryDao getMenuCategoryDao();

    public abstract RecentLocationDao getRecentLocationDao();

    public abstract ExclusiveProductDao getExclusiveProductDao();

    public abstract ShoppingCartItemDao getShoppingCartItemDao();

    public abstract CouponDao getCouponDao();

    public abstract BrandsDao getBrandsDao();

    public abstract RewardsDao getRewardsDao();

    public abstract StoreModelDao getStoreModelDao();

    // The names the callers use for the DAOs above.
    public ShoppingCartItemDao cartDao() { return getShoppingCartItemDao(); }
    public ShoppingCartItemDao getCartDao() { return getShoppingCartItemDao(); }
    public ShoppingCartItemDao shoppingCartItemDao() { return getShoppingCartItemDao(); }
    public ShoppingCartItemDao shoppingCartDao() { return getShoppingCartItemDao(); }
    public ShoppingCartItemDao getStorage() { return getShoppingCartItemDao(); }
    public ShoppingCartItemDao deliveryAddressDao() { return getShoppingCartItemDao(); }
    // Each store alias forwards to getStoreModelDao, so all three return the same DAO as that
    // getter.
    public StoreModelDao storeDao() { return getStoreModelDao(); }
    public StoreModelDao getStoreDao() { return getStoreModelDao(); }
    public StoreModelDao getCacheDao() { return getStoreModelDao(); }
    public MenuCategoryDao categoryDao() { return getMenuCategoryDao(); }
    public MenuCategoryDao getCategoryDao() { return getMenuCategoryDao(); }
    public ExclusiveProductDao productDao() { return getExclusiveProductDao(); }
    public ExclusiveProductDao getProductDao() { return getExclusiveProductDao(); }
    // The address, location, coupon, brand and rewards aliases likewise forward to their abstract
    // getter with no extra logic.
    public AddressDao addressDao() { return getAddressDao(); }
    public RecentLocationDao recentLocationDao() { return getRecentLocationDao(); }
    public CouponDao couponDao() { return getCouponDao(); }
    public BrandsDao brandDao() { return getBrandsDao(); }
    public BrandsDao brandsDao() { return getBrandsDao(); }
    public RewardsDao rewardsDao() { return getRewardsDao(); }
}
