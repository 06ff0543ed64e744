package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telrelin.toolbox.R;

/**
 * Holds the views of item_music_home_1. It can only be built through bind, which checks that every
 * view is present, so none of the public fields is ever null.
 */
public final class ItemMusicHome1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gsList;

  @NonNull
  public final MaterialButton newGo;

  @NonNull
  public final AppCompatTextView titile;

  private ItemMusicHome1Binding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView gsList,
      @NonNull MaterialButton newGo, @NonNull AppCompatTextView titile) {
    this.rootView = rootView;
    this.gsList = gsList;
    this.newGo = newGo;
    this.titile = titile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicHome1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicHome1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching
    // happens below, so bind always receives the inflated root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_music_home_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicHome1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so the failure names the first missing view in lookup
    // order.
    missingId: {
      id = R.id.gs_list;
      RecyclerView gsList = ViewBindings.findChildViewById(rootView, id);
      if (gsList == null) {
        break missingId;
      }

      id = R.id.new_go;
      MaterialButton newGo = ViewBindings.findChildViewById(rootView, id);
      if (newGo == null) {
        break missingId;
      }

      id = R.id.titile;
      AppCompatTextView titile = ViewBindings.findChildViewById(rootView, id);
      if (titile == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemMusicHome1Binding((ConstraintLayout) rootView, gsList, newGo, titile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
