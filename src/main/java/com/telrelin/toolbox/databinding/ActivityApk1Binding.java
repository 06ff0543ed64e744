/*
 * Wraps the root of the activity_apk1 layout, which exposes no child views. inflate builds the
 * view tree and bind only casts its root to ConstraintLayout.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrelin.toolbox.R;

public final class ActivityApk1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityApk1Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApk1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApk1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_apk1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApk1Binding bind(@NonNull View rootView) {
    // No children are looked up here, so this explicit check is the only null guard before the
    // cast. A root of any other type than ConstraintLayout throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityApk1Binding((ConstraintLayout) rootView);
  }
}
