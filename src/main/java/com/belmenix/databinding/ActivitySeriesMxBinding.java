/*
 * Holds typed references to the views of the activity_series_mx layout, including two
 * LiveVerticalGridView fields, a header, a divider and two guidelines. inflate produces the layout
 * root and hands it to bind. bind resolves each id in order and stops at the first one that is
 * absent; otherwise it builds the binding through the private constructor, so every field of a
 * returned instance is non-null. fullContainer is the root itself, taken by a cast rather than
 * looked up.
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

public final class ActivitySeriesMxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout fullContainer;

  @NonNull
  public final Guideline horizontalLine1;

  /**
   * Declared as mRTXView, so the view under logo_image must be of that type; any other class makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final mRTXView logoImage;

  @NonNull
  public final LinearLayout lyHeader;

  @NonNull
  public final LiveVerticalGridView recyclerCategory;

  @NonNull
  public final LiveVerticalGridView recyclerSeries;

  @NonNull
  public final TextView txtHome;

  @NonNull
  public final TextView txtSeries;

  @NonNull
  public final Guideline verticalLine1;

  @NonNull
  public final mRTXViewBG viewGroupBg;

  private ActivitySeriesMxBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout fullContainer, @NonNull Guideline horizontalLine1,
      @NonNull mRTXView logoImage, @NonNull LinearLayout lyHeader,
      @NonNull LiveVerticalGridView recyclerCategory, @NonNull LiveVerticalGridView recyclerSeries,
      @NonNull TextView txtHome, @NonNull TextView txtSeries, @NonNull Guideline verticalLine1,
      @NonNull mRTXViewBG viewGroupBg) {
    this.rootView = rootView;
    this.divider = divider;
    this.fullContainer = fullContainer;
    this.horizontalLine1 = horizontalLine1;
    this.logoImage = logoImage;
    this.lyHeader = lyHeader;
    this.recyclerCategory = recyclerCategory;
    this.recyclerSeries = recyclerSeries;
    this.txtHome = txtHome;
    this.txtSeries = txtSeries;
    this.verticalLine1 = verticalLine1;
    this.viewGroupBg = viewGroupBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeriesMxBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeriesMxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false so the inflater returns the layout root; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_series_mx, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; passing true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeriesMxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks run in the order listed, so when several views are missing, the exception names
      // only the earliest one, here divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Takes no part in the missing-id checks. The root is used directly, and a root that is not
      // a ConstraintLayout throws ClassCastException at this cast.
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

      id = R.id.recycler_series;
      LiveVerticalGridView recyclerSeries = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSeries == null) {
        break missingId;
      }

      id = R.id.txt_home;
      TextView txtHome = ViewBindings.findChildViewById(rootView, id);
      if (txtHome == null) {
        break missingId;
      }

      id = R.id.txt_series;
      TextView txtSeries = ViewBindings.findChildViewById(rootView, id);
      if (txtSeries == null) {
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

      return new ActivitySeriesMxBinding((ConstraintLayout) rootView, divider, fullContainer,
          horizontalLine1, logoImage, lyHeader, recyclerCategory, recyclerSeries, txtHome,
          txtSeries, verticalLine1, viewGroupBg);
    }
    // Builds the message from the resource name of the id that was left in id when the block
    // broke.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
