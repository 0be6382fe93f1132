/*
 * Holds typed references to the views of the activity_series_info_mx layout, so callers can use
 * them without their own id lookups. Callers get an instance from inflate, which inflates the
 * layout and passes its root to bind, or by calling bind on a view that is already inflated. The
 * private constructor is reached only from bind. bind checks each required id in a fixed order and
 * throws at the first one that is absent, so every field of a returned binding is non-null.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belmenix.R;
import com.belmenix.view.rtx.mRTXViewBG;

public final class ActivitySeriesInfoMxBinding implements ViewBinding {
  /**
   * The inflated layout root. It is private, exposed through getRoot, and is the same object as
   * fullContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RelativeLayout btnFav;

  @NonNull
  public final RelativeLayout btnPlay;

  /**
   * Not looked up by id: bind takes it by casting the root view itself, so it is always the same
   * object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout fullContainer;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final ImageView imageFav;

  @NonNull
  public final RoundedImageView imageLogo;

  @NonNull
  public final LinearLayout lyButtons;

  @NonNull
  public final ImageView seriesBg;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPlay;

  @NonNull
  public final Guideline verticalGuideLine;

  @NonNull
  public final mRTXViewBG viewGroupBg;

  private ActivitySeriesInfoMxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull RelativeLayout btnFav,
      @NonNull RelativeLayout btnPlay, @NonNull ConstraintLayout fullContainer,
      @NonNull Guideline guideLine1, @NonNull ImageView imageFav,
      @NonNull RoundedImageView imageLogo, @NonNull LinearLayout lyButtons,
      @NonNull ImageView seriesBg, @NonNull TextView txtDescription, @NonNull TextView txtName,
      @NonNull TextView txtPlay, @NonNull Guideline verticalGuideLine,
      @NonNull mRTXViewBG viewGroupBg) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFav = btnFav;
    this.btnPlay = btnPlay;
    this.fullContainer = fullContainer;
    this.guideLine1 = guideLine1;
    this.imageFav = imageFav;
    this.imageLogo = imageLogo;
    this.lyButtons = lyButtons;
    this.seriesBg = seriesBg;
    this.txtDescription = txtDescription;
    this.txtName = txtName;
    this.txtPlay = txtPlay;
    this.verticalGuideLine = verticalGuideLine;
    this.viewGroupBg = viewGroupBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeriesInfoMxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater cannot build layout params from one, and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeriesInfoMxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed to false, so the returned view is the layout root rather
    // than the parent; parent still supplies the layout params. Attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_series_info_mx, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent here throws NullPointerException
      // before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeriesInfoMxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is written before each lookup so that, on break, it names the view that failed. For
      // example, with btn_back present but btn_fav absent, id stays R.id.btn_fav and the message
      // names btn_fav.
      id = R.id.btn_back;
      // findChildViewById searches the descendants of the root, not the root itself, and returns
      // null when no descendant has this id.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_fav;
      RelativeLayout btnFav = ViewBindings.findChildViewById(rootView, id);
      if (btnFav == null) {
        break missingId;
      }

      id = R.id.btn_play;
      RelativeLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException instead of the
      // missing-view message.
      ConstraintLayout fullContainer = (ConstraintLayout) rootView;

      id = R.id.guide_line1;
      Guideline guideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.image_fav;
      ImageView imageFav = ViewBindings.findChildViewById(rootView, id);
      if (imageFav == null) {
        break missingId;
      }

      id = R.id.image_logo;
      RoundedImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.ly_buttons;
      LinearLayout lyButtons = ViewBindings.findChildViewById(rootView, id);
      if (lyButtons == null) {
        break missingId;
      }

      id = R.id.series_bg;
      ImageView seriesBg = ViewBindings.findChildViewById(rootView, id);
      if (seriesBg == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_play;
      TextView txtPlay = ViewBindings.findChildViewById(rootView, id);
      if (txtPlay == null) {
        break missingId;
      }

      id = R.id.vertical_guide_line;
      Guideline verticalGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideLine == null) {
        break missingId;
      }

      id = R.id.viewGroup_bg;
      mRTXViewBG viewGroupBg = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupBg == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new ActivitySeriesInfoMxBinding((ConstraintLayout) rootView, btnBack, btnFav, btnPlay,
          fullContainer, guideLine1, imageFav, imageLogo, lyButtons, seriesBg, txtDescription,
          txtName, txtPlay, verticalGuideLine, viewGroupBg);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
