/*
 * Binds the views of the R.layout.activity_num_text layout to typed final fields, so callers can
 * reach them without doing their own lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds each required child by id and throws on the first one that
 * is missing. If all are present, it hands them to the private constructor. The root must be a
 * CoordinatorLayout, which is kept both as rootView (returned by getRoot) and as the public main
 * field. A built instance only holds references and does no further lookups.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

public final class ActivityNumTextBinding implements ViewBinding {
  /**
   * Outermost view of the layout and the same object as main; getRoot exposes it as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ShapeableImageView iv1;

  @NonNull
  public final ShapeableImageView iv4;

  @NonNull
  public final LinearLayoutCompat linear;

  /**
   * The root itself rather than a child: bind casts rootView into it with no lookup or null check,
   * so it can never be the view reported as missing.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final MaterialCardView resultCard;

  @NonNull
  public final SmartRefreshLayout srl1;

  /**
   * The four edit texts and the four input layouts are each bound by their own id, so all eight
   * must exist in the layout for bind to succeed.
   */
  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputEditText textInputEditText1;

  @NonNull
  public final TextInputEditText textInputEditText2;

  @NonNull
  public final TextInputEditText textInputEditText3;

  @NonNull
  public final TextInputLayout textInputLayout;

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
  public final MaterialTextView tv4;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument; this
   * constructor only stores the references.
   */
  private ActivityNumTextBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton button,
      @NonNull ShapeableImageView iv1, @NonNull ShapeableImageView iv4,
      @NonNull LinearLayoutCompat linear, @NonNull CoordinatorLayout main,
      @NonNull NestedScrollView nsv, @NonNull MaterialCardView resultCard,
      @NonNull SmartRefreshLayout srl1, @NonNull TextInputEditText textInputEditText,
      @NonNull TextInputEditText textInputEditText1, @NonNull TextInputEditText textInputEditText2,
      @NonNull TextInputEditText textInputEditText3, @NonNull TextInputLayout textInputLayout,
      @NonNull TextInputLayout textInputLayout1, @NonNull TextInputLayout textInputLayout2,
      @NonNull TextInputLayout textInputLayout3, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView tv1, @NonNull MaterialTextView tv4) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.button = button;
    this.iv1 = iv1;
    this.iv4 = iv4;
    this.linear = linear;
    this.main = main;
    this.nsv = nsv;
    this.resultCard = resultCard;
    this.srl1 = srl1;
    this.textInputEditText = textInputEditText;
    this.textInputEditText1 = textInputEditText1;
    this.textInputEditText2 = textInputEditText2;
    this.textInputEditText3 = textInputEditText3;
    this.textInputLayout = textInputLayout;
    this.textInputLayout1 = textInputLayout1;
    this.textInputLayout2 = textInputLayout2;
    this.textInputLayout3 = textInputLayout3;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv4 = tv4;
  }

  /**
   * Returns the stored root, the same CoordinatorLayout object that main refers to.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater creates no LayoutParams from the root's layout_ attributes;
   * they only take effect once the caller adds the view to a container.
   */
  @NonNull
  public static ActivityNumTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false still lets a non-null parent supply matching LayoutParams, while
    // adding the view stays under this method's control. If attachToParent is true, parent must
    // not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_num_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown after root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Every listed view is required, and lookups run in field order. For example, if both button and
   * tv_4 are absent, button is reported, because it is checked right after appbar and the first
   * failure ends binding.
   */
  @NonNull
  public static ActivityNumTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      // The assignment to a typed local casts the found view, so a view with the right id but a
      // different class fails here with ClassCastException rather than being reported as missing.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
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

      // A cast, not a lookup: a root that is not a CoordinatorLayout fails here with
      // ClassCastException before nsv is checked.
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

      id = R.id.srl_1;
      SmartRefreshLayout srl1 = ViewBindings.findChildViewById(rootView, R.id.srl_1);
      if (srl1 == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, R.id.textInputEditText);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textInputEditText1;
      TextInputEditText textInputEditText1 = ViewBindings.findChildViewById(rootView, R.id.textInputEditText1);
      if (textInputEditText1 == null) {
        break missingId;
      }

      id = R.id.textInputEditText2;
      TextInputEditText textInputEditText2 = ViewBindings.findChildViewById(rootView, R.id.textInputEditText2);
      if (textInputEditText2 == null) {
        break missingId;
      }

      id = R.id.textInputEditText3;
      TextInputEditText textInputEditText3 = ViewBindings.findChildViewById(rootView, R.id.textInputEditText3);
      if (textInputEditText3 == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, R.id.textInputLayout);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayout1;
      TextInputLayout textInputLayout1 = ViewBindings.findChildViewById(rootView, R.id.textInputLayout1);
      if (textInputLayout1 == null) {
        break missingId;
      }

      id = R.id.textInputLayout2;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, R.id.textInputLayout2);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = R.id.textInputLayout3;
      TextInputLayout textInputLayout3 = ViewBindings.findChildViewById(rootView, R.id.textInputLayout3);
      if (textInputLayout3 == null) {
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

      // Reached only when all nineteen lookups found a view; rootView is cast again for the root
      // field, so rootView and main end up holding the same object.
      return new ActivityNumTextBinding((CoordinatorLayout) rootView, appbar, button, iv1, iv4,
          linear, main, nsv, resultCard, srl1, textInputEditText, textInputEditText1,
          textInputEditText2, textInputEditText3, textInputLayout, textInputLayout1, textInputLayout2,
          textInputLayout3, toolbar, tv1, tv4);
    }
    // Turns the last id assigned before the break into its full resource name in
    // package:type/entry form, e.g. one ending in id/result_card when that card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate or bind get it without declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
