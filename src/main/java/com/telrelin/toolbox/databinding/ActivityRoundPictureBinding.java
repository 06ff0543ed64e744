/*
 * Wraps the view tree of the activity_round_picture layout in an object whose public final fields
 * hold its child views, so callers reach each view without searching for it themselves. Either
 * inflate overload builds the tree and hands it to bind. bind finds every required child by id and
 * throws a NullPointerException naming the first one that is absent; otherwise it passes them all
 * to the private constructor. The root must be a CoordinatorLayout, because it is cast and then
 * stored twice, as rootView and as main. The getters at the end search the tree again on each call
 * and are never stored, so they can return null.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

public final class ActivityRoundPictureBinding implements ViewBinding {
  /**
   * Holds the same object as the public main field; callers reach it through getRoot.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout appbar;

  public final MaterialButton b1;

  public final MaterialButton b2;

  public final MaterialButton button;

  public final MaterialCardView card;

  public final MaterialButton chooser;

  public final MaterialButtonToggleGroup group;

  public final ShapeableImageView image;

  public final ShapeableImageView iv1;

  public final LinearLayoutCompat linear;

  /**
   * This is the root itself, cast in bind rather than looked up, so it is the same object that
   * getRoot() returns.
   */
  public final CoordinatorLayout main;

  public final NestedScrollView nsv;

  public final Slider seekbar1;

  public final SmartRefreshLayout srl;

  public final MaterialToolbar toolbar;

  public final MaterialTextView tv1;

  /**
   * Only bind calls this, and only after every argument has been checked, so once an instance
   * exists each public field is non-null.
   */
  private ActivityRoundPictureBinding(CoordinatorLayout rootView,
      AppBarLayout appbar, MaterialButton b1, MaterialButton b2,
      MaterialButton button, MaterialCardView card,
      MaterialButton chooser, MaterialButtonToggleGroup group,
      ShapeableImageView image, ShapeableImageView iv1,
      LinearLayoutCompat linear, CoordinatorLayout main,
      NestedScrollView nsv, Slider seekbar1, SmartRefreshLayout srl,
      MaterialToolbar toolbar, MaterialTextView tv1) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.b1 = b1;
    this.b2 = b2;
    this.button = button;
    this.card = card;
    this.chooser = chooser;
    this.group = group;
    this.image = image;
    this.iv1 = iv1;
    this.linear = linear;
    this.main = main;
    this.nsv = nsv;
    this.seekbar1 = seekbar1;
    this.srl = srl;
    this.toolbar = toolbar;
    this.tv1 = tv1;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The tree it returns is detached; the caller must attach getRoot() itself.
   */
  public static ActivityRoundPictureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRoundPictureBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies layout parameters.
    // Attaching by hand below means the returned root is the inflated view and not the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.activity_round_picture, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout; an unrelated view fails on the first required id it
   * lacks.
   */
  public static ActivityRoundPictureBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The block ends only through the return or a break; a break skips the return and falls
    // through to the exception below.
    missingId: {
      id = R.id.appbar;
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

      // The root is taken by a cast and not by lookup, so no id is recorded. A root that is not a
      // CoordinatorLayout raises ClassCastException here instead of the missing-view error.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, R.id.nsv);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.seekbar1;
      Slider seekbar1 = ViewBindings.findChildViewById(rootView, R.id.seekbar1);
      if (seekbar1 == null) {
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

      // Reached only when every lookup above found its view.
      return new ActivityRoundPictureBinding((CoordinatorLayout) rootView, appbar, b1, b2, button,
          card, chooser, group, image, iv1, linear, main, nsv, seekbar1, srl, toolbar, tv1);
    }
    // getResourceName turns the numeric id into its full resource name for the message; if nsv is
    // missing, for example, the message ends in id/nsv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Views that the activity reads and this layout version also holds, found on each call.
  public MaterialButton getButton1() {
    // Searches the tree again on each call and returns null when no button1 is present, so callers
    // must check for null.
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.button1);
  }

  public MaterialButton getButton2() {
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.button2);
  }

  public MaterialButton getButton3() {
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.button3);
  }

  public MaterialTextView getInput() {
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.input);
  }

  public ShapeableImageView getOutput() {
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.output);
  }

  public MaterialTextView getTextview() {
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.textview);
  }
}
