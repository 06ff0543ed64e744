/*
 * Binds popup_episode, whose root is a LinearLayoutCompat, to three fields: Linear, which is the
 * root itself, plus the rv and srl descendants found by id. inflate creates the tree and passes it
 * to bind. bind casts the root, looks up rv and then srl, and throws a NullPointerException naming
 * the first id it fails to find. The private constructor stores the four references.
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

public final class PopupEpisodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same view as rootView and getRoot, exposed under its own public field name.
   */
  @NonNull
  public final LinearLayoutCompat Linear;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ConstraintLayout srl;

  private PopupEpisodeBinding(@NonNull LinearLayoutCompat rootView,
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
  public static PopupEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout params. Attaching
    // happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEpisodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before the labelled lookups means a root of another type fails with
      // ClassCastException rather than the missing-id exception.
      LinearLayoutCompat Linear = (LinearLayoutCompat) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Reached only if rv was found. If both are missing, the message names rv because it is
      // checked first.
      id = R.id.srl;
      ConstraintLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      return new PopupEpisodeBinding((LinearLayoutCompat) rootView, Linear, rv, srl);
    }
    // Only the break paths reach this point, with id holding the failed id, which is converted to
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
