/*
 * Binds the item_channel_card layout. inflate builds the tree and bind finds the poster ImageView
 * and title TextView beneath the CardView root, throwing a NullPointerException that names
 * whichever id is absent first. The same lookup runs whether a caller inflates through this class
 * or binds an existing view.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;

public final class ItemChannelCardBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imgPoster;

    @NonNull
    public final TextView tvTitle;

    private ItemChannelCardBinding(@NonNull CardView rootView, @NonNull ImageView imgPoster,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgPoster = imgPoster;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChannelCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChannelCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the CardView root for bind; attachToParent
        // true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_channel_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChannelCardBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it for the error below.
        int id;
        missingId: {
            // imgPoster is looked up before tvTitle, so a card lacking both reports imgPoster.
            id = R.id.imgPoster;
            ImageView imgPoster = ViewBindings.findChildViewById(rootView, id);
            if (imgPoster == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a CardView; any other root type throws
            // ClassCastException here.
            return new ItemChannelCardBinding((CardView) rootView, imgPoster, tvTitle);
        }
        // Converts the failing id to a name such as com.belmenix:id/tvTitle for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
