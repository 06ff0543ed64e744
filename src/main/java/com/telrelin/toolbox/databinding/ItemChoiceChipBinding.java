/*
 * Binds the item_choice_chip layout, whose root is itself a Chip. bind wraps that view directly,
 * so the private root and the public chip field refer to one object, and nothing is looked up by
 * id.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.chip.Chip;
import com.telrelin.toolbox.R;

public final class ItemChoiceChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chip;

  private ItemChoiceChipBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceChipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the chip unattached, with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choice_chip, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceChipBinding bind(@NonNull View rootView) {
    // This check stands in for the missing-view error of the other bindings, since there are no
    // child lookups.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException.
    Chip chip = (Chip) rootView;

    return new ItemChoiceChipBinding((Chip) rootView, chip);
  }
}
