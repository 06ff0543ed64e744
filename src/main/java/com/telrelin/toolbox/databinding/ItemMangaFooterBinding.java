/*
 * Inflates the item_manga_footer layout and keeps typed references to its FrameLayout root and
 * three children: a LinearLayoutCompat and two text views. The inflate overloads build the view
 * tree and pass it to bind, which looks up each child by ID and either returns a complete binding
 * or throws, naming the first ID it could not find.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.telrelin.toolbox.R;

public final class ItemMangaFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as the private root; bind fills both from one cast.
   */
  @NonNull
  public final FrameLayout layoutFooterRoot;

  @NonNull
  public final LinearLayoutCompat llLoading;

  @NonNull
  public final MaterialTextView tvNoMore;

  @NonNull
  public final MaterialTextView tvRetry;

  private ItemMangaFooterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutFooterRoot, @NonNull LinearLayoutCompat llLoading,
      @NonNull MaterialTextView tvNoMore, @NonNull MaterialTextView tvRetry) {
    this.rootView = rootView;
    this.layoutFooterRoot = layoutFooterRoot;
    this.llLoading = llLoading;
    this.tvNoMore = tvNoMore;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMangaFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMangaFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and only when
    // attachToParent is true, which then requires a non-null parent.
    @NonNull View root = inflater.inflate(R.layout.item_manga_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMangaFooterBinding bind(@NonNull View rootView) {
    FrameLayout layoutFooterRoot = (FrameLayout) rootView;

    @IdRes
    int id;
    // Lookups run in the order ll_loading, tv_no_more, tv_retry, and each sets id first, so the
    // exception names the first one missing; a tree lacking only tv_retry gets past two checks and
    // reports tv_retry.
    missingId: {
      id = R.id.ll_loading;
      LinearLayoutCompat llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.tv_no_more;
      MaterialTextView tvNoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMore == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      MaterialTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      return new ItemMangaFooterBinding((FrameLayout) rootView, layoutFooterRoot, llLoading, tvNoMore, tvRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
