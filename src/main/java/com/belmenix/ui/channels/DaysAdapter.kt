/*
 * Shows a list of day labels, calls back with the label when a row is clicked, and enlarges a row
 * by 5% while it has focus. The whole list is swapped through update, which redraws every row.
 */
package com.belmenix.ui.channels

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmenix.R

/**
 * Row of day tabs.
 * [onDayClick] is invoked with the tapped day string.
 */
class DaysAdapter(
    private var items: List<String>,
    private val onDayClick: (String) -> Unit
) : RecyclerView.Adapter<DaysAdapter.DayViewHolder>() {

    inner class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDay: TextView = itemView.findViewById(R.id.tvDayLabel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_day, parent, false)
        return DayViewHolder(view)
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val day = items[position]
        holder.tvDay.text = day
        // The lambda captures the label bound here, so a recycled holder always reports the day it
        // currently shows.
        holder.itemView.setOnClickListener { onDayClick(day) }
        holder.itemView.setOnFocusChangeListener { v, hasFocus ->
            v.animate().scaleX(if (hasFocus) 1.05f else 1f)
                .scaleY(if (hasFocus) 1.05f else 1f)
                .setDuration(100).start()
        }
    }

    override fun getItemCount() = items.size

    /**
     * Replaces the list reference and signals a full data change with no diffing, so every visible
     * row rebinds.
     */
    fun update(newItems: List<String>) {
        items = newItems
        notifyDataSetChanged()
    }
}
