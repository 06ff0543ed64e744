/*
 * Holds the two image views of an inflated item_chooser layout, whose root is a card. inflate
 * builds the tree and hands it to bind, which finds delete and then image, and either returns a
 * complete instance or throws an error naming the first view it could not find.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.telrelin.toolbox.R;

public final class ItemChooserBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView delete;

  @NonNull
  public final ShapeableImageView image;

  private ItemChooserBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView delete, @NonNull ShapeableImageView image) {
    this.rootView = rootView;
    this.delete = delete;
    this.image = image;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens through addView so the root passed to
    // bind is the same either way, and attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooserBinding bind(@NonNull View rootView) {
    int id;
    // A missing delete is reported even when image is also absent, because the first break skips
    // every later lookup.
    missingId: {
      id = R.id.delete;
      ShapeableImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root of the wrong type shows up
      // as ClassCastException only when the children are present.
      return new ItemChooserBinding((MaterialCardView) rootView, delete, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
