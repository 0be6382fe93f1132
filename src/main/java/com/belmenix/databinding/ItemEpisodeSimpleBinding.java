/*
 * Turns the simple episode-row layout into typed references to its code and title text views and
 * the root LinearLayout. inflate builds the tree, and bind resolves the two children by id and
 * wraps them in a holder of final fields. If a child is missing, bind throws and names the first
 * missing id instead.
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

public final class ItemEpisodeSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootEpisodeItem;

  @NonNull
  public final TextView tvEpisodeCode;

  @NonNull
  public final TextView tvEpisodeTitle;

  private ItemEpisodeSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootEpisodeItem, @NonNull TextView tvEpisodeCode,
      @NonNull TextView tvEpisodeTitle) {
    this.rootView = rootView;
    // Same LinearLayout object as rootView.
    this.rootEpisodeItem = rootEpisodeItem;
    this.tvEpisodeCode = tvEpisodeCode;
    this.tvEpisodeTitle = tvEpisodeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so the inflated root, not the parent, reaches bind;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_episode_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeSimpleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root that is not a LinearLayout throws
      // ClassCastException even if both children exist.
      LinearLayout rootEpisodeItem = (LinearLayout) rootView;

      id = R.id.tvEpisodeCode;
      TextView tvEpisodeCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeCode == null) {
        break missingId;
      }

      id = R.id.tvEpisodeTitle;
      TextView tvEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeTitle == null) {
        break missingId;
      }

      return new ItemEpisodeSimpleBinding((LinearLayout) rootView, rootEpisodeItem, tvEpisodeCode,
          tvEpisodeTitle);
    }
    // With both text views absent, only tvEpisodeCode is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
