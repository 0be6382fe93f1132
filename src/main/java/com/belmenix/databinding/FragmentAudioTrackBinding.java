/*
 * Connects the fragment_audio_track layout to code. inflate builds the tree and bind pulls out the
 * RecyclerView and the title TextView under the ConstraintLayout root, throwing if either id is
 * absent. The binding only holds references; it sets no adapter, text or listener itself.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;

public final class FragmentAudioTrackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerAudio;

    @NonNull
    public final TextView txtTitle;

    private FragmentAudioTrackBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerAudio, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.recyclerAudio = recyclerAudio;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAudioTrackBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAudioTrackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout root for bind; with
        // attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_audio_track, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAudioTrackBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it for the error below.
        int id;
        missingId: {
            // recycler_audio is checked first, so a layout lacking both ids reports recycler_audio
            // in the exception message.
            id = R.id.recycler_audio;
            RecyclerView recyclerAudio = ViewBindings.findChildViewById(rootView, id);
            if (recyclerAudio == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; another root type throws ClassCastException
            // before any missing-view check can report it.
            return new FragmentAudioTrackBinding((ConstraintLayout) rootView, recyclerAudio,
                    txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
