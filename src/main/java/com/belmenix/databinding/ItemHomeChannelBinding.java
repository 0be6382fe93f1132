/*
 * Turns the home-channel tile layout into typed references to its logo, live badge, title, focus
 * border view and root FrameLayout. inflate builds the tree, and bind resolves all four children
 * by id in a fixed order. It returns a holder of final fields only when every child is found;
 * otherwise it throws and names the first missing id.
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

public final class ItemHomeChannelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgChannelLogo;

  @NonNull
  public final TextView tvLiveBadge;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held only as a plain View, so a view of any type with id viewFocusBorder satisfies the lookup.
   */
  @NonNull
  public final View viewFocusBorder;

  private ItemHomeChannelBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgChannelLogo,
      @NonNull TextView tvLiveBadge, @NonNull TextView tvTitle, @NonNull View viewFocusBorder) {
    this.rootView = rootView;
    this.imgChannelLogo = imgChannelLogo;
    this.tvLiveBadge = tvLiveBadge;
    this.tvTitle = tvTitle;
    this.viewFocusBorder = viewFocusBorder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false with a parent gives the root layout parameters for that container. The
    // manual addView below keeps the root as the view that is bound, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeChannelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.imgChannelLogo;
      ImageView imgChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgChannelLogo == null) {
        break missingId;
      }

      id = R.id.tvLiveBadge;
      TextView tvLiveBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveBadge == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewFocusBorder;
      View viewFocusBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewFocusBorder == null) {
        break missingId;
      }

      // The root cast happens last, so missing children are reported before a root that is not a
      // FrameLayout fails with ClassCastException.
      return new ItemHomeChannelBinding((FrameLayout) rootView, imgChannelLogo, tvLiveBadge,
          tvTitle, viewFocusBorder);
    }
    // For example, a layout lacking tvLiveBadge yields a message ending in id/tvLiveBadge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
