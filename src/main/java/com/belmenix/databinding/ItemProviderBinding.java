/*
 * Binds the item_provider layout, a CardView root with a logo image and a name text. inflate
 * builds the tree, and bind finds both children by id. The first one absent ends the labeled
 * block, and its resource name becomes a NullPointerException message.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;

public final class ItemProviderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgProviderLogo;

  @NonNull
  public final TextView tvProviderName;

  private ItemProviderBinding(@NonNull CardView rootView, @NonNull ImageView imgProviderLogo,
      @NonNull TextView tvProviderName) {
    this.rootView = rootView;
    this.imgProviderLogo = imgProviderLogo;
    this.tvProviderName = tvProviderName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is created detached and without layout parameters derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_provider, parent, false);
    if (attachToParent) {
      // This is reached only with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imgProviderLogo;
      // The logo is checked before the name. If the logo is missing, the name is never looked up
      // and the error names imgProviderLogo.
      ImageView imgProviderLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgProviderLogo == null) {
        break missingId;
      }

      id = R.id.tvProviderName;
      TextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      // The root must be a CardView; otherwise this cast raises ClassCastException after both
      // children were found.
      return new ItemProviderBinding((CardView) rootView, imgProviderLogo, tvProviderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
