/*
 * Binds the activity_manga_read layout into final typed fields for its bottom bar, catalog sheet
 * and buttons, two RecyclerViews and a shadow view. inflate builds the tree and passes its root to
 * bind. bind finds eight required children by id in a fixed order and stops at the first one
 * absent. The root, a CoordinatorLayout, is kept both as rootView for getRoot and as the public
 * field coordinatorLayout.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.telrelin.toolbox.R;

public final class ActivityMangaReadBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final LinearLayoutCompat bottomSheetCatalog;

  @NonNull
  public final MaterialButton btnCatalog;

  @NonNull
  public final MaterialButton btnSortCatalog;

  /**
   * Same object as the root; it is not searched for by id.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Typed as ConstraintLayout here, though the same id name is a LinearLayoutCompat in the
   * loudspeaker layout; each binding casts to its own layout's type.
   */
  @NonNull
  public final ConstraintLayout linear;

  @NonNull
  public final RecyclerView rvChapterList;

  @NonNull
  public final RecyclerView rvMangaRead;

  /**
   * Declared as plain View, so any view class under view_shadow binds without a cast failure.
   */
  @NonNull
  public final View viewShadow;

  private ActivityMangaReadBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomAppBar bottomAppBar, @NonNull LinearLayoutCompat bottomSheetCatalog,
      @NonNull MaterialButton btnCatalog, @NonNull MaterialButton btnSortCatalog,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout linear,
      @NonNull RecyclerView rvChapterList, @NonNull RecyclerView rvMangaRead,
      @NonNull View viewShadow) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.bottomSheetCatalog = bottomSheetCatalog;
    this.btnCatalog = btnCatalog;
    this.btnSortCatalog = btnSortCatalog;
    this.coordinatorLayout = coordinatorLayout;
    this.linear = linear;
    this.rvChapterList = rvChapterList;
    this.rvMangaRead = rvMangaRead;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMangaReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMangaReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. When attachToParent is set,
    // a null parent throws NullPointerException at addView, and a later bind failure leaves the
    // root attached.
    View root = inflater.inflate(R.layout.activity_manga_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMangaReadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each break skips the return and reaches the throw with id set to the lookup that failed. If
    // bottom_app_bar and bottom_sheet_catalog exist but btn_catalog does not, the message names
    // btn_catalog and nothing after it is checked.
    missingId: {
      id = R.id.bottom_app_bar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_catalog;
      LinearLayoutCompat bottomSheetCatalog = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCatalog == null) {
        break missingId;
      }

      id = R.id.btn_catalog;
      MaterialButton btnCatalog = ViewBindings.findChildViewById(rootView, id);
      if (btnCatalog == null) {
        break missingId;
      }

      id = R.id.btn_sort_catalog;
      MaterialButton btnSortCatalog = ViewBindings.findChildViewById(rootView, id);
      if (btnSortCatalog == null) {
        break missingId;
      }

      // Taken from the root because findChildViewById only searches descendants. A
      // non-CoordinatorLayout root throws ClassCastException here, before linear is looked up.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.linear;
      ConstraintLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.rv_chapter_list;
      RecyclerView rvChapterList = ViewBindings.findChildViewById(rootView, id);
      if (rvChapterList == null) {
        break missingId;
      }

      id = R.id.rv_manga_read;
      RecyclerView rvMangaRead = ViewBindings.findChildViewById(rootView, id);
      if (rvMangaRead == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, which matches the constructor's
      // @NonNull parameters.
      return new ActivityMangaReadBinding((CoordinatorLayout) rootView, bottomAppBar,
          bottomSheetCatalog, btnCatalog, btnSortCatalog, coordinatorLayout, linear, rvChapterList,
          rvMangaRead, viewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
