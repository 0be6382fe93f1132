/*
 * Binds the fragment_subtitle_track layout. inflate builds the tree and bind finds a divider view,
 * a RecyclerView and a header TextView under the ConstraintLayout root. It passes them to the
 * private constructor and throws a NullPointerException naming the first id it cannot find. A
 * direct bind call on an existing tree goes through the same checks.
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

public final class FragmentSubtitleTrackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any widget carrying divider_view passes the lookup; nothing more
     * specific is required of it.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final RecyclerView recyclerSubtitle;

    @NonNull
    public final TextView txtHeader;

    private FragmentSubtitleTrackBinding(@NonNull ConstraintLayout rootView,
            @NonNull View dividerView, @NonNull RecyclerView recyclerSubtitle,
            @NonNull TextView txtHeader) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.recyclerSubtitle = recyclerSubtitle;
        this.txtHeader = txtHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubtitleTrackBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubtitleTrackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout root because attachToRoot is false; attaching is left to
        // addView, which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_subtitle_track, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubtitleTrackBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it for the error below.
        int id;
        missingId: {
            // Order is divider_view, recycler_subtitle, txt_header, so a tree missing the divider
            // reports divider_view even if the others are absent too.
            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.recycler_subtitle;
            RecyclerView recyclerSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (recyclerSubtitle == null) {
                break missingId;
            }

            id = R.id.txt_header;
            TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtHeader == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type throws ClassCastException at
            // this cast.
            return new FragmentSubtitleTrackBinding((ConstraintLayout) rootView, dividerView,
                    recyclerSubtitle, txtHeader);
        }
        // The message reads like "Missing required view with ID: com.belmenix:id/txt_header" when
        // only the header is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
