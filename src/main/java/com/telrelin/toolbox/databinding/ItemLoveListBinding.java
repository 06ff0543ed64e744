/*
 * Typed holder for one item_love_list row: a card root with text, image and button children.
 * inflate creates the row without letting the inflater attach it, adds it to the parent when
 * asked, and passes it to bind. bind resolves content, image, more and name in that order and only
 * then calls the private constructor, so a binding exists only when all four views were found.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.telrelin.toolbox.R;

/**
 * Holds the views of item_love_list, a row of the favourite songs (music/adapter/LoveListAdapter binds
 * name, content, image and more).
 */
public final class ItemLoveListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final MaterialButton more;

  @NonNull
  public final AppCompatTextView name;

  private ItemLoveListBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatTextView content,
      @NonNull ShapeableImageView image, @NonNull MaterialButton more, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.content = content;
    this.image = image;
    this.more = more;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root the right layout params while still
    // returning the row itself for bind.
    View root = inflater.inflate(R.layout.item_love_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoveListBinding bind(@NonNull View rootView) {
    // id is reused as the lookup key for each child, so when a view is missing its resource name
    // can be reported.
    @IdRes
    int id;
    missingId: {
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.more;
      MaterialButton more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemLoveListBinding((MaterialCardView) rootView, content, image, more, name);
    }
    // getResourceName turns the failed id into its full resource name for the message, for example
    // a missing more button gives a name of the form package:id/more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
