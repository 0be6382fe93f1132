/*
 * Binds the item_vod layout, a ConstraintLayout root with a card, a movie image and a name text.
 * inflate builds the tree, and bind resolves the three children in order. If one is missing, bind
 * throws a NullPointerException with the resource name of the first missing id. The private
 * constructor runs only after all three lookups succeed.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;

public final class ItemVodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardMovie;

  @NonNull
  public final ImageView imageMovie;

  @NonNull
  public final TextView txtName;

  private ItemVodBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardMovie,
      @NonNull ImageView imageMovie, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.cardMovie = cardMovie;
    this.imageMovie = imageMovie;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVodBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Check order decides the error. If both card_movie and image_movie are missing, card_movie
      // is the one reported.
      id = R.id.card_movie;
      CardView cardMovie = ViewBindings.findChildViewById(rootView, id);
      if (cardMovie == null) {
        break missingId;
      }

      // The image is looked up from the root, not from the card, so it is found wherever it sits
      // below the root.
      id = R.id.image_movie;
      ImageView imageMovie = ViewBindings.findChildViewById(rootView, id);
      if (imageMovie == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only when all children exist.
      return new ItemVodBinding((ConstraintLayout) rootView, cardMovie, imageMovie, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
