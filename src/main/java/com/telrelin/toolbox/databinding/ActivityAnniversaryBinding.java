/*
 * Holds typed references to the thirteen views of the activity_anniversary layout: buttons, text
 * views, an icon, a name input field with its TextInputLayout, the list containers, the scroll
 * view, the app bar and the toolbar. inflate creates the view tree and passes its root to bind,
 * which resolves twelve children by id in a fixed order and stops at the first one missing. The
 * message of the NullPointerException it then throws names only that first missing id. The root
 * must be a CoordinatorLayout, and the annivRoot field holds that same root object.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.telrelin.toolbox.R;

public final class ActivityAnniversaryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton annivAddBtn;

  @NonNull
  public final AppBarLayout annivAppbar;

  @NonNull
  public final MaterialButton annivDateBtn;

  @NonNull
  public final MaterialTextView annivEmpty;

  @NonNull
  public final ShapeableImageView annivIcon;

  /**
   * annivLinear is a LinearLayoutCompat, while annivList below is a plain LinearLayout. Code that
   * casts or adds children must use the matching type.
   */
  @NonNull
  public final LinearLayoutCompat annivLinear;

  @NonNull
  public final LinearLayout annivList;

  @NonNull
  public final TextInputEditText annivName;

  @NonNull
  public final TextInputLayout annivNameLayout;

  /**
   * annivRoot is the same object as rootView and getRoot(), not a child of it.
   */
  @NonNull
  public final CoordinatorLayout annivRoot;

  @NonNull
  public final MaterialTextView annivTitle;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityAnniversaryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton annivAddBtn, @NonNull AppBarLayout annivAppbar,
      @NonNull MaterialButton annivDateBtn, @NonNull MaterialTextView annivEmpty,
      @NonNull ShapeableImageView annivIcon, @NonNull LinearLayoutCompat annivLinear,
      @NonNull LinearLayout annivList, @NonNull TextInputEditText annivName,
      @NonNull TextInputLayout annivNameLayout, @NonNull CoordinatorLayout annivRoot,
      @NonNull MaterialTextView annivTitle, @NonNull NestedScrollView nsv,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.annivAddBtn = annivAddBtn;
    this.annivAppbar = annivAppbar;
    this.annivDateBtn = annivDateBtn;
    this.annivEmpty = annivEmpty;
    this.annivIcon = annivIcon;
    this.annivLinear = annivLinear;
    this.annivList = annivList;
    this.annivName = annivName;
    this.annivNameLayout = annivNameLayout;
    this.annivRoot = annivRoot;
    this.annivTitle = annivTitle;
    this.nsv = nsv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that callers pass to setContentView or add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityAnniversaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching. The caller is responsible for
    // placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnniversaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a non-null parent only provides layout parameters.
    // addView then attaches the root when requested, and a null parent with attachToParent true
    // throws NullPointerException at that call.
    View root = inflater.inflate(R.layout.activity_anniversary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnniversaryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that failed, so the
    // code after the block can name it.
    missingId: {
      // Lookups run in this order, so if both anniv_add_btn and anniv_title are absent, only
      // anniv_add_btn is reported.
      id = R.id.anniv_add_btn;
      MaterialButton annivAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (annivAddBtn == null) {
        break missingId;
      }

      id = R.id.anniv_appbar;
      AppBarLayout annivAppbar = ViewBindings.findChildViewById(rootView, id);
      if (annivAppbar == null) {
        break missingId;
      }

      id = R.id.anniv_date_btn;
      MaterialButton annivDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (annivDateBtn == null) {
        break missingId;
      }

      id = R.id.anniv_empty;
      MaterialTextView annivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (annivEmpty == null) {
        break missingId;
      }

      id = R.id.anniv_icon;
      ShapeableImageView annivIcon = ViewBindings.findChildViewById(rootView, id);
      if (annivIcon == null) {
        break missingId;
      }

      id = R.id.anniv_linear;
      LinearLayoutCompat annivLinear = ViewBindings.findChildViewById(rootView, id);
      if (annivLinear == null) {
        break missingId;
      }

      id = R.id.anniv_list;
      LinearLayout annivList = ViewBindings.findChildViewById(rootView, id);
      if (annivList == null) {
        break missingId;
      }

      id = R.id.anniv_name;
      TextInputEditText annivName = ViewBindings.findChildViewById(rootView, id);
      if (annivName == null) {
        break missingId;
      }

      id = R.id.anniv_name_layout;
      TextInputLayout annivNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (annivNameLayout == null) {
        break missingId;
      }

      // The root cannot be found through findChildViewById, which searches only below rootView, so
      // it is cast directly. The cast throws ClassCastException if the layout root is not a
      // CoordinatorLayout.
      CoordinatorLayout annivRoot = (CoordinatorLayout) rootView;

      id = R.id.anniv_title;
      MaterialTextView annivTitle = ViewBindings.findChildViewById(rootView, id);
      if (annivTitle == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as annivRoot, so both fields point to
      // one view.
      return new ActivityAnniversaryBinding((CoordinatorLayout) rootView, annivAddBtn, annivAppbar,
          annivDateBtn, annivEmpty, annivIcon, annivLinear, annivList, annivName, annivNameLayout,
          annivRoot, annivTitle, nsv, toolbar);
    }
    // The numeric id is turned into its resource name for the message. For example, a missing name
    // input field gives a message ending in id/anniv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
