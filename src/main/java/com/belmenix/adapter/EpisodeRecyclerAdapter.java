/*
 * Lists a series' episodes as rows with number, title, plot and still image, and hands each tap to
 * a two-argument callback with the episode and its adapter position. updateData swaps the list and
 * redraws all rows. A focused row gets a highlight background and goes transparent when focus
 * leaves, which marks the current row during key navigation.
 */
package com.belmenix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belmenix.R;
import com.belmenix.models.EpisodeModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class EpisodeRecyclerAdapter extends RecyclerView.Adapter<EpisodeRecyclerAdapter.EpisodeViewHolder> {

    private Context context;
    private List<EpisodeModel> episodeModels;
    private Function2<EpisodeModel, Integer, Unit> clickListener;



    public EpisodeRecyclerAdapter(Context context, List<EpisodeModel> episodeModels, Function2<EpisodeModel, Integer, Unit> clickListener) {
        this.context = context;
        this.episodeModels = episodeModels;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder never reads from it.
        if (episodeModels == null) {
            return 0;
        }
        return episodeModels.size();
    }

    /**
     * The reference is stored, not copied, so later changes to the passed list appear only once
     * rows are rebound.
     */
    public void updateData(List<EpisodeModel> episodeModels) {
        this.episodeModels = episodeModels;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(EpisodeViewHolder holder, int position) {
        EpisodeModel episodeModel = episodeModels.get(position);
        holder.txt_num.setText(episodeModel.getEpisode_num());
        holder.txt_name.setText(episodeModel.getTitle());
        // Plot and image come from info; without it the row is cleared.
        if (episodeModel.getInfo() != null) {
            holder.txt_description.setText(episodeModel.getInfo().getPlot());
            Glide.with(context)
                    .load(episodeModel.getInfo().getMovie_image())
                    .placeholder(R.drawable.baseline_local_movies_24)
                    .into(holder.image_logo);
        } else {
            // A recycled row must not keep the previous episode's plot, image or pending load.
            holder.txt_description.setText("");
            Glide.with(context).clear(holder.image_logo);
            holder.image_logo.setImageDrawable(null);
        }
        // The position is captured at bind time, so the callback receives that value rather than a
        // later adapter position.
        holder.itemView.setOnClickListener(view -> clickListener.invoke(episodeModel, position));
        // Both listeners are set on every bind and replace the previous ones, so a recycled row
        // never keeps the listener of the episode it showed before.
        holder.itemView.setOnFocusChangeListener((view, hasFocus) -> {
            if(hasFocus) {
                view.setBackgroundResource(R.drawable.live_teim_focus_bg);
            } else {
                view.setBackgroundResource(android.R.color.transparent);
            }
        });
    }

    @Override
    public EpisodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_episode, parent, false);
        return new EpisodeViewHolder(view);
    }

    public static class EpisodeViewHolder extends RecyclerView.ViewHolder {

        public ImageView image_logo;
        public TextView txt_name, txt_num, txt_description;
        public ProgressBar seekbar;

        public EpisodeViewHolder(View view) {
            super(view);

            image_logo = view.findViewById(R.id.image_logo);
            txt_name = view.findViewById(R.id.txt_name);
            txt_num = view.findViewById(R.id.txt_num);
            txt_description = view.findViewById(R.id.txt_description);
            seekbar = view.findViewById(R.id.seekbar);
        }
    }
}
