/*
 * Binds the activity_license layout: inflate builds the tree, and bind resolves an AppBarLayout
 * and a MaterialToolbar below the root, throwing a NullPointerException naming the first one
 * absent. The root CoordinatorLayout is kept twice, as rootView and as coordinator.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.telrelin.toolbox.R;

public final class ActivityLicenseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same reference as rootView, not a separate child; getRoot() returns the same view.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityLicenseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinator = coordinator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, not parent; attachment
    // happens below.
    View root = inflater.inflate(R.layout.activity_license, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLicenseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // Searches the root's children only; if rootView is not a ViewGroup, the result is null and
      // appBarLayout is reported missing.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      // Cast, not looked up, because child lookup never matches the root; a root of another type
      // throws ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityLicenseBinding((CoordinatorLayout) rootView, appBarLayout, coordinator,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
