/*
 * Holds typed references to the root and the 27 named child views of the activity_settings layout,
 * so callers can reach them without their own lookups. A caller either inflates the layout through
 * one of the inflate overloads or passes an already inflated root to bind. Both paths end in bind,
 * which finds every child by id and only then builds the object through the private constructor.
 * Because construction happens only after every lookup succeeds, each public field is non-null
 * once an instance exists. A layout missing any listed id fails inside bind with a
 * NullPointerException naming that id.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;

/**
 * Final with a private constructor, so the only way to get an instance is through bind, either
 * directly or via inflate.
 */
@SuppressWarnings("all")
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the passed root to that type. A root of any other
   * type makes bind throw ClassCastException, even after all the children have been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once by the constructor from a view that bind has already
   * found, so callers may read the fields directly without null checks.
   */
  @NonNull
  public final Button btnClearDataCache;

  @NonNull
  public final Button btnClearImageCache;

  @NonNull
  public final Button btnForceRefresh;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final LinearLayout cardAccountData;

  @NonNull
  public final LinearLayout cardInfo;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView ivBackground;

  /**
   * Declared as a plain View, so only View methods are reachable on it without a cast; bind
   * accepts any view type under this id.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final LinearLayout rowCards;

  @NonNull
  public final ScrollView scrollSettings;

  @NonNull
  public final TextView tvClearDataCacheDesc;

  @NonNull
  public final TextView tvClearImageCacheDesc;

  @NonNull
  public final TextView tvForceRefreshDesc;

  @NonNull
  public final TextView tvLogoutDesc;

  @NonNull
  public final TextView tvMacLabel;

  @NonNull
  public final TextView tvMacValue;

  @NonNull
  public final TextView tvSectionAccountSubtitle;

  @NonNull
  public final TextView tvSectionAccountTitle;

  @NonNull
  public final TextView tvSectionInfoSubtitle;

  @NonNull
  public final TextView tvSectionInfoTitle;

  @NonNull
  public final TextView tvSettingsSubtitle;

  @NonNull
  public final TextView tvSettingsTitle;

  @NonNull
  public final TextView tvUserNameLabel;

  @NonNull
  public final TextView tvUserNameValue;

  @NonNull
  public final TextView tvVersionLabel;

  @NonNull
  public final TextView tvVersionValue;

  /**
   * Only stores the references it is given and does no lookups or checks itself; the non-null
   * guarantee of the fields rests on bind calling it only after every lookup succeeded.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClearDataCache, @NonNull Button btnClearImageCache,
      @NonNull Button btnForceRefresh, @NonNull Button btnLogout,
      @NonNull LinearLayout cardAccountData, @NonNull LinearLayout cardInfo,
      @NonNull LinearLayout contentContainer, @NonNull ImageView ivBackground,
      @NonNull View overlay, @NonNull LinearLayout rowCards, @NonNull ScrollView scrollSettings,
      @NonNull TextView tvClearDataCacheDesc, @NonNull TextView tvClearImageCacheDesc,
      @NonNull TextView tvForceRefreshDesc, @NonNull TextView tvLogoutDesc,
      @NonNull TextView tvMacLabel, @NonNull TextView tvMacValue,
      @NonNull TextView tvSectionAccountSubtitle, @NonNull TextView tvSectionAccountTitle,
      @NonNull TextView tvSectionInfoSubtitle, @NonNull TextView tvSectionInfoTitle,
      @NonNull TextView tvSettingsSubtitle, @NonNull TextView tvSettingsTitle,
      @NonNull TextView tvUserNameLabel, @NonNull TextView tvUserNameValue,
      @NonNull TextView tvVersionLabel, @NonNull TextView tvVersionValue) {
    this.rootView = rootView;
    this.btnClearDataCache = btnClearDataCache;
    this.btnClearImageCache = btnClearImageCache;
    this.btnForceRefresh = btnForceRefresh;
    this.btnLogout = btnLogout;
    this.cardAccountData = cardAccountData;
    this.cardInfo = cardInfo;
    this.contentContainer = contentContainer;
    this.ivBackground = ivBackground;
    this.overlay = overlay;
    this.rowCards = rowCards;
    this.scrollSettings = scrollSettings;
    this.tvClearDataCacheDesc = tvClearDataCacheDesc;
    this.tvClearImageCacheDesc = tvClearImageCacheDesc;
    this.tvForceRefreshDesc = tvForceRefreshDesc;
    this.tvLogoutDesc = tvLogoutDesc;
    this.tvMacLabel = tvMacLabel;
    this.tvMacValue = tvMacValue;
    this.tvSectionAccountSubtitle = tvSectionAccountSubtitle;
    this.tvSectionAccountTitle = tvSectionAccountTitle;
    this.tvSectionInfoSubtitle = tvSectionInfoSubtitle;
    this.tvSectionInfoTitle = tvSectionInfoTitle;
    this.tvSettingsSubtitle = tvSettingsSubtitle;
    this.tvSettingsTitle = tvSettingsTitle;
    this.tvUserNameLabel = tvUserNameLabel;
    this.tvUserNameValue = tvUserNameValue;
    this.tvVersionLabel = tvVersionLabel;
    this.tvVersionValue = tvVersionValue;
  }

  /**
   * Returns the same root object that was inflated or passed to bind, with the narrower
   * ConstraintLayout return type that covariant overriding of ViewBinding.getRoot allows.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root element's layout_* attributes into layout
   * params, and nothing is attached, so the caller must add the root to a hierarchy.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it only to build the root's layout params;
   * attaching, if asked for, is done below with addView.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated layout root itself. With true it would
    // return parent, and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException at addView, so
    // that combination requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a lookup fails and bind throws, the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the listed ids, such as a root inflated elsewhere.
   * Each lookup goes through ViewBindings.findChildViewById, which returns null when no matching
   * view is found.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The label and the later local String missingId do not clash, because Java keeps labels in a
    // separate namespace. Every break lands just after this block, where id still holds the id
    // whose lookup failed.
    missingId: {
      // id is assigned before each lookup rather than after it, so at any break it names exactly
      // the view that was being looked for.
      id = R.id.btnClearDataCache;
      Button btnClearDataCache = ViewBindings.findChildViewById(rootView, id);
      if (btnClearDataCache == null) {
        break missingId;
      }

      id = R.id.btnClearImageCache;
      Button btnClearImageCache = ViewBindings.findChildViewById(rootView, id);
      if (btnClearImageCache == null) {
        break missingId;
      }

      id = R.id.btnForceRefresh;
      Button btnForceRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnForceRefresh == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.cardAccountData;
      LinearLayout cardAccountData = ViewBindings.findChildViewById(rootView, id);
      if (cardAccountData == null) {
        break missingId;
      }

      id = R.id.cardInfo;
      LinearLayout cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.rowCards;
      LinearLayout rowCards = ViewBindings.findChildViewById(rootView, id);
      if (rowCards == null) {
        break missingId;
      }

      id = R.id.scrollSettings;
      ScrollView scrollSettings = ViewBindings.findChildViewById(rootView, id);
      if (scrollSettings == null) {
        break missingId;
      }

      id = R.id.tvClearDataCacheDesc;
      TextView tvClearDataCacheDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvClearDataCacheDesc == null) {
        break missingId;
      }

      id = R.id.tvClearImageCacheDesc;
      TextView tvClearImageCacheDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvClearImageCacheDesc == null) {
        break missingId;
      }

      id = R.id.tvForceRefreshDesc;
      TextView tvForceRefreshDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvForceRefreshDesc == null) {
        break missingId;
      }

      id = R.id.tvLogoutDesc;
      TextView tvLogoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutDesc == null) {
        break missingId;
      }

      id = R.id.tvMacLabel;
      TextView tvMacLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMacLabel == null) {
        break missingId;
      }

      // Only the first missing id is reported. If a layout lacks both tvMacValue and
      // tvVersionValue, the exception names tvMacValue, and tvVersionValue shows up only once that
      // is fixed.
      id = R.id.tvMacValue;
      TextView tvMacValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMacValue == null) {
        break missingId;
      }

      id = R.id.tvSectionAccountSubtitle;
      TextView tvSectionAccountSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionAccountSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSectionAccountTitle;
      TextView tvSectionAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionAccountTitle == null) {
        break missingId;
      }

      id = R.id.tvSectionInfoSubtitle;
      TextView tvSectionInfoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionInfoSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSectionInfoTitle;
      TextView tvSectionInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvSettingsSubtitle;
      TextView tvSettingsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSettingsTitle;
      TextView tvSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsTitle == null) {
        break missingId;
      }

      id = R.id.tvUserNameLabel;
      TextView tvUserNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameLabel == null) {
        break missingId;
      }

      id = R.id.tvUserNameValue;
      TextView tvUserNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameValue == null) {
        break missingId;
      }

      id = R.id.tvVersionLabel;
      TextView tvVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionLabel == null) {
        break missingId;
      }

      id = R.id.tvVersionValue;
      TextView tvVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionValue == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null. The cast still throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, btnClearDataCache,
          btnClearImageCache, btnForceRefresh, btnLogout, cardAccountData, cardInfo,
          contentContainer, ivBackground, overlay, rowCards, scrollSettings, tvClearDataCacheDesc,
          tvClearImageCacheDesc, tvForceRefreshDesc, tvLogoutDesc, tvMacLabel, tvMacValue,
          tvSectionAccountSubtitle, tvSectionAccountTitle, tvSectionInfoSubtitle,
          tvSectionInfoTitle, tvSettingsSubtitle, tvSettingsTitle, tvUserNameLabel, tvUserNameValue,
          tvVersionLabel, tvVersionValue);
    }
    // Reached only through a break, so id is one of the ids above. getResourceName turns it into
    // the full package:type/entry name and throws Resources.NotFoundException if these resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tvVersionValue is absent, the message ends with that id's full name, ending
    // in id/tvVersionValue, which points to the view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
