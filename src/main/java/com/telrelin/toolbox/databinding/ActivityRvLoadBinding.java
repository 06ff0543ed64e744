/*
 * Binds the activity_rv_load layout, holding its app bar, loading views, list, refresh layout and
 * toolbar in public final fields. Both inflate overloads build the tree and pass it to bind, which
 * checks each required id in turn and throws a NullPointerException naming the first one it cannot
 * find. The root is cast to CoordinatorLayout and serves both as getRoot() and as the main field.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

public final class ActivityRvLoadBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appbar;

  public final LoadingIndicator card;

  public final ConstraintLayout loadLayout;

  /**
   * The root view itself, taken by a cast in bind, so it is the same object that getRoot()
   * returns.
   */
  public final CoordinatorLayout main;

  public final RecyclerView rv;

  public final SmartRefreshLayout srl;

  public final MaterialToolbar toolbar;

  /**
   * Only bind calls this, once every view has been found, so all fields are non-null.
   */
  private ActivityRvLoadBinding(CoordinatorLayout rootView, AppBarLayout appbar,
      LoadingIndicator card, ConstraintLayout loadLayout,
      CoordinatorLayout main, RecyclerView rv, SmartRefreshLayout srl,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.card = card;
    this.loadLayout = loadLayout;
    this.main = main;
    this.rv = rv;
    this.srl = srl;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree without parent layout parameters.
   */
  public static ActivityRvLoadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRvLoadBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the inflated root is returned; the optional addView
    // below attaches it, and for that a non-null parent is required.
    View root = inflater.inflate(R.layout.activity_rv_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an activity_rv_load tree.
   */
  public static ActivityRvLoadBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break carries the last assigned id to the exception below; the return is the only other
    // way out.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.card;
      LoadingIndicator card = ViewBindings.findChildViewById(rootView, R.id.card);
      if (card == null) {
        break missingId;
      }

      id = R.id.loadLayout;
      ConstraintLayout loadLayout = ViewBindings.findChildViewById(rootView, R.id.loadLayout);
      if (loadLayout == null) {
        break missingId;
      }

      // Obtained by a cast and not a lookup, so a root of another type throws ClassCastException
      // and not the missing-view error.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, R.id.srl);
      if (srl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityRvLoadBinding((CoordinatorLayout) rootView, appbar, card, loadLayout, main,
          rv, srl, toolbar);
    }
    // Resolves the numeric id to its resource name, for example one ending in id/rv when the list
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
