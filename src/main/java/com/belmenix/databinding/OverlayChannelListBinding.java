/*
 * Binds the overlay_channel_list layout, giving typed access to its RecyclerView inside a
 * FrameLayout root. inflate creates the tree and hands it to bind. bind finds the list or throws a
 * NullPointerException naming its resource.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;

public final class OverlayChannelListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvOverlayChannels;

  private OverlayChannelListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvOverlayChannels) {
    this.rootView = rootView;
    this.rvOverlayChannels = rvOverlayChannels;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the overlay root for bind. When attachToParent is
    // true, the parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.overlay_channel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayChannelListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvOverlayChannels;
      RecyclerView rvOverlayChannels = ViewBindings.findChildViewById(rootView, id);
      if (rvOverlayChannels == null) {
        break missingId;
      }

      // The root is cast only after the list is found; a root that is not a FrameLayout then fails
      // with ClassCastException.
      return new OverlayChannelListBinding((FrameLayout) rootView, rvOverlayChannels);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
