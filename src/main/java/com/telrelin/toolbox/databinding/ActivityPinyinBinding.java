/*
 * Gives direct references to the views of the activity_pinyin layout, so callers can reach them
 * without repeated lookups. The inflate overloads build the view tree and pass its root to bind.
 * bind finds each required view by id, casts the root to CoordinatorLayout and hands everything to
 * the private constructor. bind either returns a binding with every field set or throws, so a
 * caller never sees a partly filled object.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

/**
 * Instances come only from bind, so all twenty-two fields are set once and never change
 * afterwards.
 */
public final class ActivityPinyinBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It holds the same object as main, because bind
   * passes the cast root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton b1;

  @NonNull
  public final MaterialButton b2;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialButton copy;

  @NonNull
  public final MaterialButtonToggleGroup group;

  @NonNull
  public final ShapeableImageView iv1;

  @NonNull
  public final ShapeableImageView iv4;

  @NonNull
  public final LinearLayoutCompat linear;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is always the same object
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final MaterialCardView resultCard;

  @NonNull
  public final MaterialButton share;

  @NonNull
  public final SmartRefreshLayout srl1;

  @NonNull
  public final MaterialTextView text;

  @NonNull
  public final MaterialCardView textCard;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tv1;

  @NonNull
  public final MaterialTextView tv4;

  /**
   * Private, so that bind, which checks every view first, is the only way to build an instance.
   * The constructor only stores its arguments.
   */
  private ActivityPinyinBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton b1, @NonNull MaterialButton b2, @NonNull MaterialButton button,
      @NonNull MaterialButton copy, @NonNull MaterialButtonToggleGroup group,
      @NonNull ShapeableImageView iv1, @NonNull ShapeableImageView iv4,
      @NonNull LinearLayoutCompat linear, @NonNull CoordinatorLayout main,
      @NonNull NestedScrollView nsv, @NonNull MaterialCardView resultCard,
      @NonNull MaterialButton share, @NonNull SmartRefreshLayout srl1,
      @NonNull MaterialTextView text, @NonNull MaterialCardView textCard,
      @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tv1,
      @NonNull MaterialTextView tv4) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.b1 = b1;
    this.b2 = b2;
    this.button = button;
    this.copy = copy;
    this.group = group;
    this.iv1 = iv1;
    this.iv4 = iv4;
    this.linear = linear;
    this.main = main;
    this.nsv = nsv;
    this.resultCard = resultCard;
    this.share = share;
    this.srl1 = srl1;
    this.text = text;
    this.textCard = textCard;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv4 = tv4;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout; bind has already made that cast
   * succeed.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityPinyinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is otherwise called on
   * it.
   */
  @NonNull
  public static ActivityPinyinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets parent supply layout params while
    // attachment follows attachToParent. Inflating with true would return parent instead of the
    // layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_pinyin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view makes bind throw, so this can fail after the view has already been added to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout that contains every listed id.
   * ViewBindings.findChildViewById searches below rootView, not rootView itself. Its generic
   * return means a view of the wrong class fails with ClassCastException at the assignment, not
   * with the missing-view message.
   */
  @NonNull
  public static ActivityPinyinBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      // id is set before each lookup, so at any break it still names the view that was not found.
      // For example, if b2 is absent, the block is left with id equal to R.id.b2.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.b1;
      MaterialButton b1 = ViewBindings.findChildViewById(rootView, id);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.b2;
      MaterialButton b2 = ViewBindings.findChildViewById(rootView, id);
      if (b2 == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.copy;
      MaterialButton copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.group;
      MaterialButtonToggleGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv1;
      ShapeableImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ShapeableImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // The root cannot be found by a child search, so main takes it by cast. A root of another
      // type throws ClassCastException here, after the nine earlier lookups have passed.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.result_card;
      MaterialCardView resultCard = ViewBindings.findChildViewById(rootView, id);
      if (resultCard == null) {
        break missingId;
      }

      id = R.id.share;
      MaterialButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.srl1;
      SmartRefreshLayout srl1 = ViewBindings.findChildViewById(rootView, id);
      if (srl1 == null) {
        break missingId;
      }

      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_card;
      MaterialCardView textCard = ViewBindings.findChildViewById(rootView, id);
      if (textCard == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv1;
      MaterialTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv4;
      MaterialTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found their views; rootView and main receive the same
      // object.
      return new ActivityPinyinBinding((CoordinatorLayout) rootView, appbar, b1, b2, button, copy,
          group, iv1, iv4, linear, main, nsv, resultCard, share, srl1, text, textCard,
          textInputEditText, textInputLayout, toolbar, tv1, tv4);
    }
    // getResourceName turns the numeric id back into its package:id/entry name, so a missing b2
    // gives a message ending in id/b2.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
