/*
 * Wraps the content_music_sheet_list layout in typed fields: a LinearLayoutCompat root with a drag
 * handle, a title area and a RecyclerView. Both inflate overloads end in bind, which finds each
 * required child by ID. It then either builds the binding through the private constructor or
 * throws, naming the first view it could not find.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.telrelin.toolbox.R;

public final class ContentMusicSheetListBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which hands back the same view that bind was given.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BottomSheetDragHandleView handle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  private ContentMusicSheetListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BottomSheetDragHandleView handle, @NonNull RecyclerView rv,
      @NonNull AppCompatTextView title, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.handle = handle;
    this.rv = rv;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMusicSheetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMusicSheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater build layout params from parent, and the explicit
    // addView below does the attaching. Parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_music_sheet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMusicSheetListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so breaking out of this block leaves id pointing at
    // the first view that was not found.
    missingId: {
      id = R.id.handle;
      BottomSheetDragHandleView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast expects a LinearLayoutCompat root. Any other root type fails here with
      // ClassCastException, not the missing-view error.
      return new ContentMusicSheetListBinding((LinearLayoutCompat) rootView, handle, rv, title,
          titleLayout);
    }
    // For example, if handle is found but rv is not, the block breaks at the rv check and the
    // message ends with the resource name of rv, such as "...:id/rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
