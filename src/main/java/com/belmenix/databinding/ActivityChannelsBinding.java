/*
 * Gives typed access to every view of the channels screen layout, either by inflating that layout
 * or by binding a view tree that is already inflated. Both inflate overloads end in bind, which
 * looks up each required child by its id and hands them all to the private constructor. A binding
 * is therefore only returned when every lookup succeeded; otherwise bind throws with the name of
 * the first id it could not find. The root LinearLayout is exposed twice, through getRoot and
 * through the rootChannels field.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;

/**
 * Instances are only built by bind, so every public field is non-null in any binding a caller
 * holds. The fields are final and refer to the very view objects inside the inflated tree.
 */
public final class ActivityChannelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnSearchChannel;

  @NonNull
  public final ImageButton btnSearchToggleChannels;

  @NonNull
  public final LinearLayout epgBox;

  @NonNull
  public final EditText etSearchChannel;

  @NonNull
  public final ImageView imgNeoLogo;

  @NonNull
  public final TextView navBuscar;

  @NonNull
  public final TextView navFilmes;

  @NonNull
  public final TextView navInicio;

  @NonNull
  public final TextView navMinhaNeo;

  @NonNull
  public final TextView navSeries;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final ProgressBar playerLoading;

  /**
   * A Media3 PlayerView found in the layout like the other children. This class only holds the
   * reference and attaches no player to it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressChannels;

  @NonNull
  public final LinearLayout rightPanel;

  /**
   * Not looked up by id in bind: it is the root view itself, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootChannels;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvChannels;

  @NonNull
  public final RecyclerView rvEpg;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final LinearLayout topMenu;

  @NonNull
  public final TextView tvChannelsHeader;

  @NonNull
  public final TextView tvCurrentChannel;

  @NonNull
  public final TextView tvEpg;

  @NonNull
  public final TextView tvLogo;

  /**
   * Private so that only bind, after checking every id, can create a binding. It only stores the
   * references it is given and does no lookups or checks of its own.
   */
  private ActivityChannelsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnSearchChannel, @NonNull ImageButton btnSearchToggleChannels,
      @NonNull LinearLayout epgBox, @NonNull EditText etSearchChannel,
      @NonNull ImageView imgNeoLogo, @NonNull TextView navBuscar, @NonNull TextView navFilmes,
      @NonNull TextView navInicio, @NonNull TextView navMinhaNeo, @NonNull TextView navSeries,
      @NonNull FrameLayout playerContainer, @NonNull ProgressBar playerLoading,
      @NonNull PlayerView playerView, @NonNull ProgressBar progressChannels,
      @NonNull LinearLayout rightPanel, @NonNull LinearLayout rootChannels,
      @NonNull RecyclerView rvCategories, @NonNull RecyclerView rvChannels,
      @NonNull RecyclerView rvEpg, @NonNull LinearLayout searchBar, @NonNull LinearLayout topMenu,
      @NonNull TextView tvChannelsHeader, @NonNull TextView tvCurrentChannel,
      @NonNull TextView tvEpg, @NonNull TextView tvLogo) {
    this.rootView = rootView;
    this.btnSearchChannel = btnSearchChannel;
    this.btnSearchToggleChannels = btnSearchToggleChannels;
    this.epgBox = epgBox;
    this.etSearchChannel = etSearchChannel;
    this.imgNeoLogo = imgNeoLogo;
    this.navBuscar = navBuscar;
    this.navFilmes = navFilmes;
    this.navInicio = navInicio;
    this.navMinhaNeo = navMinhaNeo;
    this.navSeries = navSeries;
    this.playerContainer = playerContainer;
    this.playerLoading = playerLoading;
    this.playerView = playerView;
    this.progressChannels = progressChannels;
    this.rightPanel = rightPanel;
    this.rootChannels = rootChannels;
    this.rvCategories = rvCategories;
    this.rvChannels = rvChannels;
    this.rvEpg = rvEpg;
    this.searchBar = searchBar;
    this.topMenu = topMenu;
    this.tvChannelsHeader = tvChannelsHeader;
    this.tvCurrentChannel = tvCurrentChannel;
    this.tvEpg = tvEpg;
    this.tvLogo = tvLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root the binding was created from, which is the inflated layout and not any
    // parent it was added to.
    return rootView;
  }

  @NonNull
  public static ActivityChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the layout's root.
    // The root's layout attributes from XML then take effect only once the caller adds the view
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because inflate with attach set to true returns
    // the parent rather than the layout. Passing the parent still lets the root's layout params be
    // generated for that parent type.
    View root = inflater.inflate(R.layout.activity_channels, parent, false);
    // Attaching is done by hand so that bind still receives the layout's own root. The caller must
    // pass a non-null parent whenever attachToParent is true, since parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as the exception from bind, after the root may already have
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChannelsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the block
    // and is reported by the exception below.
    int id;
    // A labelled block rather than a loop. Each failed lookup breaks out with id still holding the
    // id that failed, which the code after the block turns into a readable name.
    missingId: {
      id = R.id.btnSearchChannel;
      // ViewBindings.findChildViewById searches below rootView for the id and returns null when
      // nothing matches, which is what each null check relies on.
      ImageButton btnSearchChannel = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchChannel == null) {
        break missingId;
      }

      id = R.id.btnSearchToggleChannels;
      ImageButton btnSearchToggleChannels = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchToggleChannels == null) {
        break missingId;
      }

      id = R.id.epgBox;
      LinearLayout epgBox = ViewBindings.findChildViewById(rootView, id);
      if (epgBox == null) {
        break missingId;
      }

      id = R.id.etSearchChannel;
      EditText etSearchChannel = ViewBindings.findChildViewById(rootView, id);
      if (etSearchChannel == null) {
        break missingId;
      }

      id = R.id.imgNeoLogo;
      ImageView imgNeoLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgNeoLogo == null) {
        break missingId;
      }

      id = R.id.navBuscar;
      TextView navBuscar = ViewBindings.findChildViewById(rootView, id);
      if (navBuscar == null) {
        break missingId;
      }

      id = R.id.navFilmes;
      TextView navFilmes = ViewBindings.findChildViewById(rootView, id);
      if (navFilmes == null) {
        break missingId;
      }

      id = R.id.navInicio;
      TextView navInicio = ViewBindings.findChildViewById(rootView, id);
      if (navInicio == null) {
        break missingId;
      }

      id = R.id.navMinhaNeo;
      TextView navMinhaNeo = ViewBindings.findChildViewById(rootView, id);
      if (navMinhaNeo == null) {
        break missingId;
      }

      id = R.id.navSeries;
      TextView navSeries = ViewBindings.findChildViewById(rootView, id);
      if (navSeries == null) {
        break missingId;
      }

      id = R.id.playerContainer;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.playerLoading;
      ProgressBar playerLoading = ViewBindings.findChildViewById(rootView, id);
      if (playerLoading == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressChannels;
      ProgressBar progressChannels = ViewBindings.findChildViewById(rootView, id);
      if (progressChannels == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      // The root itself serves as rootChannels, so no lookup or null check is made. A root of
      // another type would fail this cast with ClassCastException instead of the missing-view
      // error.
      LinearLayout rootChannels = (LinearLayout) rootView;

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.rvChannels;
      RecyclerView rvChannels = ViewBindings.findChildViewById(rootView, id);
      if (rvChannels == null) {
        break missingId;
      }

      id = R.id.rvEpg;
      RecyclerView rvEpg = ViewBindings.findChildViewById(rootView, id);
      if (rvEpg == null) {
        break missingId;
      }

      id = R.id.searchBar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.topMenu;
      LinearLayout topMenu = ViewBindings.findChildViewById(rootView, id);
      if (topMenu == null) {
        break missingId;
      }

      id = R.id.tvChannelsHeader;
      TextView tvChannelsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelsHeader == null) {
        break missingId;
      }

      id = R.id.tvCurrentChannel;
      TextView tvCurrentChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentChannel == null) {
        break missingId;
      }

      id = R.id.tvEpg;
      TextView tvEpg = ViewBindings.findChildViewById(rootView, id);
      if (tvEpg == null) {
        break missingId;
      }

      id = R.id.tvLogo;
      TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      // Reached only after every lookup above returned a view. The root is cast again here for the
      // private rootView field, so rootView and rootChannels hold the same object.
      return new ActivityChannelsBinding((LinearLayout) rootView, btnSearchChannel,
          btnSearchToggleChannels, epgBox, etSearchChannel, imgNeoLogo, navBuscar, navFilmes,
          navInicio, navMinhaNeo, navSeries, playerContainer, playerLoading, playerView,
          progressChannels, rightPanel, rootChannels, rvCategories, rvChannels, rvEpg, searchBar,
          topMenu, tvChannelsHeader, tvCurrentChannel, tvEpg, tvLogo);
    }
    // getResourceName turns the numeric id into the package:type/entry form, for example
    // "com.belmenix:id/rvEpg" if rvEpg were the first id missing. This tells the reader which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException. Callers see a missing view as a failure of bind and never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
