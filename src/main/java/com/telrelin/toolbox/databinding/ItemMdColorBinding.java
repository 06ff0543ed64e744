/*
 * Inflates the item_md_color layout, whose only referenced view is its MaterialCardView root,
 * exposed both through getRoot and the public cardview field. bind does no child lookups, so it
 * fails only on a null or non-card root.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.telrelin.toolbox.R;

public final class ItemMdColorBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardview;

  private ItemMdColorBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview) {
    this.rootView = rootView;
    this.cardview = cardview;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMdColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMdColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.item_md_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMdColorBinding bind(@NonNull View rootView) {
    // This explicit null check throws NullPointerException with the message rootView, before the
    // cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and cardview end up as the same instance; a root of any other type throws
    // ClassCastException.
    MaterialCardView cardview = (MaterialCardView) rootView;

    return new ItemMdColorBinding((MaterialCardView) rootView, cardview);
  }
}
