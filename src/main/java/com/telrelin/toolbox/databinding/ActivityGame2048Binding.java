/*
 * Holds typed references to the views of the activity_game2048 layout so callers can reach them
 * without their own findViewById calls. Callers get an instance from one of the inflate methods or
 * by handing an already inflated root to bind, and every path ends in bind. bind fetches each
 * required child, throws if any is absent, and only then calls the private constructor, so every
 * public field of a returned instance is set. The root must be a CoordinatorLayout, and getRoot
 * and main both return that same root object.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.view.Game2048View;

public final class ActivityGame2048Binding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; main holds the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Game2048View gameView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MaterialCardView leftCard;

  @NonNull
  public final ConstraintLayout linear;

  /**
   * Not a child: bind fills it by casting the root itself, so it never goes through the
   * missing-view check.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final MaterialCardView rightCard;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tv2;

  @NonNull
  public final MaterialTextView tv3;

  @NonNull
  public final MaterialTextView tvBestScore;

  @NonNull
  public final MaterialTextView tvScore;

  /**
   * Private, so bind is the only place that builds an instance, and it passes a non-null view for
   * every argument.
   */
  private ActivityGame2048Binding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Game2048View gameView, @NonNull ConstraintLayout layout,
      @NonNull MaterialCardView leftCard, @NonNull ConstraintLayout linear,
      @NonNull CoordinatorLayout main, @NonNull MaterialCardView rightCard,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tv2,
      @NonNull MaterialTextView tv3, @NonNull MaterialTextView tvBestScore,
      @NonNull MaterialTextView tvScore) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.gameView = gameView;
    this.layout = layout;
    this.leftCard = leftCard;
    this.linear = linear;
    this.main = main;
    this.rightCard = rightCard;
    this.toolbar = toolbar;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvBestScore = tvBestScore;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGame2048Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the root's
    // own layout_ attributes from XML are not applied until the root is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGame2048Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, because inflating with
    // true would return the parent instead of the layout root, and bind would then search and cast
    // the wrong view; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_game2048, parent, false);
    // Attaching is done by hand, so a true attachToParent with a null parent fails at addView with
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGame2048Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.game_view;
      Game2048View gameView = ViewBindings.findChildViewById(rootView, id);
      if (gameView == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.left_card;
      MaterialCardView leftCard = ViewBindings.findChildViewById(rootView, id);
      if (leftCard == null) {
        break missingId;
      }

      id = R.id.linear;
      ConstraintLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a CoordinatorLayout throws
      // ClassCastException here instead of the missing-view error.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.right_card;
      MaterialCardView rightCard = ViewBindings.findChildViewById(rootView, id);
      if (rightCard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv2;
      MaterialTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      MaterialTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_best_score;
      MaterialTextView tvBestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBestScore == null) {
        break missingId;
      }

      id = R.id.tv_score;
      MaterialTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      return new ActivityGame2048Binding((CoordinatorLayout) rootView, appbar, gameView, layout,
          leftCard, linear, main, rightCard, toolbar, tv2, tv3, tvBestScore, tvScore);
    }
    // Reached only through a break, with id still set to the lookup that failed; if tv3 and
    // tv_score were both absent, the message names tv3 because its check runs first, and
    // getResourceName gives the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
