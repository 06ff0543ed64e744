/*
 * Binds the views of R.layout.activity_dszb, whose root is a DrawerLayout, to typed final fields.
 * inflate creates the tree and forwards its root to bind. bind looks up eleven child IDs in turn,
 * reports the first that is missing, and otherwise builds the binding with the private
 * constructor. Unlike the CoordinatorLayout-rooted bindings, the root here is a DrawerLayout. It
 * is exposed through getRoot and the drawer field, while coordinator is an ordinary child found by
 * ID.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.just.agentweb.AgentWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

public final class ActivityDszbBinding implements ViewBinding {
  /**
   * bind stores this same DrawerLayout as drawer, so drawer == getRoot() always holds.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final RecyclerView chaptersList;

  /**
   * A CoordinatorLayout found by ID below the root, not the root itself; the root of this binding
   * is the DrawerLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Filled by casting the root in bind rather than by an ID search.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextInputEditText textInputEditText1;

  @NonNull
  public final TextInputEditText textInputEditText2;

  @NonNull
  public final TextInputLayout textInputLayout1;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final AgentWebView webview;

  /**
   * Private; only bind calls it, after every lookup has succeeded, so no argument is null.
   */
  private ActivityDszbBinding(@NonNull DrawerLayout rootView, @NonNull MaterialButton button1,
      @NonNull RecyclerView chaptersList, @NonNull CoordinatorLayout coordinator,
      @NonNull DrawerLayout drawer, @NonNull ConstraintLayout layout,
      @NonNull LinearLayoutCompat linear, @NonNull SmartRefreshLayout srl,
      @NonNull TextInputEditText textInputEditText1, @NonNull TextInputEditText textInputEditText2,
      @NonNull TextInputLayout textInputLayout1, @NonNull TextInputLayout textInputLayout2,
      @NonNull AgentWebView webview) {
    this.rootView = rootView;
    this.button1 = button1;
    this.chaptersList = chaptersList;
    this.coordinator = coordinator;
    this.drawer = drawer;
    this.layout = layout;
    this.linear = linear;
    this.srl = srl;
    this.textInputEditText1 = textInputEditText1;
    this.textInputEditText2 = textInputEditText2;
    this.textInputLayout1 = textInputLayout1;
    this.textInputLayout2 = textInputLayout2;
    this.webview = webview;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDszbBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without parent layout params; the caller must add it somewhere
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDszbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here. A given parent only provides layout params, and the returned
    // view is the layout root rather than the parent, which is what bind takes.
    View root = inflater.inflate(R.layout.activity_dszb, parent, false);
    // parent is used without a null check, so passing true with a null parent is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDszbBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so a break exits the labelled block with id naming the missing
    // view. Falling through to the lines after the block happens only via break, because the block
    // ends in a return.
    missingId: {
      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, R.id.button1);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.chapters_list;
      RecyclerView chaptersList = ViewBindings.findChildViewById(rootView, R.id.chapters_list);
      if (chaptersList == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, R.id.coordinator);
      if (coordinator == null) {
        break missingId;
      }

      // The root fills drawer with no lookup. The cast throws ClassCastException if the inflated
      // or supplied root is not a DrawerLayout.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, R.id.layout);
      if (layout == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, R.id.linear);
      if (linear == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, R.id.srl);
      if (srl == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text1;
      // The two numbered edit texts and their two layouts are found independently by ID, so
      // swapping their nesting in the layout does not affect bind.
      TextInputEditText textInputEditText1 = ViewBindings.findChildViewById(rootView, R.id.text_input_edit_text1);
      if (textInputEditText1 == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text2;
      TextInputEditText textInputEditText2 = ViewBindings.findChildViewById(rootView, R.id.text_input_edit_text2);
      if (textInputEditText2 == null) {
        break missingId;
      }

      id = R.id.text_input_layout1;
      TextInputLayout textInputLayout1 = ViewBindings.findChildViewById(rootView, R.id.text_input_layout1);
      if (textInputLayout1 == null) {
        break missingId;
      }

      id = R.id.text_input_layout2;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, R.id.text_input_layout2);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = R.id.webview;
      AgentWebView webview = ViewBindings.findChildViewById(rootView, R.id.webview);
      if (webview == null) {
        break missingId;
      }

      // Reached once all eleven lookups return views; the root appears both as rootView and as
      // drawer.
      return new ActivityDszbBinding((DrawerLayout) rootView, button1, chaptersList, coordinator,
          drawer, layout, linear, srl, textInputEditText1, textInputEditText2, textInputLayout1,
          textInputLayout2, webview);
    }
    // id holds the ID whose lookup failed first. For example, a tree without R.id.srl stops at the
    // sixth check, and the message names srl even if the later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps a layout that lacks a required view from producing a binding with missing
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
