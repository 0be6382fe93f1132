/*
 * Movie is flattened into a Parcel one field at a time so it can pass between Android components.
 * writeToParcel and the nested Creator must use the same order, nine values from id to
 * backdropUrl, or each read lands on the wrong field.
 */
package com.belmenix.data.model

import android.os.Parcel
import android.os.Parcelable

data class Movie(
    val id: Int,
    val title: String,
    val posterUrl: String?,
    val year: Int,
    val category: String?,
    val streamUrl: String,
    val description: String? = null,
    val rating: Double = 0.0,
    val backdropUrl: String? = null
) : Parcelable {
    /**
     * To add a property, append its write here and add the matching read at the same position in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(posterUrl)
        parcel.writeInt(year)
        parcel.writeString(category)
        parcel.writeString(streamUrl)
        parcel.writeString(description)
        parcel.writeDouble(rating)
        parcel.writeString(backdropUrl)
    }
    override fun describeContents() = 0
    class Creator : Parcelable.Creator<Movie> {
        /**
         * title and streamUrl are non-null properties, hence the !!; a null read at either
         * position throws.
         */
        override fun createFromParcel(parcel: Parcel) = Movie(
            id = parcel.readInt(), title = parcel.readString()!!,
            posterUrl = parcel.readString(), year = parcel.readInt(),
            category = parcel.readString(), streamUrl = parcel.readString()!!,
            description = parcel.readString(), rating = parcel.readDouble(), backdropUrl = parcel.readString()
        )
        override fun newArray(size: Int) = arrayOfNulls<Movie?>(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Movie> = Creator()
    }
}
