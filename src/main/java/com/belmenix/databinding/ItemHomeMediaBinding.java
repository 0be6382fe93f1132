/*
 * Turns the home media layout into typed references to its poster image, title and root
 * LinearLayout. inflate builds the tree, and bind resolves the two children by id and wraps them
 * in a holder of final fields. If a child is missing, bind throws and names the first missing id.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;

public final class ItemHomeMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeMediaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPoster,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPoster = ivPoster;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not applied; the container it is later
    // added to sets its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The manual addView below keeps the inflated root as the view that is bound; attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMediaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.ivPoster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHomeMediaBinding((LinearLayout) rootView, ivPoster, tvTitle);
    }
    // Uses the full resource name, ending in id/ivPoster when the poster image is absent; ivPoster
    // is checked before tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
