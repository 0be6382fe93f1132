/*
 * Runs a TV screen that lists channel categories, loads the channels of the selected category from
 * RealmController, and plays the selected channel's URL in a Media3 ExoPlayer. Category selection
 * feeds loadChannels, and channel selection feeds playChannel, which builds a new player and
 * records the channel as recent. dispatchKeyEvent switches a fullscreen mode that hides both
 * lists, using selectedChannel and channel_pos to decide when CENTER applies. The player is
 * released in onStop and rebuilt for selectedChannel in onStart.
 */
package com.belmenix.ui.channels

import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmenix.R
import com.belmenix.adapter.EpgRecyclerAdapter
import com.belmenix.adapter.RecyclerLiveCategoryAdapter
import com.belmenix.adapter.RecyclerLiveChannelAdapter
import com.belmenix.helper.RealmController
import com.belmenix.models.CategoryModel
import com.belmenix.models.EPGChannel
import com.belmenix.utils.Utils
import com.belmenix.view.LiveVerticalGridView

class LiveActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var playerView: PlayerView
    private lateinit var txt_home: TextView
    private lateinit var txt_live: TextView
    private lateinit var txt_name: TextView
    private lateinit var recycler_category: LiveVerticalGridView
    private lateinit var recycler_channel: LiveVerticalGridView
    private lateinit var recycler_epg: RecyclerView
    private var player: ExoPlayer? = null
    /**
     * True while both lists are hidden. BACK and CENTER handling read it.
     */
    private var is_full = false
    private var selectedChannel: EPGChannel? = null
    private var category_pos = 0
    /**
     * Adapter position of the channel last selected. dispatchKeyEvent compares it with the focused
     * row.
     */
    private var channel_pos = 0
    private lateinit var categoryAdapter: RecyclerLiveCategoryAdapter
    private var channelAdapter: RecyclerLiveChannelAdapter? = null
    private lateinit var epgAdapter: EpgRecyclerAdapter
    private val categoryModels = mutableListOf<CategoryModel>()
    /**
     * Replaced on each category selection with that category's channels.
     */
    private var epgChannels = listOf<EPGChannel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_mx)
        Utils.FullScreenCall(this)
        initView()
        setupData()
    }

    private fun initView() {
        playerView = findViewById(R.id.player_view)
        txt_home = findViewById(R.id.txt_home)
        txt_live = findViewById(R.id.txt_live)
        txt_name = findViewById(R.id.txt_name)
        recycler_category = findViewById(R.id.recycler_category)
        recycler_channel = findViewById(R.id.recycler_channel)
        recycler_epg = findViewById(R.id.recycler_epg)

        txt_home.setOnClickListener(this)
        txt_live.setOnClickListener(this)
    }

    private fun setupData() {
        categoryModels.clear()
        // The list holds only these two fixed entries, and category_pos is handed to the adapter
        // as the initial selection.
        categoryModels.add(CategoryModel("all_id", "Todos os Canais"))
        categoryModels.add(CategoryModel("fav_id", "Favoritos"))

        // Acts only when the callback reports a selection, storing the position before loading
        // that category's channels.
        categoryAdapter = RecyclerLiveCategoryAdapter(this, categoryModels, false, false, category_pos) { model, pos, isSelected ->
            if (isSelected) {
                category_pos = pos
                loadChannels(model)
            }
        }
        recycler_category.adapter = categoryAdapter

        channelAdapter = RecyclerLiveChannelAdapter(this, ArrayList(), -1) { channel, pos, isSelected, _ ->
            if (isSelected!!) {
                channel_pos = pos!!
                playChannel(channel)
            }
        }
        recycler_channel.adapter = channelAdapter

        recycler_epg.layoutManager = LinearLayoutManager(this)
        epgAdapter = EpgRecyclerAdapter(this, ArrayList())
        recycler_epg.adapter = epgAdapter

        // Gives the category list initial focus so D-pad navigation starts there.
        recycler_category.requestFocus()
    }

    private fun loadChannels(category: CategoryModel) {
        epgChannels = RealmController.with().getLiveChannelsByCategory(category, null, false)
        channelAdapter?.updateData(epgChannels, -1)
    }

    private fun playChannel(channel: EPGChannel?) {
        // A null channel is ignored, and whatever is playing keeps playing.
        if (channel == null) return
        selectedChannel = channel
        txt_name.text = channel.name

        // The previous player is released before a new one is built, so only one player holds
        // decoder resources at a time. Each channel change creates a fresh instance.
        player?.release()
        player = ExoPlayer.Builder(this).build()
        playerView.player = player

        val mediaItem = MediaItem.fromUri(Uri.parse(channel.url))
        player?.setMediaItem(mediaItem)
        player?.prepare()
        player?.play()

        // Runs on every call, including the replay from onStart, so resuming the screen records
        // the channel again.
        RealmController.with().addToRecentChannels(channel.name)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only key-down events are intercepted. Key-up events and other keys go to the default
        // dispatch.
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // BACK in fullscreen only restores the lists and consumes the key. Outside
                    // fullscreen it falls through to the default handling.
                    if (is_full) {
                        toggleFullscreen(false)
                        return true
                    }
                }
                // CENTER/ENTER enters fullscreen only on the row of the channel playing. On any
                // other row the key reaches the focused row, so selection still works.
                KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                    // If nothing in the channel list has focus, the let yields null, which never
                    // equals channel_pos. With channel_pos 3, CENTER on the row at adapter
                    // position 3 enters fullscreen.
                    if (!is_full && selectedChannel != null && recycler_channel.focusedChild?.let { recycler_channel.getChildAdapterPosition(it) } == channel_pos) {
                        toggleFullscreen(true)
                        return true
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    private fun toggleFullscreen(full: Boolean) {
        // Only the two lists change visibility. The player view and the guide list keep their
        // state.
        is_full = full
        if (full) {
            recycler_category.visibility = View.GONE
            recycler_channel.visibility = View.GONE
        } else {
            recycler_category.visibility = View.VISIBLE
            recycler_channel.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // txt_home closes the activity. No other id has a branch here.
            R.id.txt_home -> finish()
        }
    }

    /**
     * The player is released on stop; onStart rebuilds it for the channel chosen before.
     */
    override fun onStop() {
        super.onStop()
        player?.release()
        // Clearing the reference is what lets onStart detect that playback must be rebuilt.
        player = null
    }

    override fun onStart() {
        super.onStart()
        // On the first start no channel has been chosen yet, so nothing plays until the user
        // selects one.
        if (player == null) selectedChannel?.let { playChannel(it) }
    }
}
