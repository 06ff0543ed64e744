/*
 * Wraps one row of the dialog_single_item layout: an icon, a radio button and a text label in a
 * LinearLayoutCompat. The factory methods inflate the row and then bind it. bind fills the three
 * fields by id lookups in a fixed order before calling the private constructor, so a returned
 * binding never holds a null view.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.telrelin.toolbox.R;

public final class DialogSingleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final MaterialRadioButton rb;

  @NonNull
  public final AppCompatTextView tvText;

  private DialogSingleItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView ivIcon, @NonNull MaterialRadioButton rb,
      @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rb = rb;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, so the row root lacks parent-specific
   * layout params until it is added somewhere.
   */
  @NonNull
  public static DialogSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is iv_icon, rb, tv_text. For a row missing only tv_text, id holds R.id.tv_text
   * when the block is left, and the exception names that id. A root that is not a
   * LinearLayoutCompat passes all three lookups and then fails the cast with a ClassCastException.
   */
  @NonNull
  public static DialogSingleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rb;
      MaterialRadioButton rb = ViewBindings.findChildViewById(rootView, id);
      if (rb == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new DialogSingleItemBinding((LinearLayoutCompat) rootView, ivIcon, rb, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
