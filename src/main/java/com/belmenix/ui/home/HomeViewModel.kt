/*
 * Loads the home screen's content and publishes it to the UI through LiveData. loadHomeContent is
 * the only entry point: it fetches movies, series, live channels and streaming logos one after
 * another on the IO dispatcher, and replaces any source that throws with an empty list. From the
 * loaded channels it picks a varied featured set. From the movies and series it builds hero
 * candidates, which are enriched in parallel with TMDB backdrop URLs. isLoading goes true when the
 * call starts and false only after the hero items are posted.
 */
package com.belmenix.ui.home

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belmenix.data.model.Channel
import com.belmenix.data.model.Movie
import com.belmenix.data.model.SeriesShow
import com.belmenix.data.remote.panel.PanelStreamingLogo
import com.belmenix.data.remote.tmdb.TmdbApiClient
import com.belmenix.data.repository.IptvRemoteRepository
import com.belmenix.data.repository.PanelStreamingLogosRepository
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel : ViewModel() {

    /**
     * Repositories and the TMDB service are obtained once per ViewModel and shared by every load.
     */
    private val repo = IptvRemoteRepository.create()
    private val panelRepo = PanelStreamingLogosRepository.instance
    private val tmdb = TmdbApiClient.service

    private val _movies = MutableLiveData<List<Movie>>()
    val movies: LiveData<List<Movie>> = _movies
    private val _series = MutableLiveData<List<SeriesShow>>()
    val series: LiveData<List<SeriesShow>> = _series
    private val _channels = MutableLiveData<List<Channel>>()
    val channels: LiveData<List<Channel>> = _channels
    private val _featuredChannels = MutableLiveData<List<Channel>>()
    val featuredChannels: LiveData<List<Channel>> = _featuredChannels
    private val _streamingLogos = MutableLiveData<List<PanelStreamingLogo>>()
    val streamingLogos: LiveData<List<PanelStreamingLogo>> = _streamingLogos
    private val _heroItems = MutableLiveData<List<HeroItem>>()
    val heroItems: LiveData<List<HeroItem>> = _heroItems
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading
    /**
     * Reset to null at the start of each load; the shown code never posts a message to it.
     */
    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    /**
     * Uses setValue for the first two assignments, so it must be called on the main thread. A
     * second call while one is running starts another independent coroutine.
     */
    fun loadHomeContent() {
        _isLoading.value = true
        _error.value = null

        viewModelScope.launch {
            // The four fetches run in sequence, not concurrently. Each has its own try, so one
            // failing source does not blank the others.
            val loadedMovies = try {
                withContext(Dispatchers.IO) { repo.loadVodMovies() }
            } catch (e: Exception) {
                Log.e(TAG, "Erro ao carregar filmes", e)
                emptyList()
            }

            val loadedSeries = try {
                withContext(Dispatchers.IO) { repo.loadSeries() }
            } catch (e: Exception) {
                Log.e(TAG, "Erro ao carregar series", e)
                emptyList()
            }

            val loadedChannels = try {
                withContext(Dispatchers.IO) { repo.loadLiveChannels() }
            } catch (e: Exception) {
                Log.e(TAG, "Erro ao carregar canais", e)
                emptyList()
            }

            // Requests logos with argument 1. On failure the list is empty and the log text says
            // the default is used.
            val loadedLogos = try {
                withContext(Dispatchers.IO) { panelRepo.getStreamingLogos(1) }
            } catch (e: Exception) {
                Log.e(TAG, "Erro ao carregar logos, usando padrao", e)
                emptyList()
            }

            // postValue is used inside the coroutine. Observers may see only the latest value if
            // several posts arrive before the main thread handles them.
            _movies.postValue(loadedMovies)
            _series.postValue(loadedSeries)
            _channels.postValue(loadedChannels)
            _featuredChannels.postValue(selectFeaturedChannels(loadedChannels))
            _streamingLogos.postValue(loadedLogos)

            // Hero building runs after the lists are published, so movie, series and channel rows
            // can appear before the hero.
            val heroCandidates = try {
                buildHeroCandidates(loadedMovies, loadedSeries)
            } catch (e: Exception) {
                Log.e(TAG, "Erro ao montar hero", e)
                emptyList()
            }

            // If enrichment throws as a whole, the un-enriched candidates are still shown.
            val enriched = try {
                enrichWithTmdbBackdrops(heroCandidates)
            } catch (e: Exception) {
                Log.e(TAG, "Erro ao buscar backdrops TMDB", e)
                heroCandidates
            }

            _heroItems.postValue(enriched)
            _isLoading.postValue(false)
        }
    }

    /**
     * Returns up to six items, at most three movies and three series. With five qualifying movies
     * and two series, the result is 3 + 2 = 5 items in random order.
     */
    private fun buildHeroCandidates(
        movies: List<Movie>,
        series: List<SeriesShow>
    ): List<HeroItem> {
        // The year is read from the device clock on every call, so the candidate set changes when
        // the year rolls over.
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)

        val movieHeroes = movies
            .filter { isValidHeroItem(it.title) && !it.title.isBlank() && it.year == currentYear }
            .sortedByDescending { it.rating }
            .take(3)
            .map { movie -> HeroItem.MovieHero(movie) }

        // For series, the year is the first four characters of releaseDate. Series whose date is
        // null or does not parse are excluded.
        val seriesHeroes = series
            .filter {
                isValidHeroItem(it.title) &&
                    !it.title.isBlank() &&
                    it.releaseDate?.take(4)?.toIntOrNull() == currentYear
            }
            .sortedByDescending { it.rating }
            .take(3)
            .map { show -> HeroItem.SeriesHero(show) }

        // Shuffling mixes movies and series, so the order differs on each load.
        return (movieHeroes + seriesHeroes).shuffled()
    }

    /**
     * Starts one async lookup per item and awaitAll keeps the input order. Because coroutineScope
     * is used, an exception in any lookup cancels the others and rethrows to the caller.
     */
    private suspend fun enrichWithTmdbBackdrops(heroItems: List<HeroItem>): List<HeroItem> =
        coroutineScope {
            heroItems.map { item ->
                async(Dispatchers.IO) {
                    // Movies pass their year field. Series pass the parsed releaseDate prefix, or
                    // null when it does not parse.
                    val year = when (item) {
                        is HeroItem.MovieHero -> item.movie.year
                        is HeroItem.SeriesHero -> item.series.releaseDate?.take(4)?.toIntOrNull()
                    }
                    val backdropUrl = fetchTmdbBackdrop(item.title, year)
                    // copy keeps every other field and sets only tmdbBackdropUrl.
                    when (item) {
                        is HeroItem.MovieHero -> item.copy(tmdbBackdropUrl = backdropUrl)
                        is HeroItem.SeriesHero -> item.copy(tmdbBackdropUrl = backdropUrl)
                    }
                }
            }.awaitAll()
        }

    // Falls back to a TV search when no movie result has a backdrop.
    private suspend fun fetchTmdbBackdrop(title: String, year: Int?): String? {
        // Each search keeps the first result that has a non-blank backdropPath. A null results
        // list on the movie search also falls through to the TV search.
        return try {
            val result = tmdb.searchMovie("YOUR_TMDB_API_KEY", title, year, "pt-BR")
                .results
                ?.firstOrNull { !it.backdropPath.isNullOrBlank() }
                ?: tmdb.searchTv("YOUR_TMDB_API_KEY", title, year, "pt-BR")
                    .results
                    ?.firstOrNull { !it.backdropPath.isNullOrBlank() }
            // The backdrop path is appended to the TMDB w1280 image base. The function returns
            // null when neither search yields a result.
            result?.backdropPath?.let { "https://image.tmdb.org/t/p/w1280$it" }
        } catch (e: Exception) {
            // Any network or parsing error becomes "no backdrop" instead of failing the whole hero
            // list.
            null
        }
    }

    /**
     * The check is a case-insensitive substring match, so a title is rejected wherever a listed
     * token appears, even inside a longer word.
     */
    private fun isValidHeroItem(title: String?): Boolean {
        if (title.isNullOrBlank()) return false
        val lower = title.lowercase()
        return !lower.contains("[l]") &&
            !lower.contains("18+") &&
            !lower.contains("adult") &&
            !lower.contains("xxx") &&
            !lower.contains("sex")
    }

    /**
     * Shares the title tokens of isValidHeroItem and also checks the category for two of them. A
     * null category is treated as empty.
     */
    private fun Channel.isAdultChannel(): Boolean {
        val lowerName = name.lowercase()
        val lowerCategory = category.orEmpty().lowercase()
        return lowerName.contains("[l]") ||
            lowerName.contains("18+") ||
            lowerName.contains("adult") ||
            lowerName.contains("xxx") ||
            lowerName.contains("sex") ||
            lowerCategory.contains("adult") ||
            lowerCategory.contains("xxx")
    }

    // First pass takes at most one channel per network group, second pass fills up to 10.
    private fun selectFeaturedChannels(channels: List<Channel>): List<Channel> {
        // Shuffling first means that repeated loads can feature different channels from the same
        // list.
        val clean = channels.filterNot { it.isAdultChannel() }.shuffled()
        val selected = mutableListOf<Channel>()
        val usedGroups = mutableSetOf<String>()
        val usedIds = mutableSetOf<Int>()

        for (channel in clean) {
            if (selected.size >= 10) break
            // Duplicate ids in the input are skipped, so no channel appears twice.
            if (channel.id in usedIds) continue

            val group = channelGroup(channel)
            // Channels with no group are never blocked here, so every ungrouped channel is
            // eligible in the first pass.
            if (group != null && group in usedGroups) continue

            selected.add(channel)
            usedIds.add(channel.id)
            if (group != null) usedGroups.add(group)
        }

        // Reached when the number of distinct groups plus ungrouped channels is below 10. Channels
        // skipped for a repeated group then fill the gap, in shuffled order.
        if (selected.size < 10) {
            for (channel in clean) {
                if (selected.size >= 10) break
                if (channel.id !in usedIds) {
                    selected.add(channel)
                    usedIds.add(channel.id)
                }
            }
        }

        return selected.take(10)
    }

    /**
     * Branches are checked top to bottom and the first match wins. A channel whose name contains
     * both an earlier and a later keyword gets the earlier group. Matching is by substring, so a
     * keyword inside a longer word also counts.
     */
    private fun channelGroup(channel: Channel): String? {
        val name = channel.name.lowercase()
        val category = channel.category.orEmpty().lowercase()
        return when {
            "globo" in name || "globo" in category -> "globo"
            "record" in name || "record" in category -> "record"
            "band" in name || "band" in category -> "band"
            "sbt" in name || "sbt" in category -> "sbt"
            "redetv" in name || "rede tv" in name || "redetv" in category -> "redetv"
            "cnn" in name || "cnn" in category -> "cnn"
            "espn" in name || "espn" in category -> "espn"
            "fox" in name || "fox" in category -> "fox"
            "hbo" in name || "hbo" in category -> "hbo"
            "telecine" in name || "telecine" in category -> "telecine"
            "warner" in name || "warner" in category -> "warner"
            "tnt" in name || "tnt" in category -> "tnt"
            "space" in name || "space" in category -> "space"
            "cartoon" in name || "cartoon" in category -> "cartoon"
            "disney" in name || "disney" in category -> "disney"
            "nick" in name || "nick" in category -> "nick"
            "premiere" in name || "premiere" in category -> "premiere"
            "sportv" in name || "sportv" in category -> "sportv"
            else -> null
        }
    }

    companion object {
        private const val TAG = "HomeViewModel"
    }

    /**
     * Both subclasses copy their display fields from the wrapped model through default constructor
     * arguments. tmdbBackdropUrl starts null and is set only by enrichWithTmdbBackdrops.
     */
    sealed class HeroItem {
        abstract val title: String
        abstract val backdropUrl: String?
        abstract val tmdbBackdropUrl: String?
        abstract val description: String?
        abstract val rating: Double

        data class MovieHero(
            val movie: Movie,
            override val title: String = movie.title,
            override val backdropUrl: String? = movie.backdropUrl,
            override val tmdbBackdropUrl: String? = null,
            override val description: String? = movie.description,
            override val rating: Double = movie.rating
        ) : HeroItem()

        data class SeriesHero(
            val series: SeriesShow,
            override val title: String = series.title,
            override val backdropUrl: String? = series.backdropUrl,
            override val tmdbBackdropUrl: String? = null,
            override val description: String? = series.description,
            override val rating: Double = series.rating
        ) : HeroItem()
    }
}
