/*
 * Wraps the item_qmxs_audio layout, a MaterialCardView holding two text views, an inner card and
 * an image, and exposes those views as final fields. Either inflate overload inflates the layout
 * and hands the root to bind. bind resolves the four children by id in a fixed order and returns
 * the binding only when all of them are present. Otherwise it throws naming the first id that was
 * absent.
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

import com.google.android.material.card.MaterialCardView;
import com.telrelin.toolbox.R;

public final class ItemQmxsAudioBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Kept private and returned by getRoot() with the narrower MaterialCardView type, so callers can
   * use card APIs without casting.
   */
  @NonNull
  private final MaterialCardView rootView;

  private ItemQmxsAudioBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView content, @NonNull MaterialCardView iconCard,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.content = content;
    this.iconCard = iconCard;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQmxsAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQmxsAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses the parent's layout parameters but returns the
    // inflated view itself, which bind needs. addView then attaches it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_qmxs_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQmxsAudioBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one shared exit. id is reassigned before each
    // search, so after a break it holds exactly the id that came back null.
    missingId: {
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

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

      // The root cast happens only after all four children are found. A root that is not a
      // MaterialCardView throws ClassCastException here instead of the missing-view error.
      return new ItemQmxsAudioBinding((MaterialCardView) rootView, content, iconCard, image, name);
    }
    // Example: if content, icon_card and image resolve but name does not, the break leaves id
    // equal to R.id.name. The message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
