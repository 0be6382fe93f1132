/*
 * Holds the movie screen's state as LiveData. On creation it loads every movie from
 * MoviesRepository and builds category filter labels. When server config is filled in and the VOD
 * category call succeeds, the labels follow the server's category order; otherwise they follow the
 * order in which categories first appear in the movies. Category, query and sort changes all go
 * through one debounced background job, which reads the current state and posts the filtered list
 * to movies. The companion key is shared by every instance, so a new instance clears the
 * repository cache when the configured server or credentials differ from the last ones seen.
 */
package com.belmenix.ui.movies

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belmenix.data.model.Movie
import com.belmenix.data.remote.xc.XcApiClient
import com.belmenix.data.remote.xc.XcCategoryDto
import com.belmenix.data.remote.xc.XcConfig
import com.belmenix.data.repository.MoviesRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MoviesViewModel : ViewModel() {

    companion object {
        /**
         * Shared by all instances in the process. It stores the last complete config joined with
         * "|", so a new instance can tell whether the server or user changed since the previous
         * one.
         */
        private var cachedUserKey: String? = null
    }

    private val _movies = MutableLiveData<List<Movie>>()
    val movies: LiveData<List<Movie>> = _movies

    private val _filters = MutableLiveData<List<String>>()
    val filters: LiveData<List<String>> = _filters

    private val _selectedFilter = MutableLiveData<String?>()
    val selectedFilter: LiveData<String?> = _selectedFilter

    private val _errorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> = _errorMessage

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Unfiltered source list. Loads assign it on the main thread, and the debounced job reads it
     * on a background thread.
     */
    private var allMovies: List<Movie> = emptyList()
    private var currentQuery: String = ""
    /**
     * True keeps the repository's order and false shows it reversed; nothing is sorted by title or
     * any other field.
     */
    private var sortAscending: Boolean = true
    /**
     * Keeps the pending debounce job so a newer request can cancel it before it posts.
     */
    private var filterJob: Job? = null

    init {
        // Se o usuário do XC mudou, limpa o cache em memória para evitar
        // mostrar dados do perfil anterior.
        resetCacheIfUserChanged()
        // The reset must run before loading, or the load could return the previous profile's
        // cached movies.
        loadInitialData()
    }

    private fun resetCacheIfUserChanged() {
        val baseUrl = XcConfig.BASE_URL
        val username = XcConfig.USERNAME
        val password = XcConfig.PASSWORD
        // With incomplete config the stored key is left unchanged, so the next complete config is
        // compared with the last complete one.
        if (baseUrl.isBlank() || username.isBlank() || password.isBlank()) return

        val key = "$baseUrl|$username|$password"
        val previous = cachedUserKey
        // The first instance (previous is null) only records the key and does not clear anything.
        if (previous != null && previous != key) {
            MoviesRepository.clearCache()
        }
        cachedUserKey = key
    }

    fun refresh() {
        // Força uma nova busca, limpando o cache em memória
        MoviesRepository.clearCache()
        loadInitialData()
    }

    private fun loadInitialData() {
        // Both paths read movies from the same repository call; only the remote path also fetches
        // VOD categories.
        if (hasBackendConfig()) {
            loadFromRemote()
        } else {
            viewModelScope.launch { loadFromLocal() }
        }
    }

    private fun hasBackendConfig(): Boolean {
        val baseUrl = XcConfig.BASE_URL
        val username = XcConfig.USERNAME
        val password = XcConfig.PASSWORD
        return baseUrl.isNotBlank() && username.isNotBlank() && password.isNotBlank()
    }

    private fun loadFromRemote() {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                // 1) Busca todos os filmes
                val remoteMovies = MoviesRepository.getAllMovies()
                allMovies = remoteMovies

                // 2) Tenta buscar as categorias reais de VOD (get_vod_categories)
                val vodCategories: List<XcCategoryDto>? = try {
                    XcApiClient.service.getVodCategories(
                        username = XcConfig.USERNAME,
                        password = XcConfig.PASSWORD
                    )
                } catch (_: Exception) {
                    null
                }

                val filters = if (vodCategories.isNullOrEmpty()) {
                    // Fallback: categorias simples a partir do campo category dos filmes
                    buildFiltersFromMovies(remoteMovies)
                } else {
                    buildFiltersFromMovies(remoteMovies, vodCategories)
                }

                _filters.value = filters
                _selectedFilter.value = "Todos"
                sortAscending = true

                applyFilters()
            } catch (e: Exception) {
                Log.e("MoviesViewModel", "Erro ao carregar filmes do servidor", e)
                _errorMessage.value = "Não foi possível carregar os filmes do servidor."
                // fallback local
                loadFromLocal()
            } finally {
                _isLoading.value = false
            }
        }
    }

    private suspend fun loadFromLocal() {
        _isLoading.value = true
        try {
            val localMovies = MoviesRepository.getAllMovies()
            allMovies = localMovies
            _filters.value = buildFiltersFromMovies(localMovies)
            _selectedFilter.value = "Todos"
            sortAscending = true
            applyFilters()
        } finally {
            _isLoading.value = false
        }
    }

    private fun buildFiltersFromMovies(
        movies: List<Movie>,
        vodCategories: List<XcCategoryDto>
    ): List<String> {
        // Conjunto de nomes de categoria realmente presentes nos filmes
        val presentNames = movies.mapNotNull { it.category }.toSet()

        // Mantém a ordem vinda de get_vod_categories, mas só com as que têm filmes
        val ordered = mutableListOf<String>()
        ordered.add("Todos")
        for (cat in vodCategories) {
            val name = cat.categoryName ?: continue
            if (name in presentNames) {
                ordered.add(name)
            }
        }
        return ordered
    }

    private fun buildFiltersFromMovies(movies: List<Movie>): List<String> {
        val categories = movies
            .mapNotNull { it.category }
            .distinct()
        return listOf("Todos") + categories
    }

    fun selectFilter(filter: String) {
        _selectedFilter.value = filter
        applyFilters()
    }

    fun setQuery(query: String) {
        currentQuery = query
        debouncedApplyFilters()
    }

    // Debounce de 300ms + processamento em background
    private fun debouncedApplyFilters() {
        filterJob?.cancel()
        // Runs on Dispatchers.Default, so the result is posted with postValue. A call made within
        // 300 ms cancels the earlier job, so typing "ab" then "abc" quickly posts only the "abc"
        // result.
        filterJob = viewModelScope.launch(Dispatchers.Default) {
            delay(300) // Debounce apenas na thread de background
            
            // Snapshot dos parâmetros
            val selectedFilter = _selectedFilter.value
            val query = currentQuery.trim().lowercase()
            
            // Executa o filtro pesado em background
            val filteredList = withContext(Dispatchers.Default) {
                var filtered = allMovies
                
                // Filtro por categoria
                if (!selectedFilter.isNullOrBlank() && selectedFilter != "Todos") {
                    filtered = filtered.filter { 
                        it.category?.equals(selectedFilter, ignoreCase = true) == true 
                    }
                }
                
                // Filtro por busca de texto
                if (query.isNotBlank()) {
                    filtered = filtered.filter {
                        // A case-insensitive substring match on the title, using the trimmed
                        // query.
                        it.title.lowercase().contains(query)
                    }
                }
                
                // Ordenação
                filtered = if (sortAscending) filtered else filtered.reversed()
                
                filtered
            }
            
            // Atualiza UI na thread principal via postValue
            _movies.postValue(filteredList)
        }
    }
    fun toggleSort() {
        // The reversed list also appears only after the 300 ms debounce.
        sortAscending = !sortAscending
        applyFilters()
    }

    private fun applyFilters() {
        debouncedApplyFilters()
    }

    fun clearError() {
        // Setting null signals observers that there is no error to show.
        _errorMessage.value = null
    }
}
