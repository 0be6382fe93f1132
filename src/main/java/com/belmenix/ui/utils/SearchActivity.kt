/*
 * Shows a search screen that lists either live channels or movies, chosen once from the "is_live"
 * extra, which defaults to true. onCreate reads that flag before setupAdapter, because the flag
 * decides which adapter is built and attached to the grid. setupSearch then hooks the text field
 * so each edit re-runs the query through RealmController and pushes the results into whichever
 * adapter exists. Tapping a result opens LiveChannelActivity with its position, or
 * MovieInfoActivity with the movie name.
 */
package com.belmenix.ui.utils

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.belmenix.R
import com.belmenix.adapter.RecyclerLiveChannelAdapter
import com.belmenix.adapter.VodRecyclerAdapter
import com.belmenix.helper.RealmController
import com.belmenix.models.CategoryModel
import com.belmenix.ui.channels.LiveChannelActivity
import com.belmenix.ui.movies.MovieInfoActivity
import com.belmenix.utils.Utils
import com.belmenix.view.LiveVerticalGridView

class SearchActivity : AppCompatActivity() {

    private lateinit var etSearch: EditText
    private lateinit var rvResults: LiveVerticalGridView
    private var channelAdapter: RecyclerLiveChannelAdapter? = null
    private var movieAdapter: VodRecyclerAdapter? = null
    
    private var isLive: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_mx)
        Utils.FullScreenCall(this)

        // This must be read before setupAdapter, since both setupAdapter and performSearch branch
        // on this flag and nothing changes it afterwards.
        isLive = intent.getBooleanExtra("is_live", true)

        etSearch = findViewById(R.id.et_search)
        rvResults = findViewById(R.id.recycler_search)

        setupAdapter()
        setupSearch()
    }

    private fun setupAdapter() {
        if (isLive) {
            channelAdapter = RecyclerLiveChannelAdapter(this, ArrayList(), -1) { _, pos, isClicked, _ ->
                if (isClicked!!) {
                    // The adapter's current list is handed to LiveChannelActivity before starting
                    // it, so the pos extra is a position within these search results.
                    LiveChannelActivity.channels = channelAdapter!!.channels
                    val intent = Intent(this@SearchActivity, LiveChannelActivity::class.java).apply {
                        putExtra("pos", pos!!)
                    }
                    startActivity(intent)
                }
            }
            rvResults.adapter = channelAdapter
        } else {
            movieAdapter = VodRecyclerAdapter(this, ArrayList()) { movie, _, isClicked ->
                if (isClicked!!) {
                    val intent = Intent(this@SearchActivity, MovieInfoActivity::class.java).apply {
                        putExtra("name", movie.name)
                    }
                    startActivity(intent)
                }
            }
            rvResults.adapter = movieAdapter
        }
        // Both result types use the same five-column grid.
        rvResults.setNumColumns(5)
    }

    private fun setupSearch() {
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            
            override fun afterTextChanged(s: Editable?) {
                // This runs once for every edit, so each typed character triggers a new search on
                // the UI thread.
                performSearch(s.toString())
            }
        })
    }

    private fun performSearch(query: String) {
        // An empty query, such as after clearing the field, returns early, so the grid keeps the
        // last results instead of being emptied.
        if (query.isEmpty()) return

        if (isLive) {
            val results = RealmController.with().getLiveChannelsByCategory(CategoryModel("all_id", "Todos"), query, false)
            // Only the adapter that matches isLive was created in setupAdapter, so the other one
            // stays null and the safe call skips it.
            channelAdapter?.updateData(results, -1)
        } else {
            val results = RealmController.with().getMovieModelsByCategory(CategoryModel("all_id", "Todos"), query, false)
            movieAdapter?.updateData(results)
        }
    }
}
