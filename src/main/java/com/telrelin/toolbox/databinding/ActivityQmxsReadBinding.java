/*
 * Holds typed references to the views of the activity_qmxs_read layout, so callers need no
 * per-view lookups. A caller either inflates the layout through one of the two inflate methods or
 * passes an already inflated root to bind. Both routes end in bind, which finds each required view
 * by id and hands them all to the private constructor. If any view is absent, bind throws instead
 * of returning a partly filled object, so every public field of a returned instance is non-null.
 * The root must be a CoordinatorLayout, and that same object is exposed by getRoot and by the
 * coordinatorLayout field.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;
import com.telrelin.toolbox.R;

/**
 * Instances come only from bind, since the constructor is private. All fields are final, so a
 * binding stays tied to the one view tree it was built from and must be rebuilt if the layout is
 * inflated again.
 */
public final class ActivityQmxsReadBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is how the ViewBinding interface hands the
   * tree to whoever displays it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final LinearLayoutCompat bottomSheetCatalog;

  @NonNull
  public final LinearLayout bottomSheetSetting;

  @NonNull
  public final MaterialButton ml;

  @NonNull
  public final MaterialButton btnFontDecrease;

  @NonNull
  public final MaterialButton btnFontIncrease;

  @NonNull
  public final MaterialButton btnLetterSpacingLarge;

  @NonNull
  public final MaterialButton btnLetterSpacingMedium;

  @NonNull
  public final MaterialButton btnLetterSpacingSmall;

  @NonNull
  public final MaterialButton sz;

  @NonNull
  public final MaterialButton btnSortCatalog;

  @NonNull
  public final MaterialButton btnSpacingLarge;

  @NonNull
  public final MaterialButton btnSpacingMedium;

  @NonNull
  public final MaterialButton btnSpacingSmall;

  /**
   * Refers to the same object as rootView. It is cast from the root rather than looked up by id,
   * so it can never cause the missing-view exception.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MaterialButtonGroup group;

  @NonNull
  public final ConstraintLayout linear;

  @NonNull
  public final RecyclerView rvChapterList;

  @NonNull
  public final MaterialButton themeDark;

  @NonNull
  public final MaterialButton themeGreen;

  @NonNull
  public final MaterialButton themeParchment;

  @NonNull
  public final MaterialButton themeWhite;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final ViewPager2 viewPagerRead;

  @NonNull
  public final View viewShadow;

  /**
   * Parameter order differs from field declaration order and must match the call in bind exactly.
   * Most parameters share the MaterialButton type, so a swapped pair would still compile but wire
   * the wrong button to a field.
   */
  private ActivityQmxsReadBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomAppBar bottomAppBar, @NonNull LinearLayoutCompat bottomSheetCatalog,
      @NonNull LinearLayout bottomSheetSetting, @NonNull MaterialButton btnFontDecrease,
      @NonNull MaterialButton btnFontIncrease, @NonNull MaterialButton btnLetterSpacingLarge,
      @NonNull MaterialButton btnLetterSpacingMedium,
      @NonNull MaterialButton btnLetterSpacingSmall, @NonNull MaterialButton btnSortCatalog,
      @NonNull MaterialButton btnSpacingLarge, @NonNull MaterialButton btnSpacingMedium,
      @NonNull MaterialButton btnSpacingSmall, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull MaterialButtonGroup group, @NonNull ConstraintLayout linear,
      @NonNull MaterialButton ml, @NonNull RecyclerView rvChapterList,
      @NonNull MaterialButton sz, @NonNull MaterialButton themeDark,
      @NonNull MaterialButton themeGreen, @NonNull MaterialButton themeParchment,
      @NonNull MaterialButton themeWhite, @NonNull TextView tvFontSize,
      @NonNull ViewPager2 viewPagerRead, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.bottomSheetCatalog = bottomSheetCatalog;
    this.bottomSheetSetting = bottomSheetSetting;
    this.btnFontDecrease = btnFontDecrease;
    this.btnFontIncrease = btnFontIncrease;
    this.btnLetterSpacingLarge = btnLetterSpacingLarge;
    this.btnLetterSpacingMedium = btnLetterSpacingMedium;
    this.btnLetterSpacingSmall = btnLetterSpacingSmall;
    this.btnSortCatalog = btnSortCatalog;
    this.btnSpacingLarge = btnSpacingLarge;
    this.btnSpacingMedium = btnSpacingMedium;
    this.btnSpacingSmall = btnSpacingSmall;
    this.coordinatorLayout = coordinatorLayout;
    this.group = group;
    this.linear = linear;
    this.ml = ml;
    this.rvChapterList = rvChapterList;
    this.sz = sz;
    this.themeDark = themeDark;
    this.themeGreen = themeGreen;
    this.themeParchment = themeParchment;
    this.themeWhite = themeWhite;
    this.tvFontSize = tvFontSize;
    this.viewPagerRead = viewPagerRead;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQmxsReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout_* attributes in the XML have no parent to resolve
    // against and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQmxsReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params of the parent's
    // type; attaching is always left to the next step. With attachToParent true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_qmxs_read, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, but bind only searches beneath the root, so the lookups
      // find the same views whether or not the root is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQmxsReadBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup. When a lookup fails and control leaves the block, id
    // therefore names exactly the view that was not found.
    int id;
    // The labeled block is the single failure exit: any break skips the return at its end and
    // falls to the exception code below. Only passing every check yields a binding.
    missingId: {
      id = R.id.bottom_app_bar;
      // findChildViewById searches the descendants of rootView. A view found under this id but of
      // another class fails with a ClassCastException on assignment, not with a null. Lookups run
      // in this fixed order and stop at the first null. For example, if both btn_font_decrease and
      // theme_white are absent, only btn_font_decrease is reported.
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_catalog;
      LinearLayoutCompat bottomSheetCatalog = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCatalog == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_setting;
      LinearLayout bottomSheetSetting = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSetting == null) {
        break missingId;
      }

      id = R.id.btn_font_decrease;
      MaterialButton btnFontDecrease = ViewBindings.findChildViewById(rootView, id);
      if (btnFontDecrease == null) {
        break missingId;
      }

      id = R.id.btn_font_increase;
      MaterialButton btnFontIncrease = ViewBindings.findChildViewById(rootView, id);
      if (btnFontIncrease == null) {
        break missingId;
      }

      id = R.id.btn_letter_spacing_large;
      MaterialButton btnLetterSpacingLarge = ViewBindings.findChildViewById(rootView, id);
      if (btnLetterSpacingLarge == null) {
        break missingId;
      }

      id = R.id.btn_letter_spacing_medium;
      MaterialButton btnLetterSpacingMedium = ViewBindings.findChildViewById(rootView, id);
      if (btnLetterSpacingMedium == null) {
        break missingId;
      }

      id = R.id.btn_letter_spacing_small;
      MaterialButton btnLetterSpacingSmall = ViewBindings.findChildViewById(rootView, id);
      if (btnLetterSpacingSmall == null) {
        break missingId;
      }

      id = R.id.btn_sort_catalog;
      MaterialButton btnSortCatalog = ViewBindings.findChildViewById(rootView, id);
      if (btnSortCatalog == null) {
        break missingId;
      }

      id = R.id.btn_spacing_large;
      MaterialButton btnSpacingLarge = ViewBindings.findChildViewById(rootView, id);
      if (btnSpacingLarge == null) {
        break missingId;
      }

      id = R.id.btn_spacing_medium;
      MaterialButton btnSpacingMedium = ViewBindings.findChildViewById(rootView, id);
      if (btnSpacingMedium == null) {
        break missingId;
      }

      id = R.id.btn_spacing_small;
      MaterialButton btnSpacingSmall = ViewBindings.findChildViewById(rootView, id);
      if (btnSpacingSmall == null) {
        break missingId;
      }

      // The root itself is taken as the coordinator, with no lookup. A root of another class
      // throws ClassCastException here, but only after the earlier lookups have passed, so a
      // missing bottom_app_bar is still reported first.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.group;
      MaterialButtonGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.linear;
      ConstraintLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.ml;
      MaterialButton ml = ViewBindings.findChildViewById(rootView, id);
      if (ml == null) {
        break missingId;
      }

      id = R.id.rv_chapter_list;
      RecyclerView rvChapterList = ViewBindings.findChildViewById(rootView, id);
      if (rvChapterList == null) {
        break missingId;
      }

      id = R.id.sz;
      MaterialButton sz = ViewBindings.findChildViewById(rootView, id);
      if (sz == null) {
        break missingId;
      }

      id = R.id.theme_dark;
      MaterialButton themeDark = ViewBindings.findChildViewById(rootView, id);
      if (themeDark == null) {
        break missingId;
      }

      id = R.id.theme_green;
      MaterialButton themeGreen = ViewBindings.findChildViewById(rootView, id);
      if (themeGreen == null) {
        break missingId;
      }

      id = R.id.theme_parchment;
      MaterialButton themeParchment = ViewBindings.findChildViewById(rootView, id);
      if (themeParchment == null) {
        break missingId;
      }

      id = R.id.theme_white;
      MaterialButton themeWhite = ViewBindings.findChildViewById(rootView, id);
      if (themeWhite == null) {
        break missingId;
      }

      id = R.id.tv_font_size;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.view_pager_read;
      ViewPager2 viewPagerRead = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerRead == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is passed twice, once as
      // rootView and once as coordinatorLayout.
      return new ActivityQmxsReadBinding((CoordinatorLayout) rootView, bottomAppBar,
          bottomSheetCatalog, bottomSheetSetting, btnFontDecrease, btnFontIncrease,
          btnLetterSpacingLarge, btnLetterSpacingMedium, btnLetterSpacingSmall, btnSortCatalog,
          btnSpacingLarge, btnSpacingMedium, btnSpacingSmall, coordinatorLayout, group, linear,
          ml, rvChapterList, sz, themeDark, themeGreen, themeParchment, themeWhite,
          tvFontSize, viewPagerRead, viewShadow);
    }
    // Converts the numeric id of the failed lookup into its full resource name of the form
    // package:id/entry, for example ending in id/btn_sort_catalog, so the message names the XML id
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException, not a checked exception, so callers
    // that want to handle a layout mismatch must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
