/*
 * Shows the home screen's mixed rows in one shared card layout: catalog movies, series and
 * channels, plus "continue watching" movie and episode entries. submitList replaces the whole list
 * and redraws it. onBindViewHolder then passes each item to MediaViewHolder.bind. bind switches on
 * the HomeItem subtype to set the title, poster or logo, and a click action. That action opens a
 * detail screen or starts PlayerActivity.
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
import com.belmenix.R
import com.belmenix.data.model.Channel
import com.belmenix.data.model.Movie
import com.belmenix.data.model.SeriesShow
import com.belmenix.ui.movies.MovieDetailActivity
import com.belmenix.ui.player.PlayerActivity
import com.belmenix.ui.series.SeriesDetailActivity

class HomeMediaAdapter : RecyclerView.Adapter<HomeMediaAdapter.MediaViewHolder>() {

    /**
     * Sealed class para cubrir todos los tipos que vamos a mostrar en la home:
     * - contenido del catálogo (películas, series, canales)
     * - películas que el usuario no ha terminado de ver
     * - episodios de series que no haya terminado de ver
     */
    sealed class HomeItem {

        data class MovieItem(val movie: Movie) : HomeItem()

        data class SeriesItem(val series: SeriesShow) : HomeItem()

        data class ChannelItem(val channel: Channel) : HomeItem()

        // Movie que no ha terminado de ver para continuar
        data class ContinueMovieItem(
            val movieId: Int,
            val title: String,
            val posterUrl: String?,
            val url: String
        ) : HomeItem()

        // Episodio de una serie que no ha terminado de ver para continuar
        data class ContinueEpisodeItem(
            val seriesId: Int,
            val title: String,
            val posterUrl: String?,
            val url: String,
            val season: Int,
            val episodeNumber: Int
        ) : HomeItem()
    }

    /**
     * The adapter keeps its own list. submitList copies the elements in, so later changes to the
     * caller's list are not shown until it is submitted again.
     */
    private val items = mutableListOf<HomeItem>()

    /**
     * Every call is a full replacement followed by notifyDataSetChanged, so all rows rebind with
     * no item animations. An empty list clears the row.
     */
    fun submitList(newItems: List<HomeItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * getItemViewType is not overridden, so viewType is ignored and every HomeItem kind shares
     * item_home_media.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_home_media, parent, false)
        return MediaViewHolder(view)
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = items.size

    inner class MediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The views are looked up once per holder and reused each time a recycled holder is bound
         * to another item.
         */
        private val ivPoster: ImageView = itemView.findViewById(R.id.ivPoster)
        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)

        /**
         * Holders are recycled, so each branch sets the title, the image and the click listener.
         * Leaving one out would show or trigger the previous item's values.
         */
        fun bind(item: HomeItem) {
            when (item) {
                is HomeItem.MovieItem -> {
                    val movie = item.movie
                    tvTitle.text = movie.title
                    loadImage(movie.posterUrl, isLogo = false)
                    itemView.setOnClickListener {
                        MovieDetailActivity.start(itemView.context, movie)
                    }
                }

                is HomeItem.SeriesItem -> {
                    val series = item.series
                    tvTitle.text = series.title
                    loadImage(series.posterUrl, isLogo = false)
                    itemView.setOnClickListener {
                        val ctx = itemView.context
                        val i = Intent(ctx, SeriesDetailActivity::class.java)
                        // Only the series id travels in the Intent extra, not the SeriesShow
                        // object itself.
                        i.putExtra(SeriesDetailActivity.EXTRA_SERIES_ID, series.id)
                        ctx.startActivity(i)
                    }
                }

                is HomeItem.ChannelItem -> {
                    val channel = item.channel
                    tvTitle.text = channel.name
                    loadImage(channel.logoUrl, isLogo = true)
                    itemView.setOnClickListener {
                        val ctx = itemView.context
                        val url = channel.streamUrl
                        // A channel with a null or blank stream URL ignores the tap, with no
                        // feedback.
                        if (!url.isNullOrBlank()) {
                            PlayerActivity.start(
                                context = ctx,
                                title = channel.name,
                                type = PlayerActivity.TYPE_CHANNEL,
                                url = url,
                                logoUrl = channel.logoUrl
                            )
                        }
                    }
                }

                is HomeItem.ContinueMovieItem -> {
                    // Unlike MovieItem, this entry skips the detail screen and plays item.url
                    // directly.
                    tvTitle.text = item.title
                    loadImage(item.posterUrl, isLogo = false)
                    itemView.setOnClickListener {
                        // Lanzamos el reproductor directamente con la URL de esta Movie
                        PlayerActivity.start(
                            context = itemView.context,
                            title = item.title,
                            type = PlayerActivity.TYPE_MOVIE,
                            url = item.url
                        )
                    }
                }

                is HomeItem.ContinueEpisodeItem -> {
                    // The season and episode are appended to the card title only. For example,
                    // title "Dark", season 2, episode 5 shows "Dark T2E5", while the player still
                    // receives just "Dark".
                    tvTitle.text = item.title + " T" + item.season + "E" + item.episodeNumber
                    loadImage(item.posterUrl, isLogo = false)
                    itemView.setOnClickListener {
                        val ctx = itemView.context
                        // Para "Continuar viendo" también abrimos el reproductor directamente
                        // con la URL de este episodio.
                        PlayerActivity.start(
                            context = ctx,
                            title = item.title,
                            type = PlayerActivity.TYPE_MOVIE,
                            url = item.url
                        )
                    }
                }
            }
        }

        /**
         * isLogo chooses the scaling. fitCenter keeps a whole channel logo visible inside the
         * view, while centerCrop fills the view with a poster and trims the overflow.
         */
        private fun loadImage(url: String?, isLogo: Boolean) {
            // A null or blank URL shows the gray color at once, without a Glide request; one still
            // pending from the previous item is cancelled first.
            if (url.isNullOrBlank()) {
                Glide.with(ivPoster.context).clear(ivPoster)
                ivPoster.setImageResource(android.R.color.darker_gray)
                return
            }
            // black_50 shows while the image loads and darker_gray replaces it if the load fails,
            // so blank URLs and failed loads end on the same gray.
            val builder = Glide.with(ivPoster.context)
                .load(url)
                .placeholder(R.color.black_50)
                .error(android.R.color.darker_gray)
            // into binds the request to ivPoster, which replaces any request still running for the
            // item this holder showed before.
            if (isLogo) {
                builder.fitCenter().into(ivPoster)
            } else {
                builder.centerCrop().into(ivPoster)
            }
        }
    }
}
