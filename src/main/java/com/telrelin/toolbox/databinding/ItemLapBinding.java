/*
 * Wraps the item_lap layout, whose root is a LinearLayoutCompat rather than a card, with typed
 * lapNo and lapTime text views. The inflate overloads build the tree and delegate to bind. bind
 * finds both children by id and throws if either is absent.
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

import com.telrelin.toolbox.R;

public final class ItemLapBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView lapNo;

  @NonNull
  public final AppCompatTextView lapTime;

  private ItemLapBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView lapNo,
      @NonNull AppCompatTextView lapTime) {
    this.rootView = rootView;
    this.lapNo = lapNo;
    this.lapTime = lapTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the linear layout root as the return value. parent must be non-null
    // when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.item_lap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set only when this first lookup fails, while the next lookup sets it beforehand, so
      // a break always leaves a valid id.
      AppCompatTextView lapNo = ViewBindings.findChildViewById(rootView, R.id.lap_no);
      if (lapNo == null) {
        id = R.id.lap_no;
        break missingId;
      }

      id = R.id.lap_time;
      AppCompatTextView lapTime = ViewBindings.findChildViewById(rootView, R.id.lap_time);
      if (lapTime == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a root of another type throws
      // ClassCastException here.
      return new ItemLapBinding((LinearLayoutCompat) rootView, lapNo, lapTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
