/*
 * Binds the activity_ruler layout: inflate creates the tree, and bind finds each required child by
 * id and stores it in a public final field of one immutable holder. If a child is absent, bind
 * throws a NullPointerException naming the first missing id, checked in the order written. Unlike
 * its neighbours, this binding has no main field, and the root is cast only when the holder is
 * built. getButton1 looks its view up afresh on every call and may return null.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.view.RulerView;

public final class ActivityRulerBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot.
   */
  private final CoordinatorLayout rootView;

  public final MaterialButton b1;

  public final MaterialButton b2;

  public final MaterialButton back;

  public final MaterialButton lock;

  public final MaterialButton reset;

  public final RulerView rulerView;

  public final Slider seekbar;

  public final AppCompatTextView text;

  public final MaterialButtonToggleGroup toggle1;

  /**
   * Reached only from bind once all nine lookups have succeeded, so no field is null.
   */
  private ActivityRulerBinding(CoordinatorLayout rootView, MaterialButton b1,
      MaterialButton b2, MaterialButton back, MaterialButton lock,
      MaterialButton reset, RulerView rulerView, Slider seekbar,
      AppCompatTextView text, MaterialButtonToggleGroup toggle1) {
    this.rootView = rootView;
    this.b1 = b1;
    this.b2 = b2;
    this.back = back;
    this.lock = lock;
    this.reset = reset;
    this.rulerView = rulerView;
    this.seekbar = seekbar;
    this.text = text;
    this.toggle1 = toggle1;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached, with no parent layout parameters applied.
   */
  public static ActivityRulerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRulerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the call returns the new root rather than the parent;
    // attachment is done by hand below.
    View root = inflater.inflate(R.layout.activity_ruler, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be an inflated activity_ruler tree whose root is a CoordinatorLayout.
   */
  public static ActivityRulerBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks out of this block to the throw; success leaves only through the
    // return.
    missingId: {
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

      id = R.id.back;
      MaterialButton back = ViewBindings.findChildViewById(rootView, R.id.back);
      if (back == null) {
        break missingId;
      }

      id = R.id.lock;
      MaterialButton lock = ViewBindings.findChildViewById(rootView, R.id.lock);
      if (lock == null) {
        break missingId;
      }

      id = R.id.reset;
      MaterialButton reset = ViewBindings.findChildViewById(rootView, R.id.reset);
      if (reset == null) {
        break missingId;
      }

      // The resource id is ruler_view while the field is rulerView.
      id = R.id.ruler_view;
      RulerView rulerView = ViewBindings.findChildViewById(rootView, R.id.ruler_view);
      if (rulerView == null) {
        break missingId;
      }

      id = R.id.seekbar;
      Slider seekbar = ViewBindings.findChildViewById(rootView, R.id.seekbar);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        break missingId;
      }

      id = R.id.toggle1;
      MaterialButtonToggleGroup toggle1 = ViewBindings.findChildViewById(rootView, R.id.toggle1);
      if (toggle1 == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a wrong root type surfaces as
      // ClassCastException and only when no required view is missing.
      return new ActivityRulerBinding((CoordinatorLayout) rootView, b1, b2, back, lock, reset,
          rulerView, seekbar, text, toggle1);
    }
    // Maps the failing numeric id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Views that the activity reads and this layout version also holds, found on each call.
  public MaterialButton getButton1() {
    // Finds button1 again on each call; gives null when the tree has no such view.
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.button1);
  }
}
