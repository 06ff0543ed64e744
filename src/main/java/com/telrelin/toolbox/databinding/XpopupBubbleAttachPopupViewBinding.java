/*
 * Wraps the xpopup_bubble_attach_popup_view layout, a single BubbleLayout from the
 * com.lxj.xpopup.widget package that is both root and bubbleContainer. inflate produces it, and
 * bind only checks for null and casts, so no child lookups can fail here.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lxj.xpopup.widget.BubbleLayout;
import com.telrelin.toolbox.R;

public final class XpopupBubbleAttachPopupViewBinding implements ViewBinding {
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final BubbleLayout bubbleContainer;

  private XpopupBubbleAttachPopupViewBinding(@NonNull BubbleLayout rootView,
      @NonNull BubbleLayout bubbleContainer) {
    this.rootView = rootView;
    this.bubbleContainer = bubbleContainer;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupBubbleAttachPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupBubbleAttachPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the BubbleLayout rather than parent, which bind needs; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.xpopup_bubble_attach_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupBubbleAttachPopupViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated or passed root is any class other than
    // BubbleLayout.
    BubbleLayout bubbleContainer = (BubbleLayout) rootView;

    return new XpopupBubbleAttachPopupViewBinding((BubbleLayout) rootView, bubbleContainer);
  }
}
