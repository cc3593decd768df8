/*
 * RxJava error callback for the fetch started by loadCouponByCode. On any throwable it hides
 * progress and posts a FAIL event carrying the generic error string, not the throwable's message.
 */
package app.coupon2;

import com.lanvilor.clubapparel.R;

import com.tt.reciproci.core.application.ReciprociApp;

import app.util.AppEvent;
import app.util.EventWrapper;

import io.reactivex.functions.Consumer;

class RewardCodeErrorConsumer implements Consumer<Throwable> {
    final CouponRedeemViewModel viewModel;

    RewardCodeErrorConsumer(CouponRedeemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        viewModel.handleProgress(false);
        viewModel.getNotifyLiveData().setValue(new EventWrapper(AppEvent.FAIL, ReciprociApp.getAppContext().getString(R.string.errorMessage)));
    }
}
