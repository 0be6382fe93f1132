/*
 * Gives typed access to the dialog_app_message layout. inflate creates the tree and delegates to
 * bind, which finds the close Button, the ImageView and the two TextViews under the root
 * LinearLayout and stores them in final fields. Both inflate overloads and a direct bind call
 * share that lookup, so a missing id raises the same NullPointerException from any entry point.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;

public final class DialogAppMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnMessageClose;

    @NonNull
    public final ImageView ivMessageImage;

    @NonNull
    public final TextView tvMessageBody;

    @NonNull
    public final TextView tvMessageTitle;

    private DialogAppMessageBinding(@NonNull LinearLayout rootView, @NonNull Button btnMessageClose,
            @NonNull ImageView ivMessageImage, @NonNull TextView tvMessageBody,
            @NonNull TextView tvMessageTitle) {
        this.rootView = rootView;
        this.btnMessageClose = btnMessageClose;
        this.ivMessageImage = ivMessageImage;
        this.tvMessageBody = tvMessageBody;
        this.tvMessageTitle = tvMessageTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAppMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is built detached and without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAppMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root that bind
        // casts; attaching is left to addView, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_app_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAppMessageBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it for the error below.
        int id;
        missingId: {
            // Ids are checked in the order btnMessageClose, ivMessageImage, tvMessageBody,
            // tvMessageTitle, so when two are absent the error names the earlier one.
            id = R.id.btnMessageClose;
            Button btnMessageClose = ViewBindings.findChildViewById(rootView, id);
            if (btnMessageClose == null) {
                break missingId;
            }

            id = R.id.ivMessageImage;
            ImageView ivMessageImage = ViewBindings.findChildViewById(rootView, id);
            if (ivMessageImage == null) {
                break missingId;
            }

            id = R.id.tvMessageBody;
            TextView tvMessageBody = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageBody == null) {
                break missingId;
            }

            id = R.id.tvMessageTitle;
            TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageTitle == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so it must be a LinearLayout or this throws
            // ClassCastException.
            return new DialogAppMessageBinding((LinearLayout) rootView, btnMessageClose,
                    ivMessageImage, tvMessageBody, tvMessageTitle);
        }
        // For example, a missing title view produces "Missing required view with ID:
        // com.belmenix:id/tvMessageTitle".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
