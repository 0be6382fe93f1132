/*
 * Binds the item_setting layout, whose ConstraintLayout root holds an icon image, an update image
 * and a name text. inflate creates the tree, and bind looks up the three children in that order.
 * If one is missing, bind throws a NullPointerException with that child's resource name. The
 * private constructor is called only when all three are found.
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

public final class ItemSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageUpdate;

  @NonNull
  public final TextView txtName;

  private ItemSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageIcon,
      @NonNull ImageView imageUpdate, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.imageUpdate = imageUpdate;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is a separate step, so bind always
    // receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.image_update;
      ImageView imageUpdate = ViewBindings.findChildViewById(rootView, id);
      if (imageUpdate == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // No field refers to the root apart from rootView, so it is cast only here. A root that is
      // not a ConstraintLayout throws ClassCastException at this point, and only after every child
      // lookup has passed.
      return new ItemSettingBinding((ConstraintLayout) rootView, imageIcon, imageUpdate, txtName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
