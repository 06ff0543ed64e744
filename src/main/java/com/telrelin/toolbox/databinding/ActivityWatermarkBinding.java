/*
 * Holds typed references to the views of the activity_watermark layout: the WatermarkView, four
 * sliders, two buttons and a button group, a text input, a colour card, a bottom sheet and the app
 * bar. Both inflate overloads build the tree from that layout and hand its root to bind. bind
 * resolves the views one by one in a fixed order and either returns an instance with every field
 * set or throws, naming the first ID it could not find. Callers then use getRoot() as the view to
 * display and the public fields to reach its children.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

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
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.view.WatermarkView;

public final class ActivityWatermarkBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot(); bind casts it to CoordinatorLayout, so the layout's
   * root element must have that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayoutCompat bottomSheet;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialButtonGroup group;

  @NonNull
  public final ShapeableImageView iv1;

  @NonNull
  public final ShapeableImageView iv2;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Refers to the root view itself, not a child: bind takes it from a cast of the root without a
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final NestedScrollView nsv1;

  /**
   * A Material Slider despite the seekbar name, so its value is a float read through getValue
   * rather than an int progress; the same holds for the three sliders below.
   */
  @NonNull
  public final Slider seekbar1;

  @NonNull
  public final Slider seekbar2;

  @NonNull
  public final Slider seekbar3;

  @NonNull
  public final Slider seekbar4;

  @NonNull
  public final MaterialCardView selectColor1;

  @NonNull
  public final LinearLayoutCompat textColor;

  /**
   * Resolved by its own ID rather than through textInputLayout, so both IDs must exist in the
   * layout for bind to succeed.
   */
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

  /**
   * Typed as the app's WatermarkView, so the view under ID wv must be that class or a subclass;
   * any other class makes bind fail with ClassCastException at the assignment.
   */
  @NonNull
  public final WatermarkView wv;

  /**
   * Private, so instances are built only by bind after each of its twenty-one lookups returned a
   * view.
   */
  private ActivityWatermarkBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayoutCompat bottomSheet,
      @NonNull MaterialButton button1, @NonNull MaterialButton button2,
      @NonNull MaterialButtonGroup group, @NonNull ShapeableImageView iv1,
      @NonNull ShapeableImageView iv2, @NonNull ConstraintLayout layout,
      @NonNull CoordinatorLayout main, @NonNull NestedScrollView nsv1, @NonNull Slider seekbar1,
      @NonNull Slider seekbar2, @NonNull Slider seekbar3, @NonNull Slider seekbar4,
      @NonNull MaterialCardView selectColor1, @NonNull LinearLayoutCompat textColor,
      @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tv1,
      @NonNull MaterialTextView tv2, @NonNull WatermarkView wv) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomSheet = bottomSheet;
    this.button1 = button1;
    this.button2 = button2;
    this.group = group;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.layout = layout;
    this.main = main;
    this.nsv1 = nsv1;
    this.seekbar1 = seekbar1;
    this.seekbar2 = seekbar2;
    this.seekbar3 = seekbar3;
    this.seekbar4 = seekbar4;
    this.selectColor1 = selectColor1;
    this.textColor = textColor;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.wv = wv;
  }

  /**
   * The covariant CoordinatorLayout return type spares callers a cast when they need the root's
   * own API.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so LayoutInflater drops the root element's layout_ attributes and
   * the root starts out detached.
   */
  @NonNull
  public static ActivityWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to LayoutInflater while passing false yields layout parameters of the parent's
    // type without attaching yet; attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_watermark, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a CoordinatorLayout root whose descendants include every listed ID; it throws
   * NullPointerException for the first missing ID and ClassCastException for a view of the wrong
   * class.
   */
  @NonNull
  public static ActivityWatermarkBinding bind(@NonNull View rootView) {
    // Records which ID is being resolved, so after a break the error path knows which view was
    // missing.
    int id;
    // A failed lookup leaves this labelled block early, skipping the constructor and reaching the
    // throw below.
    missingId: {
      id = R.id.appbar;
      // findChildViewById walks the root's children and their subtrees; the root itself is never
      // matched.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      LinearLayoutCompat bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.group;
      MaterialButtonGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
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

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // main is the root cast to CoordinatorLayout, not a lookup; the eight lookups above run
      // before this cast.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.nsv1;
      NestedScrollView nsv1 = ViewBindings.findChildViewById(rootView, id);
      if (nsv1 == null) {
        break missingId;
      }

      id = R.id.seekbar1;
      Slider seekbar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar1 == null) {
        break missingId;
      }

      id = R.id.seekbar2;
      Slider seekbar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar2 == null) {
        break missingId;
      }

      id = R.id.seekbar3;
      Slider seekbar3 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar3 == null) {
        break missingId;
      }

      id = R.id.seekbar4;
      Slider seekbar4 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar4 == null) {
        break missingId;
      }

      id = R.id.selectColor1;
      MaterialCardView selectColor1 = ViewBindings.findChildViewById(rootView, id);
      if (selectColor1 == null) {
        break missingId;
      }

      id = R.id.textColor;
      LinearLayoutCompat textColor = ViewBindings.findChildViewById(rootView, id);
      if (textColor == null) {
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

      id = R.id.tv2;
      MaterialTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.wv;
      // Last lookup: control reaches the constructor only when wv and all twenty views before it
      // were found.
      WatermarkView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as main, so both fields hold the same
      // object.
      return new ActivityWatermarkBinding((CoordinatorLayout) rootView, appbar, bottomSheet,
          button1, button2, group, iv1, iv2, layout, main, nsv1, seekbar1, seekbar2, seekbar3,
          seekbar4, selectColor1, textColor, textInputEditText, textInputLayout, toolbar, tv1, tv2,
          wv);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/entry, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // If several views are missing, the message names only the first in the order above, starting
    // from appbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
