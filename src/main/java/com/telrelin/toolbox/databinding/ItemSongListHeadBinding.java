/*
 * Binds the item_song_list_head layout, whose ConstraintLayout root is kept only as getRoot(). It
 * exposes seven required children: all, re, switchList, titile, typeTitle, types and xin. inflate
 * passes the inflated root to bind. bind checks the children in that order inside one labeled
 * block, and the first missing ID jumps to a single shared throw.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.telrelin.toolbox.R;

public final class ItemSongListHeadBinding implements ViewBinding {
  /**
   * Unlike the card layouts, the root here is not duplicated into a public field; only its
   * children are exposed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip all;

  @NonNull
  public final MaterialButton re;

  @NonNull
  public final MaterialCardView switchList;

  @NonNull
  public final AppCompatTextView titile;

  @NonNull
  public final AppCompatTextView typeTitle;

  @NonNull
  public final ChipGroup types;

  @NonNull
  public final MaterialButton xin;

  private ItemSongListHeadBinding(@NonNull ConstraintLayout rootView, @NonNull Chip all,
      @NonNull MaterialButton re, @NonNull MaterialCardView switchList,
      @NonNull AppCompatTextView titile, @NonNull AppCompatTextView typeTitle,
      @NonNull ChipGroup types, @NonNull MaterialButton xin) {
    this.rootView = rootView;
    this.all = all;
    this.re = re;
    this.switchList = switchList;
    this.titile = titile;
    this.typeTitle = typeTitle;
    this.types = types;
    this.xin = xin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSongListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_song_list_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongListHeadBinding bind(@NonNull View rootView) {
    // This holds the ID of the first missing child. It is assigned on every path that breaks out
    // of the block, and it is read only after a break.
    int id;
    // Each break skips the return at the end of the block and lands on the shared error code
    // below. If every lookup succeeds, the return exits first, so the throw runs only for a
    // missing view.
    missingId: {
      Chip all = ViewBindings.findChildViewById(rootView, R.id.all);
      if (all == null) {
        // Say re and types were both absent: the check for re breaks first, so the message names
        // re and types is never looked up.
        id = R.id.all;
        break missingId;
      }

      MaterialButton re = ViewBindings.findChildViewById(rootView, R.id.re);
      if (re == null) {
        id = R.id.re;
        break missingId;
      }

      MaterialCardView switchList = ViewBindings.findChildViewById(rootView, R.id.switchList);
      if (switchList == null) {
        id = R.id.switchList;
        break missingId;
      }

      AppCompatTextView titile = ViewBindings.findChildViewById(rootView, R.id.titile);
      if (titile == null) {
        id = R.id.titile;
        break missingId;
      }

      AppCompatTextView typeTitle = ViewBindings.findChildViewById(rootView, R.id.typeTitle);
      if (typeTitle == null) {
        id = R.id.typeTitle;
        break missingId;
      }

      ChipGroup types = ViewBindings.findChildViewById(rootView, R.id.types);
      if (types == null) {
        id = R.id.types;
        break missingId;
      }

      MaterialButton xin = ViewBindings.findChildViewById(rootView, R.id.xin);
      if (xin == null) {
        id = R.id.xin;
        break missingId;
      }

      // The cast of rootView happens only here. A root that is not a ConstraintLayout throws
      // ClassCastException after all children are found.
      return new ItemSongListHeadBinding((ConstraintLayout) rootView, all, re, switchList, titile,
          typeTitle, types, xin);
    }
    // The integer ID becomes its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
