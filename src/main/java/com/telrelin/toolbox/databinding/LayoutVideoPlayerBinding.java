/*
 * Binds layout_video_player, a ConstraintLayout root, to sixteen typed fields. These are a
 * LoadingIndicator, sets of card, image, text and progress views whose ids start with jd_, ld_ and
 * sy_, a loading text, a PlayerView, and the root again as playerContainer. inflate creates the
 * tree and hands it to bind. bind checks the ids one by one in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Only the private constructor sets the
 * fields, so an instance exists only after every required view was found.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.telrelin.toolbox.R;

public final class LayoutVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingIndicator bufferProgressbar;

  /**
   * Unlike the ld_ and sy_ sets, the jd_ set has two text views and no progress indicator.
   */
  @NonNull
  public final MaterialCardView jdCard;

  @NonNull
  public final ShapeableImageView jdIv;

  @NonNull
  public final MaterialTextView jdTv1;

  @NonNull
  public final MaterialTextView jdTv2;

  @NonNull
  public final MaterialCardView ldCard;

  @NonNull
  public final ShapeableImageView ldIv;

  /**
   * The ld_ and sy_ sets share one shape: a card, an image, a LinearProgressIndicator and a text
   * view.
   */
  @NonNull
  public final LinearProgressIndicator ldProgress;

  @NonNull
  public final MaterialTextView ldTv;

  @NonNull
  public final MaterialTextView loadingText;

  /**
   * Not looked up by id. bind stores the root itself here, so this field and getRoot refer to one
   * view.
   */
  @NonNull
  public final ConstraintLayout playerContainer;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final MaterialCardView syCard;

  @NonNull
  public final ShapeableImageView syIv;

  @NonNull
  public final LinearProgressIndicator syProgress;

  @NonNull
  public final MaterialTextView syTv;

  /**
   * Parameters follow the field order, which is alphabetical by name. The root is passed twice, as
   * rootView and as playerContainer.
   */
  private LayoutVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingIndicator bufferProgressbar, @NonNull MaterialCardView jdCard,
      @NonNull ShapeableImageView jdIv, @NonNull MaterialTextView jdTv1,
      @NonNull MaterialTextView jdTv2, @NonNull MaterialCardView ldCard,
      @NonNull ShapeableImageView ldIv, @NonNull LinearProgressIndicator ldProgress,
      @NonNull MaterialTextView ldTv, @NonNull MaterialTextView loadingText,
      @NonNull ConstraintLayout playerContainer, @NonNull PlayerView playerView,
      @NonNull MaterialCardView syCard, @NonNull ShapeableImageView syIv,
      @NonNull LinearProgressIndicator syProgress, @NonNull MaterialTextView syTv) {
    this.rootView = rootView;
    this.bufferProgressbar = bufferProgressbar;
    this.jdCard = jdCard;
    this.jdIv = jdIv;
    this.jdTv1 = jdTv1;
    this.jdTv2 = jdTv2;
    this.ldCard = ldCard;
    this.ldIv = ldIv;
    this.ldProgress = ldProgress;
    this.ldTv = ldTv;
    this.loadingText = loadingText;
    this.playerContainer = playerContainer;
    this.playerView = playerView;
    this.syCard = syCard;
    this.syIv = syIv;
    this.syProgress = syProgress;
    this.syTv = syTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each of the fifteen lookups, so after a break it names the missing
      // view. If both jd_iv and sy_tv are missing, only jd_iv is reported because it is checked
      // first.
      id = R.id.buffer_progressbar;
      LoadingIndicator bufferProgressbar = ViewBindings.findChildViewById(rootView,
          id);
      if (bufferProgressbar == null) {
        break missingId;
      }

      id = R.id.jd_card;
      MaterialCardView jdCard = ViewBindings.findChildViewById(rootView, id);
      if (jdCard == null) {
        break missingId;
      }

      id = R.id.jd_iv;
      ShapeableImageView jdIv = ViewBindings.findChildViewById(rootView, id);
      if (jdIv == null) {
        break missingId;
      }

      id = R.id.jd_tv1;
      MaterialTextView jdTv1 = ViewBindings.findChildViewById(rootView, id);
      if (jdTv1 == null) {
        break missingId;
      }

      id = R.id.jd_tv2;
      MaterialTextView jdTv2 = ViewBindings.findChildViewById(rootView, id);
      if (jdTv2 == null) {
        break missingId;
      }

      id = R.id.ld_card;
      MaterialCardView ldCard = ViewBindings.findChildViewById(rootView, id);
      if (ldCard == null) {
        break missingId;
      }

      id = R.id.ld_iv;
      ShapeableImageView ldIv = ViewBindings.findChildViewById(rootView, id);
      if (ldIv == null) {
        break missingId;
      }

      id = R.id.ld_progress;
      LinearProgressIndicator ldProgress = ViewBindings.findChildViewById(
          rootView, id);
      if (ldProgress == null) {
        break missingId;
      }

      id = R.id.ld_tv;
      MaterialTextView ldTv = ViewBindings.findChildViewById(rootView, id);
      if (ldTv == null) {
        break missingId;
      }

      id = R.id.loading_text;
      MaterialTextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a ConstraintLayout fails
      // here with ClassCastException, but only after the ten lookups above have succeeded.
      ConstraintLayout playerContainer = (ConstraintLayout) rootView;

      id = R.id.player_view;
      // findChildViewById returns null when no descendant has the id. A view with the id but of
      // another class would instead fail this assignment with ClassCastException.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.sy_card;
      MaterialCardView syCard = ViewBindings.findChildViewById(rootView, id);
      if (syCard == null) {
        break missingId;
      }

      id = R.id.sy_iv;
      ShapeableImageView syIv = ViewBindings.findChildViewById(rootView, id);
      if (syIv == null) {
        break missingId;
      }

      id = R.id.sy_progress;
      LinearProgressIndicator syProgress = ViewBindings.findChildViewById(
          rootView, id);
      if (syProgress == null) {
        break missingId;
      }

      id = R.id.sy_tv;
      MaterialTextView syTv = ViewBindings.findChildViewById(rootView, id);
      if (syTv == null) {
        break missingId;
      }

      return new LayoutVideoPlayerBinding((ConstraintLayout) rootView, bufferProgressbar, jdCard,
          jdIv, jdTv1, jdTv2, ldCard, ldIv, ldProgress, ldTv, loadingText,
          playerContainer, playerView, syCard, syIv, syProgress, syTv);
    }
    // The message carries the full resource name of the failed id, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
