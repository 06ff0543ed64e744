/*
 * Binds the activity_call_detail layout. inflate builds the tree from
 * R.layout.activity_call_detail and passes its root to bind, which finds twenty-three required
 * child views by id and stores them in final fields. Control runs one way, from inflate to bind to
 * the private constructor. bind throws on the first missing id, so a returned object never holds a
 * null field.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.telrelin.toolbox.R;

/**
 * Immutable: every field is final and is set once by the constructor.
 */
@SuppressWarnings("ALL")
public final class ActivityCallDetailBinding implements ViewBinding {
  /**
   * This is the view bind was given, cast to ConstraintLayout, and getRoot hands it out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is found below rootView by the snake_case form of its name, for example
   * avatarCard from R.id.avatar_card and bjText from R.id.bj_text.
   */
  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final MaterialCardView avatarCard;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final MaterialCardView bjCard;

  @NonNull
  public final AppCompatTextView bjText;

  @NonNull
  public final MaterialCardView gdCard;

  @NonNull
  public final MaterialCardView gddhCard;

  @NonNull
  public final AppCompatTextView hm;

  @NonNull
  public final MaterialCardView jtCard;

  @NonNull
  public final MaterialCardView jyCard;

  @NonNull
  public final AppCompatTextView jyText;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Here linear is typed ConstraintLayout, unlike the LinearLayoutCompat field of the same name in
   * ActivityCallBinding. bind's typed assignment throws ClassCastException if the layout holds
   * another class under this id.
   */
  @NonNull
  public final ConstraintLayout linear;

  @NonNull
  public final MaterialCardView lyCard;

  @NonNull
  public final AppCompatTextView lyText;

  @NonNull
  public final AppCompatTextView sj;

  @NonNull
  public final MaterialCardView spCard;

  @NonNull
  public final AppCompatTextView spText;

  @NonNull
  public final MaterialCardView tjCard;

  @NonNull
  public final AppCompatTextView tjText;

  @NonNull
  public final AppCompatTextView xm;

  @NonNull
  public final MaterialCardView ztCard;

  @NonNull
  public final AppCompatTextView ztText;

  /**
   * The parameter order mirrors bind's argument list. Many neighbours share the MaterialCardView
   * or AppCompatTextView type, so a swapped pair would compile and silently bind the wrong views.
   */
  private ActivityCallDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull MaterialCardView avatarCard,
      @NonNull AppCompatImageView back, @NonNull MaterialCardView bjCard,
      @NonNull AppCompatTextView bjText, @NonNull MaterialCardView gdCard,
      @NonNull MaterialCardView gddhCard, @NonNull AppCompatTextView hm,
      @NonNull MaterialCardView jtCard, @NonNull MaterialCardView jyCard,
      @NonNull AppCompatTextView jyText, @NonNull ConstraintLayout layout,
      @NonNull ConstraintLayout linear, @NonNull MaterialCardView lyCard,
      @NonNull AppCompatTextView lyText, @NonNull AppCompatTextView sj,
      @NonNull MaterialCardView spCard, @NonNull AppCompatTextView spText,
      @NonNull MaterialCardView tjCard, @NonNull AppCompatTextView tjText,
      @NonNull AppCompatTextView xm, @NonNull MaterialCardView ztCard,
      @NonNull AppCompatTextView ztText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarCard = avatarCard;
    this.back = back;
    this.bjCard = bjCard;
    this.bjText = bjText;
    this.gdCard = gdCard;
    this.gddhCard = gddhCard;
    this.hm = hm;
    this.jtCard = jtCard;
    this.jyCard = jyCard;
    this.jyText = jyText;
    this.layout = layout;
    this.linear = linear;
    this.lyCard = lyCard;
    this.lyText = lyText;
    this.sj = sj;
    this.spCard = spCard;
    this.spText = spText;
    this.tjCard = tjCard;
    this.tjText = tjText;
    this.xm = xm;
    this.ztCard = ztCard;
    this.ztText = ztText;
  }

  /**
   * Returns the root that bind was given, not any parent it was attached to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given LayoutParams from a container.
   */
  @NonNull
  public static ActivityCallDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at parent.addView.
   */
  @NonNull
  public static ActivityCallDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value the layout root, which bind needs
    // to cast; the view is attached afterwards only when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_call_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, whether or not it came from inflate.
   * rootView must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityCallDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups follow the field names in order, so if both back and ztText are missing, the
      // exception names only back.
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_card;
      MaterialCardView avatarCard = ViewBindings.findChildViewById(rootView, id);
      if (avatarCard == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bj_card;
      MaterialCardView bjCard = ViewBindings.findChildViewById(rootView, id);
      if (bjCard == null) {
        break missingId;
      }

      id = R.id.bj_text;
      AppCompatTextView bjText = ViewBindings.findChildViewById(rootView, id);
      if (bjText == null) {
        break missingId;
      }

      id = R.id.gd_card;
      MaterialCardView gdCard = ViewBindings.findChildViewById(rootView, id);
      if (gdCard == null) {
        break missingId;
      }

      id = R.id.gddh_card;
      MaterialCardView gddhCard = ViewBindings.findChildViewById(rootView, id);
      if (gddhCard == null) {
        break missingId;
      }

      id = R.id.hm;
      AppCompatTextView hm = ViewBindings.findChildViewById(rootView, id);
      if (hm == null) {
        break missingId;
      }

      id = R.id.jt_card;
      MaterialCardView jtCard = ViewBindings.findChildViewById(rootView, id);
      if (jtCard == null) {
        break missingId;
      }

      id = R.id.jy_card;
      MaterialCardView jyCard = ViewBindings.findChildViewById(rootView, id);
      if (jyCard == null) {
        break missingId;
      }

      id = R.id.jy_text;
      AppCompatTextView jyText = ViewBindings.findChildViewById(rootView, id);
      if (jyText == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.linear;
      ConstraintLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.ly_card;
      MaterialCardView lyCard = ViewBindings.findChildViewById(rootView, id);
      if (lyCard == null) {
        break missingId;
      }

      id = R.id.ly_text;
      AppCompatTextView lyText = ViewBindings.findChildViewById(rootView, id);
      if (lyText == null) {
        break missingId;
      }

      id = R.id.sj;
      AppCompatTextView sj = ViewBindings.findChildViewById(rootView, id);
      if (sj == null) {
        break missingId;
      }

      id = R.id.sp_card;
      MaterialCardView spCard = ViewBindings.findChildViewById(rootView, id);
      if (spCard == null) {
        break missingId;
      }

      id = R.id.sp_text;
      AppCompatTextView spText = ViewBindings.findChildViewById(rootView, id);
      if (spText == null) {
        break missingId;
      }

      id = R.id.tj_card;
      MaterialCardView tjCard = ViewBindings.findChildViewById(rootView, id);
      if (tjCard == null) {
        break missingId;
      }

      id = R.id.tj_text;
      AppCompatTextView tjText = ViewBindings.findChildViewById(rootView, id);
      if (tjText == null) {
        break missingId;
      }

      id = R.id.xm;
      AppCompatTextView xm = ViewBindings.findChildViewById(rootView, id);
      if (xm == null) {
        break missingId;
      }

      id = R.id.zt_card;
      MaterialCardView ztCard = ViewBindings.findChildViewById(rootView, id);
      if (ztCard == null) {
        break missingId;
      }

      id = R.id.zt_text;
      AppCompatTextView ztText = ViewBindings.findChildViewById(rootView, id);
      if (ztText == null) {
        break missingId;
      }

      // Only reached once all twenty-three lookups have returned non-null.
      return new ActivityCallDetailBinding((ConstraintLayout) rootView, avatar, avatarCard, back,
          bjCard, bjText, gdCard, gddhCard, hm, jtCard, jyCard, jyText, layout, linear, lyCard,
          lyText, sj, spCard, spText, tjCard, tjText, xm, ztCard, ztText);
    }
    // The name has the "package:type/entry" form, for example "com.telrelin.toolbox:id/avatar".
    // Only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches here, so id holds the id of the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
