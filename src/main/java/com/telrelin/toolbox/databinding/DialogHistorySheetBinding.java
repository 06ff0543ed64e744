/*
 * Binds dialog_history_sheet, a LinearLayoutCompat root with a drag handle, a title row, an
 * empty-state text and a LinearLayoutCompat container. Either inflate overload funnels into bind,
 * which checks the five ids in a fixed order and throws a NullPointerException naming the first
 * one missing. The root is cast last, after every child is found.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.telrelin.toolbox.R;

public final class DialogHistorySheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found by id like the others and so required by bind, even though it is an empty-state text.
   */
  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final BottomSheetDragHandleView handle;

  /**
   * A plain LinearLayoutCompat, not a RecyclerView; anything shown in it has to be added as child
   * views.
   */
  @NonNull
  public final LinearLayoutCompat historyContainer;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  private DialogHistorySheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView emptyText, @NonNull BottomSheetDragHandleView handle,
      @NonNull LinearLayoutCompat historyContainer, @NonNull AppCompatTextView title,
      @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.handle = handle;
    this.historyContainer = historyContainer;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistorySheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the sheet content is created detached and with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistorySheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_history_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHistorySheetBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // If empty_text and history_container are both absent, empty_text is checked first and is
      // the id reported.
      id = R.id.empty_text;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The handle and title ids match those in DialogAddLocalBinding, but each binding searches
      // only its own root, so the two do not clash.
      id = R.id.handle;
      BottomSheetDragHandleView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.history_container;
      LinearLayoutCompat historyContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyContainer == null) {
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

      // The cast to LinearLayoutCompat is the last step, so a missing child id is always reported
      // before a wrong root type.
      return new DialogHistorySheetBinding((LinearLayoutCompat) rootView, emptyText, handle,
          historyContainer, title, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
