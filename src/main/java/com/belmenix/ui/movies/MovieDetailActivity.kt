/*
 * Shows one movie's details from Intent extras and lets the user start playback. The title,
 * description, rating and poster appear at once, and a missing description is fetched from
 * TmdbRepository in a coroutine. The companion start writes a Movie into extras under string keys,
 * and readMovieFromIntent reads those same keys back, so the two must stay in step. tvDescription
 * and tvRating are fields because that coroutine writes to them after onCreate has returned. The
 * watch button records the movie in WatchHistoryManager before it opens PlayerActivity.
 */
package com.belmenix.ui.movies

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.belmenix.R
import com.belmenix.data.model.Movie
import com.belmenix.data.repository.TmdbRepository
import com.belmenix.data.watch.WatchHistoryManager
import com.belmenix.ui.player.PlayerActivity
import kotlinx.coroutines.launch

class MovieDetailActivity : AppCompatActivity() {

    /**
     * Set in onCreate before any listener is attached, so the click handler and enrichMetadata can
     * read it.
     */
    private lateinit var movie: Movie

    // Campos para enriquecer assincronamente
    private lateinit var tvDescription: TextView
    private lateinit var tvRating: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_movie_detail)

        val ivBackground = findViewById<ImageView>(R.id.ivBackground)
        val ivPoster = findViewById<ImageView>(R.id.ivPosterLarge)
        val tvTitle = findViewById<TextView>(R.id.tvDetailTitle)
        tvRating = findViewById(R.id.tvDetailRating)
        tvDescription = findViewById(R.id.tvDetailDescription)
        val btnBack = findViewById<View>(R.id.btnBack)
        val btnWatch = findViewById<Button>(R.id.btnWatchNow)

        // A null result closes the screen, and the return stops onCreate before movie, still
        // unset, is read.
        movie = readMovieFromIntent() ?: run {
            finish()
            return
        }

        // Preenche o que já temos imediatamente
        tvTitle.text       = movie.title
        // The literal text "null" counts as missing, just like a real null, and shows the loading
        // placeholder.
        tvDescription.text = movie.description?.takeIf { it != "null" } ?: "Carregando informações..."
        // A rating of 0.0 or less leaves the text empty, and 7.34 shows as "★ 7.3". The format
        // uses the default locale, so the decimal separator can be a comma.
        tvRating.text      = if (movie.rating > 0.0) "★ %.1f".format(movie.rating) else ""

        // Enriquecimento assíncrono: só dispara se o dado realmente está faltando
        if (movie.description.isNullOrBlank() || movie.description == "null") {
            enrichMetadata()
        }

        // Poster e fundo
        movie.posterUrl?.takeIf { it.isNotBlank() }?.let { url ->
            Glide.with(this).load(url).into(ivPoster)
            // The same URL fills both views, with the background dimmed to 30% opacity. With no
            // poster URL, both views keep their layout defaults.
            ivBackground.alpha = 0.3f
            Glide.with(this).load(url).into(ivBackground)
        }

        btnBack.setOnClickListener { finish() }

        btnWatch.setOnClickListener {
            val streamUrl = movie.streamUrl
            // A blank stream URL only shows a toast, and nothing is saved to history.
            if (streamUrl.isBlank()) {
                Toast.makeText(this, "URL inválida", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            WatchHistoryManager.saveLastMovie(
                context   = this,
                movieId   = movie.id,
                title     = movie.title,
                posterUrl = movie.posterUrl,
                url       = streamUrl
            )

            // Abre o player com type="movie"
            PlayerActivity.start(
                context     = this,
                title       = movie.title,
                type        = PlayerActivity.TYPE_MOVIE,
                url         = streamUrl
            )
        }

        // Gives the play button first focus so D-pad users can start it without navigating.
        btnWatch.requestFocus()
    }

    /**
     * Busca os metadados no TmdbRepository e atualiza descrição e nota na tela.
     * O lifecycleScope cancela a busca se a Activity for destruída.
     */
    private fun enrichMetadata() {
        lifecycleScope.launch {
            // The lookup uses title and year, and year is 0 when the extra was missing.
            val meta = TmdbRepository.findMovieMetadata(movie.title, movie.year)
            // With no result, the placeholder text from onCreate stays on screen.
            meta ?: return@launch

            // Atualiza apenas tvDescription e tvRating
            tvDescription.text = meta.overview
            // The overview always replaces the description, but the rating changes only when the
            // fetched value is above zero.
            meta.voteAverage
                ?.takeIf { it > 0.0 }
                ?.let { tvRating.text = "★ %.1f".format(it) }
        }
    }

    private fun readMovieFromIntent(): Movie? {
        // Missing extras fall back to id 0, title "", year 0, rating 0.0 and an empty stream URL,
        // while the other strings stay null.
        return Movie(
            id          = intent.getIntExtra("extra_movie_id", 0),
            title       = intent.getStringExtra("extra_movie_title") ?: "",
            posterUrl   = intent.getStringExtra("extra_movie_poster"),
            year        = intent.getIntExtra("extra_movie_year", 0),
            category    = intent.getStringExtra("extra_movie_category"),
            streamUrl   = intent.getStringExtra("extra_movie_url") ?: "",
            description = intent.getStringExtra("extra_movie_description"),
            rating      = intent.getDoubleExtra("extra_movie_rating", 0.0)
        )
    }

    companion object {
        /**
         * Each key here must match the one read in readMovieFromIntent, or that field arrives as
         * its default.
         */
        fun start(context: Context, movie: Movie) {
            val i = Intent(context, MovieDetailActivity::class.java).apply {
                putExtra("extra_movie_id",          movie.id)
                putExtra("extra_movie_title",        movie.title)
                putExtra("extra_movie_poster",        movie.posterUrl)
                putExtra("extra_movie_year",           movie.year)
                putExtra("extra_movie_category",       movie.category)
                putExtra("extra_movie_url",            movie.streamUrl)
                putExtra("extra_movie_description",   movie.description)
                putExtra("extra_movie_rating",         movie.rating)
            }
            context.startActivity(i)
        }
    }
}
