/*
 * Binds popup_speed to a LinearLayoutCompat root and two descendants, with the same field set as
 * the episode popup but a different layout. inflate builds the views and hands the root to bind.
 * bind casts the root into Linear and then finds rv and srl by id, in that order. The first id
 * that is absent ends bind with a NullPointerException carrying its resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telrelin.toolbox.R;

public final class PopupSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds the root itself, not a child found by id.
   */
  @NonNull
  public final LinearLayoutCompat Linear;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ConstraintLayout srl;

  private PopupSpeedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat Linear, @NonNull RecyclerView rv, @NonNull ConstraintLayout srl) {
    this.rootView = rootView;
    this.Linear = Linear;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater reads layout params from parent here. Adding the view to parent is a separate
    // step that needs parent to be non-null.
    View root = inflater.inflate(R.layout.popup_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSpeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a LinearLayoutCompat throws ClassCastException here, before any id is
      // searched.
      LinearLayoutCompat Linear = (LinearLayoutCompat) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // id now changes from rv to srl, so a failure from this point on is reported as srl.
      id = R.id.srl;
      ConstraintLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      return new PopupSpeedBinding((LinearLayoutCompat) rootView, Linear, rv, srl);
    }
    // getResourceName can itself throw if the id is unknown to the resources, which would replace
    // this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
