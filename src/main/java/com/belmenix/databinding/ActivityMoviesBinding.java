/*
 * Wraps the activity_movies layout in a binding with one public field per view. The layout is a
 * LinearLayout holding a top menu of navigation text views, a search bar with an EditText and
 * buttons, a filters column, two RecyclerViews and a progress bar. inflate creates the tree and
 * delegates to bind, which resolves every child by id in a fixed order and throws on the first
 * missing one. Only a complete set reaches the private constructor. No field changes after
 * construction, and getRoot returns the root LinearLayout.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityMoviesBinding implements ViewBinding {
  /**
   * Also exposed as rootMovies; both hold the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final ImageButton btnSearchToggleMovies;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout filtersColumn;

  @NonNull
  public final ImageView imgNeoLogo;

  @NonNull
  public final LinearLayout mainMoviesArea;

  @NonNull
  public final LinearLayout moviesContent;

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
  public final ProgressBar progressMovies;

  /**
   * The root under its own id, assigned from a cast of the root rather than found by a lookup.
   */
  @NonNull
  public final LinearLayout rootMovies;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final RecyclerView rvMovies;

  @NonNull
  public final LinearLayout searchBarMovies;

  @NonNull
  public final LinearLayout topMenu;

  @NonNull
  public final TextView tvFiltersTitle;

  @NonNull
  public final TextView tvLogo;

  private ActivityMoviesBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnSearch,
      @NonNull ImageButton btnSearchToggleMovies, @NonNull EditText etSearch,
      @NonNull LinearLayout filtersColumn, @NonNull ImageView imgNeoLogo,
      @NonNull LinearLayout mainMoviesArea, @NonNull LinearLayout moviesContent,
      @NonNull TextView navBuscar, @NonNull TextView navFilmes, @NonNull TextView navInicio,
      @NonNull TextView navMinhaNeo, @NonNull TextView navSeries,
      @NonNull ProgressBar progressMovies, @NonNull LinearLayout rootMovies,
      @NonNull RecyclerView rvFilters, @NonNull RecyclerView rvMovies,
      @NonNull LinearLayout searchBarMovies, @NonNull LinearLayout topMenu,
      @NonNull TextView tvFiltersTitle, @NonNull TextView tvLogo) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.btnSearchToggleMovies = btnSearchToggleMovies;
    this.etSearch = etSearch;
    this.filtersColumn = filtersColumn;
    this.imgNeoLogo = imgNeoLogo;
    this.mainMoviesArea = mainMoviesArea;
    this.moviesContent = moviesContent;
    this.navBuscar = navBuscar;
    this.navFilmes = navFilmes;
    this.navInicio = navInicio;
    this.navMinhaNeo = navMinhaNeo;
    this.navSeries = navSeries;
    this.progressMovies = progressMovies;
    this.rootMovies = rootMovies;
    this.rvFilters = rvFilters;
    this.rvMovies = rvMovies;
    this.searchBarMovies = searchBarMovies;
    this.topMenu = topMenu;
    this.tvFiltersTitle = tvFiltersTitle;
    this.tvLogo = tvLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params for the root.
   */
  @NonNull
  public static ActivityMoviesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false. The optional addView afterwards needs a non-null parent, or it
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_movies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves nineteen children in alphabetical id order, btnSearch first and tvLogo last, and sets
   * id before each lookup so a failed null check leaves the block naming that view. A child that
   * exists but has another class throws ClassCastException at its assignment instead of being
   * reported as missing.
   */
  @NonNull
  public static ActivityMoviesBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnSearch;
      ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSearchToggleMovies;
      ImageButton btnSearchToggleMovies = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchToggleMovies == null) {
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

      id = R.id.mainMoviesArea;
      LinearLayout mainMoviesArea = ViewBindings.findChildViewById(rootView, id);
      if (mainMoviesArea == null) {
        break missingId;
      }

      id = R.id.moviesContent;
      LinearLayout moviesContent = ViewBindings.findChildViewById(rootView, id);
      if (moviesContent == null) {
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

      id = R.id.progressMovies;
      ProgressBar progressMovies = ViewBindings.findChildViewById(rootView, id);
      if (progressMovies == null) {
        break missingId;
      }

      // Placed at its alphabetical position among the lookups but needs no search, because the
      // root is this view. A root that is not a LinearLayout throws ClassCastException here, after
      // the first thirteen lookups have passed.
      LinearLayout rootMovies = (LinearLayout) rootView;

      id = R.id.rvFilters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.rvMovies;
      RecyclerView rvMovies = ViewBindings.findChildViewById(rootView, id);
      if (rvMovies == null) {
        break missingId;
      }

      id = R.id.searchBarMovies;
      LinearLayout searchBarMovies = ViewBindings.findChildViewById(rootView, id);
      if (searchBarMovies == null) {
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

      // The root fills both the rootView and rootMovies parameters, so the two fields are one
      // object.
      return new ActivityMoviesBinding((LinearLayout) rootView, btnSearch, btnSearchToggleMovies,
          etSearch, filtersColumn, imgNeoLogo, mainMoviesArea, moviesContent, navBuscar, navFilmes,
          navInicio, navMinhaNeo, navSeries, progressMovies, rootMovies, rvFilters, rvMovies,
          searchBarMovies, topMenu, tvFiltersTitle, tvLogo);
    }
    // If etSearch and tvLogo were both missing, id stops at R.id.etSearch, so only that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
