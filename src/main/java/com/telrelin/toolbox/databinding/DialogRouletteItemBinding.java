/*
 * Holds the two text inputs of the dialog_roulette_item layout, a name field and a weight field,
 * under a plain LinearLayout root. Every route to an instance goes through bind, which resolves
 * both inputs by id before the private constructor runs, so a binding either has every view or is
 * never returned.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.telrelin.toolbox.R;

public final class DialogRouletteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etWeight;

  private DialogRouletteItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etWeight) {
    this.rootView = rootView;
    this.etName = etName;
    this.etWeight = etWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRouletteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRouletteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_roulette_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks et_name before et_weight, and the first failed lookup ends the search, so when both are
   * absent the exception names only et_name. When both are present it returns a binding whose
   * getRoot is the given view cast to LinearLayout.
   */
  @NonNull
  public static DialogRouletteItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_name;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_weight;
      TextInputEditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      return new DialogRouletteItemBinding((LinearLayout) rootView, etName, etWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
