/*
 * Shows MovieModel posters from item_vod, loaded with Glide, and reports focus and clicks through
 * clickFunctionListener. It keeps no selection; updateData swaps the list and rebinds every row.
 */
package com.belmenix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belmenix.R
import com.belmenix.models.MovieModel

/**
 * Movie posters with their names. Focus sends false to the listener, a click sends true.
 */
class VodRecyclerAdapter(
    val context: Context,
    var movies: List<MovieModel>,
    val clickFunctionListener: (MovieModel, Int?, Boolean?) -> Unit
) : RecyclerView.Adapter<VodRecyclerAdapter.VodViewHolder>() {

    override fun getItemCount(): Int = movies.size

    fun updateData(movies: List<MovieModel>) {
        this.movies = movies
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VodViewHolder, position: Int) {
        val movie = movies[position]
        holder.txt_name.text = movie.name
        Glide.with(context).load(movie.stream_icon).into(holder.image_movie)

        holder.itemView.setOnFocusChangeListener { _, hasFocus ->
            holder.txt_name.isSelected = hasFocus
            // Only gaining focus notifies the listener; losing focus sends nothing.
            if (hasFocus) clickFunctionListener(movie, position, false)
        }
        // Listeners are set again on each bind, so a recycled holder reports its new movie and
        // position.
        holder.itemView.setOnClickListener { clickFunctionListener(movie, position, true) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VodViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_vod, parent, false)
        return VodViewHolder(view)
    }

    inner class VodViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image_movie: ImageView = view.findViewById(R.id.image_movie)
        val txt_name: TextView = view.findViewById(R.id.txt_name)
    }
}
