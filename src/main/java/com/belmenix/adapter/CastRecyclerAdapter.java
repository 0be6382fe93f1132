/*
 * Shows a list of cast members as rows with a name, a character name and a circle-cropped profile
 * photo, and reports taps back to the caller. setMovieData swaps in a new list and rebinds every
 * row. Each tap hands the member, its adapter position and true to the three-argument callback.
 */
package com.belmenix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belmenix.R;
import com.belmenix.models.CastModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class CastRecyclerAdapter extends RecyclerView.Adapter<CastRecyclerAdapter.CastViewHolder> {

    private Context context;
    private List<CastModel> castList;
    private Function3<CastModel, Integer, Boolean, Unit> clickListener;

    public CastRecyclerAdapter(Context context, List<CastModel> castList, Function3<CastModel, Integer, Boolean, Unit> clickListener) {
        this.context = context;
        this.castList = castList;
        this.clickListener = clickListener;
    }

    @Override
    public CastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context rather than the parent's, and attachToRoot is
        // false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_cast , parent, false);
        return new CastViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CastViewHolder holder, int position) {
        CastModel data = castList.get(position);
        holder.name.setText(data.getName());
        holder.role.setText(data.getCharacter());

        // The profile path is appended to a fixed image base address, so a null path still yields
        // a string ending in "null"; the placeholder shows while the load is pending or if it
        // fails.
        Glide.with(context)
                .load("https://image.tmdb.org/t/p/w185" + data.getProfile_path())
                .placeholder(R.drawable.baseline_local_movies_24)
                .circleCrop()
                .into(holder.image);

        // The lambda captures the position at bind time, so it only stays accurate while rows are
        // rebound after any change, as setMovieData does.
        holder.itemView.setOnClickListener(view -> {
            clickListener.invoke(data, position, true);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked to read from it.
        if (castList == null) {
            return 0;
        }
        return castList.size();
    }

    public void setMovieData(List<CastModel> castList) {
        this.castList = castList;
        notifyDataSetChanged();
    }

    public static class CastViewHolder extends RecyclerView.ViewHolder {

        TextView name, role;
        ImageView image;

        public CastViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image_cast);
            name = itemView.findViewById(R.id.txt_name);
            role = itemView.findViewById(R.id.txt_character);
        }
    }
}
