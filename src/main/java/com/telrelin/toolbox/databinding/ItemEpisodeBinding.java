/*
 * Wraps an item_episode layout whose root is itself a MaterialButton with no bound children, so
 * the binding holds only that root. inflate creates the tree and passes it to bind, which only
 * checks for null and casts.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.telrelin.toolbox.R;

public final class ItemEpisodeBinding implements ViewBinding {
  /**
   * The only view held; getRoot returns it as a MaterialButton, so callers need no cast.
   */
  @NonNull
  private final MaterialButton rootView;

  private ItemEpisodeBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here; the attachToParent branch does that and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only way bind reports a null root
    // by name; a non-null root of another class fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemEpisodeBinding((MaterialButton) rootView);
  }
}
