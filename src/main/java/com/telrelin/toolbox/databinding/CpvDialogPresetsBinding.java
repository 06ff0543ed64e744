/*
 * Binds the cpv_dialog_presets layout to typed final fields. Its ScrollView root contains a
 * NestedGridView, a shades divider and layout, and a transparency section with a LinearLayout, a
 * SeekBar and two TextViews. inflate builds the tree and passes it to bind. bind looks up the
 * seven children in a fixed order and creates the binding only if all exist. Otherwise it throws
 * NullPointerException naming the first missing ID.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaredrummler.android.colorpicker.NestedGridView;
import com.telrelin.toolbox.R;

public final class CpvDialogPresetsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final NestedGridView gridView;

  /**
   * Typed as plain View, so a view of any class carrying the shadesDivider ID is accepted.
   */
  @NonNull
  public final View shadesDivider;

  @NonNull
  public final LinearLayout shadesLayout;

  @NonNull
  public final LinearLayout transparencyLayout;

  @NonNull
  public final SeekBar transparencySeekbar;

  @NonNull
  public final TextView transparencyText;

  @NonNull
  public final TextView transparencyTitle;

  /**
   * Only bind calls this constructor, with seven views it has already found, so no field is ever
   * null.
   */
  private CpvDialogPresetsBinding(@NonNull ScrollView rootView, @NonNull NestedGridView gridView,
      @NonNull View shadesDivider, @NonNull LinearLayout shadesLayout,
      @NonNull LinearLayout transparencyLayout, @NonNull SeekBar transparencySeekbar,
      @NonNull TextView transparencyText, @NonNull TextView transparencyTitle) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.shadesDivider = shadesDivider;
    this.shadesLayout = shadesLayout;
    this.transparencyLayout = transparencyLayout;
    this.transparencySeekbar = transparencySeekbar;
    this.transparencyText = transparencyText;
    this.transparencyTitle = transparencyTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CpvDialogPresetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpvDialogPresetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets a non-null parent supply layout params while the binding keeps the
    // inflated root; attachment happens below.
    View root = inflater.inflate(R.layout.cpv_dialog_presets, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpvDialogPresetsBinding bind(@NonNull View rootView) {
    // id always holds the ID being searched for, so a break out of the block can report exactly
    // that view.
    int id;
    missingId: {
      // These IDs are camelCase while the other layouts use snake_case; each must match the
      // layout's android:id exactly.
      id = R.id.gridView;
      NestedGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.shadesDivider;
      // With the View type, this lookup fails only when no descendant has the ID, never because of
      // the view's class.
      View shadesDivider = ViewBindings.findChildViewById(rootView, id);
      if (shadesDivider == null) {
        break missingId;
      }

      id = R.id.shadesLayout;
      LinearLayout shadesLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadesLayout == null) {
        break missingId;
      }

      id = R.id.transparencyLayout;
      LinearLayout transparencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (transparencyLayout == null) {
        break missingId;
      }

      id = R.id.transparencySeekbar;
      // A SeekBar is required here; a view of another class with this ID throws ClassCastException
      // on assignment.
      SeekBar transparencySeekbar = ViewBindings.findChildViewById(rootView, id);
      if (transparencySeekbar == null) {
        break missingId;
      }

      id = R.id.transparencyText;
      TextView transparencyText = ViewBindings.findChildViewById(rootView, id);
      if (transparencyText == null) {
        break missingId;
      }

      id = R.id.transparencyTitle;
      TextView transparencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (transparencyTitle == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; any other root type throws ClassCastException.
      return new CpvDialogPresetsBinding((ScrollView) rootView, gridView, shadesDivider,
          shadesLayout, transparencyLayout, transparencySeekbar, transparencyText,
          transparencyTitle);
    }
    // Lookups stop at the first gap. If transparencyLayout and transparencyTitle are both missing,
    // the message names transparencyLayout because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
