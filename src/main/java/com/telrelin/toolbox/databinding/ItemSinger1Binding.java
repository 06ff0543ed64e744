/*
 * Turns the item_singer_1 layout into references to the root card, an image, a MaterialButton
 * called listencnt, and a name text. inflate builds the view tree and passes its root to bind.
 * bind casts the root, which also becomes cardview, then performs three id lookups in order. If a
 * lookup returns null, bind leaves the labelled block and throws a NullPointerException for that
 * id, so a returned binding never has a null field.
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

public final class ItemSinger1Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final MaterialButton listencnt;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Invoked only from bind, after image, listencnt and name have all been found.
   */
  private ItemSinger1Binding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardview,
      @NonNull ShapeableImageView image, @NonNull MaterialButton listencnt,
      @NonNull AppCompatTextView name) {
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
  public static ItemSinger1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSinger1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. A non-null parent still
    // lends layout params.
    View root = inflater.inflate(R.layout.item_singer_1, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSinger1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a MaterialCardView. This happens before any
      // lookup.
      MaterialCardView cardview = (MaterialCardView) rootView;

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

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

      // Reached only when all three lookups succeeded. The cast root fills both the root and
      // cardview slots.
      return new ItemSinger1Binding((MaterialCardView) rootView, cardview, image, listencnt, name);
    }
    // id names the first view whose lookup returned null, e.g. "com.telrelin.toolbox:id/listencnt"
    // when image was found but listencnt was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
