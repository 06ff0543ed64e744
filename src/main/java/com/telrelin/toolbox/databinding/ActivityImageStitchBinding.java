/*
 * Gives typed access to the views of the activity_image_stitch layout, rooted at a
 * CoordinatorLayout. inflate inflates that layout and passes the root to bind, which resolves
 * eighteen required descendants in field order and builds the instance only when all are present.
 * A missing ID stops binding with a NullPointerException that names the first absent view, leaving
 * later IDs unchecked. Seven further getters look up views that bind does not require, so each may
 * return null, and nothing stores their results.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * 拼图
 */
public final class ActivityImageStitchBinding implements ViewBinding {
    /**
     * Root that getRoot returns and that bind also assigns to main.
     */
    private final CoordinatorLayout rootView;

    public final AppBarLayout appbar;
    public final MaterialButton b1;
    public final MaterialButton b2;
    public final MaterialButton button;
    public final MaterialButton chooser;
    /**
     * 按钮组
     */
    public final MaterialButtonToggleGroup group;
    /**
     * 图片1
     */
    public final ShapeableImageView iv1;
    /**
     * 图片2
     */
    public final ShapeableImageView iv2;
    public final LinearLayoutCompat linear;
    /**
     * Equal to rootView: bind casts the root instead of searching for a child.
     */
    public final CoordinatorLayout main;
    public final NestedScrollView nsv;
    public final RecyclerView rv;
    public final Slider seekbar1;
    /**
     * 选择颜色
     */
    public final MaterialCardView selectColor1;
    public final SmartRefreshLayout srl;
    /**
     * LinearLayoutCompat
     */
    public final LinearLayoutCompat textColor;
    /**
     * 标题栏
     */
    public final MaterialToolbar toolbar;
    public final MaterialTextView tv1;
    public final MaterialTextView tv2;

    /**
     * Called only by bind once all eighteen lookups have returned views.
     */
    private ActivityImageStitchBinding(CoordinatorLayout rootView, AppBarLayout appbar,
            MaterialButton b1, MaterialButton b2, MaterialButton button, MaterialButton chooser,
            MaterialButtonToggleGroup group, ShapeableImageView iv1, ShapeableImageView iv2,
            LinearLayoutCompat linear, CoordinatorLayout main, NestedScrollView nsv,
            RecyclerView rv, Slider seekbar1, MaterialCardView selectColor1, SmartRefreshLayout srl,
            LinearLayoutCompat textColor, MaterialToolbar toolbar, MaterialTextView tv1,
            MaterialTextView tv2) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.b1 = b1;
        this.b2 = b2;
        this.button = button;
        this.chooser = chooser;
        this.group = group;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.linear = linear;
        this.main = main;
        this.nsv = nsv;
        this.rv = rv;
        this.seekbar1 = seekbar1;
        this.selectColor1 = selectColor1;
        this.srl = srl;
        this.textColor = textColor;
        this.toolbar = toolbar;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower CoordinatorLayout type.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent with attachToParent false.
     */
    public static ActivityImageStitchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Keeps attachToRoot false so the inflater returns the layout root that bind must receive;
     * when attachToParent is true the root is added afterwards, so parent must then be non-null.
     */
    public static ActivityImageStitchBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_image_stitch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityImageStitchBinding bind(View rootView) {
        // Written before each lookup so the error path knows which ID failed; e.g. with
        // R.id.selectColor1 absent, id still equals R.id.selectColor1 after the break, and srl
        // onward are never searched.
        int id;
        // 依次查找必需的子视图，缺失时跳出并报告对应的ID
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.b1;
            MaterialButton b1 = ViewBindings.findChildViewById(rootView, R.id.b1);
            if (b1 == null) {
                break missingId;
            }

            id = R.id.b2;
            MaterialButton b2 = ViewBindings.findChildViewById(rootView, R.id.b2);
            if (b2 == null) {
                break missingId;
            }

            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);
            if (button == null) {
                break missingId;
            }

            id = R.id.chooser;
            MaterialButton chooser = ViewBindings.findChildViewById(rootView, R.id.chooser);
            if (chooser == null) {
                break missingId;
            }

            id = R.id.group;
            // The group is typed MaterialButtonToggleGroup, so a view of another class with this
            // ID throws ClassCastException from the implied cast instead of the missing-view
            // error.
            MaterialButtonToggleGroup group = ViewBindings.findChildViewById(rootView, R.id.group);
            if (group == null) {
                break missingId;
            }

            id = R.id.iv1;
            ShapeableImageView iv1 = ViewBindings.findChildViewById(rootView, R.id.iv1);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv2;
            ShapeableImageView iv2 = ViewBindings.findChildViewById(rootView, R.id.iv2);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, R.id.linear);
            if (linear == null) {
                break missingId;
            }

            // Skips the search and the null check because the root is the view being bound; a
            // non-CoordinatorLayout root throws ClassCastException here.
            CoordinatorLayout main = (CoordinatorLayout) rootView;

            id = R.id.nsv;
            NestedScrollView nsv = ViewBindings.findChildViewById(rootView, R.id.nsv);
            if (nsv == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
            if (rv == null) {
                break missingId;
            }

            id = R.id.seekbar1;
            Slider seekbar1 = ViewBindings.findChildViewById(rootView, R.id.seekbar1);
            if (seekbar1 == null) {
                break missingId;
            }

            id = R.id.selectColor1;
            // findChildViewById returns the first match found when the root's children are
            // searched in order, so with duplicate R.id.selectColor1 entries the earlier subtree
            // wins.
            MaterialCardView selectColor1 = ViewBindings.findChildViewById(rootView, R.id.selectColor1);
            if (selectColor1 == null) {
                break missingId;
            }

            id = R.id.srl;
            SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, R.id.srl);
            if (srl == null) {
                break missingId;
            }

            id = R.id.textColor;
            LinearLayoutCompat textColor = ViewBindings.findChildViewById(rootView, R.id.textColor);
            if (textColor == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv1;
            MaterialTextView tv1 = ViewBindings.findChildViewById(rootView, R.id.tv1);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            MaterialTextView tv2 = ViewBindings.findChildViewById(rootView, R.id.tv2);
            if (tv2 == null) {
                break missingId;
            }

            // All eighteen lookups succeeded, so every argument here is non-null; rootView is cast
            // again for the root field.
            return new ActivityImageStitchBinding((CoordinatorLayout) rootView, appbar, b1, b2,
                    button, chooser, group, iv1, iv2, linear, main, nsv, rv, seekbar1, selectColor1,
                    srl, textColor, toolbar, tv1, tv2);
        }
        // Translates the numeric ID of the failed lookup into its package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  // Views that the activity reads and this layout version also holds, found on each call.
  public TextInputEditText getSpacing2() {
    // Returns null instead of throwing when no descendant carries R.id.spacing2, because bind
    // never checks this ID.
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.spacing2);
  }

  public TextInputEditText getBorder2() {
    // A view under R.id.border2 that is not a TextInputEditText throws ClassCastException at this
    // return, since the generic result is cast to the declared type.
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.border2);
  }

  public TextInputEditText getBorder3() {
    // Searches the tree as it stands when called, so it also sees a view with R.id.border3 added
    // after bind ran.
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.border3);
  }

  public TextInputEditText getBorder4() {
    // Null handling matches getSpacing2: an absent R.id.border4 yields null rather than an
    // exception.
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.border4);
  }

  public TextInputEditText getBorder5() {
    // Searches rootView's children in order and returns the first R.id.border5 match, or null.
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.border5);
  }

  public ShapeableImageView getImageView() {
    // Searches for R.id.imageView, not R.id.iv1 or R.id.iv2; a null result means the tree has no
    // view with that ID.
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.imageView);
  }

  public MaterialCardView getPreview() {
    // Expects a MaterialCardView under R.id.preview; returns null when the ID is absent and throws
    // ClassCastException when a different class holds it.
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.preview);
  }
}
