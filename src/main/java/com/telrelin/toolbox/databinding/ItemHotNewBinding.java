/*
 * Wraps the item_hot_new layout, whose root is a material card containing a separate inner card
 * and three text views. The inflate overloads build the tree and call bind. bind finds each child
 * by id in a fixed order and throws NullPointerException naming the first missing one, and all
 * fields are set once in the private constructor.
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
import com.telrelin.toolbox.R;

public final class ItemHotNewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Unlike the root, this card is a descendant found by the card id, so it is a different object
   * from the one getRoot returns.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatTextView position;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final AppCompatTextView title;

  private ItemHotNewBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull AppCompatTextView position, @NonNull AppCompatTextView size,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.card = card;
    this.position = position;
    this.size = size;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hot_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here id is set only when the card lookup fails, but in every case it holds a valid id
      // whenever the block is left through a break.
      MaterialCardView card = ViewBindings.findChildViewById(rootView, R.id.card);
      if (card == null) {
        id = R.id.card;
        break missingId;
      }

      id = R.id.position;
      AppCompatTextView position = ViewBindings.findChildViewById(rootView, R.id.position);
      if (position == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, R.id.size);
      if (size == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root of another type fails
      // with ClassCastException at this point.
      return new ItemHotNewBinding((MaterialCardView) rootView, card, position, size, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
