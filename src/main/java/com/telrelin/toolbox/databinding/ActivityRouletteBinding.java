/*
 * Binds the activity_roulette layout and exposes its views as typed public fields. inflate builds
 * the tree and passes the root to bind. bind finds 19 required views by ID, stops with a
 * NullPointerException naming the first absent one, and takes the root itself as main. The
 * constructor then fills btn1, btn2 and tvStatus by searching main with no check, so those three
 * are null when the tree lacks them. getBtn1, getBtn2 and getTvStatus repeat those searches on
 * every call instead of returning the stored fields.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.view.PointerView;
import com.telrelin.toolbox.view.RouletteView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityRouletteBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnOptions;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final MaterialButton btnWheel;

  /**
   * Not a constructor argument: it is set inside the constructor from main and never checked by
   * bind, so it is null when the layout has no btn1. btn2 follows the same rule.
   */
  @NonNull
  public final MaterialButton btn1;

  @NonNull
  public final MaterialButton btn2;

  /**
   * Typed TextView here, while getTvStatus returns the view under the same ID as a
   * MaterialTextView.
   */
  @NonNull
  public final TextView tvStatus;

  /**
   * Bound from R.id.card_go; snake_case IDs become camelCase fields, as with card_result and
   * toggle_group.
   */
  @NonNull
  public final MaterialCardView cardGo;

  @NonNull
  public final MaterialCardView cardResult;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final LinearLayoutCompat layoutOptionsTab;

  @NonNull
  public final ConstraintLayout layoutWheelTab;

  @NonNull
  public final ConstraintLayout linear;

  /**
   * The same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final PointerView pointerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RouletteView rouletteView;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvOptionsSummary;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final ConstraintLayout wheelContainer;

  /**
   * Takes 21 references. The three extra fields are resolved inside, so main must already hold the
   * full inflated tree when this runs.
   */
  private ActivityRouletteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton btnOptions,
      @NonNull MaterialButton btnStart, @NonNull MaterialButton btnWheel,
      @NonNull MaterialCardView cardGo, @NonNull MaterialCardView cardResult,
      @NonNull FloatingActionButton fabAdd, @NonNull LinearLayoutCompat layoutOptionsTab,
      @NonNull ConstraintLayout layoutWheelTab, @NonNull ConstraintLayout linear,
      @NonNull CoordinatorLayout main, @NonNull NestedScrollView nsv,
      @NonNull PointerView pointerView, @NonNull RecyclerView recyclerView,
      @NonNull RouletteView rouletteView, @NonNull MaterialButtonToggleGroup toggleGroup,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvOptionsSummary,
      @NonNull TextView tvResult, @NonNull ConstraintLayout wheelContainer) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnOptions = btnOptions;
    this.btnStart = btnStart;
    this.btnWheel = btnWheel;
    this.cardGo = cardGo;
    this.cardResult = cardResult;
    this.fabAdd = fabAdd;
    this.layoutOptionsTab = layoutOptionsTab;
    this.layoutWheelTab = layoutWheelTab;
    this.linear = linear;
    // Searched from main rather than passed in. findViewById checks main itself and then its
    // descendants, returning the first match in tree order.
    this.btn1 = main.findViewById(R.id.btn1);
    this.btn2 = main.findViewById(R.id.btn2);
    // The generic findViewById result is cast to TextView on assignment, so a view of an unrelated
    // type under tvStatus throws ClassCastException here.
    this.tvStatus = main.findViewById(R.id.tvStatus);
    this.main = main;
    this.nsv = nsv;
    this.pointerView = pointerView;
    this.recyclerView = recyclerView;
    this.rouletteView = rouletteView;
    this.toggleGroup = toggleGroup;
    this.toolbar = toolbar;
    this.tvOptionsSummary = tvOptionsSummary;
    this.tvResult = tvResult;
    this.wheelContainer = wheelContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouletteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind receives the layout root. attachToParent set
    // to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_roulette, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouletteBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id holding the ID just found missing; falling through to the return means all
    // 19 lookups succeeded.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnOptions;
      MaterialButton btnOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOptions == null) {
        break missingId;
      }

      id = R.id.btnStart;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnWheel;
      MaterialButton btnWheel = ViewBindings.findChildViewById(rootView, id);
      if (btnWheel == null) {
        break missingId;
      }

      id = R.id.card_go;
      MaterialCardView cardGo = ViewBindings.findChildViewById(rootView, id);
      if (cardGo == null) {
        break missingId;
      }

      id = R.id.card_result;
      MaterialCardView cardResult = ViewBindings.findChildViewById(rootView, id);
      if (cardResult == null) {
        break missingId;
      }

      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.layoutOptionsTab;
      LinearLayoutCompat layoutOptionsTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionsTab == null) {
        break missingId;
      }

      id = R.id.layoutWheelTab;
      ConstraintLayout layoutWheelTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutWheelTab == null) {
        break missingId;
      }

      id = R.id.linear;
      ConstraintLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // Taken from the root rather than looked up; the cast throws ClassCastException if the root
      // is not a CoordinatorLayout.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.pointerView;
      PointerView pointerView = ViewBindings.findChildViewById(rootView, id);
      if (pointerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rouletteView;
      RouletteView rouletteView = ViewBindings.findChildViewById(rootView, id);
      if (rouletteView == null) {
        break missingId;
      }

      // The layout ID is toggle_group, while the field name drops the underscore.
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

      id = R.id.tvOptionsSummary;
      TextView tvOptionsSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionsSummary == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.wheelContainer;
      ConstraintLayout wheelContainer = ViewBindings.findChildViewById(rootView, id);
      if (wheelContainer == null) {
        break missingId;
      }

      // rootView and main are the same object, passed twice, once as the root and once as the main
      // field.
      return new ActivityRouletteBinding((CoordinatorLayout) rootView, appbar, btnOptions, btnStart,
          btnWheel, cardGo, cardResult, fabAdd, layoutOptionsTab, layoutWheelTab, linear, main, nsv,
          pointerView, recyclerView, rouletteView, toggleGroup, toolbar, tvOptionsSummary, tvResult,
          wheelContainer);
    }
    // Reached only through a break. For example, a missing card_result reports "Missing required
    // view with ID: com.telrelin.toolbox:id/card_result".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Views that the activity reads and this layout version also holds, found on each call.
  public MaterialButton getBtn1() {
    // Searches the root's current descendants on each call. It therefore reflects views added or
    // replaced after binding, can return a different object than the btn1 field, and returns null
    // when nothing matches.
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.btn1);
  }

  public MaterialButton getBtn2() {
    // The same per-call search as getBtn1, for btn2; every call walks the view tree again.
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.btn2);
  }

  public MaterialTextView getTvStatus() {
    // The declared return type makes the generic lookup cast to MaterialTextView, so a plain
    // TextView under this ID throws ClassCastException here, even though the tvStatus field
    // accepts it.
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.tvStatus);
  }
}
