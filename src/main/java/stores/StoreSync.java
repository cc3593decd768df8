/*
 * Writes store lists fetched from the network into the local store database and exposes database
 * reads as Singles. The two async entry points wrap their work in Single.create, so nothing is
 * written until the Single is subscribed. Each then saves its model, upserts every store under a
 * source tag, and signals true or the caught error through the emitter. For a store already stored
 * under the same tag, an ONLINE status updates the row using its row id, while any other status
 * deletes it by store id. A failure on one store is logged, and the loop moves on to the next.
 */
package stores;

import logging.Logger2;

import com.tt.reciproci.order.menu.data.model.RecentLocation;
import com.tt.reciproci.order.stores.data.model.Store;
import com.tt.reciproci.order.stores.data.model.StoreAndBrandModel;
import com.tt.reciproci.order.stores.data.model.StoreModel;
import com.tt.reciproci.order.stores.data.repository.StoreRepo;

import app.util.EventWrapper;
import app.util.AppUtils2;

import io.reactivex.SingleEmitter;
import io.reactivex.Single;

import java.util.List;

import app.di.ApiResult;

public class StoreSync {
    StoreRepo.StoreDbData storeDb;

    public StoreSync(StoreRepo.StoreDbData storeDb) {
        this.storeDb = storeDb;
    }




    /**
     * The whole StoreAndBrandModel is saved first, then its deliverable stores are upserted under
     * the DELIVERABLE_STORES tag.
     */
    private void syncDeliverableStores(StoreAndBrandModel model, SingleEmitter emitter) throws Exception {
        try {
            saveStoreAndBrand(model);
            final List<Store> stores = model.getDeliverableStores();
            // A null list from getDeliverableStores throws here and is reported through
            // emitter.onError.
            if (!stores.isEmpty()) {
                saveDeliverableStores(stores,0);
            }
            emitter.onSuccess(true);
        } catch (Exception error) {
            emitter.onError(error);
        }
    }

    private void syncAllStores(StoreModel model, SingleEmitter emitter) throws Exception {
        try {
            List<Store> stores = model.getStores();
            // The timestamp is stored as a string before the store loop, so it is updated even
            // when the list is empty.
            this.storeDb.updateTimeStamp("" + model.getTimeStamp());
            if (!stores.isEmpty()) {
                saveAllStores(stores,model.getTimeStamp());
            }
            emitter.onSuccess(true);
        } catch (Exception error) {
            emitter.onError(error);
        }
    }

    /**
     * Synchronized on this instance, so this loop, saveAllStores and saveStoreAndBrand on the same
     * StoreSync run one at a time.
     */
    private synchronized void saveDeliverableStores(List<Store> stores,long timeStamp) {
        for(Store store : stores){
            try {
            // Region and locale are set from AppUtils2 at save time rather than taken from the
            // response.
            store.setRegion(AppUtils2.getCountryCode());
            store.setLocale(AppUtils2.getLanguageCode());
                // A null service model throws here; the catch below skips only this store.
                store.setDeliveryAvailable(store.getStoreServiceModel().getDelivery());
                store.setPickupAvailable(store.getStoreServiceModel().getPickup());
                store.setIsFrom("DELIVERABLE_STORES");
                // The count is looked up by store id together with the DELIVERABLE_STORES tag, and
                // zero means insert.
                if (storeDb.getStoreCountByIdAndType(store.getStoreId(), "DELIVERABLE_STORES")==0) {
                    storeDb.insertStore(store);
                } else {
                   if( store.getStatus().equalsIgnoreCase("ONLINE"))
                   {
                       // The database row id is set on the model so that updateStore is given the
                       // row already stored.
                       Integer id = storeDb.getStoreRowId(store.getStoreId());
                       store.setId(id);
                        storeDb.updateStore(store);
                   }else
                   {
                       storeDb.deleteStoreById(store.getStoreId());
                   }

                }

            } catch (Exception e) {
                // Errors stay inside the loop, so the emitter in syncDeliverableStores still
                // reports success when some stores failed.
                Logger2.log("SaveStores", e.getMessage());
            }
        }
    }

    /**
     * Same steps as saveDeliverableStores, but under the ALL_STORES tag.
     */
    private synchronized void saveAllStores(List<Store> stores,long timeStamp) {
        for(Store store : stores){
            try {
                store.setRegion(AppUtils2.getCountryCode());
                store.setLocale(AppUtils2.getLanguageCode());
                store.setDeliveryAvailable(store.getStoreServiceModel().getDelivery());
                store.setPickupAvailable(store.getStoreServiceModel().getPickup());
                store.setIsFrom("ALL_STORES");
                if (storeDb.getStoreCountByIdAndType(store.getStoreId(), "ALL_STORES")==0) {
                    storeDb.insertStore(store);
                }
                else {
                    if( store.getStatus().equalsIgnoreCase("ONLINE"))
                    {
                        Integer id = storeDb.getStoreRowId(store.getStoreId());
                        store.setId(id);
                        storeDb.updateStore(store);
                    }else
                    {
                        storeDb.deleteStoreById(store.getStoreId());
                    }
                }
            } catch (Exception e) {
                Logger2.log("SaveStores", e.getMessage());
            }
        }
    }




    public Single<Integer> observeStoreCount() {
        return storeDb.getStoreCountObservable();
    }
    public Single<EventWrapper> observeMobileUpdate() {
        return storeDb.getMobileUpdate();
    }
    public Single<Integer> observeBrandCount() {
        return storeDb.getBrandCountObservable();
    }
    public Single<ApiResult> observeResults() {
        return storeDb.getAllStores();
    }
    /** The nearby stores syncDeliverableStores saved. */
    public Single<ApiResult> observeDeliverableStores() {
        return storeDb.getStoresByType("DELIVERABLE_STORES");
    }
    /**
     * Takes the same lock as the two store loops.
     */
    public synchronized void saveStoreAndBrand(StoreAndBrandModel model) {
        storeDb.saveStoreAndBrand(model);
    }

    public Single<Boolean> saveStoreAndBrandAsync(final StoreAndBrandModel model) {
        // syncDeliverableStores runs on each subscription and reports to the emitter itself rather
        // than throwing.
        return Single.create(emitter -> {
            syncDeliverableStores(model, emitter);
        });
    }
    public void saveRecentLocation(final RecentLocation location) {
        storeDb.saveRecentLocation(location);
    }

    public Single<Boolean> saveStoreModelAsync(final StoreModel model) {
        // syncAllStores runs on each subscription and signals through the emitter.
        return Single.create(emitter -> {
            syncAllStores(model, emitter);
        });
    }
}
