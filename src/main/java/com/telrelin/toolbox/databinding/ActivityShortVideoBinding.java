/*
 * Binds the views of R.layout.activity_short_video, whose root is a ConstraintLayout. bind finds
 * six required descendants, three buttons, a file-name TextView, a top bar and a ViewPager2, in a
 * fixed order. The first one missing ends the search with a NullPointerException naming its ID.
 * Both inflate overloads build the tree and hand its root to bind, and callers reach the root only
 * through getRoot.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.telrelin.toolbox.R;

public final class ActivityShortVideoBinding implements ViewBinding {
  /**
   * Only reference to the root; no public field points at it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton downButton;

  @NonNull
  public final TextView fileNameTv;

  @NonNull
  public final MaterialButton speedBtn;

  /**
   * Found by ID under the root, so it is a different view from the root even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityShortVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull MaterialButton downButton,
      @NonNull TextView fileNameTv, @NonNull MaterialButton speedBtn,
      @NonNull ConstraintLayout topBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.downButton = downButton;
    this.fileNameTv = fileNameTv;
    this.speedBtn = speedBtn;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; when attachToParent is true the view is added just
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortVideoBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the single throw after this block; success returns from
    // inside, so the throw is reached only for a missing view.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.downButton;
      MaterialButton downButton = ViewBindings.findChildViewById(rootView, id);
      if (downButton == null) {
        break missingId;
      }

      id = R.id.fileNameTv;
      // Declared as a plain TextView, so any TextView subclass with this ID passes the cast.
      TextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTv == null) {
        break missingId;
      }

      id = R.id.speedBtn;
      MaterialButton speedBtn = ViewBindings.findChildViewById(rootView, id);
      if (speedBtn == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root type raises ClassCastException even
      // after all six lookups have succeeded.
      return new ActivityShortVideoBinding((ConstraintLayout) rootView, backButton, downButton,
          fileNameTv, speedBtn, topBar, viewPager);
    }
    // For example, if backButton and downButton are found but fileNameTv is not, id is
    // R.id.fileNameTv and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
