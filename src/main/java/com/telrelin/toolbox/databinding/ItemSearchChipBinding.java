/*
 * Binds the item_search_chip layout, whose root view is itself the Chip. No child lookups are
 * needed, so bind only checks for null, casts the root, and stores it in both the chip field and
 * the root field.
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

public final class ItemSearchChipBinding implements ViewBinding {
  @NonNull
  public final Chip chip;

  @NonNull
  private final Chip rootView;

  /**
   * Both arguments are the same view when called from bind.
   */
  private ItemSearchChipBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated chip itself. addView below attaches it only when
    // requested.
    View root = inflater.inflate(R.layout.item_search_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchChipBinding bind(@NonNull View rootView) {
    // This null check replaces the missing-view path used by the other bindings here. A null root
    // throws NullPointerException with the message "rootView" instead of failing in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Chip throws ClassCastException. chip and getRoot() refer to the same
    // object.
    Chip chip = (Chip) rootView;

    return new ItemSearchChipBinding((Chip) rootView, chip);
  }
}
