/*
 * Shows continue-watching entries as poster cards in a row, using the home movie card layout. Each
 * bind sets the title and loads the poster at the card's fixed pixel size, or shows the
 * placeholder when there is no poster. It also hides the badge and wires up focus and click. The
 * list is read by reference with no change notifications, and a click passes the bound item back
 * to the caller.
 */
package com.belmenix.ui.home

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

class HomeContinueWatchingAdapter(
    private val items: List<ContinueWatchingItem>,
    private val onItemClick: (ContinueWatchingItem) -> Unit
) : RecyclerView.Adapter<HomeContinueWatchingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_home_movie, parent, false)
        return ViewHolder(view)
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
         * The dimensions are resolved once per holder and used as the decode size. A poster is
         * then scaled to the card and not decoded at full resolution.
         */
        private val cardWidthPx = itemView.resources.getDimensionPixelSize(R.dimen.card_width_home)
        private val cardHeightPx = itemView.resources.getDimensionPixelSize(R.dimen.card_height_home)

        fun bind(item: ContinueWatchingItem) {
            tvTitle.text = item.title

            if (!item.posterUrl.isNullOrBlank()) {
                // RGB_565 halves memory per pixel compared with ARGB_8888. centerCrop fills the
                // card and trims whatever overflows.
                Glide.with(itemView.context)
                    .load(item.posterUrl)
                    .placeholder(R.drawable.bg_card_content_rounded)
                    .error(R.drawable.bg_card_content_rounded)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .skipMemoryCache(false)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .override(cardWidthPx, cardHeightPx)
                    .centerCrop()
                    .into(imgPoster)
            } else {
                // A null or blank poster gets the placeholder directly, without starting a load;
                // a load still pending from the previous item is cancelled first.
                Glide.with(itemView.context).clear(imgPoster)
                imgPoster.setImageResource(R.drawable.bg_card_content_rounded)
            }

            // These cards never show the badge. Hiding it on every bind also keeps it hidden when
            // the view is reused.
            imgBadge.visibility = View.GONE
            // Each bind replaces the previous listener, so the focus border belongs to this card.
            itemView.setOnFocusChangeListener { _, hasFocus ->
                viewFocusBorder.visibility = if (hasFocus) View.VISIBLE else View.GONE
            }
            // The click callback gets the item captured by this bind, not the one at the adapter
            // position at click time.
            itemView.setOnClickListener { onItemClick(item) }
        }
    }
}
