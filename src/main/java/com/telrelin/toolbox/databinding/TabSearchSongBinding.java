/*
 * Wraps the tab_search_song layout, a LinearLayout root holding two TextViews, in one object with
 * typed fields. Both inflate overloads inflate the layout and hand the root to bind. bind looks up
 * each child by id and either builds the instance or throws, so a returned binding always has both
 * views.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrelin.toolbox.R;

public final class TabSearchSongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabArrow;

  @NonNull
  public final TextView tabText;

  private TabSearchSongBinding(@NonNull LinearLayout rootView, @NonNull TextView tabArrow,
      @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabArrow = tabArrow;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabSearchSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabSearchSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while still returning the root, not parent, for bind to search. With attachToParent
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.tab_search_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabSearchSongBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tab_arrow;
      TextView tabArrow = ViewBindings.findChildViewById(rootView, id);
      if (tabArrow == null) {
        break missingId;
      }

      id = R.id.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      return new TabSearchSongBinding((LinearLayout) rootView, tabArrow, tabText);
    }
    // After a break, id holds the first lookup that failed; for a missing tab_text the message
    // ends in id/tab_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
