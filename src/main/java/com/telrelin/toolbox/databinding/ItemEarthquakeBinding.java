/*
 * Holds the views of one inflated item_earthquake row: a root card containing an inner card, four
 * text views and two image views. inflate builds the tree and delegates to bind, which checks the
 * children in field order and either builds a binding whose fields are all non-null or throws
 * naming the first missing id. The root appears both behind getRoot and as the public cardview
 * field.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.telrelin.toolbox.R;

public final class ItemEarthquakeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Found below the root, so it is not the same view as cardview or getRoot.
   */
  @NonNull
  public final MaterialCardView card;

  /**
   * The same object as rootView; bind takes it by casting the root, not by a lookup.
   */
  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatImageView contentImg;

  @NonNull
  public final AppCompatTextView dw;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatImageView timeImg;

  @NonNull
  public final AppCompatTextView wd;

  private ItemEarthquakeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull MaterialCardView cardview,
      @NonNull AppCompatTextView content, @NonNull AppCompatImageView contentImg,
      @NonNull AppCompatTextView dw, @NonNull AppCompatTextView name, @NonNull AppCompatTextView time,
      @NonNull AppCompatImageView timeImg, @NonNull AppCompatTextView wd) {
    this.rootView = rootView;
    this.card = card;
    this.cardview = cardview;
    this.content = content;
    this.contentImg = contentImg;
    this.dw = dw;
    this.name = name;
    this.time = time;
    this.timeImg = timeImg;
    this.wd = wd;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEarthquakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEarthquakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params unless attachToParent is true, and then it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_earthquake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEarthquakeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the failure path after the block can report it.
    int id;
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // This cast runs only after card is found, so a root of the wrong type throws
      // ClassCastException only when card exists.
      MaterialCardView cardview = (MaterialCardView) rootView;

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The ids content_img and time_img are written with underscores while the fields use camel
      // case; error messages show the underscore form.
      id = R.id.content_img;
      AppCompatImageView contentImg = ViewBindings.findChildViewById(rootView, id);
      if (contentImg == null) {
        break missingId;
      }

      id = R.id.dw;
      AppCompatTextView dw = ViewBindings.findChildViewById(rootView, id);
      if (dw == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // If content_img was found but time_img is missing, the pass stops here and the message ends
      // in id/time_img.
      id = R.id.time_img;
      AppCompatImageView timeImg = ViewBindings.findChildViewById(rootView, id);
      if (timeImg == null) {
        break missingId;
      }

      id = R.id.wd;
      AppCompatTextView wd = ViewBindings.findChildViewById(rootView, id);
      if (wd == null) {
        break missingId;
      }

      // card and cardview are both MaterialCardView, so their order in this call decides which
      // field gets the inner card and which gets the root.
      return new ItemEarthquakeBinding((MaterialCardView) rootView, card, cardview, content,
          contentImg, dw, name, time, timeImg, wd);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
