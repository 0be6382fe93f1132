/*
 * Gson maps the API's snake_case keys onto this message record. Only id is non-null, and isActive
 * and createdAt stay raw strings.
 */
package com.belmenix.data.model

import com.google.gson.annotations.SerializedName

data class AppMessage(
    @SerializedName("id") val id: String,
    @SerializedName("server_id") val serverId: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("body") val body: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("is_active") val isActive: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("server_name") val serverName: String?
)
