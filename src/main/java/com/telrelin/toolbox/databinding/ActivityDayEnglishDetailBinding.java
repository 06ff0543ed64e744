/*
 * Binds the activity_day_english_detail layout to final fields, one per required view plus the
 * root. Callers get an instance from inflate, which builds the tree and passes its root on, or
 * from bind when the tree already exists. bind checks each id in turn and gives up with an
 * exception at the first absent view. Only after every check passes does it call the private
 * constructor, so a returned binding never has a null field.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

public final class ActivityDayEnglishDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton button;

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
   * Filled from the root itself in bind, not from an id lookup, so it is the very object getRoot
   * returns.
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
   * Plain field assignment; all checking has already been done in bind, its only caller.
   */
  private ActivityDayEnglishDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton button, @NonNull LoadingIndicator card,
      @NonNull MaterialCardView cardview, @NonNull ShapeableImageView imageview1,
      @NonNull LinearLayoutCompat linear, @NonNull ConstraintLayout loadLayout,
      @NonNull CoordinatorLayout main, @NonNull NestedScrollView nsv,
      @NonNull SmartRefreshLayout srl, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView tv1) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.button = button;
    this.card = card;
    this.cardview = cardview;
    this.imageview1 = imageview1;
    this.linear = linear;
    this.loadLayout = loadLayout;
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
  public static ActivityDayEnglishDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so the returned
    // root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDayEnglishDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, so inflate returns the layout root itself for bind.
    View root = inflater.inflate(R.layout.activity_day_english_detail, parent, false);
    if (attachToParent) {
      // The view is appended as the last child of parent before any required view is checked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDayEnglishDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On a missing view, control leaves this block at the break and falls to the throw below,
    // skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button;
      // The generic lookup is cast to MaterialButton at this assignment, so a view with id button
      // but of another class throws ClassCastException rather than reaching the null check.
      MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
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

      // A root that is not a CoordinatorLayout fails at this cast, after the lookups above have
      // already passed.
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

      // Reached only with all lookups non-null; rootView is cast again for the private root field,
      // the same object as main.
      return new ActivityDayEnglishDetailBinding((CoordinatorLayout) rootView, appbar, button, card,
          cardview, imageview1, linear, loadLayout, main, nsv, srl, toolbar, tv1);
    }
    // id names the lookup that failed, because each step sets it before searching. For instance, a
    // missing tv1 leaves id at R.id.tv1, which getResourceName expands to its full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception rather than null keeps every binding handed out complete.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
