/*
 * Gives typed access to the views of the activity_image_exif layout through an inflate-then-bind
 * path. inflate inflates the layout without attaching it and passes its root to bind; bind can
 * also be used alone on an already inflated CoordinatorLayout root. bind resolves thirteen
 * descendants in field order, each a hard requirement, before building the instance through the
 * private constructor. Any absent ID ends binding with a NullPointerException naming the first one
 * found missing, and later IDs are not checked.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

/**
 * 图片EXIF
 */
public final class ActivityImageExifBinding implements ViewBinding {
    /**
     * The view getRoot returns; bind also stores the same root in main.
     */
    private final CoordinatorLayout rootView;

    public final AppBarLayout appbar;
    public final MaterialButton button;
    public final FloatingActionButton fab;
    public final ShapeableImageView iv1;
    /**
     * ConstraintLayout
     */
    public final ConstraintLayout layout;
    public final LinearLayoutCompat linear;
    /**
     * 载入中指示器
     */
    public final LoadingIndicator lottie;
    /**
     * Not looked up by ID: bind fills it from a cast of the root, so it is identical to getRoot().
     */
    public final CoordinatorLayout main;
    /**
     * 可滚动的组件控件，同Scrollview
     */
    public final NestedScrollView nsv;
    public final RecyclerView rv;
    public final SmartRefreshLayout srl;
    public final AppCompatTextView text;
    public final AppCompatTextView text1;
    /**
     * 标题栏
     */
    public final MaterialToolbar toolbar;

    /**
     * Only bind calls this, so each argument reaching it is non-null.
     */
    private ActivityImageExifBinding(CoordinatorLayout rootView, AppBarLayout appbar,
            MaterialButton button, FloatingActionButton fab, ShapeableImageView iv1,
            ConstraintLayout layout, LinearLayoutCompat linear, LoadingIndicator lottie,
            CoordinatorLayout main, NestedScrollView nsv, RecyclerView rv, SmartRefreshLayout srl,
            AppCompatTextView text, AppCompatTextView text1, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.button = button;
        this.fab = fab;
        this.iv1 = iv1;
        this.layout = layout;
        this.linear = linear;
        this.lottie = lottie;
        this.main = main;
        this.nsv = nsv;
        this.rv = rv;
        this.srl = srl;
        this.text = text;
        this.text1 = text1;
        this.toolbar = toolbar;
    }

    /**
     * Returns the CoordinatorLayout that was passed to bind, not a child of it.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): the root gets no parent and no parent-derived
     * layout params.
     */
    public static ActivityImageExifBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses the parent only to resolve layout params during inflation and attaches afterwards
     * through addView, so the root handed to bind is always the layout root; a null parent with
     * attachToParent true throws NullPointerException at addView.
     */
    public static ActivityImageExifBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_image_exif, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityImageExifBinding bind(View rootView) {
        // Tracks the ID of the lookup in progress; the error path after the labeled block reads it
        // to name the view that was not found.
        int id;
        // 依次查找必需的子视图，缺失时跳出并报告对应的ID
        missingId: {
            id = R.id.appbar;
            // findChildViewById searches the root's children in order and returns the first match,
            // or null when no descendant has this ID.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);
            if (button == null) {
                break missingId;
            }

            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, R.id.fab);
            if (fab == null) {
                break missingId;
            }

            id = R.id.iv1;
            ShapeableImageView iv1 = ViewBindings.findChildViewById(rootView, R.id.iv1);
            if (iv1 == null) {
                break missingId;
            }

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

            id = R.id.lottie;
            LoadingIndicator lottie = ViewBindings.findChildViewById(rootView, R.id.lottie);
            if (lottie == null) {
                break missingId;
            }

            // Taken straight from the root, so this step never breaks out; the cast throws
            // ClassCastException if the layout root is some other class.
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

            id = R.id.srl;
            SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, R.id.srl);
            if (srl == null) {
                break missingId;
            }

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

            // Reached only after all thirteen lookups returned views; rootView is cast again for
            // the private root field.
            return new ActivityImageExifBinding((CoordinatorLayout) rootView, appbar, button, fab,
                    iv1, layout, linear, lottie, main, nsv, rv, srl, text, text1, toolbar);
        }
        // getResourceName gives the full package:type/name string for the ID that failed, which
        // makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
