/*
 * Binds the fragment_choose layout: an app bar and toolbar, two MaterialButtons, a
 * FloatingToolbarLayout, a loading indicator, a RecyclerView and a SmartRefreshLayout under a
 * CoordinatorLayout root. Inflating goes through bind, which looks up all eight child views in a
 * fixed order and only then builds the binding. A missing view ends the lookup at once and becomes
 * a NullPointerException carrying that view's resource name, so a returned binding never holds a
 * null field.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingtoolbar.FloatingToolbarLayout;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

public final class FragmentChooseBinding implements ViewBinding {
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

  private FragmentChooseBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton category1, @NonNull FloatingToolbarLayout floatingToolbar,
      @NonNull LoadingIndicator load, @NonNull MaterialButton prefix1,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl,
      @NonNull MaterialToolbar toolbar) {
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
    return rootView;
  }

  @NonNull
  public static FragmentChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has none to build the root's layout params from, and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root instead of the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar;
      // Lookups run in declaration order and stop at the first failure, so if both appbar and srl
      // are absent only appbar is reported.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.category1;
      // The result is cast to the declared type on assignment. A view with this id but of another
      // class throws ClassCastException instead of taking the missing-view path.
      MaterialButton category1 = ViewBindings.findChildViewById(rootView, R.id.category1);
      if (category1 == null) {
        break missingId;
      }

      id = R.id.floating_toolbar;
      FloatingToolbarLayout floatingToolbar = ViewBindings.findChildViewById(rootView, R.id.floating_toolbar);
      if (floatingToolbar == null) {
        break missingId;
      }

      id = R.id.load;
      LoadingIndicator load = ViewBindings.findChildViewById(rootView, R.id.load);
      if (load == null) {
        break missingId;
      }

      id = R.id.prefix1;
      MaterialButton prefix1 = ViewBindings.findChildViewById(rootView, R.id.prefix1);
      if (prefix1 == null) {
        break missingId;
      }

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

      // The root is cast only here, after all eight lookups succeed. A root of another type
      // therefore fails with ClassCastException at this point rather than earlier.
      return new FragmentChooseBinding((CoordinatorLayout) rootView, appbar, category1,
          floatingToolbar, load, prefix1, rv, srl, toolbar);
    }
    // id still holds the last value assigned before the break, which is the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
