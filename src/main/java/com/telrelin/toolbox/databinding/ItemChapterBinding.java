/*
 * Binds the item_chapter layout, a card root holding one required MaterialTextView. inflate builds
 * the tree and calls bind, which looks up that text view by id and stores it with the root cast to
 * MaterialCardView. If the text view is absent, bind throws a NullPointerException naming its id
 * instead of returning a binding.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.telrelin.toolbox.R;

public final class ItemChapterBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView tvChapterTitle;

  private ItemChapterBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView tvChapterTitle) {
    this.rootView = rootView;
    this.tvChapterTitle = tvChapterTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the card is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the card root rather than the parent.
    View root = inflater.inflate(R.layout.item_chapter, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With only one lookup, a break always leaves id at R.id.tvChapterTitle, so that id is the
    // only one this method can report.
    missingId: {
      id = R.id.tvChapterTitle;
      MaterialTextView tvChapterTitle = ViewBindings.findChildViewById(rootView, R.id.tvChapterTitle);
      if (tvChapterTitle == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView fails here with a ClassCastException once the lookup
      // has succeeded.
      return new ItemChapterBinding((MaterialCardView) rootView, tvChapterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
