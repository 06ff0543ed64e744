/*
 * Gives typed access to the views of the activity_file_clean layout: a CoordinatorLayout root
 * holding an app bar, a toolbar, a button, a ConstraintLayout, a Lottie animation view and two
 * text views. inflate builds the tree and delegates to bind, which finds each view or throws, and
 * only then calls the private constructor.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.telrelin.toolbox.R;

public final class ActivityFileCleanBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appbar;

  public final MaterialButton button;

  public final ConstraintLayout layout;

  public final LottieAnimationView lottie;

  /**
   * Not a child: bind assigns the root view itself, so main and getRoot() are one object.
   */
  public final CoordinatorLayout main;

  public final AppCompatTextView text;

  public final AppCompatTextView text1;

  public final MaterialToolbar toolbar;

  private ActivityFileCleanBinding(CoordinatorLayout rootView,
      AppBarLayout appbar, MaterialButton button,
      ConstraintLayout layout, LottieAnimationView lottie,
      CoordinatorLayout main, AppCompatTextView text,
      AppCompatTextView text1, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.button = button;
    this.layout = layout;
    this.lottie = lottie;
    this.main = main;
    this.text = text;
    this.text1 = text1;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root gets no container layout params, and the result is not attached
   * anywhere.
   */
  public static ActivityFileCleanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFileCleanBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent but false keeps the returned view the layout root rather than the parent,
    // while still letting the parent shape the root's layout params.
    View root = inflater.inflate(R.layout.activity_file_clean, parent, false);
    // Requires a non-null parent; a null one makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order appbar, button, layout, lottie, text, text1, toolbar decides which id is named: with
   * both text and toolbar missing, the error names text.
   */
  public static ActivityFileCleanBinding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, R.id.layout);
      if (layout == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, R.id.lottie);
      if (lottie == null) {
        break missingId;
      }

      // Cast, not searched for; a root that is not a CoordinatorLayout throws ClassCastException
      // once appbar through lottie were found.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityFileCleanBinding((CoordinatorLayout) rootView, appbar, button, layout,
              lottie, main, text, text1, toolbar);
    }
    // Runs only after a break, since a full pass returns inside the block; a failed R.id.text1
    // lookup yields a name ending in id/text1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
