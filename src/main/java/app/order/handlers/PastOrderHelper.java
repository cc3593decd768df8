/*
 * Builds request models for the past-order and reward-worth calls and sorts past orders newest
 * first by parsing each order's transaction date string.
 */
package app.order.handlers;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.rp.core.model.request.RewardWorthModel;
import com.tt.reciproci.order.past_order.data.model.PastOrderModel;

import logging.Logger2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PastOrderHelper {


    /**
     * A fresh formatter per call shares no parse state; an unparseable date is logged, recorded in
     * Crashlytics and returns 0, which sorts it after every later timestamp.
     */
    private long parseTxnDate(String txnDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        long time = 0;
        try {
            time = dateFormat.parse(txnDate).getTime();
        } catch (ParseException pe) {
            if (pe.getMessage() != null) {
                Logger2.error(PastOrderHelper.class.getSimpleName(), pe.getMessage());
                FirebaseCrashlytics.getInstance().log(pe.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(pe);

        }
        return time;
    }

    /**
     * Reversed arguments give descending order: 10:00 against 09:00 returns a negative, so 10:00
     * comes first. Both dates are parsed again on every comparison.
     */
    private int compareTxnDate(PastOrderModel o1, PastOrderModel o2) {
        long txnDateO1 = parseTxnDate(o1.getTxnDate());
        long txnDateO2 = parseTxnDate(o2.getTxnDate());

        // Newest first
        return Long.compare(txnDateO2, txnDateO1);
    }

    /**
     * First page, ten orders.
     */
    public PastOrderModel createPastOrderRequest() {
        PastOrderModel pastOrderModel = new PastOrderModel();
        pastOrderModel.setPage(0);
        pastOrderModel.setPageSize(10);
        return pastOrderModel;
    }

    public RewardWorthModel createRewardWorthRequest(long txnOid) {
        RewardWorthModel rewardWorthModel = new RewardWorthModel();
        rewardWorthModel.setTxnOid(txnOid);
        return rewardWorthModel;
    }

    /**
     * Sorts in place; Collections.sort is stable, so orders with equal times keep their input
     * order.
     */
    public void sortPastOrders(List<PastOrderModel> pastOrderModelList) {
        Collections.sort(pastOrderModelList, (o1, o2) -> compareTxnDate(o1, o2));
    }
}
