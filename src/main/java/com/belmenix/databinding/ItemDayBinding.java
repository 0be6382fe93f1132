/*
 * Wraps the day-label layout in a holder exposing that view; the layout's root is a single
 * TextView. inflate builds the tree, and bind only casts the root because there are no children to
 * look up.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belmenix.R;

public final class ItemDayBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDayLabel;

  private ItemDayBinding(@NonNull TextView rootView, @NonNull TextView tvDayLabel) {
    this.rootView = rootView;
    // tvDayLabel and rootView refer to the same TextView object.
    this.tvDayLabel = tvDayLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayBinding bind(@NonNull View rootView) {
    // This check makes a null root fail with a NullPointerException named rootView before the cast
    // is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvDayLabel = (TextView) rootView;

    return new ItemDayBinding((TextView) rootView, tvDayLabel);
  }
}
