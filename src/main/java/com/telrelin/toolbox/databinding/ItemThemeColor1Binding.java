/*
 * Binds the item_theme_color1 layout, whose ConstraintLayout root is kept only for getRoot(). It
 * exposes five required children: cardColorBox and the four text views tvColorName, tvHexDesc,
 * tvHexInside and tvPopulation. bind checks them in that order inside a labeled block. The first
 * absent ID breaks out to one shared throw that reports its resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.telrelin.toolbox.R;

public final class ItemThemeColor1Binding implements ViewBinding {
  /**
   * The root is private and reached through getRoot(). It is not one of the exposed children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardColorBox;

  @NonNull
  public final TextView tvColorName;

  @NonNull
  public final TextView tvHexDesc;

  @NonNull
  public final TextView tvHexInside;

  @NonNull
  public final TextView tvPopulation;

  private ItemThemeColor1Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardColorBox, @NonNull TextView tvColorName,
      @NonNull TextView tvHexDesc, @NonNull TextView tvHexInside, @NonNull TextView tvPopulation) {
    this.rootView = rootView;
    this.cardColorBox = cardColorBox;
    this.tvColorName = tvColorName;
    this.tvHexDesc = tvHexDesc;
    this.tvHexInside = tvHexInside;
    this.tvPopulation = tvPopulation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeColor1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeColor1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_theme_color1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeColor1Binding bind(@NonNull View rootView) {
    int id;
    // A break carries the failing ID past the return to the throw below. A full pass returns from
    // inside the block, so the throw is reached only on a miss.
    missingId: {
      MaterialCardView cardColorBox = ViewBindings.findChildViewById(rootView, R.id.cardColorBox);
      if (cardColorBox == null) {
        // Recording the ID before the break is what lets the shared code below name the exact
        // missing view.
        id = R.id.cardColorBox;
        break missingId;
      }

      TextView tvColorName = ViewBindings.findChildViewById(rootView, R.id.tvColorName);
      if (tvColorName == null) {
        id = R.id.tvColorName;
        break missingId;
      }

      TextView tvHexDesc = ViewBindings.findChildViewById(rootView, R.id.tvHexDesc);
      if (tvHexDesc == null) {
        id = R.id.tvHexDesc;
        break missingId;
      }

      // Four TextViews are looked up by ID in turn. A child of another class throws
      // ClassCastException at assignment rather than being reported as missing.
      TextView tvHexInside = ViewBindings.findChildViewById(rootView, R.id.tvHexInside);
      if (tvHexInside == null) {
        id = R.id.tvHexInside;
        break missingId;
      }

      TextView tvPopulation = ViewBindings.findChildViewById(rootView, R.id.tvPopulation);
      if (tvPopulation == null) {
        id = R.id.tvPopulation;
        break missingId;
      }

      // Casting the root is left until every child is found. A root that is not a ConstraintLayout
      // throws ClassCastException only at this point.
      return new ItemThemeColor1Binding((ConstraintLayout) rootView, cardColorBox, tvColorName,
          tvHexDesc, tvHexInside, tvPopulation);
    }
    // getResourceName turns the stored integer into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
