/*
 * Binds the content_dszb_channel layout to typed final fields. Its root is a LinearLayoutCompat
 * holding a RecyclerView list, a bottom-sheet drag handle, a title text and the title's
 * ConstraintLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each child by ID and constructs the binding only when all four are found; otherwise it throws
 * with the first missing ID.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.telrelin.toolbox.R;

public final class ContentDszbChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView dszbChannelList;

  @NonNull
  public final BottomSheetDragHandleView handle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so none of the public
   * fields is ever null.
   */
  private ContentDszbChannelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView dszbChannelList, @NonNull BottomSheetDragHandleView handle,
      @NonNull AppCompatTextView title, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.dszbChannelList = dszbChannelList;
    this.handle = handle;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDszbChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDszbChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, so a non-null parent only supplies layout params; addView
    // below attaches it when asked and fails if the parent is null.
    View root = inflater.inflate(R.layout.content_dszb_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDszbChannelBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break out of the labeled block it still holds
    // the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.dszb_channel_list;
      // findChildViewById searches the views beneath rootView, not rootView itself. The
      // RecyclerView type comes from the assignment, so a view with this ID of another class
      // throws ClassCastException.
      RecyclerView dszbChannelList = ViewBindings.findChildViewById(rootView, id);
      if (dszbChannelList == null) {
        break missingId;
      }

      id = R.id.handle;
      BottomSheetDragHandleView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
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

      // The cast requires a LinearLayoutCompat root; another root type throws ClassCastException.
      return new ContentDszbChannelBinding((LinearLayoutCompat) rootView, dszbChannelList, handle,
          title, titleLayout);
    }
    // getResourceName turns the numeric ID into its full resource name, so a failed title lookup
    // yields a message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
