/*
 * Gives typed access to every view in the activity_relation layout through 22 public fields plus
 * the root. inflate builds the view tree and passes its root to bind. bind looks up 21 of those
 * views by ID in a fixed order and throws a NullPointerException naming the first one that is
 * missing. coordinator is not looked up but is taken as the root itself. Once bind returns, every
 * field is non-null and, being final, is never reassigned; getRoot returns the same object that
 * coordinator holds.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.telrelin.toolbox.R;

public final class ActivityRelationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton acButton;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton backButton;

  /**
   * Not a separate child: this is the same object as rootView, the layout's root.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final MaterialButton daughter;

  @NonNull
  public final LinearLayoutCompat displayArea;

  @NonNull
  public final MaterialButton equal;

  @NonNull
  public final MaterialButton father;

  @NonNull
  public final MaterialButton husband;

  /**
   * A plain text view rather than an EditText, so whatever it shows is set from code.
   */
  @NonNull
  public final AppCompatTextView input;

  @NonNull
  public final ConstraintLayout keyboardLayout;

  @NonNull
  public final MaterialButton littleBrother;

  @NonNull
  public final MaterialButton littleSister;

  @NonNull
  public final LinearLayoutCompat mainContent;

  @NonNull
  public final MaterialButton mother;

  @NonNull
  public final MaterialButton mutualView;

  @NonNull
  public final MaterialButton oldBrother;

  @NonNull
  public final MaterialButton oldSister;

  @NonNull
  public final AppCompatTextView result;

  @NonNull
  public final MaterialButton son;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton wife;

  /**
   * Private, so instances come only from bind after every argument has been found; it stores each
   * reference as given and does no lookups of its own.
   */
  private ActivityRelationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton acButton, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton backButton, @NonNull CoordinatorLayout coordinator,
      @NonNull MaterialButton daughter, @NonNull LinearLayoutCompat displayArea,
      @NonNull MaterialButton equal, @NonNull MaterialButton father, @NonNull MaterialButton husband,
      @NonNull AppCompatTextView input, @NonNull ConstraintLayout keyboardLayout,
      @NonNull MaterialButton littleBrother, @NonNull MaterialButton littleSister,
      @NonNull LinearLayoutCompat mainContent, @NonNull MaterialButton mother,
      @NonNull MaterialButton mutualView, @NonNull MaterialButton oldBrother,
      @NonNull MaterialButton oldSister, @NonNull AppCompatTextView result,
      @NonNull MaterialButton son, @NonNull MaterialToolbar toolbar, @NonNull MaterialButton wife) {
    this.rootView = rootView;
    this.acButton = acButton;
    this.appbar = appbar;
    this.backButton = backButton;
    this.coordinator = coordinator;
    this.daughter = daughter;
    this.displayArea = displayArea;
    this.equal = equal;
    this.father = father;
    this.husband = husband;
    this.input = input;
    this.keyboardLayout = keyboardLayout;
    this.littleBrother = littleBrother;
    this.littleSister = littleSister;
    this.mainContent = mainContent;
    this.mother = mother;
    this.mutualView = mutualView;
    this.oldBrother = oldBrother;
    this.oldSister = oldSister;
    this.result = result;
    this.son = son;
    this.toolbar = toolbar;
    this.wife = wife;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach; the root's layout_ attributes
    // then have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind receives the layout root even when
    // attachToParent is true. That flag requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Every break leaves id set to the ID of the view just found missing. The return inside the
    // block is reached only when all 21 lookups succeed.
    missingId: {
      // Lookups run in the order of the constructor's parameters, so when several views are
      // missing, the earliest in this order is the one reported; acButton is checked first.
      id = R.id.acButton;
      MaterialButton acButton = ViewBindings.findChildViewById(rootView, id);
      if (acButton == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Needs no null check, since rootView is annotated non-null. The cast throws
      // ClassCastException if the inflated root is not a CoordinatorLayout.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.daughter;
      MaterialButton daughter = ViewBindings.findChildViewById(rootView, id);
      if (daughter == null) {
        break missingId;
      }

      id = R.id.displayArea;
      LinearLayoutCompat displayArea = ViewBindings.findChildViewById(rootView, id);
      if (displayArea == null) {
        break missingId;
      }

      id = R.id.equal;
      MaterialButton equal = ViewBindings.findChildViewById(rootView, id);
      if (equal == null) {
        break missingId;
      }

      id = R.id.father;
      MaterialButton father = ViewBindings.findChildViewById(rootView, id);
      if (father == null) {
        break missingId;
      }

      id = R.id.husband;
      MaterialButton husband = ViewBindings.findChildViewById(rootView, id);
      if (husband == null) {
        break missingId;
      }

      // findChildViewById is generic, so the type here comes only from the assignment. If the
      // layout declares a different view class under this ID, the assignment throws
      // ClassCastException rather than returning null. The same holds for result and every other
      // lookup.
      id = R.id.input;
      AppCompatTextView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.keyboardLayout;
      ConstraintLayout keyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = R.id.littleBrother;
      MaterialButton littleBrother = ViewBindings.findChildViewById(rootView, id);
      if (littleBrother == null) {
        break missingId;
      }

      id = R.id.littleSister;
      MaterialButton littleSister = ViewBindings.findChildViewById(rootView, id);
      if (littleSister == null) {
        break missingId;
      }

      id = R.id.mainContent;
      LinearLayoutCompat mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.mother;
      MaterialButton mother = ViewBindings.findChildViewById(rootView, id);
      if (mother == null) {
        break missingId;
      }

      id = R.id.mutualView;
      MaterialButton mutualView = ViewBindings.findChildViewById(rootView, id);
      if (mutualView == null) {
        break missingId;
      }

      id = R.id.oldBrother;
      MaterialButton oldBrother = ViewBindings.findChildViewById(rootView, id);
      if (oldBrother == null) {
        break missingId;
      }

      id = R.id.oldSister;
      MaterialButton oldSister = ViewBindings.findChildViewById(rootView, id);
      if (oldSister == null) {
        break missingId;
      }

      id = R.id.result;
      AppCompatTextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.son;
      MaterialButton son = ViewBindings.findChildViewById(rootView, id);
      if (son == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wife;
      MaterialButton wife = ViewBindings.findChildViewById(rootView, id);
      if (wife == null) {
        break missingId;
      }

      // rootView is cast again here instead of reusing coordinator; both give the same object, so
      // getRoot() and coordinator are identical.
      return new ActivityRelationBinding((CoordinatorLayout) rootView, acButton, appbar, backButton,
          coordinator, daughter, displayArea, equal, father, husband, input, keyboardLayout,
          littleBrother, littleSister, mainContent, mother, mutualView, oldBrother, oldSister,
          result, son, toolbar, wife);
    }
    // Reached only through a break. getResourceName turns the ID into package:type/entry form; for
    // example, a missing wife button gives "Missing required view with ID:
    // com.telrelin.toolbox:id/wife".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
