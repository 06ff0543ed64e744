/*
 * Binds the item_recipe layout, whose root is a MaterialCardView, to final fields for two text
 * views, an inner icon card, two shapeable images, a button and a size text. Either inflate
 * overload builds the views and delegates to bind. bind exposes the root as cardview and then
 * resolves seven children by id in a fixed order. Any absent child aborts with an exception naming
 * its id, so a binding is only ever returned with every field non-null.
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

public final class ItemRecipeBinding implements ViewBinding {
  /**
   * The same object as the root. bind casts the root view into this field instead of searching for
   * a child.
   */
  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final ShapeableImageView image;

  /**
   * A second ShapeableImageView, distinct from image. Each is found under its own id.
   */
  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final MaterialButton love;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView size;

  /**
   * Private, and returned by getRoot(). It holds the same reference as cardview.
   */
  @NonNull
  private final MaterialCardView rootView;

  private ItemRecipeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview, @NonNull AppCompatTextView content,
      @NonNull MaterialCardView iconCard, @NonNull ShapeableImageView image,
      @NonNull ShapeableImageView img, @NonNull MaterialButton love,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView size) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.content = content;
    this.iconCard = iconCard;
    this.image = image;
    this.img = img;
    this.love = love;
    this.name = name;
    this.size = size;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout parameters. Attaching happens below so that
    // bind always receives the inflated card.
    View root = inflater.inflate(R.layout.item_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any of the seven lookups jump straight to the shared error path. id
    // is overwritten before each search, so it always names the latest view sought.
    missingId: {
      // Casting happens before any lookup. A root that is not a MaterialCardView throws
      // ClassCastException immediately, before missing children are checked.
      MaterialCardView cardview = (MaterialCardView) rootView;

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
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // img has its own id, separate from image, and must also be present for bind to succeed.
      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.love;
      MaterialButton love = ViewBindings.findChildViewById(rootView, id);
      if (love == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // Reached only after content, icon_card, image, img, love, name and size have all been
      // found. The root is passed twice, as the root and as cardview.
      return new ItemRecipeBinding((MaterialCardView) rootView, cardview, content, iconCard, image,
          img, love, name, size);
    }
    // Example: if love is missing, content through img have already resolved, id equals R.id.love,
    // and name and size are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
