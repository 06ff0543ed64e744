/*
 * Binds the item_anniversary layout, a MaterialCardView root with two AppCompatImageView children
 * and two TextView children. inflate builds the card and passes it to bind. bind resolves the date
 * image, days text, delete image and name text in that order. It throws a NullPointerException
 * naming the first one it cannot find, or returns the populated binding.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.telrelin.toolbox.R;

public final class ItemAnniversaryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * An image view in this layout, despite the date in its name.
   */
  @NonNull
  public final AppCompatImageView itemAnnivDate;

  @NonNull
  public final TextView itemAnnivDays;

  @NonNull
  public final AppCompatImageView itemAnnivDelete;

  @NonNull
  public final TextView itemAnnivName;

  private ItemAnniversaryBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView itemAnnivDate, @NonNull TextView itemAnnivDays,
      @NonNull AppCompatImageView itemAnnivDelete, @NonNull TextView itemAnnivName) {
    this.rootView = rootView;
    this.itemAnnivDate = itemAnnivDate;
    this.itemAnnivDays = itemAnnivDays;
    this.itemAnnivDelete = itemAnnivDelete;
    this.itemAnnivName = itemAnnivName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnniversaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached card with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnniversaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so attachToParent true needs a non-null parent; the parent
    // otherwise only supplies layout params.
    View root = inflater.inflate(R.layout.item_anniversary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnniversaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Setting id before the lookup lets the code after the block name the view that failed. If
      // item_anniv_delete is missing, both earlier views were found and the message names
      // R.id.item_anniv_delete.
      id = R.id.item_anniv_date;
      // The lookup result is cast to AppCompatImageView; a view of another type under this id
      // throws ClassCastException here instead of the missing-view message.
      AppCompatImageView itemAnnivDate =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.item_anniv_date);
      if (itemAnnivDate == null) {
        break missingId;
      }

      id = R.id.item_anniv_days;
      TextView itemAnnivDays = ViewBindings.findChildViewById(rootView, R.id.item_anniv_days);
      if (itemAnnivDays == null) {
        break missingId;
      }

      id = R.id.item_anniv_delete;
      AppCompatImageView itemAnnivDelete =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.item_anniv_delete);
      if (itemAnnivDelete == null) {
        break missingId;
      }

      id = R.id.item_anniv_name;
      TextView itemAnnivName = ViewBindings.findChildViewById(rootView, R.id.item_anniv_name);
      if (itemAnnivName == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only at this point, after all four lookups have
      // succeeded.
      return new ItemAnniversaryBinding((MaterialCardView) rootView, itemAnnivDate, itemAnnivDays,
          itemAnnivDelete, itemAnnivName);
    }
    // Only reached through a break, so id holds the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
