/*
 * Wraps the content_audio_speed layout, whose root is a LinearLayoutCompat, in a typed handle with
 * no child-view fields. Both inflate overloads end in bind, which checks only for null and casts
 * the root; callers then reach the tree through getRoot.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.telrelin.toolbox.R;

public final class ContentAudioSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ContentAudioSpeedBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAudioSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAudioSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and the
    // root itself is returned rather than the parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.content_audio_speed, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAudioSpeedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a LinearLayoutCompat; any other root type throws
    // ClassCastException.
    return new ContentAudioSpeedBinding((LinearLayoutCompat) rootView);
  }
}
