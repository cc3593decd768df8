/*
 * One reward entry in a block request: a redeem type and its worth. The worth is a primitive
 * double, so an entry whose worth was never set serializes as 0.0, not null.
 */
package com.tt.reciproci.payment_gateway.data.model.request;

public class RedeemRequestModel {
    private String redeemType;
    private double rewardWorths;

    public String getRedeemType() {
        return redeemType;
    }

    public void setRedeemType(String redeemType) {
        this.redeemType = redeemType;
    }

    public double getRewardWorths() {
        return rewardWorths;
    }

    public void setRewardWorths(double rewardWorths) {
        this.rewardWorths = rewardWorths;
    }
}
