/*
 * Binds the views of R.layout.activity_dsp_qsy to typed final fields, covering buttons, images,
 * text views, a text input, a media player view, cards and scroll and refresh containers. inflate
 * builds the view tree and passes its root to bind. bind checks twenty-one child IDs one after
 * another and throws on the first that is absent. Otherwise it passes all of them, plus the root,
 * to the private constructor. The root must be a CoordinatorLayout. It is exposed both as getRoot
 * and as the public main field.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

/**
 * Every field is final and non-null once construction finishes, so callers can use them without
 * null checks for the life of the instance.
 */
public final class ActivityDspQsyBinding implements ViewBinding {
  /**
   * Same object as main; getRoot returns it to satisfy ViewBinding.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final MaterialButtonGroup group;

  @NonNull
  public final ShapeableImageView iv;

  @NonNull
  public final ShapeableImageView iv1;

  @NonNull
  public final ShapeableImageView iv2;

  @NonNull
  public final LinearLayoutCompat linear;

  /**
   * Not looked up by ID: bind fills it by casting the root, so it always equals getRoot().
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final MaterialCardView resultCard;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * bind finds this view and textInputLayout each by its own ID anywhere below the root. The
   * binding therefore does not depend on how the two are nested in the layout.
   */
  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tv;

  @NonNull
  public final MaterialTextView tv1;

  @NonNull
  public final MaterialTextView tv2;

  @NonNull
  public final MaterialCardView web;

  /**
   * Private, reachable only from bind, which passes views it has already checked for null, in the
   * same order as the fields.
   */
  private ActivityDspQsyBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton button, @NonNull MaterialButton button1,
      @NonNull MaterialButton button2, @NonNull ChipGroup chipGroup,
      @NonNull MaterialButtonGroup group, @NonNull ShapeableImageView iv,
      @NonNull ShapeableImageView iv1, @NonNull ShapeableImageView iv2,
      @NonNull LinearLayoutCompat linear, @NonNull CoordinatorLayout main,
      @NonNull NestedScrollView nsv, @NonNull PlayerView playerView,
      @NonNull MaterialCardView resultCard, @NonNull SmartRefreshLayout srl,
      @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tv,
      @NonNull MaterialTextView tv1, @NonNull MaterialTextView tv2, @NonNull MaterialCardView web) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.button = button;
    this.button1 = button1;
    this.button2 = button2;
    this.chipGroup = chipGroup;
    this.group = group;
    this.iv = iv;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.linear = linear;
    this.main = main;
    this.nsv = nsv;
    this.playerView = playerView;
    this.resultCard = resultCard;
    this.srl = srl;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.toolbar = toolbar;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.web = web;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDspQsyBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and no layout params from one; the caller decides where to
    // add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDspQsyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params, and
    // the return value stays the layout root instead of the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_dsp_qsy, parent, false);
    // When this is true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDspQsyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is assigned just before each search, so after a break it names the view that was missing.
    // The only other way out of the block is the return at its end.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, R.id.button1);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, R.id.button2);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, R.id.chip_group);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.group;
      MaterialButtonGroup group = ViewBindings.findChildViewById(rootView, R.id.group);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv;
      ShapeableImageView iv = ViewBindings.findChildViewById(rootView, R.id.iv);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv1;
      ShapeableImageView iv1 = ViewBindings.findChildViewById(rootView, R.id.iv1);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ShapeableImageView iv2 = ViewBindings.findChildViewById(rootView, R.id.iv2);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, R.id.linear);
      if (linear == null) {
        break missingId;
      }

      // The root serves as main directly, with no ID lookup and no null check. The cast throws
      // ClassCastException when the layout root has another type.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, R.id.nsv);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, R.id.player_view);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.result_card;
      MaterialCardView resultCard = ViewBindings.findChildViewById(rootView, R.id.result_card);
      if (resultCard == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, R.id.srl);
      if (srl == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text;
      // The edit text is found by its own ID like every other view, not through the
      // TextInputLayout that may contain it.
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, R.id.text_input_edit_text);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, R.id.text_input_layout);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv;
      MaterialTextView tv = ViewBindings.findChildViewById(rootView, R.id.tv);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv1;
      MaterialTextView tv1 = ViewBindings.findChildViewById(rootView, R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      MaterialTextView tv2 = ViewBindings.findChildViewById(rootView, R.id.tv2);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.web;
      MaterialCardView web = ViewBindings.findChildViewById(rootView, R.id.web);
      if (web == null) {
        break missingId;
      }

      // Runs only after all twenty-one lookups have returned non-null views. The root is passed
      // twice, once as rootView and once as main.
      return new ActivityDspQsyBinding((CoordinatorLayout) rootView, appbar, button, button1,
          button2, chipGroup, group, iv, iv1, iv2, linear, main, nsv, playerView, resultCard, srl,
          textInputEditText, textInputLayout, toolbar, tv, tv1, tv2, web);
    }
    // Converts the numeric ID of the first failed lookup into its resource name. For example, a
    // layout without R.id.player_view reports that name, and the views after it are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view makes bind throw immediately, so no partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
