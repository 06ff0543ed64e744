/*
 * Binds the item_box_office layout to typed fields. inflate builds the tree and passes its root to
 * bind, which finds six required children by id: a nested card and five text views. They are
 * handed to the private constructor with the root cast to MaterialCardView. Only the subTitle
 * field differs in name from its id, which is sub_title. The first missing child ends binding with
 * a NullPointerException that names its id.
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
import com.telrelin.toolbox.R;

public final class ItemBoxOfficeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatTextView dw;

  @NonNull
  public final AppCompatTextView position;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView wd;

  private ItemBoxOfficeBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull AppCompatTextView dw, @NonNull AppCompatTextView position,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView wd) {
    this.rootView = rootView;
    this.card = card;
    this.dw = dw;
    this.position = position;
    this.subTitle = subTitle;
    this.title = title;
    this.wd = wd;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item unattached; the caller adds it to a container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card root, not the parent.
    View root = inflater.inflate(R.layout.item_box_office, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxOfficeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first lookup to return null breaks out with id still set to its own id. For example,
    // with card, dw and position found and sub_title missing, id is R.id.sub_title, so the message
    // names sub_title rather than any later view.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, R.id.card);
      if (card == null) {
        break missingId;
      }

      id = R.id.dw;
      AppCompatTextView dw = ViewBindings.findChildViewById(rootView, R.id.dw);
      if (dw == null) {
        break missingId;
      }

      id = R.id.position;
      AppCompatTextView position = ViewBindings.findChildViewById(rootView, R.id.position);
      if (position == null) {
        break missingId;
      }

      // The field is named subTitle but the layout id is sub_title, and the error message would
      // report it as sub_title.
      id = R.id.sub_title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, R.id.sub_title);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.wd;
      AppCompatTextView wd = ViewBindings.findChildViewById(rootView, R.id.wd);
      if (wd == null) {
        break missingId;
      }

      // The root is cast here after all lookups, so a root that is not a MaterialCardView fails
      // with a ClassCastException even when every child exists.
      return new ItemBoxOfficeBinding((MaterialCardView) rootView, card, dw, position, subTitle,
          title, wd);
    }
    // Reached only through a break, so id always names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
