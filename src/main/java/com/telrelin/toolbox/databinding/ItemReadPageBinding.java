/*
 * Binds the item_read_page layout, a RelativeLayout holding three plain TextViews for the chapter
 * title, content and page progress. The inflate overloads inflate the layout and pass the root to
 * bind. bind locates each text view by id and builds the binding, or throws if one is missing.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrelin.toolbox.R;

public final class ItemReadPageBinding implements ViewBinding {
  @NonNull
  public final TextView tvChapterTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPageProgress;

  /**
   * Unlike most bindings in this document, the root here is a RelativeLayout, and getRoot()
   * returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  private ItemReadPageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvChapterTitle, @NonNull TextView tvContent,
      @NonNull TextView tvPageProgress) {
    this.rootView = rootView;
    this.tvChapterTitle = tvChapterTitle;
    this.tvContent = tvContent;
    this.tvPageProgress = tvPageProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned value as the page root. The optional addView
    // after this line is what actually joins it to the parent.
    View root = inflater.inflate(R.layout.item_read_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadPageBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view currently being searched for: tv_chapter_title, then tv_content, then
    // tv_page_progress. The first null lookup leaves the block with id still pointing at that
    // view.
    missingId: {
      id = R.id.tv_chapter_title;
      TextView tvChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_page_progress;
      TextView tvPageProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvPageProgress == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three text views are found. A root of
      // another type throws ClassCastException here.
      return new ItemReadPageBinding((RelativeLayout) rootView, tvChapterTitle, tvContent,
          tvPageProgress);
    }
    // Example: if only tv_page_progress is absent, id is R.id.tv_page_progress and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
