/*
 * Series is written to a Parcel as six values, id first and categoryName last, and the nested
 * Creator reads them back in that same order.
 */
package com.belmenix.data.model

import android.os.Parcel
import android.os.Parcelable

data class Series(
    val id: Int, val title: String, val description: String,
    val posterUrl: String?, val categoryId: String? = null, val categoryName: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id); parcel.writeString(title); parcel.writeString(description)
        parcel.writeString(posterUrl); parcel.writeString(categoryId); parcel.writeString(categoryName)
    }
    override fun describeContents() = 0
    class Creator : Parcelable.Creator<Series> {
        /**
         * Arguments are positional, so each read must sit at the same index as its write; title
         * and description are non-null, hence the !!.
         */
        override fun createFromParcel(parcel: Parcel) = Series(
            parcel.readInt(), parcel.readString()!!, parcel.readString()!!,
            parcel.readString(), parcel.readString(), parcel.readString()
        )
        override fun newArray(size: Int) = arrayOfNulls<Series?>(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Series> = Creator()
    }
}
