package com.lanvilor.clubapparel.setting.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of disableCaAccount/VerifyOTP.json: the encrypted OTP that confirms the account deletion.
 */
public class AccountDeleteOtpVerifyReqModel {

    @Expose
    @SerializedName("otp")
    private String otp;

    public AccountDeleteOtpVerifyReqModel(String otp) {
        this.otp = otp;
    }
}
