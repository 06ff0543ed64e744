/*
 * Binds the item_singer_tag layout. Its MaterialCardView root is also exposed as chip, and it
 * holds one required text view, uname. Both inflate overloads end in bind, which casts the root
 * and finds uname by ID, so a layout without that view fails here and names the missing ID.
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

public final class ItemSingerTagBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView chip;

  @NonNull
  public final AppCompatTextView uname;

  private ItemSingerTagBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView chip,
      @NonNull AppCompatTextView uname) {
    this.rootView = rootView;
    this.chip = chip;
    this.uname = uname;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingerTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingerTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build matching layout params and is never attached here.
    // If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_singer_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingerTagBinding bind(@NonNull View rootView) {
    // The root doubles as chip, so chip and getRoot() are the same object. A root of any other
    // class throws ClassCastException.
    MaterialCardView chip = (MaterialCardView) rootView;

    AppCompatTextView uname = ViewBindings.findChildViewById(rootView, R.id.uname);
    if (uname == null) {
      String missingId = rootView.getResources().getResourceName(R.id.uname);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This line is reached only after uname is found, so every @NonNull field is set.
    return new ItemSingerTagBinding((MaterialCardView) rootView, chip, uname);
  }
}
