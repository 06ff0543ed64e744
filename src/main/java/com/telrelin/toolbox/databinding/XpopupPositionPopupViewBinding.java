/*
 * View binding for the position popup layout, whose PositionPopupContainer root is also exposed as
 * positionPopupContainer, so bind only validates and casts the root. inflate creates the view
 * unattached and adds the root to parent itself when attachToParent is true, which then requires a
 * non-null parent.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lxj.xpopup.widget.PositionPopupContainer;
import com.telrelin.toolbox.R;

public final class XpopupPositionPopupViewBinding implements ViewBinding {
  @NonNull
  private final PositionPopupContainer rootView;

  @NonNull
  public final PositionPopupContainer positionPopupContainer;

  private XpopupPositionPopupViewBinding(@NonNull PositionPopupContainer rootView,
      @NonNull PositionPopupContainer positionPopupContainer) {
    this.rootView = rootView;
    this.positionPopupContainer = positionPopupContainer;
  }

  @Override
  @NonNull
  public PositionPopupContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupPositionPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupPositionPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent supplies layout parameters without the inflater attaching the
    // view.
    View root = inflater.inflate(R.layout.xpopup_position_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupPositionPopupViewBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, because the cast alone would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    PositionPopupContainer positionPopupContainer = (PositionPopupContainer) rootView;

    return new XpopupPositionPopupViewBinding((PositionPopupContainer) rootView,
        positionPopupContainer);
  }
}
