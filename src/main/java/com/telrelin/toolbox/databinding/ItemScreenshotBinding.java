/*
 * Binds the item_screenshot layout, a MaterialCardView wrapping one shapeable image, to typed
 * fields. The inflate overloads build the views and call bind. bind takes the root as
 * screenshotCard and looks up screenshotImg by id, throwing if that image is missing.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.telrelin.toolbox.R;

public final class ItemScreenshotBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView screenshotCard;

  @NonNull
  public final ShapeableImageView screenshotImg;

  /**
   * Same object as screenshotCard, since bind passes the root into both fields. Returned by
   * getRoot().
   */
  @NonNull
  private final MaterialCardView rootView;

  private ItemScreenshotBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView screenshotCard, @NonNull ShapeableImageView screenshotImg) {
    this.rootView = rootView;
    this.screenshotCard = screenshotCard;
    this.screenshotImg = screenshotImg;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching gives back the card itself rather than the parent. addView joins
    // it to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_screenshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenshotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast directly instead of searched for, so screenshotCard and getRoot() are the
      // same object. A root of another type throws ClassCastException before the image lookup.
      MaterialCardView screenshotCard = (MaterialCardView) rootView;

      id = R.id.screenshot_img;
      // The explicit cast matches the field type. The lookup returns null when no view with this
      // id is found, and that null is handled just below.
      ShapeableImageView screenshotImg =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (screenshotImg == null) {
        break missingId;
      }

      return new ItemScreenshotBinding((MaterialCardView) rootView, screenshotCard, screenshotImg);
    }
    // Only one id is ever searched, so this message always names screenshot_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
