/*
 * Wraps the item_home_songlist layout, a material card with an image, a listencnt button and a
 * name label, as typed final fields. Either inflate overload creates the tree and passes its root
 * to bind. bind requires every child to be present and throws otherwise, and the card root doubles
 * as the cardview field.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.telrelin.toolbox.R;

public final class ItemHomeSonglistBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final MaterialButton listencnt;

  @NonNull
  public final AppCompatTextView name;

  private ItemHomeSonglistBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview, @NonNull ShapeableImageView image,
      @NonNull MaterialButton listencnt, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.image = image;
    this.listencnt = listencnt;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSonglistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSonglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the returned view is the layout root. Attachment
    // happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_songlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSonglistBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block through break skips the return and reaches the throw, with id naming the
    // lookup that failed.
    missingId: {
      MaterialCardView cardview = (MaterialCardView) rootView;

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      // If image is found but listencnt is not, id now holds R.id.listencnt and the message names
      // that view.
      id = R.id.listencnt;
      MaterialButton listencnt = ViewBindings.findChildViewById(rootView, R.id.listencnt);
      if (listencnt == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      return new ItemHomeSonglistBinding((MaterialCardView) rootView, cardview, image, listencnt,
          name);
    }
    // Throws NullPointerException rather than returning null, so callers get either a fully
    // populated binding or an exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
