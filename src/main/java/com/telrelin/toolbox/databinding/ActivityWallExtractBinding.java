/*
 * Holds typed references to the views of the activity_wall_extract layout so callers can reach the
 * app bar, the toolbar, two cards with their images and texts, the scroll view and the
 * SmartRefreshLayout without looking each one up. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up every child by ID in a fixed order and either returns an
 * instance with every field set or throws. Callers inflate or bind once, then use getRoot() as the
 * view to display and the public fields to reach its children.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

public final class ActivityWallExtractBinding implements ViewBinding {
  /**
   * The inflated root; getRoot() returns it, and bind casts it to CoordinatorLayout, so any other
   * root type fails there.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialCardView card1;

  @NonNull
  public final MaterialCardView card2;

  @NonNull
  public final ShapeableImageView iv1;

  @NonNull
  public final ShapeableImageView iv2;

  @NonNull
  public final ConstraintLayout linear;

  /**
   * Refers to the root itself rather than a child: bind assigns it by casting the root, so main
   * and getRoot() return the same object.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final MaterialTextView subTitle;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tv1;

  @NonNull
  public final MaterialTextView tv2;

  /**
   * Private, so instances come only from bind, which passes arguments only after each lookup
   * returned a view.
   */
  private ActivityWallExtractBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialCardView card1, @NonNull MaterialCardView card2,
      @NonNull ShapeableImageView iv1, @NonNull ShapeableImageView iv2,
      @NonNull ConstraintLayout linear, @NonNull CoordinatorLayout main,
      @NonNull NestedScrollView nsv, @NonNull SmartRefreshLayout srl,
      @NonNull MaterialTextView subTitle, @NonNull MaterialTextView title,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tv1,
      @NonNull MaterialTextView tv2) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.card1 = card1;
    this.card2 = card2;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.linear = linear;
    this.main = main;
    this.nsv = nsv;
    this.srl = srl;
    this.subTitle = subTitle;
    this.title = title;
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
   * Inflates with no parent, so LayoutInflater drops the layout_ attributes on the root element
   * and the root is attached to nothing.
   */
  @NonNull
  public static ActivityWallExtractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build layout parameters of the parent's type
    // while leaving the attach step to the check below.
    View root = inflater.inflate(R.layout.activity_wall_extract, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CoordinatorLayout with every listed ID among its descendants; a missing
   * child ends in NullPointerException, and a view of the wrong class ends in ClassCastException
   * at the assignment.
   */
  @NonNull
  public static ActivityWallExtractBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up so that, after a break, the error path can name the
    // view that was absent.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the throw below.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.card1;
      MaterialCardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      MaterialCardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ShapeableImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ShapeableImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.linear;
      ConstraintLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // The root doubles as main, so it is cast rather than searched; the first six lookups run
      // before this cast.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.sub_title;
      MaterialTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // Reached only when all thirteen lookups found a view, so no field of the new instance is
      // null.
      return new ActivityWallExtractBinding((CoordinatorLayout) rootView, appbar, card1, card2, iv1,
          iv2, linear, main, nsv, srl, subTitle, title, toolbar, tv1, tv2);
    }
    // Resolves the numeric ID to its full resource name, in the form package:id/entry, so the
    // message shows which layout ID is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are missing, only the first in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
