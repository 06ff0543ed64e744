/*
 * Binds the fragment_drama_home layout: app bar, toolbar, a BannerViewPager, three pairs of
 * MaterialButton and TextInputLayout, a LinearLayoutCompat, two LinearLayouts, a notice TextView
 * and a SmartRefreshLayout under a CoordinatorLayout root. Inflation always ends in bind. bind
 * resolves fourteen child views in a fixed order, takes the root by cast, and builds the binding
 * only after every one is found. The binding holds references only: it attaches no listeners or
 * adapters, and callers read the public final fields directly.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentDramaHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final MaterialButton hemaSearchBtn;

  @NonNull
  public final TextInputLayout hemaSearchInput;

  @NonNull
  public final MaterialButton hongguoSearchBtn;

  @NonNull
  public final TextInputLayout hongguoSearchInput;

  @NonNull
  public final LinearLayoutCompat linear;

  /**
   * Same object as rootView; both come from one cast of the root in bind.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final LinearLayout noticeBar;

  /**
   * Typed as a plain TextView, so any TextView subclass with this id also binds.
   */
  @NonNull
  public final TextView noticeText;

  @NonNull
  public final MaterialButton torlebexSearchBtn;

  @NonNull
  public final TextInputLayout torlebexSearchInput;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout topContainer;

  /**
   * Takes sixteen views in the same order as the fields, and only bind calls it, after confirming
   * none is null. Swapping two arguments of the same type, such as two of the search buttons,
   * would still compile but would put the wrong views in those fields.
   */
  private FragmentDramaHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull BannerViewPager banner,
      @NonNull MaterialButton hemaSearchBtn, @NonNull TextInputLayout hemaSearchInput,
      @NonNull MaterialButton hongguoSearchBtn, @NonNull TextInputLayout hongguoSearchInput,
      @NonNull LinearLayoutCompat linear, @NonNull CoordinatorLayout main,
      @NonNull LinearLayout noticeBar, @NonNull TextView noticeText,
      @NonNull MaterialButton torlebexSearchBtn, @NonNull TextInputLayout torlebexSearchInput,
      @NonNull SmartRefreshLayout srl, @NonNull MaterialToolbar toolbar,
      @NonNull LinearLayout topContainer) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.banner = banner;
    this.hemaSearchBtn = hemaSearchBtn;
    this.hemaSearchInput = hemaSearchInput;
    this.hongguoSearchBtn = hongguoSearchBtn;
    this.hongguoSearchInput = hongguoSearchInput;
    this.linear = linear;
    this.main = main;
    this.noticeBar = noticeBar;
    this.noticeText = noticeText;
    this.torlebexSearchBtn = torlebexSearchBtn;
    this.torlebexSearchInput = torlebexSearchInput;
    this.srl = srl;
    this.toolbar = toolbar;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDramaHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root gets no parent-derived layout params and must be added
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDramaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the result is the layout root. Attaching is done below only
    // when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_drama_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDramaHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar;
      // Each lookup sets id first and breaks on null, so after a break id names exactly the view
      // that failed. The order below decides which one is reported when several are missing.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, R.id.banner);
      if (banner == null) {
        break missingId;
      }

      id = R.id.hema_search_btn;
      MaterialButton hemaSearchBtn = ViewBindings.findChildViewById(rootView, R.id.hema_search_btn);
      if (hemaSearchBtn == null) {
        break missingId;
      }

      id = R.id.hema_search_input;
      // The assignment casts to TextInputLayout. A view with this id of another class throws
      // ClassCastException, which bypasses the missing-view message.
      TextInputLayout hemaSearchInput = ViewBindings.findChildViewById(rootView, R.id.hema_search_input);
      if (hemaSearchInput == null) {
        break missingId;
      }

      id = R.id.hongguo_search_btn;
      MaterialButton hongguoSearchBtn = ViewBindings.findChildViewById(rootView, R.id.hongguo_search_btn);
      if (hongguoSearchBtn == null) {
        break missingId;
      }

      id = R.id.hongguo_search_input;
      TextInputLayout hongguoSearchInput = ViewBindings.findChildViewById(rootView, R.id.hongguo_search_input);
      if (hongguoSearchInput == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, R.id.linear);
      if (linear == null) {
        break missingId;
      }

      // Cast between lookups without touching id; a non-CoordinatorLayout root fails here with
      // ClassCastException.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.notice_bar;
      LinearLayout noticeBar = ViewBindings.findChildViewById(rootView, R.id.notice_bar);
      if (noticeBar == null) {
        break missingId;
      }

      id = R.id.notice_text;
      TextView noticeText = ViewBindings.findChildViewById(rootView, R.id.notice_text);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.torlebex_search_btn;
      MaterialButton torlebexSearchBtn = ViewBindings.findChildViewById(rootView, R.id.torlebex_search_btn);
      if (torlebexSearchBtn == null) {
        break missingId;
      }

      id = R.id.torlebex_search_input;
      TextInputLayout torlebexSearchInput = ViewBindings.findChildViewById(rootView, R.id.torlebex_search_input);
      if (torlebexSearchInput == null) {
        break missingId;
      }

      id = R.id.srl;
      // srl is looked up after the notice and torlebex views, so its absence is reported only when
      // all of those are present.
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, R.id.srl);
      if (srl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, R.id.top_container);
      if (topContainer == null) {
        break missingId;
      }

      // All fifteen looked-up values are non-null here; rootView is cast again and passed
      // alongside main.
      return new FragmentDramaHomeBinding((CoordinatorLayout) rootView, appbar, banner,
          hemaSearchBtn, hemaSearchInput, hongguoSearchBtn, hongguoSearchInput, linear, main,
          noticeBar, noticeText, torlebexSearchBtn, torlebexSearchInput, srl, toolbar, topContainer);
    }
    // Example: if top_container is the only missing view, every earlier lookup passes and id ends
    // as R.id.top_container. getResourceName then turns that into the full package:type/entry name
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
