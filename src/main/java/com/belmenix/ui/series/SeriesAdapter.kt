/*
 * Shows a grid of series posters with titles and passes click and D-pad events back to its owner.
 * submitList replaces the whole backing list and redraws every row. Each bind loads the poster
 * through Glide, sized from the item layout, the measured view or a 140x210 dp fallback, and sets
 * the click, focus and key listeners. A left press on a first-column item goes to onLeftEdge.
 * onViewRecycled clears the Glide request so a reused holder does not receive a stale image.
 */
package com.belmenix.ui.series

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.belmenix.R
import com.belmenix.data.model.Series
import android.view.View

/**
 * spanCount must equal the grid's column count because the first-column test depends on it, and it
 * must not be zero, since Int % 0 throws on the first left press.
 */
class SeriesAdapter(
    private val spanCount: Int,
    private val onClick: (Series) -> Unit,
    private val onLeftEdge: (() -> Unit)? = null
) : RecyclerView.Adapter<SeriesAdapter.SeriesViewHolder>() {

    private val items = mutableListOf<Series>()

    /**
     * Returns the backing list itself rather than a snapshot, so its contents change on the next
     * submitList.
     */
    val currentItems: List<Series>
        get() = items

    fun submitList(list: List<Series>) {
        items.clear()
        items.addAll(list)
        // Every row is rebound with no diffing, so focus and animations in visible rows restart.
        notifyDataSetChanged()
    }

    inner class SeriesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val root = itemView.findViewById<View>(R.id.rootSeriesItem)
        private val ivPoster = itemView.findViewById<ImageView>(R.id.ivSeriesPoster)
        private val tvTitle = itemView.findViewById<TextView>(R.id.tvSeriesTitle)
        private val viewFocus = itemView.findViewById<View?>(R.id.viewSeriesFocus)

        fun bind(series: Series) {
            tvTitle.text = series.title

            val posterUrl = series.posterUrl
            if (!posterUrl.isNullOrBlank()) {
                // Calcula tamaño objetivo (poster de 2:3)
                val ctx = ivPoster.context
                val metrics = ctx.resources.displayMetrics
                // Example: at density 2.0 the fallback is 280x420 px, which keeps the 2:3 ratio.
                val defaultWidthPx = (140 * metrics.density).toInt()
                val defaultHeightPx = (210 * metrics.density).toInt()

                val lp = itemView.layoutParams
                // The order is layout params, then the measured poster, then the fallback.
                // MATCH_PARENT (-1) or WRAP_CONTENT (-2) are not positive, so they fall through.
                // An unmeasured view (width 0) also falls through to the dp default.
                val targetWidth = if (lp != null && lp.width > 0) lp.width else if (ivPoster.width > 0) ivPoster.width else defaultWidthPx
                val targetHeight = if (lp != null && lp.height > 0) lp.height else if (ivPoster.height > 0) ivPoster.height else defaultHeightPx

                val requestOptions = BASE_GLIDE_OPTIONS
                    .override(targetWidth, targetHeight)

                Glide.with(ivPoster)
                    .load(posterUrl)
                    .apply(requestOptions)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivPoster)
            } else {
                // Clearing first stops an in-flight load for the previous series from replacing
                // the placeholder icon.
                Glide.with(ivPoster).clear(ivPoster)
                ivPoster.setImageResource(R.drawable.baseline_live_tv_24)
            }

            // Listeners are set on every bind so that they capture the series currently bound to
            // this recycled holder.
            root.setOnClickListener { onClick(series) }

            // Set focus state
            root.setOnFocusChangeListener { v, hasFocus ->
                v?.animate()?.scaleX(if (hasFocus) 1.05f else 1f)?.scaleY(if (hasFocus) 1.05f else 1f)?.setDuration(120)?.start()
                // The selected state is what lets a marquee-ellipsized TextView scroll.
                tvTitle.isSelected = hasFocus
                // The focus overlay is looked up as nullable, so a layout without it still binds.
                viewFocus?.visibility = if (hasFocus) View.VISIBLE else View.INVISIBLE
            }

            // D-pad navigation
            root.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    val position = bindingAdapterPosition
                    // With spanCount 4, positions 0, 4 and 8 are first-column items. Position 5
                    // gives 5 % 4 = 1, so the method returns false and normal focus search moves
                    // left. NO_POSITION during a layout change also returns false.
                    val isFirstColumn = position != RecyclerView.NO_POSITION && (position % spanCount == 0)
                    if (isFirstColumn) {
                        // The key is consumed even when onLeftEdge is null, so focus stays on the
                        // item.
                        onLeftEdge?.invoke()
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeriesViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_series_poster, parent, false)
        return SeriesViewHolder(view)
    }

    override fun onBindViewHolder(holder: SeriesViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    override fun onViewRecycled(holder: SeriesViewHolder) {
        super.onViewRecycled(holder)
        // The poster is found again by id because the holder's ivPoster field is private to the
        // inner class.
        holder.itemView.findViewById<ImageView>(R.id.ivSeriesPoster)?.let { img ->
            Glide.with(img).clear(img)
        }
    }

    companion object {
        /**
         * RGB_565 decoding uses 2 bytes per pixel instead of 4 and drops alpha. Disk caching is
         * left to Glide's automatic choice.
         */
        private val BASE_GLIDE_OPTIONS: RequestOptions =
            RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(false)
                .format(DecodeFormat.PREFER_RGB_565)
    }
}
