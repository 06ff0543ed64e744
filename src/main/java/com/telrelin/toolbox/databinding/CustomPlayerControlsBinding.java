/*
 * Inflates custom_player_controls into a parent that the caller supplies, and resolves 24 child
 * views by id into final fields: buttons, text views, the time bar and the layouts that group
 * them. Like CustomLorbeRoControlsBinding, inflate adds the content straight to the parent and
 * binds the parent itself as the root. The nine exo_ and ui_container ids resolved here are the
 * same set that class uses, with the same field types. bind checks the ids in the order written,
 * not in layout order, and throws on the first that is missing. An instance therefore exists only
 * when all 24 views are present.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.telrelin.toolbox.R;

public final class CustomPlayerControlsBinding implements ViewBinding {
  /**
   * For this binding, this is the parent passed to inflate or the view passed to bind, not a view
   * the binding created.
   */
  @NonNull
  private final View rootView;

  /**
   * Every MaterialButton field relies on the layout declaring MaterialButton or a subclass under
   * its id; any other class fails with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton btnCenterPlay;

  @NonNull
  public final MaterialButton btnFfwd;

  @NonNull
  public final MaterialButton btnLock;

  @NonNull
  public final MaterialButton btnRewind;

  @NonNull
  public final LinearLayout centerControls;

  @NonNull
  public final MaterialButton episodesBtn;

  @NonNull
  public final LinearLayout exoBasicControls;

  @NonNull
  public final FrameLayout exoBottomBar;

  @NonNull
  public final View exoControlsBackground;

  @NonNull
  public final TextView exoDuration;

  /**
   * Typed as ShapeableImageView, not as a button, so click handling on it uses the plain View
   * listener API.
   */
  @NonNull
  public final ShapeableImageView exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final LinearLayout exoTime;

  @NonNull
  public final TextView fileNameTv;

  @NonNull
  public final MaterialButton pipBtn;

  @NonNull
  public final MaterialButton screenRotateBtn;

  @NonNull
  public final MaterialButton settingsPanoramaBtn;

  @NonNull
  public final MaterialButton skipSettingBtn;

  @NonNull
  public final MaterialButton speedBtn;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final MaterialButton tvButton;

  @NonNull
  public final FrameLayout uiContainer;

  /**
   * Many parameters share the type MaterialButton, so the compiler cannot catch two of them
   * swapped in the call from bind; the argument order there must follow this list.
   */
  private CustomPlayerControlsBinding(@NonNull View rootView, @NonNull MaterialButton backButton,
      @NonNull MaterialButton btnCenterPlay, @NonNull MaterialButton btnFfwd,
      @NonNull MaterialButton btnLock, @NonNull MaterialButton btnRewind,
      @NonNull LinearLayout centerControls, @NonNull MaterialButton episodesBtn,
      @NonNull LinearLayout exoBasicControls, @NonNull FrameLayout exoBottomBar,
      @NonNull View exoControlsBackground, @NonNull TextView exoDuration,
      @NonNull ShapeableImageView exoPlayPause, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull LinearLayout exoTime,
      @NonNull TextView fileNameTv, @NonNull MaterialButton pipBtn,
      @NonNull MaterialButton screenRotateBtn, @NonNull MaterialButton settingsPanoramaBtn,
      @NonNull MaterialButton skipSettingBtn, @NonNull MaterialButton speedBtn,
      @NonNull LinearLayout topBar, @NonNull MaterialButton tvButton,
      @NonNull FrameLayout uiContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnCenterPlay = btnCenterPlay;
    this.btnFfwd = btnFfwd;
    this.btnLock = btnLock;
    this.btnRewind = btnRewind;
    this.centerControls = centerControls;
    this.episodesBtn = episodesBtn;
    this.exoBasicControls = exoBasicControls;
    this.exoBottomBar = exoBottomBar;
    this.exoControlsBackground = exoControlsBackground;
    this.exoDuration = exoDuration;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoTime = exoTime;
    this.fileNameTv = fileNameTv;
    this.pipBtn = pipBtn;
    this.screenRotateBtn = screenRotateBtn;
    this.settingsPanoramaBtn = settingsPanoramaBtn;
    this.skipSettingBtn = skipSettingBtn;
    this.speedBtn = speedBtn;
    this.topBar = topBar;
    this.tvButton = tvButton;
    this.uiContainer = uiContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the dialog bindings, this has no parentless overload and no attach flag; the parent
   * always receives the inflated content.
   */
  @NonNull
  public static CustomPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not prevent a null at run time, so the argument is checked and named
    // here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches to a non-null root and returns that root,
    // so the result is discarded and parent is bound directly.
    inflater.inflate(R.layout.custom_player_controls, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomPlayerControlsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // Lookups run in the order written. If both pip_btn and tv_button are absent, pip_btn is found
    // missing first and is the only id reported.
    missingId: {
      // id is reassigned before every lookup so that, on a break, the throw below reports the id
      // that failed.
      id = R.id.back_button;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnCenterPlay;
      MaterialButton btnCenterPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnCenterPlay == null) {
        break missingId;
      }

      id = R.id.btnFfwd;
      MaterialButton btnFfwd = ViewBindings.findChildViewById(rootView, id);
      if (btnFfwd == null) {
        break missingId;
      }

      id = R.id.btnLock;
      MaterialButton btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btnRewind;
      MaterialButton btnRewind = ViewBindings.findChildViewById(rootView, id);
      if (btnRewind == null) {
        break missingId;
      }

      id = R.id.centerControls;
      LinearLayout centerControls = ViewBindings.findChildViewById(rootView, id);
      if (centerControls == null) {
        break missingId;
      }

      id = R.id.episodes_btn;
      MaterialButton episodesBtn = ViewBindings.findChildViewById(rootView, id);
      if (episodesBtn == null) {
        break missingId;
      }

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
      // The play/pause control is an image view here, so the layout must use ShapeableImageView or
      // a subclass for exo_play_pause.
      ShapeableImageView exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      // The cast to the media3 DefaultTimeBar happens at this assignment, so another view class
      // under exo_progress fails with a ClassCastException.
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

      id = R.id.file_name_tv;
      TextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTv == null) {
        break missingId;
      }

      id = R.id.pip_btn;
      MaterialButton pipBtn = ViewBindings.findChildViewById(rootView, id);
      if (pipBtn == null) {
        break missingId;
      }

      id = R.id.screen_rotate_btn;
      MaterialButton screenRotateBtn = ViewBindings.findChildViewById(rootView, id);
      if (screenRotateBtn == null) {
        break missingId;
      }

      id = R.id.settings_panorama_btn;
      MaterialButton settingsPanoramaBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsPanoramaBtn == null) {
        break missingId;
      }

      id = R.id.skip_setting_btn;
      MaterialButton skipSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipSettingBtn == null) {
        break missingId;
      }

      id = R.id.speed_btn;
      MaterialButton speedBtn = ViewBindings.findChildViewById(rootView, id);
      if (speedBtn == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_button;
      MaterialButton tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.ui_container;
      FrameLayout uiContainer = ViewBindings.findChildViewById(rootView, id);
      if (uiContainer == null) {
        break missingId;
      }

      // Arguments are positional. btnFfwd, for example, lands in the btnFfwd field only because it
      // is fourth both here and in the constructor's parameter list.
      return new CustomPlayerControlsBinding(rootView, backButton, btnCenterPlay, btnFfwd, btnLock,
          btnRewind, centerControls, episodesBtn, exoBasicControls, exoBottomBar,
          exoControlsBackground, exoDuration, exoPlayPause, exoPosition, exoProgress, exoTime,
          fileNameTv, pipBtn, screenRotateBtn, settingsPanoramaBtn, skipSettingBtn, speedBtn,
          topBar, tvButton, uiContainer);
    }
    // getResourceName turns the numeric id into package:type/name form, for example
    // "com.telrelin.toolbox:id/back_button". It throws Resources.NotFoundException if the id is not
    // in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no try/catch; a layout that drops or renames any
    // of these 24 ids fails on every inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
