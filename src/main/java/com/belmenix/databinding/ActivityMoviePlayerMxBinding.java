/*
 * Binds the views of the activity_movie_player_mx layout to typed public fields: a media3
 * PlayerView, back and play buttons, a SeekBar, and name, start-time and end-time text views
 * inside a ConstraintLayout. inflate builds the view tree and passes its root to bind. bind finds
 * each child by id and stops at the first one absent; otherwise it builds the binding through the
 * private constructor. The resulting object only stores references, and getRoot returns the top
 * ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;

public final class ActivityMoviePlayerMxBinding implements ViewBinding {
  /**
   * No public field aliases the root here; it is reached only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final LinearLayout lyBottom;

  @NonNull
  public final ConstraintLayout lyControl;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView txtEndTime;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtStartTime;

  private ActivityMoviePlayerMxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnPlay, @NonNull LinearLayout lyBottom,
      @NonNull ConstraintLayout lyControl, @NonNull PlayerView playerView, @NonNull SeekBar seekBar,
      @NonNull TextView txtEndTime, @NonNull TextView txtName, @NonNull TextView txtStartTime) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPlay = btnPlay;
    this.lyBottom = lyBottom;
    this.lyControl = lyControl;
    this.playerView = playerView;
    this.seekBar = seekBar;
    this.txtEndTime = txtEndTime;
    this.txtName = txtName;
    this.txtStartTime = txtStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating detached: no parent and no attaching.
   */
  @NonNull
  public static ActivityMoviePlayerMxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself, and parent is used only for layout params. When
   * attachToParent is true, the root is appended with addView, which needs a non-null parent.
   */
  @NonNull
  public static ActivityMoviePlayerMxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_movie_player_mx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nine children are looked up in turn, from btn_back to txt_start_time, and id always holds the
   * one being tried, so the break leaves with exactly the id to report. The root is cast to
   * ConstraintLayout only at the return, so a ViewGroup root of another type passes every lookup
   * and then throws ClassCastException there.
   */
  @NonNull
  public static ActivityMoviePlayerMxBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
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

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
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

      return new ActivityMoviePlayerMxBinding((ConstraintLayout) rootView, btnBack, btnPlay,
          lyBottom, lyControl, playerView, seekBar, txtEndTime, txtName, txtStartTime);
    }
    // For a missing seek bar, the message ends in the resource name of R.id.seekBar, in the form
    // package:id/seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
