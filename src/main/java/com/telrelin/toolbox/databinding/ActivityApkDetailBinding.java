/*
 * Holds typed references to nineteen views of the activity_apk_detail layout. These include text
 * views, an icon inside a card, a download button, a share card, a bottom app bar, a RecyclerView
 * inside a ConstraintLayout, a SmartRefreshLayout and the toolbar. inflate creates the view tree
 * and passes its root to bind. bind resolves every child by id in a fixed order and throws a
 * NullPointerException naming the first one not found. Unlike the other screens, no field here
 * refers to the root itself, which is kept only privately and returned by getRoot. The root must
 * be a CoordinatorLayout.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

public final class ActivityApkDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView appInfo;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final AppCompatTextView appSize;

  @NonNull
  public final AppCompatTextView appTime;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BottomAppBar bottomBar;

  @NonNull
  public final MaterialButton download;

  @NonNull
  public final AppCompatTextView gyrj;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialCardView iconCard;

  /**
   * layout is a MaterialCardView, so card methods such as setCardBackgroundColor apply to it.
   */
  @NonNull
  public final MaterialCardView layout;

  /**
   * linear is a ConstraintLayout, so child layout parameters added to it must be
   * ConstraintLayout.LayoutParams.
   */
  @NonNull
  public final ConstraintLayout linear;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final AppCompatTextView rjjt;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ConstraintLayout rvlayout;

  /**
   * shareBtn is a MaterialCardView, not a button, so it reacts to clicks only through the listener
   * set on the card.
   */
  @NonNull
  public final MaterialCardView shareBtn;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so every instance comes from bind after all nineteen lookups have succeeded.
   */
  private ActivityApkDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView appInfo, @NonNull AppCompatTextView appName,
      @NonNull AppCompatTextView appSize, @NonNull AppCompatTextView appTime,
      @NonNull AppBarLayout appbar, @NonNull BottomAppBar bottomBar,
      @NonNull MaterialButton download, @NonNull AppCompatTextView gyrj,
      @NonNull AppCompatImageView icon, @NonNull MaterialCardView iconCard,
      @NonNull MaterialCardView layout, @NonNull ConstraintLayout linear,
      @NonNull NestedScrollView nsv, @NonNull AppCompatTextView rjjt, @NonNull RecyclerView rv,
      @NonNull ConstraintLayout rvlayout, @NonNull MaterialCardView shareBtn,
      @NonNull SmartRefreshLayout srl, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appInfo = appInfo;
    this.appName = appName;
    this.appSize = appSize;
    this.appTime = appTime;
    this.appbar = appbar;
    this.bottomBar = bottomBar;
    this.download = download;
    this.gyrj = gyrj;
    this.icon = icon;
    this.iconCard = iconCard;
    this.layout = layout;
    this.linear = linear;
    this.nsv = nsv;
    this.rjjt = rjjt;
    this.rv = rv;
    this.rvlayout = rvlayout;
    this.shareBtn = shareBtn;
    this.srl = srl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The root is not exposed as a public field, so this method is the only way to reach it.
    return rootView;
  }

  @NonNull
  public static ActivityApkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching returns a detached root without layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root, so parent only supplies layout parameters
    // and addView attaches it afterwards. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_apk_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApkDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves this block with id holding the id of the view just looked up, which is
    // the one that came back null.
    missingId: {
      // Field names are the ids in camelCase, for example bottom_bar becomes bottomBar and
      // icon_card becomes iconCard.
      id = R.id.appInfo;
      AppCompatTextView appInfo = ViewBindings.findChildViewById(rootView, id);
      if (appInfo == null) {
        break missingId;
      }

      id = R.id.appName;
      AppCompatTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.appSize;
      AppCompatTextView appSize = ViewBindings.findChildViewById(rootView, id);
      if (appSize == null) {
        break missingId;
      }

      id = R.id.appTime;
      AppCompatTextView appTime = ViewBindings.findChildViewById(rootView, id);
      if (appTime == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // A missing bottom bar is reported only if the six lookups before it succeeded, since the
      // first failure ends the search.
      id = R.id.bottom_bar;
      BottomAppBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.download;
      MaterialButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.gyrj;
      AppCompatTextView gyrj = ViewBindings.findChildViewById(rootView, id);
      if (gyrj == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The card and the image inside it are separate lookups, so the layout must give both of
      // them ids.
      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.layout;
      MaterialCardView layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.linear;
      ConstraintLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rjjt;
      AppCompatTextView rjjt = ViewBindings.findChildViewById(rootView, id);
      if (rjjt == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rvlayout;
      ConstraintLayout rvlayout = ViewBindings.findChildViewById(rootView, id);
      if (rvlayout == null) {
        break missingId;
      }

      // shareBtn is resolved as a MaterialCardView. If the view with this id is of another type,
      // the assignment fails with ClassCastException rather than returning null.
      id = R.id.shareBtn;
      MaterialCardView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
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

      // The order of arguments must match the private constructor's parameter list, since several
      // arguments share the same type.
      return new ActivityApkDetailBinding((CoordinatorLayout) rootView, appInfo, appName, appSize,
          appTime, appbar, bottomBar, download, gyrj, icon, iconCard, layout, linear, nsv, rjjt, rv,
          rvlayout, shareBtn, srl, toolbar);
    }
    // getResourceName turns the numeric id back into its resource name. For example, a missing
    // refresh layout produces a message ending in id/srl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
