/*
 * Gson live stream entry; ids and numbers stay strings, and each is null when its key is missing.
 */
package com.belmenix.data.remote.xc

import com.google.gson.annotations.SerializedName

data class XcLiveStreamDto(
    @SerializedName("num") val num: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("stream_id") val streamId: String? = null,
    @SerializedName("stream_icon") val streamIcon: String? = null,
    @SerializedName("category_id") val categoryId: String? = null
)
