/*
 * Binds the activity_short_player layout to six typed fields. inflate builds the view tree and
 * hands it to bind, which looks up each child by id and stops at the first one that is absent. The
 * root must be a CoordinatorLayout, because bind casts it. Every field is final, so after
 * construction callers only read the fields and getRoot.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.telrelin.toolbox.R;

public final class ActivityLorbeRoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton back;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialButton btnSpeed;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final MaterialTextView tvFastForwardHint;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every view for
   * null.
   */
  private ActivityLorbeRoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton back, @NonNull MaterialButton btnDownload,
      @NonNull MaterialButton btnSpeed, @NonNull ConstraintLayout top,
      @NonNull MaterialTextView tvFastForwardHint, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.back = back;
    this.btnDownload = btnDownload;
    this.btnSpeed = btnSpeed;
    this.top = top;
    this.tvFastForwardHint = tvFastForwardHint;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLorbeRoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created detached and the inflater has no ViewGroup
    // to build its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLorbeRoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is done by hand through addView. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_short_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLorbeRoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.back;
      MaterialButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnSpeed;
      MaterialButton btnSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvFastForwardHint;
      MaterialTextView tvFastForwardHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFastForwardHint == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. A root that is not a
      // CoordinatorLayout fails this cast with a ClassCastException.
      return new ActivityLorbeRoBinding((CoordinatorLayout) rootView, back, btnDownload,
          btnSpeed, top, tvFastForwardHint, viewPager2);
    }
    // Example: if back and btnDownload are found but btnSpeed is not, id still holds
    // R.id.btnSpeed. The message then names it in package:id/btnSpeed form, and the later views
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
