/*
 * Binds the cpv_dialog_color_picker layout to typed final fields. Its ScrollView root contains an
 * arrow ImageView, two ColorPanelViews (new and old), a ColorPickerView and an EditText cpvHex.
 * inflate creates the tree and passes it to bind. bind finds all five children by ID before it
 * builds the binding, stopping at the first one absent with a NullPointerException that names it.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.jaredrummler.android.colorpicker.ColorPickerView;
import com.telrelin.toolbox.R;

public final class CpvDialogColorPickerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView cpvArrowRight;

  @NonNull
  public final ColorPanelView cpvColorPanelNew;

  @NonNull
  public final ColorPanelView cpvColorPanelOld;

  @NonNull
  public final ColorPickerView cpvColorPickerView;

  @NonNull
  public final EditText cpvHex;

  /**
   * Private so that only bind, after all five lookups succeed, can create an instance, which keeps
   * every field non-null.
   */
  private CpvDialogColorPickerBinding(@NonNull ScrollView rootView,
      @NonNull ImageView cpvArrowRight, @NonNull ColorPanelView cpvColorPanelNew,
      @NonNull ColorPanelView cpvColorPanelOld, @NonNull ColorPickerView cpvColorPickerView,
      @NonNull EditText cpvHex) {
    this.rootView = rootView;
    this.cpvArrowRight = cpvArrowRight;
    this.cpvColorPanelNew = cpvColorPanelNew;
    this.cpvColorPanelOld = cpvColorPanelOld;
    this.cpvColorPickerView = cpvColorPickerView;
    this.cpvHex = cpvHex;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CpvDialogColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpvDialogColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false: a non-null parent supplies only layout
    // params, and the binding wraps the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.cpv_dialog_color_picker, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpvDialogColorPickerBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so a break leaves the failing view's ID here for the
    // message.
    int id;
    missingId: {
      id = R.id.cpv_arrow_right;
      ImageView cpvArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (cpvArrowRight == null) {
        break missingId;
      }

      // cpvColorPanelNew and cpvColorPanelOld are both ColorPanelViews and are told apart only by
      // their IDs, so swapping the IDs in the layout would swap the fields without any error.
      id = R.id.cpv_color_panel_new;
      ColorPanelView cpvColorPanelNew = ViewBindings.findChildViewById(rootView, id);
      if (cpvColorPanelNew == null) {
        break missingId;
      }

      id = R.id.cpv_color_panel_old;
      ColorPanelView cpvColorPanelOld = ViewBindings.findChildViewById(rootView, id);
      if (cpvColorPanelOld == null) {
        break missingId;
      }

      id = R.id.cpv_color_picker_view;
      ColorPickerView cpvColorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (cpvColorPickerView == null) {
        break missingId;
      }

      id = R.id.cpv_hex;
      // An EditText is expected under this ID; a view of another class throws ClassCastException
      // on assignment.
      EditText cpvHex = ViewBindings.findChildViewById(rootView, id);
      if (cpvHex == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new CpvDialogColorPickerBinding((ScrollView) rootView, cpvArrowRight, cpvColorPanelNew,
          cpvColorPanelOld, cpvColorPickerView, cpvHex);
    }
    // For example, if cpv_hex is missing, the four earlier lookups succeed, id holds that ID, and
    // its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
