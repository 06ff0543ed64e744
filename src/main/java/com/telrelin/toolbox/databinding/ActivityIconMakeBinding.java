/*
 * Ties the activity_icon_make layout to non-null, final view fields. Either inflate overload
 * creates the tree, and bind then searches it by resource id for sixteen required children, one at
 * a time in a fixed order. If any search comes back empty, bind stops and throws with that view's
 * resource name. Otherwise it builds the binding, with main set to the root itself rather than
 * found by id. After construction the object only holds references, and getRoot returns that same
 * root.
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

import com.caverock.androidsvg.SVGImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

public final class ActivityIconMakeBinding implements ViewBinding {
  /**
   * The root view given to bind; main holds the same reference.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialButtonGroup buttonGroup;

  @NonNull
  public final SVGImageView img;

  @NonNull
  public final ShapeableImageView iv1;

  @NonNull
  public final ShapeableImageView iv2;

  @NonNull
  public final LinearLayoutCompat linear;

  /**
   * Identical to rootView: bind casts the root rather than searching for a view with this id.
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
  public final SmartRefreshLayout srl;

  @NonNull
  public final LinearLayoutCompat textColor;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tv1;

  @NonNull
  public final MaterialTextView tv2;

  /**
   * Reachable only from bind, which passes arguments it has already checked for null, so the
   * fields need no checks of their own.
   */
  private ActivityIconMakeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton button1, @NonNull MaterialButton button2,
      @NonNull MaterialButtonGroup buttonGroup, @NonNull SVGImageView img,
      @NonNull ShapeableImageView iv1, @NonNull ShapeableImageView iv2,
      @NonNull LinearLayoutCompat linear, @NonNull CoordinatorLayout main,
      @NonNull NestedScrollView nsv, @NonNull Slider seekbar1,
      @NonNull MaterialCardView selectColor1, @NonNull SmartRefreshLayout srl,
      @NonNull LinearLayoutCompat textColor, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView tv1, @NonNull MaterialTextView tv2) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.button1 = button1;
    this.button2 = button2;
    this.buttonGroup = buttonGroup;
    this.img = img;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.linear = linear;
    this.main = main;
    this.nsv = nsv;
    this.seekbar1 = seekbar1;
    this.selectColor1 = selectColor1;
    this.srl = srl;
    this.textColor = textColor;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the stored root, the same object exposed as main.
    return rootView;
  }

  @NonNull
  public static ActivityIconMakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the layout's root is inflated without parent layout params
    // and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIconMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, then calls addView
    // itself; this relies on parent being non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_icon_make, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, it is validated by bind before a binding is returned.
    return bind(root);
  }

  @NonNull
  public static ActivityIconMakeBinding bind(@NonNull View rootView) {
    // Updated before every search so that, once the block is left early, it names the view that
    // was not found.
    int id;
    // Any null result breaks out of this labeled block to the throw at the end, so the return
    // inside it runs only when every view was found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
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

      id = R.id.button_group;
      MaterialButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.img;
      // SVGImageView comes from the AndroidSVG library; as with every lookup here, a view with
      // this id but another class fails the assignment cast with ClassCastException.
      SVGImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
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

      // No search and no change to id here; the cast throws ClassCastException if the root is not
      // a CoordinatorLayout.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.seekbar1;
      Slider seekbar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar1 == null) {
        break missingId;
      }

      id = R.id.select_color1;
      MaterialCardView selectColor1 = ViewBindings.findChildViewById(rootView, id);
      if (selectColor1 == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.text_color;
      LinearLayoutCompat textColor = ViewBindings.findChildViewById(rootView, id);
      if (textColor == null) {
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

      // All sixteen searched views are non-null here, and rootView fills both the rootView and
      // main arguments.
      return new ActivityIconMakeBinding((CoordinatorLayout) rootView, appbar, button1, button2,
          buttonGroup, img, iv1, iv2, linear, main, nsv, seekbar1, selectColor1, srl, textColor,
          toolbar, tv1, tv2);
    }
    // The id still holds the value from the failed search, which getResourceName turns into the
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws at bind time, naming the first missing view in search order, for example button_group
    // if both it and tv2 are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
