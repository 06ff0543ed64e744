/*
 * Binds the item_search_header layout, a LinearLayoutCompat holding a header icon and a title
 * text, to typed final fields. inflate creates the views and passes the root to bind. bind looks
 * up both children by id and returns the binding only when both exist, otherwise it throws naming
 * the absent id.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.telrelin.toolbox.R;

public final class ItemSearchHeaderBinding implements ViewBinding {
  /**
   * The root is a LinearLayoutCompat, and getRoot() returns it with that type rather than a card
   * type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView ivHeaderIcon;

  @NonNull
  public final MaterialTextView tvHeaderTitle;

  private ItemSearchHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView ivHeaderIcon, @NonNull MaterialTextView tvHeaderTitle) {
    this.rootView = rootView;
    this.ivHeaderIcon = ivHeaderIcon;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. With attach false the call returns the header
    // row itself, which is what bind needs.
    View root = inflater.inflate(R.layout.item_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Searches iv_header_icon, then tv_header_title. id is set before each search so a break
    // reports whichever one was missing first.
    missingId: {
      id = R.id.iv_header_icon;
      ShapeableImageView ivHeaderIcon =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderIcon == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      MaterialTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // Both children are present here. The root must be a LinearLayoutCompat, or the cast throws
      // ClassCastException.
      return new ItemSearchHeaderBinding((LinearLayoutCompat) rootView, ivHeaderIcon, tvHeaderTitle
          );
    }
    // Example: if the icon is found but tv_header_title is not, id equals R.id.tv_header_title and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
