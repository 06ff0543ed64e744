/*
 * Binds the views of the item_bang layout to typed fields. Either inflate method builds the view
 * tree and hands its root to bind, which finds five required children by id. Those children and
 * the root, cast to MaterialCardView, go to the private constructor, so instances come only from
 * bind or inflate. After that the binding holds fixed references and makes no further lookups.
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

public final class ItemBangBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView original;

  @NonNull
  public final AppCompatTextView tvDesc;

  private ItemBangBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatTextView content,
      @NonNull ShapeableImageView image, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView original, @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.content = content;
    this.image = image;
    this.name = name;
    this.original = original;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBangBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated on its own and never attached, and
    // the root's layout parameters are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which bind needs, while the parent can still supply layout parameters.
    View root = inflater.inflate(R.layout.item_bang, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBangBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to its own id, so only the first
    // missing view in this order is reported. For example, if content is found but image is not,
    // the message names the image id even if name is also absent.
    missingId: {
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.original;
      AppCompatTextView original = ViewBindings.findChildViewById(rootView, R.id.original);
      if (original == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tvDesc);
      if (tvDesc == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a MaterialCardView fails
      // here with a ClassCastException even when every child was found.
      return new ItemBangBinding((MaterialCardView) rootView, content, image, name, original,
          tvDesc);
    }
    // getResourceName turns the numeric id into a full name of the form package:id/entry, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
