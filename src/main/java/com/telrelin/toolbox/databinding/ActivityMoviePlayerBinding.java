/*
 * Binds the movie player layout's views to typed fields for the screen that shows it. The two
 * inflate methods create the layout from its resource and pass the root to bind; bind can also be
 * called on its own with a root inflated elsewhere. bind looks up sixteen views by ID one after
 * another, leaves at the first one missing and throws a NullPointerException naming it, so any
 * binding it returns holds a view in every field. The root must be a CoordinatorLayout and is
 * stored both as the private root and as the public main field, so getRoot and main give the same
 * object.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.telrelin.toolbox.R;

/**
 * Each instance is made only by bind, and every public field is final and refers to the view found
 * when bind ran.
 */
public final class ActivityMoviePlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * CoordinatorLayout.
   */
  @NonNull private final CoordinatorLayout rootView;

  @NonNull public final AppBarLayout appbar;

  @NonNull public final MaterialButton btnDetail;

  @NonNull public final MaterialButton btnSort;

  @NonNull public final LinearLayoutCompat linear;

  @NonNull public final CoordinatorLayout main;

  @NonNull public final NestedScrollView nsv;

  @NonNull public final ConstraintLayout playerContainerPlaceholder;

  @NonNull public final MaterialToolbar toolbar;

  @NonNull public final ConstraintLayout warning;

  @NonNull public final ShapeableImageView warningIv;

  @NonNull public final MaterialTextView warningTv;

  @NonNull public final RecyclerView xjRv;

  @NonNull public final MaterialTextView xjSubtitle;

  @NonNull public final MaterialTextView xjTitle;

  @NonNull public final ChipGroup xlGroup;

  @NonNull public final MaterialTextView xlSubtitle;

  @NonNull public final MaterialTextView xlTitle;

  /**
   * Private, so bind, which checks every view first, is the only caller and the non-null
   * annotations hold.
   */
  private ActivityMoviePlayerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton btnDetail,
      @NonNull MaterialButton btnSort, @NonNull LinearLayoutCompat linear,
      @NonNull CoordinatorLayout main, @NonNull NestedScrollView nsv,
      @NonNull ConstraintLayout playerContainerPlaceholder, @NonNull MaterialToolbar toolbar,
      @NonNull ConstraintLayout warning, @NonNull ShapeableImageView warningIv,
      @NonNull MaterialTextView warningTv, @NonNull RecyclerView xjRv,
      @NonNull MaterialTextView xjSubtitle, @NonNull MaterialTextView xjTitle,
      @NonNull ChipGroup xlGroup, @NonNull MaterialTextView xlSubtitle,
      @NonNull MaterialTextView xlTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnDetail = btnDetail;
    this.btnSort = btnSort;
    this.linear = linear;
    this.main = main;
    this.nsv = nsv;
    this.playerContainerPlaceholder = playerContainerPlaceholder;
    this.toolbar = toolbar;
    this.warning = warning;
    this.warningIv = warningIv;
    this.warningTv = warningTv;
    this.xjRv = xjRv;
    this.xjSubtitle = xjSubtitle;
    this.xjTitle = xjTitle;
    this.xlGroup = xlGroup;
    this.xlSubtitle = xlSubtitle;
    this.xlTitle = xlTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoviePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent
    // and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoviePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets suitable layout params; the inflater itself never
    // attaches the view.
    View root = inflater.inflate(R.layout.activity_movie_player, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown while the
    // root is already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMoviePlayerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    // The labeled block gives every failed lookup one exit with id still set to the ID being
    // searched for. Lookups run in the order written, so if warning and warning_iv were both
    // missing, id would be R.id.warning at the break and only warning would be reported.
    missingId: {
      id = R.id.appbar;
      // The variable's type fixes the generic result, so a view with this ID but a different class
      // throws a ClassCastException rather than triggering the break.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      MaterialButton btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btn_sort;
      MaterialButton btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // The root is used directly, without a lookup, so id keeps the previous value and this step
      // never breaks out; a root of another class throws a ClassCastException instead.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.player_container_placeholder;
      ConstraintLayout playerContainerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (playerContainerPlaceholder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warning;
      ConstraintLayout warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.warning_iv;
      ShapeableImageView warningIv = ViewBindings.findChildViewById(rootView, id);
      if (warningIv == null) {
        break missingId;
      }

      id = R.id.warning_tv;
      MaterialTextView warningTv = ViewBindings.findChildViewById(rootView, id);
      if (warningTv == null) {
        break missingId;
      }

      id = R.id.xj_rv;
      RecyclerView xjRv = ViewBindings.findChildViewById(rootView, id);
      if (xjRv == null) {
        break missingId;
      }

      id = R.id.xj_subtitle;
      MaterialTextView xjSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (xjSubtitle == null) {
        break missingId;
      }

      id = R.id.xj_title;
      MaterialTextView xjTitle = ViewBindings.findChildViewById(rootView, id);
      if (xjTitle == null) {
        break missingId;
      }

      id = R.id.xl_group;
      ChipGroup xlGroup = ViewBindings.findChildViewById(rootView, id);
      if (xlGroup == null) {
        break missingId;
      }

      id = R.id.xl_subtitle;
      MaterialTextView xlSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (xlSubtitle == null) {
        break missingId;
      }

      id = R.id.xl_title;
      MaterialTextView xlTitle = ViewBindings.findChildViewById(rootView, id);
      if (xlTitle == null) {
        break missingId;
      }

      // Only reachable once all sixteen lookups have found their views, so no argument here is
      // null.
      return new ActivityMoviePlayerBinding((CoordinatorLayout) rootView, appbar, btnDetail,
          btnSort, linear, main, nsv, playerContainerPlaceholder, toolbar, warning, warningIv,
          warningTv, xjRv, xjSubtitle, xjTitle, xlGroup, xlSubtitle, xlTitle);
    }
    // Only reached by a break. The message carries the full resource name, for example
    // "com.telrelin.toolbox:id/xj_rv", instead of the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
