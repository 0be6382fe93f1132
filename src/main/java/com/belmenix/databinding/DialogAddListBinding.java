/*
 * Gives code typed handles to the dialog_add_list layout. Both inflate overloads build the tree
 * and hand its root to bind. bind finds four EditText fields, two RadioButtons and their
 * RadioGroup by id, then passes them with the root ScrollView to the private constructor. A caller
 * can also pass an already-inflated tree straight to bind, and either way the same seven lookups
 * run. A missing id therefore fails identically whichever entry point is used, and the fields
 * never change after construction.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;

public final class DialogAddListBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which returns it typed as ScrollView so
     * callers need no cast.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final EditText etDisplayName;

    @NonNull
    public final EditText etHostUrl;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etUsername;

    @NonNull
    public final RadioButton rbTypeM3u;

    @NonNull
    public final RadioButton rbTypeXc;

    @NonNull
    public final RadioGroup rgType;

    private DialogAddListBinding(@NonNull ScrollView rootView, @NonNull EditText etDisplayName,
            @NonNull EditText etHostUrl, @NonNull EditText etPassword, @NonNull EditText etUsername,
            @NonNull RadioButton rbTypeM3u, @NonNull RadioButton rbTypeXc, @NonNull RadioGroup rgType) {
        this.rootView = rootView;
        this.etDisplayName = etDisplayName;
        this.etHostUrl = etHostUrl;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.rbTypeM3u = rbTypeM3u;
        this.rbTypeXc = rbTypeXc;
        this.rgType = rgType;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is created with no parent layout params
        // and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout's own root, which bind
        // needs; the inflater would otherwise return parent. Attaching happens only through the
        // explicit addView, so attachToParent true with a null parent throws NullPointerException
        // there.
        View root = inflater.inflate(R.layout.dialog_add_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddListBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it for the error below.
        int id;
        missingId: {
            id = R.id.etDisplayName;
            EditText etDisplayName = ViewBindings.findChildViewById(rootView, id);
            if (etDisplayName == null) {
                break missingId;
            }

            id = R.id.etHostUrl;
            EditText etHostUrl = ViewBindings.findChildViewById(rootView, id);
            if (etHostUrl == null) {
                break missingId;
            }

            id = R.id.etPassword;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.etUsername;
            EditText etUsername = ViewBindings.findChildViewById(rootView, id);
            if (etUsername == null) {
                break missingId;
            }

            id = R.id.rbTypeM3u;
            RadioButton rbTypeM3u = ViewBindings.findChildViewById(rootView, id);
            if (rbTypeM3u == null) {
                break missingId;
            }

            id = R.id.rbTypeXc;
            RadioButton rbTypeXc = ViewBindings.findChildViewById(rootView, id);
            if (rbTypeXc == null) {
                break missingId;
            }

            id = R.id.rgType;
            RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
            if (rgType == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ScrollView; any other root type throws
            // ClassCastException here instead of the missing-view error.
            return new DialogAddListBinding((ScrollView) rootView, etDisplayName, etHostUrl,
                    etPassword, etUsername, rbTypeM3u, rbTypeXc, rgType);
        }
        // getResourceName turns the numeric id into package:type/entry form, so a layout lacking
        // the host field yields a message ending in com.belmenix:id/etHostUrl.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
