/*
 * Binds a list of channels into cards for a horizontal row. Each bind sets the name and resets the
 * logo view, then either shows the rounded placeholder or starts a Glide load sized to the view.
 * Focus toggles a border view, and a click hands the bound channel to the caller's callback. When
 * a holder is recycled, onViewRecycled cancels its pending load and empties the image, so a reused
 * row does not briefly show the previous channel's logo. The list is kept by reference and no
 * change notification is sent, so rows show whatever the list holds when they bind.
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
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.belmenix.R
import com.belmenix.data.model.Channel

/**
 * Adapter para exibir canais em row horizontal na Home.
 * Carrega o logo do canal via Glide.
 */
class HomeChannelAdapter(
    private val channels: List<Channel>,
    private val onChannelClick: (Channel) -> Unit
) : RecyclerView.Adapter<HomeChannelAdapter.ChannelViewHolder>() {

    inner class ChannelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imgLogo: ImageView = itemView.findViewById(R.id.imgChannelLogo)
        private val tvName: TextView = itemView.findViewById(R.id.tvTitle)
        private val focusBorder: View = itemView.findViewById(R.id.viewFocusBorder)

        /**
         * Holders are reused, so the drawable, tint and color filter are reset first; otherwise a
         * leftover tint or filter on this view would color the new logo.
         */
        fun bind(channel: Channel) {
            // A null name shows as empty text instead of the previous channel's name.
            tvName.text = channel.name ?: ""
            imgLogo.setImageDrawable(null)
            imgLogo.imageTintList = null
            imgLogo.clearColorFilter()
            val logoUrl = channel.logoUrl
            if (logoUrl.isNullOrBlank()) {
                imgLogo.setImageResource(R.drawable.bg_card_content_rounded)
            } else {
                // The fallback is 48dp in pixels; at density 2.0 that is 96px.
                val density = imgLogo.resources.displayMetrics.density
                val fallbackSizePx = (48 * density).toInt()
                val params = imgLogo.layoutParams
                // A width from the layout params is used only when it is positive, so MATCH_PARENT
                // (-1) and WRAP_CONTENT (-2) are skipped. The measured width comes next, and it is
                // 0 before layout. For example, with WRAP_CONTENT on a view not yet laid out at
                // density 1.5, the target becomes 72px.
                val targetWidthPx = when {
                    params != null && params.width > 0 -> params.width
                    imgLogo.width > 0 -> imgLogo.width
                    else -> fallbackSizePx
                }
                // The height is chosen with the same order as the width.
                val targetHeightPx = when {
                    params != null && params.height > 0 -> params.height
                    imgLogo.height > 0 -> imgLogo.height
                    else -> fallbackSizePx
                }
                // With override, Glide decodes the logo at the target size rather than the source
                // size. fitCenter keeps the whole logo visible inside that box.
                Glide.with(imgLogo)
                    .load(logoUrl)
                    .apply(
                        BASE_GLIDE_OPTIONS
                            .override(targetWidthPx, targetHeightPx)
                    )
                    .fitCenter()
                    .dontAnimate()
                    .placeholder(R.drawable.bg_card_content_rounded)
                    .error(R.drawable.bg_card_content_rounded)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imgLogo)
            }

            // This listener replaces any set by an earlier bind, so the border follows only this
            // row's focus.
            itemView.setOnFocusChangeListener { _, hasFocus ->
                focusBorder.visibility = if (hasFocus) View.VISIBLE else View.GONE
            }

            // The lambda captures the channel from this bind, so a recycled row reports its
            // current channel.
            itemView.setOnClickListener { onChannelClick(channel) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_home_channel, parent, false)
        return ChannelViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        holder.bind(channels[position])
    }

    override fun getItemCount(): Int = channels.size

    /**
     * The image is looked up by id because the holder's field is private. Clearing the view
     * cancels any in-flight load, so a late result cannot land on the row after it is reused.
     */
    override fun onViewRecycled(holder: ChannelViewHolder) {
        super.onViewRecycled(holder)
        holder.itemView.findViewById<ImageView>(R.id.imgChannelLogo)?.let { image ->
            Glide.with(image).clear(image)
            image.setImageDrawable(null)
        }
    }

    companion object {
        /**
         * These shared options are applied to every logo request. AUTOMATIC lets Glide pick the
         * disk caching, and memory caching stays on. PREFER_RGB_565 uses 2 bytes per pixel instead
         * of 4.
         */
        private val BASE_GLIDE_OPTIONS = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .skipMemoryCache(false)
            .format(DecodeFormat.PREFER_RGB_565)
    }
}
