/*
 * Wraps the xpopup_attach_popup_view layout, a single FrameLayout that is both the root and the
 * bound attachPopupContainer. The inflate overloads produce that FrameLayout, and bind checks it
 * for null and casts it. Any other root class makes the cast throw ClassCastException.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrelin.toolbox.R;

public final class XpopupAttachPopupViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the one getRoot returns.
   */
  @NonNull
  public final FrameLayout attachPopupContainer;

  private XpopupAttachPopupViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout attachPopupContainer) {
    this.rootView = rootView;
    this.attachPopupContainer = attachPopupContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupAttachPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupAttachPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the FrameLayout itself instead of parent;
    // the explicit addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.xpopup_attach_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupAttachPopupViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout attachPopupContainer = (FrameLayout) rootView;

    return new XpopupAttachPopupViewBinding((FrameLayout) rootView, attachPopupContainer);
  }
}
