/*
 * Exposes the views of the activity_decibel layout as final, typed fields, including a
 * DecibelMeterView, a RecyclerView, several cards and six text views. inflate builds the tree from
 * that layout and passes its root to bind. bind looks up every required id in order, leaves at the
 * first that is not found, and otherwise hands all views to the private constructor. A binding
 * therefore always has every field set, and the fields are never reassigned; main and the private
 * root are one CoordinatorLayout.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.view.DecibelMeterView;

public final class ActivityDecibelBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialCardView card1;

  @NonNull
  public final MaterialCardView card2;

  @NonNull
  public final MaterialCardView card3;

  /**
   * Found by id dmv; bind casts the result to DecibelMeterView, so the layout must declare that
   * class for this id.
   */
  @NonNull
  public final DecibelMeterView dmv;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final NestedScrollView nsv;

  /**
   * Looked up with id qx_card; the field name is the camelCase form of that id.
   */
  @NonNull
  public final MaterialCardView qxCard;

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

  @NonNull
  public final MaterialTextView tv3;

  @NonNull
  public final MaterialTextView tv4;

  @NonNull
  public final MaterialTextView tv5;

  @NonNull
  public final MaterialTextView tv6;

  /**
   * Receives views only from bind, which has already rejected nulls, so the constructor does no
   * checking of its own.
   */
  private ActivityDecibelBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialCardView card1, @NonNull MaterialCardView card2,
      @NonNull MaterialCardView card3, @NonNull DecibelMeterView dmv,
      @NonNull LinearLayoutCompat linear, @NonNull CoordinatorLayout main,
      @NonNull NestedScrollView nsv, @NonNull MaterialCardView qxCard, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srl, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView tv1, @NonNull MaterialTextView tv2,
      @NonNull MaterialTextView tv3, @NonNull MaterialTextView tv4,
      @NonNull MaterialTextView tv5, @NonNull MaterialTextView tv6) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.dmv = dmv;
    this.linear = linear;
    this.main = main;
    this.nsv = nsv;
    this.qxCard = qxCard;
    this.rv = rv;
    this.srl = srl;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root with its concrete type; it is the same object as main.
    return rootView;
  }

  @NonNull
  public static ActivityDecibelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without parent layout params and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecibelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever attachToParent says. When parent is given, it only supplies
    // layout params, and the inflater then returns the layout's own root, which bind needs to
    // search from.
    View root = inflater.inflate(R.layout.activity_decibel, parent, false);
    if (attachToParent) {
      // The view is appended to parent before bind runs, so a failure in bind leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDecibelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips all later lookups and the constructor and lands on
    // the throw.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.card1;
      // Each lookup result is cast at assignment, so a view with this id but a different class
      // throws ClassCastException before the null check.
      MaterialCardView card1 = ViewBindings.findChildViewById(rootView, R.id.card1);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      MaterialCardView card2 = ViewBindings.findChildViewById(rootView, R.id.card2);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      MaterialCardView card3 = ViewBindings.findChildViewById(rootView, R.id.card3);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.dmv;
      DecibelMeterView dmv = ViewBindings.findChildViewById(rootView, R.id.dmv);
      if (dmv == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, R.id.linear);
      if (linear == null) {
        break missingId;
      }

      // The root itself becomes main. The cast throws ClassCastException if the layout's root is
      // not a CoordinatorLayout, ahead of the lookups that follow.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, R.id.nsv);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.qx_card;
      MaterialCardView qxCard = ViewBindings.findChildViewById(rootView, R.id.qx_card);
      if (qxCard == null) {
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

      id = R.id.tv3;
      MaterialTextView tv3 = ViewBindings.findChildViewById(rootView, R.id.tv3);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      MaterialTextView tv4 = ViewBindings.findChildViewById(rootView, R.id.tv4);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      MaterialTextView tv5 = ViewBindings.findChildViewById(rootView, R.id.tv5);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      MaterialTextView tv6 = ViewBindings.findChildViewById(rootView, R.id.tv6);
      if (tv6 == null) {
        break missingId;
      }

      // Every argument is non-null here, since each lookup above returned a view; rootView and
      // main are the same object.
      return new ActivityDecibelBinding((CoordinatorLayout) rootView, appbar, card1, card2, card3,
          dmv, linear, main, nsv, qxCard, rv, srl, toolbar, tv1, tv2, tv3, tv4, tv5, tv6);
    }
    // id was last set before the failing lookup, so if card2 were missing while card1 was present,
    // the message would name the card2 entry in its full package:type/entry form from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps callers from ever receiving a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
