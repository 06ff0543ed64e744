/*
 * Holds typed references to the views of the activity_blur_picture layout so that callers can
 * reach them directly. inflate builds the layout and hands its root to bind, which checks each
 * required ID and throws NullPointerException naming the first missing one. Two further getters
 * search the root on every call and are not checked by bind, so they can return null while the
 * final fields cannot.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

/**
 * The final view fields are set only through the private constructor, which bind calls after every
 * required lookup succeeds.
 */
public final class ActivityBlurPictureBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialButton chooser;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ShapeableImageView iv1;

  @NonNull
  public final LinearLayoutCompat linear;

  /**
   * Set by bind from the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final Slider seekbar1;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tv1;

  private ActivityBlurPictureBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton button,
      @NonNull MaterialButton chooser, @NonNull ShapeableImageView image,
      @NonNull ShapeableImageView iv1, @NonNull LinearLayoutCompat linear,
      @NonNull CoordinatorLayout main, @NonNull NestedScrollView nsv,
      @NonNull Slider seekbar1, @NonNull SmartRefreshLayout srl, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView tv1) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.button = button;
    this.chooser = chooser;
    this.image = image;
    this.iv1 = iv1;
    this.linear = linear;
    this.main = main;
    this.nsv = nsv;
    this.seekbar1 = seekbar1;
    this.srl = srl;
    this.toolbar = toolbar;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlurPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlurPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attachToRoot false makes inflate return the layout root rather than the parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.activity_blur_picture, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlurPictureBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Because id is set before each search, a break leaves it naming the first absent view; for
    // example, if button and chooser resolve but image does not, the message names R.id.image.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.chooser;
      MaterialButton chooser = ViewBindings.findChildViewById(rootView, id);
      if (chooser == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv1;
      ShapeableImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since findChildViewById looks only beneath it.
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

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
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

      return new ActivityBlurPictureBinding((CoordinatorLayout) rootView, appbar, button, chooser,
          image, iv1, linear, main, nsv, seekbar1, srl, toolbar, tv1);
    }
    // Reached only through a break; it builds the message from the resource name of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Views that the activity reads and this layout version also holds, found on each call.
  public LinearLayoutCompat getLinearLayoutCompat() {
    // bind neither requires nor stores this view: each call searches the root again and returns
    // null if no view with this ID exists, so callers must check the result.
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.linearLayoutCompat);
  }

  public MaterialTextView getText1() {
    // Like getLinearLayoutCompat, this repeats the search on every call and returns null when
    // text1 is not in the layout.
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.text1);
  }
}
