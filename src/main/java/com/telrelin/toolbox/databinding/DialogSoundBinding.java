/*
 * Binds the dialog_sound layout: a LinearLayoutCompat holding a bottom-sheet drag handle, a title
 * row, and a volume section with a label, two icons and a Slider. Both inflate methods feed the
 * inflated root to bind, which resolves all seven children one after another and throws on the
 * first that is absent. The private constructor is reached only when all seven were found, and
 * getRoot returns the same root that bind received.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.slider.Slider;
import com.telrelin.toolbox.R;

public final class DialogSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BottomSheetDragHandleView handle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * title is looked up on its own by id from the root, so it resolves whether or not it sits
   * inside this container.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatTextView volume;

  @NonNull
  public final AppCompatImageView volumeOff;

  /**
   * Only the slider itself is bound here; the binding sets none of its range, step or listeners.
   */
  @NonNull
  public final Slider volumeSlider;

  @NonNull
  public final AppCompatImageView volumeUp;

  private DialogSoundBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BottomSheetDragHandleView handle, @NonNull AppCompatTextView title,
      @NonNull ConstraintLayout titleLayout, @NonNull AppCompatTextView volume,
      @NonNull AppCompatImageView volumeOff, @NonNull Slider volumeSlider,
      @NonNull AppCompatImageView volumeUp) {
    this.rootView = rootView;
    this.handle = handle;
    this.title = title;
    this.titleLayout = titleLayout;
    this.volume = volume;
    this.volumeOff = volumeOff;
    this.volumeSlider = volumeSlider;
    this.volumeUp = volumeUp;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before the lookup, so a failed lookup leaves the matching id behind.
   * For example, a tree with every view except volume_off leaves id equal to R.id.volume_off, and
   * the message becomes the prefix followed by that resource's full name. Views later in the
   * order, such as volume_slider, are never searched in that case.
   */
  @NonNull
  public static DialogSoundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.handle;
      BottomSheetDragHandleView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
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

      id = R.id.volume_off;
      AppCompatImageView volumeOff = ViewBindings.findChildViewById(rootView, id);
      if (volumeOff == null) {
        break missingId;
      }

      id = R.id.volume_slider;
      Slider volumeSlider = ViewBindings.findChildViewById(rootView, id);
      if (volumeSlider == null) {
        break missingId;
      }

      id = R.id.volume_up;
      AppCompatImageView volumeUp = ViewBindings.findChildViewById(rootView, id);
      if (volumeUp == null) {
        break missingId;
      }

      return new DialogSoundBinding((LinearLayoutCompat) rootView, handle, title, titleLayout,
          volume, volumeOff, volumeSlider, volumeUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
