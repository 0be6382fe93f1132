/*
 * Shows a dialog that lists audio track names in a vertical RecyclerView. When a row is tapped, it
 * reports that row's index to a listener supplied by the caller and then closes. newInstance sets
 * the fields directly and also copies the names into the fragment arguments. onCreateView reads
 * the names back from the arguments when the field is null, then builds the list. Each row's click
 * handler calls the listener before dismissing, so the reported index follows the order of the
 * list passed in.
 */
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

public class AudioTrackDlgFragment extends DialogFragment {

    /**
     * Callback for the chosen track. index is the zero-based row position in the list given to
     * newInstance.
     */
    public interface OnAudioSelectedListener {
        void onAudioSelected(int index);
    }

    private List<String> tracks;
    private int selectedPos;
    private OnAudioSelectedListener listener;

    /**
     * Builds the dialog with its data, but the caller still has to show it. tracks must not be
     * null, because it is copied into an ArrayList for the arguments.
     */
    public static AudioTrackDlgFragment newInstance(Context ctx, List<String> tracks, int selectedPos, OnAudioSelectedListener listener) {
        AudioTrackDlgFragment fragment = new AudioTrackDlgFragment();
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
        // When the system rebuilds the fragment through its no-argument constructor, the field is
        // null and the names come from the arguments. requireArguments throws an exception if no
        // arguments were ever set.
        if (tracks == null) tracks = requireArguments().getStringArrayList("tracks");
        View view = inflater.inflate(R.layout.fragment_audio_track, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A transparent window background lets the inflated layout's own background show
            // instead of the default dialog frame.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        RecyclerView recycler = view.findViewById(R.id.recycler_audio);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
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
                // Each handler captures the position it was bound with, which matches the row's
                // index while the list stays unchanged. For example, tapping the third row reports
                // 2.
                holder.itemView.setOnClickListener(v -> {
                    // When no listener is set, a tap only closes the dialog.
                    if (listener != null) listener.onAudioSelected(position);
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

    /**
     * Keeps the row's name TextView so that binding does not have to look it up again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        ViewHolder(View v) {
            super(v);
            text = v.findViewById(R.id.txt_name);
        }
    }
}
