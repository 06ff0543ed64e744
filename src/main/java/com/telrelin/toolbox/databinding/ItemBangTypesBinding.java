/*
 * Binds the item_bang_types layout. inflate builds the tree, and bind casts its root to
 * MaterialCardView and then finds a RecyclerView and a title text view beneath it. The root itself
 * is used as oneCard, so getRoot and the oneCard field return the same object. If a child is
 * missing, bind ends with a NullPointerException that names its id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.telrelin.toolbox.R;

public final class ItemBangTypesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView oneCard;

  @NonNull
  public final RecyclerView oneRv;

  @NonNull
  public final AppCompatTextView oneTitle;

  private ItemBangTypesBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView oneCard,
      @NonNull RecyclerView oneRv, @NonNull AppCompatTextView oneTitle) {
    this.rootView = rootView;
    this.oneCard = oneCard;
    this.oneRv = oneRv;
    this.oneTitle = oneTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBangTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBangTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; any
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.item_bang_types, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBangTypesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    MaterialCardView oneCard = (MaterialCardView) rootView;

    int id;
    // Lookups run oneRv first, then oneTitle. If both are absent, id still holds oneRv's id at the
    // break, so only that one is named.
    missingId: {
      id = R.id.oneRv;
      RecyclerView oneRv = ViewBindings.findChildViewById(rootView, R.id.oneRv);
      if (oneRv == null) {
        break missingId;
      }

      id = R.id.oneTitle;
      AppCompatTextView oneTitle = ViewBindings.findChildViewById(rootView, R.id.oneTitle);
      if (oneTitle == null) {
        break missingId;
      }

      // oneCard is passed twice, filling both the private root and the public oneCard field with
      // the same view.
      return new ItemBangTypesBinding(oneCard, oneCard, oneRv, oneTitle);
    }
    // Reached only through a break, so id always holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
