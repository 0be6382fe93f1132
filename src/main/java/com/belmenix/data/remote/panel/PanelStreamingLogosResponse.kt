/*
 * Gson shape of the logo list answer; logos is null when absent.
 */
package com.belmenix.data.remote.panel

import com.google.gson.annotations.SerializedName

data class PanelStreamingLogosResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("logos") val logos: List<PanelStreamingLogo>?
)
