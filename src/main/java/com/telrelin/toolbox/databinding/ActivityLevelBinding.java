/*
 * Binds the activity_level layout, exposing a LevelView, two text views, the toolbar, its app bar
 * and two containers as final non-null fields. inflate creates the tree and passes it to bind.
 * bind checks six children in order and throws a NullPointerException naming the first absent id.
 * main is the root itself rather than a looked-up child.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.view.LevelView;

public final class ActivityLevelBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LevelView levelView;

  /**
   * Typed ConstraintLayout, so the view under R.id.linear must be a ConstraintLayout or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linear;

  /**
   * Same object as rootView and getRoot().
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tv1;

  @NonNull
  public final MaterialTextView tv2;

  private ActivityLevelBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LevelView levelView, @NonNull ConstraintLayout linear,
      @NonNull CoordinatorLayout main, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView tv1, @NonNull MaterialTextView tv2) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.levelView = levelView;
    this.linear = linear;
    this.main = main;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the root, and parent layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's root, which is what bind
    // expects; true would return parent.
    View root = inflater.inflate(R.layout.activity_level, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order is appbar, levelView, linear, toolbar, tv1, tv2: if both linear and tv2 are
    // absent, the message names linear.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.levelView;
      LevelView levelView = ViewBindings.findChildViewById(rootView, R.id.levelView);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.linear;
      ConstraintLayout linear = ViewBindings.findChildViewById(rootView, R.id.linear);
      if (linear == null) {
        break missingId;
      }

      // The root cannot be found by child lookup, so it is cast; this throws ClassCastException if
      // it is not a CoordinatorLayout.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv1;
      MaterialTextView tv1 = ViewBindings.findChildViewById(rootView, R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      MaterialTextView tv2 = ViewBindings.findChildViewById(rootView, R.id.tv2);
      if (tv2 == null) {
        break missingId;
      }

      return new ActivityLevelBinding((CoordinatorLayout) rootView, appbar, levelView, linear, main,
          toolbar, tv1, tv2);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
