/*
 * Wraps the item_series layout so callers reach its poster image and title text through typed
 * fields instead of repeated id lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each required child, throws with the id of the first one absent, and otherwise
 * builds the holder. The root FrameLayout is returned by getRoot and is also held in
 * rootSeriesItem; both refer to the same instance.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;

public final class ItemSeriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPoster;

  /**
   * Same object as rootView, because bind casts the root itself rather than looking up a child.
   */
  @NonNull
  public final FrameLayout rootSeriesItem;

  @NonNull
  public final TextView tvTitle;

  private ItemSeriesBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPoster,
      @NonNull FrameLayout rootSeriesItem, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPoster = ivPoster;
    this.rootSeriesItem = rootSeriesItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build layout params from it
    // without adding the view. Attaching is a separate step, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivPoster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      // The cast runs only after the ivPoster lookup, so a missing poster is reported before a
      // wrong root type could raise ClassCastException.
      FrameLayout rootSeriesItem = (FrameLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSeriesBinding((FrameLayout) rootView, ivPoster, rootSeriesItem, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
