/*
 * Holds typed references to the views of the activity_app_manager layout: an app bar and toolbar,
 * two MaterialButtons inside a MaterialButtonToggleGroup, and a RecyclerView inside a
 * SmartRefreshLayout. inflate creates the view tree and passes its root to bind. bind resolves
 * seven children by id in a fixed order and throws a NullPointerException naming the first missing
 * one. The root must be a CoordinatorLayout, and the main field refers to that same root.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

public final class ActivityAppManagerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * b1 and b2 are separate MaterialButton fields. Their checked state as part of group is read
   * through the group or the buttons themselves.
   */
  @NonNull
  public final MaterialButton b1;

  @NonNull
  public final MaterialButton b2;

  @NonNull
  public final MaterialButtonToggleGroup group;

  /**
   * main is the root view itself, identical to what getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityAppManagerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton b1, @NonNull MaterialButton b2,
      @NonNull MaterialButtonToggleGroup group, @NonNull CoordinatorLayout main,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.b1 = b1;
    this.b2 = b2;
    this.group = group;
    this.main = main;
    this.rv = rv;
    this.srl = srl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is detached and gets no layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent, when given, supplies only layout parameters. The root is
    // attached by addView below, and attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_app_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppManagerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still set
    // to that lookup's id.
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

      // The explicit cast names the expected type. A view of another type under this id throws
      // ClassCastException instead of breaking out.
      id = R.id.group;
      MaterialButtonToggleGroup group =
          (MaterialButtonToggleGroup) ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // The root lies outside findChildViewById's search, which covers only descendants, so it is
      // cast. Any other root type throws ClassCastException.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is passed both as the root and as main, so the two fields are the same object.
      return new ActivityAppManagerBinding((CoordinatorLayout) rootView, appbar, b1, b2, group, main,
          rv, srl, toolbar);
    }
    // For example, if the toggle group is absent but both buttons were found, the message ends in
    // id/group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
