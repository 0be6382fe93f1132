/*
 * Gives typed access to the root and 14 named children of the activity_tv_home_custom layout: six
 * LinearLayouts with btnMenu ids, one ScrollView, five RecyclerViews and two more LinearLayouts.
 * Both inflate overloads end in bind, which finds every child by id before the private constructor
 * runs, so each public field is non-null once an instance exists. A layout lacking any of these
 * ids, or whose root is not a ConstraintLayout, fails inside bind with an exception rather than
 * producing a partly filled binding.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;

@SuppressWarnings("all")
public final class ActivityTvHomeCustomBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind; a root of another type is rejected there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The btnMenu entries are LinearLayouts, not Button widgets, so only View and LinearLayout
   * methods are available on them without a cast.
   */
  @NonNull
  public final LinearLayout btnMenuExit;

  @NonNull
  public final LinearLayout btnMenuHome;

  @NonNull
  public final LinearLayout btnMenuMovies;

  @NonNull
  public final LinearLayout btnMenuSearch;

  @NonNull
  public final LinearLayout btnMenuSeries;

  @NonNull
  public final LinearLayout btnMenuSettings;

  @NonNull
  public final ScrollView mainContentScroll;

  /**
   * The RecyclerView fields are bare views. This class attaches no adapter or layout manager, so
   * both must come from the code that uses the binding.
   */
  @NonNull
  public final RecyclerView rvContinueWatching;

  @NonNull
  public final RecyclerView rvProviders;

  @NonNull
  public final RecyclerView rvTvChannels;

  @NonNull
  public final RecyclerView rvTvMovies;

  @NonNull
  public final RecyclerView rvTvSeries;

  @NonNull
  public final LinearLayout sectionContinueWatching;

  @NonNull
  public final LinearLayout sideMenuContainer;

  /**
   * Stores the references as given, with no checks of its own; it relies on bind having found
   * every view first.
   */
  private ActivityTvHomeCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnMenuExit, @NonNull LinearLayout btnMenuHome,
      @NonNull LinearLayout btnMenuMovies, @NonNull LinearLayout btnMenuSearch,
      @NonNull LinearLayout btnMenuSeries, @NonNull LinearLayout btnMenuSettings,
      @NonNull ScrollView mainContentScroll, @NonNull RecyclerView rvContinueWatching,
      @NonNull RecyclerView rvProviders, @NonNull RecyclerView rvTvChannels,
      @NonNull RecyclerView rvTvMovies, @NonNull RecyclerView rvTvSeries,
      @NonNull LinearLayout sectionContinueWatching, @NonNull LinearLayout sideMenuContainer) {
    this.rootView = rootView;
    this.btnMenuExit = btnMenuExit;
    this.btnMenuHome = btnMenuHome;
    this.btnMenuMovies = btnMenuMovies;
    this.btnMenuSearch = btnMenuSearch;
    this.btnMenuSeries = btnMenuSeries;
    this.btnMenuSettings = btnMenuSettings;
    this.mainContentScroll = mainContentScroll;
    this.rvContinueWatching = rvContinueWatching;
    this.rvProviders = rvProviders;
    this.rvTvChannels = rvTvChannels;
    this.rvTvMovies = rvTvMovies;
    this.rvTvSeries = rvTvSeries;
    this.sectionContinueWatching = sectionContinueWatching;
    this.sideMenuContainer = sideMenuContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvHomeCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvHomeCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Passing false makes inflate return the
    // layout root itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_tv_home_custom, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException; bind
    // runs after the add, so a failing bind leaves the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups use ViewBindings.findChildViewById, which returns null for an absent id, so each null
   * check turns into a break carrying that id.
   */
  @NonNull
  public static ActivityTvHomeCustomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The six btnMenu ids are checked first. Order only decides which id is reported when
      // several are absent: missing both btnMenuHome and rvProviders reports btnMenuHome.
      id = R.id.btnMenuExit;
      LinearLayout btnMenuExit = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuExit == null) {
        break missingId;
      }

      id = R.id.btnMenuHome;
      LinearLayout btnMenuHome = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuHome == null) {
        break missingId;
      }

      id = R.id.btnMenuMovies;
      LinearLayout btnMenuMovies = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuMovies == null) {
        break missingId;
      }

      id = R.id.btnMenuSearch;
      LinearLayout btnMenuSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuSearch == null) {
        break missingId;
      }

      id = R.id.btnMenuSeries;
      LinearLayout btnMenuSeries = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuSeries == null) {
        break missingId;
      }

      id = R.id.btnMenuSettings;
      LinearLayout btnMenuSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuSettings == null) {
        break missingId;
      }

      id = R.id.mainContentScroll;
      ScrollView mainContentScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainContentScroll == null) {
        break missingId;
      }

      id = R.id.rvContinueWatching;
      RecyclerView rvContinueWatching = ViewBindings.findChildViewById(rootView, id);
      if (rvContinueWatching == null) {
        break missingId;
      }

      id = R.id.rvProviders;
      RecyclerView rvProviders = ViewBindings.findChildViewById(rootView, id);
      if (rvProviders == null) {
        break missingId;
      }

      id = R.id.rvTvChannels;
      RecyclerView rvTvChannels = ViewBindings.findChildViewById(rootView, id);
      if (rvTvChannels == null) {
        break missingId;
      }

      id = R.id.rvTvMovies;
      RecyclerView rvTvMovies = ViewBindings.findChildViewById(rootView, id);
      if (rvTvMovies == null) {
        break missingId;
      }

      id = R.id.rvTvSeries;
      RecyclerView rvTvSeries = ViewBindings.findChildViewById(rootView, id);
      if (rvTvSeries == null) {
        break missingId;
      }

      id = R.id.sectionContinueWatching;
      LinearLayout sectionContinueWatching = ViewBindings.findChildViewById(rootView, id);
      if (sectionContinueWatching == null) {
        break missingId;
      }

      id = R.id.sideMenuContainer;
      LinearLayout sideMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuContainer == null) {
        break missingId;
      }

      // Runs only when all 14 lookups succeeded. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ActivityTvHomeCustomBinding((ConstraintLayout) rootView, btnMenuExit, btnMenuHome,
          btnMenuMovies, btnMenuSearch, btnMenuSeries, btnMenuSettings, mainContentScroll,
          rvContinueWatching, rvProviders, rvTvChannels, rvTvMovies, rvTvSeries,
          sectionContinueWatching, sideMenuContainer);
    }
    // id holds the first id that was not found. getResourceName expands it to the
    // package:type/entry form for the message and throws Resources.NotFoundException for an
    // unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
