package com.belmenix.data.remote.tmdb

import com.google.gson.annotations.SerializedName

/**
 * One search hit; movie and TV searches share this type.
 */
data class TmdbMovieResult(
    @SerializedName("overview") val overview: String?,
    @SerializedName("vote_average") val voteAverage: Double?,
    @SerializedName("backdrop_path") val backdropPath: String?
)
