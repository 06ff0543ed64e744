/*
 * Binds the item_read_history layout, a MaterialCardView root with a cover image and three text
 * views for the book name, chapter info and time. inflate creates the views and calls bind. bind
 * finds each child by id and stores it in a final field, failing fast if any is absent. The
 * binding keeps only references to views already inside the tree it was given.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.telrelin.toolbox.R;

public final class ItemReadHistoryBinding implements ViewBinding {
  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final MaterialTextView tvBookName;

  @NonNull
  public final MaterialTextView tvChapterInfo;

  @NonNull
  public final MaterialTextView tvTime;

  /**
   * Private root reference, returned by getRoot() as a MaterialCardView so callers can add the
   * card to a container or set listeners on it.
   */
  @NonNull
  private final MaterialCardView rootView;

  private ItemReadHistoryBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView ivCover, @NonNull MaterialTextView tvBookName,
      @NonNull MaterialTextView tvChapterInfo, @NonNull MaterialTextView tvTime) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvBookName = tvBookName;
    this.tvChapterInfo = tvChapterInfo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied separately through addView instead of through this call. That way
    // the method always has the inflated root in hand, whatever the flag says.
    View root = inflater.inflate(R.layout.item_read_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_cover, tv_book_name, tv_chapter_info, tv_time. Each one sets id
    // first, so a null result breaks out with the id of the view that could not be found.
    missingId: {
      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      MaterialTextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_chapter_info;
      MaterialTextView tvChapterInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterInfo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      MaterialTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when every child is non-null. The cast then requires the root to be a
      // MaterialCardView, and any other root type throws ClassCastException.
      return new ItemReadHistoryBinding((MaterialCardView) rootView, ivCover, tvBookName,
          tvChapterInfo, tvTime);
    }
    // Example: a layout lacking tv_chapter_info breaks with id equal to R.id.tv_chapter_info. The
    // NullPointerException text then ends with that resource's full name, and tv_time is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
