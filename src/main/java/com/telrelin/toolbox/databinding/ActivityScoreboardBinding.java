/*
 * Wraps the scoreboard screen's view tree so callers reach its widgets through typed fields
 * instead of repeated lookups. Either inflate overload builds the tree from
 * R.layout.activity_scoreboard and passes its root to bind. bind searches the root's descendants
 * for twenty required IDs in a fixed order and fails on the first one that is absent. bind can
 * also be called directly on a tree inflated elsewhere, as long as its root is a
 * CoordinatorLayout. A successful bind yields an instance whose final fields all point at views
 * inside that one tree.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;
import com.google.android.material.card.MaterialCardView;
import com.telrelin.toolbox.R;

public final class ActivityScoreboardBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed through getRoot; the same object is also published
   * as the public coordinator field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialButtonGroup buttonGroup;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final MaterialButton leftButton1;

  @NonNull
  public final MaterialButton leftButton2;

  @NonNull
  public final MaterialCardView leftCard;

  @NonNull
  public final MaterialButtonGroup leftGroup;

  @NonNull
  public final AppCompatTextView leftName;

  @NonNull
  public final AppCompatTextView leftScore;

  @NonNull
  public final ConstraintLayout linear;

  @NonNull
  public final MaterialButton rightButton1;

  @NonNull
  public final MaterialButton rightButton2;

  @NonNull
  public final MaterialCardView rightCard;

  @NonNull
  public final MaterialButtonGroup rightGroup;

  @NonNull
  public final AppCompatTextView rightName;

  @NonNull
  public final AppCompatTextView rightScore;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance; it stores views that bind has already
   * checked as non-null and does no lookups of its own.
   */
  private ActivityScoreboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton button,
      @NonNull MaterialButton button1, @NonNull MaterialButton button2,
      @NonNull MaterialButtonGroup buttonGroup, @NonNull CoordinatorLayout coordinator,
      @NonNull MaterialButton leftButton1, @NonNull MaterialButton leftButton2,
      @NonNull MaterialCardView leftCard, @NonNull MaterialButtonGroup leftGroup,
      @NonNull AppCompatTextView leftName, @NonNull AppCompatTextView leftScore,
      @NonNull ConstraintLayout linear, @NonNull MaterialButton rightButton1,
      @NonNull MaterialButton rightButton2, @NonNull MaterialCardView rightCard,
      @NonNull MaterialButtonGroup rightGroup, @NonNull AppCompatTextView rightName,
      @NonNull AppCompatTextView rightScore, @NonNull AppCompatTextView text,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.button = button;
    this.button1 = button1;
    this.button2 = button2;
    this.buttonGroup = buttonGroup;
    this.coordinator = coordinator;
    this.leftButton1 = leftButton1;
    this.leftButton2 = leftButton2;
    this.leftCard = leftCard;
    this.leftGroup = leftGroup;
    this.leftName = leftName;
    this.leftScore = leftScore;
    this.linear = linear;
    this.rightButton1 = rightButton1;
    this.rightButton2 = rightButton2;
    this.rightCard = rightCard;
    this.rightGroup = rightGroup;
    this.rightName = rightName;
    this.rightScore = rightScore;
    this.text = text;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Narrows the ViewBinding return type to CoordinatorLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityScoreboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no container layout
    // parameters and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout parameters
    // suited to that parent without adding the view yet; attaching is done by hand just below, so
    // the tree is added at most once.
    View root = inflater.inflate(R.layout.activity_scoreboard, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // The attach happens before bind, so if bind then throws for a missing ID, the view stays in
    // parent even though no binding is returned.
    return bind(root);
  }

  @NonNull
  public static ActivityScoreboardBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; when the block is left early it still names the view
    // that was not found, and the code after the block turns it into the error message.
    int id;
    // The labeled block gives every missing-view case one exit: each failed lookup breaks out to
    // the shared throw below, while full success returns from inside the block.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the ID, which the null checks rely on; a view with the right ID but a
      // different class raises ClassCastException instead.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.buttonGroup;
      MaterialButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since the descendant search never returns the
      // root itself; a root that is not a CoordinatorLayout fails here with ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.left_button1;
      MaterialButton leftButton1 = ViewBindings.findChildViewById(rootView, id);
      if (leftButton1 == null) {
        break missingId;
      }

      id = R.id.left_button2;
      MaterialButton leftButton2 = ViewBindings.findChildViewById(rootView, id);
      if (leftButton2 == null) {
        break missingId;
      }

      id = R.id.left_card;
      MaterialCardView leftCard = ViewBindings.findChildViewById(rootView, id);
      if (leftCard == null) {
        break missingId;
      }

      id = R.id.left_group;
      MaterialButtonGroup leftGroup = ViewBindings.findChildViewById(rootView, id);
      if (leftGroup == null) {
        break missingId;
      }

      id = R.id.left_name;
      AppCompatTextView leftName = ViewBindings.findChildViewById(rootView, id);
      if (leftName == null) {
        break missingId;
      }

      id = R.id.left_score;
      AppCompatTextView leftScore = ViewBindings.findChildViewById(rootView, id);
      if (leftScore == null) {
        break missingId;
      }

      id = R.id.linear;
      ConstraintLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.right_button1;
      MaterialButton rightButton1 = ViewBindings.findChildViewById(rootView, id);
      if (rightButton1 == null) {
        break missingId;
      }

      id = R.id.right_button2;
      MaterialButton rightButton2 = ViewBindings.findChildViewById(rootView, id);
      if (rightButton2 == null) {
        break missingId;
      }

      id = R.id.right_card;
      MaterialCardView rightCard = ViewBindings.findChildViewById(rootView, id);
      if (rightCard == null) {
        break missingId;
      }

      id = R.id.right_group;
      MaterialButtonGroup rightGroup = ViewBindings.findChildViewById(rootView, id);
      if (rightGroup == null) {
        break missingId;
      }

      id = R.id.right_name;
      AppCompatTextView rightName = ViewBindings.findChildViewById(rootView, id);
      if (rightName == null) {
        break missingId;
      }

      id = R.id.right_score;
      AppCompatTextView rightScore = ViewBindings.findChildViewById(rootView, id);
      if (rightScore == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded, so every constructor argument is non-null.
      return new ActivityScoreboardBinding((CoordinatorLayout) rootView, appbar, button, button1,
          button2, buttonGroup, coordinator, leftButton1, leftButton2, leftCard, leftGroup,
          leftName, leftScore, linear, rightButton1, rightButton2, rightCard, rightGroup, rightName,
          rightScore, text, toolbar);
    }
    // Example: if every view before leftCard is found but leftCard is absent, id still equals
    // R.id.left_card here, and getResourceName gives a name of the form package:id/left_card,
    // which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported; the remaining required views are not checked once one
    // is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
