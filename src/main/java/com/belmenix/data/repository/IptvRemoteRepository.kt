/*
 * Fetches live channels, movies and series from the remote service with the credentials in
 * XcConfig, and maps them into the app's models. Each loader requests the item list and its
 * category list separately, builds a categoryId-to-name map, and gives every item the name from
 * that map or a fallback. For live and movie items it also builds playback URLs with the username
 * and password in the path. EPG lookups query the short listing for a single stream id. Every
 * network or parsing failure turns into an empty list or null, so callers never see an exception
 * from these methods.
 */
package com.belmenix.data.repository

import android.util.Base64
import com.belmenix.data.model.Channel
import com.belmenix.data.model.EpgEntry
import com.belmenix.data.model.Movie
import com.belmenix.data.model.SeriesShow
import com.belmenix.data.remote.xc.XcApiClient
import com.belmenix.data.remote.xc.XcApiService
import com.belmenix.data.remote.xc.XcCategoryDto
import com.belmenix.data.remote.xc.XcConfig
import com.belmenix.data.remote.xc.XcLiveStreamDto
import com.belmenix.data.remote.xc.XcSeriesDto
import com.belmenix.data.remote.xc.XcVodStreamDto

/**
 * All requests go through the injected service, so tests can pass a fake service while create()
 * wires in the shared client.
 */
class IptvRemoteRepository(private val api: XcApiService) {
    suspend fun loadLiveChannels(): List<Channel> {
        val username = XcConfig.USERNAME
        val password = XcConfig.PASSWORD
        val baseUrl = XcConfig.BASE_URL.trimEnd(*charArrayOf())
        // With no base URL or username, no request is sent and the result is empty.
        if (baseUrl.isEmpty() || username.isEmpty()) return emptyList()
        
        // Tentar carregar canais ao vivo com tratamento de erro
        val streams: List<XcLiveStreamDto> = try {
            // A failed stream request yields no channels. The category call below still runs, but
            // nothing is mapped.
            api.getLiveStreams(username = username, password = password)
        } catch (e: Exception) {
            emptyList()
        }
        
        // Carregar categorias de forma opcional (não bloquear se falhar)
        val categories: List<XcCategoryDto> = try {
            // A failed category request only changes labels: every channel then falls back to "Sem
            // categoria".
            api.getLiveCategories(username = username, password = password)
        } catch (e: Exception) {
            emptyList()
        }
        
        // A category with a null id is stored under "", and streams with a null categoryId also
        // look up "", so the two meet. If two categories share an id, the later one in the list
        // wins.
        val catMap = mutableMapOf<String, String>()
        categories.forEach { c ->
            catMap[c.categoryId ?: ""] = c.categoryName ?: "Sem categoria"
        }
        
        // A stream whose streamId is missing or not numeric, such as "12a", is dropped. A missing
        // num becomes channel number 0.
        return streams.mapNotNull { s ->
            val id = s.streamId?.toIntOrNull() ?: return@mapNotNull null
            // The playback URL follows the path base/live/user/pass/id. For example, base B, user
            // u, pass p and id 42 give "B/live/u/p/42".
            Channel(
                id = id,
                number = s.num?.toIntOrNull() ?: 0,
                name = s.name ?: "",
                category = catMap[s.categoryId ?: ""] ?: "Sem categoria",
                logoUrl = s.streamIcon,
                streamUrl = "$baseUrl/live/$username/$password/$id"
            )
        }
    }

    /**
     * Unlike loadLiveChannels, this does not check for an empty base URL or username, so the
     * requests are sent anyway.
     */
    suspend fun loadVodMovies(): List<Movie> {
        val username = XcConfig.USERNAME
        val password = XcConfig.PASSWORD
        val baseUrl = XcConfig.BASE_URL.trimEnd(*charArrayOf())
        
        // Tentar carregar filmes com tratamento de erro
        val streams: List<XcVodStreamDto> = try {
            api.getVodStreams(username = username, password = password)
        } catch (e: Exception) {
            emptyList()
        }
        
        // Carregar categorias de forma opcional
        val categories: List<XcCategoryDto> = try {
            api.getVodCategories(username = username, password = password)
        } catch (e: Exception) {
            emptyList()
        }
        
        val catMap = mutableMapOf<String, String>()
        categories.forEach { c ->
            catMap[c.categoryId ?: ""] = c.categoryName ?: "Sem categoria"
        }
        return streams.mapNotNull { s ->
            val id = s.streamId?.toIntOrNull() ?: return@mapNotNull null
            // The extension is appended after a dot. "mp4" gives "B/movie/u/p/42.mp4", while a
            // null extension leaves the URL ending in "42.".
            val ext = s.extension ?: ""
            Movie(
                id = id,
                title = s.name ?: s.title ?: "Sem título",
                posterUrl = s.streamIcon,
                year = s.year?.toIntOrNull() ?: 0,
                category = catMap[s.categoryId ?: ""] ?: "Filmes",
                streamUrl = "$baseUrl/movie/$username/$password/$id.$ext",
                description = s.plot,
                rating = s.rating?.toDoubleOrNull() ?: 0.0
            )
        }
    }

    /**
     * Series get no stream URL here, so only the base credentials are needed, and no empty-config
     * check is made.
     */
    suspend fun loadSeries(): List<SeriesShow> {
        val username = XcConfig.USERNAME
        val password = XcConfig.PASSWORD
        
        // Tentar carregar séries com tratamento de erro
        val series: List<XcSeriesDto> = try {
            api.getSeries(username = username, password = password)
        } catch (e: Exception) {
            emptyList()
        }
        
        // Carregar categorias de forma opcional
        val categories: List<XcCategoryDto> = try {
            api.getSeriesCategories(username = username, password = password)
        } catch (e: Exception) {
            emptyList()
        }
        
        val catMap = mutableMapOf<String, String>()
        categories.forEach { c ->
            catMap[c.categoryId ?: ""] = c.categoryName ?: "Sem categoria"
        }
        return series.mapNotNull { s ->
            val id = s.seriesId?.toIntOrNull() ?: return@mapNotNull null
            // The rating uses rating first and rating5Based only when rating is missing or not
            // numeric. For example, "abc" with "4.5" gives 4.5, taken as-is with no scaling
            // between the two fields.
            SeriesShow(
                id = id,
                title = s.name ?: "Sem título",
                posterUrl = s.cover,
                category = catMap[s.categoryId ?: ""] ?: "Séries",
                description = s.plot,
                rating = s.rating?.toDoubleOrNull() ?: s.rating5Based?.toDoubleOrNull() ?: 0.0,
                genre = s.genre,
                releaseDate = s.releaseDate
            )
        }
    }

    /**
     * Carrega o EPG (programação) para o canal especificado.
     * @param channelId ID do canal (stream_id)
     * @param limit Número de entradas a retornar (padrão: 10)
     * @return Lista de EpgEntry com título, horário e descrição opcional.
     */
    suspend fun loadFullEpg(channelId: Int, limit: Int = 10): List<EpgEntry> {
        // The outer try makes any request or mapping failure return an empty list instead of
        // throwing.
        return try {
            val response = api.getShortEpg(
                username = XcConfig.USERNAME,
                password = XcConfig.PASSWORD,
                streamId = channelId,
                limit = limit
            )
            // A null listing array from the server yields an empty list rather than null.
            response.epgListings?.map { dto ->
                var title = dto.title ?: ""
                var desc = dto.description ?: ""
                // Decodifica o título quando vier em Base64
                try {
                    // Decoding errors are swallowed, so the title keeps its original text when
                    // decoding fails.
                    val trimmed = title.trim()
                    if (Regex("").matches(trimmed) && trimmed.length % 4 == 0 && trimmed.isNotEmpty()) {
                        title = String(Base64.decode(trimmed, Base64.DEFAULT), Charsets.UTF_8)
                    }
                } catch (e: Exception) {
                }
                // Decodifica a descrição quando vier em Base64
                try {
                    val trimmed = desc.trim()
                    if (Regex("").matches(trimmed) && trimmed.length % 4 == 0 && trimmed.isNotEmpty()) {
                        desc = String(Base64.decode(trimmed, Base64.DEFAULT), Charsets.UTF_8)
                    }
                } catch (e: Exception) {
                }
                // A blank title becomes "Programação" and a blank description becomes null.
                // Missing start and end times become empty strings.
                EpgEntry(
                    title = title.ifBlank { "Programação" },
                    description = desc.ifBlank { null },
                    start = dto.start ?: "",
                    end = dto.end ?: ""
                )
            } ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Carrega apenas o título do programa atualmente em exibição (formato simplificado).
     */
    suspend fun loadCurrentEpgTitle(channelId: Int): String? {
        return try {
            // Asks for a single entry, the one treated as the program now on air.
            val response = api.getShortEpg(
                username = XcConfig.USERNAME,
                password = XcConfig.PASSWORD,
                streamId = channelId,
                limit = 1
            )
            // Returns null when the listing is absent or empty, and also when the request throws.
            response.epgListings?.firstOrNull()?.let { dto ->
                var title = dto.title ?: ""
                // Decodifica o título quando vier em Base64
                try {
                    val trimmed = title.trim()
                    if (Regex("").matches(trimmed) && trimmed.length % 4 == 0 && trimmed.isNotEmpty()) {
                        title = String(Base64.decode(trimmed, Base64.DEFAULT), Charsets.UTF_8)
                    }
                } catch (e: Exception) {
                }
                // The times are shown only when both start and end can be parsed. Otherwise the
                // title is returned alone.
                val startTime = extractTime(dto.start)
                val endTime = extractTime(dto.end)
                if (startTime.isNotEmpty() && endTime.isNotEmpty()) {
                    "$startTime - $endTime$title"
                } else {
                    title
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Extrai o horário HH:mm de um valor de data/hora separado por espaço
     */
    private fun extractTime(dateTime: String?): String {
        // Takes the second space-separated token and keeps its first two colon-separated fields.
        // For example, "D 20:30:00" gives "20:30", while a value with only one token, or a time
        // part without a colon, gives "".
        if (dateTime.isNullOrBlank()) return ""
        val parts = dateTime.trim().split(" ")
        if (parts.size >= 2) {
            val timeParts = parts[1].split(":")
            if (timeParts.size >= 2) {
                return "${timeParts[0]}:${timeParts[1]}"
            }
        }
        return ""
    }

    companion object {
        // Cache de canais ao vivo
        @Volatile
        private var liveChannelsCache: List<Channel>? = null
        @Volatile
        private var liveChannelsTimestamp: Long = 0L

        /**
         * Clears the cached list and sets the timestamp back to 0 together.
         */
        @JvmStatic
        fun clearLiveChannelsCache() {
            liveChannelsCache = null
            liveChannelsTimestamp = 0L
        }

        @JvmStatic
        fun create(): IptvRemoteRepository {
            // Builds a repository backed by the shared XcApiClient service.
            return IptvRemoteRepository(XcApiClient.service)
        }
    }
}
