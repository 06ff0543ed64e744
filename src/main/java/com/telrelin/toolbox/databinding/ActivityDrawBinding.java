/*
 * Binds the views of R.layout.activity_draw to typed final fields. Both inflate overloads build
 * the tree and pass its root to bind. bind finds each required child by ID and hands the results
 * to the private constructor, so every field of one instance points into the same view tree. bind
 * can also be called on a tree inflated elsewhere, provided it has every listed ID and a
 * CoordinatorLayout root. The root is reachable both through getRoot and through the public main
 * field.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingtoolbar.FloatingToolbarLayout;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.view.drawboard.DrawBoardView;

/**
 * All fields are final and set once, so an instance stays tied to the single tree it was bound
 * from.
 */
public final class ActivityDrawBinding implements ViewBinding {
  /**
   * bind stores this same object as main, so main == getRoot() for every instance.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FloatingToolbarLayout buttonGroup;

  @NonNull
  public final MaterialButton color;

  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final MaterialButton draw;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final DrawBoardView paletteView;

  @NonNull
  public final MaterialButton redo;

  @NonNull
  public final MaterialButton size;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton undo;

  /**
   * Private, so bind is the only way to create an instance, and bind has already rejected any null
   * view.
   */
  private ActivityDrawBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FloatingToolbarLayout buttonGroup, @NonNull MaterialButton color,
      @NonNull MaterialButton delete, @NonNull MaterialButton draw,
      @NonNull LinearLayoutCompat linear, @NonNull CoordinatorLayout main,
      @NonNull DrawBoardView paletteView, @NonNull MaterialButton redo, @NonNull MaterialButton size,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialButton undo) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonGroup = buttonGroup;
    this.color = color;
    this.delete = delete;
    this.draw = draw;
    this.linear = linear;
    this.main = main;
    this.paletteView = paletteView;
    this.redo = redo;
    this.size = size;
    this.toolbar = toolbar;
    this.undo = undo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root is returned detached and without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. The parent can still
    // supply layout params, and inflate then returns the layout's own root rather than the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_draw, parent, false);
    // parent is dereferenced here without a check, so it must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step stores its ID in id before searching. A break therefore leaves id naming the view
    // that was not found, and leaving the block any other way is impossible because the last
    // statement returns.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button_group;
      FloatingToolbarLayout buttonGroup = ViewBindings.findChildViewById(rootView, R.id.button_group);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.color;
      MaterialButton color = ViewBindings.findChildViewById(rootView, R.id.color);
      if (color == null) {
        break missingId;
      }

      id = R.id.delete;
      MaterialButton delete = ViewBindings.findChildViewById(rootView, R.id.delete);
      if (delete == null) {
        break missingId;
      }

      id = R.id.draw;
      MaterialButton draw = ViewBindings.findChildViewById(rootView, R.id.draw);
      if (draw == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, R.id.linear);
      if (linear == null) {
        break missingId;
      }

      // main is the root itself, so it needs no lookup or null check. The cast throws
      // ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.palette_view;
      DrawBoardView paletteView = ViewBindings.findChildViewById(rootView, R.id.palette_view);
      if (paletteView == null) {
        break missingId;
      }

      id = R.id.redo;
      MaterialButton redo = ViewBindings.findChildViewById(rootView, R.id.redo);
      if (redo == null) {
        break missingId;
      }

      id = R.id.size;
      MaterialButton size = ViewBindings.findChildViewById(rootView, R.id.size);
      if (size == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.undo;
      MaterialButton undo = ViewBindings.findChildViewById(rootView, R.id.undo);
      if (undo == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found their view.
      return new ActivityDrawBinding((CoordinatorLayout) rootView, appbar, buttonGroup, color,
          delete, draw, linear, main, paletteView, redo, size, toolbar, undo);
    }
    // id holds the first ID whose lookup failed. For example, if R.id.color is absent, the checks
    // stop at the third step and the message names that resource, even if later views are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing a required view fails here, at bind time, rather than later when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
