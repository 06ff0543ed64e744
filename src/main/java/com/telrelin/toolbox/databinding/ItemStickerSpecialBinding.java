/*
 * Binds the item_sticker_special layout: a MaterialCardView root, also exposed as cardview,
 * holding two ShapeableImageViews (header and imageview1) and a title text. inflate passes the
 * inflated root to bind. bind finds header, imageview1 and title by ID in that order, throwing on
 * the first that is absent.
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

public final class ItemStickerSpecialBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final ShapeableImageView header;

  @NonNull
  public final ShapeableImageView imageview1;

  @NonNull
  public final AppCompatTextView title;

  private ItemStickerSpecialBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview, @NonNull ShapeableImageView header,
      @NonNull ShapeableImageView imageview1, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.header = header;
    this.imageview1 = imageview1;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the inflated root without adding it. Attaching happens
    // next, only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sticker_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerSpecialBinding bind(@NonNull View rootView) {
    // cardview is the root itself, so it needs no ID lookup and cannot be missing. A wrong root
    // class throws ClassCastException.
    MaterialCardView cardview = (MaterialCardView) rootView;

    // header and imageview1 share a class, so only their IDs tell them apart.
    ShapeableImageView header = ViewBindings.findChildViewById(rootView, R.id.header);
    if (header == null) {
      String missingId = rootView.getResources().getResourceName(R.id.header);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ShapeableImageView imageview1 = ViewBindings.findChildViewById(rootView, R.id.imageview1);
    if (imageview1 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.imageview1);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A failure here means header and imageview1 were already found; the exception always names
    // the first missing ID in lookup order.
    AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(R.id.title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This runs only after all three lookups return non-null, so every @NonNull field holds.
    return new ItemStickerSpecialBinding((MaterialCardView) rootView, cardview, header, imageview1,
        title);
  }
}
