package homeui;

import androidx.lifecycle.ViewModel;

import app.payment.response.PaymentResponseHandler;

/**
 * View model of the ordering module's home activity; it holds the payment-details handler the
 * module's factory gives it.
 */
public class HomeViewModel extends ViewModel {

    private final PaymentResponseHandler paymentResponseHandler;

    public HomeViewModel(PaymentResponseHandler paymentResponseHandler) {
        this.paymentResponseHandler = paymentResponseHandler;
    }

    public PaymentResponseHandler getPaymentResponseHandler() {
        return paymentResponseHandler;
    }
}
