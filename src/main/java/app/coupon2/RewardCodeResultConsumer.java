/*
 * Success callback for the reward-code fetch. It passes each ApiResult to handleCodeResult with an
 * empty status, so it is routed the same way as a plain coupon load.
 */
package app.coupon2;

import app.di.ApiResult;

import io.reactivex.functions.Consumer;

class RewardCodeResultConsumer implements Consumer<ApiResult> {

    final CouponRedeemViewModel viewModel;

    RewardCodeResultConsumer(CouponRedeemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(ApiResult apiResult) throws Exception {
        viewModel.handleCodeResult(apiResult, "");
    }
}
