/*
 * Binds the item_tool_history layout: a MaterialCardView root, also exposed as cardview, holding
 * ivToolIcon and tvToolName. The inflate overloads end in bind. bind casts the root, then finds
 * the icon and the name by ID in that order, throwing on the first that is absent.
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

public final class ItemToolHistoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final ShapeableImageView ivToolIcon;

  @NonNull
  public final MaterialTextView tvToolName;

  private ItemToolHistoryBinding(@NonNull MaterialCardView rootView,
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
  public static ItemToolHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root fitting layout params but is not attached here. With
    // attachToParent true, the next line adds the view and a null parent throws.
    View root = inflater.inflate(R.layout.item_tool_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolHistoryBinding bind(@NonNull View rootView) {
    // cardview and getRoot() are the same view. A root that is not a MaterialCardView throws
    // ClassCastException here.
    MaterialCardView cardview = (MaterialCardView) rootView;

    ShapeableImageView ivToolIcon = ViewBindings.findChildViewById(rootView, R.id.ivToolIcon);
    if (ivToolIcon == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ivToolIcon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The name view is typed as MaterialTextView, so a plain TextView at this ID throws
    // ClassCastException on assignment.
    MaterialTextView tvToolName = ViewBindings.findChildViewById(rootView, R.id.tvToolName);
    if (tvToolName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvToolName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This is built only after both lookups succeed, so callers never see a null field.
    return new ItemToolHistoryBinding((MaterialCardView) rootView, cardview, ivToolIcon,
        tvToolName);
  }
}
