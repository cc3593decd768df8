/*
 * Holds four Integer values (bonusRuleId, inviteFriends, invitedUserRegistred, referBrand) tied to
 * JSON keys; each stays null when its key is missing. Gson matches the SerializedName string, not
 * the field name, so renaming a field keeps the mapping but changing a key string breaks it.
 */
package com.lanvilor.clubapparel.transaction.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferEarnResponseModel {

    @SerializedName("bonusRuleId")
    @Expose
    private Integer bonusRuleId;
    @SerializedName("inviteFriends")
    @Expose
    private Integer inviteFriends;
    @SerializedName("invitedUserRegistred")
    @Expose
    private Integer invitedUserRegistred;
    @SerializedName("referBrand")
    @Expose
    private Integer referBrand;

    public Integer getBonusRuleId() {
        return bonusRuleId;
    }

    public Integer getInviteFriends() {
        return inviteFriends;
    }

    public Integer getInvitedUserRegistred() {
        return invitedUserRegistred;
    }

    public Integer getReferBrand() {
        return referBrand;
    }

    public void setBonusRuleId(Integer bonusRuleId) {
        this.bonusRuleId = bonusRuleId;
    }

    public void setInviteFriends(Integer inviteFriends) {
        this.inviteFriends = inviteFriends;
    }

    public void setInvitedUserRegistred(Integer invitedUserRegistred) {
        this.invitedUserRegistred = invitedUserRegistred;
    }

    public void setReferBrand(Integer referBrand) {
        this.referBrand = referBrand;
    }

}
