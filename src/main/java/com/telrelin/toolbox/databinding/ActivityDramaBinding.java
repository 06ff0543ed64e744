/*
 * Binds the activity_drama layout. inflate builds the tree, and bind finds the bottom navigation
 * view and the ViewPager2, throwing at the first one absent, before calling the private
 * constructor. main and the private root are the same CoordinatorLayout.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telrelin.toolbox.R;

public final class ActivityDramaBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  /**
   * Filled from the view with id viewPager, not from an id matching this field name, so layout
   * changes must keep that id.
   */
  @NonNull
  public final ViewPager2 dramaFragmentContainer;

  @NonNull
  public final CoordinatorLayout main;

  private ActivityDramaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull ViewPager2 dramaFragmentContainer,
      @NonNull CoordinatorLayout main) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.dramaFragmentContainer = dramaFragmentContainer;
    this.main = main;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; when attaching, the root
    // is added to parent just below.
    View root = inflater.inflate(R.layout.activity_drama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDramaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // bottomNav is checked first, so if both views are absent, the message names bottomNav.
      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, R.id.bottomNav);
      if (bottomNav == null) {
        break missingId;
      }

      // A missing view here is reported under the viewPager id, since that is the value stored in
      // id.
      id = R.id.viewPager;
      ViewPager2 dramaFragmentContainer = ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (dramaFragmentContainer == null) {
        break missingId;
      }

      // Taken from the root without a lookup; a root of another class fails this cast with
      // ClassCastException.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      return new ActivityDramaBinding((CoordinatorLayout) rootView, bottomNav,
          dramaFragmentContainer, main);
    }
    // getResourceName expands the stored id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
