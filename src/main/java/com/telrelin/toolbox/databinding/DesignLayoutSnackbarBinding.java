/*
 * Wraps design_layout_snackbar, whose root is a Material SnackbarLayout and which has no children
 * bound by id, so bind only checks the root for null and casts it. Both inflate overloads inflate
 * the layout detached and add it to the parent only when asked.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar.SnackbarLayout;
import com.telrelin.toolbox.R;

public final class DesignLayoutSnackbarBinding implements ViewBinding {
  @NonNull
  private final SnackbarLayout rootView;

  private DesignLayoutSnackbarBinding(@NonNull SnackbarLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SnackbarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignLayoutSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignLayoutSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.design_layout_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignLayoutSnackbarBinding bind(@NonNull View rootView) {
    // No id lookups touch rootView, so without this check a null would pass through the cast and
    // be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a SnackbarLayout.
    return new DesignLayoutSnackbarBinding((SnackbarLayout) rootView);
  }
}
