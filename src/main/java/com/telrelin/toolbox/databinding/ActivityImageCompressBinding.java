/*
 * Gives typed access to the views of the activity_image_compress layout, whose root is a
 * CoordinatorLayout. Both inflate overloads inflate that layout and hand the root to bind, which
 * can also be called on a tree inflated elsewhere. bind looks up eleven required descendants by ID
 * in a fixed order and calls the private constructor only when all of them were found, so a
 * returned instance holds no null view. The first missing ID stops binding with a
 * NullPointerException whose message carries that ID's resource name.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

/**
 * 图片压缩
 */
public final class ActivityImageCompressBinding implements ViewBinding {
    /**
     * Root of the inflated layout; main holds the same object, set from the cast in bind.
     */
    private final CoordinatorLayout rootView;

    public final AppBarLayout appbar;
    public final MaterialButton button;
    public final MaterialButton chooser;
    public final ShapeableImageView iv1;
    public final LinearLayoutCompat linear;
    public final CoordinatorLayout main;
    public final NestedScrollView nsv;
    public final RecyclerView rv;
    public final Slider seekbar1;
    public final SmartRefreshLayout srl;
    /**
     * 标题栏
     */
    public final MaterialToolbar toolbar;
    public final MaterialTextView tv1;

    /**
     * Private so that instances only come from bind, after every argument has passed its null
     * check.
     */
    private ActivityImageCompressBinding(CoordinatorLayout rootView, AppBarLayout appbar,
            MaterialButton button, MaterialButton chooser, ShapeableImageView iv1,
            LinearLayoutCompat linear, CoordinatorLayout main, NestedScrollView nsv,
            RecyclerView rv, Slider seekbar1, SmartRefreshLayout srl, MaterialToolbar toolbar,
            MaterialTextView tv1) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.button = button;
        this.chooser = chooser;
        this.iv1 = iv1;
        this.linear = linear;
        this.main = main;
        this.nsv = nsv;
        this.rv = rv;
        this.seekbar1 = seekbar1;
        this.srl = srl;
        this.toolbar = toolbar;
        this.tv1 = tv1;
    }

    /**
     * Narrows the ViewBinding return type, so callers receive the CoordinatorLayout root without
     * casting.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root is neither attached nor given layout params from a container.
     */
    public static ActivityImageCompressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and adds the root by hand, so bind receives the
     * layout's own root rather than the parent that LayoutInflater returns when attaching; parent
     * must be non-null whenever attachToParent is true.
     */
    public static ActivityImageCompressBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_image_compress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityImageCompressBinding bind(View rootView) {
        // Set to each ID just before its lookup, so after a break it holds the ID that failed;
        // e.g. if R.id.nsv is absent, id equals R.id.nsv when control reaches the error path.
        int id;
        // 依次查找必需的子视图，缺失时跳出并报告对应的ID
        missingId: {
            id = R.id.appbar;
            // The assignment casts the found view to AppBarLayout, so a view of another class
            // under this ID throws ClassCastException here instead of producing the missing-view
            // error.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
            if (appbar == null) {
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

            id = R.id.iv1;
            ShapeableImageView iv1 = ViewBindings.findChildViewById(rootView, R.id.iv1);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, R.id.linear);
            if (linear == null) {
                break missingId;
            }

            // main needs no lookup because it is the root itself, so id is left unchanged; a root
            // that is not a CoordinatorLayout fails here with ClassCastException.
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

            id = R.id.srl;
            SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, R.id.srl);
            if (srl == null) {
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

            return new ActivityImageCompressBinding((CoordinatorLayout) rootView, appbar, button,
                    chooser, iv1, linear, main, nsv, rv, seekbar1, srl, toolbar, tv1);
        }
        // Turns the numeric ID left by the failed lookup into its package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
