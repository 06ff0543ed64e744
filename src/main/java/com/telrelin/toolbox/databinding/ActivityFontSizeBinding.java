/*
 * Gives typed access to the views of the activity_font_size layout: a CoordinatorLayout root with
 * an app bar, toolbar, SmartRefreshLayout, NestedScrollView, a linear layout, a card, a slider, an
 * image, a text view, a button group and three material buttons. Both inflate overloads end in
 * bind, which finds all thirteen child views in a fixed order and throws on the first absent one.
 * Only bind calls the private constructor, so each instance holds a non-null reference for every
 * looked-up view.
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
import com.google.android.material.button.MaterialButtonGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

public final class ActivityFontSizeBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appbar;

  public final MaterialButton button1;

  public final MaterialButton button2;

  public final MaterialButtonGroup group;

  public final ShapeableImageView iv1;

  public final LinearLayoutCompat linear;

  /**
   * The root view itself, assigned by a cast in bind; it is the object getRoot() returns.
   */
  public final CoordinatorLayout main;

  public final NestedScrollView nsv;

  public final MaterialButton qx;

  public final MaterialCardView qxCard;

  public final Slider seekbar1;

  public final SmartRefreshLayout srl;

  public final MaterialToolbar toolbar;

  public final MaterialTextView tv1;

  /**
   * Arguments are matched by position; three are MaterialButton, so swapping button1, button2 or
   * qx at the call in bind would compile yet store the wrong views.
   */
  private ActivityFontSizeBinding(CoordinatorLayout rootView,
      AppBarLayout appbar, MaterialButton button1,
      MaterialButton button2, MaterialButtonGroup group,
      ShapeableImageView iv1, LinearLayoutCompat linear,
      CoordinatorLayout main, NestedScrollView nsv, MaterialButton qx,
      MaterialCardView qxCard, Slider seekbar1, SmartRefreshLayout srl,
      MaterialToolbar toolbar, MaterialTextView tv1) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.button1 = button1;
    this.button2 = button2;
    this.group = group;
    this.iv1 = iv1;
    this.linear = linear;
    this.main = main;
    this.nsv = nsv;
    this.qx = qx;
    this.qxCard = qxCard;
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
   * Leaves the root unattached and without container layout params; the caller attaches getRoot().
   */
  public static ActivityFontSizeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFontSizeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root, which bind requires; parent only supplies
    // layout params, and with attachToParent true it must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_font_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order runs appbar, button1, button2, group, iv1, linear, nsv, qx, qx_card, seekbar1,
   * srl, toolbar, tv1; if seekbar1 and tv1 are both absent, only seekbar1 is reported.
   */
  public static ActivityFontSizeBinding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, R.id.button1);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, R.id.button2);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.group;
      MaterialButtonGroup group = ViewBindings.findChildViewById(rootView, R.id.group);
      if (group == null) {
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

      // Not searched for: a root that is not a CoordinatorLayout throws ClassCastException here,
      // after the six lookups above succeed.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, R.id.nsv);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.qx;
      MaterialButton qx = ViewBindings.findChildViewById(rootView, R.id.qx);
      if (qx == null) {
        break missingId;
      }

      // Id qx_card maps to field qxCard; search the layout for qx_card, not the field name.
      id = R.id.qx_card;
      MaterialCardView qxCard = ViewBindings.findChildViewById(rootView, R.id.qx_card);
      if (qxCard == null) {
        break missingId;
      }

      id = R.id.seekbar1;
      // findChildViewById is generic, so a view with id seekbar1 that is not a Slider throws
      // ClassCastException on this assignment instead of reaching the break.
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

      // Reached only when all thirteen lookups passed; rootView is cast again here for the root
      // field.
      return new ActivityFontSizeBinding((CoordinatorLayout) rootView, appbar, button1, button2,
              group, iv1, linear, main, nsv, qx, qxCard, seekbar1, srl, toolbar, tv1);
    }
    // Reached only via break, with id naming the failed lookup; a missing seekbar1 yields "Missing
    // required view with ID: com.telrelin.toolbox:id/seekbar1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
