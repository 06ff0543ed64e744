/*
 * Binds the item_speed_button layout, whose root is a single AppCompatTextView with no children to
 * look up. inflate hands the root to bind, and bind exposes that same view as both text and
 * getRoot().
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.telrelin.toolbox.R;

public final class ItemSpeedButtonBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView text;

  private ItemSpeedButtonBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeedButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeedButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. The view is added to it on the next line only when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_speed_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeedButtonBinding bind(@NonNull View rootView) {
    // Since there are no child lookups that would dereference rootView, this check turns a null
    // argument into a NullPointerException labeled "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself. A root of another class throws ClassCastException rather
    // than a missing-ID error.
    AppCompatTextView text = (AppCompatTextView) rootView;

    return new ItemSpeedButtonBinding((AppCompatTextView) rootView, text);
  }
}
