/*
 * Inflates the item_local card layout and holds typed references to its root card and four child
 * views. Callers either call an inflate overload, which builds the view tree and hands the root to
 * bind, or call bind directly on a view that already holds this layout. bind throws instead of
 * returning a partial binding, so every public field is non-null once an instance exists.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.telrelin.toolbox.R;

public final class ItemLocalBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as the private root, because bind casts the root view itself into this field.
   */
  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final MaterialButton more;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView original;

  private ItemLocalBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardview,
      @NonNull AppCompatTextView content, @NonNull MaterialButton more,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView original) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.content = content;
    this.more = more;
    this.name = name;
    this.original = original;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the view
    // detached so attaching happens only under attachToParent; attachToParent true with a null
    // parent reaches addView on null and throws NullPointerException.
    @NonNull View root = inflater.inflate(R.layout.item_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalBinding bind(@NonNull View rootView) {
    // The root must itself be a MaterialCardView; any other root type throws ClassCastException
    // here, before any child lookup.
    MaterialCardView cardview = (MaterialCardView) rootView;

    @IdRes
    int id;
    // Each step stores the ID before searching, so a break leaves id on the first absent view in
    // the order content, more, name, original; for example, a layout with content but no more
    // breaks with id equal to R.id.more.
    missingId: {
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.more;
      MaterialButton more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.original;
      AppCompatTextView original = ViewBindings.findChildViewById(rootView, id);
      if (original == null) {
        break missingId;
      }

      return new ItemLocalBinding((MaterialCardView) rootView, cardview, content, more, name,
          original);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
