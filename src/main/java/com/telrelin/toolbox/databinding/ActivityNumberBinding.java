/*
 * Binds the views of the R.layout.activity_number layout to typed final fields. inflate builds the
 * view tree and passes its root to bind. bind looks up each required child by id in a fixed order,
 * stops at the first missing one and throws with its resource name. Otherwise it passes every view
 * to the private constructor, which only stores them. The CoordinatorLayout root is held both as
 * rootView, returned by getRoot, and as the public main field.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

public final class ActivityNumberBinding implements ViewBinding {
  /**
   * Outermost view and the same object as main; it is returned by getRoot.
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
  public final MaterialButton button;

  @NonNull
  public final MaterialButton copy;

  /**
   * The view with id group must be a MaterialButtonToggleGroup; the typed assignment in bind casts
   * it, so a view of another type fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final MaterialButtonToggleGroup group;

  @NonNull
  public final ShapeableImageView iv1;

  @NonNull
  public final ShapeableImageView iv4;

  @NonNull
  public final LinearLayoutCompat linear;

  /**
   * Bound to the root itself by a cast, so it has no id lookup and cannot be reported as missing.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final NestedScrollView nsv;

  /**
   * resultCard and textCard share a type but are bound by the distinct ids result_card and
   * text_card; bind checks only ids and types, so swapping those ids in the layout would still
   * bind without error.
   */
  @NonNull
  public final MaterialCardView resultCard;

  @NonNull
  public final MaterialButton share;

  @NonNull
  public final SmartRefreshLayout srl1;

  @NonNull
  public final MaterialTextView text;

  @NonNull
  public final MaterialCardView textCard;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tv1;

  @NonNull
  public final MaterialTextView tv4;

  /**
   * Private, so instances are made only by bind after every argument was found; the body just
   * copies references into the final fields.
   */
  private ActivityNumberBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton b1, @NonNull MaterialButton b2, @NonNull MaterialButton button,
      @NonNull MaterialButton copy, @NonNull MaterialButtonToggleGroup group,
      @NonNull ShapeableImageView iv1, @NonNull ShapeableImageView iv4,
      @NonNull LinearLayoutCompat linear, @NonNull CoordinatorLayout main,
      @NonNull NestedScrollView nsv, @NonNull MaterialCardView resultCard,
      @NonNull MaterialButton share, @NonNull SmartRefreshLayout srl1, @NonNull MaterialTextView text,
      @NonNull MaterialCardView textCard, @NonNull TextInputEditText textInputEditText,
      @NonNull TextInputLayout textInputLayout, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView tv1, @NonNull MaterialTextView tv4) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.b1 = b1;
    this.b2 = b2;
    this.button = button;
    this.copy = copy;
    this.group = group;
    this.iv1 = iv1;
    this.iv4 = iv4;
    this.linear = linear;
    this.main = main;
    this.nsv = nsv;
    this.resultCard = resultCard;
    this.share = share;
    this.srl1 = srl1;
    this.text = text;
    this.textCard = textCard;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv4 = tv4;
  }

  /**
   * Returns the same CoordinatorLayout that main holds.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root gets no LayoutParams from its layout_
   * attributes until the caller places it in a container.
   */
  @NonNull
  public static ActivityNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that a supplied parent only shapes the LayoutParams, and the
    // addView below decides attachment; attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws after root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Each of the twenty looked-up views is required. Order decides the report: with copy and share
   * both absent, copy is named, because it is checked fifth and share twelfth.
   */
  @NonNull
  public static ActivityNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.b1;
      MaterialButton b1 = ViewBindings.findChildViewById(rootView, R.id.b1);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.b2;
      MaterialButton b2 = ViewBindings.findChildViewById(rootView, R.id.b2);
      if (b2 == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.copy;
      MaterialButton copy = ViewBindings.findChildViewById(rootView, R.id.copy);
      if (copy == null) {
        break missingId;
      }

      id = R.id.group;
      MaterialButtonToggleGroup group = ViewBindings.findChildViewById(rootView, R.id.group);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ShapeableImageView iv1 = ViewBindings.findChildViewById(rootView, R.id.iv_1);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ShapeableImageView iv4 = ViewBindings.findChildViewById(rootView, R.id.iv_4);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, R.id.linear);
      if (linear == null) {
        break missingId;
      }

      // Casting here means a root of any other class throws ClassCastException before nsv or any
      // later view is looked up.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, R.id.nsv);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.result_card;
      MaterialCardView resultCard = ViewBindings.findChildViewById(rootView, R.id.result_card);
      if (resultCard == null) {
        break missingId;
      }

      id = R.id.share;
      MaterialButton share = ViewBindings.findChildViewById(rootView, R.id.share);
      if (share == null) {
        break missingId;
      }

      id = R.id.srl_1;
      SmartRefreshLayout srl1 = ViewBindings.findChildViewById(rootView, R.id.srl_1);
      if (srl1 == null) {
        break missingId;
      }

      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_card;
      MaterialCardView textCard = ViewBindings.findChildViewById(rootView, R.id.text_card);
      if (textCard == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, R.id.textInputEditText);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, R.id.textInputLayout);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      MaterialTextView tv1 = ViewBindings.findChildViewById(rootView, R.id.tv_1);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      MaterialTextView tv4 = ViewBindings.findChildViewById(rootView, R.id.tv_4);
      if (tv4 == null) {
        break missingId;
      }

      // Reached only if every lookup returned non-null; the second cast of rootView makes the root
      // field and main the same object.
      return new ActivityNumberBinding((CoordinatorLayout) rootView, appbar, b1, b2, button, copy,
          group, iv1, iv4, linear, main, nsv, resultCard, share, srl1, text, textCard,
          textInputEditText, textInputLayout, toolbar, tv1, tv4);
    }
    // The id still holds the value of the failed lookup, so the message names that view by its
    // full resource name, e.g. one ending in id/text_card when that card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of inflate and bind without a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
