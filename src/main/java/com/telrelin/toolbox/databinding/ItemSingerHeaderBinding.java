/*
 * Turns the item_singer_header layout into ten typed child references under a ConstraintLayout
 * root. inflate builds the tree and passes the root to bind. bind runs ten id lookups in a fixed
 * order: back, button_1, button_2, buttonLayout, chip, image_back, subTitle, title, uname, then
 * upic. The first null result sends control to a NullPointerException naming that id. The root is
 * cast only while the binding is built, after all lookups succeed, so a missing child is reported
 * before the root's type is checked.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.telrelin.toolbox.R;

public final class ItemSingerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found below the root by id. It is a separate view from rootView, even
   * though both have the same type.
   */
  @NonNull
  public final ConstraintLayout back;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  /**
   * Looked up separately from button1 and button2. bind does not check whether the two buttons sit
   * inside this group.
   */
  @NonNull
  public final MaterialButtonGroup buttonLayout;

  /**
   * Unlike item_singer's chip, this one is a child found by id, not the root itself.
   */
  @NonNull
  public final MaterialCardView chip;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView uname;

  @NonNull
  public final ShapeableImageView upic;

  /**
   * Only bind calls this, after all ten lookups have returned non-null. Argument order must match
   * the parameter order here.
   */
  private ItemSingerHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout back, @NonNull MaterialButton button1,
      @NonNull MaterialButton button2, @NonNull MaterialButtonGroup buttonLayout,
      @NonNull MaterialCardView chip, @NonNull AppCompatImageView imageBack,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView uname, @NonNull ShapeableImageView upic) {
    this.rootView = rootView;
    this.back = back;
    this.button1 = button1;
    this.button2 = button2;
    this.buttonLayout = buttonLayout;
    this.chip = chip;
    this.imageBack = imageBack;
    this.subTitle = subTitle;
    this.title = title;
    this.uname = uname;
    this.upic = upic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind needs. A
    // given parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_singer_header, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingerHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back;
      // Unlike the card-rooted layouts, nothing is cast before this first lookup. A null result
      // here reports back regardless of what type the root is.
      ConstraintLayout back = ViewBindings.findChildViewById(rootView, R.id.back);
      if (back == null) {
        break missingId;
      }

      id = R.id.button_1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, R.id.button_1);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, R.id.button_2);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      // Reached only if back, button_1 and button_2 were all found. A null result here makes the
      // message name buttonLayout.
      MaterialButtonGroup buttonLayout = ViewBindings.findChildViewById(rootView, R.id.buttonLayout);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.chip;
      MaterialCardView chip = ViewBindings.findChildViewById(rootView, R.id.chip);
      if (chip == null) {
        break missingId;
      }

      id = R.id.image_back;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, R.id.image_back);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.subTitle;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, R.id.subTitle);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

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

      // The single cast of rootView happens here. A root that is not a ConstraintLayout throws
      // ClassCastException only after all ten children were found.
      return new ItemSingerHeaderBinding((ConstraintLayout) rootView, back, button1, button2,
          buttonLayout, chip, imageBack, subTitle, title, uname, upic);
    }
    // id holds the failing lookup's id. getResourceName turns it into e.g.
    // "com.telrelin.toolbox:id/button_2" if button_1 was found but button_2 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
