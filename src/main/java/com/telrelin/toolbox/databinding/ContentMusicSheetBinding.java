/*
 * Binds the content_music_sheet layout to thirty-five final view fields, including
 * MaterialButtons, MaterialCardViews, text and image views, a Slider, a LyricsView and a
 * SmallToggleView. inflate builds the view tree and hands it to bind. bind resolves thirty-four of
 * those views as children by id, in a fixed order, and takes the remaining one, motionLayout, as
 * the root itself. The first child that cannot be found ends binding with a NullPointerException
 * naming its resource. A root that is not a ConstraintLayout ends it with a ClassCastException.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingtoolbar.FloatingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.telrelin.music.view.SmallToggleView;
import com.telrelin.music.view.lrcview.LyricsView;
import com.telrelin.toolbox.R;

public final class ContentMusicSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root for this field and for motionLayout, so
   * the two always refer to one view. Changing the layout's root type means changing both
   * declarations and the cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton add;

  /**
   * Typed as FloatingToolbarLayout, not as a button group class. switchGroup is the field that
   * holds a MaterialButtonGroup, so code needing button-group behaviour must use that one.
   */
  @NonNull
  public final FloatingToolbarLayout buttonGroup;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final MaterialButton down;

  @NonNull
  public final AppCompatImageView headerIcon;

  @NonNull
  public final MaterialCardView headerIconCard;

  @NonNull
  public final MaterialCardView headerLayout;

  @NonNull
  public final ConstraintLayout headerPlay;

  @NonNull
  public final MaterialButton headerPlayButton;

  @NonNull
  public final CircularProgressIndicator headerProgress;

  @NonNull
  public final AppCompatTextView headerSinger;

  @NonNull
  public final AppCompatTextView headerSong;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final MaterialButton list;

  @NonNull
  public final MaterialButton love;

  @NonNull
  public final ConstraintLayout lyricsContainer;

  /**
   * LyricsView and the SmallToggleView below are the project's own view classes. LayoutInflater
   * creates them from the layout through their Context and AttributeSet constructor, so removing
   * that constructor makes inflate fail before bind runs.
   */
  @NonNull
  public final LyricsView lyricsView;

  @NonNull
  public final AppCompatTextView max;

  /**
   * Not found by id at all: it is the root cast to ConstraintLayout. It therefore has no null
   * check and never appears in the missing-view message.
   */
  @NonNull
  public final ConstraintLayout motionLayout;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final SmallToggleView playButton;

  @NonNull
  public final LinearLayoutCompat playGroup;

  @NonNull
  public final MaterialButton previousButton;

  @NonNull
  public final MaterialButton repeat;

  /**
   * A Material Slider rather than a platform SeekBar. Its values are floats bounded by the
   * slider's valueFrom and valueTo, and its listeners use the Slider interfaces.
   */
  @NonNull
  public final Slider seekbar;

  @NonNull
  public final MaterialButton sheetNextButton;

  @NonNull
  public final AppCompatTextView songName;

  @NonNull
  public final AppCompatTextView songSinger;

  @NonNull
  public final MaterialButton sound;

  @NonNull
  public final MaterialButton stopTime;

  @NonNull
  public final MaterialButtonGroup switchGroup;

  @NonNull
  public final MaterialButton switchLyrics;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final MaterialButton timer;

  /**
   * Takes thirty-six arguments in the same order as the fields. Many share a type, such as the
   * MaterialButtons, ConstraintLayouts, MaterialCardViews and AppCompatTextViews. Swapping two of
   * them still compiles but wires a field to the wrong view, so keep the call in bind in step with
   * this list.
   */
  private ContentMusicSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton add, @NonNull FloatingToolbarLayout buttonGroup,
      @NonNull ConstraintLayout content, @NonNull MaterialButton down,
      @NonNull AppCompatImageView headerIcon, @NonNull MaterialCardView headerIconCard,
      @NonNull MaterialCardView headerLayout, @NonNull ConstraintLayout headerPlay,
      @NonNull MaterialButton headerPlayButton, @NonNull CircularProgressIndicator headerProgress,
      @NonNull AppCompatTextView headerSinger, @NonNull AppCompatTextView headerSong,
      @NonNull ShapeableImageView image, @NonNull ConstraintLayout imageLayout,
      @NonNull MaterialButton list, @NonNull MaterialButton love,
      @NonNull ConstraintLayout lyricsContainer, @NonNull LyricsView lyricsView,
      @NonNull AppCompatTextView max, @NonNull ConstraintLayout motionLayout,
      @NonNull MaterialButton nextButton, @NonNull SmallToggleView playButton,
      @NonNull LinearLayoutCompat playGroup, @NonNull MaterialButton previousButton,
      @NonNull MaterialButton repeat, @NonNull Slider seekbar,
      @NonNull MaterialButton sheetNextButton, @NonNull AppCompatTextView songName,
      @NonNull AppCompatTextView songSinger, @NonNull MaterialButton sound,
      @NonNull MaterialButton stopTime, @NonNull MaterialButtonGroup switchGroup,
      @NonNull MaterialButton switchLyrics, @NonNull AppCompatTextView time,
      @NonNull MaterialButton timer) {
    this.rootView = rootView;
    this.add = add;
    this.buttonGroup = buttonGroup;
    this.content = content;
    this.down = down;
    this.headerIcon = headerIcon;
    this.headerIconCard = headerIconCard;
    this.headerLayout = headerLayout;
    this.headerPlay = headerPlay;
    this.headerPlayButton = headerPlayButton;
    this.headerProgress = headerProgress;
    this.headerSinger = headerSinger;
    this.headerSong = headerSong;
    this.image = image;
    this.imageLayout = imageLayout;
    this.list = list;
    this.love = love;
    this.lyricsContainer = lyricsContainer;
    this.lyricsView = lyricsView;
    this.max = max;
    this.motionLayout = motionLayout;
    this.nextButton = nextButton;
    this.playButton = playButton;
    this.playGroup = playGroup;
    this.previousButton = previousButton;
    this.repeat = repeat;
    this.seekbar = seekbar;
    this.sheetNextButton = sheetNextButton;
    this.songName = songName;
    this.songSinger = songSinger;
    this.sound = sound;
    this.stopTime = stopTime;
    this.switchGroup = switchGroup;
    this.switchLyrics = switchLyrics;
    this.time = time;
    this.timer = timer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives the root as a ConstraintLayout, the same object as motionLayout, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ContentMusicSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root is created detached, and the inflater has no
    // ViewGroup to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMusicSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching, when asked, is done afterwards through
    // addView. So attachToParent true with a null parent throws a NullPointerException at addView,
    // while false with a parent only borrows it for layout params.
    View root = inflater.inflate(R.layout.content_music_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMusicSheetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so when a null breaks out of the block, id
      // still holds the missing view. The order of these steps decides which view is reported when
      // more than one is absent.
      id = R.id.add;
      MaterialButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.buttonGroup;
      FloatingToolbarLayout buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.down;
      MaterialButton down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = R.id.header_icon;
      AppCompatImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.header_icon_card;
      MaterialCardView headerIconCard = ViewBindings.findChildViewById(rootView, id);
      if (headerIconCard == null) {
        break missingId;
      }

      id = R.id.header_layout;
      MaterialCardView headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_play;
      ConstraintLayout headerPlay = ViewBindings.findChildViewById(rootView, id);
      if (headerPlay == null) {
        break missingId;
      }

      id = R.id.header_play_button;
      MaterialButton headerPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (headerPlayButton == null) {
        break missingId;
      }

      id = R.id.header_progress;
      CircularProgressIndicator headerProgress = ViewBindings.findChildViewById(rootView, id);
      if (headerProgress == null) {
        break missingId;
      }

      id = R.id.header_singer;
      AppCompatTextView headerSinger = ViewBindings.findChildViewById(rootView, id);
      if (headerSinger == null) {
        break missingId;
      }

      id = R.id.header_song;
      AppCompatTextView headerSong = ViewBindings.findChildViewById(rootView, id);
      if (headerSong == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.list;
      MaterialButton list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.love;
      MaterialButton love = ViewBindings.findChildViewById(rootView, id);
      if (love == null) {
        break missingId;
      }

      id = R.id.lyrics_container;
      ConstraintLayout lyricsContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyricsContainer == null) {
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

      // The root is taken here without any lookup or null check, between max and next_button. If
      // the root is not a ConstraintLayout, the cast throws a ClassCastException after the
      // nineteen lookups from add to max have succeeded and before next_button is searched.
      ConstraintLayout motionLayout = (ConstraintLayout) rootView;

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.play_button;
      // The field is playButton but the id is play_button. The error message shows the id's
      // resource name, not the field name.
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

      id = R.id.repeat;
      MaterialButton repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.seekbar;
      Slider seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.sheet_next_button;
      MaterialButton sheetNextButton = ViewBindings.findChildViewById(rootView, id);
      if (sheetNextButton == null) {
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

      id = R.id.sound;
      MaterialButton sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.stop_time;
      MaterialButton stopTime = ViewBindings.findChildViewById(rootView, id);
      if (stopTime == null) {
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

      id = R.id.timer;
      MaterialButton timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups succeeded. motionLayout is passed both as the
      // root and as its own field, so no second cast is made and getRoot and motionLayout share
      // one reference.
      return new ContentMusicSheetBinding(motionLayout, add, buttonGroup, content, down, headerIcon,
          headerIconCard, headerLayout, headerPlay, headerPlayButton, headerProgress, headerSinger,
          headerSong, image, imageLayout, list, love, lyricsContainer, lyricsView, max,
          motionLayout, nextButton, playButton, playGroup, previousButton, repeat, seekbar,
          sheetNextButton, songName, songSinger, sound, stopTime, switchGroup, switchLyrics, time,
          timer);
    }
    // Example: if love and timer are both absent, the block breaks at love, since the steps run
    // from add to timer, and id equals R.id.love. getResourceName turns it into a package:id/love
    // string, and the lookups after love, including timer, are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
