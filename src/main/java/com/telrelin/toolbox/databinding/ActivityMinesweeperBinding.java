/*
 * Binds the activity_minesweeper layout: the difficulty and restart buttons, their toggle group,
 * the layoutStatus LinearLayout, the tvFlags, tvTimer and tvInfo text views and a MinesweeperView,
 * all as final typed fields. Both inflate overloads end in bind. bind finds fourteen children by
 * id in a fixed order and throws on the first one absent, so the private constructor only ever
 * receives non-null views. No public field holds the root; it is reachable only through getRoot.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.view.MinesweeperView;

public final class ActivityMinesweeperBinding implements ViewBinding {
  /**
   * The only reference to the root; unlike the other bindings here, no public field duplicates it,
   * so callers use getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnBeginner;

  @NonNull
  public final MaterialButton btnExpert;

  @NonNull
  public final MaterialButton btnIntermediate;

  @NonNull
  public final MaterialButton btnRestart;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final ConstraintLayout linear;

  /**
   * A class from this app's view package. bind casts the found view to it, so the layout must use
   * exactly this class or a subclass.
   */
  @NonNull
  public final MinesweeperView minesweeperView;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Declared as TextView, so any TextView subclass under tv_flags binds; tvInfo, by contrast,
   * requires AppCompatTextView.
   */
  @NonNull
  public final TextView tvFlags;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final TextView tvTimer;

  private ActivityMinesweeperBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton btnBeginner,
      @NonNull MaterialButton btnExpert, @NonNull MaterialButton btnIntermediate,
      @NonNull MaterialButton btnRestart, @NonNull LinearLayout layoutStatus,
      @NonNull ConstraintLayout linear, @NonNull MinesweeperView minesweeperView,
      @NonNull NestedScrollView nsv, @NonNull MaterialButtonToggleGroup toggleGroup,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvFlags,
      @NonNull AppCompatTextView tvInfo, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnBeginner = btnBeginner;
    this.btnExpert = btnExpert;
    this.btnIntermediate = btnIntermediate;
    this.btnRestart = btnRestart;
    this.layoutStatus = layoutStatus;
    this.linear = linear;
    this.minesweeperView = minesweeperView;
    this.nsv = nsv;
    this.toggleGroup = toggleGroup;
    this.toolbar = toolbar;
    this.tvFlags = tvFlags;
    this.tvInfo = tvInfo;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMinesweeperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMinesweeperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned and addView attaches it on request. A
    // null parent with a true flag throws NullPointerException, and a later bind failure leaves
    // the root attached.
    View root = inflater.inflate(R.layout.activity_minesweeper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMinesweeperBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each break jumps past the return to the throw, with id left on the lookup that failed. If
    // only btn_expert is absent, the message names btn_expert and the remaining eleven lookups
    // never run.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_beginner;
      MaterialButton btnBeginner = ViewBindings.findChildViewById(rootView, id);
      if (btnBeginner == null) {
        break missingId;
      }

      id = R.id.btn_expert;
      MaterialButton btnExpert = ViewBindings.findChildViewById(rootView, id);
      if (btnExpert == null) {
        break missingId;
      }

      id = R.id.btn_intermediate;
      MaterialButton btnIntermediate = ViewBindings.findChildViewById(rootView, id);
      if (btnIntermediate == null) {
        break missingId;
      }

      id = R.id.btn_restart;
      // The view with this id must be a MaterialButton (the screen sets its icon and text); any other type
      // throws ClassCastException here.
      MaterialButton btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.linear;
      ConstraintLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.minesweeper_view;
      MinesweeperView minesweeperView = ViewBindings.findChildViewById(rootView, id);
      if (minesweeperView == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.toggle_group;
      MaterialButtonToggleGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_flags;
      TextView tvFlags = ViewBindings.findChildViewById(rootView, id);
      if (tvFlags == null) {
        break missingId;
      }

      id = R.id.tv_info;
      // Must be an AppCompatTextView or a subclass; a plain TextView under tv_info fails with
      // ClassCastException.
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The root is cast only here, after all fourteen lookups. A non-CoordinatorLayout root
      // therefore passes every id check and then throws ClassCastException rather than the
      // missing-view exception.
      return new ActivityMinesweeperBinding((CoordinatorLayout) rootView, appbar, btnBeginner,
          btnExpert, btnIntermediate, btnRestart, layoutStatus, linear, minesweeperView, nsv,
          toggleGroup, toolbar, tvFlags, tvInfo, tvTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing was dereferenced; a caller
    // catching it gets the resource name of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
