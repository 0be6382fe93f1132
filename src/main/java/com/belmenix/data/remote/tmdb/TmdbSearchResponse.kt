/*
 * Gson wrapper for a search answer; results is null if missing.
 */
package com.belmenix.data.remote.tmdb

import com.google.gson.annotations.SerializedName

data class TmdbSearchResponse(
    @SerializedName("results") val results: List<TmdbMovieResult>?
)
