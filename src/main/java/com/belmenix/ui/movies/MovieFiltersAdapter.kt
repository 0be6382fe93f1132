/*
 * Lists filter names in a RecyclerView with one selected row, which is tracked by its position.
 * Clicking a row moves the selection, redraws the old and new rows, and passes the chosen name to
 * onFilterSelected. A row's accent bar shows while it is selected or focused, and focus also zooms
 * the row slightly. Pressing D-pad up on the first row reveals the search bar and moves focus to
 * its text field.
 */
package com.belmenix.ui.movies

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmenix.R

class MovieFiltersAdapter(
    private val onFilterSelected: (String) -> Unit
) : RecyclerView.Adapter<MovieFiltersAdapter.FilterViewHolder>() {

    private var items: List<String> = emptyList()
    /**
     * An index into items that starts at 0 even when the list is empty. Only the adapter changes
     * it.
     */
    var selectedPosition: Int = 0
        private set

    fun submitList(newItems: List<String>) {
        items = newItems
        // Loading a new list always selects the first row again and redraws every row.
        selectedPosition = 0
        notifyDataSetChanged()
    }

    fun setSelectedFilter(filter: String) {
        // A name not in the list is ignored. With duplicate names, indexOf picks the first one.
        val pos = items.indexOf(filter)
        if (pos != -1) {
            val old = selectedPosition
            selectedPosition = pos
            // Redrawing the old row hides its accent bar, and redrawing the new row shows it.
            if (old != RecyclerView.NO_POSITION) notifyItemChanged(old)
            if (selectedPosition != RecyclerView.NO_POSITION) notifyItemChanged(selectedPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_movie_filter, parent, false)
        return FilterViewHolder(v)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun getItemCount(): Int = items.size

    inner class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val root: View = itemView.findViewById(R.id.rootMovieFilterItem)
        private val viewAccent: View = itemView.findViewById(R.id.viewAccentFilter)
        private val tvName: TextView = itemView.findViewById(R.id.tvFilterName)

        fun bind(filter: String, position: Int) {
            tvName.text = filter

            val isSelected = position == selectedPosition
            // Keeps the accent visible on a row that already has focus when it is rebound.
            viewAccent.visibility = if (isSelected || itemView.isFocused)
                View.VISIBLE else View.INVISIBLE

            root.setOnClickListener {
                val old = selectedPosition
                // bindingAdapterPosition can be NO_POSITION while the row is being removed. The
                // NO_POSITION and indices checks below cover that case.
                selectedPosition = bindingAdapterPosition
                if (old != RecyclerView.NO_POSITION) notifyItemChanged(old)
                if (selectedPosition != RecyclerView.NO_POSITION) notifyItemChanged(selectedPosition)

                if (selectedPosition in items.indices) {
                    // The callback fires even when the clicked row was already selected.
                    onFilterSelected(items[selectedPosition])
                }
            }

            // --- FOCO VISUAL E ANIMAÇÃO ---
            root.setOnFocusChangeListener { v, hasFocus ->
                val isCurrentlySelected = bindingAdapterPosition == selectedPosition
                // Compares the live adapter position with the selection, so the accent stays on a
                // selected row after it loses focus. Gaining focus scales the row to 1.05 over 120
                // ms, and losing focus restores it.
                viewAccent.visibility = if (hasFocus || isCurrentlySelected) View.VISIBLE else View.INVISIBLE
                
                // Efeito de zoom no foco
                v?.animate()
                    ?.scaleX(if (hasFocus) 1.05f else 1.0f)
                    ?.scaleY(if (hasFocus) 1.05f else 1.0f)
                    ?.setDuration(120)
                    ?.start()
            }

            // --- DPAD_UP no primeiro item volta à barra de busca ---
            root.setOnKeyListener { view, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    // Se estiver no item 0 e apertar CIMA, força o retorno à barra de busca
                    if (bindingAdapterPosition == 0) {
                        // The window's root view is used so the search bar outside the
                        // RecyclerView can be found.
                        val rootView = view.rootView
                        rootView.findViewById<View>(R.id.searchBarMovies)?.visibility = View.VISIBLE
                        rootView.findViewById<EditText>(R.id.etSearch)?.requestFocus()
                        // Consuming the key stops the default focus search from also moving focus.
                        return@setOnKeyListener true
                    }
                }
                // Other keys, and up on any row but the first, are left to default handling.
                false
            }
        }
    }
}
