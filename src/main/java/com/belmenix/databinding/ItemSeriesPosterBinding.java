/*
 * Holds typed references into the item_series_poster layout: a poster image, a new-episodes badge,
 * a title and a focus view. The root FrameLayout is also exposed as rootSeriesItem. Both inflate
 * overloads end in bind, which resolves four children in a fixed order and stops at the first
 * missing one, throwing a NullPointerException that names its resource. The constructor is private
 * and is called only from bind after every check passes, so each instance holds non-null
 * references in every field.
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

public final class ItemSeriesPosterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSeriesPoster;

  @NonNull
  public final FrameLayout rootSeriesItem;

  @NonNull
  public final TextView tvBadgeNewEpisodes;

  @NonNull
  public final TextView tvSeriesTitle;

  @NonNull
  public final View viewSeriesFocus;

  private ItemSeriesPosterBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSeriesPoster,
      @NonNull FrameLayout rootSeriesItem, @NonNull TextView tvBadgeNewEpisodes,
      @NonNull TextView tvSeriesTitle, @NonNull View viewSeriesFocus) {
    this.rootView = rootView;
    this.ivSeriesPoster = ivSeriesPoster;
    this.rootSeriesItem = rootSeriesItem;
    this.tvBadgeNewEpisodes = tvBadgeNewEpisodes;
    this.tvSeriesTitle = tvSeriesTitle;
    this.viewSeriesFocus = viewSeriesFocus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the new item root rather than the parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.item_series_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesPosterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so after a break it holds the id of the view that failed.
    // For example, with the badge missing, id equals R.id.tvBadgeNewEpisodes when the message is
    // built.
    missingId: {
      id = R.id.ivSeriesPoster;
      ImageView ivSeriesPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivSeriesPoster == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is the series item. It is cast after the
      // poster check, so a missing poster is reported before any cast failure.
      FrameLayout rootSeriesItem = (FrameLayout) rootView;

      id = R.id.tvBadgeNewEpisodes;
      TextView tvBadgeNewEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeNewEpisodes == null) {
        break missingId;
      }

      id = R.id.tvSeriesTitle;
      TextView tvSeriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesTitle == null) {
        break missingId;
      }

      id = R.id.viewSeriesFocus;
      View viewSeriesFocus = ViewBindings.findChildViewById(rootView, id);
      if (viewSeriesFocus == null) {
        break missingId;
      }

      return new ItemSeriesPosterBinding((FrameLayout) rootView, ivSeriesPoster, rootSeriesItem,
          tvBadgeNewEpisodes, tvSeriesTitle, viewSeriesFocus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
