/*
 * Lists filter names and keeps a single selection in selectedPosition. An accent bar marks the row
 * that is selected or focused. A click moves the selection, rebinds the old and new rows and
 * reports the chosen name. setSelectedFilter syncs the selection by name from outside without
 * firing the callback. Pressing up on the first row reveals the search bar and moves focus into
 * its text field.
 */
package com.belmenix.ui.series

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmenix.R

class SeriesFiltersAdapter(
    private val onFilterSelected: (String) -> Unit
) : RecyclerView.Adapter<SeriesFiltersAdapter.FilterViewHolder>() {

    private var items: List<String> = emptyList()
    /**
     * It is reset to 0 by each submitList, so the first filter counts as selected before any
     * click, even when the list is empty.
     */
    var selectedPosition: Int = 0
        private set

    fun submitList(newItems: List<String>) {
        items = newItems
        selectedPosition = 0
        notifyDataSetChanged()
    }

    fun setSelectedFilter(filter: String) {
        // indexOf returns the first matching name. A name that is not listed leaves the selection
        // and rows unchanged.
        val pos = items.indexOf(filter)
        if (pos != -1) {
            val oldPos = selectedPosition
            selectedPosition = pos
            if (oldPos != RecyclerView.NO_POSITION) notifyItemChanged(oldPos)
            if (selectedPosition != RecyclerView.NO_POSITION) notifyItemChanged(selectedPosition)
        }
    }

    inner class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val root = itemView.findViewById<View>(R.id.rootSeriesFilterItem)
        private val viewAccent = itemView.findViewById<View>(R.id.viewAccentFilter)
        private val tvName = itemView.findViewById<TextView>(R.id.tvFilterName)

        fun bind(filter: String, position: Int) {
            tvName.text = filter
            val isSelected = position == selectedPosition
            // Focus is also checked so that a row rebound while focused keeps its accent.
            viewAccent.visibility = if (isSelected || itemView.isFocused) View.VISIBLE else View.INVISIBLE

            root.setOnClickListener {
                val old = selectedPosition
                // bindingAdapterPosition is read at click time because the position passed to bind
                // may be stale. It can be NO_POSITION, which is why index access is guarded below.
                selectedPosition = bindingAdapterPosition
                if (old != RecyclerView.NO_POSITION) notifyItemChanged(old)
                if (selectedPosition != RecyclerView.NO_POSITION) notifyItemChanged(selectedPosition)
                if (selectedPosition in items.indices) onFilterSelected(items[selectedPosition])
            }

            root.setOnFocusChangeListener { v, hasFocus ->
                viewAccent.visibility = if (hasFocus || bindingAdapterPosition == selectedPosition) View.VISIBLE else View.INVISIBLE
                v?.animate()?.scaleX(if (hasFocus) 1.05f else 1f)?.scaleY(if (hasFocus) 1.05f else 1f)?.setDuration(120)?.start()
            }

            root.setOnKeyListener { v, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    // Only the first row reacts. Both views are looked up from the window's root
                    // view, and the key is consumed even if neither is found.
                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP && bindingAdapterPosition == 0) {
                        val searchBar = v.rootView.findViewById<View>(R.id.searchBarSeries)
                        searchBar?.visibility = View.VISIBLE
                        val editText = v.rootView.findViewById<EditText>(R.id.etSearch)
                        editText?.requestFocus()
                        return@setOnKeyListener true
                    }
                }
                false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_series_filter, parent, false)
        return FilterViewHolder(view)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun getItemCount(): Int = items.size
}
