/*
 * Gives typed access to the views of the activity_fuel_consumption layout: a CoordinatorLayout
 * root with an app bar and toolbar, a SmartRefreshLayout, a NestedScrollView, a linear layout,
 * three TextInputLayout and three TextInputEditText fields, result and text cards, copy, share and
 * a plain button, two images and three text views. Both inflate overloads build the tree and
 * delegate to bind, which looks up all twenty-one child views in a fixed order and throws on the
 * first one absent. Only bind reaches the private constructor, so an instance carries a non-null
 * reference for each looked-up view.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

public final class ActivityFuelConsumptionBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appbar;

  public final MaterialButton button;

  public final MaterialButton copy;

  public final ShapeableImageView iv1;

  public final ShapeableImageView iv4;

  public final LinearLayoutCompat linear;

  /**
   * The root itself, cast in bind rather than looked up; the same object getRoot() returns.
   */
  public final CoordinatorLayout main;

  public final NestedScrollView nsv;

  public final MaterialCardView resultCard;

  public final MaterialButton share;

  public final SmartRefreshLayout srl;

  public final MaterialTextView text;

  public final MaterialCardView textCard;

  /**
   * The three edit texts and three input layouts are separate fields with ids suffixed none, 1 and
   * 2; bind looks up each independently, and nothing in this class links an edit text to its
   * layout.
   */
  public final TextInputEditText textInputEditText;

  public final TextInputEditText textInputEditText1;

  public final TextInputEditText textInputEditText2;

  public final TextInputLayout textInputLayout;

  public final TextInputLayout textInputLayout1;

  public final TextInputLayout textInputLayout2;

  public final MaterialToolbar toolbar;

  public final MaterialTextView tv1;

  public final MaterialTextView tv4;

  /**
   * Takes 23 positional arguments, many sharing a type: the three TextInputEditText, three
   * TextInputLayout, three MaterialButton and three MaterialTextView parameters can be swapped at
   * the call without a compile error, so the call must follow this parameter order.
   */
  private ActivityFuelConsumptionBinding(CoordinatorLayout rootView,
      AppBarLayout appbar, MaterialButton button, MaterialButton copy,
      ShapeableImageView iv1, ShapeableImageView iv4,
      LinearLayoutCompat linear, CoordinatorLayout main,
      NestedScrollView nsv, MaterialCardView resultCard,
      MaterialButton share, SmartRefreshLayout srl,
      MaterialTextView text, MaterialCardView textCard,
      TextInputEditText textInputEditText,
      TextInputEditText textInputEditText1,
      TextInputEditText textInputEditText2, TextInputLayout textInputLayout,
      TextInputLayout textInputLayout1, TextInputLayout textInputLayout2,
      MaterialToolbar toolbar, MaterialTextView tv1,
      MaterialTextView tv4) {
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
    this.srl = srl;
    this.text = text;
    this.textCard = textCard;
    this.textInputEditText = textInputEditText;
    this.textInputEditText1 = textInputEditText1;
    this.textInputEditText2 = textInputEditText2;
    this.textInputLayout = textInputLayout;
    this.textInputLayout1 = textInputLayout1;
    this.textInputLayout2 = textInputLayout2;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv4 = tv4;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither attached nor given container layout params; the
   * caller attaches getRoot().
   */
  public static ActivityFuelConsumptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFuelConsumptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root for bind; the parent still
    // shapes the root's layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_fuel_consumption, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Twenty-one lookups run in field order, from appbar to tv4, and the first null decides the
   * message: if text_input_layout1 and tv4 are both absent, text_input_layout1 is named.
   */
  public static ActivityFuelConsumptionBinding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // break leaves the block and skips the return at its end, so the statements after it run only
    // for a missing view.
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

      id = R.id.copy;
      MaterialButton copy = ViewBindings.findChildViewById(rootView, R.id.copy);
      if (copy == null) {
        break missingId;
      }

      id = R.id.iv1;
      ShapeableImageView iv1 = ViewBindings.findChildViewById(rootView, R.id.iv1);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ShapeableImageView iv4 = ViewBindings.findChildViewById(rootView, R.id.iv4);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, R.id.linear);
      if (linear == null) {
        break missingId;
      }

      // Cast, not searched for: if the root is not a CoordinatorLayout, ClassCastException is
      // thrown here, after appbar through linear were found, rather than the missing-view error.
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

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, R.id.srl);
      if (srl == null) {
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

      id = R.id.text_input_edit_text;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but another class throws ClassCastException instead of reaching the
      // break.
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, R.id.text_input_edit_text);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text1;
      TextInputEditText textInputEditText1 = ViewBindings.findChildViewById(rootView, R.id.text_input_edit_text1);
      if (textInputEditText1 == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text2;
      TextInputEditText textInputEditText2 = ViewBindings.findChildViewById(rootView, R.id.text_input_edit_text2);
      if (textInputEditText2 == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, R.id.text_input_layout);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.text_input_layout1;
      TextInputLayout textInputLayout1 = ViewBindings.findChildViewById(rootView, R.id.text_input_layout1);
      if (textInputLayout1 == null) {
        break missingId;
      }

      id = R.id.text_input_layout2;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, R.id.text_input_layout2);
      if (textInputLayout2 == null) {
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

      id = R.id.tv4;
      MaterialTextView tv4 = ViewBindings.findChildViewById(rootView, R.id.tv4);
      if (tv4 == null) {
        break missingId;
      }

      // Reached only when every lookup passed; the root is cast again for the rootView argument,
      // and main holds the same object.
      return new ActivityFuelConsumptionBinding((CoordinatorLayout) rootView, appbar, button, copy,
              iv1, iv4, linear, main, nsv, resultCard, share, srl, text, textCard,
              textInputEditText, textInputEditText1, textInputEditText2, textInputLayout,
              textInputLayout1, textInputLayout2, toolbar, tv1, tv4);
    }
    // getResourceName maps the failed id to its package:type/entry name, so a missing share gives
    // "Missing required view with ID: com.telrelin.toolbox:id/share".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so it propagates out of both inflate overloads without
    // being declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
