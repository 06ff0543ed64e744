/*
 * Holds direct references to the views of one inflated item_choose layout: a card containing a
 * checkbox, an icon card with an image, and three text views. Callers get an instance either from
 * inflate, which builds the view tree and passes it to bind, or from bind on a tree they already
 * have. bind looks up every required child before construction, so every view field of an instance
 * is non-null. The root card is kept twice, as rootView behind getRoot and as the public cardview
 * field, and both refer to the same object.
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
import com.google.android.material.checkbox.MaterialCheckBox;
import com.telrelin.toolbox.R;

public final class ItemChooseBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final MaterialCheckBox cbSelect;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView original;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument.
   */
  private ItemChooseBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardview,
      @NonNull MaterialCheckBox cbSelect, @NonNull AppCompatTextView content,
      @NonNull MaterialCardView iconCard, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView original) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.cbSelect = cbSelect;
    this.content = content;
    this.iconCard = iconCard;
    this.image = image;
    this.name = name;
    this.original = original;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent gives the root no container layout params, and because attaching is off
    // the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params, and bind
    // receives the same root whichever overload is used; when attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseBinding bind(@NonNull View rootView) {
    // After each step id holds the last id looked up, so after a break it names the first view
    // that was not found.
    int id;
    missingId: {
      // The root itself serves as cardview, and the cast runs before any lookup, so a root that is
      // not a MaterialCardView fails with ClassCastException instead of the missing-view error.
      MaterialCardView cardview = (MaterialCardView) rootView;

      id = R.id.cbSelect;
      // findChildViewById searches below rootView and returns null when nothing matches; the
      // result is cast to the declared type on assignment, so a view of another class throws
      // ClassCastException.
      MaterialCheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The layout id is icon_card while the field is iconCard, so a failure at this step reports
      // icon_card.
      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.original;
      AppCompatTextView original = ViewBindings.findChildViewById(rootView, id);
      if (original == null) {
        break missingId;
      }

      return new ItemChooseBinding((MaterialCardView) rootView, cardview, cbSelect, content,
          iconCard, image, name, original);
    }
    // getResourceName gives the "package:type/entry" form, e.g. "com.telrelin.toolbox:id/content"
    // if content was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
