/*
 * Binds the fragment_new_live_info layout. inflate builds the tree and bind locates the
 * channel-name and channel-number TextViews under the ConstraintLayout root, throwing if either is
 * absent. The binding holds only these references and fills in no text.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;

public final class FragmentNewLiveInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView txtChannelName;

    @NonNull
    public final TextView txtChannelNum;

    private FragmentNewLiveInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView txtChannelName, @NonNull TextView txtChannelNum) {
        this.rootView = rootView;
        this.txtChannelName = txtChannelName;
        this.txtChannelNum = txtChannelNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewLiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewLiveInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the layout root for bind; with
        // attachToParent true a null parent makes addView throw.
        View root = inflater.inflate(R.layout.fragment_new_live_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewLiveInfoBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it for the error below.
        int id;
        missingId: {
            // txt_channel_name is checked before txt_channel_num, so when both are missing the
            // message names txt_channel_name.
            id = R.id.txt_channel_name;
            TextView txtChannelName = ViewBindings.findChildViewById(rootView, id);
            if (txtChannelName == null) {
                break missingId;
            }

            id = R.id.txt_channel_num;
            TextView txtChannelNum = ViewBindings.findChildViewById(rootView, id);
            if (txtChannelNum == null) {
                break missingId;
            }

            // The root is cast, not searched for, so it must be a ConstraintLayout or this throws
            // ClassCastException.
            return new FragmentNewLiveInfoBinding((ConstraintLayout) rootView, txtChannelName,
                    txtChannelNum);
        }
        // Resolves the failing id to a name such as com.belmenix:id/txt_channel_num for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
