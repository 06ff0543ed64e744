/*
 * Gives typed access to the fragment_search_kw layout's floatingToolbar, loadingProgress, prefix1,
 * rv and srl, plus the root. inflate builds the tree and passes its root to bind. bind checks
 * those five ids in that order, then casts the root to CoordinatorLayout while constructing the
 * binding. Any missing id ends binding with a NullPointerException that names it.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingtoolbar.FloatingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

public final class FragmentSearchKwBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Unlike some sibling bindings, no separate public field refers to
   * the root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingToolbarLayout floatingToolbar;

  @NonNull
  public final LinearLayout loadingProgress;

  @NonNull
  public final MaterialButton prefix1;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  private FragmentSearchKwBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingToolbarLayout floatingToolbar, @NonNull LinearLayout loadingProgress,
      @NonNull MaterialButton prefix1, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.floatingToolbar = floatingToolbar;
    this.loadingProgress = loadingProgress;
    this.prefix1 = prefix1;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchKwBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchKwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the new root for bind, and the parent only supplies
    // LayoutParams. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_search_kw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchKwBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in `id` for the error message.
    int id;
    missingId: {
      // The fields use camelCase while the resource ids keep underscores, so floatingToolbar is
      // found by R.id.floating_toolbar.
      id = R.id.floating_toolbar;
      FloatingToolbarLayout floatingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (floatingToolbar == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      LinearLayout loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.prefix1;
      MaterialButton prefix1 = ViewBindings.findChildViewById(rootView, id);
      if (prefix1 == null) {
        break missingId;
      }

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

      // The root is cast only here, after all five lookups succeed. A wrong root type therefore
      // surfaces as ClassCastException only when no view is missing.
      return new FragmentSearchKwBinding((CoordinatorLayout) rootView, floatingToolbar,
          loadingProgress, prefix1, rv, srl);
    }
    // If loadingProgress is absent, id still holds R.id.loading_progress, so the message ends in
    // ":id/loading_progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
