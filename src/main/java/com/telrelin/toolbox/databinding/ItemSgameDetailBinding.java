/*
 * Turns the item_sgame_detail layout into a root card plus an image and a name view. inflate
 * produces the view tree and forwards the root to bind. bind casts the root, then looks up the two
 * children by id. If a child is missing, bind throws a NullPointerException that names the first
 * absent id, so any binding it returns has all fields non-null.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.telrelin.toolbox.R;

public final class ItemSgameDetailBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same MaterialCardView as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final MaterialTextView name;

  /**
   * Called only from bind, once image and name have both been found.
   */
  private ItemSgameDetailBinding(@NonNull MaterialCardView rootView,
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
  public static ItemSgameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSgameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root passed to bind. parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.item_sgame_detail, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSgameDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a MaterialCardView. This happens before
      // either child lookup.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      return new ItemSgameDetailBinding((MaterialCardView) rootView, card, image, name);
    }
    // Example: when image exists but name does not, id is R.id.name and the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
