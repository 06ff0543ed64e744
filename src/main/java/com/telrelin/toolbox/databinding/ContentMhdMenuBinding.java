/*
 * Binds the content_mhd_menu layout to typed final fields. Its root is a LinearLayoutCompat with a
 * bottom-sheet drag handle, an ImageView qmMenuCatalog, a title text and the title's
 * ConstraintLayout. inflate creates the tree and passes it to bind. bind resolves every child by
 * ID before it constructs the binding, and otherwise throws NullPointerException naming the
 * missing ID.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.telrelin.toolbox.R;

public final class ContentMhdMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BottomSheetDragHandleView handle;

  @NonNull
  public final ImageView qmMenuCatalog;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * bind is the only caller and passes views it has already found, so every field is non-null for
   * the binding's lifetime.
   */
  private ContentMhdMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BottomSheetDragHandleView handle, @NonNull ImageView qmMenuCatalog,
      @NonNull AppCompatTextView title, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.handle = handle;
    this.qmMenuCatalog = qmMenuCatalog;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMhdMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMhdMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached still applies a non-null parent's layout params, and the root itself is
    // returned rather than the parent; the flag below decides whether it is added.
    View root = inflater.inflate(R.layout.content_mhd_menu, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMhdMenuBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so the code after the labeled block can
    // report which view was absent.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first failure. For example, if both handle
      // and title are missing, only handle is reported.
      id = R.id.handle;
      BottomSheetDragHandleView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.qm_menu_catalog;
      ImageView qmMenuCatalog = ViewBindings.findChildViewById(rootView, id);
      if (qmMenuCatalog == null) {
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

      // A root that is not a LinearLayoutCompat throws ClassCastException at this cast.
      return new ContentMhdMenuBinding((LinearLayoutCompat) rootView, handle, qmMenuCatalog, title,
          titleLayout);
    }
    // The numeric ID is converted to its package-qualified resource name for a readable error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
