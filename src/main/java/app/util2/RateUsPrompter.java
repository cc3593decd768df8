/*
 * Builds a non-cancelable rate-us dialog after a brand-list or rewards response when the body asks
 * for it. Both methods apply the same test: a non-null body whose non-empty isRateUs value equals
 * "Yes" in any letter case, e.g. "YES" or "yes". A null body, an empty flag or any other value
 * builds nothing.
 */
package app.util2;

import android.text.TextUtils;

import com.lanvilor.clubapparel.brand.model.response.AllBrandModelBean;
import com.lanvilor.clubapparel.brand.presentation.view.activity.AllBrand;
import com.lanvilor.clubapparel.rewards.model.response.RewardsResponseModel;
import com.lanvilor.clubapparel.rewards.presentation.activity.RewardsActivity;

import retrofit2.Response;

import ui.dialog.RateUsDialog;

/**
 * RateUsPrompter
 *
 * util to manage Rate us dialog displaying logic
 */
public class RateUsPrompter {

    public static void showRateUsForBrand(AllBrand context, Response<AllBrandModelBean> response) {
        if (response.body() != null &&
                !TextUtils.isEmpty(response.body().isRateUs()) &&
                response.body().isRateUs().equalsIgnoreCase("Yes")) {
            new RateUsDialog.RateUsDialogBuilder(context)
                    .setCancelable(false).build();
        }
    }

    public static void showRateUsForRewards(RewardsActivity context, Response<RewardsResponseModel> response) {
        if (response.body() != null &&
                !TextUtils.isEmpty(response.body().isRateUs()) &&
                response.body().isRateUs().equalsIgnoreCase("Yes")) {
            new RateUsDialog.RateUsDialogBuilder(context)
                    .setCancelable(false).build();
        }
    }
}
