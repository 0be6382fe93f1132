/*
 * Gives typed access to the root and three children of the activity_player layout: a loading
 * ProgressBar, a media3 PlayerView and a title TextView inside a FrameLayout. inflate hands the
 * new root to bind. bind resolves the children by id and either constructs the binding or throws,
 * naming the first id it could not find.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;

public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar playerLoading;

  @NonNull
  public final PlayerView playerView;

  /**
   * The same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final FrameLayout rootPlayer;

  @NonNull
  public final TextView tvTitle;

  private ActivityPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar playerLoading, @NonNull PlayerView playerView,
      @NonNull FrameLayout rootPlayer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.playerLoading = playerLoading;
    this.playerView = playerView;
    this.rootPlayer = rootPlayer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is added with parent.addView after
   * inflation.
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is playerLoading, playerView, tvTitle. The root cast sits between the second
   * and third, so a root that is not a FrameLayout fails with ClassCastException before tvTitle is
   * checked.
   */
  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.playerLoading;
      ProgressBar playerLoading = ViewBindings.findChildViewById(rootView, id);
      if (playerLoading == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      FrameLayout rootPlayer = (FrameLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityPlayerBinding((FrameLayout) rootView, playerLoading, playerView, rootPlayer,
          tvTitle);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
