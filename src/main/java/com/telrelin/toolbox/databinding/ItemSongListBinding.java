/*
 * Binds the item_song_list layout: a MaterialCardView root, also exposed as cardview, holding an
 * image, a listencnt button and a name text. inflate creates the view tree and passes its root to
 * bind. bind casts the root, finds the three children by ID in that order, and throws a
 * NullPointerException naming the first absent one.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.telrelin.toolbox.R;

public final class ItemSongListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final MaterialButton listencnt;

  @NonNull
  public final AppCompatTextView name;

  private ItemSongListBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview, @NonNull ShapeableImageView image,
      @NonNull MaterialButton listencnt, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.image = image;
    this.listencnt = listencnt;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSongListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. It is added to parent on the next
    // line only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_song_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongListBinding bind(@NonNull View rootView) {
    // The root is reused as cardview, so cardview and getRoot() return the same object.
    MaterialCardView cardview = (MaterialCardView) rootView;

    // An image view of another class here throws ClassCastException at this assignment, not the
    // missing-ID exception.
    ShapeableImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(R.id.image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    MaterialButton listencnt = ViewBindings.findChildViewById(rootView, R.id.listencnt);
    if (listencnt == null) {
      String missingId = rootView.getResources().getResourceName(R.id.listencnt);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    AppCompatTextView name = ViewBindings.findChildViewById(rootView, R.id.name);
    if (name == null) {
      String missingId = rootView.getResources().getResourceName(R.id.name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is cast again for the private constructor. Both casts succeed or fail together, and
    // this line runs only when every child was found.
    return new ItemSongListBinding((MaterialCardView) rootView, cardview, image, listencnt, name);
  }
}
