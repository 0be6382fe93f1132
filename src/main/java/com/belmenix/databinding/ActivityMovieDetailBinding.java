/*
 * Binds the movie-detail layout, whose root is a FrameLayout, to typed final fields for its
 * buttons, images and detail text views. An inflate overload builds the layout and passes its root
 * to bind, and bind can also be called directly on an existing root. bind searches for each
 * required id in turn and throws NullPointerException naming the first one not found. Otherwise it
 * returns a binding whose fields are all non-null. rootDetail is the root itself, so it and
 * getRoot return the same FrameLayout.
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

public final class ActivityMovieDetailBinding implements ViewBinding {
  /**
   * Root view. bind also stores it in rootDetail, so both fields refer to one object.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as a TextView, not a Button, so only TextView methods are reachable through this
   * field.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnTrailer;

  @NonNull
  public final Button btnWatchNow;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivPosterLarge;

  /**
   * Filled by casting the root, not by an id lookup, so no missing-view error can come from it.
   */
  @NonNull
  public final FrameLayout rootDetail;

  @NonNull
  public final TextView tvDetailCast;

  @NonNull
  public final TextView tvDetailDescription;

  @NonNull
  public final TextView tvDetailDirector;

  @NonNull
  public final TextView tvDetailGenres;

  @NonNull
  public final TextView tvDetailRating;

  @NonNull
  public final TextView tvDetailReleaseDate;

  @NonNull
  public final TextView tvDetailTitle;

  /**
   * Stores references only. bind guarantees that none of them is null.
   */
  private ActivityMovieDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView btnBack,
      @NonNull Button btnTrailer, @NonNull Button btnWatchNow, @NonNull ImageView ivBackground,
      @NonNull ImageView ivPosterLarge, @NonNull FrameLayout rootDetail,
      @NonNull TextView tvDetailCast, @NonNull TextView tvDetailDescription,
      @NonNull TextView tvDetailDirector, @NonNull TextView tvDetailGenres,
      @NonNull TextView tvDetailRating, @NonNull TextView tvDetailReleaseDate,
      @NonNull TextView tvDetailTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnTrailer = btnTrailer;
    this.btnWatchNow = btnWatchNow;
    this.ivBackground = ivBackground;
    this.ivPosterLarge = ivPosterLarge;
    this.rootDetail = rootDetail;
    this.tvDetailCast = tvDetailCast;
    this.tvDetailDescription = tvDetailDescription;
    this.tvDetailDirector = tvDetailDirector;
    this.tvDetailGenres = tvDetailGenres;
    this.tvDetailRating = tvDetailRating;
    this.tvDetailReleaseDate = tvDetailReleaseDate;
    this.tvDetailTitle = tvDetailTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovieDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout params come only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_movie_detail, parent, false);
    // Needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovieDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order below decides which id the exception names when more than one view is missing.
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnTrailer;
      Button btnTrailer = ViewBindings.findChildViewById(rootView, id);
      if (btnTrailer == null) {
        break missingId;
      }

      id = R.id.btnWatchNow;
      Button btnWatchNow = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchNow == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivPosterLarge;
      ImageView ivPosterLarge = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterLarge == null) {
        break missingId;
      }

      // The cast sits in the middle of the lookups. A missing view among the first five breaks out
      // before it runs. If those five are found, a root that is not a FrameLayout throws
      // ClassCastException here, before the later lookups.
      FrameLayout rootDetail = (FrameLayout) rootView;

      id = R.id.tvDetailCast;
      TextView tvDetailCast = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCast == null) {
        break missingId;
      }

      id = R.id.tvDetailDescription;
      TextView tvDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDescription == null) {
        break missingId;
      }

      id = R.id.tvDetailDirector;
      TextView tvDetailDirector = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDirector == null) {
        break missingId;
      }

      id = R.id.tvDetailGenres;
      TextView tvDetailGenres = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailGenres == null) {
        break missingId;
      }

      id = R.id.tvDetailRating;
      TextView tvDetailRating = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailRating == null) {
        break missingId;
      }

      id = R.id.tvDetailReleaseDate;
      TextView tvDetailReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailReleaseDate == null) {
        break missingId;
      }

      id = R.id.tvDetailTitle;
      TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      // Reached only when the twelve id lookups above all returned a view.
      return new ActivityMovieDetailBinding((FrameLayout) rootView, btnBack, btnTrailer,
          btnWatchNow, ivBackground, ivPosterLarge, rootDetail, tvDetailCast, tvDetailDescription,
          tvDetailDirector, tvDetailGenres, tvDetailRating, tvDetailReleaseDate, tvDetailTitle);
    }
    // id holds the id whose lookup failed, which is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
