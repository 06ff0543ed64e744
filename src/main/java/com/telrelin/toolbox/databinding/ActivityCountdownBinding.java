/*
 * Wraps the activity_countdown layout in a binding with one public final field per required view:
 * seven MaterialButtons and a MaterialButtonGroup, three NumberPickers, a
 * CircularProgressIndicator, three AppCompatTextViews, three ConstraintLayouts, the toolbar and
 * app bar, and the CoordinatorLayout root under the name coordinator. Both inflate methods inflate
 * the layout and pass its root to bind. bind looks up twenty required descendants by id in a fixed
 * order and constructs the binding only when all are found, else it throws a NullPointerException
 * naming the first missing id.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.telrelin.toolbox.R;

/**
 * All fields are final and assigned once, so a binding stays tied to the single view tree passed
 * to bind.
 */
public final class ActivityCountdownBinding implements ViewBinding {
  /**
   * Same instance as coordinator; returned by getRoot.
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
  public final MaterialButton b3;

  @NonNull
  public final MaterialButton b4;

  @NonNull
  public final MaterialButton b5;

  @NonNull
  public final MaterialButton b6;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialButtonGroup buttonGroup;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * hourPicker, minutePicker and secondPicker are framework NumberPickers, so their views must be
   * android.widget.NumberPicker or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ConstraintLayout linear;

  @NonNull
  public final NumberPicker minutePicker;

  @NonNull
  public final CircularProgressIndicator progressCircular;

  @NonNull
  public final NumberPicker secondPicker;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final ConstraintLayout timerLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private: only bind constructs a binding, so its null checks are what back the NonNull marks on
   * every field.
   */
  private ActivityCountdownBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton b1, @NonNull MaterialButton b2,
      @NonNull MaterialButton b3, @NonNull MaterialButton b4, @NonNull MaterialButton b5,
      @NonNull MaterialButton b6, @NonNull MaterialButton button,
      @NonNull MaterialButtonGroup buttonGroup, @NonNull CoordinatorLayout coordinator,
      @NonNull NumberPicker hourPicker, @NonNull ConstraintLayout layout,
      @NonNull ConstraintLayout linear, @NonNull NumberPicker minutePicker,
      @NonNull CircularProgressIndicator progressCircular, @NonNull NumberPicker secondPicker,
      @NonNull AppCompatTextView text, @NonNull AppCompatTextView text1,
      @NonNull AppCompatTextView text2, @NonNull ConstraintLayout timerLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.b1 = b1;
    this.b2 = b2;
    this.b3 = b3;
    this.b4 = b4;
    this.b5 = b5;
    this.b6 = b6;
    this.button = button;
    this.buttonGroup = buttonGroup;
    this.coordinator = coordinator;
    this.hourPicker = hourPicker;
    this.layout = layout;
    this.linear = linear;
    this.minutePicker = minutePicker;
    this.progressCircular = progressCircular;
    this.secondPicker = secondPicker;
    this.text = text;
    this.text1 = text1;
    this.text2 = text2;
    this.timerLayout = timerLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the top CoordinatorLayout, the same object as coordinator.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root has no parent and no
   * parent-derived layout params.
   */
  @NonNull
  public static ActivityCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; when attachToParent is true, parent.addView adds the root
   * afterwards, so a null parent in that case throws NullPointerException.
   */
  @NonNull
  public static ActivityCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a CoordinatorLayout; each lookup searches the root's
   * descendants for its id.
   */
  @NonNull
  public static ActivityCountdownBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A null from any lookup breaks out here, skipping the constructor call and leaving id at the
    // failed lookup's value.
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

      id = R.id.b3;
      MaterialButton b3 = ViewBindings.findChildViewById(rootView, R.id.b3);
      if (b3 == null) {
        break missingId;
      }

      id = R.id.b4;
      MaterialButton b4 = ViewBindings.findChildViewById(rootView, R.id.b4);
      if (b4 == null) {
        break missingId;
      }

      id = R.id.b5;
      MaterialButton b5 = ViewBindings.findChildViewById(rootView, R.id.b5);
      if (b5 == null) {
        break missingId;
      }

      id = R.id.b6;
      MaterialButton b6 = ViewBindings.findChildViewById(rootView, R.id.b6);
      if (b6 == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonGroup;
      MaterialButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, R.id.buttonGroup);
      if (buttonGroup == null) {
        break missingId;
      }

      // coordinator is the root itself, so it has no id step; a root that is not a
      // CoordinatorLayout throws ClassCastException here, and only if appbar through buttonGroup
      // were all found first.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.hourPicker;
      NumberPicker hourPicker = ViewBindings.findChildViewById(rootView, R.id.hourPicker);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, R.id.layout);
      if (layout == null) {
        break missingId;
      }

      id = R.id.linear;
      ConstraintLayout linear = ViewBindings.findChildViewById(rootView, R.id.linear);
      if (linear == null) {
        break missingId;
      }

      id = R.id.minutePicker;
      NumberPicker minutePicker = ViewBindings.findChildViewById(rootView, R.id.minutePicker);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.progressCircular;
      CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, R.id.progressCircular);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.secondPicker;
      NumberPicker secondPicker = ViewBindings.findChildViewById(rootView, R.id.secondPicker);
      if (secondPicker == null) {
        break missingId;
      }

      // text, text1 and text2 are taken as AppCompatTextView, so a MaterialTextView under these
      // ids also passes, since it extends AppCompatTextView.
      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, R.id.text2);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.timerLayout;
      ConstraintLayout timerLayout = ViewBindings.findChildViewById(rootView, R.id.timerLayout);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast once more for the root field, so coordinator and getRoot hold the same
      // object; argument order must match the constructor's parameters exactly, since b1 through
      // b6 and button share one type and a swap among them would still compile.
      return new ActivityCountdownBinding((CoordinatorLayout) rootView, appbar, b1, b2, b3, b4, b5,
          b6, button, buttonGroup, coordinator, hourPicker, layout, linear, minutePicker,
          progressCircular, secondPicker, text, text1, text2, timerLayout, toolbar);
    }
    // id is the first missing view in lookup order. For example, if hourPicker is absent, the
    // message ends "com.telrelin.toolbox:id/hourPicker", and later views such as the other pickers
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind and both inflate overloads true to their
    // NonNull return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
