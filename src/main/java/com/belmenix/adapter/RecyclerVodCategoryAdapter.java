/*
 * Lists VOD categories by name, shows the selected one in yellow and the rest in white, and
 * reports focus and clicks to the caller. Focusing a row invokes the callback with false. A click
 * records the row as selected, rebinds every row to move the colour, and then invokes the callback
 * with true. The selected index lives in the public field selected_position, which the constructor
 * seeds.
 */
package com.belmenix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmenix.R;
import com.belmenix.models.CategoryModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class RecyclerVodCategoryAdapter extends RecyclerView.Adapter<RecyclerVodCategoryAdapter.VodCategoryViewHolder> {

    public Context context;
    public List<CategoryModel> categoryModels;
    public Function3<CategoryModel, Integer, Boolean, Unit> clickListener;
    public int selected_position;

    /**
     * selected_position may be any int; a value outside 0 to size-1 leaves every row white until a
     * click sets it.
     */
    public RecyclerVodCategoryAdapter(Context context, List<CategoryModel> categoryModels, int selected_position, boolean fLongClick, boolean fBackController, boolean fleftKey, Function3<CategoryModel, Integer, Boolean, Unit> clickListener) {
        this.context = context;
        this.categoryModels = categoryModels;
        this.selected_position = selected_position;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder never reads from it.
        if(categoryModels == null) {
            return 0;
        }

        return categoryModels.size();

    }

    @Override
    public void onBindViewHolder(VodCategoryViewHolder holder, int position) {
        CategoryModel categoryModel = categoryModels.get(position);
        holder.txt_name.setText(categoryModel.getName());

        holder.itemView.setOnFocusChangeListener((view, hasFocus) -> {
            if(hasFocus) {
                // Focus changes only the background and notifies with false; selected_position is
                // left alone, so the yellow text stays on the last clicked row.
                holder.itemView.setBackgroundResource(R.drawable.live_teim_focus_bg);
                clickListener.invoke(categoryModel, position, false);
            } else {
                holder.itemView.setBackgroundResource(android.R.color.transparent);
            }
        });

        holder.itemView.setOnClickListener(view -> {
            // The field is set before notifyDataSetChanged so that the rebind colours the new row
            // yellow and the old one white; for example, clicking row 3 after row 1 turns row 1
            // white and row 3 yellow.
            selected_position = position;
            notifyDataSetChanged();
            clickListener.invoke(categoryModel, position, true);
        });

        // Both branches set a colour on every bind, so a recycled row never keeps the colour from
        // its earlier position.
        if(selected_position == position){
            holder.txt_name.setTextColor(context.getColor(R.color.mx_yellow));
        } else {
            holder.txt_name.setTextColor(context.getColor(R.color.mx_white));
        }
    }

    @Override
    public VodCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_category, parent, false);
        return new VodCategoryViewHolder(view);
    }

    public static class VodCategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_name;

        public VodCategoryViewHolder(View view) {
            super(view);

            txt_name = view.findViewById(R.id.txt_name);
        }
    }
}
