/*
 * Binds the views of the Morse code layout to typed fields so an activity can reach them without
 * doing its own lookups. A caller either goes through one of the inflate methods, which create the
 * layout and hand the new root to bind, or passes an already inflated root straight to bind. bind
 * looks up each required view by ID in a fixed order, stops at the first one that is absent and
 * throws, so any binding it returns has every field set. The root must be a CoordinatorLayout, and
 * it is kept both as the private root and as the public main field.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

/**
 * Each instance belongs to one inflated tree; the fields are final and set once in the private
 * constructor, so they keep pointing at the views found when bind ran, even if the tree changes
 * later.
 */
public final class ActivityMorseCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot and searched again by getTextOutputEditText; it is the same object as the
   * public main field.
   */
  @NonNull private final CoordinatorLayout rootView;

  @NonNull public final AppBarLayout appbar;

  @NonNull public final MaterialButton button;

  @NonNull public final Chip chip1;

  @NonNull public final Chip chip2;

  @NonNull public final ChipGroup chipGroup;

  @NonNull public final MaterialButton copy;

  @NonNull public final ShapeableImageView iv1;

  @NonNull public final ShapeableImageView iv4;

  @NonNull public final LinearLayoutCompat linear;

  @NonNull public final CoordinatorLayout main;

  @NonNull public final NestedScrollView nsv;

  @NonNull public final MaterialCardView resultCard;

  @NonNull public final MaterialButton share;

  @NonNull public final SmartRefreshLayout srl1;

  @NonNull public final MaterialTextView text;

  @NonNull public final MaterialCardView textCard;

  @NonNull public final TextInputEditText textInputEditText;

  @NonNull public final TextInputLayout textInputLayout;

  @NonNull public final MaterialToolbar toolbar;

  @NonNull public final MaterialTextView tv1;

  @NonNull public final MaterialTextView tv4;

  /**
   * Private, so bind is the only way to get an instance, which is what keeps the non-null
   * annotations true: bind passes each view only after checking it.
   */
  private ActivityMorseCodeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton button, @NonNull Chip chip1,
      @NonNull Chip chip2, @NonNull ChipGroup chipGroup, @NonNull MaterialButton copy,
      @NonNull ShapeableImageView iv1, @NonNull ShapeableImageView iv4,
      @NonNull LinearLayoutCompat linear, @NonNull CoordinatorLayout main,
      @NonNull NestedScrollView nsv, @NonNull MaterialCardView resultCard,
      @NonNull MaterialButton share, @NonNull SmartRefreshLayout srl1,
      @NonNull MaterialTextView text, @NonNull MaterialCardView textCard,
      @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tv1,
      @NonNull MaterialTextView tv4) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.button = button;
    this.chip1 = chip1;
    this.chip2 = chip2;
    this.chipGroup = chipGroup;
    this.copy = copy;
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

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMorseCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent and the caller
    // has to attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMorseCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only so the root gets matching layout params; attaching is
    // left to the next step rather than done by the inflater.
    View root = inflater.inflate(R.layout.activity_morse_code, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMorseCodeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path below with id still
    // holding the ID that was not found. If several views are missing, only the one checked first
    // is reported: with both copy and share absent, id is R.id.copy when the break happens.
    missingId: {
      id = R.id.appbar;
      // The result type is taken from the variable, so a view that has this ID but a different
      // class fails with a ClassCastException here instead of producing null.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.chip1;
      Chip chip1 = ViewBindings.findChildViewById(rootView, id);
      if (chip1 == null) {
        break missingId;
      }

      id = R.id.chip2;
      Chip chip2 = ViewBindings.findChildViewById(rootView, id);
      if (chip2 == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.copy;
      MaterialButton copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ShapeableImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ShapeableImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // Taken from the root itself without a lookup, so id is not updated and this step cannot
      // break out; a root of another class throws a ClassCastException instead of the missing-view
      // error.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.result_card;
      MaterialCardView resultCard = ViewBindings.findChildViewById(rootView, id);
      if (resultCard == null) {
        break missingId;
      }

      id = R.id.share;
      MaterialButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.srl1;
      SmartRefreshLayout srl1 = ViewBindings.findChildViewById(rootView, id);
      if (srl1 == null) {
        break missingId;
      }

      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_card;
      MaterialCardView textCard = ViewBindings.findChildViewById(rootView, id);
      if (textCard == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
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

      id = R.id.tv_4;
      MaterialTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so every argument passed here is
      // non-null.
      return new ActivityMorseCodeBinding((CoordinatorLayout) rootView, appbar, button, chip1,
          chip2, chipGroup, copy, iv1, iv4, linear, main, nsv, resultCard, share, srl1, text,
          textCard, textInputEditText, textInputLayout, toolbar, tv1, tv4);
    }
    // Reached only by a break. The resource name appears in the form package:type/entry, for
    // example "com.telrelin.toolbox:id/copy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Views that the activity reads and this layout version also holds, found on each call.
  public TextInputEditText getTextOutputEditText() {
    // Unlike the fields, this result is not checked for null, so it returns null when no
    // textOutputEditText view is found under the root, and callers have to handle that case.
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.textOutputEditText);
  }
}
