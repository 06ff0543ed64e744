/*
 * Binds the item_bang1 layout, a MaterialCardView root holding a ShapeableImageView and an
 * AppCompatTextView. inflate creates the card and passes it to bind. bind finds image and then
 * name by id, throwing a NullPointerException with the first missing view's resource name, or
 * returns the binding.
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

public final class ItemBang1Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Found by id within the card, so it is never the root itself.
   */
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatTextView name;

  private ItemBang1Binding(@NonNull MaterialCardView rootView, @NonNull ShapeableImageView image,
      @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBang1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBang1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching through addView requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_bang1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBang1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup. If image is found but name is not, the message names
      // R.id.name.
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only here, so a root of another type passes both
      // lookups and then throws ClassCastException.
      return new ItemBang1Binding((MaterialCardView) rootView, image, name);
    }
    // Only a break leads here, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
