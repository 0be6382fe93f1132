/*
 * Binds the item_channel layout. inflate builds the tree and bind resolves nine views beneath the
 * FrameLayout root: two ImageViews, five TextViews and two plain Views. It stores them with the
 * root, which is also exposed as rootChannelItem. Every lookup must succeed; the first absent id
 * stops binding with a NullPointerException naming it. Callers may bind an already-inflated tree
 * directly and get the same checks.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;

public final class ItemChannelBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivFavorite;

    @NonNull
    public final ImageView ivLogo;

    /**
     * The same object as rootView, filled in by casting the root in bind rather than by searching
     * for an id.
     */
    @NonNull
    public final FrameLayout rootChannelItem;

    @NonNull
    public final TextView tvChannelInfo;

    @NonNull
    public final TextView tvChannelName;

    @NonNull
    public final TextView tvChannelNumber;

    @NonNull
    public final TextView tvLiveTag;

    @NonNull
    public final TextView tvLiveTime;

    /**
     * Both this and viewEpgProgress are typed as plain View, so any widget with the matching id
     * satisfies the lookup.
     */
    @NonNull
    public final View viewAccent;

    @NonNull
    public final View viewEpgProgress;

    private ItemChannelBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFavorite,
            @NonNull ImageView ivLogo, @NonNull FrameLayout rootChannelItem,
            @NonNull TextView tvChannelInfo, @NonNull TextView tvChannelName,
            @NonNull TextView tvChannelNumber, @NonNull TextView tvLiveTag,
            @NonNull TextView tvLiveTime, @NonNull View viewAccent, @NonNull View viewEpgProgress) {
        this.rootView = rootView;
        this.ivFavorite = ivFavorite;
        this.ivLogo = ivLogo;
        this.rootChannelItem = rootChannelItem;
        this.tvChannelInfo = tvChannelInfo;
        this.tvChannelName = tvChannelName;
        this.tvChannelNumber = tvChannelNumber;
        this.tvLiveTag = tvLiveTag;
        this.tvLiveTime = tvLiveTime;
        this.viewAccent = viewAccent;
        this.viewEpgProgress = viewEpgProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): detached root without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root, which bind requires;
        // attaching happens only via addView, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChannelBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it for the error below.
        int id;
        missingId: {
            // Checks run ivFavorite, ivLogo, tvChannelInfo, tvChannelName, tvChannelNumber,
            // tvLiveTag, tvLiveTime, viewAccent, viewEpgProgress. If both tvLiveTag and viewAccent
            // are missing, the message names tvLiveTag.
            id = R.id.ivFavorite;
            ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
            if (ivFavorite == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            // The root cannot be found by findChildViewById, which looks only beneath rootView, so
            // it is cast directly; a root that is not a FrameLayout throws ClassCastException.
            FrameLayout rootChannelItem = (FrameLayout) rootView;

            id = R.id.tvChannelInfo;
            TextView tvChannelInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvChannelInfo == null) {
                break missingId;
            }

            id = R.id.tvChannelName;
            TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
            if (tvChannelName == null) {
                break missingId;
            }

            id = R.id.tvChannelNumber;
            TextView tvChannelNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvChannelNumber == null) {
                break missingId;
            }

            id = R.id.tvLiveTag;
            TextView tvLiveTag = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveTag == null) {
                break missingId;
            }

            id = R.id.tvLiveTime;
            TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveTime == null) {
                break missingId;
            }

            id = R.id.viewAccent;
            View viewAccent = ViewBindings.findChildViewById(rootView, id);
            if (viewAccent == null) {
                break missingId;
            }

            id = R.id.viewEpgProgress;
            View viewEpgProgress = ViewBindings.findChildViewById(rootView, id);
            if (viewEpgProgress == null) {
                break missingId;
            }

            // rootView and rootChannelItem receive the same FrameLayout, so either field can be
            // used to reach the item root.
            return new ItemChannelBinding((FrameLayout) rootView, ivFavorite, ivLogo,
                    rootChannelItem, tvChannelInfo, tvChannelName, tvChannelNumber, tvLiveTag,
                    tvLiveTime, viewAccent, viewEpgProgress);
        }
        // For example, a missing progress view gives "Missing required view with ID:
        // com.belmenix:id/viewEpgProgress".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
