/*
 * Binds the fragment_drama_history layout: an app bar, a toolbar and three separate RecyclerViews
 * inside a CoordinatorLayout root. Both inflate overloads hand the inflated root to bind. bind
 * looks the children up one by one and builds the binding only when all are present. The root is
 * exposed twice, through getRoot and as main, both the same object from a single cast.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.telrelin.toolbox.R;

public final class FragmentDramaHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * The three RecyclerView fields are independent lists; nothing here connects them or sets
   * adapters.
   */
  @NonNull
  public final RecyclerView dramaHemaHistoryRv;

  @NonNull
  public final RecyclerView dramaHongguoHistoryRv;

  @NonNull
  public final RecyclerView dramaTorlebexHistoryRv;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind with every view checked.
   */
  private FragmentDramaHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RecyclerView dramaHemaHistoryRv,
      @NonNull RecyclerView dramaHongguoHistoryRv, @NonNull RecyclerView dramaTorlebexHistoryRv,
      @NonNull CoordinatorLayout main, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.dramaHemaHistoryRv = dramaHemaHistoryRv;
    this.dramaHongguoHistoryRv = dramaHongguoHistoryRv;
    this.dramaTorlebexHistoryRv = dramaTorlebexHistoryRv;
    this.main = main;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDramaHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDramaHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, which bind expects. Attaching, if asked,
    // follows by hand.
    View root = inflater.inflate(R.layout.fragment_drama_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDramaHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.drama_hema_history_rv;
      RecyclerView dramaHemaHistoryRv = ViewBindings.findChildViewById(rootView, R.id.drama_hema_history_rv);
      if (dramaHemaHistoryRv == null) {
        break missingId;
      }

      id = R.id.drama_hongguo_history_rv;
      RecyclerView dramaHongguoHistoryRv = ViewBindings.findChildViewById(rootView, R.id.drama_hongguo_history_rv);
      if (dramaHongguoHistoryRv == null) {
        break missingId;
      }

      id = R.id.drama_torlebex_history_rv;
      RecyclerView dramaTorlebexHistoryRv = ViewBindings.findChildViewById(rootView, R.id.drama_torlebex_history_rv);
      if (dramaTorlebexHistoryRv == null) {
        break missingId;
      }

      // This cast sits between lookups and does not update id. If the root is not a
      // CoordinatorLayout it throws ClassCastException directly instead of reaching the
      // missing-view message.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // main and rootView are passed the same object, so getRoot() == main.
      return new FragmentDramaHistoryBinding((CoordinatorLayout) rootView, appbar, dramaHemaHistoryRv,
          dramaHongguoHistoryRv, dramaTorlebexHistoryRv, main, toolbar);
    }
    // Example: if drama_hongguo_history_rv is missing, the lookup for drama_torlebex_history_rv
    // never runs and only the first is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
