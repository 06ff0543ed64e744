/*
 * Holds typed references to the views of the activity_argb_color layout, so callers need not
 * search the view tree themselves. A caller gets an instance from inflate, which builds the layout
 * and hands its root to bind, or calls bind directly on a root it has already inflated. bind
 * resolves each required child ID and throws NullPointerException naming the first one it cannot
 * find, so a constructed binding never holds a null view field. getRoot returns the
 * CoordinatorLayout root, and main refers to that same object.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

/**
 * Every view field is final and set once in the private constructor, so the references stay fixed
 * for the life of the binding; the only way to obtain an instance is through bind or inflate.
 */
public final class ActivityArgbColorBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; it is the same object that main holds.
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
  public final MaterialTextView hex;

  @NonNull
  public final ShapeableImageView iv1;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MaterialCardView leftCard;

  @NonNull
  public final LinearLayoutCompat linear;

  /**
   * Not found by a child lookup: bind casts the root itself into this field, so main == getRoot().
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final MaterialCardView rightCard;

  @NonNull
  public final Slider seekbar1;

  @NonNull
  public final Slider seekbar2;

  @NonNull
  public final Slider seekbar3;

  @NonNull
  public final Slider seekbar4;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tv1;

  @NonNull
  public final MaterialTextView tv2;

  @NonNull
  public final MaterialTextView tv3;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is already
   * non-null; the parameter order must match that call.
   */
  private ActivityArgbColorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialTextView argb, @NonNull MaterialCardView card,
      @NonNull MaterialTextView hex, @NonNull ShapeableImageView iv1,
      @NonNull ConstraintLayout layout, @NonNull MaterialCardView leftCard,
      @NonNull LinearLayoutCompat linear, @NonNull CoordinatorLayout main,
      @NonNull NestedScrollView nsv, @NonNull MaterialCardView rightCard,
      @NonNull Slider seekbar1, @NonNull Slider seekbar2, @NonNull Slider seekbar3,
      @NonNull Slider seekbar4, @NonNull SmartRefreshLayout srl, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView tv1, @NonNull MaterialTextView tv2,
      @NonNull MaterialTextView tv3) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.argb = argb;
    this.card = card;
    this.hex = hex;
    this.iv1 = iv1;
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
    this.srl = srl;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArgbColorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the new layout detached and inflated without any parent's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArgbColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout root rather than the parent,
    // which is what bind expects; parent is still passed so its layout params apply to the root.
    View root = inflater.inflate(R.layout.activity_argb_color, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArgbColorBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Each step stores its ID in id before searching, so when a break leaves this labelled block,
    // id still names the view that was not found; for example, if appbar and argb resolve but card
    // does not, id is R.id.card.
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

      id = R.id.hex;
      MaterialTextView hex = ViewBindings.findChildViewById(rootView, id);
      if (hex == null) {
        break missingId;
      }

      id = R.id.iv1;
      ShapeableImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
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

      // findChildViewById searches only below the root, so the root must be taken by a cast; a
      // root that is not a CoordinatorLayout throws ClassCastException here rather than reaching
      // the missing-ID message.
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

      id = R.id.seekbar1;
      Slider seekbar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar1 == null) {
        break missingId;
      }

      id = R.id.seekbar2;
      Slider seekbar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar2 == null) {
        break missingId;
      }

      id = R.id.seekbar3;
      Slider seekbar3 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar3 == null) {
        break missingId;
      }

      id = R.id.seekbar4;
      Slider seekbar4 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar4 == null) {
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

      id = R.id.tv1;
      MaterialTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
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

      return new ActivityArgbColorBinding((CoordinatorLayout) rootView, appbar, argb, card, hex,
          iv1, layout, leftCard, linear, main, nsv, rightCard, seekbar1, seekbar2, seekbar3, seekbar4,
          srl, toolbar, tv1, tv2, tv3);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
