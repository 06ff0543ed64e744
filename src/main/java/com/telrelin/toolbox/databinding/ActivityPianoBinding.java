/*
 * Binds the views of R.layout.activity_piano, including the PianoMainView and PianoMinimapView
 * views, to typed final fields. inflate builds the view tree and passes its root to bind. bind
 * checks each required id in turn and throws on the first one missing; otherwise it builds the
 * binding. The CoordinatorLayout root is stored as both rootView and main.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.utils.piano.PianoMainView;
import com.telrelin.toolbox.utils.piano.PianoMinimapView;

public final class ActivityPianoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton b1;

  @NonNull
  public final MaterialButton b2;

  @NonNull
  public final MaterialButton back;

  @NonNull
  public final MaterialButtonToggleGroup group;

  /**
   * The root itself, assigned by a cast in bind rather than found by id.
   */
  @NonNull
  public final CoordinatorLayout main;

  /**
   * bind only locates and stores minimapView and pianoMainView; it does no configuration, so any
   * link between the two views has to be made by the code that uses this binding.
   */
  @NonNull
  public final PianoMinimapView minimapView;

  @NonNull
  public final PianoMainView pianoMainView;

  @NonNull
  public final MaterialSwitch switchSustain;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Private, so each instance is built by bind from views it has already confirmed are present.
   */
  private ActivityPianoBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton b1,
      @NonNull MaterialButton b2, @NonNull MaterialButton back,
      @NonNull MaterialButtonToggleGroup group, @NonNull CoordinatorLayout main,
      @NonNull PianoMinimapView minimapView, @NonNull PianoMainView pianoMainView,
      @NonNull MaterialSwitch switchSustain, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.b1 = b1;
    this.b2 = b2;
    this.back = back;
    this.group = group;
    this.main = main;
    this.minimapView = minimapView;
    this.pianoMainView = pianoMainView;
    this.switchSustain = switchSustain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPianoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPianoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that a non-null parent only provides LayoutParams;
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_piano, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All views are required and are checked in field order, so if both back and tv_title are
   * missing, back is the one reported.
   */
  @NonNull
  public static ActivityPianoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      id = R.id.group;
      MaterialButtonToggleGroup group = ViewBindings.findChildViewById(rootView, R.id.group);
      if (group == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, before minimap_view
      // is looked up.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.minimap_view;
      PianoMinimapView minimapView = ViewBindings.findChildViewById(rootView, R.id.minimap_view);
      if (minimapView == null) {
        break missingId;
      }

      id = R.id.piano_main_view;
      PianoMainView pianoMainView = ViewBindings.findChildViewById(rootView, R.id.piano_main_view);
      if (pianoMainView == null) {
        break missingId;
      }

      id = R.id.switch_sustain;
      MaterialSwitch switchSustain = ViewBindings.findChildViewById(rootView, R.id.switch_sustain);
      if (switchSustain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; rootView and main are passed as the same
      // object.
      return new ActivityPianoBinding((CoordinatorLayout) rootView, b1, b2, back, group, main,
          minimapView, pianoMainView, switchSustain, tvTitle);
    }
    // Converts the id of the failed lookup into its full resource name, e.g. one ending in
    // id/switch_sustain when the switch is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
