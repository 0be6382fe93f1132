/*
 * Holds typed references to the views of the item_home_movie layout so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * resolves each required child by id and either returns a filled instance or throws, naming the
 * first id it could not find. Every reference is final and set once in the private constructor, so
 * an instance stays tied to the one tree it was built from.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;

public final class ItemHomeMovieBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBadge;

  @NonNull
  public final ImageView imgPlayOverlay;

  @NonNull
  public final ImageView imgPoster;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewFocusBorder;

  private ItemHomeMovieBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgBadge,
      @NonNull ImageView imgPlayOverlay, @NonNull ImageView imgPoster, @NonNull TextView tvTitle,
      @NonNull View viewFocusBorder) {
    this.rootView = rootView;
    this.imgBadge = imgBadge;
    this.imgPlayOverlay = imgPlayOverlay;
    this.imgPoster = imgPoster;
    this.tvTitle = tvTitle;
    this.viewFocusBorder = viewFocusBorder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMovieBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to resolve the root's layout parameters
    // against, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below lets the parent still supply layout parameters
    // while this method controls attaching. Because addView is called on it, attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMovieBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imgBadge;
      // Lookups run in the order badge, play overlay, poster, title, focus border. If the badge
      // and overlay exist but the poster does not, id still holds R.id.imgPoster at the break, and
      // that is the name reported.
      ImageView imgBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgBadge == null) {
        break missingId;
      }

      id = R.id.imgPlayOverlay;
      ImageView imgPlayOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayOverlay == null) {
        break missingId;
      }

      id = R.id.imgPoster;
      ImageView imgPoster = ViewBindings.findChildViewById(rootView, id);
      if (imgPoster == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewFocusBorder;
      View viewFocusBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewFocusBorder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout, and that is
      // only reached after all five children were found.
      return new ItemHomeMovieBinding((FrameLayout) rootView, imgBadge, imgPlayOverlay, imgPoster,
          tvTitle, viewFocusBorder);
    }
    // getResourceName gives the full qualified name of the id that failed, so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
