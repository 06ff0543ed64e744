/*
 * Wraps the item_image_one_h layout, a material card holding imageview1 and a title. The inflate
 * overloads build the tree and pass it to bind. bind casts the root to a card and looks up both
 * children, throwing if one is absent.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.telrelin.toolbox.R;

public final class ItemImageOneHBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Points at the root card itself, set in bind by casting, so it and getRoot return the same
   * object.
   */
  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final ShapeableImageView imageview1;

  @NonNull
  public final AppCompatTextView title;

  private ItemImageOneHBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview, @NonNull ShapeableImageView imageview1,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.imageview1 = imageview1;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageOneHBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageOneHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_one_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageOneHBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // rather than the missing-view error.
      MaterialCardView cardview = (MaterialCardView) rootView;

      id = R.id.imageview1;
      ShapeableImageView imageview1 = ViewBindings.findChildViewById(rootView, R.id.imageview1);
      if (imageview1 == null) {
        break missingId;
      }

      // If imageview1 was found but title is absent, id now holds R.id.title and the exception
      // names it.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      return new ItemImageOneHBinding((MaterialCardView) rootView, cardview, imageview1, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
