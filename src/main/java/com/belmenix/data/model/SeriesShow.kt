/*
 * SeriesShow travels through a Parcel as nine values from id to backdropUrl, and the nested
 * Creator reads them back in that same order. CREATOR, exposed as a static field through
 * @JvmField, is how Android finds that reader.
 */
package com.belmenix.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Item de série.
 */
data class SeriesShow(
    val id: Int,
    val title: String,
    val posterUrl: String?,
    val category: String?,
    val description: String? = null,
    val rating: Double = 0.0,
    val genre: String? = null,
    val releaseDate: String? = null,
    val backdropUrl: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id); parcel.writeString(title); parcel.writeString(posterUrl)
        parcel.writeString(category); parcel.writeString(description)
        // rating is written as a double, sixth in the sequence, so createFromParcel must call
        // readDouble at that same point.
        parcel.writeDouble(rating); parcel.writeString(genre); parcel.writeString(releaseDate); parcel.writeString(backdropUrl)
    }
    override fun describeContents() = 0
    class Creator : Parcelable.Creator<SeriesShow> {
        /**
         * title is the only non-null string, so it alone uses !!.
         */
        override fun createFromParcel(parcel: Parcel) = SeriesShow(
            id = parcel.readInt(), title = parcel.readString()!!,
            posterUrl = parcel.readString(), category = parcel.readString(),
            description = parcel.readString(), rating = parcel.readDouble(),
            genre = parcel.readString(), releaseDate = parcel.readString(), backdropUrl = parcel.readString()
        )
        override fun newArray(size: Int) = arrayOfNulls<SeriesShow?>(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeriesShow> = Creator()
    }
}
