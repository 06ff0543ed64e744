/*
 * Gives typed, named access to the views of the activity_loudspeaker layout, so callers need no
 * findViewById calls or casts. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up fourteen required children by id and hands them, with the root, to the
 * private constructor. Every instance therefore comes from a tree where all those lookups
 * succeeded, and its fields never change afterwards. The root is held twice: as rootView behind
 * getRoot and as the public field main.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

public final class ActivityLoudspeakerBinding implements ViewBinding {
  /**
   * The top of the inflated tree; bind passes the same object here and as main.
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
  public final MaterialButton button3;

  @NonNull
  public final MaterialButton button4;

  @NonNull
  public final MaterialButtonGroup group1;

  @NonNull
  public final MaterialButtonGroup group2;

  @NonNull
  public final ShapeableImageView iv1;

  @NonNull
  public final LinearLayoutCompat linear;

  /**
   * Taken from the root itself rather than looked up, because findChildViewById searches only the
   * root's descendants and would not match the root's own id.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final MaterialButton stop;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tv1;

  /**
   * Private, so bind is the only way an instance is built, and bind supplies no null arguments.
   */
  private ActivityLoudspeakerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton button1,
      @NonNull MaterialButton button2, @NonNull MaterialButton button3,
      @NonNull MaterialButton button4, @NonNull MaterialButtonGroup group1,
      @NonNull MaterialButtonGroup group2, @NonNull ShapeableImageView iv1,
      @NonNull LinearLayoutCompat linear, @NonNull CoordinatorLayout main,
      @NonNull NestedScrollView nsv, @NonNull SmartRefreshLayout srl, @NonNull MaterialButton stop,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tv1) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.group1 = group1;
    this.group2 = group2;
    this.iv1 = iv1;
    this.linear = linear;
    this.main = main;
    this.nsv = nsv;
    this.srl = srl;
    this.stop = stop;
    this.toolbar = toolbar;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoudspeakerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoudspeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the inflater returns the
    // layout's own root instead of the parent. A non-null parent still shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_loudspeaker, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here; if bind then fails, the
      // root is left attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoudspeakerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, so control falls to
    // the throw with id holding the first id not found. For example, if appbar is found and
    // button_1 is not, id is R.id.button_1 and the later views are never checked.
    missingId: {
      id = R.id.appbar;
      // The generic result is cast to the variable's type, so a view of the wrong class under this
      // id throws ClassCastException instead of counting as missing.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button_1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_3;
      MaterialButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button_4;
      MaterialButton button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.group_1;
      MaterialButtonGroup group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group_2;
      MaterialButtonGroup group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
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

      // A root that is not a CoordinatorLayout throws ClassCastException here, outside the
      // missing-view path, before nsv and the later views are looked up.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.stop;
      MaterialButton stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      MaterialTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      return new ActivityLoudspeakerBinding((CoordinatorLayout) rootView, appbar, button1, button2,
          button3, button4, group1, group2, iv1, linear, main, nsv, srl, stop, toolbar, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the package:type/entry form, so the message names the exact id the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
