/*
 * Binds the item_recipe_detail layout, a ConstraintLayout holding two cards, three text views and
 * an image, to typed final fields. inflate produces the view tree and calls bind. bind finds each
 * of seven children by id and builds the binding only if all are present. Here cardview is a child
 * found by id. In the item_recipe binding in this document, cardview is the root itself.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.telrelin.toolbox.R;

public final class ItemRecipeDetailBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, and getRoot() returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child card found by id, not the root. It must exist in the layout or bind throws.
   */
  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView position;

  /**
   * A second inner card alongside iconCard. Both are resolved and required.
   */
  @NonNull
  public final MaterialCardView textCard;

  private ItemRecipeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardview, @NonNull AppCompatTextView content,
      @NonNull MaterialCardView iconCard, @NonNull ShapeableImageView image,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView position,
      @NonNull MaterialCardView textCard) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.content = content;
    this.iconCard = iconCard;
    this.image = image;
    this.name = name;
    this.position = position;
    this.textCard = textCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated ConstraintLayout instead of the parent, because attach is false.
    // addView below attaches it only on request.
    View root = inflater.inflate(R.layout.item_recipe_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipeDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go cardview, content, icon_card, image, name, position, text_card. Each sets id
    // before searching, so a break leaves id naming the first absent view.
    missingId: {
      id = R.id.cardview;
      MaterialCardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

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

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.position;
      AppCompatTextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.text_card;
      MaterialCardView textCard = ViewBindings.findChildViewById(rootView, id);
      if (textCard == null) {
        break missingId;
      }

      // All seven children are non-null at this point. The root must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new ItemRecipeDetailBinding((ConstraintLayout) rootView, cardview, content, iconCard,
          image, name, position, textCard);
    }
    // Example: if position is missing, id equals R.id.position after the break, text_card is never
    // searched, and the message names position.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
