/*
 * Declares TMDB movie and TV search calls; Retrofit appends each parameter as a query, and results
 * decode to TmdbSearchResponse.
 */
package com.belmenix.data.remote.tmdb

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * TMDB v3 search. A null year is left out of the URL.
 */
interface TmdbApiService {

    /**
     * Language defaults to pt-BR here, while searchTv needs it passed.
     */
    @GET("search/movie")
    suspend fun searchMovie(
        @Query("api_key") apiKey: String,
        @Query("query") query: String,
        @Query("year") year: Int?,
        @Query("language") language: String = "pt-BR"
    ): TmdbSearchResponse

    @GET("search/tv")
    suspend fun searchTv(
        @Query("api_key") apiKey: String,
        @Query("query") query: String,
        @Query("first_air_date_year") year: Int?,
        @Query("language") language: String
    ): TmdbSearchResponse
}
