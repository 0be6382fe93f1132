/*
 * Turns the EPG-row layout into typed references to its four text views and the root LinearLayout.
 * inflate builds the tree, and bind resolves each required child by id in a fixed order before
 * wrapping them in a holder of final fields. If a child is missing, bind throws a
 * NullPointerException naming the first id not found and returns no holder.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;

public final class ItemEpgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootEpgItem;

  @NonNull
  public final TextView tvEpgDescription;

  @NonNull
  public final TextView tvEpgLiveBadge;

  @NonNull
  public final TextView txtProgram;

  @NonNull
  public final TextView txtTime;

  private ItemEpgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootEpgItem,
      @NonNull TextView tvEpgDescription, @NonNull TextView tvEpgLiveBadge,
      @NonNull TextView txtProgram, @NonNull TextView txtTime) {
    this.rootView = rootView;
    // rootEpgItem is the same object as rootView, the LinearLayout at the top of the layout.
    this.rootEpgItem = rootEpgItem;
    this.tvEpgDescription = tvEpgDescription;
    this.tvEpgLiveBadge = tvEpgLiveBadge;
    this.txtProgram = txtProgram;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root in the XML are not applied; the container
    // the view is later added to sets its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and is done by hand below, so the root returned by inflate is
    // the view that bind receives. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_epg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when every child is present.
      LinearLayout rootEpgItem = (LinearLayout) rootView;

      id = R.id.tvEpgDescription;
      TextView tvEpgDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEpgDescription == null) {
        break missingId;
      }

      id = R.id.tvEpgLiveBadge;
      TextView tvEpgLiveBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvEpgLiveBadge == null) {
        break missingId;
      }

      id = R.id.txt_program;
      TextView txtProgram = ViewBindings.findChildViewById(rootView, id);
      if (txtProgram == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      return new ItemEpgBinding((LinearLayout) rootView, rootEpgItem, tvEpgDescription,
          tvEpgLiveBadge, txtProgram, txtTime);
    }
    // For a layout lacking tvEpgLiveBadge and txt_time, the message names tvEpgLiveBadge, the
    // first one checked, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
