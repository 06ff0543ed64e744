/*
 * Inflates the item_profile_one card layout and exposes its card root, a ShapeableImageView and a
 * text view. The inflate overloads create the tree and call bind, which looks up the two children
 * by ID and throws, naming the first missing one, instead of returning a partial binding.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.telrelin.toolbox.R;

public final class ItemProfileOneBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the root card itself, so card and getRoot refer to one view.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final MaterialTextView name;

  private ItemProfileOneBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull ShapeableImageView image,
      @NonNull MaterialTextView name) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while false keeps the view detached until the optional addView
    // below, which requires a non-null parent when attachToParent is true.
    @NonNull View root = inflater.inflate(R.layout.item_profile_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileOneBinding bind(@NonNull View rootView) {
    MaterialCardView card = (MaterialCardView) rootView;

    @IdRes
    int id;
    // image is looked up before name, and id is set before each lookup, so when both are absent
    // the exception names image.
    missingId: {
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemProfileOneBinding((MaterialCardView) rootView, card, image, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
