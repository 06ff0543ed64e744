/*
 * Binds the item_qmxs_one layout, whose root is a MaterialCardView holding a content text, an icon
 * card, an image and a name text, to typed final fields. The inflate overloads create the view
 * tree from the layout and delegate to bind. bind looks up each required child by id in order and
 * refuses to build a partial binding. Its field set and lookup order match the audio item binding
 * in this document, but it inflates its own layout.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;
import com.telrelin.toolbox.R;

public final class ItemQmxsOneBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView name;

  /**
   * The root stays private. getRoot() returns it as a MaterialCardView, which is the type bind
   * casts it to.
   */
  @NonNull
  private final MaterialCardView rootView;

  private ItemQmxsOneBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView content, @NonNull MaterialCardView iconCard,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.content = content;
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
  public static ItemQmxsOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQmxsOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. With attach false the call returns the new
    // root, and that root, not the parent, must reach bind.
    View root = inflater.inflate(R.layout.item_qmxs_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQmxsOneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block carries the failing
    // id to the error code after it. Lookups run in the order content, icon_card, image, name, and
    // the first missing one ends the search.
    missingId: {
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // All four children have been found at this point. The root must still be a
      // MaterialCardView, or the cast throws ClassCastException.
      return new ItemQmxsOneBinding((MaterialCardView) rootView, content, iconCard, image, name);
    }
    // Example: if icon_card is absent, id equals R.id.icon_card after the break, and image and
    // name are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
