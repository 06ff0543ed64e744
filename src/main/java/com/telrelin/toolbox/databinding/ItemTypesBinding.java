/*
 * Binds the item_types layout. Its MaterialCardView root is also exposed as oneCard, with four
 * required children: oneGroup, oneIcon, oneTitle and oneTitleLayout. bind casts the root, then
 * checks the children in that order inside a labeled block. The first missing ID breaks out to a
 * shared throw that reports its resource name.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.telrelin.toolbox.R;

public final class ItemTypesBinding implements ViewBinding {
  /**
   * This field is the same object as oneCard and is returned by getRoot().
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView oneCard;

  @NonNull
  public final ChipGroup oneGroup;

  @NonNull
  public final AppCompatImageView oneIcon;

  @NonNull
  public final AppCompatTextView oneTitle;

  @NonNull
  public final ConstraintLayout oneTitleLayout;

  private ItemTypesBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView oneCard,
      @NonNull ChipGroup oneGroup, @NonNull AppCompatImageView oneIcon,
      @NonNull AppCompatTextView oneTitle, @NonNull ConstraintLayout oneTitleLayout) {
    this.rootView = rootView;
    this.oneCard = oneCard;
    this.oneGroup = oneGroup;
    this.oneIcon = oneIcon;
    this.oneTitle = oneTitle;
    this.oneTitleLayout = oneTitleLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypesBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the code below with id set. The return inside the block
    // means the throw runs only when a lookup fails.
    missingId: {
      // The root cast sits inside the block but cannot break out. A wrong root class throws
      // ClassCastException, not the missing-ID exception.
      MaterialCardView oneCard = (MaterialCardView) rootView;

      ChipGroup oneGroup = ViewBindings.findChildViewById(rootView, R.id.oneGroup);
      if (oneGroup == null) {
        id = R.id.oneGroup;
        break missingId;
      }

      AppCompatImageView oneIcon = ViewBindings.findChildViewById(rootView, R.id.oneIcon);
      if (oneIcon == null) {
        id = R.id.oneIcon;
        break missingId;
      }

      AppCompatTextView oneTitle = ViewBindings.findChildViewById(rootView, R.id.oneTitle);
      if (oneTitle == null) {
        id = R.id.oneTitle;
        break missingId;
      }

      // oneTitleLayout is a ConstraintLayout nested under the card and is looked up like any other
      // child. If only this one is absent, the exception names oneTitleLayout.
      ConstraintLayout oneTitleLayout = ViewBindings.findChildViewById(rootView, R.id.oneTitleLayout);
      if (oneTitleLayout == null) {
        id = R.id.oneTitleLayout;
        break missingId;
      }

      // rootView is cast again for the constructor. This point is reached only after all four
      // children are found.
      return new ItemTypesBinding((MaterialCardView) rootView, oneCard, oneGroup, oneIcon, oneTitle,
          oneTitleLayout);
    }
    // The integer ID from the failing check becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
