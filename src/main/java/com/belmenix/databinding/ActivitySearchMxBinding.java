/*
 * Gives typed access to the activity_search_mx layout: its ConstraintLayout root plus an EditText,
 * a LinearLayout, a LiveVerticalGridView and a mRTXViewBG view. Either inflate overload builds the
 * view tree and passes it to bind, which finds each child by id and either returns a complete
 * binding or throws, so no field of a returned instance is null.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;
import com.belmenix.view.LiveVerticalGridView;
import com.belmenix.view.rtx.mRTXViewBG;

public final class ActivitySearchMxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout lySearchBar;

  @NonNull
  public final LiveVerticalGridView recyclerSearch;

  @NonNull
  public final mRTXViewBG viewGroupBg;

  /**
   * Private, so every instance comes from bind after all four children were found.
   */
  private ActivitySearchMxBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull LinearLayout lySearchBar, @NonNull LiveVerticalGridView recyclerSearch,
      @NonNull mRTXViewBG viewGroupBg) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.lySearchBar = lySearchBar;
    this.recyclerSearch = recyclerSearch;
    this.viewGroupBg = viewGroupBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and attaching is done by hand, so the view kept is the
    // inflated layout itself and not the parent; a non-null parent still supplies layout
    // parameters, and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_search_mx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMxBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ly_search_bar;
      LinearLayout lySearchBar = ViewBindings.findChildViewById(rootView, id);
      if (lySearchBar == null) {
        break missingId;
      }

      id = R.id.recycler_search;
      LiveVerticalGridView recyclerSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearch == null) {
        break missingId;
      }

      id = R.id.viewGroup_bg;
      mRTXViewBG viewGroupBg = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupBg == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout, or ClassCastException is
      // thrown here.
      return new ActivitySearchMxBinding((ConstraintLayout) rootView, etSearch, lySearchBar,
          recyclerSearch, viewGroupBg);
    }
    // Reached only through a break, so id is the first lookup that failed; a tree without
    // et_search gives a message ending in a name of the form package:id/et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
