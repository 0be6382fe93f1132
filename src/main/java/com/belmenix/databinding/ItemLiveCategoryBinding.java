/*
 * Binds the item_live_category layout, a ConstraintLayout root with a count text and a name text.
 * inflate builds the tree, and bind resolves both texts by id, throwing with the name of the first
 * missing one. lyMain and getRoot return the same root view.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;

public final class ItemLiveCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lyMain;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtName;

  private ItemLiveCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lyMain, @NonNull TextView txtCount, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.lyMain = lyMain;
    this.txtCount = txtCount;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout parameters, while addView below does
    // the attaching; attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_live_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCategoryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // A root of any other type throws ClassCastException here, before either text lookup.
      ConstraintLayout lyMain = (ConstraintLayout) rootView;

      // The ids here are txt_count and txt_name while the fields are txtCount and txtName. The
      // count is checked first, so if both are missing the message names txt_count.
      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ItemLiveCategoryBinding((ConstraintLayout) rootView, lyMain, txtCount, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
