/*
 * Binds the item_tool_chip layout: a MaterialCardView root, also exposed as cardview, holding an
 * image and a text view. inflate creates the tree and calls bind. bind casts the root and finds
 * image, then text, by ID, throwing a NullPointerException that names the first absent one.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.telrelin.toolbox.R;

public final class ItemToolChipBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatTextView text;

  private ItemToolChipBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview, @NonNull ShapeableImageView image,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching layout params. Adding the view is a separate step,
    // taken only when attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tool_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolChipBinding bind(@NonNull View rootView) {
    // The root is the card, so cardview needs no lookup. A root of another class throws
    // ClassCastException before any child is checked.
    MaterialCardView cardview = (MaterialCardView) rootView;

    ShapeableImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(R.id.image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This is reached only when image was found, so a missing text is reported on its own.
    AppCompatTextView text = ViewBindings.findChildViewById(rootView, R.id.text);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both children were found by this point, so every @NonNull field is non-null.
    return new ItemToolChipBinding((MaterialCardView) rootView, cardview, image, text);
  }
}
