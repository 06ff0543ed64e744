/*
 * Binds the item_apk_detail layout: a MaterialCardView root, exposed as cardview1, holding one
 * AppCompatImageView. inflate creates the card and calls bind. bind checks the root type and then
 * finds the image by id, throwing a NullPointerException with the image's resource name if it is
 * absent.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.telrelin.toolbox.R;

public final class ItemApkDetailBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The root card itself, not a separate child.
   */
  @NonNull
  public final MaterialCardView cardview1;

  @NonNull
  public final AppCompatImageView image;

  private ItemApkDetailBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview1, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.cardview1 = cardview1;
    this.image = image;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the card detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_apk_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApkDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // A root that is not a MaterialCardView throws ClassCastException here, before the image
      // lookup.
      MaterialCardView cardview1 = (MaterialCardView) rootView;

      // The only lookup, so any exception thrown after the block always names R.id.image.
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      return new ItemApkDetailBinding((MaterialCardView) rootView, cardview1, image);
    }
    // Reached only when the image lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
