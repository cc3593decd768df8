package payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The payment page's post data (PG_POST_DATA): where the gift-card payment page is posted and
 * what it is posted with. postData is null when the gateway refused the request; errorMessage
 * then says why.
 */
public class PaymentRequest {

    @SerializedName("postData")
    @Expose
    public String postData;
    @SerializedName("encReq")
    @Expose
    public String encReq;
    @SerializedName("encryptionKey")
    @Expose
    private String encryptionKey;
    @SerializedName("requestUrl")
    @Expose
    private String requestUrl;
    @SerializedName("postUrl")
    @Expose
    private String postUrl;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    public String getEncryptionKey() {
        return encryptionKey;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
