/*
 * Binds the movie-info layout's views to typed final fields on a ConstraintLayout root. These
 * include an ImageButton, two RelativeLayouts, a horizontal grid, rounded and plain images,
 * guidelines and text views. Instances come from inflate, which builds the layout from its
 * resource and calls bind, or from bind on an existing root. bind checks ids in a fixed order and
 * stops at the first absent one, throwing NullPointerException with its resource name. On success
 * every field is non-null, and fullContainer and getRoot return the same root object.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belmenix.R;
import com.belmenix.view.LiveHorizontalGridView;
import com.belmenix.view.rtx.mRTXViewBG;

public final class ActivityMovieInfoMxBinding implements ViewBinding {
  /**
   * Root view, also exposed as fullContainer. bind casts it, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * btnFav and btnPlay are declared as RelativeLayout, so callers get layout methods through them
   * rather than Button ones.
   */
  @NonNull
  public final RelativeLayout btnFav;

  @NonNull
  public final RelativeLayout btnPlay;

  @NonNull
  public final LiveHorizontalGridView castList;

  /**
   * Taken from the root itself rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout fullContainer;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final ImageView imageFav;

  @NonNull
  public final RoundedImageView imageLogo;

  @NonNull
  public final LinearLayout lyButtons;

  @NonNull
  public final ImageView movieBg;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPlay;

  @NonNull
  public final Guideline verticalGuideLine;

  @NonNull
  public final mRTXViewBG viewGroupBg;

  /**
   * Assigns each argument unchanged. All non-null checks happen in bind before this is called.
   */
  private ActivityMovieInfoMxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull RelativeLayout btnFav, @NonNull RelativeLayout btnPlay,
      @NonNull LiveHorizontalGridView castList, @NonNull ConstraintLayout fullContainer,
      @NonNull Guideline guideLine1, @NonNull ImageView imageFav,
      @NonNull RoundedImageView imageLogo, @NonNull LinearLayout lyButtons,
      @NonNull ImageView movieBg, @NonNull TextView txtDescription, @NonNull TextView txtName,
      @NonNull TextView txtPlay, @NonNull Guideline verticalGuideLine,
      @NonNull mRTXViewBG viewGroupBg) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFav = btnFav;
    this.btnPlay = btnPlay;
    this.castList = castList;
    this.fullContainer = fullContainer;
    this.guideLine1 = guideLine1;
    this.imageFav = imageFav;
    this.imageLogo = imageLogo;
    this.lyButtons = lyButtons;
    this.movieBg = movieBg;
    this.txtDescription = txtDescription;
    this.txtName = txtName;
    this.txtPlay = txtPlay;
    this.verticalGuideLine = verticalGuideLine;
    this.viewGroupBg = viewGroupBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovieInfoMxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieInfoMxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params, because attaching is always
    // handled separately below.
    View root = inflater.inflate(R.layout.activity_movie_info_mx, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovieInfoMxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so breaking out leaves the failed id in place for
    // the message.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_fav;
      RelativeLayout btnFav = ViewBindings.findChildViewById(rootView, id);
      if (btnFav == null) {
        break missingId;
      }

      id = R.id.btn_play;
      RelativeLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.cast_list;
      LiveHorizontalGridView castList = ViewBindings.findChildViewById(rootView, id);
      if (castList == null) {
        break missingId;
      }

      // The cast comes after the cast_list lookup. If btn_back, btn_fav, btn_play or cast_list is
      // missing, the missing-view exception fires first. Otherwise a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout fullContainer = (ConstraintLayout) rootView;

      id = R.id.guide_line1;
      Guideline guideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.image_fav;
      ImageView imageFav = ViewBindings.findChildViewById(rootView, id);
      if (imageFav == null) {
        break missingId;
      }

      id = R.id.image_logo;
      RoundedImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.ly_buttons;
      LinearLayout lyButtons = ViewBindings.findChildViewById(rootView, id);
      if (lyButtons == null) {
        break missingId;
      }

      id = R.id.movie_bg;
      ImageView movieBg = ViewBindings.findChildViewById(rootView, id);
      if (movieBg == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_play;
      TextView txtPlay = ViewBindings.findChildViewById(rootView, id);
      if (txtPlay == null) {
        break missingId;
      }

      id = R.id.vertical_guide_line;
      Guideline verticalGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideLine == null) {
        break missingId;
      }

      // Uses the same R.id.viewGroup_bg as the live-screen binding, so both layouts need a view
      // with this id.
      id = R.id.viewGroup_bg;
      mRTXViewBG viewGroupBg = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupBg == null) {
        break missingId;
      }

      // Reached only after all fourteen id lookups succeeded.
      return new ActivityMovieInfoMxBinding((ConstraintLayout) rootView, btnBack, btnFav, btnPlay,
          castList, fullContainer, guideLine1, imageFav, imageLogo, lyButtons, movieBg,
          txtDescription, txtName, txtPlay, verticalGuideLine, viewGroupBg);
    }
    // Converts the failed id to its resource name, so the message names the view instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
