/*
 * Lists episodes by code and title. submitList replaces the whole list and redraws every row. A
 * click passes the bound episode to onClick, and focus scales the row up.
 */
package com.belmenix.ui.series

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmenix.R

class SimpleEpisodesAdapter(
    private val onClick: (SeriesEpisodeUi) -> Unit
) : RecyclerView.Adapter<SimpleEpisodesAdapter.EpisodeViewHolder>() {

    private val items = mutableListOf<SeriesEpisodeUi>()

    fun submitList(list: List<SeriesEpisodeUi>) {
        items.clear()
        items.addAll(list)
        // There is no diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    inner class EpisodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val root = itemView.findViewById<View>(R.id.rootEpisodeItem)
        private val tvCode = itemView.findViewById<TextView>(R.id.tvEpisodeCode)
        private val tvTitle = itemView.findViewById<TextView>(R.id.tvEpisodeTitle)

        fun bind(episode: SeriesEpisodeUi) {
            tvCode.text = episode.code
            tvTitle.text = episode.title
            // The listener is replaced on every bind so that a recycled holder reports its current
            // episode.
            root.setOnClickListener { onClick(episode) }

            root.setOnFocusChangeListener { v, hasFocus ->
                v?.animate()?.scaleX(if (hasFocus) 1.05f else 1f)?.scaleY(if (hasFocus) 1.05f else 1f)?.setDuration(120)?.start()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_episode_simple, parent, false)
        return EpisodeViewHolder(view)
    }

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
