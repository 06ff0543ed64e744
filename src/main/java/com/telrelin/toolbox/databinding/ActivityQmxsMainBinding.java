/*
 * Binds the activity_qmxs_main layout. bind finds bottomNav and qmxsFragmentContainer below the
 * root and takes the root itself as main by cast. A binding is returned only when both views are
 * found; otherwise bind throws naming the first one missing.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telrelin.toolbox.R;

public final class ActivityQmxsMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final CoordinatorLayout main;

  /**
   * A ViewPager2, despite the container in its name.
   */
  @NonNull
  public final ViewPager2 qmxsFragmentContainer;

  private ActivityQmxsMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull CoordinatorLayout main,
      @NonNull ViewPager2 qmxsFragmentContainer) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.main = main;
    this.qmxsFragmentContainer = qmxsFragmentContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQmxsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQmxsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qmxs_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQmxsMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      // The id entry is bottomNav in camelCase, not bottom_nav as in activity_qmxs.
      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      // The cast runs after the bottomNav check, so a non-CoordinatorLayout root throws
      // ClassCastException before qmxsFragmentContainer is searched.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.qmxsFragmentContainer;
      ViewPager2 qmxsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (qmxsFragmentContainer == null) {
        break missingId;
      }

      // rootView and main receive the same object.
      return new ActivityQmxsMainBinding((CoordinatorLayout) rootView, bottomNav, main,
          qmxsFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
