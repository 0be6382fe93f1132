/*
 * Gives typed access to the activity_series layout: a LinearLayout root holding buttons, an
 * EditText, an ImageView, TextView labels, a ProgressBar, two RecyclerView lists and several
 * LinearLayout containers. inflate builds the tree and passes it to bind, which resolves 20 child
 * ids one after another and stops at the first one it cannot find. rootSeries is not looked up but
 * cast from the root, so it and rootView are one object. A returned binding therefore has every
 * field set.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmenix.R;

public final class ActivitySeriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final ImageButton btnSearchToggleSeries;

  @NonNull
  public final Button btnSort;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout filtersColumn;

  @NonNull
  public final ImageView imgNeoLogo;

  @NonNull
  public final LinearLayout mainSeriesArea;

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
  public final ProgressBar progressSeries;

  /**
   * The root itself, held apart from rootView only as another public name; both come from the same
   * cast in bind.
   */
  @NonNull
  public final LinearLayout rootSeries;

  /**
   * Both RecyclerView fields are only found here; this class sets nothing on them, so any setup is
   * left to the caller.
   */
  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final RecyclerView rvSeries;

  @NonNull
  public final LinearLayout searchBarSeries;

  @NonNull
  public final LinearLayout seriesContent;

  @NonNull
  public final LinearLayout topMenu;

  @NonNull
  public final TextView tvFiltersTitle;

  @NonNull
  public final TextView tvLogo;

  /**
   * Arguments follow field order and are stored as given; each comes from a child lookup except
   * rootView and rootSeries, which are the same LinearLayout.
   */
  private ActivitySeriesBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnSearch,
      @NonNull ImageButton btnSearchToggleSeries, @NonNull Button btnSort,
      @NonNull EditText etSearch, @NonNull LinearLayout filtersColumn,
      @NonNull ImageView imgNeoLogo, @NonNull LinearLayout mainSeriesArea,
      @NonNull TextView navBuscar, @NonNull TextView navFilmes, @NonNull TextView navInicio,
      @NonNull TextView navMinhaNeo, @NonNull TextView navSeries, @NonNull ProgressBar progressSeries,
      @NonNull LinearLayout rootSeries, @NonNull RecyclerView rvFilters,
      @NonNull RecyclerView rvSeries, @NonNull LinearLayout searchBarSeries,
      @NonNull LinearLayout seriesContent, @NonNull LinearLayout topMenu,
      @NonNull TextView tvFiltersTitle, @NonNull TextView tvLogo) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.btnSearchToggleSeries = btnSearchToggleSeries;
    this.btnSort = btnSort;
    this.etSearch = etSearch;
    this.filtersColumn = filtersColumn;
    this.imgNeoLogo = imgNeoLogo;
    this.mainSeriesArea = mainSeriesArea;
    this.navBuscar = navBuscar;
    this.navFilmes = navFilmes;
    this.navInicio = navInicio;
    this.navMinhaNeo = navMinhaNeo;
    this.navSeries = navSeries;
    this.progressSeries = progressSeries;
    this.rootSeries = rootSeries;
    this.rvFilters = rvFilters;
    this.rvSeries = rvSeries;
    this.searchBarSeries = searchBarSeries;
    this.seriesContent = seriesContent;
    this.topMenu = topMenu;
    this.tvFiltersTitle = tvFiltersTitle;
    this.tvLogo = tvLogo;
  }

  /**
   * Returns the same object as rootSeries.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that the inflated layout, not the parent, reaches
    // bind; attaching is done by hand, and attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeriesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in argument order, so only the first missing view is reported; once one fails,
      // the ones after it are not checked.
      id = R.id.btnSearch;
      ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSearchToggleSeries;
      ImageButton btnSearchToggleSeries = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchToggleSeries == null) {
        break missingId;
      }

      id = R.id.btnSort;
      Button btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.filtersColumn;
      LinearLayout filtersColumn = ViewBindings.findChildViewById(rootView, id);
      if (filtersColumn == null) {
        break missingId;
      }

      id = R.id.imgNeoLogo;
      ImageView imgNeoLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgNeoLogo == null) {
        break missingId;
      }

      id = R.id.mainSeriesArea;
      LinearLayout mainSeriesArea = ViewBindings.findChildViewById(rootView, id);
      if (mainSeriesArea == null) {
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

      id = R.id.progressSeries;
      ProgressBar progressSeries = ViewBindings.findChildViewById(rootView, id);
      if (progressSeries == null) {
        break missingId;
      }

      // Cast instead of searched because findChildViewById looks below the root; a root that is
      // not a LinearLayout throws ClassCastException here, but only when the 13 lookups above all
      // succeeded, since an earlier miss leaves the block first.
      LinearLayout rootSeries = (LinearLayout) rootView;

      // Seven lookups remain after the cast.
      id = R.id.rvFilters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.rvSeries;
      RecyclerView rvSeries = ViewBindings.findChildViewById(rootView, id);
      if (rvSeries == null) {
        break missingId;
      }

      id = R.id.searchBarSeries;
      LinearLayout searchBarSeries = ViewBindings.findChildViewById(rootView, id);
      if (searchBarSeries == null) {
        break missingId;
      }

      id = R.id.seriesContent;
      LinearLayout seriesContent = ViewBindings.findChildViewById(rootView, id);
      if (seriesContent == null) {
        break missingId;
      }

      id = R.id.topMenu;
      LinearLayout topMenu = ViewBindings.findChildViewById(rootView, id);
      if (topMenu == null) {
        break missingId;
      }

      id = R.id.tvFiltersTitle;
      TextView tvFiltersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFiltersTitle == null) {
        break missingId;
      }

      id = R.id.tvLogo;
      TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      // Reached only when all 20 lookups succeeded and the root cast held.
      return new ActivitySeriesBinding((LinearLayout) rootView, btnSearch, btnSearchToggleSeries,
          btnSort, etSearch, filtersColumn, imgNeoLogo, mainSeriesArea, navBuscar, navFilmes,
          navInicio, navMinhaNeo, navSeries, progressSeries, rootSeries, rvFilters, rvSeries,
          searchBarSeries, seriesContent, topMenu, tvFiltersTitle, tvLogo);
    }
    // Example: btnSearch and btnSearchToggleSeries are found, btnSort is null, the block breaks
    // with id equal to R.id.btnSort, and the message ends in package:id/btnSort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
