/*
 * Gives typed access to the ten views of the dialog_timer layout, all under a LinearLayoutCompat
 * root. They are a drag handle, a title row, two cards, a volume label with a slider, and a button
 * group with start and cancel buttons. The inflate overloads create the tree and bind resolves
 * each child in turn, so the private constructor only ever receives non-null views. The binding
 * keeps no state beyond these final references.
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
import com.google.android.material.slider.Slider;
import com.telrelin.toolbox.R;

public final class DialogTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButtonGroup buttonGroup;

  /**
   * Both cancel and start are looked up from the root rather than from buttonGroup, so they
   * resolve wherever they sit beneath the root.
   */
  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final BottomSheetDragHandleView handle;

  /**
   * A second MaterialCardView separate from card; because the two share a type, only the id
   * decides which field receives which view.
   */
  @NonNull
  public final MaterialCardView sliderCard;

  @NonNull
  public final MaterialButton start;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatTextView volume;

  @NonNull
  public final Slider volumeSlider;

  private DialogTimerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButtonGroup buttonGroup, @NonNull MaterialButton cancel,
      @NonNull MaterialCardView card, @NonNull BottomSheetDragHandleView handle,
      @NonNull MaterialCardView sliderCard, @NonNull MaterialButton start,
      @NonNull AppCompatTextView title, @NonNull ConstraintLayout titleLayout,
      @NonNull AppCompatTextView volume, @NonNull Slider volumeSlider) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.cancel = cancel;
    this.card = card;
    this.handle = handle;
    this.sliderCard = sliderCard;
    this.start = start;
    this.title = title;
    this.titleLayout = titleLayout;
    this.volume = volume;
    this.volumeSlider = volumeSlider;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is never inflated straight into the parent: inflate is called with attachToRoot
   * false, and addView attaches the root afterwards only when attachToParent is true. That is why
   * a null parent with attachToParent true fails with a NullPointerException at addView.
   */
  @NonNull
  public static DialogTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten lookups run in a fixed order from button_group to volume_slider and stop at the first
   * null. If a tree has neither card nor slider_card, id is left as R.id.card, because card is
   * checked third and slider_card fifth, and only card is named in the exception.
   */
  @NonNull
  public static DialogTimerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_group;
      MaterialButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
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

      id = R.id.slider_card;
      MaterialCardView sliderCard = ViewBindings.findChildViewById(rootView, id);
      if (sliderCard == null) {
        break missingId;
      }

      id = R.id.start;
      MaterialButton start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.volume;
      AppCompatTextView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.volume_slider;
      Slider volumeSlider = ViewBindings.findChildViewById(rootView, id);
      if (volumeSlider == null) {
        break missingId;
      }

      // The cast happens after all lookups succeed, so a wrongly typed root reports a
      // ClassCastException rather than a missing view.
      return new DialogTimerBinding((LinearLayoutCompat) rootView, buttonGroup, cancel, card,
          handle, sliderCard, start, title, titleLayout, volume, volumeSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
