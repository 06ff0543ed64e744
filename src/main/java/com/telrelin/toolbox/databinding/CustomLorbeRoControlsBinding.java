/*
 * Binds the controls layout custom_short_player_controls into a parent that the caller supplies,
 * and resolves nine child views by id into final fields. inflate adds the layout's content
 * directly to that parent and then calls bind on the parent, so getRoot returns the caller's own
 * container and not a newly created view. bind looks up each id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. An instance therefore exists only when
 * every field refers to a found view.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media3.ui.DefaultTimeBar;

import com.google.android.material.imageview.ShapeableImageView;
import com.telrelin.toolbox.R;

public final class CustomLorbeRoControlsBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or the view given to bind; for this layout it is the
   * container the children were added to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout exoBasicControls;

  @NonNull
  public final FrameLayout exoBottomBar;

  @NonNull
  public final View exoControlsBackground;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ShapeableImageView exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  /**
   * findChildViewById is generic, so the cast to DefaultTimeBar happens at the assignment in bind;
   * a view of another class under this id fails there with a ClassCastException.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final LinearLayout exoTime;

  @NonNull
  public final FrameLayout uiContainer;

  /**
   * Private, so the only way to obtain an instance is bind, which calls this only after every
   * lookup has returned a view.
   */
  private CustomLorbeRoControlsBinding(@NonNull View rootView,
      @NonNull LinearLayout exoBasicControls, @NonNull FrameLayout exoBottomBar,
      @NonNull View exoControlsBackground, @NonNull TextView exoDuration,
      @NonNull ShapeableImageView exoPlayPause, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull LinearLayout exoTime,
      @NonNull FrameLayout uiContainer) {
    this.rootView = rootView;
    this.exoBasicControls = exoBasicControls;
    this.exoBottomBar = exoBottomBar;
    this.exoControlsBackground = exoControlsBackground;
    this.exoDuration = exoDuration;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoTime = exoTime;
    this.uiContainer = uiContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No overload omits the parent and there is no attach flag: the content is always added to
   * parent, which must be non-null.
   */
  @NonNull
  public static CustomLorbeRoControlsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at run time, so this check gives an error that
    // names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent and returns parent, so the return value is ignored here.
    inflater.inflate(R.layout.custom_short_player_controls, parent);
    // parent is bound as the root, so the lookups search everything under parent, including the
    // views just added.
    return bind(parent);
  }

  @NonNull
  public static CustomLorbeRoControlsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // Each break jumps past the return to the throw, with id still set to the lookup that failed.
    // If exo_duration is absent, the first three lookups succeed, the fourth breaks, and the
    // message names exo_duration.
    missingId: {
      id = R.id.exo_basic_controls;
      LinearLayout exoBasicControls = ViewBindings.findChildViewById(rootView, id);
      if (exoBasicControls == null) {
        break missingId;
      }

      id = R.id.exo_bottom_bar;
      FrameLayout exoBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (exoBottomBar == null) {
        break missingId;
      }

      id = R.id.exo_controls_background;
      View exoControlsBackground = ViewBindings.findChildViewById(rootView, id);
      if (exoControlsBackground == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ShapeableImageView exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_time;
      LinearLayout exoTime = ViewBindings.findChildViewById(rootView, id);
      if (exoTime == null) {
        break missingId;
      }

      id = R.id.ui_container;
      FrameLayout uiContainer = ViewBindings.findChildViewById(rootView, id);
      if (uiContainer == null) {
        break missingId;
      }

      return new CustomLorbeRoControlsBinding(rootView, exoBasicControls, exoBottomBar,
          exoControlsBackground, exoDuration, exoPlayPause, exoPosition, exoProgress, exoTime,
          uiContainer);
    }
    // Reached only through a break, so id always holds the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
