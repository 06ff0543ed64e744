/*
 * Binds item_weather_ranking to typed fields for a MaterialCardView root and five descendants
 * found by id: card, position, sub_Title, title and wd. inflate produces the view tree and passes
 * its root to bind. bind checks each id in turn and throws a NullPointerException naming the first
 * one missing. The private constructor only stores the results, so every field of an instance is
 * non-null.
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

import com.google.android.material.card.MaterialCardView;
import com.telrelin.toolbox.R;

public final class ItemWeatherRankingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Found by id below the root rather than cast from it, so this is a separate view from the one
   * getRoot returns.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatTextView position;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView wd;

  private ItemWeatherRankingBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull AppCompatTextView position,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView wd) {
    this.rootView = rootView;
    this.card = card;
    this.position = position;
    this.subTitle = subTitle;
    this.title = title;
    this.wd = wd;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeatherRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attachment is done by hand below. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_weather_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeatherRankingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every id is assigned before its lookup so that the failure path can name it. For example,
      // with card present but position missing, id holds the position id when the break fires, and
      // the message names position.
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.position;
      AppCompatTextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      // The resource id keeps its mixed case, sub_Title, while the field is subTitle. A renamed
      // layout id must be matched here.
      id = R.id.sub_Title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wd;
      AppCompatTextView wd = ViewBindings.findChildViewById(rootView, id);
      if (wd == null) {
        break missingId;
      }

      // The root is cast, not searched. A root of another type passes all five lookups and then
      // fails with ClassCastException.
      return new ItemWeatherRankingBinding((MaterialCardView) rootView, card, position, subTitle,
          title, wd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
