/*
 * Body of the blockRewards call: the rewards to redeem, each with a type and worth, their total
 * worth, and a transaction oid.
 */
package com.tt.reciproci.payment_gateway.data.model.request;

import java.util.List;

public class BlockPointRequestModel {
    private List<RedeemRequestModel> redeemRewards;
    /**
     * Boxed, so it stays null until set; the total is not computed here from the list entries.
     */
    private Double totalRewardWorths;
    private long txnOid;

    public List<RedeemRequestModel> getRedeemRewards() {
        return redeemRewards;
    }

    public void setRedeemRewards(List<RedeemRequestModel> redeemRewards) {
        this.redeemRewards = redeemRewards;
    }

    public Double getTotalRewardWorths() {
        return totalRewardWorths;
    }

    public void setTotalRewardWorths(Double totalRewardWorths) {
        this.totalRewardWorths = totalRewardWorths;
    }

    public long getTxnOid() {
        return txnOid;
    }

    public void setTxnOid(long txnOid) {
        this.txnOid = txnOid;
    }
}
