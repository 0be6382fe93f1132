/*
 * Binds the fragment_lock layout. inflate creates the tree and passes its root to bind, which
 * resolves two Buttons, the EditText and two TextViews under the ConstraintLayout root. It hands
 * all five, together with the root, to the private constructor. A direct bind call on an
 * already-inflated view runs the same lookup. The first absent id aborts it with a
 * NullPointerException naming that id.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;

public final class FragmentLockBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final EditText etPin;

    @NonNull
    public final TextView txtMsg;

    @NonNull
    public final TextView txtTitle;

    private FragmentLockBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnOk, @NonNull EditText etPin, @NonNull TextView txtMsg,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.etPin = etPin;
        this.txtMsg = txtMsg;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLockBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is created detached, with no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root; attaching is done only by
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLockBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it for the error below.
        int id;
        missingId: {
            // Lookups run btn_cancel, btn_ok, et_pin, txt_msg, txt_title, so a tree missing both
            // et_pin and txt_msg reports et_pin.
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.et_pin;
            EditText etPin = ViewBindings.findChildViewById(rootView, id);
            if (etPin == null) {
                break missingId;
            }

            id = R.id.txt_msg;
            TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtMsg == null) {
                break missingId;
            }

            // R.id.txt_title is the same id FragmentAudioTrackBinding looks up, but each search is
            // confined to its own rootView, so both layouts can reuse it.
            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Casts the root instead of looking it up, so a non-ConstraintLayout root throws
            // ClassCastException here.
            return new FragmentLockBinding((ConstraintLayout) rootView, btnCancel, btnOk, etPin,
                    txtMsg, txtTitle);
        }
        // A missing PIN field, for example, gives "Missing required view with ID:
        // com.belmenix:id/et_pin".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
