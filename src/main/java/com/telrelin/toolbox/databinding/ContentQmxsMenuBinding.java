/*
 * Binds the content_qmxs_menu layout to typed final fields. Its root is a LinearLayoutCompat with
 * a drag handle, two ImageViews (qmMenuCatalog and qmMenuSetting), a title text and the title's
 * ConstraintLayout. inflate builds the tree and passes it to bind. bind finds all five children by
 * ID in a fixed order before it creates the binding, and stops at the first one missing. It shares
 * the handle, qm_menu_catalog, title and title_layout IDs with the content_mhd_menu binding, and
 * adds qm_menu_setting.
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

public final class ContentQmxsMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BottomSheetDragHandleView handle;

  @NonNull
  public final ImageView qmMenuCatalog;

  @NonNull
  public final ImageView qmMenuSetting;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * This constructor is private, so every instance comes from bind with five views that were all
   * found.
   */
  private ContentQmxsMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BottomSheetDragHandleView handle, @NonNull ImageView qmMenuCatalog,
      @NonNull ImageView qmMenuSetting, @NonNull AppCompatTextView title,
      @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.handle = handle;
    this.qmMenuCatalog = qmMenuCatalog;
    this.qmMenuSetting = qmMenuSetting;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentQmxsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentQmxsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so a non-null parent supplies only layout
    // params; attachment happens separately below.
    View root = inflater.inflate(R.layout.content_qmxs_menu, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentQmxsMenuBinding bind(@NonNull View rootView) {
    // Before each lookup the ID is stored here, so a break leaves it naming the view that failed.
    int id;
    missingId: {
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

      // Each lookup searches beneath rootView; the expected class comes from the assignment, so an
      // ImageView is required under this ID.
      id = R.id.qm_menu_setting;
      ImageView qmMenuSetting = ViewBindings.findChildViewById(rootView, id);
      if (qmMenuSetting == null) {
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

      // The root cast throws ClassCastException unless the layout's root is a LinearLayoutCompat.
      return new ContentQmxsMenuBinding((LinearLayoutCompat) rootView, handle, qmMenuCatalog,
          qmMenuSetting, title, titleLayout);
    }
    // If, say, qm_menu_setting is absent, id still holds that ID here, and its resource name goes
    // into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
