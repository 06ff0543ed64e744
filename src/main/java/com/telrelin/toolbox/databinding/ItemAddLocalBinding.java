/*
 * Binds the item_add_local layout, a MaterialCardView root with three AppCompatTextView children,
 * through its public fields. inflate creates the card and delegates to bind. bind takes the root
 * as the card, then finds content, name and original by id in that order. It throws a
 * NullPointerException naming the first one that is absent.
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

public final class ItemAddLocalBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The root card itself, the same object returned by getRoot.
   */
  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView original;

  private ItemAddLocalBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview, @NonNull AppCompatTextView content,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView original) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.content = content;
    this.name = name;
    this.original = original;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // The card is inflated without a parent, so it is not attached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the card for that container; attaching is left to
    // the manual addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddLocalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // This cast runs first, so a root that is not a MaterialCardView fails with
      // ClassCastException before any text view is searched for.
      MaterialCardView cardview = (MaterialCardView) rootView;

      // id is updated before each lookup. For example, if name is absent, the thrown message
      // carries the resource name of R.id.name.
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.original;
      AppCompatTextView original = ViewBindings.findChildViewById(rootView, R.id.original);
      if (original == null) {
        break missingId;
      }

      return new ItemAddLocalBinding((MaterialCardView) rootView, cardview, content, name,
          original);
    }
    // Control reaches this only after a break, so id is always set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
