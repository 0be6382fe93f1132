/*
 * Binds the live-screen layout's views to typed final fields, so callers can reach them without
 * repeated lookups. Callers get an instance from an inflate overload, which builds the layout and
 * passes its root to bind, or from bind on a root that is already inflated. bind looks up each
 * required view in a fixed order. It either builds the object with every field set or throws,
 * naming the first id it could not find. The root container is exposed twice, through getRoot and
 * through fullContainer, and both hold the same object.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;
import com.belmenix.view.LiveVerticalGridView;
import com.belmenix.view.rtx.mRTXView;
import com.belmenix.view.rtx.mRTXViewBG;

/**
 * Holds one reference per view. The constructor is private, so bind is the only way to create an
 * instance, and every field is non-null once bind returns.
 */
public final class ActivityLiveMxBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the given view to
   * ConstraintLayout, so a layout whose root has another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Same object as rootView. bind takes it from the root itself rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout fullContainer;

  @NonNull
  public final Guideline horizontalLine1;

  @NonNull
  public final ImageView imageBgOverlay;

  @NonNull
  public final mRTXView logoImage;

  @NonNull
  public final LinearLayout lyHeader;

  @NonNull
  public final ConstraintLayout lySurface;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final LiveVerticalGridView recyclerCategory;

  @NonNull
  public final LiveVerticalGridView recyclerChannel;

  @NonNull
  public final RecyclerView recyclerEpg;

  @NonNull
  public final TextView txtHome;

  @NonNull
  public final TextView txtLive;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final Guideline verticalLine1;

  @NonNull
  public final Guideline verticalLine2;

  @NonNull
  public final mRTXViewBG viewGroupBg;

  /**
   * Only stores references and checks nothing. It relies on bind to pass only views that were
   * actually found.
   */
  private ActivityLiveMxBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout fullContainer, @NonNull Guideline horizontalLine1,
      @NonNull ImageView imageBgOverlay, @NonNull mRTXView logoImage,
      @NonNull LinearLayout lyHeader, @NonNull ConstraintLayout lySurface,
      @NonNull PlayerView playerView, @NonNull LiveVerticalGridView recyclerCategory,
      @NonNull LiveVerticalGridView recyclerChannel, @NonNull RecyclerView recyclerEpg,
      @NonNull TextView txtHome, @NonNull TextView txtLive, @NonNull TextView txtName,
      @NonNull Guideline verticalLine1, @NonNull Guideline verticalLine2,
      @NonNull mRTXViewBG viewGroupBg) {
    this.rootView = rootView;
    this.divider = divider;
    this.fullContainer = fullContainer;
    this.horizontalLine1 = horizontalLine1;
    this.imageBgOverlay = imageBgOverlay;
    this.logoImage = logoImage;
    this.lyHeader = lyHeader;
    this.lySurface = lySurface;
    this.playerView = playerView;
    this.recyclerCategory = recyclerCategory;
    this.recyclerChannel = recyclerChannel;
    this.recyclerEpg = recyclerEpg;
    this.txtHome = txtHome;
    this.txtLive = txtLive;
    this.txtName = txtName;
    this.verticalLine1 = verticalLine1;
    this.verticalLine2 = verticalLine2;
    this.viewGroupBg = viewGroupBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated without layout params from any container and is
   * never attached.
   */
  @NonNull
  public static ActivityLiveMxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveMxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The parent is passed only so the root gets layout
    // params suited to it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_live_mx, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws even though the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLiveMxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that was just
    // missed. Because lookups run in a fixed order, the order decides which id is reported when
    // several views are absent.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // No id is assigned here because the container is the root itself. This step can therefore
      // never break out of the block.
      ConstraintLayout fullContainer = (ConstraintLayout) rootView;

      id = R.id.horizontal_line1;
      Guideline horizontalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine1 == null) {
        break missingId;
      }

      id = R.id.image_bg_overlay;
      ImageView imageBgOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageBgOverlay == null) {
        break missingId;
      }

      id = R.id.logo_image;
      mRTXView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.ly_header;
      LinearLayout lyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyHeader == null) {
        break missingId;
      }

      id = R.id.ly_surface;
      ConstraintLayout lySurface = ViewBindings.findChildViewById(rootView, id);
      if (lySurface == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.recycler_category;
      LiveVerticalGridView recyclerCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategory == null) {
        break missingId;
      }

      id = R.id.recycler_channel;
      LiveVerticalGridView recyclerChannel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChannel == null) {
        break missingId;
      }

      id = R.id.recycler_epg;
      RecyclerView recyclerEpg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEpg == null) {
        break missingId;
      }

      id = R.id.txt_home;
      TextView txtHome = ViewBindings.findChildViewById(rootView, id);
      if (txtHome == null) {
        break missingId;
      }

      id = R.id.txt_live;
      TextView txtLive = ViewBindings.findChildViewById(rootView, id);
      if (txtLive == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.vertical_line1;
      Guideline verticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine1 == null) {
        break missingId;
      }

      id = R.id.vertical_line2;
      Guideline verticalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine2 == null) {
        break missingId;
      }

      id = R.id.viewGroup_bg;
      mRTXViewBG viewGroupBg = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupBg == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups above found their view.
      return new ActivityLiveMxBinding((ConstraintLayout) rootView, divider, fullContainer,
          horizontalLine1, imageBgOverlay, logoImage, lyHeader, lySurface, playerView,
          recyclerCategory, recyclerChannel, recyclerEpg, txtHome, txtLive, txtName, verticalLine1,
          verticalLine2, viewGroupBg);
    }
    // Turns the numeric id into its resource name for the message. For example, if only divider is
    // absent, id still holds R.id.divider and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
