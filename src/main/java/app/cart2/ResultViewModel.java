/*
 * Lifecycle ViewModel that publishes outcomes as ApiResult values through resultLiveData;
 * notifySuccess wraps AppEvent.SUCCESS with an empty-string payload. messageLiveData is public and
 * starts empty, for callers to observe or set.
 */
package app.cart2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.cart.delivery.CartDbFacade;
import app.di.ApiResult;
import app.util.AppEvent;

public class ResultViewModel extends ViewModel {

    public MutableLiveData<String> messageLiveData;
    public MutableLiveData<ApiResult> resultLiveData;
    CartDbFacade repository;


    public ResultViewModel(CartDbFacade repository) {
        messageLiveData = new MutableLiveData<>();
        resultLiveData = new MutableLiveData<>();
        this.repository = repository;
    }

    private void postResult(AppEvent resultType, Object payload) {
        // Uses setValue, so this must be called on the main thread, which LiveData requires for
        // setValue.
        resultLiveData.setValue(ApiResult.withStatus(resultType, payload));
    }

    public void notifySuccess() {
        postResult(AppEvent.SUCCESS,"");
    }
}
