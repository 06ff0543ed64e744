/*
 * Holds typed references to the views of the activity_web_code layout: an AgentWebView, a
 * LoadingIndicator inside a ConstraintLayout, a LinearLayoutCompat and a toolbar in an app bar,
 * under a CoordinatorLayout root. The inflate overloads build the tree from that layout and hand
 * its root to bind. bind looks up each child by ID in a fixed order and either returns an instance
 * with every field set or throws naming the first missing ID. Callers then use getRoot() as the
 * view to display.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.just.agentweb.AgentWebView;
import com.telrelin.toolbox.R;

public final class ActivityWebCodeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as a Material LoadingIndicator despite the name card, so card-specific methods are not
   * available on it.
   */
  @NonNull
  public final LoadingIndicator card;

  /**
   * An AgentWebView found under the layout ID code_view; any view of another class there makes
   * bind fail with ClassCastException.
   */
  @NonNull
  public final AgentWebView codeView;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final ConstraintLayout loadLayout;

  /**
   * The root view itself, set in bind by a cast rather than a lookup, so it equals getRoot().
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances exist only through bind, which calls this only after all five lookups
   * succeeded.
   */
  private ActivityWebCodeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LoadingIndicator card, @NonNull AgentWebView codeView,
      @NonNull LinearLayoutCompat linear, @NonNull ConstraintLayout loadLayout,
      @NonNull CoordinatorLayout main, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.card = card;
    this.codeView = codeView;
    this.linear = linear;
    this.loadLayout = loadLayout;
    this.main = main;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the false flag leaves attaching to the check
    // that follows.
    View root = inflater.inflate(R.layout.activity_web_code, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a CoordinatorLayout root whose descendants carry every listed ID, or it throws before
   * building anything.
   */
  @NonNull
  public static ActivityWebCodeBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips the constructor and falls through to the throw below.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.card;
      LoadingIndicator card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.code_view;
      AgentWebView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.load_layout;
      ConstraintLayout loadLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadLayout == null) {
        break missingId;
      }

      // main is the root cast to CoordinatorLayout; the five lookups above run before this cast.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityWebCodeBinding((CoordinatorLayout) rootView, appbar, card, codeView,
          linear, loadLayout, main, toolbar);
    }
    // Turns the last attempted ID into its full resource name, in the form package:id/entry, for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
