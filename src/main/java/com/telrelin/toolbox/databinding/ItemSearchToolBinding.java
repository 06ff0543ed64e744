/*
 * Turns the item_search_tool layout into typed view references. inflate builds the tree and hands
 * the root to bind. bind casts the root to MaterialCardView, which also serves as cardview, and
 * looks up the icon and name views beneath it. If either is absent, bind throws a
 * NullPointerException that names the first missing id instead of returning a binding.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.telrelin.toolbox.R;

public final class ItemSearchToolBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final ShapeableImageView ivToolIcon;

  @NonNull
  public final MaterialTextView tvToolName;

  /**
   * Called only from bind, after both child lookups have come back non-null.
   */
  private ItemSearchToolBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview, @NonNull ShapeableImageView ivToolIcon,
      @NonNull MaterialTextView tvToolName) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.ivToolIcon = ivToolIcon;
    this.tvToolName = tvToolName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind expects.
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_search_tool, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchToolBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Throws ClassCastException if the root view is not a MaterialCardView. This check comes
      // before either lookup.
      MaterialCardView cardview = (MaterialCardView) rootView;

      id = R.id.iv_tool_icon;
      ShapeableImageView ivToolIcon = ViewBindings.findChildViewById(rootView, R.id.iv_tool_icon);
      if (ivToolIcon == null) {
        // Breaking out skips the constructor call and lands on the error path, with id equal to
        // R.id.iv_tool_icon.
        break missingId;
      }

      id = R.id.tv_tool_name;
      MaterialTextView tvToolName = ViewBindings.findChildViewById(rootView, R.id.tv_tool_name);
      if (tvToolName == null) {
        break missingId;
      }

      return new ItemSearchToolBinding((MaterialCardView) rootView, cardview, ivToolIcon,
          tvToolName);
    }
    // Example: if iv_tool_icon is found but tv_tool_name is not, id is R.id.tv_tool_name, and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
