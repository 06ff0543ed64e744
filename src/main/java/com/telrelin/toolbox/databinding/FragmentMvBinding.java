/*
 * Binds the fragment_mv layout: an AppBarLayout and MaterialToolbar, a media3 PlayerView, a
 * MaterialCardView, a MaterialButtonGroup with start and cancel buttons, a ConstraintLayout and a
 * SmartRefreshLayout, all under a CoordinatorLayout root. bind resolves nine required children in
 * order and throws on the first absent one. After the holder is built, bind also looks up one
 * optional view, layout_2, which stays null when the inflated layout lacks that id. Every inflate
 * path goes through bind, so the optional lookup runs for each binding.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

/**
 * Every field is set once in the constructor except layout_2, which is the only mutable field and
 * is written after construction.
 */
public final class FragmentMvBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  // Views that the fragment or activity reads and this layout version also holds, looked up in bind.
  public androidx.appcompat.widget.LinearLayoutCompat layout_2;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButtonGroup buttonGroup;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * PlayerView from media3 UI. The binding only holds the reference and attaches no player.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final MaterialButton start;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentMvBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialButtonGroup buttonGroup, @NonNull MaterialButton cancel,
      @NonNull MaterialCardView card, @NonNull ConstraintLayout layout,
      @NonNull PlayerView playerView, @NonNull SmartRefreshLayout srl,
      @NonNull MaterialButton start, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonGroup = buttonGroup;
    this.cancel = cancel;
    this.card = card;
    this.layout = layout;
    this.playerView = playerView;
    this.srl = srl;
    this.start = start;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent itself if asked. A true flag needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentMvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMvBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the id of the first missing one is reported.
    int id;
    // Nine required lookups follow, and the first null exits the block with id naming that view.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button_group;
      MaterialButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // This id is camelCase, R.id.playerView, unlike the snake_case ids around it. Renaming it in
      // the layout needs the same change here.
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.start;
      MaterialButton start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Built into a local variable instead of being returned at once, so the optional lookup
      // below can fill layout_2 before the caller gets the binding.
      FragmentMvBinding binding = new FragmentMvBinding((CoordinatorLayout) rootView, appbar, buttonGroup, cancel, card,
          layout, playerView, srl, start, toolbar);
      // Unlike the required views, a null result here is kept instead of causing an exception.
      // Code reading layout_2 must therefore check it for null.
      binding.layout_2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.layout_2);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
