/*
 * Consumer for the unblock call in PostPaymentDialogViewModel; it wraps each successful ApiResult
 * in an UNBLOCK_SUCCESS result and posts it to that view model's serviceLiveData.
 */
package com.tt.reciproci.payment_gateway.presentation.view_model;

import app.util.AppEvent;

import io.reactivex.functions.Consumer;

import app.di.ApiResult;

class UnblockSuccessObserver implements Consumer<ApiResult> {
    final PostPaymentDialogViewModel viewModel;

    UnblockSuccessObserver(PostPaymentDialogViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(final ApiResult apiResult) throws Exception {
        viewModel.serviceLiveData.setValue(ApiResult.withStatus(AppEvent.UNBLOCK_SUCCESS, apiResult));
    }
}
