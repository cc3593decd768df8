/*
 * Models one bonus transaction, including its amount, currency, reward type and wallet status.
 */
package com.rp.giftcard.data.model.response

import androidx.annotation.Keep

/**
 * No parameter has a default, so every value must be supplied.
 */
@Keep
data class BonusTxn(
    val oid: Int,
    val status: String,
    val createdTime: String,
    val modifiedTime: String,
    val createdBy: Int,
    val modifiedBy: Int,
    val txnOid:Long,
    val txnAmount:Double,
    val rewardType:String,
    val txnDate:String,
    var currencyCode:String,
    var txnID:String,
    var walletAmountStatus:String,

)
