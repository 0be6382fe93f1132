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
import com.belmenix.data.model.Movie

/**
 * The list is kept as passed in, not copied. It must not change without a matching notify call.
 */
class HomeMovieAdapter(
    private val items: List<Movie>,
    private val onItemClick: (Movie) -> Unit
) : RecyclerView.Adapter<HomeMovieAdapter.HomeMovieViewHolder>() {

    /** Si true, muestra badge de "Top 10" en los ítems del 1 al 10. */
    var isTop10Row: Boolean = false

    inner class HomeMovieViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imgPoster: ImageView = itemView.findViewById(R.id.imgPoster)
        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        private val imgBadge: ImageView = itemView.findViewById(R.id.imgBadge)
        private val viewFocusBorder: View = itemView.findViewById(R.id.viewFocusBorder)
        // Tamaño objetivo de la imagen en píxeles (basado en las dimensiones del layout)
        private val cardWidthPx: Int =
            itemView.resources.getDimensionPixelSize(R.dimen.card_width_home)
        /**
         * Both sizes are read once per holder. They give the override() size, so posters decode at
         * card size rather than full resolution.
         */
        private val cardHeightPx: Int =
            itemView.resources.getDimensionPixelSize(R.dimen.card_height_home)

        fun bind(movie: Movie, position: Int, isTop10: Boolean) {
            tvTitle.text = movie.title

            val posterUrl = movie.posterUrl
            if (!posterUrl.isNullOrBlank()) {
                // Carga optimizada con Glide:
                Glide.with(itemView.context)
                    .load(posterUrl)
                    .placeholder(R.drawable.bg_card_content_rounded)
                    .error(R.drawable.bg_card_content_rounded)
                    // caché en disco automática y en memoria
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .skipMemoryCache(false)
                    // decodificación más ligera (sin transparencia)
                    .format(DecodeFormat.PREFER_RGB_565)
                    // redimensionar al tamaño real del card
                    .override(cardWidthPx, cardHeightPx)
                    .centerCrop()
                    .into(imgPoster)
            } else {
                // A null or blank URL shows the card background directly and starts no Glide
                // request; one still pending from the previous movie is cancelled first.
                Glide.with(itemView.context).clear(imgPoster)
                imgPoster.setImageResource(R.drawable.bg_card_content_rounded)
            }

            // Mostrar badge "Top 10" en las primeras 10 posiciones del carrusel Top 10
            if (isTop10 && position in 0..9) {
                imgBadge.visibility = View.VISIBLE
            } else {
                // Recycled holders may have shown the badge before, so it is hidden explicitly
                // here.
                imgBadge.visibility = View.GONE
            }

            // Foco: borde en el card completo
            itemView.setOnFocusChangeListener { _, hasFocus ->
                viewFocusBorder.visibility = if (hasFocus) View.VISIBLE else View.GONE
            }

            // The click listener is replaced on each bind, so it always passes the movie bound
            // now.
            itemView.setOnClickListener {
                onItemClick(movie)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeMovieViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_home_movie, parent, false)
        return HomeMovieViewHolder(view)
    }

    override fun onBindViewHolder(holder: HomeMovieViewHolder, position: Int) {
        holder.bind(items[position], position, isTop10Row)
    }

    override fun getItemCount(): Int = items.size
}
