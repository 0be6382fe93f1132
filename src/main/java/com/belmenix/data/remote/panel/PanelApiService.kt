package com.belmenix.data.remote.panel

import com.belmenix.data.model.MessagesResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Panel endpoints. A null query value is left out of the URL.
 */
interface PanelApiService {

    @GET("api/v1/messages_get.php")
    suspend fun getMessages(
        @Query("server_id") serverId: Int?,
        @Query("active") active: Int
    ): MessagesResponse

    @GET("api/v1/streaming_logos_get.php")
    suspend fun getStreamingLogos(
        @Query("server_id") serverId: Int,
        @Query("platform_id") platformId: String?
    ): PanelStreamingLogosResponse
}
