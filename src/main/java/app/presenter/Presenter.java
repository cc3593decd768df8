/*
 * The loaded menu, the query text and the two diet flags live in fields, and each change to any of
 * them calls publish. publish reruns searchFilter over all of them and posts the list with
 * setValue. loadMenu fetches off the main thread and delivers back on it, so every write to
 * results stays on the main thread as long as callers do.
 */
package app.presenter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tt.reciproci.order.menu.data.model.Product;
import com.tt.reciproci.order.menu.data.model.StoreMenuModel;

import java.util.List;

import disposables.DisposableBag;
import rx.android.MainThreadSchedulers;
import schedulers.SchedulerProvider;
import search.local.SearchFilter;
import search.local.SearchLocalSource;

/**
 * View model of the menu search and diet filter: it reads the store's stored menu once and
 * publishes the products that match the current search text and diet switches.
 */
public class Presenter extends ViewModel {

    private final SearchLocalSource searchLocalSource;
    private final SearchFilter searchFilter;
    private final MutableLiveData<List<Product>> results = new MutableLiveData<>();
    private final DisposableBag disposables = new DisposableBag();
    /**
     * Null until a load succeeds; publish passes it to searchFilter even then.
     */
    private StoreMenuModel menu;
    private String query = "";
    private boolean veg;
    private boolean egg;

    public Presenter(SearchLocalSource searchLocalSource, SearchFilter searchFilter) {
        this.searchLocalSource = searchLocalSource;
        this.searchFilter = searchFilter;
    }

    public LiveData<List<Product>> getResults() {
        return results;
    }

    public void loadMenu(int storeId, boolean veg, boolean egg) {
        this.veg = veg;
        this.egg = egg;
        disposables.add(searchLocalSource.getStoreMenu(storeId)
                .subscribeOn(SchedulerProvider.background())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(storeMenu -> {
                    menu = storeMenu;
                    publish();
                }, error -> publish()));
    }

    public void setQuery(String query) {
        this.query = query == null ? "" : query;
        publish();
    }

    public void setDietFilter(boolean veg, boolean egg) {
        this.veg = veg;
        this.egg = egg;
        publish();
    }

    private void publish() {
        results.setValue(searchFilter.filter(menu, query, veg, egg));
    }

    @Override
    protected void onCleared() {
        // Disposing cancels a pending load so its callback cannot write to this cleared model.
        disposables.dispose();
        super.onCleared();
    }
}
