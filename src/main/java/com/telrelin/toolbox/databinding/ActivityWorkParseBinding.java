/*
 * Holds typed references to the views of the activity_work_parse layout: a toolbar in an app bar,
 * two buttons in a MaterialButtonToggleGroup and a FrameLayout container, under a
 * CoordinatorLayout root. The inflate overloads build the tree and pass its root to bind. bind
 * looks up each child by ID and either returns an instance with every field set or throws naming
 * the first missing ID. Callers then use getRoot() as the view to display.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.telrelin.toolbox.R;

public final class ActivityWorkParseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton b1;

  @NonNull
  public final MaterialButton b2;

  /**
   * A plain FrameLayout, typed so that its ViewGroup methods can be called without a cast.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * A MaterialButtonToggleGroup, looked up separately from b1 and b2, so all three IDs must be
   * present in the layout.
   */
  @NonNull
  public final MaterialButtonToggleGroup group;

  /**
   * The root view itself, set by a cast in bind, so it and getRoot() return the same object.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so only bind constructs instances, and only after each of its lookups returned a
   * view.
   */
  private ActivityWorkParseBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton b1, @NonNull MaterialButton b2, @NonNull FrameLayout container,
      @NonNull MaterialButtonToggleGroup group, @NonNull CoordinatorLayout main,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.b1 = b1;
    this.b2 = b2;
    this.container = container;
    this.group = group;
    this.main = main;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkParseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here yields matching layout parameters; false defers attaching to the check
    // below.
    View root = inflater.inflate(R.layout.activity_work_parse, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a CoordinatorLayout root with appbar, b1, b2, container, group and toolbar among its
   * descendants.
   */
  @NonNull
  public static ActivityWorkParseBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves this labelled block, skipping the constructor and reaching the
    // throw.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.b1;
      MaterialButton b1 = ViewBindings.findChildViewById(rootView, id);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.b2;
      MaterialButton b2 = ViewBindings.findChildViewById(rootView, id);
      if (b2 == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.group;
      MaterialButtonToggleGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // The root serves as main through a cast; the five lookups above run before this cast.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityWorkParseBinding((CoordinatorLayout) rootView, appbar, b1, b2, container,
          group, main, toolbar);
    }
    // Resolves the last attempted ID to its full resource name, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
