/*
 * Wraps the xpopup_attach_impl_list layout, whose root is a VerticalRecyclerView from the
 * com.lxj.xpopup.widget package and which binds no child views. bind only rejects null and casts,
 * so rootView and recyclerView hold the same list view.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lxj.xpopup.widget.VerticalRecyclerView;
import com.telrelin.toolbox.R;

public final class XpopupAttachImplListBinding implements ViewBinding {
  @NonNull
  private final VerticalRecyclerView rootView;

  @NonNull
  public final VerticalRecyclerView recyclerView;

  private XpopupAttachImplListBinding(@NonNull VerticalRecyclerView rootView,
      @NonNull VerticalRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public VerticalRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupAttachImplListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupAttachImplListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the list root; adding it to parent is left to
    // the attachToParent branch, which needs parent non-null.
    View root = inflater.inflate(R.layout.xpopup_attach_impl_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupAttachImplListBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at runtime, and casting null succeeds in Java,
    // so this check keeps a null root out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    VerticalRecyclerView recyclerView = (VerticalRecyclerView) rootView;

    return new XpopupAttachImplListBinding((VerticalRecyclerView) rootView, recyclerView);
  }
}
