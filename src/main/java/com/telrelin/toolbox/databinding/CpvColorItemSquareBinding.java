/*
 * Binds the cpv_color_item_square layout, whose FrameLayout root holds an ImageView and a
 * ColorPanelView, to typed final fields. It uses the same child IDs as the circle item binding, so
 * both shapes expose the same fields. bind finds both children before constructing the binding and
 * otherwise throws with the missing ID.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.telrelin.toolbox.R;

public final class CpvColorItemSquareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cpvColorImageView;

  @NonNull
  public final ColorPanelView cpvColorPanelView;

  /**
   * Only bind creates instances, passing views it has already found, so neither field can be null.
   */
  private CpvColorItemSquareBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView cpvColorImageView, @NonNull ColorPanelView cpvColorPanelView) {
    this.rootView = rootView;
    this.cpvColorImageView = cpvColorImageView;
    this.cpvColorPanelView = cpvColorPanelView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpvColorItemSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpvColorItemSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached still applies a non-null parent's layout params; adding to the parent is
    // done by hand below and fails when the parent is null.
    View root = inflater.inflate(R.layout.cpv_color_item_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpvColorItemSquareBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the code after the labeled block knows which view was not
    // found.
    int id;
    missingId: {
      id = R.id.cpv_color_image_view;
      ImageView cpvColorImageView = ViewBindings.findChildViewById(rootView, id);
      if (cpvColorImageView == null) {
        break missingId;
      }

      // The panel lookup runs only after the image view is found; the expected type is
      // ColorPanelView from the color picker library.
      id = R.id.cpv_color_panel_view;
      ColorPanelView cpvColorPanelView = ViewBindings.findChildViewById(rootView, id);
      if (cpvColorPanelView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new CpvColorItemSquareBinding((FrameLayout) rootView, cpvColorImageView,
          cpvColorPanelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
