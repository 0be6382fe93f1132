/*
 * Gson maps the JSON keys success, count and messages onto this response.
 */
package com.belmenix.data.model

import com.google.gson.annotations.SerializedName

data class MessagesResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("count") val count: Int,
    @SerializedName("messages") val messages: List<AppMessage>
)
