/*
 * Exposes the views of the dialog_update layout as typed fields, all below a LinearLayoutCompat
 * root: three buttons in a button group, a card, a drag handle, a notice title and body, and a
 * title row. Callers get an instance through inflate, which builds the layout and calls bind, or
 * by calling bind on an existing tree. bind checks nine ids in turn and builds the binding through
 * the private constructor only when every one is found.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;
import com.google.android.material.card.MaterialCardView;
import com.telrelin.toolbox.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * btn0, btn1 and btn2 are told apart only by their ids; the binding attaches no listeners or
   * text to them.
   */
  @NonNull
  public final MaterialButton btn0;

  @NonNull
  public final MaterialButton btn1;

  @NonNull
  public final MaterialButton btn2;

  @NonNull
  public final MaterialButtonGroup buttonGroup;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final BottomSheetDragHandleView handle;

  @NonNull
  public final AppCompatTextView noticeContent;

  @NonNull
  public final AppCompatTextView noticeTitle;

  @NonNull
  public final ConstraintLayout titleLayout;

  private DialogUpdateBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton btn0,
      @NonNull MaterialButton btn1, @NonNull MaterialButton btn2,
      @NonNull MaterialButtonGroup buttonGroup, @NonNull MaterialCardView card,
      @NonNull BottomSheetDragHandleView handle, @NonNull AppCompatTextView noticeContent,
      @NonNull AppCompatTextView noticeTitle, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.buttonGroup = buttonGroup;
    this.card = card;
    this.handle = handle;
    this.noticeContent = noticeContent;
    this.noticeTitle = noticeTitle;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without container layout params;
   * equivalent to passing null and false.
   */
  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go btn0, btn1, btn2, button_group, card, handle, notice_content, notice_title,
   * title_layout. A tree missing both btn1 and notice_title therefore reports btn1, since the
   * search stops at the second step and notice_title is never examined. Only the first absent id
   * appears in the message.
   */
  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn0;
      MaterialButton btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn1;
      MaterialButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      MaterialButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.button_group;
      MaterialButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.handle;
      BottomSheetDragHandleView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.notice_content;
      AppCompatTextView noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.notice_title;
      AppCompatTextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // All nine views are known to exist at this point. The root cast is the remaining check and
      // throws ClassCastException for a root that is not a LinearLayoutCompat.
      return new DialogUpdateBinding((LinearLayoutCompat) rootView, btn0, btn1, btn2, buttonGroup,
          card, handle, noticeContent, noticeTitle, titleLayout);
    }
    // getResourceName gives the full package:type/entry form of the id, so a missing btn1 yields
    // the prefix followed by a name ending in id/btn1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
