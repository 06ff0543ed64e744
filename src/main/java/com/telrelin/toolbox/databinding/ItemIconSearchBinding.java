/*
 * Wraps the item_icon_search layout, a material card holding an SVGImageView and a title, as two
 * typed fields. bind looks up both children by id and throws if either is missing. The inflate
 * overloads feed bind a freshly inflated tree.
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

import com.caverock.androidsvg.SVGImageView;
import com.google.android.material.card.MaterialCardView;
import com.telrelin.toolbox.R;

public final class ItemIconSearchBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final SVGImageView img;

  @NonNull
  public final AppCompatTextView title;

  private ItemIconSearchBinding(@NonNull MaterialCardView rootView, @NonNull SVGImageView img,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.img = img;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the card root is returned. A non-null parent is required only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_icon_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For this first lookup id is assigned inside the failure branch, while the next lookup
      // assigns it before searching; the result is the same.
      SVGImageView img = ViewBindings.findChildViewById(rootView, R.id.img);
      if (img == null) {
        id = R.id.img;
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a card throws
      // ClassCastException here.
      return new ItemIconSearchBinding((MaterialCardView) rootView, img, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
