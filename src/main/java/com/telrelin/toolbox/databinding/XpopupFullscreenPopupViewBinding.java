/*
 * View binding for the full-screen popup layout, whose FrameLayout root is itself the popup
 * container, so no child lookup is needed. inflate adds the root to parent only when
 * attachToParent is true, which then requires a non-null parent.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrelin.toolbox.R;

public final class XpopupFullscreenPopupViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fullPopupContainer;

  private XpopupFullscreenPopupViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fullPopupContainer) {
    this.rootView = rootView;
    this.fullPopupContainer = fullPopupContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupFullscreenPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupFullscreenPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only supplies layout parameters; adding to parent happens below.
    View root = inflater.inflate(R.layout.xpopup_fullscreen_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupFullscreenPopupViewBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass through the cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // One object fills both rootView and fullPopupContainer; a root that is not a FrameLayout
    // throws ClassCastException.
    FrameLayout fullPopupContainer = (FrameLayout) rootView;

    return new XpopupFullscreenPopupViewBinding((FrameLayout) rootView, fullPopupContainer);
  }
}
