/*
 * Binds the activity_rubbish layout: inflate builds the view tree, and bind resolves each required
 * child into a public final field of one immutable holder. The lookups run in a fixed order, and
 * the first view not found stops binding with a NullPointerException that carries that view's
 * resource name. The root doubles as the main field, so it must be a CoordinatorLayout. getResult
 * is not part of that check; it looks its view up again on every call and may give null.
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

public final class ActivityRubbishBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appbar;

  public final MaterialButton button;

  public final MaterialCardView card;

  public final ShapeableImageView iv1;

  public final ShapeableImageView iv3;

  public final MaterialTextView js;

  public final LinearLayoutCompat linear;

  /**
   * This is the root view itself, not a separate child, so main and getRoot() refer to one object.
   */
  public final CoordinatorLayout main;

  public final MaterialTextView name;

  public final NestedScrollView nsv;

  public final SmartRefreshLayout srl1;

  public final TextInputEditText textInputEditText;

  public final TextInputLayout textInputLayout;

  public final MaterialToolbar toolbar;

  public final MaterialTextView tv1;

  public final MaterialTextView tv3;

  public final MaterialTextView type;

  public final MaterialTextView yq;

  /**
   * Only bind calls this, after each view has been checked for null, so every public field is set
   * and non-null.
   */
  private ActivityRubbishBinding(CoordinatorLayout rootView, AppBarLayout appbar,
      MaterialButton button, MaterialCardView card,
      ShapeableImageView iv1, ShapeableImageView iv3, MaterialTextView js,
      LinearLayoutCompat linear, CoordinatorLayout main,
      MaterialTextView name, NestedScrollView nsv,
      SmartRefreshLayout srl1, TextInputEditText textInputEditText,
      TextInputLayout textInputLayout, MaterialToolbar toolbar,
      MaterialTextView tv1, MaterialTextView tv3, MaterialTextView type,
      MaterialTextView yq) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.button = button;
    this.card = card;
    this.iv1 = iv1;
    this.iv3 = iv3;
    this.js = js;
    this.linear = linear;
    this.main = main;
    this.name = name;
    this.nsv = nsv;
    this.srl1 = srl1;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv3 = tv3;
    this.type = type;
    this.yq = yq;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attachment, so no parent layout parameters are
   * applied to the root.
   */
  public static ActivityRubbishBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRubbishBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root and not the parent;
    // the addView below does the attaching when it is asked for.
    View root = inflater.inflate(R.layout.activity_rubbish, parent, false);
    // A null parent combined with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts the root of an already inflated activity_rubbish tree.
   */
  public static ActivityRubbishBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The break statements jump to the error path below; normal completion is only through the
    // return.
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

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, R.id.card);
      if (card == null) {
        break missingId;
      }

      id = R.id.iv1;
      ShapeableImageView iv1 = ViewBindings.findChildViewById(rootView, R.id.iv1);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ShapeableImageView iv3 = ViewBindings.findChildViewById(rootView, R.id.iv3);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.js;
      MaterialTextView js = ViewBindings.findChildViewById(rootView, R.id.js);
      if (js == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, R.id.linear);
      if (linear == null) {
        break missingId;
      }

      // The cast needs no lookup and so leaves id unchanged; a root of another type throws
      // ClassCastException here instead.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, R.id.nsv);
      if (nsv == null) {
        break missingId;
      }

      // This layout's refresh layout uses the id srl1, and the field takes the same name.
      id = R.id.srl1;
      SmartRefreshLayout srl1 = ViewBindings.findChildViewById(rootView, R.id.srl1);
      if (srl1 == null) {
        break missingId;
      }

      // The lookup searches all descendants of the root, so the edit text is found even when it
      // sits inside the text input layout looked up next.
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

      id = R.id.tv1;
      MaterialTextView tv1 = ViewBindings.findChildViewById(rootView, R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv3;
      MaterialTextView tv3 = ViewBindings.findChildViewById(rootView, R.id.tv3);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.type;
      MaterialTextView type = ViewBindings.findChildViewById(rootView, R.id.type);
      if (type == null) {
        break missingId;
      }

      id = R.id.yq;
      MaterialTextView yq = ViewBindings.findChildViewById(rootView, R.id.yq);
      if (yq == null) {
        break missingId;
      }

      // Reached only when all of the lookups succeeded. If several views are missing, the error
      // names the one checked first: with both name and yq absent, for example, the message names
      // name.
      return new ActivityRubbishBinding((CoordinatorLayout) rootView, appbar, button, card, iv1, iv3,
          js, linear, main, name, nsv, srl1, textInputEditText, textInputLayout, toolbar, tv1, tv3,
          type, yq);
    }
    // Turns the numeric id into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Views that the activity reads and this layout version also holds, found on each call.
  public MaterialTextView getResult() {
    // Searches again on each call and returns null when the tree holds no result view; the value
    // is never cached.
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.result);
  }
}
