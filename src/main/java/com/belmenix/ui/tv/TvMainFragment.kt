/*
 * Leanback browse screen with up to three rows: live channels, movies and series, each capped at
 * 50 items. One IO coroutine tied to the view lifecycle loads them in turn. Each load has its own
 * try block, so a failing source is only logged and the other rows still appear. addSection adds
 * the non-empty lists on the main thread in the fixed order channels, movies, series. Clicks are
 * routed by item type: channels and movies open PlayerActivity and series do nothing.
 */
package com.belmenix.ui.tv

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.lifecycle.lifecycleScope
import com.belmenix.R
import com.belmenix.data.model.Channel
import com.belmenix.data.model.Movie
import com.belmenix.data.model.Series
import com.belmenix.data.repository.IptvRemoteRepository
import com.belmenix.data.repository.MoviesRepository
import com.belmenix.data.repository.SeriesRepository
import com.belmenix.ui.player.ChannelPlayerHolder
import com.belmenix.ui.player.PlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TvMainFragment : BrowseSupportFragment() {
    
    /**
     * The adapter is assigned in setupUI, which has to run before loadData reaches addSection.
     */
    private lateinit var rowsAdapter: ArrayObjectAdapter
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        setupUI()
        setupEventListeners()
        loadData()
    }
    
    private fun setupUI() {
        title = "MasterX"
        headersState = HEADERS_ENABLED
        // Headers are shown, and Back from the rows returns focus to the header list.
        isHeadersTransitionOnBackEnabled = true
        
        // Cores do tema TV
        brandColor = ContextCompat.getColor(requireContext(), R.color.purple_700)
        searchAffordanceColor = ContextCompat.getColor(requireContext(), R.color.purple_500)
        
        // Inicializar adapter principal
        rowsAdapter = ArrayObjectAdapter(ListRowPresenter())
        adapter = rowsAdapter
    }
    
    private fun setupEventListeners() {
        onItemViewClickedListener = ItemViewClickedListener()
    }
    
    private fun loadData() {
        // The view lifecycle scope cancels pending loads when the fragment's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // CANAIS DE TV
            try {
                val repository = IptvRemoteRepository.create()
                // The three loads run one after another in this coroutine, so a slow channel load
                // delays the movie and series rows.
                val channels = repository.loadLiveChannels().take(50)
                if (channels.isNotEmpty()) {
                    addSection("Canais de TV", channels)
                }
            } catch (e: Exception) {
                Log.e("TvMainFragment", "Erro ao carregar canais", e)
            }

            // FILMES
            try {
                val movies = MoviesRepository.getAllMovies().take(50)
                if (movies.isNotEmpty()) {
                    addSection("Filmes Recentes", movies)
                }
            } catch (e: Exception) {
                Log.e("TvMainFragment", "Erro ao carregar filmes", e)
            }

            // SÉRIES
            try {
                val series = SeriesRepository.getAllSeries().take(50)
                if (series.isNotEmpty()) {
                    addSection("Séries Adicionadas", series)
                }
            } catch (e: Exception) {
                Log.e("TvMainFragment", "Erro ao carregar séries", e)
            }
        }
    }

    private suspend fun addSection(title: String, items: List<Any>) {
        // ArrayObjectAdapter changes notify the browse UI, so rows are built and added on the main
        // thread.
        withContext(Dispatchers.Main) {
             val presenter = CardPresenter()
             val listRowAdapter = ArrayObjectAdapter(presenter)
             items.forEach { listRowAdapter.add(it) }
             
             // The header id is the row count before adding: 0 for the first row added, 1 for the
             // next, so if the channels fail the movie row gets id 0.
             val header = HeaderItem(rowsAdapter.size().toLong(), title)
             rowsAdapter.add(ListRow(header, listRowAdapter))
        }
    }
    
    private inner class ItemViewClickedListener : OnItemViewClickedListener {
        override fun onItemClicked(
            itemViewHolder: Presenter.ViewHolder,
            item: Any,
            rowViewHolder: RowPresenter.ViewHolder,
            row: Row
        ) {
            // Movies open the player as TYPE_MOVIE with an empty URL when streamUrl is null;
            // Series items match an empty branch.
            when (item) {
                is Channel -> {
                    val url = item.streamUrl
                    // Channels with a null or blank URL do nothing.
                    if (!url.isNullOrBlank()) {
                        // Stops whatever channel the shared holder is playing, starts this one on
                        // it, and then opens the player screen for the same URL.
                        ChannelPlayerHolder.stopAndRelease()
                        ChannelPlayerHolder.playChannel(requireContext(), url)
                        PlayerActivity.start(
                            requireContext(),
                            title = item.name,
                            type = PlayerActivity.TYPE_CHANNEL,
                            url = url,
                            logoUrl = item.logoUrl
                        )
                    }
                }
                
                is Movie -> {
                    // Ir para PlayerActivity
                    PlayerActivity.start(
                        requireContext(),
                        title = item.title,
                        type = PlayerActivity.TYPE_MOVIE,
                        url = item.streamUrl ?: "",
                        logoUrl = item.posterUrl
                    )
                }
                
                is Series -> {
                }
            }
        }
    }
}
