/*
 * Binds the activity_translation layout into one object whose final fields hold its views. The
 * object is built either by inflate, which inflates the layout and delegates to bind, or by
 * calling bind on an existing root. bind looks up twenty-six children by id in a fixed order and
 * throws on the first one that is absent, so every field of a built object is non-null. The root
 * itself fills both rootView and main and must be a CoordinatorLayout. Two further accessors,
 * getSourceText and getTranslatedText, sit outside that check: they search the root again on every
 * call and may return null.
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
import com.google.android.material.button.MaterialButtonGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

/**
 * Implementing ViewBinding only requires getRoot; everything else here is specific to this layout.
 */
public final class ActivityTranslationBinding implements ViewBinding {
  /**
   * Returned by getRoot and otherwise used as the search root for the two accessors at the end of
   * the class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialButton copy;

  /**
   * Typed as MaterialButtonGroup, so the view carrying the group id in this layout must be that
   * class. The assignment in bind casts it, and a different class fails there with
   * ClassCastException.
   */
  @NonNull
  public final MaterialButtonGroup group;

  @NonNull
  public final ShapeableImageView iv1;

  @NonNull
  public final ShapeableImageView iv4;

  @NonNull
  public final MaterialCardView leftCard;

  @NonNull
  public final MaterialTextView leftText;

  @NonNull
  public final LinearLayoutCompat linear;

  /**
   * Holds the root itself rather than a searched-for child, so it always refers to the same object
   * that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final MaterialCardView resultCard;

  @NonNull
  public final MaterialCardView rightCard;

  @NonNull
  public final MaterialTextView rightText;

  @NonNull
  public final MaterialButton share;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final MaterialButton switching;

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
  public final MaterialTextView tv2;

  @NonNull
  public final MaterialTextView tv3;

  @NonNull
  public final MaterialTextView tv4;

  /**
   * Private, so only bind constructs instances, and only after all twenty-six lookups have
   * succeeded; each final field is assigned once here.
   */
  private ActivityTranslationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton button1, @NonNull MaterialButton button2,
      @NonNull MaterialButton copy, @NonNull MaterialButtonGroup group,
      @NonNull ShapeableImageView iv1, @NonNull ShapeableImageView iv4,
      @NonNull MaterialCardView leftCard, @NonNull MaterialTextView leftText,
      @NonNull LinearLayoutCompat linear, @NonNull CoordinatorLayout main,
      @NonNull NestedScrollView nsv, @NonNull MaterialCardView resultCard,
      @NonNull MaterialCardView rightCard, @NonNull MaterialTextView rightText,
      @NonNull MaterialButton share, @NonNull SmartRefreshLayout srl,
      @NonNull MaterialButton switching, @NonNull MaterialTextView text,
      @NonNull MaterialCardView textCard, @NonNull TextInputEditText textInputEditText,
      @NonNull TextInputLayout textInputLayout, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView tv1, @NonNull MaterialTextView tv2, @NonNull MaterialTextView tv3,
      @NonNull MaterialTextView tv4) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.button1 = button1;
    this.button2 = button2;
    this.copy = copy;
    this.group = group;
    this.iv1 = iv1;
    this.iv4 = iv4;
    this.leftCard = leftCard;
    this.leftText = leftText;
    this.linear = linear;
    this.main = main;
    this.nsv = nsv;
    this.resultCard = resultCard;
    this.rightCard = rightCard;
    this.rightText = rightText;
    this.share = share;
    this.srl = srl;
    this.switching = switching;
    this.text = text;
    this.textCard = textCard;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returned typed as CoordinatorLayout, so callers can use coordinator features without
    // casting.
    return rootView;
  }

  @NonNull
  public static ActivityTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce matching layout params; attachToRoot
    // stays false, and attaching happens below instead.
    View root = inflater.inflate(R.layout.activity_translation, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the single path that checks the children. If it throws, the root has already been
    // added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any root, including one not made by inflate, provided it is a CoordinatorLayout
   * containing every required id.
   */
  @NonNull
  public static ActivityTranslationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Any break here jumps straight past the return to the throw after the block. The local id
    // keeps the value of the lookup that came back null.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.copy;
      MaterialButton copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.group;
      MaterialButtonGroup group = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.leftCard;
      MaterialCardView leftCard = ViewBindings.findChildViewById(rootView, id);
      if (leftCard == null) {
        break missingId;
      }

      id = R.id.leftText;
      MaterialTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // Cast rather than looked up. If the root is not a CoordinatorLayout, ClassCastException is
      // thrown here, after the ten lookups above have passed.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.resultCard;
      MaterialCardView resultCard = ViewBindings.findChildViewById(rootView, id);
      if (resultCard == null) {
        break missingId;
      }

      id = R.id.rightCard;
      MaterialCardView rightCard = ViewBindings.findChildViewById(rootView, id);
      if (rightCard == null) {
        break missingId;
      }

      id = R.id.rightText;
      MaterialTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.share;
      MaterialButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.switching;
      MaterialButton switching = ViewBindings.findChildViewById(rootView, id);
      if (switching == null) {
        break missingId;
      }

      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textCard;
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

      id = R.id.tv2;
      MaterialTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      MaterialTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      MaterialTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      // Only reached once all twenty-six lookups found their views. The root appears twice in the
      // arguments, as rootView and as main.
      return new ActivityTranslationBinding((CoordinatorLayout) rootView, appbar, button1, button2,
          copy, group, iv1, iv4, leftCard, leftText, linear, main, nsv, resultCard, rightCard,
          rightText, share, srl, switching, text, textCard, textInputEditText, textInputLayout,
          toolbar, tv1, tv2, tv3, tv4);
    }
    // getResourceName yields a readable name of the form package:type/entry; a missing nsv, for
    // example, would appear as com.telrelin.toolbox:id/nsv.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first absent view in lookup order. Any later missing views stay unreported
    // until this one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Views that the activity reads and this layout version also holds, found on each call.
  public TextInputEditText getSourceText() {
    // Returns null when the inflated layout has no child with this id. bind never requires it, so
    // callers must check the result before use.
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.sourceText);
  }

  /**
   * Searches the tree again on every call instead of caching the result. It may return null just
   * like getSourceText, so callers that read it often can keep the returned view.
   */
  public TextInputEditText getTranslatedText() {
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.translatedText);
  }
}
