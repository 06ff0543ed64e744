/*
 * Holds typed references to the views of the activity_rc4 layout, so callers use final fields
 * instead of repeated id lookups. Among these views are buttons, text fields, and two chip groups
 * with chips such as utf8 and gbk. inflate builds the tree from that layout and passes its root to
 * bind. bind looks up each required view by id and throws with the resource name of the first one
 * absent; otherwise it hands them to the private constructor. The constructor also fills
 * textInputEditText2 itself from the root, and getTextInputEditText2 repeats that search on every
 * call.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

/**
 * Created only through bind, since the constructor is private; every field except
 * textInputEditText2 holds a view that bind found and checked for null.
 */
public final class ActivityRc4Binding implements ViewBinding {
  /**
   * The view bind received, held as a CoordinatorLayout; the same object as main, reached from
   * outside through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Chip ascii;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final Chip chip1;

  @NonNull
  public final Chip chip2;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ChipGroup chipGroup1;

  @NonNull
  public final MaterialButton copy;

  @NonNull
  public final Chip gb18030;

  @NonNull
  public final Chip gb2312;

  @NonNull
  public final Chip gbk;

  @NonNull
  public final ShapeableImageView iv1;

  @NonNull
  public final ShapeableImageView iv4;

  @NonNull
  public final LinearLayoutCompat linear;

  /**
   * Filled with the root itself rather than a view found by id, so main == getRoot().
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

  /**
   * Filled by the constructor's own lookup, not by bind; see the assignment there.
   */
  @NonNull
  public final TextInputEditText textInputEditText1;

  @NonNull
  public final TextInputEditText textInputEditText2;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout1;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tv1;

  @NonNull
  public final MaterialTextView tv2;

  @NonNull
  public final MaterialTextView tv4;

  @NonNull
  public final Chip utf16;

  @NonNull
  public final Chip utf32;

  @NonNull
  public final Chip utf8;

  /**
   * Stores the references it is given; it takes no argument for textInputEditText2 and finds that
   * view itself, so it has one parameter fewer than the class has view fields besides rootView.
   */
  private ActivityRc4Binding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Chip ascii, @NonNull MaterialButton button, @NonNull Chip chip1,
      @NonNull Chip chip2, @NonNull ChipGroup chipGroup, @NonNull ChipGroup chipGroup1,
      @NonNull MaterialButton copy, @NonNull Chip gb18030, @NonNull Chip gb2312, @NonNull Chip gbk,
      @NonNull ShapeableImageView iv1, @NonNull ShapeableImageView iv4,
      @NonNull LinearLayoutCompat linear, @NonNull CoordinatorLayout main, @NonNull NestedScrollView nsv,
      @NonNull MaterialCardView resultCard, @NonNull MaterialButton share,
      @NonNull SmartRefreshLayout srl1, @NonNull MaterialTextView text,
      @NonNull MaterialCardView textCard, @NonNull TextInputEditText textInputEditText,
      @NonNull TextInputEditText textInputEditText1, @NonNull TextInputLayout textInputLayout,
      @NonNull TextInputLayout textInputLayout1, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView tv1, @NonNull MaterialTextView tv2, @NonNull MaterialTextView tv4,
      @NonNull Chip utf16, @NonNull Chip utf32, @NonNull Chip utf8) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ascii = ascii;
    this.button = button;
    this.chip1 = chip1;
    this.chip2 = chip2;
    this.chipGroup = chipGroup;
    this.chipGroup1 = chipGroup1;
    this.copy = copy;
    this.gb18030 = gb18030;
    this.gb2312 = gb2312;
    this.gbk = gbk;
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
    this.textInputEditText1 = textInputEditText1;
    // Found with findViewById on the root at construction rather than passed in by bind, so bind's
    // missing-view check does not cover this id. The field keeps whatever that single lookup
    // returned, null if the tree had no such view, and does not follow later changes to the tree.
    this.textInputEditText2 = rootView.findViewById(R.id.textInputEditText2);
    this.textInputLayout = textInputLayout;
    this.textInputLayout1 = textInputLayout1;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv4 = tv4;
    this.utf16 = utf16;
    this.utf32 = utf32;
    this.utf8 = utf8;
  }

  /**
   * Returns the stored root, the view that bind was called with, as ViewBinding requires.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no layout params from a
   * container; the caller adds it to a window or parent itself.
   */
  @NonNull
  public static ActivityRc4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRc4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that addView below is the one place the root can be attached;
    // parent is still passed so the inflater can give the root layout params that fit it.
    View root = inflater.inflate(R.layout.activity_rc4, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it; the root
    // is bound either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must head an activity_rc4 tree: every id checked below must be found under it, and it
   * must be a CoordinatorLayout, or the cast for main throws ClassCastException rather than the
   * missing-view error. textInputEditText2 is not among the checked ids.
   */
  @NonNull
  public static ActivityRc4Binding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that was not found.
    int id;
    // A break from this labeled block skips the return and lands on the throw after it. Lookups
    // run in the written order and stop at the first failure, so with chip2 and utf8 both absent
    // the message names chip2 only.
    missingId: {
      id = R.id.appbar;
      // findChildViewById returns null when no view with the id is found under the root; each null
      // test below turns that into a break.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        break missingId;
      }
      id = R.id.ascii;
      Chip ascii = ViewBindings.findChildViewById(rootView, R.id.ascii);
      if (ascii == null) {
        break missingId;
      }
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        break missingId;
      }
      id = R.id.chip1;
      Chip chip1 = ViewBindings.findChildViewById(rootView, R.id.chip1);
      if (chip1 == null) {
        break missingId;
      }
      id = R.id.chip2;
      Chip chip2 = ViewBindings.findChildViewById(rootView, R.id.chip2);
      if (chip2 == null) {
        break missingId;
      }
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, R.id.chip_group);
      if (chipGroup == null) {
        break missingId;
      }
      id = R.id.chip_group1;
      ChipGroup chipGroup1 = ViewBindings.findChildViewById(rootView, R.id.chip_group1);
      if (chipGroup1 == null) {
        break missingId;
      }
      id = R.id.copy;
      MaterialButton copy = ViewBindings.findChildViewById(rootView, R.id.copy);
      if (copy == null) {
        break missingId;
      }
      id = R.id.gb18030;
      Chip gb18030 = ViewBindings.findChildViewById(rootView, R.id.gb18030);
      if (gb18030 == null) {
        break missingId;
      }
      id = R.id.gb2312;
      Chip gb2312 = ViewBindings.findChildViewById(rootView, R.id.gb2312);
      if (gb2312 == null) {
        break missingId;
      }
      id = R.id.gbk;
      Chip gbk = ViewBindings.findChildViewById(rootView, R.id.gbk);
      if (gbk == null) {
        break missingId;
      }
      id = R.id.iv1;
      ShapeableImageView iv1 = ViewBindings.findChildViewById(rootView, R.id.iv1);
      if (iv1 == null) {
        break missingId;
      }
      id = R.id.iv4;
      ShapeableImageView iv4 = ViewBindings.findChildViewById(rootView, R.id.iv4);
      if (iv4 == null) {
        break missingId;
      }
      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, R.id.linear);
      if (linear == null) {
        break missingId;
      }
      // The root fills main without a lookup or null check; a root of another type fails at this
      // cast before the remaining ids are tried.
      CoordinatorLayout main = (CoordinatorLayout) rootView;
      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, R.id.nsv);
      if (nsv == null) {
        break missingId;
      }
      id = R.id.result_card;
      MaterialCardView resultCard = ViewBindings.findChildViewById(rootView, R.id.result_card);
      if (resultCard == null) {
        break missingId;
      }
      id = R.id.share;
      MaterialButton share = ViewBindings.findChildViewById(rootView, R.id.share);
      if (share == null) {
        break missingId;
      }
      id = R.id.srl1;
      SmartRefreshLayout srl1 = ViewBindings.findChildViewById(rootView, R.id.srl1);
      if (srl1 == null) {
        break missingId;
      }
      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        break missingId;
      }
      id = R.id.text_card;
      MaterialCardView textCard = ViewBindings.findChildViewById(rootView, R.id.text_card);
      if (textCard == null) {
        break missingId;
      }
      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, R.id.textInputEditText);
      if (textInputEditText == null) {
        break missingId;
      }
      id = R.id.textInputEditText1;
      TextInputEditText textInputEditText1 = ViewBindings.findChildViewById(rootView, R.id.textInputEditText1);
      if (textInputEditText1 == null) {
        break missingId;
      }
      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, R.id.textInputLayout);
      if (textInputLayout == null) {
        break missingId;
      }
      id = R.id.textInputLayout1;
      TextInputLayout textInputLayout1 = ViewBindings.findChildViewById(rootView, R.id.textInputLayout1);
      if (textInputLayout1 == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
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
      id = R.id.tv4;
      MaterialTextView tv4 = ViewBindings.findChildViewById(rootView, R.id.tv4);
      if (tv4 == null) {
        break missingId;
      }
      id = R.id.utf16;
      Chip utf16 = ViewBindings.findChildViewById(rootView, R.id.utf16);
      if (utf16 == null) {
        break missingId;
      }
      id = R.id.utf32;
      Chip utf32 = ViewBindings.findChildViewById(rootView, R.id.utf32);
      if (utf32 == null) {
        break missingId;
      }
      id = R.id.utf8;
      Chip utf8 = ViewBindings.findChildViewById(rootView, R.id.utf8);
      if (utf8 == null) {
        break missingId;
      }
      // Casts the root again for rootView; the same cast already passed for main, so it cannot
      // throw here. textInputEditText2 is absent from this call because the constructor looks it
      // up.
      return new ActivityRc4Binding((CoordinatorLayout) rootView, appbar, ascii, button, chip1,
          chip2, chipGroup, chipGroup1, copy, gb18030, gb2312, gbk, iv1, iv4, linear, main, nsv,
          resultCard, share, srl1, text, textCard, textInputEditText, textInputEditText1,
          textInputLayout, textInputLayout1, toolbar, tv1, tv2, tv4, utf16, utf32, utf8);
    }
    // Converts the numeric id to its "package:type/entry" name, e.g.
    // "com.telrelin.toolbox:id/utf8", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break: the fixed prefix is joined with the resource name of the absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Views that the activity reads and this layout version also holds, found on each call.
  public TextInputEditText getTextInputEditText2() {
    // Runs a new lookup on every call and caches nothing, so it can return a view added to the
    // tree after construction, while the textInputEditText2 field keeps the result of its single
    // lookup. The result is null when no view with that id is found under the root.
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.textInputEditText2);
  }
}
