/*
 * Wraps the item_hema_episode layout, a material card holding a text view and a VuMeterView, with
 * typed references to those views. The inflate overloads build the tree and delegate to bind. bind
 * looks up the two required children by id and throws NullPointerException naming the first one it
 * cannot find.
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

import com.google.android.material.card.MaterialCardView;
import com.telrelin.music.view.VuMeterView;
import com.telrelin.toolbox.R;

public final class ItemHemaEpisodeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the root card itself, which bind takes by casting rather than finding a child by id.
   */
  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final VuMeterView vumeterView;

  private ItemHemaEpisodeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview, @NonNull AppCompatTextView name,
      @NonNull VuMeterView vumeterView) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.name = name;
    this.vumeterView = vumeterView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHemaEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHemaEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the card root. If attachToParent is set, the
    // caller must pass a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_hema_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHemaEpisodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      MaterialCardView cardview = (MaterialCardView) rootView;

      // id is updated before each lookup so the failure message names the view searched last. name
      // is checked before vumeter_view.
      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.vumeter_view;
      VuMeterView vumeterView = ViewBindings.findChildViewById(rootView, R.id.vumeter_view);
      if (vumeterView == null) {
        break missingId;
      }

      return new ItemHemaEpisodeBinding((MaterialCardView) rootView, cardview, name, vumeterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
