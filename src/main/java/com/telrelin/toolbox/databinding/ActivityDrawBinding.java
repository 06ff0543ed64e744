package com.telrelin.toolbox.databinding;

import app.dispatch.ViewFinder;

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
 * Typed handles to the views of the activity_draw layout. The constructor is private, so only bind
 * creates instances, and every field refers to a view that was found with the expected type.
 */
public final class ActivityDrawBinding implements ViewBinding {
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

  /**
   * This is the same object as rootView. It is taken from the root by a cast and has no id lookup
   * of its own.
   */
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
    // With no parent, the root is inflated detached, so its layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, which is what bind needs. Attaching is done by hand afterwards. If
    // attachToParent is true, parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.activity_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so on a break it still holds the id that was not found.
      // Reordering these steps changes which missing view is reported first.
      id = R.id.appbar;
      // A view found under this id but of another class makes the cast throw ClassCastException,
      // not the missing-view error.
      AppBarLayout appbar = (AppBarLayout) ViewFinder.findView(R.id.appbar, rootView);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button_group;
      FloatingToolbarLayout buttonGroup = (FloatingToolbarLayout) ViewFinder.findView(R.id.button_group, rootView);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.color;
      MaterialButton color = (MaterialButton) ViewFinder.findView(R.id.color, rootView);
      if (color == null) {
        break missingId;
      }

      id = R.id.delete;
      MaterialButton delete = (MaterialButton) ViewFinder.findView(R.id.delete, rootView);
      if (delete == null) {
        break missingId;
      }

      id = R.id.draw;
      MaterialButton draw = (MaterialButton) ViewFinder.findView(R.id.draw, rootView);
      if (draw == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = (LinearLayoutCompat) ViewFinder.findView(R.id.linear, rootView);
      if (linear == null) {
        break missingId;
      }

      // The layout root must itself be a CoordinatorLayout, or this cast throws
      // ClassCastException.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.palette_view;
      DrawBoardView paletteView = (DrawBoardView) ViewFinder.findView(R.id.palette_view, rootView);
      if (paletteView == null) {
        break missingId;
      }

      id = R.id.redo;
      MaterialButton redo = (MaterialButton) ViewFinder.findView(R.id.redo, rootView);
      if (redo == null) {
        break missingId;
      }

      id = R.id.size;
      MaterialButton size = (MaterialButton) ViewFinder.findView(R.id.size, rootView);
      if (size == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findView(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.undo;
      MaterialButton undo = (MaterialButton) ViewFinder.findView(R.id.undo, rootView);
      if (undo == null) {
        break missingId;
      }

      return new ActivityDrawBinding((CoordinatorLayout) rootView, appbar, buttonGroup, color,
          delete, draw, linear, main, paletteView, redo, size, toolbar, undo);
    }
    // Reached only through a break, since every complete pass returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
