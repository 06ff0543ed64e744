/*
 * Inflates or wraps the activity_bmi layout and resolves each required view by id into a final
 * public field, so callers reach widgets without their own findViewById calls. Both inflate
 * overloads funnel into bind. bind looks up nineteen views in a fixed order, takes the root itself
 * as main, and hands everything to the private constructor. If any lookup comes back null, bind
 * throws a NullPointerException naming the first missing id, so a binding object only exists when
 * every field is non-null. One further view is not held in a field and comes from a getter that
 * may return null.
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

/**
 * Holds references only; it sets no listeners and keeps no state beyond the view tree it was bound
 * to, and instances come solely from bind because the constructor is private.
 */
public final class ActivityBmiBinding implements ViewBinding {
  /**
   * Same object as main; typed as CoordinatorLayout so getRoot can return the concrete class.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout appbar;

  public final MaterialButton button;

  public final MaterialButton copy;

  public final ShapeableImageView iv1;

  public final ShapeableImageView iv4;

  public final LinearLayoutCompat linear;

  /**
   * Not a child lookup: bind sets this to the root view itself, so main and getRoot() always
   * return the same instance.
   */
  public final CoordinatorLayout main;

  public final NestedScrollView nsv;

  public final MaterialCardView resultCard;

  public final MaterialButton share;

  public final SmartRefreshLayout srl;

  public final MaterialTextView text;

  public final MaterialCardView textCard;

  public final TextInputEditText textInputEditText;

  public final TextInputEditText textInputEditText1;

  public final TextInputLayout textInputLayout;

  public final TextInputLayout textInputLayout1;

  public final MaterialToolbar toolbar;

  public final MaterialTextView tv1;

  public final MaterialTextView tv4;

  /**
   * Reached only after bind has confirmed every argument is non-null; it stores them as given with
   * no further checks.
   */
  private ActivityBmiBinding(CoordinatorLayout rootView, AppBarLayout appbar,
      MaterialButton button, MaterialButton copy, ShapeableImageView iv1,
      ShapeableImageView iv4, LinearLayoutCompat linear, CoordinatorLayout main,
      NestedScrollView nsv, MaterialCardView resultCard, MaterialButton share,
      SmartRefreshLayout srl, MaterialTextView text, MaterialCardView textCard,
      TextInputEditText textInputEditText, TextInputEditText textInputEditText1,
      TextInputLayout textInputLayout, TextInputLayout textInputLayout1,
      MaterialToolbar toolbar, MaterialTextView tv1, MaterialTextView tv4) {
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
    this.textInputLayout = textInputLayout;
    this.textInputLayout1 = textInputLayout1;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv4 = tv4;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters on the XML root are not resolved against any
   * container and nothing is attached.
   */
  public static ActivityBmiBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBmiBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent, which
    // bind needs; parent still supplies layout params when non-null.
    View root = inflater.inflate(com.telrelin.toolbox.R.layout.activity_bmi, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the activity_bmi ids; rootView must be a
   * CoordinatorLayout or the casts below throw ClassCastException instead of the missing-view
   * error.
   */
  public static ActivityBmiBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Because id is set before each search, a break leaves it naming the failed view; e.g. if iv4
    // and toolbar are both absent, the lookups stop at iv4 and only iv4 is reported.
    missingId: {
      id = com.telrelin.toolbox.R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.button);
      if (button == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.copy;
      MaterialButton copy = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.copy);
      if (copy == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.iv1;
      ShapeableImageView iv1 = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.iv1);
      if (iv1 == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.iv4;
      ShapeableImageView iv4 = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.iv4);
      if (iv4 == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.linear);
      if (linear == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only beneath the view it is given, so the root is
      // cast rather than looked up, and needs no null check.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = com.telrelin.toolbox.R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.nsv);
      if (nsv == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.result_card;
      MaterialCardView resultCard = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.result_card);
      if (resultCard == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.share;
      MaterialButton share = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.share);
      if (share == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.srl);
      if (srl == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.text);
      if (text == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.text_card;
      MaterialCardView textCard = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.text_card);
      if (textCard == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.textInputEditText);
      if (textInputEditText == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.textInputEditText1;
      TextInputEditText textInputEditText1 = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.textInputEditText1);
      if (textInputEditText1 == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.textInputLayout);
      if (textInputLayout == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.textInputLayout1;
      TextInputLayout textInputLayout1 = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.textInputLayout1);
      if (textInputLayout1 == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.tv1;
      MaterialTextView tv1 = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.tv4;
      MaterialTextView tv4 = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.tv4);
      if (tv4 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; rootView is cast again for the private
      // root field, giving the same object as main.
      return new ActivityBmiBinding((CoordinatorLayout) rootView, appbar, button, copy, iv1, iv4,
          linear, main, nsv, resultCard, share, srl, text, textCard, textInputEditText,
          textInputEditText1, textInputLayout, textInputLayout1, toolbar, tv1, tv4);
    }
    // getResourceName turns the int id into its full name, such as com.telrelin.toolbox:id/tv4, so
    // the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Views that the activity reads and this layout version also holds, found on each call.
  public TextInputEditText getTextInputEditText2() {
    // Returns null when the inflated layout has no view with this id, so each caller must check
    // the result; store it in a local if it is used more than once.
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.textInputEditText2);
  }
}
