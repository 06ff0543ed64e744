/*
 * Binds the content_music_search layout, whose root is a NestedScrollView, to five typed child
 * views: a MaterialButton, two ChipGroups and two AppCompatTextViews. inflate creates the tree and
 * defers to bind, which checks each id in turn and throws on the first one absent.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.telrelin.toolbox.R;

public final class ContentMusicSearchBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ChipGroup group;

  @NonNull
  public final ChipGroup hotGroup;

  @NonNull
  public final AppCompatTextView hotTag;

  @NonNull
  public final AppCompatTextView tag;

  private ContentMusicSearchBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton button, @NonNull ChipGroup group, @NonNull ChipGroup hotGroup,
      @NonNull AppCompatTextView hotTag, @NonNull AppCompatTextView tag) {
    this.rootView = rootView;
    this.button = button;
    this.group = group;
    this.hotGroup = hotGroup;
    this.hotTag = hotTag;
    this.tag = tag;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMusicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMusicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params here. When attachToParent is true, the caller
    // must supply a non-null parent for addView.
    View root = inflater.inflate(R.layout.content_music_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMusicSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The id variable is set before each lookup, so after a break it still holds the id that
      // failed.
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.group;
      ChipGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.hot_group;
      ChipGroup hotGroup = ViewBindings.findChildViewById(rootView, id);
      if (hotGroup == null) {
        break missingId;
      }

      id = R.id.hot_tag;
      AppCompatTextView hotTag = ViewBindings.findChildViewById(rootView, id);
      if (hotTag == null) {
        break missingId;
      }

      id = R.id.tag;
      AppCompatTextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The root is not searched for, only cast. Any other root type throws a ClassCastException
      // even when all five children exist.
      return new ContentMusicSearchBinding((NestedScrollView) rootView, button, group, hotGroup,
          hotTag, tag);
    }
    // Example: with button and group found but hot_group absent, id equals R.id.hot_group. The
    // NullPointerException message then ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
