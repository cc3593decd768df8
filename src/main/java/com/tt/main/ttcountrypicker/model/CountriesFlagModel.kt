/*
 * Parcelable country entry: name code, changeable name, phone code, private flag integer.
 */
package com.tt.main.ttcountrypicker.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class CountriesFlagModel(val nameCode: String,var name: String, val phoneCode: String, private val flag: Int) :
    Parcelable
