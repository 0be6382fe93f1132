/*
 * Loads one movie by name from RealmController, fills the title and both images from its stream
 * icon, and wires the back, play and favourite buttons. The favourite state lives in a local flag
 * that each tap flips and writes back.
 */
package com.belmenix.ui.movies

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.belmenix.databinding.ActivityMovieInfoMxBinding
import com.belmenix.helper.RealmController
import com.belmenix.ui.player.PlayerActivity
import com.belmenix.utils.Utils

/**
 * Shows the movie named by the extra "name" (from the local database), plays its url and marks it
 * favourite.
 */
class MovieInfoActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMovieInfoMxBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMovieInfoMxBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Utils.FullScreenCall(this)

        // A missing extra is looked up as an empty name. If no movie is found, the activity
        // finishes before any view is filled.
        val movie = RealmController.with().getMovieByName(intent.getStringExtra("name").orEmpty())
            ?: return finish()

        binding.txtName.text = movie.name
        Glide.with(this).load(movie.stream_icon).into(binding.imageLogo)
        Glide.with(this).load(movie.stream_icon).into(binding.movieBg)

        binding.btnBack.setOnClickListener { finish() }
        binding.btnPlay.setOnClickListener {
            PlayerActivity.start(this, movie.name, PlayerActivity.TYPE_MOVIE, movie.url, movie.stream_icon)
        }
        // Later taps flip this local copy and write it by name, so the star and the stored flag
        // change together, e.g. false, tap, true.
        var favorite = movie.is_favorite
        showFavorite(favorite)
        binding.btnFav.setOnClickListener {
            favorite = !favorite
            RealmController.with().setMovieFavorite(movie.name, favorite)
            showFavorite(favorite)
        }
        // Focus starts on Play so a D-pad user can start the movie at once.
        binding.btnPlay.requestFocus()
    }

    private fun showFavorite(favorite: Boolean) {
        binding.imageFav.setImageResource(
            if (favorite) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off
        )
    }
}
