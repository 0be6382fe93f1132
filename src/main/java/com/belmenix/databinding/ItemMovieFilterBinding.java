/*
 * Binds the item_movie_filter layout: a FrameLayout root holding a filter name text and an accent
 * view. inflate creates the tree, and bind resolves the two children by id or throws with the name
 * of the first one missing. rootMovieFilterItem and getRoot both return the root.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;

public final class ItemMovieFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootMovieFilterItem;

  @NonNull
  public final TextView tvFilterName;

  @NonNull
  public final View viewAccentFilter;

  private ItemMovieFilterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootMovieFilterItem, @NonNull TextView tvFilterName,
      @NonNull View viewAccentFilter) {
    this.rootView = rootView;
    this.rootMovieFilterItem = rootMovieFilterItem;
    this.tvFilterName = tvFilterName;
    this.viewAccentFilter = viewAccentFilter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_movie_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieFilterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException, and
      // that message carries no missing id.
      FrameLayout rootMovieFilterItem = (FrameLayout) rootView;

      id = R.id.tvFilterName;
      // The name text is checked before the accent view, so if both are missing the error names
      // tvFilterName.
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      id = R.id.viewAccentFilter;
      View viewAccentFilter = ViewBindings.findChildViewById(rootView, id);
      if (viewAccentFilter == null) {
        break missingId;
      }

      return new ItemMovieFilterBinding((FrameLayout) rootView, rootMovieFilterItem, tvFilterName,
          viewAccentFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
