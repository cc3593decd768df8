/*
 * Wraps the JSON array under the key rewards as a list of RewardsModelList, which stays null when
 * the key is missing. The accessors use the name getRewardModelList rather than the field's name.
 */
package com.tt.reciproci.loyalty.data.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RewardsModel {

    @SerializedName("rewards")
    @Expose
    private List<RewardsModelList> rewardsModelList = null;

    public List<RewardsModelList> getRewardModelList() {
        return rewardsModelList;
    }

    public void setRewardModelList(List<RewardsModelList> rewardsModelList) {
        this.rewardsModelList = rewardsModelList;
    }

}
