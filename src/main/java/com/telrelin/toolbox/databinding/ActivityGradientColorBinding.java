/*
 * Collects the views of the activity_gradient_color layout into final fields so callers reach them
 * by type, including six Slider fields, a ChipGroup and two text views. inflate builds the tree
 * from the layout resource and hands its root to bind, and bind may also be called directly with a
 * root inflated elsewhere. bind walks the required ids one at a time, stops at the first absent
 * one and throws, so a returned instance never has a null field. The root itself must be a
 * CoordinatorLayout, and it is both the value of getRoot and the main field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

public final class ActivityGradientColorBinding implements ViewBinding {
  /**
   * Same object as main; kept private and exposed through getRoot as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialTextView argb;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ChipGroup chipGroupDirection;

  @NonNull
  public final MaterialTextView hex;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MaterialCardView leftCard;

  @NonNull
  public final LinearLayoutCompat linear;

  /**
   * Filled by casting the root, not by a lookup, so it always equals getRoot().
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final MaterialCardView rightCard;

  /**
   * seekbar1 through seekbar6 map to the ids seekbar_1 through seekbar_6 and are checked in that
   * order in bind.
   */
  @NonNull
  public final Slider seekbar1;

  @NonNull
  public final Slider seekbar2;

  @NonNull
  public final Slider seekbar3;

  @NonNull
  public final Slider seekbar4;

  @NonNull
  public final Slider seekbar5;

  @NonNull
  public final Slider seekbar6;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tv2;

  @NonNull
  public final MaterialTextView tv3;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded, so each argument
   * is non-null.
   */
  private ActivityGradientColorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialTextView argb, @NonNull MaterialCardView card,
      @NonNull ChipGroup chipGroupDirection, @NonNull MaterialTextView hex,
      @NonNull ConstraintLayout layout, @NonNull MaterialCardView leftCard,
      @NonNull LinearLayoutCompat linear, @NonNull CoordinatorLayout main,
      @NonNull NestedScrollView nsv, @NonNull MaterialCardView rightCard,
      @NonNull Slider seekbar1, @NonNull Slider seekbar2, @NonNull Slider seekbar3,
      @NonNull Slider seekbar4, @NonNull Slider seekbar5, @NonNull Slider seekbar6,
      @NonNull SmartRefreshLayout srl, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView tv2, @NonNull MaterialTextView tv3) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.argb = argb;
    this.card = card;
    this.chipGroupDirection = chipGroupDirection;
    this.hex = hex;
    this.layout = layout;
    this.leftCard = leftCard;
    this.linear = linear;
    this.main = main;
    this.nsv = nsv;
    this.rightCard = rightCard;
    this.seekbar1 = seekbar1;
    this.seekbar2 = seekbar2;
    this.seekbar3 = seekbar3;
    this.seekbar4 = seekbar4;
    this.seekbar5 = seekbar5;
    this.seekbar6 = seekbar6;
    this.srl = srl;
    this.toolbar = toolbar;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGradientColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot() into a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradientColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attachToRoot stays false so the returned view is the
    // layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.activity_gradient_color, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGradientColorBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its ID.
    int id;
    // Every lookup either continues or breaks to the end of this block; only the final return
    // leaves the method normally.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.argb;
      MaterialTextView argb = ViewBindings.findChildViewById(rootView, id);
      if (argb == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.chip_group_direction;
      ChipGroup chipGroupDirection = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupDirection == null) {
        break missingId;
      }

      id = R.id.hex;
      MaterialTextView hex = ViewBindings.findChildViewById(rootView, id);
      if (hex == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.left_card;
      MaterialCardView leftCard = ViewBindings.findChildViewById(rootView, id);
      if (leftCard == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // An unchecked cast: a root of any other class throws ClassCastException here, before the
      // remaining lookups run.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.right_card;
      MaterialCardView rightCard = ViewBindings.findChildViewById(rootView, id);
      if (rightCard == null) {
        break missingId;
      }

      // Checks run in the order written, so if seekbar_3 and srl are both missing, the exception
      // names seekbar_3 and srl is never looked up.
      id = R.id.seekbar_1;
      Slider seekbar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar1 == null) {
        break missingId;
      }

      id = R.id.seekbar_2;
      Slider seekbar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar2 == null) {
        break missingId;
      }

      id = R.id.seekbar_3;
      Slider seekbar3 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar3 == null) {
        break missingId;
      }

      id = R.id.seekbar_4;
      Slider seekbar4 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar4 == null) {
        break missingId;
      }

      id = R.id.seekbar_5;
      Slider seekbar5 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar5 == null) {
        break missingId;
      }

      id = R.id.seekbar_6;
      Slider seekbar6 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar6 == null) {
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

      id = R.id.tv2;
      MaterialTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      MaterialTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once through main, so both fields
      // refer to the same view.
      return new ActivityGradientColorBinding((CoordinatorLayout) rootView, appbar, argb, card,
          chipGroupDirection, hex, layout, leftCard, linear, main, nsv, rightCard, seekbar1,
          seekbar2, seekbar3, seekbar4, seekbar5, seekbar6, srl, toolbar, tv2, tv3);
    }
    // id still holds the last value assigned before the break, which is the lookup that returned
    // null; getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
