/*
 * Inflates the item_playlist_header layout, whose root is a ConstraintLayout, and holds typed
 * references to thirteen child views: an inner ConstraintLayout, two MaterialButtons and a
 * MaterialButtonGroup, a MaterialCardView, a FrameLayout, four ShapeableImageViews and three text
 * views. Callers use inflate, which creates the tree and delegates to bind, or call bind on an
 * existing view with this layout. bind resolves every child before it constructs the binding, so
 * an instance never exists with a missing field, and a failure reports the first absent ID in
 * lookup order.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.telrelin.toolbox.R;

public final class ItemPlaylistHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by its own ID in bind, so it is a child ConstraintLayout and not the root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout back;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialButtonGroup buttonLayout;

  @NonNull
  public final MaterialCardView chip;

  @NonNull
  public final FrameLayout coverCenter;

  @NonNull
  public final ShapeableImageView coverLeft;

  @NonNull
  public final ShapeableImageView coverRight;

  @NonNull
  public final ShapeableImageView imageBack;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView uname;

  @NonNull
  public final ShapeableImageView upic;

  /**
   * Takes the root plus all thirteen children in declaration order; only bind calls it, after each
   * child has been checked for null.
   */
  private ItemPlaylistHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout back, @NonNull MaterialButton button1,
      @NonNull MaterialButton button2, @NonNull MaterialButtonGroup buttonLayout,
      @NonNull MaterialCardView chip, @NonNull FrameLayout coverCenter,
      @NonNull ShapeableImageView coverLeft, @NonNull ShapeableImageView coverRight,
      @NonNull ShapeableImageView imageBack, @NonNull AppCompatTextView subTitle,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView uname,
      @NonNull ShapeableImageView upic) {
    this.rootView = rootView;
    this.back = back;
    this.button1 = button1;
    this.button2 = button2;
    this.buttonLayout = buttonLayout;
    this.chip = chip;
    this.coverCenter = coverCenter;
    this.coverLeft = coverLeft;
    this.coverRight = coverRight;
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
  public static ItemPlaylistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; false defers attaching to the addView below, which
    // runs only when attachToParent is true and then needs a non-null parent.
    @NonNull View root = inflater.inflate(R.layout.item_playlist_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistHeaderBinding bind(@NonNull View rootView) {
    @IdRes
    int id;
    // Each of the thirteen steps assigns id before its lookup, so whichever lookup first returns
    // null leaves its own ID in id; for example, a tree with every child but upic passes twelve
    // checks and reports upic.
    missingId: {
      id = R.id.back;
      ConstraintLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      MaterialButtonGroup buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.chip;
      MaterialCardView chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.coverCenter;
      FrameLayout coverCenter = ViewBindings.findChildViewById(rootView, id);
      if (coverCenter == null) {
        break missingId;
      }

      id = R.id.coverLeft;
      ShapeableImageView coverLeft = ViewBindings.findChildViewById(rootView, id);
      if (coverLeft == null) {
        break missingId;
      }

      id = R.id.coverRight;
      ShapeableImageView coverRight = ViewBindings.findChildViewById(rootView, id);
      if (coverRight == null) {
        break missingId;
      }

      id = R.id.image_back;
      ShapeableImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.uname;
      AppCompatTextView uname = ViewBindings.findChildViewById(rootView, id);
      if (uname == null) {
        break missingId;
      }

      id = R.id.upic;
      ShapeableImageView upic = ViewBindings.findChildViewById(rootView, id);
      if (upic == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type throws
      // ClassCastException only after all thirteen children are found.
      return new ItemPlaylistHeaderBinding((ConstraintLayout) rootView, back, button1, button2,
          buttonLayout, chip, coverCenter, coverLeft, coverRight, imageBack, subTitle, title, uname,
          upic);
    }
    // Turns the failing integer ID into its resource name for the exception message, which is
    // thrown as a NullPointerException rather than returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
