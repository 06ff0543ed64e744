/*
 * Binds the activity_qmxs_audio_detail layout, a CoordinatorLayout root holding fifteen required
 * views, among them a LyricsView, a Slider and a SmallToggleView. The inflate overloads build the
 * view tree and call bind. bind looks up all fifteen ids below the root and builds the binding
 * only when every one is present; otherwise it throws. This layout has no main field, so the root
 * is reached only through getRoot.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;
import com.google.android.material.slider.Slider;
import com.telrelin.music.view.SmallToggleView;
import com.telrelin.music.view.lrcview.LyricsView;
import com.telrelin.toolbox.R;

public final class ActivityQmxsAudioDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton list;

  @NonNull
  public final LyricsView lyricsView;

  /**
   * Holds a text view, not a numeric bound.
   */
  @NonNull
  public final AppCompatTextView max;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * Typed as SmallToggleView, not a button class. Whatever view carries the play_button id is cast
   * to that type during bind.
   */
  @NonNull
  public final SmallToggleView playButton;

  @NonNull
  public final LinearLayoutCompat playGroup;

  @NonNull
  public final MaterialButton previousButton;

  /**
   * A Material Slider, not a SeekBar, so its value and listener follow the Slider API with float
   * values.
   */
  @NonNull
  public final Slider seekbar;

  @NonNull
  public final AppCompatTextView songName;

  @NonNull
  public final AppCompatTextView songSinger;

  @NonNull
  public final MaterialButtonGroup switchGroup;

  @NonNull
  public final MaterialButton switchLyrics;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores the root and the fifteen views without checks; bind has already checked them.
   */
  private ActivityQmxsAudioDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton list, @NonNull LyricsView lyricsView,
      @NonNull AppCompatTextView max, @NonNull MaterialButton nextButton,
      @NonNull SmallToggleView playButton, @NonNull LinearLayoutCompat playGroup,
      @NonNull MaterialButton previousButton, @NonNull Slider seekbar,
      @NonNull AppCompatTextView songName, @NonNull AppCompatTextView songSinger,
      @NonNull MaterialButtonGroup switchGroup, @NonNull MaterialButton switchLyrics,
      @NonNull AppCompatTextView time, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.list = list;
    this.lyricsView = lyricsView;
    this.max = max;
    this.nextButton = nextButton;
    this.playButton = playButton;
    this.playGroup = playGroup;
    this.previousButton = previousButton;
    this.seekbar = seekbar;
    this.songName = songName;
    this.songSinger = songSinger;
    this.switchGroup = switchGroup;
    this.switchLyrics = switchLyrics;
    this.time = time;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQmxsAudioDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQmxsAudioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than parent. Adding afterwards needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qmxs_audio_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQmxsAudioDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    // Lookups run in the order written, so with several views absent the error names the earliest
    // one. For example, if both seekbar and toolbar are absent, id is R.id.seekbar at the break.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.list;
      MaterialButton list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.lyrics_view;
      LyricsView lyricsView = ViewBindings.findChildViewById(rootView, id);
      if (lyricsView == null) {
        break missingId;
      }

      id = R.id.max;
      AppCompatTextView max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.play_button;
      // A view with this id but of another class fails here with ClassCastException, because
      // findChildViewById's generic result is cast at the assignment.
      SmallToggleView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.playGroup;
      LinearLayoutCompat playGroup = ViewBindings.findChildViewById(rootView, id);
      if (playGroup == null) {
        break missingId;
      }

      id = R.id.previous_button;
      MaterialButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.seekbar;
      Slider seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.song_name;
      AppCompatTextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.song_singer;
      AppCompatTextView songSinger = ViewBindings.findChildViewById(rootView, id);
      if (songSinger == null) {
        break missingId;
      }

      id = R.id.switch_group;
      MaterialButtonGroup switchGroup = ViewBindings.findChildViewById(rootView, id);
      if (switchGroup == null) {
        break missingId;
      }

      id = R.id.switch_lyrics;
      MaterialButton switchLyrics = ViewBindings.findChildViewById(rootView, id);
      if (switchLyrics == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after all fifteen lookups have passed. A root that is not a
      // CoordinatorLayout throws ClassCastException rather than the missing-view message.
      return new ActivityQmxsAudioDetailBinding((CoordinatorLayout) rootView, appbar, list,
          lyricsView, max, nextButton, playButton, playGroup, previousButton, seekbar, songName,
          songSinger, switchGroup, switchLyrics, time, toolbar);
    }
    // Turns the failing id into its package:id/entry name, for example one ending in
    // id/lyrics_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
