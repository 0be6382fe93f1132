/*
 * Gives typed references to the views of the activity_home layout, so callers reach the hero
 * pager, the row lists, the section containers, the navigation labels and the footer texts through
 * fields instead of repeated id lookups. Both inflate overloads create the layout and end in bind,
 * and a caller that already holds an inflated root can call bind directly. bind resolves each
 * child id in a fixed order and builds the object only when every lookup succeeds, so an instance
 * never exists with a missing view. The first id that finds nothing becomes a NullPointerException
 * naming that id.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belmenix.R;

/**
 * Every field is final and set once, so a binding stays tied to the one view tree it was built
 * from; a fresh inflation needs a fresh binding.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Private with no setter, so getRoot is the only way to reach it; it is the view a caller shows
   * or attaches.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child found under the R.id of the same name; because bind throws
   * before construction when any lookup fails, none of these fields is ever null.
   */
  @NonNull
  public final ImageButton btnSettings;

  @NonNull
  public final LinearLayout cardChannels;

  @NonNull
  public final LinearLayout cardLists;

  @NonNull
  public final LinearLayout cardMovies;

  @NonNull
  public final LinearLayout cardSeries;

  @NonNull
  public final ViewPager2 heroViewPager;

  @NonNull
  public final ProgressBar homeProgressBar;

  @NonNull
  public final ImageView imgNeoLogo;

  @NonNull
  public final LinearLayout legacyHomeViewsContainer;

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
  public final LinearLayout navbar;

  @NonNull
  public final RecyclerView recyclerChannels;

  @NonNull
  public final RecyclerView rvContinueWatching;

  @NonNull
  public final RecyclerView rvPopular;

  @NonNull
  public final RecyclerView rvRecommended;

  @NonNull
  public final RecyclerView rvStreamingLogos;

  @NonNull
  public final RecyclerView rvTop10;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final LinearLayout sectionContinueWatching;

  @NonNull
  public final LinearLayout sectionPopular;

  @NonNull
  public final LinearLayout sectionRecommended;

  @NonNull
  public final LinearLayout sectionStreamings;

  @NonNull
  public final LinearLayout sectionTop10;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final TextView tvContinueTitle;

  @NonNull
  public final TextView tvFooterDevice;

  @NonNull
  public final TextView tvFooterSite;

  @NonNull
  public final TextView tvFooterVersion;

  @NonNull
  public final TextView tvHomeError;

  @NonNull
  public final TextView tvLogo;

  @NonNull
  public final TextView tvPopularTitle;

  @NonNull
  public final TextView tvRecommendedTitle;

  @NonNull
  public final TextView tvStreamingsTitle;

  @NonNull
  public final TextView tvTop10Title;

  /**
   * Private so instances come only from bind. The parameter order matches both the lookup order in
   * bind and the argument list at its end, so adding or removing a view means editing the fields,
   * this signature and that call together; otherwise arguments of the same type shift silently
   * onto the wrong fields.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnSettings,
      @NonNull LinearLayout cardChannels, @NonNull LinearLayout cardLists,
      @NonNull LinearLayout cardMovies, @NonNull LinearLayout cardSeries,
      @NonNull ViewPager2 heroViewPager, @NonNull ProgressBar homeProgressBar,
      @NonNull ImageView imgNeoLogo, @NonNull LinearLayout legacyHomeViewsContainer,
      @NonNull TextView navBuscar, @NonNull TextView navFilmes, @NonNull TextView navInicio,
      @NonNull TextView navMinhaNeo, @NonNull TextView navSeries, @NonNull LinearLayout navbar,
      @NonNull RecyclerView recyclerChannels, @NonNull RecyclerView rvContinueWatching,
      @NonNull RecyclerView rvPopular, @NonNull RecyclerView rvRecommended,
      @NonNull RecyclerView rvStreamingLogos, @NonNull RecyclerView rvTop10,
      @NonNull NestedScrollView scrollContent, @NonNull LinearLayout sectionContinueWatching,
      @NonNull LinearLayout sectionPopular, @NonNull LinearLayout sectionRecommended,
      @NonNull LinearLayout sectionStreamings, @NonNull LinearLayout sectionTop10,
      @NonNull TextView tvClock, @NonNull TextView tvContinueTitle, @NonNull TextView tvFooterDevice,
      @NonNull TextView tvFooterSite, @NonNull TextView tvFooterVersion,
      @NonNull TextView tvHomeError, @NonNull TextView tvLogo, @NonNull TextView tvPopularTitle,
      @NonNull TextView tvRecommendedTitle, @NonNull TextView tvStreamingsTitle,
      @NonNull TextView tvTop10Title) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.btnSettings = btnSettings;
    this.cardChannels = cardChannels;
    this.cardLists = cardLists;
    this.cardMovies = cardMovies;
    this.cardSeries = cardSeries;
    this.heroViewPager = heroViewPager;
    this.homeProgressBar = homeProgressBar;
    this.imgNeoLogo = imgNeoLogo;
    this.legacyHomeViewsContainer = legacyHomeViewsContainer;
    this.navBuscar = navBuscar;
    this.navFilmes = navFilmes;
    this.navInicio = navInicio;
    this.navMinhaNeo = navMinhaNeo;
    this.navSeries = navSeries;
    this.navbar = navbar;
    this.recyclerChannels = recyclerChannels;
    this.rvContinueWatching = rvContinueWatching;
    this.rvPopular = rvPopular;
    this.rvRecommended = rvRecommended;
    this.rvStreamingLogos = rvStreamingLogos;
    this.rvTop10 = rvTop10;
    this.scrollContent = scrollContent;
    this.sectionContinueWatching = sectionContinueWatching;
    this.sectionPopular = sectionPopular;
    this.sectionRecommended = sectionRecommended;
    this.sectionStreamings = sectionStreamings;
    this.sectionTop10 = sectionTop10;
    this.tvClock = tvClock;
    this.tvContinueTitle = tvContinueTitle;
    this.tvFooterDevice = tvFooterDevice;
    this.tvFooterSite = tvFooterSite;
    this.tvFooterVersion = tvFooterVersion;
    this.tvHomeError = tvHomeError;
    this.tvLogo = tvLogo;
    this.tvPopularTitle = tvPopularTitle;
    this.tvRecommendedTitle = tvRecommendedTitle;
    this.tvStreamingsTitle = tvStreamingsTitle;
    this.tvTop10Title = tvTop10Title;
  }

  /**
   * Covariant return: the ViewBinding interface declares View, and narrowing it to
   * ConstraintLayout lets callers use layout-specific methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's own layout attributes are not resolved against any container
   * during inflation, and the returned root is detached for the caller to place.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because with true LayoutInflater
    // returns the parent instead of the inflated view and bind would search the wrong tree; parent
    // still supplies layout params during inflation.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // Passing attachToParent as true with a null parent ends in a NullPointerException from
    // addView, so a parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only below root, so it finds the same children whether or not root was just
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any inflated instance of activity_home, for example a root already set by an activity
   * or an included copy. ViewBindings.findChildViewById walks the root's children and their
   * descendants but not the root itself. Its generic return is cast to each local's type at
   * assignment, so an id placed on a view of another class throws ClassCastException.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below it; id
    // has always just been set to the id being tried, so after the break it names the one that
    // failed.
    missingId: {
      // Lookups run in field order and stop at the first miss, so when several views are absent
      // only the earliest is reported: if both cardLists and tvClock are missing, the message
      // names cardLists and tvClock is never checked.
      id = R.id.btnSettings;
      ImageButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.cardChannels;
      LinearLayout cardChannels = ViewBindings.findChildViewById(rootView, id);
      if (cardChannels == null) {
        break missingId;
      }

      id = R.id.cardLists;
      LinearLayout cardLists = ViewBindings.findChildViewById(rootView, id);
      if (cardLists == null) {
        break missingId;
      }

      id = R.id.cardMovies;
      LinearLayout cardMovies = ViewBindings.findChildViewById(rootView, id);
      if (cardMovies == null) {
        break missingId;
      }

      id = R.id.cardSeries;
      LinearLayout cardSeries = ViewBindings.findChildViewById(rootView, id);
      if (cardSeries == null) {
        break missingId;
      }

      id = R.id.heroViewPager;
      ViewPager2 heroViewPager = ViewBindings.findChildViewById(rootView, id);
      if (heroViewPager == null) {
        break missingId;
      }

      id = R.id.homeProgressBar;
      ProgressBar homeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (homeProgressBar == null) {
        break missingId;
      }

      id = R.id.imgNeoLogo;
      ImageView imgNeoLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgNeoLogo == null) {
        break missingId;
      }

      id = R.id.legacyHomeViewsContainer;
      LinearLayout legacyHomeViewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (legacyHomeViewsContainer == null) {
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

      id = R.id.navbar;
      LinearLayout navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.recyclerChannels;
      RecyclerView recyclerChannels = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChannels == null) {
        break missingId;
      }

      id = R.id.rvContinueWatching;
      RecyclerView rvContinueWatching = ViewBindings.findChildViewById(rootView, id);
      if (rvContinueWatching == null) {
        break missingId;
      }

      id = R.id.rvPopular;
      RecyclerView rvPopular = ViewBindings.findChildViewById(rootView, id);
      if (rvPopular == null) {
        break missingId;
      }

      id = R.id.rvRecommended;
      RecyclerView rvRecommended = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommended == null) {
        break missingId;
      }

      id = R.id.rvStreamingLogos;
      RecyclerView rvStreamingLogos = ViewBindings.findChildViewById(rootView, id);
      if (rvStreamingLogos == null) {
        break missingId;
      }

      id = R.id.rvTop10;
      RecyclerView rvTop10 = ViewBindings.findChildViewById(rootView, id);
      if (rvTop10 == null) {
        break missingId;
      }

      // The layout must use the androidx NestedScrollView class, not the framework ScrollView, or
      // this assignment throws ClassCastException.
      id = R.id.scrollContent;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.sectionContinueWatching;
      LinearLayout sectionContinueWatching = ViewBindings.findChildViewById(rootView, id);
      if (sectionContinueWatching == null) {
        break missingId;
      }

      id = R.id.sectionPopular;
      LinearLayout sectionPopular = ViewBindings.findChildViewById(rootView, id);
      if (sectionPopular == null) {
        break missingId;
      }

      id = R.id.sectionRecommended;
      LinearLayout sectionRecommended = ViewBindings.findChildViewById(rootView, id);
      if (sectionRecommended == null) {
        break missingId;
      }

      id = R.id.sectionStreamings;
      LinearLayout sectionStreamings = ViewBindings.findChildViewById(rootView, id);
      if (sectionStreamings == null) {
        break missingId;
      }

      id = R.id.sectionTop10;
      LinearLayout sectionTop10 = ViewBindings.findChildViewById(rootView, id);
      if (sectionTop10 == null) {
        break missingId;
      }

      id = R.id.tvClock;
      TextView tvClock = ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tvContinueTitle;
      TextView tvContinueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueTitle == null) {
        break missingId;
      }

      id = R.id.tvFooterDevice;
      TextView tvFooterDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterDevice == null) {
        break missingId;
      }

      id = R.id.tvFooterSite;
      TextView tvFooterSite = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterSite == null) {
        break missingId;
      }

      id = R.id.tvFooterVersion;
      TextView tvFooterVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterVersion == null) {
        break missingId;
      }

      id = R.id.tvHomeError;
      TextView tvHomeError = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeError == null) {
        break missingId;
      }

      id = R.id.tvLogo;
      TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tvPopularTitle;
      TextView tvPopularTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularTitle == null) {
        break missingId;
      }

      id = R.id.tvRecommendedTitle;
      TextView tvRecommendedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedTitle == null) {
        break missingId;
      }

      id = R.id.tvStreamingsTitle;
      TextView tvStreamingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamingsTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every id above resolved to a non-null view of
      // its declared type.
      id = R.id.tvTop10Title;
      TextView tvTop10Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTop10Title == null) {
        break missingId;
      }

      // rootView is cast, not looked up, because it is the layout's top element; a root that is
      // not a ConstraintLayout throws ClassCastException here instead of the missing-view message.
      return new ActivityHomeBinding((ConstraintLayout) rootView, btnSettings, cardChannels,
          cardLists, cardMovies, cardSeries, heroViewPager, homeProgressBar, imgNeoLogo,
          legacyHomeViewsContainer, navBuscar, navFilmes, navInicio, navMinhaNeo, navSeries, navbar,
          recyclerChannels, rvContinueWatching, rvPopular, rvRecommended, rvStreamingLogos, rvTop10,
          scrollContent, sectionContinueWatching, sectionPopular, sectionRecommended,
          sectionStreamings, sectionTop10, tvClock, tvContinueTitle, tvFooterDevice, tvFooterSite,
          tvFooterVersion, tvHomeError, tvLogo, tvPopularTitle, tvRecommendedTitle,
          tvStreamingsTitle, tvTop10Title);
    }
    // getResourceName returns the package:type/entry form. For example, a missing btnSettings
    // yields "Missing required view with ID: com.belmenix:id/btnSettings".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null upholds the non-null contract of the fields and of bind's
    // return; passing an unrelated view tree to bind fails here at its first absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
