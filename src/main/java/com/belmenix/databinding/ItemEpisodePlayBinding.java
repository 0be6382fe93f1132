/*
 * Turns the episode-play layout into typed references to two rounded images, a play icon, a title
 * and the root ConstraintLayout. inflate builds the tree, and bind looks up every child by id in a
 * fixed order. It wraps them in a holder of final fields only when all four are found; otherwise
 * it throws and names the first id missing.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belmenix.R;

public final class ItemEpisodePlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imageEpisode;

  /**
   * This field uses the rounded image type from the makeramen library, so image_logo in this
   * layout must be a RoundedImageView rather than a plain ImageView.
   */
  @NonNull
  public final RoundedImageView imageLogo;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final TextView txtName;

  private ItemEpisodePlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imageEpisode, @NonNull RoundedImageView imageLogo,
      @NonNull ImageView imagePlay, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imageEpisode = imageEpisode;
    this.imageLogo = imageLogo;
    this.imagePlay = imagePlay;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only, and the root is added by hand below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_episode_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodePlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.image_episode;
      RoundedImageView imageEpisode = ViewBindings.findChildViewById(rootView, id);
      if (imageEpisode == null) {
        break missingId;
      }

      id = R.id.image_logo;
      RoundedImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.image_play;
      ImageView imagePlay = ViewBindings.findChildViewById(rootView, id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // root of the wrong type fails with ClassCastException.
      return new ItemEpisodePlayBinding((ConstraintLayout) rootView, imageEpisode, imageLogo,
          imagePlay, txtName);
    }
    // For example, a layout missing image_play reports it by its full package:id/image_play name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
