/*
 * Declares Retrofit suspend calls on player_api.php. Each call fixes its action in the path's
 * query string and adds username and password as further query parameters. The list actions decode
 * into the Xc DTOs, and get_short_epg decodes into XcShortEpgResponse. The relative path resolves
 * against whatever base URL the client was built with.
 */
package com.belmenix.data.remote.xc

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Xtream Codes player_api.php actions. Each call returns the parsed body and throws on a network
 * or HTTP error.
 */
interface XcApiService {

    /**
     * Live, VOD and series categories all share XcCategoryDto.
     */
    @GET("player_api.php?action=get_live_categories")
    suspend fun getLiveCategories(
        @Query("username") username: String,
        @Query("password") password: String
    ): List<XcCategoryDto>

    @GET("player_api.php?action=get_live_streams")
    suspend fun getLiveStreams(
        @Query("username") username: String,
        @Query("password") password: String
    ): List<XcLiveStreamDto>

    @GET("player_api.php?action=get_vod_categories")
    suspend fun getVodCategories(
        @Query("username") username: String,
        @Query("password") password: String
    ): List<XcCategoryDto>

    @GET("player_api.php?action=get_vod_streams")
    suspend fun getVodStreams(
        @Query("username") username: String,
        @Query("password") password: String
    ): List<XcVodStreamDto>

    @GET("player_api.php?action=get_series_categories")
    suspend fun getSeriesCategories(
        @Query("username") username: String,
        @Query("password") password: String
    ): List<XcCategoryDto>

    @GET("player_api.php?action=get_series")
    suspend fun getSeries(
        @Query("username") username: String,
        @Query("password") password: String
    ): List<XcSeriesDto>

    /**
     * The only call with extra parameters: stream_id and limit go out as numbers alongside the
     * credentials.
     */
    @GET("player_api.php?action=get_short_epg")
    suspend fun getShortEpg(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("stream_id") streamId: Int,
        @Query("limit") limit: Int
    ): XcShortEpgResponse
}
