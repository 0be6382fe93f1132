/*
 * Lists live categories and marks one selected row with yellow text and the focused row with a
 * highlight background. Focusing a row reports its category with false, while a click moves the
 * selection and reports it with true, so listeners can tell a preview from a choice.
 * setCategoryPosition moves the selection from outside without calling the listener. Both
 * selection paths refresh the old and new rows so that only one row is yellow.
 */
package com.belmenix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmenix.R
import com.belmenix.models.CategoryModel

class RecyclerLiveCategoryAdapter(
    val context: Context,
    var categoryModels: List<CategoryModel>,
    var is_m3u: Boolean,
    var is_grid: Boolean,
    var selected_position: Int,
    val clickFunctionListener: (CategoryModel, Int, Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerLiveCategoryAdapter.LiveCategoryViewHolder>() {

    override fun getItemCount(): Int = categoryModels.size

    /**
     * Callers pass a valid row index; e.g. moving from 2 to 5 rebinds rows 2 and 5.
     */
    fun setCategoryPosition(pos: Int) {
        val prev = selected_position
        selected_position = pos
        notifyItemChanged(prev)
        notifyItemChanged(selected_position)
    }

    override fun onBindViewHolder(holder: LiveCategoryViewHolder, position: Int) {
        val categoryModel = categoryModels[position]
        holder.txt_name.text = categoryModel.getCleanedName()

        // The listener is set again on every bind, so a recycled holder reports its current row,
        // not the previous one.
        holder.itemView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                holder.itemView.setBackgroundResource(R.drawable.live_teim_focus_bg)
                holder.txt_name.isSelected = true
                // The position used here is the one captured at bind time.
                clickFunctionListener(categoryModel, position, false)
            } else {
                holder.itemView.setBackgroundResource(android.R.color.transparent)
                holder.txt_name.isSelected = false
            }
        }

        // Notifying both rows makes onBindViewHolder recolour them, and the listener is called
        // after the selection has changed.
        holder.itemView.setOnClickListener {
            val prev = selected_position
            selected_position = position
            notifyItemChanged(prev)
            notifyItemChanged(selected_position)
            clickFunctionListener(categoryModel, position, true)
        }

        // Both branches set a colour because a recycled holder keeps the colour of the row it last
        // showed.
        if (selected_position == position) {
            holder.txt_name.setTextColor(context.getColor(R.color.mx_yellow))
        } else {
            holder.txt_name.setTextColor(context.getColor(R.color.mx_white))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveCategoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_live_category, parent, false)
        return LiveCategoryViewHolder(view)
    }

    inner class LiveCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val txt_name: TextView = view.findViewById(R.id.txt_name)
        val txt_count: TextView = view.findViewById(R.id.txt_count)
    }
}
