/*
 * Each method forwards to the GiftCardApi call of the same name, putting the headers first and the
 * caller's arguments after. It hands back the API's Single unchanged. A new PrefModel is built for
 * every call, so this class keeps no header map between requests.
 */
package app.giftcard.di2;

import com.google.gson.JsonObject;
import com.rp.giftcard.core.database.PrefModel;
import com.rp.giftcard.data.model.request.ActivationRequest;
import com.rp.giftcard.data.model.request.GetBalanceRequest;
import com.rp.giftcard.data.model.request.ReloadRequest;
import com.rp.giftcard.data.model.request.TransactionHistoryRequest;
import com.rp.giftcard.data.remote.GiftCardApi;
import com.rp.giftcard.data.repository.GiftCardRepo;

import io.reactivex.Single;

import okhttp3.MultipartBody;

import retrofit2.Response;

/**
 * GiftCardRepo over the Retrofit GiftCardApi. JSON calls carry the JSON headers; the multipart
 * upload carries the request headers without a Content-Type, so OkHttp sets the multipart one.
 */
public class GiftCardRepoImpl implements GiftCardRepo {
    private final GiftCardApi giftCardApi;

    public GiftCardRepoImpl(GiftCardApi giftCardApi) {
        this.giftCardApi = giftCardApi;
    }

    /**
     * GiftCardRemoteSource passes the card number second and the PIN third.
     */
    @Override
    public Single<Response<JsonObject>> addGiftCard(MultipartBody.Part request, String cardNumber, String pinCode) {
        // The API expects headers, card number, PIN and then the file part, while this method
        // takes the part first; mixing the two string arguments would send the PIN as the card
        // number.
        return giftCardApi.addGiftCard(new PrefModel().getRequestHeaders(), cardNumber, pinCode, request);
    }

    @Override
    public Single<Response<JsonObject>> getGiftCardArray() {
        // The list calls carry only headers, with no request body.
        return giftCardApi.getGiftCardArray(new PrefModel().getJsonHeaders());
    }

    @Override
    public Single<Response<JsonObject>> getGiftCardBalance(GetBalanceRequest request) {
        return giftCardApi.getGiftCardBalance(new PrefModel().getJsonHeaders(), request);
    }

    @Override
    public Single<Response<JsonObject>> getTransactionHistory(TransactionHistoryRequest request) {
        return giftCardApi.getTransactionHistory(new PrefModel().getJsonHeaders(), request);
    }

    @Override
    public Single<Response<JsonObject>> getMyGiftCardList() {
        return giftCardApi.getMyGiftCardList(new PrefModel().getJsonHeaders());
    }

    @Override
    public Single<Response<JsonObject>> activateGiftCard(ActivationRequest request) {
        // Activation and reload send their request objects as given; nothing here validates them.
        return giftCardApi.activateGiftCard(new PrefModel().getJsonHeaders(), request);
    }

    @Override
    public Single<Response<JsonObject>> reload(ReloadRequest request) {
        return giftCardApi.reload(new PrefModel().getJsonHeaders(), request);
    }
}
