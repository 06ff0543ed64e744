/*
 * Binds the activity_md_color layout: bind finds the app bar, the toolbar and two RecyclerViews by
 * id under the root and stores them, with the root, in final fields. inflate builds the tree first
 * and both overloads end in bind. The private constructor is reached only after every lookup
 * succeeds. getRoot and main return the same CoordinatorLayout.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.telrelin.toolbox.R;

public final class ActivityMdColorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final RecyclerView rvColorFamilies;

  @NonNull
  public final RecyclerView rvColorShades;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityMdColorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout main,
      @NonNull RecyclerView rvColorFamilies, @NonNull RecyclerView rvColorShades,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.main = main;
    this.rvColorFamilies = rvColorFamilies;
    this.rvColorShades = rvColorShades;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMdColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMdColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. addView then attaches it
    // only on request, and a null parent with a true flag throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_md_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMdColorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appbar;
      // A view of the wrong class under appbar throws ClassCastException at this assignment rather
      // than taking the missing-view path.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Cast from the root because the search below the root cannot match the root's own id. It
      // comes after appbar, so a missing appbar is reported before a wrong root type.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.rv_color_families;
      RecyclerView rvColorFamilies = ViewBindings.findChildViewById(rootView, id);
      if (rvColorFamilies == null) {
        break missingId;
      }

      id = R.id.rv_color_shades;
      RecyclerView rvColorShades = ViewBindings.findChildViewById(rootView, id);
      if (rvColorShades == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMdColorBinding((CoordinatorLayout) rootView, appbar, main,
          rvColorFamilies, rvColorShades, toolbar);
    }
    // id holds the first failed lookup, in the order appbar, rv_color_families, rv_color_shades,
    // toolbar; only that one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
