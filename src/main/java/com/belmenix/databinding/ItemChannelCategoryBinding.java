/*
 * Turns the category-row layout into typed view references: inflate builds the view tree, and bind
 * looks up each required child by id and wraps them with the root in a holder of final fields.
 * Callers reach the row through getRoot and its parts through the public fields. If the layout
 * lacks a required child, bind throws and names that id.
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

public final class ItemChannelCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCategoryIcon;

  @NonNull
  public final FrameLayout rootCategoryItem;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final View viewAccentCategory;

  private ItemChannelCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCategoryIcon, @NonNull FrameLayout rootCategoryItem,
      @NonNull TextView tvCategoryName, @NonNull View viewAccentCategory) {
    this.rootView = rootView;
    this.ivCategoryIcon = ivCategoryIcon;
    // Same FrameLayout object as rootView, because the row container is the root itself.
    this.rootCategoryItem = rootCategoryItem;
    this.tvCategoryName = tvCategoryName;
    this.viewAccentCategory = viewAccentCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout parameters
    // for that parent. Attaching is done by hand below so that bind gets the root, and parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_channel_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.ivCategoryIcon;
      ImageView ivCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryIcon == null) {
        break missingId;
      }

      // A cast, not a lookup; a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout rootCategoryItem = (FrameLayout) rootView;

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.viewAccentCategory;
      View viewAccentCategory = ViewBindings.findChildViewById(rootView, id);
      if (viewAccentCategory == null) {
        break missingId;
      }

      return new ItemChannelCategoryBinding((FrameLayout) rootView, ivCategoryIcon,
          rootCategoryItem, tvCategoryName, viewAccentCategory);
    }
    // Names the first missing id in check order: with both tvCategoryName and viewAccentCategory
    // absent, the message names tvCategoryName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
