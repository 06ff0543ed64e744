/*
 * Holds typed, non-null references to the views of the activity_color_image layout, whose root
 * must be a CoordinatorLayout. Callers either inflate the layout through one of the inflate
 * overloads or hand an already inflated tree to bind, and both paths end in bind. bind looks up
 * fourteen required descendants by id in a fixed order and passes them, with the root, to the
 * private constructor only when every one was found. A missing view stops the lookups at that
 * point and raises a NullPointerException naming its id, so a returned binding never carries a
 * null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.telrelin.toolbox.R;

/**
 * Instances hold no other state: every field is final and set once in the constructor, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class ActivityColorImageBinding implements ViewBinding {
  /**
   * Same object as main, kept separately to back getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ShapeableImageView iv1;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final MaterialCardView selectColor;

  @NonNull
  public final LinearLayoutCompat textColor;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputEditText textInputEditText1;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout1;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tv1;

  @NonNull
  public final ShapeableImageView wv;

  /**
   * Private, so bind is the only way to build one; it stores each argument as given and does no
   * checks of its own, relying on bind to have rejected nulls.
   */
  private ActivityColorImageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton button,
      @NonNull ShapeableImageView iv1, @NonNull ConstraintLayout layout,
      @NonNull LinearLayoutCompat linear, @NonNull CoordinatorLayout main,
      @NonNull MaterialCardView selectColor, @NonNull LinearLayoutCompat textColor,
      @NonNull TextInputEditText textInputEditText, @NonNull TextInputEditText textInputEditText1,
      @NonNull TextInputLayout textInputLayout, @NonNull TextInputLayout textInputLayout1,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tv1,
      @NonNull ShapeableImageView wv) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.button = button;
    this.iv1 = iv1;
    this.layout = layout;
    this.linear = linear;
    this.main = main;
    this.selectColor = selectColor;
    this.textColor = textColor;
    this.textInputEditText = textInputEditText;
    this.textInputEditText1 = textInputEditText1;
    this.textInputLayout = textInputLayout;
    this.textInputLayout1 = textInputLayout1;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.wv = wv;
  }

  /**
   * Returns the top CoordinatorLayout, the same instance stored in main.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root stays detached and gets no layout
   * params from a parent.
   */
  @NonNull
  public static ActivityColorImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent reaches the inflater only so it can build layout params, since attaching is always
   * left off there; when attachToParent is true the root is added by addView instead, which needs
   * a non-null parent or throws a NullPointerException.
   */
  @NonNull
  public static ActivityColorImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_color_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a CoordinatorLayout with the required ids among its
   * descendants; a view found under an id but of another class fails with ClassCastException at
   * its assignment.
   */
  @NonNull
  public static ActivityColorImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labelled block: a break jumps past the return to the error path below, so reaching the
    // return means every lookup succeeded.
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

      id = R.id.iv1;
      ShapeableImageView iv1 = ViewBindings.findChildViewById(rootView, R.id.iv1);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, R.id.layout);
      if (layout == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, R.id.linear);
      if (linear == null) {
        break missingId;
      }

      // main is the root itself, so it is taken by cast and gets no id step; a root of another
      // type throws ClassCastException here rather than the missing-view error, and only after
      // appbar through linear were found.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.select_color;
      MaterialCardView selectColor = ViewBindings.findChildViewById(rootView, R.id.select_color);
      if (selectColor == null) {
        break missingId;
      }

      id = R.id.text_color;
      LinearLayoutCompat textColor = ViewBindings.findChildViewById(rootView, R.id.text_color);
      if (textColor == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, R.id.textInputEditText);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textInputEditText1;
      TextInputEditText textInputEditText1 = ViewBindings.findChildViewById(rootView, R.id.textInputEditText1);
      if (textInputEditText1 == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, R.id.textInputLayout);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayout1;
      TextInputLayout textInputLayout1 = ViewBindings.findChildViewById(rootView, R.id.textInputLayout1);
      if (textInputLayout1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv1;
      MaterialTextView tv1 = ViewBindings.findChildViewById(rootView, R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.wv;
      ShapeableImageView wv = ViewBindings.findChildViewById(rootView, R.id.wv);
      if (wv == null) {
        break missingId;
      }

      // Casts rootView again for the private root field, so main and getRoot end up the same
      // object.
      return new ActivityColorImageBinding((CoordinatorLayout) rootView, appbar, button, iv1,
          layout, linear, main, selectColor, textColor, textInputEditText, textInputEditText1,
          textInputLayout, textInputLayout1, toolbar, tv1, wv);
    }
    // id still holds the value set just before the failing lookup. The name has the
    // "package:type/entry" form, e.g. "com.telrelin.toolbox:id/wv" when wv is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull promise of bind and both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
