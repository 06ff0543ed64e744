/*
 * Holds typed references to the views of the activity_temperature layout, so callers do not repeat
 * findViewById and casts. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each required child by id, stops at the first one that is absent and throws an
 * exception naming it. When every lookup succeeds, bind hands the views to the private
 * constructor. The result keeps the root CoordinatorLayout privately and exposes the children as
 * public final fields that never change.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

public final class ActivityTemperatureBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final BottomAppBar bottomAppBar;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final MaterialButton button2;

    @NonNull
    public final MaterialButtonGroup group;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final LinearLayoutCompat linear;

    /**
     * This view is not looked up as a child: bind casts the root view itself, so it is the same
     * instance that getRoot returns.
     */
    @NonNull
    public final CoordinatorLayout main;

    @NonNull
    public final SmartRefreshLayout srl;

    @NonNull
    public final AppCompatTextView text;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so bind is the only way to build an instance, and bind passes only views it has
     * already checked for null.
     */
    private ActivityTemperatureBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull BottomAppBar bottomAppBar, @NonNull MaterialButton button1,
            @NonNull MaterialButton button2, @NonNull MaterialButtonGroup group,
            @NonNull AppCompatImageView image, @NonNull LinearLayoutCompat linear,
            @NonNull CoordinatorLayout main, @NonNull SmartRefreshLayout srl,
            @NonNull AppCompatTextView text, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.bottomAppBar = bottomAppBar;
        this.button1 = button1;
        this.button2 = button2;
        this.group = group;
        this.image = image;
        this.linear = linear;
        this.main = main;
        this.srl = srl;
        this.text = text;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so the root is attached nowhere and gets
        // no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTemperatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and attaching is done by hand below; passing parent
        // still lets the inflater build the root's layout parameters from that parent's type.
        View root = inflater.inflate(R.layout.activity_temperature, parent, false);
        // With attachToParent true, parent must not be null, because the addView call below throws
        // NullPointerException on a null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTemperatureBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the id it is about to search for before the lookup, so after any break
        // id names exactly the view that was missing. Only the first missing view in this order is
        // reported.
        missingId: {
            id = R.id.appbar;
            // findChildViewById searches the root's descendants and returns null when none has the
            // id. A view that has the id but is of another class fails at this assignment with
            // ClassCastException instead of being reported as missing.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.bottomAppBar;
            BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, R.id.bottomAppBar);
            if (bottomAppBar == null) {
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
            MaterialButtonGroup group = ViewBindings.findChildViewById(rootView, R.id.group);
            if (group == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
            if (image == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, R.id.linear);
            if (linear == null) {
                break missingId;
            }

            // The root itself is outside findChildViewById's search, so main comes from a cast; a
            // root that is not a CoordinatorLayout throws ClassCastException here instead of the
            // missing-view error.
            CoordinatorLayout main = (CoordinatorLayout) rootView;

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

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityTemperatureBinding((CoordinatorLayout) rootView, appbar,
                    bottomAppBar, button1, button2, group, image, linear, main, srl, text,
                    toolbar);
        }
        // Reached only through a break. getResourceName returns the full name, so an absent
        // button2 view gives "Missing required view with ID: com.telrelin.toolbox:id/button2".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
