/*
 * Binds the item_blood_type layout. inflate builds the tree and passes the root to bind, which
 * finds five required children: a nested card, three text views and a LinearProgressIndicator. The
 * root, cast to MaterialCardView, goes to the private constructor along with them. The card field
 * is found by id beneath the root rather than taken from it, so it is a separate view from
 * getRoot. A missing child stops binding with a NullPointerException naming its id.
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
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.telrelin.toolbox.R;

public final class ItemBloodTypeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatTextView gl;

  @NonNull
  public final AppCompatTextView position;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final AppCompatTextView title;

  private ItemBloodTypeBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull AppCompatTextView gl, @NonNull AppCompatTextView position,
      @NonNull LinearProgressIndicator progress, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.card = card;
    this.gl = gl;
    this.position = position;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBloodTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned unattached, and its layout parameters are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloodTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the card root itself; attaching, if wanted,
    // is done separately.
    View root = inflater.inflate(R.layout.item_blood_type, parent, false);
    // parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBloodTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run card, gl, position, progress, title, and the first one that returns null breaks
    // out with id still set to its own id. For example, if card and gl are found but position is
    // not, the message names the position id even if later views are also absent.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, R.id.card);
      if (card == null) {
        break missingId;
      }

      id = R.id.gl;
      AppCompatTextView gl = ViewBindings.findChildViewById(rootView, R.id.gl);
      if (gl == null) {
        break missingId;
      }

      id = R.id.position;
      AppCompatTextView position = ViewBindings.findChildViewById(rootView, R.id.position);
      if (position == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a non-card root with all children present fails
      // here with a ClassCastException.
      return new ItemBloodTypeBinding((MaterialCardView) rootView, card, gl, position, progress,
          title);
    }
    // The full resource name of the failed id is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
