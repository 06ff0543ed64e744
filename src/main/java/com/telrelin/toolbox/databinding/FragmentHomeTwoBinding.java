/*
 * Binds the fragment_home_two layout: the inflate overloads create the view tree, and bind checks
 * for the appbar, rv, srl and toolbar ids, throwing a NullPointerException that names the first
 * absent one. The root itself is stored twice, as rootView and as main, so the binding exposes
 * five views found through four lookups.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

/**
 * A view binding class for the layout file "fragment_home_two.xml".
 * This class provides direct access to the views in the layout,
 * which is useful for interacting with the UI without using findViewById.
 */
public final class FragmentHomeTwoBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    /**
     * Same object as the root; bind casts it instead of searching for an id, so it cannot be
     * missing.
     */
    @NonNull
    public final CoordinatorLayout main;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SmartRefreshLayout srl;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Reached only from bind after all four lookups succeed; the argument order must match the
     * call there.
     */
    private FragmentHomeTwoBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull CoordinatorLayout main, @NonNull RecyclerView rv,
            @NonNull SmartRefreshLayout srl, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.main = main;
        this.rv = rv;
        this.srl = srl;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, since addView is called on it; the
     * parent otherwise only shapes the root's layout params.
     */
    @NonNull
    public static FragmentHomeTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeTwoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Checks run as appbar, rv, srl, toolbar, and the first null sets the reported id: with
        // srl and toolbar both missing, the error names srl.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a CoordinatorLayout, before rv, srl or
            // toolbar are checked.
            CoordinatorLayout main = (CoordinatorLayout) rootView;

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.srl;
            SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
            if (srl == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is passed both as rootView and as main.
            return new FragmentHomeTwoBinding((CoordinatorLayout) rootView, appbar, main, rv, srl,
                    toolbar);
        }
        // For example "com.telrelin.toolbox:id/rv" when the list is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
