package com.belmenix.ui.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belmenix.R
import com.belmenix.ui.home.HomeViewModel.HeroItem
import com.belmenix.ui.movies.MovieDetailActivity
import com.belmenix.ui.series.SeriesDetailActivity

/**
 * Adapter for the Hero Banner carousel.
 * Displays featured movies and series with backdrop image, title, description and a Play button.
 */
class HeroCarouselAdapter(
    private val onPageChange: (Int) -> Unit
) : RecyclerView.Adapter<HeroCarouselAdapter.HeroViewHolder>() {

    /**
     * The adapter keeps its own list: submitList copies elements in, so later changes to the
     * caller's list never reach it.
     */
    private val items: MutableList<HeroItem> = mutableListOf()

    /**
     * Replaces every item and redraws the whole carousel; an empty list leaves zero pages.
     */
    fun submitList(newItems: List<HeroItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeroViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_hero_banner, parent, false)
        return HeroViewHolder(view)
    }

    override fun onBindViewHolder(holder: HeroViewHolder, position: Int) {
        holder.bind(items[position])
        // The shown page is tracked by the pager's onPageSelected: a bind may be of a page that is
        // not shown (prefetch during a scroll), so it is not reported from here.
    }

    override fun getItemCount(): Int = items.size

    inner class HeroViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val ivBackdrop: ImageView = itemView.findViewById(R.id.ivHeroBackdrop)
        private val tvTitle: TextView = itemView.findViewById(R.id.tvHeroTitle)
        private val tvSubtitle: TextView = itemView.findViewById(R.id.tvHeroSubtitle)
        private val btnPlay: Button = itemView.findViewById(R.id.btnHeroPlay)

        fun bind(item: HeroItem) {
            tvTitle.text = item.title

            // Show plot/description
            tvSubtitle.text = item.description?.take(150) ?: "Assista agora no MasterX"

            // Load backdrop image
            val imageUrl = item.tmdbBackdropUrl ?: item.backdropUrl
            // A null or blank URL skips loading and clears the previous item's backdrop back to the
            // placeholder; a non-null tmdbBackdropUrl always takes precedence over backdropUrl.
            if (!imageUrl.isNullOrBlank()) {
                Glide.with(ivBackdrop.context)
                    .load(imageUrl)
                    .centerCrop()
                    .placeholder(R.color.black_50)
                    .error(R.color.black_50)
                    .into(ivBackdrop)
            } else {
                Glide.with(ivBackdrop.context).clear(ivBackdrop)
            }

            // Enlarge and raise the Play button while it has focus
            btnPlay.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    // Grows to 112% over 150 ms; elevation 16 draws it above neighbouring views.
                    v.animate().scaleX(1.12f).scaleY(1.12f).setDuration(150).start()
                    v.elevation = 16f
                } else {
                    // Reverses with the same 150 ms timing back to scale 1.0 and no elevation.
                    v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150).start()
                    v.elevation = 0f
                }
            }

            // Play button click → navigate to detail
            btnPlay.setOnClickListener {
                // Context is taken from itemView at click time, not captured when bind runs.
                val context = itemView.context
                when (item) {
                    is HeroItem.MovieHero -> {
                        MovieDetailActivity.start(context, item.movie)
                    }
                    is HeroItem.SeriesHero -> {
                        // Series open through an explicit Intent carrying only the id under
                        // extra_series_id, while movies hand the whole object to a start helper.
                        val intent = Intent(context, SeriesDetailActivity::class.java).apply {
                            putExtra(SeriesDetailActivity.EXTRA_SERIES_ID, item.series.id)
                        }
                        context.startActivity(intent)
                    }
                }
            }
        }
    }
}
