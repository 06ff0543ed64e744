/*
 * Holds typed references to the views of the activity_special_text layout, so callers need no id
 * lookups of their own. Either inflate overload inflates the layout and hands its root to bind.
 * bind finds each required view under that root in a fixed order, then builds the instance; if a
 * view is missing, it throws an exception that names the first absent id. The root is cast to
 * CoordinatorLayout, so the layout's top view must be of that type. One edit field and its getter
 * are found by a plain id lookup instead of through bind.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

public final class ActivitySpecialTextBinding implements ViewBinding {
  /**
   * The inflated top view, which getRoot returns; main holds the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialButton copy;

  @NonNull
  public final ShapeableImageView iv1;

  @NonNull
  public final ShapeableImageView iv4;

  @NonNull
  public final LinearLayoutCompat linear;

  /**
   * Not found by a search: bind passes the root itself, so main and getRoot() return one and the
   * same view.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final NestedScrollView nsv;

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

  /**
   * Its type is MaterialAutoCompleteTextView, not TextInputEditText, so it accepts a list adapter
   * and can show suggestions, unlike the two edit fields around it.
   */
  @NonNull
  public final MaterialAutoCompleteTextView textInputEditText1;

  /**
   * Not passed in by bind: the constructor sets it from the root by id, and getTextInputEditText2
   * repeats that lookup on each call.
   */
  @NonNull
  public final TextInputEditText textInputEditText2;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout1;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tv1;

  @NonNull
  public final MaterialTextView tv4;

  /**
   * Private, so bind creates every instance, and only after each view it checks has been found.
   */
  private ActivitySpecialTextBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton button, @NonNull MaterialButton copy,
      @NonNull ShapeableImageView iv1, @NonNull ShapeableImageView iv4,
      @NonNull LinearLayoutCompat linear, @NonNull CoordinatorLayout main,
      @NonNull NestedScrollView nsv, @NonNull MaterialCardView resultCard,
      @NonNull MaterialButton share, @NonNull SmartRefreshLayout srl1, @NonNull MaterialTextView text,
      @NonNull MaterialCardView textCard, @NonNull TextInputEditText textInputEditText,
      @NonNull MaterialAutoCompleteTextView textInputEditText1,
      @NonNull TextInputLayout textInputLayout, @NonNull TextInputLayout textInputLayout1,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tv1,
      @NonNull MaterialTextView tv4) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.button = button;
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
    this.textInputEditText1 = textInputEditText1;
    // Looked up here rather than in bind, so bind never stops on this id; the id is
    // R.id.textInputEditText2, not the snake_case form used for the other ids.
    this.textInputEditText2 = rootView.findViewById(R.id.textInputEditText2);
    this.textInputLayout = textInputLayout;
    this.textInputLayout1 = textInputLayout1;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Satisfies ViewBinding with the narrower CoordinatorLayout return type.
    return rootView;
  }

  @NonNull
  public static ActivitySpecialTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type and still return the layout's own top view, which bind needs; attaching
    // happens below instead.
    View root = inflater.inflate(R.layout.activity_special_text, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialTextBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception below.
    int id;
    // Views are checked one after another in this order, so only the first missing one is
    // reported; for example, with appbar present and button absent, id is left as R.id.button and
    // the checks never reach copy.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id, which turns into a break; a view of another type with this id throws
      // ClassCastException here instead.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.copy;
      MaterialButton copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.iv1;
      ShapeableImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ShapeableImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // The root is the main view itself, so it needs no lookup or null check; a root of any other
      // type throws ClassCastException at this cast.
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

      id = R.id.text_input_edit_text_1;
      MaterialAutoCompleteTextView textInputEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText1 == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.text_input_layout_1;
      TextInputLayout textInputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv1;
      MaterialTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv4;
      MaterialTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is cast again for the rootView
      // parameter.
      return new ActivitySpecialTextBinding((CoordinatorLayout) rootView, appbar, button, copy,
          iv1, iv4, linear, main, nsv, resultCard, share, srl1, text, textCard, textInputEditText,
          textInputEditText1, textInputLayout, textInputLayout1, toolbar, tv1, tv4);
    }
    // getResourceName gives the id's full package:type/entry name, so for a missing button the
    // text ends in id/button.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in this NullPointerException carrying that name; bind never returns a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Views that the activity reads and this layout version also holds, found on each call.
  public TextInputEditText getTextInputEditText2() {
    // Searches under the root again on each call rather than reading the field, so it returns null
    // when the layout has no view with this id.
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.textInputEditText2);
  }
}
