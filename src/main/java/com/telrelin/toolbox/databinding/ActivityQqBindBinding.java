/*
 * Holds typed references to the views of the activity_qq_bind layout. The two inflate methods and
 * bind all end in bind, which looks up each required view by id below the root and passes them to
 * the private constructor. A missing view makes bind throw, so a returned instance has every field
 * set. The root must be a CoordinatorLayout and is exposed both by getRoot and by the main field.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

/**
 * Built only through bind, because the constructor is private. Its final fields keep it tied to a
 * single inflated tree.
 */
public final class ActivityQqBindBinding implements ViewBinding {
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
   * The same object as rootView, taken by casting the root, so it is never the cause of the
   * missing-view exception.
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

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tv1;

  @NonNull
  public final MaterialTextView tv4;

  /**
   * Several parameters share a type (MaterialButton, MaterialTextView, ShapeableImageView,
   * MaterialCardView). The call in bind must keep this exact order, or views would compile into
   * the wrong fields.
   */
  private ActivityQqBindBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton button, @NonNull MaterialButton copy,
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
  public static ActivityQqBindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout_* attributes from the XML have nothing to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQqBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only supplies the layout params type. A
    // true attachToParent requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_qq_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQqBindBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a failed check it still holds the id that was not found.
    int id;
    // Any break leaves this block before its return and lands on the exception code. Only a run in
    // which every lookup succeeds builds a binding.
    missingId: {
      id = R.id.appbar;
      // Lookups stop at the first null, so when several views are absent, the message names the
      // one earliest in this order. For example, with both copy and tv4 missing, copy is reported.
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

      // A root that is not a CoordinatorLayout throws ClassCastException here. This happens after
      // the appbar through linear lookups have passed, so a missing earlier view is reported
      // first.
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

      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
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

      // The root is passed both as rootView and as main, so getRoot and main return the same view.
      return new ActivityQqBindBinding((CoordinatorLayout) rootView, appbar, button, copy, iv1,
          iv4, linear, main, nsv, resultCard, share, srl1, text, textCard, textInputEditText,
          textInputLayout, toolbar, tv1, tv4);
    }
    // Turns the failed numeric id into its package:id/entry resource name, for example ending in
    // id/result_card, so the message names the XML id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to survive a layout lacking a required view must catch
    // NullPointerException, because that is the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
