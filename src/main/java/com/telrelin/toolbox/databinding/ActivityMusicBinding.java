/*
 * View binding for activity_music, whose player sheet is an included layout. bind finds
 * bottom_bar, bottomNav, sheet and view_pager in that order and throws NullPointerException naming
 * the first missing id. The sheet is found as a plain View and handed to
 * ContentMusicSheetBinding.bind, whose own checks apply to the views inside the include. Callers
 * reach the sheet's views through the sheet field.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telrelin.toolbox.R;

/**
 * Holds the views of activity_music: the page pager, the bottom bar with the bottom navigation,
 * and the player sheet (an include of content_music_sheet with the id sheet).
 */
public final class ActivityMusicBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomBar;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final ContentMusicSheetBinding sheet;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMusicBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat bottomBar, @NonNull BottomNavigationView bottomNav,
      @NonNull ContentMusicSheetBinding sheet, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomNav = bottomNav;
    this.sheet = sheet;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, then added to the parent only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout ids do not always match the field names: bottom_bar fills bottomBar and
      // view_pager fills viewPager.
      id = R.id.bottom_bar;
      LinearLayoutCompat bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.sheet;
      // The include's id is looked up as a plain View, because its contents are bound separately.
      View sheet = ViewBindings.findChildViewById(rootView, id);
      if (sheet == null) {
        break missingId;
      }
      // The sheet is bound before view_pager is checked. A view missing inside the sheet therefore
      // throws from ContentMusicSheetBinding first, even when the pager is also missing.
      ContentMusicSheetBinding binding_sheet = ContentMusicSheetBinding.bind(sheet);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a CoordinatorLayout.
      return new ActivityMusicBinding((CoordinatorLayout) rootView, bottomBar, bottomNav,
          binding_sheet, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
