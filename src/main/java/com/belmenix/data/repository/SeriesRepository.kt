/*
 * Loads the series catalogue and a map from series id to category name, trying the Retrofit
 * service first, then a hand-built GET to player_api.php, and finally a fixed built-in list. The
 * result is kept in two volatile fields that every caller shares until clearCache() resets them
 * and bumps cacheGeneration. Both network paths sort the series by id descending, then by num
 * ascending, and turn category ids into names. The fallback path passes each JSON object through
 * parseSeriesObject into SeriesRaw before building Series. Loading blocks the calling thread,
 * through runBlocking or HttpURLConnection.
 */
package com.belmenix.data.repository

import android.util.Log
import com.belmenix.data.model.Series
import com.belmenix.data.remote.xc.XcApiClient
import com.belmenix.data.remote.xc.XcConfig
import com.belmenix.data.remote.xc.XcSeriesDto
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject

object SeriesRepository {

    private const val TAG = "SeriesRepository"

    /**
     * Null means not loaded yet; once set, it is never empty, because the built-in list is used
     * when both network paths return nothing.
     */
    @Volatile
    private var cachedSeries: List<Series>? = null

    @Volatile
    private var cachedCategoryMap: Map<Int, String>? = null

    /**
     * Holds one series parsed from the fallback JSON; numInt is Int.MAX_VALUE when num is missing,
     * so such entries sort after numbered ones that share the same id.
     */
    private data class SeriesRaw(
        val seriesIdInt: Int,
        val title: String,
        val description: String,
        val posterUrl: String?,
        val numInt: Int,
        val categoryId: String? = null
    )

    /**
     * Last-resort result when neither network path yields a series; these entries have no
     * category, so the category map returned with them is empty.
     */
    private val mockSeries: List<Series> = listOf(
        Series(
            id = 1,
            title = "Stranger Things",
            posterUrl = null,
            description = "Um grupo de crianças enfrenta eventos sobrenaturais em uma pequena cidade."
        ),
        Series(
            id = 2,
            title = "La Casa de Papel",
            posterUrl = null,
            description = "Um grupo de assaltantes executa o maior roubo da história na Casa da Moeda."
        ),
        Series(
            id = 3,
            title = "The Boys",
            posterUrl = null,
            description = "Heróis superpoderosos corruptos são combatidos por um grupo de vigilantes."
        ),
        Series(
            id = 4,
            title = "Game of Thrones",
            posterUrl = null,
            description = "Famílias nobres disputam o Trono de Ferro em Westeros."
        )
    )

    /**
     * Both fields are cleared, so the next getAllSeriesWithCategories() call goes back to the
     * network.
     */
    fun clearCache() {
        cachedSeries = null
        cachedCategoryMap = null
        cacheGeneration++
    }

    /** Bumped by every clearCache(), so copies held elsewhere (SeriesViewModel) can tell they are stale. */
    @Volatile
    var cacheGeneration: Int = 0
        private set

    fun getAllSeries(): List<Series> = getAllSeriesWithCategories().first

    /**
     * categoryNames supplies names for category ids that the server's category list lacks; a
     * cached result is returned unchanged whatever categoryNames is passed.
     */
    fun getAllSeriesWithCategories(categoryNames: Map<String, String> = emptyMap()): Pair<List<Series>, Map<Int, String>> {
        val cached = cachedSeries
        val categoryCache = cachedCategoryMap
        // A hit needs both fields set and a non-empty list.
        if (cached != null && categoryCache != null && cached.isNotEmpty()) return cached to categoryCache

        var list = emptyList<Series>()
        var categories = emptyMap<Int, String>()

        try {
            val retrofitResult = loadFromRetrofit(categoryNames)
            if (retrofitResult.first.isNotEmpty()) {
                list = retrofitResult.first
                categories = retrofitResult.second
            }
        } catch (error: Exception) {
            Log.e(TAG, "Erro ao carregar séries via Retrofit", error)
        }

        // Runs only when Retrofit returned nothing or threw, since list is only replaced by a
        // non-empty result.
        if (list.isEmpty()) {
            try {
                val fallbackResult = loadFromFallbackHttp(categoryNames)
                if (fallbackResult.first.isNotEmpty()) {
                    list = fallbackResult.first
                    categories = fallbackResult.second
                }
            } catch (error: Exception) {
                Log.e(TAG, "Erro no fallback HTTP de séries", error)
            }
        }

        if (list.isEmpty()) {
            list = mockSeries
            categories = emptyMap()
        }

        // Even the built-in list is cached, so the network is not retried until clearCache().
        cachedSeries = list
        cachedCategoryMap = categories
        return list to categories
    }

    /**
     * Triggers a full load if nothing is cached, then searches the list linearly.
     */
    fun getSeriesById(id: Int): Series? = getAllSeries().find { it.id == id }

    /**
     * runBlocking holds the caller's thread until both suspend calls return.
     */
    private fun loadFromRetrofit(categoryNames: Map<String, String> = emptyMap()): Pair<List<Series>, Map<Int, String>> = runBlocking {
        val username = XcConfig.USERNAME
        val password = XcConfig.PASSWORD

        if (username.isBlank() || password.isBlank()) {
            Log.w(TAG, "USERNAME/PASSWORD vazios em XcConfig ao usar Retrofit.")
            return@runBlocking emptyList<Series>() to emptyMap()
        }

        val service = XcApiClient.service
        val series: List<XcSeriesDto> = try {
            service.getSeries(username, password)
        } catch (error: Exception) {
            Log.e(TAG, "Erro Retrofit getSeries()", error)
            return@runBlocking emptyList<Series>() to emptyMap()
        }

        if (series.isEmpty()) {
            Log.w(TAG, "Retrofit getSeries() retornou lista vazia.")
            return@runBlocking emptyList<Series>() to emptyMap()
        }

        // A failure here does not stop the load; series then get names from categoryNames or the
        // raw id.
        val categories: Map<String, String> = try {
            service.getSeriesCategories(username, password)
                .mapNotNull { category ->
                    val id = category.categoryId?.toString()
                    val name = category.categoryName?.trim()
                    if (id != null && !name.isNullOrBlank()) id to name else null
                }
                .toMap()
        } catch (error: Exception) {
            Log.e(TAG, "Erro Retrofit getSeriesCategories()", error)
            emptyMap()
        }

        // Ids that don't parse count as 0. For example, ids "12", "40" and "x" come out as 40, 12,
        // x, and equal ids are ordered by num, with a missing num last.
        val sortedDtos = series.sortedWith(
            compareByDescending<XcSeriesDto> { it.seriesId?.toIntOrNull() ?: 0 }
                .thenBy { it.num?.toIntOrNull() ?: Int.MAX_VALUE }
        )

        val categoryMap = mutableMapOf<Int, String>()
        // Entries with a non-numeric id or a blank name are dropped rather than failing the whole
        // list.
        val seriesList = sortedDtos.mapNotNull { s ->
            val id = s.seriesId?.toIntOrNull() ?: return@mapNotNull null
            val name = s.name?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            val categoryId = s.categoryId?.toString()
            // Lookup order is server category, then categoryNames, then the raw id. For id "5"
            // that is absent from both maps, the name is "5".
            val categoryName = categoryId?.let { key -> categories[key] ?: categoryNames[key] ?: key }
            if (categoryName != null) {
                categoryMap[id] = categoryName
            }
            Series(
                id = id,
                title = name,
                description = s.plot ?: "Descrição não disponível",
                posterUrl = s.cover,
                categoryId = categoryId,
                categoryName = categoryName
            )
        }
        seriesList to categoryMap
    }

    private fun loadFromFallbackHttp(categoryNames: Map<String, String> = emptyMap()): Pair<List<Series>, Map<Int, String>> {
        val baseUrl = XcConfig.BASE_URL.trimEnd('/')
        val username = XcConfig.USERNAME
        val password = XcConfig.PASSWORD

        if (baseUrl.isBlank() || username.isBlank() || password.isBlank()) {
            Log.w(TAG, "Dados insuficientes para fallback HTTP de séries.")
            return emptyList<Series>() to emptyMap()
        }

        // Encoding keeps characters such as & or spaces in the credentials from breaking the query
        // string.
        val encodedUser = URLEncoder.encode(username, "UTF-8")
        val encodedPass = URLEncoder.encode(password, "UTF-8")
        val urlStr =
            "$baseUrl/player_api.php?username=$encodedUser&password=$encodedPass&action=get_series"

        // Credenciais ficam fora do log
        Log.d(TAG, "Fallback HTTP get_series: $baseUrl/player_api.php?action=get_series")

        val url = URL(urlStr)
        val conn = (url.openConnection() as HttpURLConnection).apply {
            requestMethod = "GET"
            connectTimeout = 15_000
            readTimeout = 15_000
        }

        // The finally block disconnects on every path, including the early return for a non-200
        // code.
        return try {
            val code = conn.responseCode
            if (code != HttpURLConnection.HTTP_OK) {
                Log.e(TAG, "HTTP $code ao carregar séries (fallback).")
                return emptyList<Series>() to emptyMap()
            }

            // The whole body is read into memory as UTF-8, the default charset of Kotlin's
            // bufferedReader().
            val text = conn.inputStream.bufferedReader().use { it.readText() }
            parseSeriesJson(text, categoryNames)
        } catch (e: Exception) {
            Log.e(TAG, "Erro ao fazer fallback HTTP de séries", e)
            emptyList<Series>() to emptyMap()
        } finally {
            conn.disconnect()
        }
    }

    /**
     * Accepts either a JSON array of series objects or an object whose values are series objects;
     * any other leading character yields an empty result.
     */
    private fun parseSeriesJson(jsonStr: String, categoryNames: Map<String, String> = emptyMap()): Pair<List<Series>, Map<Int, String>> {
        val trimmed = jsonStr.trim()
        if (trimmed.isEmpty()) return emptyList<Series>() to emptyMap()

        val rawList = mutableListOf<SeriesRaw>()

        try {
            when {
                trimmed.startsWith("[") -> {
                    val arr = JSONArray(trimmed)
                    for (i in 0 until arr.length()) {
                        // Non-object array elements are skipped.
                        val obj = arr.optJSONObject(i) ?: continue
                        parseSeriesObject(obj)?.let { rawList.add(it) }
                    }
                }
                trimmed.startsWith("{") -> {
                    val root = JSONObject(trimmed)
                    val keys = root.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        // The keys themselves are ignored; only values that are objects are
                        // parsed.
                        val value = root.opt(key)
                        if (value is JSONObject) {
                            parseSeriesObject(value)?.let { rawList.add(it) }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A parse error discards any series already collected.
            Log.e(TAG, "Erro ao interpretar JSON de séries (fallback)", e)
            return emptyList<Series>() to emptyMap()
        }

        if (rawList.isEmpty()) return emptyList<Series>() to emptyMap()

        // Same ordering as the Retrofit path; SeriesRaw ids are already integers.
        val sortedRaw = rawList.sortedWith(
            compareByDescending<SeriesRaw> { it.seriesIdInt }.thenBy { it.numInt }
        )

        val categoryMap = mutableMapOf<Int, String>()
        val seriesList = sortedRaw.map { s ->
            val categoryName = s.categoryId?.let { categoryNames[it] } ?: s.categoryId
            if (categoryName != null) {
                categoryMap[s.seriesIdInt] = categoryName
            }
            Series(
                id = s.seriesIdInt,
                title = s.title,
                description = s.description,
                posterUrl = s.posterUrl,
                categoryId = s.categoryId,
                categoryName = categoryName
            )
        }
        return seriesList to categoryMap
    }

    /**
     * Returns null when the id is missing or non-numeric, or when the trimmed title is empty.
     */
    private fun parseSeriesObject(obj: JSONObject): SeriesRaw? {
        val seriesIdStr = when {
            // series_id wins over id when both are present.
            obj.has("series_id") -> obj.optString("series_id", null)
            obj.has("id") -> obj.optString("id", null)
            else -> null
        } ?: return null
        val seriesId = seriesIdStr.toIntOrNull() ?: return null

        val title = when {
            obj.has("name") -> obj.optString("name", "")
            obj.has("title") -> obj.optString("title", "")
            else -> ""
        }
        val cleanTitle = title.trim()
        if (cleanTitle.isEmpty()) return null

        val description = obj.optString("plot", "")
            .takeIf { it.isNotBlank() } ?: "Descrição não disponível"

        val cover = obj.optString("cover", null)?.takeIf { it.isNotBlank() }

        // A missing or non-numeric num becomes Int.MAX_VALUE.
        val numInt = obj.optString("num", "").toIntOrNull() ?: Int.MAX_VALUE

        // Strips brackets and quotes, so a category_id of ["7"] becomes 7. A list such as
        // ["7","9"] becomes the single string 7,9.
        val rawCatId = obj.optString("category_id", null)
            ?.takeIf { it.isNotBlank() }
            ?.replace(Regex("[\\[\\]\"]"), "") // remove colchetes e aspas

        return SeriesRaw(
            seriesIdInt = seriesId,
            title = cleanTitle,
            description = description,
            posterUrl = cover,
            numInt = numInt,
            categoryId = rawCatId
        )
    }
}
