/*
 * Wraps the views of the activity_call layout in one object with a final field for each view, so
 * callers reach each widget without doing their own id lookups. Either inflate overload builds the
 * view tree from R.layout.activity_call and hands its root to bind. bind looks up all thirty
 * required child views by id in a fixed order and fails on the first one that is absent. The
 * private constructor only stores what bind found, so an instance exists only when every field
 * holds a non-null view. Beyond these references the object keeps no state, and getRoot returns
 * the top view.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

/**
 * Immutable holder: every field is final and is set once by the private constructor, which only
 * bind calls.
 */
@SuppressWarnings("ALL")
public final class ActivityCallBinding implements ViewBinding {
  /**
   * This is the same object that bind received, typed as CoordinatorLayout because bind casts it.
   * It stays private and is reached through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialCardView card3;

  @NonNull
  public final MaterialCardView card4;

  @NonNull
  public final AppCompatImageView icon3;

  @NonNull
  public final AppCompatImageView icon4;

  @NonNull
  public final AppCompatImageView icon5;

  @NonNull
  public final AppCompatImageView icon6;

  @NonNull
  public final ShapeableImageView iv1;

  @NonNull
  public final ShapeableImageView iv2;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final MaterialButton qx;

  @NonNull
  public final MaterialCardView qxCard;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final MaterialSwitch switch1;

  @NonNull
  public final MaterialSwitch switch2;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView text4;

  @NonNull
  public final AppCompatTextView text5;

  @NonNull
  public final AppCompatTextView text6;

  @NonNull
  public final TextInputEditText textInputEditText1;

  @NonNull
  public final TextInputEditText textInputEditText2;

  @NonNull
  public final TextInputLayout textInputLayout1;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final MaterialButton time;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tv1;

  @NonNull
  public final MaterialTextView tv2;

  /**
   * Private, so instances come only from bind. The parameter order must match the argument order
   * in bind's return statement: neighbours such as card3 and card4, or text3 to text6, share a
   * type, so a swapped pair would still compile and bind the wrong views.
   */
  private ActivityCallBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AppCompatImageView avatar, @NonNull MaterialButton button1,
      @NonNull MaterialCardView card3, @NonNull MaterialCardView card4,
      @NonNull AppCompatImageView icon3, @NonNull AppCompatImageView icon4,
      @NonNull AppCompatImageView icon5, @NonNull AppCompatImageView icon6,
      @NonNull ShapeableImageView iv1, @NonNull ShapeableImageView iv2,
      @NonNull LinearLayoutCompat linear, @NonNull NestedScrollView nsv, @NonNull MaterialButton qx,
      @NonNull MaterialCardView qxCard, @NonNull SmartRefreshLayout srl,
      @NonNull MaterialSwitch switch1, @NonNull MaterialSwitch switch2,
      @NonNull AppCompatTextView text3, @NonNull AppCompatTextView text4,
      @NonNull AppCompatTextView text5, @NonNull AppCompatTextView text6,
      @NonNull TextInputEditText textInputEditText1, @NonNull TextInputEditText textInputEditText2,
      @NonNull TextInputLayout textInputLayout1, @NonNull TextInputLayout textInputLayout2,
      @NonNull MaterialButton time, @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tv1,
      @NonNull MaterialTextView tv2) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.avatar = avatar;
    this.button1 = button1;
    this.card3 = card3;
    this.card4 = card4;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.linear = linear;
    this.nsv = nsv;
    this.qx = qx;
    this.qxCard = qxCard;
    this.srl = srl;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.textInputEditText1 = textInputEditText1;
    this.textInputEditText2 = textInputEditText2;
    this.textInputLayout1 = textInputLayout1;
    this.textInputLayout2 = textInputLayout2;
    this.time = time;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  /**
   * Returns the object that bind was given, so after inflate it is the inflated layout root rather
   * than any parent it was added to.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no LayoutParams from a container, and the
   * view is not attached anywhere; placing it is left to the caller.
   */
  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the returned view the layout root: with
    // true, LayoutInflater would return parent, and bind would then try to cast the parent. A
    // non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the layout root in both cases, so attaching first does not change which views
    // are found.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the thirty ids, not only one built by inflate. rootView
   * itself must be a CoordinatorLayout, or the cast in the return statement throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field-name order. For example, if avatar and toolbar are both absent, the
      // exception names only avatar, and toolbar is reported only once avatar is present.
      id = R.id.appbar;
      // Assigning the generic result to a typed local inserts a cast, so a view with this id but a
      // different class throws ClassCastException instead of returning null.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.card3;
      MaterialCardView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.card4;
      MaterialCardView card4 = ViewBindings.findChildViewById(rootView, id);
      if (card4 == null) {
        break missingId;
      }

      id = R.id.icon3;
      AppCompatImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      AppCompatImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon5;
      AppCompatImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.icon6;
      AppCompatImageView icon6 = ViewBindings.findChildViewById(rootView, id);
      if (icon6 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ShapeableImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ShapeableImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.qx;
      MaterialButton qx = ViewBindings.findChildViewById(rootView, id);
      if (qx == null) {
        break missingId;
      }

      id = R.id.qx_card;
      MaterialCardView qxCard = ViewBindings.findChildViewById(rootView, id);
      if (qxCard == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.switch1;
      MaterialSwitch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switch2;
      MaterialSwitch switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.text3;
      AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      AppCompatTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      AppCompatTextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.textInputEditText1;
      TextInputEditText textInputEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText1 == null) {
        break missingId;
      }

      id = R.id.textInputEditText2;
      TextInputEditText textInputEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText2 == null) {
        break missingId;
      }

      id = R.id.textInputLayout1;
      TextInputLayout textInputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout1 == null) {
        break missingId;
      }

      id = R.id.textInputLayout2;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = R.id.time;
      MaterialButton time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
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

      id = R.id.tv2;
      MaterialTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null. The cast is the one place where
      // the root's own type is checked.
      return new ActivityCallBinding((CoordinatorLayout) rootView, appbar, avatar, button1, card3,
          card4, icon3, icon4, icon5, icon6, iv1, iv2, linear, nsv, qx, qxCard, srl, switch1,
          switch2, text3, text4, text5, text6, textInputEditText1, textInputEditText2,
          textInputLayout1, textInputLayout2, time, toolbar, tv1, tv2);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "com.telrelin.toolbox:id/appbar" when appbar is absent. An id unknown to these resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break leads here, since the block otherwise ends in a return, so id still holds the
    // id whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
