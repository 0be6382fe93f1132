/*
 * Shows a live TV screen with a category list, a channel list and a mini-player that plays the
 * chosen channel through the shared player in ChannelPlayerHolder. Channel lists come from the
 * ViewModel's channels LiveData. Search and the local Favoritos category filter lastChannelsList
 * here instead of asking the ViewModel. Favorites are stored as channel id strings in
 * SharedPreferences. Clicking the channel that is already playing opens PlayerActivity in full
 * screen, and goingToFullscreen tells onStop to keep the shared player alive rather than release
 * it. The flags isSearchActive, isShowingCategories and currentCategoryName decide which ViewModel
 * updates reach the channel list.
 */
package com.belmenix.ui.channels

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belmenix.R
import com.belmenix.data.model.Channel
import com.belmenix.ui.home.HomeActivity
import com.belmenix.ui.movies.MoviesActivity
import com.belmenix.ui.player.ChannelPlayerHolder
import com.belmenix.ui.player.PlayerActivity
import com.belmenix.ui.series.SeriesActivity
import com.belmenix.ui.settings.SettingsActivity

class ChannelsActivity : AppCompatActivity() {

    private lateinit var playerView: PlayerView
    /**
     * Nullable, so every use goes through a safe call. It is assigned in bindViews.
     */
    private var playerLoading: View? = null

    private val viewModel: ChannelsViewModel by viewModels()

    /**
     * True while a non-blank query filters the list. While it is set, channel emissions still
     * replace lastChannelsList but neither touch the adapter nor switch the playing channel.
     */
    private var isSearchActive = false

    // Views
    private lateinit var playerContainer: View
    private lateinit var tvCurrentChannel: TextView
    private lateinit var tvEpg: TextView

    private lateinit var tvChannelsHeader: TextView
    private lateinit var etSearchChannel: EditText
    private lateinit var btnSearchChannel: ImageButton

    // container da busca (expandir/recolher)
    private lateinit var searchBarContainer: View
    // ícone que abre/fecha a busca
    private lateinit var btnSearchToggleChannels: ImageButton

    private lateinit var rvCategories: RecyclerView
    private lateinit var rvChannels: RecyclerView

    private lateinit var navInicio: TextView
    private lateinit var navBuscar: TextView
    private lateinit var navFilmes: TextView
    private lateinit var navSeries: TextView
    private lateinit var navMinhaNeo: TextView

    private lateinit var progressChannels: View

    private lateinit var categoriesAdapter: CategoriesAdapter
    private lateinit var channelsAdapter: ChannelsAdapter

    /**
     * Read by applySearch when the query is cleared, to choose between the "Categorias" header and
     * the category header, and by the channels observer, which only rewrites the header when this
     * is false.
     */
    private var isShowingCategories = true

    // Última lista de canais exibida (antes de filtrar pela busca)
    private var lastChannelsList: List<Channel> = emptyList()

    // Nome da categoria atual
    private var currentCategoryName: String = ALL_CATEGORY

    // Mantém a lista de canais da categoria "Todos" para os favoritos
    private var allChannelsList: List<Channel> = emptyList()

    // Favoritos locais (salvos em SharedPreferences usando o id do CANAL)
    private lateinit var favoriteChannelIds: MutableSet<String>

    /**
     * Set at the start of playChannel, before the URL check. A channel with a blank URL still
     * becomes current, so clicking it again goes to openFullScreen, which shows the same toast.
     */
    private var currentChannel: Channel? = null

    // Flag para não destruir o player ao ir para fullscreen
    private var goingToFullscreen = false

    // EPG
    private lateinit var rvEpg: RecyclerView
    private lateinit var epgAdapter: EpgAdapter

    /**
     * A single instance is kept so it can be removed before it is added to the shared player. This
     * way repeated attaches never register it twice.
     */
    private val playerListener = object : Player.Listener {

        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                // Buffering shows the spinner. Every other listed state hides it.
                Player.STATE_BUFFERING -> playerLoading?.visibility = View.VISIBLE
                Player.STATE_READY -> playerLoading?.visibility = View.GONE
                Player.STATE_IDLE, Player.STATE_ENDED -> playerLoading?.visibility = View.GONE
            }
        }

        // Also hides the spinner when playback actually starts, whatever state change came first.
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                playerLoading?.visibility = View.GONE
            }
        }

        // Writes into tvEpg, so the message stays until currentEpgTitle emits again. If full
        // screen opens meanwhile, openFullScreen forwards this text as the EPG.
        override fun onPlayerError(error: PlaybackException) {
            tvEpg.text = "Erro ao reproduzir o canal."
            playerLoading?.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order of the calls below matters. bindViews must run first because every setup uses
        // its lateinit views. favoriteChannelIds must exist before any channel row asks
        // isFavoriteProvider. The observers come last so both adapters exist when the first
        // emission arrives.
        setContentView(R.layout.activity_channels)

        bindViews()
        loadFavoriteChannels()
        setupTopMenu()
        setupCategoriesRecycler()
        setupChannelsRecycler()
        setupEpgRecycler()
        setupPlayerClick()
        setupSearch()
        observeViewModel()
    }

    private fun bindViews() {
        playerContainer = findViewById(R.id.playerContainer)
        playerView = findViewById(R.id.playerView)
        tvCurrentChannel = findViewById(R.id.tvCurrentChannel)
        tvEpg = findViewById(R.id.tvEpg)
        playerLoading = findViewById(R.id.playerLoading)

        tvChannelsHeader = findViewById(R.id.tvChannelsHeader)
        etSearchChannel = findViewById(R.id.etSearchChannel)
        btnSearchChannel = findViewById(R.id.btnSearchChannel)

        // barra de busca
        searchBarContainer = findViewById(R.id.searchBar)

        // ícone que abre/fecha a busca
        btnSearchToggleChannels = findViewById(R.id.btnSearchToggleChannels)

        rvCategories = findViewById(R.id.rvCategories)
        rvChannels = findViewById(R.id.rvChannels)
        rvEpg = findViewById(R.id.rvEpg)

        navInicio = findViewById(R.id.navInicio)
        navBuscar = findViewById(R.id.navBuscar)
        navFilmes = findViewById(R.id.navFilmes)
        navSeries = findViewById(R.id.navSeries)
        navMinhaNeo = findViewById(R.id.navMinhaNeo)

        progressChannels = findViewById(R.id.progressChannels)
    }

    // =========================
    // FAVORITOS
    // =========================

    private fun loadFavoriteChannels() {
        // The preferences file name and key here must match saveFavoriteChannels, or saved
        // favorites would not load.
        val sharedPreferences = getSharedPreferences("neo_channels_prefs", MODE_PRIVATE)
        val stored = sharedPreferences.getStringSet("favorite_channels", emptySet())
        // Copied into a new mutable set so that toggles change this set and not the one returned
        // by the preferences.
        favoriteChannelIds = stored?.toMutableSet() ?: mutableSetOf()
    }

    private fun saveFavoriteChannels() {
        val sharedPreferences = getSharedPreferences("neo_channels_prefs", MODE_PRIVATE)
        sharedPreferences.edit()
            .putStringSet("favorite_channels", favoriteChannelIds)
            .apply()
    }

    private fun isChannelFavorite(channel: Channel): Boolean {
        // Ids are compared as strings because the preference set holds strings, so a channel whose
        // id is 42 is stored as "42".
        return favoriteChannelIds.contains(channel.id.toString())
    }

    /**
     * Flips membership, saves it at once, then refreshes what is on screen.
     */
    private fun toggleFavoriteChannel(channel: Channel) {
        val idStr = channel.id.toString()
        if (favoriteChannelIds.contains(idStr)) {
            favoriteChannelIds.remove(idStr)
        } else {
            favoriteChannelIds.add(idStr)
        }
        saveFavoriteChannels()

        // Se estiver vendo a categoria Favoritos, atualiza a lista imediatamente
        if (currentCategoryName.equals(FAVORITES_CATEGORY, ignoreCase = true)) {
            // Rebuilds the list so that a channel removed from favorites disappears at once. This
            // also moves focus to rvChannels.
            showFavoritesChannels()
        } else {
            // apenas atualiza o ícone do item correspondente
            val index = channelsAdapter.items.indexOfFirst { it.id == channel.id }
            if (index >= 0) {
                // Posted so the row is redrawn after the current click callback returns. The index
                // comes from the list the adapter shows, search results included.
                rvChannels.post { channelsAdapter.notifyItemChanged(index) }
            }
        }
    }

    // =========================
    // MENU TOPO / CATEGORIAS / CANAIS
    // =========================

    private fun setupTopMenu() {
        // This tab is the current screen, so focus starts on it.
        navBuscar.requestFocus()

        navInicio.setOnClickListener {
            val intent = Intent(this, HomeActivity::class.java)
            // REORDER_TO_FRONT brings an existing instance of the target screen forward instead of
            // stacking a new one. The other tabs below use the same flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(intent)
        }

        navBuscar.setOnClickListener {
            Toast.makeText(this, "Você já está em TV ao Vivo", Toast.LENGTH_SHORT).show()
        }

        navFilmes.setOnClickListener {
            val intent = Intent(this, MoviesActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(intent)
        }

        navSeries.setOnClickListener {
            val intent = Intent(this, SeriesActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(intent)
        }

        navMinhaNeo.setOnClickListener {
            val intent = Intent(this, SettingsActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(intent)
        }
    }

    private fun setupCategoriesRecycler() {
        // Category click handler. The Favoritos name is handled locally and every other name goes
        // to the ViewModel.
        categoriesAdapter = CategoriesAdapter(emptyList()) { category ->
            // TROCAR CATEGORIA

            // Limpa busca + estado
            etSearchChannel.setText("")
            // The setText above can run afterTextChanged, and with it applySearch(""), while
            // currentCategoryName still holds the previous category. The flag is reset here either
            // way.
            isSearchActive = false
            currentCategoryName = category

            // Favoritos never calls changeCategory, so the ViewModel keeps its previous category.
            // buildChannelsHeader therefore checks currentCategoryName to label it.
            if (category.equals(FAVORITES_CATEGORY, ignoreCase = true)) {
                // ⭐ Modo especial de favoritos
                showFavoritesChannels()
            } else {
                // Categorias normais: continua usando o ViewModel
                viewModel.changeCategory(category)
                // The list is not refreshed here. It changes when the channels LiveData emits in
                // observeViewModel.
                showChannelsPanel()
            }
        }

        rvCategories.layoutManager = LinearLayoutManager(this)
        rvCategories.adapter = categoriesAdapter

        // Ao pressionar DIREITA na categoria, vai para lista de canais
        rvCategories.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                rvChannels.requestFocus()
                true
            } else false
        }
    }

    private fun setupChannelsRecycler() {
        // The adapter is given a lookup instead of a set, so it reads favoriteChannelIds as they
        // are when it asks.
        channelsAdapter = ChannelsAdapter(
            emptyList(),
            isFavoriteProvider = { channel -> isChannelFavorite(channel) },
            onChannelClick = { channel -> handleChannelClick(channel) },
            onToggleFavorite = { channel -> toggleFavoriteChannel(channel) }
        )

        rvChannels.layoutManager = LinearLayoutManager(this)
        rvChannels.adapter = channelsAdapter

        // Ao pressionar ESQUERDA na lista, volta para categorias
        rvChannels.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                // showCategoriesPanel also clears isSearchActive but leaves the filtered rows in
                // the adapter. The next channels emission then replaces them.
                showCategoriesPanel()
                true
            } else false
        }
    }

    private fun setupEpgRecycler() {
        epgAdapter = EpgAdapter()
        rvEpg.layoutManager = LinearLayoutManager(this)
        rvEpg.adapter = epgAdapter
    }

    private fun handleChannelClick(channel: Channel) {
        val current = currentChannel
        // Channels are matched by id, not by instance. A second click on the playing channel, even
        // from a newly emitted list, opens full screen.
        if (current != null && current.id == channel.id) {
            // Player já está neste canal -> abre em tela cheia
            openFullScreen()
        } else {
            // Troca canal no mini-player
            playChannel(channel)
        }
    }

    private fun setupPlayerClick() {
        // CLIQUE / ENTER NO MINI-PLAYER -> FULLSCREEN
        playerContainer.setOnClickListener {
            openFullScreen()
        }

        // Left returns to the channel list, and center or Enter opens full screen. Only key-down
        // events are acted on.
        playerContainer.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        rvChannels.requestFocus()
                        true
                    }
                    KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                        openFullScreen()
                        true
                    }
                    else -> false
                }
            } else false
        }
    }

    // =========================
    // BUSCA / FILTRO
    // =========================

    private fun setupSearch() {
        // Mostrar / esconder campo de busca pelo ícone no header de canais
        btnSearchToggleChannels.setOnClickListener {
            // Hiding the bar keeps both the typed text and any active filter.
            if (searchBarContainer.visibility == View.VISIBLE) {
                searchBarContainer.visibility = View.GONE
            } else {
                searchBarContainer.visibility = View.VISIBLE
                etSearchChannel.requestFocus()
            }
        }

        // Botão "Buscar"
        btnSearchChannel.setOnClickListener {
            val query = etSearchChannel.text.toString()
            applySearch(query)
        }

        // DPAD CENTER / ENTER no EditText -> pesquisar
        etSearchChannel.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP &&
                (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
            ) {
                val query = etSearchChannel.text.toString()
                applySearch(query)
                true
            } else false
        }

        // Ao limpar o texto, volta para a lista normal
        etSearchChannel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Only an emptied field has an effect. Typing does not filter live; filtering runs
            // from the button or the Enter key.
            override fun afterTextChanged(s: Editable?) {
                // Enquanto o texto estiver vazio, volta para lista normal
                if (s.isNullOrEmpty()) {
                    applySearch("")
                }
            }
        })
    }

    /**
     * Filtra pelo nome (sem diferenciar maiúsculas) os canais da lista atual (lastChannelsList).
     */
    private fun applySearch(rawQuery: String) {
        // A blank query such as "   " trims to empty and restores the unfiltered lastChannelsList.
        val query = rawQuery.trim()
        if (query.isEmpty()) {
            isSearchActive = false
            channelsAdapter.update(lastChannelsList)

            tvChannelsHeader.text = if (isShowingCategories) {
                "Categorias"
            } else {
                buildChannelsHeader()
            }
            return
        }

        isSearchActive = true

        // Case-insensitive substring match, so "news" matches "Daily NEWS HD".
        val filtered = lastChannelsList.filter { channel ->
            channel.name.contains(query, ignoreCase = true)
        }

        channelsAdapter.update(filtered)
        showChannelsPanel()
        // For example, the query "news" with 3 matches shows: Busca: "news" (3).
        tvChannelsHeader.text = "Busca: \"$query\" (${filtered.size})"

        if (filtered.isNotEmpty()) {
            rvChannels.requestFocus()
        }
    }

    // =========================
    // OBSERVAR VIEWMODEL
    // =========================

    private fun observeViewModel() {
        // Runs on every channel list the ViewModel emits, including after changeCategory.
        viewModel.channels.observe(this) { channels ->
            lastChannelsList = channels

            // guarda a lista completa quando a categoria é "Todos"
            val currentCategory = viewModel.currentCategory.value
            if (currentCategory != null && currentCategory.equals(ALL_CATEGORY, ignoreCase = true)) {
                allChannelsList = channels
            }

            // Uses the activity's own category, because the ViewModel never learns about
            // Favoritos.
            val isFavorite = currentCategoryName.equals(FAVORITES_CATEGORY, ignoreCase = true)

            // Só atualiza a lista automaticamente se NÃO estiver em busca
            // e NÃO estiver em Favoritos (lá a lista é filtrada localmente)
            if (!isSearchActive && !isFavorite) {
                channelsAdapter.update(channels)
                if (!isShowingCategories) {
                    tvChannelsHeader.text = buildChannelsHeader()
                }
            }

            // The category list is rebuilt on every emission, so Favoritos stays in it even when
            // the ViewModel's list changes.
            val rawCategories = viewModel.getAvailableCategories()
            val categoriesWithFav = buildCategoriesWithFavorites(rawCategories)
            categoriesAdapter.update(categoriesWithFav)

            // não trocar player se estiver buscando ou em Favoritos
            if (!isSearchActive && !isFavorite && channels.isNotEmpty()) {
                val current = currentChannel
                // Auto-play only switches channel when the current one is missing from the new
                // list. Moving to a category that also contains the playing channel keeps it
                // playing; otherwise the first channel starts.
                val alreadyPlaying = current != null && channels.any { it.id == current.id }
                if (!alreadyPlaying) {
                    playChannel(channels.first())
                }
            }
        }

        viewModel.errorMessage.observe(this) { msg ->
            if (!msg.isNullOrEmpty()) {
                Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
            }
        }

        viewModel.currentEpgTitle.observe(this) { title ->
            val text = if (title.isNullOrBlank()) {
                "Sem programação disponível"
            } else title

            // Looked up inside playerView, where the view may be absent. The nullable lookup then
            // skips it and only tvEpg is updated.
            val tvEpgTitle = playerView.findViewById<TextView?>(R.id.tvEpgTitle)
            tvEpgTitle?.text = text
            tvEpg.text = text
        }

        viewModel.isLoading.observe(this) { loading ->
            progressChannels.visibility = if (loading == true) View.VISIBLE else View.GONE
        }

        viewModel.epgList.observe(this) { list ->
            epgAdapter.submitList(list)
        }
    }

    /**
     * Garante "Todos" como primeira categoria (se existir) e adiciona "Favoritos" logo depois.
     */
    private fun buildCategoriesWithFavorites(original: List<String>): List<String> {
        // An empty list is returned as it is, so no Favoritos entry appears until some category
        // exists.
        if (original.isEmpty()) return original

        val list = original.toMutableList()

        val allIndex = list.indexOfFirst { it.equals(ALL_CATEGORY, ignoreCase = true) }
        if (allIndex > 0) {
            val allItem = list.removeAt(allIndex)
            list.add(0, allItem)
        }

        val favoriteExists = list.any { it.equals(FAVORITES_CATEGORY, ignoreCase = true) }
        if (!favoriteExists) {
            val insertIndex = if (list.isNotEmpty() && list[0].equals(ALL_CATEGORY, ignoreCase = true)) 1 else 0
            list.add(insertIndex, FAVORITES_CATEGORY)
        }

        return list
    }

    /**
     * Mostra APENAS os canais que estão em Favoritos, usando allChannelsList (ou lastChannelsList se ainda vazia).
     */
    private fun showFavoritesChannels() {
        // isSearchActive is left as it is. The category click clears it before calling this.
        isShowingCategories = false

        val baseList = if (allChannelsList.isNotEmpty()) allChannelsList else lastChannelsList
        val favChannels = baseList.filter { isChannelFavorite(it) }

        // Overwritten so that search, header counts and the full-screen channel list use only
        // favorites, until the next channels emission sets it back.
        lastChannelsList = favChannels
        channelsAdapter.update(favChannels)

        tvChannelsHeader.text = "$FAVORITES_CATEGORY (${favChannels.size})"
        rvChannels.requestFocus()
    }

    private fun buildChannelsHeader(): String {
        val categoryName = if (currentCategoryName.equals(FAVORITES_CATEGORY, ignoreCase = true)) {
            FAVORITES_CATEGORY
        } else {
            viewModel.currentCategory.value ?: ALL_CATEGORY
        }
        // Counts lastChannelsList, not the adapter's rows. During a search, applySearch writes its
        // own header with the filtered count.
        val count = lastChannelsList.size
        return "$categoryName ($count)"
    }

    // =========================
    // ALTERNAR ENTRE CATEGORIAS / CANAIS
    // =========================

    private fun showCategoriesPanel() {
        // Only flags and focus change here. The adapter keeps its current rows.
        isShowingCategories = true
        isSearchActive = false
        tvChannelsHeader.text = "Categorias"
        rvCategories.requestFocus()
    }

    private fun showChannelsPanel() {
        isShowingCategories = false
        rvChannels.requestFocus()
    }

    // =========================
    // PLAYER (MINI-TV e FULLSCREEN)
    // =========================

    private fun initPlayerIfNeeded() {
        // The shared player is ensured and attached to this screen's PlayerView before it is read.
        // getPlayer can still return null, hence the safe calls.
        ChannelPlayerHolder.ensurePlayer(this)
        val player = ChannelPlayerHolder.getPlayer()

        ChannelPlayerHolder.attachTo(playerView)
        playerView.keepScreenOn = true
        playerView.useController = true

        // Removing before adding keeps exactly one registration, since this runs on every channel
        // switch.
        player?.removeListener(playerListener)
        player?.addListener(playerListener)
    }

    private fun playChannel(channel: Channel) {
        currentChannel = channel

        val url = channel.streamUrl
        if (url.isNullOrBlank()) {
            Toast.makeText(this, "Canal sem URL válida", Toast.LENGTH_SHORT).show()
            return
        }

        // These overlay views are looked up inside playerView and may be absent, so each one is
        // updated only if found.
        val ivChannelLogo = playerView.findViewById<ImageView?>(R.id.ivChannelLogo)
        val tvChannelName = playerView.findViewById<TextView?>(R.id.tvChannelName)

        if (ivChannelLogo != null) {
            Glide.with(this).load(channel.logoUrl).into(ivChannelLogo)
        }
        tvChannelName?.text = channel.name

        // Shown before the stream starts. playerListener hides it on ready, playing, idle, ended
        // or error.
        playerLoading?.visibility = View.VISIBLE

        initPlayerIfNeeded()
        // The player is ensured and attached before the URL is handed over, so the listener sees
        // the buffering of this stream.
        ChannelPlayerHolder.playChannel(this, url)

        // Destaca o canal em reprodução na lista
        val index = channelsAdapter.items.indexOfFirst { it.id == channel.id }
        if (index >= 0) {
            rvChannels.post {
                rvChannels.scrollToPosition(index)
                val holder = rvChannels.findViewHolderForAdapterPosition(index)
                holder?.itemView?.requestFocus()
            }
        } else {
            rvChannels.requestFocus()
        }

        // EPG do canal
        viewModel.loadEpgForChannel(channel)
    }

    private fun openFullScreen() {
        // Does nothing if no channel has been played yet.
        val channel = currentChannel ?: return
        val url = channel.streamUrl
        if (url.isNullOrBlank()) {
            Toast.makeText(this, "Canal sem URL válida", Toast.LENGTH_SHORT).show()
            return
        }

        // Marca que estamos indo para fullscreen (não destruir o player no onStop)
        goingToFullscreen = true
        // The spinner belongs to this screen's player view. It is hidden because the player is
        // handed to PlayerActivity.
        playerLoading?.visibility = View.GONE

        // Desacopla o PlayerView desta tela antes de abrir o PlayerActivity
        ChannelPlayerHolder.detachFrom(playerView)

        // The EPG text and the channel list are copied as they are now. The list is
        // lastChannelsList, so it can be favorites or the unfiltered category, never the search
        // results.
        PlayerActivity.start(
            context = this,
            title = channel.name,
            type = PlayerActivity.TYPE_CHANNEL,
            url = url,
            logoUrl = channel.logoUrl,
            epg = tvEpg.text.toString(),
            channels = ArrayList(lastChannelsList)
        )
    }

    /**
     * Also runs when another tab opens through the top menu, and in that case the shared player is
     * released.
     */
    override fun onStop() {
        super.onStop()

        // goingToFullscreen is only set by openFullScreen, so every other stop releases the shared
        // player.
        if (!goingToFullscreen) {
            // não está indo para fullscreen -> libera o player global
            ChannelPlayerHolder.getPlayer()?.removeListener(playerListener)
            ChannelPlayerHolder.detachFrom(playerView)
            ChannelPlayerHolder.stopAndRelease()
        } else {
            // indo para FULLSCREEN -> apenas solta o PlayerView, mas mantém o player vivo
            ChannelPlayerHolder.detachFrom(playerView)
        }

        playerLoading?.visibility = View.GONE
        // Reset so that the next stop releases the player, unless full screen is opened again.
        goingToFullscreen = false
    }

    /**
     * On first start currentChannel is null, so only the focus restore runs, and that returns
     * early too.
     */
    override fun onResume() {
        super.onResume()

        // Se há um canal atual, religa o mesmo player no mini player
        currentChannel?.let {
            // After a leave that released the shared player, the channel is played again.
            if (ChannelPlayerHolder.getPlayer() == null) playChannel(it)
            // Reattached whether the player survived full screen or was just recreated by
            // playChannel.
            ChannelPlayerHolder.attachTo(playerView)
            ChannelPlayerHolder.getPlayer()?.let { player ->
                player.removeListener(playerListener)
                player.addListener(playerListener)
                // Resumes playback that was kept alive through full screen.
                player.playWhenReady = true
                // Syncs the spinner with the current state, because no state-change callback fires
                // for a state already reached.
                if (player.playbackState == Player.STATE_BUFFERING) {
                    playerLoading?.visibility = View.VISIBLE
                } else {
                    playerLoading?.visibility = View.GONE
                }
            }
            val tvChannelName = playerView.findViewById<TextView?>(R.id.tvChannelName)
            tvChannelName?.text = it.name
        }

        // recoloca o foco no canal atual em reprodução
        restoreChannelFocus()
    }

    /**
     * Same scroll-and-focus as in playChannel, but without the fallback focus when the channel is
     * not in the shown list.
     */
    private fun restoreChannelFocus() {
        val channel = currentChannel ?: return
        val index = channelsAdapter.items.indexOfFirst { it.id == channel.id }
        if (index >= 0) {
            rvChannels.post {
                rvChannels.scrollToPosition(index)
                val holder = rvChannels.findViewHolderForAdapterPosition(index)
                holder?.itemView?.requestFocus()
            }
        }
    }

    companion object {
        private const val FAVORITES_CATEGORY = "Favoritos"
        private const val ALL_CATEGORY = "Todos"
    }
}
