/*
 * Wraps the item_profile_two layout, a MaterialCardView root containing an image, in an object
 * whose fields give typed access to its views. Both inflate overloads build the view tree and pass
 * it to bind, which checks the tree and returns the binding or throws.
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
import com.telrelin.toolbox.R;

public final class ItemProfileTwoBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  private final MaterialCardView rootView;

  private ItemProfileTwoBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull ShapeableImageView image) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters while inflate still returns the
    // inflated root rather than the parent. Attaching is left to the addView below, which runs
    // only when the caller asks for it.
    View root = inflater.inflate(R.layout.item_profile_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card field is the root itself, cast rather than searched for, so card and getRoot()
      // return the same object. A root of any other type throws ClassCastException before any
      // lookup.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ItemProfileTwoBinding((MaterialCardView) rootView, card, image);
    }
    // On reaching this point, id still holds R.id.image, so the message names the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
