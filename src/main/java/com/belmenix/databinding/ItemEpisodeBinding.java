/*
 * Turns the episode-row layout into typed references to its logo image, progress bar, three text
 * views and root LinearLayout. inflate builds the view tree and hands its root to bind, which
 * resolves each required child by id in a fixed order. The resulting holder has only final fields.
 * If any child is missing from the layout, bind throws instead of returning a holder.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;

public final class ItemEpisodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout rootEpisodeItem;

  /**
   * The view with id seekbar is held as a ProgressBar, so any ProgressBar subclass in the layout
   * fits this field.
   */
  @NonNull
  public final ProgressBar seekbar;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNum;

  private ItemEpisodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageLogo,
      @NonNull LinearLayout rootEpisodeItem, @NonNull ProgressBar seekbar,
      @NonNull TextView txtDescription, @NonNull TextView txtName, @NonNull TextView txtNum) {
    this.rootView = rootView;
    this.imageLogo = imageLogo;
    this.rootEpisodeItem = rootEpisodeItem;
    this.seekbar = seekbar;
    this.txtDescription = txtDescription;
    this.txtName = txtName;
    this.txtNum = txtNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters for the root. Attaching happens by hand below so the
    // inflated root itself is bound, and attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      // This cast runs after the image_logo lookup, so a missing image_logo is reported first;
      // otherwise a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootEpisodeItem = (LinearLayout) rootView;

      id = R.id.seekbar;
      ProgressBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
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

      id = R.id.txt_num;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      return new ItemEpisodeBinding((LinearLayout) rootView, imageLogo, rootEpisodeItem, seekbar,
          txtDescription, txtName, txtNum);
    }
    // Reports the first id missing in check order, for example image_logo before seekbar when both
    // are absent, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
