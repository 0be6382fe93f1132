/*
 * Holds one Retrofit TMDB service with Gson decoding, built on first use.
 */
package com.belmenix.data.remote.tmdb

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object TmdbApiClient {

    /**
     * The trailing slash lets relative paths such as search/movie resolve under it.
     */
    private const val BASE_URL = "https://api.themoviedb.org/3/"

    val service: TmdbApiService = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(TmdbApiService::class.java)
}
