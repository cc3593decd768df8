/*
 * Loads one store's menu from the local database for search: categories, filtered also by the
 * mobile number code, and products, both limited to the current language code and the ONLINE
 * value. Puts them in a StoreMenuModel delivered through a lazy Single.
 */
package search.store;

import com.tt.reciproci.order.menu.data.model.Category;
import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.menu.data.model.StoreMenuModel;
import com.tt.reciproci.search.data.repository.SearchRepo;

import app.util.AppUtils;
import app.util.AppUtils2;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.List;

import app.database2.DatabaseHolder;

public class SearchMenuData implements SearchRepo.SearchDbData {

    @Override
    public Single<StoreMenuModel> getStoreMenu(int storeId) {
        // The queries run only on subscription, on the subscriber's scheduler.
        return Single.create(emitter -> emitSearchMenu(storeId, emitter));
    }

    private static void emitSearchMenu(int storeId, SingleEmitter emitter) throws Exception {
        try {
            StoreMenuModel storeModel = new StoreMenuModel();

            List<Category> exclusiveSearchCategories = DatabaseHolder.getDatabase()
                    .categoryDao()
                    .getCategories(storeId, AppUtils2.getLanguageCode(), "ONLINE", AppUtils.getMobileNumberCode());

            List<Product> exclusiveSearchProduct = DatabaseHolder.getDatabase()
                    .productDao()
                    .getProducts(storeId, AppUtils2.getLanguageCode(), "ONLINE");

            // The categories and products are set as returned, even if a query gives an empty
            // list.
            storeModel.setCategories(exclusiveSearchCategories);
            storeModel.setExclusiveProducts(exclusiveSearchProduct);

            emitter.onSuccess(storeModel);
        } catch (Exception e) {
            // Database failures reach the subscriber through the emitter instead of propagating.
            emitter.onError(e);
        }
    }
}
