/*
 * Keeps an in-memory list of VOD movies loaded through IptvRemoteRepository and reuses it for 45
 * minutes. getMovieById searches that list, and clearCache forces the next call to reload.
 */
package com.belmenix.data.repository

import android.util.Log

import com.belmenix.data.model.Movie

object MoviesRepository {

    private const val TAG = "MoviesRepository"

    private const val CACHE_TTL_MS = 45 * 60 * 1000L

    @Volatile
    private var cachedMovies: List<Movie>? = null
    @Volatile
    private var cachedMoviesTimestamp: Long = 0L

    suspend fun getAllMovies(): List<Movie> {
        val now = System.currentTimeMillis()
        
        val cached = cachedMovies
        // The range check also rejects a negative age, so a clock set backwards forces a reload
        // instead of serving the list.
        if (!cached.isNullOrEmpty() && (now - cachedMoviesTimestamp) in 0..CACHE_TTL_MS) {
            return cached
        }

        val movies = try {
            IptvRemoteRepository.create().loadVodMovies()
        } catch (e: Exception) {
            Log.e(TAG, "Erro ao carregar filmes do XC", e)
            emptyList()
        }

        if (movies.isNotEmpty()) {
            cachedMovies = movies
            cachedMoviesTimestamp = now
            return movies
        }

        // If the load failed or came back empty, the expired list is returned, if there is one.
        return cached ?: emptyList()
    }

    suspend fun getMovieById(id: Int): Movie? =
        getAllMovies().find { it.id == id }

    fun clearCache() {
        cachedMovies = null
        cachedMoviesTimestamp = 0L
    }
}
