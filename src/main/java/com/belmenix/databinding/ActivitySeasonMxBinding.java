/*
 * Gives typed access to the activity_season_mx layout: a ConstraintLayout root, two Guideline
 * views, two LiveVerticalGridView lists, an ImageView, a TextView and a mRTXViewBG view. inflate
 * builds the tree and hands it to bind, which checks seven child ids in a fixed order and builds
 * the binding only when each one is found. fullContainer is not looked up; it is the root itself,
 * taken by casting.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;
import com.belmenix.view.LiveVerticalGridView;
import com.belmenix.view.rtx.mRTXViewBG;

public final class ActivitySeasonMxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind fills both from the root cast.
   */
  @NonNull
  public final ConstraintLayout fullContainer;

  @NonNull
  public final Guideline horizontalLine1;

  @NonNull
  public final LiveVerticalGridView recyclerEpisode;

  @NonNull
  public final LiveVerticalGridView recyclerSeason;

  @NonNull
  public final ImageView seriesBg;

  @NonNull
  public final TextView txtSeriesName;

  @NonNull
  public final Guideline verticalLine1;

  @NonNull
  public final mRTXViewBG viewGroupBg;

  /**
   * Private, so callers get instances only from bind, which has already checked every argument.
   */
  private ActivitySeasonMxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fullContainer, @NonNull Guideline horizontalLine1,
      @NonNull LiveVerticalGridView recyclerEpisode, @NonNull LiveVerticalGridView recyclerSeason,
      @NonNull ImageView seriesBg, @NonNull TextView txtSeriesName,
      @NonNull Guideline verticalLine1, @NonNull mRTXViewBG viewGroupBg) {
    this.rootView = rootView;
    this.fullContainer = fullContainer;
    this.horizontalLine1 = horizontalLine1;
    this.recyclerEpisode = recyclerEpisode;
    this.recyclerSeason = recyclerSeason;
    this.seriesBg = seriesBg;
    this.txtSeriesName = txtSeriesName;
    this.verticalLine1 = verticalLine1;
    this.viewGroupBg = viewGroupBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeasonMxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeasonMxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflated layout, not the parent, is what bind receives;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_season_mx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeasonMxBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      // findChildViewById searches below the root, so the root can only be bound by a cast; a root
      // that is not a ConstraintLayout throws ClassCastException before any lookup runs.
      ConstraintLayout fullContainer = (ConstraintLayout) rootView;

      // Guidelines are required like any other view: removing one from the layout makes bind throw
      // even if no caller uses the field.
      id = R.id.horizontal_line1;
      Guideline horizontalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine1 == null) {
        break missingId;
      }

      id = R.id.recycler_episode;
      LiveVerticalGridView recyclerEpisode = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEpisode == null) {
        break missingId;
      }

      id = R.id.recycler_season;
      LiveVerticalGridView recyclerSeason = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSeason == null) {
        break missingId;
      }

      id = R.id.series_bg;
      ImageView seriesBg = ViewBindings.findChildViewById(rootView, id);
      if (seriesBg == null) {
        break missingId;
      }

      id = R.id.txt_series_name;
      TextView txtSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (txtSeriesName == null) {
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

      // Reached only when all seven lookups succeeded; the root is cast again, so rootView and
      // fullContainer are the same object.
      return new ActivitySeasonMxBinding((ConstraintLayout) rootView, fullContainer,
          horizontalLine1, recyclerEpisode, recyclerSeason, seriesBg, txtSeriesName, verticalLine1,
          viewGroupBg);
    }
    // id still holds the failed lookup; with horizontal_line1 present but recycler_episode absent,
    // the message ends in package:id/recycler_episode and later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
