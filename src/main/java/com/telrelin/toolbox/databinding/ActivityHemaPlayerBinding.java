/*
 * Gives typed, final references to the views of the activity_hema_player layout, so callers use
 * fields instead of repeated id lookups. Both inflate overloads build the view tree and pass its
 * root to bind, and bind can also be called on a tree that already exists. bind finds each
 * required child by resource id and, only if all are present, creates the instance through the
 * private constructor. A built instance holds only references and has no state that changes, and
 * getRoot gives back the CoordinatorLayout at the top of the tree.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.telrelin.toolbox.R;

public final class ActivityHemaPlayerBinding implements ViewBinding {
  /**
   * Root of the bound tree, taken from the view handed to bind; bind casts that view to
   * CoordinatorLayout, so a root of any other class throws ClassCastException there.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is final and non-null, because bind returns an instance only after finding
   * every one of them, so code using the fields needs no null checks.
   */
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final LinearLayoutCompat bottomSheet;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialTextView content;

  @NonNull
  public final MaterialButton downButton;

  @NonNull
  public final RecyclerView episodeList;

  @NonNull
  public final TextView fileNameTv;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final MaterialCardView infoCard;

  @NonNull
  public final ShapeableImageView jsIv;

  @NonNull
  public final ShapeableImageView jsIv1;

  @NonNull
  public final MaterialTextView jsTv;

  @NonNull
  public final MaterialButton speedBtn;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument; the constructor only stores them.
   */
  private ActivityHemaPlayerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton backButton, @NonNull ConstraintLayout bottomBar,
      @NonNull LinearLayoutCompat bottomSheet, @NonNull MaterialCardView card,
      @NonNull MaterialTextView content, @NonNull MaterialButton downButton,
      @NonNull RecyclerView episodeList, @NonNull TextView fileNameTv,
      @NonNull ShapeableImageView image, @NonNull MaterialCardView infoCard,
      @NonNull ShapeableImageView jsIv, @NonNull ShapeableImageView jsIv1,
      @NonNull MaterialTextView jsTv, @NonNull MaterialButton speedBtn,
      @NonNull MaterialTextView subtitle, @NonNull MaterialTextView title,
      @NonNull ConstraintLayout topBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomBar = bottomBar;
    this.bottomSheet = bottomSheet;
    this.card = card;
    this.content = content;
    this.downButton = downButton;
    this.episodeList = episodeList;
    this.fileNameTv = fileNameTv;
    this.image = image;
    this.infoCard = infoCard;
    this.jsIv = jsIv;
    this.jsIv1 = jsIv1;
    this.jsTv = jsTv;
    this.speedBtn = speedBtn;
    this.subtitle = subtitle;
    this.title = title;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same view object that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityHemaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and stays detached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHemaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to supply layout params for the root, but attachToParent is always
    // false here; attaching is left to the addView call below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hema_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as any tree handed to bind directly.
    return bind(root);
  }

  @NonNull
  public static ActivityHemaPlayerBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and control leaves the block, it still
    // holds the id that was not found.
    int id;
    // Each break skips the return and jumps to the error code after the block. Checks run in field
    // order, so only the first missing view is reported: if both card and title are absent, the
    // message names card.
    missingId: {
      id = R.id.back_button;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with this id but a different class throws ClassCastException instead of reaching the
      // null check.
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      LinearLayoutCompat bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.content;
      MaterialTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.down_button;
      MaterialButton downButton = ViewBindings.findChildViewById(rootView, id);
      if (downButton == null) {
        break missingId;
      }

      id = R.id.episode_list;
      RecyclerView episodeList = ViewBindings.findChildViewById(rootView, id);
      if (episodeList == null) {
        break missingId;
      }

      id = R.id.file_name_tv;
      TextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTv == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info_card;
      MaterialCardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.js_iv;
      ShapeableImageView jsIv = ViewBindings.findChildViewById(rootView, id);
      if (jsIv == null) {
        break missingId;
      }

      id = R.id.js_iv1;
      ShapeableImageView jsIv1 = ViewBindings.findChildViewById(rootView, id);
      if (jsIv1 == null) {
        break missingId;
      }

      id = R.id.js_tv;
      MaterialTextView jsTv = ViewBindings.findChildViewById(rootView, id);
      if (jsTv == null) {
        break missingId;
      }

      id = R.id.speed_btn;
      MaterialButton speedBtn = ViewBindings.findChildViewById(rootView, id);
      if (speedBtn == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This line is reached only when all eighteen lookups found a view, so every constructor
      // argument is non-null.
      return new ActivityHemaPlayerBinding((CoordinatorLayout) rootView, backButton, bottomBar,
          bottomSheet, card, content, downButton, episodeList, fileNameTv, image, infoCard, jsIv,
          jsIv1, jsTv, speedBtn, subtitle, title, topBar, viewPager);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws instead of leaving a null field, so a layout without a required view
    // fails during binding, not later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
