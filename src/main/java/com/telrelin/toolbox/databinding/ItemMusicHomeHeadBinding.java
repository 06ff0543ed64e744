/*
 * Exposes fourteen views of the item_music_home_head layout as typed fields under a
 * ConstraintLayout root: five MaterialButtons, five text views, a BannerViewPager, an
 * IndicatorView, a Flow helper and a nested ConstraintLayout. inflate creates the tree and hands
 * it to bind. bind checks every child in turn and constructs the binding only when all fourteen
 * are present, so callers can use any field without null checks. Nothing here configures the
 * banner, indicator or buttons; callers do that through the fields.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telrelin.toolbox.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class ItemMusicHomeHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton artist;

  @NonNull
  public final AppCompatTextView artistText;

  @NonNull
  public final MaterialButton bang;

  @NonNull
  public final AppCompatTextView bangText;

  @NonNull
  public final BannerViewPager banner;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references; here it is only
   * held, and a missing one fails bind like any other child.
   */
  @NonNull
  public final Flow controlsFlow;

  @NonNull
  public final MaterialButton day;

  @NonNull
  public final AppCompatTextView dayText;

  /**
   * A ConstraintLayout child separate from rootView; getRoot returns the outer layout, not this
   * one.
   */
  @NonNull
  public final ConstraintLayout group;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final MaterialButton list;

  @NonNull
  public final AppCompatTextView listText;

  @NonNull
  public final MaterialButton star;

  @NonNull
  public final AppCompatTextView starText;

  /**
   * Private, so inflate and bind are the only ways to get an instance, and each field is fixed
   * once set.
   */
  private ItemMusicHomeHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton artist, @NonNull AppCompatTextView artistText,
      @NonNull MaterialButton bang, @NonNull AppCompatTextView bangText,
      @NonNull BannerViewPager banner, @NonNull Flow controlsFlow, @NonNull MaterialButton day,
      @NonNull AppCompatTextView dayText, @NonNull ConstraintLayout group,
      @NonNull IndicatorView indicator, @NonNull MaterialButton list,
      @NonNull AppCompatTextView listText, @NonNull MaterialButton star,
      @NonNull AppCompatTextView starText) {
    this.rootView = rootView;
    this.artist = artist;
    this.artistText = artistText;
    this.bang = bang;
    this.bangText = bangText;
    this.banner = banner;
    this.controlsFlow = controlsFlow;
    this.day = day;
    this.dayText = dayText;
    this.group = group;
    this.indicator = indicator;
    this.list = list;
    this.listText = listText;
    this.star = star;
    this.starText = starText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicHomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicHomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from the
    // parent. addView below then attaches, and it throws on a null parent if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_music_home_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicHomeHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The fourteen lookups run in alphabetical id order, so if both star and banner are missing,
    // bind stops at banner and only banner is named in the exception.
    missingId: {
      id = R.id.artist;
      MaterialButton artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.artist_text;
      AppCompatTextView artistText = ViewBindings.findChildViewById(rootView, id);
      if (artistText == null) {
        break missingId;
      }

      id = R.id.bang;
      MaterialButton bang = ViewBindings.findChildViewById(rootView, id);
      if (bang == null) {
        break missingId;
      }

      id = R.id.bang_text;
      AppCompatTextView bangText = ViewBindings.findChildViewById(rootView, id);
      if (bangText == null) {
        break missingId;
      }

      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.controls_flow;
      Flow controlsFlow = ViewBindings.findChildViewById(rootView, id);
      if (controlsFlow == null) {
        break missingId;
      }

      id = R.id.day;
      MaterialButton day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.day_text;
      AppCompatTextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.group;
      ConstraintLayout group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.list;
      MaterialButton list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_text;
      AppCompatTextView listText = ViewBindings.findChildViewById(rootView, id);
      if (listText == null) {
        break missingId;
      }

      id = R.id.star;
      MaterialButton star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.star_text;
      AppCompatTextView starText = ViewBindings.findChildViewById(rootView, id);
      if (starText == null) {
        break missingId;
      }

      // Reaching here means all fourteen lookups succeeded; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemMusicHomeHeadBinding((ConstraintLayout) rootView, artist, artistText, bang,
          bangText, banner, controlsFlow, day, dayText, group, indicator, list, listText, star,
          starText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, so the failing id can be
    // matched to the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
