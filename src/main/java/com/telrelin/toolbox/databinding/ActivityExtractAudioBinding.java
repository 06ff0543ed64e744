/*
 * Binds the views of R.layout.activity_extract_audio to typed final fields. These include a player
 * view, two buttons, an image, a text view, cards and scroll and refresh containers. inflate
 * builds the tree and passes its root to bind. bind checks eleven child IDs in order and throws on
 * the first missing one; otherwise it constructs the binding. The root must be a CoordinatorLayout
 * and is shared by getRoot and the main field.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

/**
 * Fields are final and set only by the private constructor, so one instance always refers to one
 * view tree.
 */
public final class ActivityExtractAudioBinding implements ViewBinding {
  /**
   * bind stores the same object as main, so main == getRoot() for each instance.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton chooser;

  @NonNull
  public final ShapeableImageView iv2;

  @NonNull
  public final LinearLayoutCompat linear;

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
  public final MaterialTextView tv2;

  @NonNull
  public final MaterialCardView web;

  /**
   * Private, so bind is the only creator, and it has already rejected any null view.
   */
  private ActivityExtractAudioBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton chooser,
      @NonNull ShapeableImageView iv2, @NonNull LinearLayoutCompat linear,
      @NonNull CoordinatorLayout main, @NonNull NestedScrollView nsv,
      @NonNull PlayerView playerView, @NonNull MaterialButton set, @NonNull SmartRefreshLayout srl,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tv2,
      @NonNull MaterialCardView web) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.chooser = chooser;
    this.iv2 = iv2;
    this.linear = linear;
    this.main = main;
    this.nsv = nsv;
    this.playerView = playerView;
    this.set = set;
    this.srl = srl;
    this.toolbar = toolbar;
    this.tv2 = tv2;
    this.web = web;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtractAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent, which returns a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtractAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested. A given parent still supplies layout
    // params, and the returned view stays the layout root, which bind requires.
    View root = inflater.inflate(R.layout.activity_extract_audio, parent, false);
    // parent is dereferenced without a check here, so it must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtractAudioBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every lookup writes its ID to id first, so a break leaves the missing view's ID in id.
    // Leaving the block any other way is impossible because it ends with a return.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.chooser;
      MaterialButton chooser = ViewBindings.findChildViewById(rootView, R.id.chooser);
      if (chooser == null) {
        break missingId;
      }

      id = R.id.iv2;
      ShapeableImageView iv2 = ViewBindings.findChildViewById(rootView, R.id.iv2);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, R.id.linear);
      if (linear == null) {
        break missingId;
      }

      // main is the root itself, taken without a lookup or null check. The cast fails with
      // ClassCastException when the root is not a CoordinatorLayout.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, R.id.nsv);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, R.id.player_view);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.set;
      MaterialButton set = ViewBindings.findChildViewById(rootView, R.id.set);
      if (set == null) {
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

      id = R.id.tv2;
      MaterialTextView tv2 = ViewBindings.findChildViewById(rootView, R.id.tv2);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.web;
      MaterialCardView web = ViewBindings.findChildViewById(rootView, R.id.web);
      if (web == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found their view; the root is passed both as rootView
      // and as main.
      return new ActivityExtractAudioBinding((CoordinatorLayout) rootView, appbar, chooser, iv2,
          linear, main, nsv, playerView, set, srl, toolbar, tv2, web);
    }
    // Maps the first failed ID to its resource name. For example, if R.id.chooser is absent, the
    // checks stop at the second step and the message names chooser, not any view after it.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view aborts binding here, so no binding is ever returned with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
