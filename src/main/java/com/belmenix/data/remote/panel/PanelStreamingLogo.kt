package com.belmenix.data.remote.panel

import com.google.gson.annotations.SerializedName

/**
 * The JSON uses snake_case keys. platformId may hold "alias:<Name>", which names the series
 * category alias opened on click.
 */
data class PanelStreamingLogo(
    @SerializedName("id") val id: Int,
    @SerializedName("server_id") val serverId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("platform_id") val platformId: String?,
    @SerializedName("order") val order: Int,
    @SerializedName("is_active") val isActive: Int
)
