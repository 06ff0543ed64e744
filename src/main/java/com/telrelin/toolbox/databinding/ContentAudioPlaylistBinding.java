/*
 * Holds the view references of the content_audio_playlist layout, a LinearLayoutCompat root
 * holding one RecyclerView. inflate builds the tree and bind looks up the list by ID, returning an
 * instance or throwing when it is absent.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telrelin.toolbox.R;

public final class ContentAudioPlaylistBinding implements ViewBinding {
  /**
   * Unlike the other screens, this root has no main field; getRoot() is the only way to reach it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvChapterList;

  private ContentAudioPlaylistBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvChapterList) {
    this.rootView = rootView;
    this.rvChapterList = rvChapterList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAudioPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAudioPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root matching layout parameters; attaching happens below only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.content_audio_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayoutCompat; any other type makes the cast below throw
   * ClassCastException.
   */
  @NonNull
  public static ContentAudioPlaylistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so a missing rv_chapter_list is the only cause of the exception below.
      id = R.id.rv_chapter_list;
      RecyclerView rvChapterList = ViewBindings.findChildViewById(rootView, id);
      if (rvChapterList == null) {
        break missingId;
      }

      return new ContentAudioPlaylistBinding((LinearLayoutCompat) rootView, rvChapterList);
    }
    // Resolves rv_chapter_list's ID to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
