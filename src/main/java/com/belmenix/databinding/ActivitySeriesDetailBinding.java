/*
 * Gives typed access to the activity_series_detail layout: a FrameLayout root with two
 * LinearLayout containers, two ImageView views, two RecyclerView lists, a ProgressBar and seven
 * TextView fields. inflate builds the tree and passes it to bind, which resolves 14 child ids in
 * order and throws naming the first one missing. rootSeriesDetail is the root itself, taken by a
 * cast rather than a lookup, so it and rootView are the same object. Only a fully bound instance
 * is ever returned.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;

public final class ActivitySeriesDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout headerSeries;

  @NonNull
  public final ImageView ivSeriesBackground;

  @NonNull
  public final ImageView ivSeriesPosterLarge;

  /**
   * Same object as rootView; bind fills both from the root cast.
   */
  @NonNull
  public final FrameLayout rootSeriesDetail;

  @NonNull
  public final RecyclerView rvEpisodes;

  @NonNull
  public final RecyclerView rvSeasons;

  @NonNull
  public final ProgressBar seriesLoading;

  @NonNull
  public final TextView tvSeriesCast;

  @NonNull
  public final TextView tvSeriesDescription;

  @NonNull
  public final TextView tvSeriesDirector;

  @NonNull
  public final TextView tvSeriesGenres;

  @NonNull
  public final TextView tvSeriesRating;

  @NonNull
  public final TextView tvSeriesReleaseDate;

  @NonNull
  public final TextView tvSeriesTitle;

  /**
   * Private, so each instance comes from bind once every argument is known to be present.
   */
  private ActivitySeriesDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull LinearLayout headerSeries,
      @NonNull ImageView ivSeriesBackground, @NonNull ImageView ivSeriesPosterLarge,
      @NonNull FrameLayout rootSeriesDetail, @NonNull RecyclerView rvEpisodes,
      @NonNull RecyclerView rvSeasons, @NonNull ProgressBar seriesLoading,
      @NonNull TextView tvSeriesCast, @NonNull TextView tvSeriesDescription,
      @NonNull TextView tvSeriesDirector, @NonNull TextView tvSeriesGenres,
      @NonNull TextView tvSeriesRating, @NonNull TextView tvSeriesReleaseDate,
      @NonNull TextView tvSeriesTitle) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.headerSeries = headerSeries;
    this.ivSeriesBackground = ivSeriesBackground;
    this.ivSeriesPosterLarge = ivSeriesPosterLarge;
    this.rootSeriesDetail = rootSeriesDetail;
    this.rvEpisodes = rvEpisodes;
    this.rvSeasons = rvSeasons;
    this.seriesLoading = seriesLoading;
    this.tvSeriesCast = tvSeriesCast;
    this.tvSeriesDescription = tvSeriesDescription;
    this.tvSeriesDirector = tvSeriesDirector;
    this.tvSeriesGenres = tvSeriesGenres;
    this.tvSeriesRating = tvSeriesRating;
    this.tvSeriesReleaseDate = tvSeriesReleaseDate;
    this.tvSeriesTitle = tvSeriesTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object as rootSeriesDetail.
    return rootView;
  }

  @NonNull
  public static ActivitySeriesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflated layout is what bind receives; attaching is done by
    // hand afterwards, and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_series_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeriesDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in argument order, and only the first missing id ends up in the error message.
      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.headerSeries;
      LinearLayout headerSeries = ViewBindings.findChildViewById(rootView, id);
      if (headerSeries == null) {
        break missingId;
      }

      id = R.id.ivSeriesBackground;
      ImageView ivSeriesBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivSeriesBackground == null) {
        break missingId;
      }

      id = R.id.ivSeriesPosterLarge;
      ImageView ivSeriesPosterLarge = ViewBindings.findChildViewById(rootView, id);
      if (ivSeriesPosterLarge == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so the root is cast instead; a root that is not
      // a FrameLayout throws ClassCastException here, but only when the four lookups above
      // succeeded.
      FrameLayout rootSeriesDetail = (FrameLayout) rootView;

      // Ten lookups remain after the cast, from rvEpisodes down to tvSeriesTitle.
      id = R.id.rvEpisodes;
      RecyclerView rvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisodes == null) {
        break missingId;
      }

      id = R.id.rvSeasons;
      RecyclerView rvSeasons = ViewBindings.findChildViewById(rootView, id);
      if (rvSeasons == null) {
        break missingId;
      }

      id = R.id.seriesLoading;
      ProgressBar seriesLoading = ViewBindings.findChildViewById(rootView, id);
      if (seriesLoading == null) {
        break missingId;
      }

      id = R.id.tvSeriesCast;
      TextView tvSeriesCast = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesCast == null) {
        break missingId;
      }

      id = R.id.tvSeriesDescription;
      TextView tvSeriesDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesDescription == null) {
        break missingId;
      }

      id = R.id.tvSeriesDirector;
      TextView tvSeriesDirector = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesDirector == null) {
        break missingId;
      }

      id = R.id.tvSeriesGenres;
      TextView tvSeriesGenres = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesGenres == null) {
        break missingId;
      }

      id = R.id.tvSeriesRating;
      TextView tvSeriesRating = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesRating == null) {
        break missingId;
      }

      id = R.id.tvSeriesReleaseDate;
      TextView tvSeriesReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesReleaseDate == null) {
        break missingId;
      }

      id = R.id.tvSeriesTitle;
      TextView tvSeriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesTitle == null) {
        break missingId;
      }

      // Reached only when all 14 lookups succeeded and the root cast held.
      return new ActivitySeriesDetailBinding((FrameLayout) rootView, contentContainer,
          headerSeries, ivSeriesBackground, ivSeriesPosterLarge, rootSeriesDetail, rvEpisodes,
          rvSeasons, seriesLoading, tvSeriesCast, tvSeriesDescription, tvSeriesDirector,
          tvSeriesGenres, tvSeriesRating, tvSeriesReleaseDate, tvSeriesTitle);
    }
    // id still holds the failed lookup; if everything up to tvSeriesGenres is found and
    // tvSeriesRating is not, the message ends in package:id/tvSeriesRating.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
