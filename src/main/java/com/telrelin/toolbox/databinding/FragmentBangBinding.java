/*
 * Binds the fragment_bang screen: a CoordinatorLayout root with an app bar, toolbar and tab
 * layout, a SmartRefreshLayout, a RecyclerView and a LoadingIndicator. Inflation leads to bind,
 * which looks up six children by id. It takes the root itself as the coordinator field, then
 * passes all seven views to the private constructor.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

public final class FragmentBangBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Same object that getRoot returns; bind assigns it from rootView, not from an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LoadingIndicator load;

  @NonNull
  public final RecyclerView rv;

  /**
   * Refresh container from the SmartRefreshLayout library; the binding locates it but configures
   * nothing on it.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentBangBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CoordinatorLayout coordinator, @NonNull LoadingIndicator load,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl, @NonNull TabLayout tabLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.load = load;
    this.rv = rv;
    this.srl = srl;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBangBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The coordinator is the root view itself, so it is taken by a cast instead of a search and
      // can never be reported missing. A root that is not a CoordinatorLayout throws
      // ClassCastException here, before load, rv, srl, tabLayout and toolbar are checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.load;
      LoadingIndicator load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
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

      // This id is written tabLayout rather than in snake case, and the lookup uses it exactly as
      // written.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast a second time here, so rootView and coordinator hold the same
      // CoordinatorLayout.
      return new FragmentBangBinding((CoordinatorLayout) rootView, appbar, coordinator, load, rv,
          srl, tabLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
