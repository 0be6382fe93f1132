package com.belmenix.ui.home

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.belmenix.R
import com.belmenix.data.remote.panel.PanelStreamingLogo
import com.belmenix.ui.series.SeriesActivity

class StreamingLogoAdapter : RecyclerView.Adapter<StreamingLogoAdapter.LogoViewHolder>() {
    /**
     * Backing list that only submitList changes.
     */
    private val items = mutableListOf<PanelStreamingLogo>()
    fun submitList(newItems: List<PanelStreamingLogo>) {
        items.clear()
        // sortedBy is stable, so logos with equal order keep their submitted order.
        items.addAll(newItems.sortedBy { it.order })
        // No diff is computed, so every row is rebound after each submit.
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogoViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_streaming_logo, parent, false)
        return LogoViewHolder(v)
    }
    override fun onBindViewHolder(holder: LogoViewHolder, position: Int) {
        holder.bind(items[position])
    }
    override fun getItemCount(): Int = items.size
    inner class LogoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivLogo: ImageView = itemView.findViewById(R.id.ivStreamingLogo)
        fun bind(logo: PanelStreamingLogo) {
            // The request is either an Int drawable id or a String URL; Glide loads both.
            val request = resolveLogoRequest(logo)
            Glide.with(ivLogo.context).load(request).fitCenter().placeholder(R.color.black_50).error(R.color.black_50).into(ivLogo)
            itemView.setOnClickListener {
                // Order matters: a name such as "Disney Play" also contains "play" but maps to
                // "Disney" because that test comes first, and any name containing "max" becomes
                // "HBO Max".
                val serviceRaw = when {
                    logo.name.contains("netflix", true) -> "Netflix"
                    logo.name.contains("prime", true) -> "Prime Video"
                    logo.name.contains("disney", true) -> "Disney"
                    logo.name.contains("hbo", true) || logo.name.contains("max", true) -> "HBO Max"
                    logo.name.contains("globo", true) -> "Globoplay"
                    logo.name.contains("paramount", true) -> "Paramount"
                    logo.name.contains("play", true) -> "Play"
                    logo.name.contains("star", true) -> "Star"
                    logo.name.contains("crunchy", true) -> "Crunchyroll"
                    logo.name.contains("apple", true) -> "Apple"
                    else -> logo.name
                }
                // An "alias:" platformId overrides the alias derived from the title
                val finalAlias = if (logo.platformId?.startsWith("alias:") == true) logo.platformId.removePrefix("alias:") else serviceRaw
                Log.d("StreamingLogo", "Clicou em ${logo.name} -> alias=$finalAlias")
                // Any exception while starting the activity is caught and ignored, so the tap then
                // does nothing.
                try {
                    val intent = Intent(itemView.context, SeriesActivity::class.java)
                    intent.putExtra(SeriesActivity.EXTRA_CATEGORY_ALIAS, finalAlias)
                    // REORDER_TO_FRONT brings an existing SeriesActivity in the task forward
                    // instead of stacking a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    itemView.context.startActivity(intent)
                } catch (_: Exception) { }
            }
            // Gives accessibility services the logo name, since the row shows only an image.
            itemView.contentDescription = logo.name
        }
        private fun resolveLogoRequest(logo: PanelStreamingLogo): Any {
            val raw = logo.imageUrl?.trim().orEmpty()
            if (raw.startsWith("drawable://")) {
                val name = raw.removePrefix("drawable://")
                val resId = ivLogo.context.resources.getIdentifier(name, "drawable", ivLogo.context.packageName)
                if (resId != 0) return resId
                return defaultLogoRes(logo.name)
            }
            if (raw.isBlank()) return defaultLogoRes(logo.name)
            return raw
        }
        /**
         * Uses the same keyword order as the click alias but has no Crunchyroll or Apple entries,
         * so those names, like any unmatched one, get R.color.black_50, the same resource used as
         * placeholder.
         */
        private fun defaultLogoRes(title: String): Any {
            val resId = when {
                title.contains("netflix", true) -> R.drawable.netflix_logo
                title.contains("prime", true) -> R.drawable.primevideo_logo
                title.contains("disney", true) -> R.drawable.disneyplus_logo
                title.contains("hbo", true) || title.contains("max", true) -> R.drawable.hbomax_logo
                title.contains("globo", true) -> R.drawable.globoplay_logo
                title.contains("paramount", true) -> R.drawable.paramount_logo
                title.contains("play", true) -> R.drawable.playplus_logo
                title.contains("star", true) -> R.drawable.starplus_logo
                else -> 0
            }
            return if (resId == 0) R.color.black_50 else resId
        }
    }
}
