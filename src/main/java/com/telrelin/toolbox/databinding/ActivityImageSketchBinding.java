/*
 * Gives typed access to the views of the activity_image_sketch layout, whose root is a
 * CoordinatorLayout. inflate produces the layout and passes it to bind; bind checks thirteen
 * required IDs in order and only then calls the private constructor. Fields set that way are never
 * null, and the first missing one aborts binding with a NullPointerException that names its
 * resource. getImageView stands apart from this: bind does not check its ID, so it may return
 * null.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.telrelin.toolbox.R;

/**
 * 图片素描
 */
public final class ActivityImageSketchBinding implements ViewBinding {
    /**
     * Same object as main; both come from the root passed to bind.
     */
    private final CoordinatorLayout rootView;

    public final AppBarLayout appbar;
    /**
     * LinearLayoutCompat
     */
    public final LinearLayoutCompat bottom;
    public final MaterialButton button;
    public final MaterialButton button1;
    public final MaterialButton button2;
    /**
     * 按钮组
     */
    public final MaterialButtonGroup group;
    public final ShapeableImageView image;
    /**
     * ConstraintLayout
     */
    public final ConstraintLayout layout;
    /**
     * Declared as ConstraintLayout, so bind expects that class under R.id.linear and casts to it.
     */
    public final ConstraintLayout linear;
    /**
     * 载入中
     */
    public final LoadingIndicator lottie;
    /**
     * 主界面
     */
    public final CoordinatorLayout main;
    /**
     * AppCompatTextView控件
     */
    public final AppCompatTextView text;
    public final AppCompatTextView text1;
    /**
     * 标题栏
     */
    public final MaterialToolbar toolbar;

    /**
     * Reachable only from bind, which rejects any null argument before this point.
     */
    private ActivityImageSketchBinding(CoordinatorLayout rootView, AppBarLayout appbar,
            LinearLayoutCompat bottom, MaterialButton button, MaterialButton button1,
            MaterialButton button2, MaterialButtonGroup group, ShapeableImageView image,
            ConstraintLayout layout, ConstraintLayout linear, LoadingIndicator lottie,
            CoordinatorLayout main, AppCompatTextView text, AppCompatTextView text1,
            MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.bottom = bottom;
        this.button = button;
        this.button1 = button1;
        this.button2 = button2;
        this.group = group;
        this.image = image;
        this.layout = layout;
        this.linear = linear;
        this.lottie = lottie;
        this.main = main;
        this.text = text;
        this.text1 = text1;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root CoordinatorLayout rather than a plain View, saving callers a cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no container, so the root is detached and lacks parent-derived layout params.
     */
    public static ActivityImageSketchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false so that the inflater returns the layout root, which bind needs;
     * attaching is then done with addView only when attachToParent is true, which requires a
     * non-null parent.
     */
    public static ActivityImageSketchBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_image_sketch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityImageSketchBinding bind(View rootView) {
        // Holds the ID being looked up; after a break it is the first one absent, e.g. a layout
        // without R.id.group leaves id at R.id.group, with image and later IDs never searched.
        int id;
        // 依次查找必需的子视图，缺失时跳出并报告对应的ID
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.bottom;
            LinearLayoutCompat bottom = ViewBindings.findChildViewById(rootView, R.id.bottom);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);
            if (button == null) {
                break missingId;
            }

            id = R.id.button1;
            MaterialButton button1 = ViewBindings.findChildViewById(rootView, R.id.button1);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button2;
            MaterialButton button2 = ViewBindings.findChildViewById(rootView, R.id.button2);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.group;
            // Each lookup is typed by its variable, so a view of the wrong class under R.id.group
            // throws ClassCastException here rather than producing the missing-view message.
            MaterialButtonGroup group = ViewBindings.findChildViewById(rootView, R.id.group);
            if (group == null) {
                break missingId;
            }

            id = R.id.image;
            ShapeableImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
            if (image == null) {
                break missingId;
            }

            id = R.id.layout;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, R.id.layout);
            if (layout == null) {
                break missingId;
            }

            id = R.id.linear;
            ConstraintLayout linear = ViewBindings.findChildViewById(rootView, R.id.linear);
            if (linear == null) {
                break missingId;
            }

            id = R.id.lottie;
            LoadingIndicator lottie = ViewBindings.findChildViewById(rootView, R.id.lottie);
            if (lottie == null) {
                break missingId;
            }

            // No search for main: it is the root cast to CoordinatorLayout, so id keeps
            // R.id.lottie and this step cannot break out.
            CoordinatorLayout main = (CoordinatorLayout) rootView;

            id = R.id.text;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, R.id.text);
            if (text == null) {
                break missingId;
            }

            id = R.id.text1;
            AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, R.id.text1);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // Every lookup succeeded by here, so the constructor receives fifteen non-null
            // arguments.
            return new ActivityImageSketchBinding((CoordinatorLayout) rootView, appbar, bottom,
                    button, button1, button2, group, image, layout, linear, lottie, main, text,
                    text1, toolbar);
        }
        // Resolves the failing numeric ID to its package:type/name string so the exception message
        // names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  // Views that the activity reads and this layout version also holds, found on each call.
  public ShapeableImageView getImageView() {
    // Returns null, without the exception bind would raise, when no descendant has R.id.imageView;
    // a view of another class under that ID throws ClassCastException here.
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.imageView);
  }
}
