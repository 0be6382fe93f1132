/*
 * Turns the hero-banner layout into typed references to its play button, backdrop image, two text
 * views and root FrameLayout. inflate builds the tree, and bind resolves each child by id in a
 * fixed order and wraps them in a holder of final fields. If a child is missing, bind throws and
 * names the first id not found.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;

public final class ItemHeroBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a Button, so the btnHeroPlay view in the layout must be a Button or a subclass; a view
   * of another type fails with ClassCastException during bind.
   */
  @NonNull
  public final Button btnHeroPlay;

  @NonNull
  public final ImageView ivHeroBackdrop;

  @NonNull
  public final TextView tvHeroSubtitle;

  @NonNull
  public final TextView tvHeroTitle;

  private ItemHeroBannerBinding(@NonNull FrameLayout rootView, @NonNull Button btnHeroPlay,
      @NonNull ImageView ivHeroBackdrop, @NonNull TextView tvHeroSubtitle,
      @NonNull TextView tvHeroTitle) {
    this.rootView = rootView;
    this.btnHeroPlay = btnHeroPlay;
    this.ivHeroBackdrop = ivHeroBackdrop;
    this.tvHeroSubtitle = tvHeroSubtitle;
    this.tvHeroTitle = tvHeroTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeroBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not applied; the container it is later
    // added to sets its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeroBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters only. Adding is done by hand so the inflated root is bound,
    // and attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hero_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeroBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.btnHeroPlay;
      Button btnHeroPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnHeroPlay == null) {
        break missingId;
      }

      id = R.id.ivHeroBackdrop;
      ImageView ivHeroBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (ivHeroBackdrop == null) {
        break missingId;
      }

      id = R.id.tvHeroSubtitle;
      TextView tvHeroSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroSubtitle == null) {
        break missingId;
      }

      id = R.id.tvHeroTitle;
      TextView tvHeroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroTitle == null) {
        break missingId;
      }

      return new ItemHeroBannerBinding((FrameLayout) rootView, btnHeroPlay, ivHeroBackdrop,
          tvHeroSubtitle, tvHeroTitle);
    }
    // Only the first gap is reported: a layout missing btnHeroPlay and tvHeroTitle reports
    // btnHeroPlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
