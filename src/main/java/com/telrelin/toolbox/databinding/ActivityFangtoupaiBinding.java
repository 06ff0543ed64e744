/*
 * Gives typed access to the views of the activity_fangtoupai layout: a CoordinatorLayout root with
 * a bottom app bar, two material buttons, a button group, a floating action button, a
 * LinearLayoutCompat overlay and a CameraX PreviewView. Both inflate overloads build the tree and
 * pass it to bind. bind is the only caller of the private constructor, so an instance exists only
 * once every looked-up view was found.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telrelin.toolbox.R;

public final class ActivityFangtoupaiBinding implements ViewBinding {
  /**
   * Same object as main, since bind passes the one cast root view for both.
   */
  private final CoordinatorLayout rootView;

  public final BottomAppBar bottomAppBar;

  public final MaterialButton button1;

  public final MaterialButton button2;

  public final FloatingActionButton fab;

  public final LinearLayoutCompat filterOverlay;

  public final MaterialButtonGroup group;

  public final CoordinatorLayout main;

  public final PreviewView viewFinder;

  private ActivityFangtoupaiBinding(CoordinatorLayout rootView,
      BottomAppBar bottomAppBar, MaterialButton button1,
      MaterialButton button2, FloatingActionButton fab,
      LinearLayoutCompat filterOverlay, MaterialButtonGroup group,
      CoordinatorLayout main, PreviewView viewFinder) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.button1 = button1;
    this.button2 = button2;
    this.fab = fab;
    this.filterOverlay = filterOverlay;
    this.group = group;
    this.main = main;
    this.viewFinder = viewFinder;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is left unattached;
   * the caller attaches getRoot() itself.
   */
  public static ActivityFangtoupaiBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFangtoupaiBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root, which bind needs;
    // parent only supplies layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_fangtoupai, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up bottom_app_bar, button1, button2, fab, filter_overlay, group and viewFinder in that
   * order and stops at the first null, so if fab and group are both absent only fab is reported.
   */
  public static ActivityFangtoupaiBinding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.bottom_app_bar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, R.id.bottom_app_bar);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, R.id.button1);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, R.id.button2);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, R.id.fab);
      if (fab == null) {
        break missingId;
      }

      id = R.id.filter_overlay;
      LinearLayoutCompat filterOverlay = ViewBindings.findChildViewById(rootView, R.id.filter_overlay);
      if (filterOverlay == null) {
        break missingId;
      }

      id = R.id.group;
      MaterialButtonGroup group = ViewBindings.findChildViewById(rootView, R.id.group);
      if (group == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast, so a root that is not a CoordinatorLayout throws
      // ClassCastException here.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, R.id.viewFinder);
      if (viewFinder == null) {
        break missingId;
      }

      return new ActivityFangtoupaiBinding((CoordinatorLayout) rootView, bottomAppBar, button1,
              button2, fab, filterOverlay, group, main, viewFinder);
    }
    // Reached only via break; getResourceName gives the package:type/entry form, so a missing fab
    // yields "Missing required view with ID: com.telrelin.toolbox:id/fab".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
