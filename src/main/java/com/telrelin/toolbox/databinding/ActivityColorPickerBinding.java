/*
 * Binds the views of the activity_color_picker layout, including a ColorPickerView and a
 * MaterialButtonGroup, to public final fields under a CoordinatorLayout root. Both inflate
 * overloads inflate the layout and then call bind, which finds fourteen required descendants by id
 * in a fixed order and casts the root for main. The binding is built only when none is missing;
 * otherwise bind throws a NullPointerException that names the first absent id.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;
import com.google.android.material.textview.MaterialTextView;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.view.ColorPickerView;

/**
 * Fields are final and never re-queried, so replacing a view in the hierarchy later leaves the old
 * reference in its field.
 */
public final class ActivityColorPickerBinding implements ViewBinding {
  /**
   * Same instance as main; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton b1;

  @NonNull
  public final MaterialButton b2;

  @NonNull
  public final LinearLayoutCompat bottom;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  /**
   * Typed as the app's ColorPickerView, so a view under this id of another class fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final ColorPickerView cpv;

  @NonNull
  public final MaterialButtonGroup group;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final ConstraintLayout srl;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tv1;

  @NonNull
  public final MaterialTextView tv2;

  @NonNull
  public final MaterialTextView tv3;

  @NonNull
  public final MaterialTextView tv4;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private ActivityColorPickerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton b1, @NonNull MaterialButton b2,
      @NonNull LinearLayoutCompat bottom, @NonNull MaterialButton button1,
      @NonNull MaterialButton button2, @NonNull ColorPickerView cpv,
      @NonNull MaterialButtonGroup group, @NonNull CoordinatorLayout main,
      @NonNull ConstraintLayout srl, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView tv1, @NonNull MaterialTextView tv2, @NonNull MaterialTextView tv3,
      @NonNull MaterialTextView tv4) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.b1 = b1;
    this.b2 = b2;
    this.bottom = bottom;
    this.button1 = button1;
    this.button2 = button2;
    this.cpv = cpv;
    this.group = group;
    this.main = main;
    this.srl = srl;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached for the caller, for example to pass to
   * setContentView.
   */
  @NonNull
  public static ActivityColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView with a NullPointerException; otherwise
   * the parent is used only so the inflater can build layout params for the root.
   */
  @NonNull
  public static ActivityColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColorPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each successful lookup falls through to the next; any null breaks out of this block to the
    // error path, skipping the return.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.b1;
      MaterialButton b1 = ViewBindings.findChildViewById(rootView, R.id.b1);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.b2;
      MaterialButton b2 = ViewBindings.findChildViewById(rootView, R.id.b2);
      if (b2 == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayoutCompat bottom = ViewBindings.findChildViewById(rootView, R.id.bottom);
      if (bottom == null) {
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

      id = R.id.cpv;
      ColorPickerView cpv = ViewBindings.findChildViewById(rootView, R.id.cpv);
      if (cpv == null) {
        break missingId;
      }

      id = R.id.group;
      MaterialButtonGroup group = ViewBindings.findChildViewById(rootView, R.id.group);
      if (group == null) {
        break missingId;
      }

      // main needs no lookup because it is the root itself; a root that is not a CoordinatorLayout
      // throws ClassCastException here, but only after appbar through group were found.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.srl;
      ConstraintLayout srl = ViewBindings.findChildViewById(rootView, R.id.srl);
      if (srl == null) {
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

      id = R.id.tv4;
      MaterialTextView tv4 = ViewBindings.findChildViewById(rootView, R.id.tv4);
      if (tv4 == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so main and getRoot refer to the same object.
      return new ActivityColorPickerBinding((CoordinatorLayout) rootView, appbar, b1, b2, bottom,
          button1, button2, cpv, group, main, srl, toolbar, tv1, tv2, tv3, tv4);
    }
    // id names the view that stopped binding, e.g. "com.telrelin.toolbox:id/cpv" if cpv is missing.
    // Views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, keeping the NonNull promise of bind and the inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
