/*
 * Turns the item_search_tool_new layout into typed references for an arrow, an icon, a name and a
 * subtitle, with the root card exposed as cardview. inflate creates the tree and passes the root
 * to bind. bind looks up each child in a fixed order and stops at the first one missing, throwing
 * a NullPointerException that names it. Unlike the cast-first pattern, the root is cast only after
 * the arrow lookup, so a missing arrow is reported even when the root is not a card.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.telrelin.toolbox.R;

public final class ItemSearchToolNewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final ShapeableImageView ivToolIcon;

  @NonNull
  public final MaterialTextView tvToolName;

  @NonNull
  public final MaterialTextView tvToolSubtitle;

  /**
   * Parameter order puts arrow before cardview, and bind's constructor call must follow that same
   * order.
   */
  private ItemSearchToolNewBinding(@NonNull MaterialCardView rootView, @NonNull ImageView arrow,
      @NonNull MaterialCardView cardview, @NonNull ShapeableImageView ivToolIcon,
      @NonNull MaterialTextView tvToolName, @NonNull MaterialTextView tvToolSubtitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.cardview = cardview;
    this.ivToolIcon = ivToolIcon;
    this.tvToolName = tvToolName;
    this.tvToolSubtitle = tvToolSubtitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchToolNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchToolNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself. A non-null parent still
    // lends it layout params.
    View root = inflater.inflate(R.layout.item_search_tool_new, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchToolNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This is the first lookup, so a missing arrow yields an error naming arrow before the
      // root's type is ever checked.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, R.id.arrow);
      if (arrow == null) {
        break missingId;
      }

      // For a root whose arrow is present but which is not a MaterialCardView, this cast throws
      // ClassCastException.
      MaterialCardView cardview = (MaterialCardView) rootView;

      id = R.id.iv_tool_icon;
      ShapeableImageView ivToolIcon = ViewBindings.findChildViewById(rootView, R.id.iv_tool_icon);
      if (ivToolIcon == null) {
        break missingId;
      }

      id = R.id.tv_tool_name;
      MaterialTextView tvToolName = ViewBindings.findChildViewById(rootView, R.id.tv_tool_name);
      if (tvToolName == null) {
        break missingId;
      }

      id = R.id.tv_tool_subtitle;
      MaterialTextView tvToolSubtitle = ViewBindings.findChildViewById(rootView, R.id.tv_tool_subtitle);
      if (tvToolSubtitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root appears both as the private root and
      // as cardview.
      return new ItemSearchToolNewBinding((MaterialCardView) rootView, arrow, cardview, ivToolIcon,
          tvToolName, tvToolSubtitle);
    }
    // Example: if arrow, the icon and the name are present but tv_tool_subtitle is missing, id is
    // R.id.tv_tool_subtitle when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
