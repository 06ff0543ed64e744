/*
 * Holds typed references to the views of the activity_recipe_detail layout, including a
 * RecyclerView and a SmartRefreshLayout, as final fields. inflate builds the tree from that layout
 * and passes its root to bind. bind looks up each required view by id and throws with the resource
 * name of the first one absent; otherwise it hands them all to the private constructor. getRoot
 * then returns the CoordinatorLayout root.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

/**
 * Created only through bind, since the constructor is private, so every field holds a view that
 * bind found and checked for null.
 */
public final class ActivityRecipeDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ShapeableImageView imageview1;

  @NonNull
  public final LinearLayoutCompat linear;

  /**
   * Holds the root itself rather than a view found by id, so main == getRoot().
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tv1;

  @NonNull
  public final MaterialTextView tv2;

  private ActivityRecipeDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ShapeableImageView imageview1,
      @NonNull LinearLayoutCompat linear, @NonNull CoordinatorLayout main, @NonNull NestedScrollView nsv,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tv1,
      @NonNull MaterialTextView tv2) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.imageview1 = imageview1;
    this.linear = linear;
    this.main = main;
    this.nsv = nsv;
    this.rv = rv;
    this.srl = srl;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no layout params from a
   * container; the caller adds it itself.
   */
  @NonNull
  public static ActivityRecipeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that addView below is the only attaching step; parent still
    // lets the inflater build layout params that fit it. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_recipe_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout holding each id below, or bind throws:
   * NullPointerException for the first id not found, ClassCastException from the cast for main.
   */
  @NonNull
  public static ActivityRecipeDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and lands on the throw; lookups stop at the first failure, so with
    // rv and tv2 both absent only rv is reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        break missingId;
      }
      id = R.id.imageview1;
      ShapeableImageView imageview1 = ViewBindings.findChildViewById(rootView, R.id.imageview1);
      if (imageview1 == null) {
        break missingId;
      }
      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, R.id.linear);
      if (linear == null) {
        break missingId;
      }
      // The root fills main with no lookup or null check; the later cast for rootView repeats this
      // one and so cannot fail.
      CoordinatorLayout main = (CoordinatorLayout) rootView;
      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, R.id.nsv);
      if (nsv == null) {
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
      id = R.id.tv1;
      MaterialTextView tv1 = ViewBindings.findChildViewById(rootView, R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }
      id = R.id.tv2;
      MaterialTextView tv2 = ViewBindings.findChildViewById(rootView, R.id.tv2);
      if (tv2 == null) {
        break missingId;
      }
      return new ActivityRecipeDetailBinding((CoordinatorLayout) rootView, appbar, imageview1, linear,
          main, nsv, rv, srl, toolbar, tv1, tv2);
    }
    // Converts the numeric id to its "package:type/entry" name, e.g. "com.telrelin.toolbox:id/rv",
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break: the fixed prefix is joined with the absent view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
