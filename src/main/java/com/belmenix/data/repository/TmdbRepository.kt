/*
 * Looks up TMDB movie metadata for a catalog title. It strips bracketed parts and quality or
 * language tags before searching, then returns the first result, or null on failure.
 */
package com.belmenix.data.repository

import android.util.Log

import com.belmenix.data.remote.tmdb.TmdbApiClient
import com.belmenix.data.remote.tmdb.TmdbMovieResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TmdbRepository {
    private const val TAG = "TmdbRepository"
    
    suspend fun findMovieMetadata(title: String, year: Int? = null): TmdbMovieResult? = withContext(Dispatchers.IO) {
        var result: TmdbMovieResult? = null
        try {
            val apiKey = "YOUR_TMDB_API_KEY"
            
            // Limpa o nome do filme
            // 1. Remove trechos entre parênteses ou colchetes
            // 2. Remove tags como 4K, FHD, HD, LEG, etc.
            val regexTags = Regex("(?i)\\[.*?\\]|\\(.*?\\)|\\b(4K|FHD|HD|SD|DUAL|LEG|HC|H265|HEVC|SUB|PT|BR)\\b")
            // Example: "Matrix HD Reloaded (2003)" loses HD and the parentheses, trims to "Matrix
            // Reloaded", and the double space then collapses to "Matrix Reloaded".
            val cleanTitle = title.replace(regexTags, "").trim()
                // Remove espaços extras
                .replace(Regex("\\s{2,}"), " ")
            
            // Years of 1900 or earlier are sent as null, so the search is not limited by year.
            val response = TmdbApiClient.service.searchMovie(apiKey, cleanTitle, year?.takeIf { it > 1900 })
            
            result = response.results?.firstOrNull()
            
        } catch (e: Exception) {
            Log.e(TAG, "TMDB Search Error: ${e.message}")
        }
        result
    }
}
