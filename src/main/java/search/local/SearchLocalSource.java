package search.local;

import com.tt.reciproci.order.menu.data.model.StoreMenuModel;
import com.tt.reciproci.search.data.repository.SearchRepo;

import io.reactivex.Single;

/**
 * Local source of the menu search: the menu stored for a store (its categories and exclusive
 * products).
 */
public class SearchLocalSource {

    private final SearchRepo.SearchDbData searchDbData;

    public SearchLocalSource(SearchRepo.SearchDbData searchDbData) {
        this.searchDbData = searchDbData;
    }

    public Single<StoreMenuModel> getStoreMenu(int storeId) {
        return searchDbData.getStoreMenu(storeId);
    }
}
