/*
 * Binds the item_season_tab layout, a FrameLayout root with one season-name text. inflate builds
 * the tree, and bind resolves the text by id, throwing with its resource name if it is absent.
 * rootSeasonItem is the root, the same view getRoot returns.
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

public final class ItemSeasonTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootSeasonItem;

  @NonNull
  public final TextView tvSeasonName;

  private ItemSeasonTabBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootSeasonItem, @NonNull TextView tvSeasonName) {
    this.rootView = rootView;
    this.rootSeasonItem = rootSeasonItem;
    this.tvSeasonName = tvSeasonName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeasonTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeasonTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_season_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeasonTabBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // A root that is not a FrameLayout throws ClassCastException here, before the text is looked
      // up.
      FrameLayout rootSeasonItem = (FrameLayout) rootView;

      id = R.id.tvSeasonName;
      // This is the only lookup. If it fails, id is R.id.tvSeasonName, and that resource name ends
      // up in the message.
      TextView tvSeasonName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonName == null) {
        break missingId;
      }

      return new ItemSeasonTabBinding((FrameLayout) rootView, rootSeasonItem, tvSeasonName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
