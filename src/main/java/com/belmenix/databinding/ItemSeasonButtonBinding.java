/*
 * Binds the item_season_button layout, a FrameLayout root with one Button. inflate builds the
 * tree, and bind finds the button by id, throwing with the id's resource name if it is absent.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;

public final class ItemSeasonButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSeason;

  private ItemSeasonButtonBinding(@NonNull FrameLayout rootView, @NonNull Button btnSeason) {
    this.rootView = rootView;
    this.btnSeason = btnSeason;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeasonButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the view is created detached and without layout parameters derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeasonButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_season_button, parent, false);
    // This call needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeasonButtonBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block, and the failure is raised in place.
    int id = R.id.btnSeason;
    Button btnSeason = ViewBindings.findChildViewById(rootView, id);
    if (btnSeason == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast comes after the lookup, so a missing button is reported before a wrong root type.
    return new ItemSeasonButtonBinding((FrameLayout) rootView, btnSeason);
  }
}
