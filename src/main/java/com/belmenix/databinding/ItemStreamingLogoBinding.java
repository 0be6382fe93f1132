/*
 * Binds the item_streaming_logo layout, exposing its logo image and the root FrameLayout, which is
 * also published as rootStreamingLogo. inflate produces the tree, and bind looks up the single
 * image child. If the image is absent, bind throws a NullPointerException with its resource name.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;

public final class ItemStreamingLogoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivStreamingLogo;

  /**
   * Refers to the same FrameLayout as rootView and getRoot.
   */
  @NonNull
  public final FrameLayout rootStreamingLogo;

  private ItemStreamingLogoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivStreamingLogo, @NonNull FrameLayout rootStreamingLogo) {
    this.rootView = rootView;
    this.ivStreamingLogo = ivStreamingLogo;
    this.rootStreamingLogo = rootStreamingLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStreamingLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreamingLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_streaming_logo, parent, false);
    // Adding happens after an unattached inflate, so the returned view is the item root, not the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreamingLogoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivStreamingLogo;
      ImageView ivStreamingLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStreamingLogo == null) {
        break missingId;
      }

      // Cast only after the image is found, so a missing logo is reported in preference to a wrong
      // root type.
      FrameLayout rootStreamingLogo = (FrameLayout) rootView;

      return new ItemStreamingLogoBinding((FrameLayout) rootView, ivStreamingLogo,
          rootStreamingLogo);
    }
    // Reachable only through the break, with id still holding R.id.ivStreamingLogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
