/*
 * Feeds a grid of movie cards built for D-pad navigation. submitList replaces the whole list and
 * redraws every card. Each bind fills the title and year, loads the poster through Glide at the
 * cell's size, and wires click, focus and key listeners that report back through the constructor
 * callbacks. Focus scales the card up and shows the outline view. A left press in the first column
 * goes to onLeftEdge instead of moving focus. Recycled holders have their Glide request cleared so
 * a pending load is cancelled before the view is reused.
 */
package com.belmenix.ui.movies

import android.view.KeyEvent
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
import com.belmenix.data.model.Movie

/**
 * spanCount is the modulus used to find the first column, so it must be positive; zero would throw
 * on a left key press.
 */
class MoviesAdapter(
    private val spanCount: Int,
    private val onMovieClick: (Movie) -> Unit,
    private val onLeftEdge: (() -> Unit)? = null,
    private val onMovieFocused: ((Movie) -> Unit)? = null
) : RecyclerView.Adapter<MoviesAdapter.MovieViewHolder>() {

    private val items = mutableListOf<Movie>()

    companion object {
        // Shared by every bind; RGB_565 stores two bytes per pixel instead of four, halving poster
        // bitmap memory but dropping alpha.
        private val BASE_GLIDE_OPTIONS = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .skipMemoryCache(false)
            .format(DecodeFormat.PREFER_RGB_565)
    }

    /**
     * Copies the elements, so later changes to the caller's list do not reach the adapter; an
     * empty list clears the grid.
     */
    fun submitList(list: List<Movie>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view    = inflater.inflate(R.layout.item_movie, parent, false)
        return MovieViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MovieViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onViewRecycled(holder: MovieViewHolder) {
        super.onViewRecycled(holder)
        holder.itemView.findViewById<ImageView>(R.id.ivPoster)?.let { iv ->
            Glide.with(iv).clear(iv)
        }
    }

    inner class MovieViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val root: View            = view.findViewById(R.id.rootMovieItem)
        private val ivPoster: ImageView   = view.findViewById(R.id.ivPoster)
        private val tvTitle: TextView     = view.findViewById(R.id.tvMovieTitle)
        private val tvYear: TextView      = view.findViewById(R.id.tvMovieYear)
        private val viewFocus: View?      = view.findViewById(R.id.viewPosterFocus)

        fun bind(movie: Movie) {
            tvTitle.text = movie.title
            // A year of zero or less shows as an empty string rather than "0".
            tvYear.text  = if (movie.year > 0) movie.year.toString() else ""

            val posterUrl = movie.posterUrl
            if (!posterUrl.isNullOrBlank()) {
                val density = ivPoster.resources.displayMetrics.density
                val defaultWidth = (140 * density).toInt()
                val defaultHeight = (210 * density).toInt()
                val lp = itemView.layoutParams
                // Width comes from the item's fixed layout width, else the poster's measured
                // width, else 140dp; at density 2.0 the fallback size is 280 by 420 pixels.
                val overrideWidth = when {
                    lp != null && lp.width > 0 -> lp.width
                    ivPoster.width > 0 -> ivPoster.width
                    else -> defaultWidth
                }
                val overrideHeight = when {
                    lp != null && lp.height > 0 -> lp.height
                    ivPoster.height > 0 -> ivPoster.height
                    else -> defaultHeight
                }
                val options = BASE_GLIDE_OPTIONS.override(overrideWidth, overrideHeight)
                Glide.with(ivPoster)
                    .load(posterUrl)
                    .apply(options)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivPoster)
            } else {
                // Cancels any earlier request on this reused view first, so a late older poster
                // cannot overwrite the placeholder.
                Glide.with(ivPoster).clear(ivPoster)
                ivPoster.setImageResource(R.drawable.baseline_local_movies_24)
            }

            // Listeners are set again on each bind so they capture the movie now bound, not one
            // from a previous use of the holder.
            root.setOnClickListener { onMovieClick(movie) }

            root.setOnFocusChangeListener { v, hasFocus ->
                v?.animate()
                    ?.scaleX(if (hasFocus) 1.1f else 1f)
                    ?.scaleY(if (hasFocus) 1.1f else 1f)
                    ?.setDuration(120)
                    ?.start()
                // Titre scrollable uniquement au focus
                tvTitle.isSelected = hasFocus
                // Accent sur contour poster
                viewFocus?.visibility = if (hasFocus) View.VISIBLE else View.INVISIBLE
                // Notifie le focus si callback branché
                if (hasFocus) onMovieFocused?.invoke(movie)
            }

            root.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    // bindingAdapterPosition is NO_POSITION while the holder is detached from the
                    // data, and that case falls through to normal handling.
                    val pos = bindingAdapterPosition
                    // With spanCount 5, positions 0, 5 and 10 are first-column and consume the
                    // press; position 7 returns false so default focus search moves left.
                    if (pos != RecyclerView.NO_POSITION && pos % spanCount == 0) {
                        onLeftEdge?.invoke()
                        return@setOnKeyListener true
                    }
                }
                false
            }
        }
    }
}
