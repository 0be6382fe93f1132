/*
 * Shows a four-column movie grid beside a category filter list, with a search field that can be
 * toggled, all fed by LiveData from MoviesViewModel. onCreate binds the views, wires the top menu,
 * builds both adapters and the search listeners, and only then subscribes to the view model.
 * Search text and filter taps go to the view model through setQuery and selectFilter. The movie,
 * filter, selection, loading and error streams come back into the adapters and views. D-pad focus
 * moves between the search field, the filter list and the grid through key listeners and the
 * grid's left-edge callback.
 */
package com.belmenix.ui.movies

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belmenix.R
import com.belmenix.data.model.Movie
import com.belmenix.ui.channels.ChannelsActivity
import com.belmenix.ui.home.HomeActivity
import com.belmenix.ui.series.SeriesActivity
import com.belmenix.ui.settings.SettingsActivity

/**
 * Tela principal de catálogo VOD.
 * - Menu superior: Início, Buscar, Filmes, Séries, Minha NEO
 * - Busca com toggle por ícone de lupa
 * - Grid de 4 colunas, filtros por categorias
 */
class MoviesActivity : ComponentActivity() {

    /**
     * These lateinit views are assigned only in bindViews, so reading any of them before that call
     * throws.
     */
    private lateinit var rvMovies: RecyclerView
    private lateinit var rvFilters: RecyclerView
    private lateinit var progressMovies: ProgressBar
    private lateinit var btnSearch: ImageButton
    private lateinit var etSearch: EditText
    private lateinit var btnSearchToggleMovies: ImageButton
    private lateinit var searchBarContainer: View
    private lateinit var tvFiltersTitle: TextView

    // Top menu
    private lateinit var navInicio: TextView
    private lateinit var navBuscar: TextView
    private lateinit var navFilmes: TextView
    private lateinit var navSeries: TextView
    private lateinit var navMinhaNeo: TextView

    private val viewModel: MoviesViewModel by viewModels()
    /**
     * The adapters are created in setupRecycler and setupFilters, and other code reaches them only
     * through safe calls.
     */
    private var moviesAdapter: MoviesAdapter? = null
    private var filtersAdapter: MovieFiltersAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_movies)

        // This must run before the other setup steps, because each of them reads the lateinit
        // views.
        bindViews()
        setupTopMenu()
        setupRecycler()
        setupFilters()
        setupSearch()
        observeViewModel()
        // Pausa o carregamento de imagens enquanto a grade rola
        rvMovies.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Glide is bound to the grid's context, so pausing and resuming affects that
                // context's requests.
                val glide = Glide.with(recyclerView.context)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> glide.resumeRequests()
                    RecyclerView.SCROLL_STATE_DRAGGING,
                    RecyclerView.SCROLL_STATE_SETTLING -> glide.pauseRequests()
                }
            }
        })
    }

    private fun bindViews() {
        rvMovies               = findViewById(R.id.rvMovies)
        rvFilters              = findViewById(R.id.rvFilters)
        progressMovies         = findViewById(R.id.progressMovies)
        searchBarContainer     = findViewById(R.id.searchBarMovies)
        btnSearchToggleMovies  = findViewById(R.id.btnSearchToggleMovies)
        etSearch               = findViewById(R.id.etSearch)
        btnSearch              = findViewById(R.id.btnSearch)
        tvFiltersTitle         = findViewById(R.id.tvFiltersTitle)
        navInicio              = findViewById(R.id.navInicio)
        navBuscar              = findViewById(R.id.navBuscar)
        navFilmes              = findViewById(R.id.navFilmes)
        navSeries              = findViewById(R.id.navSeries)
        navMinhaNeo            = findViewById(R.id.navMinhaNeo)
        
        // The filter title starts empty, and nothing else in this class sets it.
        tvFiltersTitle.text = ""
    }

    private fun setupRecycler() {
        rvMovies.layoutManager = GridLayoutManager(this, NUM_COLUMNS)
        // The same column count is given to the adapter and the layout manager, so the adapter can
        // tell which items sit in the first column.
        moviesAdapter = MoviesAdapter(
            spanCount   = NUM_COLUMNS,
            onMovieClick = { movie -> openMovieDetails(movie) },
            onLeftEdge = {
                val pos = filtersAdapter?.selectedPosition ?: 0
                rvFilters.post {
                    // The holder is null when the selected filter row is not laid out, so the list
                    // scrolls to it and retries on the next posted frame. If the row is still
                    // missing, focus stays where it was.
                    val holder = rvFilters.findViewHolderForAdapterPosition(pos)
                    if (holder != null) {
                        holder.itemView.requestFocus()
                    } else {
                        rvFilters.scrollToPosition(pos)
                        rvFilters.post {
                            rvFilters.findViewHolderForAdapterPosition(pos)?.itemView?.requestFocus()
                        }
                    }
                }
            }
        )
        rvMovies.adapter = moviesAdapter
    }

    private fun setupFilters() {
        rvFilters.layoutManager = LinearLayoutManager(this)
        filtersAdapter = MovieFiltersAdapter { selectedCategory ->
            // Ao trocar o filtro limpa a busca e aplica o filtro
            etSearch.setText("") // limpa texto da busca
            // The query is cleared before the filter is chosen, so the new category is applied
            // with no search text.
            viewModel.setQuery("")
            viewModel.selectFilter(selectedCategory)
        }
        rvFilters.adapter = filtersAdapter

        rvFilters.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        val focusedChild = rvFilters.getFocusedChild()
                        // This is NO_POSITION when no filter item holds focus, so Up then falls
                        // through to default handling.
                        val pos = if (focusedChild != null) rvFilters.getChildAdapterPosition(focusedChild) else RecyclerView.NO_POSITION
                        // No primeiro filtro, sobe para a barra de busca se estiver visível
                        if (pos == 0 && searchBarContainer.visibility == View.VISIBLE) {
                            etSearch.requestFocus()
                            true
                        } else false
                    }
                    // Right is always consumed, from any filter row, and moves focus to the grid.
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        // Direita -> vai p grade de filmes
                        rvMovies.requestFocus()
                        true
                    }
                    else -> false
                }
            } else false
        }
    }

    private fun setupSearch() {
        // Toggle Search
        btnSearchToggleMovies.setOnClickListener {
            // Hiding the bar does not move focus. Showing it puts focus in the text field.
            if (searchBarContainer.visibility == View.VISIBLE) {
                searchBarContainer.visibility = View.GONE
            } else {
                searchBarContainer.visibility = View.VISIBLE
                etSearch.requestFocus()
            }
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit sends the trimmed text, so "  ab " becomes "ab". A null Editable
                // sends an empty query.
                val query = s?.toString()?.trim() ?: ""
                viewModel.setQuery(query)
            }
        })

        // Down leva o foco para a lista de filtros
        etSearch.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                // Only Down is consumed, so every other key reaches the text field as normal
                // input.
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    rvFilters.requestFocus()
                    true
                } else false
            } else false
        }
    }

    private fun setupTopMenu() {
        // Foco inicial no item Filmes do menu
        navFilmes.requestFocus()

        navInicio.setOnClickListener {
            val intent = Intent(this, HomeActivity::class.java)
            // With REORDER_TO_FRONT, an existing HomeActivity in the task is brought forward
            // instead of stacking a new one. The other menu targets use the same flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(intent)
        }
        navBuscar.setOnClickListener {
            val intent = Intent(this, ChannelsActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(intent)
        }
        navFilmes.setOnClickListener {
            // This item opens nothing. It only focuses the grid and shows a toast.
            rvMovies.requestFocus()
            Toast.makeText(this, "Você já está em Filmes", Toast.LENGTH_SHORT).show()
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

    private fun observeViewModel() {
        viewModel.movies.observe(this) { list ->
            moviesAdapter?.submitList(list)
            // Focus moves to the grid only when results exist and focus is outside both lists.
            // Focus in the search field or the top menu does not block this, so a non-empty result
            // while typing moves focus to the grid.
            if (list.isNotEmpty() && !rvMovies.hasFocus() && !rvFilters.hasFocus()) {
                rvMovies.requestFocus()
            }
        }

        viewModel.filters.observe(this) { filters ->
            filtersAdapter?.submitList(filters)
        }

        viewModel.selectedFilter.observe(this) { sel ->
            sel?.let { filtersAdapter?.setSelectedFilter(it) }
        }

        viewModel.isLoading.observe(this) { loading ->
            progressMovies.visibility = if (loading == true) View.VISIBLE else View.GONE
            rvMovies.visibility       = if (loading == true) View.INVISIBLE else View.VISIBLE
        }

        viewModel.errorMessage.observe(this) { error ->
            error?.let {
                Toast.makeText(this, it, Toast.LENGTH_LONG).show()
                // The error is cleared right after the toast. The null check above skips any null
                // value that reaches this observer.
                viewModel.clearError()
            }
        }
    }

    private fun openMovieDetails(movie: Movie) {
        // Opening the detail screen is handed to MovieDetailActivity.start with the tapped movie.
        MovieDetailActivity.start(this, movie)
    }

    companion object {
        /**
         * Both the grid's layout manager and MoviesAdapter read this value, so changing it here
         * keeps their column count in step.
         */
        private const val NUM_COLUMNS = 4
    }
}
