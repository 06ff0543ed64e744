/*
 * View binding for the image viewer popup layout: inflate builds the view tree and bind resolves
 * five required children under a FrameLayout root. That root also fills the container field.
 * inflate creates the view unattached and adds it to parent itself when attachToParent is true, so
 * parent must then be non-null.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lxj.xpopup.widget.BlankView;
import com.lxj.xpopup.widget.HackyViewPager;
import com.lxj.xpopup.widget.PhotoViewContainer;
import com.telrelin.toolbox.R;

public final class XpopupImageViewerPopupViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final PhotoViewContainer photoViewContainer;

  @NonNull
  public final BlankView placeholderView;

  @NonNull
  public final TextView tvPagerIndicator;

  @NonNull
  public final TextView tvSave;

  private XpopupImageViewerPopupViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull HackyViewPager pager,
      @NonNull PhotoViewContainer photoViewContainer, @NonNull BlankView placeholderView,
      @NonNull TextView tvPagerIndicator, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.container = container;
    this.pager = pager;
    this.photoViewContainer = photoViewContainer;
    this.placeholderView = placeholderView;
    this.tvPagerIndicator = tvPagerIndicator;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupImageViewerPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupImageViewerPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent still supplies layout parameters, but the view is added to it only
    // in the next step.
    View root = inflater.inflate(R.layout.xpopup_image_viewer_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupImageViewerPopupViewBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException before any child is checked.
    FrameLayout container = (FrameLayout) rootView;

    // Breaks out with the id of the first required view that is missing.
    int id;
    // Children are looked up in a fixed order, and id is set before each lookup, so on a break it
    // holds the first missing one. If pager and photoViewContainer are found but placeholderView
    // is absent, the error names placeholderView even when later views are also missing.
    missingId: {
      id = R.id.pager;
      HackyViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.photoViewContainer;
      PhotoViewContainer photoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoViewContainer == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      BlankView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.tv_pager_indicator;
      TextView tvPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerIndicator == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view.
      return new XpopupImageViewerPopupViewBinding((FrameLayout) rootView, container, pager,
          photoViewContainer, placeholderView, tvPagerIndicator, tvSave);
    }
    // The message uses the full resource name of id, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
