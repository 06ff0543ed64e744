/*
 * Gives typed access to the views of the dialog_phone layout: two TextInputEditText inputs and a
 * hint text view under a LinearLayoutCompat root. Both inflate overloads build the layout and pass
 * its root to bind. bind looks up each child by id and is the only path to the private
 * constructor, so every field of a returned binding is non-null.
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

import com.google.android.material.textfield.TextInputEditText;
import com.telrelin.toolbox.R;

public final class DialogPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final AppCompatTextView tvPhoneHint;

  private DialogPhoneBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText etCode, @NonNull TextInputEditText etPhone,
      @NonNull AppCompatTextView tvPhoneHint) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.tvPhoneHint = tvPhoneHint;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed so the inflater can build layout params suited to that container, but
   * inflation itself never attaches the root. The root is added afterwards only when
   * attachToParent is true, and in that case parent must not be null or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static DialogPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_code;
      TextInputEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_hint;
      AppCompatTextView tvPhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneHint == null) {
        break missingId;
      }

      // The cast runs only after all three children are found, so a root that is not a
      // LinearLayoutCompat fails here with a ClassCastException rather than a missing-view error.
      return new DialogPhoneBinding((LinearLayoutCompat) rootView, etCode, etPhone, tvPhoneHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
