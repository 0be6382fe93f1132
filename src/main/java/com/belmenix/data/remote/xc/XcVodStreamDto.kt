/*
 * Holds one VOD entry as Gson reads it through the SerializedName keys. Every field is a nullable
 * String that defaults to null, so missing keys stay null and numbers such as year arrive as text.
 */
package com.belmenix.data.remote.xc

import com.google.gson.annotations.SerializedName

/**
 * The JSON key container_extension lands in extension.
 */
data class XcVodStreamDto(
    @SerializedName("stream_id") val streamId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("stream_icon") val streamIcon: String? = null,
    @SerializedName("year") val year: String? = null,
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("plot") val plot: String? = null,
    @SerializedName("rating") val rating: String? = null,
    @SerializedName("container_extension") val extension: String? = null
)
