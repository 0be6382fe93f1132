/*
 * Binds the item_live_channel layout: three ImageViews, an mRTXView and two TextViews under a
 * ConstraintLayout root. inflate builds the tree, and bind resolves the six children by id in a
 * fixed order. The first one not found ends the labeled block, and its resource name goes into a
 * NullPointerException. All references are final, so a binding stays tied to the tree it was built
 * from.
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

import com.belmenix.R;
import com.belmenix.view.rtx.mRTXView;

public final class ItemLiveChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCatch;

  @NonNull
  public final ImageView imageChannel;

  @NonNull
  public final ImageView imageFav;

  @NonNull
  public final mRTXView imageLogo;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNum;

  private ItemLiveChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCatch, @NonNull ImageView imageChannel, @NonNull ImageView imageFav,
      @NonNull mRTXView imageLogo, @NonNull TextView txtName, @NonNull TextView txtNum) {
    this.rootView = rootView;
    this.imageCatch = imageCatch;
    this.imageChannel = imageChannel;
    this.imageFav = imageFav;
    this.imageLogo = imageLogo;
    this.txtName = txtName;
    this.txtNum = txtNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // This is equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true. The parent is used for
    // layout parameters, and addView below performs the attach, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveChannelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.image_catch;
      // Lookups run catch, channel, fav, logo, name, num. For example, with catch and channel
      // present but fav missing, id equals R.id.image_fav at the break, that name is reported, and
      // later views are never checked.
      ImageView imageCatch = ViewBindings.findChildViewById(rootView, id);
      if (imageCatch == null) {
        break missingId;
      }

      id = R.id.image_channel;
      ImageView imageChannel = ViewBindings.findChildViewById(rootView, id);
      if (imageChannel == null) {
        break missingId;
      }

      id = R.id.image_fav;
      ImageView imageFav = ViewBindings.findChildViewById(rootView, id);
      if (imageFav == null) {
        break missingId;
      }

      id = R.id.image_logo;
      mRTXView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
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

      // The ConstraintLayout cast comes last, so a wrong root type is reported only after all six
      // children exist.
      return new ItemLiveChannelBinding((ConstraintLayout) rootView, imageCatch, imageChannel,
          imageFav, imageLogo, txtName, txtNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
