/*
 * Shows EPGChannel rows inflated from item_live_channel and reports focus and clicks through
 * clickFunctionListener. selected_position decides which row's name is drawn yellow; the owner
 * sets it through the constructor or updateData, and a click sets it too. Each click calls
 * notifyDataSetChanged, so every visible row repaints its colour. Focus swaps the row background
 * and selects the name TextView while the row is focused.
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
import com.belmenix.models.EPGChannel
import com.belmenix.view.rtx.mRTXView

/**
 * Live channel rows (number, logo, name). Focus sends isSelected false to the listener as a
 * preview; a click sends true. The fourth argument (long click) is always false here.
 */
class RecyclerLiveChannelAdapter(
    val context: Context,
    var channels: List<EPGChannel>,
    var selected_position: Int,
    val clickFunctionListener: (EPGChannel?, Int?, Boolean?, Boolean?) -> Unit
) : RecyclerView.Adapter<RecyclerLiveChannelAdapter.LiveChannelViewHolder>() {

    override fun getItemCount(): Int = channels.size

    /**
     * Replaces the list and the selection together and rebinds all rows; selectedPos is an index
     * into the new list.
     */
    fun updateData(channels: List<EPGChannel>, selectedPos: Int) {
        this.channels = channels
        selected_position = selectedPos
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LiveChannelViewHolder, position: Int) {
        val channel = channels[position]
        holder.txt_num.text = channel.num
        holder.txt_name.text = channel.name
        // Glide loads the logo into the custom view; a recycled holder gets the new load.
        Glide.with(context).load(channel.stream_icon).into(holder.image_logo)
        holder.image_fav.visibility = if (channel.is_favorite) View.VISIBLE else View.GONE
        // The catch-up icon shows only when tv_archive is exactly "1".
        holder.image_catch.visibility = if (channel.tv_archive == "1") View.VISIBLE else View.GONE

        // Listeners are set again on every bind, so they use this bind's channel and position.
        holder.itemView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                holder.itemView.setBackgroundResource(R.drawable.live_teim_focus_bg)
                holder.txt_name.isSelected = true
                clickFunctionListener(channel, position, false, false)
            } else {
                holder.itemView.setBackgroundResource(android.R.color.transparent)
                holder.txt_name.isSelected = false
            }
        }

        holder.itemView.setOnClickListener {
            // The click is recorded before the rebind, so the colour check below paints this row
            // yellow and the previous one white.
            selected_position = position
            notifyDataSetChanged()
            clickFunctionListener(channel, position, true, false)
        }

        // Set in both branches because holders are recycled.
        if (selected_position == position) {
            holder.txt_name.setTextColor(context.getColor(R.color.mx_yellow))
        } else {
            holder.txt_name.setTextColor(context.getColor(R.color.mx_white))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveChannelViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_live_channel, parent, false)
        return LiveChannelViewHolder(view)
    }

    inner class LiveChannelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val txt_num: TextView = view.findViewById(R.id.txt_num)
        val txt_name: TextView = view.findViewById(R.id.txt_name)
        val image_logo: mRTXView = view.findViewById(R.id.image_logo)
        val image_fav: ImageView = view.findViewById(R.id.image_fav)
        val image_catch: ImageView = view.findViewById(R.id.image_catch)
    }
}
