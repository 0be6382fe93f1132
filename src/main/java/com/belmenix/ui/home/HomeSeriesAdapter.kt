/*
 * Binds a list of Series into home-row poster cards and sends a card click either to the caller's
 * callback or, when none was given, to SeriesDetailActivity with the series id. onCreateViewHolder
 * inflates the card layout, and each ViewHolder looks up its views and the card pixel size once,
 * so bind only sets the title, poster, badge, focus border and click handling. The adapter has no
 * method to replace or change its items.
 */
package com.belmenix.ui.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.belmenix.R
import com.belmenix.data.model.Series
import com.belmenix.ui.series.SeriesDetailActivity

class HomeSeriesAdapter(
    private val items: List<Series>,
    private val onClick: ((Series) -> Unit)? = null
) : RecyclerView.Adapter<HomeSeriesAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_home_movie, parent, false)
        return ViewHolder(v)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }
    override fun getItemCount(): Int = items.size
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imgPoster: ImageView = itemView.findViewById(R.id.imgPoster)
        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        private val imgBadge: ImageView = itemView.findViewById(R.id.imgBadge)
        private val viewFocusBorder: View = itemView.findViewById(R.id.viewFocusBorder)
        /**
         * Card dimensions are read once per holder and passed to Glide's override, so posters are
         * decoded at card size rather than at their full resolution.
         */
        private val cardWidthPx: Int = itemView.resources.getDimensionPixelSize(R.dimen.card_width_home)
        private val cardHeightPx: Int = itemView.resources.getDimensionPixelSize(R.dimen.card_height_home)
        fun bind(item: Series) {
            tvTitle.text = item.title
            if (!item.posterUrl.isNullOrBlank()) {
                // The override size plus RGB_565, which uses two bytes per pixel instead of four,
                // keeps each decoded poster small; the rounded card background shows while loading
                // and on error.
                Glide.with(itemView.context).load(item.posterUrl).placeholder(R.drawable.bg_card_content_rounded).error(R.drawable.bg_card_content_rounded).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false).format(DecodeFormat.PREFER_RGB_565).override(cardWidthPx, cardHeightPx).centerCrop().into(imgPoster)
            } else {
                // Cancelling a pending load and resetting the image keeps a recycled card from
                // showing the previous series' poster.
                Glide.with(itemView.context).clear(imgPoster)
                imgPoster.setImageResource(R.drawable.bg_card_content_rounded)
            }
            // The badge is hidden on every bind, so no card in this row ever shows it.
            imgBadge.visibility = View.GONE
            // The border view appears only while the card holds focus.
            itemView.setOnFocusChangeListener { _, hasFocus ->
                viewFocusBorder.visibility = if (hasFocus) View.VISIBLE else View.GONE
            }
            // Listeners are set again on each bind and capture this bind's item, so a recycled
            // holder acts on the series it now shows.
            itemView.setOnClickListener {
                // A supplied callback replaces the default navigation entirely; the detail screen
                // opens only when onClick is null.
                if (onClick != null) onClick.invoke(item) else {
                    val ctx = itemView.context
                    val intent = Intent(ctx, SeriesDetailActivity::class.java)
                    intent.putExtra(SeriesDetailActivity.EXTRA_SERIES_ID, item.id)
                    ctx.startActivity(intent)
                }
            }
        }
    }
}
