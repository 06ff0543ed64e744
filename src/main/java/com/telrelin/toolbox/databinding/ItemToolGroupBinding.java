/*
 * Gives typed access to the views of the item_tool_group layout, so callers do not repeat id
 * lookups. Both inflate overloads build the layout and pass its root to bind. bind can also take a
 * view that was already inflated from this layout. It looks up each required child by id and hands
 * them all to the private constructor. The root must be a MaterialCardView, and that same object
 * is returned by getRoot() and stored as oneCard.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.telrelin.toolbox.R;

public final class ItemToolGroupBinding implements ViewBinding {
  /**
   * Root card returned by getRoot(). bind passes the same object for oneCard as well, so both
   * refer to one view.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout motion;

  @NonNull
  public final MaterialCardView oneCard;

  @NonNull
  public final MaterialCardView oneCardview;

  @NonNull
  public final MaterialCardView oneGo;

  @NonNull
  public final AppCompatImageView oneIcon;

  @NonNull
  public final MaterialCardView oneImage;

  @NonNull
  public final AppCompatImageView oneImg;

  @NonNull
  public final RecyclerView oneRv;

  @NonNull
  public final AppCompatTextView oneSubTitle;

  @NonNull
  public final AppCompatTextView oneText;

  @NonNull
  public final AppCompatTextView oneTitle;

  @NonNull
  public final ConstraintLayout oneTitleLayout;

  /**
   * Private so that instances come only from bind, after every required view has been found; the
   * constructor just stores the references it is given.
   */
  private ItemToolGroupBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout motion, @NonNull MaterialCardView oneCard,
      @NonNull MaterialCardView oneCardview, @NonNull MaterialCardView oneGo,
      @NonNull AppCompatImageView oneIcon, @NonNull MaterialCardView oneImage,
      @NonNull AppCompatImageView oneImg, @NonNull RecyclerView oneRv,
      @NonNull AppCompatTextView oneSubTitle, @NonNull AppCompatTextView oneText,
      @NonNull AppCompatTextView oneTitle, @NonNull ConstraintLayout oneTitleLayout) {
    this.rootView = rootView;
    this.motion = motion;
    this.oneCard = oneCard;
    this.oneCardview = oneCardview;
    this.oneGo = oneGo;
    this.oneIcon = oneIcon;
    this.oneImage = oneImage;
    this.oneImg = oneImg;
    this.oneRv = oneRv;
    this.oneSubTitle = oneSubTitle;
    this.oneText = oneText;
    this.oneTitle = oneTitle;
    this.oneTitleLayout = oneTitleLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a parent and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ItemToolGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for that
    // parent without adding the view; attaching happens only in the explicit addView below.
    View root = inflater.inflate(R.layout.item_tool_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any required id fails here with the NullPointerException thrown by bind.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, with motion first, and the first null ends the search. When
   * several views are missing, only the earliest in this order is reported. For example, if one_go
   * and one_rv are both absent, the message names one_go.
   */
  @NonNull
  public static ItemToolGroupBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.motion;
      ConstraintLayout motion = ViewBindings.findChildViewById(rootView, id);
      if (motion == null) {
        break missingId;
      }

      // oneCard is the root itself, not a child. This cast throws ClassCastException if the root
      // is not a MaterialCardView, and that happens only after motion has been found.
      MaterialCardView oneCard = (MaterialCardView) rootView;

      id = R.id.one_cardview;
      MaterialCardView oneCardview = ViewBindings.findChildViewById(rootView, id);
      if (oneCardview == null) {
        break missingId;
      }

      id = R.id.one_go;
      MaterialCardView oneGo = ViewBindings.findChildViewById(rootView, id);
      if (oneGo == null) {
        break missingId;
      }

      id = R.id.one_icon;
      AppCompatImageView oneIcon = ViewBindings.findChildViewById(rootView, id);
      if (oneIcon == null) {
        break missingId;
      }

      id = R.id.one_image;
      MaterialCardView oneImage = ViewBindings.findChildViewById(rootView, id);
      if (oneImage == null) {
        break missingId;
      }

      id = R.id.one_img;
      AppCompatImageView oneImg = ViewBindings.findChildViewById(rootView, id);
      if (oneImg == null) {
        break missingId;
      }

      id = R.id.one_rv;
      RecyclerView oneRv = ViewBindings.findChildViewById(rootView, id);
      if (oneRv == null) {
        break missingId;
      }

      id = R.id.one_subTitle;
      AppCompatTextView oneSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneSubTitle == null) {
        break missingId;
      }

      id = R.id.one_text;
      AppCompatTextView oneText = ViewBindings.findChildViewById(rootView, id);
      if (oneText == null) {
        break missingId;
      }

      id = R.id.one_title;
      AppCompatTextView oneTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneTitle == null) {
        break missingId;
      }

      id = R.id.one_titleLayout;
      ConstraintLayout oneTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneTitleLayout == null) {
        break missingId;
      }

      return new ItemToolGroupBinding((MaterialCardView) rootView, motion, oneCard, oneCardview,
          oneGo, oneIcon, oneImage, oneImg, oneRv, oneSubTitle, oneText, oneTitle,
          oneTitleLayout);
    }
    // Reached only through a break, so id still holds the failed lookup; getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
