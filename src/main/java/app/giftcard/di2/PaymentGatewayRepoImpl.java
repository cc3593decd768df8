/*
 * Each call builds fresh headers from a new PrefModel and hands the request to the matching
 * GiftCardApi call, returning the raw response Single for GiftCardRemoteDataSource to interpret.
 */
package app.giftcard.di2;

import com.google.gson.JsonObject;
import com.rp.giftcard.core.database.PrefModel;
import com.rp.giftcard.data.model.request.BlockUnblockPointRequestModel;
import com.rp.giftcard.data.model.request.ConfirmTransactionRequest;
import com.rp.giftcard.data.remote.GiftCardApi;
import com.rp.giftcard.data.repository.PaymentGatewayRepo;

import io.reactivex.Single;

import retrofit2.Response;

/**
 * PaymentGatewayRepo over the gift card API: confirming a purchase, blocking or unblocking points
 * and fetching the payment page's post data, each with the member's headers.
 */
public class PaymentGatewayRepoImpl implements PaymentGatewayRepo {
    private final GiftCardApi giftCardApi;

    public PaymentGatewayRepoImpl(GiftCardApi giftCardApi) {
        this.giftCardApi = giftCardApi;
    }

    @Override
    public Single<Response<JsonObject>> confirmTransaction(ConfirmTransactionRequest request) {
        return giftCardApi.confirmTransaction(new PrefModel().getJsonHeaders(), request);
    }

    @Override
    public Single<Response<JsonObject>> blockUnblockPoint(BlockUnblockPointRequestModel requestModel) {
        // The repository's blockUnblockPoint maps to the API's blockUnblockReward; one call
        // carries both block and unblock requests.
        return giftCardApi.blockUnblockReward(new PrefModel().getJsonHeaders(), requestModel);
    }

    @Override
    public Single<Response<JsonObject>> getPostData(String encRequest, String command) {
        // Unlike the other two calls, this one sends the request headers rather than the JSON
        // headers, passed last after the two strings.
        return giftCardApi.getPostData(encRequest, command, new PrefModel().getRequestHeaders());
    }
}
