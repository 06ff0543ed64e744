/*
 * Binds the activity_image_color layout to typed, final fields for its views. inflate builds the
 * tree and passes the root to bind, which searches it for ten required views by id and throws,
 * naming the first one that is missing. The root itself becomes main, so getRoot and main return
 * the same CoordinatorLayout.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.telrelin.toolbox.R;

public final class ActivityImageColorBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, after a cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnPickImage;

  @NonNull
  public final MaterialCardView cardResults;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivResultIcon;

  @NonNull
  public final LinearLayoutCompat linear;

  /**
   * Holds the root itself, set in bind by a cast rather than a search, so it equals rootView.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvColors;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvColorCount;

  /**
   * Private; instances come only from bind once every view has been found.
   */
  private ActivityImageColorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton btnPickImage,
      @NonNull MaterialCardView cardResults, @NonNull ImageView ivPreview,
      @NonNull ImageView ivResultIcon, @NonNull LinearLayoutCompat linear,
      @NonNull CoordinatorLayout main, @NonNull NestedScrollView nsv,
      @NonNull RecyclerView rvColors, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvColorCount) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnPickImage = btnPickImage;
    this.cardResults = cardResults;
    this.ivPreview = ivPreview;
    this.ivResultIcon = ivResultIcon;
    this.linear = linear;
    this.main = main;
    this.nsv = nsv;
    this.rvColors = rvColors;
    this.toolbar = toolbar;
    this.tvColorCount = tvColorCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params during inflation; attaching happens through addView
    // below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageColorBinding bind(@NonNull View rootView) {
    // Always holds the id being searched for, so the code after the block can report which view is
    // missing.
    int id;
    // A null result breaks to the throw after this block, so no binding with a missing view is
    // ever created.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_pick_image;
      MaterialButton btnPickImage = ViewBindings.findChildViewById(rootView, id);
      if (btnPickImage == null) {
        break missingId;
      }

      id = R.id.card_results;
      MaterialCardView cardResults = ViewBindings.findChildViewById(rootView, id);
      if (cardResults == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      // ImageView is the declared type, so a Material subclass such as ShapeableImageView with
      // this id is accepted, while an unrelated view class throws ClassCastException on
      // assignment.
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_result_icon;
      ImageView ivResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivResultIcon == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // The root is always present, so no null check or id update is needed; a root of another
      // class fails this cast.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rv_colors;
      RecyclerView rvColors = ViewBindings.findChildViewById(rootView, id);
      if (rvColors == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_color_count;
      TextView tvColorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvColorCount == null) {
        break missingId;
      }

      // Every searched view is non-null here, and the root is passed both as rootView and as main.
      return new ActivityImageColorBinding((CoordinatorLayout) rootView, appbar, btnPickImage,
          cardResults, ivPreview, ivResultIcon, linear, main, nsv, rvColors, toolbar,
          tvColorCount);
    }
    // Converts the id from the failed search into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the name of the first missing view, so a mismatched layout
    // fails at binding rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
