/*
 * Binds the activity_mhd_main layout, exposing the app bar, the toolbar, a bottom navigation view
 * and a ViewPager2 as final typed fields. inflate builds the view tree and hands the root to bind.
 * bind looks up those four children by id and throws on the first one absent; only then does the
 * private constructor store them. main and getRoot both return the root CoordinatorLayout.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telrelin.toolbox.R;

public final class ActivityMhdMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final CoordinatorLayout main;

  /**
   * A ViewPager2 under mhd_fragment_container; any other class there fails the cast in bind.
   */
  @NonNull
  public final ViewPager2 mhdFragmentContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityMhdMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull BottomNavigationView bottomNav,
      @NonNull CoordinatorLayout main, @NonNull ViewPager2 mhdFragmentContainer,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomNav = bottomNav;
    this.main = main;
    this.mhdFragmentContainer = mhdFragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMhdMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMhdMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root, not the parent, is returned. addView attaches it
    // when asked and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_mhd_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMhdMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_nav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so main is the root cast directly. A
      // root of another type throws ClassCastException here, after appbar and bottom_nav are
      // checked.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.mhd_fragment_container;
      ViewPager2 mhdFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mhdFragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMhdMainBinding((CoordinatorLayout) rootView, appbar, bottomNav, main,
          mhdFragmentContainer, toolbar);
    }
    // Reached only through a break, with id holding the failed lookup: if toolbar alone is absent,
    // the message names toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
