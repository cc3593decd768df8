package app.cart.data;

import com.tt.reciproci.address.data.datamodel.GetAddressResModel;
import com.tt.reciproci.order.cart.data.repository.CartRepo;

import app.util.AppEvent;
import app.util.EventWrapper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * The saved delivery addresses for CartController: stores the server's list and publishes the
 * stored list as DELIVERY_ADDRESS_LIST on getEvents(), on the main thread.
 */
public class CartRepository {

    private static CartRepository instance;

    private final PublishSubject<Object> events = PublishSubject.create();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final CartRepo.CartDbData dbData = new CartDbDataSourceImp();

    public static CartRepository getInstance() {
        if (instance == null) {
            instance = new CartRepository();
        }
        return instance;
    }

    public Observable<Object> getEvents() {
        return events;
    }

    /**
     * Runs on the calling thread (the response mapping of the address request), so the list is
     * stored before the status is handled.
     */
    public void saveAddresses(GetAddressResModel response) {
        dbData.saveAddress(response).onErrorReturnItem(false).blockingGet();
    }

    public void reloadAddressList() {
        disposables.add(dbData.getDeliveryAddresses()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> events.onNext(new EventWrapper(AppEvent.DELIVERY_ADDRESS_LIST, list)), error -> {
                }));
    }
}
