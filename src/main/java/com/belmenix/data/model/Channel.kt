/*
 * Parcelable, so a channel can be passed between Android components. Only logoUrl may be null.
 */
package com.belmenix.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Channel(
    val id: Int,
    val number: Int,
    val name: String,
    val category: String,
    val logoUrl: String?,
    val streamUrl: String
) : Parcelable
