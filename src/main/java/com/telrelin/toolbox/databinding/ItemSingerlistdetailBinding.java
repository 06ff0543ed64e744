/*
 * Binds the item_singerlistdetail layout, whose MaterialCardView root is also exposed as cardview,
 * to six required children: content, iconCard, image, more, name and original. The inflate
 * overloads inflate the layout and hand its root to bind. bind finds each child by ID in a fixed
 * order and throws on the first one that is absent. A caller therefore gets either a binding with
 * every field filled or an exception naming the missing ID.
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
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.telrelin.toolbox.R;

public final class ItemSingerlistdetailBinding implements ViewBinding {
  /**
   * This field is kept private and handed out through getRoot(), which narrows the ViewBinding
   * return type to MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialButton more;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView original;

  private ItemSingerlistdetailBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview, @NonNull AppCompatTextView content,
      @NonNull MaterialCardView iconCard, @NonNull AppCompatImageView image,
      @NonNull MaterialButton more, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView original) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.content = content;
    this.iconCard = iconCard;
    this.image = image;
    this.more = more;
    this.name = name;
    this.original = original;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingerlistdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing. Use the three-argument overload when a
    // container should supply the layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingerlistdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater make layout params suited to that
    // parent without adding the view. Any attaching happens on the next line, and there a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_singerlistdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingerlistdetailBinding bind(@NonNull View rootView) {
    // No lookup is needed because the root is the card itself. A root that is not a
    // MaterialCardView throws ClassCastException.
    MaterialCardView cardview = (MaterialCardView) rootView;

    // Each child is searched for under the root by ID. When several are absent, the order of these
    // checks decides which ID the exception names.
    AppCompatTextView content = ViewBindings.findChildViewById(rootView, R.id.content);
    // A view that is found but has another class never reaches this branch; the assignment above
    // throws ClassCastException instead.
    if (content == null) {
      // getResourceName turns the integer ID into its package:type/entry name, so the message
      // names the missing view.
      String missingId = rootView.getResources().getResourceName(R.id.content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, R.id.iconCard);
    if (iconCard == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iconCard);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    AppCompatImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(R.id.image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    MaterialButton more = ViewBindings.findChildViewById(rootView, R.id.more);
    if (more == null) {
      String missingId = rootView.getResources().getResourceName(R.id.more);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    AppCompatTextView name = ViewBindings.findChildViewById(rootView, R.id.name);
    if (name == null) {
      String missingId = rootView.getResources().getResourceName(R.id.name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    AppCompatTextView original = ViewBindings.findChildViewById(rootView, R.id.original);
    if (original == null) {
      String missingId = rootView.getResources().getResourceName(R.id.original);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This is reached only after all six lookups succeed, which keeps the @NonNull promise on
    // every field.
    return new ItemSingerlistdetailBinding((MaterialCardView) rootView, cardview, content,
        iconCard, image, more, name, original);
  }
}
