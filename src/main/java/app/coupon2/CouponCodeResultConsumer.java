/*
 * Success callback for the loadCoupons fetch. It hands each ApiResult to handleCodeResult with an
 * empty status string, and that method routes the result by its status.
 */
package app.coupon2;

import app.di.ApiResult;

import io.reactivex.functions.Consumer;

class CouponCodeResultConsumer implements Consumer<ApiResult> {

    final CouponRedeemViewModel viewModel;

    CouponCodeResultConsumer(CouponRedeemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(ApiResult apiResult) throws Exception {
        viewModel.handleCodeResult(apiResult, "");
    }
}
