/*
 * Turns the item_singer layout into references to its root card, a name text and a picture.
 * inflate builds the tree and passes the root to bind. bind casts the root, which doubles as chip,
 * then finds uname and upic beneath it. If either is missing, bind throws a NullPointerException
 * naming the first missing id instead of returning a binding.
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

public final class ItemSingerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the same MaterialCardView as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final MaterialCardView chip;

  @NonNull
  public final AppCompatTextView uname;

  @NonNull
  public final ShapeableImageView upic;

  /**
   * Called only from bind, once both child lookups have succeeded.
   */
  private ItemSingerBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView chip,
      @NonNull AppCompatTextView uname, @NonNull ShapeableImageView upic) {
    this.rootView = rootView;
    this.chip = chip;
    this.uname = uname;
    this.upic = upic;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root for bind. parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.item_singer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // A root that is not a MaterialCardView throws ClassCastException here, before uname is
      // looked up.
      MaterialCardView chip = (MaterialCardView) rootView;

      id = R.id.uname;
      AppCompatTextView uname = ViewBindings.findChildViewById(rootView, R.id.uname);
      if (uname == null) {
        break missingId;
      }

      id = R.id.upic;
      ShapeableImageView upic = ViewBindings.findChildViewById(rootView, R.id.upic);
      if (upic == null) {
        break missingId;
      }

      return new ItemSingerBinding((MaterialCardView) rootView, chip, uname, upic);
    }
    // Example: when uname is found but upic is not, id is R.id.upic and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
