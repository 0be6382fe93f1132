/*
 * Binds the activity_lists layout to typed view references through the same path as the other
 * bindings. inflate creates the layout and passes its root to bind, which looks up each child by
 * id and throws on the first one that is missing.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;

public final class ActivityListsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddList;

  /**
   * Same object as rootView: the layout's root carries this id, so bind reuses the root instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout rootLists;

  @NonNull
  public final RecyclerView rvLists;

  @NonNull
  public final TextView tvListsTitle;

  private ActivityListsBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddList,
      @NonNull LinearLayout rootLists, @NonNull RecyclerView rvLists,
      @NonNull TextView tvListsTitle) {
    this.rootView = rootView;
    this.btnAddList = btnAddList;
    this.rootLists = rootLists;
    this.rvLists = rvLists;
    this.tvListsTitle = tvListsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, so bind receives the
    // inflated root rather than parent.
    View root = inflater.inflate(R.layout.activity_lists, parent, false);
    // Setting attachToParent to true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnAddList;
      Button btnAddList = ViewBindings.findChildViewById(rootView, id);
      if (btnAddList == null) {
        break missingId;
      }

      // No lookup here, because findChildViewById searches only below the root and would never
      // match the root's own id; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout rootLists = (LinearLayout) rootView;

      id = R.id.rvLists;
      RecyclerView rvLists = ViewBindings.findChildViewById(rootView, id);
      if (rvLists == null) {
        break missingId;
      }

      id = R.id.tvListsTitle;
      TextView tvListsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListsTitle == null) {
        break missingId;
      }

      return new ActivityListsBinding((LinearLayout) rootView, btnAddList, rootLists, rvLists,
          tvListsTitle);
    }
    // Reached only when a lookup breaks out. id then names the first missing view, for example
    // com.belmenix:id/rvLists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
