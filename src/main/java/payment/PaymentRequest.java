package payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The payment page's post data (PG_POST_DATA, the gateway's getEncryptionKey answer): the
 * encrypted post body, the encrypted page address, the key to encrypt encReq with, and the
 * gateway's error text when it refused (postData is then null).
 */
public class PaymentRequest {

    @SerializedName("postData")
    @Expose
    public String postData;
    @SerializedName("encReq")
    @Expose
    public String encReq;
    @SerializedName("key")
    @Expose
    private String encryptionKey;
    @SerializedName("transURL")
    @Expose
    private String postUrl;
    @SerializedName("error_desc")
    @Expose
    private String errorMessage;

    public String getEncryptionKey() {
        return encryptionKey;
    }

    /** The encrypted post body the page is posted with. */
    public String getRequestUrl() {
        return postData;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
