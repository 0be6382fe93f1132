/*
 * Wraps the item_list_entry layout: a LinearLayout root holding three text views for a list's
 * name, type and url. inflate produces the tree, and bind resolves the three text views by id,
 * throwing with the first missing id's name. The root is exposed twice, through getRoot and as
 * rootListItem.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;

public final class ItemListEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootListItem;

  @NonNull
  public final TextView tvListName;

  @NonNull
  public final TextView tvListType;

  @NonNull
  public final TextView tvListUrl;

  private ItemListEntryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootListItem, @NonNull TextView tvListName,
      @NonNull TextView tvListType, @NonNull TextView tvListUrl) {
    this.rootView = rootView;
    this.rootListItem = rootListItem;
    this.tvListName = tvListName;
    this.tvListType = tvListType;
    this.tvListUrl = tvListUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into parameters and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_entry, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, which requires a non-null parent;
      // inflation above never attaches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListEntryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root element doubles as rootListItem, so no lookup is needed. A root that is not a
      // LinearLayout fails here with ClassCastException before any child is checked.
      LinearLayout rootListItem = (LinearLayout) rootView;

      id = R.id.tvListName;
      // Lookups run name, then type, then url. If only the url view is missing, id is
      // R.id.tvListUrl when the block is left, and that name goes into the message.
      TextView tvListName = ViewBindings.findChildViewById(rootView, id);
      if (tvListName == null) {
        break missingId;
      }

      id = R.id.tvListType;
      TextView tvListType = ViewBindings.findChildViewById(rootView, id);
      if (tvListType == null) {
        break missingId;
      }

      id = R.id.tvListUrl;
      TextView tvListUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvListUrl == null) {
        break missingId;
      }

      return new ItemListEntryBinding((LinearLayout) rootView, rootListItem, tvListName,
          tvListType, tvListUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
