/*
 * Inflates the item_manga_image layout and exposes its ShapeableImageView and text view alongside
 * the FrameLayout root. inflate builds the tree and delegates to bind, which resolves both
 * children by ID and throws with the resource name of the first one missing.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.telrelin.toolbox.R;

public final class ItemMangaImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView ivMangaPage;

  @NonNull
  public final MaterialTextView tvPageIndex;

  private ItemMangaImageBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView ivMangaPage, @NonNull MaterialTextView tvPageIndex) {
    this.rootView = rootView;
    this.ivMangaPage = ivMangaPage;
    this.tvPageIndex = tvPageIndex;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMangaImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMangaImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached; a true attachToParent adds it
    // below and needs a non-null parent.
    @NonNull View root = inflater.inflate(R.layout.item_manga_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMangaImageBinding bind(@NonNull View rootView) {
    @IdRes
    int id;
    // The root is cast to FrameLayout only on the return, so a root of another type throws
    // ClassCastException after both lookups succeed rather than before them.
    missingId: {
      id = R.id.iv_manga_page;
      ShapeableImageView ivMangaPage = ViewBindings.findChildViewById(rootView, id);
      if (ivMangaPage == null) {
        break missingId;
      }

      id = R.id.tv_page_index;
      MaterialTextView tvPageIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvPageIndex == null) {
        break missingId;
      }

      return new ItemMangaImageBinding((FrameLayout) rootView, ivMangaPage, tvPageIndex);
    }
    // getResourceName turns the stored integer id into its full resource name for the message; id
    // is always assigned here because every break follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
