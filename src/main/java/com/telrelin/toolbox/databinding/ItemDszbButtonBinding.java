/*
 * Binds an item_dszb_button layout, a root card with one text view, and exposes that text view as
 * a field. inflate builds the tree and always ends in bind; with only one child to find, bind
 * needs no labeled block and throws straight away if the text view is missing.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.telrelin.toolbox.R;

public final class ItemDszbButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView text;

  private ItemDszbButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDszbButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDszbButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attachToParent does it via addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_dszb_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDszbButtonBinding bind(@NonNull View rootView) {
    // With a single lookup, the failure branch below already knows the id, so no shared variable
    // or break is needed.
    int id = R.id.text;
    AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
    if (text == null) {
      // The same message format as the multi-view bindings, naming the id text.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a MaterialCardView throws ClassCastException here, after the child check
    // has passed.
    return new ItemDszbButtonBinding((MaterialCardView) rootView, text);
  }
}
