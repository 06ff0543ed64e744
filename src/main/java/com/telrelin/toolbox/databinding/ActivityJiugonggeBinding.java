/*
 * Wraps the view tree of the activity_jiugongge layout and hands out typed references to its
 * views. A caller gets an instance through inflate, which builds the tree and passes it to bind,
 * or by calling bind on an existing tree. bind looks up each required child once, in a fixed
 * order, and stores it in a final field. If any required view is absent, bind throws a
 * NullPointerException naming the first absent id. getText instead searches the tree on every call
 * and may return null.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.view.GridOverlayView;

/**
 * Holds one final reference per required view plus the root; nothing is reassigned after the
 * private constructor runs, so a binding stays tied to the tree it was built from.
 */
public final class ActivityJiugonggeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton b1;

  @NonNull
  public final MaterialButton b2;

  @NonNull
  public final MaterialButton b3;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialButton chooser;

  @NonNull
  public final GridOverlayView grid;

  @NonNull
  public final MaterialButtonToggleGroup group;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ShapeableImageView iv1;

  @NonNull
  public final LinearLayoutCompat linear;

  /**
   * Same object as rootView, because bind casts the root for both, so main and getRoot() are
   * interchangeable.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tv1;

  /**
   * Private, so the only source of instances is bind, which has already rejected every null
   * argument before calling here.
   */
  private ActivityJiugonggeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton b1, @NonNull MaterialButton b2,
      @NonNull MaterialButton b3, @NonNull MaterialButton button,
      @NonNull MaterialCardView card, @NonNull MaterialButton chooser, @NonNull GridOverlayView grid,
      @NonNull MaterialButtonToggleGroup group, @NonNull ShapeableImageView image,
      @NonNull ShapeableImageView iv1, @NonNull LinearLayoutCompat linear,
      @NonNull CoordinatorLayout main, @NonNull NestedScrollView nsv, @NonNull SmartRefreshLayout srl,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tv1) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.b1 = b1;
    this.b2 = b2;
    this.b3 = b3;
    this.button = button;
    this.card = card;
    this.chooser = chooser;
    this.grid = grid;
    this.group = group;
    this.image = image;
    this.iv1 = iv1;
    this.linear = linear;
    this.main = main;
    this.nsv = nsv;
    this.srl = srl;
    this.toolbar = toolbar;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJiugonggeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays unattached; the caller
    // attaches getRoot() itself, for instance as the activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJiugonggeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return parent instead of
    // the layout's root, and bind needs the layout's root. A non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_jiugongge, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; passing attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJiugonggeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks to the throw below, with id naming the view that failed; only the
    // return at the end leaves the block normally.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the root's children, never the root itself, and returns null if
      // the root is not a ViewGroup, so in that case appbar is reported missing. A found view of
      // another class throws ClassCastException on assignment rather than reaching the
      // NullPointerException.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.b1;
      MaterialButton b1 = ViewBindings.findChildViewById(rootView, R.id.b1);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.b2;
      MaterialButton b2 = ViewBindings.findChildViewById(rootView, R.id.b2);
      if (b2 == null) {
        break missingId;
      }

      id = R.id.b3;
      MaterialButton b3 = ViewBindings.findChildViewById(rootView, R.id.b3);
      if (b3 == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, R.id.card);
      if (card == null) {
        break missingId;
      }

      id = R.id.chooser;
      MaterialButton chooser = ViewBindings.findChildViewById(rootView, R.id.chooser);
      if (chooser == null) {
        break missingId;
      }

      id = R.id.grid;
      GridOverlayView grid = ViewBindings.findChildViewById(rootView, R.id.grid);
      if (grid == null) {
        break missingId;
      }

      id = R.id.group;
      MaterialButtonToggleGroup group = ViewBindings.findChildViewById(rootView, R.id.group);
      if (group == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv1;
      ShapeableImageView iv1 = ViewBindings.findChildViewById(rootView, R.id.iv1);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, R.id.linear);
      if (linear == null) {
        break missingId;
      }

      // Not looked up because it is the root, which findChildViewById never matches; the cast
      // throws ClassCastException if the layout's root is not a CoordinatorLayout.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, R.id.nsv);
      if (nsv == null) {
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

      return new ActivityJiugonggeBinding((CoordinatorLayout) rootView, appbar, b1,
          b2, b3, button, card, chooser, grid, group, image, iv1, linear,
          main, nsv, srl, toolbar, tv1);
    }
    // Lookups run in field order, so the first absent view wins: with appbar and b1 present but b2
    // and tv1 absent, id is R.id.b2 and the message ends in id/b2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Views that the activity reads and this layout version also holds, found on each call.
  public MaterialTextView getText() {
    // Returns null when no child carries R.id.text, and repeats the search on every call, so
    // callers should check the result and hold on to it rather than calling repeatedly.
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.text);
  }
}
