package com.belmenix.dlgfragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmenix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog listing subtitle track names; a tap reports the row index and dismisses.
 */
public class SubtitleTrackDlgFragment extends DialogFragment {

    public interface OnSubtitleSelectedListener {
        void onSubtitleSelected(int index);
    }

    private List<String> tracks;
    private int selectedPos;
    private OnSubtitleSelectedListener listener;

    /**
     * tracks must not be null, since the adapter reads it for both the count and the labels.
     * listener may be null.
     */
    public static SubtitleTrackDlgFragment newInstance(Context ctx, List<String> tracks, int selectedPos, OnSubtitleSelectedListener listener) {
        SubtitleTrackDlgFragment fragment = new SubtitleTrackDlgFragment();
        fragment.tracks = tracks;
        fragment.selectedPos = selectedPos;
        fragment.listener = listener;
        // The names also go in the arguments, which survive when the system recreates the
        // fragment (rotation, process restore); the fields do not.
        Bundle args = new Bundle();
        args.putStringArrayList("tracks", new ArrayList<>(tracks));
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (tracks == null) tracks = requireArguments().getStringArrayList("tracks");
        View view = inflater.inflate(R.layout.fragment_subtitle_track, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A zero colour is transparent, leaving the layout background visible instead of the
            // dialog frame.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        RecyclerView recycler = view.findViewById(R.id.recycler_subtitle);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows reuse the item_setting layout, and ViewHolder looks up txt_name inside it.
        recycler.setAdapter(new RecyclerView.Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting, parent, false);
                return new ViewHolder(v);
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                holder.text.setText(tracks.get(position));
                // The index passed to the listener matches the position in tracks, and dismiss()
                // runs even without a listener.
                holder.itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onSubtitleSelected(position);
                    }
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return tracks.size();
            }
        });
        return view;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        ViewHolder(View v) {
            super(v);
            text = v.findViewById(R.id.txt_name);
        }
    }
}
