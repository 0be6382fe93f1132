/*
 * Binds the item_movie layout: a poster image, title and year texts, and a focus view under a
 * FrameLayout root. inflate builds the tree, and bind resolves the four children by id, throwing
 * with the resource name of the first absent one. rootMovieItem is the root itself, so it and
 * getRoot return the same view.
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

public final class ItemMovieBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final FrameLayout rootMovieItem;

  @NonNull
  public final TextView tvMovieTitle;

  @NonNull
  public final TextView tvMovieYear;

  @NonNull
  public final View viewPosterFocus;

  private ItemMovieBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPoster,
      @NonNull FrameLayout rootMovieItem, @NonNull TextView tvMovieTitle,
      @NonNull TextView tvMovieYear, @NonNull View viewPosterFocus) {
    this.rootView = rootView;
    this.ivPoster = ivPoster;
    this.rootMovieItem = rootMovieItem;
    this.tvMovieTitle = tvMovieTitle;
    this.tvMovieYear = tvMovieYear;
    this.viewPosterFocus = viewPosterFocus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_movie, parent, false);
    // addView needs a non-null parent when attachToParent is true; inflation above never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivPoster;
      // The poster is checked first, so a missing ivPoster throws NullPointerException even when
      // the root would also fail its cast.
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      // The cast sits between lookups. Once the poster is found, a root that is not a FrameLayout
      // throws ClassCastException before the title, year or focus view are checked.
      FrameLayout rootMovieItem = (FrameLayout) rootView;

      id = R.id.tvMovieTitle;
      TextView tvMovieTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieTitle == null) {
        break missingId;
      }

      id = R.id.tvMovieYear;
      TextView tvMovieYear = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieYear == null) {
        break missingId;
      }

      // This view is checked last. If the title and year exist but this view does not, id holds
      // R.id.viewPosterFocus and that name is reported.
      id = R.id.viewPosterFocus;
      View viewPosterFocus = ViewBindings.findChildViewById(rootView, id);
      if (viewPosterFocus == null) {
        break missingId;
      }

      return new ItemMovieBinding((FrameLayout) rootView, ivPoster, rootMovieItem, tvMovieTitle,
          tvMovieYear, viewPosterFocus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
