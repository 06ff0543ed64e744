/*
 * Binds the views of the activity_stop_watch layout to typed final fields. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up each required view by id in a
 * fixed order and returns a new instance, or throws an exception naming the first id it cannot
 * find. The root must be a CoordinatorLayout, and the coordinator field is that root itself. After
 * construction, nothing is looked up again.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;
import com.telrelin.toolbox.R;

public final class ActivityStopWatchBinding implements ViewBinding {
  /**
   * The inflated top view, which getRoot returns; coordinator holds the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialButton button3;

  @NonNull
  public final MaterialButtonGroup buttonGroup;

  /**
   * Same object as rootView: bind casts the root rather than searching for it.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout lapList;

  @NonNull
  public final NestedScrollView lapScroll;

  /**
   * Typed as ConstraintLayout; bind casts whatever view carries R.id.linear to that type.
   */
  @NonNull
  public final ConstraintLayout linear;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so the only instances come from bind, after all of its lookups have succeeded.
   */
  private ActivityStopWatchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton button, @NonNull MaterialButton button1,
      @NonNull MaterialButton button2, @NonNull MaterialButton button3,
      @NonNull MaterialButtonGroup buttonGroup, @NonNull CoordinatorLayout coordinator,
      @NonNull LinearLayout lapList, @NonNull NestedScrollView lapScroll,
      @NonNull ConstraintLayout linear, @NonNull AppCompatTextView text,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.button = button;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.buttonGroup = buttonGroup;
    this.coordinator = coordinator;
    this.lapList = lapList;
    this.lapScroll = lapScroll;
    this.linear = linear;
    this.text = text;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStopWatchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStopWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's own top view for bind even when a
    // parent is given; the parent only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_stop_watch, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStopWatchBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception below.
    int id;
    // The first missing view in this order wins; with appbar and button found but button_1 absent,
    // id holds R.id.button_1 when the block is left.
    missingId: {
      id = R.id.appbar;
      // Returns null when no view under rootView has this id; a view of another type throws
      // ClassCastException instead of breaking.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_3;
      MaterialButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button_group;
      MaterialButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup, so no id check applies; a root of another
      // type fails at this cast.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.lap_list;
      LinearLayout lapList = ViewBindings.findChildViewById(rootView, id);
      if (lapList == null) {
        break missingId;
      }

      id = R.id.lap_scroll;
      NestedScrollView lapScroll = ViewBindings.findChildViewById(rootView, id);
      if (lapScroll == null) {
        break missingId;
      }

      id = R.id.linear;
      ConstraintLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityStopWatchBinding((CoordinatorLayout) rootView, appbar, button, button1,
          button2, button3, buttonGroup, coordinator, lapList, lapScroll, linear, text, toolbar);
    }
    // Turns the id left by the break into its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a caller never receives a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
