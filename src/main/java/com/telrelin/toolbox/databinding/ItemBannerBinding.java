/*
 * Binds the item_banner layout. inflate builds the view tree and passes its root to bind, which
 * finds three required children: two MaterialTextViews and an image view. It then builds the
 * binding with the root cast to MaterialCardView. If any child is missing, bind stops with a
 * NullPointerException naming that child's id, and it never returns a partly filled binding.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.telrelin.toolbox.R;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView content;

  @NonNull
  public final AppCompatImageView imageview1;

  @NonNull
  public final MaterialTextView title;

  private ItemBannerBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView content, @NonNull AppCompatImageView imageview1,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.imageview1 = imageview1;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the card is created standalone, and its layout
    // parameters are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back the card root itself; attaching, if
    // requested, is done next.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing view breaks out with id left at that view's id. For example, if content and
    // imageview1 are found but title is not, id is R.id.title when the exception is built.
    missingId: {
      id = R.id.content;
      MaterialTextView content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageview1;
      AppCompatImageView imageview1 = ViewBindings.findChildViewById(rootView, R.id.imageview1);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast follows the lookups, so a non-card root with all children present still fails
      // here with a ClassCastException.
      return new ItemBannerBinding((MaterialCardView) rootView, content, imageview1, title);
    }
    // getResourceName yields the full resource name rather than the bare integer, which keeps the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
