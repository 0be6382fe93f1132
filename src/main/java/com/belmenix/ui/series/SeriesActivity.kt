/*
 * Shows a grid of series beside a column of category filters, plus a search field, all driven by
 * SeriesViewModel. onCreate binds the views and wires the top menu, both lists and the search box.
 * It then subscribes to the view model's LiveData and passes the launch intent's category extras
 * to initialize. Filter clicks and typed text go to the view model. Its series, filters, selected
 * filter, loading and error values come back into the adapters and views. D-pad key listeners and
 * an adapter callback move focus between the search field, the filter column and the grid.
 */
package com.belmenix.ui.series

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belmenix.R
import com.belmenix.data.model.Series
import com.belmenix.ui.channels.ChannelsActivity
import com.belmenix.ui.home.HomeActivity
import com.belmenix.ui.movies.MoviesActivity
import com.belmenix.ui.settings.SettingsActivity

class SeriesActivity : ComponentActivity() {

    /**
     * Obtained through viewModels(), so the instance is scoped to this activity and survives
     * configuration changes; onNewIntent feeds new extras into the same instance.
     */
    private val viewModel: SeriesViewModel by viewModels()

    private lateinit var seriesAdapter: SeriesAdapter
    private lateinit var filtersAdapter: SeriesFiltersAdapter

    // Menu superior
    private lateinit var navInicio: TextView
    private lateinit var navBuscar: TextView
    private lateinit var navFilmes: TextView
    private lateinit var navSeries: TextView
    private lateinit var navMinhaNeo: TextView

    // Views principais
    private lateinit var rvFilters: RecyclerView
    private lateinit var rvSeries: RecyclerView
    private lateinit var etSearch: EditText
    private lateinit var btnSearch: ImageButton

    private lateinit var searchBarContainer: View
    private lateinit var btnSearchToggleSeries: ImageButton
    private lateinit var progressSeries: View

    companion object {
        /**
         * Intent extra keys read in handleIntent; either extra may be absent, in which case null
         * is passed to viewModel.initialize.
         */
        const val EXTRA_SELECTED_CATEGORY = "selectedCategory"
        const val EXTRA_CATEGORY_ALIAS = "extra_category_alias"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_series)

        bindViews()
        setupTopMenu()
        setupFiltersRecycler()
        setupSeriesRecycler()
        setupSearch()
        observeViewModel()

        // Also called from onNewIntent, so category extras apply both on first launch and when the
        // running activity is brought back with a new intent.
        handleIntent(intent)

        // Pausa o Glide durante a rolagem e retoma quando a lista para
        rvSeries.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Requests held while the list is dragging or settling are started again by
                // resumeRequests once scrolling reaches IDLE.
                val glide = Glide.with(recyclerView.context)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING,
                    RecyclerView.SCROLL_STATE_SETTLING -> glide.pauseRequests()

                    RecyclerView.SCROLL_STATE_IDLE -> glide.resumeRequests()
                }
            }
        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent replaces the stored intent, so later reads of intent see these extras rather
        // than the ones from the first launch.
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        val rawFilter = intent?.getStringExtra(EXTRA_SELECTED_CATEGORY)
        val alias = intent?.getStringExtra(EXTRA_CATEGORY_ALIAS)
        viewModel.initialize(rawFilter, alias)
    }

    private fun bindViews() {
        navInicio = findViewById(R.id.navInicio)
        navBuscar = findViewById(R.id.navBuscar)
        navFilmes = findViewById(R.id.navFilmes)
        navSeries = findViewById(R.id.navSeries)
        navMinhaNeo = findViewById(R.id.navMinhaNeo)

        rvFilters = findViewById(R.id.rvFilters)
        rvSeries = findViewById(R.id.rvSeries)
        etSearch = findViewById(R.id.etSearch)
        btnSearch = findViewById(R.id.btnSearch)

        searchBarContainer = findViewById(R.id.searchBarSeries)
        btnSearchToggleSeries = findViewById(R.id.btnSearchToggleSeries)

        progressSeries = findViewById(R.id.progressSeries)
    }

    private fun setupTopMenu() {
        // Initial focus lands on the Series tab, the current screen, as the starting point for
        // D-pad navigation.
        navSeries.requestFocus()

        navInicio.setOnClickListener {
            val intent = Intent(this, HomeActivity::class.java)
            // REORDER_TO_FRONT brings an existing instance of the target activity forward instead
            // of stacking a new one; every tab except Series uses it, while Series only moves
            // focus into the grid.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(intent)
        }

        navBuscar.setOnClickListener {
            val intent = Intent(this, ChannelsActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(intent)
        }

        navFilmes.setOnClickListener {
            val intent = Intent(this, MoviesActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(intent)
        }

        navSeries.setOnClickListener {
            rvSeries.requestFocus()
        }

        navMinhaNeo.setOnClickListener {
            val intent = Intent(this, SettingsActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(intent)
        }
    }

    private fun setupFiltersRecycler() {
        // Picking a filter clears the search first, so the new category is shown without a text
        // filter; setText("") also fires the TextWatcher, which sends the empty query a second
        // time.
        filtersAdapter = SeriesFiltersAdapter { selectedFilter ->
            etSearch.setText("")
            viewModel.setQuery("")
            viewModel.selectFilter(selectedFilter)
        }

        rvFilters.layoutManager = LinearLayoutManager(this)
        rvFilters.adapter = filtersAdapter

        // D-pad right from the filter column jumps to the series grid; returning true consumes the
        // key so the default focus search does not also act on it.
        rvFilters.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                rvSeries.requestFocus()
                true
            } else false
        }
    }

    private fun setupSeriesRecycler() {
        // The same value 4 is used as the grid's span count below.
        seriesAdapter = SeriesAdapter(
            4,
            { series -> openSeriesDetails(series) },
            {
                // This callback returns focus to the highlighted filter. scrollToPosition brings
                // its row into layout, and post defers the lookup to a later frame because the
                // view holder may not exist before that layout pass. With no selection, nothing
                // happens.
                val selected = filtersAdapter.selectedPosition
                if (selected != RecyclerView.NO_POSITION) {
                    rvFilters.scrollToPosition(selected)
                    rvFilters.post {
                        rvFilters.findViewHolderForAdapterPosition(selected)?.itemView?.requestFocus()
                    }
                }
            }
        )

        rvSeries.layoutManager = GridLayoutManager(this, 4)
        rvSeries.adapter = seriesAdapter
    }

    private fun setupSearch() {
        btnSearchToggleSeries.setOnClickListener {
            // Toggles the search bar between VISIBLE and GONE; the text field gets focus only when
            // the bar is being shown.
            val isVisible = searchBarContainer.visibility == View.VISIBLE
            searchBarContainer.visibility = if (isVisible) View.GONE else View.VISIBLE
            if (!isVisible) etSearch.requestFocus()
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit sends the trimmed text, so "  drama " is sent as "drama" and a blank
                // field sends an empty query.
                viewModel.setQuery(s?.toString().orEmpty().trim())
            }
        })

        etSearch.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                rvFilters.requestFocus()
                true
            } else false
        }
    }

    private fun observeViewModel() {
        viewModel.series.observe(this, Observer { list ->
            seriesAdapter.submitList(list)
        })

        viewModel.filters.observe(this, Observer { filters ->
            filtersAdapter.submitList(filters)

            // When a new filter list arrives while a selection already exists, the selection is
            // applied again so the adapter can locate it in the new list; this jump is unanimated.
            val selected = viewModel.selectedFilter.value
            if (selected != null) {
                filtersAdapter.setSelectedFilter(selected)
                val position = filtersAdapter.selectedPosition
                if (position != RecyclerView.NO_POSITION) {
                    rvFilters.scrollToPosition(position)
                }
            }
        })

        viewModel.selectedFilter.observe(this, Observer { selectedFilter ->
            filtersAdapter.setSelectedFilter(selectedFilter)
            val position = filtersAdapter.selectedPosition
            if (position != RecyclerView.NO_POSITION) {
                rvFilters.smoothScrollToPosition(position)
            }
        })

        viewModel.isLoading.observe(this, Observer { isLoading ->
            progressSeries.visibility = if (isLoading == true) View.VISIBLE else View.GONE
        })

        viewModel.errorMessage.observe(this, Observer { error ->
            if (error != null) {
                Toast.makeText(this, error, Toast.LENGTH_LONG).show()
                viewModel.clearError()
            }
        })
    }

    private fun openSeriesDetails(series: Series) {
        val intent = Intent(this, SeriesDetailActivity::class.java)
        // Only the series id is handed over, under SeriesDetailActivity's own EXTRA_SERIES_ID key.
        intent.putExtra(SeriesDetailActivity.EXTRA_SERIES_ID, series.id)
        startActivity(intent)
    }
}
