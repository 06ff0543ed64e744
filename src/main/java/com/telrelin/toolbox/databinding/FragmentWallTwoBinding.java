/*
 * Binds the fragment_wall_two layout, a CoordinatorLayout root holding a RecyclerView and a
 * SmartRefreshLayout. Its logic matches the wall-one binding, differing only in the layout it
 * inflates. bind checks the root type first, then resolves rv and srl, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

public final class FragmentWallTwoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the root view itself, cast to CoordinatorLayout in bind.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  private FragmentWallTwoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout main, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.main = main;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params. attachToParent true with a null parent
    // fails at the addView call.
    View root = inflater.inflate(R.layout.fragment_wall_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallTwoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // A root of the wrong type throws ClassCastException here, before either child is looked up.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      // Setting id first lets the code after the block report exactly which lookup failed.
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

      return new FragmentWallTwoBinding((CoordinatorLayout) rootView, main, rv, srl);
    }
    // Reached only via a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
