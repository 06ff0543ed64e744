/*
 * Turns the item_short_video layout into its ConstraintLayout root, a media3 PlayerView and a card
 * called speedTipCard. inflate builds the tree and passes the root to bind. bind looks up the two
 * children first and casts the root only while building the binding. A missing child therefore
 * produces a NullPointerException naming its id before the root's type is checked.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.google.android.material.card.MaterialCardView;
import com.telrelin.toolbox.R;

public final class ItemShortVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final MaterialCardView speedTipCard;

  /**
   * Only bind calls this, after both lookups have returned non-null.
   */
  private ItemShortVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView playerView, @NonNull MaterialCardView speedTipCard) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.speedTipCard = speedTipCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root is returned for bind. parent, if present,
    // only provides layout params.
    View root = inflater.inflate(R.layout.item_short_video, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.player_view;
      // The first lookup runs before any cast. If it returns null, the error path is reached with
      // id equal to R.id.player_view.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, R.id.player_view);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.speedTipCard;
      MaterialCardView speedTipCard = ViewBindings.findChildViewById(rootView, R.id.speedTipCard);
      if (speedTipCard == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, so a root of another type throws
      // ClassCastException after both children were found.
      return new ItemShortVideoBinding((ConstraintLayout) rootView, playerView, speedTipCard);
    }
    // Example: if player_view exists but speedTipCard does not, id is R.id.speedTipCard, and its
    // full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
