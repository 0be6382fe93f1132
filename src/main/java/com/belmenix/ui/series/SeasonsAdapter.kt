/*
 * Shows a list of seasons in a RecyclerView, dimming every row except the one whose number matches
 * the current selection, and enlarging a row slightly while it has focus. submitList replaces all
 * rows and redraws the whole list, while setSelectedSeason redraws only the rows that changed.
 * Clicks go to the constructor's callback; the adapter never changes the selection itself, so the
 * caller must call setSelectedSeason.
 */
package com.belmenix.ui.series

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmenix.R

class SeasonsAdapter(
    private val onClick: (SeasonUi) -> Unit
) : RecyclerView.Adapter<SeasonsAdapter.SeasonViewHolder>() {

    private val items = mutableListOf<SeasonUi>()
    /**
     * Null means no row is shown as selected.
     */
    private var selectedNumber: Int? = null

    fun submitList(list: List<SeasonUi>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setSelectedSeason(number: Int) {
        // Both indices are found before selectedNumber changes; e.g. with rows [1,2,3], moving
        // from 1 to 2 redraws indices 0 and 1, and a number not in the list redraws only the old
        // row.
        val oldIndex = items.indexOfFirst { it.number == selectedNumber }
        val newIndex = items.indexOfFirst { it.number == number }
        selectedNumber = number
        if (oldIndex >= 0) notifyItemChanged(oldIndex)
        if (newIndex >= 0) notifyItemChanged(newIndex)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_season, parent, false)
        return SeasonViewHolder(view)
    }

    override fun onBindViewHolder(holder: SeasonViewHolder, position: Int) {
        val item = items[position]
        val isSelected = item.number == selectedNumber
        holder.bind(item, isSelected, onClick)
    }

    override fun getItemCount(): Int = items.size

    inner class SeasonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvLabel: TextView =
            itemView.findViewById(R.id.tvSeasonItem)

        fun bind(
            item: SeasonUi,
            isSelected: Boolean,
            onClick: (SeasonUi) -> Unit
        ) {
            tvLabel.text = item.label

            itemView.alpha = if (isSelected) 1f else 0.6f

            itemView.setOnClickListener {
                onClick(item)
            }

            itemView.setOnFocusChangeListener { v, hasFocus ->
                v?.animate()
                    ?.scaleX(if (hasFocus) 1.05f else 1f)
                    ?.scaleY(if (hasFocus) 1.05f else 1f)
                    ?.setDuration(120)
                    ?.start()
            }
        }
    }
}
