/*
 * View binding for activity_aaa. bind resolves appbar, iv1, linear, nsv, srl, toolbar and tv1
 * beneath the root in that order and throws on the first one absent, naming it by resource name.
 * The root CoordinatorLayout is not looked up by id; it is cast once and stored as both rootView
 * and main. The two inflate overloads create the layout unattached, optionally add it to a parent,
 * and delegate to bind.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

public final class ActivityAaaBinding implements ViewBinding {
    public final AppBarLayout appbar;
    public final ShapeableImageView iv1;
    public final LinearLayoutCompat linear;
    /**
     * The same instance as rootView; no separate view is looked up for it.
     */
    public final CoordinatorLayout main;
    public final NestedScrollView nsv;
    private final CoordinatorLayout rootView;
    public final SmartRefreshLayout srl;
    public final MaterialToolbar toolbar;
    public final MaterialTextView tv1;

    /**
     * Private, so a binding exists only after bind has found every required view, and callers may
     * use the public fields without null checks.
     */
    private ActivityAaaBinding(CoordinatorLayout rootView, AppBarLayout appbar, ShapeableImageView iv1, LinearLayoutCompat linear, CoordinatorLayout main, NestedScrollView nsv, SmartRefreshLayout srl, MaterialToolbar toolbar, MaterialTextView tv1) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.iv1 = iv1;
        this.linear = linear;
        this.main = main;
        this.nsv = nsv;
        this.srl = srl;
        this.toolbar = toolbar;
        this.tv1 = tv1;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAaaBinding bind(View rootView) {
        // id_id is reassigned before each lookup so that a missing view's id reaches the exception
        // message. If srl is missing with everything before it present, the message names srl.
        int id_id = R.id.appbar;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.appbar);
        if (appBarLayout != null) {
            id_id = R.id.iv1;
            ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(rootView, R.id.iv1);
            if (shapeableImageView != null) {
                id_id = R.id.linear;
                LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, R.id.linear);
                if (linearLayoutCompat != null) {
                    // The cast happens after linear is found but before nsv is looked up, so a
                    // root that is not a CoordinatorLayout fails with ClassCastException even if
                    // later views are missing.
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                    id_id = R.id.nsv;
                    NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, R.id.nsv);
                    if (nestedScrollView != null) {
                        id_id = R.id.srl;
                        SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.srl);
                        if (smartRefreshLayout != null) {
                            id_id = R.id.toolbar;
                            MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                            if (materialToolbar != null) {
                                id_id = R.id.tv1;
                                MaterialTextView materialTextView = ViewBindings.findChildViewById(rootView, R.id.tv1);
                                if (materialTextView != null) {
                                    // The root appears twice in the constructor call, once as
                                    // rootView and once as main.
                                    return new ActivityAaaBinding(coordinatorLayout, appBarLayout, shapeableImageView, linearLayoutCompat, coordinatorLayout, nestedScrollView, smartRefreshLayout, materialToolbar, materialTextView);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_id)));
    }

    /**
     * Single-argument form: no parent, so the layout is never attached.
     */
    public static ActivityAaaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAaaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false and attached with addView instead, so bind always
        // receives the layout root; true with a null parent throws NullPointerException.
        View inflate = inflater.inflate(R.layout.activity_aaa, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
