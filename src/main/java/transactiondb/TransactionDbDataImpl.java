package transactiondb;

import com.tt.reciproci.order.past_order.data.repository.TransactionRepo;
import com.tt.reciproci.order.stores.data.model.Store;

import app.database2.DatabaseHolder;
import app.util.AppUtils2;

/**
 * Local side of past orders: the stores the orders were placed at, kept in the store table for
 * the current language.
 */
public class TransactionDbDataImpl implements TransactionRepo.TransactionDbData {

    /**
     * The row id of the stored store.
     */
    @Override
    public int getStoreRowId(int storeId) {
        return DatabaseHolder.getDatabase().getStoreModelDao().getStoreRowId(storeId, AppUtils2.getLanguageCode());
    }

    @Override
    public void insertStore(Store store) {
        DatabaseHolder.getDatabase().getStoreModelDao().insertStore(store);
    }

    @Override
    public void updateStore(Store store) {
        DatabaseHolder.getDatabase().getStoreModelDao().updateStore(store);
    }

    @Override
    public void deleteStoreById(int storeId) {
        DatabaseHolder.getDatabase().getStoreModelDao().deleteByStoreId(storeId, AppUtils2.getLanguageCode());
    }

    @Override
    public int getStoreCount(int storeId) {
        return DatabaseHolder.getDatabase().getStoreModelDao().countStoresByBrand(storeId, AppUtils2.getLanguageCode());
    }
}
