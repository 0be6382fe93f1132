/*
 * Holds typed references to the five child views of the activity_setting_mx layout: a back button,
 * a LiveVerticalGridView, two TextViews and an mRTXViewBG. inflate inflates the layout and passes
 * the root to bind. bind looks the views up in a fixed order and either returns a fully populated
 * binding or throws with the name of the first missing id.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;
import com.belmenix.view.LiveVerticalGridView;
import com.belmenix.view.rtx.mRTXViewBG;

public final class ActivitySettingMxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LiveVerticalGridView recyclerSetting;

  @NonNull
  public final TextView txtMacAddress;

  @NonNull
  public final TextView txtSetting;

  @NonNull
  public final mRTXViewBG viewGroupBg;

  private ActivitySettingMxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull LiveVerticalGridView recyclerSetting,
      @NonNull TextView txtMacAddress, @NonNull TextView txtSetting,
      @NonNull mRTXViewBG viewGroupBg) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.recyclerSetting = recyclerSetting;
    this.txtMacAddress = txtMacAddress;
    this.txtSetting = txtSetting;
    this.viewGroupBg = viewGroupBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingMxBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingMxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here; parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_setting_mx, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; true with a null parent throws NullPointerException at
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingMxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.recycler_setting;
      LiveVerticalGridView recyclerSetting = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSetting == null) {
        break missingId;
      }

      id = R.id.txt_mac_address;
      // Any TextView subclass under this id passes. A different view class throws
      // ClassCastException at this assignment instead of the missing-view exception.
      TextView txtMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtMacAddress == null) {
        break missingId;
      }

      id = R.id.txt_setting;
      TextView txtSetting = ViewBindings.findChildViewById(rootView, id);
      if (txtSetting == null) {
        break missingId;
      }

      id = R.id.viewGroup_bg;
      mRTXViewBG viewGroupBg = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupBg == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root that is not a ConstraintLayout fails here, after all
      // five lookups have succeeded.
      return new ActivitySettingMxBinding((ConstraintLayout) rootView, btnBack, recyclerSetting,
          txtMacAddress, txtSetting, viewGroupBg);
    }
    // id still holds the value from the failed lookup, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
