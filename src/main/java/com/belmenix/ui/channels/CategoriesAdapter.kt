/*
 * Lists category names, shows an icon only on the favorites entry, and marks the focused row and
 * the one selected category with an accent bar and text selected state. A click moves the
 * selection, rebinds the old and new rows, then passes the name to the callback. update() swaps
 * the list and picks the first entry when nothing is selected yet.
 */
package com.belmenix.ui.channels

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belmenix.R

class CategoriesAdapter(
  private var items: List<String>,
  private val onCategoryClick: (String) -> Unit
) : RecyclerView.Adapter<CategoriesAdapter.CategoryViewHolder>() {

  /**
   * Null until the first click or the first update with a non-empty list.
   */
  private var selectedCategory: String? = null

  inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val root: View = itemView.findViewById(R.id.rootCategoryItem)
    val viewAccent: View = itemView.findViewById(R.id.viewAccentCategory)
    val tvName: TextView = itemView.findViewById(R.id.tvCategoryName)
    val ivIcon: ImageView = itemView.findViewById(R.id.ivCategoryIcon)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
    val v = LayoutInflater.from(parent.context).inflate(R.layout.item_channel_category, parent, false)
    return CategoryViewHolder(v)
  }

  override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
    val name = items[position]
    holder.tvName.text = name

    // The match ignores case, so "favoritos" or "FAVORITOS" also show the icon.
    if (name.equals("Favoritos", ignoreCase = true)) {
      holder.ivIcon.visibility = View.VISIBLE
    } else {
      holder.ivIcon.visibility = View.GONE
    }

    // Captured once per bind. The focus listener keeps this copy, which stays current because
    // every selection change rebinds the affected rows.
    val isSelected = name == selectedCategory
    
    holder.root.setOnClickListener {
      val oldSelected = selectedCategory
      selectedCategory = name
      
      // Redraw the previously selected row and this one
      if (oldSelected != null) {
        // With duplicate names, indexOf returns the first matching row.
        val oldIdx = items.indexOf(oldSelected)
        if (oldIdx != -1) notifyItemChanged(oldIdx)
      }
      notifyItemChanged(position)
      
      onCategoryClick(name)
    }

    holder.root.setOnFocusChangeListener { v, hasFocus ->
      val showAccent = hasFocus || isSelected
      holder.viewAccent.visibility = if (showAccent) View.VISIBLE else View.INVISIBLE
      
      holder.tvName.isSelected = hasFocus || isSelected
      
      v.animate()
        .scaleX(if (hasFocus) 1.05f else 1.0f)
        .scaleY(if (hasFocus) 1.05f else 1.0f)
        .setDuration(100)
        .start()
    }

    // The focus listener runs only when focus changes, so a row bound while it is already focused
    // or selected gets its state set here.
    holder.viewAccent.visibility = if (isSelected || holder.root.isFocused) View.VISIBLE else View.INVISIBLE
    holder.tvName.isSelected = isSelected || holder.root.isFocused
  }

  override fun getItemCount(): Int = items.size

  fun update(newItems: List<String>) {
    items = newItems
    // An existing selection is kept, even when the new list no longer contains it.
    if (selectedCategory == null && newItems.isNotEmpty()) {
      selectedCategory = items.first()
    }
    notifyDataSetChanged()
  }
}
