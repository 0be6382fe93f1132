/*
 * Binds each IptvList to a row that shows its display name, type and URL or host, inflated from
 * item_list_entry. The whole item list is swapped by update, which redraws every row. Rows also
 * scale up slightly while focused for D-pad navigation.
 */
package com.belmenix.ui.lists

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmenix.R
import com.belmenix.data.model.IptvList

class ListsAdapter(private var items: List<IptvList>) :
    RecyclerView.Adapter<ListsAdapter.ListViewHolder>() {

    /**
     * The child views are looked up once per holder and reused each time the holder is rebound to
     * another item.
     */
    inner class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tvListName)
        val tvType: TextView = itemView.findViewById(R.id.tvListType)
        val tvUrl: TextView = itemView.findViewById(R.id.tvListUrl)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_list_entry, parent, false)
        return ListViewHolder(view)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val item = items[position]
        holder.tvName.text = item.displayName
        // Shows the type's string form after the "Tipo:" prefix.
        holder.tvType.text = "Tipo: ${item.type}"
        holder.tvUrl.text = item.urlOrHost

        // Efeito visual de foco (escala) para navegação por D-PAD
        holder.itemView.setOnFocusChangeListener { v, hasFocus ->
            v.animate().scaleX(if (hasFocus) 1.05f else 1f).scaleY(if (hasFocus) 1.05f else 1f).setDuration(100).start()
        }
    }

    override fun getItemCount(): Int = items.size

    fun update(newItems: List<IptvList>) {
        // Stores the given list reference as is; later changes to that list show up only after the
        // next notify.
        this.items = newItems
        // No diff is computed, so every visible row is rebound and no item animations run.
        notifyDataSetChanged()
    }
}
