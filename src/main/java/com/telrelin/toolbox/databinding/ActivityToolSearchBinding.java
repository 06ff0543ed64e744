/*
 * Wraps the activity_tool_search layout in one object whose final fields hold its views, so
 * callers reach each view directly instead of searching for it each time. Either inflate overload
 * inflates the layout and passes the root to bind. bind can also be called directly on a root
 * inflated elsewhere. bind finds every required child by id and hands them all to the private
 * constructor, so any instance that exists has every field non-null. The root is stored in both
 * rootView and main, and it must be a CoordinatorLayout.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

public final class ActivityToolSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ChipGroup group;

  @NonNull
  public final ChipGroup hotGroup;

  @NonNull
  public final MaterialTextView hotTag;

  @NonNull
  public final ShapeableImageView iv2;

  @NonNull
  public final ShapeableImageView iv3;

  @NonNull
  public final ShapeableImageView ivResultIcon;

  /**
   * Not a searched-for child: bind fills it with the root itself, so it refers to the same object
   * that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final MaterialCardView resultCard;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final MaterialTextView tag;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvResult;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup has found its
   * view; each final field is set exactly once here.
   */
  private ActivityToolSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton btnSearch,
      @NonNull MaterialButton button, @NonNull ChipGroup group, @NonNull ChipGroup hotGroup,
      @NonNull MaterialTextView hotTag, @NonNull ShapeableImageView iv2,
      @NonNull ShapeableImageView iv3, @NonNull ShapeableImageView ivResultIcon,
      @NonNull CoordinatorLayout main, @NonNull MaterialCardView resultCard, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srl, @NonNull MaterialTextView tag,
      @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tvResult) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSearch = btnSearch;
    this.button = button;
    this.group = group;
    this.hotGroup = hotGroup;
    this.hotTag = hotTag;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivResultIcon = ivResultIcon;
    this.main = main;
    this.resultCard = resultCard;
    this.rv = rv;
    this.srl = srl;
    this.tag = tag;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.toolbar = toolbar;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // This is the view to hand to setContentView or to add to a container; every child field sits
    // somewhere inside it.
    return rootView;
  }

  @NonNull
  public static ActivityToolSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the root to it. Attaching is done separately below, before bind runs.
    View root = inflater.inflate(R.layout.activity_tool_search, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child fails the same way in
    // both cases, after any addView has already happened.
    return bind(root);
  }

  /**
   * Accepts any root, not only one from inflate, as long as it is a CoordinatorLayout holding
   * children with all seventeen required ids.
   */
  @NonNull
  public static ActivityToolSearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Every break in this labelled block skips the return and falls through to the throw below,
    // with id still holding the id that was not found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.group;
      ChipGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.hotGroup;
      ChipGroup hotGroup = ViewBindings.findChildViewById(rootView, id);
      if (hotGroup == null) {
        break missingId;
      }

      id = R.id.hotTag;
      MaterialTextView hotTag = ViewBindings.findChildViewById(rootView, id);
      if (hotTag == null) {
        break missingId;
      }

      id = R.id.iv2;
      ShapeableImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ShapeableImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.ivResultIcon;
      ShapeableImageView ivResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivResultIcon == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a CoordinatorLayout throws
      // ClassCastException here, and only after the nine lookups above have succeeded.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.resultCard;
      MaterialCardView resultCard = ViewBindings.findChildViewById(rootView, id);
      if (resultCard == null) {
        break missingId;
      }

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

      id = R.id.tag;
      MaterialTextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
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

      id = R.id.tvResult;
      MaterialTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view. The same cast root is passed
      // twice, as rootView and as main.
      return new ActivityToolSearchBinding((CoordinatorLayout) rootView, appbar, btnSearch, button,
          group, hotGroup, hotTag, iv2, iv3, ivResultIcon, main, resultCard, rv, srl, tag,
          textInputEditText, textInputLayout, toolbar, tvResult);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry. For
    // example, a missing rv would appear as com.telrelin.toolbox:id/rv in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, even if several are absent. Because
    // NullPointerException is unchecked, callers of bind and inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
