/*
 * Binds the item_series_filter layout and exposes its filter-name text and accent view through
 * typed fields. inflate builds the tree from the layout resource and passes it to bind. bind
 * checks the two children in order and throws a NullPointerException naming the first missing id.
 * The root FrameLayout is also exposed as rootSeriesFilterItem.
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

public final class ItemSeriesFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootSeriesFilterItem;

  @NonNull
  public final TextView tvFilterName;

  @NonNull
  public final View viewAccentFilter;

  private ItemSeriesFilterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootSeriesFilterItem, @NonNull TextView tvFilterName,
      @NonNull View viewAccentFilter) {
    this.rootView = rootView;
    this.rootSeriesFilterItem = rootSeriesFilterItem;
    this.tvFilterName = tvFilterName;
    this.viewAccentFilter = viewAccentFilter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only supplies layout params; the view is added to
    // the parent afterwards, and only when requested.
    View root = inflater.inflate(R.layout.item_series_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException even when children are also missing.
      FrameLayout rootSeriesFilterItem = (FrameLayout) rootView;

      id = R.id.tvFilterName;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      // Reached only after tvFilterName is found. If both children are absent, the message names
      // tvFilterName.
      id = R.id.viewAccentFilter;
      View viewAccentFilter = ViewBindings.findChildViewById(rootView, id);
      if (viewAccentFilter == null) {
        break missingId;
      }

      return new ItemSeriesFilterBinding((FrameLayout) rootView, rootSeriesFilterItem, tvFilterName,
          viewAccentFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
