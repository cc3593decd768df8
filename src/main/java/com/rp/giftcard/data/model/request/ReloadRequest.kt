/*
 * Holds the request for reloading a gift card, sent as JSON through Gson using the SerializedName
 * keys and passed between Android components as a Parcelable. The parcel code relies on position:
 * writeToParcel writes the fields in constructor order, and CREATOR reads them back in that same
 * order.
 */
package com.rp.giftcard.data.model.request

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ReloadRequest(

	@field:SerializedName("barcodeNumber")
	@Expose
	var barcodeNumber: String = "",

	@field:SerializedName("giftCardCode")
	@Expose
	var giftCardCode: String = "",

	@field:SerializedName("giftCardTransactionType")
	@Expose
	val giftCardTransactionType: String = "RELOAD",

	@field:SerializedName("redeemedPoint")
	@Expose
	val redeemedPoint: Int = 0,

	@field:SerializedName("reloadAmount")
	@Expose
	var reloadAmount: Double= 0.0,

	@field:SerializedName("giftCardPurchaseType")
	@Expose
	var giftCardPurchaseType: String = "SELF"

) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * If a field is added or reordered, this method and createFromParcel must change together, or
	 * values will land in the wrong fields.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(barcodeNumber)
		writeString(giftCardCode)
		writeString(giftCardTransactionType)
		writeInt(redeemedPoint)
		writeDouble(reloadAmount)
		writeString(giftCardPurchaseType)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ReloadRequest> = object :
			Parcelable.Creator<ReloadRequest> {
			override fun createFromParcel(source: Parcel): ReloadRequest {
				// The String fields are non-null, so writeToParcel never writes a null string; the
				// !! therefore throws only if the parcel was not written by this class.
				return ReloadRequest(
					source.readString()!!,
					source.readString()!!,
					source.readString()!!,
					source.readInt(),
					source.readDouble(),
					source.readString()!!
				)
			}

			override fun newArray(size: Int): Array<ReloadRequest?> {
				return arrayOfNulls(size)
			}
		}
	}
}
