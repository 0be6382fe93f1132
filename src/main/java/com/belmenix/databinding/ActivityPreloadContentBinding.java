/*
 * Binds the activity_preload_content layout to public final fields. The layout is a
 * ConstraintLayout whose children include three ProgressBar and status TextView pairs named for
 * channels, movies and series, plus a container, a logo and title, subtitle and footer text.
 * inflate builds the tree and calls bind. bind checks the eleven children one at a time, then
 * hands them with the root to the private constructor, or throws NullPointerException naming the
 * first id it could not find. The binding keeps only these references.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;

public final class ActivityPreloadContentBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot(); no public field here aliases it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerGlassPreload;

  @NonNull
  public final ImageView ivPreloadLogo;

  @NonNull
  public final ProgressBar pbChannels;

  @NonNull
  public final ProgressBar pbMovies;

  @NonNull
  public final ProgressBar pbSeries;

  @NonNull
  public final TextView tvPreloadFooter;

  @NonNull
  public final TextView tvPreloadSubtitle;

  @NonNull
  public final TextView tvPreloadTitle;

  @NonNull
  public final TextView tvStatusChannels;

  @NonNull
  public final TextView tvStatusMovies;

  @NonNull
  public final TextView tvStatusSeries;

  private ActivityPreloadContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerGlassPreload, @NonNull ImageView ivPreloadLogo,
      @NonNull ProgressBar pbChannels, @NonNull ProgressBar pbMovies, @NonNull ProgressBar pbSeries,
      @NonNull TextView tvPreloadFooter, @NonNull TextView tvPreloadSubtitle,
      @NonNull TextView tvPreloadTitle, @NonNull TextView tvStatusChannels,
      @NonNull TextView tvStatusMovies, @NonNull TextView tvStatusSeries) {
    this.rootView = rootView;
    this.containerGlassPreload = containerGlassPreload;
    this.ivPreloadLogo = ivPreloadLogo;
    this.pbChannels = pbChannels;
    this.pbMovies = pbMovies;
    this.pbSeries = pbSeries;
    this.tvPreloadFooter = tvPreloadFooter;
    this.tvPreloadSubtitle = tvPreloadSubtitle;
    this.tvPreloadTitle = tvPreloadTitle;
    this.tvStatusChannels = tvStatusChannels;
    this.tvStatusMovies = tvStatusMovies;
    this.tvStatusSeries = tvStatusSeries;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container turns the root's layout attributes into layout
   * params.
   */
  @NonNull
  public static ActivityPreloadContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root while attachToRoot stays
   * false. The optional addView is done separately and throws NullPointerException if parent is
   * null.
   */
  @NonNull
  public static ActivityPreloadContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preload_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eleven lookups run in order from containerGlassPreload to tvStatusSeries. The root is not cast
   * until construction, so a ViewGroup root of the wrong type passes all eleven checks and fails
   * only at the return with ClassCastException.
   */
  @NonNull
  public static ActivityPreloadContentBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.containerGlassPreload;
      LinearLayout containerGlassPreload = ViewBindings.findChildViewById(rootView, id);
      if (containerGlassPreload == null) {
        break missingId;
      }

      id = R.id.ivPreloadLogo;
      ImageView ivPreloadLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPreloadLogo == null) {
        break missingId;
      }

      // The three progress bars are looked up one after another, so a layout lacking pbChannels is
      // reported as such even if pbMovies and pbSeries are also absent.
      id = R.id.pbChannels;
      ProgressBar pbChannels = ViewBindings.findChildViewById(rootView, id);
      if (pbChannels == null) {
        break missingId;
      }

      id = R.id.pbMovies;
      ProgressBar pbMovies = ViewBindings.findChildViewById(rootView, id);
      if (pbMovies == null) {
        break missingId;
      }

      id = R.id.pbSeries;
      ProgressBar pbSeries = ViewBindings.findChildViewById(rootView, id);
      if (pbSeries == null) {
        break missingId;
      }

      id = R.id.tvPreloadFooter;
      TextView tvPreloadFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvPreloadFooter == null) {
        break missingId;
      }

      id = R.id.tvPreloadSubtitle;
      TextView tvPreloadSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreloadSubtitle == null) {
        break missingId;
      }

      id = R.id.tvPreloadTitle;
      TextView tvPreloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreloadTitle == null) {
        break missingId;
      }

      id = R.id.tvStatusChannels;
      TextView tvStatusChannels = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusChannels == null) {
        break missingId;
      }

      id = R.id.tvStatusMovies;
      TextView tvStatusMovies = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusMovies == null) {
        break missingId;
      }

      id = R.id.tvStatusSeries;
      TextView tvStatusSeries = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusSeries == null) {
        break missingId;
      }

      return new ActivityPreloadContentBinding((ConstraintLayout) rootView, containerGlassPreload,
          ivPreloadLogo, pbChannels, pbMovies, pbSeries, tvPreloadFooter, tvPreloadSubtitle,
          tvPreloadTitle, tvStatusChannels, tvStatusMovies, tvStatusSeries);
    }
    // Example: with tvPreloadTitle absent, the first seven lookups succeed, the eighth breaks with
    // id set to R.id.tvPreloadTitle, and the message ends in package:id/tvPreloadTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
