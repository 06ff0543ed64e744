/*
 * Gives typed access to the views of the item_tool_type layout. Either inflate overload inflates
 * the layout and passes its root to bind. bind finds each required child by id and builds the
 * binding through the private constructor. The root must be a MaterialCardView, and it doubles as
 * oneCard.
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

public final class ItemToolTypeBinding implements ViewBinding {
  /**
   * Root card returned by getRoot(); bind passes the same object for oneCard, so both name one
   * view.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView oneCard;

  @NonNull
  public final MaterialCardView oneGo;

  @NonNull
  public final AppCompatImageView oneImg;

  @NonNull
  public final AppCompatTextView oneText;

  @NonNull
  public final AppCompatTextView oneTitle;

  @NonNull
  public final ConstraintLayout oneTitleLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Reachable only from bind, after every lookup has succeeded; the references are stored as
   * given.
   */
  private ItemToolTypeBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView oneCard,
      @NonNull MaterialCardView oneGo, @NonNull AppCompatImageView oneImg,
      @NonNull AppCompatTextView oneText, @NonNull AppCompatTextView oneTitle,
      @NonNull ConstraintLayout oneTitleLayout, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.oneCard = oneCard;
    this.oneGo = oneGo;
    this.oneImg = oneImg;
    this.oneText = oneText;
    this.oneTitle = oneTitle;
    this.oneTitleLayout = oneTitleLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, without layout params from any parent.
   */
  @NonNull
  public static ItemToolTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while never letting the inflater attach gives the root layout params
    // suited to that parent; the view is added only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_tool_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order one_go, one_img, one_text, one_title, one_titleLayout, rv,
   * and the first null stops the search. For example, if one_text and rv are both missing, only
   * one_text is named in the exception.
   */
  @NonNull
  public static ItemToolTypeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a MaterialCardView fails
      // with ClassCastException ahead of any missing-id check.
      MaterialCardView oneCard = (MaterialCardView) rootView;

      id = R.id.one_go;
      MaterialCardView oneGo = ViewBindings.findChildViewById(rootView, id);
      if (oneGo == null) {
        break missingId;
      }

      id = R.id.one_img;
      AppCompatImageView oneImg = ViewBindings.findChildViewById(rootView, id);
      if (oneImg == null) {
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

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new ItemToolTypeBinding((MaterialCardView) rootView, oneCard, oneGo, oneImg, oneText,
          oneTitle, oneTitleLayout, rv);
    }
    // Runs only after a break; id still holds the failed lookup, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
