package app.cart2;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.q_2;

import app.cart.delivery.CartDbFacade;
import app.di.ApiResult;
import app.util.AppEvent;

public class ResultViewModel extends b0_2 {

    public q_2<String> messageLiveData;
    public q_2<ApiResult> resultLiveData;
    CartDbFacade repository;


    public ResultViewModel(CartDbFacade repository) {
        messageLiveData = new q_2<>();
        resultLiveData = new q_2<>();
        this.repository = repository;
    }

    /**
     * Wraps the event and payload with ApiResult.withStatus and hands the result to
     * resultLiveData.
     */
    private void postResult(AppEvent resultType, Object payload) {
        resultLiveData.q(ApiResult.withStatus(resultType, payload));
    }

    public void notifySuccess() {
        // The payload is an empty string, not null.
        postResult(AppEvent.SUCCESS,"");
    }
}
