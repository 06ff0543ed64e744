/*
 * Holds typed references to the eight child views of the fragment_singer layout, plus the private
 * root. Both inflate overloads build the tree and route it to bind. bind looks up appbar,
 * category1, floatingToolbar, load, prefix1, rv, srl and toolbar in that order, and casts the root
 * only when constructing. Any missing id stops the sequence and is thrown in a
 * NullPointerException, so a returned binding has every field set.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingtoolbar.FloatingToolbarLayout;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

public final class FragmentSingerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton category1;

  @NonNull
  public final FloatingToolbarLayout floatingToolbar;

  @NonNull
  public final LoadingIndicator load;

  @NonNull
  public final MaterialButton prefix1;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentSingerBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton category1, @NonNull FloatingToolbarLayout floatingToolbar,
      @NonNull LoadingIndicator load, @NonNull MaterialButton prefix1, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srl, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.category1 = category1;
    this.floatingToolbar = floatingToolbar;
    this.load = load;
    this.prefix1 = prefix1;
    this.rv = rv;
    this.srl = srl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Typed as CoordinatorLayout, narrowing ViewBinding's View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentSingerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without LayoutParams from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root rather than the parent, which is what bind
    // must receive. A true attachToParent requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_singer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in `id` for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null. If category1 and load are
      // both absent, only category1 is reported.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.category1;
      MaterialButton category1 = ViewBindings.findChildViewById(rootView, id);
      if (category1 == null) {
        break missingId;
      }

      // The resource id uses an underscore, floating_toolbar, while the field is camelCase.
      id = R.id.floating_toolbar;
      FloatingToolbarLayout floatingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (floatingToolbar == null) {
        break missingId;
      }

      id = R.id.load;
      LoadingIndicator load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups succeed. A root of the wrong type is
      // therefore reported as ClassCastException only when no child view is missing.
      return new FragmentSingerBinding((CoordinatorLayout) rootView, appbar, category1,
          floatingToolbar, load, prefix1, rv, srl, toolbar);
    }
    // getResourceName turns the int id into package:id/entry form, e.g. a message ending in
    // ":id/prefix1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
