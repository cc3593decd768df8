/*
 * Reads and writes the local store, brand and recent-location tables, each query scoped to the
 * current language code from AppUtils2. Void and int methods run the DAO call at once on the
 * caller's thread. Methods returning Single defer their query until subscription, and any
 * exception goes to the subscriber's onError. saveRecentLocation subscribes on its own, running on
 * a background scheduler and discarding the result. Some methods reach the DAOs through
 * getDatabase() and others through openDatabase with the app context.
 */
package store.db;

import android.util.Log;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.loyalty.data.datamodel.BrandsModel;
import com.tt.reciproci.order.menu.data.model.RecentLocation;
import com.tt.reciproci.order.stores.data.model.Store;
import com.tt.reciproci.order.stores.data.model.StoreAndBrandModel;
import com.tt.reciproci.order.stores.data.repository.StoreRepo;

import app.util.AppEvent;
import app.util.AppUtils2;
import app.util.EventWrapper;

import app.di.ApiResult;

import app.database2.DatabaseHolder;

import logging.Logger2;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.List;

import observers.ObserverCallback;

import disposables.DisposableBag;

import schedulers.SchedulerProvider;

import rx.android.MainThreadSchedulers;

public class StoreDbRepository implements StoreRepo.StoreDbData {

    /**
     * Counts the brands stored for the current language and emits the count as the single value.
     */
    private static void fetchBrandCount(SingleEmitter emitter) throws Exception {
        try {
            int count = DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).brandsDao()
                    .getBrandCount(AppUtils2.getLanguageCode());

            emitter.onSuccess(count);

        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * Emits the stores of type "ALL_STORES" for the current language, wrapped in a result whose
     * status is ALL_STORE.
     */
    private static void fetchAllStores(SingleEmitter emitter) throws Exception {
        try {
            List<Store> stores = DatabaseHolder.getDatabase().storeDao()
                    .getStoresByType(AppUtils2.getLanguageCode(), "ALL_STORES");

            emitter.onSuccess(ApiResult.withStatus(AppEvent.ALL_STORE, stores));

        } catch (Exception e) {
            emitter.onError(e);
        }
    }


    private static void fetchStoreCount(SingleEmitter emitter) throws Exception {
        try {
            int count = DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).storeDao()
                    .getStoreCount(AppUtils2.getLanguageCode());

            emitter.onSuccess(count);

        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * A null or empty stored timestamp is emitted as an empty string, so subscribers always
     * receive a MOBILE_UPDATE event and must check for emptiness rather than null.
     */
    private static void fetchMobileUpdate(SingleEmitter emitter) throws Exception {
        try {
            String timeStamp = DatabaseHolder.getDatabase().storeDao()
                    .getMobileUpdate(AppUtils2.getLanguageCode());
            if (timeStamp != null && !timeStamp.isEmpty()) {
                Log.e("Fetch", "Succes");
                emitter.onSuccess(new EventWrapper(AppEvent.MOBILE_UPDATE, timeStamp));
            } else {
                Log.e("Fetch", "Fail");
                emitter.onSuccess(new EventWrapper(AppEvent.MOBILE_UPDATE, ""));
            }


        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * Inserts the location only when no row with the same place id exists. It emits true whether
     * the row was added or already present, so a duplicate place id is not an error.
     */
    private static void insertRecentLocation(RecentLocation location,
                                             SingleEmitter<Boolean> emitter) throws Exception {
        try {
            int count = DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).recentLocationDao().getLocationCount(location.getPlaceId());


            if (count == 0) {

                DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).recentLocationDao().insertLocation(location);

            }
            emitter.onSuccess(Boolean.TRUE);


        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    @Override
    public void deleteStoreById(int id) {
        DatabaseHolder.getDatabase().storeDao().deleteStoreById(id, AppUtils2.getLanguageCode());
    }

    @Override
    public void insertStore(Store store) {
        DatabaseHolder.getDatabase().storeDao().insertStore(store);
    }

    @Override
    public int getStoreCountById(int id) {
        return DatabaseHolder.getDatabase().storeDao().getStoreCountById(id, AppUtils2.getLanguageCode());
    }

    @Override
    public int getStoreRowId(int id) {
        return DatabaseHolder.getDatabase().storeDao().getStoreRowId(id, AppUtils2.getLanguageCode());
    }

    @Override
    public int getStoreCountByIdAndType(int id, String type) {
        return DatabaseHolder.getDatabase().storeDao().getStoreCountByIdAndType(id, AppUtils2.getLanguageCode(), type);
    }

    @Override
    public void updateStore(Store store) {
        DatabaseHolder.getDatabase().storeDao().updateStore(store);
    }

    /**
     * The query runs only when the Single is subscribed, on whatever scheduler the caller
     * subscribes on.
     */
    @Override
    public Single<ApiResult> getAllStores() {
        return Single.create(StoreDbRepository::fetchAllStores);
    }

    @Override
    public Single<ApiResult> getStoresByType(String type) {
        // This lambda has no try/catch of its own. Single.create passes an exception thrown by the
        // DAO call to the subscriber's onError.
        return Single.create(emitter -> emitter.onSuccess(ApiResult.withStatus(AppEvent.ALL_STORE,
                DatabaseHolder.getDatabase().storeDao().getStoresByType(AppUtils2.getLanguageCode(), type))));
    }

    @Override
    public void saveStoreAndBrand(StoreAndBrandModel body) {
        try {
            DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).brandsDao().deleteAll();

            List<BrandsModel> deliverableBrands = body.getDeliverableBrands();

            for (BrandsModel brand : deliverableBrands) {
                // The locale is set before the lookup and the write, so the stored row matches the
                // language used in the count query.
                brand.setLocale(AppUtils2.getLanguageCode());
                if (DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).brandsDao().getBrandCountById(brand.getBrandOid().intValue(), AppUtils2.getLanguageCode()) == 0) {
                    DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).brandsDao().insertBrand(brand);
                } else {
                    DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).brandsDao().updateBrand(brand);
                }
            }
            List<BrandsModel> nonDeliverableBrands = body.getNonDeliverableBrands();

            for (BrandsModel brand : nonDeliverableBrands) {
                brand.setLocale(AppUtils2.getLanguageCode());
                if (DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).brandsDao().getBrandCountById(brand.getBrandOid().intValue(), AppUtils2.getLanguageCode()) == 0) {
                    DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).brandsDao().insertBrand(brand);
                } else {
                    DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).brandsDao().updateBrand(brand);
                }
            }
        } catch (Exception e) {
            Logger2.error("insertAndUpdateBrands Exception", e.getMessage());
        }

    }

    @Override
    public void updateTimeStamp(String timeStamp) {
        DatabaseHolder.getDatabase().storeDao().updateTimeStamp(timeStamp, AppUtils2.getLanguageCode());
    }

    @Override
    public Single<EventWrapper> getMobileUpdate() {
        return Single.create(StoreDbRepository::fetchMobileUpdate);
    }

    @Override
    public void saveRecentLocation(RecentLocation recentLocation) {

        // The insert runs lazily inside the Single, on the background scheduler given below.
        Single<Boolean> singleObservable = Single.create(emitter -> insertRecentLocation(recentLocation, emitter));

        DisposableBag disposable = new DisposableBag();

        // Success and error callbacks are both empty, so the caller learns neither the outcome nor
        // any failure. The bag that holds the subscription is local and not kept after this method
        // returns.
        disposable.add(singleObservable.subscribeOn(SchedulerProvider.background())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribeWith(new ObserverCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean contact) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                }));
    }


    @Override
    public Single<Integer> getStoreCountObservable() {
        // Emits the number of stores stored for the current language, with errors sent to onError.
        return Single.create(StoreDbRepository::fetchStoreCount);
    }

    @Override
    public Single<Integer> getBrandCountObservable() {
        return Single.create(StoreDbRepository::fetchBrandCount);
    }


}
