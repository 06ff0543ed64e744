/*
 * Gives typed access to the fragment_singer_detail layout's appbar, load, rv, srl and toolbar,
 * plus the root. inflate builds the view tree and passes its root to bind. bind looks up those
 * five ids in order and casts the root to CoordinatorLayout when constructing. The first id it
 * cannot find ends binding with a NullPointerException that names it.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

public final class FragmentSingerDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LoadingIndicator load;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentSingerDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LoadingIndicator load, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srl, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.load = load;
    this.rv = rv;
    this.srl = srl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root passed to bind, already typed as CoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static FragmentSingerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root stays detached and gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the new root for bind, while the parent still shapes its
    // LayoutParams. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_singer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingerDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in `id` for the error message.
    int id;
    missingId: {
      // The check order sets which id is reported. If appbar is missing, nothing after it is
      // looked up, even if the other views are absent too.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root's only cast, reached after all lookups succeed. A wrong root type throws
      // ClassCastException rather than the missing-view exception.
      return new FragmentSingerDetailBinding((CoordinatorLayout) rootView, appbar, load, rv, srl,
          toolbar);
    }
    // For example, a layout lacking only load gives a message ending in ":id/load".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
