/*
 * Exposes the item_tool layout as typed fields: a MaterialCardView root with an image and a text
 * view. inflate creates the tree and passes it to bind. bind casts the root, checks image then
 * text, and builds the binding only when both are found.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.telrelin.toolbox.R;

public final class ItemToolBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as rootView; bind takes both from the cast root.
   */
  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatTextView text;

  private ItemToolBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardview,
      @NonNull ShapeableImageView image, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; addView below does it only when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a MaterialCardView throws ClassCastException
      // before any child is checked.
      MaterialCardView cardview = (MaterialCardView) rootView;

      // If image is missing the block ends here and text is never looked up.
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView and cardview are given the same view.
      return new ItemToolBinding((MaterialCardView) rootView, cardview, image, text);
    }
    // For example, a layout lacking text yields "Missing required view with ID:
    // com.telrelin.toolbox:id/text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
