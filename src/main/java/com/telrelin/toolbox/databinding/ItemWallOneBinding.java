/*
 * Binds the item_wall_one layout to typed fields. Its root is a MaterialCardView holding count,
 * image and name descendants. inflate builds the view tree and hands its root to bind, which looks
 * up each child by id and passes the root and the three children to the private constructor. If
 * any child is absent, bind throws a NullPointerException naming the first missing id, so an
 * instance exists only when all of them were found.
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

public final class ItemWallOneBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialTextView count;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final MaterialTextView name;

  private ItemWallOneBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull MaterialTextView count, @NonNull ShapeableImageView image,
      @NonNull MaterialTextView name) {
    this.rootView = rootView;
    this.card = card;
    this.count = count;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use parent only to build layout
    // params, and the attach happens on the next line. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_wall_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallOneBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when a break leaves this block, id still holds the id that
    // was not found. The checks run count, then image, then name, so if several are missing, the
    // first in that order is reported.
    missingId: {
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.count;
      MaterialTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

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

      return new ItemWallOneBinding((MaterialCardView) rootView, card, count, image, name);
    }
    // getResourceName gives the package:type/entry form, so a missing image yields a message
    // ending in id/image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
