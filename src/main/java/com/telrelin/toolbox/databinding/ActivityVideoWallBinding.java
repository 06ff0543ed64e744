/*
 * Holds typed references to the views of the activity_video_wall layout, whose root is a
 * CoordinatorLayout. Inflating reads the layout and hands the root to bind. bind looks up each
 * child view by id in a fixed order and throws a NullPointerException that names the first one it
 * cannot find. The root itself is exposed twice, as getRoot and as the main field, and is taken by
 * a cast rather than found by id. Instances come only from bind through the private constructor,
 * so every field is non-null once a binding exists.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

public final class ActivityVideoWallBinding implements ViewBinding {
  /**
   * Same object as the main field; both come from the View passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton b1;

  @NonNull
  public final MaterialButton b2;

  @NonNull
  public final MaterialButton chooser;

  @NonNull
  public final MaterialButtonToggleGroup group;

  @NonNull
  public final ShapeableImageView iv1;

  @NonNull
  public final ShapeableImageView iv2;

  @NonNull
  public final LinearLayoutCompat linear;

  /**
   * Refers to the root view itself, not to a child, so it is always equal to getRoot.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final MaterialButton set;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tv1;

  @NonNull
  public final MaterialTextView tv2;

  @NonNull
  public final MaterialCardView web;

  /**
   * Private; bind is the only caller and passes rootView twice, once as rootView and once as main.
   */
  private ActivityVideoWallBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton b1, @NonNull MaterialButton b2,
      @NonNull MaterialButton chooser, @NonNull MaterialButtonToggleGroup group,
      @NonNull ShapeableImageView iv1, @NonNull ShapeableImageView iv2,
      @NonNull LinearLayoutCompat linear, @NonNull CoordinatorLayout main,
      @NonNull NestedScrollView nsv, @NonNull PlayerView playerView, @NonNull MaterialButton set,
      @NonNull SmartRefreshLayout srl, @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tv1,
      @NonNull MaterialTextView tv2, @NonNull MaterialCardView web) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.b1 = b1;
    this.b2 = b2;
    this.chooser = chooser;
    this.group = group;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.linear = linear;
    this.main = main;
    this.nsv = nsv;
    this.playerView = playerView;
    this.set = set;
    this.srl = srl;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.web = web;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoWallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately below, which needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a tree whose root is a CoordinatorLayout; lookups run in the written order, from
   * appbar down to web.
   */
  @NonNull
  public static ActivityVideoWallBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.b_1;
      MaterialButton b1 = ViewBindings.findChildViewById(rootView, id);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.b_2;
      MaterialButton b2 = ViewBindings.findChildViewById(rootView, id);
      if (b2 == null) {
        break missingId;
      }

      id = R.id.chooser;
      MaterialButton chooser = ViewBindings.findChildViewById(rootView, id);
      if (chooser == null) {
        break missingId;
      }

      id = R.id.group;
      MaterialButtonToggleGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ShapeableImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ShapeableImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // main is cast from the root rather than searched for, because findChildViewById looks only
      // below rootView and would not match the root's own id; a root of another type throws
      // ClassCastException here, before the remaining lookups run.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.set;
      MaterialButton set = ViewBindings.findChildViewById(rootView, id);
      if (set == null) {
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

      id = R.id.tv_1;
      MaterialTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      MaterialTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.web;
      MaterialCardView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast again for the rootView
      // argument.
      return new ActivityVideoWallBinding((CoordinatorLayout) rootView, appbar, b1, b2, chooser,
          group, iv1, iv2, linear, main, nsv, playerView, set, srl, toolbar, tv1, tv2, web);
    }
    // id holds the first lookup that failed: with tv_1 and web both missing, only tv_1 is named,
    // because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
