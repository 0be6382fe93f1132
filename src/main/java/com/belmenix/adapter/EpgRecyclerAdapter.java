/*
 * Lists programme guide entries, one row per entry, showing the title passed through
 * Utils.decode64String and a start-to-end time range. setEpgList replaces the backing list and
 * redraws every row.
 */
package com.belmenix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmenix.R;
import com.belmenix.models.CatchUpEpg;
import com.belmenix.utils.Utils;

import java.util.List;

public class EpgRecyclerAdapter extends RecyclerView.Adapter<EpgRecyclerAdapter.EpgViewHolder> {

    private Context context;
    private List<CatchUpEpg> epgList;

    public EpgRecyclerAdapter(Context context, List<CatchUpEpg> epgList) {
        this.context = context;
        this.epgList = epgList;
    }

    public void setEpgList(List<CatchUpEpg> epgList) {
        this.epgList = epgList;
        notifyDataSetChanged();
    }

    @Override
    public EpgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_epg, parent, false);
        return new EpgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EpgViewHolder holder, int position) {
        CatchUpEpg catchUpEpg = epgList.get(position);
        holder.txt_program.setText(Utils.decode64String(catchUpEpg.getTitle()));
        // Both times are read with the pattern "yyyy-MM-dd HH:mm:ss" and rewritten as "HH:mm", so
        // an entry running from 20:30:00 to 21:15:00 shows as "20:30 - 21:15".
        String timeRange = Utils.formatDateFromString("yyyy-MM-dd HH:mm:ss", "HH:mm", catchUpEpg.getStart())
                + " - " + Utils.formatDateFromString("yyyy-MM-dd HH:mm:ss", "HH:mm", catchUpEpg.getEnd());
        holder.txt_time.setText(timeRange);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder never reads from it.
        if(epgList == null) {
            return 0;
        }
        return epgList.size();
    }

    public static class EpgViewHolder extends RecyclerView.ViewHolder {

        TextView txt_time, txt_program;

        public EpgViewHolder(View view) {
            super(view);

            txt_time = view.findViewById(R.id.txt_time);
            txt_program = view.findViewById(R.id.txt_program);
        }
    }
}
