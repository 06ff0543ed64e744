/*
 * Binds the item_music_home_3 layout to typed fields for its ConstraintLayout root, a
 * RecyclerView, a MaterialButton and a text view. inflate builds the view tree and passes it to
 * bind, and bind alone can wrap a tree built elsewhere. bind looks up the three children in a
 * fixed order and builds an instance only if every one exists; otherwise it throws.
 */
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

public final class ItemMusicHome3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gdList;

  @NonNull
  public final MaterialButton newGo;

  @NonNull
  public final AppCompatTextView titile;

  private ItemMusicHome3Binding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView gdList,
      @NonNull MaterialButton newGo, @NonNull AppCompatTextView titile) {
    this.rootView = rootView;
    this.gdList = gdList;
    this.newGo = newGo;
    this.titile = titile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicHome3Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are derived for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicHome3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the explicit addView below attaches instead
    // and would throw on a null parent.
    View root = inflater.inflate(R.layout.item_music_home_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicHome3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips the constructor, and id still holds the id whose lookup
    // returned null.
    missingId: {
      id = R.id.gd_list;
      RecyclerView gdList = ViewBindings.findChildViewById(rootView, id);
      if (gdList == null) {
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

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ItemMusicHome3Binding((ConstraintLayout) rootView, gdList, newGo, titile);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "com.telrelin.toolbox:id/gd_list" when gd_list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
