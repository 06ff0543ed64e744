/*
 * Turns the item_sgame_wall layout into references to the root card, a nested icon card, an image
 * and a name. inflate creates the tree and calls bind on its root. bind first casts the root, then
 * runs three id lookups in order. The first lookup that returns null sends control to a
 * NullPointerException naming that id. Only when all three succeed does the private constructor
 * run.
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

public final class ItemSgameWallBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardview;

  /**
   * A second MaterialCardView found below the root by id, distinct from cardview.
   */
  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Reached only from bind, with every argument already checked non-null.
   */
  private ItemSgameWallBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview, @NonNull MaterialCardView iconCard,
      @NonNull ShapeableImageView image, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.iconCard = iconCard;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSgameWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSgameWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root. A given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_sgame_wall, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSgameWallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // A root of any other type throws ClassCastException here, before icon_card is looked up.
      MaterialCardView cardview = (MaterialCardView) rootView;

      id = R.id.icon_card;
      // Returns null if no view below the root has the icon_card id. The next check then leaves
      // the block with id set to R.id.icon_card.
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, R.id.icon_card);
      if (iconCard == null) {
        break missingId;
      }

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

      return new ItemSgameWallBinding((MaterialCardView) rootView, cardview, iconCard, image, name);
    }
    // Example: with icon_card and image present but name absent, id is R.id.name when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
