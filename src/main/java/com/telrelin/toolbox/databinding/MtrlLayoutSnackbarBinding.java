/*
 * Wraps the root of mtrl_layout_snackbar, a Snackbar.SnackbarLayout, in a binding with no child
 * fields. bind does no id lookups; it only checks the root for null and casts it.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar;
import com.telrelin.toolbox.R;

public final class MtrlLayoutSnackbarBinding implements ViewBinding {
  @NonNull
  private final Snackbar.SnackbarLayout rootView;

  private MtrlLayoutSnackbarBinding(@NonNull Snackbar.SnackbarLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Snackbar.SnackbarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtrlLayoutSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtrlLayoutSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A root of any other class makes bind fail with ClassCastException. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mtrl_layout_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtrlLayoutSnackbarBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is caught here with the
    // bare message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MtrlLayoutSnackbarBinding((Snackbar.SnackbarLayout) rootView);
  }
}
