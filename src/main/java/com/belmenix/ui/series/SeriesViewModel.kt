/*
 * Holds the series catalogue screen's state: it loads category names from XcApiClient and the
 * series list from SeriesRepository, then publishes a filtered list through LiveData. initialize
 * must run first, because it loads or restores the data that selectFilter and setQuery work on.
 * Loaded results are also kept in companion fields shared by every instance, so a new screen can
 * skip the network while the server key and repository generation stay the same. Any filter change
 * ends in one debounced job that filters by category, by alias substring and by title query, then
 * posts the result.
 */
package com.belmenix.ui.series

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belmenix.data.model.Series
import com.belmenix.data.remote.xc.XcApiClient
import com.belmenix.data.remote.xc.XcConfig
import com.belmenix.data.repository.SeriesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Job

class SeriesViewModel : ViewModel() {

    /**
     * Set before loading starts, so a second initialize only re-resolves the filter; loadData
     * resets it on failure so a later call retries.
     */
    private var initialized = false
    /**
     * Computed on each initialize, but copied into cachedServerKey only after a load succeeds.
     */
    private var currentServerKey: String? = null

    private val _series = MutableLiveData<List<Series>>()
    val series: LiveData<List<Series>> = _series

    private val _filters = MutableLiveData<List<String>>()
    val filters: LiveData<List<String>> = _filters

    private val _selectedFilter = MutableLiveData<String>()
    val selectedFilter: LiveData<String> = _selectedFilter
    /**
     * Non-null only when the requested category or alias matched no filter name; series are then
     * matched by substring of their category name.
     */
    private val _aliasFilter = MutableLiveData<String?>()
    val aliasFilter: LiveData<String?> = _aliasFilter

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _errorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> = _errorMessage

    /**
     * Full unfiltered list; every filter pass starts again from here.
     */
    private var allSeries: List<Series> = emptyList()
    /**
     * Series id to category name, as returned by the repository.
     */
    private var seriesCategoryMap: Map<Int, String> = emptyMap()
    /**
     * Pending values are cleared only when a filter name matches, so on the virtual-filter path a
     * later initialize tries to resolve them again.
     */
    private var pendingCategory: String? = null
    private var pendingAlias: String? = null
    /**
     * Holds the last debounced filter run so a newer request can cancel it.
     */
    private var filterJob: Job? = null
    private var currentQuery: String = ""

    /**
     * Companion fields outlive any single instance, so all instances in the process share one
     * cache.
     */
    companion object {
        private const val TAG = "SeriesViewModel"
        private var cachedAllSeries: List<Series>? = null
        private var cachedCategoryMap: Map<Int, String>? = null
        private var cachedFilters: List<String>? = null
        private var cachedServerKey: String? = null
        private var cachedRepoGeneration: Int = 0
    }

    fun initialize(preselectedCategory: String?, preselectedAlias: String?) {
        pendingCategory = preselectedCategory?.trim()
        pendingAlias = preselectedAlias?.trim()

        // Drop the shared cache when the configured server or account changed, or when
        // SeriesRepository.clearCache() ran since the last load (Settings' clear cache / refresh)
        val serverKey = buildServerKey()
        // The cache is cleared only when an earlier key exists and differs (or the repository was
        // cleared). The key itself is recorded only after a successful load, so a failed first
        // load never clears anything.
        if (cachedServerKey != null &&
            (cachedServerKey != serverKey || cachedRepoGeneration != SeriesRepository.cacheGeneration)) {
            cachedAllSeries = null
            cachedCategoryMap = null
            cachedFilters = null
            SeriesRepository.clearCache()
        }
        currentServerKey = serverKey

        // A fresh instance with a filled cache restores it without calling the network.
        if (!initialized && cachedAllSeries != null) {
            initialized = true
            allSeries = cachedAllSeries!!
            seriesCategoryMap = cachedCategoryMap ?: emptyMap()
            _filters.value = cachedFilters ?: listOf("Todos")
            applyPendingFilter()
            return
        }

        // Already loaded or loading here; only the new preselection is applied.
        if (initialized) {
            applyPendingFilter()
            return
        }
        initialized = true
        loadData()
    }

    private fun applyPendingFilter() {
        // Before filters exist this returns at once; loadData calls it again after loading, and
        // the pending values are applied then.
        val availableFilters = _filters.value ?: return
        val resolved = resolveInitialCategory(availableFilters, pendingCategory, pendingAlias)
        Log.d(TAG, "applyPendingFilter: pendingCategory=$pendingCategory, pendingAlias=$pendingAlias, " +
            "target=$resolved, filters=${availableFilters.take(10)}")
        if (resolved != null) {
            _selectedFilter.value = resolved
            _aliasFilter.value = null
            pendingCategory = null
            pendingAlias = null
        } else if (pendingCategory != null || pendingAlias != null) {
            // No matching filter: keep "Todos" and filter by the requested name instead
            val virtualName = pendingAlias ?: pendingCategory
            Log.w(TAG, "Categoria/alias nao encontrada na lista, aplicando filtro virtual: $virtualName")
            _selectedFilter.value = "Todos"
            _aliasFilter.value = virtualName
        } else {
            _selectedFilter.value = "Todos"
            _aliasFilter.value = null
        }
        applyFilters()
    }

    private fun loadData() {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                val categories = withContext(Dispatchers.IO) {
                    loadCategories()
                }
                // The id-to-name map from the categories call is passed on, so the second call
                // depends on the first.
                val result = withContext(Dispatchers.IO) {
                    SeriesRepository.getAllSeriesWithCategories(categories.second)
                }
                allSeries = result.first
                seriesCategoryMap = result.second
                _filters.value = categories.first
                // The cache is written only here, after both calls succeeded, so a failure leaves
                // the previous cache as it was.
                cachedServerKey = currentServerKey
                cachedRepoGeneration = SeriesRepository.cacheGeneration
                cachedAllSeries = result.first
                cachedCategoryMap = result.second
                cachedFilters = categories.first
                Log.d(TAG, "Carregadas ${result.first.size} series e ${result.second.size} mapeamentos de categoria")

                applyPendingFilter()
                _isLoading.value = false
            } catch (e: Exception) {
                // Nothing was loaded, so the next initialize loads again.
                initialized = false
                _isLoading.value = false
                _errorMessage.value = "Erro ao carregar séries."
                Log.e(TAG, "Erro loadData", e)
            }
        }
    }

    /**
     * Rethrows API failures so the catch in loadData sets the error message.
     */
    private suspend fun loadCategories(): Pair<List<String>, Map<String, String>> {
        val user = XcConfig.USERNAME
        val pass = XcConfig.PASSWORD
        val dtos = try {
            XcApiClient.service.getSeriesCategories(user, pass)
        } catch (e: Exception) {
            Log.e(TAG, "Erro ao carregar categorias", e)
            throw e
        }
        // A DTO with id 12 and name " Drama " becomes "12" to "Drama"; entries with a null id or a
        // blank name are dropped, and for a repeated id toMap keeps the last name.
        val categoryNameMap = dtos.mapNotNull { dto ->
            val id = dto.categoryId?.toString() ?: return@mapNotNull null
            val name = dto.categoryName?.trim() ?: return@mapNotNull null
            if (name.isBlank()) return@mapNotNull null
            id to name
        }.toMap()
        val filters = mutableListOf("Todos")
        filters.addAll(categoryNameMap.values.distinct())
        return filters to categoryNameMap
    }

    // Tries exact, contains, reverse-contains and then shared-word matching against the filter names
    private fun resolveInitialCategory(
        available: List<String>,
        preferredCategory: String?,
        preferredAlias: String?
    ): String? {
        // The category takes precedence over the alias when both are given.
        val target = preferredCategory ?: preferredAlias ?: return null
        val compactTarget = target.trim()
        if (compactTarget.isBlank()) return null

        // Each step returns the first filter in list order; for example, "Acao" matches "Ação"
        // because both normalize to "acao".
        val exactMatch = available.firstOrNull { it.normalize().equals(compactTarget.normalize(), true) }
        if (exactMatch != null) return exactMatch

        val containsMatch = available.firstOrNull { it.normalize().contains(compactTarget.normalize(), true) }
        if (containsMatch != null) return containsMatch

        // The requested name contains a filter name; for example, "Terror Nacional" resolves to a
        // filter called "Terror".
        val reverseContains = available.firstOrNull { compactTarget.normalize().contains(it.normalize(), true) }
        if (reverseContains != null) return reverseContains

        // Words are split on whitespace or hyphens, and words of two characters or fewer are
        // ignored; for example, "Doramas Coreanos" matches "Coreanos HD" through "coreanos".
        val targetWords = compactTarget.normalize().split(Regex("[\\s\\-]+")).filter { it.length > 2 }
        val commonWordMatch = available.firstOrNull { filterName ->
            val filterWords = filterName.normalize().split(Regex("[\\s\\-]+")).filter { it.length > 2 }
            targetWords.any { tw -> filterWords.any { fw -> fw.equals(tw, true) } }
        }
        if (commonWordMatch != null) return commonWordMatch

        return null
    }

    /**
     * Only the accents listed here are removed; other accented letters stay as they are, and "+"
     * turns into a space before trimming.
     */
    private fun String.normalize(): String = lowercase()
        .replace("á", "a").replace("à", "a").replace("ã", "a").replace("â", "a")
        .replace("é", "e").replace("ê", "e")
        .replace("í", "i")
        .replace("ó", "o").replace("õ", "o").replace("ô", "o")
        .replace("ú", "u")
        .replace("ç", "c")
        .replace("+", " ")
        .trim()

    /**
     * A choice by the user drops any alias left over from a preselection.
     */
    fun selectFilter(filter: String) {
        _selectedFilter.value = filter
        _aliasFilter.value = null
        applyFilters()
    }

    fun setQuery(query: String) {
        currentQuery = query
        debouncedApplyFilters()
    }

    /**
     * Each call cancels the pending run, so within 300 ms only the last request filters; the
     * values are read after the delay and so reflect the latest state.
     */
    private fun debouncedApplyFilters() {
        filterJob?.cancel()
        filterJob = viewModelScope.launch(Dispatchers.Default) {
            delay(300)
            val capturedCategory = _selectedFilter.value
            val capturedAlias = _aliasFilter.value
            val capturedQuery = currentQuery.lowercase()
            val filtered = withContext(Dispatchers.Default) {
                var items = allSeries
                if (!capturedCategory.isNullOrBlank() && capturedCategory != "Todos") {
                    items = items.filter { series ->
                        val cat = seriesCategoryMap[series.id]
                        (cat != null && cat.equals(capturedCategory, true)) ||
                        (series.categoryName?.equals(capturedCategory, true) == true)
                    }
                }
                // The alias must be a substring of the normalized category name, not equal to it.
                if (!capturedAlias.isNullOrBlank()) {
                    val normalizedAlias = capturedAlias.normalize()
                    items = items.filter { series ->
                        val cat = seriesCategoryMap[series.id]?.normalize()
                        (cat != null && cat.contains(normalizedAlias, true)) ||
                        (series.categoryName?.normalize()?.contains(normalizedAlias, true) == true)
                    }
                }
                // The query is lowercased once and matched as a substring of each lowercased
                // title.
                if (capturedQuery.isNotEmpty()) {
                    items = items.filter { it.title.lowercase().contains(capturedQuery) }
                }
                items
            }
            Log.d(TAG, "applyFilters: cat=$capturedCategory, alias=$capturedAlias, total=${allSeries.size}, filtrado=${filtered.size}")
            // postValue is used because this coroutine runs on Dispatchers.Default, not the main
            // thread.
            _series.postValue(filtered)
        }
    }

    /**
     * Category changes go through the same debounce, so they also appear after 300 ms.
     */
    private fun applyFilters() {
        debouncedApplyFilters()
    }

    fun clearError() {
        _errorMessage.value = null
    }

    private fun buildServerKey(): String {
        val normalizedBase = XcConfig.BASE_URL.trimEnd('/')
        return "$normalizedBase|${XcConfig.USERNAME}|${XcConfig.PASSWORD}"
    }

}
