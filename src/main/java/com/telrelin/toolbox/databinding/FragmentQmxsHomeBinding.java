/*
 * Binds the fragment_qmxs_home layout to eleven typed public view fields plus the private root.
 * inflate builds the tree and passes its root to bind. bind looks up each child by id in a fixed
 * order and casts the root once for main. It then passes every view to the private constructor.
 * The first id that cannot be found stops the lookups and becomes the only name in the thrown
 * NullPointerException, so a layout missing several views reports just the earliest one checked.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentQmxsHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final BannerViewPager qmxsBanner;

  @NonNull
  public final LinearLayout qmxsNoticeBar;

  @NonNull
  public final TextView qmxsNoticeText;

  @NonNull
  public final MaterialButton qmxsSearchBtn;

  @NonNull
  public final TextInputLayout qmxsSearchInput;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout topContainer;

  private FragmentQmxsHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayoutCompat linear,
      @NonNull CoordinatorLayout main, @NonNull BannerViewPager qmxsBanner,
      @NonNull LinearLayout qmxsNoticeBar, @NonNull TextView qmxsNoticeText,
      @NonNull MaterialButton qmxsSearchBtn, @NonNull TextInputLayout qmxsSearchInput,
      @NonNull SmartRefreshLayout srl, @NonNull MaterialToolbar toolbar,
      @NonNull LinearLayout topContainer) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.linear = linear;
    this.main = main;
    this.qmxsBanner = qmxsBanner;
    this.qmxsNoticeBar = qmxsNoticeBar;
    this.qmxsNoticeText = qmxsNoticeText;
    this.qmxsSearchBtn = qmxsSearchBtn;
    this.qmxsSearchInput = qmxsSearchInput;
    this.srl = srl;
    this.toolbar = toolbar;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root that inflate or the caller supplied to bind, typed as CoordinatorLayout
    // instead of ViewBinding's plain View.
    return rootView;
  }

  @NonNull
  public static FragmentQmxsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived LayoutParams and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQmxsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the new root rather than the parent, which bind needs.
    // Adding the root by hand afterwards gives the same attachment when attachToParent is true.
    // That case requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_qmxs_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQmxsHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in `id` for the error message.
    int id;
    missingId: {
      id = R.id.appbar;
      // Lookup order decides which id the error names. For example, if both qmxsBanner and srl are
      // absent, id still holds qmxsBanner when the block is left, and srl is never checked.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // Comes after the appbar and linear checks, so a missing appbar or linear is reported before
      // a wrong root type. A root that is not a CoordinatorLayout throws ClassCastException here,
      // which skips the message built below.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.qmxsBanner;
      BannerViewPager qmxsBanner = ViewBindings.findChildViewById(rootView, id);
      if (qmxsBanner == null) {
        break missingId;
      }

      id = R.id.qmxsNoticeBar;
      LinearLayout qmxsNoticeBar = ViewBindings.findChildViewById(rootView, id);
      if (qmxsNoticeBar == null) {
        break missingId;
      }

      id = R.id.qmxsNoticeText;
      TextView qmxsNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (qmxsNoticeText == null) {
        break missingId;
      }

      id = R.id.qmxsSearchBtn;
      MaterialButton qmxsSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (qmxsSearchBtn == null) {
        break missingId;
      }

      id = R.id.qmxsSearchInput;
      TextInputLayout qmxsSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (qmxsSearchInput == null) {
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

      id = R.id.topContainer;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // This cast cannot fail, since the same cast for main already succeeded above.
      return new FragmentQmxsHomeBinding((CoordinatorLayout) rootView, appbar, linear, main,
          qmxsBanner, qmxsNoticeBar, qmxsNoticeText, qmxsSearchBtn, qmxsSearchInput, srl, toolbar,
          topContainer);
    }
    // Reached only by a break, with id holding the first missing view, e.g. "...:id/topContainer"
    // if every other view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
