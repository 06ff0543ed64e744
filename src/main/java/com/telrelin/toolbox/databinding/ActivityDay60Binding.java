/*
 * Gives typed, non-null references to the views of the activity_day_60 layout so callers can use
 * them without looking them up by id. The two inflate overloads build the view tree from that
 * layout and hand its root to bind. bind finds each required view, stops at the first one that is
 * absent, and otherwise calls the private constructor with all of them. Because that constructor
 * is private and every field is final, an instance exists only when the whole layout matched, and
 * its references never change afterwards.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

public final class ActivityDay60Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LoadingIndicator card;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final ShapeableImageView imageview1;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final ConstraintLayout loadLayout;

  /**
   * Not looked up by id: bind fills it with rootView itself, so it is the same object that getRoot
   * returns.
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

  private ActivityDay60Binding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LoadingIndicator card, @NonNull MaterialCardView cardview,
      @NonNull ShapeableImageView imageview1, @NonNull LinearLayoutCompat linear,
      @NonNull ConstraintLayout loadLayout, @NonNull CoordinatorLayout main,
      @NonNull NestedScrollView nsv, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tv1,
      @NonNull MaterialTextView tv2) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.card = card;
    this.cardview = cardview;
    this.imageview1 = imageview1;
    this.linear = linear;
    this.loadLayout = loadLayout;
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

  @NonNull
  public static ActivityDay60Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from any container and stays detached, so
    // the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDay60Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still supplies layout params for the
    // root, and attaching by hand below keeps the returned view as the layout's own root rather
    // than parent, which is what bind must search from.
    View root = inflater.inflate(R.layout.activity_day_60, parent, false);
    if (attachToParent) {
      // Adding happens before bind, so if a required view is missing, the root has already been
      // placed in parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDay60Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw after it; the return inside
    // is reached only when every lookup succeeded.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent, only the first one in
      // this sequence is named in the exception.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.card;
      LoadingIndicator card = ViewBindings.findChildViewById(rootView, R.id.card);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardview;
      MaterialCardView cardview = ViewBindings.findChildViewById(rootView, R.id.cardview);
      if (cardview == null) {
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

      id = R.id.load_layout;
      ConstraintLayout loadLayout = ViewBindings.findChildViewById(rootView, R.id.load_layout);
      if (loadLayout == null) {
        break missingId;
      }

      // main is the root itself rather than a searched view; this cast fails with
      // ClassCastException if the layout's root is not a CoordinatorLayout.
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

      return new ActivityDay60Binding((CoordinatorLayout) rootView, appbar, card, cardview,
          imageview1, linear, loadLayout, main, nsv, rv, srl, toolbar, tv1, tv2);
    }
    // id still holds the value set just before the lookup that failed, and getResourceName turns
    // it into a readable package:type/entry name. If only tv2 were absent, the message would name
    // the tv2 entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means bind and both inflate overloads either give a
    // fully filled binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
