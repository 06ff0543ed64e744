/*
 * Gives typed access to 25 views of the activity_led layout, among them text input, two sliders,
 * four switches and two cards. inflate builds the tree and feeds it to bind. bind resolves
 * twenty-four required children in a fixed order and fails fast with a NullPointerException naming
 * the first absent id. Otherwise it passes them, with the root, to the private constructor, and
 * the resulting fields are final and non-null. The eight getters at the end work differently: they
 * search the tree on each call and can return null, so they cover views the layout need not
 * contain.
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
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;
import android.widget.ImageView;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Fields mirror the constructor's parameter list one to one. Adding a view means adding it to the
 * field list, the constructor and its assignments, and the bind lookup, while keeping the argument
 * order in the final new call aligned.
 */
public final class ActivityLedBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayoutCompat backColor;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ShapeableImageView iv1;

  @NonNull
  public final ShapeableImageView iv2;

  @NonNull
  public final ShapeableImageView iv3;

  @NonNull
  public final LinearLayoutCompat linear;

  /**
   * main holds the root itself, the same reference as rootView, not a child found by id.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final NestedScrollView nsv;

  /**
   * Typed as Material Slider, whose value is a float, not an integer progress.
   */
  @NonNull
  public final Slider seekbar1;

  @NonNull
  public final Slider seekbar2;

  @NonNull
  public final MaterialCardView selectColor1;

  @NonNull
  public final MaterialCardView selectColor2;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final MaterialSwitch switch1;

  @NonNull
  public final MaterialSwitch switch2;

  @NonNull
  public final MaterialSwitch switch3;

  @NonNull
  public final MaterialSwitch switch4;

  @NonNull
  public final LinearLayoutCompat textColor;

  /**
   * textInputEditText and textInputLayout are bound separately, each by its own id, and the search
   * goes through the whole tree, so the edit text is found wherever it sits under the root.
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

  @NonNull
  public final MaterialTextView tv3;

  /**
   * Private: instances come only from bind, after all 24 lookups succeed and main is taken from
   * the root.
   */
  private ActivityLedBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayoutCompat backColor, @NonNull MaterialButton button,
      @NonNull ShapeableImageView iv1, @NonNull ShapeableImageView iv2,
      @NonNull ShapeableImageView iv3, @NonNull LinearLayoutCompat linear,
      @NonNull CoordinatorLayout main, @NonNull NestedScrollView nsv, @NonNull Slider seekbar1,
      @NonNull Slider seekbar2, @NonNull MaterialCardView selectColor1,
      @NonNull MaterialCardView selectColor2, @NonNull SmartRefreshLayout srl,
      @NonNull MaterialSwitch switch1, @NonNull MaterialSwitch switch2,
      @NonNull MaterialSwitch switch3, @NonNull MaterialSwitch switch4,
      @NonNull LinearLayoutCompat textColor, @NonNull TextInputEditText textInputEditText,
      @NonNull TextInputLayout textInputLayout, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView tv1, @NonNull MaterialTextView tv2, @NonNull MaterialTextView tv3) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backColor = backColor;
    this.button = button;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.linear = linear;
    this.main = main;
    this.nsv = nsv;
    this.seekbar1 = seekbar1;
    this.seekbar2 = seekbar2;
    this.selectColor1 = selectColor1;
    this.selectColor2 = selectColor2;
    this.srl = srl;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.switch3 = switch3;
    this.switch4 = switch4;
    this.textColor = textColor;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLedBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attachment: the root gets no parent layout params and must be attached by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root; with true it would return
    // parent, which bind cannot use as this binding's root.
    View root = inflater.inflate(R.layout.activity_led, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null result jumps past the return to the throw, carrying the id of the view just looked
    // up.
    missingId: {
      id = R.id.appbar;
      // If rootView is not a ViewGroup, findChildViewById returns null and the error names appbar.
      // A view with a matching id but a different class ends with ClassCastException instead.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_color;
      LinearLayoutCompat backColor = ViewBindings.findChildViewById(rootView, R.id.back_color);
      if (backColor == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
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

      // Taken from the root by cast, since child lookup never returns the root; a root that is not
      // a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, R.id.nsv);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.seekbar1;
      Slider seekbar1 = ViewBindings.findChildViewById(rootView, R.id.seekbar1);
      if (seekbar1 == null) {
        break missingId;
      }

      id = R.id.seekbar2;
      Slider seekbar2 = ViewBindings.findChildViewById(rootView, R.id.seekbar2);
      if (seekbar2 == null) {
        break missingId;
      }

      id = R.id.select_color1;
      MaterialCardView selectColor1 = ViewBindings.findChildViewById(rootView, R.id.select_color1);
      if (selectColor1 == null) {
        break missingId;
      }

      id = R.id.select_color2;
      MaterialCardView selectColor2 = ViewBindings.findChildViewById(rootView, R.id.select_color2);
      if (selectColor2 == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, R.id.srl);
      if (srl == null) {
        break missingId;
      }

      id = R.id.switch1;
      MaterialSwitch switch1 = ViewBindings.findChildViewById(rootView, R.id.switch1);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switch2;
      MaterialSwitch switch2 = ViewBindings.findChildViewById(rootView, R.id.switch2);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.switch3;
      MaterialSwitch switch3 = ViewBindings.findChildViewById(rootView, R.id.switch3);
      if (switch3 == null) {
        break missingId;
      }

      id = R.id.switch4;
      MaterialSwitch switch4 = ViewBindings.findChildViewById(rootView, R.id.switch4);
      if (switch4 == null) {
        break missingId;
      }

      id = R.id.text_color;
      LinearLayoutCompat textColor = ViewBindings.findChildViewById(rootView, R.id.text_color);
      if (textColor == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      // The view under this id must be a TextInputEditText or a subclass of it, or the implicit
      // cast on assignment fails.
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

      // Argument order must match the constructor exactly. Several neighbours share a type (three
      // ShapeableImageView, four MaterialSwitch, three MaterialTextView, three
      // LinearLayoutCompat), so a swap would compile and bind the wrong view without any error.
      return new ActivityLedBinding((CoordinatorLayout) rootView, appbar, backColor, button, iv1,
          iv2, iv3, linear, main, nsv, seekbar1, seekbar2, selectColor1, selectColor2, srl, switch1,
          switch2, switch3, switch4, textColor, textInputEditText, textInputLayout, toolbar, tv1,
          tv2, tv3);
    }
    // Example: with all views present except switch3 and tv2, lookups stop at switch3, so the
    // message ends in id/switch3 and tv2 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Views that the activity reads and this layout version also holds, found on each call.
  public MaterialCheckBox getCheckbox1() {
    // Null when the tree has no checkbox1. Not cached: each call walks the children again.
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.checkbox1);
  }

  /**
   * Same lookup for checkbox2; like the other getters here, it returns null rather than throwing
   * when the view is absent.
   */
  public MaterialCheckBox getCheckbox2() {
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.checkbox2);
  }

  public MaterialCheckBox getCheckbox3() {
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.checkbox3);
  }

  public MaterialCheckBox getCheckbox4() {
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.checkbox4);
  }

  /**
   * Returns a plain View, so any view class under R.id.color1 matches; the caller must cast for
   * anything more specific.
   */
  public View getColor1() {
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.color1);
  }

  public View getColor2() {
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.color2);
  }

  /**
   * Typed as ImageView, so a ShapeableImageView or any other ImageView subclass under
   * R.id.stateImage also satisfies the return cast.
   */
  public ImageView getStateImage() {
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.stateImage);
  }

  /**
   * Null when absent; a view under R.id.tipText that is not a MaterialTextView throws
   * ClassCastException at the return.
   */
  public MaterialTextView getTipText() {
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tipText);
  }
}
