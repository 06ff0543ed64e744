/*
 * Binds the activity_grid_paint layout to typed fields: a GridPaintView inside an HVScrollView, a
 * HandWriteEditView, five MaterialButton fields and the toolbar parts. Callers obtain it through
 * inflate, which inflates the layout and defers to bind, or through bind on an existing root. bind
 * fails fast with a NullPointerException naming the first required id it cannot find, so a built
 * instance has every view present. The root must be a CoordinatorLayout and doubles as the main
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
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.view.HVScrollView;
import com.telrelin.toolbox.view.gridpaint.GridPaintView;
import com.telrelin.toolbox.view.gridpaint.HandWriteEditView;

public final class ActivityGridPaintBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * clear, delete, done, enter and space are all typed MaterialButton, so a layout that gives one
   * of these ids a view of another class makes its assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MaterialButton clear;

  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final MaterialButton done;

  @NonNull
  public final HandWriteEditView edit;

  @NonNull
  public final MaterialButton enter;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final GridPaintView paintView;

  @NonNull
  public final HVScrollView scrollView;

  @NonNull
  public final MaterialButton space;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only bind reaches this constructor, and only once every lookup has produced a view.
   */
  private ActivityGridPaintBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton clear, @NonNull MaterialButton delete,
      @NonNull MaterialButton done, @NonNull HandWriteEditView edit, @NonNull MaterialButton enter,
      @NonNull LinearLayoutCompat linear, @NonNull CoordinatorLayout main,
      @NonNull GridPaintView paintView, @NonNull HVScrollView scrollView,
      @NonNull MaterialButton space, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clear = clear;
    this.delete = delete;
    this.done = done;
    this.edit = edit;
    this.enter = enter;
    this.linear = linear;
    this.main = main;
    this.paintView = paintView;
    this.scrollView = scrollView;
    this.space = space;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGridPaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, the one combination that needs no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGridPaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root rather than the
    // parent; attaching, when requested, is done by addView below.
    View root = inflater.inflate(R.layout.activity_grid_paint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGridPaintBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its ID.
    int id;
    // A break skips to the throw below with id left at the failed lookup; getting through every
    // check reaches the return instead.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.clear;
      MaterialButton clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.delete;
      MaterialButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.done;
      MaterialButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.edit;
      HandWriteEditView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.enter;
      MaterialButton enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root that is not a CoordinatorLayout fails with
      // ClassCastException and never with the missing-view message.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.paint_view;
      GridPaintView paintView = ViewBindings.findChildViewById(rootView, id);
      if (paintView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HVScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space;
      MaterialButton space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityGridPaintBinding((CoordinatorLayout) rootView, appbar, clear, delete, done,
          edit, enter, linear, main, paintView, scrollView, space, toolbar);
    }
    // For example, a layout lacking both paint_view and space is reported as missing paint_view,
    // because that check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
