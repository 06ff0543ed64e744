/*
 * Holds typed references to the views of the activity_qr_code layout, so callers reach them
 * through final fields instead of repeated id lookups. inflate builds the view tree from that
 * layout and passes its root to bind. bind looks up each required view by id and stops at the
 * first one that is absent, throwing with that id's resource name. Otherwise it hands every view
 * to the private constructor. getRoot returns the CoordinatorLayout root, and getTextview3
 * searches for one further view on every call rather than holding it in a field.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

/**
 * Only bind can create an instance, since the constructor is private, so each field of a binding
 * holds a view that bind found and checked for null; the view behind getTextview3 is the one
 * reference not checked there.
 */
public final class ActivityQrCodeBinding implements ViewBinding {
  /**
   * The view bind received, held as a CoordinatorLayout; it is the same object as main and is
   * reached from outside only through getRoot.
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

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final ShapeableImageView iv1;

  @NonNull
  public final ShapeableImageView iv2;

  @NonNull
  public final ShapeableImageView iv3;

  @NonNull
  public final LinearLayoutCompat linear;

  /**
   * Not found by id like the other fields: bind fills it with the root itself, so main ==
   * getRoot().
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final Slider seekbar1;

  @NonNull
  public final MaterialCardView selectColor1;

  @NonNull
  public final SmartRefreshLayout srl1;

  @NonNull
  public final LinearLayoutCompat textColor;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tv1;

  @NonNull
  public final MaterialTextView tv2;

  @NonNull
  public final MaterialTextView tv3;

  /**
   * Stores the references it is given and does no lookups of its own; bind supplies every argument
   * after its null checks, passing the root twice, as rootView and as main.
   */
  private ActivityQrCodeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton button,
      @NonNull MaterialButton button1, @NonNull MaterialButton button2,
      @NonNull MaterialButtonGroup buttonGroup, @NonNull MaterialCardView card,
      @NonNull AppCompatImageView img, @NonNull ShapeableImageView iv1,
      @NonNull ShapeableImageView iv2, @NonNull ShapeableImageView iv3,
      @NonNull LinearLayoutCompat linear, @NonNull CoordinatorLayout main, @NonNull NestedScrollView nsv,
      @NonNull Slider seekbar1, @NonNull MaterialCardView selectColor1,
      @NonNull SmartRefreshLayout srl1, @NonNull LinearLayoutCompat textColor,
      @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tv1, @NonNull MaterialTextView tv2,
      @NonNull MaterialTextView tv3) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.button = button;
    this.button1 = button1;
    this.button2 = button2;
    this.buttonGroup = buttonGroup;
    this.card = card;
    this.img = img;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.linear = linear;
    this.main = main;
    this.nsv = nsv;
    this.seekbar1 = seekbar1;
    this.selectColor1 = selectColor1;
    this.srl1 = srl1;
    this.textColor = textColor;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  /**
   * Returns the stored root, the view that bind was called with, as ViewBinding requires.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached anywhere and gets no layout params from
   * a container; the caller must add it to a window or parent itself.
   */
  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that addView below is the one place the root can be attached;
    // parent is still passed so the inflater can create layout params that fit it.
    View root = inflater.inflate(R.layout.activity_qr_code, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it; the
    // root is bound in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an activity_qr_code tree: each id below must be found beneath it,
   * and the root must be a CoordinatorLayout, or the cast for main throws ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public static ActivityQrCodeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // A break from this labeled block skips the return and falls to the throw after it. The
    // lookups run in the order written, so only the first absent view is reported: with iv2 and
    // tv1 both absent, the message names iv2.
    missingId: {
      id = R.id.appbar;
      // findChildViewById returns null when no view with the id is found under the root, which is
      // the case each null test below catches.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        break missingId;
      }
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        break missingId;
      }
      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, R.id.button1);
      if (button1 == null) {
        break missingId;
      }
      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, R.id.button2);
      if (button2 == null) {
        break missingId;
      }
      id = R.id.button_group;
      MaterialButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, R.id.button_group);
      if (buttonGroup == null) {
        break missingId;
      }
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, R.id.card);
      if (card == null) {
        break missingId;
      }
      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, R.id.img);
      if (img == null) {
        break missingId;
      }
      id = R.id.iv1;
      ShapeableImageView iv1 = ViewBindings.findChildViewById(rootView, R.id.iv1);
      if (iv1 == null) {
        break missingId;
      }
      id = R.id.iv2;
      ShapeableImageView iv2 = ViewBindings.findChildViewById(rootView, R.id.iv2);
      if (iv2 == null) {
        break missingId;
      }
      id = R.id.iv3;
      ShapeableImageView iv3 = ViewBindings.findChildViewById(rootView, R.id.iv3);
      if (iv3 == null) {
        break missingId;
      }
      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, R.id.linear);
      if (linear == null) {
        break missingId;
      }
      // The root fills main directly, with no lookup and no null check; a root of another type
      // fails at this cast before the remaining ids are tried.
      CoordinatorLayout main = (CoordinatorLayout) rootView;
      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, R.id.nsv);
      if (nsv == null) {
        break missingId;
      }
      id = R.id.seekbar_1;
      Slider seekbar1 = ViewBindings.findChildViewById(rootView, R.id.seekbar_1);
      if (seekbar1 == null) {
        break missingId;
      }
      id = R.id.select_color_1;
      MaterialCardView selectColor1 = ViewBindings.findChildViewById(rootView, R.id.select_color_1);
      if (selectColor1 == null) {
        break missingId;
      }
      id = R.id.srl1;
      SmartRefreshLayout srl1 = ViewBindings.findChildViewById(rootView, R.id.srl1);
      if (srl1 == null) {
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
      id = R.id.tv2;
      MaterialTextView tv2 = ViewBindings.findChildViewById(rootView, R.id.tv2);
      if (tv2 == null) {
        break missingId;
      }
      id = R.id.tv3;
      MaterialTextView tv3 = ViewBindings.findChildViewById(rootView, R.id.tv3);
      if (tv3 == null) {
        break missingId;
      }
      // The same cast as for main, which already passed, so it cannot throw here.
      return new ActivityQrCodeBinding((CoordinatorLayout) rootView, appbar, button, button1,
          button2, buttonGroup, card, img, iv1, iv2, iv3, linear, main, nsv, seekbar1,
          selectColor1, srl1, textColor, textInputEditText, textInputLayout, toolbar, tv1, tv2,
          tv3);
    }
    // Converts the numeric id to its "package:type/entry" name, e.g. "com.telrelin.toolbox:id/tv3",
    // so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break: the fixed prefix is joined with the resource name of the
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Views that the activity reads and this layout version also holds, found on each call.
  public MaterialTextView getTextview3() {
    // Neither checked nor cached, unlike the fields: each call runs a new lookup for textview3 and
    // returns null when no view with that id is found under the root.
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.textview3);
  }
}
