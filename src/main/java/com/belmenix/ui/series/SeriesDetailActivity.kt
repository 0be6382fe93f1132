/*
 * Shows the detail screen for one series, whose id comes from the launching intent. It fetches the
 * series info from the player_api endpoint on a background thread. It turns the "info" node into a
 * header and the "episodes" node into a map from season number to episodes. Back on the main
 * thread it fills the header, seeds watched marks from WatchHistoryManager, lists the seasons and
 * selects the lowest one, which loads that season's episodes. A season tap goes to selectSeason;
 * an episode tap records history, dims the row and starts PlayerActivity. episodesBySeason and
 * currentSeason link the loader to season selection, and the two nested adapters change only
 * through their submit and mark methods.
 */
package com.belmenix.ui.series

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belmenix.R
import com.belmenix.data.remote.xc.XcConfig
import com.belmenix.data.watch.WatchHistoryManager
import com.belmenix.ui.player.PlayerActivity
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Tela de detalhes da série:
 * - Cabeçalho: capa, título, rating, data, gêneros, elenco, direção, sinopse
 * - Lista de temporadas
 * - Lista de episódios da temporada selecionada
 * - Fundo da tela: capa da série
 *
 * Integra com WatchHistoryManager:
 * - Ao clicar em um episódio, marca como assistido e salva "último assistido"
 */
class SeriesDetailActivity : AppCompatActivity() {

    companion object {
        /**
         * Key the caller must put in the launch intent; a missing value reads as 0 and closes the
         * screen at once.
         */
        const val EXTRA_SERIES_ID = "extra_series_id"
    }

    // -------------------------------------------------------------------------
    // Views principais
    // -------------------------------------------------------------------------

    private lateinit var ivBackground: ImageView
    private lateinit var ivPosterLarge: ImageView

    private lateinit var tvTitle: TextView
    private lateinit var tvRating: TextView
    private lateinit var tvReleaseDate: TextView
    private lateinit var tvGenres: TextView
    private lateinit var tvCast: TextView
    private lateinit var tvDescription: TextView
    private lateinit var tvDirector: TextView

    private lateinit var rvSeasons: RecyclerView
    private lateinit var rvEpisodes: RecyclerView
    private lateinit var loadingView: View

    // -------------------------------------------------------------------------
    // Estado
    // -------------------------------------------------------------------------

    private var seriesId: Int = 0
    /**
     * Stays null until the first selection, so buildSeasonsAndEpisodes auto-selects a season only
     * once.
     */
    private var currentSeason: Int? = null

    /**
     * Kept so playEpisode can reuse the title and cover for history; null until the load succeeds.
     */
    private var headerUi: SeriesHeaderUi? = null

    /** Mapeia número da temporada -> lista de episódios. */
    private var episodesBySeason: Map<Int, List<EpisodeUi>> = emptyMap()

    // Adapters
    private lateinit var seasonsAdapter: SeasonsAdapter
    private lateinit var episodesAdapter: EpisodesAdapter

    // -------------------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_series_detail)

        // bindViews must run after setContentView, because findViewById searches the inflated
        // layout. setupLists must run after bindViews, because it configures rvSeasons and
        // rvEpisodes.
        bindViews()
        setupLists()

        // getIntExtra returns the default 0 when the extra is absent, so 0 doubles as "no series".
        seriesId = intent.getIntExtra(EXTRA_SERIES_ID, 0)
        if (seriesId == 0) {
            Toast.makeText(this, "Série inválida", Toast.LENGTH_SHORT).show()
            // finish only schedules closing, so the return is what stops the fetch from launching
            // for an invalid id.
            finish()
            return
        }

        fetchSeriesInfo(seriesId)
    }

    // -------------------------------------------------------------------------
    // Inicialização de views / listas
    // -------------------------------------------------------------------------

    private fun bindViews() {
        ivBackground = findViewById(R.id.ivSeriesBackground)
        ivPosterLarge = findViewById(R.id.ivSeriesPosterLarge)

        tvTitle = findViewById(R.id.tvSeriesTitle)
        tvRating = findViewById(R.id.tvSeriesRating)
        tvReleaseDate = findViewById(R.id.tvSeriesReleaseDate)
        tvGenres = findViewById(R.id.tvSeriesGenres)
        tvCast = findViewById(R.id.tvSeriesCast)
        tvDescription = findViewById(R.id.tvSeriesDescription)
        tvDirector = findViewById(R.id.tvSeriesDirector)

        rvSeasons = findViewById(R.id.rvSeasons)
        rvEpisodes = findViewById(R.id.rvEpisodes)
        loadingView = findViewById(R.id.seriesLoading)
    }

    private fun setupLists() {
        // Season taps are routed back into the activity, which owns episodesBySeason.
        seasonsAdapter = SeasonsAdapter { seasonNumber ->
            selectSeason(seasonNumber)
        }
        // Seasons lay out as a left-to-right horizontal strip.
        rvSeasons.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.HORIZONTAL,
            false
        )
        rvSeasons.adapter = seasonsAdapter

        episodesAdapter = EpisodesAdapter { episode ->
            playEpisode(episode)
        }
        rvEpisodes.layoutManager = LinearLayoutManager(this)
        rvEpisodes.adapter = episodesAdapter

        // Lets the episode list itself take focus from a remote or keyboard, even while it has no
        // rows.
        rvEpisodes.isFocusable = true
        rvEpisodes.isFocusableInTouchMode = true
    }

    // -------------------------------------------------------------------------
    // Rede / parsing
    // -------------------------------------------------------------------------

    private fun fetchSeriesInfo(seriesId: Int) {
        // The loader stays visible until the success or the failure branch below hides it.
        showLoading(true)

        // lifecycleScope cancels the load when the screen is destroyed, and withContext then drops
        // its result instead of applying it to the closed screen.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Trailing slashes are removed so the paths below get exactly one separator; a
                // base ending in "/" loses it.
                val base = XcConfig.BASE_URL.trimEnd('/')
                val username = XcConfig.USERNAME
                val password = XcConfig.PASSWORD

                // Username and password are URL-encoded so characters such as '&' or spaces cannot
                // split the query; series_id is an Int and needs no encoding.
                val apiUrl =
                    "$base/player_api.php?username=${URLEncoder.encode(username, "UTF-8")}" +
                            "&password=${URLEncoder.encode(password, "UTF-8")}" +
                            "&action=get_series_info&series_id=$seriesId"

                // readText blocks until the whole body arrives, which is why this runs on
                // Dispatchers.IO. Any network or JSON error jumps to the catch below.
                val json = JSONObject(URL(apiUrl).readText())

                // Nó "info" geralmente contém dados básicos da série (capa, gênero, sinopse, elenco, etc.)
                val info = json.optJSONObject("info")

                // Nó "episodes" pode vir em diferentes formatos (objeto agrupado por temporada ou array único)
                val episodesAny = json.opt("episodes")

                // Atualiza cabeçalhos (título, sinopse, imagens, etc.)
                val header = parseHeader(info)

                // Monta mapa de episódios por temporada tratando diferentes formatos de resposta
                val episodesMap = parseEpisodesBySeason(episodesAny, base, username, password)

                // All view and adapter changes happen here on the main thread. episodesBySeason is
                // set before buildSeasonsAndEpisodes reads it. Watched keys are seeded before the
                // episodes are submitted, so the first bind already dims rows that were watched
                // before.
                withContext(Dispatchers.Main) {
                    showLoading(false)
                    applyHeader(header)
                    episodesBySeason = episodesMap
                    episodesAdapter.setWatched(WatchHistoryManager.getWatchedEpisodes(this@SeriesDetailActivity, seriesId))
                    buildSeasonsAndEpisodes()
                }
            } catch (e: Exception) {
                // A mensagem da exceção pode conter a URL com as credenciais
                Log.e("SeriesDetailActivity", "Falha ao carregar série: ${e.javaClass.name}")
                // Any failure in fetching or parsing ends with a toast and closes the screen, so
                // no half-filled header is left on display.
                withContext(Dispatchers.Main) {
                    showLoading(false)
                    Toast.makeText(
                        this@SeriesDetailActivity,
                        "Erro ao carregar detalhes da série",
                        Toast.LENGTH_LONG
                    ).show()
                    finish()
                }
            }
        }
    }

    /**
     * Converte o nó "info" em dados mais simples para exibição no cabeçalho.
     */
    private fun parseHeader(info: JSONObject?): SeriesHeaderUi {
        // A missing "info" node gives an all-null header; applyHeader then shows empty texts and
        // the placeholder image.
        if (info == null) return SeriesHeaderUi()

        // "title" is read only when "name" is absent, and the same pattern prefers "releaseDate"
        // over "release_date".
        val title = info.optString("name", info.optString("title", ""))
        val plot = info.optString("plot", "")
        val genre = info.optString("genre", "")
        val cast = info.optString("cast", "")
        val director = info.optString("director", "")
        val releaseDate = info.optString("releaseDate", info.optString("release_date", ""))
        val coverUrl = info.optString("cover", "")

        // The rating arrives as text. "7.46" parses to 7.46, while an empty or non-numeric value
        // throws and becomes 0.0, which applyHeader hides.
        val rating = try {
            info.optString("rating", "0").toDouble()
        } catch (e: Exception) {
            0.0
        }

        return SeriesHeaderUi(
            title = title,
            plot = plot,
            genre = genre,
            cast = cast,
            director = director,
            releaseDate = releaseDate,
            coverUrl = coverUrl,
            rating = rating
        )
    }

    /**
     * Aplica os dados do cabeçalho em texto e imagens.
     */
    private fun applyHeader(header: SeriesHeaderUi) {
        // Stored for playEpisode, which needs the title and cover when saving history.
        headerUi = header

        tvTitle.text = header.title
        // Only positive ratings are shown. For example, 7.46 renders as "★ 7.5", and the decimal
        // separator follows the device's default locale.
        tvRating.text = if (header.rating > 0) "★ ${"%.1f".format(header.rating)}" else ""
        tvReleaseDate.text = header.releaseDate.orEmpty()
        tvGenres.text = header.genre.orEmpty()
        tvCast.text = header.cast.orEmpty()
        tvDescription.text = header.plot.orEmpty()
        tvDirector.text = header.director.orEmpty()

        val cover = header.coverUrl
        // One cover URL feeds both the poster and the background; a null or blank URL puts the
        // same placeholder drawable in both.
        if (!cover.isNullOrBlank()) {
            Glide.with(this).load(cover).into(ivPosterLarge)
            Glide.with(this).load(cover).into(ivBackground)
        } else {
            ivPosterLarge.setImageResource(R.drawable.baseline_local_movies_24)
            ivBackground.setImageResource(R.drawable.baseline_local_movies_24)
        }
    }

    /**
     * Normaliza diferentes formatos de retorno da API quanto a temporadas e episódios.
     *
     * Possíveis formatos:
     * - `episodes` como objeto JSON cuja chave é o número da temporada:
     *   "1": [ { ... }, { ... } ]
     * - `episodes` como array único de episódios (alguns painéis não segmentam por temporada).
     */
    private fun parseEpisodesBySeason(
        episodesAny: Any?,
        base: String,
        username: String,
        password: String
    ): Map<Int, List<EpisodeUi>> {
        // Mutable lists per season let several keys feed the same season before the final
        // per-season sort.
        val result = linkedMapOf<Int, MutableList<EpisodeUi>>()

        // Trimming again makes the result independent of whether the caller already trimmed; a
        // trimmed base is left unchanged.
        val cleanBase = base.trimEnd('/')

        when (episodesAny) {
            is JSONObject -> {
                // Formato típico: "1" -> [episódios da temporada 1], "2" -> [...]
                val keys = episodesAny.keys().asSequence().toMutableList()

                // Ordena as chaves numericamente; chaves não numéricas ficam no fim
                if (keys.size > 1) {
                    // Keys sort numerically rather than as text: "10", "2", "x" become "2", "10",
                    // "x", because non-numeric keys get Int.MAX_VALUE.
                    keys.sortBy { it.toIntOrNull() ?: Int.MAX_VALUE }
                }

                for (key in keys) {
                    // Chaves não numéricas são tratadas como temporada 1
                    val seasonNum = key.toIntOrNull() ?: 1

                    // A key whose value is not an array is skipped before any season entry is
                    // created for it.
                    val array = episodesAny.optJSONArray(key) ?: continue

                    // getOrPut merges keys. A non-numeric key shares season 1's list with key "1",
                    // and its episodes are appended there and reordered by the final sort.
                    val list = result.getOrPut(seasonNum) { mutableListOf() }

                    // The list is created before any episode is parsed, so if every episode is
                    // dropped the season still exists with an empty list.
                    for (j in 0 until array.length()) {
                        // Non-object entries are skipped, but j still counts them, so default
                        // numbering follows raw array positions.
                        val epObj = array.optJSONObject(j) ?: continue
                        val episode = buildEpisodeFromJson(
                            epObj = epObj,
                            seasonNum = seasonNum,
                            index = j,
                            base = cleanBase,
                            username = username,
                            password = password
                        )
                        // A null result means the episode had no playable URL; it is left out of
                        // the season.
                        if (episode != null) {
                            list.add(episode)
                        }
                    }
                }
            }

            is JSONArray -> {
                // Algumas respostas chegam sem agrupamento por temporada: assumimos temporada 1.
                val fallbackSeason = 1
                // The flat array form puts every episode into season 1.
                val list = result.getOrPut(fallbackSeason) { mutableListOf() }

                for (i in 0 until episodesAny.length()) {
                    val epObj = episodesAny.optJSONObject(i) ?: continue
                    val episode = buildEpisodeFromJson(
                        epObj = epObj,
                        seasonNum = fallbackSeason,
                        index = i,
                        base = cleanBase,
                        username = username,
                        password = password
                    )
                    if (episode != null) {
                        list.add(episode)
                    }
                }
            }

            else -> {
                // Sem episódios conhecidos; mapa vazio
            }
        }

        // Ordena episódios dentro de cada temporada pelo número
        return result.mapValues { (_, list) ->
            list.sortedBy { it.episodeNumber }
        }
    }

    /**
     * Converte um objeto JSON de episódio em [EpisodeUi].
     *
     * Consolida campos presentes em diferentes formatos:
     * - id / episode_id / stream_id
     * - title / name
     * - episode_num / container_extension
     * - direct_source ou URL de stream montada com base e credenciais
     * - sinopse em `info.plot`
     */
    private fun buildEpisodeFromJson(
        epObj: JSONObject,
        seasonNum: Int,
        index: Int,
        base: String,
        username: String,
        password: String
    ): EpisodeUi? {
        // Algumas APIs enviam URL direta aqui:
        val directFromApi = epObj.optString("direct_source", "").takeIf { it.isNotBlank() }

        // The first present key wins, in the order id, episode_id, stream_id. A missing or
        // non-numeric value gives 0; for example {"id":"abc","stream_id":"55"} yields 0, because
        // "id" exists.
        val id = when {
            epObj.has("id") -> epObj.optString("id")
            epObj.has("episode_id") -> epObj.optString("episode_id")
            epObj.has("stream_id") -> epObj.optString("stream_id")
            else -> null
        }?.toIntOrNull() ?: 0

        // The default title uses the 1-based position: the entry at index 0 becomes "Episódio 1".
        val title = epObj.optString("title", epObj.optString("name", "Episódio ${index + 1}"))
        // A numeric or string episode_num is read through optString. A missing or non-numeric
        // value falls back to the position, so the third entry without one gets 3.
        val episodeNumber = epObj.optString("episode_num", (index + 1).toString())
            .toIntOrNull() ?: (index + 1)
        // "mp4" is used only when both spellings of the extension key are absent.
        val containerExt = epObj.optString("container_extension", epObj.optString("containerExtension", "mp4"))
        val info = epObj.optJSONObject("info")
        // A blank or missing plot becomes null, and the row then hides its description view.
        val description = info?.optString("plot", "")?.takeIf { it.isNotBlank() }

        // Prioriza direct_source vindo da API; caso contrário, monta URL com base e credenciais
        val streamUrl = directFromApi
            ?: if (id > 0) {
                "$base/series/$username/$password/$id.$containerExt"
            } else {
                ""
            }

        // direct_source wins when non-blank. Otherwise a positive id builds
        // base/series/user/pass/id.ext, e.g. id 1234 with "mkv" ends in "1234.mkv". Without
        // either, the episode is dropped.
        if (streamUrl.isBlank()) {
            // Sem URL válida, ignoramos o episódio
            return null
        }

        return EpisodeUi(
            id = id,
            season = seasonNum,
            episodeNumber = episodeNumber,
            title = title,
            description = description,
            streamUrl = streamUrl
        )
    }

    /**
     * Constrói o submenu de temporadas e seleciona a primeira disponível.
     */
    private fun buildSeasonsAndEpisodes() {
        // An empty map leaves both lists empty and keeps the screen open, showing only the toast.
        if (episodesBySeason.isEmpty()) {
            Toast.makeText(this, "Nenhum episódio encontrado", Toast.LENGTH_SHORT).show()
            return
        }

        // Seasons are shown in ascending order whatever order the response used.
        val seasonsSorted = episodesBySeason.keys.sorted()
        val seasonItems = seasonsSorted.map { seasonNum ->
            SeasonItem(
                number = seasonNum,
                label = "Temporada $seasonNum"
            )
        }

        seasonsAdapter.submitList(seasonItems)

        // Auto-selection happens only when nothing is chosen yet; the emptiness check above
        // already guarantees that at least one season exists.
        if (currentSeason == null && seasonsSorted.isNotEmpty()) {
            selectSeason(seasonsSorted.first())
        }
    }

    /**
     * Atualiza a lista de episódios da temporada selecionada.
     */
    private fun selectSeason(seasonNumber: Int) {
        // The selection is recorded first, so a later buildSeasonsAndEpisodes will not override
        // it.
        currentSeason = seasonNumber
        seasonsAdapter.setSelectedSeason(seasonNumber)

        // A season number absent from the map shows an empty episode list rather than failing.
        val episodes = episodesBySeason[seasonNumber].orEmpty()
        episodesAdapter.submitList(episodes)

        // Foca no primeiro episódio automaticamente
        rvEpisodes.post {
            // The posted block runs after the adapter has laid out rows. If row 0 has no bound
            // view holder yet, the lookup returns null and focus is not moved.
            if (episodes.isNotEmpty()) {
                rvEpisodes.scrollToPosition(0)
                rvEpisodes.findViewHolderForAdapterPosition(0)?.itemView?.requestFocus()
            }
        }
    }

    /**
     * Ação de reprodução:
     * - Marca como assistido e salva como último episódio assistido
     * - Chama PlayerActivity para iniciar o streaming
     */
    private fun playEpisode(episode: EpisodeUi) {
        // Stops before any history write or player start when the URL is blank.
        if (episode.streamUrl.isBlank()) {
            Toast.makeText(this, "URL do episódio inválida", Toast.LENGTH_SHORT).show()
            return
        }

        // Atualiza UI (marca como assistido imediatamente)
        episodesAdapter.markEpisodeWatched(episode)

        // Persiste histórico de visualização
        val header = headerUi
        // Falls back to the title text on screen when no header has been stored.
        val seriesTitle = header?.title ?: tvTitle.text?.toString().orEmpty()
        val posterUrl = header?.coverUrl

        // Records the series, episode, title and URL as the last watched entry for this seriesId,
        // before the player starts.
        WatchHistoryManager.saveLastEpisode(
            context = this,
            seriesId = seriesId,
            seriesTitle = seriesTitle,
            seriesPosterUrl = posterUrl,
            season = episode.season,
            episodeNumber = episode.episodeNumber,
            episodeTitle = episode.title,
            url = episode.streamUrl
        )
        // Marks by season and episode number, not by id, which matches the "season:episode" keys
        // the adapter dims.
        WatchHistoryManager.markEpisodeWatched(
            context = this,
            seriesId = seriesId,
            season = episode.season,
            episodeNumber = episode.episodeNumber
        )

        // Inicia o player
        PlayerActivity.start(
            context = this,
            title = "S${episode.season}E${episode.episodeNumber} - ${episode.title}",
            type = PlayerActivity.TYPE_MOVIE,
            url = episode.streamUrl
        )
    }

    private fun showLoading(show: Boolean) {
        // GONE rather than INVISIBLE, so the hidden loader takes no layout space.
        loadingView.visibility = if (show) View.VISIBLE else View.GONE
    }

    // -------------------------------------------------------------------------
    // Back com controle remoto
    // -------------------------------------------------------------------------

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key closes the screen at once and reports it as handled; other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    // -------------------------------------------------------------------------
    // Models de UI
    // -------------------------------------------------------------------------

    /**
     * DTO simplificado do cabeçalho da série.
     */
    data class SeriesHeaderUi(
        val title: String? = null,
        val plot: String? = null,
        val genre: String? = null,
        val cast: String? = null,
        val director: String? = null,
        val releaseDate: String? = null,
        val coverUrl: String? = null,
        val rating: Double = 0.0
    )

    /**
     * DTO simplificado para temporada exibida na barra de seleção.
     */
    data class SeasonItem(
        val number: Int,
        val label: String
    )

    /**
     * DTO de episódio usado na lista de episódios.
     */
    data class EpisodeUi(
        val id: Int,
        val season: Int,
        val episodeNumber: Int,
        val title: String,
        val description: String?,
        val streamUrl: String
    )

    // -------------------------------------------------------------------------
    // Adapters internos
    // -------------------------------------------------------------------------

    /**
     * Adapter horizontal para temporadas.
     */
    private class SeasonsAdapter(
        private val onSeasonClick: (Int) -> Unit
    ) : RecyclerView.Adapter<SeasonsAdapter.SeasonViewHolder>() {

        /**
         * Holds the adapter's own copy of the seasons. selectedSeason is compared by season
         * number, not by position, in onBindViewHolder.
         */
        private val items = mutableListOf<SeasonItem>()
        private var selectedSeason: Int? = null

        /**
         * The whole list is replaced and every row rebinds.
         */
        fun submitList(newItems: List<SeasonItem>) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }

        /**
         * Rebinds every row so the previously selected button loses its highlight along with the
         * new one gaining it.
         */
        fun setSelectedSeason(seasonNumber: Int) {
            selectedSeason = seasonNumber
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_season_button, parent, false)
            return SeasonViewHolder(view)
        }

        override fun onBindViewHolder(holder: SeasonViewHolder, position: Int) {
            val item = items[position]
            // Exactly the row whose number equals selectedSeason is drawn as selected; with null,
            // none is.
            val isSelected = item.number == selectedSeason
            holder.bind(item, isSelected, onSeasonClick)
        }

        override fun getItemCount(): Int = items.size

        class SeasonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val btnSeason: Button = itemView.findViewById(R.id.btnSeason)

            fun bind(
                item: SeasonItem,
                selected: Boolean,
                onSeasonClick: (Int) -> Unit
            ) {
                btnSeason.text = item.label
                // Listeners are reset on each bind, so a recycled button reports the season of the
                // item it now shows.
                btnSeason.setOnClickListener {
                    onSeasonClick(item.number)
                }

                val context = btnSeason.context
                val textColorSelected = context.getColor(android.R.color.white)
                val textColorNormal = context.getColor(android.R.color.darker_gray)

                // Selected buttons show white text at full alpha; the others show gray at 0.8.
                btnSeason.isSelected = selected
                btnSeason.setTextColor(if (selected) textColorSelected else textColorNormal)
                btnSeason.alpha = if (selected) 1f else 0.8f

                // The listener captures selected at bind time. The selected season stays at 1.03
                // scale and full alpha even without focus, and other buttons return to 1.0 and 0.8
                // when focus leaves.
                btnSeason.setOnFocusChangeListener { v, hasFocus ->
                    val scale = if (hasFocus || selected) 1.03f else 1.0f
                    v.animate()
                        ?.scaleX(scale)
                        ?.scaleY(scale)
                        ?.setDuration(120)
                        ?.start()

                    btnSeason.alpha = if (hasFocus || selected) 1f else 0.8f
                }
            }
        }
    }

    /**
     * Adapter vertical para episódios.
     */
    private class EpisodesAdapter(
        private val onEpisodeClick: (EpisodeUi) -> Unit
    ) : RecyclerView.Adapter<EpisodesAdapter.EpisodeViewHolder>() {

        /**
         * Replaced wholesale by submitList on each season change.
         */
        private val items = mutableListOf<EpisodeUi>()

        // Mantém chaves de episódios assistidos para feedback visual
        private val watchedKeys = mutableSetOf<String>()

        /**
         * watchedKeys is left untouched. Because keys include the season, marks survive switching
         * seasons.
         */
        fun submitList(newItems: List<EpisodeUi>) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }

        /**
         * add returns false for an episode already marked, so repeat plays skip the redraw. Only
         * the first row matching season and number is redrawn.
         */
        fun markEpisodeWatched(episode: EpisodeUi) {
            val key = episodeKey(episode)
            if (watchedKeys.add(key)) {
                val index = items.indexOfFirst {
                    it.season == episode.season && it.episodeNumber == episode.episodeNumber
                }
                if (index >= 0) {
                    notifyItemChanged(index)
                }
            }
        }

        /** Seeds the marks saved earlier by WatchHistoryManager (same "season:episode" keys). */
        fun setWatched(keys: Set<String>) {
            // Keys are only added, never cleared, so seeding after local marks keeps both.
            watchedKeys.addAll(keys)
            notifyDataSetChanged()
        }

        /**
         * Season 2 episode 5 gives "2:5".
         */
        private fun episodeKey(e: EpisodeUi): String = "${e.season}:${e.episodeNumber}"

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_episode, parent, false)
            return EpisodeViewHolder(view)
        }

        override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
            val item = items[position]
            // Watched state is looked up by season and number at every bind, so recycled rows
            // always reflect the current set.
            val isWatched = watchedKeys.contains(episodeKey(item))
            holder.bind(item, isWatched, onEpisodeClick)
        }

        override fun getItemCount(): Int = items.size

        class EpisodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val tvEpisodeTitle: TextView = itemView.findViewById(R.id.txt_name)
            private val tvEpisodeDescription: TextView = itemView.findViewById(R.id.txt_description)
            private val tvEpisodeInfo: TextView = itemView.findViewById(R.id.txt_num)

            fun bind(
                item: EpisodeUi,
                isWatched: Boolean,
                onEpisodeClick: (EpisodeUi) -> Unit
            ) {
                tvEpisodeTitle.text = item.title

                if (!item.description.isNullOrBlank()) {
                    tvEpisodeDescription.visibility = View.VISIBLE
                    tvEpisodeDescription.text = item.description
                } else {
                    tvEpisodeDescription.visibility = View.GONE
                }

                // Season 2 episode 5 reads "Episódio 5  •  Temporada 2".
                tvEpisodeInfo.text = "Episódio ${item.episodeNumber}  •  Temporada ${item.season}"

                // Feedback visual para episódios assistidos
                tvEpisodeTitle.alpha = if (isWatched) 0.5f else 1.0f

                // Reset on every bind so a recycled row plays the episode it currently shows.
                itemView.setOnClickListener {
                    onEpisodeClick(item)
                }

                // Focused rows show at alpha 1.0 and unfocused rows fade to 0.85.
                itemView.setOnFocusChangeListener { v, hasFocus ->
                    val targetAlpha = if (hasFocus) 1.00f else 0.85f
                    // Mirrors focus into the title's selected state. The row fade combines with
                    // the title's own watched alpha, so a watched title in an unfocused row shows
                    // at 0.5 × 0.85.
                    tvEpisodeTitle.isSelected = hasFocus
                    v.animate()
                        ?.alpha(targetAlpha)
                        ?.setDuration(110)
                        ?.start()
                }
            }
        }
    }
}
