/*
 * Saves the stores from a StoreModel into the local store table through TransactionDbData, wrapped
 * in a Single that runs the work when subscribed and emits true once the loop finishes.
 */
package app.order.handlers;

import logging.Logger2;

import com.tt.reciproci.order.past_order.data.repository.TransactionRepo;
import com.tt.reciproci.order.stores.data.model.Store;
import com.tt.reciproci.order.stores.data.model.StoreModel;

import app.util.AppUtils2;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.List;

public class StoreSaver {
    TransactionRepo.TransactionDbData dbData;

    public StoreSaver(TransactionRepo.TransactionDbData dbData) {
        this.dbData = dbData;
    }

    /**
     * An empty list emits true with no writes; a null model or list throws and reaches onError.
     */
    private void saveStores(StoreModel storeModel, SingleEmitter<Boolean> emitter) throws Exception {
        try {
            List<Store> storeList = storeModel.getStores();

            if (!storeList.isEmpty()) {
                persistStores(storeList, storeModel.getTimeStamp());
            }

            emitter.onSuccess(true);
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * Synchronized so concurrent saves through this instance write one at a time. Each store is
     * stamped with region, locale, service flags and the ALL_STORES source before the count lookup
     * picks its path.
     */
    private synchronized void persistStores(List<Store> storeList, long time) {
        for (Store store : storeList) {
            // A failing store is only logged, so the rest still save and the Single still emits
            // true.
            try {
                store.setRegion(AppUtils2.getCountryCode());
                store.setLocale(AppUtils2.getLanguageCode());
                store.setDeliveryAvailable(store.getStoreServiceModel().getDelivery());
                store.setPickupAvailable(store.getStoreServiceModel().getPickup());
                store.setIsFrom("ALL_STORES");

                int storeCount = dbData.getStoreCount(store.getStoreId());

                // A count of 0 sends the store to updateStore.
                if (storeCount == 0) {
                    dbData.updateStore(store);
                } else {
                    // Known stores are refreshed while online and dropped otherwise
                    if (store.getStatus().equalsIgnoreCase("ONLINE")) {
                        // The stored row id is copied onto the store before insertStore.
                        int id = dbData.getStoreRowId(store.getStoreId());
                        store.setId(id);
                        dbData.insertStore(store);
                    } else {
                        dbData.deleteStoreById(store.getStoreId());
                    }
                }
            } catch (Exception e) {
                Logger2.error("SaveStores", e.getMessage());
            }
        }
    }

    public Single<Boolean> save(StoreModel storeModel) {
        return Single.create(emitter -> saveStores(storeModel, emitter));
    }

}
