/*
 * Gives typed access to the views of the activity_support layout through final fields. Either
 * inflate overload inflates the layout and passes its root to bind. bind looks up each required
 * view under that root in a fixed order and passes them all to the private constructor. If any
 * view is missing, bind throws an exception naming the first absent id. The root is cast to
 * CoordinatorLayout, so the layout's top view must be of that type, and the main field refers to
 * that root.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

public final class ActivitySupportBinding implements ViewBinding {
  /**
   * The inflated top view, which getRoot returns; main refers to the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatTextView info;

  @NonNull
  public final ShapeableImageView iv1;

  @NonNull
  public final ShapeableImageView iv2;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final MaterialButton login;

  /**
   * Not searched for: bind passes the root itself, so main and getRoot() return the same view.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final MaterialCardView oneCard;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextInputEditText textInputEditText1;

  @NonNull
  public final TextInputEditText textInputEditText2;

  @NonNull
  public final TextInputEditText textInputEditText3;

  @NonNull
  public final TextInputLayout textInputLayout1;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextInputLayout textInputLayout3;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tv1;

  @NonNull
  public final MaterialTextView tv2;

  @NonNull
  public final MaterialCardView twoCard;

  /**
   * Private, so bind creates every instance, and only once each lookup has returned a view.
   */
  private ActivitySupportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton button, @NonNull AppCompatTextView info,
      @NonNull ShapeableImageView iv1, @NonNull ShapeableImageView iv2,
      @NonNull LinearLayoutCompat linear, @NonNull MaterialButton login,
      @NonNull CoordinatorLayout main, @NonNull NestedScrollView nsv,
      @NonNull MaterialCardView oneCard, @NonNull SmartRefreshLayout srl,
      @NonNull TextInputEditText textInputEditText1, @NonNull TextInputEditText textInputEditText2,
      @NonNull TextInputEditText textInputEditText3, @NonNull TextInputLayout textInputLayout1,
      @NonNull TextInputLayout textInputLayout2, @NonNull TextInputLayout textInputLayout3,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tv1,
      @NonNull MaterialTextView tv2, @NonNull MaterialCardView twoCard) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.button = button;
    this.info = info;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.linear = linear;
    this.login = login;
    this.main = main;
    this.nsv = nsv;
    this.oneCard = oneCard;
    this.srl = srl;
    this.textInputEditText1 = textInputEditText1;
    this.textInputEditText2 = textInputEditText2;
    this.textInputEditText3 = textInputEditText3;
    this.textInputLayout1 = textInputLayout1;
    this.textInputLayout2 = textInputLayout2;
    this.textInputLayout3 = textInputLayout3;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.twoCard = twoCard;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Overrides ViewBinding.getRoot with the narrower CoordinatorLayout type.
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and has no parent-made layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's top view, which bind needs; a
    // non-null parent still gives it matching layout params.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception below.
    int id;
    // Checks run in this order and stop at the first miss; for example, if text_input_edit_text_1
    // is found but text_input_edit_text_2 is not, id stays R.id.text_input_edit_text_2 and the
    // later views are never searched.
    missingId: {
      id = R.id.appbar;
      // findChildViewById looks under rootView and gives null when no view has this id; a view of
      // another type with this id throws ClassCastException rather than breaking.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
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

      id = R.id.login;
      MaterialButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      // The root is the main view, so it has no lookup and no null check; a root that is not a
      // CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.one_card;
      MaterialCardView oneCard = ViewBindings.findChildViewById(rootView, id);
      if (oneCard == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_1;
      TextInputEditText textInputEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText1 == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_2;
      TextInputEditText textInputEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText2 == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text_3;
      TextInputEditText textInputEditText3 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText3 == null) {
        break missingId;
      }

      id = R.id.text_input_layout_1;
      TextInputLayout textInputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout1 == null) {
        break missingId;
      }

      id = R.id.text_input_layout_2;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = R.id.text_input_layout_3;
      TextInputLayout textInputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout3 == null) {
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

      id = R.id.two_card;
      MaterialCardView twoCard = ViewBindings.findChildViewById(rootView, id);
      if (twoCard == null) {
        break missingId;
      }

      // Reached only after every lookup above returned a view; the root is cast again for the
      // rootView parameter.
      return new ActivitySupportBinding((CoordinatorLayout) rootView, appbar, button, info, iv1,
          iv2, linear, login, main, nsv, oneCard, srl, textInputEditText1, textInputEditText2,
          textInputEditText3, textInputLayout1, textInputLayout2, textInputLayout3, toolbar, tv1,
          tv2, twoCard);
    }
    // Converts the id left by the break into its full package:type/entry resource name, for
    // example one ending in id/login when the login button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends here in a NullPointerException carrying that name, never in a
    // returned binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
