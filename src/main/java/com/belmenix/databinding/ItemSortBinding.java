/*
 * Binds the item_sort layout, a RelativeLayout root carrying one sort-name text. inflate creates
 * the tree and passes it to bind. bind looks up the text and throws a NullPointerException naming
 * it if it is absent; otherwise the private constructor stores both references.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;

public final class ItemSortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtSortName;

  private ItemSortBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtSortName) {
    this.rootView = rootView;
    this.txtSortName = txtSortName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than the parent, which bind
    // needs. The optional addView afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With only one required child, the block can exit only with id set to R.id.txt_sort_name.
    missingId: {
      id = R.id.txt_sort_name;
      TextView txtSortName = ViewBindings.findChildViewById(rootView, id);
      if (txtSortName == null) {
        break missingId;
      }

      return new ItemSortBinding((RelativeLayout) rootView, txtSortName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
