/*
 * Holds typed references to the views of the activity_movie_mx layout, so callers reach them
 * without their own findViewById calls. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each required child by id and passes them all to the private
 * constructor, and getRoot then returns the root. A binding is only built after each looked-up
 * view has passed a null check, and the object keeps no other state.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;
import com.belmenix.view.LiveVerticalGridView;
import com.belmenix.view.rtx.mRTXView;
import com.belmenix.view.rtx.mRTXViewBG;

public final class ActivityMovieMxBinding implements ViewBinding {
  /**
   * The layout's top-level view, which is also exposed as fullContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Not found by id: bind casts the root itself into this field, so it and getRoot() refer to one
   * view.
   */
  @NonNull
  public final ConstraintLayout fullContainer;

  @NonNull
  public final Guideline horizontalLine1;

  @NonNull
  public final mRTXView logoImage;

  @NonNull
  public final LinearLayout lyHeader;

  @NonNull
  public final LiveVerticalGridView recyclerCategory;

  @NonNull
  public final LiveVerticalGridView recyclerMovie;

  @NonNull
  public final TextView txtHome;

  @NonNull
  public final TextView txtMovie;

  @NonNull
  public final Guideline verticalLine1;

  @NonNull
  public final mRTXViewBG viewGroupBg;

  private ActivityMovieMxBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout fullContainer, @NonNull Guideline horizontalLine1,
      @NonNull mRTXView logoImage, @NonNull LinearLayout lyHeader,
      @NonNull LiveVerticalGridView recyclerCategory, @NonNull LiveVerticalGridView recyclerMovie,
      @NonNull TextView txtHome, @NonNull TextView txtMovie, @NonNull Guideline verticalLine1,
      @NonNull mRTXViewBG viewGroupBg) {
    this.rootView = rootView;
    this.divider = divider;
    this.fullContainer = fullContainer;
    this.horizontalLine1 = horizontalLine1;
    this.logoImage = logoImage;
    this.lyHeader = lyHeader;
    this.recyclerCategory = recyclerCategory;
    this.recyclerMovie = recyclerMovie;
    this.txtHome = txtHome;
    this.txtMovie = txtMovie;
    this.verticalLine1 = verticalLine1;
    this.viewGroupBg = viewGroupBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityMovieMxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added by hand, so parent only
   * supplies layout params. If attachToParent is true and parent is null, parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityMovieMxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_movie_mx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in a fixed alphabetical order, so when several are missing only the first in
   * that order (divider, then horizontal_line1, and so on) is named. A view found under an id but
   * of another class fails the cast on assignment with ClassCastException, and a root that is not
   * a ConstraintLayout fails at the fullContainer cast.
   */
  @NonNull
  public static ActivityMovieMxBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so this alias to the root comes from a
      // cast instead of a lookup.
      ConstraintLayout fullContainer = (ConstraintLayout) rootView;

      id = R.id.horizontal_line1;
      Guideline horizontalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine1 == null) {
        break missingId;
      }

      id = R.id.logo_image;
      mRTXView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.ly_header;
      LinearLayout lyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyHeader == null) {
        break missingId;
      }

      id = R.id.recycler_category;
      LiveVerticalGridView recyclerCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategory == null) {
        break missingId;
      }

      id = R.id.recycler_movie;
      LiveVerticalGridView recyclerMovie = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMovie == null) {
        break missingId;
      }

      id = R.id.txt_home;
      TextView txtHome = ViewBindings.findChildViewById(rootView, id);
      if (txtHome == null) {
        break missingId;
      }

      id = R.id.txt_movie;
      TextView txtMovie = ViewBindings.findChildViewById(rootView, id);
      if (txtMovie == null) {
        break missingId;
      }

      id = R.id.vertical_line1;
      Guideline verticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine1 == null) {
        break missingId;
      }

      id = R.id.viewGroup_bg;
      mRTXViewBG viewGroupBg = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupBg == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root is cast once more for the
      // rootView parameter.
      return new ActivityMovieMxBinding((ConstraintLayout) rootView, divider, fullContainer,
          horizontalLine1, logoImage, lyHeader, recyclerCategory, recyclerMovie, txtHome, txtMovie,
          verticalLine1, viewGroupBg);
    }
    // getResourceName returns the full package:type/name form, for example
    // "com.belmenix:id/txt_home".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind and inflate never receive a null
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
