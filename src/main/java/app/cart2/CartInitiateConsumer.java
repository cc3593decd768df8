/*
 * Handles the answer to one cart payment-initiation request by hiding the loader and passing the
 * answer, with the request it belongs to, to CartViewModel.handlePaymentResult.
 */
package app.cart2;

import android.view.View;

import app.di.ApiResult;

import com.tt.reciproci.payment_gateway.data.model.response.CartInitiateModel;

import io.reactivex.functions.Consumer;

class CartInitiateConsumer implements Consumer<ApiResult> {
    final CartViewModel viewModel;
    final CartInitiateModel model;

    CartInitiateConsumer(final CartViewModel viewModel, final CartInitiateModel cartInitiateRequest) {
        this.viewModel = viewModel;
        this.model=cartInitiateRequest;
    }

    @Override
    public void accept(final ApiResult t) throws Exception {
        // Hidden first, so the loader goes away whatever status is handled next.
        viewModel.loaderVisibility.setValue(View.GONE);
        viewModel.handlePaymentResult(t, model);
    }

}
