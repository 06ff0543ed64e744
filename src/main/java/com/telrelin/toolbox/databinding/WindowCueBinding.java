/*
 * Wraps the window_cue layout, whose root view is itself a MotionCueView and which has no bound
 * children. The inflate overloads inflate the layout and pass its root to bind. bind only checks
 * for null and casts, so getRoot and motionCueView name the same object.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrelin.toolbox.R;
import com.telrelin.toolbox.view.MotionCueView;

public final class WindowCueBinding implements ViewBinding {
  @NonNull
  private final MotionCueView rootView;

  @NonNull
  public final MotionCueView motionCueView;

  private WindowCueBinding(@NonNull MotionCueView rootView,
      @NonNull MotionCueView motionCueView) {
    this.rootView = rootView;
    this.motionCueView = motionCueView;
  }

  @Override
  @NonNull
  public MotionCueView getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowCueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowCueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the MotionCueView root rather than parent;
    // attaching, when asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.window_cue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowCueBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class makes this cast throw ClassCastException.
    MotionCueView motionCueView = (MotionCueView) rootView;

    return new WindowCueBinding((MotionCueView) rootView, motionCueView);
  }
}
