package com.belmenix.ui.channels

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belmenix.data.model.Channel
import com.belmenix.data.model.EpgEntry
import com.belmenix.data.remote.xc.XcApiClient
import com.belmenix.data.remote.xc.XcConfig
import com.belmenix.data.repository.ChannelsRepository
import com.belmenix.data.repository.IptvRemoteRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChannelsViewModel : ViewModel() {

    private var allChannels: List<Channel> = emptyList()
    /**
     * Category names in backend order. It stays empty until a backend load succeeds, which makes
     * getAvailableCategories fall back to channel order.
     */
    private var backendCategoriesOrdered: List<String> = emptyList()

    /**
     * The first access is in init, through loadFromBackendIfConfigured. A null value makes both
     * backend calls return without doing anything.
     */
    private val remoteRepo: IptvRemoteRepository? by lazy {
        if (isBackendConfigured()) IptvRemoteRepository.create() else null
    }

    private val _currentCategory = MutableLiveData<String>()
    val currentCategory: LiveData<String> = _currentCategory

    private val _channels = MutableLiveData<List<Channel>>()
    val channels: LiveData<List<Channel>> = _channels

    private val _days = MutableLiveData<List<String>>()
    val days: LiveData<List<String>> = _days

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    private val _currentEpgTitle = MutableLiveData<String>()
    val currentEpgTitle: LiveData<String> = _currentEpgTitle

    private val _epgList = MutableLiveData<List<EpgEntry>>()
    val epgList: LiveData<List<EpgEntry>> = _epgList

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    init {
        _currentCategory.value = "Todos"
        _days.value = ChannelsRepository.getMockDays()
        // Must run before loadFromBackendIfConfigured so the repository does not serve channels
        // cached under other credentials.
        resetBackendCacheIfUserChanged()
        allChannels = ChannelsRepository.getChannelsForCategory("Todos")
        _channels.value = allChannels
        loadFromBackendIfConfigured()
    }

    /**
     * Compara a chave do usuário atual com a do último carregamento.
     * Se mudou, limpa o cache de canais ao vivo para forçar
     * uma nova busca no backend.
     */
    private fun resetBackendCacheIfUserChanged() {
        val key = "${XcConfig.BASE_URL}|${XcConfig.USERNAME}|${XcConfig.PASSWORD}"
        // The first instance in the process finds null and only records its key, so nothing is
        // cleared.
        if (cachedUserKey != null && cachedUserKey != key) {
            IptvRemoteRepository.clearLiveChannelsCache()
        }
        cachedUserKey = key
    }

    private fun isBackendConfigured(): Boolean {
        val base = XcConfig.BASE_URL
        // Requires an http or https URL that does not contain the placeholder text.
        return base.startsWith("http") && !base.contains("SEU_SERVIDOR")
    }

    private fun loadFromBackendIfConfigured() {
        val repo = remoteRepo ?: return
        viewModelScope.launch {
            _isLoading.value = true
            try {
                val cats = withContext(Dispatchers.IO) {
                    XcApiClient.service.getLiveCategories(XcConfig.USERNAME, XcConfig.PASSWORD)
                }
                // Categories without a name are dropped.
                backendCategoriesOrdered = cats.mapNotNull { it.categoryName }

                val backendChannels = withContext(Dispatchers.IO) {
                    repo.loadLiveChannels()
                }

                // An empty backend result keeps the mock channels already shown.
                if (backendChannels.isNotEmpty()) {
                    allChannels = backendChannels
                    _channels.value = backendChannels
                }
            } catch (e: Exception) {
                // Mantém os mock channels em caso de erro
                Log.e("ChannelsViewModel", "Erro: ${e.message}")
            } finally {
                // Runs on success and failure alike, so the loading flag never stays true after an
                // error.
                _isLoading.value = false
            }
        }
    }

    fun changeCategory(newCategory: String) {
        _currentCategory.value = newCategory
        _channels.value = if (newCategory == "Todos") allChannels
                          else allChannels.filter { it.category == newCategory }
    }

    fun getAvailableCategories(): List<String> {
        val base = allChannels.map { it.category }.distinct()
        return if (backendCategoriesOrdered.isNotEmpty()) {
            listOf("Todos") + backendCategoriesOrdered.filter { it in base }
        } else {
            listOf("Todos") + base
        }
    }

    fun loadEpgForChannel(channel: Channel) {
        val repo = remoteRepo ?: return
        viewModelScope.launch {
            try {
                val epgData = withContext(Dispatchers.IO) {
                    repo.loadFullEpg(channel.id, 10)
                }
                _epgList.value = epgData
                // The title is that of the first entry, or null when the list is empty.
                _currentEpgTitle.value = epgData.firstOrNull()?.title
            } catch (e: Exception) {
                // Clears the list but leaves the previously shown title unchanged.
                _epgList.value = emptyList()
            }
        }
    }

    /**
     * Lives for the whole process, so a recreated ViewModel can compare against the previous
     * credentials.
     */
    companion object {
        // Chave do último usuário carregado — compartilhada entre recriações do ViewModel
        private var cachedUserKey: String? = null
    }
}
