/*
 * Gson series entry, all strings and each null when absent. rating and rating_5based arrive as
 * separate keys, and releaseDate is the one camelCase key in the JSON.
 */
package com.belmenix.data.remote.xc

import com.google.gson.annotations.SerializedName

data class XcSeriesDto(
    @SerializedName("series_id") val seriesId: String? = null,
    @SerializedName("num") val num: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("plot") val plot: String? = null,
    @SerializedName("cover") val cover: String? = null,
    @SerializedName("rating") val rating: String? = null,
    @SerializedName("rating_5based") val rating5Based: String? = null,
    @SerializedName("genre") val genre: String? = null,
    @SerializedName("releaseDate") val releaseDate: String? = null
)
