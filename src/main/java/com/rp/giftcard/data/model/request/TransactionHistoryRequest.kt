/*
 * Holds a paged request for a card's transaction history, sent as JSON through Gson and passable
 * as a Parcelable. Every field is nullable. Parcel has no nullable int, so each Int is preceded by
 * a flag, giving the order flag, pageNo, cardNumber, flag, numberOfRecords.
 */
package com.rp.giftcard.data.model.request

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class TransactionHistoryRequest(

	@field:SerializedName("pageNo")
	@Expose
	var pageNo: Int? = null,

	@field:SerializedName("cardNumber")
	@Expose
	var cardNumber: String? = null,

	@field:SerializedName("numberOfRecords")
	@Expose
	var numberOfRecords: Int? = null
) : Parcelable {

	override fun describeContents() = 0

	// Nullable ints are written as a presence flag (0/1) followed by the value
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		// The local copy lets Kotlin smart-cast the mutable property to Int after the null check,
		// which it will not do on the var itself.
		val pageNo = this@TransactionHistoryRequest.pageNo
		if (pageNo == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(pageNo)
		}
		// writeString accepts null and readString returns it, so cardNumber needs no flag.
		writeString(cardNumber)
		val numberOfRecords = this@TransactionHistoryRequest.numberOfRecords
		if (numberOfRecords == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(numberOfRecords)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<TransactionHistoryRequest> =
			object : Parcelable.Creator<TransactionHistoryRequest> {
				override fun createFromParcel(source: Parcel): TransactionHistoryRequest =
					TransactionHistoryRequest(
						if (source.readInt() == 0) null else source.readInt(),
						source.readString(),
						if (source.readInt() != 0) source.readInt() else null
					)

				override fun newArray(size: Int): Array<TransactionHistoryRequest?> =
					arrayOfNulls(size)
			}
	}
}
