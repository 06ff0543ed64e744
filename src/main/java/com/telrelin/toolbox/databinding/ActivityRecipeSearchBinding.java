/*
 * Holds typed references to the views of the activity_recipe_search layout, so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind finds each required child by ID and throws a NullPointerException naming the first
 * one that is absent. The root doubles as main and must be a CoordinatorLayout. layout_2 is filled
 * after construction with no check and is null when the tree lacks it, so readers must test it
 * before use.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

public final class ActivityRecipeSearchBinding implements ViewBinding {
  /**
   * The root handed to bind; main refers to the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  // Views that the fragment or activity reads and this layout version also holds, looked up in bind.
  public androidx.appcompat.widget.LinearLayoutCompat layout_2;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LoadingIndicator lottie;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityRecipeSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton button,
      @NonNull ConstraintLayout layout, @NonNull LoadingIndicator lottie,
      @NonNull CoordinatorLayout main, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl,
      @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.button = button;
    this.layout = layout;
    this.lottie = lottie;
    this.main = main;
    this.rv = rv;
    this.srl = srl;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecipeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML have no parent to build
    // LayoutParams from, so they are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Passing parent only lets it build the root's LayoutParams,
    // and the addView below does the attaching, so bind always receives the layout root rather
    // than parent. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_recipe_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecipeSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's ID, so the
    // code after the block knows which view was missing. Only a full run of successful lookups
    // reaches the return.
    missingId: {
      // The lookup order decides what is reported: if both appbar and toolbar are absent, only
      // appbar is named.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.lottie;
      LoadingIndicator lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      // Not looked up, because the root itself is main; the cast throws ClassCastException if the
      // layout's root is some other type.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      ActivityRecipeSearchBinding binding = new ActivityRecipeSearchBinding((CoordinatorLayout) rootView, appbar, button, layout,
          lottie, main, rv, srl, textInputEditText, textInputLayout, toolbar);

      // Looked up outside the checked block, so a missing layout_2 leaves the field null instead
      // of failing bind.
      binding.layout_2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.layout_2);

      return binding;
    }
    // getResourceName gives the full package:type/entry form; for example, a missing rv yields
    // "Missing required view with ID: com.telrelin.toolbox:id/rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
