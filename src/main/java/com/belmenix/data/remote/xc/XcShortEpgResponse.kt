/*
 * Gson shape of the get_short_epg answer: a nullable list of XcEpgListingDto.
 */
package com.belmenix.data.remote.xc

import com.google.gson.annotations.SerializedName

/**
 * Answer of get_short_epg. Title and description may arrive base64-encoded.
 */
data class XcShortEpgResponse(
    @SerializedName("epg_listings") val epgListings: List<XcEpgListingDto>? = null
)

/**
 * start and end stay raw strings; nothing here parses them.
 */
data class XcEpgListingDto(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("start") val start: String? = null,
    @SerializedName("end") val end: String? = null
)
