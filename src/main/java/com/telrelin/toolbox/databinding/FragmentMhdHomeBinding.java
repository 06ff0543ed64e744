/*
 * Binds the fragment_mhd_home layout: a CoordinatorLayout root holding a search input and button,
 * a BannerViewPager, a notice bar with its text, a SmartRefreshLayout and two linear containers.
 * Both inflate overloads end in bind, which walks the eight required child ids in a fixed order,
 * stops at the first absent one and throws with its resource name. The root is stored twice: as
 * rootView, which getRoot returns, and as the public main field, because in this layout the root
 * itself plays the main role.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentMhdHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayoutCompat linear;

  /**
   * Refers to the same object as rootView and is never found by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final BannerViewPager mhdBanner;

  @NonNull
  public final LinearLayout mhdNoticeBar;

  @NonNull
  public final TextView mhdNoticeText;

  @NonNull
  public final MaterialButton mhdSearchBtn;

  @NonNull
  public final TextInputLayout mhdSearchInput;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final LinearLayout topContainer;

  /**
   * Takes the root first and again as main; bind passes the same reference in both positions.
   */
  private FragmentMhdHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat linear, @NonNull CoordinatorLayout main,
      @NonNull BannerViewPager mhdBanner, @NonNull LinearLayout mhdNoticeBar,
      @NonNull TextView mhdNoticeText, @NonNull MaterialButton mhdSearchBtn,
      @NonNull TextInputLayout mhdSearchInput, @NonNull SmartRefreshLayout srl,
      @NonNull LinearLayout topContainer) {
    this.rootView = rootView;
    this.linear = linear;
    this.main = main;
    this.mhdBanner = mhdBanner;
    this.mhdNoticeBar = mhdNoticeBar;
    this.mhdNoticeText = mhdNoticeText;
    this.mhdSearchBtn = mhdSearchBtn;
    this.mhdSearchInput = mhdSearchInput;
    this.srl = srl;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMhdHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Otherwise it only supplies layout params
   * to the inflated root.
   */
  @NonNull
  public static FragmentMhdHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mhd_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMhdHomeBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, not the root itself, so the root is
      // taken by cast. The cast throws ClassCastException if the layout root is another type.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.mhd_banner;
      BannerViewPager mhdBanner = ViewBindings.findChildViewById(rootView, id);
      if (mhdBanner == null) {
        break missingId;
      }

      id = R.id.mhd_notice_bar;
      LinearLayout mhdNoticeBar = ViewBindings.findChildViewById(rootView, id);
      if (mhdNoticeBar == null) {
        break missingId;
      }

      // mhdNoticeText is checked after mhdNoticeBar, so a layout missing both reports the bar's
      // id, not the text's.
      id = R.id.mhd_notice_text;
      TextView mhdNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (mhdNoticeText == null) {
        break missingId;
      }

      id = R.id.mhd_search_btn;
      MaterialButton mhdSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (mhdSearchBtn == null) {
        break missingId;
      }

      id = R.id.mhd_search_input;
      TextInputLayout mhdSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (mhdSearchInput == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      return new FragmentMhdHomeBinding(main, linear, main, mhdBanner,
          mhdNoticeBar, mhdNoticeText, mhdSearchBtn, mhdSearchInput, srl, topContainer);
    }
    // Reached only through break. id then holds the last id tried; for example, it is R.id.srl if
    // every earlier view was found but srl was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
