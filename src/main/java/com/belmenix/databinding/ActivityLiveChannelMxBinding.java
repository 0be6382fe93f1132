/*
 * Binds the activity_live_channel_mx layout to typed references: a media3 PlayerView, a loading
 * ProgressBar, a title TextView, and an overlay ConstraintLayout that holds a RecyclerView.
 * inflate builds the layout and forwards its root to bind. bind checks each id in turn and stops
 * at the first missing one with a NullPointerException that names it.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;

/**
 * Fields are set once in the private constructor, which only bind calls, so every reference stays
 * non-null for the life of the object.
 */
public final class ActivityLiveChannelMxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout separate from the root; bind finds it by the id ly_overlay_list, whose
   * snake_case XML name maps to this camelCase field.
   */
  @NonNull
  public final ConstraintLayout lyOverlayList;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * The layout must declare the androidx.media3.ui PlayerView class itself, or the generic result
   * of findChildViewById fails with ClassCastException at assignment in bind.
   */
  @NonNull
  public final PlayerView playerViewFull;

  @NonNull
  public final RecyclerView rvOverlayChannels;

  @NonNull
  public final TextView txtChannelTitle;

  private ActivityLiveChannelMxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lyOverlayList, @NonNull ProgressBar pbLoading,
      @NonNull PlayerView playerViewFull, @NonNull RecyclerView rvOverlayChannels,
      @NonNull TextView txtChannelTitle) {
    this.rootView = rootView;
    this.lyOverlayList = lyOverlayList;
    this.pbLoading = pbLoading;
    this.playerViewFull = playerViewFull;
    this.rvOverlayChannels = rvOverlayChannels;
    this.txtChannelTitle = txtChannelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveChannelMxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveChannelMxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's XML layout params resolve for
    // that parent, while the caller decides whether to attach.
    View root = inflater.inflate(R.layout.activity_live_channel_mx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveChannelMxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ly_overlay_list;
      ConstraintLayout lyOverlayList = ViewBindings.findChildViewById(rootView, id);
      if (lyOverlayList == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.player_view_full;
      PlayerView playerViewFull = ViewBindings.findChildViewById(rootView, id);
      if (playerViewFull == null) {
        break missingId;
      }

      id = R.id.rv_overlay_channels;
      RecyclerView rvOverlayChannels = ViewBindings.findChildViewById(rootView, id);
      if (rvOverlayChannels == null) {
        break missingId;
      }

      id = R.id.txt_channel_title;
      TextView txtChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtChannelTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout rather than looked up; a root of another type fails
      // here with ClassCastException.
      return new ActivityLiveChannelMxBinding((ConstraintLayout) rootView, lyOverlayList, pbLoading,
          playerViewFull, rvOverlayChannels, txtChannelTitle);
    }
    // id holds the first id whose lookup failed. For example, a missing pb_loading yields "Missing
    // required view with ID: com.belmenix:id/pb_loading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
