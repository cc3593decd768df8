/*
 * Holds three collaborators handed in by its creator and starts with loading shown and the error
 * hidden. errorMessage has no value until something sets it.
 */
package app.pastorder;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.order.handlers.OrderResponseHandler;
import app.order.handlers.PastOrderHelper;
import app.order.handlers.StoreSaver;

public class OrderStatusViewModel extends ViewModel {

    OrderResponseHandler repository;
    StoreSaver useCase;
    PastOrderHelper sessionManager;
    public MutableLiveData<Integer> loadingVisibility;

    public MutableLiveData<Integer> errorVisibility = new MutableLiveData<>();


    public MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public OrderStatusViewModel(OrderResponseHandler repository, StoreSaver useCase,PastOrderHelper pastOrderListener) {
        this.loadingVisibility = new MutableLiveData<>();
        this.repository = repository;
        this.useCase = useCase;
        this.sessionManager = pastOrderListener;
        // MutableLiveData.setValue must run on the main thread, so this view model has to be
        // constructed there.
        this.loadingVisibility.setValue(View.VISIBLE);
        this.errorVisibility.setValue(View.GONE);


    }
}
