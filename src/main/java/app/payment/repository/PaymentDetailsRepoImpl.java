/*
 * Backs PaymentDetailsRepo with the PaymentDetailsRemoteApi handed to the constructor and kept in
 * a field.
 */
package app.payment.repository;

import com.tt.reciproci.home.data.remote.PaymentDetailsRemoteApi;
import com.tt.reciproci.home.data.repository.PaymentDetailsRepo;

public class PaymentDetailsRepoImpl implements PaymentDetailsRepo {

    private PaymentDetailsRemoteApi remoteApi;

    public PaymentDetailsRepoImpl(PaymentDetailsRemoteApi remoteApi) {
        this.remoteApi = remoteApi;
    }
}
