/*
 * Binds the activity_main layout, whose root is a FrameLayout holding one required ComposeView
 * found by id. inflate builds the tree and bind checks that child, then stores it with the root.
 * The root serves both as getRoot's result and as the field main.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.toolbox.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeNav;

  @NonNull
  public final FrameLayout main;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeNav,
      @NonNull FrameLayout main) {
    this.rootView = rootView;
    this.composeNav = composeNav;
    this.main = main;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root; a true flag with
    // a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.compose_nav;
      ComposeView composeNav = ViewBindings.findChildViewById(rootView, id);
      if (composeNav == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since findChildViewById skips the root itself. A
      // root of another type throws ClassCastException here, not the missing-view exception.
      FrameLayout main = (FrameLayout) rootView;

      return new ActivityMainBinding((FrameLayout) rootView, composeNav, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
