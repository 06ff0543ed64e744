/*
 * Exposes the item_play_history layout as typed fields: a MaterialCardView root holding an image,
 * a linear progress indicator and three text views. Both inflate overloads create the tree and
 * pass it to bind. bind checks each child by id and builds the binding only when all five exist.
 * The binding holds the views only; filling in text, image or progress is up to the caller.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.telrelin.toolbox.R;

public final class ItemPlayHistoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView ivPic;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final MaterialTextView tvEpInfo;

  @NonNull
  public final MaterialTextView tvProgressText;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Private, so every instance comes from bind with all five children already checked.
   */
  private ItemPlayHistoryBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView ivPic,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull MaterialTextView tvEpInfo,
      @NonNull MaterialTextView tvProgressText, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.progressIndicator = progressIndicator;
    this.tvEpInfo = tvEpInfo;
    this.tvProgressText = tvProgressText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but the inflater does not attach; addView below attaches when
    // asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_play_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the failing id; with iv_pic and
    // tv_title both missing, only iv_pic is reported.
    missingId: {
      id = R.id.iv_pic;
      ShapeableImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.tv_ep_info;
      MaterialTextView tvEpInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEpInfo == null) {
        break missingId;
      }

      id = R.id.tv_progress_text;
      MaterialTextView tvProgressText = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to MaterialCardView throws ClassCastException if the layout root is another view
      // type.
      return new ItemPlayHistoryBinding((MaterialCardView) rootView, ivPic, progressIndicator,
          tvEpInfo, tvProgressText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the package-qualified name returned by getResourceName for the first
    // missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
