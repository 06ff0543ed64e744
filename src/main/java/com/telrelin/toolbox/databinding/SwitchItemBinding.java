/*
 * Binds switch_item, a RelativeLayout root, to two MaterialButton fields and a
 * MaterialButtonToggleGroup found by the ids b1, b2 and group. inflate builds the tree and passes
 * its root to bind. bind looks the three ids up in that order and throws a NullPointerException
 * naming the first absent one. Only after all three are found is the root cast and the private
 * constructor called.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.telrelin.toolbox.R;

public final class SwitchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton b1;

  @NonNull
  public final MaterialButton b2;

  /**
   * Looked up on its own, like the buttons; bind does not check how the three views are nested.
   */
  @NonNull
  public final MaterialButtonToggleGroup group;

  private SwitchItemBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton b1,
      @NonNull MaterialButton b2, @NonNull MaterialButtonToggleGroup group) {
    this.rootView = rootView;
    this.b1 = b1;
    this.b2 = b2;
    this.group = group;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, and attachment is done separately below. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because id is set before each search, after a break it holds the id that failed. For
      // example, with b1 present and b2 absent, the message names b2.
      id = R.id.b1;
      MaterialButton b1 = ViewBindings.findChildViewById(rootView, id);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.b2;
      MaterialButton b2 = ViewBindings.findChildViewById(rootView, id);
      if (b2 == null) {
        break missingId;
      }

      id = R.id.group;
      // The declared type drives the cast of the generic result. A view with the group id that is
      // not a MaterialButtonToggleGroup throws ClassCastException instead of the missing-id error.
      MaterialButtonToggleGroup group = ViewBindings.findChildViewById(
          rootView, id);
      if (group == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a RelativeLayout passes every lookup and
      // then fails with ClassCastException.
      return new SwitchItemBinding((RelativeLayout) rootView, b1, b2, group);
    }
    // The failed id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
