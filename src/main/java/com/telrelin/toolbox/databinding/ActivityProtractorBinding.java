/*
 * Binds the activity_protractor layout, whose CoordinatorLayout root holds the views b1, b2, back,
 * camera_preview and group. inflate builds the tree and passes it to bind. bind checks those five
 * ids below the root, takes the root itself as main, and builds the binding only when all five are
 * present; otherwise it throws.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.telrelin.toolbox.R;

public final class ActivityProtractorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton b1;

  @NonNull
  public final MaterialButton b2;

  @NonNull
  public final MaterialButton back;

  /**
   * A CameraX PreviewView; bind only finds it and does not start any camera.
   */
  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final MaterialButtonToggleGroup group;

  @NonNull
  public final CoordinatorLayout main;

  private ActivityProtractorBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton b1,
      @NonNull MaterialButton b2, @NonNull MaterialButton back,
      @NonNull PreviewView cameraPreview, @NonNull MaterialButtonToggleGroup group,
      @NonNull CoordinatorLayout main) {
    this.rootView = rootView;
    this.b1 = b1;
    this.b2 = b2;
    this.back = back;
    this.cameraPreview = cameraPreview;
    this.group = group;
    this.main = main;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtractorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtractorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs; true would return
    // parent instead.
    View root = inflater.inflate(R.layout.activity_protractor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtractorBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    // If camera_preview is absent, id is R.id.camera_preview at the break. The message names that
    // view even though b1, b2 and back were found.
    missingId: {
      id = R.id.b1;
      MaterialButton b1 = ViewBindings.findChildViewById(rootView, id);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.b2;
      MaterialButton b2 = ViewBindings.findChildViewById(rootView, id);
      if (b2 == null) {
        break missingId;
      }

      id = R.id.back;
      MaterialButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.group;
      MaterialButtonToggleGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // main is the root itself, cast after all five lookups have passed. A wrong root type
      // therefore shows up as ClassCastException, not as the missing-view message.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      // rootView and main are the same CoordinatorLayout; getRoot returns it through rootView.
      return new ActivityProtractorBinding((CoordinatorLayout) rootView, b1, b2, back,
          cameraPreview, group, main);
    }
    // Resolves the id that caused the break into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
