/*
 * Binds the activity_led_show layout, whose only required child is a LedMarqueeView kept in
 * marqueeView. inflate builds the tree and hands it to bind, which casts the root to
 * CoordinatorLayout and throws a NullPointerException naming marqueeView's id if that view is
 * absent.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.telrelin.toolbox.R;
import com.telrelin.toolbox.view.LedMarqueeView;

public final class ActivityLedShowBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LedMarqueeView marqueeView;

  private ActivityLedShowBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LedMarqueeView marqueeView) {
    this.rootView = rootView;
    this.marqueeView = marqueeView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLedShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLedShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root; attachment, if asked for,
    // happens at the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_led_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLedShowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.marqueeView;
      // Only the root's children are searched and the root itself is never matched, so marqueeView
      // cannot be the layout's top view.
      LedMarqueeView marqueeView = ViewBindings.findChildViewById(rootView, R.id.marqueeView);
      if (marqueeView == null) {
        break missingId;
      }

      // The root is cast without a check; a root of another type throws ClassCastException instead
      // of the NullPointerException below.
      return new ActivityLedShowBinding((CoordinatorLayout) rootView, marqueeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
