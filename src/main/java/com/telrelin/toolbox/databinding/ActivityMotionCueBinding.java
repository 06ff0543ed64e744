/*
 * Binds the motion cue layout's views to typed fields: the inflate methods create the layout and
 * pass its root to bind, which looks up each required view in a fixed order and throws on the
 * first one that is missing, so any returned binding has all fields set. The root must be a
 * CoordinatorLayout and serves as both the private root and main.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

public final class ActivityMotionCueBinding implements ViewBinding {
  @NonNull private final CoordinatorLayout rootView;

  @NonNull public final AppBarLayout appbar;

  @NonNull public final FloatingActionButton fab;

  @NonNull public final LinearLayoutCompat linear;

  @NonNull public final CoordinatorLayout main;

  @NonNull public final SmartRefreshLayout srl;

  @NonNull public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, after its null checks have passed.
   */
  private ActivityMotionCueBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FloatingActionButton fab,
      @NonNull LinearLayoutCompat linear, @NonNull CoordinatorLayout main,
      @NonNull SmartRefreshLayout srl, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.fab = fab;
    this.linear = linear;
    this.main = main;
    this.srl = srl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMotionCueBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller has to attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMotionCueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_motion_cue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMotionCueBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    // If both fab and srl were missing, the break at fab leaves id set to R.id.fab, so fab is the
    // only one named in the exception.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // Taken from the root without a search, so it cannot trigger the break; a root of another
      // class throws a ClassCastException instead.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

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

      return new ActivityMotionCueBinding((CoordinatorLayout) rootView, appbar, fab, linear, main,
          srl, toolbar);
    }
    // The integer ID is turned into its resource name so the message names the view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
