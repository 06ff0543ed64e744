/*
 * Binds an item_device_rank layout: a root card containing an outer card, four inner cards named
 * cpu, gpu, mem and ux, each paired with a title and a subtitle text view, plus a divider and
 * several more text views. inflate creates the tree and always delegates to bind. bind looks up
 * all nineteen children in alphabetical field order and builds the binding only after every one is
 * found. The first lookup that returns null ends the pass, and its id becomes the exception
 * message.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.telrelin.toolbox.R;

public final class ItemDeviceRankBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A descendant card, distinct from rootView, which is the layout root.
   */
  @NonNull
  public final MaterialCardView card;

  /**
   * The cpu, gpu, mem and ux groups have the same shape, a MaterialCardView plus a title and a
   * subtitle text view, so code that handles one group can follow the same pattern for the others.
   */
  @NonNull
  public final MaterialCardView cpuCard;

  @NonNull
  public final AppCompatTextView cpuSubTitle;

  @NonNull
  public final AppCompatTextView cpuTitle;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final AppCompatTextView dw;

  @NonNull
  public final MaterialCardView gpuCard;

  @NonNull
  public final AppCompatTextView gpuSubTitle;

  @NonNull
  public final AppCompatTextView gpuTitle;

  @NonNull
  public final MaterialCardView memCard;

  @NonNull
  public final AppCompatTextView memSubTitle;

  @NonNull
  public final AppCompatTextView memTitle;

  @NonNull
  public final AppCompatTextView position;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final MaterialCardView uxCard;

  @NonNull
  public final AppCompatTextView uxSubTitle;

  @NonNull
  public final AppCompatTextView uxTitle;

  @NonNull
  public final AppCompatTextView wd;

  /**
   * Arguments are positional and thirteen of them share the type AppCompatTextView, so swapping
   * two of them in bind's call would still compile but would bind the wrong views.
   */
  private ItemDeviceRankBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull MaterialCardView cpuCard, @NonNull AppCompatTextView cpuSubTitle,
      @NonNull AppCompatTextView cpuTitle, @NonNull MaterialDivider divider,
      @NonNull AppCompatTextView dw, @NonNull MaterialCardView gpuCard,
      @NonNull AppCompatTextView gpuSubTitle, @NonNull AppCompatTextView gpuTitle,
      @NonNull MaterialCardView memCard, @NonNull AppCompatTextView memSubTitle,
      @NonNull AppCompatTextView memTitle, @NonNull AppCompatTextView position,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title,
      @NonNull MaterialCardView uxCard, @NonNull AppCompatTextView uxSubTitle,
      @NonNull AppCompatTextView uxTitle, @NonNull AppCompatTextView wd) {
    this.rootView = rootView;
    this.card = card;
    this.cpuCard = cpuCard;
    this.cpuSubTitle = cpuSubTitle;
    this.cpuTitle = cpuTitle;
    this.divider = divider;
    this.dw = dw;
    this.gpuCard = gpuCard;
    this.gpuSubTitle = gpuSubTitle;
    this.gpuTitle = gpuTitle;
    this.memCard = memCard;
    this.memSubTitle = memSubTitle;
    this.memTitle = memTitle;
    this.position = position;
    this.subTitle = subTitle;
    this.title = title;
    this.uxCard = uxCard;
    this.uxSubTitle = uxSubTitle;
    this.uxTitle = uxTitle;
    this.wd = wd;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here; the attachToParent branch does that and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_device_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceRankBinding bind(@NonNull View rootView) {
    // id records the lookup in progress so the code after the labeled block can name the view that
    // failed.
    int id;
    missingId: {
      // The lookup order matches the field order; if card, cpuCard and cpuTitle exist but
      // cpuSubTitle does not, the pass stops here, id is R.id.cpuSubTitle, and the later lookups,
      // cpuTitle included, never run.
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cpuCard;
      MaterialCardView cpuCard = ViewBindings.findChildViewById(rootView, id);
      if (cpuCard == null) {
        break missingId;
      }

      id = R.id.cpuSubTitle;
      AppCompatTextView cpuSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (cpuSubTitle == null) {
        break missingId;
      }

      id = R.id.cpuTitle;
      AppCompatTextView cpuTitle = ViewBindings.findChildViewById(rootView, id);
      if (cpuTitle == null) {
        break missingId;
      }

      // divider is the only MaterialDivider; if the layout gives this id to a view of another
      // class, the assignment throws ClassCastException instead of the missing-view error.
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dw;
      AppCompatTextView dw = ViewBindings.findChildViewById(rootView, id);
      if (dw == null) {
        break missingId;
      }

      id = R.id.gpuCard;
      MaterialCardView gpuCard = ViewBindings.findChildViewById(rootView, id);
      if (gpuCard == null) {
        break missingId;
      }

      id = R.id.gpuSubTitle;
      AppCompatTextView gpuSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (gpuSubTitle == null) {
        break missingId;
      }

      id = R.id.gpuTitle;
      AppCompatTextView gpuTitle = ViewBindings.findChildViewById(rootView, id);
      if (gpuTitle == null) {
        break missingId;
      }

      id = R.id.memCard;
      MaterialCardView memCard = ViewBindings.findChildViewById(rootView, id);
      if (memCard == null) {
        break missingId;
      }

      id = R.id.memSubTitle;
      AppCompatTextView memSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (memSubTitle == null) {
        break missingId;
      }

      id = R.id.memTitle;
      AppCompatTextView memTitle = ViewBindings.findChildViewById(rootView, id);
      if (memTitle == null) {
        break missingId;
      }

      // position is a text view found by id, not a list index.
      id = R.id.position;
      AppCompatTextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.subTitle;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.uxCard;
      MaterialCardView uxCard = ViewBindings.findChildViewById(rootView, id);
      if (uxCard == null) {
        break missingId;
      }

      id = R.id.uxSubTitle;
      AppCompatTextView uxSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (uxSubTitle == null) {
        break missingId;
      }

      id = R.id.uxTitle;
      AppCompatTextView uxTitle = ViewBindings.findChildViewById(rootView, id);
      if (uxTitle == null) {
        break missingId;
      }

      // wd is the last lookup, so reaching the return below means all nineteen children were
      // found.
      id = R.id.wd;
      AppCompatTextView wd = ViewBindings.findChildViewById(rootView, id);
      if (wd == null) {
        break missingId;
      }

      // The root is cast only at this point, after every child has been found.
      return new ItemDeviceRankBinding((MaterialCardView) rootView, card, cpuCard, cpuSubTitle,
          cpuTitle, divider, dw, gpuCard, gpuSubTitle, gpuTitle, memCard, memSubTitle, memTitle,
          position, subTitle, title, uxCard, uxSubTitle, uxTitle, wd);
    }
    // Following the example above, the message ends in id/cpuSubTitle, because a break leaves id
    // on the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
