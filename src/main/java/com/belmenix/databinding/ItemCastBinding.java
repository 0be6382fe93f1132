/*
 * Binds the item_cast layout. inflate builds the tree and bind finds a RoundedImageView and two
 * TextViews under the ConstraintLayout root. It stores them with the root, which also appears as
 * mainLay. The first absent id aborts binding with a NullPointerException naming it.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.belmenix.R;

public final class ItemCastBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView imageCast;

    /**
     * Refers to the same object as rootView; bind fills it from the cast root rather than from an
     * id lookup.
     */
    @NonNull
    public final ConstraintLayout mainLay;

    @NonNull
    public final TextView txtCharacter;

    @NonNull
    public final TextView txtName;

    private ItemCastBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView imageCast,
            @NonNull ConstraintLayout mainLay, @NonNull TextView txtCharacter,
            @NonNull TextView txtName) {
        this.rootView = rootView;
        this.imageCast = imageCast;
        this.mainLay = mainLay;
        this.txtCharacter = txtCharacter;
        this.txtName = txtName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCastBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is created detached and without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root, which bind casts;
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_cast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCastBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it for the error below.
        int id;
        missingId: {
            id = R.id.image_cast;
            RoundedImageView imageCast = ViewBindings.findChildViewById(rootView, id);
            if (imageCast == null) {
                break missingId;
            }

            // Taken from the root itself because findChildViewById searches only beneath rootView
            // and would not match the root's own id; a non-ConstraintLayout root throws
            // ClassCastException here.
            ConstraintLayout mainLay = (ConstraintLayout) rootView;

            id = R.id.txt_character;
            TextView txtCharacter = ViewBindings.findChildViewById(rootView, id);
            if (txtCharacter == null) {
                break missingId;
            }

            id = R.id.txt_name;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            return new ItemCastBinding((ConstraintLayout) rootView, imageCast, mainLay,
                    txtCharacter, txtName);
        }
        // A missing character label, for example, yields "Missing required view with ID:
        // com.belmenix:id/txt_character".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
