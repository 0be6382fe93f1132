/*
 * Shows the home screen once stored credentials are found, otherwise sends the user to login and
 * finishes. Row and carousel content arrives through HomeViewModel LiveData observers, and a panel
 * popup message is fetched and shown at most once per id. The hero carousel auto-advances through
 * a self-reposting Handler runnable; heroRunnable identifies the live chain, page changes and new
 * hero items restart it, and pause, destroy and a D-pad move to the hero play button stop it. Each
 * resume rebuilds the continue-watching row from WatchHistoryManager, and dispatchKeyEvent moves
 * D-pad focus between the nav bar and the hero play button.
 */
package com.belmenix.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belmenix.R
import com.belmenix.data.remote.xc.XcConfig
import com.belmenix.data.repository.PanelMessagesRepository
import com.belmenix.databinding.DialogAppMessageBinding
import com.belmenix.data.watch.WatchHistoryManager
import com.belmenix.ui.channels.ChannelsActivity
import com.belmenix.ui.home.HomeMediaAdapter.HomeItem
import com.belmenix.ui.login.LoginActivity
import com.belmenix.ui.movies.MoviesActivity
import com.belmenix.ui.series.SeriesActivity
import com.belmenix.ui.settings.SettingsActivity
import com.bumptech.glide.Glide
import kotlin.text.isNullOrBlank
import kotlinx.coroutines.launch

class HomeActivity : AppCompatActivity() {

    private lateinit var viewModel: HomeViewModel
    private lateinit var heroAdapter: HeroCarouselAdapter
    private val channelsAdapter = HomeMediaAdapter()
    private val top10Adapter = HomeMediaAdapter()
    private val recommendedAdapter = HomeMediaAdapter()
    private val popularAdapter = HomeMediaAdapter()
    private val continueWatchingAdapter = HomeMediaAdapter()
    private val streamingLogoAdapter = StreamingLogoAdapter()

    /**
     * Bound to the main looper, so the auto-scroll runnable runs on the UI thread and may touch
     * the pager directly.
     */
    private val heroHandler = Handler(Looper.getMainLooper())
    /**
     * Compared by identity inside the runnable, so a chain that has been replaced or stopped stops
     * reposting itself.
     */
    private var heroRunnable: Runnable? = null
    private val HERO_AUTO_SCROLL_DELAY = 5000L
    /**
     * Mirrors the pager's selected page and is written by the adapter callback, onPageSelected,
     * the auto-scroll runnable and the left/right D-pad keys; the wrap-around math uses it.
     */
    private var currentPage = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Proteção de Sessão: Se não houver credenciais salvas, redireciona para Login
        if (!restoreSession()) {
            // Returning right after finish() skips setContentView and the ViewModel. Android then
            // goes straight to onDestroy without onResume, so the uninitialized heroAdapter is
            // never read.
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            finish()
            return
        }

        setContentView(R.layout.activity_home)

        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]

        // setupRecyclerViews must run before observeViewModel, because the heroItems observer uses
        // the lateinit heroAdapter that setupRecyclerViews assigns.
        setupClickListeners()
        setupRecyclerViews()
        observeViewModel()
        
        // Carrega o conteúdo da Home
        viewModel.loadHomeContent()
        showPanelMessage()
    }

    /**
     * Shows the panel's popup message in dialog_app_message. Each message id is shown once; the
     * last shown id is kept in neo_prefs.
     */
    private fun showPanelMessage() {
        // Runs in lifecycleScope, so the fetch and dialog are cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            val message = PanelMessagesRepository.fetchPopupMessage(null) ?: return@launch
            val prefs = getSharedPreferences("neo_prefs", Context.MODE_PRIVATE)
            // A message whose id equals the stored one was already shown and is skipped.
            if (prefs.getString("last_message_id", null) == message.id) return@launch
            // The id is saved before the dialog is built, so the message counts as shown even if
            // inflating or showing fails later.
            prefs.edit().putString("last_message_id", message.id).apply()

            val binding = DialogAppMessageBinding.inflate(layoutInflater)
            binding.tvMessageTitle.text = message.title.orEmpty()
            binding.tvMessageBody.text = message.body.orEmpty()
            // A null or blank image URL hides the image view instead of leaving an empty slot.
            if (message.imageUrl.isNullOrBlank()) {
                binding.ivMessageImage.visibility = View.GONE
            } else {
                Glide.with(this@HomeActivity).load(message.imageUrl).into(binding.ivMessageImage)
            }
            val dialog = AlertDialog.Builder(this@HomeActivity)
                .setView(binding.root)
                .create()
            binding.btnMessageClose.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
    }

    private fun setupRecyclerViews() {
        // Hero Carousel (ViewPager2)
        heroAdapter = HeroCarouselAdapter { position ->
            currentPage = position
        }
        findViewById<ViewPager2>(R.id.heroViewPager).apply {
            adapter = heroAdapter
            // Every selected page, whether from a swipe, a D-pad key or the runnable, restarts
            // auto-scroll, so the next advance is always a full delay after the latest change.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    currentPage = position
                    startHeroAutoScroll()
                }
            })
        }

        // Continue Watching
        findViewById<RecyclerView>(R.id.rvContinueWatching)?.apply {
            layoutManager = LinearLayoutManager(this@HomeActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = continueWatchingAdapter
        }

        // Streaming Logos
        findViewById<RecyclerView>(R.id.rvStreamingLogos)?.apply {
            layoutManager = LinearLayoutManager(this@HomeActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = streamingLogoAdapter
        }

        // Rows
        findViewById<RecyclerView>(R.id.recyclerChannels)?.apply {
            layoutManager = LinearLayoutManager(this@HomeActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = channelsAdapter
        }
        
        findViewById<RecyclerView>(R.id.rvTop10)?.apply {
            layoutManager = LinearLayoutManager(this@HomeActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = top10Adapter
        }

        findViewById<RecyclerView>(R.id.rvRecommended)?.apply {
            layoutManager = LinearLayoutManager(this@HomeActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = recommendedAdapter
        }

        findViewById<RecyclerView>(R.id.rvPopular)?.apply {
            layoutManager = LinearLayoutManager(this@HomeActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = popularAdapter
        }
    }

    private fun startHeroAutoScroll() {
        // The previous runnable is removed before a new one is made, so only one chain is ever
        // pending.
        heroRunnable?.let { heroHandler.removeCallbacks(it) }
        heroRunnable = object : Runnable {
            override fun run() {
                val pager = findViewById<ViewPager2>(R.id.heroViewPager) ?: return
                val totalItems = heroAdapter.itemCount
                if (totalItems > 1) {
                    // Wraps to the first slide: with 4 items and currentPage 3, (3 + 1) % 4 = 0.
                    val next = (currentPage + 1) % totalItems
                    currentPage = next
                    pager.setCurrentItem(next, true)
                }
                // The runnable reposts itself even when there are 0 or 1 items, so the loop runs
                // until stopHeroAutoScroll removes it; after a page change onPageSelected has
                // already queued a new one, and a second chain would skip slides.
                if (heroRunnable === this) heroHandler.postDelayed(this, HERO_AUTO_SCROLL_DELAY)
            }
        }
        // The first advance happens after one delay, not immediately.
        heroHandler.postDelayed(heroRunnable!!, HERO_AUTO_SCROLL_DELAY)
    }

    private fun stopHeroAutoScroll() {
        heroRunnable?.let { heroHandler.removeCallbacks(it) }
        heroRunnable = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending runnable stops the handler from holding the activity after it is
        // destroyed.
        stopHeroAutoScroll()
    }

    override fun onPause() {
        super.onPause()
        // Stops the carousel while the screen is not in the foreground.
        stopHeroAutoScroll()
    }

    override fun onResume() {
        super.onResume()
        // Atualiza seção Continuar Assistindo ao voltar para a tela
        loadContinueWatching()
        // With 0 or 1 hero items there is nothing to cycle, and on the first resume the list is
        // still empty, so the heroItems observer starts scrolling once items arrive.
        if (heroAdapter.itemCount > 1) {
            startHeroAutoScroll()
        }
    }

    private fun observeViewModel() {
        // An empty list is ignored, so earlier items stay on screen.
        viewModel.heroItems.observe(this) { items ->
            if (items.isNotEmpty()) {
                heroAdapter.submitList(items)
                startHeroAutoScroll()
            }
        }

        // Unlike the other rows, an empty logo list hides its whole section.
        viewModel.streamingLogos.observe(this) { logoUrls ->
            if (logoUrls.isNotEmpty()) {
                streamingLogoAdapter.submitList(logoUrls)
                findViewById<View>(R.id.sectionStreamings)?.visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.sectionStreamings)?.visibility = View.GONE
            }
        }

        viewModel.movies.observe(this) { movies ->
            if (movies.isNotEmpty()) {
                // Top 10 por avaliação
                val filteredMovies = movies.filter { isValidMediaItem(it.posterUrl, it.title) }
                // Example: with 30 valid movies, Top 10 gets the 10 highest ratings (the stable
                // sort keeps ties in list order), and Popular gets movies 11 to 30 with the 30th
                // first.
                val top10Movies = filteredMovies.sortedByDescending { it.rating }.take(10)
                
                top10Adapter.submitList(top10Movies.map { HomeItem.MovieItem(it) })
                
                // Últimos 20 filmes filtrados, em ordem inversa
                popularAdapter.submitList(filteredMovies.takeLast(20).reversed().map { HomeItem.MovieItem(it) })
            }
        }

        viewModel.series.observe(this) { series ->
            if (series.isNotEmpty()) {
                // Disponível para você (Séries)
                val filteredSeries = series.filter { isValidSeriesItem(it.posterUrl, it.title) }
                // Filtering comes before take(20), so the row holds up to 20 valid series, not 20
                // series of which some are dropped.
                recommendedAdapter.submitList(filteredSeries.take(20).map { HomeItem.SeriesItem(it) })
            }
        }

        viewModel.featuredChannels.observe(this) { channels ->
            if (channels.isNotEmpty()) {
                channelsAdapter.submitList(channels.map { HomeItem.ChannelItem(it) })
            }
        }

        viewModel.isLoading.observe(this) { isLoading ->
            findViewById<ProgressBar>(R.id.homeProgressBar)?.isVisible = isLoading
        }

        // A null error only skips the update; a message shown earlier stays visible.
        viewModel.error.observe(this) { error ->
            if (error != null) {
                findViewById<TextView>(R.id.tvHomeError)?.apply {
                    text = error
                    isVisible = true
                }
            }
        }
    }

    private fun loadContinueWatching() {
        // Rebuilt from scratch on each call, holding at most two items: the last movie, then the
        // last episode.
        val items = mutableListOf<HomeItem>()

        // Último filme assistido
        WatchHistoryManager.getLastMovie(this)?.let { movie ->
            items.add(
                HomeItem.ContinueMovieItem(
                    movieId    = movie.id,
                    title      = movie.title,
                    posterUrl  = movie.posterUrl,
                    url        = movie.url
                )
            )
        }

        // Último episódio assistido
        WatchHistoryManager.getLastEpisode(this)?.let { ep ->
            items.add(
                HomeItem.ContinueEpisodeItem(
                    seriesId      = ep.seriesId,
                    title         = ep.seriesTitle,
                    posterUrl     = ep.seriesPosterUrl,
                    url           = ep.url,
                    season        = ep.season,
                    episodeNumber = ep.episodeNumber
                )
            )
        }

        val section = findViewById<View>(R.id.sectionContinueWatching)
        if (items.isNotEmpty()) {
            continueWatchingAdapter.submitList(items)
            section?.visibility = View.VISIBLE
        } else {
            // When nothing is stored, the section is hidden and the adapter keeps its old list.
            section?.visibility = View.GONE
        }
    }

    // Shared with the TV home, which shows the same rows.
    companion object {
    /**
     * Check if media item should be displayed (not adult, has poster and title).
     */
    internal fun isValidMediaItem(posterUrl: String?, title: String?): Boolean {
        // Must have poster image
        if (posterUrl.isNullOrBlank() || title.isNullOrBlank()) return false
        
        // Lowercasing makes each check case-insensitive. The checks match substrings, so "Movie
        // XXX" is rejected and so is any title merely containing "adult", such as "Adulthood".
        val lowerTitle = title.lowercase()
        // Exclude items marked [L]
        if (lowerTitle.contains("[l]")) return false
        
        // Exclude adult/XXX/18+ marked items
        if (lowerTitle.contains("18+") || lowerTitle.contains("adult") || lowerTitle.contains("xxx")) return false
        
        // Passes only titles with a non-blank poster and title and none of the excluded markers.
        return true
    }
    }

    /**
     * Check if series item should be displayed (not adult, has poster and title).
     */
    private fun isValidSeriesItem(posterUrl: String?, title: String?): Boolean {
        // Must have poster image
        if (posterUrl.isNullOrBlank() || title.isNullOrBlank()) return false
        
        // Applies the same rules as isValidMediaItem, but as a private instance method for the
        // series row.
        val lowerTitle = title.lowercase()
        // Exclude items marked [L]
        if (lowerTitle.contains("[l]")) return false
        
        // Exclude adult/XXX/18+ marked items
        if (lowerTitle.contains("18+") || lowerTitle.contains("adult") || lowerTitle.contains("xxx")) return false
        
        return true
    }

    private fun setupClickListeners() {
        // Intentionally empty, because the user is already on the home screen.
        findViewById<View>(R.id.navInicio)?.setOnClickListener { /* Já está na Home */ }
        
        findViewById<View>(R.id.navBuscar)?.setOnClickListener {
            val intent = Intent(this, ChannelsActivity::class.java)
            startActivity(intent)
        }
        
        findViewById<View>(R.id.navFilmes)?.setOnClickListener {
            val intent = Intent(this, MoviesActivity::class.java)
            startActivity(intent)
        }
        
        findViewById<View>(R.id.navSeries)?.setOnClickListener {
            val intent = Intent(this, SeriesActivity::class.java)
            startActivity(intent)
        }
        
        findViewById<View>(R.id.navMinhaNeo)?.setOnClickListener {
            val intent = Intent(this, SettingsActivity::class.java)
            startActivity(intent)
        }

        // Settings button in header
        findViewById<View>(R.id.btnSettings)?.setOnClickListener {
            val intent = Intent(this, SettingsActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Handle D-pad navigation between Hero Carousel and Nav Sidebar
     */
    override fun dispatchKeyEvent(ev: KeyEvent): Boolean {
        // Only key-down events are routed; key-up and other actions go straight to the default
        // dispatch.
        if (ev.action == KeyEvent.ACTION_DOWN) {
            val focusedView = currentFocus
            // With no focused view the id is null, so it matches none of the nav ids.
            val isNavFocused = focusedView?.id in listOf(
                R.id.navInicio, R.id.navBuscar, R.id.navFilmes, R.id.navSeries, R.id.navMinhaNeo
            )
            
            // Detect if hero play button is focused
            val heroPlayButton = findHeroPlayButton()
            // The pager's buttons cannot be found by a plain findViewById, so the visible slide's
            // button is located through findHeroPlayButton.
            val isHeroPlayFocused = heroPlayButton?.isFocused == true
            
            when (ev.keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    // If Hero Play focused, move to top nav
                    if (isHeroPlayFocused) {
                        findViewById<View>(R.id.navInicio)?.requestFocus()
                        return true
                    }
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    // If Nav focused, move to Hero Play button
                    if (isNavFocused && heroPlayButton != null) {
                        heroPlayButton.requestFocus()
                        // Auto-scroll stops so the slide does not change under the focused button;
                        // the next page change or resume starts it again.
                        stopHeroAutoScroll()
                        return true
                    }
                }
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    // If Hero Play focused, swipe to previous slide
                    if (isHeroPlayFocused) {
                        val pager = findViewById<ViewPager2>(R.id.heroViewPager)
                        val totalItems = heroAdapter.itemCount
                        if (totalItems > 1) {
                            // Wraps backward: with 5 items and currentPage 0, the previous page is
                            // 4.
                            val prev = if (currentPage == 0) totalItems - 1 else currentPage - 1
                            currentPage = prev
                            pager.setCurrentItem(prev, true)
                        }
                        // The key is consumed even with 0 or 1 items, so focus stays on the play
                        // button.
                        return true
                    }
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    // If Hero Play focused, swipe to next slide
                    if (isHeroPlayFocused) {
                        val pager = findViewById<ViewPager2>(R.id.heroViewPager)
                        val totalItems = heroAdapter.itemCount
                        if (totalItems > 1) {
                            // Same wrap as the auto-scroll runnable: with 3 items and currentPage
                            // 2, next is 0.
                            val next = (currentPage + 1) % totalItems
                            currentPage = next
                            pager.setCurrentItem(next, true)
                        }
                        // Consumed in every case, as with the left key.
                        return true
                    }
                }
            }
        }
        // Keys not handled above keep the default focus movement.
        return super.dispatchKeyEvent(ev)
    }

    private fun findHeroPlayButton(): Button? {
        return try {
            val pager = findViewById<ViewPager2>(R.id.heroViewPager)
            // Treats the pager's first child as its internal list; if it is not a ViewGroup, the
            // cast gives null and the loop runs zero times.
            val recyclerView = pager?.getChildAt(0) as? ViewGroup
            for (i in 0 until (recyclerView?.childCount ?: 0)) {
                val child = recyclerView?.getChildAt(i)
                val playBtn = child?.findViewById<Button>(R.id.btnHeroPlay)
                // isShown picks the button on the visible slide, since off-screen slides kept by
                // the pager also contain one.
                if (playBtn != null && playBtn.isShown) {
                    return playBtn
                }
            }
            null
        } catch (e: Exception) {
            null
        }
    }

    private fun restoreSession(): Boolean {
        val prefs = getSharedPreferences("xc_credentials", Context.MODE_PRIVATE)
        val username  = prefs.getString("xc_username", null)
        val password  = prefs.getString("xc_password", null)
        val serverUrl = prefs.getString("xc_server_url", null)

        // All three values must be non-blank; if any is missing, the session is not restored and
        // onCreate redirects to login.
        return if (!username.isNullOrBlank() && !password.isNullOrBlank() && !serverUrl.isNullOrBlank()) {
            XcConfig.USERNAME = username
            XcConfig.PASSWORD = password
            XcConfig.BASE_URL = serverUrl
            // The watch-history profile is built from the server URL and username, so the
            // continue-watching row reads the history of the stored account.
            WatchHistoryManager.setCurrentProfile(this, WatchHistoryManager.buildProfileId(serverUrl, username))
            true
        } else {
            false
        }
    }
}
