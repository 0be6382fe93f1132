/*
 * Holds typed references to the views of the activity_series_player_mx layout: four ImageButtons,
 * a SeekBar, three TextViews, two layouts, and the media3 PlayerView and SubtitleView. An instance
 * exists only after bind has found all twelve child views by id. inflate inflates the layout and
 * calls bind, and bind throws with the name of the first id it could not find. No field points at
 * the root; it is reachable only through getRoot.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;

public final class ActivitySeriesPlayerMxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final LinearLayout lyBottom;

  /**
   * A ConstraintLayout nested under the root and found by id. It is a different object from the
   * root ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout lyControl;

  /**
   * Typed as the media3 PlayerView. The view under player_view must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SubtitleView subtitleView;

  @NonNull
  public final TextView txtEndTime;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtStartTime;

  private ActivitySeriesPlayerMxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnNext, @NonNull ImageButton btnPlay,
      @NonNull ImageButton btnPrevious, @NonNull LinearLayout lyBottom,
      @NonNull ConstraintLayout lyControl, @NonNull PlayerView playerView,
      @NonNull SeekBar seekBar, @NonNull SubtitleView subtitleView, @NonNull TextView txtEndTime,
      @NonNull TextView txtName, @NonNull TextView txtStartTime) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPrevious = btnPrevious;
    this.lyBottom = lyBottom;
    this.lyControl = lyControl;
    this.playerView = playerView;
    this.seekBar = seekBar;
    this.subtitleView = subtitleView;
    this.txtEndTime = txtEndTime;
    this.txtName = txtName;
    this.txtStartTime = txtStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeriesPlayerMxBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeriesPlayerMxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false so the call returns the layout root; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_series_player_mx, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; a null parent with true throws NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeriesPlayerMxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so the exception below can name it. The lookups run in
      // this order, so the earliest missing view is the one reported.
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      ImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.ly_bottom;
      LinearLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.ly_control;
      ConstraintLayout lyControl = ViewBindings.findChildViewById(rootView, id);
      if (lyControl == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // This id is written seekBar, in camelCase, unlike the snake_case ids around it. The layout
      // must use exactly that name.
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      SubtitleView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.txt_end_time;
      TextView txtEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEndTime == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_start_time;
      TextView txtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTime == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all twelve lookups have succeeded.
      return new ActivitySeriesPlayerMxBinding((ConstraintLayout) rootView, btnBack, btnNext,
          btnPlay, btnPrevious, lyBottom, lyControl, playerView, seekBar, subtitleView, txtEndTime,
          txtName, txtStartTime);
    }
    // Turns the stored numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
