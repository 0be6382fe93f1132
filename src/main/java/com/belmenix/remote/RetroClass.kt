/*
 * Declares three catalogue requests to player_api.php and builds a Retrofit client that parses
 * their JSON with Gson. Each request sends username and password as query parameters and returns a
 * Call that the caller still has to execute or enqueue.
 */
package com.belmenix.remote

import com.belmenix.models.EPGChannel
import com.belmenix.models.MovieModel
import com.belmenix.models.SeriesModel
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The catalogue actions of player_api.php, parsed straight into the Realm models.
 */
interface APIService {

    /**
     * Query values are appended after the fixed action and resolved against the base URL, e.g.
     * player_api.php?action=get_live_streams&username=u&password=p.
     */
    @GET("player_api.php?action=get_live_streams")
    fun get_live_streams(
        @Query("username") username: String,
        @Query("password") password: String
    ): Call<List<EPGChannel>>

    @GET("player_api.php?action=get_vod_streams")
    fun get_vod_streams(
        @Query("username") username: String,
        @Query("password") password: String
    ): Call<List<MovieModel>>

    @GET("player_api.php?action=get_series")
    fun get_series(
        @Query("username") username: String,
        @Query("password") password: String
    ): Call<List<SeriesModel>>
}

object RetroClass {

    @JvmStatic
    fun getAPIService(baseUrl: String): APIService {
        // Retrofit needs a base URL ending in "/".
        val retrofitBase = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
        // Each call builds a new Retrofit and service proxy. Nothing is cached between calls.
        return Retrofit.Builder()
            .baseUrl(retrofitBase)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(APIService::class.java)
    }
}
